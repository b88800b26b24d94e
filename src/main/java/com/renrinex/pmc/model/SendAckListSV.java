/*
 * Pairs a PDAID with one SendAcknowledgeSV, created eagerly so getAckList returns an object ready
 * for use unless setAckList is given null.
 */
package com.renrinex.pmc.model;

public class SendAckListSV {
    private String PDAID;
    private SendAcknowledgeSV ackList = new SendAcknowledgeSV();

    public SendAcknowledgeSV getAckList() {
        return ackList;
    }

    public void setAckList(SendAcknowledgeSV ackList) {
        this.ackList = ackList;
    }

    public String getPDAID() {
        return PDAID;
    }

    public void setPDAID(String PDAID) {
        this.PDAID = PDAID;
    }
}
