/*
 * Value holder for one location fix, filled through its setters; only latitude and longitude can
 * be read back from it. A fix that is never filled reads 0.0, 0.0, and accuracy and timeUpdated
 * then stay 0.
 */
package com.renrinex.pmc.model;

/**
 * A location fix handed to OnLocationFoundListener: position, accuracy in metres and fix time.
 */
public class LocationInfo {
    private double latitude;
    private double longitude;
    private float accuracy;
    private long timeUpdated;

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

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setTimeUpdated(long timeUpdated) {
        this.timeUpdated = timeUpdated;
    }
}
