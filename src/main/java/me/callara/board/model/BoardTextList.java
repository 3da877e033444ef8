/*
 * Holds one board post row as the list answers deliver it, with a getter and setter per field; idx
 * can only be set. The tests read textUID, title and boardText back from DataManager's free-board
 * list, and a tapped row sends its textUID and boardID on to the reading screen.
 */
package me.callara.board.model;

/**
 * One board post row as the list protocols send it; regdate is kept as the text it arrives in.
 */
public class BoardTextList {
    private int idx;
    /**
     * textUID is the post's key: the tests find a deleted post by it, and a tapped row passes it
     * to the reading screen under the "jsonString" extra.
     */
    private long textUID;
    private int boardID;
    private long memberUID;
    private String nickname;
    private String title;
    private String boardText;
    /**
     * The view, recommend and reply counters are stored as given, with no bounds check.
     */
    private int viewCount;
    private int recommendCount;
    private int replyCount;
    /**
     * regdate stays a String, so no parsing or time-zone conversion happens here.
     */
    private String regdate;

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public long getTextUID() {
        return textUID;
    }

    public void setTextUID(long textUID) {
        this.textUID = textUID;
    }

    public int getBoardID() {
        return boardID;
    }

    public void setBoardID(int boardID) {
        this.boardID = boardID;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBoardText() {
        return boardText;
    }

    public void setBoardText(String boardText) {
        this.boardText = boardText;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }
}
