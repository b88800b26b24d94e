package com.renrinex.pmc.common;
import android.util.Log;

import com.renrinex.pmc.model.AttributeModel;

public class Queries {

    /**
     * Create QryString(s) for DealerCompanyMapping
     */

    public String UpdateDealerCompanyStatus(String id, int status) {
        return "update  DealerCompanyMapping  set status ='" + status
                + "' ,ServerUpdatedStatus ='false'" + " where ContactId ='"
                + id + "'";
    }

    public String deleteDealerCompanyData(String contactId, int companyId) {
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
        return "delete from DealerCropMapping where  MappingId    =" + mappingId
                + " and ContactId ='" + contactId + "'";
    }

    /**
     * Create QryString(s) for FarmerCropMapping
     */
    public String deleteFarmerCropData(int respondentNo) {
        return "delete from pmcFarmerCropMapping where  RespondentNo =" + respondentNo;
    }

    // --------------------------------
    // QueryString(s) for Activities
    // --------------------------------
    // Retriving data from Activity Master as well as from activity assignment details


    public String getPMCAssignedActivitiesQuery(String fiedlValue) {
        return "select  DISTINCT ActivityMaster.ActivityMasterId," +
                "ActivityMaster.ActivityMasterName,pmcAssignmentActivityDetails.isPlanned," +
                "pmcAssignmentActivityDetails.isDone from ActivityMaster " +
                "INNER  JOIN pmcAssignmentActivityDetails " +
                "ON ActivityMaster.ActivityMasterId=pmcAssignmentActivityDetails.ActivityMasterId " +
                "AND pmcAssignmentActivityDetails.ActivitySegmentValue='" + fiedlValue + "' order by isPlanned desc,ActivityMaster.ActivityMasterId asc";
    }

    public String getPMCNotAssignedActivitiesQuery(int farmerId, int activityType) {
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
        return "select fad.attributeid,am.DisplayNameMobile,am.controltype,fad.attributevalue,COALESCE(\"\",fad.attributevalue),fad.detailsID,fad.sequenceId " +
                "from pmcFarmerActivityDetails  as fad " +
                "INNER JOIN AttributeMaster as am ON am.attributeid=fad.attributeid " +
                "and am.parentId=" + parentId + " where fad.farmerId = " + farmerId + " " +
                "and fad.activityid = " + activityId + "  ORDER BY fad.detailsID";
    }




    /*   ------it is used for getting values from different tables for marketName,Fo/msr name,village name-----   */

    public String gettingDropdownValues(int dropdownValue) {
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
        return "Select lookupcode,lookupvalue from pmcLookup where lookupcode=" + flagValue;

    }

    public String gettingYesorNoDropdownValuesDynamic(String field1, String field2, String field3, String tableName,
                                                      String Segment, int activityId, int activityAssignId, int attrId, String Condition) {

        if (field3 != null && !field3.equalsIgnoreCase("")) {
            if (tableName.equalsIgnoreCase("ConfigurablelookupMaster")) {
                return "SELECT distinct b." + field2 + ", b." + field1 + ",fad.attributeValue FROM " + tableName + " b  Left JOIN pmcAssignmentActivityDetails fad ON (fad.attributeValue= b." + field2 + " AND fad.ActivitySegmentValue= '" +
                        Segment + "' AND fad.ActivityMasterId= '" + activityId + "' AND fad.ActivityAssignmentId='" + activityAssignId + "' and fad.AttributeId = " + attrId + ") " +
                        "where b.ItemType = '" + field3 + "' and (b.isactive='1' or b.isactive='true' or b.isactive='True') " + Condition + " COLLATE NOCASE order by b." + field1;
            } else {
                return "SELECT distinct b." + field2 + ", b." + field1 + ",fad.attributeValue FROM " + tableName + " b  Left JOIN pmcAssignmentActivityDetails fad ON (fad.attributeValue= b." + field2 + " AND fad.ActivitySegmentValue= '" +
                        Segment + "' AND fad.ActivityMasterId= '" + activityId + "' AND fad.ActivityAssignmentId='" + activityAssignId + "' and fad.AttributeId = " + attrId + ") " +
                        "where b. " + field3 + " and (b.isactive='1' or b.isactive='true' or b.isactive='True')" + Condition + " COLLATE NOCASE  order by b." + field1;
            }
        } else {
            return "SELECT distinct b." + field2 + ", b." + field1 + ",fad.attributeValue FROM " + tableName + " b  Left JOIN pmcAssignmentActivityDetails fad ON (fad.attributeValue= b." + field2 + " AND fad.ActivitySegmentValue= '" +
                    Segment + "' AND fad.ActivityMasterId= '" + activityId + "' AND fad.ActivityAssignmentId='" + activityAssignId + "' and fad.AttributeId = " + attrId + ") " +
                    "where (b.isactive='1' or b.isactive='true' or b.isactive='True') " + Condition + " COLLATE NOCASE order by b." + field1;
        }
    }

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
        Log.i("Queries", "f-" + fieldSegment + "aid--" + actId);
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
        return "SELECT distinct b.brandId, b.brandName,fad.attributeValue FROM BrandMaster b " +
                "LEFT JOIN ActivityAttributeMappingMaster " +
                "am ON b.brandId = am.AttributeId " +
                "INNER JOIN pmcAssignmentActivityDetails " +
                "fad ON (fad.attributeValue= b.brandId AND fad.ActivitySegmentValue= '" + fieldSegment + "' AND fad.ActivityMasterId= '" + actId + "' AND fad.AttributeId='2') " +
                "ORDER BY fad.attributeValue DESC";
    }

    public String getActivityAssociatedDataQry(String fieldSegment, String actId,
                                               AttributeModel attributeModel, int assignmentId, long trans_ID) {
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
        return "select cropName from CropMaster where cropid=" + cropId;
    }

    public String getBrandNameQuery(String brandId) {
        return "select brandName from BrandMaster where brandid=" + brandId + " and Isactive='true' COLLATE NOCASE";
    }

    public String getDOSQuery(String farmerId, String cropId) {
        return "select dos from FarmerCropDetails where FarmerID='" + farmerId + "' and CropID='" + cropId + "'";
    }

    public String getAssignmentId(String localFieldUniqueId) {
        return "select AssignmentId from pmcAssignmentActivityDetails where "
                + "ActivitySegmentValue='" + localFieldUniqueId + "' GROUP BY AssignmentId";
    }

    public String deleteFarmerDetailsActivity(String localFieldUniqueId, int ActivityMasterId, int assignmentId) {
        return "delete from pmcAssignmentActivityDetails  where ChildLevelId == 0 and ActivitySegmentValue='" + localFieldUniqueId + "' and ActivityMasterId=" + ActivityMasterId + "  and activityAssignmentId = " + assignmentId;
    }


    public String deleteLastVisitDetails(String localFieldUniqueId, int assignmentId) {
        return "delete from pmcLastVisitDetails  where  ActivitySegmentvalue='" + localFieldUniqueId + "' and ActivityAssignmentId = " + assignmentId;
    }


    public String deleteFarmerDetailsChildActivity(String localFieldUniqueId, int ActivityMasterId, int assignmentId) {
        return "delete from pmcAssignmentActivityDetails  where ChildLevelId != 0 and ActivitySegmentValue='" + localFieldUniqueId + "' and ActivityMasterId=" + ActivityMasterId + "  and activityAssignmentId = " + assignmentId;
    }

    // delete Query for SelfDrafteds
    public String deleteFarmerDetailsActivitySelfAssign(String localFieldUniqueId, int ActivityMasterId, long trans_id) {
        return "delete from pmcAssignmentActivityDetails  where ChildLevelId == 0 and ActivitySegmentValue='" + localFieldUniqueId + "' and ActivityMasterId=" + ActivityMasterId + "  and TransId = " + trans_id;
    }

    public String deleteSelfDraftActivity(long trans_id) {
        return "delete from pmcAssignmentActivityDetails  where TransId =" + trans_id;
    }

}
