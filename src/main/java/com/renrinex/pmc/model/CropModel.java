package com.renrinex.pmc.model;

/**
 * Id and display value of one crop.
 */
public class CropModel {
    private int id;
    private String value;

    public void setId(int id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
