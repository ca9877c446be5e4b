// Stand-in for the game.getnotice request.
package com.huawei.hms.support.api.entity.game;

import com.huawei.hms.support.api.entity.game.internal.GameBaseRequest;

public class GameNoticeRequest extends GameBaseRequest {
}
