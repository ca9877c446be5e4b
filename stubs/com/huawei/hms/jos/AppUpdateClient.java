// Stand-in for the JOS update client and the app store behind it. The store answers a check with
// the newer version that whoever plays the store has published, else with no update.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public static final int NO_UPGRADE_INFO = 3;
    public static final int HAS_UPGRADE_INFO = 7;
    private static ApkUpgradeInfo newerVersion;

    /** Plays the app store: later checks find this version. */
    public static void publish(ApkUpgradeInfo info) {
        newerVersion = info;
    }

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        // The context is ignored, and the answer always comes on the main looper, never as an
        // error.
        Intent result = new Intent().putExtra("status", newerVersion == null ? NO_UPGRADE_INFO : HAS_UPGRADE_INFO);
        if (newerVersion != null) {
            result.putExtra("updatesdk_update_info", newerVersion);
        }
        new Handler(Looper.getMainLooper()).post(() -> callBack.onUpdateInfo(result));
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        // A plain dialog that installs nothing, and forceUpdate is ignored.
        new AlertDialog.Builder(context).setTitle("Update").setMessage("Version " + info.getVersion() + " is available").show();
    }
}
