// Stand-in for the game SDK's certification result: whether the player is an adult.
package com.huawei.hms.support.api.game;

import com.huawei.hms.support.api.client.Result;

public class PlayerCertificationInfo extends Result {
    private int isAdault = -1;

    public int getIsAdault() {
        return isAdault;
    }

    public void setIsAdault(int isAdault) {
        this.isAdault = isAdault;
    }
}
