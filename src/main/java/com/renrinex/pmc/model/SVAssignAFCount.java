/*
 * Wraps a single String value, svpdaid, with a getter and setter.
 */
package com.renrinex.pmc.model;

public class SVAssignAFCount {
    private String svpdaid;

    public String getSvpdaid() {
        return svpdaid;
    }

    public void setSvpdaid(String svpdaid) {
        this.svpdaid = svpdaid;
    }
}
