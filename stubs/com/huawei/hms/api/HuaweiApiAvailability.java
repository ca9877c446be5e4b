// Stand-in for the HMS Core availability check: there is no HMS Core app on this phone.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    public static final int SERVICE_MISSING = 1;
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileNoticeAvailable(Context context) {
        // The context is ignored, while the HMS check looks at the HMS Core app on the device.
        return SERVICE_MISSING;
    }
}
