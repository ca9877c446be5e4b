/*
 * Starts AppActivity with answers already in place and checks what it joins on launch: its Cocos
 * GL view as the content, the static Communication.appActivity, the float window and the update
 * dialog. The update test then calls UpdateCheckCallback directly to see which results only log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.huawei.hms.core.HmsCore;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.support.api.entity.game.GameIsShowBuoyResp;
import com.huawei.hms.support.api.game.buoy.BuoyCircleHelper;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    @Test
    public void gameScreenShowsItsGlViewAndJoinsTheServices() {
        GameIsShowBuoyResp showBuoy = new GameIsShowBuoyResp();
        showBuoy.isShowBuoy = 1;
        showBuoy.clientVersionCode = 1;
        HmsCore.answer("game.isShowBuoy", showBuoy);
        // Both are set before the activity is built, since its startup asks HMS about the float
        // window and checks for updates; the published version appears in the dialog's message.
        AppUpdateClient.publish(new ApkUpgradeInfo("2.0.1"));

        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(activity, Communication.appActivity);
        assertTrue(BuoyCircleHelper.getInstance().isBuoyShown());
        assertEquals("Version 2.0.1 is available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // Pausing hides the float window that startup showed.
        controller.pause();
        assertFalse(BuoyCircleHelper.getInstance().isBuoyShown());
    }

    @Test
    public void updateResultWithoutUpgradeInfoOnlyLogsItsStatus() {
        // Publishing null first keeps the startup check from showing an update dialog, so the
        // later null assertion concerns only the callback.
        AppUpdateClient.publish(null);
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();
        UpdateCheckCallback callback = new UpdateCheckCallback(activity, activity);
        // A null intent is expected to log nothing at all under hwupdate.
        callback.onUpdateInfo(null);
        assertTrue(ShadowLog.getLogsForTag("hwupdate").isEmpty());

        // NO_UPGRADE_INFO shows no dialog and only logs the status, printed as 3.
        callback.onUpdateInfo(new Intent().putExtra("status", AppUpdateClient.NO_UPGRADE_INFO));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowLog.getLogsForTag("hwupdate").get(0).msg.startsWith("onUpdateInfo status: 3,"));
    }
}
