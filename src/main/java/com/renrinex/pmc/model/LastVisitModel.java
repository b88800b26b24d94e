/*
 * Carries a customer's last visit one attribute per instance: visit-level fields such as
 * LastVisitDate, ActivityName, FOName and the assignment ids repeat in each instance of the same
 * visit, while AttributeId, AttributeName and AttributeValue vary. Getters return the stored
 * values unchanged and setters overwrite them; nothing is derived or validated.
 */
package com.renrinex.pmc.model;

/**
 * One attribute of a customer's last visit: from GetSegmentationDetails.LastVisitActivityAttributes
 * and from pmcLastVisitDetails.
 */
public class LastVisitModel {
    /**
     * LastVisitDate is a String, so its format is the one the source supplied, and it would
     * compare as text rather than as a date.
     */
    private String LastVisitDate;
    private String ActivitySegmentValue;
    private String ActivityName;
    private String VisitDescription;
    /**
     * Person1/Person2 and Location1/Location2 are two independent slots each; a slot that is never
     * set stays null.
     */
    private String Person1;
    private String Person2;
    private String Location1;
    private String Location2;
    /**
     * The segment and attribute ids are ints and read 0 when never set, while the assignment ids
     * below are Strings and read null.
     */
    private int ActivitySegmentId;
    private int AttributeId;
    private String AttributeName;
    private String AttributeValue;
    /**
     * Both assignment ids are kept as text, so a caller comparing them with int ids must parse
     * them first; for example "12" equals 12 only after parsing.
     */
    private String PreviousActivityAssignmentId;
    private String ActivityAssignmentId;
    /**
     * Latitude and Longitude are Strings, so turning them into coordinates needs parsing; for
     * example Double.parseDouble("17.38") gives 17.38.
     */
    private String Latitude;
    private String Longitude;
    private String FOName;

    public String getLastVisitDate() {
        return LastVisitDate;
    }

    public void setLastVisitDate(String lastVisitDate) {
        LastVisitDate = lastVisitDate;
    }

    public String getActivitySegmentValue() {
        return ActivitySegmentValue;
    }

    public void setActivitySegmentValue(String activitySegmentValue) {
        ActivitySegmentValue = activitySegmentValue;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getVisitDescription() {
        return VisitDescription;
    }

    public void setVisitDescription(String visitDescription) {
        VisitDescription = visitDescription;
    }

    public String getPerson1() {
        return Person1;
    }

    public void setPerson1(String person1) {
        Person1 = person1;
    }

    public String getPerson2() {
        return Person2;
    }

    public void setPerson2(String person2) {
        Person2 = person2;
    }

    public String getLocation1() {
        return Location1;
    }

    public void setLocation1(String location1) {
        Location1 = location1;
    }

    public String getLocation2() {
        return Location2;
    }

    public void setLocation2(String location2) {
        Location2 = location2;
    }

    public int getActivitySegmentId() {
        return ActivitySegmentId;
    }

    public void setActivitySegmentId(int activitySegmentId) {
        ActivitySegmentId = activitySegmentId;
    }

    public int getAttributeId() {
        return AttributeId;
    }

    public void setAttributeId(int attributeId) {
        AttributeId = attributeId;
    }

    public String getAttributeName() {
        return AttributeName;
    }

    public void setAttributeName(String attributeName) {
        AttributeName = attributeName;
    }

    public String getAttributeValue() {
        return AttributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        AttributeValue = attributeValue;
    }

    public String getPreviousActivityAssignmentId() {
        return PreviousActivityAssignmentId;
    }

    public void setPreviousActivityAssignmentId(String previousActivityAssignmentId) {
        PreviousActivityAssignmentId = previousActivityAssignmentId;
    }

    public String getActivityAssignmentId() {
        return ActivityAssignmentId;
    }

    public void setActivityAssignmentId(String activityAssignmentId) {
        ActivityAssignmentId = activityAssignmentId;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getFOName() {
        return FOName;
    }

    public void setFOName(String foName) {
        FOName = foName;
    }
}
