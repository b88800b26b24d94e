package com.renrinex.pmc.model;

/**
 * One swipe tab: its key (DRAFT, NOTSENT, SENT, ALL, Activity, GEO, Calendar) and its shown name.
 */
public class DraftListSwipeTabs {
    private String tab;
    private String tabName;

    public DraftListSwipeTabs(String tab, String tabName) {
        this.tab = tab;
        this.tabName = tabName;
    }

    public String getTab() {
        return tab;
    }

    public String getTabName() {
        return tabName;
    }
}
