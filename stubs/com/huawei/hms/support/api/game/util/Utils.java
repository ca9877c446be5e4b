// Stand-in for the game SDK's device facts.
package com.huawei.hms.support.api.game.util;

import android.os.Build;

public class Utils {
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }
}
