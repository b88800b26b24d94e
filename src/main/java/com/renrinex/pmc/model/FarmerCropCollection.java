/*
 * Holds one farmer-to-crop acreage record as mutable fields behind plain getters and setters, with
 * no validation; its farmerId, cropId, acreages, pdaId and dos have the same types as the
 * like-named FarmerCropMapping fields.
 */
package com.renrinex.pmc.model;

public class FarmerCropCollection {
	private int farmerId;
	private int cropId;
	/**
	 * A primitive float, so a record that was never set reads 0.0 rather than null, and it keeps
	 * only about seven significant digits.
	 */
	private float acreages;
	private int mappingID;
	private String pdaId;
	private String dos;

	public int getFarmerId() {
		return farmerId;
	}

	public void setFarmerId(int farmerId) {
		this.farmerId = farmerId;
	}

	public int getCropId() {
		return cropId;
	}

	public void setCropId(int cropId) {
		this.cropId = cropId;
	}

	public float getAcreages() {
		return acreages;
	}

	public void setAcreages(float acreages) {
		this.acreages = acreages;
	}

	public int getMappingID() {
		return mappingID;
	}

	public void setMappingID(int mappingID) {
		this.mappingID = mappingID;
	}

	public String getPdaId() {
		return pdaId;
	}

	public void setPdaId(String pdaId) {
		this.pdaId = pdaId;
	}

	public String getDos() {
		return dos;
	}

	public void setDos(String dos) {
		this.dos = dos;
	}

}
