package com.renrinex.pmc.model.otp;

/**
 * Reply of SendFarmerOTP: Status ("Success" or not), StatusMessage and Data, which carries the OTP.
 */
public class GetOTPResponse {
    private String Status;
    private String StatusMessage;
    private Data Data;

    public String getStatus() {
        return Status;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public Data getData() {
        return Data;
    }
}
