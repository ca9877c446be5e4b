/*
 * Close-button handler on the native ad view; it removes the ad through Communication.hideNative.
 */
package org.cocos2dx.javascript;

import android.view.View;

final class CloseNativeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Communication.hideNative();
    }
}
