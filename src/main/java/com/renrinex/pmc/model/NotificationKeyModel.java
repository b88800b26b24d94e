package com.renrinex.pmc.model;

/**
 * Request body of SendNotificationKey: the PDA id and its FCM token.
 */
public class NotificationKeyModel {
    private String PDAID;
    private String FCMKey;

    public void setPDAID(String pdaid) {
        PDAID = pdaid;
    }

    public void setFCMKey(String fcmKey) {
        FCMKey = fcmKey;
    }
}
