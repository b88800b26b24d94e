/*
 * Holds one list row. Plain setters fill it and getters read it, with no checks or conversions.
 * The position is stored as String and can only be written through this class, not read back.
 */
package com.renrinex.pmc.model;

import java.util.List;

/**
 * One customer row of a list screen: its id and name, two detail fields, its position and the
 * column values shown for it.
 */
public class CustomListDisplayModel {
    private String typeId;
    private String typeName;
    private String field1;
    private String field2;
    private String latitude;
    private String longitude;
    /**
     * setData stores the caller's list reference rather than a copy. Later changes to that list
     * show through getData, and null is accepted as given.
     */
    private List<String> data;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
