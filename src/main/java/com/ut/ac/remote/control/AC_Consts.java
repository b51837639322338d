/*
 * Holds app-wide static state: node paths built as NODE_ROOT/APP_ID with an optional child, the
 * device name that marks an AC device, shared ad info and the rating flag.
 */
package com.ut.ac.remote.control;

import com.ut.adsmanager.Models.ut_AdsInfos;

public class AC_Consts {
    public static int APP_ID;

    public static final String NODE_ROOT = "remote data";
    public static final String DEVICE_NAME = "ac";

    public static ut_AdsInfos adsInfos = new ut_AdsInfos();

    public static String thisNode(){
        return NODE_ROOT+"/"+APP_ID;
    }

    public static String thisNode(String nodeRoot){
        return NODE_ROOT+"/"+APP_ID+"/"+nodeRoot;
    }

    public static String rateSetting = "isRated";

    public static boolean willRated = true;
}
