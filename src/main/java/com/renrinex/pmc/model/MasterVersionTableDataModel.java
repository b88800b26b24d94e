package com.renrinex.pmc.model;

/**
 * Table name and last update time of one MasterVersionTrackingSystem row.
 */
public class MasterVersionTableDataModel {
    private String tableName;
    private String updateOn;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getUpdateOn() {
        return updateOn;
    }

    public void setUpdateOn(String updateOn) {
        this.updateOn = updateOn;
    }
}
