/*
 * Describes one form attribute and carries the value entered for it. Callers fill a template
 * through the setters, then use the copy constructor to get a fresh instance per row or set, so
 * that writing attributeValue or sequenceId on one copy leaves the others unchanged. Every field
 * is a primitive or a String, and no setter validates or cross-checks anything. For example,
 * minLength 10 with maxLength 5 is stored exactly as given.
 */
package com.renrinex.pmc.model;

/**
 * One attribute of an activity form: its definition (control, limits, validation, lookup source,
 * filters) and the value entered with its sequence / child level ids. The copy constructor gives an
 * independent copy, so a template can be filled once per row or set.
 */
public class AttributeModel {
    private int attributeId;
    private String attributeName;
    private String controlType;
    /**
     * The entered value is kept as text whatever the control type. A numeric entry such as "42"
     * must be parsed before it can be compared with minValue or maxValue.
     */
    private String attributeValue;
    /**
     * Flag held as int here, but as String in DynamicFields.isMandatory. Comparing the two needs a
     * conversion, for example 1 against "1".
     */
    private int isMandatory;
    private int detailsId;
    /**
     * Stored as String, unlike the int ids around it, so it is compared by text: "02" and "2"
     * differ.
     */
    private String sequenceId;
    private int activityAttributeId;
    private int maxLength;
    private int minLength;
    /**
     * The bounds are long, so a limit such as 10000000000, which is beyond the int maximum of
     * 2147483647, still fits. DynamicFields keeps its bounds as int.
     */
    private long minValue;
    private long maxValue;
    private String validationType;
    /**
     * Held as given. Nothing in this class compiles or applies it.
     */
    private String validationExpression;
    /**
     * These lookup fields are only stored together here. Nothing in the class resolves the source
     * or reads from it.
     */
    private String attributeSource;
    private String attributeValueField;
    private String attributeDisplayField;
    private String attributeLookupKey;
    private String attributeDefaultValue;
    private int isKeyAttribute;
    /**
     * There are three separate int filter slots. Each reads 0 until set, and the class treats that
     * 0 the same as an explicit id 0.
     */
    private int filterAttribute1;
    private int filterAttribute2;
    private int filterAttribute3;
    private int isReadOnly;
    /**
     * Stored as String next to sequenceId, so both level keys compare as text.
     */
    private String childLevelId;

    public AttributeModel() {
    }

    /**
     * Copies every field of other.
     */
    public AttributeModel(AttributeModel other) {
        this.attributeId = other.attributeId;
        this.attributeName = other.attributeName;
        this.controlType = other.controlType;
        this.attributeValue = other.attributeValue;
        this.isMandatory = other.isMandatory;
        this.detailsId = other.detailsId;
        this.sequenceId = other.sequenceId;
        this.activityAttributeId = other.activityAttributeId;
        this.maxLength = other.maxLength;
        this.minLength = other.minLength;
        this.minValue = other.minValue;
        this.maxValue = other.maxValue;
        this.validationType = other.validationType;
        this.validationExpression = other.validationExpression;
        this.attributeSource = other.attributeSource;
        this.attributeValueField = other.attributeValueField;
        this.attributeDisplayField = other.attributeDisplayField;
        this.attributeLookupKey = other.attributeLookupKey;
        this.attributeDefaultValue = other.attributeDefaultValue;
        this.isKeyAttribute = other.isKeyAttribute;
        this.filterAttribute1 = other.filterAttribute1;
        this.filterAttribute2 = other.filterAttribute2;
        this.filterAttribute3 = other.filterAttribute3;
        this.isReadOnly = other.isReadOnly;
        this.childLevelId = other.childLevelId;
    }

    public int getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(int isMandatory) {
        this.isMandatory = isMandatory;
    }

    public int getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(int detailsId) {
        this.detailsId = detailsId;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public int getActivityAttributeId() {
        return activityAttributeId;
    }

    public void setActivityAttributeId(int activityAttributeId) {
        this.activityAttributeId = activityAttributeId;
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

    public long getMinValue() {
        return minValue;
    }

    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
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

    public String getAttributeSource() {
        return attributeSource;
    }

    public void setAttributeSource(String attributeSource) {
        this.attributeSource = attributeSource;
    }

    public String getAttributeValueField() {
        return attributeValueField;
    }

    public void setAttributeValueField(String attributeValueField) {
        this.attributeValueField = attributeValueField;
    }

    public String getAttributeDisplayField() {
        return attributeDisplayField;
    }

    public void setAttributeDisplayField(String attributeDisplayField) {
        this.attributeDisplayField = attributeDisplayField;
    }

    public String getAttributeLookupKey() {
        return attributeLookupKey;
    }

    public void setAttributeLookupKey(String attributeLookupKey) {
        this.attributeLookupKey = attributeLookupKey;
    }

    public String getAttributeDefaultValue() {
        return attributeDefaultValue;
    }

    public void setAttributeDefaultValue(String attributeDefaultValue) {
        this.attributeDefaultValue = attributeDefaultValue;
    }

    public int getIsKeyAttribute() {
        return isKeyAttribute;
    }

    public void setIsKeyAttribute(int isKeyAttribute) {
        this.isKeyAttribute = isKeyAttribute;
    }

    public int getFilterAttribute1() {
        return filterAttribute1;
    }

    public void setFilterAttribute1(int filterAttribute1) {
        this.filterAttribute1 = filterAttribute1;
    }

    public int getFilterAttribute2() {
        return filterAttribute2;
    }

    public void setFilterAttribute2(int filterAttribute2) {
        this.filterAttribute2 = filterAttribute2;
    }

    public int getFilterAttribute3() {
        return filterAttribute3;
    }

    public void setFilterAttribute3(int filterAttribute3) {
        this.filterAttribute3 = filterAttribute3;
    }

    public int getIsReadOnly() {
        return isReadOnly;
    }

    public void setIsReadOnly(int isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public String getChildLevelId() {
        return childLevelId;
    }

    public void setChildLevelId(String childLevelId) {
        this.childLevelId = childLevelId;
    }
}
