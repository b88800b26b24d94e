package com.renrinex.pmc.model;

/**
 * Id and name of one entry of a selection list. toString gives the name, which the list adapters
 * show as the item.
 */
public class FieldTypes {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
