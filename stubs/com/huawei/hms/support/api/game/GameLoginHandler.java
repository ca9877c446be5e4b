// Stand-in for the game SDK's login handler: the game hears each login result here.
package com.huawei.hms.support.api.game;

import com.huawei.hms.support.api.entity.game.GameUserData;

public interface GameLoginHandler {
    void onResult(int retCode, GameUserData userData);
}
