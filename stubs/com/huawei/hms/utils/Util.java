// Stand-in for the HMS helper that picks an activity that can still show a screen.
package com.huawei.hms.utils;

import android.app.Activity;

public class Util {
    public static Activity getValidActivity(Activity first, Activity second) {
        if (first != null && !first.isFinishing()) {
            return first;
        }
        return second != null && !second.isFinishing() ? second : null;
    }
}
