package com.ut.protectionlib;

import android.content.Context;

/**
 * Holds the package name of the app it was initialized with; the bundled remote database is
 * encrypted with a passphrase made from that name.
 */
public class ut_PackageProtection {
    private static String packageName;

    public static void initializeApp(Context context) {
        packageName = context.getPackageName();
    }

    /**
     * Null until initializeApp has run.
     */
    public static String getKey() {
        return packageName;
    }
}
