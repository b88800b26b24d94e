/*
 * Callback that receives a request tag and whether that request was cancelled.
 */
package com.renrinex.pmc.interfaces;

public interface OnRequestCancelListener {
	public void onCancel(String requestTag, boolean isCanceled);
}
