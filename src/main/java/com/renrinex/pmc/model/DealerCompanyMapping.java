/*
 * Holds one company-sales row for a retailer as plain fields. Getters exist only for the mapping,
 * contact and company values. The audit, device and status values can only be set. No setter
 * checks its input.
 */
package com.renrinex.pmc.model;

/**
 * One row of DealerCompanyMapping: the sales of a company at a retailer. It is sent to the server in
 * SendFarmerDetailsModel.dealerCompanyModel.
 */
public class DealerCompanyMapping {
    private int mappingId;
    /**
     * contactId is a String while companyId and mappingId are ints. A retailer key such as "00123"
     * therefore keeps its leading zeros.
     */
    private String contactId;
    private int companyId;
    private String companyName;
    /**
     * Sales are held as text here, but as a double in DealerCropMapping.cropSales. Any sum over
     * this field needs a parse: "12.5" gives 12.5, and "" throws NumberFormatException.
     */
    private String companySales;
    private int createdBy;
    private String createdDate;
    private int updatedBy;
    private String updatedDate;
    /**
     * The field is named pdaid in lower case, while other rows use pdaId.
     */
    private int pdaid;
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

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanySales() {
        return companySales;
    }

    public void setCompanySales(String companySales) {
        this.companySales = companySales;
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

    public void setPdaid(int pdaid) {
        this.pdaid = pdaid;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
