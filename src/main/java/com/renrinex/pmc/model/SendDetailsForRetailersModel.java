/*
 * Bundles a PDAID and a territory id, both as String, with two String lists, QueryIDs and
 * FailedQueryIDs.
 */
package com.renrinex.pmc.model;

import java.util.ArrayList;
import java.util.List;

public class SendDetailsForRetailersModel {
    private String TerritoryId;
    private String PDAID;
    /**
     * Both lists start empty rather than null. Their getters return the stored list, and their
     * setters keep the caller's list without copying it.
     */
    private List<String> QueryIDs = new ArrayList<>();
    private List<String> FailedQueryIDs = new ArrayList<>();

    public List<String> getFailedQueryIDs() {
        return FailedQueryIDs;
    }

    public void setFailedQueryIDs(List<String> failedQueryIDs) {
        FailedQueryIDs = failedQueryIDs;
    }

    public String getTerritoryId() {
        return TerritoryId;
    }

    public void setTerritoryId(String territoryId) {
        TerritoryId = territoryId;
    }

    public String getPDAID() {
        return PDAID;
    }

    public void setPDAID(String PDAID) {
        this.PDAID = PDAID;
    }

    public List<String> getQueryIDs() {
        return QueryIDs;
    }

    public void setQueryIDs(List<String> queryIDs) {
        QueryIDs = queryIDs;
    }
}
