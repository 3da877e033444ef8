/*
 * Holds one game's catalogue entry: ID, type and genre codes, name and two descriptions, order
 * numbers for the new and best lists, package name, download URL, the activity and bundle text to
 * launch, and icon and banner file names. Setting the game ID derives both file names, which the
 * explicit file-name setters may then override. Because setGameUID overwrites them, a custom file
 * name must be set after the ID or it is lost.
 */
package me.callara.board.model.db;

import me.callara.board.base.BaseCache;

public class GameDB extends BaseCache {
    private int gameUID;

    private int gameType;
    private int gameGenre;

    private String gameName;
    private String gameDescription1;
    private String gameDescription2;

    /**
     * Separate order numbers for the new and best lists, so one game can carry different values in
     * each; neither is checked for duplicates here.
     */
    private int newGameOrderNo;
    private int bestGameOrderNo;

    private String packageName;

    /**
     * Both names stay null until setGameUID or their own setters run.
     */
    private String iconFileName;
    private String bannerFileName;

    private String downloadURL;

    private String targetActivityName;
    private String bundleData;

    /*
     *
     *          게임 정보 가져오기
     *
     */
    public int getGameUID() {
        return gameUID;
    }

    public void setGameUID(int gameUID) {
        this.gameUID = gameUID;

        // E.g. ID 7 gives "game_icon_7.jpg" and "game_banner_7.jpg", replacing any names set
        // earlier through setIconFileName or setBannerFileName.
        this.iconFileName = "game_icon_" + gameUID + ".jpg";
        this.bannerFileName = "game_banner_" + gameUID + ".jpg";
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int getGameGenre() {
        return gameGenre;
    }

    public void setGameGenre(int gameGenre) {
        this.gameGenre = gameGenre;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameDescription1() {
        return gameDescription1;
    }

    public void setGameDescription1(String gameDescription1) {
        this.gameDescription1 = gameDescription1;
    }

    public String getGameDescription2() {
        return gameDescription2;
    }

    public void setGameDescription2(String gameDescription2) {
        this.gameDescription2 = gameDescription2;
    }

    public int getNewGameOrderNo() {
        return newGameOrderNo;
    }

    public void setNewGameOrderNo(int newGameOrderNo) {
        this.newGameOrderNo = newGameOrderNo;
    }

    public int getBestGameOrderNo() {
        return bestGameOrderNo;
    }

    public void setBestGameOrderNo(int bestGameOrderNo) {
        this.bestGameOrderNo = bestGameOrderNo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTargetActivityName() {
        return targetActivityName;
    }

    public void setTargetActivityName(String targetActivityName) {
        this.targetActivityName = targetActivityName;
    }

    public String getBundleData() {
        return bundleData;
    }

    public void setBundleData(String bundleData) {
        this.bundleData = bundleData;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    /**
     * Overrides the derived name, but only until the next setGameUID call.
     */
    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public String getBannerFileName() {
        return bannerFileName;
    }

    public void setBannerFileName(String bannerFileName) {
        this.bannerFileName = bannerFileName;
    }
}
