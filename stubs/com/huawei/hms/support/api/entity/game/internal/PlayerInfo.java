// Stand-in for the player details that savePlayerInfo sends to HMS Core.
package com.huawei.hms.support.api.entity.game.internal;

public class PlayerInfo {
    private String playerId;
    private String roleLevel;
    private String roleName;
    private String societyName;
    private String zone;

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
