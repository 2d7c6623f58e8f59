/*
 * Runs the dialogs under Robolectric and checks the exact call string each click produces. The
 * stub bridge writes that string to the log, where lastReply reads it. Each test first builds an
 * AppActivity so NativeUtils.app is set. The helpers drain the main looper twice: once so the
 * posted Runnable shows its dialog, and once after a click so LinkH delivers the reply.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;

import com.doudougame.rotate.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeUtilsTest {
    private AppActivity activity;

    @Before
    public void start() {
        // setup() runs onCreate, which points NativeUtils.app at this fresh activity for each
        // test.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including the posted dialog Runnables and
        // LinkH messages.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latest() {
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idles after the click so LinkH handles the queued Message and the reply is logged before the
     * assert.
     */
    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    private static String lastReply() {
        // Reads the newest entry. This throws IndexOutOfBoundsException if no reply was logged.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void qqPromptOpensQQWhereInstalled() {
        // Registers a QQ activity with a MAIN/LAUNCHER filter so that getLaunchIntentForPackage
        // returns an intent.
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(qq);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(qq, launcher);

        NativeUtils.showQQDialog();
        AlertDialog dialog = latest();
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals(activity.getString(R.string.q_title), shadow.getTitle().toString());
        assertEquals(activity.getString(R.string.q_contente), shadow.getMessage().toString());
        assertEquals(activity.getString(R.string.q_ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(activity.getString(R.string.q_cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals(R.drawable.icon, shadow.getIconId());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(qq, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void qqPromptStartsNothingWithoutQQ() {
        NativeUtils.showQQDialog();
        click(latest(), AlertDialog.BUTTON_POSITIVE);
        // With no such package registered, the launch intent is null and openQQ starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noticeOkRepliesOneWithTagAndEmptyContent() {
        NativeUtils.showAlertDialog("提示", "完成", "OK", 3);
        click(latest(), AlertDialog.BUTTON_POSITIVE);
        // The alert never puts "content" in its Bundle, so LinkH's default "" appears as the third
        // argument.
        assertEquals("NativeUtils.onDialogResult(1,3,\"\")", lastReply());
    }

    @Test
    public void questionRepliesOneForYesAndTwoForNo() {
        NativeUtils.showConfirmDialog("提示", "继续？", "是", "否", 7);
        click(latest(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("NativeUtils.onDialogResult(1,7,\"\")", lastReply());
        NativeUtils.showConfirmDialog("提示", "继续？", "是", "否", 7);
        click(latest(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("NativeUtils.onDialogResult(2,7,\"\")", lastReply());
    }

    @Test
    public void inputRepliesEditedTextEscapedOrCancel() {
        NativeUtils.showInputDialog("name", "名字", "输入名字", "OK", "Cancel", 9);
        AlertDialog dialog = latest();
        ((EditText) shadowOf(dialog).getView()).setText("say \"hi\"");
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // Unescaped, the expected string is NativeUtils.onDialogResult(1,9,"say \"hi\""). This
        // shows that JSONObject.quote escaped the typed quotes.
        assertEquals("NativeUtils.onDialogResult(1,9,\"say \\\"hi\\\"\")", lastReply());
        NativeUtils.showInputDialog("name", "名字", "输入名字", "OK", "Cancel", 9);
        click(latest(), AlertDialog.BUTTON_NEGATIVE);
        // Cancel carries no text, so the script gets "" even though the field held "name".
        assertEquals("NativeUtils.onDialogResult(2,9,\"\")", lastReply());
    }
}
