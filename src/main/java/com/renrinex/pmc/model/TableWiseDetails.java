/*
 * Holds one table's name and row count for a PDA id, all as strings.
 */
package com.renrinex.pmc.model;

/**
 * This class is an user model class which contains table details.
 */
public class TableWiseDetails {
	private String PDAId;
	private String TableName;
	/**
	 * A String, so the count is never parsed or summed here.
	 */
	private String TableCount;

	public TableWiseDetails() {
	}

	/**
	 * The accessor is spelled PDAID while the field is PDAId; both refer to the same value.
	 */
	public String getPDAID() {
		return PDAId;
	}

	public void setPDAID(String pDAID) {
		PDAId = pDAID;
	}

	public String getTableName() {
		return TableName;
	}

	public void setTableName(String tableName) {
		TableName = tableName;
	}

	public String getTableCount() {
		return TableCount;
	}

	public void setTableCount(String tableCount) {
		TableCount = tableCount;
	}

}
