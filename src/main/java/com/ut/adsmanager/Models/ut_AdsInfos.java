package com.ut.adsmanager.Models;

/**
 * The ad unit settings of each network; a null network is not used.
 */
public class ut_AdsInfos {
    public ut_AdsInfosTemplate admob;
    public ut_AdsInfosTemplate facebook;
}
