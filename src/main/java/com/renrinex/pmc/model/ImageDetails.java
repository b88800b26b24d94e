/*
 * Plain holder for one picture row: each setter stores its value and each getter returns it
 * unchanged, with no check or conversion, so the object carries exactly what the database read or
 * the caller put in. Numeric ids are primitives and default to 0, and text fields default to null.
 */
package com.renrinex.pmc.model;

/**
 * One row of ActivityImageDetails: a picture taken for an activity and its reference. The fields are
 * uploaded as the multipart parts of the picture sync.
 */
public class ImageDetails {
    /**
     * imageId is a long while the other ids are ints, so it can hold row ids above 2147483647 that
     * an int would overflow.
     */
    private long imageId;
    private int assignmentId;
    private int activityId;
    private int attributeId;
    private String subject;
    private String comments;
    private String remarks;
    private String picturePath;
    private String createdBy;
    /**
     * Created and updated times are kept as Strings, so their format is whatever the writer
     * stored; nothing here parses or validates them.
     */
    private String ctreatedDate;
    private String updatedBy;
    private String updatedDate;
    /**
     * pdaID is an int here, while PictureReportingData keeps its PDA id as a String, so a value
     * copied between the two needs a conversion, e.g. "7" to 7.
     */
    private int pdaID;
    private String referenceType;
    /**
     * referenceId is text although the other ids are numeric, so it can carry any reference value
     * next to referenceType.
     */
    private String referenceId;
    /**
     * eventTypeId and farmerId are ints, so an entry with no event type or farmer reports 0 rather
     * than null.
     */
    private int eventTypeId;
    private int farmerId;

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public int getAssignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCtreatedDate() {
        return ctreatedDate;
    }

    public void setCtreatedDate(String ctreatedDate) {
        this.ctreatedDate = ctreatedDate;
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

    public int getPdaID() {
        return pdaID;
    }

    public void setPdaID(int pdaID) {
        this.pdaID = pdaID;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public int getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public int getFarmerId() {
        return farmerId;
    }
}
