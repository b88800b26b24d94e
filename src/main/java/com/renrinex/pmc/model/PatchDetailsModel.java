/*
 * Mutable holder whose four String fields are stored and returned unchanged.
 */
package com.renrinex.pmc.model;

/**
 * One row of the patch status: patch type, status, path and the days since its date.
 */
public class PatchDetailsModel {
    private String patchType;
    private String status;
    private String patchPath;
    /**
     * diffDays is a String, so comparing days needs parsing first: as text "10" sorts before "9",
     * while as numbers 10 is greater than 9.
     */
    private String diffDays;

    public String getPatchType() {
        return patchType;
    }

    public void setPatchType(String patchType) {
        this.patchType = patchType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPatchPath() {
        return patchPath;
    }

    public void setPatchPath(String patchPath) {
        this.patchPath = patchPath;
    }

    public String getDiffDays() {
        return diffDays;
    }

    public void setDiffDays(String diffDays) {
        this.diffDays = diffDays;
    }
}
