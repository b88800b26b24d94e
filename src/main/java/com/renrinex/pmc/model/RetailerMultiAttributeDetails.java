/*
 * Holds one attribute row tied to a contact, with ten String values. They are filled either all at
 * once through the full constructor, or one by one through setters on an object made by the empty
 * constructor.
 */
package com.renrinex.pmc.model;

public class RetailerMultiAttributeDetails {
    private String LineId;
    private String ContactID;

    public String getContactID() {
        return ContactID;
    }

    public void setContactID(String contactID) {
        ContactID = contactID;
    }

    /**
     * Leaves all ten fields null, for callers that fill the object through setters.
     */
    public RetailerMultiAttributeDetails() {

    }

    /**
     * All ten parameters are String, so the compiler cannot catch arguments given in the wrong
     * order; each is stored as passed, with no trimming or null check. Parameters named like their
     * fields shadow them, which is why every assignment uses this.
     */
    public RetailerMultiAttributeDetails(
            String LineId, String contactID,
            String ColumnMappingId,
            String AttributeValue,
            String AttributeTypeName,
            String PdaId,
            String CreatedBy,
            String CreatedDate,
            String UpdatedBy,
            String UpdatedDate) {
        this.LineId = LineId;
        this.ContactID = contactID;
        this.ColumnMappingId = ColumnMappingId;
        this.AttributeValue = AttributeValue;
        this.AttributeTypeName = AttributeTypeName;
        this.PdaId = PdaId;
        this.CreatedBy = CreatedBy;
        // Dates are stored as text exactly as passed; nothing here parses or compares them.
        this.CreatedDate = CreatedDate;
        this.UpdatedBy = UpdatedBy;
        this.UpdatedDate = UpdatedDate;
    }

    public String getLineId() {
        return LineId;
    }

    public void setLineId(String lineId) {
        LineId = lineId;
    }

    public String getColumnMappingId() {
        return ColumnMappingId;
    }

    public void setColumnMappingId(String columnMappingId) {
        ColumnMappingId = columnMappingId;
    }

    public String getAttributeValue() {
        return AttributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        AttributeValue = attributeValue;
    }

    public String getAttributeTypeName() {
        return AttributeTypeName;
    }

    public void setAttributeTypeName(String attributeTypeName) {
        AttributeTypeName = attributeTypeName;
    }

    public String getPdaId() {
        return PdaId;
    }

    public void setPdaId(String pdaId) {
        PdaId = pdaId;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        UpdatedBy = updatedBy;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        UpdatedDate = updatedDate;
    }

    /**
     * These fields are declared after the methods that use them, which Java allows because field
     * access within a class does not depend on declaration order.
     */
    private String ColumnMappingId;
    private String AttributeValue;
    private String AttributeTypeName;
    private String PdaId;
    private String CreatedBy;
    private String CreatedDate;
    private String UpdatedBy;
    private String UpdatedDate;
}
