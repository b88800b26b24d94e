/*
 * Passes each result delivered on the Handler given at construction to the single OnResultReceiver
 * set by setReceiver; results that arrive while no receiver is set are dropped.
 */
package com.renrinex.pmc;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.renrinex.pmc.interfaces.OnResultReceiver;

public class SyncResultReceiver extends ResultReceiver {

	private OnResultReceiver mReceiver;
	public SyncResultReceiver(Handler handler) {
		super(handler); 
	}

	public void setReceiver(OnResultReceiver receiver) {
		mReceiver = receiver;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		if (mReceiver != null) {
			mReceiver.onReceiveResult(resultCode, resultData);
		}
	}   
}
