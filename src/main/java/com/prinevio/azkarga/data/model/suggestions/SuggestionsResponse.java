/*
 * Describes one suggestion result: a tag with its id and numeric type, a named item with its
 * numeric id and CpStatus, plus a distance and a position kept as text. An object can be built
 * empty and filled through the setters, or filled at once by the ten-argument constructor, which
 * leaves originalSearch unset.
 */
package com.prinevio.azkarga.data.model.suggestions;

import com.prinevio.map.data.model.common.CpStatus;

public class SuggestionsResponse {

    private String originalSearch;
    private String tag;
    /**
     * type and idCupr are primitives, so an object built with the empty constructor reports 0 for
     * both rather than null.
     */
    private int type;
    private String idTag;
    private String nomCupr;
    private long idCupr;
    private CpStatus cpStatus;
    /**
     * distance, latitude, longitude and geoposicionamientoGoogle are Strings. Any arithmetic on
     * them first needs parsing, and a malformed value only fails at that point.
     */
    private String distance;
    private String latitude;
    private String longitude;
    private String geoposicionamientoGoogle;

    public SuggestionsResponse(){}

    public CpStatus getCpStatus() {
        return cpStatus;
    }

    public String getDistance() {
        return distance;
    }

    public String getGeoposicionamientoGoogle() {
        return geoposicionamientoGoogle;
    }

    public long getIdCupr() {
        return idCupr;
    }

    public String getIdTag() {
        return idTag;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNomCupr() {
        return nomCupr;
    }

    public String getOriginalSearch() {
        return originalSearch;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public void setCpStatus(CpStatus cpStatus) {
        this.cpStatus = cpStatus;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGeoposicionamientoGoogle(String geoposicionamientoGoogle) {
        this.geoposicionamientoGoogle = geoposicionamientoGoogle;
    }

    public void setIdCupr(long idCupr) {
        this.idCupr = idCupr;
    }

    public void setIdTag(String idTag) {
        this.idTag = idTag;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNomCupr(String nomCupr) {
        this.nomCupr = nomCupr;
    }

    public void setOriginalSearch(String originalSearch) {
        this.originalSearch = originalSearch;
    }

    /**
     * The capital letter in the parameter name has no effect, and the value still lands in the tag
     * field.
     */
    public void setTag(String Tag) {
        this.tag = Tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets every field except originalSearch, which stays null until setOriginalSearch is called.
     * Call that setter afterwards if the search text must travel with the result.
     */
    public SuggestionsResponse(String tag, int type, String idTag, String nomCupr, long idCupr, CpStatus cpStatus, String distance, String latitude, String longitude, String geoposicionamientoGoogle) {
        this.tag = tag;
        this.type = type;
        this.idTag = idTag;
        this.nomCupr = nomCupr;
        this.idCupr = idCupr;
        this.cpStatus = cpStatus;
        this.distance = distance;
        this.latitude = latitude;
        this.longitude = longitude;
        this.geoposicionamientoGoogle = geoposicionamientoGoogle;
    }
}
