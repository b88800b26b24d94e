package com.renrinex.pmc.common;

import com.renrinex.pmc.utils.UtilDeclarations;

/**
 * SQL query builders for activity, farmer, crop acreage, FO approval and sync
 * error logging, plus accessors for some stored query strings.
 */
public class Queries {
	private String getUSerDetailsCount="Select count(0) from pmcUserDetails";
	private String getfarmerApprovalCount="SELECT count(farmerid )  FROM pmcSVFarmerDetails where ApprovalStatus=0 and recordFlag in (1,2,3)";
	private String svfarmercropmapping="select FarmerId,CropId,Acreages,recordFlag  from pmcSVFarmerCropMapping where ServerUpdatedStatus='false'";

	// doubles single quotes so the value stays inside its SQL string literal
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public String getchildDetailsActivity(String activitySegmentValue, int ActivityMasterId, int activityAssignmentId,
			long transId) {
		String query = "select detailsID from pmcAssignmentActivityDetails"
				+ "  where ChildLevelId != 0 and ActivitySegmentValue='" + escapeLiteral(activitySegmentValue) + "' and ActivityMasterId="
				+ ActivityMasterId + "  and activityAssignmentId = " + activityAssignmentId + " and TransId = " + transId;
		return query;
	}

	//method used to update Transaction status of child activities after activity done having child activities
	public String UpdateChildTransdetails(int activityDetaildIds) { 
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
		String query = "Update pmcAssignmentActivityDetails"
				+ " set isDone=2,serverUpdatedStatus='false',notdoneRemark ='" + escapeLiteral(notdoneRemark) + "',isTransactionDone = '1'"
				+ " where ActivityMasterId='" + activityID + "' AND ActivitySegmentValue='" + escapeLiteral(farmerid) + "' and AssignmentId='"
				+ assignmentId + "'";
		return query;
	}
	public String updateNotDoneForSelfActivities(int activityID, String farmerid, long transId, String notdoneRemark) {
		String query = "Update pmcAssignmentActivityDetails"
				+ " set isDone=2,serverUpdatedStatus='false',notdoneRemark ='" + escapeLiteral(notdoneRemark) + "',isTransactionDone = '1'"
				+ " where ActivityMasterId='" + activityID + "' AND ActivitySegmentValue='" + escapeLiteral(farmerid) + "' and TransId=" +
				transId;
		return query;
	}	public String updateDraftForActivities(int activityID, String farmerid, int assignmentId, int draft) {
		String query = "Update pmcAssignmentActivityDetails"
				+ " set isTransactionDone='" + draft + "' where ActivityMasterId='" + activityID + "' AND ActivitySegmentValue='" + escapeLiteral(farmerid) + "' " +
				"AND ActivityAssignmentId=" + assignmentId;
		return query;
	}
	public String updateDraftForSelfActivities(int activityID, String farmerid, long transId, int draft) {
		String query = "Update pmcAssignmentActivityDetails"
				+ " set isTransactionDone='" + draft + "' where ActivityMasterId='" + activityID + "' AND ActivitySegmentValue='" 
				+ escapeLiteral(farmerid) + "' " + "AND TransId =" + transId ;
		return query;
	}

	public String updateNotSelectedForActivities(int activityID, String farmerid, int assignmentId, String notdoneRemark) {
		String query = "Update pmcFarmerActivityDetails set isDone=3,assignmentID='" + assignmentId
				+ "',serverUpdatedStatus='false',notdoneRemark ='" + escapeLiteral(notdoneRemark) + "'" + " where activityId='" + activityID
				+ "' AND farmerId='" + escapeLiteral(farmerid) + "'";
		return query;
	}

	public String updateDiscardForActivities(int activityID, String farmerid, int assignmentId) {
		String query = "Update pmcAssignmentActivityDetails set isDone=4,AssignmentId='" + assignmentId
				+ "',serverUpdatedStatus='false',isTransactionDone = 'true'" + " where ActivityMasterId='" + activityID
				+ "' AND ActivitySegmentValue='" + escapeLiteral(farmerid) + "'";
		return query;
	}

	public String updateFarmerCropMapping(String farmerId) {
		String query;
		query = "update pmcFarmerCropMapping set serverUpdatedStatus='false' where farmerId='" + escapeLiteral(farmerId) + "'";
		return query;
	}

	public String insertIntoSyncErrorLog(final String column, final String id, final String name, final Exception ex,
			final String sql,final String synctype) {
		String message = "";
		if (ex != null && ex.getMessage() != null) {
			message = ex.getMessage().replaceAll("'", "");
		}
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
		return "update pmcfarmercropmapping set dos='"+escapeLiteral(cropStatus)+"' where farmerid='"+farmerId+"' and cropid='"+escapeLiteral(cropId)+"'";
	}

public String getActivityidInLookup(int activityID)
{
	return "select  count(0) from ConfigurableLookup where itemValue='" + activityID
			+ "' and  itemKey='NotSelected'  and itemType='yes'";
}
public String gettingfarmerbasedonmarketid(int marketId, int villageid, int validate) {
	String getfarmer;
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
	croOldDetails = "SELECT CropMaster.cropName, pmcSVFarmerCropMapping.Acreages,pmcSVFarmerCropMapping.CropId FROM pmcSVFarmerCropMapping"
			+ " inner join CropMaster on CropMaster.cropid=pmcSVFarmerCropMapping .CropId" + " where farmerid="
			+ farmerId + " and  recordFlag=" + isflag + " order by CropMaster.cropName";

	return croOldDetails;

}

public String updateCropAceragesDetailsQuery(int FarmerId, int CropId, String Acreages, int ismappedflag) {
	String CropAceragesMappingInUpdate;
	CropAceragesMappingInUpdate = "UPDATE pmcSVFarmerCropMapping "
			+ " SET Acreages=" + Acreages + " , ServerUpdatedStatus='false' "
			+ " WHERE FarmerId=" + FarmerId + " and CropId=" + CropId + " " + "and recordFlag=2";

	return CropAceragesMappingInUpdate;

}

// marks the old (recordFlag=1) crop acreage rows of the farmer as not synced
public String updateCropAceragesDetailsQueryforOldRecords(int FarmerId, int CropId, String Acreages, int ismappedflag) {
	String CropAceragesMappingInUpdate;
	CropAceragesMappingInUpdate = "UPDATE pmcSVFarmerCropMapping " + " SET  ServerUpdatedStatus='false'"
			+ " WHERE FarmerId=" + FarmerId + " and CropId=" + CropId + " " + "and recordFlag=1";
	return CropAceragesMappingInUpdate;

}

public String getmarketcount(final String marketId) {
	return " select count(0) from '" + marketId + "' ";
}

public String getFarmerBasedOnMarketFoId(int MarketId, int FOId, int isvalidMarketOrfoId) {
	String farmerquery = null;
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
	String getLandLineItemValues = "SELECT itemValue FROM ConfigurableLookup"
			+ " where itemType='" + escapeLiteral(itemType) + "' and itemKey='" + escapeLiteral(itemKey) + "'";
	return getLandLineItemValues;
}

public String getUpdateApprovalStatus(  int farmerId,  int hamletId,int approvalStatus) {
	return  " update pmcSVFarmerDetails set Approvalstatus='"+approvalStatus+"',svdescription='' where FarmerId='"+farmerId+"'";
}
public String getUpdatefarmer( int farmerId, int foPDaId,int fouserID) {
	return"Update pmcSVFarmerDetails set AssignmentFlag='1',FOId="+foPDaId+" , fouserid="
			+fouserID+"  where farmerId="+farmerId; }

public String getActivitypendingcount(int foid)
{
	return "select sum(fopendingcount) from pmcStatusDetails where foid="+foid;	
}
public String getFarmerpendingcount(int foid)
{
	return "select sum(farmerpendingcount) from pmcStatusDetails where foid="+foid;	
}

public String FarmerAceragesOlddata(int farmerId) {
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
	this.selectsvFarmerListDetails = selectsvFarmerListDetails;
}

public String getSvfarmercropmapping() {
	return svfarmercropmapping;
}

public void setSvfarmercropmapping(String svfarmercropmapping) {
	this.svfarmercropmapping = svfarmercropmapping;
}

public String getUpdateFlag(int flag,String foid) {


	String updateifactiveflag="Update  pmcFarmerDetails set Field1="+flag+"  where farmerId='"+escapeLiteral(foid)+"'";
	return updateifactiveflag;
}

private String svfarmercropmappingForApproval ="select FarmerId,CropId,Acreages,recordFlag  from pmcSVFarmerCropMapping where ServerUpdatedStatus='false'";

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
	return "SELECT FOUserID  FROM pmcFoList where fopdaid="+moPdaId;
}

public String getAssignPendingFarmerCount(int fouserID)
{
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
	
	String farmerquery="select distinct villageid, VillageName  FROM  pmcSVFarmerDetails where MarketId="+marketID+"  "+" and recordFlag=0 and  villageid>0";
	return farmerquery;
}

public String getVillagesBasedonMarketcount( int marketID) {
	
	String farmerquery="select count(0)  FROM  pmcSVFarmerDetails where MarketId="+marketID+" "+"and recordFlag=0 and  villageid>0  ";
		return farmerquery;
}

public String getConsentFlag(String farmerId)
{
	return "SELECT Field2   FROM pmcFarmerDetails  where farmerId='"+escapeLiteral(farmerId)+"'";  
}
public String updateIsactive(int farmerid){
	return "Update pmcFarmerDetails set isActive='false' where farmerId="+farmerid;
}
public String  updateFieldOne(int farmerid){
	return "Update pmcFarmerDetails set Field1  ='1' where farmerId="+farmerid;
}

public String  getStatusQuery(String activityName,String marketName,String talukaName){
	String statusForLabelDrop="select distinct   UPPER(marketname)|| '-' ||UPPER(SUBSTR(talukaname,1,1))||LOWER(SUBSTR(talukaname,2))|| '-' ||UPPER(SUBSTR(districtname,1,1))||"
			+ "LOWER(SUBSTR(districtname,2))|| '-' ||UPPER(SUBSTR(statename,1,1))||LOWER(SUBSTR(statename,2))as column from "
			+"pmcStatusDetails "+ "where activityname='"+
			escapeLiteral(activityName)+"' "+"and marketname='"+escapeLiteral(marketName)+"' "+"and talukaname='"+escapeLiteral(talukaName)+"'"
			;
	return statusForLabelDrop ;
}
public static String getPendingRecordsCountByTableNameQry(String tableName,String columnName) {

	return "SELECT COUNT(0) FROM " + tableName + " WHERE " + columnName + " = 0";
}

public String getImageDetails() {
	return selectImageActDetails;	
}

public String getStrings(int languageid) {
	return "select ResourceKey ,ResourceValues  from icfResources where LanguageId ='"+languageid+"'  and ModuleId='2' ";
}
public String getChildAttributeCount(int parentAttributeId,int ActivityId) {
	return "SELECT count() FROM ActivityAttributeMappingMaster where isActive = 1"
	+"  and ParentAttributeId = "+parentAttributeId+" and  ActivityMasterId = "+ActivityId;
}

public String getfarmersInSAFilter(String gpsEnable,int farmerType) {
	return "select "+gpsEnable+",RespondentNo,Latitude,Longitude  from FarmerMaster where TypeofFarmer = "+farmerType
	+" and isActive='True' and Status !=0 ";
}
public String getRetailersInSAFilter(String gpsEnable,int customerType) {
	return "select "+gpsEnable+",ContactId,Latitude,Longitude  from DealerMaster where CustomerTypeID = "
	+customerType+" and  isActive='True'";
}
}
