// Part of the HMS ads stand-in: the network answers once the main looper runs, and a full-screen
// ad is a plain dialog that names itself.
package com.huawei.hms.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public class AdScreen {
    public static void later(long delayMillis, Runnable work) {
        new Handler(Looper.getMainLooper()).postDelayed(work, delayMillis);
    }

    public static AlertDialog show(Activity activity, String text) {
        AlertDialog screen = new AlertDialog.Builder(activity).setMessage(text).create();
        screen.show();
        return screen;
    }
}
