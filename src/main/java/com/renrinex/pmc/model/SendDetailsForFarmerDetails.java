/*
 * Carries a single PDAID string through a getter and setter; it is null until set.
 */
package com.renrinex.pmc.model;

public class SendDetailsForFarmerDetails {
    private String PDAID;

    public String getPDAID() {
        return PDAID;
    }

    public void setPDAID(String PDAID) {
        this.PDAID = PDAID;
    }
}
