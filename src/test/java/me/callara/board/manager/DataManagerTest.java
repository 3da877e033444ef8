/*
 * Robolectric tests of the shared DataManager instance: they feed hand-built JSON to
 * commonResponse and check the lists, maps and member objects it fills, and they pass one request
 * through commonRequest to see the fields it adds. The cached board, reply and config data is
 * never cleared between tests. For that reason each check looks at what a replacing response
 * leaves behind, not at a total built up from nothing. The answer helper wraps rows in one JSON
 * array under a section key, which is the shape commonResponse reads.
 */
package me.callara.board.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.callara.board.model.BoardTextList;
import me.callara.board.model.db.GameDB;
import me.callara.board.model.member.MemberData;
import me.callara.board.model.member.MemberPointIO;

/** The rules of commonRequest and commonResponse that the board and member calls rest on. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DataManager data = DataManager.getInstance();

    /**
     * The page number decides whether a board-list response replaces the list or appends to it, so
     * each test starts on page 1.
     */
    @Before
    public void firstPage() {
        data.setBoardPageNo(1);
    }

    /**
     * Each row carries every field that board-list parsing needs. The title repeats the textUID,
     * so textUID 3 gives "제목 3", which shows which row reached a map.
     */
    private static JSONObject row(long textUID, int boardID) throws JSONException {
        return new JSONObject().put("idx", 1).put("textUID", textUID).put("boardID", boardID).put("memberUID", 3)
                .put("nickname", "닉").put("title", "제목 " + textUID).put("boardText", "내용").put("viewCount", 0)
                .put("recommendCount", 0).put("replyCount", 0).put("regdate", "2026-12-17 10:00:00");
    }

    /**
     * The varargs become the array, so answer("configDB", a, b) sends {"configDB":[a,b]}.
     */
    private void answer(String key, Object... values) throws JSONException {
        data.commonResponse(context, new JSONObject().put(key, new JSONArray(values)));
    }

    /**
     * Reducing rows to their textUIDs lets order and content be compared with List.of.
     */
    private static List<Long> uids(List<BoardTextList> rows) {
        List<Long> uids = new ArrayList<>();
        for (BoardTextList row : rows) uids.add(row.getTextUID());
        return uids;
    }

    @Test
    public void commonRequestSendsTheVersionsAndOnlyInstalledCachedGames() throws Exception {
        GameDB installed = new GameDB();
        installed.setGameUID(11);
        GameDB absent = new GameDB();
        absent.setGameUID(12);
        // This app's own package counts as installed under Robolectric, and the second package
        // does not, so only gameUID 11 may be sent.
        data.getMapGameDBByPackageName().put(context.getPackageName(), installed);
        data.getMapGameDBByPackageName().put("com.example.absent", absent);
        JSONObject request = new JSONObject().put("requestProtocol", "protocolCheckUpdate");
        data.commonRequest(context, request);
        // The map is cleared before the assertions, so a failed check cannot leave these games in
        // the shared instance.
        data.getMapGameDBByPackageName().clear();

        assertEquals("0.0.1", request.getString("apiVersion"));
        assertEquals(5, request.getJSONArray("dataVersion").length());
        assertEquals(4, request.getJSONArray("dataVersion").getJSONObject(3).getInt("dataNo"));
        assertEquals("[{\"gameUID\":11}]", request.getJSONArray("listInstalledGameUID").toString());
    }

    @Test
    public void theFirstPageReplacesABoardLaterPagesAppendAndBoardsStayApart() throws Exception {
        // boardID 2 rows go to the free board and boardID 1 rows to the notice board. Page 1 gives
        // free [1, 2], and the notice answer leaves that list alone.
        answer("listBoardTextList", row(1, 2), row(2, 2));
        answer("listBoardTextList", row(3, 1));
        data.setBoardPageNo(2);
        // Page 2 appends, so free becomes [1, 2, 4].
        answer("listBoardTextList", row(4, 2));
        assertEquals(List.of(1L, 2L, 4L), uids(data.getListFreeBoardTextList()));

        data.setBoardPageNo(1);
        // Back on page 1, row 5 replaces the free list, and its map shrinks to that one entry. The
        // notice board keeps [3].
        answer("listBoardTextList", row(5, 2));
        assertEquals(List.of(5L), uids(data.getListFreeBoardTextList()));
        assertEquals(1, data.getMapFreeBoardTextList().size());
        assertEquals(List.of(3L), uids(data.getListNoticeBoardTextList()));
        assertEquals("제목 3", data.getMapNoticeBoardTextList().get(3L).getTitle());
    }

    @Test
    public void repliesAndConfigRowsReplaceWhatWasCached() throws Exception {
        JSONObject reply = new JSONObject().put("replyUID", 1).put("textUID", 5).put("memberUID", 3)
                .put("nickname", "닉").put("replyText", "첫 댓글").put("regdate", "2026-12-17 10:00:00");
        // Copying through toString gives a separate object, so putting replyUID 2 leaves the first
        // reply unchanged. The second response must replace both earlier replies whatever the page
        // number.
        answer("listBoardReplyList", reply, new JSONObject(reply.toString()).put("replyUID", 2));
        answer("listBoardReplyList", new JSONObject(reply.toString()).put("replyUID", 3));
        assertEquals(1, data.getListBoardReplyList().size());
        assertEquals(3, data.getListBoardReplyList().get(0).getReplyUID());

        JSONObject config = new JSONObject().put("configID", 1).put("configDesc", "설명").put("configInt", 2)
                .put("configFloat", 0.5).put("configString", "값");
        answer("configDB", config, new JSONObject(config.toString()).put("configID", 2));
        answer("configDB", new JSONObject(config.toString()).put("configID", 3));
        assertEquals(1, data.getListConfigDB().size());
        assertEquals(1, data.getMapConfigDB().size());
        // The list and the map must hold the same object for configID 3.
        assertSame(data.getListConfigDB().get(0), data.getMapConfigDB().get(3));
    }

    @Test
    public void memberSectionsUpdateTheHeldObjectsInPlace() throws Exception {
        // References are taken before the response, so the assertSame checks below show that the
        // existing objects are filled in place rather than swapped out.
        MemberData held = data.getMemberData();
        MemberPointIO points = data.getMemberPointIO();
        data.commonResponse(context, new JSONObject().put("memberUID", 42)
                .put("memberData", new JSONObject().put("memberUID", 42).put("memberGrade", 1).put("nickname", "새이름")
                        .put("photoURL", "").put("termsVersion", 1).put("attendance", 0).put("attendanceReward", 0))
                .put("memberPointIO", new JSONObject().put("balance", 10).put("totalInput", 15).put("totalOutput", 5)));
        assertSame(held, data.getMemberData());
        assertEquals("새이름", held.getNickname());
        // The top-level memberUID lands on the member account.
        assertEquals(42, data.getMemberAccount().getMemberUID());
        assertSame(points, data.getMemberPointIO());
        assertEquals(10, points.getBalance());
    }

    @Test
    public void aMissingFieldStopsTheSectionWithEarlierRowsKept() throws Exception {
        JSONObject broken = row(7, 2);
        broken.remove("title");
        // Without a title, the second row throws.
        assertThrows(JSONException.class, () -> answer("listBoardTextList", row(6, 2), broken));
        // The first row, read before the exception, stays stored, and page 1 replaced the list, so
        // it holds only [6].
        assertEquals(List.of(6L), uids(data.getListFreeBoardTextList()));

        data.getMemberPointIO().setBalance(1);
        // memberPointIO lacks totalOutput, so reading it throws.
        assertThrows(JSONException.class, () -> data.commonResponse(context,
                new JSONObject().put("memberPointIO", new JSONObject().put("balance", 9).put("totalInput", 9))));
        // Balance is the first field of the section, yet it keeps 1 rather than 9, so the failed
        // section wrote no balance.
        assertEquals(1, data.getMemberPointIO().getBalance());
    }
}
