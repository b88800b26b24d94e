/*
 * Drives the registration screen: after runtime permissions are in place it resets shared
 * constants, binds the form and checks for a local database that already holds a registered user,
 * forwarding to login or password change if one is found. Otherwise the user types an employee id
 * into the mobile field and submits; after validation and an online check, an ActivateUserDetails
 * request carrying a resolved IMEI is posted through SendRequestToServerAsync.
 * getUserDetailsListener reads the reply's status and, for an authorised user with a non-zero id,
 * hands the parsed details to SplashScreenActivity. Alerts appear only while mIsActivityRunning is
 * true, that is between onResume and onPause.
 */
package com.renrinex.pmc;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.renrinex.pmc.asynctask.SendRequestToServerAsync;
import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.interfaces.OnCompleteListener;
import com.renrinex.pmc.model.ActivateUserDetails;
import com.renrinex.pmc.model.GetUserDetailsModel;
import com.renrinex.pmc.model.NotificationKeyModel;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.FileUtils;
import com.renrinex.pmc.utils.FileZipping;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.RuntimePermissions;
import com.renrinex.pmc.utils.SharedPrefManager;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the submit button and the focus listener for the mobile field
 * (see setListeners), so onClick and onFocusChange switch on view ids.
 */
public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener {

    private static final String TAG = "RegistrationActivity";
    /**
     * Alias of this, set first in onCreate; dialogs, system services and utility calls all take
     * it.
     */
    private Context context;

    private EditText etMobile;
    private EditText etEmail;
    private EditText etIMEI;
    private Button btnSubmit;
    /**
     * Set to 3 in init; a non-empty entry shorter than this gets an error, so "ab" fails and "abc"
     * passes.
     */
    private int minLengthMobile;
    /**
     * True only between onResume and onPause; showAlert and onRequestPermissionsResult read it so
     * no dialog is built for a paused activity.
     */
    private boolean mIsActivityRunning = false;
    /**
     * Only the value 1 shows the email and IMEI fields and adds their checks on submit; any other
     * value hides them and skips those checks.
     */
    long isExtraColumnRequired = 0;
    /**
     * Filled from the "data" field of an AUTHORISED response and passed on as a serializable
     * extra.
     */
    private GetUserDetailsModel userDetails;
    private TextView tvVersion;
    private boolean isDataDownloaded = false;
    private RuntimePermissions runtimePermissions;
    private SendRequestToServerAsync sendRequest;
    private SharedPrefManager sharedPrefManager;

    public static int existingUser = 0;
    public File databaseFile;

    public File externalfile = null, imeiExternalFile = null, imeiInternalFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PMCApplication application = (PMCApplication) getApplication();

        context = this;
        setContentView(R.layout.registration);
        // The action bar title carries the application version, e.g. "Registration (2.1)" for
        // version 2.1.
        setCustomActionBar();
        runtimePermissions = new RuntimePermissions(RegistrationActivity.this);
        sharedPrefManager = new SharedPrefManager();
        // Shown before the permission check; launchHomeScreen dismisses it on each of its
        // branches, and the denied-permission path dismisses it too.
        UtilDeclarations.showProgressDialog(this);
        // From API 23 permissions are granted at run time: if checkPermissions returns false,
        // setup waits for onRequestPermissionsResult to call initRegistration. Older versions
        // grant them at install, so setup runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (runtimePermissions.checkPermissions(reqPerms))
                initRegistration();
        } else
            initRegistration();

        Log.d("time111", "Registration" + System.currentTimeMillis());
    }

    /**
     * Order matters: constants are reset before anything reads them, init binds the views that
     * setLayoutData and setListeners use, and launchHomeScreen runs last so the form is ready if
     * no registered user is found and the activity stays open.
     */
    private void initRegistration() {

        ConstantsPMC.reset();

        init();
        setLayoutData();
        setListeners();
        launchHomeScreen();
    }


    private boolean checkIMEIFileExists(){
        File imeiFile = new File(ConstantDeclarations.imeiFilePath);
        if(!imeiFile.exists())
            return false;
        return true;
    }

    /**
     * Decides whether this screen is needed at all. The database file is looked up under the app
     * data directory; when it exists and holds at least one user row, control moves to login or
     * password change and this activity finishes. A missing file, an empty user table or any
     * exception leaves the form on screen with the progress dialog dismissed.
     */
    private void launchHomeScreen() {
        try {

            dbFileLogDataCreation = new StringBuilder();

            FileUtils fileUtils = new FileUtils();
            String dirPath = fileUtils.getDataDir(getApplicationContext()).getAbsolutePath();
            String dbName = ConstantDeclarations.getInstance().getDatabasePath();
            databaseFile = new File(dirPath, dbName);
            // This builder only collects text for the PLog entry on the found-database branch.
            dbFileLogDataCreation.append("** Migration Report Api 30:");
            if (databaseFile.exists()) {
                dbFileLogDataCreation.append("api 30 migration successfully..!!!!");

                PLog.e(TAG, dbFileLogDataCreation.toString());

                String query = Queries.getInstance().getGetUSerDetailsCount();
                // A non-zero count means a user was registered earlier on this device.
                if (GetDataFromDB.getInstance().getcount(query) != 0) {

                    UtilDeclarations.dismissProgressDialog();
                    String isPasswordChanged = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getGetIsPasswordChanged());
                    // The comparison is null-safe: a null flag or any value other than "1" routes
                    // to ChangePasswordActivity.
                    if (isPasswordChanged != null && isPasswordChanged.equals("1")) {
                        Intent loginActivity = new Intent(this, LoginActivity.class);
                        loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Extras this activity was started with are forwarded unchanged to
                        // LoginActivity.
                        if (getIntent().getExtras() != null)
                            loginActivity.putExtras(getIntent().getExtras());
                        startActivity(loginActivity);
                        // Finishing removes registration from the back stack, so Back from the
                        // next screen does not return here.
                        finish();
                    } else {
                        Intent changePassword = new Intent(RegistrationActivity.this, ChangePasswordActivity.class);
                        changePassword.putExtra("ISFromRegistration", true);
                        startActivity(changePassword);
                        finish();
                    }
                } else {
                    // No registered user: remove the leftover database folder
                    UtilDeclarations.dismissProgressDialog();
                    // The folder path is the data directory path with the configured folder string
                    // appended directly; removing it means a later registration starts without the
                    // leftover database.
                    String directoryPath = FileUtils.getDataDir(getApplicationContext()).getAbsolutePath() + ConstantDeclarations.getInstance().getDatabaseFolder();
                    UtilDeclarations.deleteDir(new File(directoryPath));
                }
            } else {
                UtilDeclarations.dismissProgressDialog();
            }
        } catch (Exception e) {
            UtilDeclarations.dismissProgressDialog();
        }
    }


    private void setCustomActionBar() {

        CustomActionBar.initActionBarNoStatus(RegistrationActivity.this, "Registration (" + UtilDeclarations.getApplicationVersion(context) + ")");
    }

    private void getLanguageConfigurations(int language) {

        try {
            String query = Queries.getInstance().getStrings(language);
            GetDataFromDB.getInstance().getFOLables(query);
        } catch (Exception e) {

        }
    }

    private void init() {

        // Resets the database handler before the views are bound, as part of the fresh start begun
        // by ConstantsPMC.reset.
        DataBaseHandler.reset();
        etMobile = (EditText) findViewById(R.id.et_mobile_registration);
        etEmail = (EditText) findViewById(R.id.et_email_registration);
        etIMEI = (EditText) findViewById(R.id.et_imei_registration);

        btnSubmit = (Button) findViewById(R.id.btn_submit_registration);
        tvVersion = (TextView) findViewById(R.id.tv_copyright_login);
        minLengthMobile = 3;

        // Visibility follows isExtraColumnRequired; onClick applies the email and IMEI checks
        // under the same condition.
        if (isExtraColumnRequired == 1) {
            etEmail.setVisibility(View.VISIBLE);
            etIMEI.setVisibility(View.VISIBLE);
        } else {
            etEmail.setVisibility(View.GONE);
            etIMEI.setVisibility(View.GONE);
        }
    }

    private void setLayoutData() {

        tvVersion.setText("PMC ( V " + UtilDeclarations.getApplicationVersion(context) + " )");
        // Length caps: 15 characters for the employee id, 50 for email and 20 for IMEI; 20 is also
        // the upper bound in isValidIMEI, while its lower bound of 14 is checked only on submit.
        etMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        etEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        etIMEI.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    private void setListeners() {

        // Only the mobile field gets a focus listener; email and IMEI are validated only when
        // Submit is pressed.
        etMobile.setOnFocusChangeListener(this);
        btnSubmit.setOnClickListener(this);
    }

    private void checkValidations() {

        etMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() == 0) {
                    etMobile.setError(null);
                } else if (s.toString().length() >= minLengthMobile) {
                    etMobile.setError(null);
                } else {
                    etMobile.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_haveToEnterErrorText()) + minLengthMobile + GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_charactersInPWError()));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        // The keyboard is hidden for every click before the view id is examined.
        UtilDeclarations.hideInputKeyboard(context);

        switch (v.getId()) {

            case R.id.btn_submit_registration:

                // Recomputes the mobile error from the current text so the getError check below
                // reflects this click. Example: "" gives "Enter employee id", "ab" gives "You have
                // to enter 3characters", "abc" clears it.
                setErrorForUserDetails();

                if (isExtraColumnRequired == 1) {
                    // Email is optional: an empty field passes, a non-empty one must match
                    // Patterns.EMAIL_ADDRESS after trimming.
                    if (etEmail.getText().toString().length() > 0 && !isValidEmail(etEmail.getText().toString())) {
                        etEmail.setError("Invalid email id");
                        return;
                    }
                    // When the extra fields are shown, the IMEI field is required and must pass
                    // isValidIMEI.
                    if (etIMEI.getText().toString().length() > 0) {
                        if (!isValidIMEI(etIMEI.getText().toString())) {
                            etIMEI.setError("Enter valid IMEI number");
                            return;
                        }

                    } else {
                        etIMEI.setError("Enter IMEI number");
                        return;
                    }
                }

                // A remaining error blocks the request; setErrorForUserDetails is called again and
                // the error stays visible on the field.
                if (etMobile.getError() != null) {
                    setErrorForUserDetails();
                } else {
                    // Disabled so a second tap cannot start another request while one is in
                    // flight; it is re-enabled at once when offline, or by the listener when the
                    // request ends.
                    btnSubmit.setEnabled(false);
                    if (UtilDeclarations.isOnline(context)) {
                        getUserDetails();

                    } else {
                        btnSubmit.setEnabled(true);
                        // Event 1 leaves the activity open so the user can retry after
                        // reconnecting.
                        showAlert(" Unable to connect server, Please check your interne connection", 1);
                    }

                }
                break;
        }
    }

    /**
     * Checks run only when the mobile field loses focus; unlike submit, an empty field here clears
     * the error instead of setting one.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        switch (v.getId()) {

            case R.id.et_mobile_registration:

                if (!hasFocus) {
                    if (etMobile.getText().toString().length() == 0) {
                        etMobile.setError(null);
                    } else if (etMobile.getText().toString().length() >= minLengthMobile) {
                        etMobile.setError(null);
                    } else {
                        etMobile.setError("You have to enter " + minLengthMobile + "characters");
                    }
                }
                break;
        }
    }

    /**
     * Builds the activation request and starts it asynchronously; the outcome arrives in
     * getUserDetailsListener.
     */
    private void getUserDetails() {


        ActivateUserDetails details = new ActivateUserDetails();
        String imeiNumber = UtilDeclarations.getDeviceIMEIMultiple_NEW(context);

        // Use the device IMEI or the stored one; otherwise generate one and store it
        if ((!TextUtils.isEmpty(imeiNumber) && imeiNumber.length() >= 2) || UtilDeclarations.checkIMEIFileExists()) {
            // Traced cases: a device IMEI longer than 2 characters with no stored file is saved to
            // the file and used; whenever the file exists its value replaces the device one; a
            // device IMEI of exactly 2 characters with no file is used without being saved.
            if (!TextUtils.isEmpty(imeiNumber) && imeiNumber.length() > 2 && !UtilDeclarations.checkIMEIFileExists()) {
                UtilDeclarations.saveIMEIDetailsInFile(ConstantDeclarations.imeiFilePath, imeiNumber, false);
            } else if (UtilDeclarations.checkIMEIFileExists()) {
                imeiNumber = FileZipping.getIMEIFromFile();
            }
        } else {
            // The generated value depends on the entered employee id and is saved, so the next
            // attempt on this device reads it back through the file branch.
            imeiNumber = UtilDeclarations.generateIMEI(etMobile.getText().toString(), context);
            UtilDeclarations.saveIMEIDetailsInFile(ConstantDeclarations.imeiFilePath, imeiNumber, false);
        }

        Gson gson = new Gson();
        details.setIMEINumber(imeiNumber);
        details.setStrMobile(etMobile.getText().toString());
        String methodName = ConstantsPMC.getInstance().getMethodActivatePMCCore();
        details.setStatus("NEW");
        // Example format: "Maker-Model-Total Ram-3072 MB- Available space-", with getRamSize
        // supplying the middle figure.
        details.setDeviceModel(Build.MANUFACTURER + "-" + Build.MODEL + "-Total Ram-" + getRamSize() + "- Available space-");
        details.setOSVersion(Build.VERSION.RELEASE + "");

        String requestString = gson.toJson(details);
        // URL is the service base for the current training or live setting, then "/", then the
        // activation method name; the listener field is passed in so the reply reaches
        // getUserDetailsListener.
        sendRequest = new SendRequestToServerAsync(context, getUserDetailsListener, requestString, ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + methodName, Boolean.TRUE);
        // executeOnExecutor runs the task on the shared thread pool from API 11; earlier versions
        // only offer execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            sendRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            sendRequest.execute();
    }

    /**
     * Reports total device memory in megabytes: totalMem is in bytes and 1048576 = 1024 × 1024, so
     * 3221225472 bytes gives "3072 MB". Any exception yields "-1" with no unit.
     */
    private String getRamSize() {

        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            long availableMegs = mi.totalMem / 1048576L;
            return (availableMegs + " MB");
        } catch (Exception e) {
            return "-1";
        }
    }

    private void sendNotificationIdtoServer() {
        String notificationId = FirebaseInstanceId.getInstance().getToken();

        if (notificationId != null && !notificationId.equals("")) {
            NotificationKeyModel model = new NotificationKeyModel();
            model.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            model.setFCMKey(notificationId);

            Gson gson = new Gson();
            String requestString = gson.toJson(model);

            try {
                String url = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + ConstantsPMC.getInstance().getMethodGetNotificationKey();
                String response = WebService.getInstance().sendRequest(requestString, url);

                if (response != null) {
                    if (!response.isEmpty()) {
                        Log.d(TAG, "" + response);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Called when the activation request finishes, with either a response string or the exception
     * that ended it.
     */
    private OnCompleteListener getUserDetailsListener = new OnCompleteListener() {

        @Override
        public void onComplete(String result, Exception error) {

            // Re-enabled first, so every outcome below, including errors, allows another submit.
            btnSubmit.setEnabled(true);
            if (error == null) {
                // Replies of five characters or fewer, and null, are treated as no response.
                if (result != null && result.length() > 5) {

                    Log.i(TAG, "User details response received");
                    JSONObject jsonObject;
                    try {

                        Gson gson = new Gson();
                        jsonObject = new JSONObject(result);
                        // Status handling: AUTHORISED parses the user, UNAUTHORISED and any
                        // unlisted status show nothing, and PDA ALREADY MAPPED shows an alert. A
                        // missing "status" or "data" key makes JSONObject.getString throw, which
                        // lands in the catch and shows the insertion-failed alert.
                        if (jsonObject.getString("status").equals("AUTHORISED")) {

                            if (jsonObject.getString("data") != null) {
                                // "data" holds a nested JSON string, so Gson parses it separately
                                // into GetUserDetailsModel.
                                userDetails = gson.fromJson(new StringReader(jsonObject.getString("data")), GetUserDetailsModel.class);
                                // A user id of 0 is treated as an unregistered number.
                                if (userDetails.getUserid() != 0) {

                                    Intent intent = new Intent(RegistrationActivity.this, SplashScreenActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("ISFromRegistration", true);
                                    bundle.putSerializable("UserDetails", userDetails);
                                    // The entered text travels as EmployeeId alongside the parsed
                                    // details for SplashScreenActivity.
                                    bundle.putString("EmployeeId", etMobile.getText().toString());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();

                                } else {
                                    RegistrationActivity.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            showAlert("This is not a registered mobile number", 1);
                                            etMobile.setError("This is not a registered mobile number");
                                        }
                                    });
                                }
                            }
                        } else if (jsonObject.getString("status").equals("UNAUTHORISED")) {
                            // No alert for an unauthorised user
                        } else if (jsonObject.getString("status").equals("PDA ALREADY MAPPED")) {

                            showAlert("User already registered with other device. Please contact admin.", 1);
                        }
                    } catch (Exception e) {

                        showAlert("User detaitls inserton failed.", 1);
                    }
                } else {
                    showAlert("No response received from server", 1);
                }
            } else {
                // ClientProtocolException is itself an IOException, so both of these branches show
                // the same message; any other exception is reported as a network problem.
                if (error instanceof ClientProtocolException) {
                    showAlert("Unable to get response from server", 1);
                } else if (error instanceof IOException) {
                    showAlert("Unable to get response from server", 1);
                } else {
                    showAlert("Unable to connect to Network, please check your network connection", 1);
                }
            }
        }
    };

    private void showDetailsToUser() {

        if (mIsActivityRunning) {

            String foName = ConstantDeclarations.getInstance().getEMPTY();
            if (userDetails.getFirstName() != null && userDetails.getFirstName().length() > 0) {
                foName = userDetails.getFirstName();
            } else if (userDetails.getUsername() != null && userDetails.getUsername().length() > 0) {
                foName = userDetails.getUsername();
            }
            SharedPrefManager.storeFOName(context, foName);

            final Dialog dialogUserDetails = new Dialog(context);
            dialogUserDetails.setTitle(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_userDetailsDialogText()));

            dialogUserDetails.setContentView(R.layout.show_user_details);
            TextView tvUsername = (TextView) dialogUserDetails.findViewById(R.id.tv_disc_user_details1);
            TextView tvPassword = (TextView) dialogUserDetails.findViewById(R.id.tv_disc_user_details2);
            Button btnOk = (Button) dialogUserDetails.findViewById(R.id.btn_user_details);

            tvUsername.setText(userDetails.getUsername());
            try {
                tvPassword.setText(Encryption.decrypt(userDetails.getPassword()).trim());
            } catch (Exception e) {

            }
            btnOk.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()));

            btnOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialogUserDetails.dismiss();

                    Intent intent = new Intent(RegistrationActivity.this, LoginActivity.class);
                    intent.putExtra("IsRegistrationSuccess", true);
                    startActivity(intent);
                    finish();
                }
            });

            dialogUserDetails.setCancelable(false);
            WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
            lp1.copyFrom(dialogUserDetails.getWindow().getAttributes());
            lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogUserDetails.getWindow().setAttributes(lp1);
            dialogUserDetails.show();
        }
    }

    /**
     * Shared by onClick; unlike onFocusChange it sets an error on an empty field, so an empty
     * submit is always blocked.
     */
    private void setErrorForUserDetails() {

        if (etMobile.getText().toString().length() == 0) {
            etMobile.setError("Enter employee id");
        } else if (etMobile.getText().toString().length() >= minLengthMobile) {
            etMobile.setError(null);
        } else {
            etMobile.setError("You have to enter " + minLengthMobile + "characters");
        }
    }

    private boolean isValidEmail(String target) {
        return Patterns.EMAIL_ADDRESS.matcher(target.trim()).matches();
    }

    /**
     * Accepts any characters with length from 14 to 20 inclusive, e.g. 14 characters passes and 13
     * fails.
     */
    private boolean isValidIMEI(String target) {
        return !target.isEmpty() && target.length() >= 14 && target.length() <= 20;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before the pending alert is shown, since showAlert does nothing while it
        // is false.
        mIsActivityRunning = true;
        // A permission-denied alert raised while the activity was paused is shown here once, and
        // the flag is cleared first so it does not repeat.
        if (pendingPermissionAlert) {
            pendingPermissionAlert = false;
            showAlert("Permissions are not granted", 0);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mIsActivityRunning = false;

    }

    /**
     * Event 0 finishes the activity when OK is pressed; any other event only dismisses the dialog.
     * The dialog is not cancelable, so OK is the only way to close it.
     */
    private void showAlert(String message, final int event) {

        if (mIsActivityRunning) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (event == 0) {
                        finish();
                    }
                }
            });
            AlertDialog alert = builder.show();
            // On tablets the dialog text is enlarged after show, once the dialog's views exist.
            if (UtilDeclarations.isTablet(this)) {
                UtilDeclarations.makeTabletDialogTextlarge(alert);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The action bar home button hides the keyboard and closes the screen.
            case android.R.id.home:
                UtilDeclarations.hideInputKeyboard(context);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with Google Analytics activity tracking by reporting that this activity stopped.
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    private StringBuilder dbFileLogDataCreation = null;

    /**
     * The permissions checked in onCreate on API 23 and above; onRequestPermissionsResult also
     * reads this array by index.
     */
    String[] reqPerms = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Starts true and becomes false only when the permission callback sees a denial.
     */
    private boolean arePermissionsGranted = true;
    /**
     * Set when a denied-permission alert cannot be shown because the activity is paused; onResume
     * shows it and clears this.
     */
    private boolean pendingPermissionAlert = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        Log.d(TAG, "Permission callback called-------");
        switch (requestCode) {
            case RuntimePermissions.REQUEST_ID_MULTIPLE_PERMISSIONS:
                if (grantResults.length > 0) {

                    // The loop stops at the first denied permission with the flag false; each
                    // granted entry before it sets the flag true. Both rationale branches behave
                    // the same. For other request codes or empty results the flag keeps its
                    // previous value.
                    for (int i = 0; i < permissions.length; i++) {

                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                            arePermissionsGranted = true;
                        } else {

                            Log.d(TAG, "Some permissions are not granted ask again ");
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, reqPerms[i])) {
                                Toast.makeText(getApplicationContext(), "Permissions are not granted", Toast.LENGTH_SHORT).show();

                                arePermissionsGranted = false;
                            } else {
                                Toast.makeText(getApplicationContext(), "Permissions are not granted", Toast.LENGTH_SHORT).show();

                                arePermissionsGranted = false;
                            }
                            break;
                        }
                    }
                }
                break;
        }

        // With every permission granted, setup continues exactly as it would have in onCreate.
        if (arePermissionsGranted)
            initRegistration();
        else {
            Toast.makeText(getApplicationContext(), "Permissions are not granted", Toast.LENGTH_SHORT).show();
            UtilDeclarations.dismissProgressDialog();
            // Event 0 finishes the activity on OK, since the form has none of the setup
            // initRegistration would have done. While paused, the alert waits for onResume.
            if (mIsActivityRunning)
                showAlert("Permissions are not granted", 0);
            else
                pendingPermissionAlert = true;
        }
    }

}
