package com.renrinex.pmc.model;

/**
 * Request body of EnableNotificationStatus: the PDA id and 1 (enabled) or 0.
 */
public class NotificationStatusModel {
    private String PDAID;
    private int IsEnabled;

    public void setPDAID(String pdaid) {
        PDAID = pdaid;
    }

    public int getIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(int isEnabled) {
        IsEnabled = isEnabled;
    }
}
