/*
 * Turns script requests into native Android dialogs and sends each button press back to the script
 * as a call string. The static show methods wrap their arguments in a Runnable and hand it to the
 * UI thread. There the Runnable builds the dialog and attaches one click listener. A click posts a
 * Message to LinkH, whose what is 1 for the confirm button and 2 for the cancel button, with a
 * Bundle holding the tag and, for confirmed input, the text. LinkH formats that into a script call
 * and runs it on the engine's GL thread. Every path reads the shared static app, so
 * AppActivity.onCreate must run before any method here.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

import com.doudougame.rotate.R;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Native dialogs for the game's scripts, which call the static methods below through the engine's
 * reflection bridge. Each reply comes back as NativeUtils.onDialogResult(what, tag, content).
 */
public class NativeUtils {
    /**
     * Set only by AppActivity.onCreate, so it is null until then and every method here would
     * throw. A later AppActivity replaces the earlier one.
     */
    public static AppActivity app;

    /**
     * Sits on the main looper, so a listener's sendMessage only queues the reply. The reply is
     * handled after the click callback returns, not inside it.
     */
    public static final Handler LinkH = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A missing tag reads as 0, and a missing "content" key becomes the empty string.
            // JSONObject.quote adds the quotes and escapes, so typed text can't break the call.
            // For example, what=2 and tag=7 with no content give
            // NativeUtils.onDialogResult(2,7,"").
            final String script = "NativeUtils.onDialogResult(" + msg.what + "," + msg.getData().getInt("tag") + ","
                    + JSONObject.quote(msg.getData().getString("content", "")) + ")";
            // evalString is sent to the engine's GL thread instead of running on the main thread
            // where this handler runs.
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
        }
    };

    /**
     * getLaunchIntentForPackage gives null when the package is not installed or has no launcher
     * activity. In that case nothing starts and the script gets no reply.
     */
    public static void openQQ() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
        if (intent != null) {
            app.startActivity(intent);
        }
    }

    /**
     * 打开 QQ
     */
    public static void showQQDialog() {
        // runOnUiThread runs the Runnable at once when the caller is already on the UI thread, and
        // otherwise posts it there. Dialogs must be built on the UI thread.
        app.runOnUiThread(new QQDialogRunnable());
    }

    /**
     * 提示框
     * @param title 标题
     * @param message 消息描述
     * @param ok 确定
     * @param tag tag
     */
    public static void showAlertDialog(String title, String message, String ok, int tag) {
        // The reply is always what=1 with this tag. The script can only learn that the dialog was
        // closed.
        app.runOnUiThread(new AlertDialogRunnable(title, message, ok, tag));
    }

    /**
     * 提示框
     * @param title 标题
     * @param message 消息描述
     * @param yes 确定
     * @param no 取消
     * @param tag tag
     */
    public static void showConfirmDialog(String title, String message, String yes, String no, int tag) {
        // Yes replies what=1 and no replies what=2, each echoing this tag.
        app.runOnUiThread(new ConfirmDialogRunnable(title, message, yes, no, tag));
    }

    /**
     * 文本输入框 EditText
     * @param content 文本内容
     * @param title 标题
     * @param message 消息描述
     * @param ok 确定按钮文本
     * @param cancel 取消按钮文本
     * @param tag 标记
     */
    public static void showInputDialog(String content, String title, String message, String ok, String cancel, int tag) {
        // Confirm replies what=1 with the edited text. Cancel replies what=2 with no text.
        app.runOnUiThread(new InputDialogRunnable(content, title, message, ok, cancel, tag));
    }

    private static class QQDialogRunnable implements Runnable {
        @Override
        public void run() {
            // The dialog is cancelable and cancel has no listener. Only the positive button acts;
            // every other exit sends nothing to LinkH.
            AlertDialog.Builder builder = new AlertDialog.Builder(NativeUtils.app);
            // The title, message, icon and button labels come from the app's resources, not from
            // script arguments.
            builder.setTitle(R.string.q_title);
            builder.setMessage(R.string.q_contente);
            builder.setIcon(R.drawable.icon);
            builder.setPositiveButton(R.string.q_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    NativeUtils.openQQ();
                }
            });
            // A null listener means the negative button only dismisses the dialog.
            builder.setNegativeButton(R.string.q_cancel, null);
            builder.setCancelable(true);
            builder.show();
        }
    }

    /**
     * The fields hold the arguments until the UI thread runs the Runnable.
     */
    private static class AlertDialogRunnable implements Runnable {
        private final String title;
        private final String message;
        private final String ok;
        private final int tag;

        AlertDialogRunnable(String title, String message, String ok, int tag) {
            this.title = title;
            this.message = message;
            this.ok = ok;
            this.tag = tag;
        }

        @Override
        public void run() {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only one button exists, so what=1 is the only reply ever sent, and it carries
                    // just the tag.
                    if (which == DialogInterface.BUTTON_POSITIVE)
                    {
                        Message msg = new Message();
                        msg.what=1;
                        Bundle bundle = new Bundle();
                        bundle.putInt("tag", tag);
                        msg.setData(bundle);
                        NativeUtils.LinkH.sendMessage(msg);
                    }
                }
            };
            // Not cancelable: Back and outside taps cannot close the dialog. The button is the
            // only way out, so exactly one reply is always sent.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(NativeUtils.app)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setIcon(R.drawable.icon)
                    .setPositiveButton(ok, listener);
            alertDialog.create().show();
        }
    }

    /**
     * Holds the arguments for a two-button question until it runs on the UI thread.
     */
    private static class ConfirmDialogRunnable implements Runnable {
        private final String title;
        private final String message;
        private final String yes;
        private final String no;
        private final int tag;

        ConfirmDialogRunnable(String title, String message, String yes, String no, int tag) {
            this.title = title;
            this.message = message;
            this.yes = yes;
            this.no = no;
            this.tag = tag;
        }

        /**
         * The reply codes match the input dialog's, but the Bundle never gets a "content" key.
         */
        @Override
        public void run() {
            // Both buttons share this listener. Yes sends what=1 and no sends what=2; both carry only
            // the tag.
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE)
                    {
                        Message msg = new Message();
                        msg.what=1;
                        Bundle bundle = new Bundle();
                        bundle.putInt("tag", tag);
                        msg.setData(bundle);
                        NativeUtils.LinkH.sendMessage(msg);
                    }
                    else if (which == DialogInterface.BUTTON_NEGATIVE)
                    {
                        // what=2 marks the negative button, the same code the input dialog uses
                        // for cancel.
                        Message msg = new Message();
                        msg.what=2;
                        Bundle bundle = new Bundle();
                        bundle.putInt("tag", tag);
                        msg.setData(bundle);
                        NativeUtils.LinkH.sendMessage(msg);
                    }
                }
            };
            // Not cancelable, so each dialog ends in exactly one reply, either 1 or 2.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(NativeUtils.app)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setIcon(R.drawable.icon)
                    .setPositiveButton(yes, listener)
                    .setNegativeButton(no, listener);
            alertDialog.create().show();
        }
    }

    /**
     * Holds the arguments for a one-line text prompt until it runs on the UI thread.
     */
    private static class InputDialogRunnable implements Runnable {
        private final String content;
        private final String title;
        private final String message;
        private final String ok;
        private final String cancel;
        private final int tag;

        InputDialogRunnable(String content, String title, String message, String ok, String cancel, int tag) {
            this.content = content;
            this.title = title;
            this.message = message;
            this.ok = ok;
            this.cancel = cancel;
            this.tag = tag;
        }

        /**
         * Shows the input dialog. The tag is returned in every reply, so the receiver can match the
         * reply to its request.
         */
        @Override
        public void run() {
            // A new EditText is made for each dialog and captured by the listener. The listener
            // reads it when the user clicks.
            final EditText et = new EditText(NativeUtils.app);
            et.setText(content);
            // One listener serves both buttons. Confirm sends what=1 with "content" and "tag". Cancel
            // sends what=2 with only "tag".
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE)
                    {
                        Message msg = new Message();
                        msg.what=1;
                        Bundle bundle = new Bundle();
                        // The text is read at click time, so it holds the user's edits rather than the
                        // initial content.
                        bundle.putString("content", et.getText().toString());
                        bundle.putInt("tag", tag);
                        msg.setData(bundle);
                        NativeUtils.LinkH.sendMessage(msg);
                    }
                    else if (which == DialogInterface.BUTTON_NEGATIVE)
                    {
                        // Any typed text is dropped here, so the script receives "" from LinkH's
                        // default.
                        Message msg = new Message();
                        msg.what=2;
                        Bundle bundle = new Bundle();
                        bundle.putInt("tag", tag);
                        msg.setData(bundle);
                        NativeUtils.LinkH.sendMessage(msg);
                    }
                }
            };
            // setView puts the EditText between the message and the buttons. The dialog is not
            // cancelable, so the input always ends in confirm or cancel.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(NativeUtils.app)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setIcon(R.drawable.icon)
                    .setView(et)
                    .setPositiveButton(ok, listener)//设置确定按钮
                    .setNegativeButton(cancel, listener);//设置取消按钮
            alertDialog.create().show();
        }
    }
}
