/*
 * Holds one transfer of an activity assignment from one user id to a new user id, with a server
 * status string.
 */
package com.renrinex.pmc.model;

/**
 * This class is an user model class which contains activity details.
 */
public class TransferActivity {
	/**
	 * UserId holds the current user, NewUserId the user the assignment moves to.
	 */
	private String UserId;
	private String NewUserId;
	private String ActivityAssignmentId;
	private String ServerStatus;

	public String getActivityAssignmentId() {
		return ActivityAssignmentId;
	}

	public void setActivityAssignmentId(String activityAssignmentId) {
		ActivityAssignmentId = activityAssignmentId;
	}

	/**
	 * The accessor pair is spelled Userid while the field is UserId; both refer to the same value.
	 */
	public String getUserid() {
		return UserId;
	}

	public void setUserid(String userid) {
		UserId = userid;
	}

	public String getNewUserId() {
		return NewUserId;
	}

	public void setNewUserId(String newUserId) {
		NewUserId = newUserId;
	}

	public String getServerStatus() {
		return ServerStatus;
	}

	public void setServerStatus(String serverStatus) {
		ServerStatus = serverStatus;
	}

}
