package com.renrinex.pmc.locationprovider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.interfaces.OnLocationFoundListener;
import com.renrinex.pmc.model.LocationInfo;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.text.DateFormat;
import java.util.Date;
import java.util.Timer;

/**
 * One-shot location fetch. Constructing an instance starts everything, and updates stop after the
 * first non-null fix, the timeout, or the destruction of the activity. The permission lint is suppressed, so the caller must already
 * hold location permission before constructing.
 */
@SuppressLint("MissingPermission")
public class FetchLocation {
    private static final String TAG = "FetchLocation";
    private Activity activity;
    private OnLocationFoundListener callback;
    private boolean showLoader = false;
    private String fromTag = "";
    /**
     * The desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * Code used in requesting runtime permissions.
     */
    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;

    /**
     * Provides access to the Fused Location Provider API.
     */
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Provides access to the Location Settings API.
     */
    private SettingsClient mSettingsClient;

    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    private LocationRequest mLocationRequest;

    /**
     * Stores the types of location services the client is interested in using. Used for checking
     * settings to determine if the device has optimal location settings.
     */
    private LocationSettingsRequest mLocationSettingsRequest;

    /**
     * Callback for Location events.
     */
    private LocationCallback mLocationCallback;

    /**
     * Represents a geographical location.
     */
    private Location mCurrentLocation;

    /**
     * Tracks the status of the location updates request. Cleared once updates are removed or
     * the location settings cannot be fixed.
     */
    private Boolean mRequestingLocationUpdates;

    /**
     * Time when the location was updated represented as a String.
     */
    private String mLastUpdateTime;

    private Dialog dialog;
    private LocationInfo mLocationInfo;
    Handler handler;
    private RelativeLayout mProgressBarLayout;

    public static final int REQUEST_CHECK_SETTINGS = 1;

    private Timer timer;

    //PHONE SIGNAL
    private TelephonyManager telManager;
    private MyPhoneStateListener myListener;

    private final Application.ActivityLifecycleCallbacks mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                handler.removeCallbacksAndMessages(null);
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
                mRequestingLocationUpdates = false;
            }
        }
    };

    /**
     * getting Available Location
     *
     * @param activity used to access the fused location and settings clients.
     * @param back     Listener. implement {@link OnLocationFoundListener} in your activity and get the result
     */
    public FetchLocation(Activity activity, boolean showLoader, @NonNull OnLocationFoundListener back, String fromTag) {

        PLog.location("Location", "start-new", fromTag, UtilDeclarations.getDateTime());
        this.callback = back;
        this.activity = activity;
        this.showLoader = showLoader;
        this.fromTag = fromTag;
        // Kick off the process of building the LocationCallback, LocationRequest, and
        // LocationSettingsRequest objects.
        mRequestingLocationUpdates = true;
        mLastUpdateTime = "";
        mLocationInfo = new LocationInfo();
        // The no-argument Handler binds to the calling thread's Looper, so the constructor must
        // run on a thread that has one, such as the main thread.
        handler = new Handler();
        // Initialize the FusedLocationProviderClient.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        mSettingsClient = LocationServices.getSettingsClient(activity);
        // Order matters: the callback and request must exist before buildLocationSettingsRequest
        // reads mLocationRequest and before startLocationUpdates uses both.
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();
        startLocationUpdates();
        activity.getApplication().registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        // Independent of the location flow. It only registers a one-time signal-strength listener
        // when a network is connected.
        insertSignalStrengthDetails();
    }


    //PHONE SIGNAL
    private void insertSignalStrengthDetails() {

        if (UtilDeclarations.isOnline(activity.getApplicationContext())) {

            ConnectivityManager connectionManager = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
            // getActiveNetworkInfo can return null when there is no active network, so the null
            // check must stay.
            if ((networkInfo != null) && (networkInfo.isConnected())) {

                //Signal Strength
                myListener = new MyPhoneStateListener();
                telManager = (TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                // The listener unregisters itself after its first callback, so only one reading is
                // logged per instance.
                telManager.listen(myListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        }
    }

    /**
     * Sets up a high accuracy location request with the update intervals above.
     */
    private void createLocationRequest() {
        // High accuracy with a 10000 ms interval and a 10000 / 2 = 5000 ms fastest interval.
        mLocationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Creates a callback for receiving location events.
     */
    private void createLocationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {

                super.onLocationResult(locationResult);
                // updateLocation ignores a null fix, so updates keep running until a real location
                // arrives.
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocation();
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
                // Unavailability is only logged. The listener gets no callback, and the timeout,
                // if any, still decides when to give up.
                if (!locationAvailability.isLocationAvailable()) {
                    PLog.location(TAG, "Location Not available.", fromTag, UtilDeclarations.getDateTime());
                }
            }
        };
    }

    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * The same mLocationInfo instance is refilled and passed on every delivery. With showLoader
     * set, a fix is delivered only while the dialog is showing. After Cancel or timeout, a late
     * fix is dropped but still stops updates.
     */
    private void updateLocation() {
        if (mCurrentLocation != null) {
            PLog.location("Location", "end-new", fromTag, UtilDeclarations.getDateTime());
            mLocationInfo.setLatitude(mCurrentLocation.getLatitude());
            mLocationInfo.setLongitude(mCurrentLocation.getLongitude());
            mLocationInfo.setAccuracy(mCurrentLocation.getAccuracy());
            mLocationInfo.setTimeUpdated(mCurrentLocation.getTime());
            if (showLoader) {
                if (dialog != null && dialog.isShowing()) {
                    callback.onLocationFound(mLocationInfo);
                    callback.onLocationFound(mCurrentLocation);
                }
            } else {
                callback.onLocationFound(mLocationInfo);
                callback.onLocationFound(mCurrentLocation);
            }
            // Stops after the first delivered fix; this is what makes the fetch one-shot.
            stopLocationUpdates();
        }

    }

    /**
     * Checks the location settings and, if they are satisfied, requests location updates
     * from the FusedLocationApi.
     */
    private void startLocationUpdates() {

        if (mRequestingLocationUpdates) {
            // Begin by checking if the device has the necessary location settings.
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>() {
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                            Log.i(TAG, "All location settings are satisfied.");
                            // The dialog and the timeout exist only in loader mode. Without the
                            // loader, the caller waits with no time limit.
                            if (showLoader) {
                                showProgressBar();
                                try {
                                    startTimer();
                                } catch (Exception e) {
                                    PLog.location("Location", e.getMessage(), "Timer", UtilDeclarations.getDateTime());
                                }
                            }
                            // This runs on the main thread via the activity-scoped listener, so
                            // myLooper() makes location callbacks arrive there too.
                            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                    mLocationCallback, Looper.myLooper());
                            // Has an effect only if mCurrentLocation was already set. On a fresh
                            // instance it is null here and nothing happens.
                            updateLocation();
                        }
                    })
                    .addOnFailureListener(activity, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Assumes every failure from checkLocationSettings is an ApiException
                            // carrying a status code.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade " +
                                            "location settings ");
                                    try {
                                        // Show the dialog by calling startResolutionForResult().
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        // The user's choice returns to the activity's
                                        // onActivityResult under REQUEST_CHECK_SETTINGS. Nothing
                                        // in this class restarts the request afterwards.
                                        rae.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException sie) {
                                        Log.i(TAG, "PendingIntent unable to execute request.");
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    String errorMessage = "Location settings are inadequate, and cannot be " +
                                            "fixed here. Fix in Settings.";
                                    Log.e(TAG, errorMessage);

                                    Toast.makeText(activity.getBaseContext(), errorMessage, Toast.LENGTH_LONG).show();
                                    // Makes a later stopLocationUpdates a no-op, since no updates
                                    // were ever requested.
                                    mRequestingLocationUpdates = false;
                            }

                        }
                    });
        }
    }

    /**
     * The delay from getGpsTime is in milliseconds. On expiry, updates stop and the listener gets
     * onTimerTimeOut instead of a location.
     */
    private void startTimer() {

        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopLocationUpdates();
                    callback.onTimerTimeOut();
                }
            }, ConstantsPMC.getInstance().getGpsTime());
        } catch (Exception e) {
            PLog.location("Location", e.getMessage(), "Timer", UtilDeclarations.getDateTime());
        }
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    private void stopLocationUpdates() {
        // The dialog is hidden and the timeout cleared before the guard, so both happen even when
        // updates were never requested. This is also how a fix cancels the pending timeout.
        hideProgressBar();
        handler.removeCallbacksAndMessages(null);

        // The flag is cleared only when removal completes asynchronously, so a second call before
        // then issues another removal.
        if (!mRequestingLocationUpdates) {
            Log.d(TAG, "stopLocationUpdates: updates never requested, no-op.");
            return;
        }
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        mRequestingLocationUpdates = false;
                    }
                });
    }

    /**
     * The dialog is not cancelable, so only Cancel or hideProgressBar closes it. Cancel stops
     * updates without notifying the listener. If the activity is finishing, the dialog is never
     * shown, and in loader mode no fix is then delivered.
     */
    private void showProgressBar() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        mProgressBarLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.progress_bar, null);
        builder.setView(mProgressBarLayout);
        builder.setCancelable(false);
        builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                stopLocationUpdates();
                PLog.location("Location", "Cancel", fromTag, UtilDeclarations.getDateTime());

            }
        });
        dialog = builder.create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    private void hideProgressBar() {

        if (dialog != null) {
            // Dismissing while the activity is finishing is skipped.
            if (dialog.isShowing() && !activity.isFinishing()) {
                dialog.dismiss();
            }
        }
    }


    //PHONE SIGNAL
    private class MyPhoneStateListener extends PhoneStateListener {
        public int singalStenths = 0;
        public int signalLevel = 0;

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            singalStenths = signalStrength.getGsmSignalStrength();
            PLog.location("Location", "mGsmSignalStrength :" + signalStrength.getGsmSignalStrength(), fromTag, UtilDeclarations.getDateTime());
            if (telManager != null) {
                telManager.listen(myListener, PhoneStateListener.LISTEN_NONE);
            }
        }
    }
}
