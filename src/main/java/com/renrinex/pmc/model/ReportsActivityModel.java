/*
 * Mutable pair read back unchanged; activityID is an int that reads 0 until set, and activityName
 * reads null until set.
 */
package com.renrinex.pmc.model;

/**
 * Id and name of one report entry.
 */
public class ReportsActivityModel {
    private int activityID;
    private String activityName;

    public int getActivityID() {
        return activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
