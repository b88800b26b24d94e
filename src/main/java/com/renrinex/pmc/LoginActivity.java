/*
 * Drives the PIN login screen and decides, on every start, whether the user may go on to the home
 * page. onCreate resets ConstantsPMC, loads the labels for the saved language, binds the views,
 * runs the database patch queries and starts the background IMEI-status and functional-state
 * requests. It ends in checkLoginStatus, which either skips the PIN for a login recorded in the
 * last 20 minutes or leaves the screen waiting for the submit button. Login needs the locally
 * stored user and IMEI status values to be "Y", a PIN that validates and no recorded newer app
 * version; launchHome then schedules the periodic sync work and opens MainHomePageActivity. Wrong
 * PINs are counted in shared preferences across restarts, and reaching the limit deletes the
 * database folder and exits; switching from training to live fetches an APK path in the background
 * before the database is deleted and the download begins.
 */
package com.renrinex.pmc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.rey.material.app.DialogFragment;
import com.rey.material.app.ThemeManager;
import com.rey.material.widget.Button;
import com.rey.material.widget.EditText;
import com.rey.material.widget.TextView;
import com.renrinex.pmc.asynctask.SendRequestToServerAsync;
import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.DBDownloader;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.interfaces.OnCompleteListener;
import com.renrinex.pmc.interfaces.OnRequestCancelListener;
import com.renrinex.pmc.interfaces.OnRequestFinishListener;
import com.renrinex.pmc.model.DataAcknowledgementIMEIActiveStatus;
import com.renrinex.pmc.model.GetGeography;
import com.renrinex.pmc.model.GetUserDetailsModel;
import com.renrinex.pmc.model.ResponseModel;
import com.renrinex.pmc.model.SDTV;
import com.renrinex.pmc.model.SendAckSdtv;
import com.renrinex.pmc.model.UserIMEIStatusModel;
import com.renrinex.pmc.patch.Patch;
import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.sync.GetToken;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.DBPatchQueries;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.FileUtils;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.SharedPrefManager;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.renrinex.pmc.worker.DataSyncWorker;
import com.renrinex.pmc.worker.LogsSyncWorker;
import com.renrinex.pmc.worker.MasterSyncWorker;
import com.evernote.android.job.JobManager;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, OnRequestFinishListener,
        OnRequestCancelListener {
    /**
     * Tag passed to PLog and Log for every message this screen writes.
     */
    private static final String TAG = "Login Activity";
    private Activity mActivity;
    private Context context;
    private SharedPrefManager sharedPrefman;

    private EditText etPin;
    private Button btnSubmit;
    private TextView tvName;
    private TextView tvPdaId;
    private TextView tvGeoDisplayName;
    private TextView tvCopyRight;
    private TextView tvForgotPwd;
    private TextView tvChangeLanguage;
    /**
     * Both status fields hold the value read from the local database ("Y" means allowed); onFinish
     * and onCancel launch home only when both equal "Y" ignoring case, so while either is still
     * null no callback can open the home page.
     */
    private String userIMEIActiveStatus;
    private String userActiveStatus;

    /**
     * Display values for the header rows; setLayoutData fills them and bindLabelNames prefixes
     * each with its translated label, while password is only filled by the forgot-password click
     * and shown inside that dialog.
     */
    private String foName;
    private String password;
    private String foPdaId;
    private String foGeoDisplayname;

    private Toolbar mToolbar;
    private TextView toolbarTitle;

    /**
     * The "Data" intent extra; when it is non-empty the patch check runs with mode 0 instead of 1,
     * and an offline login shows a toast asking for a master sync.
     */
    public String notificationData;
    /**
     * Invisible field that takes focus on submit so the PIN field loses focus and its focus
     * listener can clear the error on the next tap.
     */
    private EditText emptyedit;
    /**
     * The IMEI-status request task; its result arrives in getUserImeiStatusListener.
     */
    private SendRequestToServerAsync sendRequest;

    /* AlertDialog For choosing Language. */
    private Dialog d_language;

    /**
     * Language id from preferences, used once in onCreate to load the label set.
     */
    private int languageSelectedId;

    /**
     * Shared database handler; the explicit open/close pair around the table-clearing loop goes
     * through it.
     */
    private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
    private Tracker mTracker;

    /**
     * Acknowledgement object that InsertDataIntoDB.insertSdtv fills from the functional-state
     * download and sendAcktoServer then posts with the PDA id added.
     */
    private SendAckSdtv objAck;

    private boolean isSyncing;

    /**
     * Kept as a field because the anonymous builder in showCustomDialog reaches its own dialog
     * through LoginActivity.this.builder to rename the positive button.
     */
    com.rey.material.app.Dialog.Builder builder = null;

    private Dialog dialog;

    private int farmersAssignedCount = 0;
    /**
     * Mode flag, where 2 means live and any other value training; the default 2 is replaced in
     * onCreate by ConstantsPMC.getIsTrainingORLive() once the constants are reset.
     */
    int liveOrTrain = 2;
    private Bundle bundleData;
    /**
     * if the login keeps failing, after the allowed number of wrong entries the app deletes the database and exits;
     * wrongPasswordEntries stores the no. of wrong login entries;
     * the limit defaults to 8 and is read from the backend table.
     */
    private String wrongPasswordLimit = "8";
    /**
     * Loaded from the "wrongPasswordEntries" preference in init, incremented and stored on each
     * failed PIN, and set back to 0 in the preference on success or on reaching the limit.
     */
    private int wrongPasswordEntries = 0;

    /**
     * The walkthrough overlay; counter holds its current step, starting at 0 for the password
     * field.
     */
    private ShowcaseView showcaseView;
    // progressbar used while the live apk is downloaded
    public ProgressBar progressBar;

    // following constants are used for each of the workers which would be executed periodically
    public static final String DATA_SYNC_TASK_ID = "DataSyncTaskID";
    /**
     * Unique work names for WorkManager; with the KEEP policy, enqueueing under a name that
     * already has pending work leaves the existing schedule untouched.
     */
    public static final String MASTER_SYNC_TASK_ID = "MasterSyncTaskID";
    public static final String LOG_SYNC_TASK_ID = "LogSyncTaskID";

    private int counter = 0;
    /**
     * True once the forgot-password dialog shows the user details, which turns the next positive
     * click into a plain dismiss.
     */
    private boolean showingUserdetails;

    /**
     * Setup order matters: labels must be loaded before init and bindLabelNames read them,
     * setLayoutData must run before bindLabelNames uses foName, foPdaId and foGeoDisplayname, and
     * the patch result must be known before checkLoginStatus.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        PMCApplication application = (PMCApplication) getApplication();
        context = this;
        mActivity = this;
        sharedPrefman = new SharedPrefManager();
        languageSelectedId = SharedPrefManager.getPMCLanguage(context);
        // get the constantspmc file and reset it
        ConstantsPMC.reset();
        //get the user selected language from sharedpreference and setting the GetDataFromDB.TheLabels with the values
        // gettting values from db for the particular language selected.
        getLanguageConfigurations(languageSelectedId);
        // Read only after ConstantsPMC.reset() so the mode reflects the freshly loaded constants
        // rather than an earlier session.
        liveOrTrain = ConstantsPMC.getInstance().getIsTrainingORLive();

        /******** --------- INITIALISE VIEWS ---------- ****************/
        init();
        /*********---------- ASSIGNING VALUES TO VIEWS ------- ******************/
        setActionBar();
        setLayoutData();
        bindLabelNames();
        // The returned string is the argument passed in and is not used here.
        setListeners("Setting listener");

        /*** ------- run the DB patch queries during upgradation ---- ***/
        boolean dbPatchApplied = createExtraColumns();
        /** ->Setting the ActionBar Background(Live/Training) **/
        setActionBarBackgroundColour();

        //check Users IMEI Status
        if (UtilDeclarations.isOnline(this)) {
            // Offline starts skip the server check and rely on the IMEI status already stored in
            // the database.
            checkUserImeiActiveStatus();
        }

        // A false patch result makes checkLoginStatus skip checkForAutoAppUpdates; it still runs
        // even when createExtraColumns has already called finish() and started the splash screen.
        checkLoginStatus(dbPatchApplied);
        // call functional states.
        callFunctionalStateAPI();

    }

    /**
     * Builds the IMEI-status request from the PDA id, the device IMEI numbers and the OS release
     * tagged by the DB_MIGRATION_STATUS preference: 1 appends "_Migration Done Successfully" and
     * moves the preference to 2 so that tag is sent once, 0 appends "_NewUser", and any other
     * value sends the bare release. Example: release "10" with status 1 sends "10_Migration Done
     * Successfully", and the next start sends "10".
     */
    private void checkUserImeiActiveStatus() {
        UserIMEIStatusModel userIMEIStatusModel = new UserIMEIStatusModel();
        userIMEIStatusModel.setPdaId(ConstantsPMC.getInstance().getDeviceID());
        userIMEIStatusModel.setIMEINumber(UtilDeclarations.getDeviceIMEIMultiple(this));

        if (SharedPrefManager.getIntPref(getApplicationContext(), "DB_MIGRATION_STATUS") == 1) {
            userIMEIStatusModel.setAndroidOS(Build.VERSION.RELEASE + "_Migration Done Successfully");
            SharedPrefManager.storeIntPref(this, 2, "DB_MIGRATION_STATUS");
        } else if (SharedPrefManager.getIntPref(getApplicationContext(), "DB_MIGRATION_STATUS") == 0) {
            userIMEIStatusModel.setAndroidOS(Build.VERSION.RELEASE + "_NewUser");
        } else {
            userIMEIStatusModel.setAndroidOS(Build.VERSION.RELEASE + "");
        }

        Gson gson = new Gson();
        String request = gson.toJson(userIMEIStatusModel);

        // The URL is the service base for the current training or live mode, a slash, then the
        // IMEI-details method name.
        sendRequest = new SendRequestToServerAsync(context, getUserImeiStatusListener,
                request, ConstantsPMC.getInstance().getUrlPMCService(
                ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                + ConstantsPMC.getInstance().getMethodUserIMEIActiveDetails(), false);
        // On API 11+ the thread-pool executor lets this request run alongside SDTSync instead of
        // queuing behind it on the serial default executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            sendRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            sendRequest.execute();
    }

    /**
     * Starts the functional-state download in the background; a failure to start is only printed,
     * and login continues without it.
     */
    private void callFunctionalStateAPI() {
        try {
            SDTSync sdtSync = new SDTSync();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                sdtSync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                sdtSync.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies one alpha to every given view; below Honeycomb View.setAlpha is unavailable, so the
     * call then does nothing.
     */
    private void setAlpha(float value, View... views) {
        // only if its Honeycomb and above it will be in this block.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            for (View v : views) {
                v.setAlpha(value);
            }
        }
    }

    /**
     * function which takes LanguageId and calls the getFOLabels in GetDataFromDB class to set the value of the Labes
     * in HashMap.
     **/
    private void getLanguageConfigurations(int languageId) {
        try {
            // getting values from db for the particular language selected.
            GetDataFromDB.getInstance().getFOLables(
                    Queries.getInstance().getStrings(languageId));
        } catch (Exception e1) {
            e1.printStackTrace();
            PLog.e(TAG, e1);
        }
    }

    /**
     * function to bind the LabelName with the Values in GetDataFromDB.TheLabels HashMap for each Views.
     **/
    private void bindLabelNames() {

        // Binding edittext hint:
        etPin.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getMo_hintPassword()));

        // Binding variables at buttons:
        btnSubmit
                .setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getMo_btnLogin()));

        if (foName != null) {

            // setText replaces the name that setLayoutData appended, leaving the text as label, "
            // : ", name, for example "Name : Ravi" when the label is "Name".
            tvName.setText(GetDataFromDB
                    .getInstance().getValue(LabelUtils.getInstance().getMo_FoName()) + " : " + foName);

        } else {
            tvName.setText(GetDataFromDB
                    .getInstance().getValue(LabelUtils.getInstance().getMo_FoName()));
        }

        if (foPdaId != null) {

            tvPdaId.setText(GetDataFromDB
                    .getInstance().getValue(LabelUtils.getInstance().getPmc_pdaid()) + " : " + foPdaId);

        } else {
            tvPdaId.setText(GetDataFromDB
                    .getInstance().getValue(LabelUtils.getInstance().getPmc_pdaid()));
        }

        // A null or empty geography name hides the row with GONE; nothing in this class shows it
        // again, so a later language change leaves it hidden.
        if (foGeoDisplayname != null && !foGeoDisplayname.equals(""))
            tvGeoDisplayName.setText(foGeoDisplayname);
        else
            tvGeoDisplayName.setVisibility(View.GONE);


        tvCopyRight.setText(GetDataFromDB.getInstance().getValue(
                LabelUtils.getInstance().getMo_copyRights()));

        tvForgotPwd.setText(GetDataFromDB.getInstance().getValue(
                LabelUtils.getInstance().getMo_labelFrgtPwd()));

    }

    /**
     * Sets the title first, then installs mToolbar as the support action bar.
     */
    private void setActionBar() {
        setActionBarBackgroundColour();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setSupportActionBar(mToolbar);
    }

    /**
     * Title is the translated login label (or "Login" when that label is missing) followed by the
     * mode and app version, for example "Login (Live - 3.2)" when liveOrTrain is 2 and "Login
     * (Training - 3.2)" otherwise. It is called again after a language change and at the end of
     * checkLoginStatus so the title follows the current labels and mode.
     */
    private void setActionBarBackgroundColour() {

        // If it is not live (2), set Training in the TitleText
        if (liveOrTrain != 2) {
            if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getMo_btnLogin()) == null) {
                CustomActionBar.initActionBar(this, "Login (Training - " + UtilDeclarations.getApplicationVersion(context) + ")");
            } else {
                CustomActionBar.initActionBar(this, GetDataFromDB.getInstance()
                        .getValue(LabelUtils.getInstance().getMo_btnLogin()) + " (Training - " + UtilDeclarations.getApplicationVersion(context) + ")");
            }
        } else {
            if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getMo_btnLogin()) == null) {
                CustomActionBar.initActionBar(this, "Login (Live - " + UtilDeclarations.getApplicationVersion(context) + ")");
            } else {
                CustomActionBar.initActionBar(this, GetDataFromDB.getInstance()
                        .getValue(LabelUtils.getInstance().getMo_btnLogin()) + " (Live - " + UtilDeclarations.getApplicationVersion(context) + ")");
            }
        }

    }

    /**
     * view initialisation
     */
    private void init() {
        etPin = (EditText) findViewById(R.id.et_pin_login);
        emptyedit = (EditText) findViewById(R.id.emptyedit);
        btnSubmit = (Button) findViewById(R.id.btn_submit_login);
        tvName = (TextView) findViewById(R.id.tv_fo_name);
        tvPdaId = (TextView) findViewById(R.id.tv_pdaid);
        tvGeoDisplayName = (TextView) findViewById(R.id.tv_geoName);
        tvCopyRight = (TextView) findViewById(R.id.tv_copyright_login);
        tvForgotPwd = (TextView) findViewById(R.id.tv_forgot_pwd_login);
        tvChangeLanguage = (TextView) findViewById(R.id.tv_changeLanguage);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);

        // Fresh acknowledgement object per screen instance; getGeoDetails later passes it to
        // insertSdtv.
        objAck = new SendAckSdtv();

        /* Extra Support of Activity */
        if (getIntent().getExtras() != null) {
            bundleData = getIntent().getExtras();
            notificationData = bundleData.getString("Data");
        }

        try {

            // getting the limit for wrong password entries
            wrongPasswordLimit = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getWrongPasswordEntryCount());
        } catch (Exception e1) {
            e1.printStackTrace();
            wrongPasswordLimit = "8";
            PLog.e(TAG, e1);
        }
        // the wrong entries so far, kept across restarts of the app
        wrongPasswordEntries = SharedPrefManager.getIntPref(context, "wrongPasswordEntries");

        // Clears the "not a valid password" error as soon as the user returns to the field.
        etPin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // clear the error when the field gets focus
                if (hasFocus) {
                    etPin.setError(null);
                }
            }
        });

        // display the multi lingual text visibility
        displayMultilingualTextVisibility();

    }

    /**
     * A lookup value of exactly 1 hides the change-language link with INVISIBLE, which keeps its
     * layout space; if the lookup throws, the value stays 0 and the link remains visible.
     */
    private void displayMultilingualTextVisibility() {
        long isNotRequireMulti = 0;
        try {
            isNotRequireMulti = GetDataFromDB.getInstance().getLookupValue(Queries.getInstance().getItemValue
                    ("IsNotRequireMultiLingual"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isNotRequireMulti == 1)
            tvChangeLanguage.setVisibility(View.INVISIBLE);

        // This progress bar is handed to Patch by GetLiveApkSync to show the live APK download.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    /**
     * The name comes from the cached preference when it is non-empty, otherwise from the database,
     * and is then cached so later starts skip the query; the PDA id is read from the database on
     * every start.
     */
    private void setLayoutData() {
        foName = ConstantDeclarations.getInstance().getEMPTY();
        foPdaId = ConstantDeclarations.getInstance().getEMPTY();
        foGeoDisplayname = ConstantDeclarations.getInstance().getEMPTY();
        if (SharedPrefManager.getFOName(context) != null && SharedPrefManager.getFOName(context).length() > 0) {
            foName = SharedPrefManager.getFOName(context);
        } else {
            try {
                foName = GetDataFromDB.getInstance().getStringValue(Queries
                        .getInstance().getUserName());
                SharedPrefManager.storeFOName(context, foName);
            } catch (Exception e) {
                PLog.e(TAG, e);
            }
        }

        try {
            foPdaId = GetDataFromDB.getInstance().getStringValue(Queries
                    .getInstance().getPdaId());
        } catch (Exception e) {
            PLog.e(TAG, e);
        }
        try {
            foGeoDisplayname = ConstantsPMC.getInstance().getGeoDisplayName();
        } catch (Exception e) {
            PLog.e(TAG, e);
        }
        // These appends are overwritten by the setText calls in bindLabelNames, which runs next in
        // onCreate.
        if (foName != null)
            tvName.append(foName);
        if (foPdaId != null)
            tvPdaId.append(foPdaId);

        // keep max length for password as 10
        etPin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    /**
     * Every listed view routes to onClick, which branches on the view id.
     */
    private String setListeners(String Message) {
        btnSubmit.setOnClickListener(this);
        tvForgotPwd.setOnClickListener(this);
        tvCopyRight.setOnClickListener(this);
        tvChangeLanguage.setOnClickListener(this);
        tvName.setOnClickListener(this);
        return Message;
    }


    /**
     * The submit branch checks, in order, for a newer app version, the stored user status, the
     * stored IMEI status and the PIN; only when all pass does it reach launchHome.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            /** WHEN CLICKED ON SUBMIT BUTTON **/
            case R.id.btn_submit_login:
                UtilDeclarations.hideInputKeyboard(context);
                emptyedit.requestFocus();
                // To check for updation of Application.
                if (getAppVersionStatus()) { // new version exists
                    showAppDialog();
                } else {
                    try {
                        // Both status values are read fresh from the database on each click, so a
                        // status written by getUserImeiStatusListener after the screen opened is
                        // used; if a query throws, the field keeps its earlier value.
                        userActiveStatus = GetDataFromDB.getInstance().
                                getStringValue(Queries.getInstance()
                                        .userActiveStatus());
                        userIMEIActiveStatus = GetDataFromDB.getInstance().
                                getStringValue(Queries.getInstance()
                                        .userIMEIActiveStatus());
                    } catch (Exception e) {
                        PLog.e(TAG, e);
                    }

                    if (userActiveStatus != null && userActiveStatus.equalsIgnoreCase("Y")) {
                        // Active User
                        if (userIMEIActiveStatus != null && userIMEIActiveStatus.equalsIgnoreCase("Y")) {
                            // A correct PIN resets the stored wrong-entry count to 0 before
                            // anything else.
                            if (GetDataFromDB.getInstance().validateUser(etPin.getText().toString())) {
                                SharedPrefManager.storeIntPref(context, 0, "wrongPasswordEntries");
                                if (UtilDeclarations.isOnline(context)) {
                                    boolean status;
                                    //check whether the user came from Notification or normal startup.
                                    if (notificationData != null && !notificationData.isEmpty()) {
                                        status = UtilDeclarations.checkForLatestPatch(context, 0);
                                    } else {
                                        status = UtilDeclarations.checkForLatestPatch(context, 1);
                                    }

                                    if (!status) {
                                        // launch the home page only if the role is not 2
                                        if (!ConstantsPMC.getInstance().getRoleID().equalsIgnoreCase("2")) {

                                            // update the login time
                                            try {
                                                GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().updateLoginTime());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                PLog.e(TAG, e.toString(), "Update login time", UtilDeclarations.getDateTime());
                                            }
                                            launchHome();
                                        }
                                    }
                                } else {
                                    // Offline logins skip the patch check and the login-time
                                    // update, so getLoginStatus will not treat this login as
                                    // recent on the next start.
                                    if (notificationData != null && !notificationData.isEmpty()) {
                                        Toast.makeText(LoginActivity.this, "You have New Notifications,Please connect to Internet and do master sync", Toast.LENGTH_SHORT).show();
                                    }
                                    // launch the home page only if the role is not 2
                                    if (!ConstantsPMC.getInstance().getRoleID().equalsIgnoreCase("2")) {
                                        launchHome();
                                    }
                                }
                            } else {
                                etPin.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_notAValidPWError()));
                                // The count is stored immediately so closing and reopening the app
                                // does not reset it.
                                wrongPasswordEntries = wrongPasswordEntries + 1;
                                SharedPrefManager.storeIntPref(context, wrongPasswordEntries, "wrongPasswordEntries");

                                try {
                                    // With the default limit "8", the fifth wrong PIN (8 - 3)
                                    // shows the data-deletion warning toast and every other count
                                    // shows "n/8" plus the wrong-attempts text; on the eighth the
                                    // "8/8" toast is followed by the erase toast, the stored count
                                    // returns to 0, the database folder and cache are deleted and
                                    // the app exits. If the limit text does not parse, parseInt
                                    // throws, the catch only logs, and none of these toasts or
                                    // deletions happen.
                                    if (wrongPasswordEntries == (Integer.parseInt(wrongPasswordLimit)) - 3) {
                                        Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_wrongPinAttemtsDBDelToast()), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, wrongPasswordEntries + "/" + wrongPasswordLimit + " " + GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_wrongAttemptsText()), Toast.LENGTH_SHORT).show();
                                    }
                                    if (wrongPasswordEntries == (Integer.parseInt(wrongPasswordLimit))) {

                                        Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_dataErasedToast()), Toast.LENGTH_SHORT).show();
                                        SharedPrefManager.storeIntPref(context, 0, "wrongPasswordEntries");
                                        // The database folder constant is concatenated directly
                                        // onto the data-dir path with no separator added, so it
                                        // has to carry its own leading separator.
                                        File dbFile = new File(FileUtils.getDataDir(getApplicationContext())
                                                .getAbsolutePath() + ConstantDeclarations.getInstance()
                                                .getDatabaseFolder());

                                        UtilDeclarations.deleteDir(dbFile);
                                        UtilDeclarations.deleteCache(context);
                                        ExitActivity.exitApplicationAnRemoveFromRecent(this);
                                    }
                                } catch (Exception e) {
                                    PLog.e(TAG, e, 0);
                                }

                            }
                        } else {
                            // IMEI UNAuthorized

                            showDBDeleteDialog(context, GetDataFromDB.getInstance().getValue(
                                    LabelUtils.getInstance().getPmc_userRemovedTitle()),
                                    GetDataFromDB.getInstance().getValue(LabelUtils.getInstance()
                                            .getPmc_userRemovedMessage()));
                        }

                    } else {
                        // User Account InActive/UnAuthorized
                        showDBDeleteDialog(context, GetDataFromDB.getInstance().getValue(
                                LabelUtils.getInstance().getPmc_userRemovedTitle()),
                                GetDataFromDB.getInstance().getValue(LabelUtils.getInstance()
                                        .getPmc_userRemovedMessage()));
                    }


                }

                break;

            case R.id.tv_changeLanguage:
                showLanguageDialog();
                break;
            case R.id.tv_copyright_login:
                showAlert(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_copyRightsDialogText()));
                break;
            case R.id.tv_forgot_pwd_login:
                // Both the registered mobile number and the decrypted stored password are read
                // before the dialog opens; if either read fails it is logged, mobileNo stays the
                // empty constant and password keeps its previous value.
                String mobileNo = ConstantDeclarations.getInstance().getEMPTY();
                try {
                    mobileNo = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getUserMobileNumber());
                } catch (Exception e) {
                    PLog.e(TAG, e);
                }
                try {
                    password = Encryption.decrypt(GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getGetPasswordFromUserDetails()));
                } catch (Exception e) {
                    PLog.e(TAG, e);
                }
                showCustomDialog(mobileNo, "ForgotPwd");

                break;

            default:
                break;
        }

    }

    /**
     * Feature to get the language for the application. List of languages are taken from DB and Showing in a dialog List
     * view. After selecting particular language the values of the labels in the GetDataFromDB.TheLabels will set as the
     * values for the particular language.
     **/
    private void showLanguageDialog() {

        // Each row is an id and a name; the two arrays keep the same order so the clicked index in
        // the name list picks the matching id.
        String[][] languageValues = GetDataFromDB
                .getInstance().getLanguages(Queries.getInstance()
                        .getlanguages());
        String[] languageIds = new String[languageValues.length];
        String[] languageNames = new String[languageValues.length];
        for (int i = 0; i < languageValues.length; i++) {
            languageIds[i] = languageValues[i][0];
            languageNames[i] = languageValues[i][1];
        }

        /** 1. Instantiate an AlertDialog.Builder with its constructor */
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // sets the title of the single-choice dialog
        builder.setTitle(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectLanguage()));

        // sets the list items (single-choice) with the language names
        builder.setSingleChoiceItems(languageNames, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The dialog reference is set once builder.show() returns, which happens before
                // any item can be clicked.
                d_language.dismiss();
                try {
                    // The new id is saved first so the next start uses it, then labels are
                    // reloaded and the title and texts are rebuilt from them; a non-numeric id
                    // throws and leaves the language unchanged.
                    sharedPrefman.setPMCLanguage(context,
                            Integer.parseInt(languageIds[which]));
                    getLanguageConfigurations(Integer
                            .parseInt(languageIds[which]));
                    // for each of the selected/setting the language for the other views
                    setActionBarBackgroundColour();

                    //getting the names(using labelnames) for the views in the xml from database
                    bindLabelNames();
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, e);
                }
            }
        });

        AlertDialog dialog = builder.show();
        d_language = dialog;
        if (UtilDeclarations.isTablet(this))
            UtilDeclarations.makeTabletDialogTextlarge(dialog);
    }

    /**
     * method to show copyrights label with alert dialog
     */
    private void showAlert(String message) {

		/*
         * 1. Instantiate an AlertDialog.Builder with its constructor
		 */
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // 2. Chain together various setter methods to set the dialog
        // characteristics
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Action for 'OK' Button
                        dialog.dismiss();
                    }
                });

        // 3. Show the AlertDialog
        AlertDialog alertDialog = builder.show();
        if (UtilDeclarations.isTablet(this))
            UtilDeclarations.makeTabletDialogTextlarge(alertDialog);
    }

    /**
     * method which deletes the training data and goes into setup or registration page
     */
    @SuppressWarnings("unused")
    private void deleteTrainingData1() {
        try {
            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().updateTrainingOrLiveStatus(2));
            String[] sarray = ConstantsPMC.getInstance().tablesToBeDeletedAfterTraining;

            SQLiteDatabase db = dbInstance.openDatabase();
            for (int i = 0; i < sarray.length; i++) {
                try {
                    GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().deleteTableData(sarray[i]), db);
                } catch (Exception e) {
                    PLog.e(TAG, e);
                }
            }


        } catch (Exception e) {
            PLog.e(TAG, e);
        } finally {
            dbInstance.closeDatabase();
        }
        startActivity(new Intent(this, RegistrationActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        finish();
    }

    /**
     * Writes status 2 (live) to the database before the request, so the mode is already live even
     * if the APK request fails; the token read here is passed to GetLiveApkSync as its only
     * parameter.
     */
    private void deleteTrainingData() {

        try {
            // getting the token from preference
            String token = ConstantsPMC.getInstance().getWcfToken();

            // update the training or live status
            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().updateTrainingOrLiveStatus(2));

            ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive());

            // downloading the live apk and then deleting the database and restarting the app.
            new GetLiveApkSync().execute(token);

        } catch (Exception e) {
            PLog.e(TAG, e);
        }
    }

    /**
     * alert dialog with title and positive negative button texts
     *
     * @param mobileNumber   : this is the mobile number of the FO, which has to be entered to see the user details
     * @param liveOrForgotPwd : This is to understand whether the scenario is from forgot pwd(ForgotPwd) or Live(Live)
     */
    private void showCustomDialog(String mobileNumber, String liveOrForgotPwd) {
        showingUserdetails = false;

        // One-element arrays act as mutable holders: the anonymous builder fills them in
        // onBuildDone and reads them later in onPositiveActionClicked, which plain final locals
        // could not allow.
        final LinearLayout[] mobilenumll = new LinearLayout[1];
        final LinearLayout[] userdetailsll = new LinearLayout[1];
        final EditText[] et_mobile = new EditText[1];
        final EditText[] et_empty = new EditText[1];
        final TextView[] tv_username = new TextView[1];
        final TextView[] tv_password = new TextView[1];

        ThemeManager.getInstance().getCurrentTheme();

        builder = new com.rey.material.app.Dialog.Builder() {
            @Override
            protected void onBuildDone(com.rey.material.app.Dialog dialog) {
                dialog.layoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                //for the userdetails scenario
                mobilenumll[0] = (LinearLayout) dialog.findViewById(R.id.mobilenumll);
                userdetailsll[0] = (LinearLayout) dialog.findViewById(R.id.userdetailsll);
                et_mobile[0] = (EditText) dialog.findViewById(R.id.et_mobile_alert_forgot_pwd);
                et_empty[0] = (EditText) dialog.findViewById(R.id.emptedit);
                tv_username[0] = (TextView) dialog.findViewById(R.id.tv_username);
                tv_password[0] = (TextView) dialog.findViewById(R.id.tv_password);

                // Forgot-password mode takes digits only, up to 20 characters; live mode takes
                // password text, up to 10 characters, matching the PIN field's limit.
                if (liveOrForgotPwd.equals("ForgotPwd")) {
                    et_mobile[0].setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_enterMobileNumFPDialog()));
                    et_mobile[0].setInputType(InputType.TYPE_CLASS_NUMBER);
                    //setting the max size to 20 for mobile input for forgot password
                    et_mobile[0].setFilters(new
                            InputFilter[]{new InputFilter.LengthFilter(20)});
                } else if (liveOrForgotPwd.equals("Live")) {

                    et_mobile[0].setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getMo_hintPassword()));
                    et_mobile[0].setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    //setting the max size to 10
                    et_mobile[0].setFilters(new
                            InputFilter[]{new InputFilter.LengthFilter(10)});
                }

                // clear the error when the field gets focus
                et_mobile[0].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            et_mobile[0].setError(null);
                        }
                    }
                });

            }

            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                // The keyboard is hidden on every positive click so error bubbles and the details
                // layout are not covered by it.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_mobile[0].getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                /* if button is pressed with userdetails, then dismiss*/
                if (showingUserdetails)
                    super.onPositiveActionClicked(fragment);
                else {
                    // toSetFocus
                    et_empty[0].requestFocus();
                    // In forgot-password mode an empty stored number always fails, and otherwise
                    // the trimmed input must equal the stored number ignoring case; for example
                    // stored "9876543210" and typed " 9876543210 " match after trimming.
                    if (liveOrForgotPwd.equals("ForgotPwd")
                            && (TextUtils.isEmpty(mobileNumber) || !et_mobile[0].getText().toString().trim().equalsIgnoreCase(mobileNumber))) {
                        et_mobile[0].setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_enterMobileNumFPDialog()));
                    } else if (liveOrForgotPwd.equals("Live")
                            && !et_mobile[0].getText().toString().trim().equalsIgnoreCase(getString(R.string.p_ssword))) {
                        et_mobile[0].setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_notAValidPWError()));
                    } else if (liveOrForgotPwd.equals("Live")
                            && et_mobile[0].getText().toString().trim().equalsIgnoreCase(getString(R.string.p_ssword))) {
                        deleteTrainingData();
                    } else {
                        /* mobile number matched, show the user details */
                        if (liveOrForgotPwd != null && liveOrForgotPwd.equals("ForgotPwd")) {
                            // Switching to the details view keeps the dialog open and renames the
                            // positive button to "OK", so the next click takes the
                            // showingUserdetails branch and dismisses.
                            showingUserdetails = true;

							/* To rename the POsitive Action button*/
                            LoginActivity.this.builder.getDialog().positiveAction("OK");

                            mobilenumll[0].setVisibility(View.GONE);
                            userdetailsll[0].setVisibility(View.VISIBLE);
                            tv_username[0].setText(foName);
                            tv_password[0].setText(password);
                        } else {
                            super.onPositiveActionClicked(fragment);
                            deleteTrainingData();
                        }
                    }
                }
            }
        };

        //Setting the title in Custom Dialog

        if ((liveOrForgotPwd != null) && (liveOrForgotPwd.equals("ForgotPwd"))) {
            builder.title(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_forgotPassTitle())).
            positiveAction(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_submitBtnText())).
                    contentView(R.layout.alert_forgot_pwd);
        } else {
            builder.title(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_passwordReqTitle())).
            positiveAction(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_submitBtnText())).
                    contentView(R.layout.alert_forgot_pwd);

        }

        // The fragment is built from the builder held in the field, so the inner callbacks and the
        // field refer to the same builder.
        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(getSupportFragmentManager(), null);
    }

    /**
     * method which auto updates the application
     */
    private void checkForAutoAppUpdates() {
        // When the last patch check plus the configured interval is already in the past, the time
        // is stamped and an online check starts; the stamp is written even offline, so the next
        // attempt waits a full interval. Otherwise a check still runs when the database has no
        // record for the installed app version.
        if (SharedPrefManager.getAppPatchTime(context)
                + ConstantDeclarations.getInstance().getIDEALTIMEFORAPPPATCH() < System.currentTimeMillis()) {
            SharedPrefManager.setApplicationPatchTime(context);
            if (UtilDeclarations.isOnline(context)) {
                UtilDeclarations.checkForApplicationPatch(context, true);
            }
        } else {
            try {
                if (!GetDataFromDB.getInstance().getIsRecordExists(Queries.getInstance().getappversionRecord(context))) {
                    SharedPrefManager.setApplicationPatchTime(context);
                    if (UtilDeclarations.isOnline(context)) {
                        UtilDeclarations.checkForApplicationPatch(context, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * method will ask whether user wants to go with training selected or Live
     */
    public void askForLiveORTraining(Context context) {

        // Not cancelable, so the user must pick one mode: Live opens the password dialog with no
        // mobile number, Training writes status 1 to the database and stays on the login screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getMo_trainingLiveText()))
                .setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getMo_LiveText()), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showCustomDialog(null, "Live");
                    }
                })
                .setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getMo_trainingText()), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().updateTrainingOrLiveStatus(1));
                        } catch (Exception e) {
                            e.printStackTrace();
                            PLog.e(TAG, e);
                        }
                    }
                }).setCancelable(false);


        // Show the AlertDialog
        AlertDialog alertDialog = builder.show();
        if (UtilDeclarations.isTablet(this))
            UtilDeclarations.makeTabletDialogTextlarge(alertDialog);
    }

    /**
     * @return : true if the DB patch queries were executed successfully
     */
    private boolean createExtraColumns() {
        boolean approveDialog = false;
        try {
            //Excecute the DB patch Queries for user_role upgradation
            approveDialog = DBPatchQueries.ExecuteDBPatchQueries(getApplicationContext());
            // this flag is used later in checkLoginStatus method to decide whether to check for app updates.
            if (!approveDialog) {
                //update to be done,check for the internet connection.
                //Delete the Old DB
                if (UtilDeclarations.isOnline(context)) {
                    DBDownloader downloader = new DBDownloader(this);
                    FileUtils utils = new FileUtils();
                    File file = FileUtils.getDataDir(getApplicationContext());
                    String savePath = file.getAbsolutePath();
                    String dbFolderName = ConstantDeclarations.getInstance().getPmcRootFolder();
                    File dbFile = new File(savePath, dbFolderName);

                    downloader.deleteDirectory(dbFile);
                    //Relaunch the app,To get the fresh DB.
                    startActivity(new Intent(LoginActivity.this, SplashScreenActivity.class));
                    // finish() does not stop the rest of onCreate, so the remaining setup steps
                    // still run on this instance.
                    finish();

                } else {
                    showAlert(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_pleaseCheckDataError()));
                }
            } else
                approveDialog = true;

        } catch (Exception e) {
            PLog.e(TAG, e);
        }

        return approveDialog;
    }

    /**
     * Click on login, this screen will launch
     */
    private void launchHome() {
        /**
         * unique periodic work ids are used so that the same work is not queued many times
         * */
        WorkManager manager = WorkManager.getInstance();

        Log.d(TAG, "Queuing the Periodic Work");
        PeriodicWorkRequest dataSyncWorkRequest = new PeriodicWorkRequest.Builder(DataSyncWorker.class,
                4,
                TimeUnit.HOURS)
                .build();
        manager.enqueueUniquePeriodicWork(DATA_SYNC_TASK_ID,
                ExistingPeriodicWorkPolicy.KEEP,
                dataSyncWorkRequest);

        PeriodicWorkRequest masterSyncWorkRequest = new PeriodicWorkRequest.Builder(MasterSyncWorker.class,
                4,
                TimeUnit.HOURS)
                .build();
        manager.enqueueUniquePeriodicWork(MASTER_SYNC_TASK_ID,
                ExistingPeriodicWorkPolicy.KEEP,
                masterSyncWorkRequest);

        PeriodicWorkRequest logsSyncWorkRequest = new PeriodicWorkRequest.Builder(LogsSyncWorker.class,
                4,
                TimeUnit.HOURS)
                .build();
        manager.enqueueUniquePeriodicWork(LOG_SYNC_TASK_ID,
                ExistingPeriodicWorkPolicy.KEEP,
                logsSyncWorkRequest);

        // Using the Alarm Manager now to do this kind of work
        JobManager.instance().cancelAll();
        AlarmScheduler scheduler = new AlarmScheduler(getApplicationContext());
        scheduler.enableMasterSyncJob();
        scheduler.enableTransactionSyncJob();
        scheduler.enableLogSyncJob();
        scheduler.enableDataCountSyncJob();

        // launch the home page only if the role is not 2
        if (!ConstantsPMC.getInstance().getRoleID().equalsIgnoreCase("2")) {
            // CLEAR_TOP with NEW_TASK plus finish() removes the login screen so back from the home
            // page does not return to it.
            startActivity(new Intent(context, MainHomePageActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
    }

    /**
     * On OK, when the pending record count plus pending picture records is 0, the database folder
     * and cache are deleted and the screen closes; otherwise SyncDataService is started and the
     * screen closes with the data kept. The dialog is cancelable, so pressing back dismisses it
     * with neither action, and an exception inside the handler only prints and leaves the screen
     * open.
     */
    private void showDBDeleteDialog(Context context, String title, String message) {
        final Context mContext = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                try {
                    if (GetDataFromDB.getInstance().getTotalPendingRecordsCount() +
                            GetDataFromDB.getInstance().getTotalPictureReportingRecords() == 0) {

                        File dbFile = new File(FileUtils.getDataDir(getApplicationContext())
                                .getAbsolutePath() + ConstantDeclarations.getInstance().getDatabaseFolder());
                        UtilDeclarations.deleteDir(dbFile);
                        UtilDeclarations.deleteCache(mContext);
                        finish();
                    } else {
                        Intent intent = new Intent(LoginActivity.this.context, SyncDataService.class);
                        startService(intent);
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AlertDialog alertDialog = builder.show();
        if (UtilDeclarations.isTablet(this))
            UtilDeclarations.makeTabletDialogTextlarge(alertDialog);
    }

    @Override
    public void onFinish(String tag) {
        // Any finished request except the "DBPATCH" one goes home, but only when both stored
        // status values are "Y".
        if (!tag.equalsIgnoreCase("DBPATCH")) {
            if (userActiveStatus != null && userActiveStatus.equalsIgnoreCase("Y")) {

                if (userIMEIActiveStatus != null && userIMEIActiveStatus.equalsIgnoreCase("Y")) {
                    launchHome();
                }
            }
        }
    }

    @Override
    public void onCancel(String tag, boolean flag) {
        // The global flag is raised for every cancel, even when the tag is empty or is
        // "ApplicationPatchURL" and no launch follows.
        ConstantsPMC.isRequestCancelled = true;
        if (!tag.isEmpty()) {
            if (!tag.equalsIgnoreCase("ApplicationPatchURL")) {

                if (userActiveStatus != null && userActiveStatus.equalsIgnoreCase("Y")) {

                    if (userIMEIActiveStatus != null && userIMEIActiveStatus.equalsIgnoreCase("Y")) {
                        launchHome();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Pairs with the analytics tracker so the activity's stop is reported when it leaves the
        // screen.
        super.onStop();
        // Stop the analytics tracking
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * method to check Login Status
     */
    private void checkLoginStatus(boolean dbPatchApplied) {

        if (getAppVersionStatus()) { // new version exists
            showAppDialog();
        } else {

            if (getLoginStatus()) {

                try {
                    userActiveStatus = GetDataFromDB.getInstance().
                            getStringValue(Queries.getInstance()
                                    .userActiveStatus());
                } catch (Exception e) {
                    PLog.e(TAG, e);
                }

                if (userActiveStatus != null && userActiveStatus.equalsIgnoreCase("Y")) {
                    // Active User
                    if (UtilDeclarations.isOnline(context)) {

                        // Same patch-check modes as on submit: 0 with notification data, 1
                        // without; true keeps the user on this screen.
                        boolean approveDialog = false;
                        if (notificationData != null && !notificationData.isEmpty()) {
                            approveDialog = UtilDeclarations.checkForLatestPatch(context, 0);
                        } else {
                            approveDialog = UtilDeclarations.checkForLatestPatch(context, 1);
                        }

                        if (!approveDialog) {
                            // launch the home page only if the role is not 2
                            if (!ConstantsPMC.getInstance().getRoleID().equalsIgnoreCase("2")) {

                                // update the login time
                                try {
                                    GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().updateLoginTime());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    PLog.e(TAG, e.toString(), "Update login time", UtilDeclarations.getDateTime());
                                }
                                launchHome();
                            }
                        }
                    } else {
                        if (notificationData != null && !notificationData.isEmpty()) {
                            Toast.makeText(LoginActivity.this, "You have New Notifications,Please connect to Internet and do master sync", Toast.LENGTH_SHORT).show();
                        }
                        // launch the home page only if the role is not 2
                        if (!ConstantsPMC.getInstance().getRoleID().equalsIgnoreCase("2")) {
                            launchHome();
                        }
                    }
                } else {
                    // User Account InActive/UnAuthorized
                    showDBDeleteDialog(context, GetDataFromDB.getInstance().getValue(
                            LabelUtils.getInstance().getPmc_userRemovedTitle()),
                            GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_userRemovedMessage()));
                }

            } else {

                // will check for latest apk.
                if (dbPatchApplied)
                    checkForAutoAppUpdates();

                /* ask for live or training when not in live mode */
                if (liveOrTrain != 2)
                    askForLiveORTraining(context);

                // initialising the action bar according to live or training
                setActionBarBackgroundColour();
            }
        }

    }

    /**
     * method which returns true if the user has logged in within the last 20 minutes
     **/
    private boolean getLoginStatus() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar now = Calendar.getInstance();
            now.add(Calendar.MINUTE, -20);   //(20 minutes ago)
            String tym = sdf.format(now.getTime());
            return GetDataFromDB.getInstance().getIsRecordExists(
                    Queries.getInstance().getLoginTimeStatus(
                            tym));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Locks the PIN field and button, then steps through two overlays: the first click moves the
     * highlight to the button with a "Close" label, the second re-enables both views, hides the
     * overlay and restores full alpha. counter keeps rising after that, so further clicks match
     * neither case.
     */
    private void showWalkthrough() {
        etPin.setEnabled(false);
        btnSubmit.setEnabled(false);

        showcaseView = new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(findViewById(R.id.et_pin_login)))
                .setContentTitle("PASSWORD")
                .setContentText("Please Enter Password here")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        switch (counter) {


                            case 0:

                                showcaseView.setShowcase(new ViewTarget(btnSubmit), true);
                                showcaseView.setContentTitle("LOGIN");
                                showcaseView.setContentText("Click here to Login into application");
                                showcaseView.setButtonText("Close");
                                break;
                            case 1:
                                etPin.setEnabled(true);
                                btnSubmit.setEnabled(true);

                                showcaseView.hide();

                                setAlpha(1.0f, etPin, btnSubmit);

                        }

                        counter++;
                    }
                })
                .build();
        showcaseView.setButtonText("Next");

    }

    /***---------- METHODS TO AUTO PATCH THE APPLICATION---------- *****/

    /**
     * returns true if the DB has a record saying a newer version than the installed application exists.
     **/
    private boolean getAppVersionStatus() {
        try {
            return GetDataFromDB.getInstance().getIsRecordExists(Queries.getInstance().getAppVersionQuery(UtilDeclarations.getApplicationVersion(context)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * method to show app is not up to date, please update using forceful update dialog
     */
    private void showAppDialog() {
        // Skipped while the activity is finishing, since a dialog cannot be attached to a window
        // that is going away.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Update Available");
            builder.setMessage("Please Update to continue using the application");
            builder.setPositiveButton("Update",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog closes after the click, and the update check follows the
                            // same interval and version-record rules as checkForAutoAppUpdates.
                            checkForAutoAppUpdates();
                        }
                    });
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.show();
            if (UtilDeclarations.isTablet(this))
                UtilDeclarations.makeTabletDialogTextlarge(alertDialog);
        }

    }

    /**
     * Service call to get the functional states from server in background<br/>
     * description : downloads the functional states, saves them and sends the acknowledgement back to the server
     */
    private void getGeoDetails() {
        String response = null;
        try {
            PLog.i("Functional states", "Getting Functional states");
            Gson gson = new Gson();
            GetGeography geographyData = new GetGeography();
            geographyData.setStateId(0);
            geographyData.setDistrictId(0);
            // The PDA id is parsed as an int only when non-empty; a non-numeric id throws and ends
            // the call in the catch.
            if (ConstantsPMC.getInstance().getDeviceID().length() != 0)
                geographyData.setPDAID(Integer.parseInt(ConstantsPMC.getInstance().getDeviceID()));

            // converting the request into json for web service call
            String jsonData = gson.toJson(geographyData);

            String wcfToken = ConstantsPMC.getInstance().getWcfToken();
            String url = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())
                    + "/" + ConstantsPMC.getInstance().getMethodSTDV();
            response = WebService.getInstance().sendRequestwithToken(jsonData, url, wcfToken);

            // The response is parsed twice: as ResponseModel for the status fields and as
            // JSONObject to get the raw "data" text for SDTV.
            ResponseModel responseModel = gson.fromJson(
                    new StringReader(response), ResponseModel.class);
            JSONObject jO = new JSONObject(response);

            if (responseModel.getStatus()
                    .equals("AUTHORISED")) {
                /* Getting the Response Message,which getSDTV data */
                if (jO.getString("data") != null && jO.getString("data").length() > 10) {
                    SDTV sdtv = gson.fromJson(new StringReader(jO.getString("data")), SDTV.class);
                    objAck = InsertDataIntoDB.insertSdtv(sdtv, objAck);

                    // The acknowledgement is sent only when the list produced by insertSdtv has a
                    // non-empty string form.
                    if (objAck != null && objAck.getAckList().toString().length() > 0) {
                        PLog.i("Functional states", "returning Acknowledgement");
                        sendAcktoServer();
                    } else {
                        PLog.i("Functional states", "No Functional states");
                    }

                } else {
                    isSyncing = false;
                }

            } else if ((responseModel.getStatus().equals("UNAUTHORISED")) && responseModel.getStatusMessage()
                    .equals("Invalid Token")) {

                // After requesting a new token the method calls itself again through reflection,
                // so each "Invalid Token" reply leads to one more full attempt; the class name
                // string must match this class's package and name for Class.forName to find it.
                new GetToken(context, 2).StartGetToken();
                Class cls = Class.forName("com.renrinex.pmc.LoginActivity");
                Method method = cls.getDeclaredMethod("getGeoDetails");
                method.setAccessible(true);
                method.invoke(this);

            }

        } catch (Exception e) {
            isSyncing = false;
            PLog.e("Login Activity", e.toString(), "getGeoDetails", response);
        }
    }

    /**
     * Async task which fetches the functional states
     */
    private class SDTSync extends AsyncTask<Void, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... params) {
            getGeoDetails();
            return "";
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);

        }
    }

    /**
     * method to send acknowledgement to server
     */
    private void sendAcktoServer() {
        try {
            Gson gson = new Gson();

            objAck.setPDAID(ConstantsPMC.getInstance().getDeviceID());

            String jsonData = gson.toJson(objAck);

            String url = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())
                    + "/" + ConstantsPMC.getInstance().getMethodSTDAck();
            String response = WebService.getInstance().sendRequest(jsonData, url);

            ResponseModel responseModel = gson.fromJson(new StringReader(response), ResponseModel.class);
            // Converting response string to json
            JSONObject jO = new JSONObject(response);

            if (responseModel.getStatus().equals("AUTHORISED")) {
                // Data longer than 3 characters that does not contain the success_message resource
                // text is reported with the invalid-acknowledgement toast.
                if (jO.getString("data") != null && jO.getString("data").length() > 3) {
                    if (!jO.getString("data").contains(getResources()
                            .getString(R.string.success_message)))
                        Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_invalidACKinFS()),
                                Toast.LENGTH_LONG).show();

                } else {
                    isSyncing = false;
                }

            } else if ((responseModel.getStatus().equals("UNAUTHORISED")) && responseModel.getStatusMessage()
                    .equals("Invalid Token")) {

                // Same retry as in getGeoDetails: a new token is requested and the method is
                // re-invoked reflectively on this instance.
                new GetToken(context, 2).StartGetToken();
                Class cls = Class.forName("com.renrinex.pmc.LoginActivity");
                Method method = cls.getDeclaredMethod("sendAcktoServer");
                method.setAccessible(true);
                method.invoke(this);
            }

        } catch (Exception e) {
            PLog.e(TAG, e);
        }
    }


    /**
     * Fetches the live APK path with the token given as params[0]. doInBackground returns the
     * path, the marker "1" after an "Invalid Token" reply that requested a new token, or null for
     * an empty response, an empty "data" value or an error; onPostExecute acts on each case.
     */
    public class GetLiveApkSync extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String apkPath = null;
            try {
                String jsonObject = null;
                String responseString = null;

                Gson gson = new GsonBuilder().disableHtmlEscaping().create();

                // The request body is built by hand, for example {"PDAID":"1234"} for device id
                // 1234.
                jsonObject = "{\"PDAID\":\"" + ConstantsPMC.getInstance().getDeviceID() + "\"}";
                responseString = WebService.getInstance().sendRequestwithToken(jsonObject, (ConstantsPMC.getInstance()
                                .getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())
                                + "/" + ConstantsPMC.getInstance().getGetLiveApkUrl()),
                        params[0]);

                if (responseString == null || responseString.equals("")) {
                    return null;
                }

                ResponseModel responseModel = gson.fromJson(
                        new StringReader(responseString), ResponseModel.class);
                // Converting response string to json
                JSONObject jsonObject1 = new JSONObject(responseString);

                // get the status of request form response
                if (responseModel.getStatus().equals("AUTHORISED")) { // request is authorized
                    // Get apk url from dataobj.

                    if (responseModel.getData() != null) {
                        if (!jsonObject1.getString("data").isEmpty()) {
                            apkPath = jsonObject1.getString("data");
                        } else
                            apkPath = null;
                    }
                } else if ((responseModel.getStatus().equals("UNAUTHORISED")) && responseModel.getStatusMessage()
                        .equals("Invalid Token")) {

                    new GetToken(null, 2).StartGetToken();

                   // "1" tells onPostExecute to retry through deleteTrainingData, which reads the
                   // token from ConstantsPMC again.
                   apkPath = "1";
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return apkPath;
        }

        @Override
        protected void onPostExecute(String apkPath) {

            // code to download the apk from url
            if (apkPath != null && !apkPath.equals("1")) {
                File dbFile = new File(FileUtils.getDataDir(getApplicationContext())
                        .getAbsolutePath() + ConstantDeclarations.getInstance().getDatabaseFolder());

                UtilDeclarations.deleteDir(dbFile);
                UtilDeclarations.deleteCache(context);
                Patch objDownload = new Patch(context.getPackageName(), ConstantDeclarations
                        .getInstance().getGETAPPPATH(), apkPath, context);
                objDownload.setProgressBar(progressBar);
                objDownload.callApplicationPatch(true);
            } else if (apkPath != null && apkPath.equals("1")) {
                deleteTrainingData();
            }
            super.onPostExecute(apkPath);
        }

    }

    /**
     * @param ack This method sends the User IMEI Active Status acknowledgement to the server
     */
    private void sendIMEIAcknowledgeToServer(DataAcknowledgementIMEIActiveStatus ack) {
        try {
            Gson gson = new Gson();

            String jsonData = gson.toJson(ack);

            // converting the request into json for web service call
            String url = ConstantsPMC.getInstance().getUrlPMCService(
                    ConstantsPMC.getInstance().getIsTrainingORLive())
                    + "/" + ConstantsPMC.getInstance().getMethodIMEIActiveAck();
            String response = WebService.getInstance().sendRequest(jsonData, url);

            if (response != null) {
                response.length();
            }

        } catch (Exception e) {
            PLog.e(TAG, e);
        }

    }

    /**
     * Runs when the IMEI-status request completes. Results of 5 characters or fewer are ignored;
     * otherwise "data" is parsed as GetUserDetailsModel, the stored IMEI status is updated from
     * its active value when the user id is non-zero, and an acknowledgement is sent in the
     * background whether or not the id was zero.
     */
    private OnCompleteListener getUserImeiStatusListener = new OnCompleteListener() {
        @Override
        public void onComplete(String result, Exception error) {
            if (error == null) {

                if (result != null) {
                    if (result.length() > 5) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            Gson gson = new Gson();
                            GetUserDetailsModel getUserDetailsModel = gson.fromJson(new StringReader(jsonObject.getString("data")), GetUserDetailsModel.class);
                            if (getUserDetailsModel.getUserid() != 0) {
                                GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().updateUserImEiStatus(getUserDetailsModel.getActive()));
                            }

                            DataAcknowledgementIMEIActiveStatus dataAcknowledgementIMEIActiveStatus = new DataAcknowledgementIMEIActiveStatus();
                            dataAcknowledgementIMEIActiveStatus.setIMEINumber(UtilDeclarations.getDeviceIMEIMultiple(context));
                            dataAcknowledgementIMEIActiveStatus.setPdaId(ConstantsPMC.getInstance().getDeviceID());

                            // The acknowledgement goes through its own task so the network call
                            // stays off the thread running this callback.
                            LoginActivity.AcknowledgementUserIMEIStatus acknowledgementUserIMEIStatus = new LoginActivity.AcknowledgementUserIMEIStatus(dataAcknowledgementIMEIActiveStatus);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                                acknowledgementUserIMEIStatus.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            else
                                acknowledgementUserIMEIStatus.execute();

                        } catch (Exception e) {
                            PLog.e(" Get User details", e, 0);
                        }


                    }
                }

            }

        }
    };



    /**
     * Holds the acknowledgement given to its constructor and posts it in doInBackground; the other
     * overrides only call through to AsyncTask.
     */
    private class AcknowledgementUserIMEIStatus extends AsyncTask<Void, Void, Void> {
        DataAcknowledgementIMEIActiveStatus dataAcknowledgementIMEIActiveStatus;

        public AcknowledgementUserIMEIStatus(DataAcknowledgementIMEIActiveStatus dataAcknowledgementIMEIActiveStatus) {
            this.dataAcknowledgementIMEIActiveStatus = dataAcknowledgementIMEIActiveStatus;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            sendIMEIAcknowledgeToServer(dataAcknowledgementIMEIActiveStatus);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }



    /**
     * Here to check free space available for the APP.
     **/
    long NUM_BYTES_NEEDED_FOR_MY_APP = 500 * 1024; //  500 KB

    /**
     * Needs API 26 for StorageManager's allocation calls. When at least the needed bytes are
     * allocatable they are reserved with allocateBytes, and a failed reservation returns false;
     * otherwise the translated message (or a built-in fallback when the label is missing) is shown
     * and false is returned.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean getAvailableFreeSpace() {
        boolean appSpace = true;
        StorageManager storageManager =
                getApplicationContext().getSystemService(StorageManager.class);
        UUID appSpecificInternalDirUuid = null;
        try {
            appSpecificInternalDirUuid = storageManager.getUuidForPath(getFilesDir());
        } catch (IOException e) {
            e.printStackTrace();
        }
        long availableBytes = 0;
        try {
            availableBytes = storageManager.getAllocatableBytes(appSpecificInternalDirUuid);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (availableBytes >= NUM_BYTES_NEEDED_FOR_MY_APP) {
            appSpace = true;
            try {
                storageManager.allocateBytes(
                        appSpecificInternalDirUuid, NUM_BYTES_NEEDED_FOR_MY_APP);
            } catch (IOException e) {
                e.printStackTrace();
                appSpace = false;
            }
        } else {
            appSpace = false;
            Intent storageIntent = new Intent();
            storageIntent.setAction(StorageManager.ACTION_MANAGE_STORAGE);
            String message = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_FreeSpaceRequiredForDC());
            if (message == null || message.length() <= 0)
                message = "Available size is " + availableBytes + "MB.\n minimum " + NUM_BYTES_NEEDED_FOR_MY_APP + " MB is required to download data, please delete some files and try again.";

            showAlertDialog(message);
        }
        return appSpace;
    }


    /**
     * Shows a single non-cancelable message with a translated OK button that only dismisses it;
     * unlike showAlert it does not enlarge the text on tablets.
     */
    private void showAlertDialog(String message) {
        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        // 3. Show the AlertDialog
        AlertDialog dialog = builder.show();
    }


}
