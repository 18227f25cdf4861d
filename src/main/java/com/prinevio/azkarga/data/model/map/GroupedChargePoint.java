/*
 * Gson maps a JSON object onto these ten fields through @SerializedName; values are then read and
 * written through plain getters and setters with no checks, and no field is derived from another.
 */
package com.prinevio.azkarga.data.model.map;

import com.google.gson.annotations.SerializedName;

public class GroupedChargePoint {
    @SerializedName("available")
    private int available;
    /**
     * groupId is the only non-primitive field, so it alone can be null; every other field falls
     * back to 0 when its key is absent from the JSON.
     */
    @SerializedName("groupId")
    private String groupId;
    /**
     * latitude and longitude are primitive doubles, so a key missing from the JSON leaves 0.0,
     * which cannot be told apart from a real zero coordinate.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("notOperated")
    private int notOperated;
    @SerializedName("occupied")
    private int occupied;
    @SerializedName("outOfService")
    private int outOfService;
    @SerializedName("reserved")
    private int reserved;
    /**
     * Nothing ties socketNum to the counts: socketNum 4 with available 1, occupied 2 and reserved
     * 0 is kept as given, and a missing count key reads as 0.
     */
    @SerializedName("socketNum")
    private int socketNum;
    @SerializedName("underConstruction")
    private int underConstruction;

    public int getAvailable() {
        return available;
    }

    public String getGroupId() {
        return groupId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getNotOperated() {
        return notOperated;
    }

    public int getOccupied() {
        return occupied;
    }

    public int getOutOfService() {
        return outOfService;
    }

    public int getReserved() {
        return reserved;
    }

    public int getSocketNum() {
        return socketNum;
    }

    public int getUnderConstruction() {
        return underConstruction;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNotOperated(int notOperated) {
        this.notOperated = notOperated;
    }

    public void setOccupied(int occupied) {
        this.occupied = occupied;
    }

    public void setOutOfService(int outOfService) {
        this.outOfService = outOfService;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public void setSocketNum(int socketNum) {
        this.socketNum = socketNum;
    }

    public void setUnderConstruction(int underConstruction) {
        this.underConstruction = underConstruction;
    }

}
