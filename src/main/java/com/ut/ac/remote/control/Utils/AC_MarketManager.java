package com.ut.ac.remote.control.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens the store's page for an app or a developer: in the store app where one is installed,
 * else in the browser.
 */
public class AC_MarketManager {

    public static void go2Market(Context context, String packageName) {
        open(context.getPackageManager(), context, "market://details?id=" + packageName,
                "https://play.google.com/store/apps/details?id=" + packageName);
    }

    public static void go2DevMarket(PackageManager packageManager, Context context, String devId) {
        open(packageManager, context, "market://dev?id=" + devId,
                "https://play.google.com/store/apps/dev?id=" + devId);
    }

    private static void open(PackageManager packageManager, Context context, String marketLink, String webLink) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink));
        if (intent.resolveActivity(packageManager) == null)
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webLink));
        context.startActivity(intent);
    }
}
