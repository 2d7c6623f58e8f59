package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Native dialogs for the game's scripts, which call the static methods below through the engine's
 * reflection bridge. Each reply comes back as NativeUtils.onDialogResult(what, tag, content).
 * Anonymous classes here must stay fewer than seven: NativeUtils$7 is taken.
 */
public class NativeUtils {
    public static AppActivity app;

    public static final Handler LinkH = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            final String script = "NativeUtils.onDialogResult(" + msg.what + "," + msg.getData().getInt("tag") + ","
                    + JSONObject.quote(msg.getData().getString("content", "")) + ")";
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
        }
    };

    public static void openQQ() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
        if (intent != null) {
            app.startActivity(intent);
        }
    }

    public static void showQQDialog() {
        app.runOnUiThread(new NativeUtils$7());
    }

    public static void showAlertDialog(String title, String message, String ok, int tag) {
        app.runOnUiThread(new NativeUtils$8(title, message, ok, tag));
    }

    public static void showConfirmDialog(String title, String message, String yes, String no, int tag) {
        app.runOnUiThread(new NativeUtils$9(title, message, yes, no, tag));
    }

    public static void showInputDialog(String content, String title, String message, String ok, String cancel, int tag) {
        app.runOnUiThread(new NativeUtils$10(content, title, message, ok, cancel, tag));
    }
}
