/*
 * Checks the other HuaweiGameApi calls the same way: register the answer HmsCore should give for a
 * request name, call the API, and read the delivered result through result, which GameLoginTest
 * also imports. It covers saving player info, the float window and its one-time protocol screen,
 * and the certification queries, where a non-zero status empties the returned values.
 */
package com.huawei.hms.support.api.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.activity.BridgeActivity;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.core.HmsCore;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.entity.game.GameIsShowBuoyResp;
import com.huawei.hms.support.api.entity.game.GameLoginResp;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GetPlayerCertificationInfoResp;
import com.huawei.hms.support.api.entity.game.GetPlayerCertificationIntentResp;
import com.huawei.hms.support.api.entity.game.internal.AddPlayerInfoResp;
import com.huawei.hms.support.api.game.buoy.BuoyCircleHelper;
import com.huawei.hms.support.api.game.ui.GameProtocolWizard;
import com.huawei.hms.support.api.game.ui.sysobs.SystemManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameServiceTest {
    private final HuaweiGameApi api = HuaweiGame.HuaweiGameApi;
    private Activity activity;
    private HuaweiApiClient client;

    /** Sends the request and lets HMS Core's answer come back. */
    static <R extends Result> R result(PendingResult<R> pending) {
        // A one-element array lets the lambda store the result, since a lambda may only capture
        // effectively final locals.
        Object[] result = new Object[1];
        pending.setResultCallback(r -> result[0] = r);
        // Idling runs the queued main-looper work that delivers the answer; if none arrives, r is
        // null and status then throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked") R r = (R) result[0];
        return r;
    }

    /**
     * Shortcut to the status code, for tests that only care whether a request passed.
     */
    static int status(PendingResult<?> pending) {
        return result(pending).getStatus().getStatusCode();
    }

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        client = new HuaweiApiClient(activity, "app1", "cp1");
    }

    @Test
    public void savePlayerInfoNeedsACpIdAndALogin() {
        GamePlayerInfo player = new GamePlayerInfo();
        player.rank = "10";
        // A client without a cpId fails with 7005, while a complete client that never logged in
        // gets 7013.
        assertEquals(7005, status(api.savePlayerInfo(new HuaweiApiClient(activity, "app1", null), player)));
        assertEquals(7013, status(api.savePlayerInfo(client, player)));

        GameLoginResp loggedIn = new GameLoginResp();
        loggedIn.playerId = "p1";
        loggedIn.displayName = "Ann";
        HmsCore.answer("game.login", loggedIn);
        // A login with the same client is what lifts the 7013; the handler is empty because only
        // the login state matters here.
        result(api.login(client, activity, 1, (code, user) -> { }));
        AddPlayerInfoResp saved = new AddPlayerInfoResp();
        // rtnCode is a string, and the expected 7018 shows it is parsed into the status code.
        saved.rtnCode = "7018";
        HmsCore.answer("game.addplayerinfo", saved);
        assertEquals(7018, status(api.savePlayerInfo(client, player)));
    }

    @Test
    public void floatWindowFollowsHmsCoreAndAsksForItsProtocolOnce() {
        GameIsShowBuoyResp show = new GameIsShowBuoyResp();
        show.isShowBuoy = 1;
        show.clientVersionCode = 1;
        HmsCore.answer("game.isShowBuoy", show);
        // isShowBuoy 1 with clientVersionCode 1 gives status 0 and shows the float window.
        assertEquals(0, status(api.showFloatWindow(client, activity)));
        assertTrue(BuoyCircleHelper.getInstance().isBuoyShown());
        api.hideFloatWindow(client, activity);
        assertFalse(BuoyCircleHelper.getInstance().isBuoyShown());

        GameIsShowBuoyResp protocol = new GameIsShowBuoyResp();
        protocol.statusCode = 7009;
        protocol.intent = new Intent("protocol");
        HmsCore.answer("game.isShowBuoy", protocol);
        result(api.showFloatWindow(client, activity));
        Intent bridge = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameProtocolWizard.class.getName(), bridge.getStringExtra(BridgeActivity.EXTRA_DELEGATE_CLASS_NAME));
        // The float window's protocol screen carries type 1, where the login flow's carries 0.
        assertEquals(1, bridge.getIntExtra("intent.extra.protocol.type", 0));

        // Reporting type 1 accepted with code 0 is remembered, so the same 7009 answer afterwards
        // starts no screen.
        SystemManager.getSystemNotifier().notifyObservers(1, new Intent().putExtra("code", 0).putExtra("intent.extra.protocol.type", 1));
        HmsCore.answer("game.isShowBuoy", protocol);
        result(api.showFloatWindow(client, activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void certificationAnswersCarryTheirValuesOnlyForStatusZero() {
        GetPlayerCertificationInfoResp adult = new GetPlayerCertificationInfoResp();
        adult.adult = 1;
        HmsCore.answer("game.getCertificationInfo", adult);
        assertEquals(1, result(api.getPlayerCertificationInfo(client)).getIsAdault());
        GetPlayerCertificationInfoResp failed = new GetPlayerCertificationInfoResp();
        failed.statusCode = 7021;
        failed.adult = 1;
        HmsCore.answer("game.getCertificationInfo", failed);
        PlayerCertificationInfo info = result(api.getPlayerCertificationInfo(client));
        assertEquals(7021, info.getStatus().getStatusCode());
        // With status 7021 the adult flag of 1 is dropped and -1 is returned, so callers must
        // check the status before the value.
        assertEquals(-1, info.getIsAdault());

        GetPlayerCertificationIntentResp screen = new GetPlayerCertificationIntentResp();
        screen.certificateIntent = new Intent("certification");
        HmsCore.answer("game.getCertificationIntent", screen);
        assertEquals("certification", result(api.getPlayerCertificationIntent(client)).getCtfIntent().getAction());
        // The same response object is changed and registered again, so only the status differs
        // from the successful case.
        screen.statusCode = 7021;
        HmsCore.answer("game.getCertificationIntent", screen);
        assertNull(result(api.getPlayerCertificationIntent(client)).getCtfIntent());
    }
}
