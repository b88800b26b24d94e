/*
 * Mutable record for one assignment activity row, made up of ids, segment and attribute values,
 * status strings, audit fields, dates, people, locations and coordinates. Plain getters and
 * setters hold the values. The class also implements Parcelable, so it can travel in an Intent or
 * Bundle. writeToParcel flattens the fields in a fixed sequence, and the protected Parcel
 * constructor reads them back in that same sequence through CREATOR. Two fields, PackageName and
 * territoryId, take no part in that round trip.
 */
package com.renrinex.pmc.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AssignmentActivityDetailsModel implements Parcelable {
    private int detailsID;
    private int ActivityAttributeId;
    private int ActivityAssignmentId;
    private int AssignmentId;
    private int ActivitySegmentId;
    private String ActivitySegmentName;
    private String ActivitySegmentValue;
    private int ActivityMasterId;
    private int AttributeId;
    private String AttributeValue;
    private String isPlanned;
    private String isDone;
    private String PdaId;
    private String NotDoneRemark;
    /**
     * The only long field; it is the one value moved with writeLong and readLong rather than the
     * int or String calls.
     */
    private long TransId;
    private String PairId;
    private int isTransactionDone;
    private int ActivityExecutionSegmentId;
    private String ActivityExecutionSegmentValue;
    private String ExecutionDate;
    private String serverUpdatedStatus;
    private int createdBy;
    private String createddate;
    private int updatedBy;
    private String updatedDate;
    private String StartDate;
    private String EndDate;
    private String Person1;
    private String Person2;
    private String Location1;
    private String Location2;
    private String ContactNumber;
    private String ChildLevelId;

    /**
     * Not written to or read from the parcel, so a copy rebuilt through CREATOR has PackageName
     * null even when the source had it set.
     */
    private String PackageName;
    private int PackageId;
    private int isActive;
    private String latitude;
    private String longitude;
    /**
     * Also left out of writeToParcel and the Parcel constructor, so a parcelled copy always comes
     * back with territoryId 0.
     */
    private int territoryId;

    /**
     * Parcel fields have no names or tags; each read takes the next value in the buffer. This
     * sequence must match writeToParcel call for call and type for type. With 37 writes answered
     * by 37 reads, moving, adding or dropping one read shifts every later field onto the wrong
     * data.
     */
    protected AssignmentActivityDetailsModel(Parcel in) {
        detailsID = in.readInt();
        ActivityAttributeId = in.readInt();
        ActivityAssignmentId = in.readInt();
        AssignmentId = in.readInt();
        ActivitySegmentId = in.readInt();
        ActivitySegmentName = in.readString();
        ActivitySegmentValue = in.readString();
        ActivityMasterId = in.readInt();
        AttributeId = in.readInt();
        AttributeValue = in.readString();
        isPlanned = in.readString();
        isDone = in.readString();
        PdaId = in.readString();
        NotDoneRemark = in.readString();
        // Must stay a readLong matching the writeLong. Reading a long as an int would leave half
        // of its bytes in the buffer, and the next read, PairId, would start in the wrong place.
        TransId = in.readLong();
        PairId = in.readString();
        isTransactionDone = in.readInt();
        ActivityExecutionSegmentId = in.readInt();
        ActivityExecutionSegmentValue = in.readString();
        ExecutionDate = in.readString();
        serverUpdatedStatus = in.readString();
        createdBy = in.readInt();
        createddate = in.readString();
        updatedBy = in.readInt();
        updatedDate = in.readString();
        StartDate = in.readString();
        EndDate = in.readString();
        Person1 = in.readString();
        Person2 = in.readString();
        Location1 = in.readString();
        Location2 = in.readString();
        ContactNumber = in.readString();
        ChildLevelId = in.readString();
        // PackageId is read straight after ChildLevelId. PackageName is skipped here, in step with
        // writeToParcel, so the two methods stay aligned.
        PackageId = in.readInt();
        isActive = in.readInt();
        latitude = in.readString();
        longitude = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances when unparcelling, so it must stay
     * public static final and keep this name.
     */
    public static final Creator<AssignmentActivityDetailsModel> CREATOR = new Creator<AssignmentActivityDetailsModel>() {
        @Override
        public AssignmentActivityDetailsModel createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes this object's values from the
            // parcel's current position.
            return new AssignmentActivityDetailsModel(in);
        }

        @Override
        public AssignmentActivityDetailsModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Android fills it while
            // unparcelling arrays.
            return new AssignmentActivityDetailsModel[size];
        }
    };

    /**
     * No-argument constructor for building a row by hand: int and long fields start at 0 and
     * String fields at null until set.
     */
    public AssignmentActivityDetailsModel() {
    }

    public int getDetailsID() {
        return detailsID;
    }

    public void setDetailsID(int detailsID) {
        this.detailsID = detailsID;
    }

    public int getActivityAttributeId() {
        return ActivityAttributeId;
    }

    public void setActivityAttributeId(int value) {
        this.ActivityAttributeId = value;
    }

    public int getActivityAssignmentId() {
        return ActivityAssignmentId;
    }

    public void setActivityAssignmentId(int value) {
        this.ActivityAssignmentId = value;
    }

    public int getAssignmentId() {
        return AssignmentId;
    }

    public void setAssignmentId(int value) {
        this.AssignmentId = value;
    }

    public int getActivitySegmentId() {
        return ActivitySegmentId;
    }

    public void setActivitySegmentId(int value) {
        this.ActivitySegmentId = value;
    }

    public String getActivitySegmentName() {
        return ActivitySegmentName;
    }

    public void setActivitySegmentName(String value) {
        this.ActivitySegmentName = value;
    }

    public String getActivitySegmentValue() {
        return ActivitySegmentValue;
    }

    public void setActivitySegmentValue(String value) {
        this.ActivitySegmentValue = value;
    }

    public int getActivityMasterId() {
        return ActivityMasterId;
    }

    public void setActivityMasterId(int value) {
        this.ActivityMasterId = value;
    }

    public int getAttributeId() {
        return AttributeId;
    }

    public void setAttributeId(int value) {
        this.AttributeId = value;
    }

    public String getAttributeValue() {
        return AttributeValue;
    }

    public void setAttributeValue(String value) {
        this.AttributeValue = value;
    }

    public String getIsPlanned() {
        return isPlanned;
    }

    public void setIsPlanned(String isPlanned) {
        this.isPlanned = isPlanned;
    }

    public String getIsDone() {
        return isDone;
    }

    public void setIsDone(String isDone) {
        this.isDone = isDone;
    }

    public String getPdaId() {
        return PdaId;
    }

    public void setPdaId(String value) {
        this.PdaId = value;
    }

    /**
     * The getter and setter spell it "Notdone" while the field is NotDoneRemark, so code that maps
     * names must use this exact casing.
     */
    public String getNotdoneRemark() {
        return NotDoneRemark;
    }

    public void setNotdoneRemark(String value) {
        this.NotDoneRemark = value;
    }

    public long getTransId() {
        return TransId;
    }

    public void setTransId(long value) {
        this.TransId = value;
    }

    public String getPairId() {
        return PairId;
    }

    public void setPairId(String value) {
        this.PairId = value;
    }

    /**
     * Kept as an int, while isPlanned and isDone are Strings; callers must use the type each
     * accessor returns.
     */
    public int getIsTransactionDone() {
        return isTransactionDone;
    }

    public void setIsTransactionDone(int isTransactionDone) {
        this.isTransactionDone = isTransactionDone;
    }

    public int getActivityExecutionSegmentId() {
        return ActivityExecutionSegmentId;
    }

    public void setActivityExecutionSegmentId(int value) {
        this.ActivityExecutionSegmentId = value;
    }

    public String getActivityExecutionSegmentValue() {
        return ActivityExecutionSegmentValue;
    }

    public void setActivityExecutionSegmentValue(String value) {
        this.ActivityExecutionSegmentValue = value;
    }

    public String getExecutionDate() {
        return ExecutionDate;
    }

    public void setExecutionDate(String value) {
        this.ExecutionDate = value;
    }

    public String getServerUpdatedStatus() {
        return serverUpdatedStatus;
    }

    public void setServerUpdatedStatus(String serverUpdatedStatus) {
        this.serverUpdatedStatus = serverUpdatedStatus;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreateddate() {
        return createddate;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String value) {
        this.StartDate = value;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String value) {
        this.EndDate = value;
    }

    public String getPerson1() {
        return Person1;
    }

    public void setPerson1(String value) {
        this.Person1 = value;
    }

    public String getPerson2() {
        return Person2;
    }

    public void setPerson2(String value) {
        this.Person2 = value;
    }

    public String getLocation1() {
        return Location1;
    }

    public void setLocation1(String value) {
        this.Location1 = value;
    }

    public String getLocation2() {
        return Location2;
    }

    public void setLocation2(String value) {
        this.Location2 = value;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String value) {
        this.ContactNumber = value;
    }

    public String getChildLevelId() {
        return ChildLevelId;
    }

    public void setChildLevelId(String value) {
        this.ChildLevelId = value;
    }

    public int getPackageId() {
        return PackageId;
    }

    public void setPackageId(int value) {
        this.PackageId = value;
    }

    /**
     * isActive is an int, not a boolean, and is parcelled with writeInt/readInt.
     */
    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    /**
     * Latitude and longitude are stored and parcelled as Strings, so any numeric parsing is left
     * to callers.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Writes 37 values in the same sequence the Parcel constructor reads them. Any field added
     * here must be added to the constructor at the same position with the matching read type, or
     * every later value will be read into the wrong field. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(detailsID);
        dest.writeInt(ActivityAttributeId);
        dest.writeInt(ActivityAssignmentId);
        dest.writeInt(AssignmentId);
        dest.writeInt(ActivitySegmentId);
        dest.writeString(ActivitySegmentName);
        dest.writeString(ActivitySegmentValue);
        dest.writeInt(ActivityMasterId);
        dest.writeInt(AttributeId);
        dest.writeString(AttributeValue);
        dest.writeString(isPlanned);
        dest.writeString(isDone);
        dest.writeString(PdaId);
        dest.writeString(NotDoneRemark);
        // The only 8-byte write. It must be paired with readLong, or every later value will be
        // read from the wrong offset.
        dest.writeLong(TransId);
        dest.writeString(PairId);
        dest.writeInt(isTransactionDone);
        dest.writeInt(ActivityExecutionSegmentId);
        dest.writeString(ActivityExecutionSegmentValue);
        dest.writeString(ExecutionDate);
        dest.writeString(serverUpdatedStatus);
        dest.writeInt(createdBy);
        dest.writeString(createddate);
        dest.writeInt(updatedBy);
        dest.writeString(updatedDate);
        dest.writeString(StartDate);
        dest.writeString(EndDate);
        dest.writeString(Person1);
        dest.writeString(Person2);
        dest.writeString(Location1);
        dest.writeString(Location2);
        dest.writeString(ContactNumber);
        dest.writeString(ChildLevelId);
        // PackageId goes straight after ChildLevelId; PackageName is not written, which matches
        // the skip in the constructor.
        dest.writeInt(PackageId);
        dest.writeInt(isActive);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    /**
     * This accessor pair and the territoryId pair below serve values that exist only in memory and
     * are lost when the object is parcelled.
     */
    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        this.PackageName = packageName;
    }

    public int getTerritoryId() {
        return territoryId;
    }

    public void setTerritoryId(int territoryId) {
        this.territoryId = territoryId;
    }
}
