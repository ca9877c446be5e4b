/*
 * Drives HuaweiGameApi.login through the answers registered for game.login. Each test queues
 * answers, starts a login, lets the main looper run through GameServiceTest's result and status
 * helpers, and checks the handler's calls, the screens opened and the stored player id. Answers
 * are read only when the looper runs, not when login is called.
 */
package com.huawei.hms.support.api.game;

import static com.huawei.hms.support.api.game.GameServiceTest.result;
import static com.huawei.hms.support.api.game.GameServiceTest.status;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.activity.BridgeActivity;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.core.HmsCore;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.entity.game.GameLoginResp;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.game.ui.GameLoginWizard;
import com.huawei.hms.support.api.game.ui.GameProtocolWizard;
import com.huawei.hms.support.api.game.ui.sysobs.SystemManager;
import com.huawei.hms.support.api.game.util.GameStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameLoginTest {
    /**
     * Every handler call appends one code and one player, so comparing the whole list catches both
     * a missing call and an extra one.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<GameUserData> players = new ArrayList<>();
    private final GameLoginHandler handler = (code, player) -> {
        codes.add(code);
        players.add(player);
    };
    private Activity activity;
    private HuaweiApiClient client;

    /**
     * Answers queue up under the request name, so a flow that asks twice, such as a protocol or
     * auth step, gets the second one it was given.
     */
    private static void answer(int statusCode, String playerId, Intent screen) {
        GameLoginResp response = new GameLoginResp();
        response.statusCode = statusCode;
        response.playerId = playerId;
        response.playerIntent = screen;
        HmsCore.answer("game.login", response);
    }

    private PendingResult<GameLoginResult> login() {
        return HuaweiGame.HuaweiGameApi.login(client, activity, 1, handler);
    }

    /**
     * Reads the activity the login started and checks that its delegate names the given wizard; if
     * nothing was started, bridge is null and the call throws NullPointerException.
     */
    private Intent screenOpened(Class<?> wizard) {
        Intent bridge = shadowOf(activity).getNextStartedActivity();
        assertEquals(wizard.getName(), bridge.getStringExtra(BridgeActivity.EXTRA_DELEGATE_CLASS_NAME));
        return bridge;
    }

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        client = new HuaweiApiClient(activity, "app1", "cp1");
    }

    @Test
    public void statusZeroGivesThePlayerAndStoresItsId() {
        answer(0, "p1", null);
        assertEquals(0, status(login()));
        assertEquals(Arrays.asList(0), codes);
        assertEquals("p1", players.get(0).getPlayerId());
        assertEquals(1, players.get(0).getIsAuth());
        assertEquals("p1", GameStorage.getInstance().getSecretString(activity, "hms.game.sp.playerId.app1"));
    }

    @Test
    public void loginAndProtocolScreensCompleteTheLogin() {
        answer(7000, null, new Intent("login"));
        result(login());
        assertEquals("login", screenOpened(GameLoginWizard.class).<Intent>getParcelableExtra("intent.extra.intent").getAction());
        // Type 0 with code 0 is how the login wizard's result reaches the notifier, and its
        // playerId becomes the handler's player.
        SystemManager.getSystemNotifier().notifyObservers(0, new Intent().putExtra("code", 0).putExtra("playerId", "p2"));
        assertEquals("p2", players.get(0).getPlayerId());

        answer(7009, null, new Intent("protocol"));
        answer(0, "p2", null);
        result(login());
        assertEquals(0, screenOpened(GameProtocolWizard.class).getIntExtra("intent.extra.protocol.type", -1));
        // 7009 opens the protocol screen with type 0 and keeps the handler waiting until the
        // notifier reports type 1 with code 0; idling then lets the queued status-0 answer finish
        // the login.
        assertEquals(1, codes.size());
        SystemManager.getSystemNotifier().notifyObservers(1, new Intent().putExtra("code", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(0, 0), codes);
    }

    @Test
    public void status7007GivesThePlayerIdFirstThenTheAuthResult() {
        // 7007 is expected to call the handler twice: first with the id and isAuth 0, then with
        // isAuth 1.
        answer(7007, "p3", null);
        answer(0, "p3", null);
        result(login());
        assertEquals(Arrays.asList(0, 0), codes);
        assertEquals(0, players.get(0).getIsAuth());
        assertEquals("p3", players.get(0).getPlayerId());
        assertEquals(1, players.get(1).getIsAuth());
    }

    @Test
    public void failedLoginsEndTheLoginAndOnlyOneRunsAtATime() {
        // A null activity fails with 7005 at once and never reaches the handler, as codes later
        // holds only 7002 and 0.
        assertEquals(7005, status(HuaweiGame.HuaweiGameApi.login(client, null, 1, handler)));
        answer(7002, null, null);
        result(login());
        assertEquals(Arrays.asList(7002), codes);
        assertEquals(HuaweiApiAvailability.SERVICE_MISSING, status(login()));

        // first is not resolved yet, so a second login returns 7012; the answer registered
        // afterwards still reaches first when status idles the looper.
        PendingResult<GameLoginResult> first = login();
        assertEquals(7012, status(login()));
        answer(0, "p4", null);
        assertEquals(0, status(first));
        assertEquals(Arrays.asList(7002, 0), codes);
    }
}
