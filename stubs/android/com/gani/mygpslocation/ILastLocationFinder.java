/*
 * Stand-in for the outside location library com.gani.mygpslocation (no served package): the
 * members the app calls, written from its callers.
 */
package com.gani.mygpslocation;

import android.location.Location;

public interface ILastLocationFinder {

    /** The most accurate last known fix within minDistance metres of accuracy taken after minTime, or null. */
    Location getLastBestLocation(int minDistance, long minTime);
}
