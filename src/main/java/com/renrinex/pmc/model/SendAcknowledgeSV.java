/*
 * Collects seven lists of String values. Each starts empty, getters return the stored list for
 * in-place use, and setters replace it with the caller's list without copying.
 */
package com.renrinex.pmc.model;

import java.util.ArrayList;
import java.util.List;

public class SendAcknowledgeSV {
    private List<String> pmcsvFarmerDetails = new ArrayList<>();
    private List<String> pmcmarkets = new ArrayList<>();
    /**
     * These two lists are public, so code can read, add to or reassign them directly without the
     * accessors; both routes act on the same field.
     */
    public List<String> pmcAssignmentIds = new ArrayList<String>();
    public List<String> pmcActivityAssignmentIds = new ArrayList<String>();
    /**
     * Spelled pmcsvmaping in the field and in its accessors, so callers must use that exact
     * spelling.
     */
    private List<String> pmcsvmaping = new ArrayList<>();
    private List<String> pmcsvactivities = new ArrayList<>();
    /**
     * The prefix here is pmsvc, not pmcsv as in the other fields, and the accessors repeat it.
     */
    private List<String> pmsvcFarmerCropMapping = new ArrayList<>();

    public List<String> getPmcAssignmentIds() {
        return pmcAssignmentIds;
    }

    public void setPmcAssignmentIds(List<String> pmcAssignmentIds) {
        this.pmcAssignmentIds = pmcAssignmentIds;
    }

    public List<String> getPmcActivityAssignmentIds() {
        return pmcActivityAssignmentIds;
    }

    public void setPmcActivityAssignmentIds(List<String> pmcActivityAssignmentIds) {
        this.pmcActivityAssignmentIds = pmcActivityAssignmentIds;
    }

    public List<String> getPmcsvFarmerDetails() {
        return pmcsvFarmerDetails;
    }

    public void setPmcsvFarmerDetails(List<String> pmcsvFarmerDetails) {
        this.pmcsvFarmerDetails = pmcsvFarmerDetails;
    }

    public List<String> getPmcmarkets() {
        return pmcmarkets;
    }

    public void setPmcmarkets(List<String> pmcmarkets) {
        this.pmcmarkets = pmcmarkets;
    }

    public List<String> getPmcsvmaping() {
        return pmcsvmaping;
    }

    public void setPmcsvmaping(List<String> pmcsvmaping) {
        this.pmcsvmaping = pmcsvmaping;
    }

    public List<String> getPmcsvactivities() {
        return pmcsvactivities;
    }

    public void setPmcsvactivities(List<String> pmcsvactivities) {
        this.pmcsvactivities = pmcsvactivities;
    }

    public List<String> getPmsvcFarmerCropMapping() {
        return pmsvcFarmerCropMapping;
    }

    public void setPmsvcFarmerCropMapping(List<String> pmsvcFarmerCropMapping) {
        this.pmsvcFarmerCropMapping = pmsvcFarmerCropMapping;
    }
}
