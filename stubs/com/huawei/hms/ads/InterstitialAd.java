// Stand-in for the HMS interstitial ad: every load is filled once the main looper runs; show puts
// a plain full-screen ad up and uses the ad.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
    private String adId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam) {
        // The adParam is ignored, and every load succeeds whatever the ad id.
        AdScreen.later(0, () -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        loaded = false;
        AdScreen.show(activity, "Interstitial ad " + adId);
    }
}
