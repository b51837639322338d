/*
 * Hosts a navigation drawer and a single content container, swapping fragments into R.id.content
 * and listing saved remotes, grouped by area, in the drawer's RecyclerView. onCreate wires the
 * views and services, starts the ad-consent check, reads the rating setting, copies the bundled
 * remoteac database from assets on a background thread when it is absent, and shows
 * AC_MainFragment. Tapping a saved remote pops any RemoteFragment, waits for an interstitial
 * through ut_AdsManager, then looks up that remote's codes and opens RemoteFragment with them.
 * Delete mode is stored per saved remote through isDeleteEnabled, and confirmed deletions arrive
 * through onDeleteClicked. The static current_id and header views are shared beyond this instance.
 */
package com.ut.ac.remote.control.Activities;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;
import com.ut.ac.remote.control.AC_Consts;
import com.ut.ac.remote.control.Adapters.Others.AC_SavedRemoteAdapter;
import com.ut.ac.remote.control.Fragments.AC_BrandFragment;
import com.ut.ac.remote.control.Fragments.AC_MainFragment;
import com.ut.ac.remote.control.Fragments.RemoteFragment;
import com.ut.ac.remote.control.Listeners.AC_DeleteListener;
import com.ut.ac.remote.control.Listeners.AC_DownloadDatabaseListener;
import com.ut.ac.remote.control.Models.AC_Device;
import com.ut.ac.remote.control.Models.AC_SavedRemoteSectionList;
import com.ut.ac.remote.control.Models.AC_SettingsDB;
import com.ut.ac.remote.control.Models.AC_SettingsDBUtils;
import com.ut.ac.remote.control.Models.RemoteCodes.AC_AcRemote;
import com.ut.ac.remote.control.Models.SavedRemote;
import com.ut.ac.remote.control.R;
import com.ut.ac.remote.control.Utils.AC_Utils;
import com.ut.ac.remote.control.Utils.DatabaseUtil;
import com.ut.ac.remote.control.Utils.sectionrecycler.AC_ChildListHelper;
import com.ut.ac.remote.control.Utils.sectionrecycler.AC_SectionRecyclerViewAdapter;
import com.ut.adsmanager.Listeners.ut_IAdsCallBack;
import com.ut.adsmanager.ut_AdsManager;
import com.ut.protectionlib.ut_PackageProtection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Receives drawer menu selections, delete taps from saved-remote rows through AC_DeleteListener,
 * and database download callbacks through AC_DownloadDatabaseListener.
 */
public class AC_DrawerActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, AC_DeleteListener, AC_DownloadDatabaseListener {

    private static final String TAG = AC_DrawerActivity.class.getSimpleName();
    ImageView iv_add, iv_delete;
    TextView tv_cancel;
    RecyclerView rv_saved_device;

    /**
     * Id of the screen last requested through displaySelectedScreen, which compares against it to
     * detect a repeated remote screen; deleteLast resets it to fl_brand. Being static, it outlives
     * a single activity instance within the process.
     */
    public static int current_id;

    AC_Utils util;
    /**
     * Sections built by initSavedRemoteAdapter; the item and delete callbacks index into it by
     * section and child position, so it has to stay the list the current adapter was built from.
     */
    List<AC_SavedRemoteSectionList> savedRemoteSectionLists;

    /**
     * Static so other classes can call setHeader without an activity reference; they hold this
     * activity's views after onCreate and are null before that, when setHeader would throw
     * NullPointerException.
     */
    public static TextView tv_title, tv_count;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_activity_drawer);

        // Loads SQLCipher's native libraries, which has to happen before any SQLCipher database is
        // opened.
        SQLiteDatabase.loadLibs(this);
        util = new AC_Utils(this);
        // Registered statically so delete taps inside saved-remote rows reach onDeleteClicked on
        // this activity.
        AC_ChildListHelper.setOnDeleteClickListener(this);

        FirebaseApp.initializeApp(this);
        ut_PackageProtection.initializeApp(AC_DrawerActivity.this);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ImageView menuLeft = findViewById(R.id.menuLeft);
        tv_title = findViewById(R.id.tv_title);
        tv_count = findViewById(R.id.tv_count);
        menuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications, and the device is unsubscribed when the user disables notifications.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        NavigationView navigationView = findViewById(R.id.navigationView);
        // A null tint list keeps each menu icon's own colors instead of the default tint.
        navigationView.setItemIconTintList(null);
        // menu selections are handled in onNavigationItemSelected
        navigationView.setNavigationItemSelectedListener(this);

        // Starts the asynchronous consent check; a consent form may later appear over the UI built
        // below.
        checkForConsent(getString(R.string.pubID));

        iv_add = findViewById(R.id.iv_add);
        iv_delete = findViewById(R.id.iv_delete);
        tv_cancel = findViewById(R.id.tv_cancel);
        rv_saved_device = findViewById(R.id.rv_saved_device);

        // Opens the brand picker for the device returned by getDevices, which must not be null
        // here because its id and name are read directly. The fragment replaces the content
        // without a back-stack entry.
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AC_BrandFragment fragment = new AC_BrandFragment();
                Bundle args = new Bundle();

                DatabaseUtil databaseUtil = new DatabaseUtil(AC_DrawerActivity.this);

                AC_Device device = databaseUtil.getDevices();
                args.putInt("device_id", device.id);
                args.putString("device_name", device.deviceName);
                fragment.setArguments(args);
                setFragmentWitoutBack(fragment);
            }
        });

        // Enters delete mode: swaps the delete icon for the cancel text and saves isDeleteEnabled
        // = true on each saved remote, re-reading each one by id before saving. The list is
        // rebuilt after every save, so three remotes cause three rebuilds, the last showing every
        // row in delete mode.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SavedRemote> remotes = new SavedRemote(AC_DrawerActivity.this).listAll();
                // With no saved remotes the buttons stay as they are and nothing is saved.
                if (remotes != null && remotes.size() > 0) {
                    tv_cancel.setVisibility(View.VISIBLE);
                    iv_delete.setVisibility(View.GONE);

                    for (int i = 0; i < remotes.size(); i++) {
                        SavedRemote savedRemote = new SavedRemote(AC_DrawerActivity.this).findById(remotes.get(i).getId());
                        if (savedRemote != null) {
                            try {
                                savedRemote.isDeleteEnabled = true;
                                savedRemote.save();
                                initSavedRemoteAdapter();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        // Leaves delete mode by reversing the steps above: cancel hidden, delete icon shown, and
        // isDeleteEnabled saved as false on each saved remote.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SavedRemote> remotes = new SavedRemote(AC_DrawerActivity.this).listAll();
                if (remotes != null && remotes.size() > 0) {
                    tv_cancel.setVisibility(View.GONE);
                    iv_delete.setVisibility(View.VISIBLE);

                    for (int i = 0; i < remotes.size(); i++) {
                        SavedRemote savedRemote = new SavedRemote(AC_DrawerActivity.this).findById(remotes.get(i).getId());
                        if (savedRemote != null) {
                            try {
                                savedRemote.isDeleteEnabled = false;
                                savedRemote.save();
                                initSavedRemoteAdapter();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });




        // Sets AC_Consts.willRated from the stored rating setting before the first fragment is
        // shown.
        getSettings();



        // copies the bundled remote database from assets on first run
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // getDatabasePath points into the app's databases directory. An existing file
                    // is never overwritten, so the asset is copied only when the file is missing.
                    File database = getDatabasePath("remoteac");
                    if (!database.exists()) {
                        database.createNewFile();

                        // try-with-resources closes both streams before the catch below runs, so
                        // the partial file is deleted with no stream still open on it.
                        try (InputStream is = getAssets().open("databases/remoteac");
                             OutputStream os = new FileOutputStream(database)) {
                            // Copies in 8192-byte chunks, and read returns -1 at the end of the
                            // asset, which stops the loop. For example, a 20000-byte asset is
                            // written as 8192, 8192 and 3616 bytes.
                            byte[] buffer = new byte[8192];
                            int length;
                            while ((length=is.read(buffer, 0, 8192))>0) {
                                os.write(buffer, 0, length);
                            }
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A partial copy is removed, so the next launch copies again.
                    getDatabasePath("remoteac").delete();
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // The copy above runs in parallel on THREAD_POOL_EXECUTOR; the main fragment is shown
        // without waiting for it, and it is not recorded as a back-stack step.
        setFragmentWitoutBack(new AC_MainFragment());
    }

    /**
     * Sets willRated to false only when a row named by AC_Consts.rateSetting exists and the first
     * such row has a non-null value; no rows or a null result set it to true. A first row with a
     * null value leaves willRated as it was, true by default.
     */
    private void getSettings() {
        List<AC_SettingsDB> SettingsDBUtilsList = new AC_SettingsDBUtils(this)
                .find("name=?", new String[]{AC_Consts.rateSetting});
        if (SettingsDBUtilsList != null) {
            if (SettingsDBUtilsList.size() > 0) {
                Log.e(TAG, "SettingsDBUtilsList.size: " + SettingsDBUtilsList.size());
                if (SettingsDBUtilsList.get(0).getValue() != null) {
                    Log.e(TAG, "onCreate: false");
                    AC_Consts.willRated = false;
                }
            } else {
                Log.e(TAG, "onCreate: true");
                AC_Consts.willRated = true;
            }
        } else {
            Log.e(TAG, "onCreate: true");
            AC_Consts.willRated = true;
        }
    }


    /**
     * Leaves delete mode for every saved remote, restores the delete icon and rebuilds the list.
     * The final rebuild runs even with no saved remotes, so an empty table hides the RecyclerView.
     */
    public void getSavedRemote() {
        List<SavedRemote> remotes = new SavedRemote(this).listAll();
        if (remotes != null && remotes.size() > 0) {
            tv_cancel.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);

            for (int i = 0; i < remotes.size(); i++) {
                SavedRemote savedRemote = new SavedRemote(this).findById(remotes.get(i).getId());
                if (savedRemote != null) {
                    try {
                        savedRemote.isDeleteEnabled = false;
                        savedRemote.save();
                        initSavedRemoteAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        initSavedRemoteAdapter();
    }

    /**
     * Menu taps open their screen with empty arguments; returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        Bundle args = new Bundle();
        displaySelectedScreen(menuItem.getItemId(),args);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        drawer.closeDrawer(GravityCompat.END);
        return true;
    }

    /**
     * Only fl_brand and fl_remote create a fragment, added through setFragment so Back returns to
     * the previous screen; any other id changes nothing except current_id.
     */
    public void displaySelectedScreen(int itemId,Bundle args) {
        //creating fragment object
        Fragment fragment = null;

        //initializing the fragment object which is selected
        switch (itemId) {
            case R.id.fl_brand:
                fragment = new AC_BrandFragment();
                fragment.setArguments(args);
                break;
            case R.id.fl_remote:
                fragment = new RemoteFragment();
                fragment.setArguments(args);
                break;
        }

        if (fragment != null) {
            setFragment(fragment);
        }

        // When the remote screen is requested while current_id already marks it, delete removes
        // the first RemoteFragment the manager lists, and the returned string is only logged.
        // Opening a saved remote skips this branch because deleteLast has already reset current_id
        // to fl_brand.
        if (itemId == R.id.fl_remote && current_id == R.id.fl_remote)
            Log.e(TAG, "displaySelectedScreen: " + delete(RemoteFragment.class));

        current_id = itemId;

    }


    /**
     * Replaces the content fragment and records the transaction on the back stack so Back restores
     * the previous screen. commitAllowingStateLoss avoids the exception a plain commit throws
     * after state is saved, at the cost of losing this change if the activity is later restored.
     */
    public void setFragment(Fragment fragment) {
        Log.e(TAG, "setFragment: " + fragment.getClass().getName());
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        transaction.replace(R.id.content, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Same replacement as setFragment but without a back-stack entry, so Back does not step back
     * through this change.
     */
    public void setFragmentWitoutBack(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        transaction.replace(R.id.content, fragment);
        transaction.commitAllowingStateLoss();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * An open drawer absorbs Back. Otherwise one listed RemoteFragment, if any, is removed before
     * the default handling pops the back stack or finishes the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Log.e(TAG, "onBackPressed: " + delete(RemoteFragment.class));
            super.onBackPressed();
        }
    }

    public void initSavedRemoteAdapter() {
        Log.e(TAG, "initSavedRemoteAdapter: " );
        // The ORDER BY on REMOTE_AREA_NAME keeps remotes of one area next to each other. The
        // grouping below depends on this, since it closes a section only when an area name not
        // seen before appears.
        List<SavedRemote> remotes = new SavedRemote(this).findWithQuery("SELECT * FROM SAVED_REMOTE ORDER BY REMOTE_AREA_NAME ASC", null);
        ArrayList<String> mainList = new ArrayList<>();
        savedRemoteSectionLists = new ArrayList<>();
        // groups the remotes (sorted by area name) into one section per area
        if (remotes != null && remotes.size() > 0) {
            List<SavedRemote> tempList = new ArrayList<>();
            for (int i = 0; i < remotes.size(); i++) {
                // mainList is empty only at i = 0, which starts the first section. Trace for areas
                // A, A, B: i=0 gives tempList [A1]; i=1 appends A2; i=2 sees new area B, closes
                // section A with [A1, A2], starts [B1] and, being last, closes section B.
                if (mainList.size() == 0) {
                    tempList.add(remotes.get(i));

                    // A lone saved remote is closed into its own section at once.
                    if (i == remotes.size()-1) {
                        savedRemoteSectionLists.add(
                                new AC_SavedRemoteSectionList(tempList, remotes.get(i).remoteAreaName));
                        tempList = new ArrayList<>();
                    }
                    mainList.add(remotes.get(i).remoteAreaName);

                } else {
                    if (!mainList.contains(remotes.get(i).remoteAreaName)) {
                        mainList.add(remotes.get(i).remoteAreaName);

                        // The finished section is named after remotes[i - 1], the last remote of
                        // the previous area.
                        savedRemoteSectionLists.add(
                                new AC_SavedRemoteSectionList(tempList, remotes.get(i - 1).remoteAreaName));
                        tempList = new ArrayList<>();
                        tempList.add(remotes.get(i));

                        if (i == remotes.size() - 1)
                            savedRemoteSectionLists.add(new AC_SavedRemoteSectionList(tempList, remotes.get(i).remoteAreaName));

                    } else {
                        // The last remote of a continuing area is appended and closes the final
                        // section; any earlier one only extends the current section.
                        if (i == remotes.size() - 1) {
                            tempList.add(remotes.get(i));
                            savedRemoteSectionLists.add(
                                    new AC_SavedRemoteSectionList(tempList, remotes.get(i).remoteAreaName));
                            tempList = new ArrayList<>();
                        } else
                            tempList.add(remotes.get(i));
                    }
                }
            }
        }

        util.log("savedRemoteSectionLists", savedRemoteSectionLists.toString());

        // A fresh adapter and fresh listeners are created on every rebuild; with no sections the
        // RecyclerView is only hidden.
        if (savedRemoteSectionLists.size() > 0) {
            rv_saved_device.setVisibility(View.VISIBLE);

            rv_saved_device.setLayoutManager(new LinearLayoutManager(this));
            AC_SavedRemoteAdapter allBoxAdapter = new AC_SavedRemoteAdapter(this, savedRemoteSectionLists, rv_saved_device,
                    R.layout.ac_section_layout, R.layout.ac_item_saved_remote);

            rv_saved_device.setAdapter(allBoxAdapter);

            // A tap first closes the drawer and pops any RemoteFragment, then waits for the
            // interstitial; the remote opens only inside onAdsComplete.
            allBoxAdapter.setOnItemClickListener(new AC_SectionRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final int sectionPosition, final int itemPosition) {
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    if (drawer.isDrawerOpen(GravityCompat.START)) {
                        drawer.closeDrawer(GravityCompat.START);
                    }

                    // Also resets current_id to fl_brand, so the displaySelectedScreen call below
                    // does not remove the RemoteFragment it is about to show.
                    deleteLast(RemoteFragment.class);

                    new ut_AdsManager(AC_DrawerActivity.this,getSupportFragmentManager(), new ut_IAdsCallBack() {
                        @Override
                        public void onAdsComplete() {

                            // Positions are resolved against savedRemoteSectionLists when the ad
                            // completes, not when the row was tapped.
                            SavedRemote model = savedRemoteSectionLists.get(sectionPosition).getChildItems().get(itemPosition);

                            // Integer.parseInt throws NumberFormatException, which nothing here
                            // catches, if device_id or remoteId is not numeric. Each failed check
                            // below shows the same something-went-wrong toast.
                            List<AC_Device> devices = util.databaseUtil.getDevice(Integer.parseInt(model.device_id));
                            if (devices != null && devices.size() > 0) {
                                String deviceName = devices.get(0).deviceName;
                                if (deviceName != null && !deviceName.isEmpty()) {
                                    // Only devices whose name equals AC_Consts.DEVICE_NAME,
                                    // ignoring case, open a remote.
                                    if (deviceName.equalsIgnoreCase(AC_Consts.DEVICE_NAME)) {

                                        List<AC_AcRemote> remotecodes = util.databaseUtil.getACRemotes(Integer.parseInt(model.remoteId));
                                        if (remotecodes != null && remotecodes.size() > 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("remote_id", model.remoteId);
                                            bundle.putString("remote_area_name", model.remoteAreaName);
                                            bundle.putString("remote_name", model.remoteName);
                                            // Device and brand ids come from the first code row,
                                            // not from the saved remote; "from" = "saved" marks
                                            // the bundle as opened from a saved remote.
                                            bundle.putInt("device_id", Integer.parseInt(remotecodes.get(0).getDevice_id()));
                                            bundle.putInt("brand_id", Integer.parseInt(remotecodes.get(0).getBrand_id()));
                                            bundle.putString("device_name", util.databaseUtil.getDeviceName(
                                                    Integer.parseInt(remotecodes.get(0).getDevice_id())));
                                            bundle.putString("from", "saved");

                                            displaySelectedScreen(R.id.fl_remote, bundle);

                                            util.log(sectionPosition + "", itemPosition + "");
                                            util.log("remote_id", model.remoteId);

                                        } else
                                            util.toast(getString(R.string.something_went_wrong));
                                    } else
                                        util.toast(getString(R.string.something_went_wrong));

                                } else
                                    util.toast(getString(R.string.something_went_wrong));

                            } else
                                util.toast(getString(R.string.something_went_wrong));

                        }
                    }).loadInter();

                }
            });

            // Section header taps are only logged.
            allBoxAdapter.setOnSectionClickListener(new AC_SectionRecyclerViewAdapter.OnSectionClickListener() {
                @Override
                public void onSectionClick(int sectionPosition) {
                    util.log("sectionPosition", sectionPosition + "");
                }
            });

        } else {
            rv_saved_device.setVisibility(View.GONE);
        }
    }

    /**
     * isShow = false hides the count and clears its text. tv_title and tv_count must already have
     * been set by onCreate.
     */
    public static void setHeader(String title, String count, boolean isShow) {
        tv_title.setText(title);
        if (isShow) {
            tv_count.setText(count);
            tv_count.setVisibility(View.VISIBLE);
        } else {
            tv_count.setVisibility(View.GONE);
            tv_count.setText("");
        }
    }


    /**
     * The parameters come child first, then section. The remote is deleted only after Yes, and the
     * list is then rebuilt from the database; the positions have to match the sections last built
     * by initSavedRemoteAdapter.
     */
    @Override
    public void onDeleteClicked(final int childPosition, final int sectionPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.attention));
        builder.setMessage(getString(R.string.message_delete));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (savedRemoteSectionLists != null && savedRemoteSectionLists.size() > 0) {
                    SavedRemote model = savedRemoteSectionLists.get(sectionPosition).getChildItems().get(childPosition);

                    if (model != null) {
                        try {
                            model.delete();
                            initSavedRemoteAdapter();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // No only dismisses the dialog, which AlertDialog does by itself after any button press.
        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Locks the drawer closed and hides the action bar; showAll undoes both.
     */
    public void hideAll() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        findViewById(R.id.action_bar).setVisibility(View.GONE);
    }

    /**
     * Unlocks the drawer and shows the action bar again.
     */
    public void showAll() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        findViewById(R.id.action_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public void CompleteSuccess() {

    }

    @Override
    public void Faild() {

    }






    /**
     * Kept in a field because requestConsent builds it, and the form is shown later from its own
     * load callback.
     */
    private ConsentForm form;

    /**
     * Asks the consent SDK for this publisher's status. Only UNKNOWN, with the request location in
     * the EEA or unknown, leads to a consent form; the other statuses and failures change nothing
     * here.
     */
    public void checkForConsent(String publisherId) {

        //Obtain a reference to the consent tool.
        ConsentInformation consentInformation = ConsentInformation.getInstance(AC_DrawerActivity.this);
        //Specify publisher ID to identify the app with the Google AdMob server.
        String[] publisherIds = {publisherId};

        //Request an update to the consent.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {

            //If the request is successful:
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                switch (consentStatus) {
                    case PERSONALIZED:
                        //The user is in the EEA and has consented to Google's serving of personalized ads.
                        break;
                    case NON_PERSONALIZED:
                        //The user is in the EEA and has not consented to Google's serving of personalized ads.
                        break;
                    case UNKNOWN:
                        //The user is in the EEA, and it is unknown whether or not they have consented to Google's serving of personalized ads.
                        Log.d(TAG, "Requesting Consent");

                        if (ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                            requestConsent();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to be updated.
                Log.e(TAG, "onFailedToUpdateConsentInfo " + errorDescription);
            }
        });
    }

    /**
     * Builds a form that offers personalized and non-personalized ads and loads it asynchronously;
     * a malformed privacy_link leaves privacyUrl null when it is passed to the builder. The status
     * chosen when the form closes is only logged.
     */
    private void requestConsent() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getString(R.string.privacy_link));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        form = new ConsentForm.Builder(AC_DrawerActivity.this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        Log.d(TAG, "Requesting Consent: onConsentFormLoaded");
                        showForm();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                        Log.d(TAG, "Requesting Consent: onConsentFormOpened");
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Log.d(TAG, "Requesting Consent: onConsentFormClosed");
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.d(TAG, "Requesting Consent: onConsentFormError. Error - " + errorDescription);

                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();

        // Loading is asynchronous; the form is shown from onConsentFormLoaded once loading
        // finishes.
        form.load();
    }

    /**
     * Guards against form being null, which it is until requestConsent has built it.
     */
    private void showForm() {
        if (form != null) {
            Log.d(TAG, "Showing consent form");
            form.show();
        } else {
            Log.d(TAG, "Not Showing consent form");
        }
    }


    /**
     * Removes only the first listed fragment whose exact class equals cls (subclasses do not
     * match) and commits at once with state loss allowed. Back-stack entries are left untouched.
     * The returned "name : true" or "name : false" string feeds the callers' logs.
     */
    public String delete(Class<? extends Fragment> cls) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        for (Fragment fragment : fragmentList) {
            Log.e(TAG, "delete: " + fragment.getClass().getName());
            if (fragment.getClass() == cls) {
                transaction.remove(fragment);
                transaction.commitAllowingStateLoss();
                return cls.getName() + " : true";
            }
        }
        return cls.getName() + " : false";
    }


    /**
     * Resets current_id to fl_brand, then calls popBackStack once for each listed fragment of
     * exactly class cls. popBackStack is asynchronous and pops the top back-stack entry, which
     * need not be the matching fragment. Always returns an empty string.
     */
    public String deleteLast(Class<? extends Fragment> cls) {
        current_id = R.id.fl_brand;
        Log.d("deleteFrag", cls.getName() + " : Target");
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        for (Fragment fragment : fragmentList) {
            Log.d("deleteFrag", fragment.getClass().getName());
            if (fragment.getClass() == cls) {
                fragmentManager.popBackStack();
                Log.i("deleteFrag", fragment.getClass().getName() + " : true");
            }
        }
        Log.e("deleteFrag", "--------------------------------------------------------------------");
        return "";
    }

}
