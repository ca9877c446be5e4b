/*
 * Process-wide setup that runs before any activity. It initializes Umeng with channel HW and
 * logging disabled, sets the manual page collection mode, registers the application with HMS and
 * initializes HMS ads.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class GameApplication extends Application

{

    @Override

    public void onCreate() {

        super.onCreate();


        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","HW", 1, null);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        HuaweiMobileServicesUtil.setApplication(this);
        HwAds.init(this);



    }

}
