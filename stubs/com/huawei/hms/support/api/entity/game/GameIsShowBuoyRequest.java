// Stand-in for the game.isShowBuoy request.
package com.huawei.hms.support.api.entity.game;

import com.huawei.hms.support.api.entity.game.internal.GameBaseRequest;

public class GameIsShowBuoyRequest extends GameBaseRequest {
}
