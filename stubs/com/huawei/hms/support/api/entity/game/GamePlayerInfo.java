// Stand-in for the player details that the game hands to savePlayerInfo.
package com.huawei.hms.support.api.entity.game;

public class GamePlayerInfo {
    public String rank;
    public String role;
    public String area;
    public String sociaty;

    public String getRank() {
        return rank;
    }

    public String getRole() {
        return role;
    }

    public String getArea() {
        return area;
    }

    public String getSociaty() {
        return sociaty;
    }
}
