package com.renrinex.pmc.model;

/**
 * This is a class used to set and get status request details.
 */
public class StatusRequestModel {
	/**
	 * The supervisor id accessors read and write svpdaid. It is an int, so it reads 0 until it is
	 * set.
	 */
	private int svpdaid;
	private String supervisorName;

	public int getSupervisorId() {
		return svpdaid;
	}

	public void setSupervisorId(int supervisorId) {
		this.svpdaid = supervisorId;
	}

	public String getSupervisorName() {
		return supervisorName;
	}

	public void setSupervisorName(String supervisorName) {
		this.supervisorName = supervisorName;
	}
}
