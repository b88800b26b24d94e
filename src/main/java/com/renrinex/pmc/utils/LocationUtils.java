/*
 * Helpers for location screens: checking and requesting the fine-location permission, showing a
 * fixed-text error dialog, and filling latitude and longitude TextViews. getLatLongFromLocation
 * first asks the platform last-location finder for a recent fix and writes it straight into the
 * views. When there is none, it hands the same views to GetLocation to fill later and watches the
 * latitude view to log when text arrives.
 */
package com.renrinex.pmc.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renrinex.loation.GetLocation;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.locationprovider.FetchLocation;
import com.gani.mygpslocation.ILastLocationFinder;
import com.gani.mygpslocation.PlacesConstants;
import com.gani.mygpslocation.PlatformSpecificImplementationFactory;

public class LocationUtils {
    /**
     * Replaced by each getLatLongFromLocation call and read later by the latitude TextWatcher, so
     * a later call changes the finder that earlier watchers query.
     */
    protected ILastLocationFinder lastLocationFinder;



    /**
     * Error type keys matched by showDialog; any other string leaves the dialog message null.
     */
    public static final String PERMISSION_DENIED="PermissionDenied";
    public static final String GPS_NOT_TURNED_ON="GPSNotTurnedOn";
    /**
     * 20 seconds (1000 ms × 20).
     */
    public static final int TIMEOUT_MILLIS = 1000 * 20;
    /**
     * True only when ACCESS_FINE_LOCATION is granted; coarse location alone gives false.
     */
    public boolean checkPermissions(Activity activity) {
        int permissionState = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState== PackageManager.PERMISSION_GRANTED ? true : false;
    }

    /**
     * In the rationale branch this method only logs, so no request is made. The other branch tags
     * the request with FetchLocation.REQUEST_PERMISSIONS_REQUEST_CODE, by which the activity's
     * result callback can recognise it.
     */
    public void requestPermissions(Activity activity) {
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Log.i(activity.getLocalClassName()+"", "Displaying permission rationale to provide additional context.");
        } else {
            Log.i(activity.getLocalClassName()+"", "Requesting permission");
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request
            // previously and checked "Never ask again".

            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    FetchLocation.REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }
    /**
     * Shows a non-cancelable dialog whose only button dismisses it; a null errorType throws
     * NullPointerException at the first equals.
     */
    public void showDialog(Activity activity,String errorType)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String Error=null;
                if(errorType.equals(PERMISSION_DENIED))
                {
                    Error="Permission is denied, please grant permissions from settings";

                }
                else if(errorType.equals(GPS_NOT_TURNED_ON))
                {
                    Error="Please turn on GPS to get location";
                }
        builder.setMessage(Error)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        builder.show();
    }
    /**
     * Writes plain decimal text through string concatenation: a fix at 12.9716, 77.5946 becomes
     * "12.9716" and "77.5946". The query passes PlacesConstants.MAX_DISTANCE and a cutoff of now
     * minus PlacesConstants.MAX_TIME. screenName only labels the PLog timing markers.
     */
    public void getLatLongFromLocation(TextView tvLatitude,TextView tvLongitude,Context context,String screenName)
    {
        lastLocationFinder = PlatformSpecificImplementationFactory.getLastLocationFinder(context);
        final  GetDataFromDB getDataFromDB=GetDataFromDB.getInstance();
        PLog.location("Location", "start-old", screenName, UtilDeclarations.getDateTime());
        Location lastKnownLocation = lastLocationFinder
                .getLastBestLocation(PlacesConstants.MAX_DISTANCE,
                        System.currentTimeMillis() - PlacesConstants.MAX_TIME);
        if (lastKnownLocation != null) {
            double lat = lastKnownLocation.getLatitude();
            double lng = lastKnownLocation.getLongitude();
            tvLatitude.setText(lat + "");
            tvLongitude.setText(lng + "");
            PLog.location("Location", "end-old", screenName, UtilDeclarations.getDateTime());

        } else {
            // With no fix, GetLocation receives the views and writes into them itself; the count
            // from the GPS-availability query goes to startLocation as is.
            final GetLocation getLocation = new GetLocation(context, tvLatitude, tvLongitude);
            try {
                UtilDeclarations.getDeviceName();
                PLog.location("Location", "start-old1", screenName, UtilDeclarations.getDateTime());
                getLocation.startLocation(getDataFromDB.getcount(Queries.getInstance().getGetGPSAvailable()));
                // On any later non-empty text in tvLatitude, the finder is queried again and
                // end-old1 is logged. Each call reaching this branch adds one more watcher to the
                // same view.
                tvLatitude.addTextChangedListener(new TextWatcher() {
                                                      public void afterTextChanged(Editable s) {
                                                          String number = s.toString();
                                                          if (!number.isEmpty()) {
                                                              lastLocationFinder
                                                                      .getLastBestLocation(PlacesConstants.MAX_DISTANCE,
                                                                              System.currentTimeMillis() - PlacesConstants.MAX_TIME);
                                                              PLog.location("Location", "end-old1", screenName, UtilDeclarations.getDateTime());

                                                          }
                                                      }

                                                      public void beforeTextChanged(CharSequence s, int start,
                                                                                    int count, int after) {
                                                      }

                                                      public void onTextChanged(CharSequence s, int start,
                                                                                int before, int count) {
                                                      }
                                                  }
                );
            } catch (Exception e) {
                // An exception from starting GetLocation or adding the watcher is only logged, and
                // the views stay as they were.
                PLog.e("test",e);
            }
        }
    }
}
