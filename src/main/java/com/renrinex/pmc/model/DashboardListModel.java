package com.renrinex.pmc.model;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the draft / customer lists: the record id, its position, the OTP flag (field3) and the
 * column values shown. Serializable because the list travels in an Intent extra.
 */
public class DashboardListModel implements Serializable {
    private String draftId;
    private String latitude;
    private String langitude;
    private String field3;
    private List<String> data;

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLangitude() {
        return langitude;
    }

    public void setLangitude(String langitude) {
        this.langitude = langitude;
    }

    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
