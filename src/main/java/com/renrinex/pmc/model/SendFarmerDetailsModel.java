/*
 * Gathers twelve lists of typed records under one object, each with a getter and setter and no
 * logic between them. Unlike SendAcknowledge and SendLog4NetModel, none of its lists is
 * initialized. Every getter therefore returns null until the matching setter runs, and callers
 * must check for null before iterating or adding.
 */
package com.renrinex.pmc.model;

import java.util.List;

public class SendFarmerDetailsModel {

    /**
     * These two fields have package access, not private, so classes in com.renrinex.pmc.model can
     * read or replace them without the accessors.
     */
    List<FarmerMultiAttributeDetails> farmerAttributeDetails;
    /**
     * Holds RetailerMultiAttributeDetails rows, each carrying ten String values including the
     * contact id and attribute value.
     */
    List<RetailerMultiAttributeDetails> dealerAttributeDetails;
    private List<TransferActivity> transferActivityModel;
    private List<AssignmentActivityDetailsModel> assignmentActivitiesModel;
    private List<FarmerMasterSyncModel> farmersModel;
    /**
     * Declared between the farmer and farmer-crop lists, but its accessors come last in the class;
     * declaration order has no effect.
     */
    private List<DealerCropMapping> dealerCropModel;
    private List<FarmerCropMapping> farmerCropmappingModel;
    private List<DealerMaster> dealersModel;
    private List<DealerCompanyMapping> dealerCompanyModel;
    private List<AssignmentVisitDetails> assignmentVisitModel;
    /**
     * Uses the same element types as SendLog4NetModel, which starts these lists empty. Here they
     * start null, so code moving between the two classes cannot assume a list is present.
     */
    private List<Log4Net> log4net;
    private List<SyncErrorLogModel> syncErrorLog;

    public List<FarmerMultiAttributeDetails> getFarmerAttributeDetails() {
        return farmerAttributeDetails;
    }

    /**
     * Stores the caller's list itself, so later changes to that list through either reference are
     * seen by both.
     */
    public void setFarmerAttributeDetails(List<FarmerMultiAttributeDetails> farmerAttributeDetails) {
        this.farmerAttributeDetails = farmerAttributeDetails;
    }

    public List<RetailerMultiAttributeDetails> getDealerAttributeDetails() {
        return dealerAttributeDetails;
    }

    public void setDealerAttributeDetails(List<RetailerMultiAttributeDetails> dealerAttributeDetails) {
        this.dealerAttributeDetails = dealerAttributeDetails;
    }

    public List<TransferActivity> getTransferActivityModel() {
        return transferActivityModel;
    }

    public void setTransferActivityModel(List<TransferActivity> transferActivityModel) {
        this.transferActivityModel = transferActivityModel;
    }

    public List<AssignmentActivityDetailsModel> getAssignmentActivitiesModel() {
        return assignmentActivitiesModel;
    }

    public void setAssignmentActivitiesModel(List<AssignmentActivityDetailsModel> assignmentActivitiesModel) {
        this.assignmentActivitiesModel = assignmentActivitiesModel;
    }

    public List<FarmerMasterSyncModel> getFarmersModel() {
        return farmersModel;
    }

    public void setFarmersModel(List<FarmerMasterSyncModel> farmersModel) {
        this.farmersModel = farmersModel;
    }

    public List<FarmerCropMapping> getFarmerCropmappingModel() {
        return farmerCropmappingModel;
    }

    public void setFarmerCropmappingModel(List<FarmerCropMapping> farmerCropmappingModel) {
        this.farmerCropmappingModel = farmerCropmappingModel;
    }

    public List<DealerMaster> getDealersModel() {
        return dealersModel;
    }

    public void setDealersModel(List<DealerMaster> dealersModel) {
        this.dealersModel = dealersModel;
    }

    public List<DealerCompanyMapping> getDealerCompanyModel() {
        return dealerCompanyModel;
    }

    public void setDealerCompanyModel(List<DealerCompanyMapping> dealerCompanyModel) {
        this.dealerCompanyModel = dealerCompanyModel;
    }

    public List<AssignmentVisitDetails> getAssignmentVisitModel() {
        return assignmentVisitModel;
    }

    public void setAssignmentVisitModel(List<AssignmentVisitDetails> assignmentVisitModel) {
        this.assignmentVisitModel = assignmentVisitModel;
    }

    public List<Log4Net> getLog4net() {
        return log4net;
    }

    public void setLog4net(List<Log4Net> log4net) {
        this.log4net = log4net;
    }

    public List<SyncErrorLogModel> getSyncErrorLog() {
        return syncErrorLog;
    }

    public void setSyncErrorLog(List<SyncErrorLogModel> syncErrorLog) {
        this.syncErrorLog = syncErrorLog;
    }

    public List<DealerCropMapping> getDealerCropModel() {
        return dealerCropModel;
    }

    public void setDealerCropModel(List<DealerCropMapping> dealerCropModel) {
        this.dealerCropModel = dealerCropModel;
    }
}
