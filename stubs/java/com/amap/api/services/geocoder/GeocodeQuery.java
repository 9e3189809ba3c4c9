/*
 * Stand-in for AMap search's GeocodeQuery (com.amap.api.services), written for this project: an
 * address to look up, with its city (name or city code).
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
