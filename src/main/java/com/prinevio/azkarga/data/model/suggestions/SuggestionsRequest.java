/*
 * Bundles a search text with the user's latitude and longitude. The constructor sets all three
 * together, and the setters can replace each one afterwards.
 */
package com.prinevio.azkarga.data.model.suggestions;

public class SuggestionsRequest {

    private String textSearch;
    /**
     * The coordinates are boxed Doubles, so either may be null. No range check limits them to
     * valid degree values.
     */
    private Double userLatitude;
    private Double userLongitude;

    public SuggestionsRequest(String textSearch, Double userLatitude, Double userLongitude) {
        this.textSearch = textSearch;
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
    }

    public String getTextSearch() {
        return textSearch;
    }

    public Double getUserLatitude() {
        return userLatitude;
    }

    public Double getUserLongitude() {
        return userLongitude;
    }

    public void setTextSearch(String textSearch) {
        this.textSearch = textSearch;
    }

    public void setUserLatitude(Double userLatitude) {
        this.userLatitude = userLatitude;
    }

    public void setUserLongitude(Double userLongitude) {
        this.userLongitude = userLongitude;
    }
}
