// Stand-in for the game SDK's float-window buoy: it keeps whether the buoy should show and whether
// it is shown.
package com.huawei.hms.support.api.game.buoy;

import android.app.Activity;

import com.huawei.hms.support.log.HMSLog;

public class BuoyCircleHelper {
    private static final BuoyCircleHelper INSTANCE = new BuoyCircleHelper();
    private boolean needShow;
    private boolean shown;

    public static BuoyCircleHelper getInstance() {
        return INSTANCE;
    }

    public boolean isBuoyNeedShow() {
        return needShow;
    }

    public void setBuoyNeedShow(boolean needShow) {
        this.needShow = needShow;
    }

    public boolean isBuoyShown() {
        return shown;
    }

    public void initParam(Activity activity, String appId, String cpId, String packageName) {
        HMSLog.i("BuoyCircleHelper", "buoy for " + packageName);
    }

    public void createBuoyCircle(Activity activity, String appId, String cpId, String packageName) {
        initParam(activity, appId, cpId, packageName);
        createBuoyCircle();
    }

    public void createBuoyCircle() {
        shown = true;
    }

    public void removeBuoyCircle() {
        shown = false;
    }
}
