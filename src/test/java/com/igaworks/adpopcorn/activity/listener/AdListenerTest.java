/*
 * Checks two ad dialogs under Robolectric. An ActionDialog's first and second buttons must log
 * onButtonClick with indexes 0 and 1 under the APActionDialog tag, and a VideoCampaignDialog's
 * video error listener must retry once before showing an alert. The tests read package-visible
 * fields (the buttons, videoView, retryCount, messages), which is why they sit in the dialogs'
 * package.
 */
package com.igaworks.adpopcorn.activity.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdListenerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void actionDialogButtonsReachOnButtonClickWithTheirIndex() {
        ActionDialog first = new ActionDialog(activity, "참여", "닫기");
        first.show();
        first.firstButton.performClick();
        ActionDialog second = new ActionDialog(activity, "참여", "닫기");
        second.show();
        second.secondButton.performClick();
        // A click on the first button must also dismiss its dialog. Logs are read by position, so
        // any earlier log under that tag would shift both checks.
        assertFalse(first.isShowing());
        assertEquals("onButtonClick : 0", ShadowLog.getLogsForTag("APActionDialog").get(0).msg);
        assertEquals("onButtonClick : 1", ShadowLog.getLogsForTag("APActionDialog").get(1).msg);
    }

    @Test
    public void videoErrorRetriesOnceThenShowsTheMessageItsCodeSelects() {
        VideoCampaignDialog dialog = new VideoCampaignDialog(activity, "http://127.0.0.1/ad.mp4");
        MediaPlayer.OnErrorListener listener = shadowOf(dialog.videoView).getOnErrorListener();
        // The first error is treated as retryable: the listener returns true, counts one retry and
        // shows no alert.
        assertTrue(listener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, -1004));
        assertEquals(1, dialog.retryCount);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A second error with a different extra code must show an alert whose text is
        // messages.unsupportedErrorMessage, and the first log under APVideoCampaignDialog must be
        // at debug level.
        listener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, -1010);
        assertEquals(dialog.messages.unsupportedErrorMessage,
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("APVideoCampaignDialog").get(0).type);
    }
}
