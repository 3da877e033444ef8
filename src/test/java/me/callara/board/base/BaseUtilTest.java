/*
 * Robolectric tests of BaseUtil's one-button alert dialogs and its string encryption, checked
 * through the dialog shown most recently and through the returned strings.
 */
package me.callara.board.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import me.callara.board.CustomDialog;
import me.callara.board.R;

/**
 * Robolectric lets Activity, Handler and dialogs run on the JVM, and ShadowDialog records each
 * dialog that is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseUtilTest {

    @Test
    public void oneButtonDialogsShowTheirTextAndCloseOnTheButton() {
        // setup() takes the activity through create, start and resume, so it can host a dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseUtil.showAlertDialog(activity, "제목", "내용", "확인");
        // The cast requires showAlertDialog to show a CustomDialog.
        CustomDialog plain = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("내용", plain.getTextViewContents().getText().toString());
        plain.findViewById(R.id.popup_okbtn).performClick();
        assertFalse(plain.isShowing());

        // A one-element array lets the anonymous callback count calls through a captured final
        // variable.
        final int[] calls = {0};
        BaseUtil.showAlertDialog(activity, "제목", "내용", "확인", new Handler.Callback() {
            @Override
            public boolean handleMessage(android.os.Message msg) {
                calls[0]++;
                return false;
            }
        });
        CustomDialog withCallback = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(withCallback.isShowing());
        withCallback.findViewById(R.id.popup_okbtn).performClick();
        // One click must call the callback exactly once and still close the dialog.
        assertEquals(1, calls[0]);
        assertFalse(withCallback.isShowing());
    }

    @Test
    public void encryptRoundTripsAndAWrongKeyGivesNull() {
        // Korean text checks that multi-byte characters survive the round trip with the
        // 16-character key.
        String sealed = BaseUtil.encrypt("게시판 비밀 123", "0123456789abcdef");
        assertNotEquals("게시판 비밀 123", sealed);
        assertEquals("게시판 비밀 123", BaseUtil.decrypt(sealed, "0123456789abcdef"));
        // A different key of the same length must give null, not an exception or wrong text.
        assertNull(BaseUtil.decrypt(sealed, "fedcba9876543210"));
    }
}
