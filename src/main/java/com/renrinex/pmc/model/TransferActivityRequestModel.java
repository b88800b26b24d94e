package com.renrinex.pmc.model;

import java.util.ArrayList;

/**
 * This class is an user model class which contains transfer activity details.
 */
public class TransferActivityRequestModel {
	/**
	 * The list starts as null. The setter stores the given ArrayList itself, so later changes to
	 * it show up here.
	 */
	private ArrayList<TransferActivity> TransferActivityData;

	public ArrayList<TransferActivity> getTransferActivityData() {
		return TransferActivityData;
	}

	public void setTransferActivityData(
			ArrayList<TransferActivity> transferActivityData) {
		TransferActivityData = transferActivityData;
	}

}
