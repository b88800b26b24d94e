package com.renrinex.pmc.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids of the FarmerMaster and DealerMaster rows of a specific master batch that could not be stored.
 * Both lists start empty.
 */
public class SendFailedAcknowledgeSDTV {
    private List<String> farmerIds = new ArrayList<>();
    private List<String> dealerIds = new ArrayList<>();

    public void setFarmerIds(List<String> farmerIds) {
        this.farmerIds = farmerIds;
    }

    public void setDealerIds(List<String> dealerIds) {
        this.dealerIds = dealerIds;
    }
}
