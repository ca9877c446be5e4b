/*
 * Static bridge between the game and HMS ads and sign-in. getInstance stores the activity, creates
 * the interstitial, reward and native loaders, and starts loading the first two. initNative also
 * calls requestMofengLogin, which may start a Timer that calls _showNative repeatedly.
 * NativeAdLoadedHandler adds a loaded native ad to the activity and HideNativeAdRunnable removes
 * it; hwNativeAd and hwNativeView are the shared state that gates new loads. Reward outcomes reach
 * JavaScript through RewardStatusListener and the shouldReward flag.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hdty.tqdzz.huawei.R;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.support.feature.service.AuthService;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;

import java.util.Timer;

public class Communication {
    /**
     * Set only by the first getInstance call; later calls keep that activity.
     */
    static AppActivity appActivity;
    /**
     * Set by RewardStatusListener.onRewarded and cleared before each show. It picks which callback
     * runs when the reward ad closes.
     */
    static Boolean shouldReward = false;
    private static Communication singleInstance;
    /**
     * Computed once, on the first _showNative call that passes its check, and reused for every
     * later native ad.
     */
    static FrameLayout.LayoutParams addToMainParams = null;
    private static InterstitialAd interstitialAd;
    private static RewardAd hwrewardAd;
    private static NativeAdLoader nativeAdLoader;
    /**
     * Both fields are non-null while a native ad is on screen. NativeAdLoadedHandler sets them and
     * HideNativeAdRunnable nulls them.
     */
    static NativeAd hwNativeAd;
    static NativeView hwNativeView = null;
    public static Communication getInstance(AppActivity activity) {
        if (singleInstance == null) {
            appActivity = activity;
            // Must be assigned before initNative, which calls requestMofengLogin on
            // singleInstance.
            singleInstance = new Communication();
            initInterstitialAd();
            initRewardVideo();
            initNative();
            // The posted EmptyRunnable has an empty run method.
            new Handler().postDelayed(new EmptyRunnable(), 8000);
        }
        return singleInstance;
    }
    private static void initNative() {
        // Only builds the loader here; loads start in loadNative.
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(appActivity, "YOUR_NATIVE_AD_ID");
        NativeAd.NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedHandler();
        builder.setNativeAdLoadedListener(nativeAdLoadedListener).setAdListener(new NativeAdListener());
        nativeAdLoader = builder.build();
        singleInstance.requestMofengLogin();
    }
    /**
     * Fills the inflated ad_native layout. Title and media are always set. Source and
     * call-to-action text are set only when present; otherwise those views become INVISIBLE, which
     * keeps their layout space. setNativeAd is called last, after every asset view is registered.
     */
    static void initNativeAdView(NativeAd nativeAd, NativeView nativeView) {
        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title));
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.setMediaView(nativeView.findViewById(R.id.ad_media));
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source));
        nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_call_to_action));
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() == null ? View.INVISIBLE : View.VISIBLE);
        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        // The close button leads to hideNative, which removes and destroys this view and its ad.
        nativeView.findViewById(R.id.closeBtn).setOnClickListener(new CloseNativeClickListener());

        // Binding nativeView
        nativeView.setNativeAd(nativeAd);
    }
    /**
     * NativeAdListener sets this on a click; the next onResume hides the ad and clears the flag.
     */
    static Boolean nativeWillGone = false;
    /**
     * Does nothing unless an ad is on screen. Removal is posted to the UI thread because it
     * changes the view hierarchy.
     */
    public static void hideNative() {
        if (hwNativeAd != null && hwNativeView != null) {
            appActivity.runOnUiThread(new HideNativeAdRunnable());
        }
    }
    public static void ShowInterstitialAd() {
        System.out.println("showInterstitialAd");
        // If no ad is loaded, this call only starts a load; the ad appears on a later call that
        // finds it loaded.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show(appActivity);
        } else {
            loadInterstitialAd();
        }
    }
    public static void ShowNative() {
        System.out.println("showNative " + nativeAdLoader.isLoading());
        System.out.println("showNative view " + (hwNativeView == null));
        // This path complements requestMofengLogin, which schedules repeated _showNative calls
        // only when the same check is non-zero.
        if (b.d.a.a.d_2.a() == 0)    {
            singleInstance._showNative();
        }
    }
    final void _showNative() {
        // A load starts only when no ad is shown and none is loading, so repeated timer calls do
        // nothing meanwhile.
        if (hwNativeAd == null && hwNativeView == null && !nativeAdLoader.isLoading()) {
            if (addToMainParams == null) {
                // Example: a decor view 1080 px wide gives an ad 648 px wide, centered, with
                // wrap_content height.
                float width = appActivity.getWindow().getDecorView().getWidth();
                addToMainParams = new FrameLayout.LayoutParams((int) (width * 0.6), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            }
            loadNative();
        }

    }
    private static void initInterstitialAd() {
        interstitialAd = new InterstitialAd(appActivity);
        interstitialAd.setAdId("YOUR_INTERSTITIAL_AD_ID");
        loadInterstitialAd();
    }
    public static void ShowRewardVideoAds() {
        // Does nothing before initRewardVideo has created the ad.
        if (hwrewardAd != null) {
            if (hwrewardAd.isLoaded()) {
                // Cleared so that a reward earned from an earlier ad does not carry over.
                shouldReward = false;
                hwrewardAd.show(appActivity, new RewardStatusListener());
            } else {
                // Tells the game on the GL thread, where Cocos2d-x evaluates JavaScript, that no
                // ad is ready, then starts a load for the next request.
                appActivity.runOnGLThread(new NoAdsCallback());
                loadRewardVideo();
            }
        }
    }
    private static void loadInterstitialAd() {
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }
    private static void loadNative() {
        nativeAdLoader.loadAd(new AdParam.Builder().build());
    }
    private static void initRewardVideo() {
        hwrewardAd = new RewardAd(appActivity, "YOUR_REWARD_AD_ID");
        loadRewardVideo();
    }
    static void loadRewardVideo() {
        // Called at init, after each reward ad closes and when a show finds no ad loaded.
        // RewardLoadListener only logs failures.
        hwrewardAd.loadAd(new AdParam.Builder().build(), new RewardLoadListener());
    }
    public static void loginPlatform (){
        // Requests an authorization code on top of the default HUAWEI ID sign-in. The result
        // returns to AppActivity.onActivityResult under request code 8888.
        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().createParams();
        AuthService authService = HuaweiIdAuthManager.getService(appActivity,authParams);
        appActivity.startActivityForResult(authService.getSignInIntent(), 8888);
    }


    public void onResume() {
        // The flag is cleared after hiding, so one click removes the ad on one resume.
        if (nativeWillGone) {
            hideNative();
            nativeWillGone = false;
        }
    }

    /**
     * Passes the activity twice plus two IDs to b.d.a.a.d_2.a. When b.d.a.a.d_2.a() is then
     * non-zero, it schedules _showNative with both delay and period equal to b.d.a.a.d_2.c()
     * seconds. Example: a value of 30 gives calls at 30 s, 60 s, 90 s and so on.
     */
    private void requestMofengLogin() {
        b.d.a.a.d_2.a(appActivity, appActivity, "YOUR_MOFENG_APP_ID", "YOUR_MOFENG_CHANNEL_ID");
        // Poll for native ads at the interval given by the SDK
        if (b.d.a.a.d_2.a() != 0) {
            Log.e("NativeAd", "" + b.d.a.a.d_2.c());
            RepeatNativeAdTask repeatLoadNativeAdTask = new RepeatNativeAdTask(this);
            Timer timer = new Timer();
            timer.schedule(repeatLoadNativeAdTask, b.d.a.a.d_2.c() * 1000, b.d.a.a.d_2.c() * 1000);
        }
    }

}
