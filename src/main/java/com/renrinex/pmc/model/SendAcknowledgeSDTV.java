package com.renrinex.pmc.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ids of the geography rows (GetGeography) and of the FarmerMaster / DealerMaster rows (specific
 * masters) that were stored, sent back to the server as the acknowledgement. The lists start empty
 * and the getters return the live lists, so callers add ids to them directly.
 */
public class SendAcknowledgeSDTV {
    private List<String> stateIds = new ArrayList<>();
    private List<String> districtIds = new ArrayList<>();
    private List<String> mandalIds = new ArrayList<>();
    private List<String> villageIds = new ArrayList<>();
    private List<String> farmerIds = new ArrayList<>();
    private List<String> dealerIds = new ArrayList<>();

    public List<String> getStateIds() {
        return stateIds;
    }

    public List<String> getDistrictIds() {
        return districtIds;
    }

    public List<String> getMandalIds() {
        return mandalIds;
    }

    public List<String> getVillageIds() {
        return villageIds;
    }

    public void setFarmerIds(List<String> farmerIds) {
        this.farmerIds = farmerIds;
    }

    public void setDealerIds(List<String> dealerIds) {
        this.dealerIds = dealerIds;
    }

    /**
     * All acknowledged ids joined by commas, or "" when there is nothing to acknowledge; callers
     * send the acknowledgement only when this is not empty.
     */
    @Override
    public String toString() {
        StringBuilder ids = new StringBuilder();
        for (List<String> list : Arrays.asList(stateIds, districtIds, mandalIds, villageIds, farmerIds, dealerIds)) {
            if (list == null) {
                continue;
            }
            for (String id : list) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(id);
            }
        }
        return ids.toString();
    }
}
