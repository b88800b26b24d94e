package com.renrinex.pmc.model;

import java.util.List;

/**
 * Data of the GetGeography reply: states, districts, mandals and villages to store.
 */
public class SDTV {
    private List<States> StateList;
    private List<Districts> DistrictList;
    private List<Mandals> MandalList;
    private List<Villages> VillageList;

    public List<States> getStateList() {
        return StateList;
    }

    public List<Districts> getDistrictList() {
        return DistrictList;
    }

    public List<Mandals> getMandalList() {
        return MandalList;
    }

    public List<Villages> getVillageList() {
        return VillageList;
    }
}
