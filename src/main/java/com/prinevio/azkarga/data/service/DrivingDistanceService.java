/*
 * Finds the charging spot with the shortest driving distance from a position.
 * getNearestChargingSpot first drops spots whose status is PROXIMAMENTE, ranks the rest by
 * straight-line haversine distance and keeps at most five. It then asks the Distance Matrix API
 * for driving distances to those five and picks the smallest. The straight-line distance is
 * written into each kept marker's distanceNearest, so the caller's markers are changed. calculate
 * exposes only the haversine distance.
 */
package com.prinevio.azkarga.data.service;

import android.text.TextUtils;

import com.google.maps.DistanceMatrixApi;
import com.google.maps.DistanceMatrixApiRequest;
import com.google.maps.GeoApiContext;
import com.google.maps.model.DistanceMatrix;
import com.google.maps.model.DistanceMatrixElementStatus;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;
import com.google.maps.model.Unit;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.ChargingSpotMarker;
import com.prinevio.azkarga.domain.model.ChargingSpotStatus;
import com.prinevio.azkarga.domain.model.Geolocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.p20;
import unnamed.rd0;
import unnamed.x20;

public class DrivingDistanceService implements rd0 {

    /**
     * Mean Earth radius in metres, used to turn the haversine angle into a distance.
     */
    private static final int EARTH_RADIUS_M = 6371000;
    private final GeoApiContext geoApiContext;
    private final String TAG = DrivingDistanceService.class.getSimpleName();

    public DrivingDistanceService(){
        String key = AzkargaApplication.getInstance().getConfigValue("com.google.android.geo.API_KEY");

        geoApiContext = new GeoApiContext.Builder()
                .apiKey(key)
                .build();
    }

    /**
     * Statuses are compared by their names. Each kept marker gets its straight-line distance
     * stored before sorting, because sortSpotsByDistance orders by that value.
     */
    private List<ChargingSpotMarker> getChargingSpotAvailables(Geolocation origin, List<ChargingSpotMarker> destinations) {
        List<ChargingSpotMarker> destinationsOrigin = new ArrayList<>();
        for (int i = 0; i< destinations.size(); i++){
            if (!destinations.get(i).getStatus().toString().equals(ChargingSpotStatus.PROXIMAMENTE.toString())){
                Geolocation destination = new Geolocation(destinations.get(i).getLatitude(), destinations.get(i).getLongitude());
                destinations.get(i).setDistanceNearest(calculateLinear(origin,destination));
                destinationsOrigin.add(destinations.get(i));
            }
        }
        return sortSpotsByDistance(destinationsOrigin);
    }

    private List<Geolocation> getGeolocations(List<ChargingSpotMarker> chargingSpotsMarkerAvailables) {
        List<Geolocation> output = new ArrayList<>();
        for (ChargingSpotMarker m:chargingSpotsMarkerAvailables) {
            Geolocation geolocation = new Geolocation(m.getLatitude(), m.getLongitude());
            output.add(geolocation);
        }
        return output;
    }

    @Override
    public long calculate(Geolocation origin, Geolocation destination) {
        long calculate = 0;
        try {
            calculate = calculateLinear(origin, destination);
        } catch (Exception e) {
            calculate = calculateLinear(origin, destination);
        }
        return calculate;
    }

    // Great-circle (haversine) distance in metres
    public Long calculateLinear(Geolocation origin, Geolocation destination) {
        double lat1 = origin.getLatitude();
        double lat2 = destination.getLatitude();
        double lon1 = origin.getLongitude();
        double lon2 = destination.getLongitude();

        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(lon2 - lon1);

        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);

        // c is the central angle in radians; for one degree of latitude at equal longitude it is
        // about 0.017453, which times 6371000 gives 111194 once the cast below drops the fraction.
        double c = 2 * Math.asin(Math.sqrt(a));

        long distance = (long) (c * EARTH_RADIUS_M);
        String message = "calculate:calculateLinear " + distance ;
        return distance;
    }

    /**
     * destinations and spots must be in the same order and of equal length, since the final scan
     * maps the j-th distance back to spots.get(j); the result is null when no destination has a
     * usable distance.
     */
    public ChargingSpotMarker calculateMultiple(Geolocation origin, List<Geolocation> destinations, List<ChargingSpotMarker> spots) {

        List<Long> distancesToChargingSpot = new ArrayList<>();
        List<String> destinationsCoordinatesPartition = new ArrayList<>();

        ChargingSpotMarker nearestChargingSpot = null;

        long lowerDistance = Long.MAX_VALUE;

        // Each destination becomes a "lat,lng" string, the form the request accepts inside a
        // pipe-separated list.
        for (Geolocation destination : destinations) {
            destinationsCoordinatesPartition.add(destination.getLatitude() + "," + destination.getLongitude());
        }

        // Destinations are requested in batches of 256
        List<List<String>> mDestinationPartitionList = x20.a(destinationsCoordinatesPartition, 256);

        DistanceMatrixApiRequest requestBuilder;

        DistanceMatrix distanceMatrix = null;

        List<String> auxDestinationsCoordinatesPartition = new ArrayList<>();

        for (List<String> mDestinations : mDestinationPartitionList) {

            // The scratch list holds one batch at a time and is cleared after the request, so the
            // next batch is sent on its own.
            auxDestinationsCoordinatesPartition.addAll(mDestinations);

            String destinationsCoordinatesPartitionString = TextUtils.join("|", auxDestinationsCoordinatesPartition);

            try {
                requestBuilder = DistanceMatrixApi.newRequest(geoApiContext);
                // A single origin is sent, so the matrix has one row, read below as rows[0], with
                // one element per destination of the batch in request order.
                distanceMatrix = requestBuilder.origins(new LatLng(origin.getLatitude(), origin.getLongitude()))
                        .destinations(destinationsCoordinatesPartitionString)
                        .mode(TravelMode.DRIVING)
                        .units(Unit.METRIC)
                        .await();

            } catch (Exception e) {
                e.printStackTrace();
            }

            auxDestinationsCoordinatesPartition.clear();

            if (distanceMatrix != null) {
                for (int i = 0; i < distanceMatrix.rows[0].elements.length; i++) {
                    // Elements without OK status or without a distance get Long.MAX_VALUE, which
                    // keeps the index aligned with spots while never winning the comparison below.
                    if (DistanceMatrixElementStatus.OK == distanceMatrix.rows[0].elements[i].status) {
                        if (distanceMatrix.rows[0].elements[i].distance != null) {
                            distancesToChargingSpot.add(distanceMatrix.rows[0].elements[i].distance.inMeters);
                        } else{
                            distancesToChargingSpot.add(Long.MAX_VALUE);
                        }
                    } else {
                        distancesToChargingSpot.add(Long.MAX_VALUE);
                    }
                }
            }
        }
        // Strict less-than keeps the first of equal distances; for distances 1200, MAX, 800 the
        // spot at index 2 wins.
        for (int j = 0; j < distancesToChargingSpot.size(); j++) {
            if (distancesToChargingSpot.get(j) < lowerDistance) {
                nearestChargingSpot = spots.get(j);
                lowerDistance = distancesToChargingSpot.get(j);
            }
        }

        return nearestChargingSpot;

    }

    @Override
    public p20<ChargingSpotMarker> getNearestChargingSpot(Geolocation currentGeolocation, List<ChargingSpotMarker> chargingSpots) {
        // The filtered list, not the caller's full list, is passed on, so geolocations and spots
        // share indices.
        List<ChargingSpotMarker> chargingSpotsMarkerAvailables = getChargingSpotAvailables(currentGeolocation,chargingSpots);
        ChargingSpotMarker nearestChargingSpot;
        List<Geolocation> geolocations = getGeolocations(chargingSpotsMarkerAvailables);
        nearestChargingSpot = calculateMultiple(currentGeolocation,geolocations,chargingSpotsMarkerAvailables);
        // A null result, meaning no spot had a usable distance, becomes p20.c(null, null);
        // otherwise the spot is wrapped with p20.f.
        if(nearestChargingSpot == null)
            return p20.c(null, null);
        else
            return p20.f(nearestChargingSpot);
    }

    /**
     * Sorts the given list in place by distanceNearest, which must be set on every element, and
     * returns a subList view of at most its first five entries; seven spots yield the five
     * closest, three yield all three.
     */
    public List<ChargingSpotMarker> sortSpotsByDistance(List<ChargingSpotMarker> destinations) {
        Collections.sort(destinations, (o1, o2) -> o1.getDistanceNearest().compareTo(o2.getDistanceNearest()));
        List<ChargingSpotMarker> destinationsOrigin;
        if (destinations.size() < 5 ){
            destinationsOrigin = destinations.subList(0,destinations.size());
        }else{
            destinationsOrigin = destinations.subList(0,5);
        }
        return destinationsOrigin;

    }
}
