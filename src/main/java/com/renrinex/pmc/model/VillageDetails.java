package com.renrinex.pmc.model;

/**
 * One row of the village / activity to-do lists: the village (or activity) name with its mandal
 * and district names and three counts: tbv (planned, still to be visited), vc (visit count) and
 * pd (done but not yet sent to the server).
 */
public class VillageDetails {
    private int villageId;
    private String villageName;
    private int mandalId;
    private int tbv;
    private int vc;
    private int pd;
    private String mandalName;
    private String districtName;
    private int ismba;
    private String activityAssignmentId;

    public VillageDetails(int villageId, String villageName, int mandalId, int tbv, int vc, int pd,
                          String mandalName, String districtName, int ismba, String activityAssignmentId) {
        this.villageId = villageId;
        this.villageName = villageName;
        this.mandalId = mandalId;
        this.tbv = tbv;
        this.vc = vc;
        this.pd = pd;
        this.mandalName = mandalName;
        this.districtName = districtName;
        this.ismba = ismba;
        this.activityAssignmentId = activityAssignmentId;
    }

    public int getVillageId() {
        return villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public int getTbv() {
        return tbv;
    }

    public int getVc() {
        return vc;
    }

    public int getPd() {
        return pd;
    }

    public String getMandalName() {
        return mandalName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public int getIsmba() {
        return ismba;
    }
}
