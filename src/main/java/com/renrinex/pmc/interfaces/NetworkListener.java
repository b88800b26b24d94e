/*
 * Callback with a single no-argument method for network disconnection.
 */
package com.renrinex.pmc.interfaces;

public interface NetworkListener {

	void onNetWorkDisconnected();
}
