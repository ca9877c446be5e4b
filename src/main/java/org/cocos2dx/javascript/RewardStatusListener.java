/*
 * Handles events of one shown reward ad. onRewarded only sets Communication.shouldReward. When the
 * ad closes, the next ad is reloaded first, then the flag picks what runs on the GL thread: a
 * toast plus RewardedCallback when set, otherwise RewardClosedCallback.
 */
package org.cocos2dx.javascript;

import android.widget.Toast;

import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

final class RewardStatusListener extends RewardAdStatusListener {

    @Override
    public void onRewardAdClosed() {
        super.onRewardAdClosed();
        // Reloading before notifying gives the next ShowRewardVideoAds call a chance to find an ad
        // already loaded.
        Communication.loadRewardVideo();
        if (Communication.shouldReward) {
            Toast.makeText(Communication.appActivity, "奖励已发放", Toast.LENGTH_SHORT).show();
            Communication.appActivity.runOnGLThread(new RewardedCallback(this));
        } else {
            Communication.appActivity.runOnGLThread(new RewardClosedCallback(this));
        }
    }

    @Override
    public void onRewardAdFailedToShow(int errorCode) {
        super.onRewardAdFailedToShow(errorCode);
    }

    @Override
    public void onRewardAdOpened() {
        super.onRewardAdOpened();
    }

    @Override
    public void onRewarded(Reward reward) {
        super.onRewarded(reward);
        Communication.shouldReward = true;
    }
}
