package com.renrinex.pmc.model;

import java.io.Serializable;

/**
 * One territory of the user: from TerritoryMaster and from the TerritoryList of the activation
 * reply. Serializable because GetUserDetailsModel holds a list of them.
 */
public class TerritoryMaster implements Serializable {
    private int TerritoryId;
    private String TerritoryName;
    private int RegionId;
    private int IsActive;

    public int getTerritoryId() {
        return TerritoryId;
    }

    public void setTerritoryId(int territoryId) {
        TerritoryId = territoryId;
    }

    public String getTerritoryName() {
        return TerritoryName;
    }

    public void setTerritoryName(String territoryName) {
        TerritoryName = territoryName;
    }

    public int getRegionId() {
        return RegionId;
    }

    public void setRegionId(int regionId) {
        RegionId = regionId;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }
}
