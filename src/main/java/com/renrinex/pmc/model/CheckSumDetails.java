package com.renrinex.pmc.model;

import java.util.List;

/**
 * Request body of SaveCustomerLog: the local row count of each table.
 */
public class CheckSumDetails {
    private List<TableWiseDetails> TableWiseDetails;

    public void setTableWiseDetails(List<TableWiseDetails> tableWiseDetails) {
        TableWiseDetails = tableWiseDetails;
    }
}
