/*
 * Pairs a PDAID with two acknowledgement holders, one of type SendAcknowledgeSDTV and one of type
 * SendFailedAcknowledgeSDTV. Each is created by its no-argument constructor when the object is
 * built, so neither getter returns null unless its setter is given null.
 */
package com.renrinex.pmc.model;

public class SendAckSdtv {
    private String PDAID;
    private SendAcknowledgeSDTV ackList = new SendAcknowledgeSDTV();
    private SendFailedAcknowledgeSDTV failedAckList = new SendFailedAcknowledgeSDTV();

    public String getPDAID() {
        return PDAID;
    }

    public void setPDAID(String PDAID) {
        this.PDAID = PDAID;
    }

    public SendAcknowledgeSDTV getAckList() {
        return ackList;
    }

    public void setAckList(SendAcknowledgeSDTV ackList) {
        this.ackList = ackList;
    }

    public SendFailedAcknowledgeSDTV getFailedAckList() {
        return failedAckList;
    }

    public void setFailedAckList(SendFailedAcknowledgeSDTV failedAckList) {
        this.failedAckList = failedAckList;
    }
}
