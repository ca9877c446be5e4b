// Stand-in for HMS Core's game.login response.
package com.huawei.hms.support.api.entity.game;

import android.content.Intent;

import com.huawei.hms.support.api.entity.game.internal.GameBaseResp;

public class GameLoginResp extends GameBaseResp {
    public Intent playerIntent;
    public String playerId;
    public String displayName;
    public String playerSSign;
    public int playerLevel;
    public String ts;

    public Intent getPlayerIntent() {
        return playerIntent;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPlayerSSign() {
        return playerSSign;
    }

    public int getPlayerLevel() {
        return playerLevel;
    }

    public String getTs() {
        return ts;
    }
}
