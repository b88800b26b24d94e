/*
 * Holds one district row as a mutable bean: identifiers, codes, a parent state number and an
 * active flag, each stored and returned unchanged by plain accessors with no checks.
 */
package com.renrinex.pmc.model;

public class Districts {
	private int DistrictId;
	private String DistrictName;
	private String DistrictShortCode;
	/**
	 * Links the district to a state only by number. Nothing here checks that the state exists, and
	 * an unset value reads as 0.
	 */
	private int StateId;
	private String Pincode;
	private String ETLCode;
	/**
	 * A String rather than a boolean, read through getIsActive, so an unset value is null.
	 */
	private String IsActive;
	
	public int getDistrictId() {
		return DistrictId;
	}
	public void setDistrictId(int districtId) {
		DistrictId = districtId;
	}
	public String getDistrictName() {
		return DistrictName;
	}
	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}
	public String getDistrictShortCode() {
		return DistrictShortCode;
	}
	public void setDistrictShortCode(String districtShortCode) {
		DistrictShortCode = districtShortCode;
	}
	public int getStateId() {
		return StateId;
	}
	public void setStateId(int stateId) {
		StateId = stateId;
	}
	public String getPincode() {
		return Pincode;
	}
	public void setPincode(String pincode) {
		Pincode = pincode;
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
