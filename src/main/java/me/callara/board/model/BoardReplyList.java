/*
 * Holds one reply row for display: the reply's own ID, the ID of the post it belongs to, the
 * author's member ID and nickname, the reply body and its registration date. It only stores and
 * returns values through plain getters and setters, with no checks.
 */
package me.callara.board.model;

public class BoardReplyList {
    private long replyUID;

    private long textUID;
    private long memberUID;

    private String nickname;
    private String replyText;
    /**
     * Kept as a string exactly as set; nothing here parses or formats the date.
     */
    private String regdate;

    public long getReplyUID() {
        return replyUID;
    }

    public void setReplyUID(long replyUID) {
        this.replyUID = replyUID;
    }

    public long getTextUID() {
        return textUID;
    }

    public void setTextUID(long textUID) {
        this.textUID = textUID;
    }

    public long getMemberUID() {
        return memberUID;
    }

    public void setMemberUID(long memberUID) {
        this.memberUID = memberUID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReplyText() {
        return replyText;
    }

    public void setReplyText(String replyText) {
        this.replyText = replyText;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }
}
