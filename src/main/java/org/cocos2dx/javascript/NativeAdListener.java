/*
 * Native ad events. Load failures are only logged. A click sets nativeWillGone, so
 * Communication.onResume removes the ad when the user returns.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.huawei.hms.ads.AdListener;

final class NativeAdListener extends AdListener {
    @Override
    public void onAdFailed(int errorCode) {
        Log.e("loadNativeBanner", "" + errorCode);
    }

    @Override
    public void onAdClicked() {
        Communication.nativeWillGone = true;
        Log.d("loadNativeBanner", "click");
    }
}
