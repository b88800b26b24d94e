/*
 * Pairs the old and new acreage of one crop for a farmer, each with its own record flag. All of
 * these are kept as text and set without checks. The crop id can only be set, not read back.
 */
package com.renrinex.pmc.model;

/**
 * Old and new acreage of one crop of a farmer, with the record flags of both values.
 */
public class FarmerCropAcerages {
    private int cropId;
    private String cropName;
    /**
     * Kept as the text given, so "2.50" stays "2.50". Arithmetic on it needs Double.parseDouble,
     * and a null value makes that throw.
     */
    private String aceragesOld;
    private String aceragesNew;
    private String oldRecordFlag;
    private String newRecordFlag;

    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getAceragesOld() {
        return aceragesOld;
    }

    public void setAceragesOld(String aceragesOld) {
        this.aceragesOld = aceragesOld;
    }

    public String getAceragesNew() {
        return aceragesNew;
    }

    public void setAceragesNew(String aceragesNew) {
        this.aceragesNew = aceragesNew;
    }

    public String getOldRecordFlag() {
        return oldRecordFlag;
    }

    public void setOldRecordFlag(String oldRecordFlag) {
        this.oldRecordFlag = oldRecordFlag;
    }

    public String getNewRecordFlag() {
        return newRecordFlag;
    }

    public void setNewRecordFlag(String newRecordFlag) {
        this.newRecordFlag = newRecordFlag;
    }
}
