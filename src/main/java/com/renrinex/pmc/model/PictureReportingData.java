/*
 * Mutable holder for a picture and its audit data: setters store values and getters return them
 * unchanged, with no validation. Unlike ImageDetails it keeps assignmentId, activityId and the PDA
 * id as Strings and adds serverStatus, pdaCreatedDate and resField1, so moving a row into
 * ImageDetails means parsing those ids to ints.
 */
package com.renrinex.pmc.model;

/**
 * One picture to be stored in ActivityImageDetails, with its reference and audit data.
 */
public class PictureReportingData {
    /**
     * imageId is a long, so ids above 2147483647 fit without overflow.
     */
    private long imageId;
    private String assignmentId;
    private String activityId;
    private int attributeId;
    private String subJect;
    private String comments;
    private String remarks;
    private String picturePath;
    private String resField1;
    /**
     * pdaCreatedDate is separate from createdDate and updatedDate; all three are Strings kept in
     * whatever format the writer used.
     */
    private String pdaCreatedDate;
    /**
     * serverStatus is text stored and returned as is; nothing here restricts its values.
     */
    private String serverStatus;
    /**
     * pdaid is reached through getPDAID and setPDAID, whose spelling differs from the field name.
     */
    private String pdaid;
    private String createdBy;
    private String createdDate;
    private String updatedBy;
    private String updatedDate;
    /**
     * referenceID is text, like referenceId in ImageDetails, and is carried alongside
     * referenceType.
     */
    private String referenceType;
    private String referenceID;

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public String getAssignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getAttributeId() {
        return attributeId;
    }

    public String getSubJect() {
        return subJect;
    }

    public String getComments() {
        return comments;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getResField1() {
        return resField1;
    }

    public String getPdaCreatedDate() {
        return pdaCreatedDate;
    }

    public void setPdaCreatedDate(String pdaCreatedDate) {
        this.pdaCreatedDate = pdaCreatedDate;
    }

    public String getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(String serverStatus) {
        this.serverStatus = serverStatus;
    }

    public String getPDAID() {
        return pdaid;
    }

    public void setPDAID(String pdaid) {
        this.pdaid = pdaid;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }

    public String getReferenceID() {
        return referenceID;
    }

    public void setReferenceID(String referenceID) {
        this.referenceID = referenceID;
    }
}
