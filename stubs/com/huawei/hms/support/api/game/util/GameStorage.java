// Stand-in for the game SDK's storage: its strings stay in SharedPreferences.
package com.huawei.hms.support.api.game.util;

import android.content.Context;
import android.content.SharedPreferences;

public class GameStorage {
    private static final GameStorage INSTANCE = new GameStorage();

    public static GameStorage getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("hms.game.sp", Context.MODE_PRIVATE);
    }

    public String getSecretString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public void putSecretString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
