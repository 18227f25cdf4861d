package com.prinevio.map.data.model.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ClusterIconStyle;
import unnamed.SpotMarker;

/** The state a spot is drawn in, alone (setMapIcon) and in a cluster (ClusterIconStyle). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpotMarkerStateTest {

    private final Map<SpotMarker.Status, Drawable> icons = new EnumMap<>(SpotMarker.Status.class);

    public SpotMarkerStateTest() {
        for (SpotMarker.Status status : SpotMarker.Status.values()) {
            icons.put(status, new ColorDrawable(status.ordinal()));
        }
    }

    private static ChargingSpotMarker spot(boolean available, boolean busy, boolean reserved, boolean soon, int sockets) {
        ChargingSpotMarker marker = new ChargingSpotMarker();
        marker.setAvailable(available);
        marker.setBusy(busy);
        marker.setReserved(reserved);
        marker.setSoon(soon);
        marker.setNumTomas(sockets);
        return marker;
    }

    @Test
    public void singleSpotIconFollowsStatusPrecedence() {
        ChargingSpotMarker availableAndBusy = spot(true, true, false, false, 1);
        availableAndBusy.setMapIcon(icons);
        assertSame(icons.get(SpotMarker.Status.AVAILABLE), availableAndBusy.getMapIcon());

        ChargingSpotMarker reservedAndSoon = spot(false, false, true, true, 1);
        reservedAndSoon.setMapIcon(icons);
        assertSame(icons.get(SpotMarker.Status.RESERVED), reservedAndSoon.getMapIcon());

        ChargingSpotMarker noOperable = spot(false, false, false, false, 1);
        noOperable.setNoOperable(true);
        noOperable.setMapIcon(icons);
        assertSame(icons.get(SpotMarker.Status.OUT_OF_SERVICE), noOperable.getMapIcon());
    }

    @Test
    public void clusterTakesBestStatusAndCountsSockets() {
        Map<SpotMarker.Status, Integer> styles = new EnumMap<>(SpotMarker.Status.class);
        styles.put(SpotMarker.Status.OTHER, 42);
        ClusterIconStyle style = new ClusterIconStyle();

        style.setItems(Arrays.asList(spot(false, true, false, false, 2), spot(false, false, false, true, 0),
                spot(false, false, false, false, 3)), icons, styles);
        assertEquals(SpotMarker.Status.BUSY, style.getStatus());
        assertSame(icons.get(SpotMarker.Status.BUSY), style.getBackground());
        assertEquals(6, style.getCount());
        assertEquals(42, style.getTextAppearance());

        style.setItems(Arrays.asList(spot(false, false, false, false, 1)), icons, styles);
        assertEquals(SpotMarker.Status.OUT_OF_SERVICE, style.getStatus());
        assertEquals(1, style.getCount());
    }
}
