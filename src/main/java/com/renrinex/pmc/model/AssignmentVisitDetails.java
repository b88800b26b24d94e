/*
 * Holds one visit row as plain fields filled through setters. No method checks or converts a
 * value, so an id never set reads 0, an unset position reads 0.0 and an unset String reads null.
 * Only five values can be read back through getters: the description, the latitude and longitude,
 * the remarks and the address.
 */
package com.renrinex.pmc.model;

/**
 * One row of pmcAssignmentVisit: the description, position and address of a visit made for an
 * activity assignment. It is sent to the server in SendFarmerDetailsModel.assignmentVisitModel.
 */
public class AssignmentVisitDetails {
    private int assignmentId;
    private String visitDescription;
    /**
     * Dates are kept as the text passed in, with no parsing or format check. Their format is
     * whatever the caller supplies.
     */
    private String createdDate;
    private int createdBy;
    private String updatedDate;
    private int updatedBy;
    private int pdaId;
    /**
     * Position is held as double, while FarmerDetails keeps latitude and longitude as String.
     * Carrying a value across needs Double.parseDouble: "17.385" gives 17.385, and "" throws
     * NumberFormatException.
     */
    private double latitude;
    private double longitude;
    private String remarks;
    /**
     * assignmentId, activityAssignmentId and visitId are three separate ints. No setter ties one
     * to another, so each must be set on its own.
     */
    private int activityAssignmentId;
    private String transactionId;
    private int visitId;
    private String googleAddress;

    public void setAssignmentId(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public String getVisitDescription() {
        return visitDescription;
    }

    public void setVisitDescription(String visitDescription) {
        this.visitDescription = visitDescription;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setPdaId(int pdaId) {
        this.pdaId = pdaId;
    }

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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setActivityAssignmentId(int activityAssignmentId) {
        this.activityAssignmentId = activityAssignmentId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setVisitId(int visitId) {
        this.visitId = visitId;
    }

    public String getGoogleAddress() {
        return googleAddress;
    }

    public void setGoogleAddress(String googleAddress) {
        this.googleAddress = googleAddress;
    }
}
