/*
 * Pairs a data set's number and name with a version number and a last-update time string. The only
 * constructor takes number, name and version, so each instance starts with those three set and
 * lastUptTime null until setLastUptTime is called.
 */
package me.callara.board.model.db;

public class DataVersion {

    private int dataNo;
    private String dataName;
    private int dataVersion;

    /**
     * Stored as an unparsed string; nothing here compares or formats it.
     */
    private String lastUptTime;

    public DataVersion(int dataNo, String dataName, int dataVersion) {
        this.dataNo = dataNo;
        this.dataName = dataName;
        this.dataVersion = dataVersion;
    }

    public int getDataNo() {
        return dataNo;
    }

    public void setDataNo(int dataNo) {
        this.dataNo = dataNo;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getLastUptTime() {
        return lastUptTime;
    }

    public void setLastUptTime(String lastUptTime) {
        this.lastUptTime = lastUptTime;
    }
}
