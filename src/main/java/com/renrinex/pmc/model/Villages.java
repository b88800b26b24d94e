/*
 * Holds one village record with an int id, name, short code, an int MandalID, a code string and a
 * boolean active flag.
 */
package com.renrinex.pmc.model;

/**
 * This class is an user model class which contains village details.
 */
public class Villages {
	/**
	 * Both int ids default to 0, so an unset id reads as 0 rather than null.
	 */
	private int VillageID;
	private String VillageName;
	private String VillageShortCode;
	private int MandalID;
	private String ETLCode;
	/**
	 * A boolean that defaults to false, so a new record reads as inactive until setIsActive(true)
	 * is called.
	 */
	private boolean IsActive;

	public int getVillageID() {
		return VillageID;
	}

	public void setVillageID(int villageID) {
		VillageID = villageID;
	}

	public String getVillageName() {
		return VillageName;
	}

	public void setVillageName(String villageName) {
		VillageName = villageName;
	}

	public String getVillageShortCode() {
		return VillageShortCode;
	}

	public void setVillageShortCode(String villageShortCode) {
		VillageShortCode = villageShortCode;
	}

	public int getMandalID() {
		return MandalID;
	}

	public void setMandalID(int mandalID) {
		MandalID = mandalID;
	}

	public String getETLCode() {
		return ETLCode;
	}

	public void setETLCode(String eTLCode) {
		ETLCode = eTLCode;
	}

	/**
	 * The getter is named isActive while the setter is setIsActive; both act on the same IsActive
	 * field.
	 */
	public boolean isActive() {
		return IsActive;
	}

	public void setIsActive(boolean isActive) {
		IsActive = isActive;
	}

}
