/*
 * Holds one retailer record as plain mutable fields with a getter and setter pair for each. There
 * is no logic, validation or derived value, so each getter returns exactly what its setter last
 * stored.
 */
package com.renrinex.pmc.model;

public class PmcRetailersModel {
    /**
     * String fields start as null and the int identifiers start as 0 until a setter runs, so a
     * reader cannot tell an unset id from a stored 0.
     */
    private String ContactId;
    private int StateId;
    private int DistrictId;
    private int MandalId;
    private int VillageId;
    private String MarketName;
    private String MobileNumber;
    private String BusinessPhone;
    private String RetailerShopName;
    private String pType;
    /**
     * Longitude and latitude are kept as text. Nothing here parses or range-checks them, so any
     * numeric conversion and its failure handling belong to the caller.
     */
    private String longitude;
    private String latitude;
    private String contactName;
    private String contactCode;
    /**
     * Field names mix leading capitals and lowercase, while the accessors use capitalized names
     * such as getRetailercode; only the accessor names are visible outside the class.
     */
    private String Retailercode;

    /**
     * Declared as int like the location ids, whereas SendDetailsForRetailersModel keeps its
     * territory id as a String, so moving a value between them needs an explicit conversion.
     */
    private int TerritoryID;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getRetailercode() {
        return Retailercode;
    }

    public void setRetailercode(String retailercode) {
        Retailercode = retailercode;
    }

    public String getContactId() {
        return ContactId;
    }
    public void setContactId(String contactId) {
        this.ContactId = contactId;
    }

    public int getStateId() {
        return StateId;
    }

    public void setStateId(int stateId) {
        this.StateId = stateId;
    }

    public int getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(int districtId) {
        this.DistrictId = districtId;
    }

    public int getMandalId() {
        return MandalId;
    }

    public void setMandalId(int mandalId) {
        this.MandalId = mandalId;
    }

    public int getVillageId() {
        return VillageId;
    }

    public void setVillageId(int villageId) {
        this.VillageId = villageId;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.MobileNumber = mobileNumber;
    }

    public String getBusinessPhone() {
        return BusinessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.BusinessPhone = businessPhone;
    }

    public String getRetailerShopName() {
        return RetailerShopName;
    }

    public void setRetailerShopName(String retailerShopName) {
        this.RetailerShopName = retailerShopName;
    }

    public String getMarketName() {
        return MarketName;
    }

    public void setMarketName(String marketName) {
        this.MarketName = marketName;
    }

    public String getContactCode() {
        return contactCode;
    }

    public void setContactCode(String contactCode) {
        this.contactCode = contactCode;
    }

    /**
     * The accessors for pType keep the lowercase p after get and set rather than capitalizing it.
     */
    public String getpType() {
        return pType;
    }

    public void setpType(String pType) {
        this.pType = pType;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getTerritoryID() {
        return TerritoryID;
    }

    public void setTerritoryID(int territoryID) {
        TerritoryID = territoryID;
    }
}
