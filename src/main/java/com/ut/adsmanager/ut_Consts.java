package com.ut.adsmanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ut_Consts {

    public static boolean IsConnected(Context context){
        // Starts as connected. If any lookup yields null, the exception is swallowed and true is
        // returned.
        boolean isConnect = true;
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo.State connected = NetworkInfo.State.CONNECTED;
            // Only mobile and Wi-Fi are checked, so other network types count as disconnected.
            if (conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != connected
                    && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() != connected) {
                isConnect = false;
            }

        } catch (NullPointerException ex) {

        }
        return isConnect;
    }
}
