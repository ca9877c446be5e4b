// Stand-in for HMS Core's game.getnotice response.
package com.huawei.hms.support.api.entity.game;

import android.content.Intent;

import com.huawei.hms.core.aidl.IMessageEntity;

public class GameNoticeResp implements IMessageEntity {
    public int retCode;
    public Intent noticeIntent;

    public Intent getNoticeIntent() {
        return noticeIntent;
    }
}
