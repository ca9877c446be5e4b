/*
 * Load callbacks for the reward ad. Failures are logged with their code; success does nothing,
 * because ShowRewardVideoAds checks isLoaded itself.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.huawei.hms.ads.reward.RewardAdLoadListener;

final class RewardLoadListener extends RewardAdLoadListener {

    @Override
    public void onRewardAdFailedToLoad(int errorCode) {
        Log.e("RewardLoadError", "" + errorCode);
    }

    @Override
    public void onRewardedLoaded() {
    }
}
