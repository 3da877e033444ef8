/*
 * Tests the reading screen and the edit screen opened from it. Posts, comments and recommends are
 * created on a BoardServer, and each screen is reached through ServerTest.openPost, which taps a
 * list row and starts BoardShowActivity with the intent that tap produced. Results are checked
 * both on screen and by asking the server directly, so a pass shows the call reached the server
 * and not only the UI.
 */
package me.callara.board.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import me.callara.board.R;
import me.callara.board.ServerTest;
import me.callara.board.manager.DataManager;
import me.callara.board.model.BoardTextList;

/** Reading a post, its comments, recommend, edit and delete, against the server stand-in. */
public class BoardShowActivityTest extends ServerTest {

    /**
     * Reads one row of board 2's first page straight from the server, bypassing the app, so the
     * counters the app changed can be checked.
     */
    private JSONObject serverRow(int row) throws Exception {
        return server.answer(new JSONObject().put("requestProtocol", "protocolBoardTextListR").put("boardID", 2)
                .put("pageSize", 30).put("pageNo", 1)).getJSONArray("listBoardTextList").getJSONObject(row);
    }

    private static ListView comments(BoardShowActivity show) {
        return (ListView) show.findViewById(R.id.listViewComment);
    }

    @Test
    public void readingShowsThePostCountsAViewAndListsComments() throws Exception {
        long other = member("다른이");
        long mine = post(MEMBER, 2, "내 글");
        // The comment is written by the other member, so MEMBER must not see its delete button.
        server.answer(new JSONObject().put("requestProtocol", "protocolBoardReplyListC").put("memberUID", other)
                .put("textUID", mine).put("replyText", "좋은 글이네요"));
        post(other, 2, "남의 글");

        // Row 1 is MEMBER's post, since the other member's post was written later and sits at row
        // 0.
        BoardShowActivity show = openPost(1).get();
        assertEquals("내 글", text(show.getWindow().getDecorView(), R.id.textBoardTitle));
        assertEquals("내 글 내용", text(show.getWindow().getDecorView(), R.id.textBoardContents));
        assertEquals("댓글 1", text(show.getWindow().getDecorView(), R.id.commentCount));
        // Opening the post must have counted exactly one view on the server.
        assertEquals(1, serverRow(1).getInt("viewCount"));
        View comment = comments(show).getAdapter().getView(0, null, comments(show));
        assertEquals("좋은 글이네요", text(comment, R.id.CommentContents));
        assertEquals("다른이", text(comment, R.id.CommentName));
        assertEquals(View.GONE, comment.findViewById(R.id.CommentDeleteBtn).getVisibility());
        // MEMBER owns this post, so edit and delete show; on the other member's post at row 0 both
        // must be hidden.
        assertEquals(View.VISIBLE, show.findViewById(R.id.btnBoardModify).getVisibility());
        assertEquals(View.VISIBLE, show.findViewById(R.id.btnBoardDelete).getVisibility());

        BoardShowActivity others = openPost(0).get();
        assertEquals(View.GONE, others.findViewById(R.id.btnBoardModify).getVisibility());
        assertEquals(View.GONE, others.findViewById(R.id.btnBoardDelete).getVisibility());
    }

    @Test
    public void aCommentIsListedAndItsOwnerCanDeleteIt() throws Exception {
        post(MEMBER, 2, "글");
        BoardShowActivity show = openPost(0).get();
        EditText edit = (EditText) show.findViewById(R.id.editComment);
        edit.setText("첫 댓글");
        show.findViewById(R.id.btnComment).performClick();
        await();
        // Sending a comment empties the input box and adds one row, and as its author MEMBER sees
        // its delete button.
        assertEquals("", edit.getText().toString());
        assertEquals(1, comments(show).getAdapter().getCount());
        View delete = comments(show).getAdapter().getView(0, null, comments(show)).findViewById(R.id.CommentDeleteBtn);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        await();
        assertEquals("댓글이 삭제되었습니다.", dialog().getTextViewContents().getText().toString());
        dialog().findViewById(R.id.popup_okbtn).performClick();
        // The comment row is gone once OK is pressed on the confirmation dialog.
        assertEquals(0, comments(show).getAdapter().getCount());
    }

    @Test
    public void recommendingShowsTheDialogAndCountsOnTheServer() throws Exception {
        post(MEMBER, 2, "추천할 글");
        BoardShowActivity show = openPost(0).get();
        show.findViewById(R.id.recommendBtn).performClick();
        await();
        assertEquals("추천이 완료되었습니다.", dialog().getTextViewContents().getText().toString());
        // The recommend reached the server: row 0 now has a recommend count of 1.
        assertEquals(1, serverRow(0).getInt("recommendCount"));
    }

    @Test
    public void editingSavesAndTheReadingScreenShowsTheNewText() throws Exception {
        post(MEMBER, 2, "고칠 글");
        ActivityController<BoardShowActivity> show = openPost(0);
        show.get().findViewById(R.id.btnBoardModify).performClick();
        Intent intent = shadowOf(show.get()).getNextStartedActivity();
        BoardModifyActivity modify = Robolectric.buildActivity(BoardModifyActivity.class, intent).setup().get();
        EditText contents = (EditText) modify.findViewById(R.id.textBoardContents);
        assertEquals("고칠 글 내용", contents.getText().toString());
        contents.setText("고친 내용");
        modify.findViewById(R.id.buttonBoardWrite).performClick();
        await();
        assertEquals("글 수정이 완료되었습니다.", dialog().getTextViewContents().getText().toString());
        dialog().findViewById(R.id.popup_okbtn).performClick();
        assertTrue(modify.isFinishing());
        // The reading screen must show the saved text after a pause and resume.
        show.pause().resume();
        assertEquals("고친 내용", text(show.get().getWindow().getDecorView(), R.id.textBoardContents));

        // A second edit screen built from the same intent closes through the top menu's left
        // button without saving.
        BoardModifyActivity back = Robolectric.buildActivity(BoardModifyActivity.class, intent).setup().get();
        assertFalse(back.isFinishing());
        back.findViewById(R.id.btnLeft).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void deletingClosesTheScreenAndThePostLeavesTheList() throws Exception {
        post(MEMBER, 2, "남을 글");
        long textUID = post(MEMBER, 2, "지울 글");
        BoardShowActivity show = openPost(0).get();
        show.findViewById(R.id.btnBoardDelete).performClick();
        await();
        assertEquals("글이 삭제되었습니다.", dialog().getTextViewContents().getText().toString());
        dialog().findViewById(R.id.popup_okbtn).performClick();
        assertTrue(show.isFinishing());
        // No row in the shared free-board list may still carry the deleted textUID.
        for (BoardTextList row : DataManager.getInstance().getListFreeBoardTextList()) {
            assertFalse(row.getTextUID() == textUID);
        }
    }
}
