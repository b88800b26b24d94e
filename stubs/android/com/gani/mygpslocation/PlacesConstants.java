/*
 * Stand-in for the outside location library com.gani.mygpslocation (no served package): the
 * constants the app passes to ILastLocationFinder.
 */
package com.gani.mygpslocation;

public class PlacesConstants {

    /** Largest accepted accuracy radius of a cached fix, in metres. */
    public static final int MAX_DISTANCE = 100;
    /** Oldest accepted age of a cached fix, in milliseconds. */
    public static final long MAX_TIME = 15 * 60 * 1000L;
}
