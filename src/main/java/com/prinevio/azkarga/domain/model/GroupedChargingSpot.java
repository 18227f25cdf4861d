/*
 * Carries the position of a group of charging sockets and counts of those sockets per status, for
 * use as a map cluster item. Setters fill the fields. equals and hashCode compare all ten fields,
 * while compareTo orders only by latitude and then longitude. Instances are Serializable and
 * mutable, so changing a field after placing one in a hash set changes its hash.
 */
package com.prinevio.azkarga.domain.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.Objects;

import com.google.maps.android.clustering.ClusterItem;

public class GroupedChargingSpot implements Comparable<GroupedChargingSpot>, ClusterItem, Serializable {

    private int available;
    private String groupId;
    private double latitude;
    private double longitude;
    private int notOperated;
    private int occupied;
    private int outOfService;
    private int reserved;
    private int socketNum;
    private int underConstruction;

    /**
     * Compares every field. groupId goes through Objects.equals, so two nulls match; the counts
     * and coordinates use plain ==, under which -0.0 equals 0.0 and a NaN coordinate never equals
     * anything.
     */
    private boolean areValuesEquals(GroupedChargingSpot groupedChargingSpot) {

        if (!Objects.equals(groupId, groupedChargingSpot.groupId)) return false;
        if (socketNum != groupedChargingSpot.socketNum) return false;
        if (available != groupedChargingSpot.available) return false;
        if (longitude != groupedChargingSpot.longitude) return false;
        if (latitude != groupedChargingSpot.latitude) return false;

        if (notOperated != groupedChargingSpot.notOperated) return false;
        if (occupied != groupedChargingSpot.occupied) return false;
        if (outOfService != groupedChargingSpot.outOfService) return false;
        if (reserved != groupedChargingSpot.reserved) return false;
        if (underConstruction != groupedChargingSpot.underConstruction) return false;

        return true;
    }

    /**
     * Overrides equals together with hashCode, so equal instances hash alike in hash-based
     * collections.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact class check makes an instance of a subclass unequal to a plain instance, even
        // when every field matches.
        if (obj == null || getClass() != obj.getClass()) return false;
        return areValuesEquals((GroupedChargingSpot) obj);
    }

    @Override
    public int hashCode() {
        // Adding 0.0 maps -0.0 to 0.0, matching the exact double comparison in equals.
        return Objects.hash(groupId, socketNum, available, longitude + 0.0, latitude + 0.0,
                notOperated, occupied, outOfService, reserved, underConstruction);
    }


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

    @Override
    public LatLng getPosition() {
        // Builds a new LatLng from the current coordinates on every call, so it reflects any
        // setter changes made since.
        return new LatLng(getLatitude(), getLongitude());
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

    @Override
    public String toString() {
        return "GroupedChargingSpot{" +
                "available=" + available +
                ", groupId='" + groupId +
                "', latitude='" + latitude +
                "', longitude='" + longitude +
                "', notOperated=" + notOperated +
                ", occupied='" + occupied +
                "', outOfService='" + outOfService +
                "', reserved='" + reserved +
                "', socketNum='" + socketNum +
                "', underConstruction='" + underConstruction +
                '}';
    }

    @Override
    public int compareTo(GroupedChargingSpot other) {
        // Orders by latitude and breaks ties by longitude; Double.compare puts -0.0 before 0.0 and
        // NaN after all numbers. Counts and groupId are ignored, so two spots at the same point
        // with different counts compare as 0 while equals is false. For example, two spots at
        // (40.4, -3.7) with available 1 and 2 would be kept as one entry in a sorted set or map.
        int result = Double.compare(getLatitude(), other.getLatitude());
        if (result == 0) {
            result = Double.compare(getLongitude(), other.getLongitude());
        }
        return result;
    }

    @Override
    public String getTitle() {
        // Returns null, as getSnippet and getZIndex below also do, so the cluster item supplies no
        // title, snippet or z-index of its own.
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public Float getZIndex() {
        return null;
    }
}
