package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hdty.tqdzz.huawei.R;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Launch screen. It shows the privacy dialog until the user agrees, then a splash ad, then
 * AppActivity.
 */
public class SplashActivity extends Activity {
    /**
     * Makes jump start AppActivity only once, whichever comes first: ad dismissal, load failure or
     * timeout.
     */
    private boolean hasPaused = false;

    private Handler timeoutHandler = new Handler(new SplashTimeoutCallback(this));

    /**
     * Further calls do nothing until onRestart or loadAd clears hasPaused.
     */
    final void jump() {
        if (!hasPaused) {
            hasPaused = true;

            Intent intent = new Intent(this, AppActivity.class);
            startActivity(intent);
            finish();
        }
    }

    final void loadAd() {
        // A new load may jump once, also after a restart that left the policy dialog open.
        hasPaused = false;
        AdParam adParam = new AdParam.Builder().build();
        SplashLoadListener splashLoadListener = new SplashLoadListener(this);
        SplashView splashView = findViewById(R.id.splash_ad_view);

        // Set an ad slogan.
        splashView.setSloganResId(R.drawable.default_slogan);

        // Set the logo.
        splashView.setLogoResId(android.R.drawable.sym_def_app_icon);

        // Set the audio focus type.
        splashView.setAudioFocusType(1);

        // Use the splash ad unit ID to load the ad.
        splashView.load("YOUR_SPLASH_AD_ID", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, adParam, splashLoadListener);

        splashView.setAdDisplayListener(new SplashDisplayListener(this));

        System.out.println("Splash start load");
        // Clears any earlier timeout so only one 5-second fallback to jump is pending.
        timeoutHandler.removeMessages(1001);
        timeoutHandler.sendEmptyMessageDelayed(1001, 5000);
    }

    private void showPrivateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        Cocos2dxActivity.getContext();
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        // Any positive value means the user already agreed. The default 0 shows the dialog.
        if (sharedPref.getInt("agreeded", 0) > 0) {
            loadAd();
        } else {
            LinearLayout dialogView = (LinearLayout) inflater.inflate(R.layout.private_policy, null);
            TextView textView = dialogView.findViewById(R.id.policy_content);
            textView.setMovementMethod(ScrollingMovementMethod.getInstance()) ;
            builder.setView(dialogView)
                    .setPositiveButton(R.string.policy_ok, new AgreeOnClickListener(this, sharedPref))
                    .setNegativeButton(R.string.policy_cancel, new ExitOnClickListener(this))
                    .create()
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning to this activity after the user agreed, the flag is reset so that jump goes
        // straight to AppActivity. An open policy dialog stays open.
        if (getPreferences(Context.MODE_PRIVATE).getInt("agreeded", 0) > 0) {
            hasPaused = false;
            this.jump();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shows the dialog or the ad on the first start. After a restart, jump has run or the
        // dialog is still open.
        if (!hasPaused) {
            showPrivateDialog();
        }
    }

    @Override
    protected void onStop() {
        // Stops a pending timeout or a late ad callback from launching AppActivity while this
        // activity is stopped.
        hasPaused = true;
        timeoutHandler.removeMessages(1001);
        super.onStop();
    }
}
