/*
 * Turns a free-text place query into a two-column cursor of suggestions for a search field, using
 * the Google Places autocomplete endpoint. The constructor builds one GeoApiContext from the
 * configured key, and geoAutocomplete reuses it for every query, biasing results to a radius
 * around the given location. A failed remote call is reported through p20.c instead of being
 * thrown.
 */
package com.prinevio.azkarga.data.service;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;

import com.google.maps.GeoApiContext;
import com.google.maps.PlacesApi;
import com.google.maps.model.AutocompletePrediction;
import com.google.maps.model.LatLng;
import com.google.maps.model.PlaceAutocompleteType;
import com.prinevio.azkarga.AzkargaApplication;

import es.prinevio.recargaverde.R;

import unnamed.ld0;
import unnamed.p20;

public class AutocompleteService implements ld0 {

    /**
     * Bias radius passed to the Places request, in metres.
     */
    private static final int RADIUS = 3000;
    private final GeoApiContext geoApiContext;

    public AutocompleteService(){
        String key = AzkargaApplication.getInstance().getConfigValue("com.google.android.geo.API_KEY");

        geoApiContext = new GeoApiContext.Builder()
                .apiKey(key)
                .build();
    }

    @Override
    public p20<Cursor> geoAutocomplete(String[] projection, String query, Location location, boolean addCurrentLocation) {
        // Rows added below have two values, an id and a text, so projection must name exactly two
        // columns; MatrixCursor rejects any other width with an exception that the catch below
        // absorbs.
        MatrixCursor outputCursor = new MatrixCursor(projection);
        // With no location the bias point falls back to latitude 0, longitude 0.
        LatLng latLong = location != null
                ? new LatLng(location.getLatitude(), location.getLongitude())
                : new LatLng(0,0);
        AutocompletePrediction[] results;


        try {
            results = PlacesApi.placeAutocomplete(geoApiContext, query, null)
                    .location(latLong)
                    .radius(RADIUS)
                    .types(PlaceAutocompleteType.GEOCODE)
                    .await();

            // The current-location row takes id 0, so predictions are numbered from 1; for two
            // predictions the ids are 0, 1 and 2.
            if (addCurrentLocation) {
                outputCursor.addRow(new Object[]{
                        0,
                        AzkargaApplication.getStringResource(R.string.current_location)
                });
            }

            for (int i = 0; i < results.length; i++) {
                AutocompletePrediction place = results[i];
                String description = place.description;
                outputCursor.addRow(new Object[]{
                        addCurrentLocation
                                ? i + 1
                                : i,
                        description
                });
            }

            // A count of 1 means the only row is the current-location entry and no predictions
            // came back, so an empty cursor is returned instead.
            if (addCurrentLocation) {
                if (outputCursor.getCount() == 1) {
                    outputCursor = new MatrixCursor(projection);
                }
            }

        } catch (Exception e) {
            // Sólo ha fallado el servicio de predicción. No pasa nada grave.
            return p20.c("", null);
        }

        return p20.f(outputCursor);
    }

}
