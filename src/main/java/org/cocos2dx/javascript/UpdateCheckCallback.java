/*
 * Receives the result of AppActivity's HMS update check. onUpdateInfo reads the status, failure
 * code, failure reason and forced-exit flag from the intent extras, shows the update dialog when
 * an ApkUpgradeInfo is attached, and logs the values. The three market and store callbacks do
 * nothing. A null intent is ignored entirely.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.util.Log;

import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;

class UpdateCheckCallback implements CheckUpdateCallBack {
    /**
     * huaweiCheckUpd passes the same AppActivity for both fields.
     */
    final AppActivity owner;
    final AppActivity activity;
    UpdateCheckCallback(AppActivity owner,AppActivity activity) {
        this.owner=owner;
        this.activity=activity;
    }
    @Override
    public void onUpdateInfo(Intent intent) {
        // Missing extras read as -1, null or false, and those defaults are what gets logged.
        if (intent != null) {
            // 获取升级状态码，用于确认是否检测升级成功
            int rtnCode = intent.getIntExtra("status",-1);
            // 获取升级失败码，可根据需要输出升级失败日志
            int errorCode = intent.getIntExtra("failcause",-1);
            // 获取失败原因
            String errorReason = intent.getStringExtra("failreason");
            // 是否强制退出
            boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel",false);
            // 客户端是否弹出升级版本弹框
            intent.getIntExtra("buttonstatus",-1);
             Serializable updateInfo = intent.getSerializableExtra("updatesdk_update_info");
            // instanceof is false for a null extra, so no dialog is shown when the intent carries
            // no upgrade info.
            if(updateInfo instanceof ApkUpgradeInfo){
                ApkUpgradeInfo info = (ApkUpgradeInfo) updateInfo;
                JosApps.getAppUpdateClient(activity).showUpdateDialog(activity, info, false);

                String allContent = info.toString();
                System.out.println(",updateInfo: " + updateInfo.toString()+";"+allContent);
            }
            // Runs for every non-null intent, whether or not a dialog was shown.
            Log.e("hwupdate","onUpdateInfo status: " + rtnCode + ",rtnCode: " + errorCode + ",isExit: " + isExit+",Reason:"+errorReason);
        }
    }


    @Override
    public void onMarketInstallInfo(Intent intent) {

    }

    @Override
    public void onMarketStoreError(int i) {

    }

    @Override
    public void onUpdateStoreError(int i) {

    }

}
