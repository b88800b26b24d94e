package com.renrinex.pmc.model;

/**
 * This class is an user model class which contains user IMEI number details.
 */
public class UserIMEIStatusModel {
	/**
	 * All three fields are Strings and start as null. The IMEI is kept as text, not as a number.
	 */
	private String PdaId;
	private String AndroidOS;
	private String IMEINumber;

	public String getAndroidOS() {
		return AndroidOS;
	}

	public void setAndroidOS(String androidOS) {
		AndroidOS = androidOS;
	}

	public String getIMEINumber() {
		return IMEINumber;
	}

	public void setIMEINumber(String iMEINumber) {
		IMEINumber = iMEINumber;
	}

	public String getPdaId() {
		return PdaId;
	}

	public void setPdaId(String pdaId) {
		PdaId = pdaId;
	}
}
