/*
 * Collects nine lists of String values under separate names. Each list starts empty, getters hand
 * out the live list so callers can append in place, and setters swap in the caller's list itself
 * without copying it.
 */
package com.renrinex.pmc.model;

import java.util.ArrayList;
import java.util.List;

public class SendAcknowledge {
    /**
     * Every list is initialized here, so a fresh object never returns null from a getter; only
     * passing null to a setter can make it do so.
     */
    private List<String> pmcRetailers = new ArrayList<>();
    private List<String> pmcVillages = new ArrayList<>();
    private List<String> pmcFarmerLastVisitDetails = new ArrayList<>();
    /**
     * Sits between the last-visit and farmer-detail lists in declaration order, but its accessors
     * are the last pair in the class; the order has no effect.
     */
    private List<String> pmcFarmerLastVisitForPackDetails = new ArrayList<>();
    private List<String> pmcFarmerDetails = new ArrayList<>();
    private List<String> pmcFarmerCropMapping = new ArrayList<>();
    private List<String> pmcFarmerActivityDetails = new ArrayList<>();
    /**
     * Named with capital letters unlike its siblings, and its accessors, getMBAAssignmentids and
     * setMBAAssignmentids, keep that spelling.
     */
    private List<String> MBAAssignmentids = new ArrayList<>();
    private List<String> pmcAssignmentActivityDetails = new ArrayList<>();

    /**
     * Returns the stored list itself, so additions made through it are visible to every other
     * holder of the same object.
     */
    public List<String> getMBAAssignmentids() {
        return MBAAssignmentids;
    }

    /**
     * After this call the object and the caller share one list, and later changes by either side
     * show up in both.
     */
    public void setMBAAssignmentids(List<String> MBAAssignmentids) {
        this.MBAAssignmentids = MBAAssignmentids;
    }

    public List<String> getPmcRetailers() {
        return pmcRetailers;
    }

    public void setPmcRetailers(List<String> pmcRetailers) {
        this.pmcRetailers = pmcRetailers;
    }

    public List<String> getPmcVillages() {
        return pmcVillages;
    }

    public void setPmcVillages(List<String> pmcVillages) {
        this.pmcVillages = pmcVillages;
    }

    public List<String> getPmcFarmerLastVisitDetails() {
        return pmcFarmerLastVisitDetails;
    }

    public void setPmcFarmerLastVisitDetails(List<String> pmcFarmerLastVisitDetails) {
        this.pmcFarmerLastVisitDetails = pmcFarmerLastVisitDetails;
    }

    public List<String> getPmcFarmerDetails() {
        return pmcFarmerDetails;
    }

    public void setPmcFarmerDetails(List<String> pmcFarmerDetails) {
        this.pmcFarmerDetails = pmcFarmerDetails;
    }

    public List<String> getPmcFarmerCropMapping() {
        return pmcFarmerCropMapping;
    }

    public void setPmcFarmerCropMapping(List<String> pmcFarmerCropMapping) {
        this.pmcFarmerCropMapping = pmcFarmerCropMapping;
    }

    public List<String> getPmcFarmerActivityDetails() {
        return pmcFarmerActivityDetails;
    }

    public void setPmcFarmerActivityDetails(List<String> pmcFarmerActivityDetails) {
        this.pmcFarmerActivityDetails = pmcFarmerActivityDetails;
    }

    public List<String> getPmcAssignmentActivityDetails() {
        return pmcAssignmentActivityDetails;
    }

    public void setPmcAssignmentActivityDetails(List<String> pmcAssignmentActivityDetails) {
        this.pmcAssignmentActivityDetails = pmcAssignmentActivityDetails;
    }

    public List<String> getPmcFarmerLastVisitForPackDetails() {
        return pmcFarmerLastVisitForPackDetails;
    }

    public void setPmcFarmerLastVisitForPackDetails(List<String> pmcFarmerLastVisitForPackDetails) {
        this.pmcFarmerLastVisitForPackDetails = pmcFarmerLastVisitForPackDetails;
    }
}
