/*
 * Follows the app from process start to the game screen: the application's setup of analytics and
 * HMS, the splash screen's policy dialog on first start, the splash ad, and the single hand-off to
 * AppActivity. The agreed flag in SplashActivity's preferences decides whether the dialog appears,
 * and main-looper time, advanced with idleFor, decides when the ad ends.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.hdty.tqdzz.huawei.R;
import com.huawei.hms.ads.splash.SplashView;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static void returningUser() {
        // Writes the same agreeded key that the first-start test reads through getPreferences;
        // commit writes synchronously, so the value is in place before the activity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences(SplashActivity.class.getName(), Context.MODE_PRIVATE)
                .edit().putInt("agreeded", 1).commit();
    }

    /**
     * Advances the main looper's clock and runs whatever falls due; idleFor(0) only runs work
     * already queued, such as a click's follow-up.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Intent nextStarted(SplashActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void applicationSetsUpAnalyticsAndHms() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof GameApplication);
        assertTrue(UMConfigure.getInitStatus());
        assertSame(application, HuaweiMobileServicesUtil.getApplication());
    }

    @Test
    public void firstStartShowsThePolicyAndAgreeingLoadsTheSplashAd() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.policy_content);
        assertEquals(activity.getString(R.string.policy_content), content.getText().toString());
        assertEquals(activity.getString(R.string.policy_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Idling after the click runs any work the click posted before the flag and the ad view
        // are checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertEquals(1, activity.getPreferences(Context.MODE_PRIVATE).getInt("agreeded", 0));
        SplashView splashView = activity.findViewById(R.id.splash_ad_view);
        assertEquals(1, splashView.getChildCount());
    }

    @Test
    public void returningUserGetsNoDialogAndTheAdsEndStartsTheGameOnce() {
        returningUser();
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Once the ad has shown for DISPLAY_MILLIS the game starts and the splash finishes; five
        // more seconds must start nothing, so the hand-off happens once.
        idleFor(SplashView.DISPLAY_MILLIS);
        assertEquals(AppActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        idleFor(5000);
        assertNull(nextStarted(activity));
    }

    @Test
    public void loadFailureStartsTheGame() {
        returningUser();
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // A load failure is expected to start the game straight away, with no looper time passing.
        new SplashLoadListener(activity).onAdFailedToLoad(3);
        assertEquals(AppActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void stoppedSplashStartsNothingUntilItRestarts() {
        returningUser();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // While stopped, ten seconds pass with no start even though the ad time runs out; restart
        // alone then starts the game, again without idling.
        controller.pause().stop();
        idleFor(10000);
        assertNull(nextStarted(controller.get()));
        controller.restart();
        assertEquals(AppActivity.class.getName(), nextStarted(controller.get()).getComponent().getClassName());
    }

    @Test
    public void returningToTheOpenPolicyDialogKeepsItUntilTheUserAgrees() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Leaving and coming back must neither dismiss nor recreate the dialog, nor start the game
        // before the user agrees.
        controller.pause().stop().restart().resume();
        assertNull(nextStarted(controller.get()));
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        // Two steps after agreeing: idleFor(0) runs the click's work, then DISPLAY_MILLIS lets the
        // ad finish.
        idleFor(SplashView.DISPLAY_MILLIS);
        assertEquals(AppActivity.class.getName(), nextStarted(controller.get()).getComponent().getClassName());
    }
}
