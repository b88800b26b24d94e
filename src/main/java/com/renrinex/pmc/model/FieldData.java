package com.renrinex.pmc.model;

/**
 * Id and name of one dropdown entry.
 */
public class FieldData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
