package com.renrinex.pmc.common;

/**
 * This class contains all the SQL queries.
 */
public class Queries {

	private static Queries instance;

	/**
	 * Gets the single instance of Queries.
	 *
	 * @return single instance of Queries
	 */
	public static Queries getInstance() {
		if (instance == null) {
			instance = new Queries();
		}
		return instance;
	}

	private String userName = "SELECT coalesce(firstName, middleName,lastName) as name FROM pmcUserDetails limit 1";
	private String pdaId = "SELECT pdaID FROM pmcUserDetails limit 1";
	private String employeeID = "SELECT userName FROM pmcUserDetails limit 1";
	private String userMobileNumber = "SELECT mobile from pmcUserDetails limit 1";
	private String cropNames = "SELECT cropId,cropName FROM CropMaster where IsActive='true' COLLATE NOCASE order by cropName";
	private String brandNames = "select BrandId,BrandName from BrandMaster where IsActive='true' COLLATE NOCASE order by BrandName";
	private String companyNames = "SELECT CompanyId,CompanyName FROM CompanyMaster where IsActvie='1' order by CompanyName";
	private String seasonNames = "SELECT seasonId,seasonName FROM SeasonMaster where IsActive='true' COLLATE NOCASE  order by seasonName";
	private String pmcRetailers = "SELECT contactId, retailerCode, UPPER(case when retailerShopName is null then '' else retailerShopName end)||'('||case when contactName is null then '' else contactName end||')'||'('||case when MobileNumber is null then '' else MobileNumber end ||')', mobileNumber FROM pmcRetailers ORDER BY retailerShopName";
	private String deleteUserDetails = "delete from pmcUserDetails";
	private String deleteUserRolemapping = "delete from pmcUserRolemapping";
	private String getPasswordFromUserDetails = "select password from pmcUserDetails";
	private String deleteFarmerCropMapping = "delete from pmcFarmerCropMapping where serverupdatedstatus='false' and farmerid in(select farmerid from pmcFarmerDetails where serverupdatedstatus='false' and isVisited='true')";
	private String deleteFarmerActDetails = "delete from pmcAssignmentActivityDetails where serverupdatedstatus='false' and isTransactionDone = '1'";
	private String deletelog4net = "delete from log4net where serverupdatestatus='false'";
	private String deleteSyncErrorLog = "delete from SyncErrorLog where ServerUpdatedStatus='false'";
	private String updateFarmerMaster = "update FarmerMaster  set  serverupdatedstatus='true' where serverupdatedstatus='false'";
	private String updateDealerrMaster = "update DealerMaster  set  serverupdatedstatus='true' where serverupdatedstatus='false'";
	private String updatefarmerCropmapping = "update FarmerCropDetails  set  serverUpdatedStatus='true' where serverUpdatedStatus='false'";
	private String updateDealerCompany = "update DealerCompanyMapping  set  serverupdatedstatus='true' where serverupdatedstatus='false'";
	private String updateDealerCrop = "update DealerCropMapping  set  ServerUpdatedStatus='true' where ServerUpdatedStatus='false'";
	private String dealerDetailsSecondTab = "select tabs from fxCustomerRegistrationConfiguration where TableName='DealerCropORCompany'and isActive=1";
	private String enableCropHybrids = "select isActive from fxCustomerRegistrationConfiguration where TableName='FarmerCropDetails' and Module='Farmer' and Tabs='EnableCropHybrids'";
	private String getcountoflog4net = "select count(0) from log4net where serverupdatestatus='false'";
	private String getcountofSyncErrorLog = "select count(0) from SyncErrorLog where ServerUpdatedStatus='false'";
	private String getCountofFarmerActivityDetails = "SELECT count(0) FROM pmcFarmerActivityDetails AS pfad  inner join pmcfarmerDetails on pfad.farmerId = pmcfarmerDetails.farmerid where pmcfarmerDetails.isVisited ='true' AND pfad.serverUpdatedStatus='false'";
	private String getCountofPMCFarmerDetails = "Select count(0) from  pmcFarmerDetails where serverUpdatedStatus='false' and isVisited='true'";
	private String getCountofPMCImages = "select count(0) from ActivityImageDetails where ServerStatus='0'";
	public String getCountofPMCFarmerCropping = "SELECT count(0) from FarmerCropDetails as pfcm  inner join FarmerMaster on pfcm.RespondentNo = FarmerMaster.RespondentNo where  pfcm.serverUpdatedStatus='false'";
	private String getCountofPMCDataQuery = "Select count(0) from pmcFarmerDetails";
	private String deleteFarmerDetails = "delete from pmcFarmerDetails where serverupdatedstatus='false' and isVisited='true'";
	private String getMasterversionRecords = "select TableName,UpdatedOn from MasterVersionTrackingSystem";
	private String getConsinment = "SELECT itemValue FROM ConfigurableLookup where itemKey='ConsentText'";
	private String states = "select stateid,statename from pmcStates order by statename";
	private String hybridNames = "select BrandId,BrandName from BrandMaster where IsActive='true' COLLATE NOCASE order by BrandName";
	private String farmerTypes = "select farmerTypeId,farmerTypeName from FarmerTypeMaster order by farmerTypeName";
	private String getIsPasswordChanged = "select IsPasswordChanged from pmcUserDetails";
	private String svfarmercropmappingForApproval = "select FarmerId,CropId,Acreages,recordFlag  from pmcSVFarmerCropMapping where ServerUpdatedStatus='false'";
	private String selectFarmerRegistration = "SELECT FarmerID,RespondentNo,UniqueId, FarmerName,CONumber,SWDName, PINCODE, LandMark,Email,Education,AnnualHouseholdIncome, FamilyMembersCount, StateID, StateName, DistrictID, DistrictName, Surname, FarmerSegmentation,ZoneID,RegionID, TerritoryId, AgeGroupId, Gender, Landline, Mobile, MandalID,MandalName,LeasedInAcreages,LeasedOutAcreages,TotalAcreage,TotalCultivated , VillageId , FarmersInfluencedCount, BrandedCPusage , Segment, TotalAcreageInfluencedByFarmer, PreferredRetailerID,LastVisistedDate,ServerStatus,IsActive,CreatedBy,CreatedDate,UpdatedBy,UpdatedDate,VillageName,VisitDescription,TotalLandHolding,Latitude,Longitude,TerritoryName,Address1,Address2,Field1,Field2,Field3,Field4,FatherName,PP,ProgressiveScore,LeasedInLandAreaInLocalUnits,LeasedOutLandAreaInLocalUnits,OwnedLandCultivatedInLocalUnits,LandMeasureUnitLeasedInLand,LandMeasureUnitLeasedOutLand,LandMeasureUnitOwnedLandCultivated,TotalLandCultivatedInLocalUnits,MarketId,SocialStatus,Irrigatedland,Rainfedland,PreferredRetailerID2,isNew, serverupdatedstatus,isCompleted,FarmerType,Status from FarmerMaster where serverupdatedstatus='false'";

	/**
	 * Gets the employee id.
	 *
	 * @return the employee id
	 */
	public String getEmployeeID() {
		return employeeID;
	}

	/**
	 * Gets the brand names.
	 *
	 * @return the brand names
	 */
	public String getBrandNames() {
		return brandNames;
	}

	/**
	 * Gets the company names.
	 *
	 * @return the companynames
	 */
	public String getCompanyNames() {
		return companyNames;
	}

	/**
	 * Sets the company names.
	 *
	 * @param companyNames
	 *            the new company names
	 */
	public void setCompanyNames(String companyNames) {
		this.companyNames = companyNames;
	}


	/**
	 * Select srv radiusdata qry.
	 *
	 * @return the sV radiusdata qry
	 */
	public String getSVRadiusDataQry() {
		return SVRadiusDataQry;
	}

	/**
	 * Gets the update dealer crop.
	 *
	 * @return the update dealer crop
	 */
	public String getUpdateDealerCrop() {
		return updateDealerCrop;
	}

	/**
	 * Sets the update dealer crop.
	 *
	 * @param updateDealerCrop
	 *            the new update dealer crop
	 */
	public void setUpdateDealerCrop(String updateDealerCrop) {
		this.updateDealerCrop = updateDealerCrop;
	}

	/**
	 * Gets the dealer details second tab.
	 *
	 * @return the dealer details second tab
	 */
	public String getDealerDetailsSecondTab() {
		return dealerDetailsSecondTab;
	}

	/**
	 * Gets the enable crop hybrids.
	 *
	 * @return the enable crop hybrids
	 */
	public String getEnableCropHybrids() {
		return enableCropHybrids;
	}

	/**
	 * Gets the update dealer company.
	 *
	 * @return the update dealer company
	 */
	public String getUpdateDealerCompany() {
		return updateDealerCompany;
	}

	/**
	 * Sets the update dealer company.
	 *
	 * @param updateDealerCompany
	 *            the new update dealer company
	 */
	public void setUpdateDealerCompany(String updateDealerCompany) {
		this.updateDealerCompany = updateDealerCompany;
	}

	/**
	 * Gets the updatefarmer cropmapping.
	 *
	 * @return the updatefarmer cropmapping
	 */
	public String getUpdatefarmerCropmapping() {
		return updatefarmerCropmapping;
	}

	/**
	 * Sets the updatefarmer cropmapping.
	 *
	 * @param updatefarmerCropmapping
	 *            the new updatefarmer cropmapping
	 */
	public void setUpdatefarmerCropmapping(String updatefarmerCropmapping) {
		this.updatefarmerCropmapping = updatefarmerCropmapping;
	}

	/**
	 * Gets the count of pmc images.
	 *
	 * @return the count of pmc images
	 */
	public String getGetCountofPMCImages() {
		return getCountofPMCImages;
	}

	/**
	 * Gets the gets the is password changed.
	 *
	 * @return the gets the is password changed
	 */
	public String getGetIsPasswordChanged() {
		return getIsPasswordChanged;
	}

	/**
	 * Sets the count of pmc images.
	 *
	 * @param getCountofPMCImages
	 *            the new count of pmc images
	 */
	public void setGetCountofPMCImages(String getCountofPMCImages) {
		this.getCountofPMCImages = getCountofPMCImages;
	}

	/**
	 * Get states.
	 *
	 * @return the states
	 */
	public String getStates() {
		return states;
	}

	/**
	 * Get the Image details Query.
	 *
	 * @param assignmentId
	 *            the assignmentId
	 * @param activityid
	 *            the activityid
	 * @param TransId
	 *            the attribute id
	 * @return the image detail query
	 */
	public String getImageDetailQuery(int assignmentId, int activityid, int TransId) {
		return "SELECT pfad.ImageId,pfad.AssignmentId,pfad.ActivityId,pfad.AttributeId,pfad.SubJect,pfad.Comments,pfad.Remarks,pfad.PicturePath,pfad.CreatedBy,pfad.CreatedDate,pfad.UpdatedBy,pfad.UpdatedDate,pfad.pdaId,pfad.FarmerId,pfad.ServerStatus,pfad.ReferenceType,pfad.ReferenceID,pfad.EventTypeId FROM ActivityImageDetails AS pfad  where pfad.ServerStatus=0 and pfad.AssignmentId =" + assignmentId + " and pfad.ActivityId=" + activityid + " and pfad.AttributeId= " + TransId;
	}

	/**
	 * Get the Image details Query by Image ID.
	 *
	 * @param referenceId
	 *            the referenceId
	 * @return the image detail query by id
	 */
	public String getImageDetailQueryBYImageId(String referenceId) {

		return "SELECT pfad.ImageId,pfad.AssignmentId,pfad.ActivityId,pfad.AttributeId,pfad.SubJect,pfad.Comments,pfad.Remarks,pfad.PicturePath,pfad.CreatedBy,pfad.CreatedDate,pfad.UpdatedBy,pfad.UpdatedDate,pfad.pdaId,pfad.ReferenceType,pfad.ReferenceID,pfad.EventTypeId FROM ActivityImageDetails AS pfad  where pfad.imageId=" + referenceId;
	}

	/**
	 * Get districtlist.
	 *
	 * @param stateId
	 *            the state id
	 * @return the district list
	 */
	public String getDistrictlist(int stateId) {
		return "select districtid,districtname from districts where stateid='" + stateId + "' order by districtname";
	}

	/**
	 * Gets the tanuka list.
	 *
	 * @param districtId
	 *            the district id
	 * @return the tanuka list
	 */
	public String getTalukasList(int districtId) {
		return "select TalukaId,TalukaName from Taluka where DistrictId='" + districtId + "' order by TalukaName";
	}

	/**
	 * Get villageslist.
	 *
	 * @param talukaId
	 *            the taluka id
	 * @return the villages list
	 */
	public String getVillagesList(int talukaId) {
		return "select VillageId,VillageName from Villages where TalukaId='" + talukaId + "' order by VillageName";
	}

	/**
	 * Gets the season names.
	 *
	 * @return the season names
	 */
	public String getSeasonNames() {
		return seasonNames;
	}

	/**
	 * Gets the hybrid names.
	 *
	 * @return the hybrid names
	 */
	public String getHybridNames() {
		return hybridNames;
	}

	/**
	 * Gets the farmer types.
	 *
	 * @return the farmer types
	 */
	public String getFarmerTypes() {
		return farmerTypes;
	}

	/**
	 * Gets the consinment.
	 *
	 * @return the consinment
	 */
	public String getGetConsinment() {
		return getConsinment;
	}

	public void setGetConsinment(String getConsinment) {
		this.getConsinment = getConsinment;
	}

	/**
	 * Gets the user mobile number.
	 *
	 * @return the user mobile number
	 */
	public String getUserMobileNumber() {
		return userMobileNumber;
	}

	/**
	 * Gets the user name.
	 *
	 * @return the user name
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * Gets the pda id.
	 *
	 * @return the pda id
	 */
	public String getPdaId() {
		return pdaId;
	}

	/**
	 * Gets the crop names.
	 *
	 * @return the crop names
	 */
	public String getCropNames() {
		return cropNames;
	}

	/**
	 * Gets the pmc retailers.
	 *
	 * @return the pmc retailers
	 */
	public String getPmcRetailers() {
		return pmcRetailers;
	}

	/**
	 * Get all villages data.
	 *
	 * @return the gets the all villages data
	 */
	public String getGetAllVillagesData() {
		return getAllVillagesData;
	}

	/**
	 * Get all villages data.
	 *
	 * @return the gets the all villages data
	 */
	public String getGetAllVillagesData(int isSupervisoryActivity) {
		String query = "select activityAssignmentID,UPPER(location1) as location1,UPPER(location2) as location2, "
				+ "(SELECT  COUNT(distinct ActivityAssignmentId) FROM pmcassignmentactivitydetails as ppd inner join activitymaster am on am.ActivityMasterId =ppd.ActivityMasterId and (am.isActive = 1 OR am.isActive = 'true') and am.IsSupervisoryActivity = "+isSupervisoryActivity
				+ " where isplanned = 1 and istransactiondone in(0,2)  and "
				+ "ppd.location1 = pad .location1 and  ppd.location2 = pad .location2 and ppd.isActive=1  ) AS tbv, 0 as vc,"
				+ "(SELECT  COUNT(distinct ActivityAssignmentId) FROM pmcassignmentactivitydetails as ppd where isplanned = 1 and istransactiondone = 1 and serverUpdatedStatus = 'false' and ppd.location1 = pad .location1 and  ppd.location2 = pad .location2  ) as pd "
				+ "FROM pmcassignmentactivitydetails as pad where isplanned = 1 and UPPER(location1) <> '' and  pad.isActive=1 and (tbv>0 OR pd>0) GROUP BY  UPPER(location1) ,UPPER(location2)";

		return query;
	}
	
	/**
	 * Get all ActivityTODO data.
	 *
	 * @return the gets the all ActivityTODO data
	 */
	public String getGetAllActivityTODOData(int isSupervisoryActivity) {
		String query = "select activityAssignmentID,activitymasterid,ActivityMasterId, "
				+ "(SELECT  COUNT(distinct AssignmentId) FROM pmcassignmentactivitydetails as ppd inner join activitymaster am on am.ActivityMasterId =ppd.ActivityMasterId and (am.isActive = 1 OR am.isActive = 'true') and ppd.isActive=1 and am.IsSupervisoryActivity = "+isSupervisoryActivity
				+ "  where isplanned = 1 and istransactiondone in(0,2)  and "
				+ "ppd.activitymasterid= pad .activitymasterid   ) AS tbv, 0 as vc,"
				+ "(SELECT  COUNT(distinct ActivityAssignmentId) FROM pmcassignmentactivitydetails as ppd where isplanned = 1 and istransactiondone = 1 and serverUpdatedStatus = 'false'  and ppd.activitymasterid= pad .activitymasterid ) as pd "
				+ "FROM pmcassignmentactivitydetails as pad where isplanned = 1 and UPPER(location1) <> '' and  pad.isActive=1 and (tbv>0 OR pd>0) GROUP BY activitymasterid";

		return query;
	}

	/**
	 * Get all villages data by ids.
	 *
	 * @return the gets the all villages data
	 */
	public String getGetAllVillagesData(int isSupervisoryActivity, String activityAssignmentIds) {
		String query = "select activityAssignmentID,UPPER(location1) as location1,UPPER(location2) as location2, "
				+ "(SELECT  COUNT(distinct ActivityAssignmentId) FROM pmcassignmentactivitydetails as ppd inner join activitymaster am on am.ActivityMasterId =ppd.ActivityMasterId and (am.isActive = 1 OR am.isActive = 'true') and am.IsSupervisoryActivity = "+isSupervisoryActivity
				+ " where isplanned = 1 and istransactiondone in(0,2)  and "
				+ "ppd.location1 = pad .location1 and  ppd.location2 = pad .location2 and ppd.isActive=1  ) AS tbv, 0 as vc,"
				+ "(SELECT  COUNT(distinct ActivityAssignmentId) FROM pmcassignmentactivitydetails as ppd where isplanned = 1 and istransactiondone = 1 and serverUpdatedStatus = 'false' and ppd.location1 = pad .location1 and  ppd.location2 = pad .location2  ) as pd "
				+ "FROM pmcassignmentactivitydetails as pad where isplanned = 1 and UPPER(location1) <> '' and  pad.isActive=1 and (tbv>0 OR pd>0) and activityAssignmentID in ("
                + activityAssignmentIds
                + ") GROUP BY  UPPER(location1) ,UPPER(location2)";

		return query;
	}
	
	/**
	 * Get all ActivityTODO data by ids.
	 *
	 * @return the gets the all ActivityTODO data
	 */
	public String getGetAllActivityTODOData(int isSupervisoryActivity, String activityAssignmentIds) {
		String query = "select activityAssignmentID,activitymasterid,ActivityMasterId, "
				+ "(SELECT  COUNT(distinct AssignmentId) FROM pmcassignmentactivitydetails as ppd inner join activitymaster am on am.ActivityMasterId =ppd.ActivityMasterId and (am.isActive = 1 OR am.isActive = 'true') and ppd.isActive=1 and am.IsSupervisoryActivity = "+isSupervisoryActivity
				+ "  where isplanned = 1 and istransactiondone in(0,2)  and "
				+ "ppd.activitymasterid= pad .activitymasterid  and activityAssignmentID in ( "+activityAssignmentIds+" ) ) AS tbv, 0 as vc,"
				+ "(SELECT  COUNT(distinct ActivityAssignmentId) FROM pmcassignmentactivitydetails as ppd where isplanned = 1 and istransactiondone = 1 and serverUpdatedStatus = 'false'  and ppd.activitymasterid= pad .activitymasterid ) as pd "
				+ "FROM pmcassignmentactivitydetails as pad where isplanned = 1 and UPPER(location1) <> '' and  pad.isActive=1 and (tbv>0 OR pd>0) and activityAssignmentID in ("
                + activityAssignmentIds
                + ") GROUP BY activitymasterid";

		return query;
	}

	/**
	 * Get all villages data by segmentid.
	 *
	 * @return the gets the all villages data
	 */
	public String getGetAllVillagesDataBySegment(String segmentId) {
		String query = "select activityAssignmentID,UPPER(location1) as location1,UPPER(location2) as location2, "
				+ "(SELECT  COUNT(distinct ActivityAssignmentId) FROM pmcassignmentactivitydetails as ppd inner join activitymaster am on am.ActivityMasterId =ppd.ActivityMasterId and (am.isActive = 1 OR am.isActive = 'true') where isplanned = 1 and istransactiondone in(0,2)  and "
				+ "ppd.location1 = pad .location1 and  ppd.location2 = pad .location2 and ppd.isActive=1  ) AS tbv, 0 as vc,"
				+ "(SELECT  COUNT(distinct ActivityAssignmentId) FROM pmcassignmentactivitydetails as ppd where isplanned = 1 and istransactiondone = 1 and serverUpdatedStatus = 'false' and ppd.location1 = pad .location1 and  ppd.location2 = pad .location2  ) as pd "
				+ "FROM pmcassignmentactivitydetails as pad where isplanned = 1 and UPPER(location1) <> '' and  pad.isActive=1 and (tbv>0 OR pd>0) and ActivitySegmentId =" + segmentId + " GROUP BY  UPPER(location1) ,UPPER(location2)";

		return query;
	}

	/**
	 * Gets the village display data.
	 *
	 * @return the village display data
	 */
	public String getGetVillageDisplayData() {
		return getVillageDisplayData;
	}

	/**
	 * Gets the query ofvillage display.
	 *
	 * @return the query ofvillage display
	 */
	public String getGetQueryOfvillageDisplay() {
		return getQueryOfvillageDisplay;
	}

	/**
	 * Gets the delete user details.
	 *
	 * @return the delete user details
	 */
	public String getDeleteUserDetails() {
		return deleteUserDetails;
	}

	/**
	 * Gets the delete user rolemapping.
	 *
	 * @return the delete user rolemapping
	 */
	public String getDeleteUserRolemapping() {
		return deleteUserRolemapping;
	}

	/**
	 * Gets the show villages count.
	 *
	 * @return the show villages count
	 */
	public String getGetShowVillagesCount() {
		return getShowVillagesCount;
	}

	/**
	 * Gets the password from user details.
	 *
	 * @return the password from user details
	 */
	public String getGetPasswordFromUserDetails() {
		return getPasswordFromUserDetails;
	}

	/**
	 * Gets the delete farmer crop mapping.
	 *
	 * @return the delete farmer crop mapping
	 */
	public String getDeleteFarmerCropMapping() {
		return deleteFarmerCropMapping;
	}

	/**
	 * Gets the delete farmer act details.
	 *
	 * @return the delete farmer act details
	 */
	public String getDeleteFarmerActDetails() {
		return deleteFarmerActDetails;
	}

	/**
	 * Gets the delete query for the given table and ids.
	 *
	 * @param imageId
	 *            the comma separated ids
	 * @param tableName
	 *            the table name
	 * @param colunmName
	 *            the id column name
	 * @return the query
	 */
	public String getDeleteDetailsbyID(String imageId, String tableName, String colunmName) {
		return "delete from " + tableName + " where " + colunmName + " IN (" + imageId + ")";
	}
	
	/**
	 * Get Update Query marking the given rows of a table as sent to the server.
	 *
	 * @param farmerId
	 *            the comma separated ids
	 * @param tableName
	 *            the table name
	 * @param columnName
	 *            the id column name
	 * @return the query
	 */
	public String UpdateDetailsbyID(String farmerId, String tableName,String columnName) {

		return "update "+tableName+"  set  serverUpdatedStatus='true' where serverUpdatedStatus='false' and " + columnName + " IN (" + farmerId + ")";
	}

	/**
	 * Get Delete Query for ImageID.
	 *
	 * @return the query
	 */
	public String getDeleteImageActDetails(long imageId) {
		return "delete from ActivityImageDetails where ImageId =" + imageId;
	}

	/**
	 * Get Update Query.
	 *
	 * @return the query
	 */
	public String getUpdateImageActDetails(String imageId) {
		return "Update ActivityImageDetails set ServerStatus='0'  where ImageId =" + imageId;
	}

	/**
	 * Gets the delete log4net.
	 *
	 * @return the delete log4net
	 */
	public String getDeletelog4net() {
		return deletelog4net;
	}

	/**
	 * Gets the delete sync error log.
	 *
	 * @return the delete sync error log
	 */
	public String getDeleteSyncErrorLog() {
		return deleteSyncErrorLog;
	}

	/**
	 * Gets the update farmer master.
	 *
	 * @return the update farmer master
	 */
	public String getUpdateFarmerMaster() {
		return updateFarmerMaster;
	}

	/**
	 * Sets the update farmer master.
	 *
	 * @param updateFarmerMaster
	 *            the new update farmer master
	 */
	public void setUpdateFarmerMaster(String updateFarmerMaster) {
		this.updateFarmerMaster = updateFarmerMaster;
	}

	/**
	 * Gets the update dealerr master.
	 *
	 * @return the update dealerr master
	 */
	public String getUpdateDealerrMaster() {
		return updateDealerrMaster;
	}

	/**
	 * Sets the update dealerr master.
	 *
	 * @param updateDealerrMaster
	 *            the new update dealerr master
	 */
	public void setUpdateDealerrMaster(String updateDealerrMaster) {
		this.updateDealerrMaster = updateDealerrMaster;
	}

	/**
	 * Gets the getcountoflog4net.
	 *
	 * @return the getcountoflog4net
	 */
	public String getGetcountoflog4net() {
		return getcountoflog4net;
	}

	/**
	 * Gets the getcountofsync error log.
	 *
	 * @return the getcountofsync error log
	 */
	public String getGetcountofSyncErrorLog() {
		return getcountofSyncErrorLog;
	}

	/**
	 * Gets the gets the count of farmer activity details.
	 *
	 * @return the gets the count of farmer activity details
	 */
	public String getGetCountofFarmerActivityDetails() {
		return getCountofFarmerActivityDetails;
	}

	/**
	 * Gets the count of pmc farmer cropping.
	 *
	 * @return the count of pmc farmer cropping
	 */
	public String getGetCountofPMCFarmerCropping() {
		return getCountofPMCFarmerCropping;
	}

	/**
	 * Gets the gets the count of pmc farmer details.
	 *
	 * @return the gets the count of pmc farmer details
	 */
	public String getGetCountofPMCFarmerDetails() {
		return getCountofPMCFarmerDetails;
	}

	/**
	 * Gets the count of pmc data query.
	 *
	 * @return the count of pmc data query
	 */
	public String getGetCountofPMCDataQuery() {
		return getCountofPMCDataQuery;
	}

	/**
	 * Gets the delete farmer details.
	 *
	 * @return the delete farmer details
	 */
	public String getDeleteFarmerDetails() {
		return deleteFarmerDetails;
	}
	
    /**
     * Select farmer act details.
     *
     * @return the selectFarmerActDetails
     */
    public String getSelectFarmerActDetails() {
        return selectFarmerActDetails;
    }

    /**
     * Select farmer crop mapping.
     *
     * @return the selectFarmerCropMapping
     */
    public String getSelectFarmerCropMapping() {
        return selectFarmerCropMapping;
    }

    /**
     * Select farmer list details.
     *
     * @return the selectFarmerListDetails
     */
    public String getSelectFarmerListDetails() {
        return selectFarmerListDetails;
    }

    /**
     * Gets the wrong password entry count query.
     *
     * @return the wrong password entry count query
     */
    public String getWrongPasswordEntryCount() {
    	return wrongPasswordEntryCount;
    }
    
	/**
	 * Gets the select log4 net data.
	 *
	 * @return the select log4 net data
	 */
	public String getSelectLog4NetData() {
		return selectLog4NetData;
	}

	/**
	 * Gets the select query for MasterVersionTrackingSystem.
	 *
	 * @return the query
	 */
	public String getGetMasterversionRecords() {
		return getMasterversionRecords;
	}

	/**
	 * Gets the village data details.
	 *
	 * @return the village data details
	 */
	public String getGetVillageDataDetails() {
		return getVillageDataDetails;
	}

	/**
	 * Gets the query for PMCFarmerLastVisit details.
	 *
	 * @return the query
	 */
	public String getDeleteFarmerLastvisitDetails() {
		return deleteFarmerLastvisitDetails;
	}

	/**
	 * Get Delete Query for PMCFarmerLastVisit.
	 *
	 * @return the query
	 */
	public String getDeleteAssignmentVisitDetails() {
		return deleteAssignmentVisitDetails;
	}

	/**
	 * Gets the select ssync error log data.
	 *
	 * @return the selectSSyncErrorLogData
	 */
	public String getSelectSyncErrorLogData() {
		return selectSyncErrorLogData;
	}

	public String getLengthUserMobile() {
		return lengthUserMobile;
		}

	public String getLengthCultivated() {
		return lengthCultivated;
		}

	public String getLengthLeasedIn() {
		return lengthLeasedIn;
		}

	public String getLengthLeasedOut() {
		return lengthLeasedOut;
		}

	public String getLengthOwned() {
		return lengthOwned;
		}

	public String getLengthVisitDesc() {
		return lengthVisitDesc;
		}
}
