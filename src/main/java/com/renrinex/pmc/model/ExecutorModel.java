/*
 * Pairs a supervisor id with one user's id and name as plain String properties. All three start as
 * null and are stored and returned unchanged.
 */
package com.renrinex.pmc.model;

public class ExecutorModel {
	private String SupervisorID;
	private String FOUserID;
	private String FOName;

	public String getSupervisorID() {
		return SupervisorID;
	}

	public void setSupervisorID(String supervisorID) {
		SupervisorID = supervisorID;
	}

	public String getFOUserID() {
		return FOUserID;
	}

	public void setFOUserID(String fOUserID) {
		FOUserID = fOUserID;
	}

	public String getFOName() {
		return FOName;
	}

	public void setFOName(String fOName) {
		FOName = fOName;
	}
}
