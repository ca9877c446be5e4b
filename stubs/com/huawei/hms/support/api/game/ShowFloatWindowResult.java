// Stand-in for the game SDK's ShowFloatWindowResult.
package com.huawei.hms.support.api.game;

import com.huawei.hms.support.api.client.Result;

public class ShowFloatWindowResult extends Result {
}
