package com.renrinex.pmc.model;

/**
 * Envelope of the server replies: status (AUTHORISED / UNAUTHORISED ...), statusMessage and data,
 * which is usually a JSON string the caller parses again.
 */
public class ResponseModel {
    private String status;
    private String statusMessage;
    private Object data;

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ResponseModel [status=" + status + ", statusMessage=" + statusMessage + ", data=" + data + "]";
    }
}
