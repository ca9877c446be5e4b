/*
 * Main game activity that hosts the Cocos2d-x GL view and forwards each lifecycle callback to the
 * SDKWrapper singleton. Only when it is the task root, onCreate sets up the Communication ad
 * bridge, requests an HMS update check, initializes the HMS app client and gets the floating buoy
 * client. onResume shows the buoy and onPause hides it; both also report to MobclickAgent.
 * onActivityResult completes the sign-in that Communication.loginPlatform starts with request code
 * 8888, and on success keeps a players client in a static field.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
    public ApkUpgradeInfo apkUpgradeInfo;
    /**
     * Static, so these outlive this instance. onCreate assigns communication and buoyClient;
     * onResume and onPause use them.
     */
    private static Communication communication;
    private static PlayersClient playersClient;
    private static BuoyClient buoyClient;
    private void huaweiCheckUpd(){
        // The result arrives in UpdateCheckCallback. This activity is passed both as its owner and
        // as the activity that shows the update dialog.
        JosApps.getAppUpdateClient(this).checkAppUpdate(this,new UpdateCheckCallback(this,this));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
        // 8888 is the request code that Communication.loginPlatform passes to
        // startActivityForResult with the sign-in intent.
        if (requestCode==8888){

            Task<AuthHuaweiId> task = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
            // On success the authorization code is only logged, and a players client is kept in
            // the static field.
            if (task.isSuccessful()){

                Log.i("hwSucc","Authorization code:"+task.getResult().getAuthorizationCode());
                playersClient=Games.getPlayersClient(this);

            }else {
                Log.e("hwFail", "sign in failed : " +((ApiException)task.getException()).getStatusCode());
            }
        }


    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is launched into an existing task, onCreate stops here, so this
        // instance sets up no SDK, ads, update check or buoy.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().init(this);
        // The first call creates the singleton, which starts loading the interstitial and reward
        // ads and builds the native ad loader.
        communication = Communication.getInstance(this);
        JosAppsClient appsClient = JosApps.getJosAppsClient(this);
        huaweiCheckUpd();

        appsClient.init();
        buoyClient=Games.getBuoyClient(this);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The chooser arguments are red 5, green 6, blue 5, alpha 0, depth 16 and stencil 8 bits.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Create a stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
        // The buoy stays hidden while the activity is in the background; onResume shows it again.
        buoyClient.hideFloatWindow();
        Log.e("hideFloatWindow","success");
        MobclickAgent.onPause(this);

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        SDKWrapper.getInstance().onResume();
        // A failure to show the buoy is logged and swallowed, so the Communication and analytics
        // calls below still run.
        try {
            buoyClient.showFloatWindow();
            Log.e("showFloatWindow","success");
        }
        catch (Exception e){
            Log.e("showFloatWindow",e.toString());
        }
        // Lets Communication remove a native ad that the user clicked before leaving the app.
        communication.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }
}
