// Stand-in for the HMS native-ad loader: every load is filled once the main looper runs with a
// plain ad that has a title, a source and a call to action.
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AdScreen;

public class NativeAdLoader {
    private final String adId;
    private final NativeAd.NativeAdLoadedListener loadedListener;
    private final AdListener adListener;
    private volatile boolean loading;

    private NativeAdLoader(Builder builder) {
        adId = builder.adId;
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdParam adParam) {
        loading = true;
        // The adParam is ignored, and onAdFailed is never called: each load gives exactly one ad
        // with fixed texts, once the main looper runs.
        AdScreen.later(0, () -> {
            loading = false;
            loadedListener.onNativeAdLoaded(new NativeAd("Native ad " + adId, "HMS Ads", "Open", adListener));
        });
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
