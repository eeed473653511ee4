package com.talrilio.weather360.data.datamining.model;

import com.microsoft.azure.storage.table.TableServiceEntity;

/**
 * All instances share one fixed partition key. The row key alone, the inherited timeStamp in
 * milliseconds as decimal text, tells them apart, so two entities with the same timeStamp value
 * get the same key pair.
 */
public class UserDataEntity extends TableServiceEntity {

    private String uniqueId = "";
    private String latitude = "";
    private String longitude = "";
    private String ipAddress = "";
    /**
     * Starts as "NA" rather than empty, so an unset operator reads differently from the other text
     * fields.
     */
    private String operatorName = "NA";
    private String mcc = "";
    private String mnc = "";
    /**
     * Has no marker value: a strength that was never set reads as 0.
     */
    private int signalStrength;
    /**
     * lac and cid start at Integer.MIN_VALUE, so a value that was never set is told apart from a
     * real 0.
     */
    private int lac = Integer.MIN_VALUE;
    private int cid = Integer.MIN_VALUE;
    private String networkType = "";
    private String phoneType = "";

    public UserDataEntity() {
        super();
        // Runs after super(), so it reads timeStamp as it stands once the base constructor has
        // finished.
        setRowKey("" + timeStamp.getTime());
        setPartitionKey("1000029");
    }

    public int getCid() {
        return cid;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getLac() {
        return lac;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public String toString() {
        // mcc and mnc print without quotes, unlike the other text fields.
        return "UserDataEntity{" +
                "uniqueId='" + uniqueId + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", mcc=" + mcc +
                ", mnc=" + mnc +
                ", signalStrength=" + signalStrength +
                ", lac=" + lac +
                ", cid=" + cid +
                ", networkType='" + networkType + '\'' +
                ", phoneType='" + phoneType + '\'' +
                '}';
    }
}
