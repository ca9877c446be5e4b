/*
 * Runs a staged game sign-in against the remote game service, plus calls for player certification,
 * saving player info and showing the floating buoy. login sends a first request, and
 * GameLoginPendingResultImpl routes its response to onResultLogin. That method may report success,
 * start a second request through loginAgain (answered in onResultAuth), or open a login or
 * protocol screen through BridgeActivity. Results from those screens come back through the shared
 * observer registered with SystemManager. The login ends in loginResultSuccess or loginResultFail,
 * which reset state via finishLogin and pass the code to the stored GameLoginHandler. All of these
 * callbacks share the instance's mutable login state: status, timestamps, player id, activity and
 * client.
 */
package com.huawei.hms.support.api.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.activity.BridgeActivity;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.support.api.ErrorResultImpl;
import com.huawei.hms.support.api.PendingResultImpl;
import com.huawei.hms.support.api.ResolveResult;
import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.core.ConnectService;
import com.huawei.hms.support.api.entity.core.JosGetNoticeResp;
import com.huawei.hms.support.api.entity.game.GameIsShowBuoyRequest;
import com.huawei.hms.support.api.entity.game.GameIsShowBuoyResp;
import com.huawei.hms.support.api.entity.game.GameLoginInfo;
import com.huawei.hms.support.api.entity.game.GameLoginRequest;
import com.huawei.hms.support.api.entity.game.GameLoginResp;
import com.huawei.hms.support.api.entity.game.GameNoticeRequest;
import com.huawei.hms.support.api.entity.game.GameNoticeResp;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.game.GetPlayerCertificationInfoRequest;
import com.huawei.hms.support.api.entity.game.GetPlayerCertificationInfoResp;
import com.huawei.hms.support.api.entity.game.GetPlayerCertificationIntentRequest;
import com.huawei.hms.support.api.entity.game.GetPlayerCertificationIntentResp;
import com.huawei.hms.support.api.entity.game.ProtocolIntentResult;
import com.huawei.hms.support.api.entity.game.internal.AddPlayerInfoReq;
import com.huawei.hms.support.api.entity.game.internal.AddPlayerInfoResp;
import com.huawei.hms.support.api.entity.game.internal.GameBaseRequest;
import com.huawei.hms.support.api.entity.game.internal.PlayerInfo;
import com.huawei.hms.support.api.game.buoy.BuoyCircleHelper;
import com.huawei.hms.support.api.game.ui.GameLoginWizard;
import com.huawei.hms.support.api.game.ui.GameNoticeWizard;
import com.huawei.hms.support.api.game.ui.GameProtocolWizard;
import com.huawei.hms.support.api.game.ui.sysobs.SystemManager;
import com.huawei.hms.support.api.game.ui.sysobs.SystemObserver;
import com.huawei.hms.support.api.game.ui.topnotice.TopNoticeService;
import com.huawei.hms.support.api.game.util.GameHianalyticUtil;
import com.huawei.hms.support.api.game.util.GameStorage;
import com.huawei.hms.support.api.game.util.Utils;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.Util;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicReference;

class HuaweiGameApiImpl implements HuaweiGameApi {
    private static final String TAG = "HuaweiGameApiImpl";

    /**
     * Set by login and read by notifyLoginResult; while it holds null, results are only logged and
     * dropped.
     */
    private AtomicReference<GameLoginHandler> mHandler = new AtomicReference<>();

    /**
     * Weak, so a closed game activity can be collected; readers check get() for null before
     * showing UI. Replaced by login and showFloatWindow.
     */
    private WeakReference<Activity> mActivity = null;

    /**
     * Application context taken from login's activity; used for player id storage and analytics.
     * gameLoginBiReport skips reporting while this is null.
     */
    private Context mContext = null;

    /**
     * Client for all follow-up requests (second stage, protocol relogin, notices); replaced by
     * login and getPlayerCertificationInfo.
     */
    private HuaweiApiClient mClient = null;

    /**
     * Loaded from GameStorage under "hms.game.sp.playerId." plus the app id in login. Replaced and
     * written back whenever a response carries a different non-empty id.
     */
    private String mPlayerId;

    /**
     * Force-login flag from the last login call, copied into every later login request.
     */
    private int mIsForceLogin;

    /**
     * Start of the current attempt in milliseconds; 0 means unknown, which suppresses the duration
     * reports that need it.
     */
    private long initTime = 0;

    /**
     * Set when the first-stage response returns 7007 or 7000, so later reports can split the time
     * into first-stage and second-stage parts.
     */
    private long loginTime = 0;

    private String cpId;

    /**
     * One of the LoginStatus values; login uses it to refuse overlapping attempts.
     */
    private int login_status = LoginStatus.LOGIN_STATUS_INIT;

    /**
     * Display name from the last successful login. savePlayerInfo refuses with 7013 while it is
     * empty, and the login notice shows it.
     */
    private String mUserName;

    /**
     * Time of the last accepted login call, used for the 10 second overlap window; finishLogin
     * sets it back to 0.
     */
    private long lastLoginTime = 0;

    /**
     * Set once a buoy-type protocol result arrives; afterwards IsShowBuoyPendingResultImpl no
     * longer opens the protocol screen. Nothing in this class sets it back to false.
     */
    private boolean showFloatwindowProtocol = false;

    /**
     * Shared receiver for results of the bridge screens. which 0 carries a login screen result and
     * which 1 a protocol screen result; other values are ignored. It is registered by
     * loginResultResolution, both startGameProtocolIntent overloads and showFloatWindow.
     */
    private SystemObserver observer = new SystemObserver() {
        @Override
        public void onSystemStatusChanged(int which, Intent intent) {
            // A missing intent counts as a failed login with code -1.
            if (which == 0) {
                if (intent == null) {
                    String msg = System.currentTimeMillis() + "|" + (-1) + "|" + Utils.getDeviceModel() + "|"
                        + Utils.getBuildVersion();
                    gameLoginBiReport(mContext, "15100506", msg);
                    loginResultFail(-1);
                    return;
                }

                try {
                    // reading an extra fails if the returned intent cannot be unparceled
                    intent.getIntExtra("testString", -1);
                } catch (Exception e) {
                    // An intent that cannot be read is reported and failed exactly like a missing
                    // one.
                    HMSLog.e(TAG, "intent has some error" + e.getMessage());
                    String msg = System.currentTimeMillis() + "|" + (-1) + "|" + Utils.getDeviceModel() + "|"
                        + Utils.getBuildVersion();
                    gameLoginBiReport(mContext, "15100506", msg);
                    loginResultFail(-1);
                    return;
                }

                // parse the return intent
                GameLoginInfo loginInfo = GameLoginInfo.build(intent);
                // Code 0 from the login screen means the player signed in there.
                int code = loginInfo.getCode();
                if (0 == code) {
                    // Reports only when both timestamps are known. For example, initTime 1000,
                    // loginTime 4000 and now 6500 give duration 3000 and duration2 2500.
                    if (0 != initTime && 0 != loginTime) {
                        long duration = loginTime - initTime;
                        long duration2 = System.currentTimeMillis() - loginTime;
                        String msg = System.currentTimeMillis() + "|" + duration + "|" + duration2;
                        gameLoginBiReport(mContext, "15100306", msg);
                    }
                    GameUserData userData = parseUserLoginInfo(loginInfo);
                    // parseUserLoginInfo leaves the auth flag unset, so it is marked authenticated
                    // here before the handler sees it.
                    userData.setIsAuth(1);
                    loginResultSuccess(userData);
                } else {
                    String msg = System.currentTimeMillis() + "|" + code + "|" + Utils.getDeviceModel() + "|"
                        + Utils.getBuildVersion();
                    gameLoginBiReport(mContext, "15100506", msg);
                    loginResultFail(code);
                }

            } else if (which == 1) {
                // Used when no intent came back; with this code loginResultFail skips fetching a
                // notice.
                int returnCode = 7014;
                if (intent != null) {
                    ProtocolIntentResult protocolResult = ProtocolIntentResult.build(intent);
                    returnCode = protocolResult.getCode();
                    // 悬浮框协议，需在悬浮框的方法中接受，此处仅记录接受或者未接受状态
                    if (protocolResult.getProtocolType() == 1) {
                        // Only records acceptance and returns, so a buoy protocol result never
                        // finishes or fails a pending login.
                        showFloatwindowProtocol = true;
                        return;
                    }
                    if (0 == returnCode) {
                        // 协议成功后有后台调登录接口
                        loginAfterProtocol();
                        // Restarts timing so the first-stage reports in onResultLogin measure from
                        // the protocol acceptance.
                        initTime = System.currentTimeMillis();
                        PendingResult<GameLoginResult> gameLoginResultPendingResult = loginAfterProtocol();
                        // The response is handled in GameLoginPendingResultImpl.onComplete, which
                        // drives the rest of the login; this callback does nothing.
                        gameLoginResultPendingResult.setResultCallback(new ResultCallback<GameLoginResult>() {
                            @Override
                            public void onResult(GameLoginResult gameLoginResult) {
                            }
                        });
                        return;
                    }
                }
                // Any non-zero protocol code, or a missing intent, fails the login with that code.
                loginResultFail(returnCode);
            }
        }
    };

    /**
     * Second-stage request with flag 1. It always carries mPlayerId, even when that is empty. It
     * is answered through GameAuthPendingResultImpl, so the response goes to onResultAuth, not
     * onResultLogin.
     */
    private PendingResult<GameLoginResult> loginAgain() {
        GameLoginRequest loginRequest = new GameLoginRequest();
        loginRequest.setFlag(1);
        loginRequest.setCpID(cpId);
        loginRequest.setHmsSdkVersionName("5.0.3.300");
        loginRequest.setPlayerId(mPlayerId);
        loginRequest.setIsForceLogin(mIsForceLogin);
        return new GameAuthPendingResultImpl(mClient, "game.login", loginRequest);
    }

    /**
     * Builds the same first-stage request as login but skips validation and throttling, reusing
     * client, cpId, player id and force flag stored by the last login call. Its response also goes
     * to onResultLogin.
     */
    private PendingResult<GameLoginResult> loginAfterProtocol() {
        GameLoginRequest loginRequest = new GameLoginRequest();
        loginRequest.setFlag(0);
        loginRequest.setCpID(cpId);
        loginRequest.setHmsSdkVersionName("5.0.3.300");
        loginRequest.setIsForceLogin(mIsForceLogin);
        if (!TextUtils.isEmpty(mPlayerId)) {
            loginRequest.setPlayerId(mPlayerId);
        }
        this.login_status = LoginStatus.LOGIN_STATUS_LOGIN;

        return new GameLoginPendingResultImpl(mClient, "game.login", loginRequest);

    }

    /**
     * The notice lookup runs 2000 ms later on a Timer thread, not on the caller's thread. The
     * thread ends after it.
     */
    private void showNotice() {
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                getNotice();
                timer.cancel();
            }
        };

        timer.schedule(timerTask, 2000);
    }

    /**
     * Picks one of two notice paths. When the availability check returns 0,
     * ConnectService.getNotice is used and GetNoticeResultCallback starts the returned intent
     * directly. Otherwise a "game.getnotice" request is sent, and GameNoticePendingResultImpl
     * shows the notice through GameNoticeWizard. It runs on the Timer thread after success, and
     * immediately after failure.
     */
    private void getNotice() {
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileNoticeAvailable(mClient.getContext()) == 0) {
            PendingResult<ResolveResult<JosGetNoticeResp>> noticeResonseResult = ConnectService.getNotice(mClient,
                1, "5.0.3.300");
            noticeResonseResult.setResultCallback(new GetNoticeResultCallback());
        } else {
            GameBaseRequest getNoticeRequest = new GameNoticeRequest();
            getNoticeRequest.setHmsSdkVersionName("5.0.3.300");
            getNoticeRequest.setCpID(cpId);
            new GameNoticePendingResultImpl(mClient, "game.getnotice", getNoticeRequest).setResultCallback(new GameNoticeResultCallback());
        }
    }

    private void loginResultResolution(GameLoginResp resp) {
        // Registered before the screen starts so that its result reaches the observer as which 0.
        SystemManager.getSystemNotifier().registerObserver(observer);
        Intent intent = resp.getPlayerIntent();
        // If the activity has been collected no screen opens, and nothing here calls the handler;
        // the status stays as the caller left it.
        Activity activity = mActivity.get();
        if (activity != null) {
            startBridgeActivityLogin(activity, intent);
        }
    }

    /**
     * Success passes 0 with user data and failure passes the error code with null. A player can
     * see 0 twice: once from loginResultContinue with isAuth 0, then again with the final result.
     */
    private void notifyLoginResult(int reason, GameUserData userco) {
        GameLoginHandler handler = mHandler.get();
        if (null == handler) {
            HMSLog.e(TAG, "notifyLoginResult:" + reason);
            return;
        }

        HMSLog.i(TAG, "notifyLoginResult:" + reason);
        handler.onResult(reason, userco);
    }

    private void loginResultSuccess(GameUserData userco) {
        // Resets state first, so a login call made from inside the handler is not refused with
        // 7012.
        finishLogin();
        notifyLoginResult(0, userco);
        // Posting to the main looper puts the top notice UI on the main thread, whatever thread
        // delivered the response.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showLoginNotice(mUserName);
            }
        });
        // The notice fetch is delayed 2000 ms on success, while loginResultFail fetches at once.
        showNotice();
    }

    private void showLoginNotice(final String userName) {
        final Activity activity = mActivity.get();
        if (null != activity) {
            TopNoticeService.getInstance().showLoginNotice(activity, userName);
        }
    }

    private void loginResultFail(int errorCode) {
        finishLogin();
        notifyLoginResult(errorCode, null);
        // 7014 is the code used when the protocol screen returns no intent; only for that code is
        // the notice fetch skipped.
        if (errorCode != 7014) {
            getNotice();
        }
    }

    /**
     * Returns silently for a missing or finishing activity. The target intent is nested under
     * "intent.extra.intent" so BridgeActivity can hand it to GameLoginWizard.
     */
    private static void startBridgeActivityLogin(Activity activity, Intent intent) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent bridgeIntent = BridgeActivity.getIntentStartBridgeActivity(activity,
            GameLoginWizard.class.getName());
        bridgeIntent.putExtra("intent.extra.intent", intent);
        activity.startActivity(bridgeIntent);
    }

    /**
     * Unlike the login variant, this one does no finishing check; callers pass an activity already
     * chosen by Util.getValidActivity.
     */
    private static void startBridgeActivityNotice(Activity activity, Intent intent) {
        Intent bridgeIntent = BridgeActivity.getIntentStartBridgeActivity(activity,
            GameNoticeWizard.class.getName());
        bridgeIntent.putExtra("intent.extra.intent", intent);
        activity.startActivity(bridgeIntent);
    }

    /**
     * Returns null in every branch. Its only effect is opening the notice screen, on the stored
     * game activity or the client's top activity as chosen by Util.getValidActivity.
     */
    private class GameNoticePendingResultImpl extends PendingResultImpl<GameNoticeResult, GameNoticeResp> {

        private GameNoticePendingResultImpl(ApiClient apiClient, String apiName, IMessageEntity request) {
            super(apiClient, apiName, request);
        }

        @Override
        public GameNoticeResult onComplete(GameNoticeResp resp) {
            if (null == resp) {
                HMSLog.e(TAG, "gameNoticeResp is null");
                return null;
            }
            HMSLog.i(TAG, "gameNoticeResp resp :" + resp.retCode);

            Intent intent = resp.getNoticeIntent();
            // A response without an intent means there is no notice to show.
            if (intent == null) {
                HMSLog.d(TAG, "gameNotice no noticeIntent.");
                return null;
            }
            Activity prompActivity = Util.getValidActivity(HuaweiGameApiImpl.this.mActivity.get(),
                HuaweiGameApiImpl.this.mClient.getTopActivity());
            if (prompActivity == null) {
                HMSLog.e(TAG, "gameNotice no valid activity!");
                return null;
            }

            startBridgeActivityNotice(prompActivity, intent);
            return null;
        }
    }

    /**
     * The notice is shown inside onComplete, so this callback has nothing to do.
     */
    private static class GameNoticeResultCallback implements ResultCallback<GameNoticeResult> {
        @Override
        public void onResult(GameNoticeResult result) {
        }
    }

    /**
     * Starts the notice intent directly, without the bridge. It does so only when the status is
     * successful and the response status code is 0.
     */
    private class GetNoticeResultCallback implements ResultCallback<ResolveResult<JosGetNoticeResp>> {
        @Override
        public void onResult(ResolveResult<JosGetNoticeResp> result) {
            if (result == null) {
                return;
            }
            Status status = result.getStatus();
            if (status.isSuccess()) {
                JosGetNoticeResp value = result.getValue();
                Intent intent = value.getNoticeIntent();
                if (intent != null && value.getStatusCode() == 0) {
                    HMSLog.d(TAG, "get notice has intent.");
                    Activity prompActivity = Util.getValidActivity(HuaweiGameApiImpl.this.mActivity.get(),
                        HuaweiGameApiImpl.this.mClient.getTopActivity());
                    if (null == prompActivity) {
                        HMSLog.e(TAG, "showNotice no valid activity!");
                        return;
                    }

                    prompActivity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Rejects null arguments with 7005. It refuses with 7012 when a previous attempt is still in
     * LOGIN or AUTH and less than 10 seconds have passed since lastLoginTime. For example, a call
     * at t=0 is accepted, a second call at t=4 s while pending gets 7012, and one at t=12 s is
     * accepted and replaces all stored state.
     */
    @Override
    public PendingResult<GameLoginResult> login(HuaweiApiClient client, Activity activity, int forceLogin,
        GameLoginHandler handler) {
        HMSLog.i(TAG, "Enter login, forcelogin:" + forceLogin);
        if (client == null || activity == null || handler == null) {
            HMSLog.e(TAG, "any param is null");
            return new LoginErrorResult(7005);
        }

        long timeDift = 0;
        // The first call since finishLogin only stamps the time, so timeDift stays 0.
        if (lastLoginTime == 0) {
            lastLoginTime = System.currentTimeMillis();
        } else {
            timeDift = System.currentTimeMillis() - lastLoginTime;
        }

        if (!((this.login_status == LoginStatus.LOGIN_STATUS_INIT) || (this.login_status == LoginStatus.LOGIN_STATUS_END))) {
            if (timeDift < 10 * 1000) {
                return new LoginErrorResult(7012);
            }
            // After the 10 second window the stale attempt is abandoned and the window restarts
            // from now.
            lastLoginTime = System.currentTimeMillis();
        }

        this.login_status = LoginStatus.LOGIN_STATUS_LOGIN;

        // A fresh random value per attempt; gameLoginBiReport prefixes it to every event so the
        // events of one attempt can be grouped.
        GameHianalyticUtil.getInstance().initRandomValue();
        initTime = System.currentTimeMillis();
        mHandler.set(handler);
        mClient = client;
        mActivity = new WeakReference<>(activity);
        mContext = activity.getApplicationContext();
        mIsForceLogin = forceLogin;
        // Restores the player id cached for this app id; when it is empty, the request is sent
        // without one.
        mPlayerId = GameStorage.getInstance().getSecretString(activity,
            "hms.game.sp.playerId." + mClient.getAppID());
        cpId = client.getCpID();
        GameHianalyticUtil.getInstance().setAppId(mClient.getAppID());
        GameLoginRequest loginRequest = new GameLoginRequest();
        loginRequest.setFlag(0);
        loginRequest.setCpID(cpId);
        loginRequest.setHmsSdkVersionName("5.0.3.300");
        loginRequest.setIsForceLogin(forceLogin);
        if (!TextUtils.isEmpty(mPlayerId)) {
            loginRequest.setPlayerId(mPlayerId);
        }
        // The response is delivered to GameLoginPendingResultImpl.onComplete, which continues in
        // onResultLogin.
        return new GameLoginPendingResultImpl(mClient, "game.login", loginRequest);
    }

    /**
     * Builds the final user data for a server-side success and marks it authenticated. It persists
     * a changed player id and stores the display name used by savePlayerInfo and the login notice.
     */
    private GameUserData createGameUserData(GameLoginResp loginResp) {
        GameUserData tmpGameUserData = new GameUserData();
        tmpGameUserData.setIsAuth(1);
        // persist the player id when the server returns a new one
        String plid = loginResp.getPlayerId();
        if (!TextUtils.isEmpty(plid) && !plid.equals(mPlayerId)) {
            mPlayerId = plid;
            GameStorage.getInstance().putSecretString(mContext,
                "hms.game.sp.playerId." + mClient.getAppID(), mPlayerId);
        }
        tmpGameUserData.setPlayerId(mPlayerId);

        mUserName = loginResp.getDisplayName();
        tmpGameUserData.setDisplayName(mUserName);
        tmpGameUserData.setGameAuthSign(loginResp.getPlayerSSign());
        tmpGameUserData.setPlayerLevel(loginResp.getPlayerLevel());
        tmpGameUserData.setTs(loginResp.getTs());
        return tmpGameUserData;
    }

    /**
     * First-stage response handler. A null response reports event 15100406 and fails with -1.
     * Status 0 here only means the response was handled; the real outcome goes to the handler.
     */
    private class GameLoginPendingResultImpl extends PendingResultImpl<GameLoginResult, GameLoginResp> {

        private GameLoginPendingResultImpl(ApiClient apiClient, String apiName, IMessageEntity request) {
            super(apiClient, apiName, request);
        }

        @Override
        public GameLoginResult onComplete(GameLoginResp resp) {
            GameLoginResult result = new GameLoginResult();
            HMSLog.i(TAG, "gameLogin onComplete");
            Status status;
            if (null == resp) {
                HMSLog.e(TAG, "gameLoginResp is null");
                status = new Status(-1);
                String msg = System.currentTimeMillis() + "|" + (-1) + "|" + Utils.getDeviceModel() + "|"
                    + Utils.getBuildVersion();
                gameLoginBiReport(mContext, "15100406", msg);
                loginResultFail(-1);
            } else {
                onResultLogin(resp);
                status = new Status(0);
            }
            result.setStatus(status);
            return result;
        }

        @Override
        protected GameLoginResult onError(int errorCode) {
            // Resets login state so a later login call is not refused with 7012.
            finishLogin();
            return super.onError(errorCode);
        }
    }

    /**
     * Second-stage response handler, fed by loginAgain. It mirrors the first stage but reports
     * 15100506 on a null response and continues in onResultAuth.
     */
    private class GameAuthPendingResultImpl extends PendingResultImpl<GameLoginResult, GameLoginResp> {

        private GameAuthPendingResultImpl(ApiClient apiClient, String apiName, IMessageEntity request) {
            super(apiClient, apiName, request);
        }

        @Override
        public GameLoginResult onComplete(GameLoginResp resp) {
            GameLoginResult result = new GameLoginResult();
            HMSLog.d(TAG, "gameLogin2 onComplete");
            Status status;
            if (null == resp) {
                HMSLog.e(TAG, "gameLoginResp is null");
                status = new Status(-1);
                String msg = System.currentTimeMillis() + "|" + (-1) + "|" + Utils.getDeviceModel() + "|"
                    + Utils.getBuildVersion();
                gameLoginBiReport(mContext, "15100506", msg);
                loginResultFail(-1);
            } else {
                onResultAuth(resp);
                status = new Status(0);
            }
            result.setStatus(status);
            return result;
        }

        @Override
        protected GameLoginResult onError(int errorCode) {
            finishLogin();
            return super.onError(errorCode);
        }
    }

    /**
     * Zeroing the timestamps disables all duration reports until the next login sets initTime.
     * lastLoginTime 0 lets the next login call start fresh.
     */
    private void finishLogin() {
        this.login_status = LoginStatus.LOGIN_STATUS_END;
        initTime = 0;
        loginTime = 0;
        lastLoginTime = 0;
    }

    /**
     * Dispatches on the first-stage status code. 7009 opens the protocol screen, whose result
     * arrives at the observer as which 1. 7007 gives a partial success followed by the second
     * stage. 7000 opens the login screen. 0 is success, and any other code fails.
     */
    private void onResultLogin(GameLoginResp gameLoginResp) {
        int statusCode = gameLoginResp.getStatusCode();

        HMSLog.i(TAG, "gameLoginResp resp :" + statusCode);

        if (statusCode == 7009) {
            // Cleared so the 15100106 start report is skipped; the observer sets a new start time
            // once the protocol is accepted.
            initTime = 0;
            // 弹协议
            startGameProtocolIntent(gameLoginResp);
        } else if (0 != initTime) {
            gameLoginBiReport(mContext, "15100106", String.valueOf(initTime));
        }
        if (statusCode == 7007) {
            loginTime = System.currentTimeMillis();
            if (0 != initTime) {
                long initGametime = loginTime - initTime;
                // For example, initTime 1000 and loginTime 2500 give "now|1500|0|0"; the 7000
                // branch ends in 1 instead.
                String msg = System.currentTimeMillis() + "|" + initGametime + "|0|0";
                gameLoginBiReport(mContext, "15100206", msg);
            }
            loginResultContinue(gameLoginResp);
        } else if (statusCode == 7000) {
            loginTime = System.currentTimeMillis();
            if (0 != initTime) {
                long initGametime = loginTime - initTime;
                String msg = System.currentTimeMillis() + "|" + initGametime + "|0|1";
                gameLoginBiReport(mContext, "15100206", msg);
            }
            // AUTH keeps overlapping login calls throttled while the login screen is open.
            this.login_status = LoginStatus.LOGIN_STATUS_AUTH;
            loginResultResolution(gameLoginResp);
        } else if (statusCode == 0) {
            if (0 != initTime) {
                long duration = System.currentTimeMillis() - initTime;
                String msg = System.currentTimeMillis() + "|" + duration + "|0|0";
                gameLoginBiReport(mContext, "15100206", msg);
                String msg2 = System.currentTimeMillis() + "|" + duration + "|0";
                gameLoginBiReport(mContext, "15100306", msg2);
            }
            GameUserData userData = createGameUserData(gameLoginResp);

            loginResultSuccess(userData);
        } else if (7009 != statusCode) {
            String msg = System.currentTimeMillis() + "|" + statusCode + "|" + Utils.getDeviceModel() + "|" + Utils.getBuildVersion();
            gameLoginBiReport(mContext, "15100406", msg);
            loginResultFail(gameLoginResp.getStatusCode());
        }
    }

    /**
     * Handles the second-stage response. 7000 opens the login screen and leaves the status at AUTH
     * as set by loginResultContinue. 0 completes the login, and other codes fail it with event
     * 15100506.
     */
    private void onResultAuth(GameLoginResp gameLoginResp) {
        int statusCode = gameLoginResp.getStatusCode();
        HMSLog.i(TAG, "gameLoginResp resp :" + statusCode);
        if (statusCode == 7000) {
            loginResultResolution(gameLoginResp);

        } else if (statusCode == 0) {

            // loginTime was stamped by the 7007 branch, so duration is the first-stage time and
            // duration2 the second-stage time.
            if (0 != initTime && 0 != loginTime) {
                long duration = loginTime - initTime;
                long duration2 = System.currentTimeMillis() - loginTime;
                String msg = System.currentTimeMillis() + "|" + duration + "|" + duration2;
                gameLoginBiReport(mContext, "15100306", msg);
            }
            GameUserData userData = createGameUserData(gameLoginResp);
            loginResultSuccess(userData);
        } else {
            String msg = System.currentTimeMillis() + "|" + statusCode + "|" + Utils.getDeviceModel() + "|"
                + Utils.getBuildVersion();
            gameLoginBiReport(mContext, "15100506", msg);
            loginResultFail(gameLoginResp.getStatusCode());
        }
    }

    /**
     * Does nothing before login or showFloatWindow has set a context; the event value is the
     * attempt's random value, a "|" separator, then the given text.
     */
    private void gameLoginBiReport(Context context, String eventId, String value) {
        if (context == null) {
            HMSLog.e(TAG, "gameLoginBiReport, context is null");
            return;
        }

        GameHianalyticUtil.getInstance().onEvent(context, eventId, GameHianalyticUtil.getInstance().getRandomValue(false) + "|" + value);
    }

    /**
     * Persists a changed player id, then tells the handler 0 with isAuth 0 so the game can start
     * with the player id. It then runs the second stage, whose outcome reaches the handler later.
     * Without any player id it fails with 7001 instead.
     */
    private void loginResultContinue(GameLoginResp loginResp) {
        String plid = loginResp.getPlayerId();
        if (!TextUtils.isEmpty(plid) && !plid.equals(mPlayerId)) {
            mPlayerId = plid;
            GameStorage.getInstance().putSecretString(mContext,
                "hms.game.sp.playerId." + mClient.getAppID(), mPlayerId);
        }
        GameUserData userData = new GameUserData();
        if (!TextUtils.isEmpty(mPlayerId)) {
            userData.setPlayerId(mPlayerId);
            userData.setIsAuth(0);
            notifyLoginResult(0, userData);

            this.login_status = LoginStatus.LOGIN_STATUS_AUTH;
            PendingResult<GameLoginResult> gameAuthResultPendingResult = loginAgain();
            gameAuthResultPendingResult.setResultCallback(new GameAuthResult());
        } else {

            loginResultFail(7001);
        }
    }

    /**
     * The second-stage response is handled in GameAuthPendingResultImpl.onComplete, so this
     * callback does nothing.
     */
    private static class GameAuthResult implements ResultCallback<GameLoginResult> {
        @Override
        public void onResult(GameLoginResult result) {
        }
    }

    /**
     * Builds user data from the login screen's result intent, persisting a changed player id and
     * storing the display name. Unlike createGameUserData it leaves the auth flag to the caller.
     */
    private GameUserData parseUserLoginInfo(GameLoginInfo loginInfo) {
        GameUserData userData = new GameUserData();
        userData.setTs(loginInfo.getTs());
        String plid = loginInfo.getPlayerId();
        if (!TextUtils.isEmpty(plid) && !plid.equals(mPlayerId)) {
            mPlayerId = plid;
            GameStorage.getInstance().putSecretString(mContext,
                "hms.game.sp.playerId." + mClient.getAppID(), mPlayerId);
        }
        userData.setPlayerId(mPlayerId);

        mUserName = loginInfo.getDisplayName();
        userData.setDisplayName(mUserName);
        userData.setPlayerLevel(loginInfo.getPlayerLevel());
        userData.setGameAuthSign(loginInfo.getPlayerSign());
        return userData;
    }

    private static class LoginErrorResult extends ErrorResultImpl<GameLoginResult> {
        public LoginErrorResult(int statusCode) {
            super(statusCode);
        }
    }

    /**
     * Sends a certification query with the client's cpId. It also replaces mClient, which later
     * login-flow requests and notice lookups use.
     */
    @Override
    public PendingResult<PlayerCertificationInfo> getPlayerCertificationInfo(HuaweiApiClient client) {
        HMSLog.i(TAG, "Enter getPlayerCertificationInfo");

        GetPlayerCertificationInfoRequest request = new GetPlayerCertificationInfoRequest();
        request.setCpID(client.getCpID());
        request.setHmsSdkVersionName("5.0.3.300");
        mClient = client;
        return new GetPlayerCertificationInfoImpl(client, "game.getCertificationInfo", request);
    }

    /**
     * The result status mirrors the response code, or -1 for a null response; the adult flag is
     * filled in only when the code is 0.
     */
    private static class GetPlayerCertificationInfoImpl extends PendingResultImpl<PlayerCertificationInfo, GetPlayerCertificationInfoResp> {

        private GetPlayerCertificationInfoImpl(ApiClient apiClient, String apiName, IMessageEntity request) {
            super(apiClient, apiName, request);
        }

        @Override
        public PlayerCertificationInfo onComplete(GetPlayerCertificationInfoResp resp) {
            PlayerCertificationInfo info = new PlayerCertificationInfo();
            if (null == resp) {
                HMSLog.e(TAG, "gameLoginResp is null");
                info.setStatus(new Status(-1));
            } else {
                info.setStatus(new Status(resp.getStatusCode()));

                if (0 == resp.getStatusCode()) {
                    info.setIsAdault(resp.hasAdult());
                }
            }

            return info;
        }
    }

    /**
     * Needs a display name from an earlier successful login on this instance, or returns 7013. The
     * saved player id is the stored mPlayerId, not anything taken from playerInfo.
     */
    @Override
    public PendingResult<SavePlayerInfoResult> savePlayerInfo(HuaweiApiClient client, GamePlayerInfo playerInfo) {
        HMSLog.i(TAG, "Enter savePlayerInfo");

        if (client == null || playerInfo == null || TextUtils.isEmpty(client.getCpID())) {
            HMSLog.e(TAG, "any param is null");
            return new SavePlayerInfoErrorResult(7005);
        }
        if (TextUtils.isEmpty(mUserName)) {
            HMSLog.e(TAG, "mUserName is empty");
            return new SavePlayerInfoErrorResult(7013);
        }

        AddPlayerInfoReq request = new AddPlayerInfoReq();
        request.setCpID(client.getCpID());
        request.setHmsSdkVersionName("5.0.3.300");
        PlayerInfo player = new PlayerInfo();
        player.setPlayerId(mPlayerId);
        player.setRoleLevel(playerInfo.getRank());
        player.setRoleName(playerInfo.getRole());
        player.setSocietyName(playerInfo.getSociaty());
        player.setZone(playerInfo.getArea());
        request.setPlayerInfo(player);
        return new SavePlayerInfoPendingResultImpl(client, "game.addplayerinfo", request);
    }

    private static class SavePlayerInfoErrorResult extends ErrorResultImpl<SavePlayerInfoResult> {

        public SavePlayerInfoErrorResult(int statusCode) {
            super(statusCode);
        }
    }

    private static class SavePlayerInfoPendingResultImpl extends PendingResultImpl<SavePlayerInfoResult, AddPlayerInfoResp> {

        private SavePlayerInfoPendingResultImpl(ApiClient apiClient, String apiName, IMessageEntity request) {
            super(apiClient, apiName, request);
        }

        /**
         * Returns null for a null response. A rtnCode that does not parse as an integer leaves
         * code at 0, so the status reads 0.
         */
        @Override
        public SavePlayerInfoResult onComplete(AddPlayerInfoResp resp) {
            if (resp == null) {
                HMSLog.e(TAG, "addPlayerInfoResp resp is null");
                return null;
            }

            HMSLog.i(TAG, "addPlayerInfoResp :" + resp.getRtnCode());
            SavePlayerInfoResult result = new SavePlayerInfoResult();
            int code = 0;
            try {
                code = Integer.parseInt(resp.getRtnCode());
            } catch (NumberFormatException e) {
                HMSLog.i(TAG, "parseInt rtnCode meet exception");
            }
            result.setStatus(new Status(code));
            return result;

        }
    }

    /**
     * Rejects null arguments with 7005. It registers the observer so a buoy protocol result is
     * recorded, and creates the buoy at once if the helper already wants it shown, otherwise only
     * passes it the parameters. It then asks the service whether the buoy should show.
     */
    @Override
    public PendingResult<ShowFloatWindowResult> showFloatWindow(HuaweiApiClient client, Activity activity) {
        HMSLog.i(TAG, "Enter showFloatWindow");
        if (client == null || activity == null) {
            HMSLog.e(TAG, "any param is null");
            return new ShowFloatWindowErrorResult(7005);
        }
        GameHianalyticUtil.getInstance().setAppId(client.getAppID());

        mActivity = new WeakReference<>(activity);

        // 获取协议完成或者弹出登录界面信息
        SystemManager.getSystemNotifier().registerObserver(observer);

        if (BuoyCircleHelper.getInstance().isBuoyNeedShow()) {
            BuoyCircleHelper.getInstance().createBuoyCircle(activity, client.getAppID(), client.getCpID(),
                client.getPackageName());
        } else {
            BuoyCircleHelper.getInstance().initParam(activity, client.getAppID(), client.getCpID(),
                client.getPackageName());
        }

        GameBaseRequest isBuoying = new GameIsShowBuoyRequest();
        isBuoying.setCpID(client.getCpID());
        isBuoying.setHmsSdkVersionName("5.0.3.300");
        return new IsShowBuoyPendingResultImpl(client, "game.isShowBuoy",
            isBuoying);
    }

    @Override
    public void hideFloatWindow(HuaweiApiClient client, Activity activity) {
        HMSLog.i(TAG, "Enter hideFloatWindow");
        // Only removes the buoy through the shared helper; the arguments are not read.
        BuoyCircleHelper.getInstance().removeBuoyCircle();
    }

    private static class ShowFloatWindowErrorResult extends ErrorResultImpl<ShowFloatWindowResult> {

        public ShowFloatWindowErrorResult(int statusCode) {
            super(statusCode);
        }
    }

    /**
     * Decides the buoy state from the response. 7009 with an intent opens the protocol screen
     * unless already recorded. isShow with a positive client version code creates the buoy if not
     * already wanted. Anything else hides it. It returns null for a null response and SUCCESS
     * otherwise.
     */
    private class IsShowBuoyPendingResultImpl extends PendingResultImpl<ShowFloatWindowResult, GameIsShowBuoyResp> {
        private IsShowBuoyPendingResultImpl(ApiClient apiClient, String apiName, IMessageEntity request) {
            super(apiClient, apiName, request);
        }

        @Override
        public ShowFloatWindowResult onComplete(GameIsShowBuoyResp resp) {
            if (null == resp) {
                HMSLog.e(TAG, "gameIsShowBuoyResp resp is null");
                return null;
            }

            HMSLog.i(TAG, "showFloatWindow onComplete:" + resp.getStatusCode() + ", intent is null:"
                + (resp.getIntent() == null) + ",is show :" + resp.getIsShowBuoy() + ", clientVersionCode:"
                + resp.getClientVersionCode());
            if ((resp.getStatusCode() == 7009) && (resp.getIntent() != null)) {
                if (!showFloatwindowProtocol) {
                    startGameProtocolIntent(resp);
                }

            } else if ((resp.isShow()) && (resp.getClientVersionCode() > 0)) {
                //同步浮标状态，且需要显示，则如果未显示，就创建浮标
                if (!BuoyCircleHelper.getInstance().isBuoyNeedShow()) {
                    BuoyCircleHelper.getInstance().setBuoyNeedShow(true);
                    BuoyCircleHelper.getInstance().createBuoyCircle();
                }

            } else {
                // 不需显示，或者ClientVersionCode返回值<=0时，都隐藏浮标和悬浮窗
                BuoyCircleHelper.getInstance().setBuoyNeedShow(false);
                BuoyCircleHelper.getInstance().removeBuoyCircle();
            }
            ShowFloatWindowResult result = new ShowFloatWindowResult();
            result.setStatus(Status.SUCCESS);
            return result;
        }
    }

    /**
     * loginOrWind goes under "intent.extra.protocol.type": 0 from the login path, 1 from the buoy
     * path. The observer treats a protocol result of type 1 as the buoy protocol and leaves login
     * untouched.
     */
    private static void startBridgeActivityProtocol(Activity activity, Intent intent, int loginOrWind) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent bridgeIntent = BridgeActivity.getIntentStartBridgeActivity(activity,
            GameProtocolWizard.class.getName());
        bridgeIntent.putExtra("intent.extra.intent", intent);
        bridgeIntent.putExtra("intent.extra.protocol.type", loginOrWind);
        activity.startActivity(bridgeIntent);

    }

    /**
     * Protocol screen for a 7009 login response; the observer is registered first so the result
     * reaches it as which 1.
     */
    private void startGameProtocolIntent(GameLoginResp loginResp) {
        SystemManager.getSystemNotifier().registerObserver(observer);
        Intent intent = loginResp.getPlayerIntent();
        Activity activity = mActivity.get();
        if ((intent != null) && (activity != null)) {
            startBridgeActivityProtocol(activity, intent, 0);
        }
    }

    /**
     * Protocol screen for a 7009 buoy response, opened with type 1.
     */
    private void startGameProtocolIntent(GameIsShowBuoyResp isBuoyingResp) {
        SystemManager.getSystemNotifier().registerObserver(observer);

        Intent intent = isBuoyingResp.getIntent();
        Activity activity = mActivity.get();

        if ((intent != null) && (activity != null)) {
            startBridgeActivityProtocol(activity, intent, 1);
        }
    }

    private static class GetPlayerCertificationIntentImpl extends PendingResultImpl<CertificateIntentResult, GetPlayerCertificationIntentResp>  {

        private GetPlayerCertificationIntentImpl(ApiClient apiClient, String apiName, IMessageEntity request) {
            super(apiClient, apiName, request);
        }

        /**
         * The status mirrors the response code, or -1 for a null response; the certification
         * intent is attached only when the code is 0.
         */
        @Override
        public CertificateIntentResult onComplete(GetPlayerCertificationIntentResp resp) {
            CertificateIntentResult result = new CertificateIntentResult();
            if (null == resp) {
                HMSLog.e(TAG, "gameLoginResp is null");
                result.setStatus(new Status(-1));

            } else {
                result.setStatus(new Status(resp.getStatusCode()));
                if (resp.getStatusCode() == 0) {
                    result.setCtfIntent(resp.getCertificateIntent());
                }
            }
            return result;
        }
    }

    /**
     * Sends the certification intent query with the client's cpId; unlike
     * getPlayerCertificationInfo, it leaves all stored state unchanged.
     */
    @Override
    public PendingResult<CertificateIntentResult> getPlayerCertificationIntent(HuaweiApiClient client) {
        HMSLog.i(TAG, "Enter getPlayerCertificationInfo");
        GetPlayerCertificationIntentRequest request = new GetPlayerCertificationIntentRequest();

        request.setCpID(client.getCpID());
        request.setHmsSdkVersionName("5.0.3.300");
        return new GetPlayerCertificationIntentImpl(client, "game.getCertificationIntent",
            request);

    }

    /**
     * INIT before any login, LOGIN once a first-stage request is sent, AUTH during the second
     * stage or login screen, and END after finishLogin. login starts a new attempt only in INIT or
     * END, or after the 10 second window.
     */
    private interface LoginStatus {
        int LOGIN_STATUS_INIT = 0;
        int LOGIN_STATUS_LOGIN = 1;
        int LOGIN_STATUS_AUTH = 2;
        int LOGIN_STATUS_END = 3;
    }
}
