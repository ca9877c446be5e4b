// Stand-in for the HMS reward ad: every load is filled once the main looper runs. A shown ad plays
// for a few seconds, then rewards and closes; a user who closes it earlier gets no reward.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AdScreen;

public class RewardAd {
    public static final long PLAY_MILLIS = 3000;
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        // The adParam is ignored, and onRewardAdFailedToLoad is never called.
        AdScreen.later(0, () -> {
            loaded = true;
            listener.onRewardedLoaded();
        });
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        loaded = false;
        AlertDialog screen = AdScreen.show(activity, "Reward ad " + adId);
        // After 3000 ms onRewarded runs before dismiss(), so this listener then calls
        // onRewardAdClosed after the reward.
        screen.setOnDismissListener(dialog -> listener.onRewardAdClosed());
        listener.onRewardAdOpened();
        AdScreen.later(PLAY_MILLIS, () -> {
            if (screen.isShowing()) {
                listener.onRewarded(new Reward());
                screen.dismiss();
            }
        });
    }
}
