// Stand-in for HMS Core's game.getCertificationIntent response.
package com.huawei.hms.support.api.entity.game;

import android.content.Intent;

import com.huawei.hms.support.api.entity.game.internal.GameBaseResp;

public class GetPlayerCertificationIntentResp extends GameBaseResp {
    public Intent certificateIntent;

    public Intent getCertificateIntent() {
        return certificateIntent;
    }
}
