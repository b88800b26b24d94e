/*
 * Location callback with overloads taking an Android Location or a LocationInfo, plus a timer
 * time-out notice.
 */
package com.renrinex.pmc.interfaces;

import android.location.Location;

import com.renrinex.pmc.model.LocationInfo;

public interface OnLocationFoundListener {

	public void onLocationFound(Location location);

	public void onLocationFound(LocationInfo location);

	public void onTimerTimeOut();

}
