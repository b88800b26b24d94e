/*
 * Runs a step-by-step sync on one screen: it fetches retailers and then farmer segmentation data,
 * stores both in the local database through InsertDataIntoDB while collecting acknowledgements in
 * objAck, and sends that acknowledgement back. For role 2 it continues through SV farmer details,
 * the SV acknowledgement, the approval-pending farmers, the approval acknowledgement and the
 * assign-pending counts before redirectoHome. Each step is one SendRequestToServerAsync whose
 * OnCompleteListener starts the next step, so the requests run strictly one after another and
 * sendRequest always holds the current one. Failures go to showAlert(String, int), whose event
 * code decides what dismissing continues with and what "try again" restarts.
 */
package com.renrinex.pmc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrinex.pmc.asynctask.MasterSyncAsyncTask;
import com.renrinex.pmc.asynctask.SendRequestToServerAsync;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.interfaces.NetworkListener;
import com.renrinex.pmc.interfaces.OnCompleteListener;
import com.renrinex.pmc.model.FOPendingStatus;
import com.renrinex.pmc.model.GetSVFarmerDetails;
import com.renrinex.pmc.model.GetSegmentationDetails;
import com.renrinex.pmc.model.PmcRetailersModel;
import com.renrinex.pmc.model.SVAssignAFCount;
import com.renrinex.pmc.model.SendAckList;
import com.renrinex.pmc.model.SendAckListSV;
import com.renrinex.pmc.model.SendDetailsForFarmerDetails;
import com.renrinex.pmc.model.SendDetailsForRetailersModel;
import com.renrinex.pmc.model.SendSVAckForApproval;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Hosts the sync screen and the whole request chain. It implements NetworkListener only to show a
 * toast when the network drops; the running request is left alone.
 */
public class SetupPMC extends Activity implements NetworkListener {

    /**
     * Progress text, rewritten at the start of every request step and again when a listener begins
     * storing data, so the user can see which stage the chain has reached.
     */
    private TextView tvProgressMessage;

    private Context context;

    /**
     * Holds only the most recent request, because each step replaces it. The back-key confirmation
     * cancels whichever request is current at that moment, not the whole chain.
     */
    private SendRequestToServerAsync sendRequest;

    /**
     * Acknowledgement for retailers and farmers. insertRetailerList and insertFarmersList each
     * return the object to keep, and the result is reassigned here. sendAcktoServer serialises it
     * later. init() creates a fresh one, so a retry starts with an empty acknowledgement.
     */
    private SendAckList objAck;

    /**
     * Acknowledgement for the SV farmer step. In this class only its PDAID is set, just before
     * sendSVAcktoServer serialises it.
     */
    private SendAckListSV objAcksv;

    private RelativeLayout rlSyncScreen;

    /**
     * Log tag passed to PLog.e in every catch block and error branch.
     */
    private String TAG = SetupPMC.class.getSimpleName();

    private int retailerCount = 0;

    /**
     * Acknowledgement for the approval step; its PDAID is set and it is serialised in
     * sendSVApprovalAcktoServer.
     */
    private SendSVAckForApproval objAcksvforApproval;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sync_screen);

        // init() must run before setData(), because setData and the request it starts use context,
        // tvProgressMessage and rlSyncScreen, which init assigns.
        init();
        setData();
    }

    /**
     * initiate all the controls
     */
    private void init() {
        // The activity keeps a reference to itself as context; the listeners and dialogs use it
        // for resources and for building AlertDialogs.
        context = this;
        tvProgressMessage = (TextView) findViewById(R.id.tvprogress_message);
        rlSyncScreen = (RelativeLayout) findViewById(R.id.rl_sync_screen);
        objAck = new SendAckList();
        objAcksv = new SendAckListSV();
        objAcksvforApproval = new SendSVAckForApproval();
    }

    /**
     * check if the network exist
     */
    private void setData() {
        // The chain starts only when UtilDeclarations reports connectivity. Otherwise the
        // no-internet alert is shown, and its buttons decide how to continue or retry.
        if(UtilDeclarations.isOnline(context)){
            setupPMC();
        }else {
            showAlert(getResources().getString(R.string.pmc_no_internet), ConstantDeclarations.Enumaration.mRequestType2.value());
        }
    }

    /**
     * get all the retailers from server
     */
    private void setupPMC() {
        try {
            // Each step sets its own label and one of the transparent background colours, so the
            // stages look different on screen.
            tvProgressMessage.setText(context.getResources().getString(R.string.pmc_label_getting_retailers));
            rlSyncScreen.setBackgroundColor(getResources().getColor(R.color.transparent_one));
            // The request body is the territory id and device id from the ConstantsPMC singleton,
            // serialised to JSON by Gson.
            SendDetailsForRetailersModel objsend = new SendDetailsForRetailersModel();
            Gson gson = new Gson();
            objsend.setTerritoryId(ConstantsPMC.getInstance().getTeritoryId());
            objsend.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            String jsonString = gson.toJson(objsend);
            // The URL is the service base chosen by the training/live setting, then "/", then the
            // dealer-list method name. getRetailersListListener receives the result.
            sendRequest = new SendRequestToServerAsync(context, getRetailersListListener, jsonString, ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())+"/"+ConstantsPMC.getInstance().getMethodGetDealerList(), false);
            // From API 11 onward, AsyncTask.execute() queues tasks on one serial executor.
            // THREAD_POOL_EXECUTOR lets this request run even while another AsyncTask is still
            // busy.
            if (Build.VERSION.SDK_INT >= 11) {
                sendRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                sendRequest.execute();
            }
        } catch (Exception e) {
            // Any exception while building or starting the request is only logged. No listener
            // fires, so the screen stays on this step's message.
            PLog.e(TAG, e);
        }
    }

    /**
     * Second step. It is reached through getFarmerDetails, which checks connectivity first, and it
     * sends only the device id; getFarmerListListener handles the reply.
     */
    private void getPMCFarmerDetailsFromServer() {
        try {
            // A different label and background from the retailer step mark the change of stage.
            tvProgressMessage.setText(context.getResources().getString(R.string.pmc_label_getting_farmers));
            rlSyncScreen.setBackgroundColor(getResources().getColor(R.color.transparent_three));
            SendDetailsForFarmerDetails objsend = new SendDetailsForFarmerDetails();
            Gson gson = new Gson();
            objsend.setPDAID(ConstantsPMC.getInstance().getDeviceID().toString());
            String jsonString = gson.toJson(objsend);
            sendRequest = new SendRequestToServerAsync(context, getFarmerListListener, jsonString, ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())+"/"+ConstantsPMC.getInstance().getMethodGetSegmentationDetails(), false);
            if (Build.VERSION.SDK_INT >= 11) {
                sendRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                sendRequest.execute();
            }
        } catch (Exception e) {
            PLog.e(TAG, e);
        }
    }

    /**
     * Starts the SV part of the chain. It is reached when the role id parses to 2, from the
     * acknowledgement listener, from the farmer listener, or from the dialog's event handling.
     */
    public void getPMCSVFarmerDetailsFromServer() {
        try {
            tvProgressMessage.setText(context.getResources().getString(R.string.pmc_label_getting_svfarmers));
            rlSyncScreen.setBackgroundColor(getResources().getColor(R.color.transparent_three));
            GetSVFarmerDetails objsend = new GetSVFarmerDetails();
            Gson gson = new Gson();
            objsend.setPdaid(ConstantsPMC.getInstance().getDeviceID().toString());
            // The role id is sent as the user type, next to the device id, in the same body shape
            // that sendSVApprovalFarmersRequest uses.
            objsend.setUsertype(ConstantsPMC.getInstance().getRoleID().toString());
            String jsonString = gson.toJson(objsend);
            sendRequest = new SendRequestToServerAsync(context, getSVFarmerListListener, jsonString, ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())+"/"+ConstantsPMC.getInstance().getMethodGetSVFarmerDetails(), false);
            if (Build.VERSION.SDK_INT >= 11) {
                sendRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                sendRequest.execute();
            }
        } catch (Exception e) {
            PLog.e(TAG, e);
        }
    }

    /**
     * Sends the acknowledgement that the retailer and farmer inserts built up in objAck. It is
     * called only through sendAckSendtoServer, after the connectivity check.
     */
    private void sendAcktoServer() {
        tvProgressMessage.setText(context.getResources().getString(R.string.pmc_label_sending_ack_server));
        rlSyncScreen.setBackgroundColor(getResources().getColor(R.color.transparent_five));
        Gson gson = new Gson();
        // The PDAID is stamped onto the shared objAck right before serialising, so it travels with
        // whatever entries the inserts added.
        objAck.setPDAID(ConstantsPMC.getInstance().getDeviceID().toString());

        String jsonReq = gson.toJson(objAck);
        // getAckReceiptListener decides from the reply whether the chain continues into the SV
        // steps or goes home.
        sendRequest = new SendRequestToServerAsync(context, getAckReceiptListener, jsonReq, ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())+"/"+ConstantsPMC.getInstance().getMethodSendACK(), false);
        if (Build.VERSION.SDK_INT >= 11) {
            sendRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            sendRequest.execute();
        }
    }

    /**
     * Called from getSVFarmerListListener both when data came back and when the server reported no
     * data, so the SV acknowledgement is always sent before the approval step.
     */
    private void sendSVAcktoServer() {
        tvProgressMessage.setText(context.getResources().getString(R.string.pmc_label_sending_ack_server));
        rlSyncScreen.setBackgroundColor(getResources().getColor(R.color.transparent_five));
        Gson gson = new Gson();
        objAcksv.setPDAID(ConstantsPMC.getInstance().getDeviceID().toString());
        String jsonReq = gson.toJson(objAcksv);
        // The reply goes to getsvAckReceiptListener, which continues with
        // sendSVApprovalFarmersRequest only on a success message.
        sendRequest = new SendRequestToServerAsync(context, getsvAckReceiptListener, jsonReq, ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())+"/"+ConstantsPMC.getInstance().getMethodSVSendACK(), false);
        if(Build.VERSION.SDK_INT >= 11){
            sendRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            sendRequest.execute();
        }
    }

    /**
     * Approval-pending step. It sends the same device id and role as
     * getPMCSVFarmerDetailsFromServer but calls the approval method, and its reply goes to
     * getSVFarmerApprovalListListener.
     */
    private void sendSVApprovalFarmersRequest() {
        try {
            tvProgressMessage.setText(context.getResources().getString(R.string.pmc_approval_pending_farmer));
            rlSyncScreen.setBackgroundColor(getResources().getColor(R.color.transparent_one));
            GetSVFarmerDetails objsend = new GetSVFarmerDetails();
            Gson gson = new Gson();
            objsend.setPdaid(ConstantsPMC.getInstance().getDeviceID().toString());
            objsend.setUsertype(ConstantsPMC.getInstance().getRoleID().toString());
            String jsonString = gson.toJson(objsend);
            sendRequest = new SendRequestToServerAsync(context, getSVFarmerApprovalListListener, jsonString, ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())+"/"+ConstantsPMC.getInstance().getMethodGetSVFarmerApproval(), false);
            if (Build.VERSION.SDK_INT >= 11) {
                sendRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                sendRequest.execute();
            }
        } catch (Exception e) {
            PLog.e(TAG, e);
        }
    }

    /**
     * Sends the approval acknowledgement. On success, getsvApprovalAckReceiptListener moves on to
     * the assign-pending step.
     */
    private void sendSVApprovalAcktoServer() {
        tvProgressMessage.setText(context.getResources().getString(R.string.pmc_approval_ack_farmer));
        rlSyncScreen.setBackgroundColor(getResources().getColor(R.color.transparent_five));
        Gson gson = new Gson();
        objAcksvforApproval.setPDAID(ConstantsPMC.getInstance().getDeviceID().toString());
        String jsonReq = gson.toJson(objAcksvforApproval);
        sendRequest = new SendRequestToServerAsync(context, getsvApprovalAckReceiptListener, jsonReq, ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())+"/"+ConstantsPMC.getInstance().getMethodSyncSendApprovalACK(), false);
        if(Build.VERSION.SDK_INT >= 11){
            sendRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            sendRequest.execute();
        }
    }

    /**
     * Last network step of the SV path. Its listener stores any pending-assignment rows and then
     * calls redirectoHome.
     */
    private void getSVAssignPendingFromServer() {
        try {
            tvProgressMessage.setText(context.getResources().getString(R.string.pmc_assign_pending_farmer));
            rlSyncScreen.setBackgroundColor(getResources().getColor(R.color.transparent_two));
            SVAssignAFCount objsend = new SVAssignAFCount();
            Gson gson = new Gson();
            // This body carries the device id in the svpdaid field instead of a PDAID field.
            objsend.setSvpdaid(ConstantsPMC.getInstance().getDeviceID().toString());
            String jsonString = gson.toJson(objsend);
            // getAssignListListener handles the reply; an empty JSON array gets its own message
            // there.
            sendRequest = new SendRequestToServerAsync(context, getAssignListListener, jsonString, ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())+"/"+ConstantsPMC.getInstance().getMethodGetAssignPendingDetails(), false);
            if (Build.VERSION.SDK_INT >= 11) {
                sendRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                sendRequest.execute();
            }
        } catch (Exception e) {
            PLog.e(TAG, e);
        }
    }

    /**
     * Alert message will shown if error occurs in response
     *
     * @param alertMsg Alert message
     */
    private void showAlert(String alertMsg, final int event) {
        // The dialog is not cancelable, so the user must choose. The positive button, labelled
        // with the platform cancel text, continues or stops according to event; the negative
        // button, "try again", retries.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(alertMsg).setCancelable(false).setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Event 0 closes the screen, 1 only dismisses and leaves the chain stopped, 2
                // decides by role, 3 refetches farmers, 4 requests approvals, 5 requests
                // assign-pending counts, and 6 goes home. Any other value only dismisses.
                switch (event) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        break;
                    case 2:
                        // Example: role "2" continues with SV farmer details; role "1" or an empty
                        // role goes through redirectoHome.
                        if(ConstantsPMC.getInstance().getRoleID().trim().length()>0) {
                            if (Integer.parseInt(ConstantsPMC.getInstance().getRoleID()) == 2) {
                                getPMCSVFarmerDetailsFromServer();
                            } else {
                                redirectoHome();
                            }
                        }else{
                            redirectoHome();
                        }
                        break;
                    case 3:
                        getFarmerDetails();
                        break;
                    case 4:
                        sendSVApprovalFarmersRequest();
                        break;
                    case 5:
                        getSVAssignPendingFromServer();
                        break;
                    case 6:
                        redirectoHome();
                        break;
                    default:
                        break;
                }
            }
        }).setNegativeButton(getResources().getString(R.string.pmc_label_try_again), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // init() recreates objAck, objAcksv and objAcksvforApproval, so acknowledgement
                // entries gathered before the failure are dropped. A restart from setupPMC
                // rebuilds them from the new inserts.
                init();
                // Events 2 and 3 restart the whole chain from setupPMC. Event 4 retries SV farmer
                // details, 5 retries the approval request, and 6 retries assign-pending. Every
                // other code also restarts from setupPMC.
                if (event == 2) {
                    setupPMC();
                } else if (event == 3) {
                    setupPMC();
                } else if (event == 4) {
                    getPMCSVFarmerDetailsFromServer();
                } else if (event == 5) {
                    sendSVApprovalFarmersRequest();
                } else if (event == 6) {
                    getSVAssignPendingFromServer();
                } else {
                    setupPMC();
                }
            }
        });
        // builder.show() both creates and displays the dialog. It returns the dialog so its text
        // can be enlarged on tablets.
        final AlertDialog alert = builder.show();
        if (UtilDeclarations.isTablet(this))
            UtilDeclarations.makeTabletDialogTextlarge(alert);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (true is returned) and only opens a confirmation, so the screen cannot
        // be left in the middle of a request without the user agreeing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showAlert(getResources().getString(R.string.pmc_msg_cancel_transaction));
            return true;
        }
        // Other keys return false without calling super, so this activity does not handle them.
        return false;

    }

    /**
     * show the alert if user is going to stop the setup
     *
     * @param alertMsg ok cancels the request and closes the screen, cancel keeps it open
     */
    private void showAlert(String alertMsg) {
        // OK calls cancel(true) on the current request, which may interrupt its worker thread, and
        // then finishes the activity; Cancel only closes the dialog and the chain carries on.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(alertMsg).setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                sendRequest.cancel(true);
                finish();
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        final AlertDialog alert = builder.show();
        if (UtilDeclarations.isTablet(this))
            UtilDeclarations.makeTabletDialogTextlarge(alert);
    }

    /**
     * Connectivity gate in front of the farmer step. It is used after retailers are stored or when
     * the retailer reply says there is no data, and by event 3 of showAlert.
     */
    private void getFarmerDetails() {
        if(UtilDeclarations.isOnline(context)){
            getPMCFarmerDetailsFromServer();
        }else {
            showAlert(getResources().getString(R.string.pmc_no_internet), ConstantDeclarations.Enumaration.mRequestType2.value());
        }
    }

    /**
     * Connectivity gate in front of sendAcktoServer. Offline, it shows the no-internet alert
     * instead of sending objAck.
     */
    private void sendAckSendtoServer() {
        if(UtilDeclarations.isOnline(context)){
            sendAcktoServer();
        }else {
            showAlert(getResources().getString(R.string.pmc_no_internet), ConstantDeclarations.Enumaration.mRequestType2.value());
        }
    }

    /**
     * End of the chain. It starts MasterSyncAsyncTask when online, or shows a Crouton alert when
     * offline, and then decides whether to leave this screen.
     */
    private void redirectoHome() {
        try {
            if (UtilDeclarations.isOnline(context)) {
                // The master sync starts whether or not navigation follows. Errors while starting
                // it are logged, and the navigation check below still runs.
                new MasterSyncAsyncTask(context, false).execute();
            }else{
                Crouton.showText(this, R.string.pmc_internet_check, Style.ALERT);
            }
        } catch (Exception e) {
            PLog.e(TAG, e);
        }

        // Example: issupervisor 1 with role "2" stays on this screen; issupervisor 0 with role
        // "2", or any user with role "1", goes to MainHomePageActivity.
        if(!(ConstantsPMC.getInstance().getIssupervisor()==1 && ConstantsPMC.getInstance().getRoleID().equalsIgnoreCase("2"))){
            Intent loginIntent = new Intent(context, MainHomePageActivity.class);
            // NEW_TASK with CLEAR_TOP clears activities above an existing MainHomePageActivity in
            // that task, and finish() also removes this sync screen.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginIntent);
            finish();
        }
    }

    /**
     * SV farmer reply. The body is not parsed here; only its length and content pick the next
     * step, which is sendSVAcktoServer in both success branches.
     */
    private OnCompleteListener getSVFarmerListListener = new OnCompleteListener() {
        @Override
        public void onComplete(String response, Exception error) {
            if (error == null) {
                Log.d("getSVFarmerListListener", "" + response);
                if (response != null) {
                    // Unlike the retailer and farmer listeners, this length is not trimmed. A
                    // reply of 13 or more characters counts as data; for example, "[]" (2
                    // characters) falls to the short branch.
                    if (response.length() > 12) {
                        // Work starts on a plain thread, and UI changes and the next request are
                        // posted back with runOnUiThread, because views may only be touched on the
                        // main thread.
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvProgressMessage.setText(context.getResources().getString(
                                                    R.string.pmc_label_storing_svfarmers));
                                            rlSyncScreen.setBackgroundColor(getResources().getColor(R.color.transparent_four));
                                        }
                                    });

                                    Gson gson = new Gson();
                                   runOnUiThread(new Runnable() {
                                        public void run() {
                                            sendSVAcktoServer();
                                        }
                                    });
                                } catch (Exception e) {
                                    PLog.e(TAG, e);
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            showAlert(context.getResources().getString(R.string.pmc_val_processing_error_resp),
                                                    ConstantDeclarations.Enumaration.mRequestType2.value());
                                        }
                                    });
                                }
                            }
                        }).start();
                    } else {
                        // A short reply that contains the resource no-data text still continues
                        // with the SV acknowledgement. Any other short reply shows the
                        // wrong-response alert.
                        if (response.contains(getResources().getString(R.string.pmc_valid_no_data))) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    sendSVAcktoServer();
                                }
                            });
                        } else {
                            showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType4.value());
                        }
                    }
                } else {
                    showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType4.value());
                }
            } else {
                // A transport error shows the alert first and then logs the exception; the alert's
                // event code decides whether the user can retry.
                showAlert(context.getResources().getString(R.string.pmc_val_getting_resp), ConstantDeclarations.Enumaration.mRequestType4.value());
                PLog.e(TAG, error);
            }
        }
    };

    /**
     * OnCompleteListener for retailer list response
     */
    private OnCompleteListener getRetailersListListener = new OnCompleteListener() {
        // Retailer reply. Data is parsed and stored off the main thread, a no-data reply skips
        // straight to farmers, and anything else raises an alert with the same event code.
        @Override
        public void onComplete(String responseRetailers, Exception error) {
            if (error == null) {
                Log.d("getRetailersListListener", "" + responseRetailers);
                if (responseRetailers != null) {
                    // The length is checked after trim(), so whitespace padding does not count.
                    // Example: "  []  " trims to 2 characters and takes the short branch.
                    if (responseRetailers.trim().length() > 12) {
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvProgressMessage.setText(context.getResources().getString(
                                                    R.string.pmc_label_storing_retailers));
                                            rlSyncScreen.setBackgroundColor(getResources().getColor(R.color.transparent_two));
                                        }
                                    });

                                    // The anonymous TypeToken subclass keeps the generic type
                                    // List<PmcRetailersModel>, which erasure would otherwise lose,
                                    // so Gson builds model objects and not maps.
                                    Type pmcRetailersList = new TypeToken<List<PmcRetailersModel>>() {
                                    }.getType();
                                    Gson gson = new Gson();
                                    // If the reply is not a JSON array of retailers, Gson throws.
                                    // The catch below turns that into the processing-error alert.
                                    List<PmcRetailersModel> pmcRetailersModelList = (List<PmcRetailersModel>) gson.fromJson(new StringReader(responseRetailers), pmcRetailersList);
                                    // The insert returns the acknowledgement to keep. objAck is
                                    // written on this thread and read later on the main thread
                                    // after runOnUiThread hands over.
                                    objAck = InsertDataIntoDB.insertRetailerList(pmcRetailersModelList, objAck);

                                    // The farmer step is posted only after the insert has
                                    // finished, so retailer acknowledgements are already in objAck
                                    // when farmers are added.
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            getFarmerDetails();
                                        }
                                    });
                                } catch (Exception e) {
                                    PLog.e(TAG, e);
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            // Parse and insert failures use the processing-error
                                            // message. Transport and short-reply failures use
                                            // different texts, but here all three use the same
                                            // event code.
                                            showAlert(context.getResources().getString(R.string.pmc_val_processing_error_resp),
                                                    ConstantDeclarations.Enumaration.mRequestType3.value());
                                        }
                                    });
                                }
                            }
                        }).start();
                    } else {
                        // A short reply with the no-data text still moves on to farmers, so a
                        // territory without retailers does not stop the chain.
                        if (responseRetailers.contains(getResources().getString(R.string.pmc_valid_no_data))) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    getFarmerDetails();
                                }
                            });
                        } else {
                            showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType3.value());
                        }
                    }
                } else {
                    showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType3.value());
                }
            } else {
                showAlert(context.getResources().getString(R.string.pmc_val_getting_resp), ConstantDeclarations.Enumaration.mRequestType3.value());
                PLog.e(TAG, error);
            }
        }
    };

    /**
     * OnCompleteListener for farmer list response
     */
    private OnCompleteListener getFarmerListListener = new OnCompleteListener() {
        @Override
        public void onComplete(String responseFarmers, Exception error) {
            // Farmer reply. On data it stores the farmers and sends the acknowledgement. On a
            // short reply, objAck and then the role decide the next step.
            if (error == null) {
                Log.d("getFarmerListListener", "" + responseFarmers);
                if (responseFarmers != null) {
                    // Same rule as for retailers: more than 12 characters after trimming counts as
                    // data.
                    if (responseFarmers.trim().length() > 12) {
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvProgressMessage.setText(context.getResources().getString(
                                                    R.string.pmc_label_storing_farmers));
                                            rlSyncScreen.setBackgroundColor(getResources().getColor(R.color.transparent_four));
                                        }
                                    });
                                    Gson gson = new Gson();
                                    // Unlike retailers, the farmer reply is parsed as one
                                    // GetSegmentationDetails object rather than a list.
                                    GetSegmentationDetails segment = gson.fromJson(new StringReader(responseFarmers), GetSegmentationDetails.class);
                                    // The farmer insert receives the objAck that already holds
                                    // retailer entries and returns the updated acknowledgement.
                                    objAck = InsertDataIntoDB.insertFarmersList(segment, objAck);
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            sendAckSendtoServer();
                                        }
                                    });
                                } catch (Exception e) {
                                    PLog.e(TAG, e);
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            showAlert(context.getResources().getString(R.string.pmc_val_processing_error_resp),
                                                    ConstantDeclarations.Enumaration.mRequestType2.value());
                                        }
                                    });
                                }
                            }
                        }).start();
                    } else {
                        // With no farmer data, the acknowledgement is still sent when objAck's ack
                        // list has a non-empty string form, so stored retailers get acknowledged.
                        if (objAck != null && objAck.getAckList().toString().length() > 0) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    sendAckSendtoServer();
                                }
                            });
                        } else {
                            // Otherwise the role decides. For example, "2" continues with SV
                            // farmer details, "1" goes home, and a null or blank role shows the
                            // wrong-response alert.
                            String isSV = ConstantsPMC.getInstance().getRoleID();
                            if (isSV != null && isSV.trim().length() >0) {
                                if (Integer.parseInt(isSV) == 2) {
                                    getPMCSVFarmerDetailsFromServer();
                                } else {
                                    redirectoHome();
                                }
                            } else {
                            	showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType2.value());
                            }
                        }
                    }
                } else {
                    showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType2.value());
                }
            } else {
                showAlert(context.getResources().getString(R.string.pmc_val_getting_resp), ConstantDeclarations.Enumaration.mRequestType2.value());
                PLog.e(TAG, error);
            }
        }
    };

    private OnCompleteListener getAckReceiptListener = new OnCompleteListener() {
        @Override
        public void onComplete(String ackListResponse, Exception error) {
            if (error == null) {
                Log.d("getAckReceiptListener", "" + ackListResponse);
                // The trimmed role is read once and used by both branches below, so a role with
                // spaces such as " 2 " still parses.
                String isSV = ConstantsPMC.getInstance().getRoleID().trim();
                // A reply counts as an answer only when it is longer than 5 characters and
                // contains the resource success text; other long replies raise the wrong-ack
                // alert.
                if (ackListResponse != null && ackListResponse.length()>5) {
                    if (ackListResponse.contains(getResources().getString(R.string.success_message))) {
                        // After a successful acknowledgement, role 2 continues into the SV steps,
                        // while every other role, or an empty role, ends the chain through
                        // redirectoHome.
                        if (isSV.length() > 0) {
                            if (Integer.parseInt(isSV) == 2) {
                                getPMCSVFarmerDetailsFromServer();
                            }else {
                                redirectoHome();
                            }
                        } else {
                            redirectoHome();
                        }
                    } else {
                        showAlert(context.getResources().getString(R.string.pmc_val_wrong_ack), ConstantDeclarations.Enumaration.mRequestType2.value());
                    }
                }else{
                    // A null or short reply still lets role 2 go on to SV farmer details. Other
                    // roles, or an empty role, get the wrong-response alert.
                    if(isSV.length()>0){
                        if (Integer.parseInt(isSV) == 2) {
                            getPMCSVFarmerDetailsFromServer();
                        }else{
                            showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType2.value());
                        }
                    }else {
                        showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType2.value());
                    }
                }
            } else {
                showAlert(context.getResources().getString(R.string.pmc_val_getting_resp), ConstantDeclarations.Enumaration.mRequestType2.value());
                PLog.e(TAG, error);
            }
        }
    };

    private OnCompleteListener getsvAckReceiptListener = new OnCompleteListener() {
        @Override
        public void onComplete(String ackSVListResponse, Exception error) {
            // SV acknowledgement reply. Only a success message longer than 5 characters moves on
            // to the approval request; every failure alert here shares one event code.
            if (error == null) {
                Log.d("getsvAckReceiptListener", "" + ackSVListResponse);
                if (ackSVListResponse != null) {
                    if(ackSVListResponse.length()>5) {
                        if (ackSVListResponse.contains(getResources().getString(R.string.success_message))) {
                            // Success leads to the approval-pending request, keeping the SV order:
                            // farmers, acknowledgement, approvals.
                            sendSVApprovalFarmersRequest();
                        } else {
                            showAlert(context.getResources().getString(R.string.pmc_val_wrong_ack), ConstantDeclarations.Enumaration.mRequestType4.value());
                        }
                    }else{
                        showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType4.value());
                    }
                } else {
                    showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType4.value());
                }
            } else {
                showAlert(context.getResources().getString(R.string.pmc_val_getting_resp), ConstantDeclarations.Enumaration.mRequestType4.value());
                PLog.e(TAG, error);
            }
        }
    };

    private OnCompleteListener getSVFarmerApprovalListListener = new OnCompleteListener() {
        @Override
        public void onComplete(String responseSVFarmers, Exception error) {
            // Approval-pending reply. This listener does not log the response and, like the SV
            // farmer listener, does not parse the body before sending the approval
            // acknowledgement.
            if (error == null) {
                if (responseSVFarmers != null) {
                    // The 12-character threshold applies to the untrimmed length, as in
                    // getSVFarmerListListener.
                    if (responseSVFarmers.length() > 12) {
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvProgressMessage.setText(context.getResources().getString(
                                                    R.string.pmc_approval_storing_farmer));
                                            rlSyncScreen.setBackgroundColor(getResources().getColor(R.color.transparent_four));
                                        }
                                    });
                                    Gson gson = new Gson();
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            sendSVApprovalAcktoServer();
                                        }
                                    });
                                } catch (Exception e) {
                                    PLog.e(TAG, e);
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            showAlert(context.getResources().getString(R.string.pmc_val_processing_error_resp),
                                                    ConstantDeclarations.Enumaration.mRequestType5.value());
                                        }
                                    });
                                }
                            }
                        }).start();
                    } else {
                        // A short reply with the no-data text still sends the approval
                        // acknowledgement, so the chain reaches the assign step.
                        if (responseSVFarmers.contains(getResources().getString(R.string.pmc_valid_no_data))) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    sendSVApprovalAcktoServer();
                                }
                            });
                        } else {
                        	showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType5.value());
                        }
                    }
                } else {
                    showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType5.value());
                }
            } else {
                // A transport error here uses the parse-response message instead of the
                // getting-response message used by the first listeners.
                showAlert(context.getResources().getString(R.string.pmc_val_parse_resp), ConstantDeclarations.Enumaration.mRequestType5.value());
                PLog.e(TAG, error);
            }
        }
    };

    private OnCompleteListener getsvApprovalAckReceiptListener = new OnCompleteListener() {
        @Override
        public void onComplete(String responseSVFarmersApproval, Exception error) {
            // Approval acknowledgement reply. A success message of more than 5 characters moves on
            // to getSVAssignPendingFromServer; anything else stops with an alert.
            if (error == null) {
                if (responseSVFarmersApproval != null) {
                    if(responseSVFarmersApproval.length()>5) {
                        if (responseSVFarmersApproval.contains(getResources().getString(R.string.success_message))) {
                            getSVAssignPendingFromServer();
                        } else {
                            showAlert(context.getResources().getString(R.string.pmc_val_wrong_ack), ConstantDeclarations.Enumaration.mRequestType5.value());
                        }
                    }else{
                        showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType5.value());
                    }
                } else {
                    showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType5.value());
                }
            } else {
                showAlert(context.getResources().getString(R.string.pmc_val_parse_resp), ConstantDeclarations.Enumaration.mRequestType5.value());
                PLog.e(TAG, error);
            }
        }
    };

    private OnCompleteListener getAssignListListener = new OnCompleteListener() {
        @Override
        public void onComplete(String responseFarmers, Exception error) {
            // Assign-pending reply. Data is parsed as a list, stored only when non-empty, and then
            // the app goes home. Short replies always end in an alert.
            if (error == null) {
                Log.d("getAssignListListener", "" + responseFarmers);
                if (responseFarmers != null) {
                    // Example: "[]" is 2 characters, so an empty array never reaches the parser
                    // and is handled in the short branch below.
                    if (responseFarmers.length() > 12) {
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvProgressMessage.setText(context.getResources().getString(
                                                    R.string.pmc_assign_storing_farmer));
                                            rlSyncScreen.setBackgroundColor(getResources().getColor(R.color.transparent_three));
                                        }
                                    });
                                    // The TypeToken keeps the List<FOPendingStatus> element type
                                    // for Gson, as in the retailer listener.
                                    Type assignFarmer = new TypeToken<List<FOPendingStatus>>() {
                                    }.getType();

                                    Gson gson = new Gson();
                                    List<FOPendingStatus> assignFarmers = (List<FOPendingStatus>) gson.fromJson(new StringReader(responseFarmers), assignFarmer);
                                    // nothing to store when the assign list is empty
                                    if(assignFarmers.size() > 0)
                                    	InsertDataIntoDB.insertAssignFarmerActivityPendingCountDetails(assignFarmers);
                                    // redirectoHome is posted only after the insert, so the stored
                                    // counts exist before the master sync and navigation start.
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            redirectoHome();
                                        }
                                    });
                                } catch (Exception e) {
                                    PLog.e(TAG, e);
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            // A parse or insert failure uses a different event
                                            // code from the other alerts in this listener, so the
                                            // dialog buttons act differently here.
                                            showAlert(context.getResources().getString(R.string.pmc_val_processing_error_resp),
                                                    ConstantDeclarations.Enumaration.mRequestType3.value());
                                        }
                                    });
                                }
                            }
                        }).start();
                    } else {
                        // Only an exact "[]" gets the no-pending-assignments message; any other
                        // short text gets the wrong-response message. Both use the same event
                        // code, so the buttons act the same.
                        if (responseFarmers != null && responseFarmers.equals("[]")) {
                            showAlert(context.getResources().getString(R.string.pmc_assign_msg), ConstantDeclarations.Enumaration.mRequestType6.value());
                        } else {
                            showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType6.value());
                        }
                    }
                } else {
                    showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), ConstantDeclarations.Enumaration.mRequestType6.value());
                }
            } else {
                // A transport error logs the exception after showing the parse-response alert.
                showAlert(context.getResources().getString(R.string.pmc_val_parse_resp), ConstantDeclarations.Enumaration.mRequestType6.value());
                PLog.e(TAG, error);
            }
        }
    };

    @Override
    public void onNetWorkDisconnected() {
        // Only a long toast is shown; the request in sendRequest keeps running and its listener
        // still reports the outcome.
        Toast.makeText(context, "Network disconnected", Toast.LENGTH_LONG).show();
    }
}
