/*
 * Holds one mapping row linking a supervisor id to a user id, with a name, an active flag and a
 * PDA id.
 */
package com.renrinex.pmc.model;

/**
 * This class is an user model class which contains supervisor to FO mapping
 * details.
 */
public class SupervisorFOMapping {

	/**
	 * Every field is public, so code may read or write them directly and bypass the accessors,
	 * which add no checks.
	 */
	public int MappingID;
	public int SupervisorID;
	public int FOUserID;
	public String FOName;
	/**
	 * An int rather than a boolean, so any value can be stored; this class gives no meaning to
	 * particular numbers.
	 */
	public int Active;
	public int FOPDAID;

	/**
	 * Uses a lower-case accessor name for the FOPDAID field.
	 */
	public int getFopdaid() {
		return FOPDAID;
	}

	public void setFopdaid(int fOPDAID) {
		FOPDAID = fOPDAID;
	}

	public int getMappingID() {
		return MappingID;
	}

	public void setMappingID(int mappingID) {
		MappingID = mappingID;
	}

	public int getSupervisorID() {
		return SupervisorID;
	}

	public void setSupervisorID(int supervisorID) {
		SupervisorID = supervisorID;
	}

	public int getFOUserID() {
		return FOUserID;
	}

	public void setFOUserID(int fOUserID) {
		FOUserID = fOUserID;
	}

	public String getFOName() {
		return FOName;
	}

	public void setFOName(String fOName) {
		FOName = fOName;
	}

	public int getActive() {
		return Active;
	}

	public void setActive(int active) {
		Active = active;
	}

}
