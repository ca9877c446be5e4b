/*
 * Checks the Huawei ID sign-in round trip: loginPlatform starts the sign-in screen for a result,
 * and the result logs the outcome and creates the static playersClient only on success, read here
 * by reflection.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static Object playersClient() throws ReflectiveOperationException {
        Field field = AppActivity.class.getDeclaredField("playersClient");
        field.setAccessible(true);
        // get(null) works because playersClient is static; a missing field throws
        // NoSuchFieldException, which the test declares.
        return field.get(null);
    }

    @Test
    public void signInResultLogsTheCodeAndCreatesThePlayersClientOnlyOnSuccess() throws ReflectiveOperationException {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);

        Communication.loginPlatform();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // receiveResult looks up the request code, 8888, by this intent, so the same intent object
        // is passed back.
        assertEquals(8888, signIn.requestCode);
        assertEquals(HuaweiIdAuthManager.SIGN_IN_ACTION, signIn.intent.getAction());

        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra(HuaweiIdAuthManager.EXTRA_STATUS_CODE, 2012));
        assertEquals("sign in failed : 2012", ShadowLog.getLogsForTag("hwFail").get(0).msg);
        assertNull(playersClient());

        Communication.loginPlatform();
        signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(HuaweiIdAuthManager.EXTRA_ACCOUNT, new AuthHuaweiId("code-42")));
        assertEquals("Authorization code:code-42", ShadowLog.getLogsForTag("hwSucc").get(0).msg);
        assertNotNull(playersClient());
    }
}
