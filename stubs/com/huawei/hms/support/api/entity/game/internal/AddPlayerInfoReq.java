// Stand-in for the game.addplayerinfo request.
package com.huawei.hms.support.api.entity.game.internal;

public class AddPlayerInfoReq extends GameBaseRequest {
    private PlayerInfo playerInfo;

    public void setPlayerInfo(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }
}
