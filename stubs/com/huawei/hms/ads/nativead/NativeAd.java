// Stand-in for the HMS native ad: its texts, its media, and the listener that hears its clicks.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;

public class NativeAd {
    private final String title;
    private final String adSource;
    private final String callToAction;
    final AdListener adListener;

    public NativeAd(String title, String adSource, String callToAction, AdListener adListener) {
        this.title = title;
        this.adSource = adSource;
        this.callToAction = callToAction;
        this.adListener = adListener;
    }

    public String getTitle() {
        return title;
    }

    public MediaContent getMediaContent() {
        // Each call gives a new, empty MediaContent that is not tied to this ad.
        return new MediaContent();
    }

    public String getAdSource() {
        return adSource;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /**
     * Empty in this stub, while the HMS NativeAd frees the ad's resources here.
     */
    public void destroy() {
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
