// Stand-in for the game SDK's observer of its screens' results: which 0 is the login screen, 1 the
// protocol screen.
package com.huawei.hms.support.api.game.ui.sysobs;

import android.content.Intent;

public interface SystemObserver {
    void onSystemStatusChanged(int which, Intent intent);
}
