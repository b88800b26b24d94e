/*
 * Holds one farmer exactly as the reply supplies it. There are getters but no setters or
 * constructor, so only code that writes the private fields directly, such as a reflection-based
 * deserializer, can fill an instance. An instance built with new reads 0, 0.0f and null
 * throughout. If values are mapped by field name, renaming a field stops it from being filled.
 */
package com.renrinex.pmc.model;

/**
 * One farmer of GetSegmentationDetails.FarmerCollection, as the server sends it; it is stored in
 * pmcFarmerDetails.
 */
public class FarmerCollection {
    private int FarmerId;
    private String FarmerName;
    private String SurName;
    private String FatherName;
    private String Mobile;
    private String Landline;
    private String CONumber;
    private String Pincode;
    private String LandMark;
    private String Latitude;
    private String Longitude;
    private String EmailAddress;
    private String Education;
    private String AnnualHouseholdIncome;
    private String NoofFamilyMembers;
    private String RespondentNo;
    private String StateName;
    private String DistrictName;
    private String MandalName;
    private String VillageName;
    private String RespondentName;
    private String Gender;
    private String Segment;
    /**
     * The acreage figures are float, so decimals are approximate: 2.3 read into a float equals
     * 2.299999952316284 when widened to double. Nothing here sums them or checks them against
     * TotalLandHolding.
     */
    private float AcreagesOwned;
    private float LeasedIn;
    private float LeasedOut;
    private float Cultivated;
    /**
     * VillageID is a String here, but an int in FarmerDetails.villageID. Moving it across needs
     * Integer.parseInt: "42" gives 42, while null or "" throws.
     */
    private String VillageID;
    private String RetailerId;
    private float TotalLandHolding;
    private String Address;
    private String Fieldtwo;
    /**
     * An int flag, unlike the String flags of FarmerDetails such as isBayerFarmer.
     */
    private int IsMBA;

    public int getFarmerId() {
        return FarmerId;
    }

    public String getFarmerName() {
        return FarmerName;
    }

    public String getSurName() {
        return SurName;
    }

    public String getFatherName() {
        return FatherName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getLandline() {
        return Landline;
    }

    public String getCONumber() {
        return CONumber;
    }

    public String getPincode() {
        return Pincode;
    }

    public String getLandMark() {
        return LandMark;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public String getEducation() {
        return Education;
    }

    public String getAnnualHouseholdIncome() {
        return AnnualHouseholdIncome;
    }

    public String getNoofFamilyMembers() {
        return NoofFamilyMembers;
    }

    public String getRespondentNo() {
        return RespondentNo;
    }

    public String getStateName() {
        return StateName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public String getMandalName() {
        return MandalName;
    }

    public String getVillageName() {
        return VillageName;
    }

    public String getRespondentName() {
        return RespondentName;
    }

    public String getGender() {
        return Gender;
    }

    public String getSegment() {
        return Segment;
    }

    public float getAcreagesOwned() {
        return AcreagesOwned;
    }

    public float getLeasedIn() {
        return LeasedIn;
    }

    public float getLeasedOut() {
        return LeasedOut;
    }

    public float getCultivated() {
        return Cultivated;
    }

    public String getVillageID() {
        return VillageID;
    }

    public String getRetailerId() {
        return RetailerId;
    }

    public float getTotalLandHolding() {
        return TotalLandHolding;
    }

    public String getAddress() {
        return Address;
    }

    public String getFieldtwo() {
        return Fieldtwo;
    }

    public int getIsMBA() {
        return IsMBA;
    }
}
