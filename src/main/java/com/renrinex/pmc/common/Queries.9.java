package com.renrinex.pmc.common;

// SQL query strings for farmers, dealers, activities, images, logs, configuration
// lookups and reporting counts.
public class Queries {

	public String getFarmerCropMappingByOffsetQry() {
		// No OFFSET is applied, so every call returns the same first 1000 unsent rows until the
		// caller sets serverUpdatedStatus to 'true' on the rows it sent.
		String strQry = "SELECT pfcm.DetailsID,pfcm. FarmerID,pfcm.CropID "
				+ ",pfcm.Acreages,pfcm.CreatedBy,pfcm.CreatedDate,pfcm.UpdatedBy,pfcm.UpdatedDate,pfcm.pdaid,pfcm.dos,pfcm.productId,pfcm.IsMainCrop,"
				+ "pfcm.Spraypattern,pfcm.LandType,pfcm.RespondentNo  from FarmerCropDetails as pfcm where pfcm.serverUpdatedStatus='false' LIMIT 1000";
		return strQry;
	}

	public String getFarmerCropMappingCountQry() {
		String strQry = Constants.EMPTY_String;

		strQry = "SELECT" + " COUNT(0) FROM FarmerCropDetails WHERE serverUpdatedStatus='false'";
		return strQry;
	}
	
	public String getFarmerListDetailsByOffsetQry() {

		// Only visited rows are returned, at most 1000 per call; like the other ByOffset queries,
		// the caller must mark each batch sent or the next call repeats it.
		String strQry = "select farmerId,mobile,landline,coNumber,acreagesOwned,leasedIn,leasedOut,cultivated,visitDescription,createdBy,createddate,updatedBy,updatedDate,pdaId,retailerId,"
				+ "totalLandHolding, latitude, longitude,landMark,isActive,Field1 FROM  pmcFarmerDetails where serverUpdatedStatus='false' and isVisited='true' LIMIT 1000";

		return strQry;

	}

	public String getFarmerListDetailsCountQry() {

		String strQry = Constants.EMPTY_String;

		strQry = "SELECT" + " COUNT(0) FROM pmcFarmerDetails WHERE serverUpdatedStatus='false'";

		return strQry;

	}
	
	public String getFarmerMasterDataByOffsetQry() {
		// Same filter and batch rule as the other ByOffset queries: up to 1000 rows whose
		// serverupdatedstatus is still 'false'.
		String strQry = "select FarmerID ,RespondentNo ,UniqueId, FarmerName ,CONumber ,SWDName ,PINCODE ,LandMark ,Email ,Education ,AnnualHouseholdIncome,"
				+ "FamilyMembersCount,StateID ,StateName ,DistrictID ,DistrictName ,Surname,FarmerSegmentation ,ZoneID  ,RegionID,TerritoryId, AgeGroupId ,"
				+ "Gender,Landline ,Mobile ,MandalID ,MandalName ,LeasedInAcreages,LeasedOutAcreages,TotalAcreage,TotalCultivated,FarmersInfluencedCount ,"
				+ "BrandedCPusage,Segment,TotalAcreageInfluencedByFarmer,PreferredRetailerID,LastVisistedDate,ServerStatus,IsActive,CreatedBy ,CreatedDate ,"
				+ "UpdatedBy ,UpdatedDate,VillageName ,VisitDescription ,TotalLandHolding ,Latitude ,Longitude ,TerritoryName ,Address1 ,Address2 ,Field1 ,Field2,Field3 ,Field4 ,FatherName ,PP ,ProgressiveScore ,"
				+ "LeasedInLandAreaInLocalUnits ,LeasedOutLandAreaInLocalUnits ,OwnedLandCultivatedInLocalUnits ,LandMeasureUnitLeasedInLand ,LandMeasureUnitLeasedOutLand ,LandMeasureUnitOwnedLandCultivated ,"
				+ "TotalLandCultivatedInLocalUnits ,MarketId ,SocialStatus ,Irrigatedland ,Rainfedland ,PreferredRetailerID2 ,isNew  ,isCompleted ,pdaid,Status,FarmerTypeId,TypeofFarmer,VillageId,serverupdatedstatus,age FROM farmermaster WHERE serverupdatedstatus = 'false'" + "   LIMIT 1000";
		return strQry;

	}

	public String getFarmerMasterDataQry() {
		// Same column list and filter as getFarmerMasterDataByOffsetQry, but with no 1000-row cap.
		String strQry = "select FarmerID ,RespondentNo ,UniqueId, FarmerName ,CONumber ,SWDName ,PINCODE ,LandMark ,Email ,Education ,AnnualHouseholdIncome,"
				+ "FamilyMembersCount,StateID ,StateName ,DistrictID ,DistrictName ,Surname,FarmerSegmentation ,ZoneID  ,RegionID,TerritoryId, AgeGroupId ,"
				+ "Gender,Landline ,Mobile ,MandalID ,MandalName ,LeasedInAcreages,LeasedOutAcreages,TotalAcreage,TotalCultivated,FarmersInfluencedCount ,"
				+ "BrandedCPusage,Segment,TotalAcreageInfluencedByFarmer,PreferredRetailerID,LastVisistedDate,ServerStatus,IsActive,CreatedBy ,CreatedDate ,"
				+ "UpdatedBy ,UpdatedDate,VillageName ,VisitDescription ,TotalLandHolding ,Latitude ,Longitude ,TerritoryName ,Address1 ,Address2 ,Field1 ,Field2,Field3 ,Field4 ,FatherName ,PP ,ProgressiveScore ,"
				+ "LeasedInLandAreaInLocalUnits ,LeasedOutLandAreaInLocalUnits ,OwnedLandCultivatedInLocalUnits ,LandMeasureUnitLeasedInLand ,LandMeasureUnitLeasedOutLand ,LandMeasureUnitOwnedLandCultivated ,"
				+ "TotalLandCultivatedInLocalUnits ,MarketId ,SocialStatus ,Irrigatedland ,Rainfedland ,PreferredRetailerID2 ,isNew  ,isCompleted ,pdaid,Status,FarmerTypeId,TypeofFarmer,VillageId,serverupdatedstatus,age FROM farmermaster WHERE serverupdatedstatus = 'false'";
		return strQry;

	}

	public String getFarmerMasterDetailsCountQry() {

		String strQry = Constants.EMPTY_String;

		strQry = "SELECT" + " COUNT(0) FROM FarmerMaster WHERE serverupdatedstatus='false'";

		return strQry;

	}

	public String getFarmerNamesListQuery(int screen) {
		String strQry = Constants.EMPTY_String;

		// Differs from getPlanterNamesListQuery only in the TypeofFarmer value.
		strQry = "select RespondentNo ,FarmerName ,FatherName ,VillageName,Latitude,Longitude ";

		strQry = strQry + " from FarmerMaster ";
		strQry = strQry + "where TypeofFarmer = 1";

		return strQry;

	}
	public String getFarmernamesListFilterQuery() {

		String strQry = Constants.EMPTY_String;

		// Ends with "where ", so the caller must append a condition or the statement is
		// incomplete.
		strQry = "select RespondentNo ,FarmerName ,FatherName ,VillageName ";

		strQry = strQry + " from FarmerMaster where ";

		return strQry;

	}

	public String getFilterData(){
		String strQry = Constants.EMPTY_String;

		strQry = "select * from FilterData";

		return strQry;
	}

	public String getGetAllActivityTODOData() {
		String strQry = Constants.EMPTY_String;

		// tbv counts distinct assignments that are planned, still at transaction state 0 or 2, and
		// active in both tables; pd counts distinct activity assignments already done (state 1)
		// but not yet sent. SQLite lets the WHERE clause use these aliases, so only activities
		// with something to do or something to send are kept. vc is always 0. NULL or empty
		// location1 values also drop a row, since NULL <> '' is not true.
		strQry = "select activitymasterid,ActivityMasterId, (SELECT  COUNT(distinct AssignmentId) FROM pmcassignmentactivitydetails as ppd inner join activitymaster am on am.ActivityMasterId =ppd.ActivityMasterId and (am.isActive = 1 OR am.isActive = 'true') and ppd.isActive=1  where isplanned = 1 and istransactiondone in(0,2)  and ppd.activitymasterid= pad .activitymasterid   ) AS tbv, 0 as vc,(SELECT  COUNT(distinct ActivityAssignmentId) FROM pmcassignmentactivitydetails as ppd where isplanned = 1 and istransactiondone = 1 and serverUpdatedStatus = 'false'  and ppd.activitymasterid= pad .activitymasterid ) as pd FROM pmcassignmentactivitydetails as pad where isplanned = 1 and UPPER(location1) <> '' and  pad.isActive=1 and (tbv>0 OR pd>0) GROUP BY activitymasterid";
		return strQry;
	}

	public String getImageDetailsQryForSync() {
		String strQry = Constants.EMPTY_String;
		// Selects every unsent image with no row cap. getImageDetailsQry_IDS and
		// getPendingPicturesCountQry use the same ServerStatus filter.
		strQry = "SELECT  ImageId, AssignmentId, ActivityId, AttributeId, SubJect, Comments, Remarks, PicturePath, CreatedBy, CreatedDate, UpdatedBy, UpdatedDate, PDAID, ReferenceType,ReferenceID,EventTypeId FROM ActivityImageDetails "
				+ "  where  ServerStatus='false' ";
		return strQry;
	}

	public String getImageDetailsQry_IDS() {
		String strQry = Constants.EMPTY_String;
			strQry = "SELECT ImageId FROM ActivityImageDetails "
					+ " where  ServerStatus='false' ";
		return strQry;
	}

	public String getIssecurity() {
		String strQry = Constants.EMPTY_String;

		// Like the other ConfigurablelookupMaster lookups, this returns no row when the key is
		// absent.
		strQry = "select Itemvalue from ConfigurablelookupMaster where ItemKey ='IsSecurityRequired'";

		return strQry;

	}

	public String getLastData() {
		String strQry = Constants.EMPTY_String;
		// Newest tracker row by DetailsId, or no row when the table is empty.
		strQry = "SELECT * FROM FoTrackerDetails ORDER BY DetailsId DESC LIMIT 1";
		return strQry;
	}

	public String getLog4NetDataByOffsetQry() {
		String strQry = Constants.EMPTY_String;

		strQry = "select date,thread,level,logger,message,exception,userId,exceptionAt " + " FROM log4net "
				+ " where serverUpdateStatus='false' LIMIT 1000";

		return strQry;
	}

	public String getLog4netCountQry() {
		String strQry = Constants.EMPTY_String;

		strQry = "SELECT" + " COUNT(0) FROM log4net  where serverUpdateStatus='false'";

		return strQry;
	}

	public String getMBAAssignmentsData() {
		String strQry = Constants.EMPTY_String;

		strQry = "select assignmentID from pmcFarmerActivityDetails inner join pmcFarmerDetails on pmcFarmerDetails.farmerId=pmcFarmerActivityDetails.farmerId where pmcFarmerDetails.ismba=1";
		return strQry;
	}

	public String getMarketNamesListQuery(int screen) {
		String strQry = Constants.EMPTY_String;

		// Differs from getRetailerNamesListQuery only in the CustomerTypeID value.
		strQry = "select ContactId,ContactName,RetailerShopName,MarketName,Latitude,Longitude";

		strQry = strQry + " from DealerMaster";

		strQry = strQry + " where CustomerTypeID = 3";

		return strQry;

	}

	public String getMobileQuery() {
		String strQry = Constants.EMPTY_String;

		// limit 1 with no ORDER BY: if the table has several rows, which one comes back is not
		// fixed. The value is aliased as name.
		strQry = "SELECT" + " mobile as name";

		strQry = strQry + " FROM pmcUserDetails";

		strQry = strQry + " limit 1";

		return strQry;
	}

	public String getNoofSowingDays() {
		String strQry = Constants.EMPTY_String;

		strQry = "select itemValue from ConfigurableLookupMaster where itemKey='SowingDays'";
		return strQry;
	}

	public String getNotificationStatus() {
		String strQry = Constants.EMPTY_String;

		strQry = "select NotificationStatus from pmcUserDetails ";

		return strQry;
	}

	public String getPasswordQuery() {
		String strQry = Constants.EMPTY_String;

		// Same single-row rule as getMobileQuery. The value is aliased as name.
		strQry = "SELECT" + " password as name";

		strQry = strQry + " FROM pmcUserDetails";

		strQry = strQry + " limit 1";

		return strQry;
	}

	public String getPendingActivities() {
		String strQry = Constants.EMPTY_String;

		// Counts only state 0. getPlannedPendingActivities also counts state 2.
		strQry = "select  COUNT(distinct activityassignmentid) FROM  pmcAssignmentActivityDetails where isplanned = 1 and isTransactionDone in(0) and isActive=1";

		return strQry;
	}

	public String getPendingPicturesCountQry() {
		String strQry = Constants.EMPTY_String;

		strQry = "SELECT" + " COUNT(0) FROM ActivityImageDetails WHERE ServerStatus = 'false'";

		return strQry;
	}

	public String getPlannedPendingActivities() {
		String strQry = Constants.EMPTY_String;

		strQry = "select  COUNT(distinct activityassignmentid) FROM  pmcAssignmentActivityDetails where isplanned = 1 and isTransactionDone in(0,2) and isActive=1";

		return strQry;
	}

	public String getPlanterNamesListQuery(int screen) {
		String strQry = Constants.EMPTY_String;

		strQry = "select RespondentNo ,FarmerName ,FatherName ,VillageName,Latitude,Longitude ";

		strQry = strQry + " from FarmerMaster ";
		strQry = strQry + "where TypeofFarmer = 8";

		return strQry;

	}
	public String getToDoAssignmentIDs() {
		String strQry = Constants.EMPTY_String;

		// DISTINCT covers the pair (ActivityAssignmentId, radius), not the id alone.
		// IsSupervisoryActivity != 1 also drops rows where that column is NULL, because a NULL
		// comparison is not true.
		strQry = "select  distinct(ActivityAssignmentId),am.radius FROM  pmcAssignmentActivityDetails paad inner join ActivityMAster am on am.ActivityMasterId=paad.ActivityMasterId "
				+"where isplanned = 1 and IsSupervisoryActivity != 1 and isTransactionDone in(0) and paad.isActive=1";

		return strQry;
	}

	public String getSVToDoAssignmentIDs() {
		String strQry = Constants.EMPTY_String;

		// Unlike getToDoAssignmentIDs, this keeps only supervisory activities, and the check sits
		// in the join condition. An inner join gives the same rows as a WHERE check would.
		strQry = "select  distinct(ActivityAssignmentId),am.radius FROM  pmcAssignmentActivityDetails paad inner join ActivityMAster am on am.ActivityMasterId=paad.ActivityMasterId and IsSupervisoryActivity = 1 where isplanned = 1 and isTransactionDone in(0) and paad.isActive=1";

		return strQry;
	}

	public String getSVAssignmentIDs() {
		String strQry = Constants.EMPTY_String;

		// Has no supervisory filter, so it returns the union of the two to-do lists above.
		strQry = "select  distinct(ActivityAssignmentId),am.radius FROM  pmcAssignmentActivityDetails paad inner join ActivityMAster am on am.ActivityMasterId=paad.ActivityMasterId where isplanned = 1 and isTransactionDone in(0) and paad.isActive=1";

		return strQry;
	}

	public String getProfilePicStatus(){
		String strQry = Constants.EMPTY_String;
		strQry = "select itemKey from ConfigurableLookup where isActive='false' and itemKey='ProfileImage'";
		return strQry;
	}


	public String getRemarkValues(){
		String strQry = Constants.EMPTY_String;
		strQry = "SELECT itemType,itemValue FROM ConfigurableLookupMaster where itemKey='DiscardRemarks'";
		return strQry;
	}

	public String getRetailerNamesListQuery(int screen) {
		String strQry = Constants.EMPTY_String;

		strQry = "select ContactId,ContactName,RetailerShopName,MarketName,Latitude,Longitude";

		strQry = strQry + " from DealerMaster";

		strQry = strQry + " where CustomerTypeID = 2";

		return strQry;

	}

	public String getRoleIdFromuserRoleMapping(){
		String strQry = Constants.EMPTY_String;
		strQry = "select RoleId FROM pmcUserRolemapping LIMIT 1";
		return strQry;
	}

	public String getRoles() {
		String strQry = Constants.EMPTY_String;
		strQry = "select itemValue FROM ConfigurablelookupMaster where ItemType = 'ReportsRoleIDS'";
		// May return several rows, one per matching entry.
		return strQry;
	}

	// Returns only the head of the query; the caller appends the condition after "where".
	public String getSegmentDataByTypeId(int typeID) {
		String strQry = Constants.EMPTY_String;

		strQry = "select ActivitySegmentId,ActivitySegmentName,RefrenceTableName,PrimaryKeyColumn from ActivitySegmentMaster where ";

		return strQry;
	}

	public String getSegmentDataOrders() {
		String strQry = Constants.EMPTY_String;

		strQry = "select distinct ActivitySegmentId,ActivitySegmentName,RefrenceTableName,PrimaryKeyColumn from ActivitySegmentMaster where isActive=1 and ActivitySegmentId IN (2,3)";


		return strQry;
	}
	public String getSegmentDataComplaints() {
		String strQry = Constants.EMPTY_String;

		strQry = "select distinct ActivitySegmentId,ActivitySegmentName,RefrenceTableName,PrimaryKeyColumn from ActivitySegmentMaster where isActive=1 and ActivitySegmentId IN (1,2,3)";


		return strQry;
	}


	public String getSelectImageActDetails(){
		String strQuery = Constants.EMPTY_String;
		// Same columns as getSelectLoggerDetails_By1000 but with no row cap.
		strQuery= "SELECT id,ClassName ,MethodName ,Params ,LogTime ,MethodResult ,ServerUpdatedStatus ,ExecutionTime from logger ";
		return strQuery;
	}

	public String getSelfAssignmentMessage(){
		String strQry = Constants.EMPTY_String;
		strQry = "SELECT ItemDescription FROM ConfigurablelookupMaster where ItemKey ='TileSelfAssignment' and ItemType ='DisplayText'";
		return strQry;
	}

	public String getSelectLoggerDetails_By1000(){
		String strQuery = Constants.EMPTY_String;
		// Returns at most 200 rows.
		strQuery= "SELECT id,ClassName ,MethodName ,Params ,LogTime ,MethodResult ,ServerUpdatedStatus ,ExecutionTime from logger LIMIT 200 ";
		return strQuery;
	}

	public String getShareDBAccessValue() {
		String strQry = Constants.EMPTY_String;
		strQry = "select itemValue FROM ConfigurablelookupMaster where ItemType = 'ShareDBAccessValue'";
		return strQry;
	}

	public String getSowingWindowEnable() {
		String strQry = Constants.EMPTY_String;

		strQry = "select Itemvalue from ConfigurablelookupMaster where ItemKey ='EnableSowingWindowFCM'";

		return strQry;

	}

	public String getStatusMaxId() {
		String strQry = Constants.EMPTY_String;

		// An aggregate with no GROUP BY, so it always returns one row. That row holds NULL when
		// the table is empty.
		strQry = "select max(rowid) from pmcStatusDetails";
		return strQry;
	}

	public String getSyncErrorLogDataByOffsetQry() {
		String strQry = Constants.EMPTY_String;

		strQry = "SELECT Pdaid, ColumnName, SourceID, TableName, ErrorMessage, ErrorStackTrace, Query, synctype, CreatedDate, CreatedBy, UpdatedDate, UpdatedBy, Remarks, isSolved "
				+ " FROM SyncErrorLog  where serverUpdatedStatus='false' LIMIT 1000";

		return strQry;
	}

	public String getSyncErrorLogsCountQry() {
		String strQry = Constants.EMPTY_String;

		strQry = "SELECT" + " COUNT(0) FROM SyncErrorLog";

		return strQry;
	}

	public String getTerritoryNamesListQuery(int screen) {
		String strQry = Constants.EMPTY_String;

		// isActive is accepted in either stored form, 1 or 'True'.
		strQry = "SELECT territoryId,territoryName,regionId,CRMTerritoryCode FROM TerritoryMaster where (isActive=1 OR isActive = 'True')";

		return strQry;

	}

	public String getTerritoryUsers() {
		String strQry = Constants.EMPTY_String;

		strQry = "Select SupervisorID, FOUserID from pmcFoList";

		return strQry;

	}

	public String getTrackId(){
		String strQry = Constants.EMPTY_String;

		// Returns the newest track that has no EndDate, or no row if every track has ended.
		strQry = "SELECT TrackId FROM FoTrackerHeader WHERE EndDate IS NULL ORDER BY TrackId DESC LIMIT 1";
		return strQry;
	}

	public String getTransferActivityCountQry() {
		String strQry = Constants.EMPTY_String;

		strQry = "SELECT" + " COUNT(0) FROM TransferActivity WHERE ServerStatus='0'";

		return strQry;
	}

	public String getTransferActivityDetails(){
		String strQry = Constants.EMPTY_String;

		strQry = "Select * from TransferActivity where ServerStatus = 0";
		return strQry;
	}

	public String getUnVerifiedFarmersCount() {
		String strQry = Constants.EMPTY_String;
		// count(Field3) skips NULLs, but Field3='0' already excludes them. status <> 0 also drops
		// rows with a NULL status.
		strQry = "select count(Field3) from FarmerMaster where Field3='0' and status <> 0";
		return strQry;
	}

	public String getUpdatePasswordValue(){
		String strQry = Constants.EMPTY_String;
		strQry = "UPDATE pmcUserDetails set IsPasswordChanged = 1 ";
		return strQry;
	}

	public String getUpdateProfileImageDetails(){
		String strQry = Constants.EMPTY_String;
		strQry = "Update ConfigurableLookup set isActive='0'  where itemKey ='ProfileImage'";
		return strQry;
	}
	public String getUpdateTestFarmerActDetails() {

		String strQry = Constants.EMPTY_String;

		// Marks every completed, unsent activity row as sent in one statement. isTransactionDone
		// is compared with the string '1'.
		strQry = "Update pmcAssignmentActivityDetails set serverupdatedstatus='true'"
				+ " where serverupdatedstatus='false' and isTransactionDone = '1'";

		return strQry;

	}

	public String getUserDetailsCount(){

		String strQry = Constants.EMPTY_String;

		strQry = "select count(0) from  pmcUserDetails where roleid=2";

		return strQry;

	}

	public String getVillageNamesListQuery(int screen) {
		String strQry = Constants.EMPTY_String;

		strQry = "SELECT villageId,villageName ||' -'||MandalName as villageName,VillageShortCode,VillageMaster.ETLCode";
		strQry = strQry + " FROM VillageMaster join MandalMaster on VillageMaster.mandalID=MandalMaster.mandalID ";
		strQry = strQry + "where VillageMaster.IsActive='true' ";

		// The collation binds to the comparison with 'true', so 'True' and 'TRUE' match as well.
		// The space before it comes from the previous line. villageName is returned as village, "
		// -" and mandal, for example "A -B".
		strQry = strQry + "Collate NoCase";
		return strQry;

	}

	public String getvillagecount() {
		String strQry = Constants.EMPTY_String;

		strQry = "select count(0)  from pmcSVFarmerDetails where recordFlag=0 and villageid>0";

		return strQry;

	}

	public String getlanguages() {
		String strQry = Constants.EMPTY_String;

		strQry = "SELECT LanguageId,DisplayedLanguageName FROM icfLanguage where IsActive='True' COLLATE NOCASE";

		return strQry;
	}

	public String gettingFunctionNames() {
		String strQry = Constants.EMPTY_String;
		strQry = "SELECT  distinct FxFunctionsMaster.FunctionId,FunctionName,PdaFunction,NavigateUrl FROM FxFunctionsMaster inner join pmcUserRolemapping on FxFunctionsMaster.FunctionId= pmcUserRolemapping.FunctionId order by OrderByPriority ASC ";
		return strQry;
	}

	public String gettingMarketsDropdownValues() {
        // Lists each market once, and only if some pmcSVFarmerDetails row for it has recordFlag 1,
        // 2 or 3.
        return "SELECT distinct pmcmarkets.Marketid, pmcmarkets.MarketName " +
                " FROM  pmcMarkets as pmcmarkets inner join pmcSVFarmerDetails on pmcmarkets.Marketid=pmcSVFarmerDetails.MarketId where recordFlag = 1 or recordFlag = 2 or recordFlag = 3";
	}


	public String gettingStateCount() {
		String strQry = Constants.EMPTY_String;

		strQry = "select count(0) from StateMaster where IsActive='true' COLLATE NOCASE";

		return strQry;

	}

	public String gettingStates() {
		String strQry = Constants.EMPTY_String;

		strQry = "select StateId ,StateName ";

		strQry = strQry + " from StateMaster where IsActive='true' COLLATE NOCASE order by StateName";

		return strQry;

	}

	public String gettingTerritories() {
		String strQry = Constants.EMPTY_String;

		strQry = "select TerritoryId" + "," + "TerritoryName" + " from TerritoryMaster where (IsActive='True' or isActive=1) COLLATE NOCASE order by TerritoryName";

		return strQry;

	}

	public String getTotalDealers() {
		String strQry = Constants.EMPTY_String;

		strQry = "select count(0) from DealerMaster where StatusReason='1'";

		return strQry;

	}

	public String getTotalDraftDealers() {
		String strQry = Constants.EMPTY_String;

		strQry = "select count(0) from DealerMaster where StatusReason='0'";

		return strQry;

	}

	public String getTotalDraftFarmersToSend() {
		String strQry = Constants.EMPTY_String;

		// "==" is SQLite's equality operator. Status '0' counts drafts, and getTotalFarmersToSend
		// uses '1'.
		strQry = "select count(0) from FarmerMaster where   Status==" + "'0'";

		return strQry;

	}

	public String getTotalFarmerCropDetails() {
		String strQry = Constants.EMPTY_String;

		// Counts crop rows, not farmers. A farmer with three crop rows adds 3. isActive must equal
		// 'True' exactly, because no NOCASE collation is given.
		strQry = "select count(0) from FarmerCropDetails fcd Inner Join FarmerMaster fm on fm.RespondentNo = fcd.RespondentNo and fm.Status IN (1,2) where fm.isActive = 'True'";

		return strQry;

	}

	public String getTotalFarmersToSend() {
		String strQry = Constants.EMPTY_String;

		strQry = "select count(0) from FarmerMaster where   Status==" + "'1'";

		return strQry;

	}

	public String getTotalDealerCropDetails() {
		String strQry = Constants.EMPTY_String;

		strQry = "select count(0) from DealerCropMapping dcm Inner Join DealerMaster dm on dm.ContactId = dcm.ContactId and dm.StatusReason IN (1,2)";

		return strQry;

	}

	public String getTotalDealerCompanyDetails() {
		String strQry = Constants.EMPTY_String;

		strQry = "select count(0) from DealerCompanyMapping dcm Inner Join DealerMaster dm on dm.ContactId = dcm.ContactId and dm.StatusReason IN (1,2)";

		return strQry;

	}

	public String userActiveStatus() {

		return "select active from pmcUserDetails";
	}

	public String userIMEIActiveStatus() {

		return "select address2 from pmcUserDetails";
	}

	public String latlongsForTodoFilter(){
		String strQry;
		// A fragment, not a full query: it starts with a comma so it can be appended to a SELECT
		// list. The host query must alias ActivitySegmentMaster as asm and expose
		// ActivitySegmentValue. Tables other than the three named yield 'n/a', and a lookup that
		// finds no row yields NULL.
		strQry=",CASE "+
				"WHEN (asm .RefrenceTableName = 'FarmerMaster') THEN (SELECT latitude FROM FarmerMaster WHERE FARMERID = ActivitySegmentValue) "+
				"WHEN (asm .RefrenceTableName = 'DealerMaster') THEN (SELECT latitude  FROM DealerMaster WHERE ContactId = ActivitySegmentValue ) "+
				"WHEN  (asm .RefrenceTableName='VillageMaster') THEN (SELECT latitude  FROM VillageMaster INNER JOIN MandalMaster ON VillageMaster.MandalID = MandalMaster.MandalId WHERE VillageID=ActivitySegmentValue ) "+
				"ELSE 'n/a' END AS 'latitude'"+

				",CASE "+
				"WHEN (asm .RefrenceTableName = 'FarmerMaster') THEN (SELECT longitude FROM FarmerMaster WHERE FARMERID = ActivitySegmentValue) "+
				"WHEN (asm .RefrenceTableName = 'DealerMaster') THEN (SELECT longitude FROM DealerMaster WHERE ContactId = ActivitySegmentValue ) "+
				"WHEN  (asm .RefrenceTableName='VillageMaster') THEN (SELECT longitude FROM VillageMaster INNER JOIN MandalMaster ON VillageMaster.MandalID = MandalMaster.MandalId WHERE VillageID=ActivitySegmentValue ) "+
				"ELSE 'n/a' END AS 'longitude '" ;

		return strQry;
	}

	public String iLoggerEnabledStatus(){
		String strQry;
		strQry="SELECT itemValue FROM ConfigurableLookupMaster where itemKey ='iLoggerStatus' and itemType='iLogger'";
		return strQry;
	}

	public String updateLoginTimeClear() {
		String strQry;
		// Sets the value to an empty string, not NULL, so readers must treat '' as "no login
		// time".
		strQry = "update ConfigurableLookup set itemValue = '' where itemKey = 'loginTime'";
		return strQry;
	}

}
