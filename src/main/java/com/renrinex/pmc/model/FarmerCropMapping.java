/*
 * Carries one farmer-crop mapping row: the keys and acreage it shares with FarmerCropCollection,
 * plus audit fields, a server update marker, crop details and a numeric status, all as independent
 * mutable fields. Setters store what they are given with no checks, and getters return it
 * unchanged, so nothing here ties cropName to cropId or updatedDate to updatedBy.
 */
package com.renrinex.pmc.model;

public class FarmerCropMapping {
		/**
		 * Unset int fields, including this id, read as 0, so an id of 0 cannot be told apart from
		 * one that was never assigned.
		 */
		private int mappingId;
	    private int farmerId;
	    private int cropId;
	    private float acreages;
	    /**
	     * A String, while status below is an int; they are separate fields, and setting one leaves
	     * the other unchanged.
	     */
	    private String serverUpdatedStatus;
	    private int createdBy;
	    /**
	     * Dates are kept as raw Strings, so no format or ordering is enforced, and comparing two
	     * of them compares text rather than time.
	     */
	    private String createddate;
	    private int updatedBy;
	    private String updatedDate;
	    private String pdaId;
	    private String dos;
	    private String cropName;
	    private int HybridId;
	    private String IsMainCrop;
	    private String Spraypattern;
	    private String LandType;
	    private String respondentNo;
	    private int status;
	    
	    
	    
		public int getMappingId() {
			return mappingId;
		}
		public void setMappingId(int mappingId) {
			this.mappingId = mappingId;
		}
		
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
		public String getServerUpdatedStatus() {
			return serverUpdatedStatus;
		}
		public void setServerUpdatedStatus(String serverUpdatedStatus) {
			this.serverUpdatedStatus = serverUpdatedStatus;
		}
		public int getCreatedBy() {
			return createdBy;
		}
		public void setCreatedBy(int createdBy) {
			this.createdBy = createdBy;
		}
		public String getCreateddate() {
			return createddate;
		}
		public void setCreateddate(String createddate) {
			this.createddate = createddate;
		}
		public int getUpdatedBy() {
			return updatedBy;
		}
		public void setUpdatedBy(int updatedBy) {
			this.updatedBy = updatedBy;
		}
		public String getUpdatedDate() {
			return updatedDate;
		}
		public void setUpdatedDate(String updatedDate) {
			this.updatedDate = updatedDate;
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
		public String getCropName() {
			return cropName;
		}
		public void setCropName(String cropName) {
			this.cropName = cropName;
		}
		public int getHybridId() {
			return HybridId;
		}
		/**
		 * The parameter differs from the capitalized field only in case, so the bare assignment
		 * reaches the field without this; the three setters below rely on the same thing.
		 */
		public void setHybridId(int hybridId) {
			HybridId = hybridId;
		}
		public String getIsMainCrop() {
			return IsMainCrop;
		}
		public void setIsMainCrop(String isMainCrop) {
			IsMainCrop = isMainCrop;
		}
		public String getSpraypattern() {
			return Spraypattern;
		}
		public void setSpraypattern(String spraypattern) {
			Spraypattern = spraypattern;
		}
		public String getLandType() {
			return LandType;
		}
		public void setLandType(String landType) {
			LandType = landType;
		}
		public String getRespondentNo() {
			return respondentNo;
		}
		public void setRespondentNo(String respondentNo) {
			this.respondentNo = respondentNo;
		}
		public int getStatus() {
			return status;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		
		
	    
	    

	
}
