/*
 * Models one charging spot as a map marker that the maps clustering library can group, holding its
 * coordinates, state flags, status, socket count and last computed distance. The pin drawables are
 * loaded once when the class is initialised and shared by every marker, so the application context
 * must already exist at that point. Callers set the flags and then call setMapIcon, which picks
 * one shared drawable from them. Ordering and equality both come from compareTo, which compares
 * latitude and then longitude.
 */
package com.prinevio.azkarga.domain.model;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.maps.model.LatLng;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.map.GroupedChargePointsResponse;

import es.prinevio.recargaverde.R;

import com.google.maps.android.clustering.ClusterItem;

public class ChargingSpotMarker implements Comparable<ChargingSpotMarker>, ClusterItem {

    /**
     * Resolved once from the application context; every static icon below is read from it.
     */
    private final static Resources resources = AzkargaApplication.getAppContext().getResources();

    private final static Drawable availableIcon = ResourcesCompat.getDrawable(resources,
            R.drawable.ic_pin_available,
            null);
    private final static Drawable busyIcon = ResourcesCompat.getDrawable(resources,
            R.drawable.ic_pin_busy,
            null);
    private final static Drawable reservedIcon = ResourcesCompat.getDrawable(resources,
            R.drawable.ic_pin_reserved,
            null);
    private final static Drawable soonIcon = ResourcesCompat.getDrawable(resources,
            R.drawable.ic_pin_coming_soon,
            null);
    private final static Drawable noOperIcon = ResourcesCompat.getDrawable(resources,
            R.drawable.ic_pin_no_iber,
            null);
    private final static Drawable outOfServiceIcon = ResourcesCompat.getDrawable(resources,
            R.drawable.ic_pin_unavailable,
            null);

    private Long id;
    private String rolPR;
    private Long idPr;
    private Boolean indInteroperable;
    private double latitude;
    private double longitude;
    private boolean isNoOperable;
    private boolean isAvailable;
    private boolean isSoon;
    private boolean isBusy;
    private boolean isReserved;
    private boolean isOutOfService;
    private int numTomas;
    private int idEstadoPr;
    private ChargingSpotStatus status;
    /**
     * Straight-line distance in metres written by DrivingDistanceService before sorting; null
     * until then.
     */
    private Long distanceNearest;
    /**
     * Stays null until setMapIcon is called.
     */
    private Drawable mapIcon;
    private GroupedChargePointsResponse groupedChargePointsResponse;

    /**
     * No title, snippet or z-index is supplied to the cluster item.
     */
    @Override
    public String getTitle() { return null; }

    @Override
    public String getSnippet() { return null; }

    @Override
    public Float getZIndex() { return null; }

    @Override
    public LatLng getPosition() {
        // Marker's place on map
        return new LatLng(latitude, longitude);
    }

    public Long getId() {
        return id;
    }

    public String getRolPR() {
        return rolPR;
    }

    public Long getIdPr() {
        return idPr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
    /**
     * Number of sockets; a cluster counts 0 as 1 when summing.
     */
    public int getNumTomas() {
        return numTomas;
    }

    public Boolean getIndInteroperable() {
        return indInteroperable;
    }
    
    public boolean isNoOperable() {
        return isNoOperable;
    }

    public boolean isOutOfService() {
        return isOutOfService;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isSoon() {
        return isSoon;
    }

    public boolean isBusy() {
        return isBusy;
    }

    public boolean isReserved() {
        return isReserved;
    }

    public ChargingSpotStatus getStatus() {
        return status;
    }

    public int getIdEstadoPr() {
        return idEstadoPr;
    }

    public Long getDistanceNearest() {
        return distanceNearest;
    }

    public Drawable getMapIcon() {
        return mapIcon;
    }

    public GroupedChargePointsResponse groupedChargePointsResponse() {
        return groupedChargePointsResponse;
    }

    public void setRolPR(String rolPR) {
        this.rolPR = rolPR;
    }

    /**
     * Must run after the flags are set, since it reads them only once. The first true flag wins,
     * in the order available, busy, reserved, soon, not operable. isOutOfService is not read: a
     * marker with all five flags false gets the out-of-service icon, and one with both available
     * and busy set shows as available.
     */
    public void setMapIcon() {
        if (isAvailable)
            this.mapIcon = availableIcon;
        else if (isBusy) {
            this.mapIcon = busyIcon;
        }
        else if (isReserved) {
            this.mapIcon = reservedIcon;
        }
        else if (isSoon) {
            this.mapIcon = soonIcon;
        }
        else if (isNoOperable) {
            this.mapIcon = noOperIcon;
        }
        else {
            this.mapIcon = outOfServiceIcon;
        }
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdPr(Long idPr) {
        this.idPr = idPr;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setIndInteroperable(Boolean indInteroperable) {
        this.indInteroperable = indInteroperable;
    }
    
    public void setNoOperable(boolean noOperable) {
        isNoOperable = noOperable;
    }

    public void setOutOfService(boolean outOfService) {
        isOutOfService = outOfService;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setSoon(boolean soon) {
        isSoon = soon;
    }

    public void setBusy(boolean busy) {
        isBusy = busy;
    }

    public void setNumTomas(int numTomas) {
        this.numTomas = numTomas;
    }

    public void setReserved(boolean reserved) {
        isReserved = reserved;
    }

    public void setStatus(ChargingSpotStatus status) {
        this.status = status;
    }

    public void setIdEstadoPr(int idEstadoPr) {
        this.idEstadoPr = idEstadoPr;
    }

    public void setDistanceNearest(Long distanceNearest) {
        this.distanceNearest = distanceNearest;
    }

    public void setGroupedChargePointsResponse(GroupedChargePointsResponse groupedChargePointsResponse) {
        this.groupedChargePointsResponse = groupedChargePointsResponse;
    }

    public Boolean isIndInteroperable() { return indInteroperable; }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Objects of any other class, subclasses included, are never equal, because the classes
        // are compared exactly.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        // Equality is by coordinates through compareTo, so two markers at the same point are equal
        // whatever their ids.
        return compareTo((ChargingSpotMarker) obj) == 0;
    }

    @Override
    public int compareTo(@NonNull ChargingSpotMarker obj) {
        int result;
        // Latitude decides first; for (43.1, -2.9) against (43.1, -3.0) the latitudes tie and the
        // larger longitude, -2.9, makes the result positive.
        result = Double.compare(getLatitude(), obj.getLatitude());
        if (result == 0) {
            result = Double.compare(getLongitude(), obj.getLongitude());
        }
        // A marker with id 999999999 always compares as greater, even against itself, so it never
        // equals another marker; equals still returns true for the same reference.
        if ( getId() == 999999999L)
            result = 1;
        return result;

    }
}
