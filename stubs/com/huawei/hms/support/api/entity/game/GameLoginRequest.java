// Stand-in for the game.login request.
package com.huawei.hms.support.api.entity.game;

import com.huawei.hms.support.api.entity.game.internal.GameBaseRequest;

public class GameLoginRequest extends GameBaseRequest {
    private int flag;
    private String playerId;
    private int isForceLogin;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setIsForceLogin(int isForceLogin) {
        this.isForceLogin = isForceLogin;
    }
}
