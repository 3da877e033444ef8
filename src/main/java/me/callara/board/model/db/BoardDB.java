/*
 * Holds one board post row: post and author IDs, author grade and nickname, title, body,
 * registration date, and recommend and comment counts. Besides plain accessors it offers two
 * string getters that join a fixed label with a count for display.
 */
package me.callara.board.model.db;

public class BoardDB {
    private long boardUID;

    private long memberUID;
    private int  memberGrade;

    private String nickname;

    private String boardTitle;
    private String boardMessage;

    private String boardRegdate;

    /**
     * Counts are stored as given; nothing here keeps them in step with actual recommend or reply
     * rows.
     */
    private int recommendCount;
    private int commentCount;

    public long getBoardUID() {
        return boardUID;
    }

    public void setBoardUID(long boardUID) {
        this.boardUID = boardUID;
    }

    public long getMemberUID() {
        return memberUID;
    }

    public void setMemberUID(long memberUID) {
        this.memberUID = memberUID;
    }

    public int getMemberGrade() {
        return memberGrade;
    }

    public void setMemberGrade(int memberGrade) {
        this.memberGrade = memberGrade;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBoardTitle() {
        return boardTitle;
    }

    public void setBoardTitle(String boardTitle) {
        this.boardTitle = boardTitle;
    }

    public String getBoardMessage() {
        return boardMessage;
    }

    public void setBoardMessage(String boardMessage) {
        this.boardMessage = boardMessage;
    }

    public String getBoardRegdate() {
        return boardRegdate;
    }

    public void setBoardRegdate(String boardRegdate) {
        this.boardRegdate = boardRegdate;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    /**
     * Builds a display string from a fixed label, one space and the count, so a count of 5 comes
     * out as the label followed by " 5"; the int getter remains for arithmetic.
     */
    public String getRecommendCountS() {
        return "\u7570\ubdbf\ucfc7\ufffd\ub2d4 " + recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Same pattern as getRecommendCountS with its own fixed label, e.g. 3 comments give the label
     * plus " 3".
     */
    public String getCommentCountS() {
        return "\u8b70\uace0\uc276\ufffd\ub2d4 " + commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
