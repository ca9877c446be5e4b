// Stand-in for the game SDK's entry point: the one HuaweiGameApiImpl that callers use.
package com.huawei.hms.support.api.game;

public class HuaweiGame {
    public static final HuaweiGameApi HuaweiGameApi = new HuaweiGameApiImpl();
}
