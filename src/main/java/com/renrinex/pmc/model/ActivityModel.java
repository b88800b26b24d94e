package com.renrinex.pmc.model;

/**
 * One activity row of a customer with its planned and done flags, as read from the activity
 * queries.
 */
public class ActivityModel {
    private int activityId;
    private String activityName;
    private int isPlanned;
    private int isDone;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getIsPlanned() {
        return isPlanned;
    }

    public void setIsPlanned(int isPlanned) {
        this.isPlanned = isPlanned;
    }

    public int getIsDone() {
        return isDone;
    }

    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }
}
