/*
 * Callback that receives the tag string of a finished request.
 */
package com.renrinex.pmc.interfaces;

public interface OnRequestFinishListener {
	public void onFinish(String requestTag);

}
