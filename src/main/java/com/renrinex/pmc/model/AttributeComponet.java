/*
 * Small value holder describing one attribute by a name, a control type string and an active flag,
 * with a toString for logging.
 */
package com.renrinex.pmc.model;

public class AttributeComponet {


    /**
     * The fields have no access modifier, so other classes in this package can read or change them
     * without the accessors.
     */
    String attributeName;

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

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    String controlType;
    boolean isActive;

    public AttributeComponet(String attributeName,String controlType,boolean isActive) {

        this.attributeName=attributeName;
        this.controlType=controlType;
        this.isActive=isActive;
    }

    /**
     * Empty constructor: the names stay null and isActive false until set.
     */
    public AttributeComponet() {
    }



    /**
     * Builds a string such as "AttributeComponet [attributeName=x, controlType=y, isActive=true]";
     * a null name prints as "null".
     */
    @Override
    public String toString() {
        return "AttributeComponet [attributeName=" + attributeName +


                ", controlType=" + controlType + ", isActive="
                + isActive + "]";
    }
}
