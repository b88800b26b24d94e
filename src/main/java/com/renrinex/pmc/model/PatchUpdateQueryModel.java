package com.renrinex.pmc.model;

/**
 * One query of a DB patch reply: its id, the SQL (or a CUSTOM command) and the patch type
 * (DML or CUSTOM).
 */
public class PatchUpdateQueryModel {
    private int queryId;
    private String strQuery;
    private String patchType;

    public int getQueryId() {
        return queryId;
    }

    public String getStrQuery() {
        return strQuery;
    }

    public String getPatchType() {
        return patchType;
    }
}
