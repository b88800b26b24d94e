/*
 * Groups a PDAID string with a success acknowledgement object and a failure acknowledgement object
 * for one sync. Both objects are created in the constructor, so neither is null on a fresh
 * instance. The PDAID field has two accessor pairs, getPDAID/setPDAID and getPdaId/setPdaId, which
 * read and write the same field.
 */
package com.renrinex.pmc.model;

/**
 * This class is an user model class which contains specific master table sync
 * details.
 */
public class SpecificMasterSync {
	private String PDAID;
	private SendAcknowledgeSDTV ackList;
	private SendFailedAcknowledgeSDTV failedackList;

	public SpecificMasterSync() {
		ackList = new SendAcknowledgeSDTV();
		failedackList = new SendFailedAcknowledgeSDTV();
	}

	public String getPDAID() {
		return PDAID;
	}

	public void setPDAID(String pDAID) {
		PDAID = pDAID;
	}

	public SendAcknowledgeSDTV getAckList() {
		return ackList;
	}

	public void setAckList(SendAcknowledgeSDTV ackList) {
		this.ackList = ackList;
	}

	public SendFailedAcknowledgeSDTV getFailedAckList() {
		return failedackList;
	}

	public void setFailedAckList(SendFailedAcknowledgeSDTV failedackList) {
		this.failedackList = failedackList;
	}

	/**
	 * Reads the same field as getPDAID, so a value set through either setter comes back through
	 * both getters.
	 */
	public String getPdaId() {
		return PDAID;
	}

	public void setPdaId(String pDAID) {
		PDAID = pDAID;
	}

}
