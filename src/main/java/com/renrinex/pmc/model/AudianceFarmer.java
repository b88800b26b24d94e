package com.renrinex.pmc.model;

/**
 * Table and column that an audience mapping points at (FarmerMaster or FarmerCropDetails).
 */
public class AudianceFarmer {
    private String tableName;
    private String dbColumnName;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getDbColumnName() {
        return dbColumnName;
    }

    public void setDbColumnName(String dbColumnName) {
        this.dbColumnName = dbColumnName;
    }
}
