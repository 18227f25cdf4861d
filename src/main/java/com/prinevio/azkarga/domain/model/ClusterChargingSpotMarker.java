/*
 * Summarises a group of charging spot markers into one cluster pin. A flag set on any spot sets
 * the cluster's flag, sizeCluster adds up the sockets, and the icon and text style follow from the
 * combined flags. setChargingSpotMarkerList is the entry point; until it is called the list is
 * null and the icon and text style are unset.
 */
package com.prinevio.azkarga.domain.model;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.prinevio.azkarga.AzkargaApplication;

import es.prinevio.recargaverde.R;

import java.util.Collection;
import java.util.List;

public class ClusterChargingSpotMarker {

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

    /**
     * Must be a List; the setter casts the given collection and throws ClassCastException for
     * other collection types.
     */
    private List<ChargingSpotMarker> chargingSpotMarkerList;

    private boolean isNoOperable;
    private boolean isAvailable;
    private boolean isSoon;
    private boolean isBusy;
    private boolean isReserved;
    private int sizeCluster;
    private int textAppearance;
    private Drawable icon;

    private void initClusterData() {
        // Flags and sizeCluster are not reset here, so a second call adds to the totals from the
        // first.
        for (ChargingSpotMarker chargingSpotMarker : chargingSpotMarkerList) {
            isAvailable = isAvailable || chargingSpotMarker.isAvailable();
            isReserved = isReserved || chargingSpotMarker.isReserved();
            isBusy = isBusy || chargingSpotMarker.isBusy();
            isSoon = isSoon || chargingSpotMarker.isSoon();
            isNoOperable = isNoOperable || chargingSpotMarker.isNoOperable();
            // Spots with 0 sockets still count as one; sockets 2, 0 and 4 give a size of 7.
            sizeCluster = sizeCluster
                    + (chargingSpotMarker.getNumTomas() != 0 ? chargingSpotMarker.getNumTomas() : 1);
        }
        setTextAppearanceAndIcon();
    }

    public List<ChargingSpotMarker> getChargingSpotMarkerList() {
        return chargingSpotMarkerList;
    }

    public int getSizeCluster() {
        return sizeCluster;
    }

    public int getTextAppearance() {
        return textAppearance;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setChargingSpotMarkerList(Collection<ChargingSpotMarker> chargingSpotMarker) {
        this.chargingSpotMarkerList = (List<ChargingSpotMarker>)chargingSpotMarker;
        initClusterData();
    }

    /**
     * Uses the same priority as ChargingSpotMarker.setMapIcon; only the soon icon changes the text
     * style, and every other case keeps the white default set first.
     */
    public void setTextAppearanceAndIcon() {
        textAppearance = R.style.azkarga_White_ClusterIcon_TextAppearance;
        if (isAvailable)
            this.icon = availableIcon;
        else if (isBusy) {
            this.icon = busyIcon;
        }
        else if (isReserved) {
            this.icon = reservedIcon;
        }
        else if (isSoon) {
            this.icon = soonIcon;
            textAppearance = R.style.azkarga_White_ClusterIcon_TextAppearanceCommingSoon;
        }
        else if (isNoOperable) {
            this.icon = noOperIcon;
        }
        else {
            this.icon = outOfServiceIcon;
        }
    }
}
