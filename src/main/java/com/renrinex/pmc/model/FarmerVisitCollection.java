/*
 * Holds one visit line: farmer id, activity, crop, brand, last visit date, description and visit
 * id, set and read through plain accessors.
 */
package com.renrinex.pmc.model;

public class FarmerVisitCollection {

    /**
     * farmerId and visitId are ints, so an unset value reads as 0 and cannot be told apart from an
     * id of 0.
     */
    private int farmerId;
    private String activityName;
    private String CropName;
    private String BrandName;
    private String LastvisitDate;
    private String visitDescription;
    /**
     * visitId is public and also has accessors, so code may write it directly without calling
     * setVisitId. Both routes change the same field.
     */
    public int visitId;

    public int getVisitId() {
        return visitId;
    }

    public void setVisitId(int visitId) {
        this.visitId = visitId;
    }

    public int getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(int farmerId) {
        this.farmerId = farmerId;
    }

    public String getCropName() {
        return CropName;
    }

    public void setCropName(String cropName) {
        CropName = cropName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getVisitDescription() {
        return visitDescription;
    }

    public void setVisitDescription(String visitDescription) {
        this.visitDescription = visitDescription;
    }

    public String getLastvisitDate() {
        return LastvisitDate;
    }

    public void setLastvisitDate(String lastvisitDate) {
        LastvisitDate = lastvisitDate;
    }
}
