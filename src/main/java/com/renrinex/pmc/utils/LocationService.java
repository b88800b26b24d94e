package com.renrinex.pmc.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import com.renrinex.pmc.R;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.interfaces.OnLocationFoundListener;
import com.renrinex.pmc.model.LocationInfoModel;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Used as a plain object. The constructor takes the Context used for system services, and onBind
 * returns null, so it cannot be bound.
 */
public class LocationService extends Service implements LocationListener {

	private static String TAG = LocationService.class.getName();
	private final Context mContext;

	// flag for GPS status
	boolean isGPSEnabled = false;

	// flag for network status
	boolean isNetworkEnabled = false;

	// flag for GPS tracking status
	boolean isGPSTrackingEnabled = false;

	double latitude;
	private OnLocationFoundListener mOnLocationFoundListener;
	// The minimum distance to change Updates in meters
	private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters

	// The minimum time between updates in milliseconds
	private static final long MIN_TIME_BW_UPDATES = 0;

	// Declaring a Location Manager
	protected LocationManager locationManager;
	
	//Provider used 
	private String providerInfo;
	
	int geocoderMaxResults = 1;

	// Location information
	private LocationInfoModel locationInfo = new LocationInfoModel();

	public LocationService(Context context) {
		this.mContext = context;
	}

	/**
	 * Chooses GPS when it is enabled, otherwise the network provider. providerInfo stays unset
	 * when both are off, and any exception here is only logged.
	 */
	@SuppressLint("NewApi")
	public void startListeningOnGpsOrNetworkProvider() {
		
		
		try {
			locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);
			isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			
			// Prefer the GPS provider, fall back to the network provider
			if (isGPSEnabled ) {
				// isGPSTrackingEnabled becomes true for either provider, not only GPS.
				this.isGPSTrackingEnabled = true;
				providerInfo = LocationManager.GPS_PROVIDER;
			}
			else if(isNetworkEnabled){
				this.isGPSTrackingEnabled = true;
				providerInfo = LocationManager.NETWORK_PROVIDER;
			}
			providerInfo.isEmpty();
			locationManager.requestLocationUpdates(providerInfo, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
		} catch (Exception e) {
			Log.e(TAG, "unable to connect to LocationManager", e);
		}
	}
	/**
	 * Copies the last fix from locationInfo into the latitude field. getGeocoderAddress reads that
	 * field, so call the getters before geocoding the latest fix.
	 */
	public double getLatitude() {
		
		if (locationInfo != null) {
			latitude = locationInfo.getLatitude();
		}

		// return latitude
		return latitude;
	}
	public double getLongitude() {

		if (locationInfo != null) {
			longitude = locationInfo.getLongitude();
		}

		// return longitude
		return longitude;
	}

	double longitude;
	
	/**
	 * GPS tracking
	 */
	public boolean getIsGPSTrackingEnabled() {

		return this.isGPSTrackingEnabled;
	}

	/**
	 * Stop using GPS listener Calling this function will stop using GPS in your app
	 */
	public void stopListeningOnGpsOrNetworkProvider() {

		// Does nothing if startListeningOnGpsOrNetworkProvider never obtained a LocationManager.
		if (locationManager != null) {
			locationManager.removeUpdates(LocationService.this);
		}
	}

	/**
	 * Function to show settings alert dialog On pressing the Settings button it will lauch Settings
	 * Options
	 */
	public void showSettingsAlert(final Context context) {

		// context must be able to start an activity, because the Settings button calls
		// startActivity on it without FLAG_ACTIVITY_NEW_TASK.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

		// Setting Dialog Title
		alertDialog.setIcon(R.drawable.ic_action_person);
		alertDialog.setTitle(R.string.app_name);

		// Setting Dialog Message
		alertDialog.setMessage(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_gpsOffPlsEnableGPSDialog()));

		// On pressing the Settings button.
		alertDialog.setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_settings()), new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				context.startActivity(intent);
			}
		});

		// On pressing the cancel button
		alertDialog.setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()), new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});

		// Showing Alert Message
		AlertDialog alert = alertDialog.show();
		// Resized after show(), because the dialog's text views exist only once it is shown.
		if(UtilDeclarations.isTablet(context)){
			UtilDeclarations.makeTabletDialogTextlarge(alert);
		}
	}

	/**
	 * Get a list of address (most probable) for the current LocationInfoModel
	 */
	public List<Address> getGeocoderAddress(Context context) {

		if (locationInfo != null) {

			// Locale.ENGLISH fixes the language of the returned address text, whatever the device
			// locale.
			Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);

			try {
				// Uses the latitude and longitude fields, not locationInfo, and asks for at most
				// geocoderMaxResults (1) addresses.
				return geocoder.getFromLocation(latitude, longitude, geocoderMaxResults);

			} 
			catch (IOException e) {
				// An I/O failure yields null, the same result as having no location model.
				Log.e(TAG, "Impossible to connect to Geocoder", e);
			}
		}

		return null;
	}

	/**
	 * Try to get AddressLine
	 */
	public String getAddressLine(Context context) {

		List<Address> addresses = getGeocoderAddress(context);
		// These address getters return null when geocoding failed or found nothing, and read only
		// the first address.
		if (addresses != null && addresses.size() > 0) {
			Address address = addresses.get(0);
			return address.getAddressLine(0);
		} 
		else {
			return null;
		}
	}

	/**
	 * Try to get Locality
	 */
	public String getLocality(Context context) {

		List<Address> addresses = getGeocoderAddress(context);
		if (addresses != null && addresses.size() > 0) {
			Address address = addresses.get(0);
			return address.getLocality();
		} 
		else {
			return null;
		}
	}

	/**
	 * Try to get Postal Code
	 */
	public String getPostalCode(Context context) {

		List<Address> addresses = getGeocoderAddress(context);
		if (addresses != null && addresses.size() > 0) {
			Address address = addresses.get(0);
			return address.getPostalCode();
		} else {
			return null;
		}
	}

	/**
	 * Try to get CountryName
	 */
	public String getCountryName(Context context) {

		List<Address> addresses = getGeocoderAddress(context);
		if (addresses != null && addresses.size() > 0) {
			Address address = addresses.get(0);
			return address.getCountryName();
		} 
		else {
			return null;
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		
		// Null fixes are ignored, and the model keeps the previous coordinates.
		if(location!=null)
		{
			locationInfo.setLatitude(location.getLatitude());
			
			locationInfo.setLongitude(location.getLongitude());
			try
			{
				// The fix goes to mContext as its OnLocationFoundListener. When mContext does not
				// implement it, the cast fails, the exception is swallowed and nobody is told.
				mOnLocationFoundListener=((OnLocationFoundListener)mContext);
				mOnLocationFoundListener.onLocationFound(location);
			}catch(Exception e)
			{
				
			}
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	
}
