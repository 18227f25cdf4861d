/*
 * Models a map pin for a group of charging sockets. It holds the position and per-status socket
 * counts and, once setMapIcon runs, the pin Drawable chosen from those counts. The icons are
 * loaded once into static fields when the class is initialised and are shared by every instance.
 * Unlike the spot model, equals, hashCode and compareTo all use only latitude and longitude, so
 * clustering and sorted collections treat pins at one point as the same pin. Counts must be set
 * before setMapIcon, because the icon is not recomputed when a count setter runs later.
 */
package com.prinevio.azkarga.domain.model;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.maps.model.LatLng;
import com.prinevio.azkarga.AzkargaApplication;

import es.prinevio.recargaverde.R;

import com.google.maps.android.clustering.ClusterItem;

import java.util.Objects;

public class GroupedChargingSpotMarker implements Comparable<GroupedChargingSpotMarker>, ClusterItem {

    /**
     * Read from the application context during class initialisation, so that context must already
     * be available the first time this class is used.
     */
    private static final Resources resources = AzkargaApplication.getAppContext().getResources();

    /**
     * Loaded with a null theme. Each Drawable object is shared by all markers that pick it, so a
     * change to one icon's state shows on every such pin.
     */
    private static final Drawable busyIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_pin_busy, null);
    private static final Drawable availableIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_pin_available, null);
    private static final Drawable reservedIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_pin_reserved, null);
    private static final Drawable soonIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_pin_coming_soon, null);
    private static final Drawable noOperIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_pin_no_iber, null);
    private static final Drawable outOfServiceIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_pin_unavailable, null);

    private int available;
    private String groupId;
    private double latitude;
    private double longitude;
    /**
     * Null until setMapIcon is called.
     */
    private Drawable mapIcon;

    private int notOperated;
    private int occupied;
    private int outOfService;
    private int reserved;
    private int socketNum;
    private int underConstruction;


    /**
     * Equality uses only coordinates through compareTo, so markers at the same point with
     * different counts or ids are equal. hashCode likewise uses only the coordinates.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        return compareTo((GroupedChargingSpotMarker) obj) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes the boxed coordinates; Double equality matches Double.compare, so markers that
        // are equal by compareTo always get the same hash.
        return Objects.hash(latitude, longitude);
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

    public Drawable getMapIcon() {
        return mapIcon;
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
        return new LatLng(latitude, longitude);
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

    // Picks the pin icon from the socket status counts, in order of priority.
    public void setMapIcon() {

        // The first true branch wins. With socketNum 4, available 1 and occupied 3 gives the
        // available icon, while available 0 and occupied 2 gives busy.
        if (available == socketNum || available >= 1) {
            mapIcon = availableIcon;
        } else if (occupied == socketNum || occupied >= 1) {
            mapIcon = busyIcon;
        } else if (reserved >= 1 && reserved != socketNum) {
            mapIcon = busyIcon;
        } else if (reserved == socketNum) {
            mapIcon = reservedIcon;
        } else if (underConstruction == socketNum || underConstruction >= 1) {
            mapIcon = soonIcon;
        } else if (outOfService == socketNum || outOfService >= 1) {
            mapIcon = outOfServiceIcon;
        } else {
            // Reached when no earlier branch matched, for example with socketNum 4 and every
            // checked count at 0.
            mapIcon = noOperIcon;
        }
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
    public int compareTo(GroupedChargingSpotMarker other) {
        int result = Double.compare(getLatitude(), other.getLatitude());
        if (result == 0) {
            return Double.compare(getLongitude(), other.getLongitude());
        }
        return result;
    }

    @Override
    public String getTitle() {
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
