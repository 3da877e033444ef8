/*
 * Carries one comment on a game: the comment and game keys, the writer's UID, grade and nickname,
 * the message and its registration date as text, each filled by its own setter from a
 * listGameComment row.
 */
package me.callara.board.model;

/**
 * One comment on a game, filled from a listGameComment row.
 */
public class GameComment {
    private long commentUID;
    private int gameUID;
    private long memberUID;
    private int memberGrade;
    private String nickname;
    private String message;
    /**
     * Like the board rows, regdate keeps the date text unparsed.
     */
    private String regdate;

    public void setCommentUID(long commentUID) {
        this.commentUID = commentUID;
    }

    public void setGameUID(int gameUID) {
        this.gameUID = gameUID;
    }

    public void setMemberUID(long memberUID) {
        this.memberUID = memberUID;
    }

    public void setMemberGrade(int memberGrade) {
        this.memberGrade = memberGrade;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }
}
