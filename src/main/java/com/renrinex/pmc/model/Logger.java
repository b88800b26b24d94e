/*
 * Write-only holder like Log4Net: fields are set one by one and have no getters, so they can be
 * read only by reflection on the private fields, as happens when the row is serialized.
 */
package com.renrinex.pmc.model;

/**
 * One row of the Logger table (debug trace of a method call), sent to the server with the logs.
 */
public class Logger {
    private int id;
    private String className;
    private String methodName;
    private String params;
    /**
     * logTime and executionTime are text, so no unit or format is enforced here; the writer
     * decides, e.g. a duration stored as "250" carries no unit of its own.
     */
    private String logTime;
    private String methodResult;
    private String serverUpdatedStatus;
    private String executionTime;
    private String pdaId;

    public void setId(int id) {
        this.id = id;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public void setMethodResult(String methodResult) {
        this.methodResult = methodResult;
    }

    public void setServerUpdatedStatus(String serverUpdatedStatus) {
        this.serverUpdatedStatus = serverUpdatedStatus;
    }

    public void setExecutionTime(String executionTime) {
        this.executionTime = executionTime;
    }

    public void setPdaId(String pdaId) {
        this.pdaId = pdaId;
    }
}
