/*
 * Holds strings for one respondent, a contact id, assignment ids and four master values for state,
 * district, mandal and village. Every field is a String that starts as null, and each setter
 * stores its argument unchanged with no trimming, parsing or validation.
 */
package com.renrinex.pmc.model;

/**
 * This class is an user model class which contains unaccessed master data
 * details.
 */
public class UnaccessedMasterData {
	private String RespondentNo;
	private String ContactId;
	/**
	 * The plural name suggests several ids may share this one string, but no splitting or format
	 * is applied here.
	 */
	private String AssignmentIds;
	/**
	 * The four master fields are independent strings; nothing checks that they agree with one
	 * another.
	 */
	private String StateMaster;
	private String DistrictMaster;
	private String MandalMaster;
	private String VillageMaster;

	/**
	 * The empty constructor leaves every field null until its setter is called.
	 */
	public UnaccessedMasterData() {
	}

	public String getRespondentNo() {
		return RespondentNo;
	}

	public void setRespondentNo(String respondentNo) {
		RespondentNo = respondentNo;
	}

	public String getContactId() {
		return ContactId;
	}

	public void setContactId(String contactId) {
		ContactId = contactId;
	}

	public String getAssignmentIds() {
		return AssignmentIds;
	}

	public void setAssignmentIds(String assignmentIds) {
		AssignmentIds = assignmentIds;
	}

	public String getStateMaster() {
		return StateMaster;
	}

	public void setStateMaster(String stateMaster) {
		StateMaster = stateMaster;
	}

	public String getDistrictMaster() {
		return DistrictMaster;
	}

	public void setDistrictMaster(String districtMaster) {
		DistrictMaster = districtMaster;
	}

	public String getMandalMaster() {
		return MandalMaster;
	}

	public void setMandalMaster(String mandalMaster) {
		MandalMaster = mandalMaster;
	}

	public String getVillageMaster() {
		return VillageMaster;
	}

	public void setVillageMaster(String villageMaster) {
		VillageMaster = villageMaster;
	}

}
