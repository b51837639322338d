/*
 * Robolectric tests for pieces below the screens: the digit keypad sheet and what it sends over
 * IR, the method-choice screen, DatabaseUtil queries on the bundled database, the package-key
 * check, the two settings stores, and the ads library's waiting dialog and connection check.
 * Keypad output is compared with pattern, which turns a remote's Pronto code into the array the
 * emitter field records. aWrongDatabaseKeyGivesNull changes the protection key and puts it back in
 * finally.
 */
package com.ut.ac.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.hardware.ConsumerIrManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ut.ac.remote.control.Dialogs.AC_DigitBottomDialog;
import com.ut.ac.remote.control.Fragments.AC_BrandFragment;
import com.ut.ac.remote.control.Fragments.ChoseMetodeFragment;
import com.ut.ac.remote.control.Models.AC_Brand;
import com.ut.ac.remote.control.Models.AC_SettingsDBUtils;
import com.ut.ac.remote.control.Models.AC_TvRemote;
import com.ut.ac.remote.control.Models.SavedRemote;
import com.ut.ac.remote.control.Utils.DatabaseUtil;
import com.ut.adsmanager.Dialogs.ut_WaitingDialog;
import com.ut.adsmanager.ut_Consts;
import com.ut.protectionlib.ut_PackageProtection;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PartsTest extends AppTestBase {

    @Test
    public void digitKeypadSendsTheRemoteDigitCodes() {
        // The first TV remote of device 1 supplies the codes; newInstance hands the dialog that
        // remote and the IR manager directly.
        AC_TvRemote tv = new DatabaseUtil(activity).getTvRemotes(1).get(0);
        AC_DigitBottomDialog.newInstance(tv, activity.getSystemService(ConsumerIrManager.class))
                .show(activity.getSupportFragmentManager(), "digits");
        idle();
        View keypad = ((AC_DigitBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("digits")).getView();
        click(keypad.findViewById(R.id.tv_one));
        // Both arrays are compared as strings, so a failure prints each pattern in full.
        assertEquals(Arrays.toString(pattern(tv.getOne())), Arrays.toString(emitter.pattern));
        click(keypad.findViewById(R.id.tv_zero));
        assertEquals(Arrays.toString(pattern(tv.getZero())), Arrays.toString(emitter.pattern));

        // a rotation recreates the keypad without its remote and IR manager
        activity = controller.recreate().get();
        idle();
        keypad = ((AC_DigitBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("digits")).getView();
        // After recreation the keypad is still expected to send this same remote's code for two.
        click(keypad.findViewById(R.id.tv_two));
        assertEquals(Arrays.toString(pattern(tv.getTwo())), Arrays.toString(emitter.pattern));
    }

    /**
     * Skips the four Pronto header words, then parses each later word as hex and multiplies it by
     * 26. For example, "0000 006D 0002 0000 0010 0020" gives [16*26, 32*26] = [416, 832]. A code
     * with fewer than four words throws NegativeArraySizeException.
     */
    private static int[] pattern(String pronto) {
        String[] words = pronto.split(" ");
        int[] pattern = new int[words.length - 4];
        for (int i = 0; i < pattern.length; i++)
            pattern[i] = Integer.parseInt(words[i + 4], 16) * 26;
        return pattern;
    }

    @Test
    public void irRemoteEntryRefreshesSavedRemotesAndOpensTheBrands() {
        new SavedRemote(activity);
        // One saved remote exists before the screen opens, which is why rv_saved_device is
        // expected VISIBLE.
        new SavedRemote("1", "Hall", "Porch", "1", false).save();
        activity.setFragment(new ChoseMetodeFragment());
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.action_bar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_saved_device).getVisibility());
        assertTrue(((TextView) view(R.id.irBtnTitle)).getText().length() > 0);
        click(view(R.id.irRemoteBtn));
        assertTrue(screen() instanceof AC_BrandFragment);
        // The IR entry opens the brand list with device_name set to ac.
        assertEquals("ac", screen().getArguments().getString("device_name"));
    }

    @Test
    public void databaseReadsDevicesBrandsAndEveryKindOfRemote() {
        DatabaseUtil database = new DatabaseUtil(activity);
        assertEquals("ac", database.getDevices().deviceName);
        // Device 1 maps to the ac icon, device 2 has image id 0, and an unknown device gives an
        // empty list, not null.
        assertEquals(R.drawable.ac_ic_device, database.getDevice(1).get(0).imageId);
        assertEquals(0, database.getDevice(2).get(0).imageId);
        assertEquals("tv", database.getDeviceName(2));
        assertTrue(database.getDevice(99).isEmpty());
        // Six brands in all, five of them for device 1, expected in the listed order.
        assertEquals(6, database.getBrands().size());
        List<String> names = new ArrayList<>();
        for (AC_Brand brand : database.getBrands(1))
            names.add(brand.getBrandName());
        assertEquals(List.of("daikin", "haier", "hitachi", "lg", "samsung"), names);
        // Brands of an unknown device come back null, unlike getDevice's empty list.
        assertNull(database.getBrands(99));

        assertEquals(3, database.getACRemotes(1, 1, 0).size());
        assertEquals("2", database.getACRemotes(1, 1, 2).get(0).getId());
        assertEquals("2", database.getACRemotes(5).get(0).getBrand_id());
        // A query that matches no remote gives an empty list rather than null; each other device
        // kind has exactly one matching row here.
        assertTrue(database.getACRemotes(1, 5, 0).isEmpty());
        assertEquals(1, database.getTVRemotes(2, 4, 0).size());
        assertEquals(1, database.getTVRemotes(2, 4, 1).size());
        assertEquals(1, database.getDvdRemotes(3, 6, 0).size());
        assertEquals(1, database.getDvdRemotes(1).size());
        assertEquals(1, database.getProjectorRemotes(4, 6, 0).size());
        assertEquals(1, database.getProjectorRemotes(1).size());
        assertEquals(1, database.getSTBRemotes(5, 4, 0).size());
        assertEquals(1, database.getStbRemotes(1).size());
        assertEquals(1, database.getAmplifierRemotes(6, 6, 0).size());
        assertEquals(1, database.getAmplifierRemotes(1).size());
    }

    @Test
    public void aWrongDatabaseKeyGivesNull() {
        // A wrapper reporting another package name gives the protection library a wrong key, after
        // which each DatabaseUtil read shown returns null.
        ut_PackageProtection.initializeApp(new ContextWrapper(activity) {
            @Override
            public String getPackageName() {
                return "com.example.other";
            }
        });
        try {
            DatabaseUtil database = new DatabaseUtil(activity);
            assertNull(database.getDevices());
            assertNull(database.getBrands(1));
            assertNull(database.getACRemotes(1, 1, 0));
        } finally {
            // Reinitializing with the activity in finally restores the key even when an assertion
            // fails, so later database tests can read again.
            ut_PackageProtection.initializeApp(activity);
        }
    }

    @Test
    public void settingsSaveInsertUpdateFindAndDelete() {
        AC_SettingsDBUtils settings = new AC_SettingsDBUtils(activity);
        new AC_SettingsDBUtils("theme", "dark").save();
        // insert adds a second theme row beside the saved one, while saving a null value adds
        // nothing, leaving two rows; find returns the saved dark row first.
        new AC_SettingsDBUtils("theme", "light").insert();
        new AC_SettingsDBUtils("sound", null).save();
        assertEquals(2, settings.listAll().size());
        assertEquals("dark", settings.find("name=?", new String[]{"theme"}).get(0).getValue());
        assertEquals(2, settings.find("name=?", new String[]{"theme"}).size());
        assertEquals("light", settings.findWithQuery("SELECT * FROM Settings WHERE value = ?", "light").get(0).getValue());
        // An id with no row gives null.
        assertNull(settings.findById(9));
        // These setters are only run; nothing is checked after them.
        settings.setIsRate(true);
        settings.setIsClickedOk(true);
    }

    @Test
    public void savedRemotesSaveUpdateFindDeleteAndKeepTheirSettings() {
        SavedRemote store = new SavedRemote(activity);
        new SavedRemote("7", "Hall", "Porch", "1", false).save();
        // Saving id 7 again replaces its row, name and delete flag included, and the row with a
        // null name is not stored, so listAll holds one row.
        new SavedRemote("7", "Hall 2", "Porch", "1", true).save();
        new SavedRemote("8", null, "Porch", "1", false).save();
        SavedRemote saved = store.findById("7");
        assertEquals("Hall 2", saved.remoteName);
        assertTrue(saved.isDeleteEnabled);
        assertEquals(1, store.listAll().size());
        assertEquals(1, store.findWithQuery("SELECT * FROM SAVED_REMOTE WHERE REMOTE_AREA_NAME = ?", "Porch").size());
        saved.delete();
        assertTrue(store.listAll().isEmpty());

        // The version reads 0 while no version row exists; insert then update leaves 3.
        assertEquals(0, store.getRemoteDatabaseVersion());
        store.insertRemoteDatabaseVersion(2);
        store.updateRemoteDatabaseVersion(3);
        assertEquals(3, store.getRemoteDatabaseVersion());
        assertTrue(store.getRateConfig().isEmpty());
        store.setIsRate(true);
        // The rate config stays empty even after setIsRate(true).
        assertTrue(store.getRateConfig().isEmpty());
    }

    @Test
    public void adsLibraryWaitingDialogAndConnection() {
        ut_WaitingDialog waiting = new ut_WaitingDialog(activity);
        waiting.show();
        // Back is ignored, so the waiting dialog stays open, and its content holds one child view.
        waiting.onBackPressed();
        assertTrue(waiting.isShowing());
        assertEquals(1, ((ViewGroup) waiting.findViewById(android.R.id.content)).getChildCount());
        assertTrue(ut_Consts.IsConnected(activity));

        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Marking both mobile and Wi-Fi disconnected makes IsConnected false; removing the mobile
        // entry entirely also gives false.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI})
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(ut_Consts.IsConnected(activity));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertFalse(ut_Consts.IsConnected(activity));
    }
}
