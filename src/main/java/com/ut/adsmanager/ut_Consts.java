package com.ut.adsmanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ut_Consts {

    public static boolean IsConnected(Context context){
        // Starts as connected. A network type the device lacks counts as not connected; without a
        // connectivity service the exception is swallowed and true is returned.
        boolean isConnect = true;
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo.State connected = NetworkInfo.State.CONNECTED;
            // Only mobile and Wi-Fi are checked, so other network types count as disconnected.
            NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobile == null || mobile.getState() != connected)
                    && (wifi == null || wifi.getState() != connected)) {
                isConnect = false;
            }

        } catch (NullPointerException ex) {

        }
        return isConnect;
    }
}
