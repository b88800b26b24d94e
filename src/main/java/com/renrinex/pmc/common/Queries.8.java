package com.renrinex.pmc.common;

public class Queries {

	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public String getStatusQuery(String currentFarmerid){
		return "select Status from FarmerMaster where RespondentNo = '" + escapeLiteral(currentFarmerid) + "'";
	}

	public String getItemValueFromConfigurableLookup(String key){
		return "SELECT itemValue FROM ConfigurableLookupMaster where itemKey ='" + escapeLiteral(key) + "'";
	}

	public String updateCameraSwitchStatus(int itemValue){
		return "UPDATE ConfigurablelookupMaster set itemValue='" + itemValue + "' where itemKey='cameraOptions'" ;
	}

	public String getAudianceFarmerMappingID(String attributeID, String activityID){
		return "select fxCustomerRegistrationConfigurationColumnID from FxCustomerAttibuteMappingMaster where " +
				"AttributeID='" + escapeLiteral(attributeID) + "' and ActivityID='" + escapeLiteral(activityID) + "' and IsActive=1";
	}

	public String gettingAudianceFramerObject(String fxCustomerRegistrationConfigurationColumnID){
		return "select TableName,DBColumnName from fxCustomerRegistrationConfiguration where ColumnId=" + fxCustomerRegistrationConfigurationColumnID;
	}

	public String getRuleDetails(int activityMasterID){
		return "select  AttributeId from ActivityAttributesRulesConfiguration " +
				"where  ActivityMasterId= " + activityMasterID + " and (isActive =1 or isActive='True')";
	}

	public String getVisibilityType(int activityMasterID, int attributeID){
		return "select OperationType from ActivityAttributesRulesConfiguration " +
				"where  ActivityMasterId= " + activityMasterID + " and AttributeId = " + attributeID + "  and (isActive =1 or isActive='True')";
	}

	public String getParentAttributeId(int activityMasterID, int attributeID){
		return "select ParentAttributeId from ActivityAttributesRulesConfiguration " +
				"where  ActivityMasterId= " + activityMasterID + " and ParentAttributeId = " + attributeID + "  and (isActive =1 or isActive='True')";
	}

	public String getParentAttributeIdDraft(int activityMasterID, int attributeID){
		return "select ParentAttributeId from ActivityAttributesRulesConfiguration " +
				"where  ActivityMasterId= " + activityMasterID + " and AttributeId = " + attributeID + "  and (isActive =1 or isActive='True')";
	}

	public String getRuleAttributeId(int activityMasterID, int attributeID){
		return "select AttributeId from ActivityAttributesRulesConfiguration " +
				"where  ActivityMasterId= " + activityMasterID + " and ParentAttributeId = " + attributeID + "  and (isActive =1 or isActive='True')";
	}

	public String getOperationType(int activityMasterID, int parentAttributeID, int parentAttributeValueID){
		return "select OperationType from ActivityAttributesRulesConfiguration where  ActivityMasterId= " + activityMasterID +
				" and ParentAttributeId = " + parentAttributeID + " and ParentAttributeValueId = " + parentAttributeValueID + " and (isActive =1 or isActive='True')";
	}

	public String getRuleAttrValue(int activityMasterID, int parentAttributeID, int parentAttributeValueID){
		return "select AttributeId from ActivityAttributesRulesConfiguration where  ActivityMasterId= " + activityMasterID +
				" and ParentAttributeId = " + parentAttributeID + " and ParentAttributeValueId = " + parentAttributeValueID + " and (isActive =1 or isActive='True')";
	}

	public String getRuleParentAttrValueId(int activityMasterID, int attributeID){
		return "select ParentAttributeValueId from ActivityAttributesRulesConfiguration " +
				"where  ActivityMasterId= " + activityMasterID + " and ParentAttributeId = " + attributeID + "  and (isActive =1 or isActive='True')";
	}

	public String getGeoEditStatus(String contactID){
		return "select Column4 from DealerMaster where ContactId='" + escapeLiteral(contactID) + "' ";
	}

	public String getFarmerGeoEditStatus(String respondentNo){
		return "select  Field2  from FarmerMaster where RespondentNo='" + escapeLiteral(respondentNo) + "' ";
	}

	public String getActivityType(int activityMasterID ){
		return "select ActivityType from ActivityMaster where  ActivityMasterId= " + activityMasterID + "  and (isActive =1 or isActive='True')";
	}

	public String updateFailedTableDatainMasterversion(String tableName, String lastUpdatedtime){
		return "update MasterVersionTrackingSystem set UpdatedOn ='" + escapeLiteral(lastUpdatedtime) +"'where TableName='"+escapeLiteral(tableName)+"'";
	}

	public String getUpdatePasword(String newPassword){
		return "UPDATE pmcUserDetails set password='"+escapeLiteral(newPassword)+"', IsPasswordChanged = 1 ";
	}

	public String updateImagePathInMigration(String sourceString, String targetString){
		return  "update ActivityImageDetails set PicturePath=replace(PicturePath,'" + escapeLiteral(sourceString) + "','" + escapeLiteral(targetString) + "')";
	}

	// get mobile number from dealer Master
	public String getmobilenumber(String contactID, int activityID) {
		return "SELECT MobileNumber FROM DealerMaster where ContactId ='" + escapeLiteral(contactID) + "' and MobileNumber is NOT NULL and CustomerTypeID="+ activityID;
	}

	// count visits for a mobile number within a time range
	public String getCustomerID(String mobilenumber,long startTime,long endTime, int activityID){
		return "SELECT count(*) FROM ActivityVisitDetails as avd inner join DealerMaster dm on dm.ContactId =avd.CustomerId where MobileNumber ='" + escapeLiteral(mobilenumber) + "' and MobileNumber is NOT NULL and avd.ActivityId in ('1386','1383','1398','1399') and avd.LastVisitTime BETWEEN '"+startTime+"' and '" + endTime +"'";
	}

	public String activityLastVisitTim(String customerID, int activityID){
		return "select LastVisitTime from ActivityVisitDetails where CustomerID ='" + escapeLiteral(customerID) + "'";
	}

	// get ProfileUpdated Date

	public String getProfileUpdatedDateDealer(String contactID) {

		return "select updateddate FROM DealerMaster WHERE ContactId='" + escapeLiteral(contactID) + "'";

	}

	// get ProfileUpdated Date

	public String getProfileUpdatedDateFarmer(String respondentNo) {

		return "select updateddate FROM FarmerMaster WHERE RespondentNo='" + escapeLiteral(respondentNo)	+ "'";

	}

	// get Profile Created Date

	public String getProfileCreatedDateFarmer(String respondentNo) {

		return "select CreatedDate FROM FarmerMaster WHERE RespondentNo='" + escapeLiteral(respondentNo)	+ "'";

	}

	public String deleteMultiAttributeData(String respondentNo, int columnMappingId) {
		return "delete from FarmerMultiAttributeDetails where RespondentNo='" + escapeLiteral(respondentNo)+"' and ColumnMappingId = "+columnMappingId;
	}

	public String deleteRetailerMultiAttributeData(String contactID, int columnMappingId) {
		return "delete from DealerMultiAttributeDetails where ContactID='" + escapeLiteral(contactID)+"' and ColumnMappingId = "+columnMappingId;
	}

	public String getFarmerMultiSelectDataQry(String respondentNo,int columnId){
		return "select AttributeValue,AttributeTypeName from FarmerMultiAttributeDetails" +
				" where RespondentNo='"+escapeLiteral(respondentNo)+"' and ColumnMappingId="+columnId;
	}

	public String getDealerMultiSelectDataQry(String contactID,int columnId){
		return "select AttributeValue,AttributeTypeName from DealerMultiAttributeDetails" +
				" where ContactID='"+escapeLiteral(contactID)+"' and ColumnMappingId="+columnId;
	}
	private String getFarmerMultiAttributeDetails="select * from  FarmerMultiAttributeDetails inner join " +
			"FarmerMaster on FarmerMultiAttributeDetails.RespondentNo = FarmerMaster.RespondentNo and " +
			"FarmerMaster.status=1  where FarmerMultiAttributeDetails.ServerUpdatedStatus ='false'";

	public String getGetFarmerMultiAttributeDetails() {
		return getFarmerMultiAttributeDetails;
	}
	private String getDealerMultiAttributeDetails="select * from  DealerMultiAttributeDetails where ServerUpdatedStatus ='false'";

	public String getGetDealerMultiAttributeDetails() {
		return getDealerMultiAttributeDetails;
	}

	public static String getLatestPatchDetailsQry() {
		return "SELECT aps.Type, aps. Status, aps.PatchPath, UpdatedOn FROM AppSyncStatusDetails AS aps";
	}

	public static String getVersionNumberQry() {
		return "SELECT VersionNumber FROM VersionDetails";
	}

	public String GetUsernameQuery(){
		return  "SELECT username as name FROM pmcUserDetails limit 1";
	}

	public String farmerIDIncrement(){
		return "SELECT max(FarmerID ) from FarmerMaster";
	}

	public String geetingPdaid(){
		return "SELECT pdaID  FROM pmcUserDetails";
	}

	public String getActivityMasterIdFromAssignmentActivityDetails(){
		return "select distinct ActivityMasterId FROM pmcAssignmentActivityDetails" ;
	}

	public String getActivitySegments(){
		return "select ActivitySegmentId,ActivitySegmentName from ActivitySegmentMaster where isActive=1" ;
	}

	public String getAddCropFormat(){
		return "select Itemvalue from ConfigurablelookupMaster where ItemKey ='IsPercentageRequiredForFCM'" ;
	}

	public String getAddCropMandatory(){
		return "select Itemvalue from ConfigurablelookupMaster where ItemKey ='IsFarmerCropMandatory'" ;
	}

	public String getAgeList(){
		return "select ageId,ageRange from pmcAge order by ageId" ;
	}

	public String getAllDraftData_SelfAssign(){
		return "select ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2," +
				"contactnumber,am.ActivityMasterName,pmcassignmentactivitydetails .activitymasterid,TransId,startdate," +
				"pmcassignmentactivitydetails.createddate,assignmentid,serverupdatedstatus,isdone,istransactionDone," +
				"PackageId,PackageName  " +
				"from pmcassignmentactivitydetails Left Join ActivityMaster as am on " +
				"pmcassignmentactivitydetails .activitymasterid = am.ActivityMasterId " +
				"where pmcassignmentactivitydetails.isActive=1 and isTransactionDone in(2)  and TransId is not 0 group by TransId order by TransId" ;
	}

	public String getAllFarmersDataContactBased(){
		return "select paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2," +
				"contactnumber,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId," +
				"serverUpdatedStatus,isdone,istransactionDone," +
				"PackageId,PackageName,latitude,longitude  " +
				"from pmcassignmentactivitydetails as paad inner Join ActivityMaster as am on paad.activitymasterid = am.ActivityMasterId " +
				"inner join ActivitySegmentMaster as asm on paad.ActivitySegmentId = asm.ActivitySegmentId " +
				"where asm.ActivitySegmentTypeId = 3 and isplanned= 1 and location1 <> '' and paad.isActive=1 and paad.isTransactionDone = 0  group by paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId" ;
	}

	public String getAllStatusActivityData(){
		return "select marketname,statename,districtname,talukaname,activityname,SUM(fopendingcount) as PendinfStatus," +
				"SUM(approvependingcount ) as ApprStatus,fopendingcount," +
				"approvependingcount from pmcStatusDetails group by marketname,statename,districtname,talukaname,activityname" ;
	}


	public String getApprovalFoListCount(){
		return "SELECT count(0)  FROM  pmcFoList as pmcfolist " +
				"inner join pmcSVFarmerDetails on pmcFoList .fopdaid=pmcSVFarmerDetails.FOId " +
				"where recordFlag = 1 or recordFlag = 2 or recordFlag = 3 " ;
	}

	public String getApprovalFolist(){
		return "SELECT  distinct pmcfolist .fopdaid, pmcfolist .FOName FROM  pmcFoList as pmcfolist " +
				"inner join pmcSVFarmerDetails on pmcFoList .fopdaid=pmcSVFarmerDetails.FOId where recordFlag = 1 or recordFlag = 2 or recordFlag = 3 " +
				"union all " +
				"select pdaID,userName from  pmcUserDetails ";
	}

	public String getApprovedMarketCount(){
		return "SELECT count(0) FROM  pmcMarkets as pmcmarkets " +
				"inner join pmcSVFarmerDetails on pmcmarkets.Marketid=pmcSVFarmerDetails.MarketId " +
				"where recordFlag=1 or recordFlag=2 or recordFlag = 3" ;
	}

	public String getAssignedMarketCount(){
		return "SELECT count(0) FROM  pmcMarkets as pmcmarkets inner join pmcSVFarmerDetails on pmcmarkets.Marketid=pmcSVFarmerDetails.MarketId where recordFlag=0" ;
	}


	public String getAssignmentActivityDetailsCountQry(){
		return "SELECT COUNT(0) FROM pmcAssignmentActivityDetails WHERE serverUpdatedStatus='false'" ;
	}

	public String getAssignmentVisitDetailsByOffsetQry(){
		return "select assignmentid,visitdescription,createdDate,createdby," +
				"updatedDate,updatedBy,pdaId,latitude,longitude,remarks,activityAssignmentId," +
				"TransactionId,visitId " +
				"FROM pmcAssignmentVisit where serverupdatedstatus='false' LIMIT 1000";
	}

	public String getAssignmentVisitDetailsCountQry(){
		return "SELECT COUNT(0) FROM pmcAssignmentVisit WHERE serverupdatedstatus='false'" ;
	}

	public String getAttributesFromDB(String farmerId, String activityId){
		return "SELECT  attributeId ,attributeValue " +
				"FROM pmcFarmerActivityDetails where farmerId =1 and activityId =1";
	}

	public String getBrandsLengthInLookup(){
		return "select  itemValue from ConfigurableLookup where itemKey='brands_length'";
	}

	public String getBrandsLengthInLookupFarmers(){
		return "select  itemValue from ConfigurableLookup where itemKey='brandsLengthFarmer'";
	}

	public String getClearLogQuery(){
		return "delete from Logger ";
	}

	public String getCountSyncNeedFarmers(int flag){
		String syncNeedCountQry="";
		if(flag==1){
			syncNeedCountQry="SELECT count(*) FROM pmcSVFarmerDetails where AssignmentFlag=1 and Approvalstatus=0 and ServerUpdatedStatus='false'";
		}else {
			syncNeedCountQry = "SELECT count(*) FROM pmcSVFarmerDetails where Approvalstatus=1 or Approvalstatus=2 and " +
					"ServerUpdatedStatus='false'";
		}
		return syncNeedCountQry;
	}

	public String getDealerCompanyCountQry(){
		return "SELECT COUNT(0) FROM DealerCompanyMapping WHERE serverUpdatedStatus='false'" ;
	}

	public String getDealerCompanyDataByOffsetQry(){
		return "select MappingId, ContactId, CompanyId, CompanyName," +
				"CompanySales,CreatedBy,CreatedDate," +
				"UpdatedBy,UpdatedDate ,PdaId " +
				" from DealerCompanyMapping where ServerUpdatedStatus ='false' LIMIT 1000";
	}

	public String getDealerCompanyDataQry(){
		return "select dcm.MappingId, dcm.ContactId, dcm.CompanyId, dcm.CompanyName," +
				"dcm.CompanySales,dcm.CreatedBy,dcm.CreatedDate," +
				"dcm.UpdatedBy,dcm.UpdatedDate ,dcm.PdaId,dcm.status" +
				"  from DealerCompanyMapping as dcm  where dcm.serverUpdatedStatus='false'";
	}

	public String getDealerCropCountQry(){
		return "SELECT COUNT(0) FROM DealerCropMapping WHERE serverUpdatedStatus='false'" ;
	}

	public String getDealerCropDataByOffsetQry(){
		return "select dcm.MappingId,dcm.ContactId,dcm.CropId,dcm.CropName," +
				"dcm.CropSales,dcm.CreatedBy,dcm.CreatedDate,dcm.UpdatedBy,dcm.UpdatedDate " +
				"from DealerCropMapping dcm " +
				"where dcm.serverupdatedstatus = 'false' LIMIT 1000";
	}

	public String getDealerMasterDataByOffsetQry(){
		return "select ContactId ,CustomerId ,RetailerCode ,ContactCode ,CustomerTypeID ,RetailerShopName ," +
				"ShopLicenceNo ,MarketName ,ContactName ,ProprietorName ,SurName ,MobileNumber ," +
				"AlternateContact ,BusinessPhone ,pType ,Longitude ,Latitude , isNew ," +
				"CompanyId ,PDAId , ZoneId , RegionId , TerritoryId , StateId , " +
				"DistrictId , MandalId ,VillageId ,ZoneName ,RegionName ,TerritoryName ," +
				"StateName ,DistrictName ,MandalName ,VillageName ,VATNo ,PANNo , " +
				"BankId ,BankLocation ,BankAddress ,AccountNumber ,MICRNumber ,KYCNumber," +
				"IFSCCode ,AnnualTotalTOValue , CompanyTotalTOValue , SeedsTOValue , PesticideTOValue ," +
				"FertilizerTOValue ,CashPercent ,CropWiseRetail ,IsOwnedShop , DateofBirth ," +
				"NewMarket ,Distributor1Id ,Distributor2Id ,Distributor3Id ,Distributor4Id ," +
				"CustomerType ,ContactsCopyLineId ,Email ,FAX ,Address ," +
				"Address1 ,Landmark ,Place ,PINCode ,Remarks , " +
				"IsSMSPinRecieved, URId ,PINNumber , IsActive,  ServerUpdatedStatus ," +
				"  ServiceStatus ,  SyncStatus ,  RetailerStatus ,  SourceCreatedby , TransactionDate ," +
				"  CreatedBy , CreatedDate ,  UpdatedBy , UpdatedDate ,Column1 ,Column2 ," +
				"Column3 ,Column4 ,Column5 ,Column6 ,Column7,Column8 ,Column9 ," +
				"Column10,Column11 ,Column12 ,Column13 ,Column14 ,Column15 , StatusReason,Column16,Column17,Column18,Column19,Column39,Column40,Column41,Gender " +
				"from DealerMaster where ServerUpdatedStatus='false' LIMIT 1000";
	}

	public String getDealerMasterDataQry(){
		return "select ContactId ,CustomerId ,RetailerCode ,ContactCode ,CustomerTypeID ,RetailerShopName ," +
				"ShopLicenceNo ,MarketName ,ContactName ,ProprietorName ,SurName ,MobileNumber ," +
				"AlternateContact ,BusinessPhone ,pType ,Longitude ,Latitude , isNew ," +
				"CompanyId ,PDAId , ZoneId , RegionId , TerritoryId , StateId , " +
				"DistrictId , MandalId ,VillageId ,ZoneName ,RegionName ,TerritoryName ," +
				"StateName ,DistrictName ,MandalName ,VillageName ,VATNo ,PANNo , " +
				"BankId ,BankLocation ,BankAddress ,AccountNumber ,MICRNumber ,KYCNumber," +
				"IFSCCode ,AnnualTotalTOValue , CompanyTotalTOValue , SeedsTOValue , PesticideTOValue ," +
				"FertilizerTOValue ,CashPercent ,CropWiseRetail ,IsOwnedShop , DateofBirth ," +
				"NewMarket ,Distributor1Id ,Distributor2Id ,Distributor3Id ,Distributor4Id ," +
				"CustomerType ,ContactsCopyLineId ,Email ,FAX ,Address ," +
				"Address1 ,Landmark ,Place ,PINCode ,Remarks , " +
				"IsSMSPinRecieved, URId ,PINNumber , IsActive,  ServerUpdatedStatus ," +
				"  ServiceStatus ,  SyncStatus ,  RetailerStatus ,  SourceCreatedby , TransactionDate ," +
				"  CreatedBy , CreatedDate ,  UpdatedBy , UpdatedDate ,Column1 ,Column2 ," +
				"Column3 ,Column4 ,Column5 ,Column6 ,Column7,Column8 ,Column9 ," +
				"Column10,Column11 ,Column12 ,Column13 ,Column14 ,Column15 , StatusReason,Column16,Column17,Column18,Column19,Column39,Column40,Column41,Gender " +
				"from DealerMaster where ServerUpdatedStatus='false'";
	}

	public String getDealerMasterDetailsCountQry(){
		return "SELECT COUNT(0) FROM DealerMaster " +
				" WHERE serverupdatedstatus='false'" ;
	}

	public String getDebugLogSyncStatus(){
		return "select itemValue FROM ConfigurablelookupMaster where ItemType = 'SyncDebugLog'" ;
	}

	public String getDebugTraceErrorLogsCountQry(){
		return "SELECT COUNT(0) FROM Logger" ;
	}

	public String getDeleteLogTime(){
		return "select itemValue FROM ConfigurablelookupMaster where ItemType = 'DeleteDebugLogDuration'";
	}

	public String getDraftActivities(){
		return "select  COUNT(distinct activityassignmentid) FROM  pmcAssignmentActivityDetails where isplanned = 1 and isTransactionDone in(2) and isActive=1";
	}

	public String getDraftSelfActivities(){
		return "select  COUNT(distinct Transid) FROM  pmcAssignmentActivityDetails where isplanned = 0 and isTransactionDone in(2) and isActive=1 and TransId !=0";
	}

	public  String getFONames(){
		return "select distinct foid,foname from pmcStatusDetails" ;
	}

	public String getFarmerActivityDetailsByOffsetQry(){
		return "SELECT pfad.detailsID,pfad.farmerId,pfad.activityId,pfad.attributeId," +
				"pfad.attributeValue,pfad.createdBy,pfad.createddate,pfad.updatedBy,pfad.updatedDate,pfad.isPlanned,pfad.assignmentID,pfad.pdaId,pfad.isDone,pfad.notdoneRemark " +
				"FROM pmcFarmerActivityDetails AS pfad  inner join pmcfarmerDetails on pfad.farmerId = pmcfarmerDetails.farmerid " +
				"WHERE pmcfarmerDetails.isVisited ='true' AND pfad.serverUpdatedStatus='false' " +
				" LIMIT 1000";
	}

	public String getFarmerCountQry(){
		return "select count(*) from FarmerMaster where (IsActive = 1 or IsActive='True')";
	}


}
