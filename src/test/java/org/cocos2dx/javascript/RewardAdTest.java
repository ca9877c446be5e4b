/*
 * Plays the reward ad to its end, closes one early and asks twice in a row, then checks the calls
 * sent to the game's JavaScript, read back from the bridge's log tag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hms.ads.reward.RewardAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
    @Test
    public void watchedAdRewardsAndEveryOtherEndTellsTheGame() {
        Robolectric.setupActivity(AppActivity.class);

        Communication.ShowRewardVideoAds();
        // Advancing PLAY_MILLIS lets the ad play out; the extra idle runs the reward callback that
        // shows the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardAd.PLAY_MILLIS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("奖励已发放", ShadowToast.getTextOfLatestToast());

        Communication.ShowRewardVideoAds();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        Communication.ShowRewardVideoAds();
        // Right after the early close, these two calls together log only one noAds, since the log
        // holds exactly three entries.
        Communication.ShowRewardVideoAds();

        assertEquals(Arrays.asList("JavaCallBack(\"onRewarded\")", "JavaCallBack(\"onRewardedVideoAdClosed\")", "JavaCallBack(\"noAds\")"),
                ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().map(log -> log.msg).collect(Collectors.toList()));
    }
}
