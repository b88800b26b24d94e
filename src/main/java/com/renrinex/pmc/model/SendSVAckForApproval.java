/*
 * Pairs one PDAID string with one acknowledgement object, which the constructor creates so it is
 * never null on a fresh instance.
 */
package com.renrinex.pmc.model;

public class SendSVAckForApproval {

	private String PDAID;
	private SendAcknowledgeSV ackList;

	/**
	 * The acknowledgement object is built eagerly, so getAckList returns a usable instance before
	 * any setter call.
	 */
	public SendSVAckForApproval() {
		ackList = new SendAcknowledgeSV();
	}

	public SendAcknowledgeSV getAckList() {
		return ackList;
	}

	public void setAckList(SendAcknowledgeSV ackList) {
		this.ackList = ackList;
	}

	public String getPDAID() {
		return PDAID;
	}

	public void setPDAID(String pDAID) {
		PDAID = pDAID;
	}

}
