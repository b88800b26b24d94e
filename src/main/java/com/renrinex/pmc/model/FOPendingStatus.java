/*
 * Carries two pending counts for one FOPDAID value. The fields are public and also wrapped by
 * accessors that add nothing, so writing a field directly and calling its setter have the same
 * effect.
 */
package com.renrinex.pmc.model;

public class FOPendingStatus {
	public int FOPDAID;
	public int FarmerPendingCount;
	public int ActivityPendingCount;

	public int getFOPDAID() {
		return FOPDAID;
	}

	public void setFOPDAID(int fOPDAID) {
		FOPDAID = fOPDAID;
	}

	public int getFarmerPendingCount() {
		return FarmerPendingCount;
	}

	public void setFarmerPendingCount(int farmerPendingCount) {
		FarmerPendingCount = farmerPendingCount;
	}

	public int getActivityPendingCount() {
		return ActivityPendingCount;
	}

	public void setActivityPendingCount(int activityPendingCount) {
		ActivityPendingCount = activityPendingCount;
	}

}
