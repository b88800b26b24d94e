package com.renrinex.pmc.model;

/**
 * Request body of DataAcknowledgementIMEIActiveStatus: the device IMEI and PDA id.
 */
public class DataAcknowledgementIMEIActiveStatus {
    private String IMEINumber;
    private String PdaId;

    public void setIMEINumber(String imeiNumber) {
        IMEINumber = imeiNumber;
    }

    public void setPdaId(String pdaId) {
        PdaId = pdaId;
    }
}
