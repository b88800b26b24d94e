/*
 * Holds the figures for one activity: its name, two counts kept as strings and two pending counts
 * kept as ints.
 */
package com.renrinex.pmc.model;

/**
 * This class is an user model class which contains status activity details.
 */
public class StatusActObj {
	/**
	 * acount and fcount are strings, so no arithmetic happens here and an unset value is null.
	 */
	private String acount;
	private String activityname;
	/**
	 * The pending counts are ints, so unset values read as 0, which cannot be told apart from a
	 * real count of zero.
	 */
	private int fopendingcount;
	private int approvependingcount;
	private String fcount;

	public StatusActObj() {
	}

	public String getFcount() {
		return fcount;
	}

	public void setFcount(String fcount) {
		this.fcount = fcount;
	}

	public String getAcount() {
		return acount;
	}

	public void setAcount(String acount) {
		this.acount = acount;
	}

	public String getActivityname() {
		return activityname;
	}

	public void setActivityname(String activityname) {
		this.activityname = activityname;
	}

	public int getFopendingcount() {
		return fopendingcount;
	}

	public void setFopendingcount(int fopendingcount) {
		this.fopendingcount = fopendingcount;
	}

	public int getApprovependingcount() {
		return approvependingcount;
	}

	public void setApprovependingcount(int approvependingcount) {
		this.approvependingcount = approvependingcount;
	}

}
