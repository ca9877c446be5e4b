// Stand-in for the game.getCertificationIntent request.
package com.huawei.hms.support.api.entity.game;

import com.huawei.hms.support.api.entity.game.internal.GameBaseRequest;

public class GetPlayerCertificationIntentRequest extends GameBaseRequest {
}
