package com.ut.ac.remote.control.Listeners;

/**
 * Called when a delete is clicked, with the child's position and its section's position.
 */
public interface AC_DeleteListener {
    void onDeleteClicked(int position, int sectionPosition);
}
