/*
 * For each loaded native ad, it stores the ad, inflates the ad_native layout into a NativeView,
 * binds the ad's assets and overlays the view on the activity. The overlay uses addToMainParams,
 * which _showNative sets before it starts a load.
 */
package org.cocos2dx.javascript;

import com.hdty.tqdzz.huawei.R;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

final class NativeAdLoadedHandler implements NativeAd.NativeAdLoadedListener {

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Communication.hwNativeAd = nativeAd;
        Communication.hwNativeView = (NativeView) Communication.appActivity.getLayoutInflater().inflate(R.layout.ad_native, null);
        Communication.initNativeAdView(Communication.hwNativeAd, Communication.hwNativeView);
        Communication.appActivity.addContentView(Communication.hwNativeView, Communication.addToMainParams);
    }
}
