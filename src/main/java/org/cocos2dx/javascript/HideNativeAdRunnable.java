/*
 * Posted to the UI thread by Communication.hideNative. It detaches the native view from its
 * parent, destroys the view and the ad, and nulls both shared fields so that _showNative can load
 * again.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.ViewGroup;

final class HideNativeAdRunnable implements Runnable {
    @Override
    public void run() {
        Log.e("hideNative", "trigger");
        ((ViewGroup) Communication.hwNativeView.getParent()).removeView(Communication.hwNativeView);
        Communication.hwNativeView.destroy();
        Communication.hwNativeView = null;
        Communication.hwNativeAd.destroy();
        Communication.hwNativeAd = null;
    }
}
