/*
 * Builds the SQL text that the app runs against its local SQLite database. Most statements are
 * fixed strings held in instance fields and returned by getters, and some of those fields have
 * setters. The remaining methods splice their arguments into SELECT, INSERT, UPDATE or DELETE
 * text, and a few static builders need no instance. Callers obtain one shared object through
 * getInstance, so a setter changes what every later caller of that getter receives. Nothing here
 * executes SQL. Text arguments are inserted in one of three ways: with quotes doubled by
 * escapeLiteral, through DatabaseUtils.sqlEscapeString via quoted or quotedOrNull, or by plain
 * concatenation, in which case the argument must already be valid SQL.
 */
package com.renrinex.pmc.common;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;
import com.renrinex.pmc.model.AttributeModel;
import com.renrinex.pmc.model.FilterData;
import com.renrinex.pmc.utils.UtilDeclarations;

/*
 * Holds the SQL query strings used by the application for user, farmer,
 * dealer, crop, activity and sync data.
 */
public class Queries {

	/**
	 * Holds the single shared object. getInstance creates it on the first call and returns it on
	 * every call after that, and no other code here assigns it.
	 */
	private static Queries instance;

	/**
	 * coalesce picks the first non-null name part rather than joining the parts. For example,
	 * firstName NULL and middleName 'K' yields 'K', and all three NULL yields NULL. limit 1 reads
	 * only one user row.
	 */
	private String userName = "SELECT coalesce(firstName, middleName,lastName) as name FROM pmcUserDetails limit 1";
	private String pdaId = "SELECT pdaID FROM pmcUserDetails limit 1";
	/**
	 * Despite the field name, this reads the userName column of the first user row.
	 * GetUsernameQuery reads the same column under the alias name.
	 */
	private String employeeID = "SELECT userName FROM pmcUserDetails limit 1";
	private String userMobileNumber = "SELECT mobile from pmcUserDetails limit 1";

	/**
	 * COLLATE NOCASE makes 'True' and 'TRUE' match as well as 'true'. Rows come back sorted by
	 * crop name, and gettingDropdownValues with code 1 returns the same statement.
	 */
	private String cropNames = "SELECT cropId,cropName FROM CropMaster where IsActive='true' COLLATE NOCASE order by cropName";
	/**
	 * The text is identical to hybridNames and to gettingDropdownValues with code 2. Neither field
	 * has a setter, so all three always return the same rows.
	 */
	private String brandNames = "select BrandId,BrandName from BrandMaster where IsActive='true' COLLATE NOCASE order by BrandName";

	/**
	 * Removes dealers whose TerritoryId is no longer in TerritoryMaster. Under SQL NOT IN rules,
	 * if the subquery returns any NULL territoryID, unmatched rows compare as NULL and nothing is
	 * deleted.
	 */
	private String dealerQry = "delete from DealerMaster where TerritoryId Not in (select territoryID from TerritoryMaster) ";

	/**
	 * Deletes crop rows whose FarmerID does not belong to a farmer joined to an existing
	 * territory. Because it joins TerritoryMaster itself, it removes the same rows whether it runs
	 * before or after farmerQry.
	 */
	private String cropQry = "delete from FarmerCropDetails where FarmerID NOT in (select FarmerID from FarmerMaster JOIN TerritoryMaster on FarmerMaster.TerritoryId=TerritoryMaster.territoryID)";

	/**
	 * Removes farmers whose territory is gone. The same NOT IN rule as dealerQry applies: a NULL
	 * territoryID in TerritoryMaster stops every deletion.
	 */
	private String farmerQry = "delete from FarmerMaster where TerritoryId Not in (select territoryID from TerritoryMaster)";

	/**
	 * The IsActvie column name is used as the table spells it, and the active flag is compared as
	 * the text '1'. setCompanyNames can replace this statement for every caller of getInstance.
	 */
	private String companyNames = "SELECT CompanyId,CompanyName FROM CompanyMaster where IsActvie='1' order by CompanyName";

	private String seasonNames = "SELECT seasonId,seasonName FROM SeasonMaster where IsActive='true' COLLATE NOCASE  order by seasonName";

	
    /**
     * The third column is a display label made of the upper-cased shop name, then the contact in
     * brackets, then the mobile in brackets, with NULL parts becoming empty. For example, shop
     * 'green store', contact NULL and mobile '98' gives 'GREEN STORE()(98)'. UPPER applies only to
     * the shop name.
     */
    private String pmcRetailers = "SELECT contactId, retailerCode, " +
    		"UPPER(case when retailerShopName is null then '' else retailerShopName end)||'('||case when contactName is null then '' else " +
    		"contactName end||')'||'('||case when MobileNumber is null then '' else MobileNumber end ||')', mobileNumber FROM pmcRetailers " +
    		"ORDER BY retailerShopName";
    
    /**
     * Yields one row per village and activity pair, counting distinct farmers. A farmer with three
     * detail rows for the same activity in one village counts once. The embedded tab characters
     * act as ordinary whitespace.
     */
    private String getVillageDisplayData = "SELECT  pmcVillages.VillageName  ," +
  								"ActivitiyMaster.ActivityName, " +
  								"COUNT(DISTINCT pmcFarmerActivityDetails.FarmerId) " +
  								" AS Counts " +
  								"FROM pmcFarmerActivityDetails" +
  								"\tINNER JOIN pmcFarmerDetails ON pmcFarmerActivityDetails.FarmerID = pmcFarmerDetails.FarmerId " +
  								"INNER JOIN pmcVillages ON pmcFarmerDetails.VillageId = pmcVillages.VillageId " +
  								"INNER JOIN ActivitiyMaster ON pmcFarmerActivityDetails.activityId= ActivitiyMaster.ActivityId" +
  								"\tGROUP BY ActivitiyMaster.ActivityName,pmcVillages.VillageName";
  
  /**
   * This does not return village data directly. It returns one text value that is itself a SELECT
   * statement, built by group_concat with one SUM(CASE ...) column per activity name, followed by
   * villageid and villagename. The caller must run that returned text as a second query to get the
   * per-village pivot. The double-quoted fragments only work because SQLite reads a double-quoted
   * token that names no column as a string literal.
   */
  private String getQueryOfvillageDisplay = "SELECT \"select \"||group_concat('',\"SUM(CASE activityname WHEN '\"|| activityname||\"'\"||\" THEN Counts ELSE 0 END) as [\"||activityname||\"],\")||\"villageid,villagename from (SELECT  pmcVillages.villageId,pmcVillages.VillageName  ,ActivitiyMaster.ActivityName, COUNT(DISTINCT pmcFarmerActivityDetails.FarmerId)  AS Counts FROM pmcFarmerActivityDetails\tINNER JOIN pmcFarmerDetails ON pmcFarmerActivityDetails.FarmerID = pmcFarmerDetails.FarmerId INNER JOIN pmcVillages ON pmcFarmerDetails.VillageId = pmcVillages.VillageId INNER JOIN ActivitiyMaster ON pmcFarmerActivityDetails.activityId= ActivitiyMaster.ActivityId\tGROUP BY ActivitiyMaster.ActivityName,pmcVillages.VillageName)   GROUP BY villageid,villagename \" " +
	" FROM (select 1 as activityname  UNION select  distinct activityname from ActivitiyMaster) as tb";
  
  /**
   * Has no WHERE clause, so every user row is removed. deleteUserRolemapping below does the same
   * for role mappings.
   */
  private String deleteUserDetails = "delete from pmcUserDetails";
  private String deleteUserRolemapping = "delete from pmcUserRolemapping";
  /**
   * The outer count sees one row per village that has at least one farmer, because of the inner
   * join and the GROUP BY villageId. The tbv, vc and pd subquery columns are computed but do not
   * change the count.
   */
  private String getShowVillagesCount = "select Count(villageId) from (select pmcVillages.villageId, pmcVillages.villageName, pmcVillages.mandalId, (SELECT count(0) FROM pmcFarmerDetails where isVisited ='false' and pmcVillages.villageId = pmcFarmerDetails.villageId) as tbv, " +
"(SELECT count(0) FROM pmcFarmerDetails where isVisited ='true'   and pmcVillages.villageId = pmcFarmerDetails.villageId) as vc, " +
"(SELECT count(0) FROM pmcFarmerDetails where isVisited ='true' and serverUpdatedStatus ='false'  and pmcVillages.villageId = pmcFarmerDetails.villageId) as pd from pmcVillages  " +
"inner join pmcFarmerDetails on pmcVillages.villageid = pmcFarmerDetails.villageid group by pmcVillages.villageId order by pmcVillages.villageName)  TBL";

  /**
   * Has no limit, so if pmcUserDetails held several rows the cursor would return one password per
   * row.
   */
  private String getPasswordFromUserDetails = "select password from pmcUserDetails";
  private String getUSerDetailsCount = "Select count(0) from pmcUserDetails";

    /**
     * The subquery uses the same farmer predicate as deleteFarmerDetails. This delete must
     * therefore run before that one, because afterwards the subquery finds no farmers and no
     * mapping rows are removed.
     */
    private String deleteFarmerCropMapping =  "delete from pmcFarmerCropMapping where serverupdatedstatus='false' and farmerid in(select farmerid from pmcFarmerDetails where serverupdatedstatus='false' and isVisited='true')";

   /**
    * Uses the same predicate as selectAssignmentActivityDetails and getCountofActivityAssignments.
    * The rows that are counted and sent are exactly the rows this statement removes.
    */
   private String  deleteFarmerActDetails =  "delete from pmcAssignmentActivityDetails where serverupdatedstatus='false' and isTransactionDone = '1'";

    /**
     * Uses the same serverupdatestatus='false' predicate as selectLog4NetData and
     * getcountoflog4net, so it removes exactly the log rows those read.
     */
    private String deletelog4net =  "delete from log4net where serverupdatestatus='false'";

    /**
     * Shares its predicate with selectSyncErrorLogData and getcountofSyncErrorLog, so it removes
     * the error rows they select and count.
     */
    private String deleteSyncErrorLog = "delete from SyncErrorLog where ServerUpdatedStatus='false'";

    /**
     * Marks every pending FarmerMaster row as sent at the moment it runs. Rows added after the
     * pending rows were read are marked as well, because the statement does not restrict itself to
     * particular ids. UpdateDetailsbyID builds an id-limited form.
     */
    private String updateFarmerMaster = "update FarmerMaster  set  serverupdatedstatus='true' where serverupdatedstatus='false'";

    /**
     * Marks all pending DealerMaster rows in one statement, with the same whole-table scope as
     * updateFarmerMaster.
     */
    private String updateDealerrMaster =   "update DealerMaster  set  serverupdatedstatus='true' where serverupdatedstatus='false'";

    /**
     * Marks all pending FarmerCropDetails rows. This covers the rows read by
     * selectFarmerCropMapping, since that select has the same predicate and no join.
     */
    private String updatefarmerCropmapping =  "update FarmerCropDetails  set  serverUpdatedStatus='true' where serverUpdatedStatus='false'";

    private String updateDealerCompany =  "update DealerCompanyMapping  set  serverupdatedstatus='true' where serverupdatedstatus='false'";

    private String updateDealerCrop = "update DealerCropMapping  set  ServerUpdatedStatus='true' where ServerUpdatedStatus='false'";

    /**
     * Reads the configured tab list for the dealer crop or company section. Only active
     * configuration rows (isActive=1) are returned.
     */
    private String dealerDetailsSecondTab = "select tabs from fxCustomerRegistrationConfiguration where TableName='DealerCropORCompany'and isActive=1";

    /**
     * Returns the isActive flag of the EnableCropHybrids configuration row for the Farmer module.
     * An empty cursor means no such row exists.
     */
    private String enableCropHybrids =  "select isActive from fxCustomerRegistrationConfiguration where TableName='FarmerCropDetails' and Module='Farmer' and Tabs='EnableCropHybrids'";

    /**
     * The inner joins keep only assignments that have both a last-visit row and an ActivityMaster
     * row. GROUP BY activityAssignmentID returns one row per assignment. When several last-visit
     * rows match, SQLite takes latitude and longitude from one of them.
     */
    private String SVRadiusDataQry = "select lv.Latitude,lv.Longitude,radius,pmcAssignmentActivityDetails.ActivityAssignmentId from pmcAssignmentActivityDetails  INNER JOIN  pmcLastVisitDetails lv  on lv.ActivityAssignmentId=pmcAssignmentActivityDetails.ActivityAssignmentId " +
                                    "inner join ActivityMaster am on am.activityMasterId=pmcAssignmentActivityDetails.activityMasterId " +
                                    " group by pmcAssignmentActivityDetails.activityAssignmentID";

   private String getcountoflog4net =  "select count(0) from log4net where serverupdatestatus='false'";

   private String getcountofSyncErrorLog = "select count(0) from SyncErrorLog where ServerUpdatedStatus='false'";

  /**
   * Uses the same join and predicate as selectFarmerActDetails, so the count equals the number of
   * rows that select returns.
   */
  private String getCountofFarmerActivityDetails = "SELECT count(0) FROM pmcFarmerActivityDetails AS pfad " +
                                                  " inner join pmcfarmerDetails on pfad.farmerId = pmcfarmerDetails.farmerid where pmcfarmerDetails.isVisited ='true' " +
                                                  "AND pfad.serverUpdatedStatus='false'";

  /**
   * Uses the same predicate as selectFarmerListDetails and deleteFarmerDetails, so all three work
   * on one set of pending, visited farmers.
   */
  private String getCountofPMCFarmerDetails = "Select count(0) from  pmcFarmerDetails where serverUpdatedStatus='false' and isVisited='true'";

  /**
   * Counts images whose ServerStatus equals '0'. getPictureCount and getPendingPicturesCountQry
   * match the value 'false' instead.
   */
  private String getCountofPMCImages = "select count(0) from ActivityImageDetails where ServerStatus='0'";

  public String getCountFarmerMaster = "select count(0) from FarmerMaster where serverUpdatedStatus='false'";

  /**
   * The inner join on RespondentNo counts only crop rows whose farmer exists in FarmerMaster.
   * selectFarmerCropMapping reads pending crop rows without that join.
   */
  public String getCountofPMCFarmerCropping = "SELECT count(0) from FarmerCropDetails as pfcm " +
                                              " inner join FarmerMaster on pfcm.RespondentNo = FarmerMaster.RespondentNo where  pfcm.serverUpdatedStatus='false'";

  public String getCountofDealerMaster = "select count(0) from DealerMaster where serverUpdatedStatus='false'";

  /**
   * Counts pending company mappings that have a matching DealerMaster row.
   * getDealerCompanyCountQry counts without the join.
   */
  public String getCountofDealerCompanies = "select count(0) from DealerCompanyMapping as dcm " +
                                            "inner join DealerMaster on dcm.ContactId = DealerMaster.ContactId where dcm.serverUpdatedStatus='false'";

  /**
   * Counts rows, not assignments. One finished assignment with ten attribute rows adds ten.
   * getActivityCount1 counts distinct assignments instead.
   */
  public String getCountofActivityAssignments = "select count(0) from pmcAssignmentActivityDetails as ad  where ad.serverUpdatedStatus='false' and ad.isTransactionDone = 1";

  /**
   * Counts pending dealer crop rows whose contact exists in DealerMaster. getDealerCropCountQry
   * counts without the join.
   */
  public String getCountofDealerCrops = "select count(0) from DealerCropMapping as dcm " +
                                        "inner join DealerMaster on dcm.ContactId = DealerMaster.ContactId where dcm.ServerUpdatedStatus='false'";

  public String getCountofAssignmentVisit = "select count(0) from pmcAssignmentVisit where serverUpdatedStatus='false'";

    /**
     * Matches ServerStatus 'false', the same value that getImageDetailsQryForSync reads and
     * getUpdateImageQry replaces with 'true'.
     */
    public String getPictureCount = "select count(0) from ActivityImageDetails where ServerStatus='false'";

    /**
     * The text is identical to getCountofActivityAssignments, so both fields count the same
     * pending finished rows.
     */
    public String getDiscardActivityCount = "select count(0) from pmcAssignmentActivityDetails as ad where ad.serverUpdatedStatus='false' and ad.isTransactionDone = 1";

  /**
   * Counts distinct (ActivityAssignmentId, transid) pairs. For example, assignment 5 saved under
   * transactions 1 and 2 counts 2 here but 1 in getActivityCount1.
   */
  public String getActivityCount = "select count (*) from (select distinct ActivityAssignmentId,transid from pmcAssignmentActivityDetails as ad  where ad.serverUpdatedStatus='false' and ad.isTransactionDone = 1)  ";
    /**
     * Counts each finished, unsent assignment once, however many transactions or attribute rows it
     * has.
     */
    public String getActivityCount1 = "select count(distinct(ActivityAssignmentId)) from pmcAssignmentActivityDetails as ad  where ad.serverUpdatedStatus='false' and ad.isTransactionDone = 1" ;
  /**
   * Counts every farmer detail row, whatever its visit or sync status.
   */
  private String getCountofPMCDataQuery = "Select count(0) from pmcFarmerDetails";

  /**
   * Removes the farmers read by selectFarmerListDetails. It must run after deleteFarmerCropMapping
   * and deleteFarmerLastvisitDetails, because both of those find their rows through these farmer
   * rows.
   */
  private String deleteFarmerDetails = "delete from pmcFarmerDetails where serverupdatedstatus='false' and isVisited='true'";

  /**
   * The inner join limits activity details to farmers marked visited. Unsent rows of unvisited
   * farmers stay local until the farmer is visited.
   */
  private String selectFarmerActDetails ="SELECT pfad.detailsID,pfad.farmerId,pfad.activityId,pfad.attributeId,pfad.attributeValue" +
          ",pfad.createdBy,pfad.createddate,pfad.updatedBy,pfad.updatedDate,pfad.isPlanned,pfad.assignmentID,pfad.pdaId,pfad.isDone,pfad.notdoneRemark " +
          "FROM pmcFarmerActivityDetails AS pfad " +
          " inner join pmcfarmerDetails on pfad.farmerId = pmcfarmerDetails.farmerid where pmcfarmerDetails.isVisited ='true' AND pfad.serverUpdatedStatus='false'";

  /**
   * Selects unsent images where ServerStatus is 0. getImageDetails returns this text.
   */
  private String selectImageActDetails = "SELECT pfad.ImageId,pfad.AssignmentId,pfad.ActivityId,pfad.AttributeId,pfad.SubJect" +
      ",pfad.Comments,pfad.Remarks,pfad.PicturePath,pfad.CreatedBy,pfad.CreatedDate,pfad.UpdatedBy," +
      "pfad.UpdatedDate,pfad.pdaId,pfad.FarmerId,pfad.ServerStatus " +
      "FROM ActivityImageDetails AS pfad " +
      " where pfad.ServerStatus=0";

  /**
   * Reads every pending crop row without joining FarmerMaster. The field list includes status,
   * which the ByOffset variant omits.
   */
  private String selectFarmerCropMapping = "SELECT pfcm.DetailsID,pfcm. FarmerID,pfcm.CropID ," +
                                           "pfcm.Acreages,pfcm.CreatedBy,pfcm.CreatedDate,pfcm.UpdatedBy," +
                                           "pfcm.UpdatedDate,pfcm.pdaid,pfcm.dos,pfcm.productId," +
                                           "pfcm.IsMainCrop,pfcm.Spraypattern,pfcm.LandType,pfcm.RespondentNo,pfcm.status " +
                                           " from FarmerCropDetails as pfcm  where pfcm.serverUpdatedStatus='false'";

  /**
   * Selects pending, visited farmers. The count and delete statements with the same predicate let
   * callers send these rows and then remove them.
   */
  private String selectFarmerListDetails = "select farmerId,mobile,landline,coNumber,acreagesOwned,leasedIn" +
      ",leasedOut,cultivated,visitDescription,createdBy" +
      ",createddate,updatedBy,updatedDate,pdaId,retailerId,totalLandHolding, latitude, longitude" +
      ",landMark,isActive,Field1 from  pmcFarmerDetails where serverUpdatedStatus='false' and isVisited='true'";

  private String selectdealerCropMapping = "select dcm.MappingId,dcm.ContactId,dcm.CropId,dcm.CropName,dcm.CropSales,dcm.CreatedBy" +
      ",dcm.CreatedDate,dcm.UpdatedBy,dcm.UpdatedDate,dcm.status from DealerCropMapping dcm where dcm.serverupdatedstatus = 'false'";

  /**
   * DISTINCT collapses only rows that are identical in every selected column. Because detailsID is
   * included, in practice each pending finished detail row comes back once.
   */
  private String selectAssignmentActivityDetails = "select distinct  ad.detailsID" +
      ", ad.ActivitySegmentId " +
      ", ad.ActivityMasterId " +
      ", ad.attributeValue" +
      ", ad.isDone" +
      ", ad.createdBy " +
      ", ad.createddate" +
      ", ad.updatedBy " +
      ", ad.updatedDate " +
      ",   ad.isPlanned " +
      ", ad.pdaId " +
      ", ad.notdoneRemark" +
      ", ad.ActivitySegmentValue" +
      ", ad.ActivityAssignmentId " +
      ", ad.ActivityAttributeId " +
      ", ad.ActivitySegmentName" +
      ", ad.TransId " +
      ", ad.PairId " +
      ",  ad.isTransactionDone " +
      ", ad.ActivityExecutionSegmentId " +
      ",  ad.ActivityExecutionSegmentValue " +
      ",  ad.ExecutionDate " +
      ",  ad.AttributeId " +
      ", ad.AssignmentId " +
      ", ad.ChildLevelId " +
      ", ad.territoryId " +
      " from  pmcAssignmentActivityDetails as ad  where ad.serverUpdatedStatus='false' and ad.isTransactionDone = 1";

  /**
   * Reads every unsent visit, including GoogleAddress. setSelectAssignmentVisitDetails can replace
   * this text on the shared instance.
   */
  private String selectAssignmentVisitDetails = "select assignmentid,visitdescription,createdDate,createdby,updatedDate" +
                                                ",updatedBy,pdaId,latitude,longitude,remarks,activityAssignmentId" +
                                                ",TransactionId,visitId,GoogleAddress FROM pmcAssignmentVisit where serverupdatedstatus='false' ";

  /**
   * Has the same column list and predicate as selectAssignmentActivityDetails plus LIMIT 1000,
   * with no OFFSET. Repeated runs return the same first rows until those rows stop matching the
   * WHERE clause, for example after their serverUpdatedStatus is set to 'true'.
   */
  private String selectAssignmentActivityDetailsByOffSetQry = "select distinct  ad.detailsID" +
      ", ad.ActivitySegmentId " +
      ", ad.ActivityMasterId " +
      ", ad.attributeValue" +
      ", ad.isDone" +
      ", ad.createdBy " +
      ", ad.createddate" +
      ", ad.updatedBy " +
      ", ad.updatedDate " +
      ",   ad.isPlanned " +
      ", ad.pdaId " +
      ", ad.notdoneRemark" +
      ", ad.ActivitySegmentValue" +
      ", ad.ActivityAssignmentId " +
      ", ad.ActivityAttributeId " +
      ", ad.ActivitySegmentName" +
      ", ad.TransId " +
      ", ad.PairId " +
      ",  ad.isTransactionDone " +
      ", ad.ActivityExecutionSegmentId " +
      ",  ad.ActivityExecutionSegmentValue " +
      ",  ad.ExecutionDate " +
      ",  ad.AttributeId " +
      ", ad.AssignmentId " +
      ", ad.ChildLevelId " +
      ", ad.territoryId " +
      " from  pmcAssignmentActivityDetails as ad  where ad.serverUpdatedStatus='false' and ad.isTransactionDone = 1" +
      " LIMIT 1000";

  /**
   * Includes the id column, which getLog4NetDataByOffsetQry leaves out. Callers that mark rows by
   * id need this version.
   */
  private String selectLog4NetData = "select date,thread,level,logger,message,exception,userId,exceptionAt, id  from log4net where serverUpdateStatus='false'";

  /**
   * Returns each master table name with its last UpdatedOn value.
   * updateFailedTableDatainMasterversion rewrites one of these rows.
   */
  private String getMasterversionRecords = "select TableName,UpdatedOn from MasterVersionTrackingSystem";

  /**
   * The inner query yields one row per activity and farmer pair, and the outer query counts those
   * rows per activity, which gives distinct farmers per activity. For example, farmer A with three
   * rows for activity 4 and farmer B with one row gives activityCount 2.
   */
  private String getVillageDataDetails = "select TBL.activityName as activityName, count(TBL.activityid)" +
                                          " as activityCount from (Select pfad.activityid,count(pfad.activityid),pfad.farmerid,am.activityName "+
                                          " from PMCfarmerActivityDetails AS pfad INNER JOIN ActivitiyMaster as am " +
                                          "on am.activityId= pfad.activityid INNER JOIN pmcFarmerDetails as pfd ON pfd.farmerid=pfad.farmerid " +
                                          "GROUP BY pfad.activityid,pfad.farmerid) TBL GROUP BY TBL.activityid";

  /**
   * Finds farmers through the same predicate as deleteFarmerDetails, so it must run before that
   * delete.
   */
  private String deleteFarmerLastvisitDetails = "delete from pmcFarmerLastVisitDetails where farmerid in(select farmerid from pmcFarmerDetails where serverUpdatedStatus='false' and isVisited='true')";

  /**
   * Removes every unsent visit row. It does not restrict itself to the rows read by
   * selectAssignmentVisitDetails.
   */
  private String deleteAssignmentVisitDetails = "delete from pmcAssignmentVisit where serverUpdatedStatus='false'";

  /**
   * Includes id, which getSyncErrorLogDataByOffsetQry omits.
   */
  private String selectSyncErrorLogData = "SELECT Pdaid, ColumnName, SourceID, TableName, ErrorMessage, ErrorStackTrace" +
                                          ", Query, synctype, CreatedDate, CreatedBy, UpdatedDate, UpdatedBy, Remarks, isSolved , id" +
                                          " FROM SyncErrorLog where ServerUpdatedStatus='false'";

  /**
   * This and the following length lookups each read one configured value from ConfigurableLookup
   * by itemKey, limited to itemType 'number'. A missing key yields an empty cursor.
   */
  private String lengthUserMobile = "SELECT itemValue FROM ConfigurableLookup where itemKey ='user_mobile_number_length' and itemType='number'";

  private String lengthCultivated = "SELECT itemValue FROM ConfigurableLookup where itemKey ='cultivated_length' and itemType='number'";

  private String lengthLeasedIn = "SELECT itemValue FROM ConfigurableLookup where itemKey ='leasedin_length' and itemType='number'";

  private String lengthLeasedOut = "SELECT itemValue FROM ConfigurableLookup where itemKey ='leasedout_length' and itemType='number'";

  private String lengthOwned = "SELECT itemValue FROM ConfigurableLookup where itemKey ='owned_length' and itemType='number'";

  private  String lengthVisitDesc = "SELECT itemValue FROM ConfigurableLookup where itemKey ='visit_desc_length' and itemType='number'";

  private String lengthUserName = "SELECT itemValue FROM ConfigurableLookup where itemKey ='userRegName_length' and itemType='number'";

  private String lengthMobileNumber = "SELECT itemValue FROM ConfigurableLookup where itemKey ='mobile_number_length' and itemType='number'";

  private String lengthUserPin = "SELECT itemValue FROM ConfigurableLookup where itemKey ='user_pin_length' and itemType='number'";

  /**
   * Unlike the length lookups above, this reads ConfigurableLookupMaster, and both itemKey and
   * itemType must be DBWIPE.
   */
  private String wrongPasswordEntryCount = "SELECT itemValue FROM ConfigurableLookupMaster where itemKey ='DBWIPE' and itemType='DBWIPE'";

  /**
   * The device name is concatenated once, when the single instance is built, so every later
   * getGetGPSAvailable call returns the same model text.
   */
  private String getGPSAvailable="Select GPSAvailable from DeviceMaster where model='"+UtilDeclarations.getDeviceName()+"'";

  /**
   * count(farmerid) counts rows and skips NULL ids, so a farmer with several flagged rows counts
   * more than once. getFarmerCountForFOapproval uses count(distinct farmerid) with the same
   * filter.
   */
  private String getfarmerApprovalCount="SELECT count(farmerid )  FROM pmcSVFarmerDetails where ApprovalStatus=0 and recordFlag in (1,2,3)";


    private String getConsinment = "SELECT itemValue FROM ConfigurableLookup where itemKey='ConsentText'";

    private String states =  "select stateid,statename from pmcStates order by statename";

    /**
     * The text is identical to brandNames.
     */
    private String hybridNames = "select BrandId,BrandName from BrandMaster where IsActive='true' COLLATE NOCASE order by BrandName";

	private String farmerTypes = "select farmerTypeId,farmerTypeName from FarmerTypeMaster order by farmerTypeName";

    /**
     * Groups planned, active rows by upper-cased location1 and location2, so 'north' and 'NORTH'
     * fall into one group. tbv counts open assignments (isTransactionDone 0 or 2) and pd counts
     * finished, unsent ones, while vc is always 0. For example, two open and one unsent assignment
     * give tbv 2 and pd 1. The WHERE clause refers to the select aliases tbv and pd, which SQLite
     * allows.
     */
    private String getAllVillagesData = "select UPPER(location1) as location1,UPPER(location2) as location2, (SELECT  COUNT(distinct ActivityAssignmentId) FROM pmcassignmentactivitydetails as ppd inner join activitymaster am on am.ActivityMasterId =ppd.ActivityMasterId and (am.isActive = 1 OR am.isActive = 'true') where isplanned = 1 and istransactiondone in(0,2)  and ppd.location1 = pad .location1 and  ppd.location2 = pad .location2 and ppd.isActive=1  ) AS tbv,"+
										" 0 as vc,"+
                                        "(SELECT  COUNT(distinct ActivityAssignmentId) FROM pmcassignmentactivitydetails as ppd where isplanned = 1 and istransactiondone = 1 and serverUpdatedStatus = 'false' and ppd.location1 = pad .location1 and  ppd.location2 = pad .location2  ) as pd"+
                                        " FROM pmcassignmentactivitydetails as pad"+
										" where isplanned = 1 and UPPER(location1) <> '' and "+
										" pad.isActive=1 and (tbv>0 OR pd>0)"+
										" GROUP BY  UPPER(location1) ,UPPER(location2)";
    private String getIsPasswordChanged = "select IsPasswordChanged from pmcUserDetails";

    /**
     * The join keeps only attribute rows of farmers whose status is 1. select * returns the
     * columns of both tables.
     */
    private String getFarmerMultiAttributeDetails = "select * from  FarmerMultiAttributeDetails "+
                                                    "inner join FarmerMaster on FarmerMultiAttributeDetails.RespondentNo = FarmerMaster.RespondentNo and FarmerMaster.status=1  "+
                                                       "where FarmerMultiAttributeDetails.ServerUpdatedStatus ='false'";

    private String getDealerMultiAttributeDetails = "select * from  DealerMultiAttributeDetails where ServerUpdatedStatus ='false'";

    /**
     * Selects only supervisor-flow farmers with AssignmentFlag 1 that are not yet sent.
     */
    private String selectsvFarmerListDetails = "select FarmerId,FarmerName,Mobile,Landline,CONumber,RespondentNo,AcreagesOwned,LeasedIn," +
                    "LeasedOut,Cultivated,isActive, recordFlag,FOId,AssignmentFlag,AssignmentId,Approvalstatus,FODescription,MarketId," +
                    "Villageid,SVDescription,fouserid from pmcSVFarmerDetails where ServerUpdatedStatus='false' and " +
                    " AssignmentFlag=1";

	/**
	 * The text is identical to svfarmercropmappingForApproval, and each has its own setter.
	 */
	private String svfarmercropmapping = "select FarmerId,CropId,Acreages,recordFlag  from pmcSVFarmerCropMapping where ServerUpdatedStatus='false'";

    /**
     * Selects unsent supervisor-flow farmers whose Approvalstatus is 1 or 2.
     * getCountSyncNeedFarmers counts the same set when its flag is not 1.
     */
    private String selectsvFarmerListDetailsForApproval = "select FarmerId,FarmerName,Mobile,Landline,CONumber,RespondentNo,AcreagesOwned,LeasedIn," +
            "LeasedOut,Cultivated,isActive, recordFlag,FOId,AssignmentFlag,AssignmentId,Approvalstatus,FODescription,MarketId," +
            "Villageid,SVDescription,fouserid from pmcSVFarmerDetails where ServerUpdatedStatus='false' and " +
            " (Approvalstatus=1 or Approvalstatus=2)";




	/**
	 * Gets the single instance of Queries.
	 *
	 * @return single instance of Queries
	 */
	public static Queries getInstance() {
		// The first call builds the object, which also fixes the device name inside
		// getGPSAvailable. Later calls return that same object, so a setter call on it is seen by
		// every caller.
		if (instance == null) {
			instance = new Queries();
		}
		return instance;
	}

	private String svfarmercropmappingForApproval = "select FarmerId,CropId,Acreages,recordFlag  from pmcSVFarmerCropMapping where ServerUpdatedStatus='false'";
	/**
	 * Selects pending FarmerMaster rows with a broad registration column list.
	 * setSelectFarmerRegistration can replace this text for all callers.
	 */
	private String selectFarmerRegistration = "SELECT FarmerID,RespondentNo,UniqueId, FarmerName,CONumber,SWDName, PINCODE, LandMark,Email,Education,AnnualHouseholdIncome, FamilyMembersCount, StateID, StateName, DistrictID, DistrictName, Surname, FarmerSegmentation,ZoneID,RegionID, TerritoryId, AgeGroupId, Gender, Landline, Mobile, MandalID,MandalName,LeasedInAcreages,LeasedOutAcreages,TotalAcreage,TotalCultivated , VillageId , FarmersInfluencedCount, BrandedCPusage , Segment, TotalAcreageInfluencedByFarmer, PreferredRetailerID,LastVisistedDate,ServerStatus,IsActive,CreatedBy,CreatedDate,UpdatedBy,UpdatedDate,VillageName,VisitDescription,TotalLandHolding,Latitude,Longitude,TerritoryName,Address1,Address2,Field1,Field2,Field3,Field4,FatherName,PP,ProgressiveScore,LeasedInLandAreaInLocalUnits,LeasedOutLandAreaInLocalUnits,OwnedLandCultivatedInLocalUnits,LandMeasureUnitLeasedInLand,LandMeasureUnitLeasedOutLand,LandMeasureUnitOwnedLandCultivated,TotalLandCultivatedInLocalUnits,MarketId,SocialStatus,Irrigatedland,Rainfedland,PreferredRetailerID2,isNew, serverupdatedstatus,isCompleted,FarmerType,Status from FarmerMaster where serverupdatedstatus='false'";

	/**
	 * Gets the employee id.
	 *
	 * @return the employee id
	 */
	public String getEmployeeID() {
		// Returns the statement that reads the userName column, not a stored employee number.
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
		// Replaces the text for every holder of the singleton until the app process restarts.
		this.companyNames = companyNames;
	}


	/**
	 * Select srv radiusdata qry.
	 *
	 * @return the sV radiusdata qry
	 */
	public String getSVRadiusDataQry() {
		// Returns the statement that pairs each assignment with last-visit coordinates and its
		// radius.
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
		// The replacement text applies to all later callers of getUpdateDealerCrop on the shared
		// instance.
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
		// Returns the count of images whose ServerStatus is '0'.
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
		// Replaces the image-count text shared through getInstance.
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
		// All three ints go in unquoted. The third argument is matched against the AttributeId
		// column, and only images still at ServerStatus 0 are returned. For example, (12, 3, 7)
		// ends with "AssignmentId =12 and pfad.ActivityId=3 and pfad.AttributeId= 7".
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

		// The argument is inserted unquoted and compared with imageId, not ReferenceID, so it must
		// be numeric text. No ServerStatus filter applies.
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
		// The int is wrapped as a text literal and the result is sorted by district name.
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
		// Lists talukas of one district, sorted by name, with the id written as a text literal.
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
		// Lists villages of one taluka, sorted by name.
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
		// Returns the retailer list whose third column is the bracketed shop, contact and mobile
		// label.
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
		// The supervisory flag narrows only the tbv subquery. pd and the outer row filter count
		// every activity type. activityAssignmentID in a grouped row comes from one row of the
		// location group.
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
		// Groups by activity master instead of location. tbv counts distinct AssignmentId values,
		// while pd counts distinct ActivityAssignmentId values.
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
		// activityAssignmentIds is spliced raw into an IN list, for example "11,12", and narrows
		// only the outer rows. The tbv and pd counts still cover every assignment at the same
		// location.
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
		// The id list filters both the tbv subquery and the outer rows, but not the pd subquery.
		// pd therefore counts finished rows for all assignments of that activity master.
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
		// segmentId is inserted unquoted, so it must be numeric text. There is no supervisory
		// filter, unlike the int overloads.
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
		// Returns the statement whose single result is itself SQL and must be executed again.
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
		// Returns the count of villages that have at least one farmer.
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
		// Callers must run the returned delete before getDeleteFarmerDetails.
		return deleteFarmerCropMapping;
	}

	/**
	 * Gets the delete farmer act details.
	 *
	 * @return the delete farmer act details
	 */
	public String getDeleteFarmerActDetails() {
		// Returns the delete for finished, unsent assignment detail rows.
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
		// Table name, column name and id list are all spliced in raw. For example, ("4,7",
		// "ActivityImageDetails", "ImageId") gives "delete from ActivityImageDetails where ImageId
		// IN (4,7)".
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

		// Only rows still at 'false' change, and the named table must have a serverUpdatedStatus
		// column. For example, ("3,8", "FarmerMaster", "FarmerID") marks those two farmers as
		// sent.
		return "update "+tableName+"  set  serverUpdatedStatus='true' where serverUpdatedStatus='false' and " + columnName + " IN (" + farmerId + ")";
	}

	/**
	 * Get Delete Query for ImageID.
	 *
	 * @return the query
	 */
	public String getDeleteImageActDetails(long imageId) {
		// Deletes one image row by numeric id. deleteImage builds the same text.
		return "delete from ActivityImageDetails where ImageId =" + imageId;
	}

	/**
	 * Get Update Query.
	 *
	 * @return the query
	 */
	public String getUpdateImageActDetails(String imageId) {
		// Resets ServerStatus to '0', the value matched by getImageDetailsQry_Assignment and
		// getCountofPMCImages. imageId goes in unquoted.
		return "Update ActivityImageDetails set ServerStatus='0'  where ImageId =" + imageId;
	}

	/**
	 * Gets the delete log4net.
	 *
	 * @return the delete log4net
	 */
	public String getDeletelog4net() {
		// Returns the log delete that shares its predicate with the log select and count.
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
		// Returns the statement that marks every pending farmer as sent.
		return updateFarmerMaster;
	}

	/**
	 * Sets the update farmer master.
	 *
	 * @param updateFarmerMaster
	 *            the new update farmer master
	 */
	public void setUpdateFarmerMaster(String updateFarmerMaster) {
		// Replaces the farmer-mark text for all holders of the instance.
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
		// Returns the count of unsent log4net rows.
		return getcountoflog4net;
	}

	/**
	 * Gets the getcountofsync error log.
	 *
	 * @return the getcountofsync error log
	 */
	public String getGetcountofSyncErrorLog() {
		// Counts only unsent error rows. getSyncErrorLogsCountQry counts all rows.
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
		// Returns the joined count of pending crop rows whose farmer exists.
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
		// Counts every row of pmcFarmerDetails.
		return getCountofPMCDataQuery;
	}

	/**
	 * Gets the delete farmer details.
	 *
	 * @return the delete farmer details
	 */
	public String getDeleteFarmerDetails() {
		// Returns the delete that must run last among the farmer cleanup statements.
		return deleteFarmerDetails;
	}
	
    /**
     * Select farmer act details.
     *
     * @return the selectFarmerActDetails
     */
    public String getSelectFarmerActDetails() {
        // Returns the select for visited farmers' unsent activity details.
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
    	// Returns the DBWIPE lookup statement from ConfigurableLookupMaster.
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
		// Returns the statement listing tracked master tables and their UpdatedOn values.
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
		// Callers must run the returned delete before getDeleteFarmerDetails.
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
		// Returns the pending error-log select that includes the id column.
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

	
	public String getLengthUserName() {
		return lengthUserName;
	}
	public String getLengthMobileNumber() {
		return lengthMobileNumber;
	}
	public String getLengthUserPin() {
		return lengthUserPin;
	}
	public String getGetGPSAvailable() {
		// Returns text fixed at instance creation, so a device-name change during the process is
		// not seen.
		return getGPSAvailable;
	}

	
	public String getAllFarmersData(int vID,int appUserId){
		// The two branches differ only in ORDER BY: appUserId 1 sorts by farmerId and any other
		// value sorts by farmerName. ifnull(length(isActive),0)=0 keeps rows whose isActive is
		// NULL or empty. The Field1 test keeps rows where Field1 is empty, NULL or anything other
		// than '0'. Only unvisited farmers of the given village with planned activities appear.
		if (appUserId==1){
			return "SELECT pf.farmerId, pf.farmerName, pf.mobile,group_concat(distinct ac.activityName),pf.serverUpdatedStatus,pf.ismba "+
					"FROM pmcFarmerDetails AS pf "+
					"INNER JOIN ActivitiyMaster AS ac ON ac.activityid=acd.activityid "+
					"INNER JOIN pmcFarmerActivityDetails AS acd ON acd.farmerid=pf.farmerid AND acd.isPlanned=1 "+
					"where pf.isVisited ='false' and pf.villageId="+vID+" and "+
					"   ifnull(length(isActive ), 0) = 0 and  (Field1 !='0'"+
					"OR ifnull(length(Field1), 0) = 0) GROUP BY  pf.farmerId, pf.farmerName, pf.mobile order by pf.farmerId";
		}
		return "SELECT pf.farmerId, pf.farmerName, pf.mobile,group_concat(distinct ac.activityName),pf.serverUpdatedStatus,pf.ismba "+
			"FROM pmcFarmerDetails AS pf "+
			"INNER JOIN ActivitiyMaster AS ac ON ac.activityid=acd.activityid "+
			"INNER JOIN pmcFarmerActivityDetails AS acd ON acd.farmerid=pf.farmerid AND acd.isPlanned=1 "+
			"where pf.isVisited ='false' and pf.villageId="+vID+" and "+
			"   ifnull(length(isActive ), 0) = 0 and  (Field1 !='0'"+
			"OR ifnull(length(Field1), 0) = 0) GROUP BY  pf.farmerId, pf.farmerName, pf.mobile order by pf.farmerName";
		
	}
	
	public String getAllFarmersDataContactBasedByFilters(String personFilter,String activityFilter){
		// Only segments of ActivitySegmentTypeId 3 are listed, and there is no isTransactionDone
		// filter. personFilter and activityFilter are spliced raw before GROUP BY, so each must be
		// empty or start with " and". latlongsForTodoFilter adds latitude and longitude columns,
		// which work because this query aliases ActivitySegmentMaster as asm.
		return "select paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId,serverUpdatedStatus,isdone,istransactionDone,PackageId,PackageName  "+latlongsForTodoFilter()+    
				" from pmcassignmentactivitydetails as paad inner Join ActivityMaster as am on paad.activitymasterid = am.ActivityMasterId inner join ActivitySegmentMaster as asm on paad.ActivitySegmentId = asm.ActivitySegmentId where asm.ActivitySegmentTypeId = 3 and isplanned= 1 " +
						"and location1 <> '' and paad.isActive=1 "+personFilter+activityFilter+" group by paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId";
	}
	
	public String getAllFarmersDataTimeBasedByFilters(String personFilter,String activityFilter){
		// Lists open (0 or 2) planned rows of any segment type with the computed latitude and
		// longitude. Rows are ordered by assignmentId, then startdate.
		return "select paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate ,assignmentId,serverUpdatedStatus,isdone,istransactionDone,PackageId,PackageName   "+latlongsForTodoFilter()+
				" from pmcassignmentactivitydetails as paad inner Join ActivityMaster as am on paad.activitymasterid = am.ActivityMasterId inner join ActivitySegmentMaster as asm on paad.ActivitySegmentId = asm.ActivitySegmentId where  isplanned= 1 " +
						" and location1 <> '' and paad.isActive=1 and paad.isTransactionDone in(0,2) "+personFilter+activityFilter+" group by paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId order by assignmentId,startdate ASC";
	}
	public String getAllFarmersDataTimeBased(String personFilter,String activityFilter){
		// Has no ActivitySegmentMaster join, so it returns the stored latitude and longitude
		// columns instead of the computed CASE values. activityFilter is followed directly by
		// "group by", so a non-empty fragment should end with a space.
		return "select paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate ,assignmentId,serverUpdatedStatus,isdone,istransactionDone,PackageId ,PackageName,latitude,longitude  "+
				"from pmcassignmentactivitydetails as paad inner Join ActivityMaster as am on paad.activitymasterid = am.ActivityMasterId where  isplanned= 1 " +
						" and location1 <> '' and paad.isActive=1 and paad.isTransactionDone in(0,2) "+personFilter+activityFilter+"group by paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId order by assignmentId,startdate ASC";
	}
	
	public String getAllFarmersDataTimeBased(String personFilter,String activityFilter,int isSupervisor){
		// Differs from the two-argument overload only by requiring am.IsSupervisoryActivity to
		// equal isSupervisor.
		return "select paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate ,assignmentId,serverUpdatedStatus,isdone,istransactionDone,PackageId ,PackageName,latitude,longitude  "+
				"from pmcassignmentactivitydetails as paad inner Join ActivityMaster as am on paad.activitymasterid = am.ActivityMasterId and am.IsSupervisoryActivity = "+isSupervisor+" where  isplanned= 1 " +
						" and location1 <> '' and paad.isActive=1 and paad.isTransactionDone in(0,2) "+personFilter+activityFilter+"group by paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId order by assignmentId,startdate ASC";
	}
	
	public String getAllFarmersDataTimeBasedBySegmentID(String ActivitySegmentId){
		// Keeps only rows with isTransactionDone 0, applies no isActive filter, and sorts by
		// enddate. ActivitySegmentId is inserted unquoted.
		return "select paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate ,assignmentId,serverUpdatedStatus,isdone,istransactionDone  from pmcassignmentactivitydetails as paad inner Join ActivityMaster as am on paad.activitymasterid = am.ActivityMasterId" +
				" where  isplanned= 1  and location1 <> ''and paad.ActivitySegmentId ="+ActivitySegmentId+" and paad.isTransactionDone = 0  group by paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId order by enddate ASC";
	}
	
	 public String getAllFarmersData(String loc1,String loc2){
			// Compares lower(location1) and lower(location2) with the arguments as given, so
			// callers must pass lowercase text. 'North' never matches, while 'north' does. The
			// LEFT JOIN keeps assignments without an ActivityMaster row, with ActivityMasterName
			// NULL. GROUP BY gives one row per assignment.
			String result="";
			result="select ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,pmcassignmentactivitydetails .activitymasterid,activityassignmentid,startdate,enddate,assignmentid,serverupdatedstatus,isdone,istransactionDone,PackageId,PackageName  from pmcassignmentactivitydetails Left Join ActivityMaster as am on pmcassignmentactivitydetails .activitymasterid = am.ActivityMasterId where lower(location1) = '"+escapeLiteral(loc1)+"' " +
					"and lower(location2) = '"+escapeLiteral(loc2)+"' and pmcassignmentactivitydetails.isActive=1 and isTransactionDone in(0,2) group by activityassignmentid order by assignmentId";
			return result;
		}
		public String getAllFarmersDataWithFilter(String loc1,String loc2,String activityRole,String landmark){
			String result="";
			// Like getAllFarmersData(loc1, loc2), but the inner join drops assignments without an
			// ActivityMaster row, and it adds coordinates. activityRole and landmark are raw
			// fragments that must be empty or start with "and".
			result="select ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,pmcassignmentactivitydetails .activitymasterid,activityassignmentid,startdate,enddate,assignmentid,serverupdatedstatus,isdone,istransactionDone,PackageId,PackageName,latitude,longitude  from pmcassignmentactivitydetails Inner Join ActivityMaster as am on pmcassignmentactivitydetails .activitymasterid = am.ActivityMasterId where lower(location1) = '"+escapeLiteral(loc1)+"' " +
					"and lower(location2) = '"+escapeLiteral(loc2)+"'"+
					" and pmcassignmentactivitydetails.isActive=1 and isTransactionDone in(0,2) "+activityRole+" "+landmark+" group by activityassignmentid order by assignmentId";
			return result;
		}
		public String getAllFarmersDataWithFilterByActivity(String loc1,String loc2,String activityRole,String landmark){
			String result="";
			// The first argument is matched against activitymasterid as a quoted value, and rows
			// need a non-empty location1. activityRole and landmark are spliced raw, as in the
			// other filter builders.
			result="select ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,pmcassignmentactivitydetails .activitymasterid,activityassignmentid,startdate,enddate,assignmentid,serverupdatedstatus,isdone,istransactionDone,PackageId,PackageName,latitude,longitude  from pmcassignmentactivitydetails Inner Join ActivityMaster as am on pmcassignmentactivitydetails .activitymasterid = am.ActivityMasterId where pmcassignmentactivitydetails.activitymasterid = '"+escapeLiteral(loc1)+"' " +
					"and pmcassignmentactivitydetails.isActive=1 and isTransactionDone in(0,2) and pmcassignmentactivitydetails.location1<>'' "+activityRole+" "+landmark+" group by activityassignmentid order by assignmentId";
			return result;
		}
		public String getSVAllFarmersDataWithFilterByActivity(String loc1,String loc2,String activityRole,String landmark,String villageNames){
			String result="";
			// villageNames is spliced into an IN list compared with activityassignmentid, so it
			// must be a comma-separated list of assignment ids, for example "21,22".
			result="select ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,pmcassignmentactivitydetails .activitymasterid,activityassignmentid,startdate,enddate,assignmentid,serverupdatedstatus,isdone,istransactionDone,PackageId,PackageName,latitude,longitude  from pmcassignmentactivitydetails Inner Join ActivityMaster as am on pmcassignmentactivitydetails .activitymasterid = am.ActivityMasterId where pmcassignmentactivitydetails.activitymasterid = '"+escapeLiteral(loc1)+"' " +
					"and pmcassignmentactivitydetails.isActive=1 and isTransactionDone in(0,2) and pmcassignmentactivitydetails.activityassignmentid in ("+villageNames+") and pmcassignmentactivitydetails.location1<>'' "+activityRole+" "+landmark+" group by activityassignmentid order by assignmentId";
			return result;
		}
		public String getAllFarmersDataFilterWithRadius(String loc1,String loc2,String activityRole,String landmark){
			String result="";
			// Joins ActivitySegmentMaster as asm so that latlongsForTodoFilter can look up
			// coordinates by segment reference table. ActivityMaster stays a LEFT JOIN. The
			// location arguments must be lowercase, as in the other location filters.
			result="select pmcassignmentactivitydetails.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,pmcassignmentactivitydetails .activitymasterid,activityassignmentid,startdate,enddate,assignmentid,serverupdatedstatus,isdone,istransactionDone,PackageId,PackageName "+latlongsForTodoFilter()+"  " +
					"from pmcassignmentactivitydetails Left Join ActivityMaster as am on pmcassignmentactivitydetails .activitymasterid = am.ActivityMasterId  " +
					"inner join ActivitySegmentMaster as asm on pmcassignmentactivitydetails.ActivitySegmentId = asm.ActivitySegmentId  " +
					"where lower(location1) = '"+escapeLiteral(loc1)+"' " +
					"and lower(location2) = '"+escapeLiteral(loc2)+"' and pmcassignmentactivitydetails.isActive=1 and " +
					"isTransactionDone in(0,2) "+activityRole+" "+landmark+"  group by activityassignmentid order by assignmentId";
			return result;
		}
		
		public String getFarmersDatafromFarmersList(int vID,int appUserId){
				// Same filters as getAllFarmersData but keeps only farmers with ismba=0, sorted by
				// name.
				return "SELECT pf.farmerId, pf.farmerName, pf.mobile,group_concat(distinct ac.activityName),pf.serverUpdatedStatus,pf.ismba "+
					"FROM pmcFarmerDetails AS pf "+
					"INNER JOIN ActivitiyMaster AS ac ON ac.activityid=acd.activityid "+
					"INNER JOIN pmcFarmerActivityDetails AS acd ON acd.farmerid=pf.farmerid AND acd.isPlanned=1 "+
					"where pf.isVisited ='false' and pf.villageId="+vID+" and  pf.ismba=0 and "+
					" ifnull(length(isActive ), 0) = 0 and  (Field1 !='0'"+
					"OR ifnull(length(Field1), 0) = 0) GROUP BY  pf.farmerId, pf.farmerName, pf.mobile order by pf.farmerName";
				
	}
		
	public String getAssignmentsDatafromFarmersList(int vID,int appUserId){
			// The counterpart of getFarmersDatafromFarmersList that keeps only farmers with
			// ismba=1.
			return "SELECT pf.farmerId, pf.farmerName, pf.mobile,group_concat(distinct ac.activityName),pf.serverUpdatedStatus,pf.ismba "+
				"FROM pmcFarmerDetails AS pf "+
				"INNER JOIN ActivitiyMaster AS ac ON ac.activityid=acd.activityid "+
				"INNER JOIN pmcFarmerActivityDetails AS acd ON acd.farmerid=pf.farmerid AND acd.isPlanned=1 "+
				"where pf.isVisited ='false' and pf.villageId="+vID+" and pf.ismba=1 and "+
				"  ifnull(length(isActive ), 0) = 0 and  (Field1 !='0'"+
				"OR ifnull(length(Field1), 0) = 0) GROUP BY  pf.farmerId, pf.farmerName, pf.mobile order by pf.farmerName";
		
			
	}
		public String getAllStatusViilagesActivityData(String marketName){
			// like '%name' matches market names that end with the given text. Only quotes are
			// escaped, so % and _ inside marketName still act as wildcards.
			return "select villagename,statename,districtname,talukaname,activityname,SUM(fopendingcount) as PendinfStatus,SUM(approvependingcount ) as ApprStatus from pmcStatusDetails where marketname like '%"+escapeLiteral(marketName)+"' group by villagename,statename,districtname,talukaname,activityname";
		}
		
		public String getStatusCreatedDate(int rowId){
			// Reads by SQLite's built-in rowid. getStatusMaxId returns the largest such id.
			return "select createddate from pmcStatusDetails where rowid="+rowId;
		}
		
		public String getStatusActivityDataByFOId(int foId){
			// The two SUM columns total each group, while the plain fopendingcount and
			// approvependingcount columns come from one row of that group.
			return "select marketname,statename,districtname,talukaname,activityname,SUM(fopendingcount) as PendinfStatus,SUM(approvependingcount ) as ApprStatus,fopendingcount,approvependingcount from pmcStatusDetails where foid="+foId+" group by marketname,statename,districtname,talukaname,activityname";
		}
		
	public String getAllFarmersDataById(int fID){
		// The LEFT JOIN keeps farmers without a retailer, and then the bracketed label becomes
		// "()()". The label is built the same way as in pmcRetailers.
		return "SELECT farmerId, farmerName,surName,fatherName,mobile,landline,coNumber,pinCode,landMark,pf  .latitude,pf  .longitude,emailAddress,education,annualHouseholdIncome,noofFamilyMembers,respondentNo,stateName,districtName,mandalName,villageName,respondentName,gender,segment,acreagesOwned,leasedIn,leasedOut,cultivated,isBayerFarmer,pf .retailerId,visitDescription,pf  .createdBy,pf.createddate,pf.updatedBy,pf.updatedDate,pf.isActive,pf.serverUpdatedStatus,pf.isVisited,pf.lastVisitedDate,pf.villageId,UPPER(case when pr.retailerShopName is null then '' else  pr.retailerShopName end)||'('||case when pr.contactName is null then '' else pr.contactName end||')'||'('||case when pr.mobileNumber is null then '' else  pr.mobileNumber end ||')', totalLandHolding, Address,pf.ismba " +
				" from pmcFarmerDetails AS pf "+
				" LEFT JOIN pmcRetailers AS pr " +
				"ON pf.retailerid=pr.contactId"+
				" where pf.farmerid="+fID;
	}
		public String getLastvistFarmerData(String activitySegmentValue,int activityAssignmentId) {
		// activityAssignmentId is written as a quoted literal, and visits come back oldest first
		// by lastvisitdate.
		return "SELECT  attributevalue,activityname,activitysegmentid,activitysegmentvalue,attributeid,attributename,lastvisitdate ,location1," +
							"location2,person1,person2,visitdescription,previousActivityAssignmentId,ActivityAssignmentId,FOName FROM pmcLastVisitDetails where activitysegmentvalue" +
							" ='"+escapeLiteral(activitySegmentValue)+"' and ActivityAssignmentId = '"+activityAssignmentId+"' " +
									"order by lastvisitdate";
	}
	
	//Farmer Crops
	public String getCropIdByCropName(String cropName) {
		// An exact, case-sensitive name match. A name with an apostrophe stays valid because
		// escapeLiteral doubles the quote.
		return "SELECT cropId FROM CropMaster where cropName =" + "'"
				+ escapeLiteral(cropName) + "'";
	}
	public String getCompanyIdByCompanyName(String companyName) {
		// limit 1 returns a single id even when several companies share the name.
		return "SELECT CompanyId FROM CompanyMaster where CompanyName =" + "'"
				+ escapeLiteral(companyName) + "'  limit 1";
	}
	public String getCropsandAcreages(String respondentNo) {
		// The inner join drops crop rows whose cropId has no CropMaster entry. Results are sorted
		// by crop name.
		String query = "SELECT CropMaster.cropId,CropMaster.cropName ,FarmerCropDetails.Acreages, FarmerCropDetails.productid,FarmerCropDetails.DetailsID,FarmerCropDetails.dos "
				+ " FROM FarmerCropDetails inner join CropMaster  on FarmerCropDetails.cropId = CropMaster.cropId "
				+ "where FarmerCropDetails.RespondentNo ='"
				+ escapeLiteral(respondentNo)
				+ "'  ORDER BY CropMaster.cropName";
		return query;
	}
	
	public String getCompaniesAndSales(String contactId) {
		// Lists a dealer's companies with sales and MappingId, sorted by company name.
		String query = "SELECT CompanyMaster.CompanyId,CompanyMaster.CompanyName ,DealerCompanyMapping.CompanySales,DealerCompanyMapping.MappingId"
				+ " FROM DealerCompanyMapping inner join CompanyMaster  on DealerCompanyMapping.CompanyId = CompanyMaster.CompanyId "
				+ "where DealerCompanyMapping.ContactId ='"
				+ escapeLiteral(contactId)
				+ "' ORDER BY CompanyMaster.CompanyName";
		return query;
	}
	public String getDealerCrops(String contactId) {
		// Returns the dealer's crops with sales, MappingId and ContactID, sorted by crop name.
		String query = "SELECT CropMaster.cropId,CropMaster.cropName ,DealerCropMapping.CropSales,DealerCropMapping.MappingId,DealerCropMapping.ContactID"
				+ " FROM DealerCropMapping inner join CropMaster  on DealerCropMapping.cropId = CropMaster.cropId "
				+ "where DealerCropMapping.contactId ='"
				+ escapeLiteral(contactId) + "'  ORDER BY CropMaster.cropName";
		return query;
	}
	public String getDealerHybrids(String contactId) {
		// Joins DealerCropMapping.cropId to BrandMaster.BrandID, so the stored crop ids are read
		// as brand ids. The displayed name comes from DealerCropMapping.cropName.
		String query = "SELECT BrandMaster.BrandID,DealerCropMapping.cropName ,DealerCropMapping.CropSales,DealerCropMapping.MappingId,DealerCropMapping.ContactID"
				+ " FROM DealerCropMapping inner join BrandMaster  on DealerCropMapping.cropId = BrandMaster.BrandID "
				+ "where DealerCropMapping.contactId ='"
				+ escapeLiteral(contactId) + "'  ORDER BY BrandMaster.BrandName";
		return query;
	}

	public String deleteCropMappingRec(int mappingId) {
		String query = "delete from pmcFarmerCropMapping where mappingId="
				+ mappingId;
		return query;
	}
	
	public String getCropAcreagesForCrop(String respondentNo, int cropId) {
		// cropId is written as a text literal, and limit 1 returns at most one acreage.
		return "Select Acreages "
				+ "  from FarmerCropDetails " + " where RespondentNo"
				+ "='" + escapeLiteral(respondentNo) + "' and CropID" + "='" + cropId
				+ "'  limit 1";
	}
	public String getCompanySalesForCompany(String contactId, int companyId) {
		String query = "Select CompanySales from DealerCompanyMapping where ContactId ="+"'"+escapeLiteral(contactId)+"'"+" and CompanyId="+companyId+" limit 1";
		return query;
	}

	public String getCropSales(String contactId, int cropId) {
		String query = "Select CropSales from DealerCropMapping where ContactId ="+"'"+escapeLiteral(contactId)+"'"+" and CropId="+cropId+" limit 1";
		return query;
	}
	
	public String getCropSales1(String contactId, int cropId) {
		// Despite the name, reads CropName rather than CropSales for the contact and crop.
		String query = "Select CropName from DealerCropMapping where ContactId ="+"'"+escapeLiteral(contactId)+"'"+" and CropId="+cropId+" limit 1";
		return query;
	}
	
	public String getDosFromCrop(String respondentNo, int cropId) {
		String query = "Select dos from FarmerCropDetails where RespondentNo ="
				+ "'" + escapeLiteral(respondentNo) + "' and  CropID ='" + cropId
				+ "'  limit 1";
		return query;
	}
	public String getCountForCrops(int respondentNo, int cropId) {
		// In SQLite, count() with no argument counts rows like count(*). respondentNo goes in
		// unquoted.
		String query = "Select  count() from pmcFarmerCropMapping where RespondentNo ="
				+ respondentNo + " and  cropId ='" + cropId + "'";
		return query;
	}
	
	public String deleteFarmerCropData(String respondentNo, int id) {
		// Deletes all of the respondent's rows for one crop id. deleteFarmerCropDataBymappingID
		// removes a single row by DetailsID instead.
		String query = "delete from FarmerCropDetails where  CropID ="
				+ id+ " and RespondentNo =" + "'" + escapeLiteral(respondentNo) + "'";
		return query;
	}
	public String deleteFarmerCropDataBymappingID(String respondentNo, int id) {
		String query = "delete from FarmerCropDetails where  DetailsID ="
				+ id+ " and RespondentNo =" + "'" + escapeLiteral(respondentNo) + "'";
		return query;
	}
	
	public String UpdateFarmerCropDataBymappingID(String respondentNo) {
		// Marks every crop row of the respondent as unsent, so the next crop sync picks them all
		// up again.
		String query = "update  FarmerCropDetails set serverUpdatedStatus ='false' where RespondentNo ="+"'" + escapeLiteral(respondentNo) + "'";
		return query;
	}
	
	public String UpdateFarmerCropStatus(String respondentNo, int status) {
		// Sets the status of all the respondent's crop rows and flags them for resend. The status
		// int is written as a quoted literal.
		String query = "update  FarmerCropDetails set status ='"+status+"' ,serverUpdatedStatus ='false' where RespondentNo ="+"'" + escapeLiteral(respondentNo) + "'";
		return query;
	}
	
	public String UpdateDealerCropDataBymappingID(String contactId) {
		String query = "update  DealerCropMapping set ServerUpdatedStatus ='false' where ContactId ="+"'" + escapeLiteral(contactId) + "'";
		return query;
	}
	
	public String UpdateDealerCropStatus(String contactId, int status) {
		// The dealer counterpart of UpdateFarmerCropStatus, applied to every crop mapping of the
		// contact.
		String query = "update  DealerCropMapping set status ='"+status+"' ,ServerUpdatedStatus ='false' where ContactId ="+"'" + escapeLiteral(contactId) + "'";
		return query;
	}

	public String UpdateDealerCompanyDataBymappingID(String contactId) {
		String query = "update  DealerCompanyMapping  set ServerUpdatedStatus ='false' where ContactId ="+"'" + escapeLiteral(contactId) + "'";
		return query;
	}

    /**
     * Create QryString(s) for DealerCompanyMapping
     */

    public String UpdateDealerCompanyStatus(String id, int status) {
        // Sets status on all company mappings of the contact and flags them for resend.
        return "update  DealerCompanyMapping  set status ='" + status
                + "' ,ServerUpdatedStatus ='false'" + " where ContactId ='"
                + id + "'";
    }

    public String deleteDealerCompanyData(String contactId, int companyId) {
        // Removes one company from a dealer, matched by CompanyId and ContactId.
        return "delete from DealerCompanyMapping where  CompanyId =" + companyId
                + " and ContactId ='" + contactId + "'";
    }

    public String deleteDealerCompanyDataByMappingId(String contactId, int mappingId) {
        return "delete from DealerCompanyMapping where  MappingId    =" + mappingId
                + " and ContactId ='" + contactId + "'";
    }

    /**
     * Create QryString(s) for DealerCropMapping
     */
    public String deleteDealerCropDataByMappingId(String contactId, int mappingId) {
        // Removes one crop mapping row of a dealer, matched by MappingId and ContactId.
        return "delete from DealerCropMapping where  MappingId    =" + mappingId
                + " and ContactId ='" + contactId + "'";
    }

    /**
     * Create QryString(s) for FarmerCropMapping
     */
    public String deleteFarmerCropData(int respondentNo) {
        // respondentNo goes in unquoted, and all crop mappings of that respondent are removed.
        return "delete from pmcFarmerCropMapping where  RespondentNo =" + respondentNo;
    }

    // --------------------------------
    // QueryString(s) for Activities
    // --------------------------------
    // Retriving data from Activity Master as well as from activity assignment details


    public String getPMCAssignedActivitiesQuery(String fiedlValue) {
        // ORDER BY isPlanned desc lists planned activities first, then orders by master id.
        return "select  DISTINCT ActivityMaster.ActivityMasterId," +
                "ActivityMaster.ActivityMasterName,pmcAssignmentActivityDetails.isPlanned," +
                "pmcAssignmentActivityDetails.isDone from ActivityMaster " +
                "INNER  JOIN pmcAssignmentActivityDetails " +
                "ON ActivityMaster.ActivityMasterId=pmcAssignmentActivityDetails.ActivityMasterId " +
                "AND pmcAssignmentActivityDetails.ActivitySegmentValue='" + fiedlValue + "' order by isPlanned desc,ActivityMaster.ActivityMasterId asc";
    }

    public String getPMCNotAssignedActivitiesQuery(int farmerId, int activityType) {
        // activityType 1 reads assignment types from the VBAWithoutFarmer lookup key, and any
        // other value uses FBAActivities. Both branches exclude activities already recorded for
        // the farmer and activity ids listed under the fieldday key.
        if (activityType == 1) {
            return "select  DISTINCT ActivitiyMaster.activityid,ActivitiyMaster.activityName " +
                    "from ActivitiyMaster Inner Join ActivityAssignmentTypeMapping " +
                    "on ActivitiyMaster.activityID= ActivityAssignmentTypeMapping.ActivityId" +
                    " Inner Join ConfigurableLookup on ConfigurableLookup.itemValue = ActivityAssignmentTypeMapping" +
                    " .AssignmentTypeId where" +
                    " ConfigurableLookup.itemKey = 'VBAWithoutFarmer' " +
                    "and ActivitiyMaster.activityid not in(Select  activityid  " +
                    "from pmcFarmerActivityDetails where farmerid='" + farmerId + "' ) " +
                    "and ActivitiyMaster.activityid not in (select itemvalue from ConfigurableLookup where itemkey='fieldday') " +
                    "ORDER BY ActivitiyMaster.activityName ";
        } else {
            return "select  DISTINCT ActivitiyMaster.activityid,ActivitiyMaster.activityName from " +
                    "ActivitiyMaster Inner Join ActivityAssignmentTypeMapping " +
                    "on ActivitiyMaster.activityID= ActivityAssignmentTypeMapping.ActivityId " +
                    "Inner Join ConfigurableLookup on ConfigurableLookup.itemValue = ActivityAssignmentTypeMapping" +
                    " .AssignmentTypeId where ConfigurableLookup.itemKey = 'FBAActivities' and " +
                    "ActivitiyMaster.activityid not in(Select  activityid  from pmcFarmerActivityDetails where " +
                    "farmerid='" + farmerId + "' ) " +
                    "and ActivitiyMaster.activityid not in (select itemvalue from ConfigurableLookup where itemkey='fieldday') " +
                    "ORDER BY ActivitiyMaster.activityName ";
        }
    }

    // Querying the information required for displaying the attributes, attributesValues(if any from tables( AttributeMaster, AttributeMapping, pmcFarmerActivityDetails)
    public String getPMCActivityAttributeQuery(int farmerId, int activityId) {
        // The LEFT JOIN lists every active, top-level (parentId=0) attribute mapped to the
        // activity, with saved value, detailsID and sequenceId where the farmer has them. GROUP BY
        // attributeid keeps one row per attribute.
        return "select am.attributeid,am.DisplayNameMobile,am.controltype,fad.attributevalue," +
                "aam.isMandatory, fad.detailsID,fad.sequenceId from AttributeMaster as am " +
                "INNER JOIN AttributeMapping as aam ON am.attributeid=aam.attributeid  " +
                "AND aam.activityid=" + activityId + " LEFT JOIN pmcFarmerActivityDetails as fad " +
                "ON aam.activityid=fad.activityid AND am.attributeid=fad.attributeid and " +
                "  fad.activityid=" + activityId + " and fad.farmerid='" + farmerId + "' " +
                "WHERE (aam.isActive =1 OR aam.isActive ='True') " +
                "and am.parentId=0 GROUP BY am.attributeid ORDER BY am.attributeid";
    }


    public String getSelectedAttributeQuery(int farmerID, int activityId, int parentId) {
        // Lists the attributes under parentId for the activity. Saved farmer rows are joined by
        // attribute id and farmer, not by activity.
        return
                "select am.attributeid,am.DisplayNameMobile,am.controltype," +
                        "COALESCE(\"\",fad.attributevalue)," +
                        "aam.isMandatory,COALESCE(\"\",fad.detailsID),COALESCE(\"\",fad.sequenceId) " +
                        "from AttributeMaster as am " +
                        "INNER JOIN AttributeMapping as aam ON am.attributeid=aam.attributeid " +
                        "and aam.activityid = " + activityId + " " +
                        "LEFT JOIN pmcFarmerActivityDetails as fad ON aam.attributeid=fad.attributeid " +
                        "and fad.farmerId = " + farmerID + " where parentId=" + parentId + " GROUP BY am.attributeid ORDER BY am.attributeid";
    }


    public String getChildValuesAttributeQuery(int farmerId, int activityId, int parentId) {
        // Starts from saved rows, so only children the farmer already has appear, in insertion
        // order by detailsID.
        return "select fad.attributeid,am.DisplayNameMobile,am.controltype,fad.attributevalue,COALESCE(\"\",fad.attributevalue),fad.detailsID,fad.sequenceId " +
                "from pmcFarmerActivityDetails  as fad " +
                "INNER JOIN AttributeMaster as am ON am.attributeid=fad.attributeid " +
                "and am.parentId=" + parentId + " where fad.farmerId = " + farmerId + " " +
                "and fad.activityid = " + activityId + "  ORDER BY fad.detailsID";
    }




    /*   ------it is used for getting values from different tables for marketName,Fo/msr name,village name-----   */

    public String gettingDropdownValues(int dropdownValue) {
        // Codes 1, 2, 3, 4, 5, 6 and 7 each select a fixed list, 13 and 56 both return the Vigor
        // lookup rows, and every other code reads pmcLookup rows whose lookupcode equals the code.
        if (dropdownValue == 1) {
            return "SELECT cropId,cropName FROM CropMaster " +
                    "where IsActive='true' COLLATE NOCASE order by cropName";

        } else if (dropdownValue == 2) {
            return "select BrandId,BrandName from BrandMaster " +
                    "where IsActive='true' COLLATE NOCASE order by BrandName";

        } else if (dropdownValue == 13) {
            return "select itemType,itemValue from ConfigurableLookup where itemKey = 'Vigor'";
        } else if (dropdownValue == 56) {
            return "select itemType,itemValue from ConfigurableLookup where itemKey = 'Vigor'";
        } else if (dropdownValue == 3) {
            return "SELECT DISTINCT pmcmarkets.Marketid, pmcmarkets.MarketName  FROM  " +
                    "pmcMarkets as pmcmarkets inner join pmcSVFarmerDetails on " +
                    "pmcmarkets.Marketid=pmcSVFarmerDetails.MarketId " +
                    "where recordFlag=0";
        } else if (dropdownValue == 4) {
            return "select fopdaid,FOName from pmcFoList  " +
                    " union all select pdaID,userName from  pmcUserDetails";
        } else if (dropdownValue == 5) {
            return "select distinct villageid, VillageName  FROM  pmcSVFarmerDetails where " +
                    "recordFlag=0 and  villageid>0";
        } else if (dropdownValue == 6) {
            return "SELECT CompanyId,CompanyName FROM CompanyMaster " +
                    "where IsActvie='1' order by CompanyName";
        } else if (dropdownValue == 7) {
            return "select ItemValue ,ItemKey  from ConfigurablelookupMaster " +
                    "where ItemType = 'ImageEventType'";

        } else {
            return "Select lookupcode,lookupvalue from pmcLookup where lookupcode=" +
                    dropdownValue;
        }

    }

    /*   ------it is used for getting Yes or No values from pmcLookup-----   */

    public String gettingYesorNoDropdownValues(int flagValue) {
        // Returns the pmcLookup rows for one code, like the final branch of gettingDropdownValues.
        return "Select lookupcode,lookupvalue from pmcLookup where lookupcode=" + flagValue;

    }

    public String gettingYesorNoDropdownValuesDynamic(String field1, String field2, String field3, String tableName,
                                                      String Segment, int activityId, int activityAssignId, int attrId, String Condition) {

        // The LEFT JOIN returns every active lookup row, and fad.attributeValue is non-null only
        // where the activity already saved that value, so callers can preselect it. A null field3
        // goes to the last branch. A non-empty field3 with a null tableName throws
        // NullPointerException.
        if (field3 != null && !field3.equalsIgnoreCase("")) {
            if (tableName.equalsIgnoreCase("ConfigurablelookupMaster")) {
                // For ConfigurablelookupMaster, field3 is used as the ItemType value.
                return "SELECT distinct b." + field2 + ", b." + field1 + ",fad.attributeValue FROM " + tableName + " b  Left JOIN pmcAssignmentActivityDetails fad ON (fad.attributeValue= b." + field2 + " AND fad.ActivitySegmentValue= '" +
                        Segment + "' AND fad.ActivityMasterId= '" + activityId + "' AND fad.ActivityAssignmentId='" + activityAssignId + "' and fad.AttributeId = " + attrId + ") " +
                        "where b.ItemType = '" + field3 + "' and (b.isactive='1' or b.isactive='true' or b.isactive='True') " + Condition + " COLLATE NOCASE order by b." + field1;
            } else {
                // For other tables, field3 is appended after "b. " as a raw condition, such as
                // "CropId=4". No space precedes Condition here.
                return "SELECT distinct b." + field2 + ", b." + field1 + ",fad.attributeValue FROM " + tableName + " b  Left JOIN pmcAssignmentActivityDetails fad ON (fad.attributeValue= b." + field2 + " AND fad.ActivitySegmentValue= '" +
                        Segment + "' AND fad.ActivityMasterId= '" + activityId + "' AND fad.ActivityAssignmentId='" + activityAssignId + "' and fad.AttributeId = " + attrId + ") " +
                        "where b. " + field3 + " and (b.isactive='1' or b.isactive='true' or b.isactive='True')" + Condition + " COLLATE NOCASE  order by b." + field1;
            }
        } else {
            // With no field3, only the isactive test and the raw Condition limit the rows.
            return "SELECT distinct b." + field2 + ", b." + field1 + ",fad.attributeValue FROM " + tableName + " b  Left JOIN pmcAssignmentActivityDetails fad ON (fad.attributeValue= b." + field2 + " AND fad.ActivitySegmentValue= '" +
                    Segment + "' AND fad.ActivityMasterId= '" + activityId + "' AND fad.ActivityAssignmentId='" + activityAssignId + "' and fad.AttributeId = " + attrId + ") " +
                    "where (b.isactive='1' or b.isactive='true' or b.isactive='True') " + Condition + " COLLATE NOCASE order by b." + field1;
        }
    }

    /**
     * Same branches as gettingYesorNoDropdownValuesDynamic, with fad.PairId added inside the join
     * condition. Rows saved under another pair therefore do not mark a value as selected.
     */
    public String gettingYesorNoDropdownValuesDynamic_PairId(String field1, String field2, String field3, String tableName,
                                                             String Segment, int activityId, int activityAssignId, int attrId, String Condition, String pairId) {

        if (field3 != null && !field3.equalsIgnoreCase("")) {
            if (tableName.equalsIgnoreCase("ConfigurablelookupMaster")) {
                return "SELECT distinct b." + field2 + ", b." + field1 + ",fad.attributeValue FROM " + tableName + " b  Left JOIN pmcAssignmentActivityDetails fad ON (fad.attributeValue= b." + field2 + " AND fad.ActivitySegmentValue= '" +
                        Segment + "' AND fad.ActivityMasterId= '" + activityId + "' AND fad.ActivityAssignmentId='" + activityAssignId + "' and fad.AttributeId = " + attrId + " and fad.PairId = '" + pairId + "') " +
                        "where b.ItemType = '" + field3 + "' and (b.isactive='1' or b.isactive='true' or b.isactive='True') " + Condition + " COLLATE NOCASE order by b." + field1;
            } else {
                return "SELECT distinct b." + field2 + ", b." + field1 + ",fad.attributeValue FROM " + tableName + " b  Left JOIN pmcAssignmentActivityDetails fad ON (fad.attributeValue= b." + field2 + " AND fad.ActivitySegmentValue= '" +
                        Segment + "' AND fad.ActivityMasterId= '" + activityId + "' AND fad.ActivityAssignmentId='" + activityAssignId + "' and fad.AttributeId = " + attrId + " and fad.PairId = '" + pairId + "') " +
                        "where b. " + field3 + " and (b.isactive='1' or b.isactive='true' or b.isactive='True')" + Condition + " COLLATE NOCASE  order by b." + field1;
            }
        } else {
            return "SELECT distinct b." + field2 + ", b." + field1 + ",fad.attributeValue FROM " + tableName + " b  Left JOIN pmcAssignmentActivityDetails fad ON (fad.attributeValue= b." + field2 + " AND fad.ActivitySegmentValue= '" +
                    Segment + "' AND fad.ActivityMasterId= '" + activityId + "' AND fad.ActivityAssignmentId='" + activityAssignId + "' and fad.AttributeId = " + attrId + " and fad.PairId = '" + pairId + "') " +
                    "where (b.isactive='1' or b.isactive='true' or b.isactive='True') " + Condition + " COLLATE NOCASE order by b." + field1;
        }
    }


    public String getBrandsQry(String fieldSegment, String actId)
    {
        // Logs both arguments at info level under the tag "Queries" before building the text.
        Log.i("Queries", "f-" + fieldSegment + "aid--" + actId);
        // The LEFT JOIN with ActivityAttributeMappingMaster adds no selected columns, and DISTINCT
        // removes the duplicates it can cause. Saved values are matched on AttributeId '2', and
        // rows are sorted by brand name, then saved value descending.
        return "SELECT distinct b.brandId, b.brandName,fad.attributeValue FROM BrandMaster b " +
                "LEFT JOIN ActivityAttributeMappingMaster " +
                " am ON b.brandId   = am.AttributeId " +
                "LEFT JOIN pmcAssignmentActivityDetails " +
                "fad ON (fad.attributeValue= b.brandId AND fad.ActivitySegmentValue" +
                "  = '" + fieldSegment + "' AND fad.ActivityMasterId " +
                " = '" + actId + "' AND fad.AttributeId" +
                " ='2') where (b.isactive='1' or b.isactive='true' or b.isactive='True') COLLATE NOCASE ORDER BY b.brandName,fad.attributeValue DESC";
    }

    public String getActivityAssociatedBrandsQry(String fieldSegment, String actId)
    {
        // Unlike getBrandsQry, the inner join returns only brands already saved for this segment
        // and activity.
        return "SELECT distinct b.brandId, b.brandName,fad.attributeValue FROM BrandMaster b " +
                "LEFT JOIN ActivityAttributeMappingMaster " +
                "am ON b.brandId = am.AttributeId " +
                "INNER JOIN pmcAssignmentActivityDetails " +
                "fad ON (fad.attributeValue= b.brandId AND fad.ActivitySegmentValue= '" + fieldSegment + "' AND fad.ActivityMasterId= '" + actId + "' AND fad.AttributeId='2') " +
                "ORDER BY fad.attributeValue DESC";
    }

    public String getActivityAssociatedDataQry(String fieldSegment, String actId,
                                               AttributeModel attributeModel, int assignmentId, long trans_ID) {
        // The lookup key decides the shape: ConfigurablelookupMaster uses it as ItemType, other
        // sources use it as a raw condition after "b.", and an empty or null key adds no filter.
        // The inner join returns only values saved for this assignment and transaction.
        if (attributeModel.getAttributeLookupKey() != null && !attributeModel.getAttributeLookupKey().equalsIgnoreCase("")) {
            if (attributeModel.getAttributeSource().equalsIgnoreCase("ConfigurablelookupMaster")) {
                return "SELECT distinct b." + attributeModel.getAttributeDisplayField() + ", b." + attributeModel.getAttributeValueField() + ",fad.attributeValue FROM " + attributeModel.getAttributeSource() +
                        " b  INNER JOIN pmcAssignmentActivityDetails fad ON (fad.attributeValue= b." + attributeModel.getAttributeDisplayField() + " AND fad.ActivitySegmentValue= '" + fieldSegment + "' AND fad.ActivityMasterId= '" + actId + "' AND fad.ActivityAssignmentId='" + assignmentId + "' and fad.TransId='" + trans_ID + "' and fad.AttributeId = " + attributeModel.getAttributeId() + ") " +
                        "where b.ItemType = '" + attributeModel.getAttributeLookupKey() + "' ORDER BY fad.attributeValue DESC";
            } else {
                return "SELECT distinct b." + attributeModel.getAttributeDisplayField() + ", b." + attributeModel.getAttributeValueField() + ",fad.attributeValue FROM " + attributeModel.getAttributeSource() +
                        " b  INNER JOIN pmcAssignmentActivityDetails fad ON (fad.attributeValue= b." + attributeModel.getAttributeDisplayField() + " AND fad.ActivitySegmentValue= '" + fieldSegment + "' AND fad.ActivityMasterId= '" + actId + "' AND fad.ActivityAssignmentId='" + assignmentId + "' and fad.TransId='" + trans_ID + "' and fad.AttributeId = " + attributeModel.getAttributeId() + ") " +
                        "where b." + attributeModel.getAttributeLookupKey() + " ORDER BY fad.attributeValue DESC";
            }

        } else {
            return "SELECT distinct b." + attributeModel.getAttributeDisplayField() + ", b." + attributeModel.getAttributeValueField() + ",fad.attributeValue FROM " + attributeModel.getAttributeSource() +
                    " b  INNER JOIN pmcAssignmentActivityDetails fad ON (fad.attributeValue= b." + attributeModel.getAttributeDisplayField() + " AND fad.ActivitySegmentValue= '" + fieldSegment + "' AND fad.ActivityMasterId= '" + actId + "' AND fad.ActivityAssignmentId='" + assignmentId + "' and fad.TransId='" + trans_ID + "' and fad.AttributeId = " + attributeModel.getAttributeId() + ") " +
                    "ORDER BY fad.attributeValue DESC";
        }
    }

    public String getActivityAssociatedDataQry_Pairid(String fieldSegment, String actId,
                                                      AttributeModel attributeModel, int assignmentId, long trans_ID, String pairId) {
        // Unlike getActivityAssociatedDataQry, a non-empty lookup key is always used as
        // b.ItemType, whatever the source table. The PairId test follows the closing bracket but
        // still belongs to the ON condition.
        if (attributeModel.getAttributeLookupKey() != null && !attributeModel.getAttributeLookupKey().equalsIgnoreCase("")) {

            return "SELECT distinct b." + attributeModel.getAttributeDisplayField() + ", b." + attributeModel.getAttributeValueField() + ",fad.attributeValue FROM " + attributeModel.getAttributeSource() +
                    " b  INNER JOIN pmcAssignmentActivityDetails fad ON (fad.attributeValue= b." + attributeModel.getAttributeDisplayField() + " AND fad.ActivitySegmentValue= '" + fieldSegment + "' AND fad.ActivityMasterId= '" + actId + "' AND fad.ActivityAssignmentId='" + assignmentId + "' and fad.TransId='" + trans_ID + "' and fad.AttributeId = " + attributeModel.getAttributeId() + ") " +
                    "and fad.PairId = '" + pairId + "' where b.ItemType = '" + attributeModel.getAttributeLookupKey() + "' ORDER BY fad.attributeValue DESC";

        } else {
            return "SELECT distinct b." + attributeModel.getAttributeDisplayField() + ", b." + attributeModel.getAttributeValueField() + ",fad.attributeValue FROM " + attributeModel.getAttributeSource() +
                    " b  INNER JOIN pmcAssignmentActivityDetails fad ON (fad.attributeValue= b." + attributeModel.getAttributeDisplayField() + " AND fad.ActivitySegmentValue= '" + fieldSegment + "' AND fad.ActivityMasterId= '" + actId + "' AND fad.ActivityAssignmentId='" + assignmentId + "' and fad.TransId='" + trans_ID + "' and fad.AttributeId = " + attributeModel.getAttributeId() + ") " +
                    "and fad.PairId = '" + pairId + "' ORDER BY fad.attributeValue DESC";
        }
    }

    public String getActivityAssociatedDataQry_byIds(String sowingMonth, String ids,
                                                     AttributeModel attributeModel, int assignmentId, long trans_ID) {


        if (attributeModel.getAttributeLookupKey() != null && !attributeModel.getAttributeLookupKey().equalsIgnoreCase("")) {

            // Returns source rows whose display field is in the raw ids list, for example "3,5,9".
            // No saved rows are joined, and COALESCE turns a NULL SequenceId into ''.
            return "SELECT distinct b." + attributeModel.getAttributeDisplayField() + ", b." + attributeModel.getAttributeValueField() + ",COALESCE(SequenceId,'')as attributeValue FROM " + attributeModel.getAttributeSource() +
                    " b   where b.ItemType = '" + attributeModel.getAttributeLookupKey() + "'  and b." + attributeModel.getAttributeDisplayField() + " in (" + ids + ")" +
                    " ORDER BY b." + attributeModel.getAttributeValueField() + " DESC";

        } else {
            return "SELECT distinct b." + attributeModel.getAttributeDisplayField() + ", b." + attributeModel.getAttributeValueField() + ",COALESCE(SequenceId,'')as attributeValue FROM " + attributeModel.getAttributeSource() +
                    " b WHERE b." + attributeModel.getAttributeDisplayField() + " in (" + ids + ")" +
                    " ORDER BY b." + attributeModel.getAttributeValueField() + " DESC";
        }
    }

    /**
     * Queries for getting the crop name and the brand name by their ids
     */
    public String getCropNameQuery(String cropId) {
        // cropId goes in unquoted, and there is no IsActive filter, unlike getBrandNameQuery.
        return "select cropName from CropMaster where cropid=" + cropId;
    }

    public String getBrandNameQuery(String brandId) {
        // Returns the brand name only if the brand is active, comparing without regard to case.
        return "select brandName from BrandMaster where brandid=" + brandId + " and Isactive='true' COLLATE NOCASE";
    }

    public String getDOSQuery(String farmerId, String cropId) {
        // Both ids are written as text literals and matched against FarmerCropDetails.
        return "select dos from FarmerCropDetails where FarmerID='" + farmerId + "' and CropID='" + cropId + "'";
    }

    public String getAssignmentId(String localFieldUniqueId) {
        // GROUP BY returns each assignment id once for the segment value.
        return "select AssignmentId from pmcAssignmentActivityDetails where "
                + "ActivitySegmentValue='" + localFieldUniqueId + "' GROUP BY AssignmentId";
    }

    public String deleteFarmerDetailsActivity(String localFieldUniqueId, int ActivityMasterId, int assignmentId) {
        // ChildLevelId == 0 removes only parent rows. deleteFarmerDetailsChildActivity removes the
        // rest, so clearing an assignment completely needs both statements.
        return "delete from pmcAssignmentActivityDetails  where ChildLevelId == 0 and ActivitySegmentValue='" + localFieldUniqueId + "' and ActivityMasterId=" + ActivityMasterId + "  and activityAssignmentId = " + assignmentId;
    }


    public String deleteLastVisitDetails(String localFieldUniqueId, int assignmentId) {
        // Removes the last-visit rows stored for the segment value and assignment.
        return "delete from pmcLastVisitDetails  where  ActivitySegmentvalue='" + localFieldUniqueId + "' and ActivityAssignmentId = " + assignmentId;
    }


    public String deleteFarmerDetailsChildActivity(String localFieldUniqueId, int ActivityMasterId, int assignmentId) {
        // Removes only child rows (ChildLevelId != 0) of the same segment, activity and
        // assignment.
        return "delete from pmcAssignmentActivityDetails  where ChildLevelId != 0 and ActivitySegmentValue='" + localFieldUniqueId + "' and ActivityMasterId=" + ActivityMasterId + "  and activityAssignmentId = " + assignmentId;
    }

    // delete Query for SelfDrafteds
    public String deleteFarmerDetailsActivitySelfAssign(String localFieldUniqueId, int ActivityMasterId, long trans_id) {
        // The self-assigned form, keyed by TransId instead of activityAssignmentId, that removes
        // only parent rows.
        return "delete from pmcAssignmentActivityDetails  where ChildLevelId == 0 and ActivitySegmentValue='" + localFieldUniqueId + "' and ActivityMasterId=" + ActivityMasterId + "  and TransId = " + trans_id;
    }

    public String deleteSelfDraftActivity(long trans_id) {
        // Removes every detail row, parent and child, of one transaction.
        return "delete from pmcAssignmentActivityDetails  where TransId =" + trans_id;
    }

	// doubles single quotes so the value stays inside its SQL string literal
	private static String escapeLiteral(String value) {
		// "O'Neil" becomes "O''Neil", which SQLite reads back as O'Neil inside a quoted literal. A
		// null input returns null, and Java concatenation then writes the text null, so the query
		// compares with the literal 'null'.
		return value == null ? null : value.replace("'", "''");
	}

	public String getchildDetailsActivity(String activitySegmentValue, int ActivityMasterId, int activityAssignmentId,
			long transId) {
		// Returns detailsID values of child rows. Each id can then be passed to
		// UpdateChildTransdetails to mark that child as done.
		String query = "select detailsID from pmcAssignmentActivityDetails"
				+ "  where ChildLevelId != 0 and ActivitySegmentValue='" + escapeLiteral(activitySegmentValue) + "' and ActivityMasterId="
				+ ActivityMasterId + "  and activityAssignmentId = " + activityAssignmentId + " and TransId = " + transId;
		return query;
	}

	//method used to update Transaction status of child activities after activity done having child activities
	public String UpdateChildTransdetails(int activityDetaildIds) { 
		// Marks one detail row as both transaction-done and done, using the id read by
		// getchildDetailsActivity.
		String query="Update pmcAssignmentActivityDetails set isTransactionDone = 1,isDone = 1  where detailsID = "
				+ activityDetaildIds;	 		
		return query;
	}
	
	/**
	 * Builds the delete of a farmer activity detail row for a brand activity.
	 *
	 * @param detailsID detail row id
	 * @param parentActivityID parent activity id
	 * @param ActivityId activity id
	 * @param assignmentId activity assignment id
	 * @return the delete query
	 */
	public String deleteFarmerDetailsActivityForBrand(int detailsID, int parentActivityID, int ActivityId, int assignmentId) {
		String query = "DELETE FROM pmcfarmeractivitydetails WHERE detailsID = '" + detailsID
				+ "' AND activityId = '" + parentActivityID + "' AND activityId = '" + ActivityId + "' and " + 
				"activityAssignmentId = " + assignmentId;
		return query;
	}
	public String getListOfAttributes(String ActivityId) {
		String query;
		query = "select attributeid from attributemapping where activityId='" + escapeLiteral(ActivityId) + "'";
		return query;
	}

	public String updateNotDoneForActivities(int activityID, String farmerid, int assignmentId, String notdoneRemark) {
		// Sets isDone 2, stores the escaped remark, sets isTransactionDone to 1 and flags the rows
		// for resend. Only rows of the given activity, segment value and AssignmentId change.
		String query = "Update pmcAssignmentActivityDetails"
				+ " set isDone=2,serverUpdatedStatus='false',notdoneRemark ='" + escapeLiteral(notdoneRemark) + "',isTransactionDone = '1'"
				+ " where ActivityMasterId='" + activityID + "' AND ActivitySegmentValue='" + escapeLiteral(farmerid) + "' and AssignmentId='"
				+ assignmentId + "'";
		return query;
	}
	public String updateNotDoneForSelfActivities(int activityID, String farmerid, long transId, String notdoneRemark) {
		// The self-assigned form of updateNotDoneForActivities, matched by TransId instead of
		// AssignmentId.
		String query = "Update pmcAssignmentActivityDetails"
				+ " set isDone=2,serverUpdatedStatus='false',notdoneRemark ='" + escapeLiteral(notdoneRemark) + "',isTransactionDone = '1'"
				+ " where ActivityMasterId='" + activityID + "' AND ActivitySegmentValue='" + escapeLiteral(farmerid) + "' and TransId=" +
				transId;
		return query;
	}	public String updateDraftForActivities(int activityID, String farmerid, int assignmentId, int draft) {
		// Writes the draft value into isTransactionDone. The statements here treat 1 as ready to
		// send, while 0 and 2 appear in the to-do lists.
		String query = "Update pmcAssignmentActivityDetails"
				+ " set isTransactionDone='" + draft + "' where ActivityMasterId='" + activityID + "' AND ActivitySegmentValue='" + escapeLiteral(farmerid) + "' " +
				"AND ActivityAssignmentId=" + assignmentId;
		return query;
	}
	public String updateDraftForSelfActivities(int activityID, String farmerid, long transId, int draft) {
		// The self-assigned form of updateDraftForActivities, keyed by TransId.
		String query = "Update pmcAssignmentActivityDetails"
				+ " set isTransactionDone='" + draft + "' where ActivityMasterId='" + activityID + "' AND ActivitySegmentValue='" 
				+ escapeLiteral(farmerid) + "' " + "AND TransId =" + transId ;
		return query;
	}

	public String updateNotSelectedForActivities(int activityID, String farmerid, int assignmentId, String notdoneRemark) {
		// Updates pmcFarmerActivityDetails rather than pmcAssignmentActivityDetails. It sets
		// isDone 3 and writes assignmentId into the row.
		String query = "Update pmcFarmerActivityDetails set isDone=3,assignmentID='" + assignmentId
				+ "',serverUpdatedStatus='false',notdoneRemark ='" + escapeLiteral(notdoneRemark) + "'" + " where activityId='" + activityID
				+ "' AND farmerId='" + escapeLiteral(farmerid) + "'";
		return query;
	}

	public String updateDiscardForActivities(int activityID, String farmerid, int assignmentId) {
		// Sets isDone 4 and marks the rows finished and unsent. assignmentId is written into
		// AssignmentId, not used as a filter, so every row of that activity and segment value is
		// updated.
		String query = "Update pmcAssignmentActivityDetails set isDone=4,AssignmentId='" + assignmentId
				+ "',serverUpdatedStatus='false',isTransactionDone = '1'" + " where ActivityMasterId='" + activityID
				+ "' AND ActivitySegmentValue='" + escapeLiteral(farmerid) + "'";
		return query;
	}

	public String updateFarmerCropMapping(String farmerId) {
		String query;
		// Flags all of the farmer's crop mappings for resend.
		query = "update pmcFarmerCropMapping set serverUpdatedStatus='false' where farmerId='" + escapeLiteral(farmerId) + "'";
		return query;
	}

	public String insertIntoSyncErrorLog(final String column, final String id, final String name, final Exception ex,
			final String sql,final String synctype) {
		String message = "";
		// Quotes are removed, not doubled, so "can't parse" is stored as "cant parse". A null
		// exception or null message leaves the text empty.
		if (ex != null && ex.getMessage() != null) {
			message = ex.getMessage().replaceAll("'", "");
		}
		// The one message fills both ErrorMessage and ErrorStackTrace. The Java false becomes
		// 'false', so the new row matches getcountofSyncErrorLog and selectSyncErrorLogData. A
		// null column, id, name, sql or synctype is stored as the text null.
		String insertinLog = "INSERT INTO SyncErrorLog"
				+ " (Pdaid, ColumnName, SourceID, TableName, ErrorMessage, ErrorStackTrace, Query, synctype, CreatedDate, "
				+ "CreatedBy, UpdatedDate, UpdatedBy, ServerUpdatedStatus) VALUES " + "('" + ConstantsPMC.getInstance().getDeviceID() + "','"
				+ escapeLiteral(column) + "','" + escapeLiteral(id) + "','" + escapeLiteral(name) + "','" + message + "','" + message + "','" + escapeLiteral(sql) +  "','" + escapeLiteral(synctype)
				+ "','" + UtilDeclarations.getDate() + "','" + ConstantsPMC.getInstance().getDeviceID()
				+ "','" + UtilDeclarations.getDate() + "','" + ConstantsPMC.getInstance().getDeviceID() + "'," + "'" + false + "')";
		return insertinLog;

	}

public String getGetUSerDetailsCount() {
		return getUSerDetailsCount;
	}

public String updateDOSinFarmercropMapping(String cropStatus,int farmerId,String cropId){
		// Sets dos on the farmer's mapping row for one crop. cropId is escaped, and farmerId is
		// written as a quoted int.
		return "update pmcfarmercropmapping set dos='"+escapeLiteral(cropStatus)+"' where farmerid='"+farmerId+"' and cropid='"+escapeLiteral(cropId)+"'";
	}

public String getActivityidInLookup(int activityID)
{
	// A count above 0 means the activity id is listed under the NotSelected key with itemType
	// 'yes'.
	return "select  count(0) from ConfigurableLookup where itemValue='" + activityID
			+ "' and  itemKey='NotSelected'  and itemType='yes'";
}
public String gettingfarmerbasedonmarketid(int marketId, int villageid, int validate) {
	String getfarmer;
	// validate 1 filters by market, 2 by village, and any other value by both. Only unassigned
	// rows with recordFlag 0 appear, with activity names joined by group_concat.
	if (validate == 1) {

		getfarmer = "SELECT pf.FarmerId, pf.FarmerName ,pf.mobile,group_concat(distinct ac.activityName),pf.serverUpdatedStatus,pf.recordFlag"
				+ " FROM pmcSVFarmerDetails AS pf" +

				" INNER JOIN ActivitiyMaster AS ac ON ac.activityid=acd.activityid" +
				" INNER JOIN pmcSVActivityDetails AS acd ON acd.farmerid=pf.farmerid"

				+ " where pf.AssignmentFlag=0 and recordFlag=0 and pf.MarketId="
				+ marketId + " GROUP BY  pf.farmerId, pf.farmerName, pf.mobile order by pf.farmerName";

	} else if (validate == 2) {

		getfarmer = "SELECT pf.FarmerId, pf.FarmerName ,pf.mobile,group_concat(distinct ac.activityName),pf.serverUpdatedStatus,pf.recordFlag"
				+ " FROM pmcSVFarmerDetails AS pf" +

				" INNER JOIN ActivitiyMaster AS ac ON ac.activityid=acd.activityid" +
				" INNER JOIN pmcSVActivityDetails AS acd ON acd.farmerid=pf.farmerid"

				+ " where pf.AssignmentFlag=0 and recordFlag=0 and pf.villageid="
				+ villageid + " GROUP BY  pf.farmerId, pf.farmerName, pf.mobile order by pf.farmerName";
	} else {

		getfarmer = "SELECT pf.FarmerId, pf.FarmerName ,pf.mobile,group_concat(distinct ac.activityName),pf.serverUpdatedStatus,pf.recordFlag "
				+ " FROM pmcSVFarmerDetails AS pf" +

				" INNER JOIN ActivitiyMaster AS ac ON ac.activityid=acd.activityid" +
				" INNER JOIN pmcSVActivityDetails AS acd ON acd.farmerid=pf.farmerid"
				+ " where pf.AssignmentFlag=0 and recordFlag=0  and pf.MarketId="
				+ marketId + " and pf.villageid=" + villageid
				+ " GROUP BY  pf.farmerId, pf.farmerName, pf.mobile,pf.recordFlag order by pf.farmerName";

	}
	return getfarmer;
}

public String gettingFarmercount(int marketId, int villageid, int validate) {
	String farmercount = "";
	// Modes 1 to 3 match the list query's filters. Any other validate value counts all unassigned
	// rows with recordFlag 0, whereas gettingfarmerbasedonmarketid treats every other value as
	// market plus village.
	if (validate == 1) {
		farmercount = "SELECT  count(DISTINCT FarmerId)   FROM pmcSVFarmerDetails"
				+ " where AssignmentFlag=0 and recordFlag=0 and MarketId=" + marketId;

	} else if (validate == 2) {
		farmercount = "SELECT count(DISTINCT FarmerId)  FROM pmcSVFarmerDetails"
				+ " where AssignmentFlag=0 and recordFlag=0 and villageid=" + villageid;
	} else if (validate == 3) {
		farmercount = "SELECT count(DISTINCT FarmerId)  FROM pmcSVFarmerDetails"
				+ " where AssignmentFlag=0 and recordFlag=0 and MarketId=" + marketId + " and villageid=" + villageid;

	} else {
		farmercount = "SELECT count(DISTINCT FarmerId)   " + "FROM pmcSVFarmerDetails"
				+ " where AssignmentFlag=0 and recordFlag=0";
	}
	return farmercount;
}

public String getCropAceragesBasedonFarmerId2(int farmerId) {
	// The UNION places recordFlag 1 rows in the old columns and recordFlag 2 rows in the new
	// columns, and GROUP BY CropId merges them. For example, crop 7 with acreage 2.5 at flag 1 and
	// 3.0 at flag 2 gives oldAcreages 2.5 and newAcreages 3.0. UNION also drops exact duplicate
	// rows before the sums.
	return "SELECT  ocm.cropName,  SUM(oldAcreages) AS oldAcreages, SUM(newAcreages) AS newAcreages, svfcm.CropId," +
			"SUM(oldrecordFlag) AS oldRecordFlag, SUM(newrecordFlag) AS newRecordFlag FROM ( SELECT FarmerId, CropId," +
			"Acreages AS oldAcreages, 0 AS newAcreages, recordFlag AS oldrecordFlag, 0 AS newrecordFlag FROM pmcSVFarmerCropMapping" +
			" WHERE recordflag =1 UNION  SELECT FarmerId, CropId, 0 AS oldAcreages, Acreages AS newAcreages, 0 AS oldrecordFlag, recordFlag  AS newrecordFlag" +
			" FROM  pmcSVFarmerCropMapping WHERE recordflag = 2 ) svfcm" +
			" LEFT JOIN CropMaster ocm ON svfcm.cropid=ocm.CropId WHERE " +
			"svfcm.FARMERID='" + farmerId + "' GROUP BY svfcm.CropId ORDER BY ocm.CropName";
}

public String getCropAceragesBasedonFarmerId(int farmerId, int isflag) {
	String croOldDetails;
	// isflag selects which record set to list, joined to CropMaster for names.
	croOldDetails = "SELECT CropMaster.cropName, pmcSVFarmerCropMapping.Acreages,pmcSVFarmerCropMapping.CropId FROM pmcSVFarmerCropMapping"
			+ " inner join CropMaster on CropMaster.cropid=pmcSVFarmerCropMapping .CropId" + " where farmerid="
			+ farmerId + " and  recordFlag=" + isflag + " order by CropMaster.cropName";

	return croOldDetails;

}

public String updateCropAceragesDetailsQuery(int FarmerId, int CropId, String Acreages, int ismappedflag) {
	String CropAceragesMappingInUpdate;
	// Acreages is inserted unquoted, so it must be numeric text. Only the recordFlag 2 row of the
	// farmer and crop changes, and it is flagged for resend.
	CropAceragesMappingInUpdate = "UPDATE pmcSVFarmerCropMapping "
			+ " SET Acreages=" + Acreages + " , ServerUpdatedStatus='false' "
			+ " WHERE FarmerId=" + FarmerId + " and CropId=" + CropId + " " + "and recordFlag=2";

	return CropAceragesMappingInUpdate;

}

// marks the old (recordFlag=1) crop acreage rows of the farmer as not synced
public String updateCropAceragesDetailsQueryforOldRecords(int FarmerId, int CropId, String Acreages, int ismappedflag) {
	String CropAceragesMappingInUpdate;
	// Leaves the acreage unchanged and only flags the recordFlag 1 row for resend.
	CropAceragesMappingInUpdate = "UPDATE pmcSVFarmerCropMapping " + " SET  ServerUpdatedStatus='false'"
			+ " WHERE FarmerId=" + FarmerId + " and CropId=" + CropId + " " + "and recordFlag=1";
	return CropAceragesMappingInUpdate;

}

public String getmarketcount(final String marketId) {
	// The argument is used as a table name inside single quotes, so the count covers every row of
	// that table.
	return " select count(0) from '" + marketId + "' ";
}

public String getFarmerBasedOnMarketFoId(int MarketId, int FOId, int isvalidMarketOrfoId) {
	String farmerquery = null;
	// Mode 1 filters by market, 2 by FO, and any other value by both. recordFlag here is the
	// number of distinct flags and recordFlag1 is the lowest flag. For example, a farmer with flag
	// 1 and flag 2 rows gets recordFlag 2 and recordFlag1 1.
	if (isvalidMarketOrfoId == 1) {
		farmerquery = "SELECT pf.FarmerId, pf.FarmerName ,pf.mobile,group_concat(distinct ac.activityName),pf.serverUpdatedStatus,count(distinct  recordflag) AS recordFlag"
				+ ",MIN(pf.recordFlag) AS recordFlag1 " + " FROM pmcSVFarmerDetails AS pf" +

				" INNER JOIN ActivitiyMaster AS ac ON ac.activityid=acd.activityid" +
				" INNER JOIN pmcSVActivityDetails AS acd ON acd.farmerid=pf.farmerid"
				+ " where  pf.ApprovalStatus=0 and pf.recordFlag in (1,2,3) and   pf.MarketId=" + MarketId
				+ " GROUP BY   pf.farmerId, pf.farmerName  order by pf.farmerName";

	} else if (isvalidMarketOrfoId == 2) {
		farmerquery = "SELECT pf.FarmerId, pf.FarmerName ,pf.mobile,group_concat(distinct ac.activityName),pf.serverUpdatedStatus,count(distinct  recordflag) "
				+ " AS recordFlag,MIN(pf.recordFlag) AS recordFlag1 " + " FROM pmcSVFarmerDetails"
				+ " AS pf" +

				" INNER JOIN ActivitiyMaster AS ac ON ac.activityid=acd.activityid" +
				" INNER JOIN pmcSVActivityDetails AS acd ON acd.farmerid=pf.farmerid"
				+ " where  pf.ApprovalStatus=0 and pf.recordFlag in (1,2,3)  and  pf.foid=" + FOId
				+ " GROUP BY   pf.farmerId, pf.farmerName  order by pf.farmerName";

	}

	else {
		farmerquery = "SELECT pf.FarmerId, pf.FarmerName ,pf.mobile,group_concat(distinct ac.activityName),pf.serverUpdatedStatus,count(distinct  recordflag) "
				+ " AS recordFlag,MIN(pf.recordFlag) AS recordFlag1 " + " FROM pmcSVFarmerDetails"
				+ " AS pf" +

				" INNER JOIN ActivitiyMaster AS ac ON ac.activityid=acd.activityid" +
				" INNER JOIN pmcSVActivityDetails AS acd ON acd.farmerid=pf.farmerid"
				+ " where pf.ApprovalStatus=0 and pf.recordFlag in (1,2,3)  and (pf.MarketId=" + MarketId + " and pf.foid="
				+ FOId + ") GROUP BY   pf.farmerId, pf.farmerName  order by pf.farmerName";
	}

	return farmerquery;
}

public String getFarmerCountForFOapproval(int MarketId, int FOId, int isvalidMarketOrfoId) {
	String farmercount = "";
	// Modes 1 to 3 match getFarmerBasedOnMarketFoId, and any other value counts all pending
	// farmers with flags 1 to 3. Counts use distinct farmerid.
	if (isvalidMarketOrfoId == 1) {
		farmercount = "SELECT " + "count(distinct farmerid )  " + "FROM pmcSVFarmerDetails"
				+ " where ApprovalStatus=0 and recordFlag in (1,2,3)  and MarketId=" + MarketId;

	} else if (isvalidMarketOrfoId == 2) {
		farmercount = "SELECT " + "count(distinct farmerid )  " + "FROM pmcSVFarmerDetails"
				+ " where ApprovalStatus=0 and recordFlag in (1,2,3)  and foid=" + FOId;
	} else if (isvalidMarketOrfoId == 3) {
		farmercount = "SELECT " + "count(distinct farmerid )  " + "FROM pmcSVFarmerDetails"
				+ " where ApprovalStatus=0 and recordFlag in (1,2,3) and (MarketId=" + MarketId
				+ " and  foid=" + FOId + ")";

	} else {
		farmercount = "SELECT " + "count(distinct farmerid )  " + "FROM pmcSVFarmerDetails"
				+ " where ApprovalStatus=0 and recordFlag in (1,2,3)";
	}
	return farmercount;
}

public String getLandLineItemValues(String itemType, String itemKey) {
	// Both itemType and itemKey are escaped, so any lookup pair can be read, not only landline
	// settings.
	String getLandLineItemValues = "SELECT itemValue FROM ConfigurableLookup"
			+ " where itemType='" + escapeLiteral(itemType) + "' and itemKey='" + escapeLiteral(itemKey) + "'";
	return getLandLineItemValues;
}

public String getUpdateApprovalStatus(  int farmerId,  int hamletId,int approvalStatus) {
	// Sets the approval status and clears svdescription for the farmer.
	return  " update pmcSVFarmerDetails set Approvalstatus='"+approvalStatus+"',svdescription='' where FarmerId='"+farmerId+"'";
}
public String getUpdatefarmer( int farmerId, int foPDaId,int fouserID) {
	// Marks the farmer as assigned and records the FO ids, with the ints inserted unquoted.
	return"Update pmcSVFarmerDetails set AssignmentFlag='1',FOId="+foPDaId+" , fouserid="
			+fouserID+"  where farmerId="+farmerId; }

public String getActivitypendingcount(int foid)
{
	// SUM over no matching rows returns NULL rather than 0.
	return "select sum(fopendingcount) from pmcStatusDetails where foid="+foid;	
}
public String getFarmerpendingcount(int foid)
{
	return "select sum(farmerpendingcount) from pmcStatusDetails where foid="+foid;	
}

public String FarmerAceragesOlddata(int farmerId) {
	// recordFlag 1 selects the old copy of the farmer's details. FarmerAceragesNewData reads flag
	// 2 and mbaFarmerDetails reads flag 3.
	String CropAceragesMappingInUpdate = "SELECT  FarmerName,CONumber,Mobile,AcreagesOwned,LeasedIn,LeasedOut,Cultivated,fodescription," +
			"svdescription,ServerUpdatedStatus, AssignmentFlag, Landline from pmcSVFarmerDetails where recordFlag =1 " +
			"and FarmerId = '" + farmerId + "'";
	return CropAceragesMappingInUpdate;

}
public String FarmerAceragesNewData(int farmerId) {
	String CropAceragesMappingInUpdate = "SELECT  FarmerName,CONumber,Mobile,AcreagesOwned,LeasedIn,LeasedOut,Cultivated,fodescription," +
			"svdescription ,ServerUpdatedStatus, AssignmentFlag,Landline from pmcSVFarmerDetails where recordFlag =2 " +
			"and FarmerId  = '" + farmerId + "'";
	return CropAceragesMappingInUpdate;

}
public String mbaFarmerDetails(int farmerId) {
	String CropAceragesMappingInUpdate = "SELECT  FarmerName,CONumber,Mobile,AcreagesOwned,LeasedIn,LeasedOut,Cultivated,fodescription," +
			"svdescription ,ServerUpdatedStatus, AssignmentFlag,Landline from pmcSVFarmerDetails where recordFlag =3 " +
			"and FarmerId  = '" + farmerId + "'";
	return CropAceragesMappingInUpdate;
}

public String getSelectsvFarmerListDetails() {
	return selectsvFarmerListDetails;
}

public void setSelectsvFarmerListDetails(String selectsvFarmerListDetails) {
	// Replaces the supervisor farmer select for all users of the singleton.
	this.selectsvFarmerListDetails = selectsvFarmerListDetails;
}

public String getSvfarmercropmapping() {
	return svfarmercropmapping;
}

public void setSvfarmercropmapping(String svfarmercropmapping) {
	this.svfarmercropmapping = svfarmercropmapping;
}

public String getUpdateFlag(int flag,String foid) {


	// Writes flag unquoted into Field1, matching the escaped id against farmerId.
	String updateifactiveflag="Update  pmcFarmerDetails set Field1="+flag+"  where farmerId='"+escapeLiteral(foid)+"'";
	return updateifactiveflag;
}

public String getSvfarmercropmappingForApproval() {
	return svfarmercropmappingForApproval;
}

public void setSvfarmercropmappingForApproval(String svfarmercropmappingForApproval) {
	this.svfarmercropmappingForApproval = svfarmercropmappingForApproval;
}

public String getSelectsvFarmerListDetailsForApproval() {
	return selectsvFarmerListDetailsForApproval;
}

public void setSelectsvFarmerListDetailsForApproval(String selectsvFarmerListDetailsForApproval) {
	this.selectsvFarmerListDetailsForApproval = selectsvFarmerListDetailsForApproval;
}

public String getGetfarmerApprovalCount() {
	return getfarmerApprovalCount;
}

public void setGetfarmerApprovalCount(String getfarmerApprovalCount) {
	this.getfarmerApprovalCount = getfarmerApprovalCount;
}
public String getUseridforFOList(int moPdaId)
{
	// Maps an FO pda id to its FOUserID through pmcFoList.
	return "SELECT FOUserID  FROM pmcFoList where fopdaid="+moPdaId;
}

public String getAssignPendingFarmerCount(int fouserID)
{
	// The parameter is compared with the fopdaid column.
	return "SELECT SUM(farmerpendingcount)  FROM pmcAssignPendingCounts where fopdaid="+fouserID;
}

public String getAssignPendingActivityCount(int fopdaId)
{
	return "SELECT SUM(activitypendingcount)  FROM pmcAssignPendingCounts where fopdaid="+fopdaId;
}

public String getUseridFoeUserDetails(int foid) {
	return "SELECT userId  FROM pmcUserDetails where pdaID="+foid;
}
public String getVillagesBasedonMarket( int marketID) {
	
	// Lists distinct villages of one market with recordFlag 0 and a positive village id.
	String farmerquery="select distinct villageid, VillageName  FROM  pmcSVFarmerDetails where MarketId="+marketID+"  "+" and recordFlag=0 and  villageid>0";
	return farmerquery;
}

public String getVillagesBasedonMarketcount( int marketID) {
	
	// Counts rows, not distinct villages, for the same filter as getVillagesBasedonMarket.
	String farmerquery="select count(0)  FROM  pmcSVFarmerDetails where MarketId="+marketID+" "+"and recordFlag=0 and  villageid>0  ";
		return farmerquery;
}

public String getConsentFlag(String farmerId)
{
	// Returns Field2 for the escaped farmer id.
	return "SELECT Field2   FROM pmcFarmerDetails  where farmerId='"+escapeLiteral(farmerId)+"'";  
}
public String updateIsactive(int farmerid){
	// isActive becomes the text 'false'. getAllFarmersData keeps only rows whose isActive is NULL
	// or empty, so this farmer leaves those lists.
	return "Update pmcFarmerDetails set isActive='false' where farmerId="+farmerid;
}
public String  updateFieldOne(int farmerid){
	// Setting Field1 to '1' still passes the Field1 != '0' test in getAllFarmersData.
	return "Update pmcFarmerDetails set Field1  ='1' where farmerId="+farmerid;
}

public String  getStatusQuery(String activityName,String marketName,String talukaName){
	// Builds one label per row: the market in upper case, then taluka, district and state with
	// only the first letter upper-cased. For example, 'abc', 'XYZ', 'pqr', 'LMN' gives
	// 'ABC-Xyz-Pqr-Lmn'.
	String statusForLabelDrop="select distinct   UPPER(marketname)|| '-' ||UPPER(SUBSTR(talukaname,1,1))||LOWER(SUBSTR(talukaname,2))|| '-' ||UPPER(SUBSTR(districtname,1,1))||"
			+ "LOWER(SUBSTR(districtname,2))|| '-' ||UPPER(SUBSTR(statename,1,1))||LOWER(SUBSTR(statename,2))as column from "
			+"pmcStatusDetails "+ "where activityname='"+
			escapeLiteral(activityName)+"' "+"and marketname='"+escapeLiteral(marketName)+"' "+"and talukaname='"+escapeLiteral(talukaName)+"'"
			;
	return statusForLabelDrop ;
}
public static String getPendingRecordsCountByTableNameQry(String tableName,String columnName) {

	// Static. Table and column go in raw, and rows whose column equals 0 are counted.
	return "SELECT COUNT(0) FROM " + tableName + " WHERE " + columnName + " = 0";
}

public String getImageDetails() {
	// Returns the unsent image select that matches ServerStatus 0.
	return selectImageActDetails;	
}

public String getStrings(int languageid) {
	// The module id is fixed to '2', and the language id is written as a text literal.
	return "select ResourceKey ,ResourceValues  from icfResources where LanguageId ='"+languageid+"'  and ModuleId='2' ";
}
public String getChildAttributeCount(int parentAttributeId,int ActivityId) {
	// count() counts the active child mappings under one parent attribute for an activity.
	return "SELECT count() FROM ActivityAttributeMappingMaster where isActive = 1"
	+"  and ParentAttributeId = "+parentAttributeId+" and  ActivityMasterId = "+ActivityId;
}

public String getfarmersInSAFilter(String gpsEnable,int farmerType) {
	// gpsEnable is a raw column expression placed first in the select list. Farmers with Status 0
	// are excluded.
	return "select "+gpsEnable+",RespondentNo,Latitude,Longitude  from FarmerMaster where TypeofFarmer = "+farmerType
	+" and isActive='True' and Status !=0 ";
}
public String getRetailersInSAFilter(String gpsEnable,int customerType) {
	// The dealer counterpart of getfarmersInSAFilter, filtered by customer type and active flag.
	return "select "+gpsEnable+",ContactId,Latitude,Longitude  from DealerMaster where CustomerTypeID = "
	+customerType+" and  isActive='True'";
}

    public String getActivtiesListBySegment(int ActivitySegmentId, String roleId) {
        // Lists independent, active activities of a segment that the role may run, labelled
        // "Name-ShortCode". roleId goes in raw.
        return  "SELECT asm.ActivityMasterId,am.ActivityMasterName||'-'||am.ActivityShortCode from ActivitySegmentMappingMaster as asm " +
                "Inner Join ActivityMaster as am on am.ActivityMasterId = asm.ActivityMasterId AND AM.isIndependent = 1 " +
                "Inner Join ActivityRoleMappingMaster arm  on arm.ActivityMasterId = am.ActivityMasterId and RoleId = "+roleId+" and arm.isActive = 1 " +
                "where am.isActive = 1 and asm.isActive = 1 and asm.ActivitySegmentId = "+ActivitySegmentId+" order by am.ActivityMasterName ";
    }


    public String gettingDynamicFields(String Tabs,String Module){
        // Returns active configuration fields of one tab and module in SequenceId order.
        return "SELECT DisplayName,ControlType,isMandatory,DBColumnName,SourceQuery,ValidationType,ValidationExpression,MaxLength,MinLength,MaxValue,MinValue,DecimalLength,IsTransactionEditable,ColumnId,CreatedBy,IsReadOnly " +
                "   FROM fxCustomerRegistrationConfiguration where isActive=1 and Tabs='"+Tabs+"' and Module='"+Module+"' order by SequenceId";
    }

    public String gettingDynamicFieldsForTransaction(String Tabs,String Module){
        // Like gettingDynamicFields but limited to ShowInTransaction = 1, with a shorter column
        // list.
        return "SELECT ControlType,isMandatory,DBColumnName,SourceQuery,ValidationType,ValidationExpression,MaxLength,MinLength,MaxValue,MinValue,DecimalLength,IsTransactionEditable " +
                " FROM fxCustomerRegistrationConfiguration  where isActive=1 and Tabs='"+Tabs+"' and ShowInTransaction = 1 and module='"+Module+"' order by SequenceId";
    }

    public String gettingDynamicFieldsForTransaction(String Module){
        // Covers every tab of the module that shows in transactions, using the full column list.
        return "SELECT DisplayName,ControlType,isMandatory,DBColumnName,SourceQuery,ValidationType,ValidationExpression,MaxLength,MinLength,MaxValue,MinValue,DecimalLength,IsTransactionEditable,ColumnId,CreatedBy,IsReadOnly " +
                " FROM fxCustomerRegistrationConfiguration  where isActive=1 and ShowInTransaction = 1 and module='"+Module+"' order by SequenceId";
    }


    public String gettingDynamicFieldsTabs(String Module){
        // Returns a Tabs value for each active field row, so a tab appears once per field.
        return "SELECT Tabs " +
                " FROM fxCustomerRegistrationConfiguration where isActive=1 and Module='"+Module+"' order by SequenceId";
    }


    public String gettingDistricts(String stateId){
        // Lists active districts of a state sorted by name. The state id is quoted but not
        // escaped.
        return "SELECT DistrictId ,DistrictName " +
                " FROM DistrictMaster where StateId ='"+stateId+"' and IsActive='true' COLLATE NOCASE order by DistrictName";
    }

    public String gettingMandals(String districtId){
        return "SELECT MandalId ,MandalName " +
                " FROM MandalMaster where Districtid ='"+districtId+"' and IsActive='true' COLLATE NOCASE order by MandalName";
    }

    public String gettinVillages(String mandalId){
        return "SELECT villageId,villageName FROM VillageMaster where mandalId='"+mandalId+"' and IsActive='true' COLLATE NOCASE order by villageName ";
    }


    public String deleteDraftRecords(String RefScreenName,String localimageId,String value){

        // Table, column and value come from the arguments, and all rows whose column equals value
        // are removed.
        return   "delete from "+RefScreenName+" where "+localimageId+"='"+value+"'";


    }

    public String getDashboardData(String columns,String status,String serverStatus,String TypeofFarmer){
        // Rows must be active, have the given status and farmer type, and are ordered by
        // RespondentNo.
        StringBuilder query = new StringBuilder();
        query.append("SELECT "+columns+" ,RespondentNo " +
                " FROM  FarmerMaster where isActive='True' COLLATE NOCASE and Status='"+status+"'");

        // When status is "0", the serverupdatedstatus filter is left out, so all rows with that
        // status are listed. A null status throws NullPointerException.
        if (!status.equals("0")){
            query.append(" and serverupdatedstatus ='"+serverStatus+"'");
        }

        // This fragment follows the closing quote with no leading space, which SQLite still
        // tokenizes correctly.
        query.append("and TypeofFarmer='"+TypeofFarmer+"' order by RespondentNo ");

        return query.toString();
    }

    public String getDashboardData(String columns,String TypeofFarmer){
        // Excludes Status 0 rows without paging.
        String query = ("SELECT " + columns + ",RespondentNo " +
                " FROM  FarmerMaster where isActive='True' COLLATE NOCASE and TypeofFarmer='" + TypeofFarmer + "' and Status<>0 order by RespondentNo");
        return query + "";
    }

    public String getDashboardData(String columns,String TypeofFarmer, int limitIndex, int noOfRecords){
        StringBuilder query = new StringBuilder();
        query.append("SELECT "+columns+",RespondentNo, Field3 " +
                " FROM  FarmerMaster where isActive='True' COLLATE NOCASE and TypeofFarmer='" + TypeofFarmer + "' and Status<>0  order by RespondentNo ");

        // limitIndex is the offset and noOfRecords the count in SQLite's "LIMIT offset, count"
        // form. For example, 20 and 10 skip 20 rows and return the next 10. A negative limitIndex
        // returns every row.
        if(limitIndex >= 0) {
           query.append(" LIMIT "); query.append(limitIndex); query.append(" , "); query.append(noOfRecords);
        }

        return query.toString();
    }


    public String getDashboardDataForUnverifiedFarmers(String columns,String TypeofFarmer,int limitIndex, int noOfRecords){
        StringBuilder query = new StringBuilder();
        // Adds Field3='0', the value getUnVerifiedFarmersCount and
        // getUpdateFarmerOTPVerificationQuery treat as the verification flag.
        query.append("SELECT "+columns+",RespondentNo, Field3 " +
                " FROM  FarmerMaster where isActive='True' COLLATE NOCASE and TypeofFarmer='" + TypeofFarmer + "' and Status<>0 and " +
                "Field3='0' order by RespondentNo ");

        if(limitIndex >= 0) {
            query.append(" LIMIT "); query.append(limitIndex); query.append(" , "); query.append(noOfRecords);
        }

        return query.toString();
    }


    public String getFarmersThreshold(){
        // Delegates to getItemValue with the FarmersThreshold key.
        return  getItemValue("FarmersThreshold");
    }


    public String getTotalFarmersCount(String TypeofFarmer){
        // Counts with the same predicate as the paged getDashboardData, so it gives the total row
        // count for paging.
        String query = ("SELECT COUNT(0)" +
                " FROM  FarmerMaster where isActive='True' COLLATE NOCASE and TypeofFarmer='" + TypeofFarmer + "' and Status<>0");
        return query + "";
    }


    public String getTotalDealerCount(String CustomerTypeID){
        // Counts active dealers of a customer type without the StatusReason filter used by the
        // dealer lists.
        String query = ("SELECT COUNT(0)" +
                 " FROM  DealerMaster where isActive='True' COLLATE NOCASE and CustomerTypeID ='" + CustomerTypeID + "'");

        return query + "";
    }


    public String getAllRetailersDashboardData(String columns,String CustomerTypeID){
        // Lists active dealers of a type whose StatusReason is not 0, ordered by ContactId.
        String query = ("SELECT " + columns + ",ContactId " +
                 " FROM  DealerMaster where  isActive='True' COLLATE NOCASE and CustomerTypeID='"+CustomerTypeID+"' and StatusReason<>0 order by ContactId");

        return query + "";
    }


    public String getAllRetailersDashboardData(String columns,String CustomerTypeID, int limitIndex, int noOfRecords ){
        StringBuilder query = new StringBuilder();

        query.append("SELECT "+columns+",ContactId " +
                " FROM  DealerMaster where  isActive='True' COLLATE NOCASE and CustomerTypeID='"+CustomerTypeID+"' and StatusReason<>0  order by ContactId");

        // Uses the same offset and count paging rule as getDashboardData.
        if(limitIndex >= 0) {
            query.append(" LIMIT ");
            query.append(limitIndex);
            query.append(" , ");
            query.append(noOfRecords);
        }

        return query.toString();
    }

    public String getRetailerDashboardData(String columns,String StatusReason,String serverStatus,String CustomerTypeID){
        StringBuilder query = new StringBuilder();

        query.append("SELECT "+columns+" ,ContactId " +
                " FROM  DealerMaster  where  isActive='True' COLLATE NOCASE and StatusReason='"+StatusReason+"'");

        // When StatusReason is "0", the server status filter is left out. A null StatusReason
        // throws NullPointerException.
        if (!StatusReason.equals("0")){
            query.append(" and serverupdatedstatus ='"+serverStatus+"'");
        }

        query.append(" and CustomerTypeID='"+CustomerTypeID+"' order by ContactId ");

        return query.toString();
    }

    public String gettingRetailerStatus(String columns,String statusReason,String serverUpdatedStatus){
        // Has no isActive or customer type filter, unlike getRetailerDashboardData.
        return "SELECT "+columns+" ,ContactId "+
                " FROM  DealerMaster where StatusReason='"+statusReason+"' and ServerUpdatedStatus ='"+serverUpdatedStatus+"' order by ContactId ";
    }

    public String getListOfAttributesUpdated(String ActivityMasterId){
        // ActivityMasterId goes in unquoted. getListOfAttributesUpdate quotes it and adds the
        // empty key-mapping test.
        return "select AttributeId from ActivityAttributeMappingMaster where ActivityMasterId=" + ActivityMasterId;
    }

    public String getPMCActivityAttributeQueryUpdated(String SegmentValue, int ActivityId, int activityAssignmentId, long transId){

        // The LEFT JOIN keeps every mobile-required, top-level attribute and attaches saved values
        // of this segment, assignment and transaction. "AttributeKeyMappingId is ''" holds only
        // for the empty string, so NULL mappings are left out. GROUP BY takes one saved row per
        // attribute, and rows are ordered by controlsequence.
        String query = "select am.AttributeId,am.DisplayNameMobile,am.ControlType,fad.attributevalue,aam.isMandatoryMobile, fad.detailsID," +
                "fad.pairId,fad.activityAttributeId,am.MaxLength,am.MinLength,am.MinValue,am.MaxValue,am.ValidationType,am.ValidationExpression," +
                " am.AttributeSource, am.AttributeDisplayField, am.AttributeValueField,am.AttributeLookupKey,am.AttributeDefaultValue,am.isKeyAttribute," +
                "aam.FilterAttributeId1 ,aam.FilterAttributeId2 ,aam.FilterAttributeId3," +
                "aam.IsReadOnly  from AttributeMaster as am " +
                "INNER JOIN ActivityAttributeMappingMaster as aam ON am.AttributeId=aam.AttributeId AND aam.ActivityMasterId="+ActivityId +
                " LEFT JOIN pmcAssignmentActivityDetails as fad ON aam.ActivityMasterId=fad.ActivityMasterId AND am.AttributeId=fad.AttributeId and " +
                "  fad.ActivityMasterId="+ActivityId+" and fad.ActivitySegmentValue= '"+SegmentValue+"' and fad.activityAssignmentId = "+activityAssignmentId+" and fad.transId ="+transId+" and ("+"fad.isActive =1"+" OR fad.isActive ='True') " +
                "WHERE ("+"aam.isActive =1"+" OR aam.isActive ='True') and aam.isRequiredMobile=1 and (aam.ParentAttributeId=0 OR aam.ParentAttributeId=\"\") " +
                "and aam.AttributeKeyMappingId is '' "+
                " GROUP BY am.AttributeId ORDER BY aam.controlsequence";

        return query;
    }

    public String getListOfAttributesUpdate(String ActivityMasterId){
        // Uses IS '' like getPMCActivityAttributeQueryUpdated, so a NULL AttributeKeyMappingId
        // does not match.
        return "select AttributeId from ActivityAttributeMappingMaster where ActivityMasterId ='"+ActivityMasterId+"' and AttributeKeyMappingId is ''";
    }

    public String getSegmentData(int LangugeId){

        // A non-zero language id joins the localized segment names, and 0 uses the base table.
        // Both branches exclude segment 5.
        if (LangugeId != 0){
            return
                    "select distinct aln.ActivitySegmentId,aln.ActivitySegmentName,asm.RefrenceTableName,asm.PrimaryKeyColumn from ActivitySegmentMaster asm INNER JOIN ActivitySegmentMasterLn aln on aln.ActivitySegmentId = asm.ActivitySegmentId and aln.LanguangeId = "+LangugeId+"  where "+ "asm.isActive=1" +" and asm.ActivitySegmentId!=5";
        }
        else{
            return "select distinct ActivitySegmentId,ActivitySegmentName,RefrenceTableName,PrimaryKeyColumn from ActivitySegmentMaster where "+ "isActive=1" +" and ActivitySegmentId!=5";
        }
    }

    public String getSegmentDataUserWise(int ActiivtyMasterId){

        // A non-zero id lists only segments mapped to that activity. Both branches exclude
        // segments 5 and 10.
        if (ActiivtyMasterId != 0){
            return
                    "select asm.ActivitySegmentId,asm.ActivitySegmentName,asm.RefrenceTableName,asm.PrimaryKeyColumn from ActivitySegmentMaster as asm inner join ActivitySegmentMappingMaster as asmm " +
                            "on asmm.ActivitySegmentId =asm.ActivitySegmentId and asmm.ActivityMasterId = "+ActiivtyMasterId+" and "+ "asmm.isActive=1" +"  where "+ "asm.isActive=1" +" and asm.ActivitySegmentId NOT IN (5,10)  ";
        }
        else{
            return "select ActivitySegmentId,ActivitySegmentName,RefrenceTableName,PrimaryKeyColumn from ActivitySegmentMaster where "+ "isActive=1" +" and ActivitySegmentId NOT IN (5,10)";
        }
    }

    public String getReportsData(String ActivityId){
        // ActivityId is a raw comma-separated list placed in IN.
        return "select ActivityMasterId,ActivityMasterName from ActivityMaster where ActivityMasterId in " +
                "("+ActivityId+")";
    }


    public String gettingAtaticData(String RespondentNo){
        // Reads the location fields and coordinates of one farmer.
        return "SELECT StateID,StateName,DistrictID,DistrictName, MandalID,MandalName,VillageId,VillageName,Latitude,Longitude " +
                " FROM FarmerMaster where RespondentNo ='"+RespondentNo+"'";
    }

    public String gettingRetailerAtaticData(String ContactId){
        return "SELECT StateID,StateName,DistrictID,DistrictName, MandalID,MandalName,VillageId,VillageName,Latitude,Longitude " +
                "  FROM DealerMaster where contactId ='"+ContactId+"'";
    }


    public String gettingFarmerCount(String RespondentNo){
        // Returns 0 or more for the respondent, which tells whether the farmer exists.
        return "SELECT count(0) " +
                " FROM FarmerMaster where RespondentNo='"+RespondentNo+"'";
    }


    public String gettingRetailerCount(String ContactId){
        return "SELECT count(0) " +
                " FROM DealerMaster where contactId='"+ContactId+"'";
    }


    public String gettingDraftColunNames(String Module){
        // Lists the columns shown in drafts for the module, in sequence order.
        return "SELECT DBColumnName FROM fxCustomerRegistrationConfiguration where ShowInDraft=1 and isActive=1 and Module='"+Module+"' order by sequenceid";
    }

    public String getChildValuesAttributeQueryUpdate(String SegmentValue, int ActivityId, int ParentAttributeId, int activityAssignmentId, long transId) {

        // Here aam is AttributeMaster and am is the mapping table, the reverse of the other
        // attribute builders. Rows start from saved values, so only children with data appear,
        // ordered by the mapping's controlsequence.
        String query = "select fad.AttributeId,aam.DisplayNameMobile,aam.controltype,fad.attributevalue,COALESCE(\"\",fad.attributevalue),fad.detailsID,fad.PairId,fad.activityAttributeId," +
                "aam.MaxLength,aam.MinLength,aam.MinValue,aam.MaxValue,aam.ValidationType,aam.ValidationExpression," +
                " aam.AttributeSource, aam.AttributeDisplayField, aam.AttributeValueField,aam.AttributeLookupKey,aam.AttributeDefaultValue,aam.isKeyAttribute," +
                "am.FilterAttributeId1 ,am.FilterAttributeId2 ,am.FilterAttributeId3," +
                "am.IsReadOnly from pmcAssignmentActivityDetails " +
                " as fad INNER JOIN AttributeMaster as aam ON aam.AttributeId = fad.AttributeId INNER JOIN ActivityAttributeMappingMaster as am ON am.AttributeId=fad.AttributeId and am.ActivityMasterId=fad.ActivityMasterId and am.ParentAttributeId="+ParentAttributeId+
                "  and ("+"fad.isActive =1"+" OR fad.isActive ='True') " +
                "where ("+"aam.isActive =1"+" OR aam.isActive ='True') and am.isRequiredMobile=1 "+
                "and fad.ActivitySegmentValue= '"+SegmentValue+"' and fad.ActivityMasterId= "+ActivityId+" and fad.activityAssignmentId = "+activityAssignmentId+" and fad.TransId = "+transId+" ORDER BY am.controlsequence";

        return query;
    }

    public String getSelectedAttributeQueryUpdate(String SegmentValue, int ActivityId, int ParentAttributeId){

        // Saved rows are matched only by attribute and segment value, not by activity, assignment
        // or transaction.
        String query = "select am.AttributeId ,am.DisplayNameMobile,am.controltype,COALESCE(\"\",fad.attributevalue),aam.isMandatoryMobile,COALESCE(\"\",fad.detailsID)," +
                "COALESCE(\"\",fad.PairId )," +
                "fad.activityAttributeId,am.MaxLength,am.MinLength,am.MinValue,am.MaxValue,am.ValidationType,am.ValidationExpression," +
                " am.AttributeSource, am.AttributeDisplayField, am.AttributeValueField,am.AttributeLookupKey,am.AttributeDefaultValue,am.isKeyAttribute," +
                "aam.FilterAttributeId1 ,aam.FilterAttributeId2 ,aam.FilterAttributeId3," +
                "aam.IsReadOnly from AttributeMaster as am " +
                "INNER JOIN ActivityAttributeMappingMaster as aam ON am.AttributeId=aam.AttributeId and aam.ActivityMasterId= "+ActivityId +
                " LEFT JOIN pmcAssignmentActivityDetails  as fad ON aam.attributeid=fad.AttributeId and " +
                "fad.ActivitySegmentValue= '"+SegmentValue+"'  and ("+"fad.isActive =1"+" OR fad.isActive ='True') " +
                "where ("+"aam.isActive =1"+" OR aam.isActive ='True') and aam.isRequiredMobile=1 "+
                "and  ParentAttributeId= "+ParentAttributeId+" GROUP BY am.AttributeId ORDER BY aam.controlsequence ";

        return query;
    }

    public String gettingCountofMasters(String tablename,String columnaName,String value){

        // Table and column go in raw, and IsActive 'true' is compared without regard to case.
        return "SELECT count(0) "+
                " FROM "+tablename+"  where "+columnaName+" ='"+value+"'  and IsActive='true' Collate NoCase";
    }

    public String gettingHybrieds(String cropId){
        // Lists active brands for a crop id sorted by name.
        return "SELECT BrandID,BrandName "+
                " FROM BrandMaster where CropId='"+cropId+"' and Isactive='true' COLLATE NOCASE Order by brandName";


    }

    public String getSelectAssignmentActivityDetails() {
        return selectAssignmentActivityDetails;
    }

    public String getSelectFarmerRegistration() { return selectFarmerRegistration; }

    public void setSelectFarmerRegistration(String selectFarmerRegistration) {
        this.selectFarmerRegistration = selectFarmerRegistration;
    }

    public String getPictureIdCount(String referenceId){
        // A count above zero means images already exist for the reference id.
        return "select count(0) from ActivityImageDetails where ReferenceID" +
                "  ='"+referenceId+"'";
    }

    public String getPictureId(String referenceId){
        return "select ImageId from ActivityImageDetails  " +
                " where ReferenceID ='"+referenceId+"'";
    }

    public String getItemValue(String itemKey){

        // Returns itemValue for the key from ConfigurablelookupMaster with no active check.
        // getItemValuewithActiveCondition adds one.
        return "select itemValue from ConfigurablelookupMaster where itemKey ='"+itemKey+"'";

    }

    public String getItemValuewithActiveCondition(String itemKey){
        // Accepts IsActive as either 'True' or 1.
        return "select itemValue from ConfigurablelookupMaster where itemKey ='"+itemKey+"' and "+
                "(IsActive= 'True' or IsActive==1)";
    }

    //TO update the patch details
    public static String updatePatchDetailsQry(String lineId,String type,String status, String patchPath){
        // Static. lineId goes in unquoted, so it must be numeric text. UpdatedOn is set by
        // SQLite's date('now', 'localtime') as YYYY-MM-DD. getLatestPatchDetailsQry reads these
        // rows back.
        String sqlQry="INSERT OR REPLACE INTO AppSyncStatusDetails (LineId"+
                ", Type"+
                ", Status"+
                ", PatchPath"+
                ", UpdatedOn) VALUES ("+
                lineId+
                ", '"+type+"'"+
                ", '"+status+"'"+
                ", '"+patchPath+"'"+
                ", (SELECT date('now', 'localtime'))"+
                ")";

        return sqlQry;
    }

    public String searchQuery(String columns,String filterClause1,String filterClause2,String filterClause3,String filterClause4,String filterClause5,String filterClause6, String TypeofFarmer){
        // The six filter clauses are spliced raw after "fm.RespondentNo != 0", so each must be
        // empty or begin with " and". The LEFT JOIN lets clauses test crop columns through fcm and
        // still keep farmers without crops. GROUP BY returns each farmer once.
        return "SELECT "+columns+" ," +
                "fm.RespondentNo " +
                " FROM  FarmerMaster fm Left join FarmerCropDetails  fcm on fcm.RespondentNo = fm.RespondentNo where fm.RespondentNo != 0 "+
                filterClause1+filterClause2+filterClause3+filterClause4+filterClause5+filterClause6+
                " and  fm.isActive='True' and TypeofFarmer='"+TypeofFarmer+"' group by fm.RespondentNo order by  fm.RespondentNo ";
    }


    public String searchQueryLatLongNotNull(String columns,String filterClause1,String filterClause2,String filterClause3,String filterClause4,String filterClause5,String filterClause6, String TypeofFarmer){
        // Adds Latitude <> '', which also drops NULL latitudes because that comparison gives NULL.
        return "SELECT "+columns+" ," +
                "fm.RespondentNo " +
                " FROM  FarmerMaster fm Left join FarmerCropDetails  fcm on fcm.RespondentNo = fm.RespondentNo where fm.RespondentNo != 0 "+
                filterClause1+filterClause2+filterClause3+filterClause4+filterClause5+filterClause6+
                " and  fm.Latitude <> '' and  fm.isActive='True' and TypeofFarmer='"+TypeofFarmer+"' group by fm.RespondentNo order by  fm.RespondentNo ";
    }

    public String retailerSearchQuery(String columns,String filterClause1,String filterClause2,String filterClause3,String filterClause4,String filterClause5,String filterClause6, String CustomerTypeID){
        // The dealer form of searchQuery. It joins company mappings so clauses can test dcm
        // columns, and returns one row per contact.
        return "SELECT "+columns+" ," +
                "dm.contactId " +
                " FROM  DealerMaster dm " +
                " Left join DealerCompanyMapping dcm on dcm.contactId = dm.contactId where dm.contactId != 0 "+
                filterClause1+filterClause2+filterClause3+filterClause4+filterClause5+filterClause6+
                "  and dm.isActive='True' and CustomerTypeID='"+CustomerTypeID+"' group by dm.contactId order by  dm.contactId";
    }


    public String retailerTerritorySearchQuery(String columns,String filterClause1,String filterClause2,String filterClause3,String filterClause4,String filterClause5,String filterClause6,String filterClause7, String CustomerTypeID){
        // Identical to retailerSearchQuery except for a seventh raw clause.
        return "SELECT "+columns+" ," +
                "dm.contactId " +
                " FROM  DealerMaster dm " +
                " Left join DealerCompanyMapping dcm on dcm.contactId = dm.contactId where dm.contactId != 0 "+
                filterClause1+filterClause2+filterClause3+filterClause4+filterClause5+filterClause6+filterClause7+
                "  and dm.isActive='True' and CustomerTypeID='"+CustomerTypeID+"' group by dm.contactId order by  dm.contactId";
    }

    public String retailerSearchQueryLatLongNotNull(String columns,String filterClause1,String filterClause2,String filterClause3,String filterClause4,String filterClause5,String filterClause6, String CustomerTypeID){
        // Adds the non-empty latitude test, which also excludes NULL values.
        return "SELECT "+columns+" ," +
                "dm.contactId " +
                " FROM  DealerMaster dm " +
                " Left join DealerCompanyMapping dcm on dcm.contactId = dm.contactId where dm.contactId != 0 "+
                filterClause1+filterClause2+filterClause3+filterClause4+filterClause5+filterClause6+
                " and  dm.Latitude <> '' and dm.isActive='True' and CustomerTypeID='"+CustomerTypeID+"' group by dm.contactId order by  dm.contactId";
    }
// Query to get the image details for the service call
    public String getImageDetailsQry(String id){
        // Returns one image row by id if its ServerStatus is still 'false'.
        String sqlQry="SELECT  "+
                "ImageId,"+
                " AssignmentId,"+
                " ActivityId,"+
                " AttributeId,"+
                " SubJect,"+
                " Comments," +
                " Remarks," +
                " PicturePath," +
                " CreatedBy,"+
                " CreatedDate,"+
                " UpdatedBy,"+
                " UpdatedDate,"+
                " PDAID,"+
                " ReferenceType,"+
                "ReferenceID,"+
                "EventTypeId"+
                " FROM ActivityImageDetails " +
                "  " +
                "where  ServerStatus='false'"+
                " AND ImageId = '"+id+"'";
        return sqlQry;

    }

    public String getImageDetailsQry_Assignment(String id){
        // Returns images of one reference whose ServerStatus is '0', the value set by
        // getUpdateImageActDetails.
        String sqlQry="SELECT  "+
                "ImageId,"+
                " AssignmentId,"+
                " ActivityId,"+
                " AttributeId,"+
                " SubJect,"+
                " Comments," +
                " Remarks," +
                " PicturePath," +
                " CreatedBy,"+
                " CreatedDate,"+
                " UpdatedBy,"+
                " UpdatedDate,"+
                " PDAID,"+
                " ReferenceType,"+
                "ReferenceID,"+
                "EventTypeId"+
                " FROM ActivityImageDetails " +
                "  " +
                "where  ServerStatus='0' and ReferenceID = '"+id+"'";
        return sqlQry;

    }

    public String getUpdateImageQry(String id){
        // Sets ServerStatus to 'true', so the image no longer matches the 'false' selects and
        // counts.
        String sqlQry="UPDATE ActivityImageDetails SET ServerStatus='true'"+
                " WHERE "+
                "ImageId='"+id+"'";
        return sqlQry;

    }

    public String getIsLatLongMandatory(int ActivityMasterId){
        // Returns the isLatLongRequired flag of one activity master.
        return "select isLatLongRequired from ActivityMaster where ActivityMasterId  = "+ActivityMasterId;
    }

    public String getInWhichTab(String module) {
        return "SELECT Tabs FROM fxCustomerRegistrationConfiguration where Module='"+module+"' and DisplayName='GeoDetails'";
    }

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
        // String.valueOf turns null into the text null, so a null argument becomes the literal
        // 'null'. sqlEscapeString adds the outer quotes and doubles inner ones.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private static String quotedOrNull(String value) {
        // Unlike quoted, a null argument becomes the SQL keyword NULL, which stores a real NULL.
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

    public String getRespondenrNumber(String farmerId) {
        // farmerId is escaped and quoted before being compared with FarmerID.
        return "SELECT  RespondentNo " +
                "  FROM FarmerMaster where FarmerID =" + quoted(farmerId);
    }

    public String insertFilterData(FilterData data) {
        // Always writes LineId 1, so INSERT OR REPLACE overwrites a row that conflicts on that
        // key. Ids and radius go in unquoted, and names go through quotedOrNull.
        String query = "insert or replace " +
                " into FilterData (LineId ,CropID ,CropName ,StateID ,StateName ,DistrictId ,DistrictName " +
                "\n\n,TalukaID ,TalukaName ,LocationID ,LocationName ,Radious ) values (1," + data.getCropID() + "," + quotedOrNull(data.getCropName()) + "," + data.getStateID() + "," + quotedOrNull(data.getStateName()) + "," + data.getDistrictId() +
                "," + quotedOrNull(data.getDistrictName()) + "," + data.getTalukaID() + "," + quotedOrNull(data.getTalukaName()) + "," + data.getLocationID() + "," + quotedOrNull(data.getLocationName()) + "," + data.getRadious() + ")";
        return query;
    }

    public String getPendingFarmersToSend(int farmerType) {
        // The farmer type is quoted and only active, unsent farmers are counted.
        String query = "select count(0) from FarmerMaster where " +
                "TypeofFarmer='" + farmerType + "' and serverupdatedstatus='false' " +
                "and isActive='True'";
        return query;
    }

    public String getDraftFarmersToSend(int farmerType) {
        // Counts farmer rows of the type with Status '0', whatever their active flag.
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
        // Counts open assignments (isTransactionDone 0) for one supervisory flag.
        // getDraftActivities with an argument counts state 2.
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
        // Reads the ItemValue of an image reference type by key.
        String query1 = "SELECT ItemValue" +
                " FROM ConfigurablelookupMaster where ItemKey =" + quoted(itemKey) + " and ItemType ='ImageReferenceType'";
        return query1;
    }

    public String getPMCActivityKeyAttributes(int activityMasterId, int keyAttributeValue, int keyAttributeId) {
        // The key-attributes master must match the mapping's AttributeKeyMappingId, so only
        // attributes tied to that key value appear. Saved values are joined without segment or
        // assignment filters.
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
        // Also keeps attributes whose AttributeKeyMappingId is empty, so the result combines
        // key-specific and common attributes.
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
        // Builds the same text as getDeleteImageActDetails.
        return "delete from ActivityImageDetails where ImageId =" + imageId;
    }

    public String getAssignmentVisitDetail(int activityAssignmentId) {
        // Lists the visits of one assignment, without GoogleAddress.
        return "select assignmentid,visitdescription,createdDate,createdby,updatedDate,updatedBy,pdaId,latitude,longitude,remarks,activityAssignmentId,TransactionId FROM pmcAssignmentVisit where ActivityAssignmentId =" + activityAssignmentId;
    }

    public String getAssignmentVisitDetailSelfAssign(long _id) {
        // Lists visits of a self-assigned transaction, including GoogleAddress.
        return "select assignmentid,visitdescription,createdDate,createdby,updatedDate,updatedBy,pdaId,latitude,longitude,remarks,activityAssignmentId,TransactionId,GoogleAddress FROM pmcAssignmentVisit where TransactionId =" + _id;
    }

    public String getDeletionQueryForSelfAssignmentDrafts1(long _id) {
        // This delete and the two that follow remove the visit, detail rows and images of one
        // self-assigned draft. None of them reads another table, so their order does not matter.
        return "delete FROM pmcAssignmentVisit where TransactionId ='" + _id + "'";
    }

    public String getDeletionQueryForSelfAssignmentDrafts2(long _id) {
        return "delete FROM pmcassignmentactivitydetails where TransId ='" + _id + "'";
    }

    public String getDelForSADraftsImages(long referncId) {
        return "delete FROM ActivityImageDetails where ReferenceID ='" + referncId + "'";
    }

    public String updateDraftForAssignmentvisit(long id) {
        // Matches the id against either activityAssignmentId or TransactionId and returns the
        // visitId values.
        return "select visitId from pmcAssignmentVisit where activityAssignmentId =" + id + " OR TransactionId = " + id;
    }

    public String activityLastVisitTime(String customerId, int activityId) {
        // Returns the last visit time for one customer and activity, with the customer id quoted.
        String query = "select LastVisitTime from ActivityVisitDetails where CustomerID =" + quoted(customerId) + " AND  ActivityID = " + activityId;
        return query;
    }

    public String activityLastVisitTimeWithoutCustomer(int activityId) {
        // Takes the first matching row for the activity whatever the customer.
        String query = "select LastVisitTime from ActivityVisitDetails where  ActivityID = '" + activityId + "' limit 1";
        return query;
    }


    public String brandNamesBassedOnCropId(String cropId) {
        // Returns active brands of a crop. Only this brand query uses the quoted helper.
        String query = "select BrandId,BrandName from BrandMaster" +
                " where CropId=" + quoted(cropId) + " and " +
                "Isactive='True' COLLATE NOCASE order by BrandName ";
        return query;
    }

    public String getqueryForMIDropdown(int attributeId, int activityMasterId) {
        // Returns the SourceQuery text configured for an attribute. The caller can run that text
        // as a dropdown query.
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
        // Returns a row only when the activity belongs to group 5 and that mapping is active.
        String query = "select GroupId from ActivityGroupMappingMaster where ActivityMasterId =" + activityMasterId + " and groupId = 5 and isActive = 1";
        return query;
    }

    public String getColumnValueWhereConditionBased(String column, String table, String conditionColumn, String conditionValue) {
        // Column, table and condition column go in raw, and only the condition value is quoted.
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
        // NOT IN with the caller's own respondent leaves that farmer out, so any returned mobile
        // belongs to another farmer of the same type.
        String querForMobileNumber = "SELECT Mobile FROM FarmerMaster where RespondentNo NOT IN(" + quoted(respondentNo) + ") and Mobile is NOT NULL and TypeofFarmer=" + farmerType;
        return querForMobileNumber;
    }

    public String isMobileExistsForRetailer(String contactId, int customerType) {
        // Excludes the contact itself and returns non-null numbers of other dealers of the
        // customer type.
        String querForMobileNumber = "SELECT MobileNumber FROM DealerMaster where ContactId NOT IN(" + quoted(contactId) + ") and MobileNumber is NOT NULL and CustomerTypeID=" + customerType;
        return querForMobileNumber;
    }

    public String isMobileExistsForPotentialRetailer(String contactId) {
        String querForMobileNumber = "SELECT MobileNumber FROM DealerMaster where ContactId NOT IN(" + quoted(contactId) + ") and MobileNumber is NOT NULL";
        return querForMobileNumber;
    }

    public String updateUserImEiStatus(String status) {
        // Has no WHERE clause, so address2 is set on every user row. userIMEIActiveStatus reads
        // the same column.
        return "update pmcUserDetails set address2 = " + quoted(status);
    }

    public String updateTrainingOrLiveStatus(int value) {
        // Writes the int as quoted text into the isTrainingORLive setting.
        return "UPDATE ConfigurableLookup set itemValue=" + "'" + value + "'" + " where itemKey='isTrainingORLive'";
    }

    public String deleteTableData(String tableName) {
        return "DELETE FROM " + tableName;
    }

    public String getGeoDetailsCondition(String table, String module) {
        // Returns display names and mandatory flags of the configured fields for a table and
        // module.
        String query = "select DisplayName,isMandatory from fxCustomerRegistrationConfiguration where " +
                "TableName=" + quoted(table) + " and Module=" + quoted(module);
        return query;
    }

    public String getDeleteLogQuery(String currentTimeStamp) {
        // strftime('%s', ...) turns both times into Unix seconds, and rows older than the given
        // timestamp are removed. A logtime SQLite cannot parse gives NULL, so that row is kept.
        return "Delete from Logger WHERE  (strftime('%s'," + quoted(currentTimeStamp) + ") >strftime('%s', logtime)) ";
    }

    public String getAssignmentStatus(int assignmentId) {
        // Returns the assignment's active rows that are already transaction-done.
        return "select * FROM pmcAssignmentActivityDetails where (isActive =1 OR isActive ='True')"
                + " and istransactiondone = 1 and activityAssignmentId = " + assignmentId;
    }

    public String getDeleteDraftQuery(String currentTimeStamp) {
        // Removes draft rows (state 2) last updated before the timestamp. "TransId is not 0" also
        // lets NULL TransId rows through.
        return "Delete from pmcAssignmentActivityDetails WHERE  (strftime('%s'," + quoted(currentTimeStamp) + ") >strftime('%s', updatedDate)) and isActive=1 and isTransactionDone in(2)  and TransId is not 0";
    }

    public String getDeleteDraftQueryCount(String currentTimeStamp) {
        // Has the same predicate as getDeleteDraftQuery, so it reports how many drafts that delete
        // will remove. It must run before the delete to be meaningful.
        return "select count(distinct TransId) from pmcAssignmentActivityDetails WHERE  (strftime('%s'," + quoted(currentTimeStamp) + ") >strftime('%s', updatedDate)) and isActive=1 and isTransactionDone in(2)  and TransId is not 0";
    }

    public String getTerritoryDraftQuery(int assignmentId, long transId) {
        // Returns the distinct territories stored on a draft's rows.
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
        // Picks the lookup by the segment's reference table: farmer name, dealer contact name, or
        // village name. Other segments give 'n/a'. The result column is aliased latitude.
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
        // segment value is quoted and all matching last-visit rows are removed.
        return "Delete FROM pmcLastVisitDetails where ActivitySegmentvalue =" + quoted(activityId);
    }

    public String getIsAssignmentInDb(int assignmentId) {
        return "SELECT * FROM pmcAssignmentActivityDetails where activityassignmentid = " + assignmentId;
    }

    public String getNotifyAssignmentInDb(int assignmentId) {
        // Returns name, package, assignment and segment for a notification, one row per distinct
        // combination.
        return "SELECT distinct am.ActivityMasterName,packagename,activityassignmentid,asm.activitysegmentName FROM pmcAssignmentActivityDetails pad\n" +
                "Inner join  Activitysegmentmaster asm on asm.ActivitySegmentId = pad.ActivitySegmentId \n" +
                "Inner Join ActivityMaster am on am.Activitymasterid = pad.activitymasterid where activityassignmentid =  " + assignmentId;
    }

    public String getappversionRecord(Context context) {
        // Returns a row only when the stored AppVersion equals the running app's version.
        return "select * from configurablelookup where itemkey = 'AppVersion' and itemvalue = '" + UtilDeclarations.getApplicationVersion(context) + "'";
    }

    public String updateNotificationstatus(int notificationStatusValue) {
        // Has no WHERE clause, so every user row gets the value.
        return "update pmcUserDetails set NotificationStatus = " + notificationStatusValue;
    }

    public String getLoginTimeStatus(String currentTimeStamp) {
        // Returns the loginTime row only while its stored time is later than the given timestamp.
        // After updateLoginTimeClear stores '', strftime gives NULL and no row comes back.
        return "SELECT * FROM ConfigurableLookup where itemKey = 'loginTime' and (strftime('%s'," + quoted(currentTimeStamp) + ") <strftime('%s', itemValue)) and itemValue IS NOT NULL";
    }

    public String updateLoginTime() {
        // Stores the current date and time from UtilDeclarations.getDateTime as the loginTime
        // checked by getLoginTimeStatus.
        return "update ConfigurableLookup set itemValue = '" + UtilDeclarations.getDateTime() + "' where itemKey = 'loginTime'";
    }

    public String updateWcfToken(String wcfToken) {
        // Stores the token escaped through quoted.
        return "update ConfigurableLookup set itemValue = " + quoted(wcfToken) + " where itemKey = 'wcfToken'";
    }

    public String updateWebToken(String webToken) {
        return "update ConfigurableLookup set itemValue = " + quoted(webToken) + " where itemKey = 'webToken'";
    }

    public String getRulesQuery(String moduleName) {
        // Groups rule rows so each combination of rule, attribute and validation attribute appears
        // once.
        return "select ruleid,atrributeid,validationattributeid from rulesconfiguration where module = " + quoted(moduleName) + " and isActive =1 group by ruleid,validationattributeid,atrributeid ";
    }

    public String getAppVersionQuery(String version) {
        // Compares ItemValue with the quoted version under SQLite comparison rules.
        return " select * from ConfigurablelookupMaster where itemType='Min Version Required' and ItemValue > " + quoted(version);
    }

    public String getDropdownValuesLookup(String itemType) {
        return "SELECT configid,itemKey FROM ConfigurableLookupMaster where ItemType=" + quoted(itemType);
    }

    public String getLastvistFarmerInPacData(String segmentValue) {
        // The argument is compared with ActivityAssignmentId, not with a segment column.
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
        // Accepts IsActive as 1 or 'True'.
        return "select count(*) from DealerMaster where CustomerTypeID = " + customerType + " and (IsActive=1 or IsActive='True')";
    }

    public String getActivityVisitMinDuration(int attributeValueMasterId) {
        // The id is used as the itemKey, and itemType selects the visit-duration table.
        return "SELECT itemValue " +
                "FROM ConfigurablelookupMaster where itemKey ='" + attributeValueMasterId + "' and itemType='LastVisitDurationTime'";
    }

    public String getActivityVisitMinDurationOtherCustomer(int attributeValueMasterId) {
        return "SELECT itemValue " +
                "FROM ConfigurablelookupMaster where itemKey ='" + attributeValueMasterId + "' and itemType='LastVisitDurationTimeOtherCustomer'";
    }


    // Removes visit records older than two days
    public String getDeleteActivityVisitdetails() {
        // 1000*60*60*24*2 is 172,800,000 ms, two days, which fits in an int before being
        // subtracted from the long clock. The cutoff is fixed when the string is built.
        return "delete from  ActivityVisitDetails where LastVisitTime <=" + (System.currentTimeMillis() - ((1000 * 60 * 60 * 24) * 2));
    }

    public String getUpdateFarmerOTPVerificationQuery(String respondentNo, String OTPVerificationStatus) {
        // Field3 is the column that getUnVerifiedFarmersCount counts as '0'.
        return "Update FarmerMaster set Field3 = " + quoted(OTPVerificationStatus) + "  where " +
                "RespondentNo = " + quoted(respondentNo);

    }

    public String getFarmerNameMobileQuery(String respondentNo) {
        // Returns name, mobile and pda id only for an active farmer.
        String farmerNameMobileQuery = "select FarmerName, Mobile, pdaid from FarmerMaster where RespondentNo = " + quoted(respondentNo) + " AND (IsActive = 1 or IsActive='True')";
        return farmerNameMobileQuery;
    }

    public String getExecutors(int supervisorId) {
        // Lists active executors of a supervisor, one row per distinct user and name.
        return "select DISTINCT FOUserID, FOName from pmcFoList where Active='Y' and SupervisorID ='" + supervisorId + "'";
    }

    public String deleteActivity(String activityAssignmentId) {
        return "Delete from pmcassignmentactivitydetails where  activityassignmentid =" + quoted(activityAssignmentId);
    }

    public String getTerritoryUserForID(String subordinateId, String territoryId) {
        // subordinateId is matched against SupervisorID and territoryId against FOUserID.
        return "Select SupervisorID, FOUserID from pmcFoList where SupervisorID = " + quoted(subordinateId) + " AND FOUserID = " + quoted(territoryId);
    }

    public String updateTransferActivityDetails(String activityAssignmentId) {
        // Sets ServerStatus '1', so the row drops out of getTransferActivityDetails, which reads
        // status 0.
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
        // Keeps only the users in the raw comma list, for example "4,9", and deletes the rest.
        return "delete from pmcFoList where FOUserID NOT IN("+toString+")";
    }

	public String getStatusQuery(String currentFarmerid){
		// Reads Status for one respondent.
		return "select Status from FarmerMaster where RespondentNo = '" + escapeLiteral(currentFarmerid) + "'";
	}

	public String getItemValueFromConfigurableLookup(String key){
		// Reads itemValue by key from ConfigurableLookupMaster without a type filter.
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
		// The column id goes in unquoted.
		return "select TableName,DBColumnName from fxCustomerRegistrationConfiguration where ColumnId=" + fxCustomerRegistrationConfigurationColumnID;
	}

	public String getRuleDetails(int activityMasterID){
		return "select  AttributeId from ActivityAttributesRulesConfiguration " +
				"where  ActivityMasterId= " + activityMasterID + " and (isActive =1 or isActive='True')";
	}

	public String getVisibilityType(int activityMasterID, int attributeID){
		// Returns the operation type configured for one attribute of an activity.
		return "select OperationType from ActivityAttributesRulesConfiguration " +
				"where  ActivityMasterId= " + activityMasterID + " and AttributeId = " + attributeID + "  and (isActive =1 or isActive='True')";
	}

	public String getParentAttributeId(int activityMasterID, int attributeID){
		// Filters on ParentAttributeId and returns that same column, so any row only shows that
		// the attribute is a rule parent.
		return "select ParentAttributeId from ActivityAttributesRulesConfiguration " +
				"where  ActivityMasterId= " + activityMasterID + " and ParentAttributeId = " + attributeID + "  and (isActive =1 or isActive='True')";
	}

	public String getParentAttributeIdDraft(int activityMasterID, int attributeID){
		// Filters on AttributeId, returning the parent of a rule-controlled attribute.
		return "select ParentAttributeId from ActivityAttributesRulesConfiguration " +
				"where  ActivityMasterId= " + activityMasterID + " and AttributeId = " + attributeID + "  and (isActive =1 or isActive='True')";
	}

	public String getRuleAttributeId(int activityMasterID, int attributeID){
		return "select AttributeId from ActivityAttributesRulesConfiguration " +
				"where  ActivityMasterId= " + activityMasterID + " and ParentAttributeId = " + attributeID + "  and (isActive =1 or isActive='True')";
	}

	public String getOperationType(int activityMasterID, int parentAttributeID, int parentAttributeValueID){
		// getRuleAttrValue uses the same filter but returns AttributeId instead of OperationType.
		return "select OperationType from ActivityAttributesRulesConfiguration where  ActivityMasterId= " + activityMasterID +
				" and ParentAttributeId = " + parentAttributeID + " and ParentAttributeValueId = " + parentAttributeValueID + " and (isActive =1 or isActive='True')";
	}

	public String getRuleAttrValue(int activityMasterID, int parentAttributeID, int parentAttributeValueID){
		return "select AttributeId from ActivityAttributesRulesConfiguration where  ActivityMasterId= " + activityMasterID +
				" and ParentAttributeId = " + parentAttributeID + " and ParentAttributeValueId = " + parentAttributeValueID + " and (isActive =1 or isActive='True')";
	}

	public String getRuleParentAttrValueId(int activityMasterID, int attributeID){
		// Lists the parent values that trigger rules under the given parent attribute.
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
		// Both values are escaped. The missing space before "where" does not affect parsing.
		return "update MasterVersionTrackingSystem set UpdatedOn ='" + escapeLiteral(lastUpdatedtime) +"'where TableName='"+escapeLiteral(tableName)+"'";
	}

	public String getUpdatePasword(String newPassword){
		// Has no WHERE clause, so every user row gets the password and IsPasswordChanged 1.
		return "UPDATE pmcUserDetails set password='"+escapeLiteral(newPassword)+"', IsPasswordChanged = 1 ";
	}

	public String updateImagePathInMigration(String sourceString, String targetString){
		// replace() runs on every image row, rewriting each occurrence of source in PicturePath.
		// For example, '/a/old/x.jpg' with '/old/' and '/new/' becomes '/a/new/x.jpg'.
		return  "update ActivityImageDetails set PicturePath=replace(PicturePath,'" + escapeLiteral(sourceString) + "','" + escapeLiteral(targetString) + "')";
	}

	// get mobile number from dealer Master
	public String getmobilenumber(String contactID, int activityID) {
		// The int parameter is compared with CustomerTypeID.
		return "SELECT MobileNumber FROM DealerMaster where ContactId ='" + escapeLiteral(contactID) + "' and MobileNumber is NOT NULL and CustomerTypeID="+ activityID;
	}

	// count visits for a mobile number within a time range
	public String getCustomerID(String mobilenumber,long startTime,long endTime, int activityID){
		// BETWEEN includes both ends of the window, and the times are compared as quoted values.
		// The activity id list is fixed in the text.
		return "SELECT count(*) FROM ActivityVisitDetails as avd inner join DealerMaster dm on dm.ContactId =avd.CustomerId where MobileNumber ='" + escapeLiteral(mobilenumber) + "' and MobileNumber is NOT NULL and avd.ActivityId in ('1386','1383','1398','1399') and avd.LastVisitTime BETWEEN '"+startTime+"' and '" + endTime +"'";
	}

	public String activityLastVisitTim(String customerID, int activityID){
		// Returns every visit time stored for the customer.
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
		// Removes one column mapping's multi-values for a farmer.
		return "delete from FarmerMultiAttributeDetails where RespondentNo='" + escapeLiteral(respondentNo)+"' and ColumnMappingId = "+columnMappingId;
	}

	public String deleteRetailerMultiAttributeData(String contactID, int columnMappingId) {
		return "delete from DealerMultiAttributeDetails where ContactID='" + escapeLiteral(contactID)+"' and ColumnMappingId = "+columnMappingId;
	}

	public String getFarmerMultiSelectDataQry(String respondentNo,int columnId){
		// Reads saved multi-select values for one farmer column.
		return "select AttributeValue,AttributeTypeName from FarmerMultiAttributeDetails" +
				" where RespondentNo='"+escapeLiteral(respondentNo)+"' and ColumnMappingId="+columnId;
	}

	public String getDealerMultiSelectDataQry(String contactID,int columnId){
		return "select AttributeValue,AttributeTypeName from DealerMultiAttributeDetails" +
				" where ContactID='"+escapeLiteral(contactID)+"' and ColumnMappingId="+columnId;
	}

	public String getGetFarmerMultiAttributeDetails() {
		return getFarmerMultiAttributeDetails;
	}

	public String getGetDealerMultiAttributeDetails() {
		return getDealerMultiAttributeDetails;
	}

	public static String getLatestPatchDetailsQry() {
		// Reads the rows written by updatePatchDetailsQry.
		return "SELECT aps.Type, aps. Status, aps.PatchPath, UpdatedOn FROM AppSyncStatusDetails AS aps";
	}

	public static String getVersionNumberQry() {
		return "SELECT VersionNumber FROM VersionDetails";
	}

	public String GetUsernameQuery(){
		return  "SELECT username as name FROM pmcUserDetails limit 1";
	}

	public String farmerIDIncrement(){
		// max over an empty table returns NULL.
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
		// Lists self-assigned drafts (state 2 with a non-zero TransId), one row per transaction.
		return "select ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2," +
				"contactnumber,am.ActivityMasterName,pmcassignmentactivitydetails .activitymasterid,TransId,startdate," +
				"pmcassignmentactivitydetails.createddate,assignmentid,serverupdatedstatus,isdone,istransactionDone," +
				"PackageId,PackageName  " +
				"from pmcassignmentactivitydetails Left Join ActivityMaster as am on " +
				"pmcassignmentactivitydetails .activitymasterid = am.ActivityMasterId " +
				"where pmcassignmentactivitydetails.isActive=1 and isTransactionDone in(2)  and TransId is not 0 group by TransId order by TransId" ;
	}

	public String getAllFarmersDataContactBased(){
		// Lists contact-based (segment type 3) open rows, state 0 only, with stored coordinates.
		return "select paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2," +
				"contactnumber,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId," +
				"serverUpdatedStatus,isdone,istransactionDone," +
				"PackageId,PackageName,latitude,longitude  " +
				"from pmcassignmentactivitydetails as paad inner Join ActivityMaster as am on paad.activitymasterid = am.ActivityMasterId " +
				"inner join ActivitySegmentMaster as asm on paad.ActivitySegmentId = asm.ActivitySegmentId " +
				"where asm.ActivitySegmentTypeId = 3 and isplanned= 1 and location1 <> '' and paad.isActive=1 and paad.isTransactionDone = 0  group by paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId" ;
	}

	public String getAllStatusActivityData(){
		// The SUM columns total each group, and the plain count columns come from one of its rows.
		return "select marketname,statename,districtname,talukaname,activityname,SUM(fopendingcount) as PendinfStatus," +
				"SUM(approvependingcount ) as ApprStatus,fopendingcount," +
				"approvependingcount from pmcStatusDetails group by marketname,statename,districtname,talukaname,activityname" ;
	}


	public String getApprovalFoListCount(){
		// Counts joined rows rather than distinct FOs.
		return "SELECT count(0)  FROM  pmcFoList as pmcfolist " +
				"inner join pmcSVFarmerDetails on pmcFoList .fopdaid=pmcSVFarmerDetails.FOId " +
				"where recordFlag = 1 or recordFlag = 2 or recordFlag = 3 " ;
	}

	public String getApprovalFolist(){
		// UNION ALL appends the user's own pda id and name after the FOs.
		return "SELECT  distinct pmcfolist .fopdaid, pmcfolist .FOName FROM  pmcFoList as pmcfolist " +
				"inner join pmcSVFarmerDetails on pmcFoList .fopdaid=pmcSVFarmerDetails.FOId where recordFlag = 1 or recordFlag = 2 or recordFlag = 3 " +
				"union all " +
				"select pdaID,userName from  pmcUserDetails ";
	}

	public String getApprovedMarketCount(){
		// Counts joined rows for flags 1 to 3.
		return "SELECT count(0) FROM  pmcMarkets as pmcmarkets " +
				"inner join pmcSVFarmerDetails on pmcmarkets.Marketid=pmcSVFarmerDetails.MarketId " +
				"where recordFlag=1 or recordFlag=2 or recordFlag = 3" ;
	}

	public String getAssignedMarketCount(){
		// Counts joined rows for unassigned farmers with recordFlag 0.
		return "SELECT count(0) FROM  pmcMarkets as pmcmarkets inner join pmcSVFarmerDetails on pmcmarkets.Marketid=pmcSVFarmerDetails.MarketId where recordFlag=0" ;
	}


	public String getAssignmentActivityDetailsCountQry(){
		// Counts all unsent detail rows, finished or not.
		return "SELECT COUNT(0) FROM pmcAssignmentActivityDetails WHERE serverUpdatedStatus='false'" ;
	}

	public String getAssignmentVisitDetailsByOffsetQry(){
		// LIMIT 1000 with no OFFSET follows the same batch rule as the other ByOffset queries.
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
		// Flag 1 counts assigned, unapproved farmers awaiting sync, and any other value counts
		// approved or rejected ones.
		if(flag==1){
			syncNeedCountQry="SELECT count(*) FROM pmcSVFarmerDetails where AssignmentFlag=1 and Approvalstatus=0 and ServerUpdatedStatus='false'";
		}else {
			syncNeedCountQry = "SELECT count(*) FROM pmcSVFarmerDetails where (Approvalstatus=1 or Approvalstatus=2) and " +
					"ServerUpdatedStatus='false'";
		}
		return syncNeedCountQry;
	}

	public String getDealerCompanyCountQry(){
		return "SELECT COUNT(0) FROM DealerCompanyMapping WHERE serverUpdatedStatus='false'" ;
	}

	public String getDealerCompanyDataByOffsetQry(){
		// Returns at most 1000 pending company mappings without the status column.
		return "select MappingId, ContactId, CompanyId, CompanyName," +
				"CompanySales,CreatedBy,CreatedDate," +
				"UpdatedBy,UpdatedDate ,PdaId " +
				" from DealerCompanyMapping where ServerUpdatedStatus ='false' LIMIT 1000";
	}

	public String getDealerCompanyDataQry(){
		// Includes status, which the ByOffset version leaves out.
		return "select dcm.MappingId, dcm.ContactId, dcm.CompanyId, dcm.CompanyName," +
				"dcm.CompanySales,dcm.CreatedBy,dcm.CreatedDate," +
				"dcm.UpdatedBy,dcm.UpdatedDate ,dcm.PdaId,dcm.status" +
				"  from DealerCompanyMapping as dcm  where dcm.serverUpdatedStatus='false'";
	}

	public String getDealerCropCountQry(){
		return "SELECT COUNT(0) FROM DealerCropMapping WHERE serverUpdatedStatus='false'" ;
	}

	public String getDealerCropDataByOffsetQry(){
		// The first 1000 pending dealer crop rows, without status.
		return "select dcm.MappingId,dcm.ContactId,dcm.CropId,dcm.CropName," +
				"dcm.CropSales,dcm.CreatedBy,dcm.CreatedDate,dcm.UpdatedBy,dcm.UpdatedDate " +
				"from DealerCropMapping dcm " +
				"where dcm.serverupdatedstatus = 'false' LIMIT 1000";
	}

	public String getDealerMasterDataByOffsetQry(){
		// The column list is identical to getDealerMasterDataQry, and only LIMIT 1000 differs.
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
		// Reads the sync debug log switch.
		return "select itemValue FROM ConfigurablelookupMaster where ItemType = 'SyncDebugLog'" ;
	}

	public String getDebugTraceErrorLogsCountQry(){
		return "SELECT COUNT(0) FROM Logger" ;
	}

	public String getDeleteLogTime(){
		return "select itemValue FROM ConfigurablelookupMaster where ItemType = 'DeleteDebugLogDuration'";
	}

	public String getDraftActivities(){
		// Counts planned drafts (state 2).
		return "select  COUNT(distinct activityassignmentid) FROM  pmcAssignmentActivityDetails where isplanned = 1 and isTransactionDone in(2) and isActive=1";
	}

	public String getDraftSelfActivities(){
		// Counts self-assigned drafts (isplanned 0) by distinct transaction.
		return "select  COUNT(distinct Transid) FROM  pmcAssignmentActivityDetails where isplanned = 0 and isTransactionDone in(2) and isActive=1 and TransId !=0";
	}

	public  String getFONames(){
		return "select distinct foid,foname from pmcStatusDetails" ;
	}

	public String getFarmerActivityDetailsByOffsetQry(){
		// The first 1000 rows of selectFarmerActDetails.
		return "SELECT pfad.detailsID,pfad.farmerId,pfad.activityId,pfad.attributeId," +
				"pfad.attributeValue,pfad.createdBy,pfad.createddate,pfad.updatedBy,pfad.updatedDate,pfad.isPlanned,pfad.assignmentID,pfad.pdaId,pfad.isDone,pfad.notdoneRemark " +
				"FROM pmcFarmerActivityDetails AS pfad  inner join pmcfarmerDetails on pfad.farmerId = pmcfarmerDetails.farmerid " +
				"WHERE pmcfarmerDetails.isVisited ='true' AND pfad.serverUpdatedStatus='false' " +
				" LIMIT 1000";
	}

	public String getFarmerCountQry(){
		return "select count(*) from FarmerMaster where (IsActive = 1 or IsActive='True')";
	}

	public String getFarmerCropMappingByOffsetQry() {
		// The first 1000 pending crop rows, without status.
		String strQry = "SELECT pfcm.DetailsID,pfcm. FarmerID,pfcm.CropID "
				+ ",pfcm.Acreages,pfcm.CreatedBy,pfcm.CreatedDate,pfcm.UpdatedBy,pfcm.UpdatedDate,pfcm.pdaid,pfcm.dos,pfcm.productId,pfcm.IsMainCrop,"
				+ "pfcm.Spraypattern,pfcm.LandType,pfcm.RespondentNo  from FarmerCropDetails as pfcm where pfcm.serverUpdatedStatus='false' LIMIT 1000";
		return strQry;
	}

	public String getFarmerCropMappingCountQry() {
		String strQry = Constants.EMPTY_String;

		// Counts every pending crop row without a join.
		strQry = "SELECT" + " COUNT(0) FROM FarmerCropDetails WHERE serverUpdatedStatus='false'";
		return strQry;
	}
	
	public String getFarmerListDetailsByOffsetQry() {

		// The first 1000 rows matching selectFarmerListDetails.
		String strQry = "select farmerId,mobile,landline,coNumber,acreagesOwned,leasedIn,leasedOut,cultivated,visitDescription,createdBy,createddate,updatedBy,updatedDate,pdaId,retailerId,"
				+ "totalLandHolding, latitude, longitude,landMark,isActive,Field1 FROM  pmcFarmerDetails where serverUpdatedStatus='false' and isVisited='true' LIMIT 1000";

		return strQry;

	}

	public String getFarmerListDetailsCountQry() {

		String strQry = Constants.EMPTY_String;

		// Counts pending farmer rows without the isVisited test that the select uses.
		strQry = "SELECT" + " COUNT(0) FROM pmcFarmerDetails WHERE serverUpdatedStatus='false'";

		return strQry;

	}
	
	public String getFarmerMasterDataByOffsetQry() {
		// The column list is identical to getFarmerMasterDataQry, and only LIMIT 1000 differs.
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

		// Counts the same pending rows the farmer master selects read.
		strQry = "SELECT" + " COUNT(0) FROM FarmerMaster WHERE serverupdatedstatus='false'";

		return strQry;

	}

	public String getFarmerNamesListQuery(int screen) {
		String strQry = Constants.EMPTY_String;

		// Selects the farmer list with coordinates, limited to TypeofFarmer 1.
		strQry = "select RespondentNo ,FarmerName ,FatherName ,VillageName,Latitude,Longitude ";

		strQry = strQry + " from FarmerMaster ";
		strQry = strQry + "where TypeofFarmer = 1";

		return strQry;

	}
	public String getFarmernamesListFilterQuery() {

		String strQry = Constants.EMPTY_String;

		// Ends with "where ", so the caller must append a condition.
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

		// The form of getGetAllActivityTODOData without a supervisory filter or id list.
		strQry = "select activitymasterid,ActivityMasterId, (SELECT  COUNT(distinct AssignmentId) FROM pmcassignmentactivitydetails as ppd inner join activitymaster am on am.ActivityMasterId =ppd.ActivityMasterId and (am.isActive = 1 OR am.isActive = 'true') and ppd.isActive=1  where isplanned = 1 and istransactiondone in(0,2)  and ppd.activitymasterid= pad .activitymasterid   ) AS tbv, 0 as vc,(SELECT  COUNT(distinct ActivityAssignmentId) FROM pmcassignmentactivitydetails as ppd where isplanned = 1 and istransactiondone = 1 and serverUpdatedStatus = 'false'  and ppd.activitymasterid= pad .activitymasterid ) as pd FROM pmcassignmentactivitydetails as pad where isplanned = 1 and UPPER(location1) <> '' and  pad.isActive=1 and (tbv>0 OR pd>0) GROUP BY activitymasterid";
		return strQry;
	}

	public String getImageDetailsQryForSync() {
		String strQry = Constants.EMPTY_String;
		strQry = "SELECT  ImageId, AssignmentId, ActivityId, AttributeId, SubJect, Comments, Remarks, PicturePath, CreatedBy, CreatedDate, UpdatedBy, UpdatedDate, PDAID, ReferenceType,ReferenceID,EventTypeId FROM ActivityImageDetails "
				+ "  where  ServerStatus='false' ";
		return strQry;
	}

	public String getImageDetailsQry_IDS() {
		String strQry = Constants.EMPTY_String;
			// Returns only ids of images still at ServerStatus 'false'.
			strQry = "SELECT ImageId FROM ActivityImageDetails "
					+ " where  ServerStatus='false' ";
		return strQry;
	}

	public String getIssecurity() {
		String strQry = Constants.EMPTY_String;

		strQry = "select Itemvalue from ConfigurablelookupMaster where ItemKey ='IsSecurityRequired'";

		return strQry;

	}

	public String getLastData() {
		String strQry = Constants.EMPTY_String;
		// Returns the tracker row with the highest DetailsId.
		strQry = "SELECT * FROM FoTrackerDetails ORDER BY DetailsId DESC LIMIT 1";
		return strQry;
	}

	public String getLog4NetDataByOffsetQry() {
		String strQry = Constants.EMPTY_String;

		// The first 1000 pending log rows, without id.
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

		// Assignment ids of farmers flagged with ismba=1.
		strQry = "select assignmentID from pmcFarmerActivityDetails inner join pmcFarmerDetails on pmcFarmerDetails.farmerId=pmcFarmerActivityDetails.farmerId where pmcFarmerDetails.ismba=1";
		return strQry;
	}

	public String getMarketNamesListQuery(int screen) {
		String strQry = Constants.EMPTY_String;

		// Lists dealers of CustomerTypeID 3 with coordinates.
		strQry = "select ContactId,ContactName,RetailerShopName,MarketName,Latitude,Longitude";

		strQry = strQry + " from DealerMaster";

		strQry = strQry + " where CustomerTypeID = 3";

		return strQry;

	}

	public String getMobileQuery() {
		String strQry = Constants.EMPTY_String;

		// Reads the user mobile aliased as name.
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

		// Reads the user password aliased as name.
		strQry = "SELECT" + " password as name";

		strQry = strQry + " FROM pmcUserDetails";

		strQry = strQry + " limit 1";

		return strQry;
	}

	public String getPendingActivities() {
		String strQry = Constants.EMPTY_String;

		// Counts planned, open assignments at state 0 only.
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

		// Counts both open states, 0 and 2.
		strQry = "select  COUNT(distinct activityassignmentid) FROM  pmcAssignmentActivityDetails where isplanned = 1 and isTransactionDone in(0,2) and isActive=1";

		return strQry;
	}

	public String getPlanterNamesListQuery(int screen) {
		String strQry = Constants.EMPTY_String;

		// The TypeofFarmer 8 list.
		strQry = "select RespondentNo ,FarmerName ,FatherName ,VillageName,Latitude,Longitude ";

		strQry = strQry + " from FarmerMaster ";
		strQry = strQry + "where TypeofFarmer = 8";

		return strQry;

	}
	public String getToDoAssignmentIDs() {
		String strQry = Constants.EMPTY_String;

		// IsSupervisoryActivity != 1 also leaves out masters where the flag is NULL.
		strQry = "select  distinct(ActivityAssignmentId),am.radius FROM  pmcAssignmentActivityDetails paad inner join ActivityMAster am on am.ActivityMasterId=paad.ActivityMasterId "
				+"where isplanned = 1 and IsSupervisoryActivity != 1 and isTransactionDone in(0) and paad.isActive=1";

		return strQry;
	}

	public String getSVToDoAssignmentIDs() {
		String strQry = Constants.EMPTY_String;

		// The supervisory counterpart of getToDoAssignmentIDs, with the flag test inside the join.
		strQry = "select  distinct(ActivityAssignmentId),am.radius FROM  pmcAssignmentActivityDetails paad inner join ActivityMAster am on am.ActivityMasterId=paad.ActivityMasterId and IsSupervisoryActivity = 1 where isplanned = 1 and isTransactionDone in(0) and paad.isActive=1";

		return strQry;
	}

	public String getSVAssignmentIDs() {
		String strQry = Constants.EMPTY_String;

		// Returns open planned assignments whatever the supervisory flag.
		strQry = "select  distinct(ActivityAssignmentId),am.radius FROM  pmcAssignmentActivityDetails paad inner join ActivityMAster am on am.ActivityMasterId=paad.ActivityMasterId where isplanned = 1 and isTransactionDone in(0) and paad.isActive=1";

		return strQry;
	}

	public String getProfilePicStatus(){
		String strQry = Constants.EMPTY_String;
		// Returns a row only while the ProfileImage setting is 'false'.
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

		// The CustomerTypeID 2 dealer list.
		strQry = "select ContactId,ContactName,RetailerShopName,MarketName,Latitude,Longitude";

		strQry = strQry + " from DealerMaster";

		strQry = strQry + " where CustomerTypeID = 2";

		return strQry;

	}

	public String getRoleIdFromuserRoleMapping(){
		String strQry = Constants.EMPTY_String;
		// Reads the first role id.
		strQry = "select RoleId FROM pmcUserRolemapping LIMIT 1";
		return strQry;
	}

	public String getRoles() {
		String strQry = Constants.EMPTY_String;
		strQry = "select itemValue FROM ConfigurablelookupMaster where ItemType = 'ReportsRoleIDS'";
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

		// Lists active segments 2 and 3.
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
		// Despite the name, reads the logger table.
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
		// Returns at most 200 logger rows.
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

		// The largest rowid, or NULL if the table is empty.
		strQry = "select max(rowid) from pmcStatusDetails";
		return strQry;
	}

	public String getSyncErrorLogDataByOffsetQry() {
		String strQry = Constants.EMPTY_String;

		// The first 1000 pending error rows, without id.
		strQry = "SELECT Pdaid, ColumnName, SourceID, TableName, ErrorMessage, ErrorStackTrace, Query, synctype, CreatedDate, CreatedBy, UpdatedDate, UpdatedBy, Remarks, isSolved "
				+ " FROM SyncErrorLog  where serverUpdatedStatus='false' LIMIT 1000";

		return strQry;
	}

	public String getSyncErrorLogsCountQry() {
		String strQry = Constants.EMPTY_String;

		// Counts all error rows, sent or not.
		strQry = "SELECT" + " COUNT(0) FROM SyncErrorLog";

		return strQry;
	}

	public String getTerritoryNamesListQuery(int screen) {
		String strQry = Constants.EMPTY_String;

		// Lists active territories.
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

		// Returns the latest open track, the one with no EndDate.
		strQry = "SELECT TrackId FROM FoTrackerHeader WHERE EndDate IS NULL ORDER BY TrackId DESC LIMIT 1";
		return strQry;
	}

	public String getTransferActivityCountQry() {
		String strQry = Constants.EMPTY_String;

		// Counts transfers that still match getTransferActivityDetails.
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
		// Counts farmers with Field3 '0' and non-zero status.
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
		// Sets the ProfileImage flag to '0'.
		strQry = "Update ConfigurableLookup set isActive='0'  where itemKey ='ProfileImage'";
		return strQry;
	}
	public String getUpdateTestFarmerActDetails() {

		String strQry = Constants.EMPTY_String;

		// Marks as sent the same rows that deleteFarmerActDetails would remove.
		strQry = "Update pmcAssignmentActivityDetails set serverupdatedstatus='true'"
				+ " where serverupdatedstatus='false' and isTransactionDone = '1'";

		return strQry;

	}

	public String getUserDetailsCount(){

		String strQry = Constants.EMPTY_String;

		// Counts user rows with roleid 2.
		strQry = "select count(0) from  pmcUserDetails where roleid=2";

		return strQry;

	}

	public String getVillageNamesListQuery(int screen) {
		String strQry = Constants.EMPTY_String;

		// Each village label is "village -mandal", for example 'Alpha -Beta'. Collate NoCase
		// applies to the IsActive test.
		strQry = "SELECT villageId,villageName ||' -'||MandalName as villageName,VillageShortCode,VillageMaster.ETLCode";
		strQry = strQry + " FROM VillageMaster join MandalMaster on VillageMaster.mandalID=MandalMaster.mandalID ";
		strQry = strQry + "where VillageMaster.IsActive='true' ";

		strQry = strQry + "Collate NoCase";
		return strQry;

	}

	public String getvillagecount() {
		String strQry = Constants.EMPTY_String;

		// Counts rows, not distinct villages, for recordFlag 0.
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
		// Lists the role's functions in OrderByPriority order.
		strQry = "SELECT  distinct FxFunctionsMaster.FunctionId,FunctionName,PdaFunction,NavigateUrl FROM FxFunctionsMaster inner join pmcUserRolemapping on FxFunctionsMaster.FunctionId= pmcUserRolemapping.FunctionId order by OrderByPriority ASC ";
		return strQry;
	}

	public String gettingMarketsDropdownValues() {
        // Returns markets of farmers with flags 1 to 3.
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

		// The active test accepts 'True' or 1.
		strQry = "select TerritoryId" + "," + "TerritoryName" + " from TerritoryMaster where (IsActive='True' or isActive=1) COLLATE NOCASE order by TerritoryName";

		return strQry;

	}

	public String getTotalDealers() {
		String strQry = Constants.EMPTY_String;

		// Counts dealers with StatusReason '1'.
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

		// Counts farmers with Status '0', whatever their type.
		strQry = "select count(0) from FarmerMaster where   Status==" + "'0'";

		return strQry;

	}

	public String getTotalFarmerCropDetails() {
		String strQry = Constants.EMPTY_String;

		// Counts crop rows of active farmers with status 1 or 2.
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

		// Counts dealer crop rows whose dealer has StatusReason 1 or 2.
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

		// Reads the address2 value written by updateUserImEiStatus.
		return "select address2 from pmcUserDetails";
	}

	public String latlongsForTodoFilter(){
		String strQry;
		// Returns a fragment starting with a comma that adds latitude and longitude columns chosen
		// by asm.RefrenceTableName. The enclosing query must alias ActivitySegmentMaster as asm
		// and expose ActivitySegmentValue. Other segment tables give 'n/a'.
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
		// Reads the iLogger status setting.
		strQry="SELECT itemValue FROM ConfigurableLookupMaster where itemKey ='iLoggerStatus' and itemType='iLogger'";
		return strQry;
	}

	public String updateLoginTimeClear() {
		String strQry;
		// Stores '' as loginTime. getLoginTimeStatus then returns no row, because strftime of ''
		// is NULL.
		strQry = "update ConfigurableLookup set itemValue = '' where itemKey = 'loginTime'";
		return strQry;
	}
}
