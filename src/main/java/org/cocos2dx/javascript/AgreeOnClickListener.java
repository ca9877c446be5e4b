/*
 * Positive-button handler of the policy dialog. It stores agreeded=1 in SplashActivity's private
 * preferences, so later starts skip the dialog, and then starts loading the splash ad.
 */
package org.cocos2dx.javascript;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class AgreeOnClickListener implements DialogInterface.OnClickListener  {
    final SplashActivity splashActivity;
    final SharedPreferences preferences;
    AgreeOnClickListener(SplashActivity self, SharedPreferences pref) {
        splashActivity = self;
        preferences = pref;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("agreeded", 1);
        edit.apply();
        edit.commit();
        splashActivity.loadAd();
    }
}
