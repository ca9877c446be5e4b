// Stand-in for the HMS activity that hosts Huawei's screens. The screens are Huawei's: whoever plays
// them hands their result to SystemManager.getSystemNotifier().
package com.huawei.hms.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * This stub adds no lifecycle code, while the HMS BridgeActivity creates and runs the delegate
 * class named in the extra.
 */
public class BridgeActivity extends Activity {
    public static final String EXTRA_DELEGATE_CLASS_NAME = "intent.extra.DELEGATE_CLASS_OBJECT";

    public static Intent getIntentStartBridgeActivity(Activity activity, String delegateClassName) {
        return new Intent(activity, BridgeActivity.class).putExtra(EXTRA_DELEGATE_CLASS_NAME, delegateClassName);
    }
}
