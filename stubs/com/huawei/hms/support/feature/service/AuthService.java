// Stand-in for the HMS account service: its sign-in intent opens Huawei's sign-in screen.
package com.huawei.hms.support.feature.service;

import android.content.Intent;

public interface AuthService {
    Intent getSignInIntent();
}
