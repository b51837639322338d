package com.ut.adsmanager.Models;

/**
 * One network's switch and its banner and interstitial unit codes.
 */
public class ut_AdsInfosTemplate {
    public boolean enabled;
    public String bannerCode;
    public String interCode;

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public void setBannerCode(String bannerCode) {
        this.bannerCode = bannerCode;
    }

    public void setInterCode(String interCode) {
        this.interCode = interCode;
    }
}
