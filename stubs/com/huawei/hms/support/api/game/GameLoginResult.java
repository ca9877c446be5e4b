// Stand-in for the game SDK's GameLoginResult.
package com.huawei.hms.support.api.game;

import com.huawei.hms.support.api.client.Result;

public class GameLoginResult extends Result {
}
