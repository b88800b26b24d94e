package com.renrinex.pmc.common;

public class Queries {

    public String getActivtiesListBySegment(int ActivitySegmentId, String roleId) {
        return  "SELECT asm.ActivityMasterId,am.ActivityMasterName||'-'||am.ActivityShortCode from ActivitySegmentMappingMaster as asm " +
                "Inner Join ActivityMaster as am on am.ActivityMasterId = asm.ActivityMasterId AND AM.isIndependent = 1 " +
                "Inner Join ActivityRoleMappingMaster arm  on arm.ActivityMasterId = am.ActivityMasterId and RoleId = "+roleId+" and arm.isActive = 1 " +
                "where am.isActive = 1 and asm.isActive = 1 and asm.ActivitySegmentId = "+ActivitySegmentId+" order by am.ActivityMasterName ";
    }


    public String gettingDynamicFields(String Tabs,String Module){
        return "SELECT DisplayName,ControlType,isMandatory,DBColumnName,SourceQuery,ValidationType,ValidationExpression,MaxLength,MinLength,MaxValue,MinValue,DecimalLength,IsTransactionEditable,ColumnId,CreatedBy,IsReadOnly " +
                "   FROM fxCustomerRegistrationConfiguration where isActive=1 and Tabs='"+Tabs+"' and Module='"+Module+"' order by SequenceId";
    }

    public String gettingDynamicFieldsForTransaction(String Tabs,String Module){
        return "SELECT ControlType,isMandatory,DBColumnName,SourceQuery,ValidationType,ValidationExpression,MaxLength,MinLength,MaxValue,MinValue,DecimalLength,IsTransactionEditable " +
                " FROM fxCustomerRegistrationConfiguration  where isActive=1 and Tabs='"+Tabs+"' and ShowInTransaction = 1 and module='"+Module+"' order by SequenceId";
    }

    public String gettingDynamicFieldsForTransaction(String Module){
        return "SELECT DisplayName,ControlType,isMandatory,DBColumnName,SourceQuery,ValidationType,ValidationExpression,MaxLength,MinLength,MaxValue,MinValue,DecimalLength,IsTransactionEditable,ColumnId,CreatedBy,IsReadOnly " +
                " FROM fxCustomerRegistrationConfiguration  where isActive=1 and ShowInTransaction = 1 and module='"+Module+"' order by SequenceId";
    }


    public String gettingDynamicFieldsTabs(String Module){
        return "SELECT Tabs " +
                " FROM fxCustomerRegistrationConfiguration where isActive=1 and Module='"+Module+"' order by SequenceId";
    }


    public String gettingDistricts(String stateId){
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

        return   "delete from "+RefScreenName+" where "+localimageId+"='"+value+"'";


    }

    public String getDashboardData(String columns,String status,String serverStatus,String TypeofFarmer){
        StringBuilder query = new StringBuilder();
        query.append("SELECT "+columns+" ,RespondentNo " +
                " FROM  FarmerMaster where isActive='True' COLLATE NOCASE and Status='"+status+"'");

        if (!status.equals("0")){
            query.append(" and serverupdatedstatus ='"+serverStatus+"'");
        }

        query.append("and TypeofFarmer='"+TypeofFarmer+"' order by RespondentNo ");

        return query.toString();
    }

    public String getDashboardData(String columns,String TypeofFarmer){
        String query = ("SELECT " + columns + ",RespondentNo " +
                " FROM  FarmerMaster where isActive='True' COLLATE NOCASE and TypeofFarmer='" + TypeofFarmer + "' and Status<>0 order by RespondentNo");
        return query + "";
    }

    public String getDashboardData(String columns,String TypeofFarmer, int limitIndex, int noOfRecords){
        StringBuilder query = new StringBuilder();
        query.append("SELECT "+columns+",RespondentNo, Field3 " +
                " FROM  FarmerMaster where isActive='True' COLLATE NOCASE and TypeofFarmer='" + TypeofFarmer + "' and Status<>0  order by RespondentNo ");

        if(limitIndex >= 0) {
           query.append(" LIMIT "); query.append(limitIndex); query.append(" , "); query.append(noOfRecords);
        }

        return query.toString();
    }


    public String getDashboardDataForUnverifiedFarmers(String columns,String TypeofFarmer,int limitIndex, int noOfRecords){
        StringBuilder query = new StringBuilder();
        query.append("SELECT "+columns+",RespondentNo, Field3 " +
                " FROM  FarmerMaster where isActive='True' COLLATE NOCASE and TypeofFarmer='" + TypeofFarmer + "' and Status<>0 and " +
                "Field3='0' order by RespondentNo ");

        if(limitIndex >= 0) {
            query.append(" LIMIT "); query.append(limitIndex); query.append(" , "); query.append(noOfRecords);
        }

        return query.toString();
    }


    public String getFarmersThreshold(){
        return  getItemValue("FarmersThreshold");
    }


    public String getTotalFarmersCount(String TypeofFarmer){
        String query = ("SELECT COUNT(0)" +
                " FROM  FarmerMaster where isActive='True' COLLATE NOCASE and TypeofFarmer='" + TypeofFarmer + "' and Status<>0");
        return query + "";
    }


    public String getTotalDealerCount(String CustomerTypeID){
        String query = ("SELECT COUNT(0)" +
                 " FROM  DealerMaster where isActive='True' COLLATE NOCASE and CustomerTypeID ='" + CustomerTypeID + "'");

        return query + "";
    }


    public String getAllRetailersDashboardData(String columns,String CustomerTypeID){
        String query = ("SELECT " + columns + ",ContactId " +
                 " FROM  DealerMaster where  isActive='True' COLLATE NOCASE and CustomerTypeID='"+CustomerTypeID+"' and StatusReason<>0 order by ContactId");

        return query + "";
    }


    public String getAllRetailersDashboardData(String columns,String CustomerTypeID, int limitIndex, int noOfRecords ){
        StringBuilder query = new StringBuilder();

        query.append("SELECT "+columns+",ContactId " +
                " FROM  DealerMaster where  isActive='True' COLLATE NOCASE and CustomerTypeID='"+CustomerTypeID+"' and StatusReason<>0  order by ContactId");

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

        if (!StatusReason.equals("0")){
            query.append(" and serverupdatedstatus ='"+serverStatus+"'");
        }

        query.append(" and CustomerTypeID='"+CustomerTypeID+"' order by ContactId ");

        return query.toString();
    }

    public String gettingRetailerStatus(String columns,String statusReason,String serverUpdatedStatus){
        return "SELECT "+columns+" ,ContactId "+
                " FROM  DealerMaster where StatusReason='"+statusReason+"' and ServerUpdatedStatus ='"+serverUpdatedStatus+"' order by ContactId ";
    }

    public String getListOfAttributesUpdated(String ActivityMasterId){
        return "select AttributeId from ActivityAttributeMappingMaster where ActivityMasterId=" + ActivityMasterId;
    }

    public String getPMCActivityAttributeQueryUpdated(String SegmentValue, int ActivityId, int activityAssignmentId, long transId){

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
        return "select AttributeId from ActivityAttributeMappingMaster where ActivityMasterId ='"+ActivityMasterId+"' and AttributeKeyMappingId is ''";
    }

    public String getSegmentData(int LangugeId){

        if (LangugeId != 0){
            return
                    "select distinct aln.ActivitySegmentId,aln.ActivitySegmentName,asm.RefrenceTableName,asm.PrimaryKeyColumn from ActivitySegmentMaster asm INNER JOIN ActivitySegmentMasterLn aln on aln.ActivitySegmentId = asm.ActivitySegmentId and aln.LanguangeId = "+LangugeId+"  where "+ "asm.isActive=1" +" and asm.ActivitySegmentId!=5";
        }
        else{
            return "select distinct ActivitySegmentId,ActivitySegmentName,RefrenceTableName,PrimaryKeyColumn from ActivitySegmentMaster where "+ "isActive=1" +" and ActivitySegmentId!=5";
        }
    }

    public String getSegmentDataUserWise(int ActiivtyMasterId){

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
        return "select ActivityMasterId,ActivityMasterName from ActivityMaster where ActivityMasterId in " +
                "("+ActivityId+")";
    }


    public String gettingAtaticData(String RespondentNo){
        return "SELECT StateID,StateName,DistrictID,DistrictName, MandalID,MandalName,VillageId,VillageName,Latitude,Longitude " +
                " FROM FarmerMaster where RespondentNo ='"+RespondentNo+"'";
    }

    public String gettingRetailerAtaticData(String ContactId){
        return "SELECT StateID,StateName,DistrictID,DistrictName, MandalID,MandalName,VillageId,VillageName,Latitude,Longitude " +
                "  FROM DealerMaster where contactId ='"+ContactId+"'";
    }


    public String gettingFarmerCount(String RespondentNo){
        return "SELECT count(0) " +
                " FROM FarmerMaster where RespondentNo='"+RespondentNo+"'";
    }


    public String gettingRetailerCount(String ContactId){
        return "SELECT count(0) " +
                " FROM DealerMaster where contactId='"+ContactId+"'";
    }


    public String gettingDraftColunNames(String Module){
        return "SELECT DBColumnName FROM fxCustomerRegistrationConfiguration where ShowInDraft=1 and isActive=1 and Module='"+Module+"' order by sequenceid";
    }

    public String getChildValuesAttributeQueryUpdate(String SegmentValue, int ActivityId, int ParentAttributeId, int activityAssignmentId, long transId) {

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

        return "SELECT count(0) "+
                " FROM "+tablename+"  where "+columnaName+" ='"+value+"'  and IsActive='true' Collate NoCase";
    }

    public String gettingHybrieds(String cropId){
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
        return "select count(0) from ActivityImageDetails where ReferenceID" +
                "  ='"+referenceId+"'";
    }

    public String getPictureId(String referenceId){
        return "select ImageId from ActivityImageDetails  " +
                " where ReferenceID ='"+referenceId+"'";
    }

    public String getItemValue(String itemKey){

        return "select itemValue from ConfigurablelookupMaster where itemKey ='"+itemKey+"'";

    }

    public String getItemValuewithActiveCondition(String itemKey){
        return "select itemValue from ConfigurablelookupMaster where itemKey ='"+itemKey+"' and "+
                "(IsActive= 'True' or IsActive==1)";
    }

    //TO update the patch details
    public static String updatePatchDetailsQry(String lineId,String type,String status, String patchPath){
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
        return "SELECT "+columns+" ," +
                "fm.RespondentNo " +
                " FROM  FarmerMaster fm Left join FarmerCropDetails  fcm on fcm.RespondentNo = fm.RespondentNo where fm.RespondentNo != 0 "+
                filterClause1+filterClause2+filterClause3+filterClause4+filterClause5+filterClause6+
                " and  fm.isActive='True' and TypeofFarmer='"+TypeofFarmer+"' group by fm.RespondentNo order by  fm.RespondentNo ";
    }


    public String searchQueryLatLongNotNull(String columns,String filterClause1,String filterClause2,String filterClause3,String filterClause4,String filterClause5,String filterClause6, String TypeofFarmer){
        return "SELECT "+columns+" ," +
                "fm.RespondentNo " +
                " FROM  FarmerMaster fm Left join FarmerCropDetails  fcm on fcm.RespondentNo = fm.RespondentNo where fm.RespondentNo != 0 "+
                filterClause1+filterClause2+filterClause3+filterClause4+filterClause5+filterClause6+
                " and  fm.Latitude <> '' and  fm.isActive='True' and TypeofFarmer='"+TypeofFarmer+"' group by fm.RespondentNo order by  fm.RespondentNo ";
    }

    public String retailerSearchQuery(String columns,String filterClause1,String filterClause2,String filterClause3,String filterClause4,String filterClause5,String filterClause6, String CustomerTypeID){
        return "SELECT "+columns+" ," +
                "dm.contactId " +
                " FROM  DealerMaster dm " +
                " Left join DealerCompanyMapping dcm on dcm.contactId = dm.contactId where dm.contactId != 0 "+
                filterClause1+filterClause2+filterClause3+filterClause4+filterClause5+filterClause6+
                "  and dm.isActive='True' and CustomerTypeID='"+CustomerTypeID+"' group by dm.contactId order by  dm.contactId";
    }


    public String retailerTerritorySearchQuery(String columns,String filterClause1,String filterClause2,String filterClause3,String filterClause4,String filterClause5,String filterClause6,String filterClause7, String CustomerTypeID){
        return "SELECT "+columns+" ," +
                "dm.contactId " +
                " FROM  DealerMaster dm " +
                " Left join DealerCompanyMapping dcm on dcm.contactId = dm.contactId where dm.contactId != 0 "+
                filterClause1+filterClause2+filterClause3+filterClause4+filterClause5+filterClause6+filterClause7+
                "  and dm.isActive='True' and CustomerTypeID='"+CustomerTypeID+"' group by dm.contactId order by  dm.contactId";
    }

    public String retailerSearchQueryLatLongNotNull(String columns,String filterClause1,String filterClause2,String filterClause3,String filterClause4,String filterClause5,String filterClause6, String CustomerTypeID){
        return "SELECT "+columns+" ," +
                "dm.contactId " +
                " FROM  DealerMaster dm " +
                " Left join DealerCompanyMapping dcm on dcm.contactId = dm.contactId where dm.contactId != 0 "+
                filterClause1+filterClause2+filterClause3+filterClause4+filterClause5+filterClause6+
                " and  dm.Latitude <> '' and dm.isActive='True' and CustomerTypeID='"+CustomerTypeID+"' group by dm.contactId order by  dm.contactId";
    }
// Query to get the image details for the service call
    public String getImageDetailsQry(String id){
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
        String sqlQry="UPDATE ActivityImageDetails SET ServerStatus='true'"+
                " WHERE "+
                "ImageId='"+id+"'";
        return sqlQry;

    }

    public String getIsLatLongMandatory(int ActivityMasterId){
        return "select isLatLongRequired from ActivityMaster where ActivityMasterId  = "+ActivityMasterId;
    }

    public String getInWhichTab(String module) {
        return "SELECT Tabs FROM fxCustomerRegistrationConfiguration where Module='"+module+"' and DisplayName='GeoDetails'";
    }

}
