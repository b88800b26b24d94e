package com.renrinex.pmc.common;
import com.renrinex.pmc.utils.UtilDeclarations;

/**
 * PMC Project PMC Android ( com.renrinex.pmc.common ) Queries.java
 **/
@SuppressWarnings("nls")
public class Queries {
	//USER
	private String lengthUserName = "SELECT itemValue FROM ConfigurableLookup where itemKey ='userRegName_length' and itemType='number'";
	private String lengthMobileNumber = "SELECT itemValue FROM ConfigurableLookup where itemKey ='mobile_number_length' and itemType='number'";
	private String lengthUserPin = "SELECT itemValue FROM ConfigurableLookup where itemKey ='user_pin_length' and itemType='number'";
	private String getGPSAvailable = "Select GPSAvailable from DeviceMaster where model='"
			+ UtilDeclarations.getDeviceName() + "'";
	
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
		return getGPSAvailable;
	}
	
	private static String escapeLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	public String getAllFarmersData(int vID,int appUserId){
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
		return "select paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId,serverUpdatedStatus,isdone,istransactionDone,PackageId,PackageName  "+latlongsForTodoFilter()+    
				" from pmcassignmentactivitydetails as paad inner Join ActivityMaster as am on paad.activitymasterid = am.ActivityMasterId inner join ActivitySegmentMaster as asm on paad.ActivitySegmentId = asm.ActivitySegmentId where asm.ActivitySegmentTypeId = 3 and isplanned= 1 " +
						"and location1 <> '' and paad.isActive=1 "+personFilter+activityFilter+" group by paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId";
	}
	
	public String getAllFarmersDataTimeBasedByFilters(String personFilter,String activityFilter){
		return "select paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate ,assignmentId,serverUpdatedStatus,isdone,istransactionDone,PackageId,PackageName   "+latlongsForTodoFilter()+
				" from pmcassignmentactivitydetails as paad inner Join ActivityMaster as am on paad.activitymasterid = am.ActivityMasterId inner join ActivitySegmentMaster as asm on paad.ActivitySegmentId = asm.ActivitySegmentId where  isplanned= 1 " +
						" and location1 <> '' and paad.isActive=1 and paad.isTransactionDone in(0,2) "+personFilter+activityFilter+" group by paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId order by assignmentId,startdate ASC";
	}
	public String getAllFarmersDataTimeBased(String personFilter,String activityFilter){
		return "select paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate ,assignmentId,serverUpdatedStatus,isdone,istransactionDone,PackageId ,PackageName,latitude,longitude  "+
				"from pmcassignmentactivitydetails as paad inner Join ActivityMaster as am on paad.activitymasterid = am.ActivityMasterId where  isplanned= 1 " +
						" and location1 <> '' and paad.isActive=1 and paad.isTransactionDone in(0,2) "+personFilter+activityFilter+"group by paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId order by assignmentId,startdate ASC";
	}
	
	public String getAllFarmersDataTimeBased(String personFilter,String activityFilter,int isSupervisor){
		return "select paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate ,assignmentId,serverUpdatedStatus,isdone,istransactionDone,PackageId ,PackageName,latitude,longitude  "+
				"from pmcassignmentactivitydetails as paad inner Join ActivityMaster as am on paad.activitymasterid = am.ActivityMasterId and am.IsSupervisoryActivity = "+isSupervisor+" where  isplanned= 1 " +
						" and location1 <> '' and paad.isActive=1 and paad.isTransactionDone in(0,2) "+personFilter+activityFilter+"group by paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId order by assignmentId,startdate ASC";
	}
	
	public String getAllFarmersDataTimeBasedBySegmentID(String ActivitySegmentId){
		return "select paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate ,assignmentId,serverUpdatedStatus,isdone,istransactionDone  from pmcassignmentactivitydetails as paad inner Join ActivityMaster as am on paad.activitymasterid = am.ActivityMasterId" +
				" where  isplanned= 1  and location1 <> ''and paad.ActivitySegmentId ="+ActivitySegmentId+" and paad.isTransactionDone = 0  group by paad.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,am.ActivityMasterName,paad.activitymasterid,activityassignmentid,startdate,enddate,assignmentId order by enddate ASC";
	}
	
	 public String getAllFarmersData(String loc1,String loc2){
			String result="";
			result="select ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,pmcassignmentactivitydetails .activitymasterid,activityassignmentid,startdate,enddate,assignmentid,serverupdatedstatus,isdone,istransactionDone,PackageId,PackageName  from pmcassignmentactivitydetails Left Join ActivityMaster as am on pmcassignmentactivitydetails .activitymasterid = am.ActivityMasterId where lower(location1) = '"+escapeLiteral(loc1)+"' " +
					"and lower(location2) = '"+escapeLiteral(loc2)+"' and pmcassignmentactivitydetails.isActive=1 and isTransactionDone in(0,2) group by activityassignmentid order by assignmentId";
			return result;
		}
		public String getAllFarmersDataWithFilter(String loc1,String loc2,String activityRole,String landmark){
			String result="";
			result="select ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,pmcassignmentactivitydetails .activitymasterid,activityassignmentid,startdate,enddate,assignmentid,serverupdatedstatus,isdone,istransactionDone,PackageId,PackageName,latitude,longitude  from pmcassignmentactivitydetails Inner Join ActivityMaster as am on pmcassignmentactivitydetails .activitymasterid = am.ActivityMasterId where lower(location1) = '"+escapeLiteral(loc1)+"' " +
					"and lower(location2) = '"+escapeLiteral(loc2)+"'"+
					" and pmcassignmentactivitydetails.isActive=1 and isTransactionDone in(0,2) "+activityRole+" "+landmark+" group by activityassignmentid order by assignmentId";
			return result;
		}
		public String getAllFarmersDataWithFilterByActivity(String loc1,String loc2,String activityRole,String landmark){
			String result="";
			result="select ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,pmcassignmentactivitydetails .activitymasterid,activityassignmentid,startdate,enddate,assignmentid,serverupdatedstatus,isdone,istransactionDone,PackageId,PackageName,latitude,longitude  from pmcassignmentactivitydetails Inner Join ActivityMaster as am on pmcassignmentactivitydetails .activitymasterid = am.ActivityMasterId where pmcassignmentactivitydetails.activitymasterid = '"+escapeLiteral(loc1)+"' " +
					"and pmcassignmentactivitydetails.isActive=1 and isTransactionDone in(0,2) and pmcassignmentactivitydetails.location1<>'' "+activityRole+" "+landmark+" group by activityassignmentid order by assignmentId";
			return result;
		}
		public String getSVAllFarmersDataWithFilterByActivity(String loc1,String loc2,String activityRole,String landmark,String villageNames){
			String result="";
			result="select ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,pmcassignmentactivitydetails .activitymasterid,activityassignmentid,startdate,enddate,assignmentid,serverupdatedstatus,isdone,istransactionDone,PackageId,PackageName,latitude,longitude  from pmcassignmentactivitydetails Inner Join ActivityMaster as am on pmcassignmentactivitydetails .activitymasterid = am.ActivityMasterId where pmcassignmentactivitydetails.activitymasterid = '"+escapeLiteral(loc1)+"' " +
					"and pmcassignmentactivitydetails.isActive=1 and isTransactionDone in(0,2) and pmcassignmentactivitydetails.activityassignmentid in ("+villageNames+") and pmcassignmentactivitydetails.location1<>'' "+activityRole+" "+landmark+" group by activityassignmentid order by assignmentId";
			return result;
		}
		public String getAllFarmersDataFilterWithRadius(String loc1,String loc2,String activityRole,String landmark){
			String result="";
			result="select pmcassignmentactivitydetails.ActivitySegmentId,ActivitySegmentValue,person1,person2,location1,location2,contactnumber,am.ActivityMasterName,pmcassignmentactivitydetails .activitymasterid,activityassignmentid,startdate,enddate,assignmentid,serverupdatedstatus,isdone,istransactionDone,PackageId,PackageName "+latlongsForTodoFilter()+"  " +
					"from pmcassignmentactivitydetails Left Join ActivityMaster as am on pmcassignmentactivitydetails .activitymasterid = am.ActivityMasterId  " +
					"inner join ActivitySegmentMaster as asm on pmcassignmentactivitydetails.ActivitySegmentId = asm.ActivitySegmentId  " +
					"where lower(location1) = '"+escapeLiteral(loc1)+"' " +
					"and lower(location2) = '"+escapeLiteral(loc2)+"' and pmcassignmentactivitydetails.isActive=1 and " +
					"isTransactionDone in(0,2) "+activityRole+" "+landmark+"  group by activityassignmentid order by assignmentId";
			return result;
		}
		
		public String getFarmersDatafromFarmersList(int vID,int appUserId){
				return "SELECT pf.farmerId, pf.farmerName, pf.mobile,group_concat(distinct ac.activityName),pf.serverUpdatedStatus,pf.ismba "+
					"FROM pmcFarmerDetails AS pf "+
					"INNER JOIN ActivitiyMaster AS ac ON ac.activityid=acd.activityid "+
					"INNER JOIN pmcFarmerActivityDetails AS acd ON acd.farmerid=pf.farmerid AND acd.isPlanned=1 "+
					"where pf.isVisited ='false' and pf.villageId="+vID+" and  pf.ismba=0 and "+
					" ifnull(length(isActive ), 0) = 0 and  (Field1 !='0'"+
					"OR ifnull(length(Field1), 0) = 0) GROUP BY  pf.farmerId, pf.farmerName, pf.mobile order by pf.farmerName";
				
	}
		
	public String getAssignmentsDatafromFarmersList(int vID,int appUserId){
			return "SELECT pf.farmerId, pf.farmerName, pf.mobile,group_concat(distinct ac.activityName),pf.serverUpdatedStatus,pf.ismba "+
				"FROM pmcFarmerDetails AS pf "+
				"INNER JOIN ActivitiyMaster AS ac ON ac.activityid=acd.activityid "+
				"INNER JOIN pmcFarmerActivityDetails AS acd ON acd.farmerid=pf.farmerid AND acd.isPlanned=1 "+
				"where pf.isVisited ='false' and pf.villageId="+vID+" and pf.ismba=1 and "+
				"  ifnull(length(isActive ), 0) = 0 and  (Field1 !='0'"+
				"OR ifnull(length(Field1), 0) = 0) GROUP BY  pf.farmerId, pf.farmerName, pf.mobile order by pf.farmerName";
		
			
	}
		public String getAllStatusViilagesActivityData(String marketName){
			return "select villagename,statename,districtname,talukaname,activityname,SUM(fopendingcount) as PendinfStatus,SUM(approvependingcount ) as ApprStatus from pmcStatusDetails where marketname like '%"+escapeLiteral(marketName)+"' group by villagename,statename,districtname,talukaname,activityname";
		}
		
		public String getStatusCreatedDate(int rowId){
			return "select createddate from pmcStatusDetails where rowid="+rowId;
		}
		
		public String getStatusActivityDataByFOId(int foId){
			return "select marketname,statename,districtname,talukaname,activityname,SUM(fopendingcount) as PendinfStatus,SUM(approvependingcount ) as ApprStatus,fopendingcount,approvependingcount from pmcStatusDetails where foid="+foId+" group by marketname,statename,districtname,talukaname,activityname";
		}
		
	public String getAllFarmersDataById(int fID){
		return "SELECT farmerId, farmerName,surName,fatherName,mobile,landline,coNumber,pinCode,landMark,pf  .latitude,pf  .longitude,emailAddress,education,annualHouseholdIncome,noofFamilyMembers,respondentNo,stateName,districtName,mandalName,villageName,respondentName,gender,segment,acreagesOwned,leasedIn,leasedOut,cultivated,isBayerFarmer,pf .retailerId,visitDescription,pf  .createdBy,pf.createddate,pf.updatedBy,pf.updatedDate,pf.isActive,pf.serverUpdatedStatus,pf.isVisited,pf.lastVisitedDate,pf.villageId,UPPER(case when pr.retailerShopName is null then '' else  pr.retailerShopName end)||'('||case when pr.contactName is null then '' else pr.contactName end||')'||'('||case when pr.mobileNumber is null then '' else  pr.mobileNumber end ||')', totalLandHolding, Address,pf.ismba " +
				" from pmcFarmerDetails AS pf "+
				" LEFT JOIN pmcRetailers AS pr " +
				"ON pf.retailerid=pr.contactId"+
				" where pf.farmerid="+fID;
	}
		public String getLastvistFarmerData(String activitySegmentValue,int activityAssignmentId) {
		return "SELECT  attributevalue,activityname,activitysegmentid,activitysegmentvalue,attributeid,attributename,lastvisitdate ,location1," +
							"location2,person1,person2,visitdescription,previousActivityAssignmentId,ActivityAssignmentId,FOName FROM pmcLastVisitDetails where activitysegmentvalue" +
							" ='"+escapeLiteral(activitySegmentValue)+"' and ActivityAssignmentId = '"+activityAssignmentId+"' " +
									"order by lastvisitdate";
	}
	
	//Farmer Crops
	public String getCropIdByCropName(String cropName) {
		return "SELECT cropId FROM CropMaster where cropName =" + "'"
				+ escapeLiteral(cropName) + "'";
	}
	public String getCompanyIdByCompanyName(String companyName) {
		return "SELECT CompanyId FROM CompanyMaster where CompanyName =" + "'"
				+ escapeLiteral(companyName) + "'  limit 1";
	}
	public String getCropsandAcreages(String respondentNo) {
		String query = "SELECT CropMaster.cropId,CropMaster.cropName ,FarmerCropDetails.Acreages, FarmerCropDetails.productid,FarmerCropDetails.DetailsID,FarmerCropDetails.dos "
				+ " FROM FarmerCropDetails inner join CropMaster  on FarmerCropDetails.cropId = CropMaster.cropId "
				+ "where FarmerCropDetails.RespondentNo ='"
				+ escapeLiteral(respondentNo)
				+ "'  ORDER BY CropMaster.cropName";
		return query;
	}
	
	public String getCompaniesAndSales(String contactId) {
		String query = "SELECT CompanyMaster.CompanyId,CompanyMaster.CompanyName ,DealerCompanyMapping.CompanySales,DealerCompanyMapping.MappingId"
				+ " FROM DealerCompanyMapping inner join CompanyMaster  on DealerCompanyMapping.CompanyId = CompanyMaster.CompanyId "
				+ "where DealerCompanyMapping.ContactId ='"
				+ escapeLiteral(contactId)
				+ "' ORDER BY CompanyMaster.CompanyName";
		return query;
	}
	public String getDealerCrops(String contactId) {
		String query = "SELECT CropMaster.cropId,CropMaster.cropName ,DealerCropMapping.CropSales,DealerCropMapping.MappingId,DealerCropMapping.ContactID"
				+ " FROM DealerCropMapping inner join CropMaster  on DealerCropMapping.cropId = CropMaster.cropId "
				+ "where DealerCropMapping.contactId ='"
				+ escapeLiteral(contactId) + "'  ORDER BY CropMaster.cropName";
		return query;
	}
	public String getDealerHybrids(String contactId) {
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
		String query = "Select  count() from pmcFarmerCropMapping where RespondentNo ="
				+ respondentNo + " and  cropId ='" + cropId + "'";
		return query;
	}
	
	public String deleteFarmerCropData(String respondentNo, int id) {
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
		String query = "update  FarmerCropDetails set serverUpdatedStatus ='false' where RespondentNo ="+"'" + escapeLiteral(respondentNo) + "'";
		return query;
	}
	
	public String UpdateFarmerCropStatus(String respondentNo, int status) {
		String query = "update  FarmerCropDetails set status ='"+status+"' ,serverUpdatedStatus ='false' where RespondentNo ="+"'" + escapeLiteral(respondentNo) + "'";
		return query;
	}
	
	public String UpdateDealerCropDataBymappingID(String contactId) {
		String query = "update  DealerCropMapping set ServerUpdatedStatus ='false' where ContactId ="+"'" + escapeLiteral(contactId) + "'";
		return query;
	}
	
	public String UpdateDealerCropStatus(String contactId, int status) {
		String query = "update  DealerCropMapping set status ='"+status+"' ,ServerUpdatedStatus ='false' where ContactId ="+"'" + escapeLiteral(contactId) + "'";
		return query;
	}

	public String UpdateDealerCompanyDataBymappingID(String contactId) {
		String query = "update  DealerCompanyMapping  set ServerUpdatedStatus ='false' where ContactId ="+"'" + escapeLiteral(contactId) + "'";
		return query;
	}
	
}
