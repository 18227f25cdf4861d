/*
 * Gives map code a status-to-icon table and a status-to-text-style table for spot markers. Icons
 * are loaded once into static fields when the class is first initialized. Each call returns a new
 * HashMap that points at those same Drawable objects.
 */
package com.prinevio.azkarga.data.mapper;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;

import java.util.HashMap;
import java.util.Map;

import androidx.core.content.res.ResourcesCompat;
import unnamed.SpotMarker;

public class ChargingSpotIconsHelper {

    private static final int TEXT_STYLE_WHITE = R.style.PackSpotLabel_White;

    /**
     * Resolved during class initialization through AzkargaApplication.getInstance(), so this class
     * must not be touched before that instance is available.
     */
    private static final Resources resources = AzkargaApplication.getInstance().getResources();
    private static final Drawable availableIcon = ResourcesCompat.getDrawable(resources, R.drawable.marker_green_available, null);
    private static final Drawable busyIcon = ResourcesCompat.getDrawable(resources, R.drawable.marker_busy, null);
    /**
     * Reserved and busy load the same drawable resource in separate calls, as do no-oper and
     * out-of-service below.
     */
    private static final Drawable reservedIcon = ResourcesCompat.getDrawable(resources, R.drawable.marker_busy, null);
    private static final Drawable soonIcon = ResourcesCompat.getDrawable(resources, R.drawable.marker_less_week, null);
    private static final Drawable noOperIcon = ResourcesCompat.getDrawable(resources, R.drawable.marker_out_of_service, null);
    private static final Drawable outOfServiceIcon = ResourcesCompat.getDrawable(resources, R.drawable.marker_out_of_service, null);

    private ChargingSpotIconsHelper() {
        // Prevent instances
    }

    /**
     * Because the Drawables are shared, changing one (for example its bounds or tint) through any
     * returned map changes it for every caller.
     */
    public static Map<SpotMarker.Status, Drawable> getDrawableIcon() {
        Map<SpotMarker.Status, Drawable> map = new HashMap<>();
        map.put(SpotMarker.Status.AVAILABLE, availableIcon);
        map.put(SpotMarker.Status.BUSY, busyIcon);
        map.put(SpotMarker.Status.RESERVED, reservedIcon);
        map.put(SpotMarker.Status.SOON, soonIcon);
        map.put(SpotMarker.Status.OUT_OF_SERVICE, outOfServiceIcon);
        map.put(SpotMarker.Status.NO_OPER, noOperIcon);
        return map;
    }

    /**
     * Only OTHER has a style, so looking up any other status in the returned map gives null.
     */
    public static Map<SpotMarker.Status, Integer> getTextStyle() {
        Map<SpotMarker.Status, Integer> map = new HashMap<>();
        map.put(SpotMarker.Status.OTHER, TEXT_STYLE_WHITE);
        return map;
    }

}
