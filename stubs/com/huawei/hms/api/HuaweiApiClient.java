// Stand-in for the HMS client that the game API calls go through: the activity and the ids of the
// app and its developer.
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.support.api.client.ApiClient;

public class HuaweiApiClient implements ApiClient {
    private final Activity activity;
    private final String appId;
    private final String cpId;

    /**
     * Built directly in this stub, while HMS builds its client with HuaweiApiClient.Builder.
     */
    public HuaweiApiClient(Activity activity, String appId, String cpId) {
        this.activity = activity;
        this.appId = appId;
        this.cpId = cpId;
    }

    public Context getContext() {
        return activity;
    }

    public Activity getTopActivity() {
        return activity;
    }

    public String getAppID() {
        return appId;
    }

    public String getCpID() {
        return cpId;
    }

    public String getPackageName() {
        return activity.getPackageName();
    }
}
