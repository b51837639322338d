// Stand-in for the ads manager library's ut_AdsManager: no ads are loaded or shown. An
// interstitial step is reported complete at once; a banner container is left empty.
package com.ut.adsmanager;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.ut.adsmanager.Listeners.ut_IAdsCallBack;
import com.ut.adsmanager.Models.ut_AdsInfos;

public class ut_AdsManager {

    private final ut_IAdsCallBack callBack;

    public ut_AdsManager(Context context, FragmentManager fragmentManager, ut_IAdsCallBack callBack) {
        this.callBack = callBack;
    }

    /** The ad unit settings are accepted and not used. */
    public void setInfos(ut_AdsInfos infos) {
    }

    /** Calls onAdsComplete() right away, within this call. */
    public void loadInter() {
        if (callBack != null) {
            callBack.onAdsComplete();
        }
    }

    /** Adds nothing to the container. */
    public void loadBanner(LinearLayout container) {
    }
}
