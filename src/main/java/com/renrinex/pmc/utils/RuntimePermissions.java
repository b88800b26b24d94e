/*
 * Wraps permission checks and requests against one Activity, which is held for the object's
 * lifetime. Each check method asks ContextCompat whether a single permission is granted and
 * returns true only for PERMISSION_GRANTED. Each request method either shows a toast, when the
 * platform says a rationale should be shown, or asks the system to show its permission dialog
 * under a fixed request code. checkPermissions requests a whole batch of missing permissions at
 * once. Requests are asynchronous: the answer reaches the activity's onRequestPermissionsResult
 * with the request code, so callers must check again there or later.
 */
package com.renrinex.pmc.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Class used to handle run-time permissions. As per Android documentation from version >= 6.0 permissions should handled at run-time.
 */
public class RuntimePermissions {

    /**
     * Serves as the Context for every check and as the target of every request and toast.
     */
    Activity activity;

    /**
     * These codes tell which request an answer in onRequestPermissionsResult belongs to, so they
     * must stay distinct. REQUEST_ID_MULTIPLE_PERMISSIONS is the code used for batch requests from
     * checkPermissions.
     */
    public static final int RECORD_PERMISSION_REQUEST_CODE = 1;
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
    public static final int GEOLOCATION_PERMISSION_REQUEST_CODE = 4;
    public static final int READ_PHONE_STATE_REQUEST_CODE = 5;
    public static final int GET_TASKS_REQUEST_CODE = 6;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 7;




    public RuntimePermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean checkPermissionForRecord() {
        // checkSelfPermission yields PERMISSION_GRANTED or PERMISSION_DENIED, and anything but
        // granted gives false.
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForExternalStorage() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForCamera() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForRecord() {
        // The rationale flag is true after the user has denied the permission without blocking
        // further prompts. In that case only the toast appears and no dialog is requested, so this
        // call produces no result callback.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
            Toast.makeText(activity, "Microphone permission needed for recording. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_PERMISSION_REQUEST_CODE);
        }
    }

    public void requestPermissionForExternalStorage() {
        // Makes the same choice between rationale toast and request as for recording, under
        // EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(activity, "External Storage permission needed. Please click on allow to access save data.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
        }
    }

    public void requestPermissionForCamera() {
        // Makes the same choice between rationale toast and request, under
        // CAMERA_PERMISSION_REQUEST_CODE.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            Toast.makeText(activity, "Camera permission needed. Please click on allow to access camera.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    /** permission for geolocation */
    public boolean checkPermissionForGeoLocation() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /** permission for phone call */
    public boolean checkPermissionForPhoneCall() {
        // There is no dedicated request method for CALL_PHONE here; it can be requested through
        // checkPermissions.
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForGeoLocation() {
        // Makes the same choice between rationale toast and request, under
        // GEOLOCATION_PERMISSION_REQUEST_CODE.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Toast.makeText(activity, "Location access is required. Please click on allow to access GeoLocation.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, GEOLOCATION_PERMISSION_REQUEST_CODE);
        }
    }
    /**
     * Collects every permission in the array that is not yet granted and, if there are any,
     * requests them in one dialog without a rationale check. For example, with CAMERA granted and
     * RECORD_AUDIO denied, only RECORD_AUDIO is requested and false is returned. An empty array
     * returns true without any request.
     */
    public boolean checkPermissions(String[] permissions){

        Log.i("SplshScreen","--Runtime permissions checking---");
        List<String> listPermissionsNeeded = new ArrayList<>();
        for(String permission:permissions){
            if(ContextCompat.checkSelfPermission(activity,permission)!= PackageManager.PERMISSION_GRANTED){
                listPermissionsNeeded.add(permission);
            }
        }
        if(!listPermissionsNeeded.isEmpty()){
            ActivityCompat.requestPermissions(activity,listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),REQUEST_ID_MULTIPLE_PERMISSIONS);
            // False means a request is now pending, not that anything was refused; the caller
            // should wait for the result callback with code 7.
            return false;
        }
        Log.i("SplshScreen","--Runtime permissions completed---");
        return true;
    }

    /** read phone state permissions */
    public void requestPermissionForPhoneState() {
        // Makes the same choice between rationale toast and request, under
        // READ_PHONE_STATE_REQUEST_CODE.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
            Toast.makeText(activity, "Read phone state permission needed. Please click on allow to access phone state.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, READ_PHONE_STATE_REQUEST_CODE);
        }
    }

    /** Check app has permission read phone state*/
    public boolean checkPermissionForPhoneState() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /** Check app has permission for get tasks*/
    public boolean checkPermissionForGetTasks() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.GET_TASKS);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /** get tasks*/
    public void requestPermissionForGetTasks() {
        // Follows the same pattern of rationale toast or request, under GET_TASKS_REQUEST_CODE.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.GET_TASKS)) {
            Toast.makeText(activity, "Microphone permission needed for recording. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.GET_TASKS}, GET_TASKS_REQUEST_CODE);
        }
    }


}
