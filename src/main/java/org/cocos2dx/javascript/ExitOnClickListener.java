/*
 * Negative-button handler of the policy dialog. Declining ends the whole process with
 * System.exit(0), so the splash ad is never loaded.
 */
package org.cocos2dx.javascript;

import android.content.DialogInterface;

class ExitOnClickListener implements DialogInterface.OnClickListener {
    final SplashActivity splashActivity;
    ExitOnClickListener(SplashActivity self) {
        splashActivity = self;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
