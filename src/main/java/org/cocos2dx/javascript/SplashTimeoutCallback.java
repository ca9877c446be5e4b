/*
 * Handles message 1001, which loadAd sends 5000 ms after it starts a load. It jumps to AppActivity
 * only while the splash window has focus; without focus the timeout does nothing and only the ad
 * callbacks or onRestart move on.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.os.Message;

class SplashTimeoutCallback implements Handler.Callback {
    final SplashActivity splashActivity;
    SplashTimeoutCallback(SplashActivity self) {
        splashActivity = self;
    }



    @Override
    public boolean handleMessage(Message msg) {
        if (splashActivity.hasWindowFocus()) {
            splashActivity.jump();
        }
        // Returning false also lets the Handler's own handleMessage run.
        return false;
    }
}
