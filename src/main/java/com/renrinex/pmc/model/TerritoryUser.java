/*
 * Holds one user's id, first name, active marker, PDA id and territory id, all as strings.
 */
package com.renrinex.pmc.model;

/**
 * This class is an user model class which contains territory user details.
 */
public class TerritoryUser {
	/**
	 * Every field is a String, including the ids and Active, so no number parsing or true/false
	 * conversion takes place here.
	 */
	private String UserId;
	private String FirstName;
	/**
	 * Set and returned as text, so what counts as active is left to the caller.
	 */
	private String Active;
	private String PdaId;
	private String TerritoryId;

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public String getActive() {
		return Active;
	}

	public void setActive(String active) {
		Active = active;
	}

	public String getPdaId() {
		return PdaId;
	}

	public void setPdaId(String pdaId) {
		PdaId = pdaId;
	}

	public String getTerritoryId() {
		return TerritoryId;
	}

	public void setTerritoryId(String territoryId) {
		TerritoryId = territoryId;
	}

}
