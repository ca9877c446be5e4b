// Stand-in for the game.getCertificationInfo request.
package com.huawei.hms.support.api.entity.game;

import com.huawei.hms.support.api.entity.game.internal.GameBaseRequest;

public class GetPlayerCertificationInfoRequest extends GameBaseRequest {
}
