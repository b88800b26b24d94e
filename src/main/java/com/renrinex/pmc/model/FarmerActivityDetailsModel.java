/*
 * Holds one farmer activity detail row as a mutable bean, stored and returned unchanged by
 * accessors with no checks. The row carries master, segment, attribute and pairing ids, recorded
 * values, audit fields and status flags. Numeric ids start at 0 and strings start at null until
 * set. A plain segment id and value pair and an execution segment id and value pair sit side by
 * side, and nothing here keeps them in step.
 */
package com.renrinex.pmc.model;

public class FarmerActivityDetailsModel {

	/**
	 * Farmer Activity execution
	 */
	private int detailsID;
	private int ActivityMasterId;
	private int ActivitySegmentId;
	/**
	 * The text value belonging to ActivitySegmentId. The two are set separately, so updating one
	 * does not change the other.
	 */
	private String ActivitySegmentValue;
	private int createdBy;
	private String createddate;
	/**
	 * Held as a String, unlike the int ids around it, so an unset value is null rather than 0.
	 */
	private String ActivityAssignmentId;
	private int ActivityAttributeId;
	private String attributeValue;
	/**
	 * This flag is text, so callers must compare its content, and null means it was never set. It
	 * is exposed as getIsDone, giving the JavaBeans property name isDone.
	 */
	private String isDone;

	private int updatedBy;
	private String updatedDate;
	/**
	 * serverUpdatedStatus and isPlanned are also stored as strings. isTransactionDone below is an
	 * int, so flag checks differ by field: text comparison for these, numeric comparison for that
	 * one.
	 */
	private String serverUpdatedStatus;
	private String isPlanned;
	private String pdaId;
	private String notdoneRemark;
	/**
	 * PairId is an int and TransId a String. They are set independently, and nothing here requires
	 * both to be present.
	 */
	private int PairId;
	private String TransId;
	private String ActivitySegmentName;

	/**
	 * A second segment id and value pair recorded for execution, separate from ActivitySegmentId
	 * and ActivitySegmentValue. Setting one pair leaves the other untouched.
	 */
	private int ActivityExecutionSegmentId;
	private String ActivityExecutionSegmentValue;
	private int isTransactionDone;
	/**
	 * Execution date is free text with no enforced format. The same holds for createddate and
	 * updatedDate.
	 */
	private String ExecutionDate;
	public int getDetailsID() {
		return detailsID;
	}

	public void setDetailsID(int detailsID) {
		this.detailsID = detailsID;
	}

	public int getActivitySegmentId() {
		return ActivitySegmentId;
	}

	public void setActivitySegmentId(int activitySegmentId) {
		ActivitySegmentId = activitySegmentId;
	}

	public int getActivityMasterId() {
		return ActivityMasterId;
	}

	public void setActivityMasterId(int activityMasterId) {
		ActivityMasterId = activityMasterId;
	}

	public String getAttributeValue() {
		return attributeValue;
	}

	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}

	public String getIsDone() {
		return isDone;
	}

	public void setIsDone(String isDone) {
		this.isDone = isDone;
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

	public String getServerUpdatedStatus() {
		return serverUpdatedStatus;
	}

	public void setServerUpdatedStatus(String serverUpdatedStatus) {
		this.serverUpdatedStatus = serverUpdatedStatus;
	}

	public String getIsPlanned() {
		return isPlanned;
	}

	public void setIsPlanned(String isPlanned) {
		this.isPlanned = isPlanned;
	}

	public String getPdaId() {
		return pdaId;
	}

	public void setPdaId(String pdaId) {
		this.pdaId = pdaId;
	}

	public String getNotdoneRemark() {
		return notdoneRemark;
	}

	public void setNotdoneRemark(String notdoneRemark) {
		this.notdoneRemark = notdoneRemark;
	}

	public String getActivitySegmentValue() {
		return ActivitySegmentValue;
	}

	public void setActivitySegmentValue(String activitySegmentValue) {
		ActivitySegmentValue = activitySegmentValue;
	}

	public String getActivityAssignmentId() {
		return ActivityAssignmentId;
	}

	public void setActivityAssignmentId(String activityAssignmentId) {
		ActivityAssignmentId = activityAssignmentId;
	}

	public int getActivityAttributeId() {
		return ActivityAttributeId;
	}

	public void setActivityAttributeId(int activityAttributeId) {
		ActivityAttributeId = activityAttributeId;
	}

	public String getActivitySegmentName() {
		return ActivitySegmentName;
	}

	public void setActivitySegmentName(String activitySegmentName) {
		ActivitySegmentName = activitySegmentName;
	}

	public String getTransId() {
		return TransId;
	}

	public void setTransId(String transId) {
		TransId = transId;
	}

	public int getPairId() {
		return PairId;
	}

	public void setPairId(int pairId) {
		PairId = pairId;
	}

	/**
	 * Returns 0 until set, which reads the same as an explicit 0.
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

	public void setActivityExecutionSegmentId(int activityExecutionSegmentId) {
		ActivityExecutionSegmentId = activityExecutionSegmentId;
	}

	public String getActivityExecutionSegmentValue() {
		return ActivityExecutionSegmentValue;
	}

	public void setActivityExecutionSegmentValue(
			String activityExecutionSegmentValue) {
		ActivityExecutionSegmentValue = activityExecutionSegmentValue;
	}

	public String getExecutionDate() {
		return ExecutionDate;
	}

	public void setExecutionDate(String executionDate) {
		ExecutionDate = executionDate;
	}
}
