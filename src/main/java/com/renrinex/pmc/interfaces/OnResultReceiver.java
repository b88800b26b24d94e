/*
 * Callback that receives an int update count and a Bundle of results.
 */
package com.renrinex.pmc.interfaces;

import android.os.Bundle;

public interface OnResultReceiver {
	public void onReceiveResult(int updateCount, Bundle resultBundle);
}
