/*
 * Holds one farmer's profile as a flat set of mutable private fields, each with one getter and one
 * setter: identity and names, address and administrative area, contact details, household data,
 * land figures in acres and in local units, segmentation, retailer preferences, visit data, and
 * several status and audit values. No method computes, validates or converts anything. Totals such
 * as TotalLandHolding therefore stay whatever was last set and can disagree with the parts beside
 * them. Some fields are declared after the accessors that use them, which Java permits.
 */
package com.renrinex.pmc.model;

public class FarmerMaster 
{	
	/**
	 * An int that starts at 0, while the area ids StateID, DistrictID, MandalID and VillageId
	 * below are Strings, so the two kinds cannot be compared without a conversion.
	 */
	private int FarmerID;
	private String UniqueId;
	private String FarmerName;
	private String CONumber;
	private String SWDName;
	/**
	 * Kept as a String, like the other textual codes, so leading zeros and any length are
	 * preserved exactly as set.
	 */
	private String PINCODE;
	private String LandMark;
	private String StateID;
	private String StateName;
	private String DistrictID;
	private String DistrictName;
	private String MandalID;
	private String MandalName;
	/**
	 * Separate from the int status below and from the int ServerStatus further down; setting any
	 * one of the three leaves the other two unchanged.
	 */
	private String serverupdatedstatus;
	private String VillageId;
	private String VillageName;
	private int status;
	
	
    private String Email;
    private String Education;
    /**
     * An int, so it holds whole values up to 2,147,483,647; a long such as 3,000,000,000 cast to
     * int to fit the setter wraps to -1,294,967,296.
     */
    private int AnnualHouseholdIncome;
    private String FatherName;
    
    
    /**
     * Float wrappers such as this one start as null, unlike the primitive ints, which start at 0;
     * a caller that unboxes getTotalAcreage() into a float before any set throws
     * NullPointerException.
     */
    private Float TotalAcreage;
    private Float TotalCultivated;
    private Float TotalAcreageInfluencedByFarmer;
    
    
    private String FarmerSegmentation;
    private String Segment;
    private String TypeofFarmer;
    private String FarmerTypeId;
    private String PP;
    private Float BrandedCPusage;
    private String SocialStatus;
       
    
    
    private String TerritoryName;
    
    
    
    /**
     * A String, and its getter isIsActive hands it back as stored, so no boolean conversion
     * happens and it is null until set.
     */
    private String IsActive;
    
    
    private String Landline;
    /**
     * Phone numbers are Strings, so formatting characters and leading zeros survive, and no length
     * or digit check applies.
     */
    private String Mobile;                                
     
    /**
     * The acreage figures here and the InLocalUnits areas further down are independent Floats;
     * nothing converts between them, and no setter requires a LandMeasureUnit String to be set
     * alongside its area.
     */
    private Float LeasedInAcreages;
    private Float LeasedOutAcreages;
    
    /**
     * The two preferred retailer ids are independent Strings; setting the second neither requires
     * nor changes the first.
     */
    private String PreferredRetailerID;
    private String PreferredRetailerID2;
    
    
    
    private String VisitDescription;
    /**
     * Coordinates are Strings, so no numeric parsing or range check applies, and any text is
     * accepted.
     */
    private String Longitude;
    private String Latitude;
    
    private String Address1;
    private String Address2;
    private String Field1;
    private String Field2;
    private String Field3;
    private String Field4;
    /**
     * These ids are ints while TerritoryName above is a String; no accessor keeps an id and its
     * name in step.
     */
    private int RegionID;
    private int ZoneID;
    private int TerritoryId;
    private int AgeGroupId;
    
    /**
     * Stored as text like the other date fields, so no date parsing or ordering is applied.
     */
    private String LastVisistedDate;
    private int FarmersInfluencedCount;
    
    /**
     * Set on its own, apart from TotalAcreage, TotalCultivated and the leased figures; no method
     * sums or reconciles them.
     */
    private Float TotalLandHolding;
    
    /**
     * Like BrandedCPusage, a Float with no range applied, so any value, including a negative one
     * or NaN, is stored.
     */
    private Float ProgressiveScore;
    
    private String Gender;
    private int FamilyMembersCount;
    private String Surname;
    /**
     * Lower-case here, with accessors getPdaid and setPdaid, while the crop classes use getPdaId,
     * so code copying between them has to call the differently cased methods.
     */
    private String pdaid;
    
    /**
     * age and AgeGroupId are separate ints, so changing one does not update the other.
     */
    private int age;
    
    private int MarketId;
    
    private String Irrigatedland;
    private String Rainfedland;
    
	/**
	 * Local-unit areas are paired by name with the LandMeasureUnit Strings below, but the pairing
	 * is not enforced: an area can be set with its unit left null.
	 */
	private Float LeasedInLandAreaInLocalUnits;
	private Float LeasedOutLandAreaInLocalUnits;
	
	
	private Float OwnedLandCultivatedInLocalUnits;
	private String LandMeasureUnitLeasedInLand;
	private String LandMeasureUnitLeasedOutLand;
	private String LandMeasureUnitOwnedLandCultivated;
	private Float TotalLandCultivatedInLocalUnits;
	/**
	 * isNew is a String and isCompleted an int, so each is read back exactly as it was set, with
	 * no boolean conversion.
	 */
	private String isNew;
	private int isCompleted;
	
	private int Audiencefarmer;
	
	
	
	public int getAudiencefarmer() {
		return Audiencefarmer;
	}


	public void setAudiencefarmer(int audiencefarmer) {
		Audiencefarmer = audiencefarmer;
	}


	public int getAge() {
		return age;
	}


	public void setAge(int age) {
		this.age = age;
	}





	public String getTypeofFarmer() {
		return TypeofFarmer;
	}


	public void setTypeofFarmer(String typeofFarmer) {
		TypeofFarmer = typeofFarmer;
	}


	public String getFarmerTypeId() {
		return FarmerTypeId;
	}


	public void setFarmerTypeId(String farmerTypeId) {
		FarmerTypeId = farmerTypeId;
	}


	public String getPdaid() {
		return pdaid;
	}


	public void setPdaid(String pdaid) {
		this.pdaid = pdaid;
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


	public int getAnnualHouseholdIncome() {
		return AnnualHouseholdIncome;
	}


	public void setAnnualHouseholdIncome(int annualHouseholdIncome) {
		AnnualHouseholdIncome = annualHouseholdIncome;
	}


	public int getFamilyMembersCount() {
		return FamilyMembersCount;
	}


	public void setFamilyMembersCount(int familyMembersCount) {
		FamilyMembersCount = familyMembersCount;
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


	public int getZoneID() {
		return ZoneID;
	}


	public void setZoneID(int zoneID) {
		ZoneID = zoneID;
	}


	public int getRegionID() {
		return RegionID;
	}


	public void setRegionID(int regionID) {
		RegionID = regionID;
	}


	public int getTerritoryId() {
		return TerritoryId;
	}


	public void setTerritoryId(int territoryId) {
		TerritoryId = territoryId;
	}


	public int getAgeGroupId() {
		return AgeGroupId;
	}


	public void setAgeGroupId(int ageGroupId) {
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


	/**
	 * Returns the wrapper as stored, so null comes back until setLeasedInAcreages is called.
	 */
	public Float getLeasedInAcreages() {
		return LeasedInAcreages;
	}


	public void setLeasedInAcreages(Float leasedInAcreages) {
		LeasedInAcreages = leasedInAcreages;
	}


	public Float getLeasedOutAcreages() {
		return LeasedOutAcreages;
	}


	public void setLeasedOutAcreages(Float leasedOutAcreages) {
		LeasedOutAcreages = leasedOutAcreages;
	}


	public Float getTotalAcreage() {
		return TotalAcreage;
	}


	public void setTotalAcreage(Float totalAcreage) {
		TotalAcreage = totalAcreage;
	}


	public Float getTotalCultivated() {
		return TotalCultivated;
	}


	public void setTotalCultivated(Float totalCultivated) {
		TotalCultivated = totalCultivated;
	}


	public int getFarmersInfluencedCount() {
		return FarmersInfluencedCount;
	}


	public void setFarmersInfluencedCount(int farmersInfluencedCount) {
		FarmersInfluencedCount = farmersInfluencedCount;
	}


	public Float getBrandedCPusage() {
		return BrandedCPusage;
	}


	public void setBrandedCPusage(Float brandedCPusage) {
		BrandedCPusage = brandedCPusage;
	}


	public String getSegment() {
		return Segment;
	}


	public void setSegment(String segment) {
		Segment = segment;
	}


	public Float getTotalAcreageInfluencedByFarmer() {
		return TotalAcreageInfluencedByFarmer;
	}


	/**
	 * Accepts null, which puts the value back to its initial unset state; the same holds for every
	 * Float setter here.
	 */
	public void setTotalAcreageInfluencedByFarmer(
			Float totalAcreageInfluencedByFarmer) {
		TotalAcreageInfluencedByFarmer = totalAcreageInfluencedByFarmer;
	}


	public String getPreferredRetailerID() {
		return PreferredRetailerID;
	}


	public void setPreferredRetailerID(String preferredRetailerID) {
		PreferredRetailerID = preferredRetailerID;
	}


	public String getLastVisistedDate() {
		return LastVisistedDate;
	}


	public void setLastVisistedDate(String lastVisistedDate) {
		LastVisistedDate = lastVisistedDate;
	}


	

	/**
	 * ServerStatus is declared further down the class; Java resolves field names regardless of
	 * declaration order, so this reads that later field.
	 */
	public int getServerStatus() {
		return ServerStatus;
	}


	/**
	 * Stores i unchanged, so any int, including a negative one, is accepted.
	 */
	public void setServerStatus(int i) {
		ServerStatus = i;
	}


	/**
	 * Returns the String as stored rather than a boolean, so callers have to compare its text
	 * themselves.
	 */
	public String isIsActive() {
		return IsActive;
	}


	public void setIsActive(String isActive) {
		IsActive = isActive;
	}


	public int getCreatedBy() {
		return CreatedBy;
	}


	public void setCreatedBy(int createdBy) {
		CreatedBy = createdBy;
	}


	public String getCreatedDate() {
		return CreatedDate;
	}


	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}


	public int getUpdatedBy() {
		return UpdatedBy;
	}


	public void setUpdatedBy(int updatedBy) {
		UpdatedBy = updatedBy;
	}


	public String getUpdatedDate() {
		return UpdatedDate;
	}


	public void setUpdatedDate(String updatedDate) {
		UpdatedDate = updatedDate;
	}


	public String getVisitDescription() {
		return VisitDescription;
	}


	public void setVisitDescription(String visitDescription) {
		VisitDescription = visitDescription;
	}


	public Float getTotalLandHolding() {
		return TotalLandHolding;
	}


	public void setTotalLandHolding(Float totalLandHolding) {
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


	public String getFattherName() {
		return FatherName;
	}


	public void setFattherName(String fatherName) {
		FatherName = fatherName;
	}


	public String getPP() {
		return PP;
	}


	public void setPP(String pP) {
		PP = pP;
	}


	public Float getProgressiveScore() {
		return ProgressiveScore;
	}


	public void setProgressiveScore(Float progressiveScore) {
		ProgressiveScore = progressiveScore;
	}


	public Float getLeasedInLandAreaInLocalUnits() {
		return LeasedInLandAreaInLocalUnits;
	}


	public void setLeasedInLandAreaInLocalUnits(Float leasedInLandAreaInLocalUnits) {
		LeasedInLandAreaInLocalUnits = leasedInLandAreaInLocalUnits;
	}


	public Float getLeasedOutLandAreaInLocalUnits() {
		return LeasedOutLandAreaInLocalUnits;
	}


	public void setLeasedOutLandAreaInLocalUnits(Float leasedOutLandAreaInLocalUnits) {
		LeasedOutLandAreaInLocalUnits = leasedOutLandAreaInLocalUnits;
	}


	public Float getOwnedLandCultivatedInLocalUnits() {
		return OwnedLandCultivatedInLocalUnits;
	}


	public void setOwnedLandCultivatedInLocalUnits(Float ownedLandCultivatedInLocalUnits) {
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


	public void setLandMeasureUnitOwnedLandCultivated(
			String landMeasureUnitOwnedLandCultivated) {
		LandMeasureUnitOwnedLandCultivated = landMeasureUnitOwnedLandCultivated;
	}


	/**
	 * Returns the stored value; it is not derived from OwnedLandCultivatedInLocalUnits or the
	 * leased local-unit areas unless a caller set it to match.
	 */
	public Float getTotalLandCultivatedInLocalUnits() {
		return TotalLandCultivatedInLocalUnits;
	}


	public void setTotalLandCultivatedInLocalUnits(
			Float totalLandCultivatedInLocalUnits) {
		TotalLandCultivatedInLocalUnits = totalLandCultivatedInLocalUnits;
	}


	public int getMarketId() {
		return MarketId;
	}


	public void setMarketId(int marketId) {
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


	public String getisNew() {
		return isNew;
	}


	public void setisNew(String isNew) {
		this.isNew = isNew;
	}


	/**
	 * An int rather than a boolean, so any number is returned as set, with 0 on a fresh instance.
	 */
	public int getIsCompleted() {
		return isCompleted;
	}


	public void setIsCompleted(int isCompleted) {
		this.isCompleted = isCompleted;
	}


	public int getFarmerID() {
		return FarmerID;
	}


	public void setFarmerID(int farmerID) {
		FarmerID = farmerID;
	}

	/**
	 * These audit fields sit after the accessors that use them; placement makes no difference in
	 * Java, and they start at 0 or null like the fields at the top.
	 */
	private int ServerStatus;
	private int CreatedBy;
	private String CreatedDate;
	
	private int UpdatedBy;
	private String UpdatedDate;


	public String getRespondentNo() {
		return RespondentNo;
	}


	public void setRespondentNo(String respondentNo) {
		RespondentNo = respondentNo;
	}


	/**
	 * Declared after its accessors and starts as null until setRespondentNo is called.
	 */
	private String RespondentNo;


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


	public String getCONumber() {
		return CONumber;
	}


	public void setCONumber(String cONumber) {
		CONumber = cONumber;
	}


	public String getSWDName() {
		return SWDName;
	}


	public void setSWDName(String sWDName) {
		SWDName = sWDName;
	}


	public String getPINCODE() {
		return PINCODE;
	}


	public void setPINCODE(String pINCODE) {
		PINCODE = pINCODE;
	}


	public String getLandMark() {
		return LandMark;
	}


	public void setLandMark(String landMark) {
		LandMark = landMark;
	}


	/**
	 * State, district, mandal and village ids and names are set separately, so an id can sit
	 * beside a name that does not match it unless callers keep them in step.
	 */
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


	


	public String getVillageId() {
		return VillageId;
	}


	public void setVillageId(String villageId) {
		VillageId = villageId;
	}


	public String getVillageName() {
		return VillageName;
	}


	public void setVillageName(String villageName) {
		VillageName = villageName;
	}


	/**
	 * This int status is distinct from ServerStatus and from the String serverupdatedstatus; each
	 * keeps its own value.
	 */
	public int getStatus() {
		return status;
	}


	public void setStatus(int status) {
		this.status = status;
	}


	public String getServerupdatedstatus() {
		return serverupdatedstatus;
	}


	/**
	 * Accepts null or any text; nothing ties this marker to ServerStatus or status.
	 */
	public void setServerupdatedstatus(String serverupdatedstatus) {
		this.serverupdatedstatus = serverupdatedstatus;
	}
	
	        	
}
