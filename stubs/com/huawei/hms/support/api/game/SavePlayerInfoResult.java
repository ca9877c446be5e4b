// Stand-in for the game SDK's SavePlayerInfoResult.
package com.huawei.hms.support.api.game;

import com.huawei.hms.support.api.client.Result;

public class SavePlayerInfoResult extends Result {
}
