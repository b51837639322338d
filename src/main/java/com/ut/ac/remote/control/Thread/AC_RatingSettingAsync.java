package com.ut.ac.remote.control.Thread;

import android.os.AsyncTask;

import com.ut.ac.remote.control.AC_Consts;
import com.ut.ac.remote.control.Models.AC_SettingsDBUtils;

/**
 * Stores the rate setting in the Settings table, off the main thread. Uses the context of an
 * earlier AC_SettingsDBUtils(Context).
 */
public class AC_RatingSettingAsync extends AsyncTask<Void, Void, Void> {
    @Override
    protected Void doInBackground(Void... voids) {
        new AC_SettingsDBUtils(AC_Consts.rateSetting, "true").save();
        return null;
    }
}
