package com.google.android.libraries.navigation.internal.adu;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import unnamed.ri6;

/**
 * Event dispatched to the host that produces an updated camera.
 */
public interface b {
    /**
     * Builds the camera that results from this event, starting from the given camera.
     */
    @ri6 StreetViewPanoramaCamera a(StreetViewPanoramaCamera camera,
                                    com.google.android.libraries.navigation.internal.aja.a projection,
                                    int viewWidth, double personViewHeightMeters);

    boolean b();
}
