// Stand-in for the game SDK's API type that the project's HuaweiGameApiImpl implements.
package com.huawei.hms.support.api.game;

import android.app.Activity;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;

public interface HuaweiGameApi {
    PendingResult<GameLoginResult> login(HuaweiApiClient client, Activity activity, int forceLogin, GameLoginHandler handler);

    PendingResult<PlayerCertificationInfo> getPlayerCertificationInfo(HuaweiApiClient client);

    PendingResult<SavePlayerInfoResult> savePlayerInfo(HuaweiApiClient client, GamePlayerInfo playerInfo);

    PendingResult<ShowFloatWindowResult> showFloatWindow(HuaweiApiClient client, Activity activity);

    void hideFloatWindow(HuaweiApiClient client, Activity activity);

    PendingResult<CertificateIntentResult> getPlayerCertificationIntent(HuaweiApiClient client);
}
