/*
 * Pairs an activityassignmentid with a point given as latitude and longitude text and a radius;
 * nothing here parses the text or relates the values.
 */
package com.renrinex.pmc.model;

public class SVRadiusDataModel {
    private String activityassignmentid;
    private String Latitude;
    private String Longitude;
    /**
     * Boxed Double rather than double, so it stays null until set, and unboxing a null into
     * arithmetic throws NullPointerException.
     */
    private Double radius;

    public String getActivityassignmentid() {
        return activityassignmentid;
    }

    public void setActivityassignmentid(String activityassignmentid) {
        this.activityassignmentid = activityassignmentid;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }
}
