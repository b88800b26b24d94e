package com.renrinex.pmc.model;

/**
 * Comma-joined ids and names of the entries chosen in a multi-select field.
 */
public class MultiSelectData {
    private String ids;
    private String names;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }
}
