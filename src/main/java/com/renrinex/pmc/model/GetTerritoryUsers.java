/*
 * Wraps one pdaid string reached through getPDAID and setPDAID.
 */
package com.renrinex.pmc.model;

public class GetTerritoryUsers {

    private String Pdaid;

    public String getPDAID() {
        return Pdaid;
    }

    public void setPDAID(String PDAID) {
        Pdaid = PDAID;
    }
}
