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
 * @param yes 确定
 * @param no 取消
 * @param tag tag
 */
class NativeUtils$9 implements Runnable {
    private final String title;
    private final String message;
    private final String yes;
    private final String no;
    private final int tag;

    NativeUtils$9(String title, String message, String yes, String no, int tag) {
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
                .setPositiveButton(yes, listener)
                .setNegativeButton(no, listener);
        alertDialog.create().show();
    }
}
