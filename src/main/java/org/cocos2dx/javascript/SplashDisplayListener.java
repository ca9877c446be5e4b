/*
 * Display listener that SplashActivity.loadAd sets on the splash view. It only logs when the ad is
 * shown and ignores clicks, so it never moves on from the splash screen.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.huawei.hms.ads.splash.SplashAdDisplayListener;

class SplashDisplayListener extends SplashAdDisplayListener {
    final SplashActivity splashActivity;
    SplashDisplayListener(SplashActivity self) {
        splashActivity = self;
    }

    @Override
    public void onAdShowed() {
        Log.e("SplashShow", "succ");
        // Callback when an ad is displayed.
    }

    @Override
    public void onAdClick() {

    }
}
