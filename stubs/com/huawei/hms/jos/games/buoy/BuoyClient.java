// Stand-in for the JOS float-window client: it hands on to HuaweiGame.HuaweiGameApi with a client
// for its activity.
package com.huawei.hms.jos.games.buoy;

import android.app.Activity;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.game.HuaweiGame;

public class BuoyClient {
    private final Activity activity;
    private final HuaweiApiClient client;

    public BuoyClient(Activity activity) {
        this.activity = activity;
        client = new HuaweiApiClient(activity, null, null);
    }

    public void showFloatWindow() {
        HuaweiGame.HuaweiGameApi.showFloatWindow(client, activity).setResultCallback(result -> { });
    }

    public void hideFloatWindow() {
        HuaweiGame.HuaweiGameApi.hideFloatWindow(client, activity);
    }
}
