/*
 * Read-only mandal row: there are no setters or constructor, so the fields can only get values
 * through reflection, as when the mandal list of the GetGeography reply is deserialized. An
 * unfilled object reads 0 for the ids, null for the text fields and false from isActive.
 */
package com.renrinex.pmc.model;

/**
 * This class is an user model class which contains mandal details.
 */
public class Mandals {
    private int MandalId;
    private String MandalName;
    private String Mandalshortcode;
    private int Districtid;
    private String Pincode;
    private String ETLCode;
    private boolean IsActive;

    public int getMandalId() {
        return MandalId;
    }

    public String getMandalName() {
        return MandalName;
    }

    public String getMandalshortcode() {
        return Mandalshortcode;
    }

    public int getDistrictid() {
        return Districtid;
    }

    public String getPincode() {
        return Pincode;
    }

    public String getETLCode() {
        return ETLCode;
    }

    public boolean isActive() {
        return IsActive;
    }
}
