/*
 * Carries one banner record: its placement category, name, description, order number, the activity
 * to open on click with its bundle text, and the image file name. Setting the banner ID also fixes
 * the image file name, since no other setter writes it.
 */
package me.callara.board.model.db;

public class BannerDB {
    private long bannerUID;

    private int bannerCategory;             // 배너위치정보


    private String bannerName;              // 배너이름
    private String bannerDescription;       // 배너설명

    private int orderNo;                    // 배너 참조번호

    private String targetActivityName;      // 배너 클릭시 호출할 액티비티 이름
    private String bundleData;              // 배너 클릭시 전달할 BUNDLE 내용

    /**
     * Null until setBannerUID runs; there is no setter for it, so the name always follows the most
     * recently set ID.
     */
    private String bannerFileName;          // 배너 이미지 파일 이름

    public long getBannerUID() {
        return bannerUID;
    }

    public void setBannerUID(long bannerUID) {
        this.bannerUID = bannerUID;

        // Derives the file name from the ID, e.g. ID 12 gives "banner_12.jpg"; setting a new ID
        // replaces the old name.
        bannerFileName = "banner_" + bannerUID + ".jpg";
    }

    public int getBannerCategory() {
        return bannerCategory;
    }

    public void setBannerCategory(int bannerCategory) {
        this.bannerCategory = bannerCategory;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getBannerDescription() {
        return bannerDescription;
    }

    public void setBannerDescription(String bannerDescription) {
        this.bannerDescription = bannerDescription;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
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

    public String getBannerFileName() {
        return bannerFileName;
    }
}
