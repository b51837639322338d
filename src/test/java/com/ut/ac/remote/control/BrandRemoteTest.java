/*
 * End-to-end tests of the brand list and remote screens against the bundled database, run through
 * the drawer activity that AppTestBase starts. They check the following: the star button and the
 * drawer's add button open device 1's brands, and the brands show one section per first letter and
 * open the right remote. The remote pages through a brand's remotes and sends a distinct IR
 * pattern for each button. The tests also cover the error panels, the no-emitter alert, and drawer
 * and back navigation.
 */
package com.ut.ac.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.ut.ac.remote.control.Fragments.AC_BrandFragment;
import com.ut.ac.remote.control.Fragments.RemoteFragment;
import com.ut.ac.remote.control.Utils.AC_ClickListener;
import com.ut.ac.remote.control.Utils.AC_Utils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BrandRemoteTest extends AppTestBase {

    /**
     * Flattens the section list into texts: a header row is itself a TextView, while each child
     * row keeps its text in R.id.child.
     */
    private List<String> brandRows() {
        List<String> texts = new ArrayList<>();
        for (View row : rows(view(R.id.rv_section_list)))
            texts.add(row instanceof TextView ? ((TextView) row).getText().toString() : text(row, R.id.child));
        return texts;
    }

    private String error() {
        return ((TextView) view(R.id.tv_error)).getText().toString();
    }

    @Test
    public void starRunsTheAdsStepThenOpensTheBrandsOfTheFirstDevice() {
        // The click's idle runs the fragment switch, so screen() already returns the brand screen
        // at the assertion.
        click(view(R.id.starBtn));
        assertTrue(screen() instanceof AC_BrandFragment);
        assertEquals(1, screen().getArguments().getInt("device_id"));
        assertEquals("ac", screen().getArguments().getString("device_name"));
    }

    @Test
    public void brandListShowsTheDeviceBrandsInOneSectionPerLetterAndOpensTheRemote() {
        click(view(R.id.starBtn));
        assertEquals("Ac: select your brand", title());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.action_bar).getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).getDrawerLockMode(GravityCompat.START));
        // Each letter header is followed by that letter's brands in alphabetical order, shown with
        // the first letter upper-cased.
        assertEquals(List.of("D", "Daikin", "H", "Haier", "Hitachi", "L", "Lg", "S", "Samsung"), brandRows());

        // Index 4 is Hitachi (D 0, Daikin 1, H 2, Haier 3, Hitachi 4), and its remote gets
        // brand_id 5 and the lower-case name.
        clickRow(rows(view(R.id.rv_section_list)).get(4));
        assertTrue(screen() instanceof RemoteFragment);
        Bundle args = screen().getArguments();
        assertEquals(1, args.getInt("device_id"));
        assertEquals(5, args.getInt("brand_id"));
        assertEquals("hitachi", args.getString("brand_name"));
        assertEquals("ac", args.getString("device_name"));
    }

    @Test
    public void brandListWithDeviceZeroOrNoArgumentsShowsAnError() {
        // A Bundle without device_id reads it as 0, which gives no_remote_found; no Bundle at all
        // gives something_went_wrong instead.
        Bundle args = new Bundle();
        args.putString("device_name", "ac");
        activity.displaySelectedScreen(R.id.fl_brand, args);
        idle();
        assertEquals(string(R.string.no_remote_found), error());
        assertEquals(View.GONE, view(R.id.rv_section_list).getVisibility());

        activity.displaySelectedScreen(R.id.fl_brand, null);
        idle();
        assertEquals(string(R.string.something_went_wrong), error());
    }

    @Test
    public void remotePagesThroughTheBrandRemotesAndSendsEachButton() {
        openRemote(1, "daikin");
        // The title joins the capitalised brand name and device name, and the count shows the
        // current page over the number of remotes.
        assertEquals("Daikin Ac remote", title());
        TextView count = activity.findViewById(R.id.tv_count);
        assertEquals("1/3", count.getText().toString());
        AlertDialog attention = latestDialog();
        assertEquals(string(R.string.attention), ((TextView) attention.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        attention.dismiss();
        idle();
        // With an emitter present, dismissing the attention dialog opens no other dialog.
        assertTrue(latestDialog() == attention);

        ViewPager pager = view(R.id.vp_remotes);
        click(view(R.id.ll_next));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", count.getText().toString());
        // The first previous press goes back to page one, and the second, made on the first page,
        // keeps the count at 1/3.
        click(view(R.id.ll_previous));
        click(view(R.id.ll_previous));
        assertEquals("1/3", count.getText().toString());

        int[] ids = {R.id.iv_power_off, R.id.iv_temp_up, R.id.iv_temp_low, R.id.ll_air_swing, R.id.ll_cool, R.id.ll_fan, R.id.ll_fan_speed, R.id.ll_sleep};
        List<String> sent = new ArrayList<>();
        for (int id : ids) {
            // Cleared before each press so that a press which sends nothing fails here instead of
            // reusing the previous pattern.
            emitter.pattern = null;
            click(pager.getChildAt(0).findViewById(id));
            // Taken from the earlier example of frequency word 006D, 1000000 / 38028 gives 26 µs
            // per period. So a first length word of 0156 (342) becomes 342 × 26.
            assertEquals(38028, emitter.frequency);
            assertEquals(342 * 26, emitter.pattern[0]);
            sent.add(java.util.Arrays.toString(emitter.pattern));
        }
        // A set of the printed patterns must be as large as the button list, so no two buttons
        // send the same code.
        assertEquals(ids.length, new java.util.HashSet<>(sent).size());
        // The presses went through AC_Utils.vibrate, which the Vibrator shadow reports here.
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void remoteWithOneRemoteHidesTheArrows() {
        // Brand 3 has a single remote, so the count reads 1/1 and both arrows are hidden.
        openRemote(3, "haier");
        assertEquals("1/1", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        assertEquals(View.GONE, view(R.id.ll_next).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_previous).getVisibility());
    }

    @Test
    public void noEmitterShowsTheAlertAfterTheAttentionDialogAndToastsOnPress() {
        // Set before openRemote so that the remote screen's emitter check already sees no emitter.
        emitter.present = false;
        openRemote(2, "lg");
        AlertDialog attention = latestDialog();
        attention.dismiss();
        idle();
        AlertDialog alert = latestDialog();
        // With no emitter, a second dialog follows the attention dialog and shows both no-IR
        // message lines joined by a newline.
        assertTrue(alert != attention);
        assertEquals(string(R.string.noIRmessage1) + "\n" + string(R.string.noIRmessage2),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        click(((ViewPager) view(R.id.vp_remotes)).getChildAt(0).findViewById(R.id.iv_power_off));
        assertEquals(string(R.string.no_infrared), toast());
        assertNull(emitter.pattern);
    }

    @Test
    public void aBadCodeSendsNothingAndToasts() {
        // Both calls fail inside hex2ir and return null. Three words leave no fourth word to
        // remove, and 00zz is not hex.
        assertNull(AC_Utils.hex2ir("0000 006D 0000"));
        assertNull(AC_Utils.hex2ir("0000 006D 0000 0001 00zz"));
        // The null command from "bad" reaches onClick with the emitter present, so it toasts
        // something_went_wrong and sends nothing.
        new AC_ClickListener(AC_Utils.hex2ir("bad"), activity.getSystemService(android.hardware.ConsumerIrManager.class), activity).onClick(null);
        assertEquals(string(R.string.something_went_wrong), toast());
        assertNull(emitter.pattern);
    }

    @Test
    public void remoteWithIdsOfZeroOrNoRemotesShowsTheErrorPanel() {
        // brand_id 0 gives the generic error, while brand 5 is in the list but has no remotes for
        // device 1, so it gives no_remote_found.
        openRemote(0, "daikin");
        assertEquals(View.GONE, view(R.id.rl_main).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rl_no_infrared).getVisibility());
        assertEquals(string(R.string.something_went_wrong), error());

        openRemote(5, "hitachi");
        assertEquals(View.VISIBLE, view(R.id.rl_no_infrared).getVisibility());
        assertEquals(string(R.string.no_remote_found), error());
    }

    @Test
    public void addInTheDrawerOpensTheBrandsOfTheFirstDevice() {
        // iv_add sits in the drawer, so it is found through the activity and not the current
        // fragment.
        click(R.id.iv_add);
        assertTrue(screen() instanceof AC_BrandFragment);
        assertEquals(1, screen().getArguments().getInt("device_id"));
    }

    @Test
    public void menuAndBackOpenAndCloseTheDrawerAndGoBack() {
        click(view(R.id.starBtn));
        click(R.id.menuLeft);
        // drawer() lets the slide finish before the open state is read.
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
        click(R.id.menuLeft);
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));

        click(R.id.menuLeft);
        drawer();
        // Back with the drawer open only closes the drawer and keeps the brand screen.
        activity.onBackPressed();
        idle();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        assertTrue(screen() instanceof AC_BrandFragment);

        openRemote(1, "daikin");
        // Back walks the stack: from the remote to the brand list, then from the brand list to the
        // first screen, and only a back press from there finishes the activity.
        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof AC_BrandFragment);
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }
}
