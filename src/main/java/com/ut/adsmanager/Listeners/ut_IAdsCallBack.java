package com.ut.adsmanager.Listeners;

/**
 * Called once an ad step is over, shown or not, so the caller can go on.
 */
public interface ut_IAdsCallBack {
    void onAdsComplete();
}
