package com.renrinex.pmc.model;

/**
 * Request body of ChangePassword: the PDA id and the encrypted old and new passwords.
 */
public class SendChangePasswordRequest {
    private int pdaid;
    private String OldPassword;
    private String NewPassword;

    public void setPdaid(int pdaid) {
        this.pdaid = pdaid;
    }

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }
}
