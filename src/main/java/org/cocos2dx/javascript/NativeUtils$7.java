package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.doudougame.rotate.R;

/**
 * 打开 QQ
 */
class NativeUtils$7 implements Runnable {
    @Override
    public void run() {
        // The dialog is cancelable and cancel has no listener. Only the positive button acts;
        // every other exit sends nothing to LinkH.
        AlertDialog.Builder builder = new AlertDialog.Builder(NativeUtils.app);
        builder.setTitle(R.string.q_title);
        builder.setMessage(R.string.q_contente);
        builder.setIcon(R.drawable.icon);
        builder.setPositiveButton(R.string.q_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                NativeUtils.openQQ();
            }
        });
        builder.setNegativeButton(R.string.q_cancel, null);
        builder.setCancelable(true);
        builder.show();
    }
}
