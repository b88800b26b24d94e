/*
 * Pairs a PDAID with one SendAcknowledge, created eagerly so getAckList returns a usable object
 * unless setAckList is given null.
 */
package com.renrinex.pmc.model;

public class SendAckList {
    private String PDAID;
    private SendAcknowledge ackList = new SendAcknowledge();


    public SendAcknowledge getAckList() {
        return ackList;
    }

    public void setAckList(SendAcknowledge ackList) {
        this.ackList = ackList;
    }

    public String getPDAID() {
        return PDAID;
    }

    public void setPDAID(String PDAID) {
        this.PDAID = PDAID;
    }
}
