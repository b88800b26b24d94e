/*
 * Stand-in for Google Analytics (play-services-analytics has no served package here): an analytics
 * service is not rebuilt; this lets the app's calls run and records nothing.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void reportActivityStop(Activity activity) {
    }
}
