/*
 * Runs the home screen: one click handler serves the menu, recommended-apps, share, rate, video
 * and star buttons, a grid of other apps is filled from a Firestore collection, and the back key
 * closes the activity. The star button configures the ad manager with this fragment as its
 * callback and loads an interstitial. onAdsComplete then reads the stored device from the local
 * database and opens AC_BrandFragment with device_id and device_name arguments. The Firestore load
 * is asynchronous, so the grid fills after onCreateView has returned. Each resume asks the drawer
 * activity to delete any RemoteFragment and AC_BrandFragment.
 */
package com.ut.ac.remote.control.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ut.ac.remote.control.AC_Consts;
import com.ut.ac.remote.control.Activities.AC_DrawerActivity;
import com.ut.ac.remote.control.Adapters.Others.AC_FireStoreAppsAdapter;
import com.ut.ac.remote.control.Dialogs.AC_RecommendedAppsDialog;
import com.ut.ac.remote.control.Dialogs.RateDialog;
import com.ut.ac.remote.control.Models.AC_Device;
import com.ut.ac.remote.control.Models.AC_FireStoreItem;
import com.ut.ac.remote.control.R;
import com.ut.ac.remote.control.Utils.AC_MarketManager;
import com.ut.ac.remote.control.Utils.AC_Utils;
import com.ut.adsmanager.Listeners.ut_IAdsCallBack;
import com.ut.adsmanager.Models.ut_AdsInfos;
import com.ut.adsmanager.Models.ut_AdsInfosTemplate;
import com.ut.adsmanager.ut_AdsManager;
import com.ut.protectionlib.ut_PackageProtection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AC_MainFragment extends Fragment implements View.OnClickListener, ut_IAdsCallBack {
    View mainView;
    AC_DrawerActivity parentActivity;
    String TAG = getClass().getName();

    public AC_MainFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.ac_fragment_main, container, false);

        // Firebase is initialized before FirebaseFirestore.getInstance below, which needs a
        // default FirebaseApp to exist.
        FirebaseApp.initializeApp(getContext());
        mainView.findViewById(R.id.mainMenu).setOnClickListener(this);
        mainView.findViewById(R.id.recommendedApps).setOnClickListener(this);
        mainView.findViewById(R.id.shareAppBtn).setOnClickListener(this);
        mainView.findViewById(R.id.rateAppBtn).setOnClickListener(this);
        mainView.findViewById(R.id.watchVideoBtn).setOnClickListener(this);
        mainView.findViewById(R.id.starBtn).setOnClickListener(this);
        parentActivity = (AC_DrawerActivity) getActivity();
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        ut_PackageProtection.initializeApp(getContext());
        // The collection path goes through AC_Consts.thisNode, and each document is mapped onto
        // AC_FireStoreItem by matching field names.
        db.collection(AC_Consts.thisNode("apps"))
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            List<AC_FireStoreItem> list = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                AC_FireStoreItem fireStoreItem = document.toObject(AC_FireStoreItem.class);
                                list.add(fireStoreItem);

                            }

                            // The grid is set up only for two or more apps; with zero or one the
                            // recycler keeps no adapter. The shuffle gives a new order on each
                            // load.
                            if (list.size() > 1) {
                                Collections.shuffle(list);
                                AC_FireStoreAppsAdapter adapter = new AC_FireStoreAppsAdapter(getContext(), list);
                                RecyclerView moreAppsRecycler = mainView.findViewById(R.id.moreAppsRecycler);
                                moreAppsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                moreAppsRecycler.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A failed query is only logged, leaving the grid empty.
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }
                    }
                });
        AC_Utils.BlinkTextView(mainView.findViewById(R.id.watchVideoBtn),getContext().getResources().getColor(R.color.gray_blink));

        parentActivity.hideAll();
        // The view has to be focusable and focused for the OnKeyListener below to receive key
        // events; without these two calls the back key would not reach it.
        mainView.setFocusableInTouchMode(true);
        mainView.requestFocus();
        mainView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Back finishes the whole activity instead of popping the fragment back stack, and
                // returning true consumes the event; other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.e(TAG, "onKey: true");
                    parentActivity.finish();
                    return true;
                }
                Log.e(TAG, "onKey: false");
                return false;
            }
        });

        return mainView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Each of the six ids registered in onCreateView has its own case here.
        switch (id) {

            case R.id.recommendedApps:

                new AC_RecommendedAppsDialog(getContext()).show();
                break;

            case R.id.rateAppBtn:
                RateDialog rateDialog = new RateDialog(getContext());
                rateDialog.show();

                break;
            case R.id.mainMenu:
                PopupMenu popup = new PopupMenu(getContext(), v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.main_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {

                            case R.id.menuAbout:
                                Uri uri = Uri.parse(getString(R.string.aboutLink));
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // With no app to open the link, ActivityNotFoundException is
                                // caught and the tap does nothing.
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {

                                }
                                break;

                            case R.id.menuStore:
                                AC_MarketManager.go2DevMarket(parentActivity.getPackageManager(), getContext(), getString(R.string.storeID));

                                break;
                            case R.id.menuContact:
                                // ACTION_SEND carries the contact address in EXTRA_EMAIL; the
                                // chooser, with an empty title, lets the user pick the app to send
                                // with.
                                Intent email = new Intent(Intent.ACTION_SEND);
                                email.setType("plain/text");
                                email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.mailContact)});
                                startActivity(Intent.createChooser(email, ""));
                                break;
                            case R.id.menuPrivacy:
                                Intent intent_privacy= new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_link)));
                                startActivity(intent_privacy);
                                break;
                        }
                        return false;
                    }
                });
                popup.show();

                break;

            case R.id.shareAppBtn:
                // share app

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // share_message is a format string that takes the app name and then a store
                // details address built from this app's package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(getResources().getString(R.string.share_message), getResources().getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)));
                break;
            case R.id.starBtn:
                // Passing this as the ut_IAdsCallBack is what routes the ad flow's completion to
                // onAdsComplete below.
                ut_AdsManager adsManager = new ut_AdsManager(getContext(), getFragmentManager(), this);
                ut_AdsInfos adsInfos = new ut_AdsInfos();

                // AdMob is enabled with its banner and interstitial codes, while the Facebook
                // template is disabled with empty codes.
                ut_AdsInfosTemplate admob = new ut_AdsInfosTemplate();
                admob.enable();
                admob.setBannerCode("YOUR_ADMOB_BANNER_UNIT_ID");
                admob.setInterCode("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

                ut_AdsInfosTemplate facebook = new ut_AdsInfosTemplate();
                facebook.disable();
                facebook.setInterCode("");
                facebook.setBannerCode("");


                adsInfos.admob = admob;
                adsInfos.facebook = facebook;

                // The settings go into the static AC_Consts.adsInfos as well, so other code
                // reading that field sees the same values.
                AC_Consts.adsInfos = adsInfos;
                adsManager.setInfos(AC_Consts.adsInfos);
                adsManager.loadInter();
                break;
            case R.id.watchVideoBtn:
                parentActivity.setFragment(new AC_WatchVideoFragment());
                break;

        }
    }


    @Override
    public void onPause() {
        Log.e(TAG, "onPause: ");
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.e(TAG, "onResume: ");

        // parentActivity.delete returns a string, which is logged; both calls run before
        // super.onResume each time the home screen resumes.
        Log.e(TAG, parentActivity.delete(RemoteFragment.class));
        Log.e(TAG, parentActivity.delete(AC_BrandFragment.class));
        super.onResume();
    }

    /**
     * Removes every fragment in the activity's manager whose class is exactly the given one;
     * subclasses do not match, because classes are compared with ==. All removals share one
     * transaction committed at the end, which is empty when nothing matches.
     */
    public void delete(Class<? extends Fragment> fragment) {

        FragmentManager fm = parentActivity.getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        for (Fragment existingFragent : fm.getFragments()) {
            if (existingFragent.getClass() == fragment) {
                fragmentTransaction.remove(existingFragent);
            }
        }

        fragmentTransaction.commit();
    }

    @Override
    public void onAdsComplete() {
        Log.e(TAG, "onAdsComplete: ");
        AC_Utils util = new AC_Utils(getActivity());
        // getDevices yields a single device; its id and name go out under device_id and
        // device_name, the keys AC_BrandFragment reads.
        AC_Device device = util.databaseUtil.getDevices();
        Bundle bundle = new Bundle();
        bundle.putInt("device_id", device.id);
        bundle.putString("device_name", device.deviceName);

        AC_BrandFragment brandFragment = new AC_BrandFragment();
        brandFragment.setArguments(bundle);
        parentActivity.setFragment(brandFragment);
    }
}
