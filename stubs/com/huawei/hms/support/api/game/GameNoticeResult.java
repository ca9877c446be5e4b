// Stand-in for the game SDK's GameNoticeResult.
package com.huawei.hms.support.api.game;

import com.huawei.hms.support.api.client.Result;

public class GameNoticeResult extends Result {
}
