/*
 * Holds one crop-sales row for a retailer as plain fields. Getters exist only for the mapping,
 * contact and crop values. The audit and status values can only be set. Unlike
 * DealerCompanyMapping, there is no device-id field here.
 */
package com.renrinex.pmc.model;

/**
 * One row of DealerCropMapping: the sales of a crop at a retailer. It is sent to the server in
 * SendFarmerDetailsModel.dealerCropModel.
 */
public class DealerCropMapping {
    private int mappingId;
    private String contactId;
    private int cropId;
    private String cropName;
    /**
     * Sales are kept as double, so sums are binary approximations: 0.1 plus 0.2 gives
     * 0.30000000000000004. Rounding is needed before values are shown or compared.
     */
    private double cropSales;
    private int createdBy;
    private String createdDate;
    private int updatedBy;
    private String updatedDate;
    private int status;

    public int getMappingId() {
        return mappingId;
    }

    public void setMappingId(int mappingId) {
        this.mappingId = mappingId;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public int getCropId() {
        return cropId;
    }

    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public double getCropSales() {
        return cropSales;
    }

    public void setCropSales(double cropSales) {
        this.cropSales = cropSales;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
