/*
 * Callback for OTP actions, where only the submit action carries the entered code as a string.
 */
package com.renrinex.pmc.interfaces;

public interface OnVerifyOTPListener {
	void onResendOTP();

	void onSubmitOTP(String OTP);

	void onClose();

	public void onVerifyLater();
}
