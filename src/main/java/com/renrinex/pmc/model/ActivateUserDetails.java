/*
 * Plain holder for one user record. Each field starts null and keeps whatever string the setters
 * store; no checks or conversions are made.
 */
package com.renrinex.pmc.model;

public class ActivateUserDetails {
    private String IMEINumber;
    private String strName;
    private String strMobile;
    private String strEmail;
    private String Status;
    private String Mode;
    private String DeviceModel;
    private String OSVersion;
    private String enteredIMEI;




    public String getMode() {
        return Mode;
    }

    public void setMode(String value) {
        this.Mode = value;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public void setDeviceModel(String value) {
        this.DeviceModel = value;
    }

    public String getOSVersion() {
        return OSVersion;
    }

    public void setOSVersion(String value) {
        this.OSVersion = value;
    }

    /**
     * Kept in its own field, separate from IMEINumber; no code here copies or compares the two.
     */
    public String getEnteredIMEI() {
        return enteredIMEI;
    }

    public void setEnteredIMEI(String enteredIMEI) {
        this.enteredIMEI = enteredIMEI;
    }

    /**
     * Reads the strEmail field: the accessor is named getEmail/setEmail, not getStrEmail like the
     * name and mobile pairs, so search by accessor name when tracing this value.
     */
    public String getEmail() {
        return strEmail;
    }

    public void setEmail(String strEmail) {
        this.strEmail = strEmail;
    }

    public String getIMEINumber() {
        return IMEINumber;
    }

    public void setIMEINumber(String value) {
        this.IMEINumber = value;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getStrMobile() {
        return strMobile;
    }

    public void setStrMobile(String strMobile) {
        this.strMobile = strMobile;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String value) {
        this.Status = value;
    }

}
