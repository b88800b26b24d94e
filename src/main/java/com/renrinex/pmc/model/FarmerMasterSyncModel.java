/*
 * Holds one flat record of text values in a mutable bean: farmer identity, location codes and
 * names, land areas, contact details, status flags and audit fields. Every value is a String,
 * including counts, areas, coordinates, dates and flags, so nothing is parsed, checked or
 * defaulted here. An unset field reads as null, and any conversion falls to the code that reads
 * it. The class declares no constructor, so Java supplies a public no-argument one. Each accessor
 * is a plain get or set with no side effects, so fields can be filled in any order and a partly
 * filled instance is still valid to the class.
 */
package com.renrinex.pmc.model;

public class FarmerMasterSyncModel {
    /**
     * Nothing here requires FarmerID, RespondentNo or UniqueId to be set or to agree with one
     * another, so an instance built field by field may carry any mix of them.
     */
    private String FarmerID;
    private String RespondentNo;
    private String UniqueId;
    private String FarmerName;
    private String CONumber;
    private String SWDName;
    /**
     * Each location level is kept as an ID and a name that are set separately. Changing StateID
     * does not touch StateName, so a caller moving a record to another area must update both
     * halves itself.
     */
    private String StateID;
    private String StateName;
    private String DistrictID;
    private String DistrictName;
    private String MandalID;
    private String MandalName;
    private String VillageId;
    private String VillageName;

    /**
     * RegionID and ZoneID have codes only and no name fields in this class, unlike the territory
     * pair above them.
     */
    private String TerritoryId;
    private String TerritoryName;
    private String RegionID;
    private String ZoneID;

    /**
     * Acreage and count fields are text, so ordering or summing them needs parsing first. Compared
     * as strings, "9" sorts after "10" because '9' is greater than '1'. Likewise "12.50" and
     * "12.5" are unequal under equals although numerically the same.
     */
    private String TotalAcreage;
    private String SocialStatus;
    private String TotalCultivated;
    private String TotalLandCultivatedInLocalUnits;
    /**
     * IsActive holds text rather than a boolean, so whether it means active depends on whatever
     * string the producer used.
     */
    private String IsActive;
    private String CreatedBy;
    /**
     * Created and updated dates are stored as given, with no declared format. Sorting them as
     * strings matches time order only when every producer uses the same fixed-width, year-first
     * layout.
     */
    private String CreatedDate;
    private String UpdatedBy;
    private String UpdatedDate;
    private String TotalAcreageInfluencedByFarmer;
    private String FarmersInfluencedCount;
    private String Irrigatedland;
    private String Rainfedland;
    private String FarmerTypeId;
    private String TypeofFarmer;
    private String Status;
    private String Address1;
    private String Address2;
    private String Landline;
    private String Mobile;
    /**
     * Longitude and Latitude are separate text setters, so a caller that swaps them gets no error.
     * Both stay text until a reader parses them.
     */
    private String Longitude;
    private String Latitude;
    private String Age;
    private String FamilyMembersCount;
    private String PINCODE;
    private String LandMark;
    private String Email;
    private String Education;
    private String Gender;
    /**
     * ServerStatus, isNew, isCompleted, pdaid and serverupdatedstatus are plain strings. The class
     * attaches no meaning to their values, and no setter changes one of them when another is set.
     */
    private String ServerStatus;
    private String isNew;
    private String isCompleted;
    private String pdaid;
    private String serverupdatedstatus;
    private String FatherName;
    private String PP;
    private String ProgressiveScore;
    /**
     * The three areas in local units and the three LandMeasureUnit fields sit side by side with no
     * link in code. Nothing here converts between local units and the acreage fields, so
     * TotalLandCultivatedInLocalUnits and TotalCultivated can disagree.
     */
    private String LeasedInLandAreaInLocalUnits;
    private String LeasedOutLandAreaInLocalUnits;
    private String OwnedLandCultivatedInLocalUnits;
    private String LeasedOutAcreages;
    private String LeasedInAcreages;
    private String MarketId;
    private String PreferredRetailerID;
    private String LastVisistedDate;
    private String AgeGroupId;
    private String LandMeasureUnitLeasedInLand;
    private String LandMeasureUnitLeasedOutLand;
    private String LandMeasureUnitOwnedLandCultivated;
    private String TotalLandHolding;
    private String Surname;
    /**
     * Field1 to Field4 are generic text slots whose meaning is set entirely by the code that fills
     * them.
     */
    private String Field1;
    private String Field2;
    private String Field3;
    private String Field4;
    private String BrandedCPusage;
    private String Segment;
    private String AnnualHouseholdIncome;
    /**
     * PreferredRetailerID2 is stored independently of PreferredRetailerID; setting one never
     * clears or copies the other.
     */
    private String PreferredRetailerID2;
    private String FarmerSegmentation;
    private String VisitDescription;

    /**
     * Accessor names give bean property names that can differ in case from the fields. By
     * JavaBeans decapitalization getFarmerID yields farmerID while the field is FarmerID, so code
     * reading fields and code reading accessors see different keys.
     */
    public String getFarmerID() {
        return FarmerID;
    }

    /**
     * Storing the reference needs no copy because Strings are immutable, so later changes
     * elsewhere cannot alter this field.
     */
    public void setFarmerID(String farmerID) {
        FarmerID = farmerID;
    }

    public String getRespondentNo() {
        return RespondentNo;
    }

    public void setRespondentNo(String respondentNo) {
        RespondentNo = respondentNo;
    }

    public String getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }

    public String getFarmerName() {
        return FarmerName;
    }

    public void setFarmerName(String farmerName) {
        FarmerName = farmerName;
    }

    /**
     * The name after get starts with two capitals, so JavaBeans decapitalization leaves it as
     * CONumber, matching the field exactly, unlike getFarmerID.
     */
    public String getCONumber() {
        return CONumber;
    }

    /**
     * this. is needed because the parameter CONumber has the same name as the field, and a bare
     * assignment would assign the parameter to itself. Most other setters avoid this by using a
     * lower-case parameter name.
     */
    public void setCONumber(String CONumber) {
        this.CONumber = CONumber;
    }

    public String getSWDName() {
        return SWDName;
    }

    public void setSWDName(String SWDName) {
        this.SWDName = SWDName;
    }

    /**
     * As with CONumber, the all-capital name stays PINCODE as a bean property. The value is text,
     * so leading zeros are kept.
     */
    public String getPINCODE() {
        return PINCODE;
    }

    public void setPINCODE(String PINCODE) {
        this.PINCODE = PINCODE;
    }

    public String getLandMark() {
        return LandMark;
    }

    public void setLandMark(String landMark) {
        LandMark = landMark;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getEducation() {
        return Education;
    }

    public void setEducation(String education) {
        Education = education;
    }

    public String getAnnualHouseholdIncome() {
        return AnnualHouseholdIncome;
    }

    public void setAnnualHouseholdIncome(String annualHouseholdIncome) {
        AnnualHouseholdIncome = annualHouseholdIncome;
    }

    public String getFamilyMembersCount() {
        return FamilyMembersCount;
    }

    public void setFamilyMembersCount(String familyMembersCount) {
        FamilyMembersCount = familyMembersCount;
    }

    public String getStateID() {
        return StateID;
    }

    public void setStateID(String stateID) {
        StateID = stateID;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(String districtID) {
        DistrictID = districtID;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getSurname() {
        return Surname;
    }

    public void setSurname(String surname) {
        Surname = surname;
    }

    public String getFarmerSegmentation() {
        return FarmerSegmentation;
    }

    public void setFarmerSegmentation(String farmerSegmentation) {
        FarmerSegmentation = farmerSegmentation;
    }

    public String getZoneID() {
        return ZoneID;
    }

    public void setZoneID(String zoneID) {
        ZoneID = zoneID;
    }

    public String getRegionID() {
        return RegionID;
    }

    public void setRegionID(String regionID) {
        RegionID = regionID;
    }

    public String getTerritoryId() {
        return TerritoryId;
    }

    public void setTerritoryId(String territoryId) {
        TerritoryId = territoryId;
    }


    public String getAgeGroupId() {
        return AgeGroupId;
    }

    public void setAgeGroupId(String ageGroupId) {
        AgeGroupId = ageGroupId;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getLandline() {
        return Landline;
    }

    public void setLandline(String landline) {
        Landline = landline;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getMandalID() {
        return MandalID;
    }

    public void setMandalID(String mandalID) {
        MandalID = mandalID;
    }

    public String getMandalName() {
        return MandalName;
    }

    public void setMandalName(String mandalName) {
        MandalName = mandalName;
    }

    public String getLeasedInAcreages() {
        return LeasedInAcreages;
    }

    public void setLeasedInAcreages(String leasedInAcreages) {
        LeasedInAcreages = leasedInAcreages;
    }

    public String getLeasedOutAcreages() {
        return LeasedOutAcreages;
    }

    public void setLeasedOutAcreages(String leasedOutAcreages) {
        LeasedOutAcreages = leasedOutAcreages;
    }

    public String getTotalAcreage() {
        return TotalAcreage;
    }

    public void setTotalAcreage(String totalAcreage) {
        TotalAcreage = totalAcreage;
    }

    public String getTotalCultivated() {
        return TotalCultivated;
    }

    public void setTotalCultivated(String totalCultivated) {
        TotalCultivated = totalCultivated;
    }

    public String getVillageId() {
        return VillageId;
    }

    public void setVillageId(String villageId) {
        VillageId = villageId;
    }

    public String getFarmersInfluencedCount() {
        return FarmersInfluencedCount;
    }

    public void setFarmersInfluencedCount(String farmersInfluencedCount) {
        FarmersInfluencedCount = farmersInfluencedCount;
    }

    public String getBrandedCPusage() {
        return BrandedCPusage;
    }

    public void setBrandedCPusage(String brandedCPusage) {
        BrandedCPusage = brandedCPusage;
    }

    public String getSegment() {
        return Segment;
    }

    public void setSegment(String segment) {
        Segment = segment;
    }

    public String getTotalAcreageInfluencedByFarmer() {
        return TotalAcreageInfluencedByFarmer;
    }

    public void setTotalAcreageInfluencedByFarmer(String totalAcreageInfluencedByFarmer) {
        TotalAcreageInfluencedByFarmer = totalAcreageInfluencedByFarmer;
    }

    public String getPreferredRetailerID() {
        return PreferredRetailerID;
    }

    public void setPreferredRetailerID(String preferredRetailerID) {
        PreferredRetailerID = preferredRetailerID;
    }

    /**
     * The bean property follows the field spelling LastVisistedDate, so any code that looks it up
     * by name must use that exact spelling.
     */
    public String getLastVisistedDate() {
        return LastVisistedDate;
    }

    public void setLastVisistedDate(String lastVisistedDate) {
        LastVisistedDate = lastVisistedDate;
    }

    public String getServerStatus() {
        return ServerStatus;
    }

    public void setServerStatus(String serverStatus) {
        ServerStatus = serverStatus;
    }

    /**
     * Despite the is-prefix in its name, this returns a String, not a boolean, so callers compare
     * text rather than test a flag. Its bean property is isActive, while the field starts with a
     * capital.
     */
    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        UpdatedBy = updatedBy;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        UpdatedDate = updatedDate;
    }

    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String villageName) {
        VillageName = villageName;
    }

    public String getVisitDescription() {
        return VisitDescription;
    }

    public void setVisitDescription(String visitDescription) {
        VisitDescription = visitDescription;
    }

    public String getTotalLandHolding() {
        return TotalLandHolding;
    }

    public void setTotalLandHolding(String totalLandHolding) {
        TotalLandHolding = totalLandHolding;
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

    public String getTerritoryName() {
        return TerritoryName;
    }

    public void setTerritoryName(String territoryName) {
        TerritoryName = territoryName;
    }

    public String getAddress1() {
        return Address1;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public String getField1() {
        return Field1;
    }

    public void setField1(String field1) {
        Field1 = field1;
    }

    public String getField2() {
        return Field2;
    }

    public void setField2(String field2) {
        Field2 = field2;
    }

    public String getField3() {
        return Field3;
    }

    public void setField3(String field3) {
        Field3 = field3;
    }

    public String getField4() {
        return Field4;
    }

    public void setField4(String field4) {
        Field4 = field4;
    }

    public String getFatherName() {
        return FatherName;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    /**
     * getPP and setPP give the bean property PP, since both leading letters are capitals.
     */
    public String getPP() {
        return PP;
    }

    public void setPP(String pp) {
        PP = pp;
    }

    public String getProgressiveScore() {
        return ProgressiveScore;
    }

    public void setProgressiveScore(String progressiveScore) {
        ProgressiveScore = progressiveScore;
    }

    public String getLeasedInLandAreaInLocalUnits() {
        return LeasedInLandAreaInLocalUnits;
    }

    public void setLeasedInLandAreaInLocalUnits(String leasedInLandAreaInLocalUnits) {
        LeasedInLandAreaInLocalUnits = leasedInLandAreaInLocalUnits;
    }

    public String getLeasedOutLandAreaInLocalUnits() {
        return LeasedOutLandAreaInLocalUnits;
    }

    public void setLeasedOutLandAreaInLocalUnits(String leasedOutLandAreaInLocalUnits) {
        LeasedOutLandAreaInLocalUnits = leasedOutLandAreaInLocalUnits;
    }

    public String getOwnedLandCultivatedInLocalUnits() {
        return OwnedLandCultivatedInLocalUnits;
    }

    public void setOwnedLandCultivatedInLocalUnits(String ownedLandCultivatedInLocalUnits) {
        OwnedLandCultivatedInLocalUnits = ownedLandCultivatedInLocalUnits;
    }

    public String getLandMeasureUnitLeasedInLand() {
        return LandMeasureUnitLeasedInLand;
    }

    public void setLandMeasureUnitLeasedInLand(String landMeasureUnitLeasedInLand) {
        LandMeasureUnitLeasedInLand = landMeasureUnitLeasedInLand;
    }

    public String getLandMeasureUnitLeasedOutLand() {
        return LandMeasureUnitLeasedOutLand;
    }

    public void setLandMeasureUnitLeasedOutLand(String landMeasureUnitLeasedOutLand) {
        LandMeasureUnitLeasedOutLand = landMeasureUnitLeasedOutLand;
    }

    public String getLandMeasureUnitOwnedLandCultivated() {
        return LandMeasureUnitOwnedLandCultivated;
    }

    public void setLandMeasureUnitOwnedLandCultivated(String landMeasureUnitOwnedLandCultivated) {
        LandMeasureUnitOwnedLandCultivated = landMeasureUnitOwnedLandCultivated;
    }

    public String getTotalLandCultivatedInLocalUnits() {
        return TotalLandCultivatedInLocalUnits;
    }

    public void setTotalLandCultivatedInLocalUnits(String totalLandCultivatedInLocalUnits) {
        TotalLandCultivatedInLocalUnits = totalLandCultivatedInLocalUnits;
    }

    public String getMarketId() {
        return MarketId;
    }

    public void setMarketId(String marketId) {
        MarketId = marketId;
    }

    public String getSocialStatus() {
        return SocialStatus;
    }

    public void setSocialStatus(String socialStatus) {
        SocialStatus = socialStatus;
    }

    public String getIrrigatedland() {
        return Irrigatedland;
    }

    public void setIrrigatedland(String irrigatedland) {
        Irrigatedland = irrigatedland;
    }

    public String getRainfedland() {
        return Rainfedland;
    }

    public void setRainfedland(String rainfedland) {
        Rainfedland = rainfedland;
    }

    public String getPreferredRetailerID2() {
        return PreferredRetailerID2;
    }

    public void setPreferredRetailerID2(String preferredRetailerID2) {
        PreferredRetailerID2 = preferredRetailerID2;
    }

    /**
     * Here the field is named isNew in lower camel case, so the field name and the bean property
     * from getIsNew coincide, unlike getIsActive, whose field is IsActive.
     */
    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        // this. separates the field from the parameter of the same name; the same holds for
        // setIsCompleted, setPdaid and setServerupdatedstatus.
        this.isNew = isNew;
    }


    public String getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(String isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getPdaid() {
        return pdaid;
    }

    public void setPdaid(String pdaid) {
        this.pdaid = pdaid;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getFarmerTypeId() {
        return FarmerTypeId;
    }

    public void setFarmerTypeId(String farmerTypeId) {
        FarmerTypeId = farmerTypeId;
    }

    public String getTypeofFarmer() {
        return TypeofFarmer;
    }

    public void setTypeofFarmer(String typeofFarmer) {
        TypeofFarmer = typeofFarmer;
    }

    /**
     * The getter capitalizes only the first letter, so the bean property is serverupdatedstatus,
     * matching the all-lower-case field.
     */
    public String getServerupdatedstatus() {
        return serverupdatedstatus;
    }

    public void setServerupdatedstatus(String serverupdatedstatus) {
        this.serverupdatedstatus = serverupdatedstatus;
    }

    /**
     * Age is text like the other numeric fields, so an unparsable value only surfaces when a
     * reader converts it.
     */
    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }
}
