/*
 * Holds one farmer row as a supervisor sees it, combining personal details with several status
 * flags. The checked boolean starts false and the int flags start at 0 until set, so an untouched
 * instance reads as unchecked with every flag cleared. None of the setters validates or relates
 * one field to another.
 */
package com.renrinex.pmc.model;

/**
 * This is a class used to set and get farmer list object for supervisor.
 */
public class SuperwiserFarmerList {
	
	/**
	 * Defaults to false, so a new row starts unchecked.
	 */
	private boolean checked;
	private int farmerId;
	private String farmerName;
	private String surName;
	private String fatherName;
	private String mobile;
	/**
	 * The int flags recordFlag, AssignmentFlag and isChangedFlag default to 0; this class gives no
	 * meaning to any particular value.
	 */
	private int recordFlag;
	private int AssignmentFlag;
	private String activityName;
	/**
	 * A String, so the status is passed through as text and never parsed here.
	 */
	private String serverUpdatedStatus;
	private int isChangedFlag;

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getFarmerId() {
		return farmerId;
	}

	public void setFarmerId(int farmerId) {
		this.farmerId = farmerId;
	}

	public int getRecordFlag() {
		return recordFlag;
	}

	public void setRecordFlag(int recordFlag) {
		this.recordFlag = recordFlag;
	}

	public String getFarmerName() {
		return farmerName;
	}

	public void setFarmerName(String farmerName) {
		this.farmerName = farmerName;
	}

	public String getSurName() {
		return surName;
	}

	public void setSurName(String surName) {
		this.surName = surName;
	}

	public String getFatherName() {
		return fatherName;
	}

	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getAssignmentFlag() {
		return AssignmentFlag;
	}

	public void setAssignmentFlag(int assignmentFlag) {
		AssignmentFlag = assignmentFlag;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getServerUpdatedStatus() {
		return serverUpdatedStatus;
	}

	public void setServerUpdatedStatus(String serverUpdatedStatus) {
		this.serverUpdatedStatus = serverUpdatedStatus;
	}

	/**
	 * Although named like a boolean test, it returns the raw int flag, so callers must compare the
	 * number themselves, for example against 0.
	 */
	public int isChangedFlag() {
		return isChangedFlag;
	}

	/**
	 * Stores the int unchanged; no value is mapped to true or false here.
	 */
	public void setChangedFlag(int isChangedFlag) {
		this.isChangedFlag = isChangedFlag;
	}
}
