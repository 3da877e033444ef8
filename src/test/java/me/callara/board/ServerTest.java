package me.callara.board;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import me.callara.board.activity.BoardActivity;
import me.callara.board.activity.BoardShowActivity;
import me.callara.board.manager.DataManager;
import me.callara.board.server.BoardServer;

/** Runs the board server stand-in on a free local port and points board.server at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static final long MEMBER = 7;
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    protected BoardServer server;

    @Before
    public void startServer() throws Exception {
        server = new BoardServer(0, folder.getRoot());
        System.setProperty("board.server", "http://127.0.0.1:" + server.getPort());
        DataManager.getInstance().setBoardPageNo(1);
        DataManager.getInstance().setBoardPageSize(30);
        DataManager.getInstance().getMemberData().setMemberUID(MEMBER);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Waits while Api's loading indicator (the one dialog that can't be cancelled) shows, running the answers. */
    protected static void await() throws InterruptedException {
        for (int i = 0; i < 1000 && indicatorShowing(); i++) Thread.sleep(10);
    }

    private static boolean indicatorShowing() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && !shadowOf(shown).isCancelable()) return true;
        }
        return false;
    }

    /** Writes a post on the server as the member and returns its textUID. */
    protected long post(long memberUID, int boardID, String title) throws Exception {
        // the answer is page 1 of one row: the new post
        JSONObject rows = server.answer(new JSONObject().put("requestProtocol", "protocolBoardTextListC").put("memberUID", memberUID)
                .put("boardID", boardID).put("title", title).put("boardText", title + " 내용").put("pageSize", 1));
        return rows.getJSONArray("listBoardTextList").getJSONObject(0).getLong("textUID");
    }

    /** Registers a member on the server and returns its memberUID. */
    protected long member(String nickname) throws Exception {
        return server.answer(new JSONObject().put("requestProtocol", "protocolMemberAccountRegC").put("accountType", 0)
                .put("accountID", nickname).put("accountPW", "pw").put("nickname", nickname)).getLong("memberUID");
    }

    protected static BoardActivity openList() throws InterruptedException {
        BoardActivity activity = Robolectric.buildActivity(BoardActivity.class).setup().get();
        await();
        return activity;
    }

    /** Opens the list, taps the row and opens the post as the tap asks. */
    protected static ActivityController<BoardShowActivity> openPost(int row) throws InterruptedException {
        BoardActivity list = openList();
        ListView listView = (ListView) list.findViewById(R.id.listViewBoard);
        listView.getAdapter().getView(row, null, listView).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        ActivityController<BoardShowActivity> show = Robolectric.buildActivity(BoardShowActivity.class, intent).setup();
        await();
        return show;
    }

    protected static CustomDialog dialog() {
        return (CustomDialog) ShadowDialog.getLatestDialog();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
