/*
 * Carries one attribute value for a farmer as strings: a ColumnMappingId, an AttributeValue and an
 * AttributeTypeName, linked by FarmerId and RespondentNo, along with LineId, PdaId and created and
 * updated audit fields. It can be built in one call through the eleven-argument constructor, or
 * built empty and filled through setters. Neither path checks any value.
 */
package com.renrinex.pmc.model;

public class FarmerMultiAttributeDetails {
    private String LineId;
    private String FarmerId;
    private String RespondentNo;
    private String ColumnMappingId;
    private String AttributeValue;
    private String AttributeTypeName;

    private String PdaId;
    private String CreatedBy;
    private String CreatedDate;
    private String UpdatedBy;
    private String UpdatedDate;

    /**
     * All eleven parameters are Strings taken by position, so passing two in the wrong order still
     * compiles and silently stores values in the wrong fields. The order is LineId, FarmerId,
     * RespondentNo, ColumnMappingId, AttributeValue, AttributeTypeName, PdaId, then the created
     * pair and the updated pair.
     */
    public FarmerMultiAttributeDetails(String LineId,String FarmerId, String RespondentNo,
                                       String ColumnMappingId, String AttributeValue,
                                       String AttributeTypeName, String PdaId, String CreatedBy,
                                       String CreatedDate, String UpdatedBy, String UpdatedDate) {
        // this. is required on each line because every parameter shares its field's name exactly.
        this.LineId = LineId;
        this.FarmerId = FarmerId;
        this.RespondentNo = RespondentNo;
        this.ColumnMappingId = ColumnMappingId;
        this.AttributeValue = AttributeValue;
        this.AttributeTypeName = AttributeTypeName;
        this.PdaId = PdaId;
        this.CreatedBy = CreatedBy;
        this.CreatedDate = CreatedDate;
        this.UpdatedBy = UpdatedBy;
        this.UpdatedDate = UpdatedDate;
    }

    /**
     * Leaves every field null, for code that creates the object first and sets fields one by one.
     */
    public FarmerMultiAttributeDetails() {

    }

    public String getLineId() {
        return LineId;
    }

    public void setLineId(String lineId) {
        LineId = lineId;
    }

    public String getFarmerId() {
        return FarmerId;
    }

    public void setFarmerId(String farmerId) {
        FarmerId = farmerId;
    }

    public String getRespondentNo() {
        return RespondentNo;
    }

    public void setRespondentNo(String respondentNo) {
        RespondentNo = respondentNo;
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
}
