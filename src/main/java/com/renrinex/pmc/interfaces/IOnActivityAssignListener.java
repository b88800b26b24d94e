package com.renrinex.pmc.interfaces;

public interface IOnActivityAssignListener {

	/**
	 * this method is used to get activity value on tapping any gid,pid and this
	 * value assign to respective dropdown.
	 */
	void onActivityAssign(String ACTIVITY_ID_OR_NAME,int GID_PID_ID,int TYPE_OFFELD_GROUP_ID);
}
