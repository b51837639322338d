/*
 * Robolectric tests for saving remotes from the remote screen and managing them in the drawer
 * list. The helpers open the save sheet with the green button, fill in a name and an area spinner
 * position, and press save. savedRows flattens rv_saved_device into text: area headers are
 * TextViews and give their text, and remote rows give device label plus name. Tests check the
 * stored SavedRemote rows, the grouping by area, opening one saved remote, and delete mode.
 */
package com.ut.ac.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.ut.ac.remote.control.Dialogs.AC_SaveRemoteDialog;
import com.ut.ac.remote.control.Fragments.RemoteFragment;
import com.ut.ac.remote.control.Models.SavedRemote;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SavedRemoteTest extends AppTestBase {

    /** Fills the save sheet that the green button opens for the current page of the remote screen. */
    private View sheet(String name, int area) {
        click(view(R.id.ll_green));
        View sheet = saveDialog().getView();
        ((EditText) sheet.findViewById(R.id.et_remote_name)).setText(name);
        ((Spinner) sheet.findViewById(R.id.sp_area)).setSelection(area);
        return sheet;
    }

    private AC_SaveRemoteDialog saveDialog() {
        // The save sheet is a child fragment of the current screen, tagged "dialog", so it is
        // looked up there and not in the activity's manager.
        return (AC_SaveRemoteDialog) screen().getChildFragmentManager().findFragmentByTag("dialog");
    }

    private void save(String name, int area) {
        click(sheet(name, area).findViewById(R.id.tv_save));
    }

    private List<String> savedRows() {
        List<String> texts = new ArrayList<>();
        for (View row : rows(activity.findViewById(R.id.rv_saved_device)))
            texts.add(row instanceof TextView ? ((TextView) row).getText().toString()
                    : text(row, R.id.tv_device) + " " + text(row, R.id.tv_device_name));
        return texts;
    }

    private List<View> savedViews() {
        return rows(activity.findViewById(R.id.rv_saved_device));
    }

    @Test
    public void saveStoresTheShownRemoteUnderItsNameAndArea() {
        openRemote(1, "daikin");
        click(view(R.id.ll_next));
        // After ll_next the second page, id 2, is saved; spinner position 5 is stored as the area
        // "bedroom".
        save("Bedroom AC", 5);
        assertEquals(string(R.string.remote_saved), toast());
        SavedRemote saved = new SavedRemote(activity).findById("2");
        assertEquals("Bedroom AC", saved.remoteName);
        assertEquals("bedroom", saved.remoteAreaName);
        assertEquals("1", saved.device_id);
        // The list shows the area header, then the remote row labelled "Ac" plus its name.
        assertEquals(List.of("bedroom", "Ac Bedroom AC"), savedRows());
    }

    @Test
    public void saveRefusesAnEmptyOrTakenName() {
        openRemote(1, "daikin");
        // A blank name is refused with a toast and nothing is stored.
        save("  ", 0);
        assertEquals(string(R.string.remote_name_is_empty), toast());
        assertTrue(new SavedRemote(activity).listAll().isEmpty());

        save("Hall", 0);
        // the ad step completes once the sheet is gone
        View sheet = sheet("Hall", 1);
        saveDialog().dismiss();
        idle();
        // Save is pressed on the sheet after it was dismissed, and the taken name Hall is still
        // refused.
        click(sheet.findViewById(R.id.tv_save));
        assertEquals(string(R.string.remote_exist), toast());

        click(view(R.id.ll_next));
        // The taken name is refused for another page and another area too, so only one row exists.
        save("Hall", 1);
        assertEquals(string(R.string.remote_exist), toast());
        assertEquals(1, new SavedRemote(activity).listAll().size());
    }

    @Test
    public void drawerListsSavedRemotesByAreaAndOpensOneAlone() {
        openRemote(1, "daikin");
        save("Study", 4);
        openRemote(2, "lg");
        save("Porch", 2);
        click(view(R.id.ll_next));
        save("Patio", 2);
        // Rows are grouped under area headers; here the Porch group, whose remotes were saved
        // after Study, is listed before it, and its remotes keep their save order.
        assertEquals(List.of("Porch", "Ac Porch", "Ac Patio", "study room", "Ac Study"), savedRows());

        click(R.id.menuLeft);
        drawer();
        // Row 2 is Patio. Opening it closes the drawer and shows a one-page remote screen with the
        // counter and bottom bar hidden.
        clickRow(savedViews().get(2));
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        assertTrue(screen() instanceof RemoteFragment);
        assertEquals("Patio", title());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_count).getVisibility());
        assertEquals(View.GONE, view(R.id.rl_bottom).getVisibility());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) view(R.id.vp_remotes)).getAdapter().getCount());
        assertEquals("5", screen().getArguments().getString("remote_id"));
    }

    @Test
    public void deleteModeShowsDeleteButtonsAndYesDeletesTheRow() {
        openRemote(1, "daikin");
        save("Kitchen AC", 1);
        click(view(R.id.ll_next));
        save("Other", 1);
        click(R.id.iv_delete);
        // Delete mode replaces the delete icon with cancel and shows a delete button on each
        // remote row; row 1 is the first remote under its header.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.VISIBLE, savedViews().get(1).findViewById(R.id.rl_delete).getVisibility());

        click(R.id.tv_cancel);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_cancel).getVisibility());
        // Cancel hides the row buttons as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, savedViews().get(1).findViewById(R.id.rl_delete).getVisibility());

        click(R.id.iv_delete);
        click(savedViews().get(1).findViewById(R.id.rl_delete));
        AlertDialog confirm = latestDialog();
        assertEquals(string(R.string.message_delete), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Confirming deletes the first saved remote, id 1, and the list keeps the Kitchen header
        // with Other under it.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(new SavedRemote(activity).findById("1"));
        assertEquals(List.of("Kitchen", "Ac Other"), savedRows());
    }
}
