/*
 * Replaces the static LocationServices factories under Robolectric so each returns a dynamic proxy
 * of the requested client interface, backed by the Robolectric LocationManager. Every proxied call
 * reads the last known GPS fix at call time and answers with an already completed Task, so a fix
 * simulated after the client was made is still seen.
 */
package com.renrinex.pmc;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;

/**
 * Google Play services' location (FetchLocation's clients), which the Robolectric device lacks: the
 * location settings are satisfied and location updates deliver the device's last known GPS fix (set
 * with ShadowLocationManager.simulateLocation).
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return client(SettingsClient.class, activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(FusedLocationProviderClient.class, activity);
    }

    private static <T> T client(Class<T> type, Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object methods are answered by proxy identity and the interface's simple name, so
            // the proxy can sit in sets and logs without reaching the handler below.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            // Read afresh on each call; with no fix, getLastLocation yields a Task holding null
            // and no update is posted.
            Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // Only the three-argument form with a LocationCallback delivers, posting one result
            // with the fix on the given Looper, or the main one when null, so the callback runs
            // after the call returns.
            if (method.getName().equals("requestLocationUpdates") && args.length == 3
                    && args[1] instanceof LocationCallback && fix != null) {
                LocationCallback callback = (LocationCallback) args[1];
                new Handler(args[2] != null ? (Looper) args[2] : Looper.getMainLooper())
                        .post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix))));
            }
            // Every other method, requestLocationUpdates included, completes with a null result.
            return Tasks.forResult(method.getName().equals("getLastLocation") ? fix : null);
        }));
    }
}
