/*
 * Prints a sample session: registers two members, has each write one post on board 2, opens the
 * board list, then prints the screen title and, per row, title, nickname and date.
 */
package me.callara.board;

import android.widget.ListView;

import org.junit.Test;

import me.callara.board.activity.BoardActivity;

/** The app's start here: opens the launcher screen against the board server stand-in and prints it. */
public class BoardStart extends ServerTest {
    @Test
    public void start() throws Exception {
        post(member("운영자"), 2, "자유게시판에 오신 것을 환영합니다");
        post(member("callara"), 2, "첫 글입니다");
        BoardActivity activity = openList();
        System.out.println("[" + text(activity.getWindow().getDecorView(), R.id.TextViewTitle) + "]");
        ListView list = (ListView) activity.findViewById(R.id.listViewBoard);
        // Each row is built by the adapter's getView with no view to reuse, so every row is
        // printed even though the list may not be laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            System.out.println(text(row, R.id.textBoardTitle) + " | " + text(row, R.id.textBoardNickName) + " | " + text(row, R.id.textBoardDate));
        }
    }
}
