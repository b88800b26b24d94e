/*
 * Holds one state record with an int id, name, short code, code string and an active marker.
 */
package com.renrinex.pmc.model;

/**
 * This class is an user model class which contains states details.
 */
public class States {
	/**
	 * An int, so an unset id reads as 0 rather than null.
	 */
	private int StateId;
	private String StateName;
	private String StateShortCode;
	private String ETLCode;
	/**
	 * Kept as a String, not a boolean, so callers compare its text themselves.
	 */
	private String IsActive;

	public States() {
	}

	public int getStateId() {
		return StateId;
	}

	public void setStateId(int stateId) {
		StateId = stateId;
	}

	public String getStateName() {
		return StateName;
	}

	public void setStateName(String stateName) {
		StateName = stateName;
	}

	public String getStateShortCode() {
		return StateShortCode;
	}

	public void setStateShortCode(String stateShortCode) {
		StateShortCode = stateShortCode;
	}

	public String getETLCode() {
		return ETLCode;
	}

	public void setETLCode(String eTLCode) {
		ETLCode = eTLCode;
	}

	public String getIsActive() {
		return IsActive;
	}

	public void setIsActive(String isActive) {
		IsActive = isActive;
	}

}
