/*
 * Holds one OTP record as five plain strings: respondent number, mobile number, farmer name, PDAID
 * and the OTP itself. Each has a getter and a setter that store or return the value with no
 * checks, so null or empty values pass through. The first four fields match GetOTP field for
 * field.
 */
package com.renrinex.pmc.model.otp;

public class Data {

    private String RespondentNo;
    private String MobileNo;
    private String FarmerName;
    private String Pdaid;
    private String OTP;

    public String getRespondentNo() {
        return RespondentNo;
    }

    public void setRespondentNo(String respondentNo) {
        RespondentNo = respondentNo;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getFarmerName() {
        return FarmerName;
    }

    public void setFarmerName(String farmerName) {
        FarmerName = farmerName;
    }

    public String getPdaid() {
        return Pdaid;
    }

    public void setPdaid(String pdaid) {
        Pdaid = pdaid;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }
}
