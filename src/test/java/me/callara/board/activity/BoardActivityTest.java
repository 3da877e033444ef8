/*
 * Drives the board list screen and the write screen against a BoardServer on a local port,
 * creating posts straight on the server before opening BoardActivity. The tests cover the first
 * page, paging on scroll, pull-to-refresh, a refused request, tapping a row, an unreachable server
 * and writing a post. After each call, ServerTest.await runs the main looper until the
 * non-cancelable loading dialog closes, so the assertions see the finished answer. DataManager is
 * a shared singleton, so its page number, page size and free-board list carry from one screen to
 * the next.
 */
package me.callara.board.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import me.callara.board.CustomDialog;
import me.callara.board.R;
import me.callara.board.ServerTest;
import me.callara.board.manager.DataManager;

/** The free board list and the write screen, against the server stand-in. */
public class BoardActivityTest extends ServerTest {

    private static ListView list(BoardActivity activity) {
        return (ListView) activity.findViewById(R.id.listViewBoard);
    }

    /**
     * Fakes a scroll that reaches the end, with the last five of count rows visible, then lets it
     * settle idle, the point after which the next-page load is expected; await lets that answer
     * land.
     */
    private static void scrollToEnd(ListView list) throws InterruptedException {
        AbsListView.OnScrollListener listener = shadowOf(list).getOnScrollListener();
        int count = list.getAdapter().getCount();
        listener.onScroll(list, count - 5, 5, count);
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await();
    }

    @Test
    public void firstPageShowsTheNewestRowsWithTheirFields() throws Exception {
        long author = member("작성자");
        // 31 posts on board 2 plus one on board 1. With a page size of 30 the first page must hold
        // exactly 30 rows, newest first, and the board 1 post must not appear.
        for (int i = 1; i <= 31; i++) post(author, 2, "글 " + i);
        post(author, 1, "공지");
        ListView list = list(openList());
        assertEquals(30, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("글 31", text(row, R.id.textBoardTitle));
        assertEquals("작성자", text(row, R.id.textBoardNickName));
        // The date column must read as year-month-day and hour-minute-second digits.
        assertTrue(text(row, R.id.textBoardDate).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // A post with no comments hides its comment-count view.
        assertEquals(View.GONE, row.findViewById(R.id.textBoardCommentCount).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndTheLastPageSaysSo() throws Exception {
        // 35 posts at page size 30. The first scroll to the end adds the remaining 5 (35 rows,
        // page 2); the second finds no more rows, shows the last-page message and leaves the page
        // number at 2.
        for (int i = 1; i <= 35; i++) post(MEMBER, 2, "글 " + i);
        ListView list = list(openList());
        scrollToEnd(list);
        assertEquals(35, list.getAdapter().getCount());
        assertEquals(2, DataManager.getInstance().getBoardPageNo());
        scrollToEnd(list);
        assertEquals("마지막 페이지 입니다.", dialog().getTextViewContents().getText().toString());
        assertEquals(2, DataManager.getInstance().getBoardPageNo());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        post(MEMBER, 2, "예전 글");
        BoardActivity activity = openList();
        post(MEMBER, 2, "새로 올라온 글");
        // SwipeRefreshLayout keeps its listener in a private field, read here by reflection so a
        // refresh can be fired without a gesture; the list must then hold both posts, the newer on
        // top.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(activity.findViewById(R.id.layout_SwipeRefresh))).onRefresh();
        await();
        ListView list = list(activity);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("새로 올라온 글", text(list.getAdapter().getView(0, null, list), R.id.textBoardTitle));
    }

    @Test
    public void aRefusedListShowsTheServersMessage() throws Exception {
        // A page size of 0 makes the server refuse the list, and the screen shows the server's
        // message text unchanged in the dialog.
        DataManager.getInstance().setBoardPageSize(0);
        openList();
        assertEquals("잘못된 페이지 요청입니다.", dialog().getTextViewContents().getText().toString());
    }

    @Test
    public void tappingARowOpensThatPost() throws Exception {
        long textUID = post(MEMBER, 2, "읽을 글");
        post(MEMBER, 2, "다른 글");
        BoardActivity activity = openList();
        // Row 1 is the older post, since rows are newest first.
        list(activity).getAdapter().getView(1, null, list(activity)).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoardShowActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped post's textUID travels under the "jsonString" extra and its board under
        // "boardID".
        assertEquals(textUID, intent.getLongExtra("jsonString", 0));
        assertEquals(2, intent.getIntExtra("boardID", 0));
    }

    @Test
    public void anUnreachableServerShowsTheErrorAndClosesTheIndicator() throws Exception {
        // Binds a free port and then closes the socket, so board.server points at a port where
        // nothing listens and the connection fails.
        ServerSocket socket = new ServerSocket(0);
        System.setProperty("board.server", "http://127.0.0.1:" + socket.getLocalPort());
        socket.close();
        openList();
        CustomDialog error = dialog();
        assertTrue(error.isShowing());
        assertTrue(((Button) error.findViewById(R.id.popup_okbtn)).getText().length() > 0);
        // Of all dialogs shown, only the error dialog may still be showing, so the loading
        // indicator must also close on failure.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertEquals(shown == error, shown.isShowing());
        }
    }

    @Test
    public void writingAPostClosesTheScreenAndTheListShowsIt() throws Exception {
        // 35 posts, so the list holds page 1 (30 rows) when writing begins.
        for (int i = 1; i <= 35; i++) post(MEMBER, 2, "글 " + i);
        ActivityController<BoardActivity> board = Robolectric.buildActivity(BoardActivity.class).setup();
        await();
        board.get().findViewById(R.id.writeBoardBtn).performClick();
        Intent started = shadowOf(board.get()).getNextStartedActivity();
        BoardWriteActivity write = Robolectric.buildActivity(BoardWriteActivity.class, started).setup().get();
        ((EditText) write.findViewById(R.id.textBoardTitle)).setText("새 글");
        ((EditText) write.findViewById(R.id.textBoardContents)).setText("새 글의 내용");
        write.findViewById(R.id.buttonBoardWrite).performClick();
        await();
        assertEquals("글 작성이 완료되었습니다.", dialog().getTextViewContents().getText().toString());
        // The write screen stays open until OK is pressed on the confirmation dialog.
        assertFalse(write.isFinishing());
        dialog().findViewById(R.id.popup_okbtn).performClick();
        assertTrue(write.isFinishing());
        // After OK, the shared free-board list holds one page of 30 rows again, not 31, with the
        // new post first, so it was reloaded from the first page.
        assertEquals(30, DataManager.getInstance().getListFreeBoardTextList().size());
        assertEquals("새 글의 내용", DataManager.getInstance().getListFreeBoardTextList().get(0).getBoardText());
        // Brings the list screen back to the foreground and idles the looper; the first laid-out
        // child must then be the new post, and tapping it must open that post's textUID.
        board.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = list(board.get());
        assertEquals(30, list.getCount());
        View first = list.getChildAt(0);
        assertEquals("새 글", text(first, R.id.textBoardTitle));
        first.performClick();
        long textUID = DataManager.getInstance().getListFreeBoardTextList().get(0).getTextUID();
        assertEquals(textUID, shadowOf(board.get()).getNextStartedActivity().getLongExtra("jsonString", 0));
    }
}
