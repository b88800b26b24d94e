/*
 * Holds two strings, pdaid and usertype, through plain accessors; both start null and no value is
 * checked.
 */
package com.renrinex.pmc.model;

public class GetSVFarmerDetails {
    private String pdaid;
    private String usertype;

    public String getPdaid() {
        return pdaid;
    }

    public void setPdaid(String pdaid) {
        this.pdaid = pdaid;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
