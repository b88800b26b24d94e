/*
 * Broadcast receiver that, on each broadcast, checks whether Wi-Fi or mobile data is connected. It
 * reports the no-connection case to its own NetworkListener method and logs otherwise.
 */
package com.renrinex.pmc.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.renrinex.pmc.interfaces.NetworkListener;

public class OpenNetworkBroadCast extends BroadcastReceiver implements NetworkListener {
	private NetworkListener networkListener;

	@Override
	public void onReceive(Context context, Intent arg1) {
		// The listener is always this receiver itself, reassigned on each broadcast.
		networkListener =this;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean isWiFi = false;
		NetworkInfo activeWiFi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (activeWiFi != null) {
			isWiFi = activeWiFi.isConnected();
		}
		// Check for mobile data
		NetworkInfo mMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Counts as disconnected only when Wi-Fi is not connected and mobile info is missing or
		// not connected.
		if (!isWiFi && (mMobile == null || !mMobile.isConnected())) {
			networkListener.onNetWorkDisconnected();

		}
		else {
			Log.e("Netowrk", "Network connected");


		}
	}

	@Override
	public void onNetWorkDisconnected() {
	}
}
