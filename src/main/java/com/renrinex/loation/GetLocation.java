/*
 * Obtains one latitude/longitude fix from the GPS or network provider and writes it into two text
 * views. startLocation registers MyLocationListener with the LocationManager and starts
 * LocationControl, a background task that shows a cancelable progress dialog and polls the shared
 * hasLocation flag once a second. The listener sets that flag when a fix arrives, and the dialog's
 * Cancel button sets it too; either one ends the wait. onPostExecute then either shows the stored
 * coordinates and removes the listener, or offers a retry that reruns the wait with the listener
 * still registered.
 */
package com.renrinex.loation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

public class GetLocation {

    /**
     * Shared between threads: the listener and the Cancel button set it on the main thread, and
     * the polling loop in doInBackground reads it, so it is volatile for the loop to see each
     * change.
     */
    private volatile boolean hasLocation = false;

    private LocationManager myLocationManager;
    private LocationListener myLocationListener;

    private Context context;
    private TextView tvLatitude, tvLongitude;
    /**
     * Last fix from onLocationChanged; null until a fix arrives, and kept across retries.
     */
    private Double dbllatitude;
    private Double dbllongitude;

    private LocationControl locationControlTask;

    public GetLocation(Context context, TextView latitude, TextView longitute) {
        this.context = context;
        this.tvLatitude = latitude;
        this.tvLongitude = longitute;
    }

    // locType: 0 = GPS provider, 1 = network provider
    public void startLocation(int locType) {

        // Removes the listener left from an earlier call, so only one listener receives updates at
        // a time.
        stopUpdates();
        myLocationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        myLocationListener = new MyLocationListener();

        switch (locType) {

            case 1:
                myLocationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 0, 0,
                        myLocationListener);

                locationControlTask = new LocationControl();
                locationControlTask.execute();
                break;

            case 0:
                myLocationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 0, 0,
                        myLocationListener);

                // With GPS off no wait task starts, so the text views change only through a later
                // startLocation call, although GPS updates are still requested.
                if (!myLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    showGPSAlert();
                } else {
                    locationControlTask = new LocationControl();
                    locationControlTask.execute();
                }

                break;

            // Any other locType registers no updates and starts no task.
            default:

                break;
        }

    }

    private class LocationControl extends AsyncTask<Activity, Void, Void> {

        /**
         * Each task owns its own dialog, built with the outer context when the task object is
         * created.
         */
        private final ProgressDialog dialog = new ProgressDialog(context);

        // can use UI thread here
        protected void onPreExecute() {
            this.dialog.setMessage(Messages.MSG_GETTING_LOCATION);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Cancel",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Ending the wait this way still runs onPostExecute, which shows any
                            // earlier fix or offers a retry.
                            hasLocation = true;


                        }
                    });
            this.dialog.show();

        }

        @Override
        protected Void doInBackground(Activity... activitys) {
            // Polls instead of blocking, so the task ends within about one second of the flag
            // being set; an interrupt only prints the trace and the loop goes on.
            while (true) {
                if (hasLocation) {
                    break;
                }
                try {
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();

                }
            }
            return null;
        }

        // can use UI thread here
        protected void onPostExecute(final Void unused) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // A null or exactly zero coordinate counts as no fix; for example latitude 0.0 with
            // longitude 12.5 leads to the retry alert.
            if (dbllatitude == null || dbllongitude == null || dbllatitude == 0 || dbllongitude == 0) {
                showRetryAlert();
            } else {
                // Updates stop only after a usable fix, so during retries the same listener keeps
                // receiving fixes.
                stopUpdates();

                try {

                    tvLatitude.setText(Double.toString(dbllatitude));
                    tvLongitude.setText(Double.toString(dbllongitude));

                } catch (Exception ex) {
                    System.out.println("Error:::::::" + ex.getMessage());
                }
            }

        }
    }

    public class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location loc) {

            // The coordinates are stored before the volatile flag is set, so a thread that sees
            // the flag also sees them.
            if (loc != null) {

                dbllatitude = loc.getLatitude();
                dbllongitude = loc.getLongitude();
                hasLocation = true;

            }
        }

        /**
         * Provider changes are ignored, so turning the provider off mid-wait does not end the
         * wait; only a fix or Cancel does.
         */
        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

    }

    private void showRetryAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);

        builder.setMessage(Messages.ALERT_TRY_GET_LOCATION)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        // Clearing the flag before the new task starts makes its loop wait for a
                        // fresh fix or Cancel instead of ending at once.
                        hasLocation = false;

                        locationControlTask = new LocationControl();
                        locationControlTask.execute();
                    }
                });
        // Cancel closes the dialog and stops the location updates: nothing is retried and the
        // text views keep their old text.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                stopUpdates();
            }
        });

        builder.show();

    }

    /**
     * Does nothing until startLocation has set both the manager and the listener.
     */
    private void stopUpdates() {
        if (myLocationManager != null && myLocationListener != null) {
            myLocationManager.removeUpdates(myLocationListener);
        }
    }

    private void showGPSAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);

        builder.setMessage(Messages.ALERT_GPS_NOT_ON)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        // Opens the system location settings; the dialog is not cancelable, so OK
                        // is its only way out.
                        final Intent callGPSSettingIntent = new Intent(
                                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                        context.startActivity(callGPSSettingIntent);

                    }
                });

        builder.show();

    }

}
