package com.renrinex.pmc.model;

/**
 * Request body of GetGeography: the state and district asked for (0 for all) and the PDA id.
 */
public class GetGeography {
    private int StateId;
    private int DistrictId;
    private int PDAID;

    public void setStateId(int stateId) {
        StateId = stateId;
    }

    public void setDistrictId(int districtId) {
        DistrictId = districtId;
    }

    public void setPDAID(int pdaid) {
        PDAID = pdaid;
    }
}
