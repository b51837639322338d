package com.ut.ac.remote.control.Listeners;

/**
 * Called when a delete is clicked, with the item's position and id.
 */
public interface AC_DeleteListener {
    void onDeleteClicked(int position, int id);
}
