/*
 * Posted to the GL thread when a reward ad is requested but none is loaded; it calls
 * JavaCallBack("noAds") in the game's JavaScript.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class NoAdsCallback implements Runnable{

    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString("JavaCallBack(\"noAds\")");
    }
}
