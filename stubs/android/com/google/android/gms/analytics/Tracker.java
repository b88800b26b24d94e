/*
 * Stand-in for Google Analytics' Tracker (play-services-analytics has no served package here):
 * the app only declares and passes it on.
 */
package com.google.android.gms.analytics;

public class Tracker {
}
