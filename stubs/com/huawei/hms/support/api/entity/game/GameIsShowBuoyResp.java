// Stand-in for HMS Core's game.isShowBuoy response.
package com.huawei.hms.support.api.entity.game;

import android.content.Intent;

import com.huawei.hms.support.api.entity.game.internal.GameBaseResp;

public class GameIsShowBuoyResp extends GameBaseResp {
    public Intent intent;
    public int isShowBuoy;
    public int clientVersionCode;

    public Intent getIntent() {
        return intent;
    }

    public int getIsShowBuoy() {
        return isShowBuoy;
    }

    public boolean isShow() {
        return isShowBuoy == 1;
    }

    public int getClientVersionCode() {
        return clientVersionCode;
    }
}
