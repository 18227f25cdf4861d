/*
 * Resolves an address string to the latitude and longitude of the first Google geocoding result,
 * wrapped with p20.f; a result without geometry, or any failure of the call, yields p20.c(null,
 * null).
 */
package com.prinevio.azkarga.data.service;

import com.google.maps.GeoApiContext;
import com.google.maps.GeocodingApi;
import com.google.maps.model.GeocodingResult;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.Geolocation;

import unnamed.p20;
import unnamed.vd0;

public class GeocodeService implements vd0 {

    private GeoApiContext geoApiContext;

    public GeocodeService() {
        String key = AzkargaApplication.getInstance().getConfigValue("com.google.android.geo.API_KEY");
        geoApiContext = new GeoApiContext.Builder()
                .apiKey(key)
                .build();
    }


    @Override
    public p20<Geolocation> geocode(String address){
        GeocodingResult[] results = null;
        try {
            // An empty result array makes results[0] throw, and the catch below turns that into
            // the same empty outcome.
            results = GeocodingApi.geocode(geoApiContext, address).await();
            if (results != null && results[0] != null && results[0].geometry != null && results[0].geometry.location != null)
                return p20.f(new Geolocation(results[0].geometry.location.lat,
                        results[0].geometry.location.lng));
            else
                return p20.c(null, null);

        } catch (Exception e) {
            return p20.c(null, null);
        }
    }
}
