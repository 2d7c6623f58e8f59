package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import com.doudougame.rotate.R;

/**
 * 提示框
 * @param title 标题
 * @param message 消息描述
 * @param ok 确定
 * @param tag tag
 */
class NativeUtils$8 implements Runnable {
    private final String title;
    private final String message;
    private final String ok;
    private final int tag;

    NativeUtils$8(String title, String message, String ok, int tag) {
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
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(NativeUtils.app)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setIcon(R.drawable.icon)
                .setPositiveButton(ok, listener);
        alertDialog.create().show();
    }
}
