package com.renrinex.pmc.common;

import com.renrinex.pmc.utils.UtilDeclarations;

/*
 * Holds the SQL query strings used by the application for user, farmer,
 * dealer, crop, activity and sync data.
 */
public class Queries {

	private static Queries instance;

	/**
	 * coalesce returns the first non-NULL of the three columns, so this yields a single name part,
	 * not a full name. limit 1 takes whichever user row SQLite returns first.
	 */
	private String userName = "SELECT coalesce(firstName, middleName,lastName) as name FROM pmcUserDetails limit 1";
	private String pdaId = "SELECT pdaID FROM pmcUserDetails limit 1";
	private String employeeID = "SELECT userName FROM pmcUserDetails limit 1";
	private String userMobileNumber = "SELECT mobile from pmcUserDetails limit 1";

	/**
	 * COLLATE NOCASE makes the comparison ignore case, so 'True' and 'TRUE' also match.
	 */
	private String cropNames = "SELECT cropId,cropName FROM CropMaster where IsActive='true' COLLATE NOCASE order by cropName";
	private String brandNames = "select BrandId,BrandName from BrandMaster where IsActive='true' COLLATE NOCASE order by BrandName";

	/**
	 * If any territoryID in TerritoryMaster is NULL, NOT IN matches no row and nothing is deleted.
	 * Dealers with a NULL TerritoryId are never deleted.
	 */
	private String dealerQry = "delete from DealerMaster where TerritoryId Not in (select territoryID from TerritoryMaster) ";

	/**
	 * The subquery requires a farmer joined to an existing territory, so this gives the same
	 * result whether it runs before or after farmerQry.
	 */
	private String cropQry = "delete from FarmerCropDetails where FarmerID NOT in (select FarmerID from FarmerMaster JOIN TerritoryMaster on FarmerMaster.TerritoryId=TerritoryMaster.territoryID)";

	private String farmerQry = "delete from FarmerMaster where TerritoryId Not in (select territoryID from TerritoryMaster)";

	private String companyNames = "SELECT CompanyId,CompanyName FROM CompanyMaster where IsActvie='1' order by CompanyName";

	private String seasonNames = "SELECT seasonId,seasonName FROM SeasonMaster where IsActive='true' COLLATE NOCASE  order by seasonName";

	
    /**
     * The third column is the display label SHOPNAME(contact)(mobile), with NULL parts replaced by
     * empty text; only the shop name is upper-cased. Shop "green agro" with no contact and mobile
     * 98 gives "GREEN AGRO()(98)". Sorting uses the raw shop name, so NULL names come first.
     */
    private String pmcRetailers = "SELECT contactId, retailerCode, " +
    		"UPPER(case when retailerShopName is null then '' else retailerShopName end)||'('||case when contactName is null then '' else " +
    		"contactName end||')'||'('||case when MobileNumber is null then '' else MobileNumber end ||')', mobileNumber FROM pmcRetailers " +
    		"ORDER BY retailerShopName";
    
    /**
     * The "\t" pieces are the only whitespace between a table name and the next keyword. Dropping
     * them would glue the tokens together, as in "pmcFarmerActivityDetailsINNER". Farmers are
     * counted DISTINCT, so a farmer with several rows for one activity counts once.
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
   * Returns one row holding the text of another query, not village data. The caller must run that
   * text to get one SUM(CASE ...) column per activity name, plus villageid and villagename. Every
   * generated column piece ends in "],", which is why "villageid,villagename" follows it directly
   * with no comma.
   */
  private String getQueryOfvillageDisplay = "SELECT \"select \"||group_concat('',\"SUM(CASE activityname WHEN '\"|| activityname||\"'\"||\" THEN Counts ELSE 0 END) as [\"||activityname||\"],\")||\"villageid,villagename from (SELECT  pmcVillages.villageId,pmcVillages.VillageName  ,ActivitiyMaster.ActivityName, COUNT(DISTINCT pmcFarmerActivityDetails.FarmerId)  AS Counts FROM pmcFarmerActivityDetails\tINNER JOIN pmcFarmerDetails ON pmcFarmerActivityDetails.FarmerID = pmcFarmerDetails.FarmerId INNER JOIN pmcVillages ON pmcFarmerDetails.VillageId = pmcVillages.VillageId INNER JOIN ActivitiyMaster ON pmcFarmerActivityDetails.activityId= ActivitiyMaster.ActivityId\tGROUP BY ActivitiyMaster.ActivityName,pmcVillages.VillageName)   GROUP BY villageid,villagename \" " +
	" FROM (select 1 as activityname  UNION select  distinct activityname from ActivitiyMaster) as tb";
  
  private String deleteUserDetails = "delete from pmcUserDetails";
  private String deleteUserRolemapping = "delete from pmcUserRolemapping";
  /**
   * The inner join keeps only villages with at least one farmer row, and GROUP BY gives one row
   * per village. The result is therefore that number of villages; tbv, vc and pd do not filter it.
   */
  private String getShowVillagesCount = "select Count(villageId) from (select pmcVillages.villageId, pmcVillages.villageName, pmcVillages.mandalId, (SELECT count(0) FROM pmcFarmerDetails where isVisited ='false' and pmcVillages.villageId = pmcFarmerDetails.villageId) as tbv, " +
"(SELECT count(0) FROM pmcFarmerDetails where isVisited ='true'   and pmcVillages.villageId = pmcFarmerDetails.villageId) as vc, " +
"(SELECT count(0) FROM pmcFarmerDetails where isVisited ='true' and serverUpdatedStatus ='false'  and pmcVillages.villageId = pmcFarmerDetails.villageId) as pd from pmcVillages  " +
"inner join pmcFarmerDetails on pmcVillages.villageid = pmcFarmerDetails.villageid group by pmcVillages.villageId order by pmcVillages.villageName)  TBL";

  private String getPasswordFromUserDetails = "select password from pmcUserDetails";
  private String getUSerDetailsCount = "Select count(0) from pmcUserDetails";

    /**
     * The subquery reads the unsynced, visited rows of pmcFarmerDetails. This must run before
     * deleteFarmerDetails removes those rows; run afterwards, it finds no farmer ids and deletes
     * nothing.
     */
    private String deleteFarmerCropMapping =  "delete from pmcFarmerCropMapping where serverupdatedstatus='false' and farmerid in(select farmerid from pmcFarmerDetails where serverupdatedstatus='false' and isVisited='true')";

   private String  deleteFarmerActDetails =  "delete from pmcAssignmentActivityDetails where serverupdatedstatus='false' and isTransactionDone = '1'";

    /**
     * The column is serverupdatestatus here, matching getcountoflog4net and selectLog4NetData;
     * SyncErrorLog uses ServerUpdatedStatus.
     */
    private String deletelog4net =  "delete from log4net where serverupdatestatus='false'";

    private String deleteSyncErrorLog = "delete from SyncErrorLog where ServerUpdatedStatus='false'";

    /**
     * Marks every unsynced FarmerMaster row as synced, after which getCountFarmerMaster returns 0.
     * The same holds for each following update and its matching count query.
     */
    private String updateFarmerMaster = "update FarmerMaster  set  serverupdatedstatus='true' where serverupdatedstatus='false'";

    private String updateDealerrMaster =   "update DealerMaster  set  serverupdatedstatus='true' where serverupdatedstatus='false'";

    private String updatefarmerCropmapping =  "update FarmerCropDetails  set  serverUpdatedStatus='true' where serverUpdatedStatus='false'";

    private String updateDealerCompany =  "update DealerCompanyMapping  set  serverupdatedstatus='true' where serverupdatedstatus='false'";

    private String updateDealerCrop = "update DealerCropMapping  set  ServerUpdatedStatus='true' where ServerUpdatedStatus='false'";

    private String dealerDetailsSecondTab = "select tabs from fxCustomerRegistrationConfiguration where TableName='DealerCropORCompany'and isActive=1";

    private String enableCropHybrids =  "select isActive from fxCustomerRegistrationConfiguration where TableName='FarmerCropDetails' and Module='Farmer' and Tabs='EnableCropHybrids'";

    /**
     * Grouping by assignment returns one row per assignment. When an assignment has several
     * last-visit rows, SQLite takes Latitude, Longitude and radius from one of them with no
     * defined choice. Assignments whose activityMasterId has no ActivityMaster row are left out.
     */
    private String SVRadiusDataQry = "select lv.Latitude,lv.Longitude,radius,pmcAssignmentActivityDetails.ActivityAssignmentId from pmcAssignmentActivityDetails  INNER JOIN  pmcLastVisitDetails lv  on lv.ActivityAssignmentId=pmcAssignmentActivityDetails.ActivityAssignmentId " +
                                    "inner join ActivityMaster am on am.activityMasterId=pmcAssignmentActivityDetails.activityMasterId " +
                                    " group by pmcAssignmentActivityDetails.activityAssignmentID";

   private String getcountoflog4net =  "select count(0) from log4net where serverupdatestatus='false'";

   private String getcountofSyncErrorLog = "select count(0) from SyncErrorLog where ServerUpdatedStatus='false'";

  private String getCountofFarmerActivityDetails = "SELECT count(0) FROM pmcFarmerActivityDetails AS pfad " +
                                                  " inner join pmcfarmerDetails on pfad.farmerId = pmcfarmerDetails.farmerid where pmcfarmerDetails.isVisited ='true' " +
                                                  "AND pfad.serverUpdatedStatus='false'";

  private String getCountofPMCFarmerDetails = "Select count(0) from  pmcFarmerDetails where serverUpdatedStatus='false' and isVisited='true'";

  private String getCountofPMCImages = "select count(0) from ActivityImageDetails where ServerStatus='0'";

  public String getCountFarmerMaster = "select count(0) from FarmerMaster where serverUpdatedStatus='false'";

  /**
   * Counts only crop rows whose RespondentNo matches a FarmerMaster row, once per match.
   * selectFarmerCropMapping has no such join, so the two numbers can differ.
   */
  public String getCountofPMCFarmerCropping = "SELECT count(0) from FarmerCropDetails as pfcm " +
                                              " inner join FarmerMaster on pfcm.RespondentNo = FarmerMaster.RespondentNo where  pfcm.serverUpdatedStatus='false'";

  public String getCountofDealerMaster = "select count(0) from DealerMaster where serverUpdatedStatus='false'";

  public String getCountofDealerCompanies = "select count(0) from DealerCompanyMapping as dcm " +
                                            "inner join DealerMaster on dcm.ContactId = DealerMaster.ContactId where dcm.serverUpdatedStatus='false'";

  public String getCountofActivityAssignments = "select count(0) from pmcAssignmentActivityDetails as ad  where ad.serverUpdatedStatus='false' and ad.isTransactionDone = 1";

  public String getCountofDealerCrops = "select count(0) from DealerCropMapping as dcm " +
                                        "inner join DealerMaster on dcm.ContactId = DealerMaster.ContactId where dcm.ServerUpdatedStatus='false'";

  public String getCountofAssignmentVisit = "select count(0) from pmcAssignmentVisit where serverUpdatedStatus='false'";

    public String getPictureCount = "select count(0) from ActivityImageDetails where ServerStatus='false'";

    public String getDiscardActivityCount = "select count(0) from pmcAssignmentActivityDetails as ad where ad.serverUpdatedStatus='false' and ad.isTransactionDone = 1";

  /**
   * Counts distinct (ActivityAssignmentId, transid) pairs, while getActivityCount1 counts
   * assignments. One assignment with transids 1 and 2 gives 2 here and 1 there.
   */
  public String getActivityCount = "select count (*) from (select distinct ActivityAssignmentId,transid from pmcAssignmentActivityDetails as ad  where ad.serverUpdatedStatus='false' and ad.isTransactionDone = 1)  ";
    public String getActivityCount1 = "select count(distinct(ActivityAssignmentId)) from pmcAssignmentActivityDetails as ad  where ad.serverUpdatedStatus='false' and ad.isTransactionDone = 1" ;
  private String getCountofPMCDataQuery = "Select count(0) from pmcFarmerDetails";

  /**
   * Run after deleteFarmerCropMapping and deleteFarmerLastvisitDetails, whose subqueries select
   * exactly the rows this removes.
   */
  private String deleteFarmerDetails = "delete from pmcFarmerDetails where serverupdatedstatus='false' and isVisited='true'";

  /**
   * Uses the same join and filter as getCountofFarmerActivityDetails, so that count equals the
   * number of rows returned here.
   */
  private String selectFarmerActDetails ="SELECT pfad.detailsID,pfad.farmerId,pfad.activityId,pfad.attributeId,pfad.attributeValue" +
          ",pfad.createdBy,pfad.createddate,pfad.updatedBy,pfad.updatedDate,pfad.isPlanned,pfad.assignmentID,pfad.pdaId,pfad.isDone,pfad.notdoneRemark " +
          "FROM pmcFarmerActivityDetails AS pfad " +
          " inner join pmcfarmerDetails on pfad.farmerId = pmcfarmerDetails.farmerid where pmcfarmerDetails.isVisited ='true' AND pfad.serverUpdatedStatus='false'";

  private String selectImageActDetails = "SELECT pfad.ImageId,pfad.AssignmentId,pfad.ActivityId,pfad.AttributeId,pfad.SubJect" +
      ",pfad.Comments,pfad.Remarks,pfad.PicturePath,pfad.CreatedBy,pfad.CreatedDate,pfad.UpdatedBy," +
      "pfad.UpdatedDate,pfad.pdaId,pfad.FarmerId,pfad.ServerStatus " +
      "FROM ActivityImageDetails AS pfad " +
      " where pfad.ServerStatus=0";

  private String selectFarmerCropMapping = "SELECT pfcm.DetailsID,pfcm. FarmerID,pfcm.CropID ," +
                                           "pfcm.Acreages,pfcm.CreatedBy,pfcm.CreatedDate,pfcm.UpdatedBy," +
                                           "pfcm.UpdatedDate,pfcm.pdaid,pfcm.dos,pfcm.productId," +
                                           "pfcm.IsMainCrop,pfcm.Spraypattern,pfcm.LandType,pfcm.RespondentNo,pfcm.status " +
                                           " from FarmerCropDetails as pfcm  where pfcm.serverUpdatedStatus='false'";

  private String selectFarmerListDetails = "select farmerId,mobile,landline,coNumber,acreagesOwned,leasedIn" +
      ",leasedOut,cultivated,visitDescription,createdBy" +
      ",createddate,updatedBy,updatedDate,pdaId,retailerId,totalLandHolding, latitude, longitude" +
      ",landMark,isActive,Field1 from  pmcFarmerDetails where serverUpdatedStatus='false' and isVisited='true'";

  private String selectdealerCropMapping = "select dcm.MappingId,dcm.ContactId,dcm.CropId,dcm.CropName,dcm.CropSales,dcm.CreatedBy" +
      ",dcm.CreatedDate,dcm.UpdatedBy,dcm.UpdatedDate,dcm.status from DealerCropMapping dcm where dcm.serverupdatedstatus = 'false'";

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

  private String selectAssignmentVisitDetails = "select assignmentid,visitdescription,createdDate,createdby,updatedDate" +
                                                ",updatedBy,pdaId,latitude,longitude,remarks,activityAssignmentId" +
                                                ",TransactionId,visitId,GoogleAddress FROM pmcAssignmentVisit where serverupdatedstatus='false' ";

  /**
   * Same columns and filter as selectAssignmentActivityDetails, capped at 1000 rows. There is no
   * OFFSET or ORDER BY, so running it again draws from the same unsynced set. A later batch
   * differs only once earlier rows stop matching serverUpdatedStatus='false' or isTransactionDone
   * = 1.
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

  private String selectLog4NetData = "select date,thread,level,logger,message,exception,userId,exceptionAt, id  from log4net where serverUpdateStatus='false'";

  private String getMasterversionRecords = "select TableName,UpdatedOn from MasterVersionTrackingSystem";

  private String getVillageDataDetails = "select TBL.activityName as activityName, count(TBL.activityid)" +
                                          " as activityCount from (Select pfad.activityid,count(pfad.activityid),pfad.farmerid,am.activityName "+
                                          " from PMCfarmerActivityDetails AS pfad INNER JOIN ActivitiyMaster as am " +
                                          "on am.activityId= pfad.activityid INNER JOIN pmcFarmerDetails as pfd ON pfd.farmerid=pfad.farmerid " +
                                          "GROUP BY pfad.activityid,pfad.farmerid) TBL GROUP BY TBL.activityid";

  /**
   * Like deleteFarmerCropMapping, this depends on the pmcFarmerDetails rows that
   * deleteFarmerDetails removes, so it must run before that delete.
   */
  private String deleteFarmerLastvisitDetails = "delete from pmcFarmerLastVisitDetails where farmerid in(select farmerid from pmcFarmerDetails where serverUpdatedStatus='false' and isVisited='true')";

  private String deleteAssignmentVisitDetails = "delete from pmcAssignmentVisit where serverUpdatedStatus='false'";

  private String selectSyncErrorLogData = "SELECT Pdaid, ColumnName, SourceID, TableName, ErrorMessage, ErrorStackTrace" +
                                          ", Query, synctype, CreatedDate, CreatedBy, UpdatedDate, UpdatedBy, Remarks, isSolved , id" +
                                          " FROM SyncErrorLog where ServerUpdatedStatus='false'";

  /**
   * Each length query returns itemValue for its key only when itemType is 'number'. With no such
   * row the result is empty.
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
   * This value comes from ConfigurableLookupMaster, not ConfigurableLookup like the length
   * queries.
   */
  private String wrongPasswordEntryCount = "SELECT itemValue FROM ConfigurableLookupMaster where itemKey ='DBWIPE' and itemType='DBWIPE'";

  /**
   * The device name is concatenated into the query when the object is constructed and stays fixed
   * for the object's life.
   */
  private String getGPSAvailable="Select GPSAvailable from DeviceMaster where model='"+UtilDeclarations.getDeviceName()+"'";

  private String getfarmerApprovalCount="SELECT count(farmerid )  FROM pmcSVFarmerDetails where ApprovalStatus=0 and recordFlag in (1,2,3)";


    private String getConsinment = "SELECT itemValue FROM ConfigurableLookup where itemKey='ConsentText'";

    private String states =  "select stateid,statename from pmcStates order by statename";

    private String hybridNames = "select BrandId,BrandName from BrandMaster where IsActive='true' COLLATE NOCASE order by BrandName";

	private String farmerTypes = "select farmerTypeId,farmerTypeName from FarmerTypeMaster order by farmerTypeName";

    /**
     * Groups on upper-cased locations, so case variants of one name share a row; a NULL or empty
     * location1 is excluded. tbv counts planned assignments still open (istransactiondone 0 or 2)
     * whose master is active as 1 or 'true'. pd counts completed ones not yet synced, and vc is
     * always 0. The aliases tbv and pd are tested in WHERE, which SQLite accepts; a village is
     * kept only if one of them is above zero.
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
     * select * over the join returns the columns of both tables, and only farmers with status=1
     * are included.
     */
    private String getFarmerMultiAttributeDetails = "select * from  FarmerMultiAttributeDetails "+
                                                    "inner join FarmerMaster on FarmerMultiAttributeDetails.RespondentNo = FarmerMaster.RespondentNo and FarmerMaster.status=1  "+
                                                       "where FarmerMultiAttributeDetails.ServerUpdatedStatus ='false'";

    private String getDealerMultiAttributeDetails = "select * from  DealerMultiAttributeDetails where ServerUpdatedStatus ='false'";

    private String selectsvFarmerListDetails = "select FarmerId,FarmerName,Mobile,Landline,CONumber,RespondentNo,AcreagesOwned,LeasedIn," +
                    "LeasedOut,Cultivated,isActive, recordFlag,FOId,AssignmentFlag,AssignmentId,Approvalstatus,FODescription,MarketId," +
                    "Villageid,SVDescription,fouserid from pmcSVFarmerDetails where ServerUpdatedStatus='false' and " +
                    " AssignmentFlag=1";

	private String svfarmercropmapping = "select FarmerId,CropId,Acreages,recordFlag  from pmcSVFarmerCropMapping where ServerUpdatedStatus='false'";

    private String selectsvFarmerListDetailsForApproval = "select FarmerId,FarmerName,Mobile,Landline,CONumber,RespondentNo,AcreagesOwned,LeasedIn," +
            "LeasedOut,Cultivated,isActive, recordFlag,FOId,AssignmentFlag,AssignmentId,Approvalstatus,FODescription,MarketId," +
            "Villageid,SVDescription,fouserid from pmcSVFarmerDetails where ServerUpdatedStatus='false' and " +
            " Approvalstatus=1 or Approvalstatus=2";



}
