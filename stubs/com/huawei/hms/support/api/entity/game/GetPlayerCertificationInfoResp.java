// Stand-in for HMS Core's game.getCertificationInfo response.
package com.huawei.hms.support.api.entity.game;

import com.huawei.hms.support.api.entity.game.internal.GameBaseResp;

public class GetPlayerCertificationInfoResp extends GameBaseResp {
    public int adult;

    public int hasAdult() {
        return adult;
    }
}
