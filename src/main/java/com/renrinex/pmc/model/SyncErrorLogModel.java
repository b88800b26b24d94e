/*
 * Describes one failed sync record: tableName, columnName and sourceID identify the row, query is
 * the statement that failed, and the error message, stack trace, sync type and audit fields go
 * with it. The fields are filled through setters, and only the identifying fields and the query
 * have getters.
 */
package com.renrinex.pmc.model;

/**
 * One row of SyncErrorLog: a record that failed to be stored during a sync, with the query and error.
 * It is sent to the server with the logs.
 */
public class SyncErrorLogModel {
    private int id;
    private String pdaId;
    private String columnName;
    /**
     * sourceID is text, so any key format of the source row fits.
     */
    private String sourceID;
    private String tableName;
    private String errorMessage;
    /**
     * Kept apart from errorMessage, so the short message and the full trace can be stored
     * separately.
     */
    private String errorStackTrace;
    private String query;
    private String syncType;
    /**
     * The dates are plain text in whatever format the caller passes; no parsing or checking
     * happens here.
     */
    private String createdDate;
    private String createdBy;
    private String updatedDate;
    private String updatedBy;
    private String remarks;
    /**
     * isSolved is a String rather than a boolean, so its values are whatever the caller stores.
     */
    private String isSolved;

    public void setId(int id) {
        this.id = id;
    }

    public void setPdaId(String pdaId) {
        this.pdaId = pdaId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getSourceID() {
        return sourceID;
    }

    public void setSourceID(String sourceID) {
        this.sourceID = sourceID;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorStackTrace(String errorStackTrace) {
        this.errorStackTrace = errorStackTrace;
    }

    /**
     * Gives back the failing statement exactly as it was set, with no change.
     */
    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSyncType(String syncType) {
        this.syncType = syncType;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setIsSolved(String isSolved) {
        this.isSolved = isSolved;
    }
}
