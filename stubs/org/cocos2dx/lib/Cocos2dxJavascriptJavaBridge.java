// Stand-in for the Cocos2d-x JavaScript engine: it logs each script it is given, so what the game
// receives can be read in the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
