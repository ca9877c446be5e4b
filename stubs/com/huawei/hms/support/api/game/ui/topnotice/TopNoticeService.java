// Stand-in for the game SDK's welcome notice: a plain toast.
package com.huawei.hms.support.api.game.ui.topnotice;

import android.app.Activity;
import android.widget.Toast;

public class TopNoticeService {
    private static final TopNoticeService INSTANCE = new TopNoticeService();

    public static TopNoticeService getInstance() {
        return INSTANCE;
    }

    public void showLoginNotice(Activity activity, String userName) {
        Toast.makeText(activity, "Welcome, " + userName, Toast.LENGTH_SHORT).show();
    }
}
