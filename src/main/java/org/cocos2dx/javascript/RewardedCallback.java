/*
 * Posted to the GL thread when a reward ad closes with shouldReward set; it calls
 * JavaCallBack("onRewarded") in the game's JavaScript.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class RewardedCallback implements Runnable{
    final RewardStatusListener listener;
    RewardedCallback(RewardStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString("JavaCallBack(\"onRewarded\")");
    }
}
