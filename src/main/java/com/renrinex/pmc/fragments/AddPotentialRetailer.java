package com.renrinex.pmc.fragments;

import com.renrinex.pmc.common.Queries;

/**
 * Registers or edits a potential retailer or distributor ("farmerType" PotentialRetailer or
 * PotentialDistributor, CustomerTypeID 12 or 13): a prospect that has no company or crop sales yet,
 * so the form is AddRetailer's without the sales tabs. Its mobile number must not belong to any other
 * dealer, whatever the customer type.
 */
public class AddPotentialRetailer extends AddRetailer {

    @Override
    protected String getDefaultType() {
        return "PotentialRetailer";
    }

    @Override
    protected boolean hasSalesTabs() {
        return false;
    }

    @Override
    protected String getMobileExistsQuery() {
        return Queries.getInstance().isMobileExistsForPotentialRetailer(contactId);
    }
}
