// Stand-in for the HMS splash-ad view: it shows the slogan while the ad loads; every load is filled
// once the main looper runs with a plain ad, which is shown and dismissed after a short display.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AdScreen;

public class SplashView extends FrameLayout {
    public static final long DISPLAY_MILLIS = 3000;
    private SplashAdDisplayListener displayListener;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSloganResId(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * Ignored in this stub, while the HMS SplashView shows this logo with the ad.
     */
    public void setLogoResId(int resId) {
    }

    public void setAudioFocusType(int audioFocusType) {
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        displayListener = listener;
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        // Orientation and adParam are ignored, and onAdFailedToLoad is never called: the ad always
        // shows, and onAdDismissed follows 3000 ms later.
        AdScreen.later(0, () -> {
            listener.onAdLoaded();
            TextView ad = new TextView(getContext());
            ad.setText("Splash ad " + adId);
            ad.setTextColor(Color.BLACK);
            ad.setBackgroundColor(Color.WHITE);
            ad.setGravity(Gravity.CENTER);
            addView(ad);
            if (displayListener != null) {
                displayListener.onAdShowed();
            }
            AdScreen.later(DISPLAY_MILLIS, listener::onAdDismissed);
        });
    }

    public static class SplashAdLoadListener {
        public void onAdDismissed() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdLoaded() {
        }
    }
}
