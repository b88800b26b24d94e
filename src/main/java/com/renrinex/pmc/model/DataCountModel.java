package com.renrinex.pmc.model;

/**
 * One entry of the table summary sent to the server: pending and draft counts of a table.
 */
public class DataCountModel {
    private int pdaId;
    private String tableName;
    private int count;
    private int draftCount;
    private String logDate;

    public void setPdaId(int pdaId) {
        this.pdaId = pdaId;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDraftCount(int draftCount) {
        this.draftCount = draftCount;
    }

    public void setLogDate(String logDate) {
        this.logDate = logDate;
    }
}
