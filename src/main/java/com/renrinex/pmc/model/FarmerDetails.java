/*
 * Holds one farmer profile as plain fields filled through setters, with no checks or conversions.
 * Identity, contact, location, land and retailer values have getters. Audit, status and a few
 * extra values such as address, activityName, pdaId and fieldone can only be set. Several types
 * differ from FarmerCollection, so moving data between the two needs conversions. For example,
 * villageID is an int here and latitude is a String, not a double as in AssignmentVisitDetails.
 * Numbers never set read 0, and Strings never set read null.
 */
package com.renrinex.pmc.model;

/**
 * Profile of one farmer of pmcFarmerDetails with its last visit and audit data.
 */
public class FarmerDetails {
    /**
     * Reads 0 until set. The class treats that 0 the same as a real id 0.
     */
    private int farmerId;
    private String farmerName;
    private String surName;
    private String fatherName;
    /**
     * Phone numbers and the pin code are Strings, so leading zeros survive: "0401234567" keeps its
     * 0, which an int or long would drop.
     */
    private String mobile;
    private String landline;
    private String coNumber;
    private String pinCode;
    private String landMark;
    /**
     * Position is text here. Distance or map code must parse it: "17.385" gives 17.385, null
     * throws NullPointerException, and "" throws NumberFormatException.
     */
    private String latitude;
    private String longitude;
    private String emailAddress;
    private String education;
    private String annualHouseholdIncome;
    private String noofFamilyMembers;
    private String respondentNo;
    private String stateName;
    private String districtName;
    private String mandalName;
    private String villageName;
    private String respondentName;
    private String gender;
    private String segment;
    /**
     * Land figures are float, so 2.3 is stored as 2.299999952316284 when widened to double.
     * Nothing here keeps totalLandHolding equal to any sum of these fields.
     */
    private float acreagesOwned;
    private float leasedIn;
    private float leasedOut;
    private float cultivated;
    /**
     * Flags such as isBayerFarmer, isActive, serverUpdatedStatus and isVisited are Strings. Checks
     * on them compare text, so "1" and "Y" are different values.
     */
    private String isBayerFarmer;
    /**
     * The retailer id is a String, while the crop and company mappings key retailers by a String
     * contactId as well. Both therefore compare by exact text.
     */
    private String retailerId;
    private String retailerName;
    private String visitDescription;
    /**
     * The audit pair uses createddate in lower case but updatedDate in camel case, so the setter
     * names differ: setCreateddate and setUpdatedDate.
     */
    private int createdBy;
    /**
     * Dates are held as the caller's text with no parsing, so ordering them as strings only
     * matches time order if the format is fixed-width.
     */
    private String createddate;
    private int updatedBy;
    private String updatedDate;
    private String isActive;
    private String serverUpdatedStatus;
    private String isVisited;
    /**
     * Set independently of isVisited. No setter keeps the two in step.
     */
    private String lastVisitedDate;
    /**
     * An int here but a String in FarmerCollection.VillageID. Carrying "42" across needs
     * Integer.parseInt, which throws on null or "".
     */
    private int villageID;
    private float totalLandHolding;
    private String address;
    /**
     * An int flag, read and written as in FarmerCollection.getIsMBA.
     */
    private int isMBA;
    private String activityName;
    /**
     * A String here, while AssignmentVisitDetails and DealerCompanyMapping keep the device id as
     * an int. Crossing between them needs a parse or String.valueOf.
     */
    private String pdaId;
    private String fieldone;

    public int getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(int farmerId) {
        this.farmerId = farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getCoNumber() {
        return coNumber;
    }

    public void setCoNumber(String coNumber) {
        this.coNumber = coNumber;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getAnnualHouseholdIncome() {
        return annualHouseholdIncome;
    }

    public void setAnnualHouseholdIncome(String annualHouseholdIncome) {
        this.annualHouseholdIncome = annualHouseholdIncome;
    }

    public String getNoofFamilyMembers() {
        return noofFamilyMembers;
    }

    public void setNoofFamilyMembers(String noofFamilyMembers) {
        this.noofFamilyMembers = noofFamilyMembers;
    }

    public String getRespondentNo() {
        return respondentNo;
    }

    public void setRespondentNo(String respondentNo) {
        this.respondentNo = respondentNo;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getMandalName() {
        return mandalName;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getRespondentName() {
        return respondentName;
    }

    public void setRespondentName(String respondentName) {
        this.respondentName = respondentName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public float getAcreagesOwned() {
        return acreagesOwned;
    }

    public void setAcreagesOwned(float acreagesOwned) {
        this.acreagesOwned = acreagesOwned;
    }

    public float getLeasedIn() {
        return leasedIn;
    }

    public void setLeasedIn(float leasedIn) {
        this.leasedIn = leasedIn;
    }

    public float getLeasedOut() {
        return leasedOut;
    }

    public void setLeasedOut(float leasedOut) {
        this.leasedOut = leasedOut;
    }

    public float getCultivated() {
        return cultivated;
    }

    public void setCultivated(float cultivated) {
        this.cultivated = cultivated;
    }

    public String getIsBayerFarmer() {
        return isBayerFarmer;
    }

    public void setIsBayerFarmer(String isBayerFarmer) {
        this.isBayerFarmer = isBayerFarmer;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getVisitDescription() {
        return visitDescription;
    }

    public void setVisitDescription(String visitDescription) {
        this.visitDescription = visitDescription;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setServerUpdatedStatus(String serverUpdatedStatus) {
        this.serverUpdatedStatus = serverUpdatedStatus;
    }

    public String getIsVisited() {
        return isVisited;
    }

    public void setIsVisited(String isVisited) {
        this.isVisited = isVisited;
    }

    public void setLastVisitedDate(String lastVisitedDate) {
        this.lastVisitedDate = lastVisitedDate;
    }

    public int getVillageID() {
        return villageID;
    }

    public void setVillageID(int villageID) {
        this.villageID = villageID;
    }

    public float getTotalLandHolding() {
        return totalLandHolding;
    }

    public void setTotalLandHolding(float totalLandHolding) {
        this.totalLandHolding = totalLandHolding;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsMBA() {
        return isMBA;
    }

    public void setIsMBA(int isMBA) {
        this.isMBA = isMBA;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setPdaId(String pdaId) {
        this.pdaId = pdaId;
    }

    public void setFieldone(String fieldone) {
        this.fieldone = fieldone;
    }
}
