// Stand-in for the HMS account manager. The sign-in screen is Huawei's: whoever plays it returns a
// result intent with the account under EXTRA_ACCOUNT, or a failure under EXTRA_STATUS_CODE.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.feature.service.AuthService;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthManager {
    public static final String SIGN_IN_ACTION = "com.huawei.hms.account.SIGN_IN";
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_STATUS_CODE = "statusCode";
    /** The status when the screen hands back no intent or no account and names no code. */
    public static final int SIGN_IN_FAILED = 2001;

    public static AuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return () -> new Intent(SIGN_IN_ACTION);
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        Object account = data == null ? null : data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account instanceof AuthHuaweiId) {
            return new Task<>((AuthHuaweiId) account, null);
        }
        int statusCode = data == null ? SIGN_IN_FAILED : data.getIntExtra(EXTRA_STATUS_CODE, SIGN_IN_FAILED);
        return new Task<>(null, new ApiException(statusCode));
    }
}
