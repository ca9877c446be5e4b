// Stand-in for the game SDK's certification-intent result: the intent of Huawei's certification
// screen.
package com.huawei.hms.support.api.game;

import android.content.Intent;

import com.huawei.hms.support.api.client.Result;

public class CertificateIntentResult extends Result {
    private Intent ctfIntent;

    public Intent getCtfIntent() {
        return ctfIntent;
    }

    public void setCtfIntent(Intent ctfIntent) {
        this.ctfIntent = ctfIntent;
    }
}
