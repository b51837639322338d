/*
 * Robolectric tests for the drawer activity's home screen. They cover the startup state (hidden
 * action bar, locked drawer, database copied from assets, package key, rating flag), the more-apps
 * grid and recommended-apps dialog filled from Firestore JSON, sharing, the rate dialog, the main
 * popup menu and the tutorial video screen. Each test works on the activity field inherited from
 * AppTestBase. Tests that need other Firestore data call useFirestore first, then build a new
 * activity or press the button that triggers the load. The @After hook clears the folder property
 * again.
 */
package com.ut.ac.remote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ut.ac.remote.control.Activities.AC_DrawerActivity;
import com.ut.ac.remote.control.Dialogs.AC_RecommendedAppsDialog;
import com.ut.ac.remote.control.Dialogs.RateDialog;
import com.ut.ac.remote.control.Fragments.AC_MainFragment;
import com.ut.ac.remote.control.Fragments.AC_WatchVideoFragment;
import com.ut.ac.remote.control.Models.AC_SettingsDBUtils;
import com.ut.protectionlib.ut_PackageProtection;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

public class HomeTest extends AppTestBase {

    @Test
    public void startOpensHomeWithTheBarHiddenAndCopiesTheDatabase() throws Exception {
        assertTrue(screen() instanceof AC_MainFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.action_bar).getVisibility());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        File database = activity.getDatabasePath("remoteac");
        // The copied database must match the bundled asset byte for byte, so the test follows any
        // change to that asset file without edits.
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/databases/remoteac").toPath()), Files.readAllBytes(database.toPath()));
        // After startup the protection library's key is expected to equal the package name;
        // PartsTest.aWrongDatabaseKeyGivesNull swaps this key to make database reads fail.
        assertEquals(activity.getPackageName(), ut_PackageProtection.getKey());
        // With no rating stored yet the flag is true;
        // rateWithALowSmileyStoresTheSettingOnceAndThanks shows a new activity turning it false
        // once one settings row exists.
        assertTrue(AC_Consts.willRated);
    }

    @Test
    public void startNeverCopiesOverAnExistingDatabase() throws Exception {
        File database = activity.getDatabasePath("remoteac");
        // A one-byte file is written where the database goes; after a second setup its length must
        // still be 1, so the asset copy is skipped whenever the file already exists.
        try (FileOutputStream out = new FileOutputStream(database)) {
            out.write(1);
        }
        Robolectric.buildActivity(AC_DrawerActivity.class).setup();
        assertEquals(1, database.length());
    }

    @Test
    public void moreAppsShowsTheAppsInThreeColumnsAndOpensTheTappedOne() {
        RecyclerView grid = view(R.id.moreAppsRecycler);
        // The default Firestore data gives three apps, and the grid lays them out in three spans,
        // one row.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View item = grid.getChildAt(0);
        String name = text(item, R.id.appItemName);
        click(item.findViewById(R.id.appItemIcon));
        Intent intent = nextIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        String slug = name.replace("Sample ", "").toLowerCase().replace(' ', '-');
        assertEquals("https://apps.example.com/" + slug, intent.getDataString());
    }

    @Test
    public void moreAppsStaysEmptyWithFewerThanTwoApps() throws Exception {
        // One app is below the two-app minimum, so the grid gets no adapter at all, not an empty
        // one.
        useFirestore("apps", "[{\"name\":\"One\",\"url\":\"https://a.example.com\"}]");
        // The grid is filled while the activity starts, so a new activity is built after the data
        // swap, and idle lets the Firestore listener, delivered on the main thread, run before the
        // check.
        activity = Robolectric.buildActivity(AC_DrawerActivity.class).setup().get();
        idle();
        assertNull(((RecyclerView) view(R.id.moreAppsRecycler)).getAdapter());
    }

    @Test
    public void recommendedAppsListsTheAppsAndInstallOpensOne() {
        click(view(R.id.recommendedApps));
        AC_RecommendedAppsDialog dialog = latestDialog();
        RecyclerView list = dialog.findViewById(R.id.recommendedRecycler);
        // The dialog's list is measured and laid out by hand at 480 by 2000 so that its rows are
        // created before they are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        assertEquals(2, list.getChildCount());
        View item = list.getChildAt(0);
        // The first row may hold either recommended app, so its name is checked against both.
        assertTrue(new HashSet<>(Arrays.asList("Sample Thermometer", "Sample Fan Remote")).contains(text(item, R.id.appName)));
        assertTrue(text(item, R.id.appDescription).length() > 0);
        click(item.findViewById(R.id.installBtn));
        assertTrue(nextIntent().getDataString().startsWith("https://apps.example.com/"));
    }

    @Test
    public void shareSendsTheMessageWithTheStoreLink() {
        click(view(R.id.shareAppBtn));
        // The fired intent carries the send intent inside EXTRA_INTENT, as a chooser does, so the
        // message is read from the inner one.
        Intent send = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(string(R.string.share_message, "AC Remote Control",
                "https://play.google.com/store/apps/details?id=com.ut.ac.remote.control"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateWithAHighSmileyOpensTheStorePage() {
        click(view(R.id.rateAppBtn));
        RateDialog dialog = latestDialog();
        Button rate = dialog.findViewById(R.id.rateBtn);
        // Rate stays disabled until a smiley is picked.
        assertFalse(rate.isEnabled());
        // Child 4 of ratingView is the fifth and highest smiley; picking it sets the ac_start5
        // image and enables rate.
        click(((ViewGroup) dialog.findViewById(R.id.ratingView)).getChildAt(4));
        assertEquals(R.drawable.ac_start5, shadowOf(((ImageView) dialog.findViewById(R.id.feedbackImage)).getDrawable()).getCreatedFromResId());
        assertTrue(rate.isEnabled());
        click(rate);
        assertEquals("https://play.google.com/store/apps/details?id=com.ut.ac.remote.control", nextIntent().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateWithALowSmileyStoresTheSettingOnceAndThanks() {
        click(view(R.id.rateAppBtn));
        RateDialog dialog = latestDialog();
        // Child 0 is the lowest smiley: rating with it shows the thank-you toast and opens
        // nothing.
        click(((ViewGroup) dialog.findViewById(R.id.ratingView)).getChildAt(0));
        click(dialog.findViewById(R.id.rateBtn));
        assertEquals(string(R.string.thank_u), toast());
        assertNull(nextIntent());

        // A second rating, even a high one, fires no intent and leaves a single settings row, so
        // the setting is stored once.
        click(view(R.id.rateAppBtn));
        dialog = latestDialog();
        click(((ViewGroup) dialog.findViewById(R.id.ratingView)).getChildAt(4));
        click(dialog.findViewById(R.id.rateBtn));
        assertNull(nextIntent());
        assertEquals(1, new AC_SettingsDBUtils(activity).listAll().size());

        // The flag is forced true and a new activity started; the stored setting turns it false
        // during setup.
        AC_Consts.willRated = true;
        Robolectric.buildActivity(AC_DrawerActivity.class).setup();
        assertFalse(AC_Consts.willRated);
    }

    @Test
    public void noClosesTheRateDialog() {
        click(view(R.id.rateAppBtn));
        RateDialog dialog = latestDialog();
        click(dialog.findViewById(R.id.noRating));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mainMenuOpensAboutStoreContactAndPrivacy() {
        // Positions 0 to 3 give the about page, the developer page, the contact e-mail and the
        // privacy link.
        assertEquals("https://example.com/about", menuItem(0).getDataString());
        assertEquals("https://play.google.com/store/apps/dev?id=" + string(R.string.storeID), menuItem(1).getDataString());
        Intent email = menuItem(2).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{string(R.string.mailContact)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(string(R.string.privacy_link), menuItem(3).getDataString());
    }

    /**
     * Opens the main menu and takes its ListView from the last window root, where the newly shown
     * popup sits. It clicks the item at position, idles and returns the intent fired.
     */
    private Intent menuItem(int position) {
        click(view(R.id.mainMenu));
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        ListView menu = findList(WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]));
        menu.performItemClick(menu.getChildAt(position), position, 0);
        idle();
        return nextIntent();
    }

    /**
     * Depth-first search that returns the first ListView at or under view, or null; for a view
     * that is not a ViewGroup the loop ends at once.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView)
            return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null)
                return list;
        }
        return null;
    }

    @Test
    public void tutorialVideoPlaysTheFirstUrlInALoopAndAnErrorGoesBack() {
        assertTrue(view(R.id.watchVideoBtn) instanceof TextView);
        click(view(R.id.watchVideoBtn));
        assertTrue(screen() instanceof AC_WatchVideoFragment);
        VideoView video = view(R.id.vv);
        ShadowVideoView player = shadowOf(video);
        assertEquals("https://media.example.com/videos/tutorial.mp4", player.getVideoURIString());
        // Pausing first means the START state after completion can only come from the completion
        // listener restarting playback, which shows the video loops.
        video.pause();
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // A playback error shows the no-connection toast and returns to the main fragment.
        player.getOnErrorListener().onError(null, 1, 0);
        idle();
        assertEquals(string(R.string.no_connection_toast), toast());
        assertTrue(screen() instanceof AC_MainFragment);
    }

    @Test
    public void tutorialVideoWithNoDocumentGoesBack() throws Exception {
        // An empty tutorial collection has no document to take a URL from, so pressing the button
        // leaves the main fragment showing, with the toast.
        useFirestore("tutorial video", "[]");
        click(view(R.id.watchVideoBtn));
        assertEquals(string(R.string.no_connection_toast), toast());
        assertTrue(screen() instanceof AC_MainFragment);
    }

    /** Points the Firestore stand-in at a folder holding only this collection. */
    private static void useFirestore(String collection, String documents) throws Exception {
        // The file lands at temp/remote data/0/<collection>.json, and the property is set three
        // levels up to temp. CollectionReference.get reads <dir>/<path>.json, so this file answers
        // the path remote data/0/<collection>.
        File file = new File(Files.createTempDirectory("firestore").toFile(), "remote data/0/" + collection + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), documents.getBytes());
        System.setProperty("firestore.dir", file.getParentFile().getParentFile().getParent());
    }

    @After
    public void defaultFirestore() {
        System.clearProperty("firestore.dir");
    }
}
