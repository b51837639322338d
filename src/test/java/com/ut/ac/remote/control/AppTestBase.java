/*
 * Base for the app's Robolectric tests. Before each test it registers a fake consumer IR binder
 * service, makes AsyncTasks run inline, builds AC_DrawerActivity through setup and drains the main
 * looper. The helpers let tests find the fragment in R.id.content, click and then idle, and read
 * the title, toasts, dialogs and started intents. They can also open a remote screen directly and
 * flatten a sectioned RecyclerView into header and child rows.
 */
package com.ut.ac.remote.control;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.IConsumerIrService;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ut.ac.remote.control.Activities.AC_DrawerActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the launcher activity as a user does, with an IR emitter that records what it sends.
 * AsyncTasks run at once, so the bundled database is copied by the time the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Stands in for the system IR service behind ConsumerIrManager. Tests set present to false to
     * act as a device without an emitter, and they read frequency and pattern for the last
     * transmission.
     */
    protected static class Emitter extends IConsumerIrService.Stub {
        boolean present = true;
        int frequency;
        int[] pattern;

        @Override
        public boolean hasIrEmitter() {
            return present;
        }

        @Override
        public void transmit(String packageName, int carrierFrequency, int[] pattern) {
            frequency = carrierFrequency;
            // Only the latest transmission is kept, so tests clear pattern to null before a press
            // to tell a new send from an old one.
            this.pattern = pattern;
        }

        @Override
        public int[] getCarrierFrequencies() {
            // Reports no carrier ranges.
            return new int[0];
        }
    }

    protected final Emitter emitter = new Emitter();
    protected ActivityController<AC_DrawerActivity> controller;
    protected AC_DrawerActivity activity;

    @Before
    public void launch() {
        // Registered before the activity is built, so a ConsumerIrManager the activity obtains is
        // backed by this emitter.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        // Makes each AsyncTask's background work run on the calling thread as soon as it is
        // executed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup runs the full lifecycle from create to visible; the idle below then runs whatever
        // that posted to the main looper.
        controller = Robolectric.buildActivity(AC_DrawerActivity.class).setup();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Fragment screen() {
        // This is the fragment now in the R.id.content container; view() calls getView on it,
        // which is null until the fragment's view exists.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    protected <T extends View> T view(int id) {
        return screen().getView().findViewById(id);
    }

    protected void click(View view) {
        view.performClick();
        // Idles after the click so that posted fragment transactions, dialogs and toasts are in
        // place before the test checks them.
        idle();
    }

    protected void click(int id) {
        // Searches the activity's whole hierarchy, unlike view(id), which searches only the
        // current fragment's view.
        click(activity.findViewById(id));
    }

    protected String title() {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextIntent() {
        // Each call takes the next started-activity intent off the queue, so a second call returns
        // the following intent or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static <T> T latestDialog() {
        // An unchecked cast: a wrong type argument fails with ClassCastException where the caller
        // assigns the result.
        return (T) ShadowDialog.getLatestDialog();
    }

    protected String string(int id, Object... args) {
        return activity.getString(id, args);
    }

    /** Lets the drawer's slide run to its end. */
    protected DrawerLayout drawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Forty rounds of 20 ms move the clock 800 ms, and computeScroll steps the drawer's slide
        // each round, so an open or close is finished before the test reads the drawer's state.
        for (int i = 0; i < 40; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return drawer;
    }

    /** Opens the remote screen of a brand of the first device, as the brand list does. */
    protected void openRemote(int brandId, String brandName) {
        Bundle args = new Bundle();
        args.putInt("device_id", 1);
        args.putInt("brand_id", brandId);
        args.putString("brand_name", brandName);
        args.putString("device_name", "ac");
        // Goes straight to the remote screen with the arguments the brand list passes, skipping
        // the list and its click.
        activity.displaySelectedScreen(R.id.fl_remote, args);
        idle();
    }

    /** The rows of a sectioned list: each section's header, then the views of its children. */
    protected static List<View> rows(RecyclerView list) {
        // Measured and laid out at 480 by 4000 pixels so the RecyclerView and each inner ListView
        // create their child views; rows below that height would not be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each section row is the adapter's LinearLayout, with the header at index 0 and the
            // child list at index 1.
            ViewGroup section = (ViewGroup) list.getChildAt(i);
            rows.add(section.getChildAt(0));
            ListView children = (ListView) section.getChildAt(1);
            for (int j = 0; j < children.getChildCount(); j++)
                rows.add(children.getChildAt(j));
        }
        return rows;
    }

    protected static void clickRow(View row) {
        ListView list = (ListView) row.getParent();
        // performItemClick runs the ListView's item click listener with the row's adapter
        // position, as a tap would.
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
