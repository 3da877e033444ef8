/*
 * Describes the device's account: its identity (memberUID, account type, ID, password) and the
 * platform, language, device, OS and app details sent with member calls. ApiCallsTest builds it
 * with DataManager.initManager before registering, and the register and login answers write
 * memberUID back into it.
 */
package me.callara.board.model.member;

/**
 * The device's account as DataManager.initManager builds it and the member protocols send it.
 */
public class MemberAccount {
    /**
     * The login test resets this to -1 and expects the login answer to restore the registered
     * value.
     */
    private long memberUID;
    private int accountType;
    private String accountID;
    /**
     * Holds the password value as it is sent; the login test puts a different BaseUtil.makeMD5
     * digest here and expects the server to refuse the login.
     */
    private String accountPW;
    private int platformCode;
    private String languageCode;
    private long deviceCtn;
    private String deviceModel;
    private String osVersion;
    /**
     * appVersion has a setter but no getter in this class.
     */
    private String appVersion;

    public long getMemberUID() {
        return memberUID;
    }

    public void setMemberUID(long memberUID) {
        this.memberUID = memberUID;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getAccountPW() {
        return accountPW;
    }

    public void setAccountPW(String accountPW) {
        this.accountPW = accountPW;
    }

    public int getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(int platformCode) {
        this.platformCode = platformCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public long getDeviceCtn() {
        return deviceCtn;
    }

    public void setDeviceCtn(long deviceCtn) {
        this.deviceCtn = deviceCtn;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
