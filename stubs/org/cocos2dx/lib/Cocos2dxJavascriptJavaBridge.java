// Stand-in for the cocos2d-x engine's JavaScript bridge, which is not rebuilt here.
// There is no JS engine without it, so evalString writes the script it was given to the Android log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
