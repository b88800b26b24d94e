/*
 * Wraps one list of image records behind a getter and setter, starting with an empty list rather
 * than null.
 */
package com.renrinex.pmc.model;

import java.util.ArrayList;
import java.util.List;

public class SendPictureSyncObject {

	private List<ImageDetails> objImageDetails;

	/**
	 * Starting with an empty ArrayList lets callers add records straight away without a null
	 * check.
	 */
	public SendPictureSyncObject() {
		objImageDetails = new ArrayList<ImageDetails>();

	}

	public List<ImageDetails> getPictureRecords() {
		return objImageDetails;
	}

	/**
	 * Replaces the list outright; passing null brings back the null the constructor avoids.
	 */
	public void setPictureRecords(List<ImageDetails> objImageDetails) {
		this.objImageDetails = objImageDetails;
	}
}
