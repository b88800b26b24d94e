/*
 * Holds the configuration of one form field as a plain get/set pair per value. Nothing is
 * validated or derived here. The types differ from AttributeModel: isMandatory is a String rather
 * than an int, and the value bounds are int rather than long, so equivalent settings need
 * converting between the two classes.
 */
package com.renrinex.pmc.model;

/**
 * One configured field of a customer registration form: its label, control, column and validation.
 */
public class DynamicFields {
    private String displayName;
    private String controlType;
    /**
     * The mandatory flag is text, so checks compare strings. "1" and "true" are different values
     * to such a check.
     */
    private String isMandatory;
    private String dbColumnName;
    /**
     * The query is kept as raw text. Nothing in this class runs it or fills in parameters.
     */
    private String dbquery;
    private String validationType;
    private String validationExpression;
    private int maxLength;
    private int minLength;
    /**
     * The bounds are int, so they cannot exceed 2147483647. A limit such as 10000000000 fits
     * AttributeModel.maxValue but not this field.
     */
    private int maxValue;
    private int minValue;
    /**
     * Reads 0 until set. Nothing here relates it to minValue or maxValue.
     */
    private int decimalLength;
    /**
     * These two flags are ints, and each reads 0 until its setter is called.
     */
    private int isTransactionEditable;
    private int columnId;
    private int isReadOnly;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getDbColumnName() {
        return dbColumnName;
    }

    public void setDbColumnName(String dbColumnName) {
        this.dbColumnName = dbColumnName;
    }

    public String getDbquery() {
        return dbquery;
    }

    public void setDbquery(String dbquery) {
        this.dbquery = dbquery;
    }

    public String getValidationType() {
        return validationType;
    }

    public void setValidationType(String validationType) {
        this.validationType = validationType;
    }

    public String getValidationExpression() {
        return validationExpression;
    }

    public void setValidationExpression(String validationExpression) {
        this.validationExpression = validationExpression;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getDecimalLength() {
        return decimalLength;
    }

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public int getIsTransactionEditable() {
        return isTransactionEditable;
    }

    public void setIsTransactionEditable(int isTransactionEditable) {
        this.isTransactionEditable = isTransactionEditable;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public int getIsReadOnly() {
        return isReadOnly;
    }

    public void setIsReadOnly(int isReadOnly) {
        this.isReadOnly = isReadOnly;
    }
}
