/*
 * TimerTask that Communication.requestMofengLogin schedules. Each run calls _showNative on the
 * Timer thread, which loads only when no native ad exists or is loading.
 */
package org.cocos2dx.javascript;

import java.util.TimerTask;

class RepeatNativeAdTask extends TimerTask {
    final Communication communication;
    RepeatNativeAdTask(Communication communication) {
        this.communication = communication;
    }

    @Override
    public void run() {
        communication._showNative();
    }
}
