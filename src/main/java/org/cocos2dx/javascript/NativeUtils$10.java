package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;

import com.doudougame.rotate.R;

/**
 * 文本输入框 EditText
 * @param content 文本内容
 * @param title 标题
 * @param message 消息描述
 * @param ok 确定按钮文本
 * @param cancel 取消按钮文本
 * @param tag 标记
 */
class NativeUtils$10 implements Runnable {
    private final String content;
    private final String title;
    private final String message;
    private final String ok;
    private final String cancel;
    private final int tag;

    NativeUtils$10(String content, String title, String message, String ok, String cancel, int tag) {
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
                    bundle.putString("content",(String) et.getText().toString());
                    bundle.putInt("tag", tag);
                    msg.setData(bundle);
                    NativeUtils.LinkH.sendMessage(msg);
                }
                else if (which == DialogInterface.BUTTON_NEGATIVE)
                {
                    Message msg = new Message();
                    msg.what=2;
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag", tag);
                    msg.setData(bundle);
                    NativeUtils.LinkH.sendMessage(msg);
                }
            }
        };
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
