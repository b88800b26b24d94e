/*
 * Fixed English texts used by the location progress dialog and alerts.
 */
package com.renrinex.loation;

public class Messages {

    public static final String MSG_PLEASE_WAIT = "Please wait...";
    public static final String MSG_GETTING_LOCATION = "Getting Location...";

    public static final String ALERT_TRY_GET_LOCATION = "Location not found. Do you want to try again?";
    public static final String ALERT_GPS_NOT_ON = "GPS is turned off. Please enable GPS";
}
