package com.renrinex.pmc.common;

import android.content.Context;
import android.database.DatabaseUtils;
import com.renrinex.pmc.model.FilterData;
import com.renrinex.pmc.utils.UtilDeclarations;

public class Queries {

    private String dealerQry = "delete from DealerMaster where TerritoryId" +
            " Not in (select territoryID from TerritoryMaster) ";

    private String farmerQry = "delete from FarmerMaster where TerritoryId" +
            " Not in (select territoryID from TerritoryMaster)";

    private String cropQry = "delete from FarmerCropDetails where FarmerID" +
            " NOT in (select FarmerID from FarmerMaster JOIN " +
            "TerritoryMaster on FarmerMaster.TerritoryId=TerritoryMaster.territoryID)";


    private String selectdealerCropMapping = "select dcm.MappingId,dcm.ContactId,dcm.CropId,dcm.CropName,dcm.CropSales,dcm.CreatedBy,dcm.CreatedDate,dcm.UpdatedBy,dcm.UpdatedDate,dcm.status from DealerCropMapping dcm where dcm.serverupdatedstatus = 'false'";

    private String selectAssignmentVisitDetails = "select assignmentid,visitdescription,createdDate,createdby,updatedDate,updatedBy,pdaId,latitude,longitude,remarks,activityAssignmentId,TransactionId,visitId,GoogleAddress FROM pmcAssignmentVisit where serverupdatedstatus='false' ";

    public void setSelectAssignmentActivityDetails(String selectAssignmentActivityDetails) {
        this.selectAssignmentActivityDetails = selectAssignmentActivityDetails;
    }

    public void setSelectAssignmentVisitDetails(String selectAssignmentVisitDetails) {
        this.selectAssignmentVisitDetails = selectAssignmentVisitDetails;
    }


    public String getSelectAssignmentVisitDetails() {
        return selectAssignmentVisitDetails;
    }

    public String getSelectAssignmentActivityDetailsByOffSetQry() {
        return selectAssignmentActivityDetailsByOffSetQry;
    }

    public void setSelectAssignmentActivityDetailsByOffSetQry(String selectAssignmentActivityDetailsByOffSetQry) {
        this.selectAssignmentActivityDetailsByOffSetQry = selectAssignmentActivityDetailsByOffSetQry;
    }

    private static String quoted(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public String getRespondenrNumber(String farmerId) {
        return "SELECT  RespondentNo " +
                "  FROM FarmerMaster where FarmerID =" + quoted(farmerId);
    }

    public String insertFilterData(FilterData data) {
        String query = "insert or replace " +
                " into FilterData (LineId ,CropID ,CropName ,StateID ,StateName ,DistrictId ,DistrictName " +
                "\n\n,TalukaID ,TalukaName ,LocationID ,LocationName ,Radious ) values (1," + data.getCropID() + "," + data.getCropName() + "," + data.getStateID() + "," + data.getStateName() + "," + data.getDistrictId() +
                "," + data.getDistrictName() + "," + data.getTalukaID() + "," + data.getTalukaName() + "," + data.getLocationID() + "," + data.getLocationName() + "," + data.getRadious() + ")";
        return query;
    }

    public String getPendingFarmersToSend(int farmerType) {
        String query = "select count(0) from FarmerMaster where " +
                "TypeofFarmer='" + farmerType + "' and serverupdatedstatus='false' " +
                "and isActive='True'";
        return query;
    }

    public String getDraftFarmersToSend(int farmerType) {
        String query = "select count(0) from " +
                "FarmerMaster where TypeofFarmer='" + farmerType + "' and " +
                "Status=='0'";
        return query;
    }

    public String getPendingRetailersToSend(int customerType) {
        String query = "select count(0) from " +
                "DealerMaster where CustomerTypeID='" + customerType + "' and " +
                "serverupdatedstatus='false' and isActive='True'";
        return query;
    }

    public String getTotalFarmers(int farmerType) {
        String query = "select count(0) " +
                "from FarmerMaster where isActive='True' and TypeofFarmer=" + farmerType;
        return query;
    }

    public String getTotalDealers(int customerType) {
        String query = "select count(0) " +
                "from DealerMaster where isActive='True' and CustomerTypeID=" + customerType;
        return query;
    }

    public String getDraftDealers(int customerType) {
        String query = "select count(0) " +
                "from DealerMaster where CustomerTypeID=" + customerType + " and StatusReason='0'";
        return query;
    }

    public String getPendingActivities(int supervisoryActivity) {
        String query = "select  COUNT(distinct activityassignmentid) " +
                "FROM  pmcAssignmentActivityDetails paad inner join " +
                "ActivityMAster am on am.ActivityMasterId=paad.ActivityMasterId " +
                "and IsSupervisoryActivity = " + supervisoryActivity + " where isplanned = 1 and " +
                "isTransactionDone in(0) and paad.isActive=1";
        return query;
    }

    public String getDraftActivities(int supervisoryActivity) {
        String query = "select  COUNT(distinct activityassignmentid) " +
                "FROM  pmcAssignmentActivityDetails paad inner join " +
                "ActivityMAster am on am.ActivityMasterId=paad.ActivityMasterId " +
                "and IsSupervisoryActivity = " + supervisoryActivity + " where isplanned = 1 and " +
                "isTransactionDone in(2) and paad.isActive=1";
        return query;
    }

    public String getImageReffType(String itemKey) {
        String query1 = "SELECT ItemValue" +
                " FROM ConfigurablelookupMaster where ItemKey =" + quoted(itemKey) + " and ItemType ='ImageReferenceType'";
        return query1;
    }

    public String getPMCActivityKeyAttributes(int activityMasterId, int keyAttributeValue, int keyAttributeId) {
        String query = "select am.AttributeId,am.DisplayNameMobile," +
                "am.ControlType,COALESCE('',fad.attributevalue),aam.isMandatoryMobile, fad.detailsID," +
                "fad.pairId,fad.activityAttributeId,am.MaxLength,am.MinLength," +
                "am.MinValue,am.MaxValue,am.ValidationType,am.ValidationExpression, " +
                "am.AttributeSource, am.AttributeDisplayField, am.AttributeValueField," +
                "am.AttributeLookupKey,am.AttributeDefaultValue,am.isKeyAttribute,aam.IsReadOnly from AttributeMaster as am  " +
                "INNER JOIN ActivityAttributeMappingMaster as aam ON am.AttributeId=aam.AttributeId  " +
                "inner join ActivityKeyAttributesMaster as ak on ak.AttributeKeyMappingId = aam.AttributeKeyMappingId and ak.ActivityMasterId = aam.ActivityMasterId " +
                "LEFT JOIN pmcAssignmentActivityDetails as fad ON " +
                "aam.ActivityMasterId=fad.ActivityMasterId AND am.AttributeId=fad.AttributeId     " +
                "and (fad.isActive =1 OR fad.isActive ='True')" +
                " where ak.ActivityMasterId = "
                + activityMasterId + " and ak.KeyAttributeId =" + keyAttributeId + " and ak.KeyAttributeValue =" + keyAttributeValue + " and (aam.isActive =1 OR aam.isActive ='True') " +
                "and aam.isRequiredMobile=1 and (aam.ParentAttributeId=0 OR aam.ParentAttributeId=\"\") " +
                "GROUP BY am.AttributeId ORDER BY aam.controlsequence";
        return query;
    }

    public String getPMCActivityKeyAttributes_All(int activityMasterId, int keyAttributeValue, int keyAttributeId) {
        String query = "select am.AttributeId,am.DisplayNameMobile," +
                "am.ControlType,COALESCE('',fad.attributevalue),aam.isMandatoryMobile, fad.detailsID," +
                "fad.pairId,fad.activityAttributeId,am.MaxLength,am.MinLength," +
                "am.MinValue,am.MaxValue,am.ValidationType,am.ValidationExpression, " +
                "am.AttributeSource, am.AttributeDisplayField, am.AttributeValueField," +
                "am.AttributeLookupKey,am.AttributeDefaultValue,am.isKeyAttribute,aam.IsReadOnly from AttributeMaster as am  " +
                "INNER JOIN ActivityAttributeMappingMaster as aam ON am.AttributeId=aam.AttributeId  " +
                "inner join ActivityKeyAttributesMaster as ak on " +
                " ak.ActivityMasterId = aam.ActivityMasterId " +
                "LEFT JOIN pmcAssignmentActivityDetails as fad ON " +
                "aam.ActivityMasterId=fad.ActivityMasterId AND am.AttributeId=fad.AttributeId     " +
                "and (fad.isActive =1 OR fad.isActive ='True')" +
                " where ak.ActivityMasterId = "
                + activityMasterId + " and ak.KeyAttributeId =" + keyAttributeId + " and ak.KeyAttributeValue =" + keyAttributeValue + " and (aam.isActive =1 OR aam.isActive ='True') " +
                "and aam.isRequiredMobile=1 and (aam.ParentAttributeId=0 OR aam.ParentAttributeId=\"\") " +
                "and (ak.AttributeKeyMappingId = aam.AttributeKeyMappingId OR aam.AttributeKeyMappingId is '') " +
                "GROUP BY am.AttributeId ORDER BY aam.controlsequence";
        return query;
    }

    public String getSelectdealerCropMapping() {
        return selectdealerCropMapping;
    }


    public String deleteImage(long imageId) {
        return "delete from ActivityImageDetails where ImageId =" + imageId;
    }

    public String getAssignmentVisitDetail(int activityAssignmentId) {
        return "select assignmentid,visitdescription,createdDate,createdby,updatedDate,updatedBy,pdaId,latitude,longitude,remarks,activityAssignmentId,TransactionId FROM pmcAssignmentVisit where ActivityAssignmentId =" + activityAssignmentId;
    }

    public String getAssignmentVisitDetailSelfAssign(long _id) {
        return "select assignmentid,visitdescription,createdDate,createdby,updatedDate,updatedBy,pdaId,latitude,longitude,remarks,activityAssignmentId,TransactionId,GoogleAddress FROM pmcAssignmentVisit where TransactionId =" + _id;
    }

    public String getDeletionQueryForSelfAssignmentDrafts1(long _id) {
        return "delete FROM pmcAssignmentVisit where TransactionId ='" + _id + "'";
    }

    public String getDeletionQueryForSelfAssignmentDrafts2(long _id) {
        return "delete FROM pmcassignmentactivitydetails where TransId ='" + _id + "'";
    }

    public String getDelForSADraftsImages(long referncId) {
        return "delete FROM ActivityImageDetails where ReferenceID ='" + referncId + "'";
    }

    public String updateDraftForAssignmentvisit(long id) {
        return "select visitId from pmcAssignmentVisit where activityAssignmentId =" + id + " OR TransactionId = " + id;
    }

    public String activityLastVisitTime(String customerId, int activityId) {
        String query = "select LastVisitTime from ActivityVisitDetails where CustomerID =" + quoted(customerId) + " AND  ActivityID = " + activityId;
        return query;
    }

    public String activityLastVisitTimeWithoutCustomer(int activityId) {
        String query = "select LastVisitTime from ActivityVisitDetails where  ActivityID = '" + activityId + "' limit 1";
        return query;
    }


    public String brandNamesBassedOnCropId(String cropId) {
        String query = "select BrandId,BrandName from BrandMaster" +
                " where CropId=" + quoted(cropId) + " and " +
                "Isactive='True' COLLATE NOCASE order by BrandName ";
        return query;
    }

    public String getqueryForMIDropdown(int attributeId, int activityMasterId) {
        String query = "select SourceQuery from ActivityAttributeMappingMaster where ActivityMasterId=" + activityMasterId + " and " +
                "AttributeId = " + attributeId;
        return query;
    }

    public String getqueryForMIFirstchild(int parentAttributeId, int activityMasterId) {
        String query = "select AttributeId from ActivityAttributeMappingMaster where ActivityMasterId=" + activityMasterId + " and " +
                "ParentAttributeId = " + parentAttributeId + " AND isFirstChild = 1";
        return query;
    }

    public String getQueryActivityType(int activityMasterId) {
        String query = "select GroupId from ActivityGroupMappingMaster where ActivityMasterId =" + activityMasterId + " and groupId = 5 and isActive = 1";
        return query;
    }

    public String getColumnValueWhereConditionBased(String column, String table, String conditionColumn, String conditionValue) {
        String query = "select " + column + " from " + table + " where " + conditionColumn + "=" + quoted(conditionValue);
        return query;
    }

    public String bindQueryInAddFarmer(String column, String RespondentNo, int farmerType) {
        String query = "select " + column + " from FarmerMaster where RespondentNo =" + quoted(RespondentNo) + " and TypeofFarmer=" + farmerType;
        return query;
    }

    public String bindQueryInAddRetailer(String column, String ContactId, int customerType) {
        String query = "select " + column + " from DealerMaster where ContactId =" + quoted(ContactId) + " and CustomerTypeID=" + customerType;
        return query;
    }


    public String isMobileExistsForFarmer(String respondentNo, int farmerType) {
        String querForMobileNumber = "SELECT Mobile FROM FarmerMaster where RespondentNo NOT IN(" + quoted(respondentNo) + ") and Mobile is NOT NULL and TypeofFarmer=" + farmerType;
        return querForMobileNumber;
    }

    public String isMobileExistsForRetailer(String contactId, int customerType) {
        String querForMobileNumber = "SELECT MobileNumber FROM DealerMaster where ContactId NOT IN(" + quoted(contactId) + ") and MobileNumber is NOT NULL and CustomerTypeID=" + customerType;
        return querForMobileNumber;
    }

    public String isMobileExistsForPotentialRetailer(String contactId) {
        String querForMobileNumber = "SELECT MobileNumber FROM DealerMaster where ContactId NOT IN(" + quoted(contactId) + ") and MobileNumber is NOT NULL";
        return querForMobileNumber;
    }

    public String updateUserImEiStatus(String status) {
        return "update pmcUserDetails set address2 = " + quoted(status);
    }

    public String updateTrainingOrLiveStatus(int value) {
        return "UPDATE ConfigurableLookup set itemValue=" + "'" + value + "'" + " where itemKey='isTrainingORLive'";
    }

    public String deleteTableData(String tableName) {
        return "DELETE FROM " + tableName;
    }

    public String getGeoDetailsCondition(String table, String module) {
        String query = "select DisplayName,isMandatory from fxCustomerRegistrationConfiguration where " +
                "TableName=" + quoted(table) + " and Module=" + quoted(module);
        return query;
    }

    public String getDeleteLogQuery(String currentTimeStamp) {
        return "Delete from Logger WHERE  (strftime('%s'," + quoted(currentTimeStamp) + ") >strftime('%s', logtime)) ";
    }

    public String getAssignmentStatus(int assignmentId) {
        return "select * FROM pmcAssignmentActivityDetails where (isActive =1 OR isActive ='True')"
                + " and istransactiondone = 1 and activityAssignmentId = " + assignmentId;
    }

    public String getDeleteDraftQuery(String currentTimeStamp) {
        return "Delete from pmcAssignmentActivityDetails WHERE  (strftime('%s'," + quoted(currentTimeStamp) + ") >strftime('%s', updatedDate)) and isActive=1 and isTransactionDone in(2)  and TransId is not 0";
    }

    public String getDeleteDraftQueryCount(String currentTimeStamp) {
        return "select count(distinct TransId) from pmcAssignmentActivityDetails WHERE  (strftime('%s'," + quoted(currentTimeStamp) + ") >strftime('%s', updatedDate)) and isActive=1 and isTransactionDone in(2)  and TransId is not 0";
    }

    public String getTerritoryDraftQuery(int assignmentId, long transId) {
        return "select distinct territoryId from pmcAssignmentActivityDetails where ActivityAssignmentId = " + assignmentId + " and TransId = " + transId;
    }

    public String getTerritoryName(int territoryId) {
        return "select  territoryName from TerritoryMaster where territoryId = " + territoryId;
    }

    public String getEcexutionSegmentIdDraftQuery(int assignmentId, long transId) {
        return "select distinct ActivityExecutionSegmentId from pmcAssignmentActivityDetails where ActivityAssignmentId = " + assignmentId + " and TransId = " + transId;
    }

    public String getEcexutionSegmentValueDraftQuery(int assignmentId, long transId) {
        return "select distinct ActivityExecutionSegmentValue from pmcAssignmentActivityDetails where ActivityAssignmentId = " + assignmentId + " and TransId = " + transId;
    }

    public String getCustomerNameBySegmentValue(String segmentValue, int segmentId) {
        return "select CASE WHEN (asm .RefrenceTableName = 'FarmerMaster') THEN " +
                "(SELECT FarmerName FROM FarmerMaster WHERE RespondentNo = " + quoted(segmentValue) + ") " +
                "WHEN (asm .RefrenceTableName = 'DealerMaster') " +
                "THEN (SELECT ContactName  FROM DealerMaster WHERE ContactId = " + quoted(segmentValue) + ")" +
                "WHEN  (asm .RefrenceTableName='VillageMaster')  " +
                "THEN (SELECT VillageName  FROM VillageMaster INNER JOIN MandalMaster ON VillageMaster.MandalID = MandalMaster.MandalId WHERE VillageID=" + quoted(segmentValue) + ")" +
                " ELSE 'n/a' END AS 'latitude' from ActivitySegmentMaster as asm where asm.ActivitySegmentId = " + segmentId;
    }

    public String getImageIsMandatory(int activityMasterId) {
        return "select isPicturesRequired from ActivityMaster where ActivityMasterId = " + activityMasterId;
    }

    public String getLastVisitDeletQry(String activityId) {
        return "Delete FROM pmcLastVisitDetails where ActivitySegmentvalue =" + quoted(activityId);
    }

    public String getIsAssignmentInDb(int assignmentId) {
        return "SELECT * FROM pmcAssignmentActivityDetails where activityassignmentid = " + assignmentId;
    }

    public String getNotifyAssignmentInDb(int assignmentId) {
        return "SELECT distinct am.ActivityMasterName,packagename,activityassignmentid,asm.activitysegmentName FROM pmcAssignmentActivityDetails pad\n" +
                "Inner join  Activitysegmentmaster asm on asm.ActivitySegmentId = pad.ActivitySegmentId \n" +
                "Inner Join ActivityMaster am on am.Activitymasterid = pad.activitymasterid where activityassignmentid =  " + assignmentId;
    }

    public String getappversionRecord(Context context) {
        return "select * from configurablelookup where itemkey = 'AppVersion' and itemvalue = '" + UtilDeclarations.getApplicationVersion(context) + "'";
    }

    public String updateNotificationstatus(int notificationStatusValue) {
        return "update pmcUserDetails set NotificationStatus = " + notificationStatusValue;
    }

    public String getLoginTimeStatus(String currentTimeStamp) {
        return "SELECT * FROM ConfigurableLookup where itemKey = 'loginTime' and (strftime('%s'," + quoted(currentTimeStamp) + ") <strftime('%s', itemValue)) and itemValue IS NOT NULL";
    }

    public String updateLoginTime() {
        return "update ConfigurableLookup set itemValue = '" + UtilDeclarations.getDateTime() + "' where itemKey = 'loginTime'";
    }

    public String updateWcfToken(String wcfToken) {
        return "update ConfigurableLookup set itemValue = " + quoted(wcfToken) + " where itemKey = 'wcfToken'";
    }

    public String updateWebToken(String webToken) {
        return "update ConfigurableLookup set itemValue = " + quoted(webToken) + " where itemKey = 'webToken'";
    }

    public String getRulesQuery(String moduleName) {
        return "select ruleid,atrributeid,validationattributeid from rulesconfiguration where module = " + quoted(moduleName) + " and isActive =1 group by ruleid,validationattributeid,atrributeid ";
    }

    public String getAppVersionQuery(String version) {
        return " select * from ConfigurablelookupMaster where itemType='Min Version Required' and ItemValue > " + quoted(version);
    }

    public String getDropdownValuesLookup(String itemType) {
        return "SELECT configid,itemKey FROM ConfigurableLookupMaster where ItemType=" + quoted(itemType);
    }

    public String getLastvistFarmerInPacData(String segmentValue) {
        return "SELECT  attributevalue," +
                "activityname,activitysegmentid," +
                "activitysegmentvalue,attributeid," +
                "attributename,lastvisitdate ,location1,location2,person1,person2,visitdescription" +
                " FROM LastVisitActivityAttributes " +
                "where ActivityAssignmentId =" + quoted(segmentValue) + " order by lastvisitdate";
    }

    public String getDealerQry() {
        return dealerQry;
    }

    public String getFarmerQry() {
        return farmerQry;
    }

    public String getCropQry() {
        return cropQry;
    }

    public String getDealerCountQry(int customerType) {
        return "select count(*) from DealerMaster where CustomerTypeID = " + customerType + " and (IsActive=1 or IsActive='True')";
    }

    public String getActivityVisitMinDuration(int attributeValueMasterId) {
        return "SELECT itemValue " +
                "FROM ConfigurablelookupMaster where itemKey ='" + attributeValueMasterId + "' and itemType='LastVisitDurationTime'";
    }

    public String getActivityVisitMinDurationOtherCustomer(int attributeValueMasterId) {
        return "SELECT itemValue " +
                "FROM ConfigurablelookupMaster where itemKey ='" + attributeValueMasterId + "' and itemType='LastVisitDurationTimeOtherCustomer'";
    }


    // Removes visit records older than two days
    public String getDeleteActivityVisitdetails() {
        return "delete from  ActivityVisitDetails where LastVisitTime <=" + (System.currentTimeMillis() - ((1000 * 60 * 60 * 24) * 2));
    }

    public String getUpdateFarmerOTPVerificationQuery(String respondentNo, String OTPVerificationStatus) {
        return "Update FarmerMaster set Field3 = " + quoted(OTPVerificationStatus) + "  where " +
                "RespondentNo = " + quoted(respondentNo);

    }

    public String getFarmerNameMobileQuery(String respondentNo) {
        String farmerNameMobileQuery = "select FarmerName, Mobile, pdaid from FarmerMaster where RespondentNo = " + quoted(respondentNo) + " AND (IsActive = 1 or IsActive='True')";
        return farmerNameMobileQuery;
    }

    public String getExecutors(int supervisorId) {
        return "select DISTINCT FOUserID, FOName from pmcFoList where Active='Y' and SupervisorID ='" + supervisorId + "'";
    }

    public String deleteActivity(String activityAssignmentId) {
        return "Delete from pmcassignmentactivitydetails where  activityassignmentid =" + quoted(activityAssignmentId);
    }

    public String getTerritoryUserForID(String subordinateId, String territoryId) {
        return "Select SupervisorID, FOUserID from pmcFoList where SupervisorID = " + quoted(subordinateId) + " AND FOUserID = " + quoted(territoryId);
    }

    public String updateTransferActivityDetails(String activityAssignmentId) {
        return "Update TransferActivity set ServerStatus='1' where " +
                "ActivityAssignmentId = " + quoted(activityAssignmentId);
    }

    public String getUpdateFarmerServerStatus(String respondentNo) {
        return "Update FarmerMaster set serverUpdatedStatus='false' where " +
                "RespondentNo = " + quoted(respondentNo);
    }

    public String getUpdateFarmerStatus(String respondentNo) {
        return "Update FarmerMaster set status='1' where RespondentNo = " + quoted(respondentNo);
    }

    public String getField3Query(String farmerID) {
        return "select Field3 from FarmerMaster where RespondentNo = " + quoted(farmerID);
    }

    public String deleteTerritoryUsers(String toString) {
        return "delete from pmcFoList where FOUserID NOT IN("+toString+")";
    }
}
