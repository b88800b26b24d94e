/*
 * Holds the values sent from a device in one request as plain strings: identifiers, memory
 * figures, two generic columns and table-sync details such as the table name, sending type, table
 * data and XML payloads. Each field is read and written only through its own getter and setter
 * pair, with no validation or conversion, and nothing links one field to another. Every field
 * starts as null until set, so callers that serialize this object get null for anything left
 * unset.
 */
package com.renrinex.pmc.model;

/**
 * This class is a user model class which contains user requested data.
 */
public class SendModel {
	/**
	 * Setters for these capitalized fields assign without "this." because each parameter name
	 * differs from its field in case, so the two names never clash.
	 */
	private String IMEINumber, RegistrationId;
	/**
	 * Memory amounts are kept as strings, so no numeric parsing, unit conversion or range check
	 * happens here; whatever text the caller supplies is returned unchanged.
	 */
	private String UserId, DeviceId, TotalMemory, AvailableMemory, ADMemory,
			KMMemory, AppMediaMemory, Col1, Col2;
	/**
	 * The table name, sending type and table data travel together with the two XML strings; none
	 * of them is checked against another, so a caller must set each one it needs.
	 */
	private String strPdaId, strTableName, strSendingType, strTableData,
			xmlTableList, textXml;

	public String getTextXml() {
		return textXml;
	}

	public void setTextXml(String textXml) {
		this.textXml = textXml;
	}

	public String getStrTableData() {
		return strTableData;
	}

	public void setStrTableData(String strTableData) {
		this.strTableData = strTableData;
	}

	public String getStrPdaId() {
		return strPdaId;
	}

	public void setStrPdaId(String strPdaId) {
		this.strPdaId = strPdaId;
	}

	public String getStrTableName() {
		return strTableName;
	}

	public void setStrTableName(String strTableName) {
		this.strTableName = strTableName;
	}

	public String getStrSendingType() {
		return strSendingType;
	}

	public void setStrSendingType(String strSendingType) {
		this.strSendingType = strSendingType;
	}

	public String getXmlTableList() {
		return xmlTableList;
	}

	public void setXmlTableList(String xmlTableList) {
		this.xmlTableList = xmlTableList;
	}

	public String getIMEINumber() {
		return IMEINumber;
	}

	public void setIMEINumber(String iMEINumber) {
		IMEINumber = iMEINumber;
	}

	public String getRegistrationId() {
		return RegistrationId;
	}

	public void setRegistrationId(String registrationId) {
		RegistrationId = registrationId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getDeviceId() {
		return DeviceId;
	}

	public void setDeviceId(String deviceId) {
		DeviceId = deviceId;
	}

	public String getTotalMemory() {
		return TotalMemory;
	}

	public void setTotalMemory(String totalMemory) {
		TotalMemory = totalMemory;
	}

	public String getAvailableMemory() {
		return AvailableMemory;
	}

	public void setAvailableMemory(String availableMemory) {
		AvailableMemory = availableMemory;
	}

	public String getADMemory() {
		return ADMemory;
	}

	public void setADMemory(String aDMemory) {
		ADMemory = aDMemory;
	}

	public String getKMMemory() {
		return KMMemory;
	}

	public void setKMMemory(String kMMemory) {
		KMMemory = kMMemory;
	}

	public String getAppMediaMemory() {
		return AppMediaMemory;
	}

	public void setAppMediaMemory(String appMediaMemory) {
		AppMediaMemory = appMediaMemory;
	}

	public String getCol1() {
		return Col1;
	}

	public void setCol1(String col1) {
		Col1 = col1;
	}

	public String getCol2() {
		return Col2;
	}

	public void setCol2(String col2) {
		Col2 = col2;
	}

}
