// Stand-in for the result of Huawei's login screen, read from the intent it hands back.
package com.huawei.hms.support.api.entity.game;

import android.content.Intent;

public class GameLoginInfo {
    private final Intent intent;

    private GameLoginInfo(Intent intent) {
        this.intent = intent;
    }

    public static GameLoginInfo build(Intent intent) {
        return new GameLoginInfo(intent);
    }

    public int getCode() {
        return intent.getIntExtra("code", -1);
    }

    public String getTs() {
        return intent.getStringExtra("ts");
    }

    public String getPlayerId() {
        return intent.getStringExtra("playerId");
    }

    public String getDisplayName() {
        return intent.getStringExtra("displayName");
    }

    public int getPlayerLevel() {
        return intent.getIntExtra("playerLevel", 0);
    }

    public String getPlayerSign() {
        return intent.getStringExtra("playerSign");
    }
}
