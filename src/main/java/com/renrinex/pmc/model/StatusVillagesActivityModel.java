/*
 * Carries one activity's pending and approved counts for a village, with its state, district and
 * taluka names. Values enter only through the setters.
 */
package com.renrinex.pmc.model;

/**
 * Pending and approved counts of one activity in a village.
 */
public class StatusVillagesActivityModel {
    private String villagename;
    private String statename;
    private String districtname;
    private String talukaname;
    private String activityname;
    /**
     * The counts are 0 and the names null until their setters are called.
     */
    private int fopendingcount;
    private int approvedcount;

    public void setVillagename(String villagename) {
        this.villagename = villagename;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

    public void setTalukaname(String talukaname) {
        this.talukaname = talukaname;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public void setFopendingcount(int fopendingcount) {
        this.fopendingcount = fopendingcount;
    }

    public void setApprovedcount(int approvedcount) {
        this.approvedcount = approvedcount;
    }
}
