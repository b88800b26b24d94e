/*
 * Bundles a count and five lists: assignment activities, last-visit attributes, villages, farmers
 * and farmer crops. DataCount is set on its own and is never derived from any list size. Lists are
 * stored and returned by reference, so changes made through a returned list show up in this
 * object.
 */
package com.renrinex.pmc.model;

import java.util.List;

public class GetSegmentationDetails {

    private int DataCount;
    private List<AssignmentActivityDetailsModel> AssignmentActivityCollection;
    private List<LastVisitModel> LastVisitActivityAttributes;
    /**
     * Fields named the same as their element types compile because Java keeps field and type names
     * in separate namespaces.
     */
    private List<VillageCollection> VillageCollection;
    private List<FarmerCollection> FarmerCollection;
    private List<FarmerCropCollection> FarmerCropCollection;

    public int getDataCount() {
        return DataCount;
    }

    public void setDataCount(int dataCount) {
        DataCount = dataCount;
    }

    public List<AssignmentActivityDetailsModel> getAssignmentActivityCollection() {
        return AssignmentActivityCollection;
    }

    public void setAssignmentActivityCollection(List<AssignmentActivityDetailsModel> assignmentActivityCollection) {
        AssignmentActivityCollection = assignmentActivityCollection;
    }

    public List<LastVisitModel> getLastVisitActivityAttributes() {
        return LastVisitActivityAttributes;
    }

    public void setLastVisitActivityAttributes(List<LastVisitModel> lastVisitActivityAttributes) {
        LastVisitActivityAttributes = lastVisitActivityAttributes;
    }


    public List<VillageCollection> getVillageCollection() {
        return VillageCollection;
    }

    public void setVillageCollection(List<VillageCollection> villageCollection) {
        VillageCollection = villageCollection;
    }

    public List<FarmerCollection> getFarmerCollection() {
        return FarmerCollection;
    }

    public void setFarmerCollection(List<FarmerCollection> farmerCollection) {
        FarmerCollection = farmerCollection;
    }

    /**
     * This pair reads and writes the same AssignmentActivityCollection field as
     * getAssignmentActivityCollection. Setting through either pair replaces the list that the
     * other returns.
     */
    public List<AssignmentActivityDetailsModel> getFarmerActivityCollection() {
        return AssignmentActivityCollection;
    }

    public void setFarmerActivityCollection(List<AssignmentActivityDetailsModel> farmerActivityCollection) {
        AssignmentActivityCollection = farmerActivityCollection;
    }

    public List<FarmerCropCollection> getFarmerCropCollection() {
        return FarmerCropCollection;
    }

    public void setFarmerCropCollection(List<FarmerCropCollection> farmerCropCollection) {
        FarmerCropCollection = farmerCropCollection;
    }
}
