/*
 * Lets a logged-in user replace their password, checking the entry against the locally stored,
 * decrypted password before sending an encrypted old/new pair to the server as JSON. onCreate
 * loads the stored password, wires the buttons, and, when opened right after registration, shows
 * an SMS-password hint and uploads the device's Firebase token. The server reply goes to
 * onChangePasswordSuccess, which writes the new password to the local database, resets the content
 * sync time, and sends the user to LoginActivity. Leaving through the home action after
 * registration wipes the local database folder and cache and returns to RegistrationActivity.
 */
package com.renrinex.pmc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renrinex.pmc.asynctask.SendRequestToServerAsync;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.interfaces.OnCompleteListener;
import com.renrinex.pmc.model.NotificationKeyModel;
import com.renrinex.pmc.model.SendChangePasswordRequest;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.FileUtils;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.SharedPrefManager;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.io.File;
import java.text.DateFormat;
import java.util.Calendar;

public class ChangePasswordActivity extends AppCompatActivity {
    private static final String TAG = "ChangePasswordActivity";
    private WebView webView;
    private Context context;
    EditText et_cur_password;
    EditText et_new_password;
    EditText et_cnfm_password;
    Button btn_submit;
    Button btn_cancel;
    /**
     * Decrypted stored password, set once in onCreate; the submit handler checks the typed current
     * password against it and sends it, re-encrypted, as the old password.
     */
    private String passward;
    /**
     * Shared by the change-password and notification-key requests, so whichever request started
     * last replaces the reference.
     */
    private SendRequestToServerAsync sendRequest;
    /**
     * When isRequestCancelled is true, the next change-password result is ignored and the flag is
     * cleared.
     */
    private boolean isRequestCancelled = false, isFromRegistration;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepassword);
        CustomActionBar.initActionBar(ChangePasswordActivity.this, "Change Password (" + UtilDeclarations.getApplicationVersion(ChangePasswordActivity.this) +
                ")");
        context = this;
        et_cur_password = (EditText) findViewById(R.id.etcurrentpassword);
        et_new_password = (EditText) findViewById(R.id.etnewpassword);
        et_cnfm_password = (EditText) findViewById(R.id.etretypepasswrd);
        btn_submit = (Button) findViewById(R.id.btchangepasswordsbmit);
        btn_cancel = (Button) findViewById(R.id.btchangepasswoedcancel);

        // If the read or decrypt throws, passward stays null; equalsIgnoreCase(null) is false, so
        // every submit then stops at the invalid-current-password toast.
        try {
            passward = Encryption.decrypt(GetDataFromDB.getInstance().
                    getStringValue(Queries.getInstance().getGetPasswordFromUserDetails()));

        } catch (Exception e) {
            PLog.e(TAG, e);
        }

        // Cancel only empties the three fields and leaves the screen open.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_cur_password.setText("");
                et_new_password.setText("");
                et_cnfm_password.setText("");
            }
        });

        // The flag stays false unless the launching intent carries ISFromRegistration = true.
        if (getIntent().getExtras() != null) {
            isFromRegistration = getIntent().getExtras().getBoolean("ISFromRegistration");
            if (isFromRegistration) {
                String message = "Please enter the password shared to you through SMS on your registered mobile number.";
                showAlert(message, 0);
            }
        }


        // Checks run in order and stop at the first failure, so only one toast appears per tap.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (et_cur_password.getText().toString().trim().length() == 0) {
                        Toast.makeText(getApplicationContext(), getString(R.string.plscurrentpasswpd), Toast.LENGTH_LONG).show();
                    } else if (!et_cur_password.getText().toString().equalsIgnoreCase(passward)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.plsvalidcurrentpasswpd), Toast.LENGTH_LONG).show();
                    } else if (et_new_password.getText().toString().trim().length() < 4) {
                        Toast.makeText(getApplicationContext(), getString(R.string.plsnewpasswpd), Toast.LENGTH_LONG).show();
                    } else if (et_cnfm_password.getText().toString().trim().length() < 4) {
                        Toast.makeText(getApplicationContext(), getString(R.string.plsconfirmpasswpd), Toast.LENGTH_LONG).show();
                    } else if (!et_new_password.getText().toString().equals(et_cnfm_password.getText().toString())) {
                        Toast.makeText(getApplicationContext(), getString(R.string.plsnewconfirmpasswpd), Toast.LENGTH_LONG).show();
                    } else {
                        // Connectivity is checked here before building the request and again in
                        // sendChangePasswordRequest.
                        if (UtilDeclarations.isOnline(context)) {
                            SendChangePasswordRequest request = new SendChangePasswordRequest();
                            // The device ID must be a numeric string. A NumberFormatException is
                            // caught by the outer catch, which only prints the stack trace, so no
                            // request is sent and no message is shown.
                            request.setPdaid(Integer.parseInt(ConstantsPMC
                                    .getInstance().getDeviceID()));

                            // The old password comes from the stored value, not the typed field,
                            // though the two have just been compared.
                            request.setOldPassword(Encryption.encrypt(passward));
                            request.setNewPassword(Encryption.encrypt(et_new_password.getText().toString()));
                            Gson gson = new Gson();

                            String json = gson.toJson(request);
                            sendChangePasswordRequest(json);
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.no_internet_msg),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Runs after both button listeners are set, so a registration launch also starts the token
        // upload.
        if (isFromRegistration) {
            sendNotificationIdtoServer();
        }

    }

    /**
     * Method to send change-password request
     *
     * @param requestParams
     */
    private void sendChangePasswordRequest(String requestParams) {
        // The request runs asynchronously and its result comes back through
        // onChangePasswordSuccess on completion.
        if (UtilDeclarations.isOnline(this)) {
            // The base service URL depends on the training-or-live setting, with the
            // change-password method name appended after a slash.
            String serverUrl = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + ConstantsPMC.getInstance().getChangePassword();
            sendRequest = new SendRequestToServerAsync(context, onChangePasswordSuccess, requestParams, serverUrl, true);
            sendRequest.execute();
        } else {
            Toast.makeText(getApplicationContext(),
                    R.string.no_internet_msg, Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Branches in order on cancellation, then on whether an exception was passed, then on the
     * response text.
     */
    private OnCompleteListener onChangePasswordSuccess = new OnCompleteListener() {
        @Override
        public void onComplete(String data, Exception ex) {
            if (!isRequestCancelled) {
                if (ex == null) {
                    // A null reply or one of 5 characters or fewer gives the failure toast. A
                    // longer reply that contains neither "Success" nor "PasswordMisMatch" produces
                    // no message.
                    if (data != null && data.length() > 5) {
                        if (data.contains("Success")) {
                            try {
                                String formattedDate = DateFormat.getDateInstance().format(Calendar.getInstance().getTime());
                                // The local copy is stored with encryptRemovenewLine, not the
                                // encrypt used for the request, and only the reply's "Success"
                                // triggers this write.
                                boolean isUpdated = GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().getUpdatePasword(Encryption.encryptRemovenewLine(et_new_password.getText().toString())));
                                // If the update reports false, the user stays on this screen with
                                // no message.
                                if (isUpdated) {
                                    // Resetting the sync time to a fixed value makes the next
                                    // content sync treat stored content as out of date.
                                    SharedPrefManager.putString(ChangePasswordActivity.this, ConstantDeclarations.getInstance().getKeyContentSyncTime(), "01-01-2000 00:00:00.000");
                                    Toast.makeText(ChangePasswordActivity.this, "Password Changed Successfully.", Toast.LENGTH_LONG).show();

                                    // The user must log in again with the new password, and
                                    // finish() removes this screen from the back stack.
                                    startActivity(new Intent(ChangePasswordActivity.this, LoginActivity.class));
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (data.contains("PasswordMisMatch")) {
                            Toast.makeText(getApplicationContext(),
                                    "PasswordMisMatch", Toast.LENGTH_LONG)
                                    .show();

                        }
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Failed to Update New Password!",
                                Toast.LENGTH_LONG).show();

                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Some Error Occured at Server Side!",
                            Toast.LENGTH_LONG).show();

                }
            } else {
                isRequestCancelled = false;
            }
        }
    };


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After registration, the home action discards the local database folder and cache and
        // restarts registration. Otherwise it only closes the screen.
        if (item.getItemId() == android.R.id.home) {
            try {
                if (isFromRegistration) {
                    SharedPrefManager.putString(this, ConstantDeclarations.getInstance().getKeyContentSyncTime(), "01-01-2000 00:00:00.000");
                    FileUtils fileUtils = new FileUtils();
                    String databasePath = fileUtils.getDataDir(getApplicationContext()).getAbsolutePath() + ConstantDeclarations.getInstance().getDatabaseFolder();
                    File fileOrDirectory = new File(databasePath);
                    UtilDeclarations.deleteDir(fileOrDirectory);
                    UtilDeclarations.deleteCache(ChangePasswordActivity.this);
                    startActivity(new Intent(ChangePasswordActivity.this, RegistrationActivity.class));
                }
            } catch (Exception e) {

            }
            // Runs even if the cleanup threw, because the empty catch swallows the exception.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Show non-cancellable dialog with custom message
     *
     * @param msg
     */
    private void showAlert(String msg, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                context);
        builder
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(
                        GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }
                );
        // create alert dialog
        AlertDialog alertDialog = builder.show();
        // On tablets the shown dialog's text is enlarged after show(), once its views exist.
        if (UtilDeclarations.isTablet(ChangePasswordActivity.this)) {
            UtilDeclarations.makeTabletDialogTextlarge(alertDialog);
        }

    }

    /**
     * The empty body skips super, so the back key does nothing. The screen closes only through the
     * home action or a successful change.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Method to send request to server for synching following details:
     * 1. device's FCM id
     */
    private void sendNotificationIdtoServer() {
        // A null or empty token, for example one not yet issued, skips the upload silently.
        String deviceId = FirebaseInstanceId.getInstance().getToken();
        if (deviceId != null && !deviceId.equals("")) {
            NotificationKeyModel notificationKeyModel = new NotificationKeyModel();
            notificationKeyModel.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            notificationKeyModel.setFCMKey(deviceId);

            Gson gson = new Gson();

            String json = gson.toJson(notificationKeyModel);
            try {
                String serverURl = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + ConstantsPMC.getInstance().getMethodGetNotificationKey();
                // This call passes false as the last constructor argument, where the
                // change-password request passes true.
                sendRequest = new SendRequestToServerAsync(ChangePasswordActivity.this, onNotificationKeySendSuccess, json, serverURl, false);
                sendRequest.execute();

            } catch (Exception ex) {
                PLog.e("Notification ", ex.toString(), "sendNotificationIdtoServer", "");
            }
        }
    }

    /**
     * Listener class for Notification Key Send
     */
    private OnCompleteListener onNotificationKeySendSuccess = new OnCompleteListener() {
        @Override
        public void onComplete(String data, Exception ex) {

        }

    };
}
