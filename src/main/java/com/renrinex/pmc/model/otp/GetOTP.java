/*
 * Carries the four identifying strings of an OTP request: respondent number, mobile number, farmer
 * name and PDAID. They are read and written through plain getters and setters with no checks. Data
 * holds the same four fields plus the OTP value.
 */
package com.renrinex.pmc.model.otp;

public class GetOTP {


    private String RespondentNo;
    private String MobileNo;
    private String FarmerName;
    private String Pdaid;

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
}
