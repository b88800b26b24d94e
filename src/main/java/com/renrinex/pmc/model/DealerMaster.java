/*
 * Holds one dealer or retailer record as a mutable bean. Values are kept in private fields,
 * written through setters and read through getters, with only Java's default constructor and no
 * validation or logic linking one field to another. Whatever a caller stores, null included, is
 * exactly what the next caller reads back. Until a setter runs, each field holds Java's default:
 * null for String, 0 for int and false for boolean. No call order is required, so a partly filled
 * object is a legal state.
 */
package com.renrinex.pmc.model;

/**
 * Field names begin with a capital letter, but the accessors follow JavaBeans style. Code that
 * maps through the accessors sees names derived from the methods, such as mobileNumber from
 * getMobileNumber. Code that reflects on the fields directly sees MobileNumber instead, and the
 * two spellings differ only in case.
 */
public class DealerMaster {
	/**
	 * Kept as text with no format check, so leading zeros and symbols such as a leading plus sign
	 * survive, which an int field would lose.
	 */
	private String MobileNumber;
	private String RetailerShopName;
	private String RetailerCode;
	private String ContactName;
	private String Address;
	/**
	 * VATNo and PANNo match their setter parameters exactly, so their setters must write
	 * this.VATNo and this.PANNo. A bare assignment there would assign the parameter to itself and
	 * leave the field unchanged.
	 */
	private String VATNo;
	private String AccountNumber;
	private String ShopLicenceNo;

	/**
	 * The numeric type id is stored independently of the CustomerType text further down. Nothing
	 * here keeps the two consistent, so setting one leaves the other as it was.
	 */
	private int CustomerTypeID;
	private String ContactId;
	private String ContactCode;
	private String SurName;
	private String ProfileImage;
	private String Gender;
	private String CustomerId;

	/**
	 * Coordinates are held as strings with no parsing or range check. A caller needing numbers
	 * must parse them, for example Double.parseDouble("12.5") gives 12.5. An empty or malformed
	 * string throws NumberFormatException, and null throws NullPointerException.
	 */
	private String Latitude;
	private String Longitude;
	/**
	 * Unlike its neighbours, this name starts lowercase, so its accessors are getpType and
	 * setpType, and JavaBeans decapitalisation keeps the property name pType. The setter must use
	 * this.pType because the parameter has the same name.
	 */
	private int pType;

	/**
	 * Defaults to false until setIsNew is called.
	 */
	private boolean isNew;

	/**
	 * Each int id reads as 0 until set, so an id that was never assigned cannot be told apart from
	 * one explicitly set to 0.
	 */
	private int CompanyId;
	private int PDAId;
	private int ZoneId;
	private int RegionId;
	private int TerritoryId;
	private int StateId;
	private int DistrictId;
	private int MandalId;
	private int VillageId;
	/**
	 * The location names are stored separately from the matching ids above. Nothing ties ZoneName
	 * to ZoneId, or any other name to its id, so changing one leaves the other unchanged.
	 */
	private String ZoneName;
	private String RegionName;
	private String TerritoryName;
	private String StateName;
	private String DistrictName;
	private String MandalName;
	private String VillageName;
	private String MarketName;
	private String ProprietorName;

	private String AlternateContact;
	private String BusinessPhone;
	private String PANNo;
	/**
	 * BankId is the only numeric bank field; the account, MICR, KYC and IFSC values below are
	 * strings with no format check.
	 */
	private int BankId;
	private String BankLocation;
	private String BankAddress;
	private String MICRNumber;
	private String KYCNumber;
	private String IFSCCode;
	/**
	 * Turnover figures and CashPercent are strings, and this class does no arithmetic on them.
	 * Totalling them requires parsing each one, for example "1500" and "250" parse and sum to
	 * 1750, and empty or non-numeric text fails to parse.
	 */
	private String AnnualTotalTOValue;
	private String CompanyTotalTOValue;
	private String SeedsTOValue;
	private String PesticideTOValue;
	private String FertilizerTOValue;
	private String CashPercent;
	private String CropWiseRetail;
	/**
	 * A boolean defaulting to false. Its accessors are isOwnedShop and setIsOwnedShop, which
	 * JavaBeans reads as the properties ownedShop and isOwnedShop.
	 */
	private boolean IsOwnedShop;
	private String SEGMENT;
	/**
	 * Dates are held as free text with no format enforced. The same holds for TransactionDate,
	 * CreatedDate and UpdatedDate, so sorting or comparing them as strings only matches date order
	 * if every writer uses one zero-padded, year-first layout.
	 */
	private String DateofBirth;
	private String NewMarket;
	/**
	 * The four distributor ids are strings, unlike the int ids above. Comparing them therefore
	 * means comparing text, and an unset one reads as null rather than 0.
	 */
	private String Distributor1Id;
	private String Distributor2Id;
	private String Distributor3Id;
	private String Distributor4Id;
	private String CustomerType;
	private int ContactsCopyLineId;
	private String Email;
	private String FAX;
	private String Address1;
	private String Landmark;
	private String Place;
	private String PINCode;
	private String Remarks;
	/**
	 * The accessor names repeat this field's spelling exactly, so callers must use
	 * isSMSPinRecieved and setIsSMSPinRecieved.
	 */
	private boolean IsSMSPinRecieved;
	private int URId;
	private String PINNumber;
	/**
	 * Held as a String, not a boolean, so an unset value is null and any text can be stored.
	 */
	private String IsActive;
	/**
	 * Two boolean status flags default to false, and the two int statuses that follow default to
	 * 0. This class defines no meaning for any of their values.
	 */
	private boolean ServerUpdatedStatus;
	private boolean ServiceStatus;
	private int SyncStatus;
	private int RetailerStatus;
	private int SourceCreatedby;
	private String TransactionDate;
	private int CreatedBy;
	private String CreatedDate;
	private int UpdatedBy;
	private String UpdatedDate;
	/**
	 * Numbered free-text slots that this class assigns no meaning to. Each is stored and returned
	 * exactly as given.
	 */
	private String Column1;
	private String Column2;
	private String Column3;
	private String Column4;
	private String Column5;
	private String Column6;
	private String Column7;
	private String Column8;
	private String Column9;
	private String Column10;
	private String Column11;
	private String Column12;
	private String Column13;
	private String Column14;
	private String Column15;
	/**
	 * Declared between Column15 and Column16, but it is an ordinary string field like the others;
	 * the position has no effect on behaviour.
	 */
	private String StatusReason;
	private String Column16;
	private String Column17;
	private String Column18;
	private String Column19;
	private String Column39;
	private String Column40;
	private String Column41;

	public String getProfileImage() {
		return ProfileImage;
	}

	/**
	 * The field and parameter differ only in the case of their first letter. Java treats them as
	 * distinct names, so the plain assignment writes the field without needing this.
	 */
	public void setProfileImage(String profileImage) {
		ProfileImage = profileImage;
	}

	public String getSEGMENT() {
		return SEGMENT;
	}

	public void setSEGMENT(String sEGMENT) {
		SEGMENT = sEGMENT;
	}

	public String getGender() {
		return Gender;
	}

	public void setGender(String gender) {
		Gender = gender;
	}

	public String getContactId() {
		return ContactId;
	}

	public void setContactId(String contactId) {
		ContactId = contactId;
	}

	public String getCustomerId() {
		return CustomerId;
	}

	public void setCustomerId(String customerId) {
		CustomerId = customerId;
	}

	public String getRetailerCode() {
		return RetailerCode;
	}

	public void setRetailerCode(String retailerCode) {
		RetailerCode = retailerCode;
	}

	public String getContactCode() {
		return ContactCode;
	}

	public void setContactCode(String contactCode) {
		ContactCode = contactCode;
	}

	public int getCustomerTypeID() {
		return CustomerTypeID;
	}

	public void setCustomerTypeID(int customerTypeID) {
		CustomerTypeID = customerTypeID;
	}

	public String getRetailerShopName() {
		return RetailerShopName;
	}

	public void setRetailerShopName(String retailerShopName) {
		RetailerShopName = retailerShopName;
	}

	public String getShopLicenceNo() {
		return ShopLicenceNo;
	}

	public void setShopLicenceNo(String shopLicenceNo) {
		ShopLicenceNo = shopLicenceNo;
	}

	public String getMarketName() {
		return MarketName;
	}

	public void setMarketName(String marketName) {
		MarketName = marketName;
	}

	public String getContactName() {
		return ContactName;
	}

	public void setContactName(String contactName) {
		ContactName = contactName;
	}

	public String getProprietorName() {
		return ProprietorName;
	}

	public void setProprietorName(String proprietorName) {
		ProprietorName = proprietorName;
	}

	public String getSurName() {
		return SurName;
	}

	public void setSurName(String surName) {
		SurName = surName;
	}

	public String getMobileNumber() {
		return MobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		MobileNumber = mobileNumber;
	}

	public String getAlternateContact() {
		return AlternateContact;
	}

	public void setAlternateContact(String alternateContact) {
		AlternateContact = alternateContact;
	}

	public String getBusinessPhone() {
		return BusinessPhone;
	}

	public void setBusinessPhone(String businessPhone) {
		BusinessPhone = businessPhone;
	}

	public int getpType() {
		return pType;
	}

	public void setpType(int pType) {
		this.pType = pType;
	}

	public String getLongitude() {
		return Longitude;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	/**
	 * Returns the isNew field. Under JavaBeans rules this getter names a property new, while
	 * setIsNew names one called isNew, so tools that pair accessors by property name treat them as
	 * two separate properties.
	 */
	public boolean isNew() {
		return isNew;
	}

	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}

	public int getCompanyId() {
		return CompanyId;
	}

	public void setCompanyId(int companyId) {
		CompanyId = companyId;
	}

	public int getPDAId() {
		return PDAId;
	}

	public void setPDAId(int pDAId) {
		PDAId = pDAId;
	}

	public int getZoneId() {
		return ZoneId;
	}

	public void setZoneId(int zoneId) {
		ZoneId = zoneId;
	}

	public int getRegionId() {
		return RegionId;
	}

	public void setRegionId(int regionId) {
		RegionId = regionId;
	}

	public int getTerritoryId() {
		return TerritoryId;
	}

	public void setTerritoryId(int territoryId) {
		TerritoryId = territoryId;
	}

	public int getStateId() {
		return StateId;
	}

	public void setStateId(int stateId) {
		StateId = stateId;
	}

	public int getDistrictId() {
		return DistrictId;
	}

	public void setDistrictId(int districtId) {
		DistrictId = districtId;
	}

	public int getMandalId() {
		return MandalId;
	}

	public void setMandalId(int mandalId) {
		MandalId = mandalId;
	}

	public int getVillageId() {
		return VillageId;
	}

	public void setVillageId(int villageId) {
		VillageId = villageId;
	}

	public String getZoneName() {
		return ZoneName;
	}

	public void setZoneName(String zoneName) {
		ZoneName = zoneName;
	}

	public String getRegionName() {
		return RegionName;
	}

	public void setRegionName(String regionName) {
		RegionName = regionName;
	}

	public String getTerritoryName() {
		return TerritoryName;
	}

	public void setTerritoryName(String territoryName) {
		TerritoryName = territoryName;
	}

	public String getStateName() {
		return StateName;
	}

	public void setStateName(String stateName) {
		StateName = stateName;
	}

	public String getDistrictName() {
		return DistrictName;
	}

	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}

	public String getMandalName() {
		return MandalName;
	}

	public void setMandalName(String mandalName) {
		MandalName = mandalName;
	}

	public String getVillageName() {
		return VillageName;
	}

	public void setVillageName(String villageName) {
		VillageName = villageName;
	}

	public String getVATNo() {
		return VATNo;
	}

	/**
	 * The this. qualifier is required here because the parameter shadows the field of the same
	 * name.
	 */
	public void setVATNo(String VATNo) {
		this.VATNo = VATNo;
	}

	public String getPANNo() {
		return PANNo;
	}

	public void setPANNo(String PANNo) {
		this.PANNo = PANNo;
	}

	public int getBankId() {
		return BankId;
	}

	public void setBankId(int bankId) {
		BankId = bankId;
	}

	public String getBankLocation() {
		return BankLocation;
	}

	public void setBankLocation(String bankLocation) {
		BankLocation = bankLocation;
	}

	public String getBankAddress() {
		return BankAddress;
	}

	public void setBankAddress(String bankAddress) {
		BankAddress = bankAddress;
	}

	public String getAccountNumber() {
		return AccountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		AccountNumber = accountNumber;
	}

	public String getMICRNumber() {
		return MICRNumber;
	}

	public void setMICRNumber(String mICRNumber) {
		MICRNumber = mICRNumber;
	}

	public String getKYCNumber() {
		return KYCNumber;
	}

	public void setKYCNumber(String kYCNumber) {
		KYCNumber = kYCNumber;
	}

	public String getIFSCCode() {
		return IFSCCode;
	}

	public void setIFSCCode(String iFSCCode) {
		IFSCCode = iFSCCode;
	}

	public String getAnnualTotalTOValue() {
		return AnnualTotalTOValue;
	}

	public void setAnnualTotalTOValue(String annualTotalTOValue) {
		AnnualTotalTOValue = annualTotalTOValue;
	}

	public String getCompanyTotalTOValue() {
		return CompanyTotalTOValue;
	}

	public void setCompanyTotalTOValue(String companyTotalTOValue) {
		CompanyTotalTOValue = companyTotalTOValue;
	}

	public String getSeedsTOValue() {
		return SeedsTOValue;
	}

	public void setSeedsTOValue(String seedsTOValue) {
		SeedsTOValue = seedsTOValue;
	}

	public String getPesticideTOValue() {
		return PesticideTOValue;
	}

	public void setPesticideTOValue(String pesticideTOValue) {
		PesticideTOValue = pesticideTOValue;
	}

	public String getFertilizerTOValue() {
		return FertilizerTOValue;
	}

	public void setFertilizerTOValue(String fertilizerTOValue) {
		FertilizerTOValue = fertilizerTOValue;
	}

	public String getCashPercent() {
		return CashPercent;
	}

	public void setCashPercent(String cashPercent) {
		CashPercent = cashPercent;
	}

	public String getCropWiseRetail() {
		return CropWiseRetail;
	}

	public void setCropWiseRetail(String cropWiseRetail) {
		CropWiseRetail = cropWiseRetail;
	}

	public boolean isOwnedShop() {
		return IsOwnedShop;
	}

	public void setIsOwnedShop(boolean isOwnedShop) {
		IsOwnedShop = isOwnedShop;
	}

	public String getDateofBirth() {
		return DateofBirth;
	}

	public void setDateofBirth(String dateofBirth) {
		DateofBirth = dateofBirth;
	}

	public String getNewMarket() {
		return NewMarket;
	}

	public void setNewMarket(String newMarket) {
		NewMarket = newMarket;
	}

	public String getDistributor1Id() {
		return Distributor1Id;
	}

	public void setDistributor1Id(String distributor1Id) {
		Distributor1Id = distributor1Id;
	}

	public String getDistributor2Id() {
		return Distributor2Id;
	}

	public void setDistributor2Id(String distributor2Id) {
		Distributor2Id = distributor2Id;
	}

	public String getDistributor3Id() {
		return Distributor3Id;
	}

	public void setDistributor3Id(String distributor3Id) {
		Distributor3Id = distributor3Id;
	}

	public String getDistributor4Id() {
		return Distributor4Id;
	}

	public void setDistributor4Id(String distributor4Id) {
		Distributor4Id = distributor4Id;
	}

	public String getCustomerType() {
		return CustomerType;
	}

	public void setCustomerType(String customerType) {
		CustomerType = customerType;
	}

	public int getContactsCopyLineId() {
		return ContactsCopyLineId;
	}

	public void setContactsCopyLineId(int contactsCopyLineId) {
		ContactsCopyLineId = contactsCopyLineId;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getFAX() {
		return FAX;
	}

	public void setFAX(String fAX) {
		FAX = fAX;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getAddress1() {
		return Address1;
	}

	public void setAddress1(String address1) {
		Address1 = address1;
	}

	public String getLandmark() {
		return Landmark;
	}

	public void setLandmark(String landmark) {
		Landmark = landmark;
	}

	public String getPlace() {
		return Place;
	}

	public void setPlace(String place) {
		Place = place;
	}

	public String getPINCode() {
		return PINCode;
	}

	public void setPINCode(String pINCode) {
		PINCode = pINCode;
	}

	public String getRemarks() {
		return Remarks;
	}

	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

	public boolean isSMSPinRecieved() {
		return IsSMSPinRecieved;
	}

	public void setIsSMSPinRecieved(boolean isSMSPinRecieved) {
		IsSMSPinRecieved = isSMSPinRecieved;
	}

	public int getURId() {
		return URId;
	}

	public void setURId(int uRId) {
		URId = uRId;
	}

	public String getPINNumber() {
		return PINNumber;
	}

	public void setPINNumber(String pINNumber) {
		PINNumber = pINNumber;
	}

	/**
	 * This accessor returns a String, and JavaBeans only treats the is prefix as a getter for
	 * boolean values. Introspection therefore does not pair it with setIsActive, and callers read
	 * the value by calling isActive() directly.
	 */
	public String isActive() {
		return IsActive;
	}

	public void setIsActive(String isActive) {
		IsActive = isActive;
	}

	public boolean isServerUpdatedStatus() {
		return ServerUpdatedStatus;
	}

	public void setServerUpdatedStatus(boolean serverUpdatedStatus) {
		ServerUpdatedStatus = serverUpdatedStatus;
	}

	public boolean isServiceStatus() {
		return ServiceStatus;
	}

	public void setServiceStatus(boolean serviceStatus) {
		ServiceStatus = serviceStatus;
	}

	public int getSyncStatus() {
		return SyncStatus;
	}

	public void setSyncStatus(int syncStatus) {
		SyncStatus = syncStatus;
	}

	public int getRetailerStatus() {
		return RetailerStatus;
	}

	public void setRetailerStatus(int retailerStatus) {
		RetailerStatus = retailerStatus;
	}

	public int getSourceCreatedby() {
		return SourceCreatedby;
	}

	public void setSourceCreatedby(int sourceCreatedby) {
		SourceCreatedby = sourceCreatedby;
	}

	public String getTransactionDate() {
		return TransactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		TransactionDate = transactionDate;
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

	/**
	 * A plain accessor, as are the other numbered column accessors below. They add no conversion,
	 * so null passes through unchanged.
	 */
	public String getColumn1() {
		return Column1;
	}

	public void setColumn1(String column1) {
		Column1 = column1;
	}

	public String getColumn2() {
		return Column2;
	}

	public void setColumn2(String column2) {
		Column2 = column2;
	}

	public String getColumn3() {
		return Column3;
	}

	public void setColumn3(String column3) {
		Column3 = column3;
	}

	public String getColumn4() {
		return Column4;
	}

	public void setColumn4(String column4) {
		Column4 = column4;
	}

	public String getColumn5() {
		return Column5;
	}

	public void setColumn5(String column5) {
		Column5 = column5;
	}

	public String getColumn6() {
		return Column6;
	}

	public void setColumn6(String column6) {
		Column6 = column6;
	}

	public String getColumn7() {
		return Column7;
	}

	public void setColumn7(String column7) {
		Column7 = column7;
	}

	public String getColumn8() {
		return Column8;
	}

	public void setColumn8(String column8) {
		Column8 = column8;
	}

	public String getColumn9() {
		return Column9;
	}

	public void setColumn9(String column9) {
		Column9 = column9;
	}

	public String getColumn10() {
		return Column10;
	}

	public void setColumn10(String column10) {
		Column10 = column10;
	}

	public String getColumn11() {
		return Column11;
	}

	public void setColumn11(String column11) {
		Column11 = column11;
	}

	public String getColumn12() {
		return Column12;
	}

	public void setColumn12(String column12) {
		Column12 = column12;
	}

	public String getColumn13() {
		return Column13;
	}

	public void setColumn13(String column13) {
		Column13 = column13;
	}

	public String getColumn14() {
		return Column14;
	}

	public void setColumn14(String column14) {
		Column14 = column14;
	}

	public String getColumn15() {
		return Column15;
	}

	public void setColumn15(String column15) {
		Column15 = column15;
	}

	public String getStatusReason() {
		return StatusReason;
	}

	public void setStatusReason(String statusReason) {
		StatusReason = statusReason;
	}

	public String getColumn16() {
		return Column16;
	}

	public void setColumn16(String column16) {
		Column16 = column16;
	}

	public String getColumn17() {
		return Column17;
	}

	public void setColumn17(String column17) {
		Column17 = column17;
	}

	public String getColumn18() {
		return Column18;
	}

	public void setColumn18(String column18) {
		Column18 = column18;
	}

	public String getColumn19() {
		return Column19;
	}

	public void setColumn19(String column19) {
		Column19 = column19;
	}

	public String getColumn39() {
		return Column39;
	}

	public void setColumn39(String column39) {
		Column39 = column39;
	}

	public String getColumn40() {
		return Column40;
	}

	public void setColumn40(String column40) {
		Column40 = column40;
	}

	public String getColumn41() {
		return Column41;
	}

	public void setColumn41(String column41) {
		Column41 = column41;
	}

}
