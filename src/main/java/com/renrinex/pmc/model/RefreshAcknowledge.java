/*
 * Carries thirteen text values side by side, one per field, each read and written only through its
 * own getter and setter. No field is checked, combined or defaulted, so every value is null until
 * set.
 */
package com.renrinex.pmc.model;

public class RefreshAcknowledge {

    /**
     * Each value is a single String rather than a list, so any multi-item content must already be
     * packed into that one string by whoever sets it.
     */
    private String FarmerAttributeDetails;
    private String DealerAttributeDetails;
    private String AssignmentActivitiesList;
    private String FarmerMasterList;
    private String FarmerCropList;
    private String DealerMasterList;
    private String DealerCompanyList;
    private String DealerCropList;
    private String AssignmentVisitList;
    /**
     * The three fields starting in lowercase have setters whose parameter shares the field's name,
     * which is why those setters write through this. The capitalized fields differ in case from
     * their parameters and are assigned without it.
     */
    private String log4netList;
    private String syncErrorLogList;
    private String debugTraceLogList;
    private String TransferActivity;

    public String getFarmerAttributeDetails() {
        return FarmerAttributeDetails;
    }

    public void setFarmerAttributeDetails(String farmerAttributeDetails) {
        FarmerAttributeDetails = farmerAttributeDetails;
    }

    public String getDealerAttributeDetails() {
        return DealerAttributeDetails;
    }

    public void setDealerAttributeDetails(String dealerAttributeDetails) {
        DealerAttributeDetails = dealerAttributeDetails;
    }

    public String getAssignmentActivitiesList() {
        return AssignmentActivitiesList;
    }

    public void setAssignmentActivitiesList(String assignmentActivitiesList) {
        AssignmentActivitiesList = assignmentActivitiesList;
    }

    /**
     * The accessors for FarmerMasterList and FarmerCropList are interleaved, with the master-list
     * setter placed after the crop-list pair; the ordering has no effect on behaviour.
     */
    public String getFarmerMasterList() {
        return FarmerMasterList;
    }

    public String getFarmerCropList() {
        return FarmerCropList;
    }

    public void setFarmerCropList(String farmerCropList) {
        FarmerCropList = farmerCropList;
    }

    public void setFarmerMasterList(String farmerMasterList) {
        FarmerMasterList = farmerMasterList;
    }

    public String getDealerMasterList() {
        return DealerMasterList;
    }

    public void setDealerMasterList(String dealerMasterList) {
        DealerMasterList = dealerMasterList;
    }

    public String getDealerCompanyList() {
        return DealerCompanyList;
    }

    public void setDealerCompanyList(String dealerCompanyList) {
        DealerCompanyList = dealerCompanyList;
    }

    public String getDealerCropList() {
        return DealerCropList;
    }

    public void setDealerCropList(String dealerCropList) {
        DealerCropList = dealerCropList;
    }

    public String getAssignmentVisitList() {
        return AssignmentVisitList;
    }

    public void setAssignmentVisitList(String assignmentVisitList) {
        AssignmentVisitList = assignmentVisitList;
    }

    /**
     * Accessor names follow the field name with its first letter raised, so log4netList is exposed
     * as getLog4netList and setLog4netList.
     */
    public String getLog4netList() {
        return log4netList;
    }

    public void setLog4netList(String log4netList) {
        this.log4netList = log4netList;
    }

    public String getSyncErrorLogList() {
        return syncErrorLogList;
    }

    public void setSyncErrorLogList(String syncErrorLogList) {
        this.syncErrorLogList = syncErrorLogList;
    }

    public String getDebugTraceLogList() {
        return debugTraceLogList;
    }

    public void setDebugTraceLogList(String debugTraceLogList) {
        this.debugTraceLogList = debugTraceLogList;
    }

    public String getTransferActivity() {
        return TransferActivity;
    }

    public void setTransferActivity(String transferActivity) {
        TransferActivity = transferActivity;
    }
}
