package com.renrinex.pmc.model;

/**
 * Latitude and longitude of the last location found by LocationService.
 */
public class LocationInfoModel {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
