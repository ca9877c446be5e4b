/*
 * Posted to the GL thread when a reward ad closes without shouldReward set; it tells the game's
 * JavaScript through JavaCallBack("onRewardedVideoAdClosed").
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class RewardClosedCallback implements Runnable{
    final RewardStatusListener listener;
    RewardClosedCallback(RewardStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString("JavaCallBack(\"onRewardedVideoAdClosed\")");
    }
}
