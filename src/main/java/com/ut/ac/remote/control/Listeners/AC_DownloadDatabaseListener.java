/*
 * Callback pair reporting whether a database download succeeded or failed.
 */
package com.ut.ac.remote.control.Listeners;

public interface AC_DownloadDatabaseListener {
    public void CompleteSuccess();

    public void Faild();
}
