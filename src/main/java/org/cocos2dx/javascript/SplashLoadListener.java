/*
 * Load listener for the splash ad. Dismissal and load failure both call SplashActivity.jump to
 * open AppActivity; its hasPaused guard turns a second call, such as one after the timeout already
 * fired, into a no-op. A successful load is only logged.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.huawei.hms.ads.splash.SplashView;

class SplashLoadListener extends SplashView.SplashAdLoadListener {
    final SplashActivity splashActivity;
    SplashLoadListener(SplashActivity self) {
        splashActivity = self;
    }

    @Override
    public void onAdDismissed() {
        Log.e("SplashDismis", "succ");
        splashActivity.jump();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("Splasherr", "" + errorCode);
        splashActivity.jump();
    }

    @Override
    public void onAdLoaded() {
        Log.e("SplashSucc", "succ");
    }
}
