package com.renrinex.pmc.model;

/**
 * Name of one tab that is enabled.
 */
public class TabEnable {
    private String tabName;

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
