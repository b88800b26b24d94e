/*
 * Holds five int values for an activity entry. Four fields are public and can be read or written
 * directly as well as through their accessors, with both paths touching the same storage, while
 * isMBA is reachable only through getIsMBA and setIsMBA.
 */
package com.renrinex.pmc.model;

public class SVActivities {
    public int FarmerId;
    public int ActivityId;
    public int AssignmentId;
    public int SVPDAId;
    private int isMBA;

    public int getIsMBA() {
        return isMBA;
    }

    public void setIsMBA(int isMBA) {
        this.isMBA = isMBA;
    }

    public int getFarmerId() {
        return FarmerId;
    }

    public void setFarmerId(int farmerId) {
        FarmerId = farmerId;
    }

    public int getActivityId() {
        return ActivityId;
    }

    public void setActivityId(int activityId) {
        ActivityId = activityId;
    }

    public int getAssignmentId() {
        return AssignmentId;
    }

    public void setAssignmentId(int assignmentId) {
        AssignmentId = assignmentId;
    }

    public int getSVPDAId() {
        return SVPDAId;
    }

    public void setSVPDAId(int svpdaId) {
        SVPDAId = svpdaId;
    }
}
