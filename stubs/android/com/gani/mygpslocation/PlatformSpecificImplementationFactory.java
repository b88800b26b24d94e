/*
 * Stand-in for the outside location library com.gani.mygpslocation (no served package): finds the
 * best last known fix of the device's location providers.
 */
package com.gani.mygpslocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class PlatformSpecificImplementationFactory {

    public static ILastLocationFinder getLastLocationFinder(Context context) {
        final LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return new ILastLocationFinder() {
            @Override
            public Location getLastBestLocation(int minDistance, long minTime) {
                Location best = null;
                for (String provider : locationManager.getAllProviders()) {
                    Location location;
                    try {
                        location = locationManager.getLastKnownLocation(provider);
                    } catch (SecurityException e) {
                        continue;
                    }
                    if (location == null || location.getTime() < minTime
                            || location.getAccuracy() > minDistance) {
                        continue;
                    }
                    if (best == null || location.getAccuracy() < best.getAccuracy()) {
                        best = location;
                    }
                }
                return best;
            }
        };
    }
}
