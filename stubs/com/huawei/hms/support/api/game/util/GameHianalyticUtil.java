// Stand-in for the game SDK's analytics: it logs its events.
package com.huawei.hms.support.api.game.util;

import android.content.Context;

import com.huawei.hms.support.log.HMSLog;

import java.util.UUID;

public class GameHianalyticUtil {
    private static final GameHianalyticUtil INSTANCE = new GameHianalyticUtil();
    private String randomValue = "";
    private String appId;

    public static GameHianalyticUtil getInstance() {
        return INSTANCE;
    }

    public void initRandomValue() {
        randomValue = UUID.randomUUID().toString();
    }

    public String getRandomValue(boolean renew) {
        return randomValue;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void onEvent(Context context, String eventId, String value) {
        HMSLog.i("GameHianalyticUtil", appId + " " + eventId + " " + value);
    }
}
