// Stand-in for HMS Core's notice response.
package com.huawei.hms.support.api.entity.core;

import android.content.Intent;

import com.huawei.hms.support.api.entity.game.internal.GameBaseResp;

public class JosGetNoticeResp extends GameBaseResp {
    public Intent noticeIntent;

    public Intent getNoticeIntent() {
        return noticeIntent;
    }
}
