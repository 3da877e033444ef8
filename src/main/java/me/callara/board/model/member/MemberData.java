/*
 * Holds one member's profile state: ID, grade, nickname, photo URL, the terms version accepted,
 * and attendance count and reward status. Values are only stored and returned; nothing here
 * increments attendance, compares terms versions or validates the URL, so any such rules live in
 * callers.
 */
package me.callara.board.model.member;

public class MemberData {
    private long    memberUID;

    private int     memberGrade;

    private String  nickname;
    private String  photoURL;

    /**
     * An int version number that defaults to 0 when not set.
     */
    private int     termsVersion;

    private int     attendance;             // 출석횟수
    /**
     * A status code stored independently of attendance; setting one does not change the other.
     */
    private int     attendanceReward;       // 출석 보상상태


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

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public int getTermsVersion() {
        return termsVersion;
    }

    public void setTermsVersion(int termsVersion) {
        this.termsVersion = termsVersion;
    }

    public int getAttendance() {
        return attendance;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public int getAttendanceReward() {
        return attendanceReward;
    }

    public void setAttendanceReward(int attendanceReward) {
        this.attendanceReward = attendanceReward;
    }
}
