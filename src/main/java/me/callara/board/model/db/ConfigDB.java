/*
 * Holds one configuration entry keyed by an int ID, with a short description and three value slots
 * of int, float and string type. Nothing here records or checks which slot an entry uses, so
 * callers must know that per ID; unset slots keep the Java defaults of 0, 0.0f or null.
 */
package me.callara.board.model.db;

public class ConfigDB {
    private int    configID;
    private String configDesc;      // 간단하게 설명

    private int    configInt;
    private float  configFloat;
    private String configString;

    public int getConfigID() {
        return configID;
    }

    public void setConfigID(int configID) {
        this.configID = configID;
    }

    public String getConfigDesc() {
        return configDesc;
    }

    public void setConfigDesc(String configDesc) {
        this.configDesc = configDesc;
    }

    public int getConfigInt() {
        return configInt;
    }

    public void setConfigInt(int configInt) {
        this.configInt = configInt;
    }

    public float getConfigFloat() {
        return configFloat;
    }

    public void setConfigFloat(float configFloat) {
        this.configFloat = configFloat;
    }

    public String getConfigString() {
        return configString;
    }

    public void setConfigString(String configString) {
        this.configString = configString;
    }
}
