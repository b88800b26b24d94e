/*
 * Downloads assignment, deletion and master-table data from a web service, writes it into the
 * local SQLite database, and sends acknowledgements and record counts back. startMasterSync sets
 * the order: repeated assignment rounds (territory users, one page of farmer details, then an
 * acknowledgement) until the server has no more pages, then deletions, then doMasterSync, which
 * hands off to the paged doSpecificMasterSync, and finally a patch-details update, a DbPatch run
 * and a checksum report. The sequence checks the global ConstantsPMC.isRequestCancelled flag
 * between steps. The methods share instance fields, both as scratch (urlString, response, the
 * query builders) and as running state (objAck, processedSyncCount and the totals shown in
 * progress). MasterSyncAsyncTask runs the whole sequence on a worker thread and turns showProgress
 * calls into dialog updates.
 */
package com.renrinex.pmc.sync;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.renrinex.pmc.PMCApplication;
import com.renrinex.pmc.R;
import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.fragments.HomePageFragment;
import com.renrinex.pmc.interfaces.OnResultReceiver;
import com.renrinex.pmc.model.CheckSumDetails;
import com.renrinex.pmc.model.FOPendingStatus;
import com.renrinex.pmc.model.GetSVFarmerDetails;
import com.renrinex.pmc.model.GetSegmentationDetails;
import com.renrinex.pmc.model.GetTerritoryUsers;
import com.renrinex.pmc.model.MasterVersionTableDataModel;
import com.renrinex.pmc.model.PmcRetailersModel;
import com.renrinex.pmc.model.ResponseModel;
import com.renrinex.pmc.model.SVAssignAFCount;
import com.renrinex.pmc.model.SendAckList;
import com.renrinex.pmc.model.SendAckListSV;
import com.renrinex.pmc.model.SendAckSdtv;
import com.renrinex.pmc.model.SendAcknowledgeSDTV;
import com.renrinex.pmc.model.SendDetailsForFarmerDetails;
import com.renrinex.pmc.model.SendDetailsForRetailersModel;
import com.renrinex.pmc.model.SendFailedAcknowledgeSDTV;
import com.renrinex.pmc.model.SendModel;
import com.renrinex.pmc.model.SendSVAckForApproval;
import com.renrinex.pmc.model.SpecificMasterSync;
import com.renrinex.pmc.model.SyncErrorLogModel;
import com.renrinex.pmc.model.TableWiseDetails;
import com.renrinex.pmc.model.TerritoryUser;
import com.renrinex.pmc.model.TerritoryUserDetails;
import com.renrinex.pmc.model.UnaccessedMasterData;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.CustomProgressDialog;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.StringUtils;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class MasterSync {
    private static final String TAG = "MasterSync";
    /**
     * A static handle obtained once, when the class loads. deleteDataAfterResponse opens, checks
     * and closes the database through it, while the other methods call
     * DataBaseHandler.getInstance() each time they need it.
     */
    private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
    /**
     * Static, so it is shared by every instance and every task. onPreExecute hides the dialog's
     * cancel control when this flag and isStatusBar are both true, and onPostExecute clears it at
     * the end of every run.
     */
    public static boolean isSyncForRecovery;
    /**
     * The progress sink. Every showProgress call below is guarded by a null check, so an instance
     * without a task syncs without any progress. Neither constructor assigns it, so the caller has
     * to.
     */
    public MasterSyncAsyncTask mTask;
    public WebService webServices;
    /**
     * Controls the assignment loop in startMasterSync. Only getPMCFarmerDetailsFromServer sets it
     * to false: on cancel, on a short or failed response, or on an unexpected status. Nothing sets
     * it back to true, so a second startMasterSync on the same instance skips the assignment loop.
     */
    boolean SyncAssignmentData = true;
    /**
     * Counts the assignment rounds started and appears in the progress title as "Getting
     * Assignment Data - n". It is never reset.
     */
    int assignmentCount = 0;
    public MasterSync mMasterSyncAsyncTask;
    /**
     * urlString and response are scratch fields shared by every request method. Each call
     * overwrites them, so a value is meaningful only right after the request that set it.
     */
    private String urlString;
    /**
     * Names of the tables that had at least one failed statement in doMasterSync, each listed at
     * most once. It is used afterwards to restore those tables' rows in the master version table.
     */
    private List<String> failedTableCount;
    /**
     * Running total of statements built across doMasterSync and every page of
     * doSpecificMasterSync. It is the current value of the customer-details progress, and
     * onProgressUpdate caps it at the total.
     */
    private int processedSyncCount = 0;
    private String masterSyncCount = "0";
    private boolean isStatusBar;
    /**
     * Cleared by most request methods when a response is missing, too short or fails to parse.
     * startMasterSync sets it back to true at the start of each run.
     */
    private boolean isSyncing = true;
    /**
     * Request body built once per doMasterSync from the local master version table. The count
     * request and the data request both send this same string.
     */
    private String requestJson;
    private Context context;
    private String response;
    /**
     * Record count of the current assignment page, read from the decompressed payload and used as
     * the progress total for that page.
     */
    private int assignmentCoun = 0;
    /**
     * Total announced by the master count request, parsed from its data field. It is the progress
     * denominator while the master statements run.
     */
    private int masterCount = 0;
    /**
     * Set from the DataCount entry of each specific-master page, so it always reflects the most
     * recently read page.
     */
    private int specificMasterCount = 0;
    /**
     * Acknowledgement payload for the current assignment round. startMasterSync replaces it with a
     * fresh object each round, the insert helpers return the updated object, and sendAcktoServer
     * sends it.
     */
    private SendAckList objAck;
    /**
     * objAcksv and objAcksvforApproval are recreated on every startMasterSync. Their senders only
     * fill in the device ID before serializing them.
     */
    private SendAckListSV objAcksv;
    private SendSVAckForApproval objAcksvforApproval;
    /**
     * The open handle during the write phases. It is set back to null after each close, so the
     * catch in doSpecificMasterSync can tell whether a transaction still needs ending.
     */
    private SQLiteDatabase database;
    /**
     * Snapshot of the master version rows taken before any master data is written, so a table
     * whose statements fail can have its stored update time put back.
     */
    private List<MasterVersionTableDataModel> masterVersionTablesDataBeforeSync;
    /**
     * Per-row scratch state: each row of a response gets a fresh SyncErrorLogModel and three fresh
     * builders, and arrQueries collects the row records for one response or page.
     */
    private List<SyncErrorLogModel> arrQueries;
    private SyncErrorLogModel modelSync;
    private StringBuilder sbQueryBuilder;
    private StringBuilder keysBuilder;
    private StringBuilder valuesBuilder;

    /**
     * Creates an instance with no context and isStatusBar false, and leaves
     * ConstantsPMC.isRequestCancelled as it is.
     */
    public MasterSync() {

    }

    /**
     * Stores the context used for string resources, token retries and the finish callback. Clears
     * the global cancel flag so a cancellation left over from an earlier run does not stop this
     * one at its first check.
     */
    public MasterSync(final Context pContext, final boolean pIsStatusBar) {
        super();
        this.mMasterSyncAsyncTask = this;
        context = pContext;
        isStatusBar = pIsStatusBar;
        ConstantsPMC.isRequestCancelled = false;
    }

    /**
     * Starts Sync process.
     */
    public void startMasterSync(final boolean pIsStatusBar) {
        // The three acknowledgement objects start empty for every run, whichever constructor built
        // the instance.
        objAck = new SendAckList();
        objAcksv = new SendAckListSV();
        objAcksvforApproval = new SendSVAckForApproval();
        try {
            // Publishes 0 of 0 so the dialog shows the start message before any request is sent.
            // Nothing is published when the flag is false or no task is attached.
            if (pIsStatusBar && mTask != null) {
                mTask.showProgress("SyncStarted",
                        "" + 0 + "", "" + 0 + "");
            }


            // Only some steps read this field. getTerritoryUsers, getPMCFarmerDetailsFromServer
            // and the delete, master and checksum requests call WebService.getInstance() directly
            // instead.
            webServices = WebService.getInstance();
            isSyncing = true;

            // Each round fetches territory users, then one page of farmer details, then
            // acknowledges that page before asking for the next. The loop ends when
            // getPMCFarmerDetailsFromServer clears SyncAssignmentData or the run is cancelled. A
            // failure in getTerritoryUsers alone does not end it, because that method catches
            // everything.
            while (SyncAssignmentData && !ConstantsPMC.isRequestCancelled) {
                // A fresh acknowledgement object each round means each acknowledgement lists only
                // what this round inserted.
                objAck = new SendAckList();
                assignmentCount++;
                getTerritoryUsers();
                getPMCFarmerDetailsFromServer();
                sendAcktoServer();
            }
            // Deletions run before the master sync, the master sync before the patch step, and the
            // checksum report last. Each of these steps is skipped once the cancel flag is set.
            if (!ConstantsPMC.isRequestCancelled)
                getDeleteData();
            if (!ConstantsPMC.isRequestCancelled) {
                doMasterSync(pIsStatusBar);
            }
            // Marks master sync as completed in the patch details
            try {
                // This update runs whether or not the run was cancelled. If it fails, the failure
                // is logged and the steps after it still run.
                GetDataFromDB.getInstance().executeRawQueryInDB(Queries.updatePatchDetailsQry("1",
                        "MasterSync", "SyncCompleted", null));
            } catch (final Exception pE) {
                PLog.e(TAG, pE);
            }
            if (!ConstantsPMC.isRequestCancelled)
                new DbPatch(context, true).startDbPatch();
            if (!ConstantsPMC.isRequestCancelled)
                sendCheckSumCount();
        } catch (final Exception pE) {
            PLog.e(TAG, pE);
        }
    }

    private void getRetailersFromServer() {
        // Fetches the dealer list for the current territory without a token. A response longer
        // than 12 characters is parsed as a JSON array of PmcRetailersModel. Anything shorter,
        // null included, counts as no data and clears isSyncing.
        Log.i(TAG, "getRetailersFromServer");
        try {
            SendDetailsForRetailersModel getList = new SendDetailsForRetailersModel();
            Gson gson = new Gson();
            getList.setTerritoryId(ConstantsPMC.getInstance().getTeritoryId());
            getList.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            String getListOBJ = gson.toJson(getList);
            urlString = ConstantsPMC.getInstance()
                    .getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                    + ConstantsPMC.getInstance().getMethodGetDealerList();
            response = webServices.sendRequest(getListOBJ, urlString);
            if (response != null && response.trim().length() > 12) {
                Type listType = new TypeToken<List<PmcRetailersModel>>() {
                }.getType();
                java.util.List<PmcRetailersModel> arrRetailers = new Gson()
                        .fromJson(new StringReader(response), listType);
                // The insert helper receives and returns the acknowledgement object, so the
                // retailers written here join the current round's acknowledgement.
                objAck = InsertDataIntoDB.insertRetailerList(arrRetailers, objAck);
            } else {
                isSyncing = false;
            }
        } catch (Exception pE) {
            PLog.e(TAG, pE);
            isSyncing = false;
        }
    }

    /**
     * Gets Territory Users Data from the PMC server.
     */
    private void getTerritoryUsers() {
        // Requests territory users with the device ID and token. Unlike the other requests,
        // success here is the status "Success" rather than "AUTHORISED", and no token retry is
        // attempted.
        TerritoryUserDetails territoryUserDetails;
        try {
            GetTerritoryUsers getTerritoryUsers = new GetTerritoryUsers();
            getTerritoryUsers.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            Gson gson = new Gson();
            String getTerr = gson.toJson(getTerritoryUsers);
            String wcfToken = ConstantsPMC.getInstance().getWcfToken();
            urlString = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                    + ConstantsPMC.getInstance().getMethodGetTerritoryUsers();
            response = WebService.getInstance().sendRequestwithToken(getTerr, urlString, wcfToken);
            Log.i(TAG, "TerritoryUsers response :::::::::: " + response);
            // The cleaned string is parsed twice: Gson reads the status fields into ResponseModel,
            // and org.json reads the data array.
            response = StringUtils.removeInvertedCommas(response);
            ResponseModel responseModel = gson.fromJson(new StringReader(response), ResponseModel.class);
            JSONObject obj = new JSONObject(response);

            // getString throws JSONException when data is absent, so a missing field ends in the
            // catch rather than skipping the branch. getJSONArray then requires data to be a JSON
            // array.
            if (responseModel.getStatus().equals("Success") && (obj.getString("data")) != null && obj.getString("data").length() > 0) {
                JSONArray jsonArray = obj.getJSONArray("data");
                Log.i(TAG, "data size ::::::::::: " + jsonArray);
                ArrayList<TerritoryUser> territoryUsers = new ArrayList<TerritoryUser>();
                // getString throws on any missing field. One incomplete element therefore drops
                // the whole list: the exception leaves the loop before anything is inserted.
                for (int i = 0; i < jsonArray.length(); i++) {
                    TerritoryUser territoryUser = new TerritoryUser();
                    territoryUser.setUserId(jsonArray.getJSONObject(i).getString("UserId"));
                    territoryUser.setFirstName(jsonArray.getJSONObject(i).getString("FirstName"));
                    territoryUser.setActive(jsonArray.getJSONObject(i).getString("Active"));
                    territoryUser.setPdaId(jsonArray.getJSONObject(i).getString("PdaId"));
                    territoryUser.setTerritoryId(jsonArray.getJSONObject(i).getString("TerritoryId"));
                    territoryUsers.add(territoryUser);
                }
                territoryUserDetails = new TerritoryUserDetails();
                territoryUserDetails.setTerritoryUsers(territoryUsers);
                Log.i(TAG, "territoryUsers size ::::::::::: " + territoryUserDetails.getTerritoryUsers().size());

                if (territoryUserDetails.getTerritoryUsers().size() > 0) {
                    InsertDataIntoDB.insertTerritoryUsers(territoryUserDetails.getTerritoryUsers());
                }
            }
        } catch (Exception pE) {
            PLog.e(TAG, pE);
        }
    }

    private void getPMCFarmerDetailsFromServer() {
        // A cancel between rounds ends the assignment loop here, before any request is sent.
        if (ConstantsPMC.isRequestCancelled) {
            SyncAssignmentData = false;
        } else {

            try {
                SendDetailsForFarmerDetails getList = new SendDetailsForFarmerDetails();
                Gson gson = new Gson();
                getList.setPDAID(ConstantsPMC.getInstance().getDeviceID());
                String getSegOBJ = gson.toJson(getList);
                String wcfToken = ConstantsPMC.getInstance().getWcfToken();
                urlString = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                        + ConstantsPMC.getInstance().getMethodGetSegmentationDetails();
                response = WebService.getInstance().sendRequestwithToken(getSegOBJ, urlString, wcfToken);
                Log.d("getSegOBJ", "" + getSegOBJ);
                Log.d("getSegOBJResp", "" + response);
                response = StringUtils.removeInvertedCommas(response);
                ResponseModel responseModel = gson.fromJson(new StringReader(response), ResponseModel.class);
                JSONObject obj = new JSONObject(response);
                // AUTHORISED with data longer than ten characters counts as a page. Shorter data
                // means the server has nothing more, which ends the loop in startMasterSync.
                if (responseModel.getStatus().equals("AUTHORISED")) {
                    if ((obj.getString("data")) != null && obj.getString("data").length() > 10) {
                        Gson gsonFlat = new Gson();
                        // The data field is Base64 gzip text. On a bad payload decompressNew
                        // returns an empty string; nothing can then be read from it, and the
                        // following calls throw into the catch, which also ends the loop.
                        String response_afterDecompression = decompressNew(obj.getString("data"));
                        GetSegmentationDetails arrFarmerDetails = gsonFlat.fromJson(new StringReader(response_afterDecompression), GetSegmentationDetails.class);
                        assignmentCoun = arrFarmerDetails.getDataCount();
                        // Publishes every index from 0 to count minus one before the insert
                        // starts, so the bar is full before the rows are written. For example, a
                        // count of 3 posts 0, 1 and 2 against a total of 3.
                        for (int i = 0; i < assignmentCoun; i++) {
                            if (mTask != null) {
                                mTask.showProgress("Getting Assignment Data - " + assignmentCount, "" + i, "" + assignmentCoun);
                            }
                        }

                        // The page's records are stored and the returned acknowledgement records
                        // what this page stored, for sendAcktoServer to send.
                        objAck = InsertDataIntoDB.insertFarmersList(arrFarmerDetails, objAck);
                    } else {
                        SyncAssignmentData = false;
                        isSyncing = false;
                    }

                } else if (responseModel.getStatus().equals("UNAUTHORISED") && responseModel.getStatusMessage().equals("Invalid Token")) {
                    // After the token refresh, the call repeats through reflection on this
                    // instance, so whatever that call stores goes into this instance's fields.
                    new GetToken(context, 2).StartGetToken();
                    // The nested call repeats the whole method, including the cancel check. If it
                    // throws, Method.invoke wraps the error in an InvocationTargetException, which
                    // the catch below logs and treats as the end of the loop.
                    Class<?> c = null;
                    c = Class.forName("com.renrinex.pmc.sync.MasterSync");
                    Method method = c.getDeclaredMethod("getPMCFarmerDetailsFromServer");
                    method.setAccessible(true);
                    method.invoke(this);
                } else {
                    SyncAssignmentData = false;
                    isSyncing = false;
                }
            } catch (Exception pE) {
                // A parse or network failure clears both the loop flag and the sync flag. The
                // response text stored so far is passed to the log.
                PLog.e(TAG, pE.toString(), "getPMCFarmerDetailsFromServer", response);
                isSyncing = false;
                SyncAssignmentData = false;
            }
            Log.i("segmentation end Time", Calendar.getInstance().getTime().toString());
        }
    }

    /**
     * Send Acknowledge details to the server
     */
    private void sendAcktoServer() {
        // Sends the round's acknowledgement with the device ID filled in. The answer is only
        // stored in response. A failure is logged, and the round still ends normally, so the loop
        // goes on to the next page.
        Log.i(TAG, "sendAcktoServer");
        Log.i("segm ack start Time", Calendar.getInstance().getTime().toString());
        try {
            String wcfToken = ConstantsPMC.getInstance().getWcfToken();
            Gson gson = new Gson();
            objAck.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            String getAckListOBJ = gson.toJson(objAck);
            Log.d("getAckReceiptOBJ", "" + getAckListOBJ);
            urlString = ConstantsPMC.getInstance()
                    .getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                    + ConstantsPMC.getInstance().getMethodSendACK();
            response = webServices.sendRequestwithToken(getAckListOBJ, urlString, wcfToken);
            if (response != null && response.contains(context.getResources().getString(R.string.success_message))) {
            }
        } catch (Exception pE) {
            PLog.e(TAG, pE);
        }
        Log.i("segm ack end Time", Calendar.getInstance().getTime().toString());

    }

    /***
     * Gets the PMC SV Farmer details From the Server
     */
    public void getPMCSVFarmerDetailsFromServer() {
        // Posts the device ID and role ID without a token. Only the answer's length is checked:
        // null, or 12 characters or fewer, clears isSyncing. The body is not parsed here.
        Log.i(TAG, "getPMCSVFarmerDetailsFromServer");
        try {
            GetSVFarmerDetails getSVFarmerDetails = new GetSVFarmerDetails();
            Gson gson = new Gson();
            getSVFarmerDetails.setPdaid(ConstantsPMC.getInstance().getDeviceID());
            getSVFarmerDetails.setUsertype(ConstantsPMC.getInstance().getRoleID());
            String getList = gson.toJson(getSVFarmerDetails);
            urlString = ConstantsPMC.getInstance()
                    .getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                    + ConstantsPMC.getInstance().getMethodGetSVFarmerDetails();
            response = webServices.sendRequest(getList, urlString);
            if (response != null && response.length() > 12) {
                Gson gson1 = new Gson();
            } else {
                isSyncing = false;
            }
        } catch (Exception pE) {
            PLog.e(TAG, pE);
            isSyncing = false;
        }
    }

    /**
     * Send Acknowledge details to the server
     */
    private void sendSVAcktoServer() {
        // Serializes objAcksv after setting its device ID and posts it without a token. The answer
        // is left in response and not examined.
        Log.i(TAG, "sendSVAcktoServer");
        try {
            Gson gson = new Gson();
            objAcksv.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            String getAckListOBJsv = gson.toJson(objAcksv);

            Log.d("getsvAckReceiptOBJ", "" + getAckListOBJsv);
            urlString = ConstantsPMC.getInstance()
                    .getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                    + ConstantsPMC.getInstance().getMethodSVSendACK();
            response = webServices.sendRequest(getAckListOBJsv, urlString);
        } catch (Exception pE) {
            PLog.e(TAG, pE);
        }
    }

    /**
     * To get fie farmers list request for approval.
     */
    private void sendSVApprovalFarmersRequest() {
        // Same request body as getPMCSVFarmerDetailsFromServer, sent to the approval method. Again
        // only the answer's length decides whether isSyncing is cleared.
        Log.i(TAG, "sendSVApprovalFarmersRequest");

        try {
            GetSVFarmerDetails getSVFarmerDetails = new GetSVFarmerDetails();
            Gson gson = new Gson();
            getSVFarmerDetails.setPdaid(ConstantsPMC.getInstance().getDeviceID());
            getSVFarmerDetails.setUsertype(ConstantsPMC.getInstance().getRoleID());
            String getList = gson.toJson(getSVFarmerDetails);

            urlString = ConstantsPMC.getInstance()
                    .getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                    + ConstantsPMC.getInstance().getMethodGetSVFarmerApproval();
            response = webServices.sendRequest(getList, urlString);
            if (response != null && response.length() > 12) {
                Gson gson1 = new Gson();
            } else {
                isSyncing = false;
            }
        } catch (Exception pE) {
            PLog.e(TAG, pE);
            isSyncing = false;
        }
    }

    /**
     * Send approval acknowledgement details to the server
     */
    private void sendSVApprovalAcktoServer() {
        // Posts objAcksvforApproval with the device ID set, without a token, and leaves the answer
        // in response.
        Log.i(TAG, "sendSVApprovalAcktoServer");
        try {
            Gson gson = new Gson();
            objAcksvforApproval.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            String getAckListOBJsvApproval = gson.toJson(objAcksvforApproval);


            urlString = ConstantsPMC.getInstance()
                    .getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                    + ConstantsPMC.getInstance().getMethodSyncSendApprovalACK();
            response = webServices.sendRequest(getAckListOBJsvApproval, urlString);
        } catch (Exception pE) {
            PLog.e(TAG, pE);
        }
    }

    /**
     * To get assignment pending details for each fo.
     */
    private void getSVAssignPendingFromServer() {
        // Requests pending-assignment counts, sending the device ID as the SV PDA ID. An answer
        // longer than 12 characters is parsed as a JSON array of FOPendingStatus, and a non-empty
        // list is stored. Shorter answers clear isSyncing.
        Log.i(TAG, "getSVAssignPendingFromServer");

        try {
            SVAssignAFCount getSVFarmerDetails = new SVAssignAFCount();
            Gson gson = new Gson();
            getSVFarmerDetails.setSvpdaid(ConstantsPMC.getInstance().getDeviceID());
            String getList = gson.toJson(getSVFarmerDetails);

            urlString = ConstantsPMC.getInstance()
                    .getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                    + ConstantsPMC.getInstance().getMethodGetAssignPendingDetails();
            response = webServices.sendRequest(getList, urlString);
            if (response != null && response.length() > 12) {
                Type listType = new TypeToken<List<FOPendingStatus>>() {
                }.getType();
                java.util.List<FOPendingStatus> arrFOStastus = new Gson().fromJson(new StringReader(response), listType);
                if (arrFOStastus.size() > 0)
                    InsertDataIntoDB.insertAssignFarmerActivityPendingCountDetails(arrFOStastus);
            } else {
                isSyncing = false;
            }
        } catch (Exception pE) {
            PLog.e(TAG, pE);
            isSyncing = false;
        }
    }

    /**
     * Initiates Master Sync.
     */
    private boolean doMasterSync(final boolean pIsStatusBar) throws Exception {
        // Works in three phases: build a request from the local master version table, ask how many
        // rows are pending, then fetch and apply the rows. Returns false when no usable response
        // arrives, when nothing is applied, or when a write-phase step fails. A run that is
        // already cancelled returns true, with the cannot-sync label as its message.
        Log.i(TAG, "doMasterSync");
        Log.i("Master mthd start Time", Calendar.getInstance().getTime().toString());
        ResponseModel responseModel;
        // The token is read once, so every request in this invocation sends this value. A nested
        // retry call reads the token again for itself.
        String wcfToken = ConstantsPMC.getInstance().getWcfToken();
        boolean status = true;
        String errorMessage = "";
        if (!ConstantsPMC.isRequestCancelled) {
            try {
                // The snapshot list and the XML come from the same master version query. The list
                // is kept for restoring failed tables, and the XML carries the local rows to the
                // server in the request body.
                database = DataBaseHandler.getInstance().openDatabase();
                masterVersionTablesDataBeforeSync = new ArrayList<MasterVersionTableDataModel>();
                masterVersionTablesDataBeforeSync = GetDataFromDB.getInstance()
                        .getMasterVersionTableData(Queries.getInstance().getGetMasterversionRecords());
                String xmlTableData = UtilDeclarations.ConvertToXMLFormat(database.rawQuery(Queries.getInstance()
                                .getGetMasterversionRecords(),
                        null),
                        ConstantDeclarations.getInstance().getTBLMASTERVERSION());
                SendModel model = new SendModel();
                Gson gson = new Gson();
                model.setXmlTableList(xmlTableData);
                model.setStrPdaId(ConstantsPMC.getInstance().getDeviceID());
                requestJson = gson.toJson(model);
            } catch (final Exception pE) {
                // The failure only adds to the local message; the requests below still run.
                errorMessage += context.getResources().getString(R.string.pmc_label_master_sync_error5);
                PLog.e(TAG, pE);
            } finally {
                // The database is closed before the network calls, so no handle is held while
                // waiting on them.
                DataBaseHandler.getInstance().closeDatabase();
                database = null;
            }

            try {

                urlString = ConstantsPMC.getInstance()
                        .getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                        + ConstantsPMC.getInstance().getMethodMasterSyncNewCount();
                // First request: asks only how many master rows are pending, to size the progress
                // bar. A failure here is logged and does not stop the data request below.
                response = WebService.getInstance().sendRequestwithToken(requestJson, urlString, wcfToken);
                if (response != null && !response.isEmpty()) {
                    Gson gson = new Gson();
                    responseModel = gson.fromJson(new StringReader(response), ResponseModel.class);
                    // From here on, response holds the inner data field rather than the whole
                    // answer, so the logs below print that inner value.
                    response = (String) responseModel.getData();
                    if (responseModel.getStatus().equals("AUTHORISED")) {
                        if (responseModel.getData() != null && response.isEmpty() == false) {
                            // Integer.parseInt throws on non-numeric data. The catch below logs
                            // it, and masterCount keeps its earlier value.
                            masterCount = Integer.parseInt(response);
                            if (mTask != null)
                                mTask.showProgress("Getting Master Data", "" + 0 + "",
                                        "" + response + "");
                        }
                    } else if (responseModel.getStatus().equals("UNAUTHORISED") && responseModel.getStatusMessage().equals("Invalid Token")) {
                        // The nested call runs the complete master sync, including its data
                        // request and doSpecificMasterSync. When it returns, this invocation goes
                        // on to its own data request.
                        new GetToken(context, 2).StartGetToken();
                        Class<?> c = null;
                        c = Class.forName("com.renrinex.pmc.sync.MasterSync");
                        Method method = c.getDeclaredMethod("doMasterSync", boolean.class);
                        method.setAccessible(true);
                        method.invoke(this, pIsStatusBar);
                    }
                }

            } catch (Exception pE) {
                PLog.e("Masters Count", pE.toString(), "doMasterSync", response);
            }
            try {
                urlString = ConstantsPMC.getInstance()
                        .getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                        + ConstantsPMC.getInstance().getMethodMasterSyncNew();
                // Second request, with the same body. Its data field holds a JSON object whose
                // keys are table names and whose values are arrays of row objects.
                response = WebService.getInstance().sendRequestwithToken(requestJson, urlString, wcfToken);

                arrQueries = new ArrayList<SyncErrorLogModel>();
                failedTableCount = new ArrayList<String>();
                // More than three characters is required both for the whole answer and for the
                // data field before anything is parsed.
                if (response != null && response.length() > 3) {
                    Gson gson = new Gson();
                    responseModel = gson.fromJson(new StringReader(response), ResponseModel.class);
                    response = (String) responseModel.getData();
                    if (responseModel.getStatus().equals("AUTHORISED")) {
                        if (responseModel.getData() != null && response.length() > 3) {
                            String status1 = responseModel.getStatus().replace("\\", "");

                            // All statements are built first and executed afterwards. If building
                            // throws partway, for example because a table's value is not an array,
                            // nothing from this response is written.
                            JSONObject jsonObject = new JSONObject(response);
                            final Iterator<String> keys = jsonObject.keys();
                            while (keys.hasNext()) {
                                final String tableName = keys.next()
                                        .toString();
                                final JSONArray jsonArray1 = jsonObject.getJSONArray(tableName);
                                for (int row = 0; row < jsonArray1.length(); row++) {
                                    modelSync = new SyncErrorLogModel();
                                    sbQueryBuilder = new StringBuilder();
                                    keysBuilder = new StringBuilder();
                                    valuesBuilder = new StringBuilder();
                                    modelSync.setTableName(tableName);

                                    // Rows for the master version table become UPDATE statements
                                    // keyed on TableName. Rows for every other table become
                                    // insert-or-replace statements over all of the row's keys.
                                    if (tableName.equalsIgnoreCase(ConstantDeclarations
                                            .getInstance().getTBLMASTERVERSION())) {
                                        sbQueryBuilder
                                                .append("UPDATE " + quoteIdentifier(tableName) + " SET ");

                                        final JSONObject jsonObject1 = jsonArray1.getJSONObject(row);
                                        StringBuilder remainingColumnsBuilder = new StringBuilder();
                                        StringBuilder whereConditionBuilder = new StringBuilder();
                                        final Iterator<String> innerArrayKeys = jsonObject1.keys();
                                        // i is one more than the number of keys read since the
                                        // last flush. After every second key, the SET list loses
                                        // its trailing comma and gets the WHERE clause appended.
                                        // For example, {"TableName":"T","UpdateOn":"U"} gives i=2,
                                        // then i=3, and builds UPDATE "<version table>" SET
                                        // "TableName" = 'T',"UpdateOn" = 'U' WHERE "TableName" =
                                        // 'T'.
                                        int i = 1;
                                        while (innerArrayKeys.hasNext()) {
                                            try {
                                                final String key = innerArrayKeys.next().toString();
                                                // The TableName value also becomes the error-log
                                                // source ID, so a failed update names the table it
                                                // was meant for.
                                                if (key.equalsIgnoreCase("TableName")) {
                                                    i++;
                                                    modelSync.setColumnName(key);
                                                    modelSync.setSourceID(jsonObject1.getString(key));
                                                    remainingColumnsBuilder.append(quoteIdentifier(key) + " = " + DatabaseUtils.sqlEscapeString(jsonObject1.getString(key)));
                                                    whereConditionBuilder.append(" WHERE " + quoteIdentifier(key) + " = " + DatabaseUtils.sqlEscapeString(jsonObject1.getString(key)));
                                                } else {
                                                    i++;
                                                    remainingColumnsBuilder.append(quoteIdentifier(key) + " = " + DatabaseUtils.sqlEscapeString(jsonObject1.getString(key)));
                                                }
                                                remainingColumnsBuilder.append(",");
                                                if (i == 3) {
                                                    String tempUpdateStr = remainingColumnsBuilder.toString();
                                                    tempUpdateStr = tempUpdateStr.substring(0,
                                                            tempUpdateStr.length() - 1);
                                                    tempUpdateStr = tempUpdateStr + whereConditionBuilder.toString();
                                                    sbQueryBuilder.append(tempUpdateStr);
                                                    remainingColumnsBuilder = new StringBuilder();
                                                    whereConditionBuilder = new StringBuilder();
                                                    i = 1;
                                                }
                                            } catch (Exception ex) {
                                                PLog.e(TAG, ex);
                                            }
                                        }
                                    } else {
                                        // Keys and values are built in parallel, in the order
                                        // JSONObject.keys() returns them. Each entry is followed
                                        // by a comma, and the last comma is cut before the closing
                                        // parenthesis. For example, {"A":"1","B":"x'y"} on table T
                                        // gives insert or replace into
                                        // "T"("A","B")values('1','x''y').
                                        sbQueryBuilder.append("insert or replace into " + quoteIdentifier(tableName));
                                        valuesBuilder.append("(");
                                        keysBuilder.append("(");
                                        final JSONObject jsonObject1 = jsonArray1.getJSONObject(row);
                                        final Iterator<String> innerArrayKeys = jsonObject1.keys();
                                        int i = 0;
                                        while (innerArrayKeys.hasNext()) {
                                            try {
                                                final String key = innerArrayKeys.next().toString();
                                                // The row's last key supplies the column name and
                                                // source ID written to the error log if this
                                                // statement fails.
                                                final int count = jsonObject1.length();
                                                if (i == count - 1) {
                                                    modelSync.setColumnName(key);
                                                }
                                                keysBuilder.append(quoteIdentifier(key) + ",");
                                                final String value = jsonObject1.getString(key);

                                                // sqlEscapeString wraps the value in single quotes
                                                // and doubles any single quote inside it, so x'y
                                                // becomes 'x''y'.
                                                valuesBuilder.append(DatabaseUtils.sqlEscapeString(value) + ",");
                                                if (i == count - 1) {
                                                    modelSync.setSourceID(value);
                                                }
                                                i++;
                                            } catch (final Exception pE) {
                                                PLog.e(TAG, pE);
                                            }
                                        }
                                        String keysString = keysBuilder.toString();
                                        String valuesString = valuesBuilder.toString();
                                        keysString = keysString.substring(0, keysString.length() - 1) + ")";
                                        valuesString = valuesString.substring(0,
                                                valuesString.length() - 1)
                                                + ")";
                                        sbQueryBuilder.append(keysString);
                                        sbQueryBuilder.append("values");
                                        sbQueryBuilder.append(valuesString);
                                    }

                                    modelSync.setQuery(sbQueryBuilder.toString());
                                    arrQueries.add(modelSync);
                                    Log.d(TAG, sbQueryBuilder.toString());
                                }
                            }

                            // Counted before execution, so the total includes statements that
                            // later fail.
                            processedSyncCount = processedSyncCount + arrQueries.size();
                            // A cancel at this point skips every write but still calls
                            // doSpecificMasterSync in the else branch, which stops at its own
                            // cancel check.
                            if (arrQueries.size() > 0 && !ConstantsPMC.isRequestCancelled) {
                                try {
                                    database = DataBaseHandler.getInstance().openDatabase();

                                    // Statements run one at a time without a transaction, so each
                                    // succeeds or fails on its own, and rows already written stay
                                    // when a later statement fails. A cancel stops the loop
                                    // between statements.
                                    for (int i = 0; i < arrQueries.size(); i++) {
                                        if (ConstantsPMC.isRequestCancelled)
                                            break;
                                        try {
                                            database.execSQL(arrQueries.get(i).getQuery());
                                            if (mTask != null)
                                                mTask.showProgress("Getting Master Data",
                                                        "" + i + "", "" + masterCount + "");
                                            Log.e(TAG, arrQueries.get(i).getQuery());
                                        } catch (Exception pE) {
                                            // A failed statement is recorded in the sync error
                                            // log, with single quotes stripped from the column,
                                            // table and query text, and its table is listed once
                                            // in failedTableCount. If writing the log also fails,
                                            // status becomes false.
                                            try {
                                                database.execSQL(Queries.getInstance()
                                                        .insertIntoSyncErrorLog(
                                                                arrQueries
                                                                        .get(i)
                                                                        .getColumnName()
                                                                        .replaceAll("'",
                                                                                ""),
                                                                arrQueries
                                                                        .get(i)
                                                                        .getSourceID(),
                                                                arrQueries
                                                                        .get(i)
                                                                        .getTableName().replaceAll("'", ""),
                                                                pE, arrQueries.get(i).getQuery().replaceAll("'", "")
                                                                ,
                                                                ConstantDeclarations
                                                                        .getInstance()
                                                                        .getTBLMASTERVERSION()));
                                                if (!failedTableCount.contains(arrQueries.get(i).getTableName())) {
                                                    failedTableCount.add(arrQueries.get(i).getTableName());
                                                }
                                            } catch (Exception ex) {
                                                PLog.e(TAG, ex);
                                                status = false;
                                            }
                                            errorMessage += context.getResources().getString(R.string.pmc_label_master_sync_error1);
                                            PLog.e(TAG, pE);
                                        }
                                    }
                                    // Restores the previous master version of the tables that failed
                                    try {
                                        // Each failed table is matched by exact name against the
                                        // snapshot, and its pre-sync UpdateOn is written back
                                        // through updateFailedTableDatainMasterversion. Errors
                                        // here are swallowed, so the specific sync below still
                                        // runs.
                                        if (failedTableCount.size() != 0)
                                            for (int i = 0; i < failedTableCount.size(); i++) {
                                                for (int j = 0; j < masterVersionTablesDataBeforeSync.size(); j++) {
                                                    if (masterVersionTablesDataBeforeSync.get(j)
                                                            .getTableName()
                                                            .equals(failedTableCount.get(i).toString())) {
                                                        database.execSQL(Queries.getInstance()
                                                                .updateFailedTableDatainMasterversion(
                                                                        failedTableCount.get(i),
                                                                        masterVersionTablesDataBeforeSync.get(j)
                                                                                .getUpdateOn()));
                                                    }
                                                }
                                            }
                                    } catch (Exception e) {
                                    }
                                    // The paged sync runs while this method's handle is still
                                    // open. The finally below closes it only after that whole
                                    // paged sync returns.
                                    doSpecificMasterSync(pIsStatusBar);
                                } catch (final Exception pE) {
                                    errorMessage += context.getResources().getString(R.string.pmc_label_master_sync_error2);
                                    PLog.e(TAG, pE);
                                    status = false;
                                } finally {
                                    DataBaseHandler.getInstance().closeDatabase();
                                    database = null;
                                }
                            } else {
                                // With nothing to apply, the paged sync still runs, but this
                                // method reports false.
                                doSpecificMasterSync(pIsStatusBar);
                                status = false;
                            }
                        }

                    } else if (responseModel.getStatus().equals("UNAUTHORISED") && responseModel.getStatusMessage().equals("Invalid Token")) {
                        // As in the count step, the nested call performs a full master sync of its
                        // own. This invocation then returns without applying anything itself.
                        new GetToken(context, 2).StartGetToken();
                        Class<?> c = null;
                        c = Class.forName("com.renrinex.pmc.sync.MasterSync");
                        Method method = c.getDeclaredMethod("doMasterSync", boolean.class);
                        method.setAccessible(true);
                        method.invoke(this, pIsStatusBar);
                    }
                } else {
                    // A missing answer, or one of three characters or fewer, ends the phase with
                    // the no-response message and false.
                    errorMessage += context.getResources().getString(
                            R.string.pmc_label_no_response);
                    status = false;
                }
            } catch (final NullPointerException pE) {
                errorMessage += context.getResources().getString(R.string.pmc_label_master_sync_error4);
                PLog.e(TAG, pE.toString(), "doMasterSync", response);
                status = false;
            } catch (final Exception pE) {
                errorMessage += context.getResources().getString(R.string.pmc_label_master_sync_error3);
                PLog.e(TAG, pE.toString(), "doMasterSync", response);
                status = false;
            }
        } else {
            errorMessage = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_CannotSyncAlertText());
            status = true;
        }
        Log.i("Master mthd end Time", Calendar.getInstance().getTime().toString());
        return status;
    }

    private boolean doSpecificMasterSync(boolean pIsStatusBar) throws Exception {
        // Pages through customer master data. Each request carries the IDs received and failed on
        // the previous page. The loop repeats until the server sends no more data, the status is
        // not AUTHORISED, a token retry has run, the run is cancelled, or an exception occurs.
        // Each page is written inside one transaction, which is committed at the end of that page.
        Log.i(TAG, "doMasterSync");
        Log.i("Master spfc start Time", Calendar.getInstance().getTime().toString());
        int masterCounter = 0;
        String errorMessage = "";
        // receivedList and failedList are the same objects for the whole loop, and their ID lists
        // are replaced after each page. So request n carries the results of page n-1, and the
        // first request carries empty lists.
        SendAckSdtv objAcksdtv = new SendAckSdtv();
        SendAcknowledgeSDTV receivedList = new SendAcknowledgeSDTV();
        SendFailedAcknowledgeSDTV failedList = new SendFailedAcknowledgeSDTV();
        boolean status = true;
        String wcfToken = ConstantsPMC.getInstance().getWcfToken();
        boolean isUpdatingData = true;
        while (isUpdatingData) {
            if (!ConstantsPMC.isRequestCancelled) {
                try {
                    Gson gson = new Gson();
                    SpecificMasterSync specificMasterSync = new SpecificMasterSync();
                    specificMasterSync.setPdaId(ConstantsPMC.getInstance().getDeviceID());
                    specificMasterSync.setAckList(receivedList);
                    specificMasterSync.setFailedAckList(failedList);
                    String stringObj = gson.toJson(specificMasterSync);
                    urlString = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                            + ConstantsPMC.getInstance().getMethodGetSpecificMasters();
                    String specificResponse = WebService.getInstance().sendRequestwithToken(stringObj, urlString, wcfToken);
                    if (specificResponse != null && !specificResponse.isEmpty()) {
                        Gson gson1 = new Gson();
                        ResponseModel responseModel = gson1.fromJson(new StringReader(specificResponse), ResponseModel.class);
                        // Unlike the master data, this data field is Base64 gzip text and is
                        // unpacked before use. An empty result ends the loop below.
                        String data = (String) responseModel.getData();
                        if (data != null && data.length() > 0)
                            data = decompressNew(data);
                        if (responseModel.getStatus().equals("AUTHORISED")) {
                            if (responseModel.getData() != null && data.isEmpty() == false) {
                                data.replace("\\", "");
                                arrQueries = new ArrayList<SyncErrorLogModel>();
                                // Each page gets a fresh arrQueries, and masterCounter numbers the
                                // pages in the progress title.
                                if (responseModel.getData() != null && data.length() > 3) {
                                    masterCounter++;
                                    JSONObject jsonObject = new JSONObject(data);
                                    database = DataBaseHandler.getInstance().openDatabase();
                                    // Statements run immediately inside this transaction rather
                                    // than being collected first. The transaction is committed
                                    // only after every table of the page has been walked.
                                    database.beginTransaction();
                                    final Iterator<String> keys = jsonObject.keys();
                                    while (keys.hasNext()) {
                                        final String tableName = keys.next()
                                                .toString();
                                        // DataCount is not a table. Its integer becomes the
                                        // progress total, and it is handled wherever it falls
                                        // among the keys.
                                        if (tableName.equalsIgnoreCase("DataCount")) {
                                            specificMasterCount = jsonObject.getInt("DataCount");
                                        } else {
                                            final JSONArray jsonArray1 = jsonObject.getJSONArray(tableName);
                                            // CropFarmerId and the two ID lists start over for
                                            // each table. CropFarmerId holds the last contact or
                                            // respondent number whose old rows were deleted, so
                                            // consecutive rows for the same ID trigger only one
                                            // delete.
                                            String CropFarmerId = "";
                                            ArrayList<String> recieved = new ArrayList<>();
                                            ArrayList<String> failed = new ArrayList<>();
                                            for (int row = 0; row < jsonArray1.length(); row++) {
                                                modelSync = new SyncErrorLogModel();
                                                sbQueryBuilder = new StringBuilder();
                                                keysBuilder = new StringBuilder();
                                                valuesBuilder = new StringBuilder();
                                                modelSync.setTableName(tableName);
                                                if (tableName.equalsIgnoreCase(ConstantDeclarations
                                                        .getInstance().getTBLMASTERVERSION())) {
                                                    sbQueryBuilder
                                                            .append("UPDATE " + quoteIdentifier(tableName) + " SET ");

                                                    final JSONObject jsonObject1 = jsonArray1.getJSONObject(row);
                                                    StringBuilder remainingColumnsBuilder = new StringBuilder();
                                                    StringBuilder whereConditionBuilder = new StringBuilder();
                                                    final Iterator<String> innerArrayKeys = jsonObject1.keys();
                                                    int i = 1;
                                                    while (innerArrayKeys.hasNext()) {
                                                        try {
                                                            final String key = innerArrayKeys.next().toString();
                                                            if (key.equalsIgnoreCase("TableName")) {
                                                                i++;
                                                                modelSync.setColumnName(key);
                                                                modelSync.setSourceID(jsonObject1.getString(key));
                                                                remainingColumnsBuilder.append(quoteIdentifier(key) + " = " + DatabaseUtils.sqlEscapeString(jsonObject1.getString(key)));
                                                                whereConditionBuilder.append(" WHERE " + quoteIdentifier(key) + " = " + DatabaseUtils.sqlEscapeString(jsonObject1.getString(key)));
                                                            } else {
                                                                i++;
                                                                remainingColumnsBuilder.append(quoteIdentifier(key) + " = " + DatabaseUtils.sqlEscapeString(jsonObject1.getString(key)));
                                                            }
                                                            remainingColumnsBuilder.append(",");
                                                            if (i == 3) {
                                                                String tempUpdateStr = remainingColumnsBuilder.toString();
                                                                tempUpdateStr = tempUpdateStr.substring(0,
                                                                        tempUpdateStr.length() - 1);
                                                                tempUpdateStr = tempUpdateStr + whereConditionBuilder.toString();
                                                                sbQueryBuilder.append(tempUpdateStr);
                                                                remainingColumnsBuilder = new StringBuilder();
                                                                whereConditionBuilder = new StringBuilder();
                                                                i = 1;
                                                            }
                                                        } catch (Exception ex) {
                                                            PLog.e(TAG, ex);
                                                        }
                                                    }
                                                } else if (tableName.equalsIgnoreCase("DealerMultiAttributeDetails")) {
                                                    // A plain insert rather than insert-or-replace,
                                                    // because a contact's old attribute rows are deleted
                                                    // first and its rows are replaced as a group. For
                                                    // example, rows for contacts A, A, B delete A's rows
                                                    // before the first insert, nothing before the
                                                    // second, and B's rows before the third.
                                                    sbQueryBuilder.append("insert into " + quoteIdentifier(tableName));
                                                    valuesBuilder.append("(");
                                                    keysBuilder.append("(");
                                                    final JSONObject jsonObject1 = jsonArray1.getJSONObject(row);
                                                    final Iterator<String> innerArrayKeys = jsonObject1.keys();
                                                    while (innerArrayKeys.hasNext()) {
                                                        try {
                                                            final String key = innerArrayKeys.next().toString();
                                                            final int count1 = jsonObject1.length();
                                                            keysBuilder.append(quoteIdentifier(key) + ",");
                                                            final String value = jsonObject1.getString(key);
                                                            valuesBuilder.append(DatabaseUtils.sqlEscapeString(value) + ",");
                                                            if (key.equalsIgnoreCase("ContactID")) {
                                                                modelSync.setColumnName(key);
                                                                modelSync.setSourceID(value);
                                                                // Clears the stored attributes once per contact before inserting the new ones
                                                                if (!CropFarmerId.equalsIgnoreCase(jsonObject1.getString(key))) {
                                                                    CropFarmerId = jsonObject1.getString(key);
                                                                    // The delete goes through
                                                                    // GetDataFromDB.executeRawQueryInDB, not
                                                                    // database.execSQL. It runs while the row is being
                                                                    // built, before that row's own insert executes.
                                                                    GetDataFromDB.getInstance().executeRawQueryInDB("delete from DealerMultiAttributeDetails where ContactID=" + DatabaseUtils.sqlEscapeString(CropFarmerId));
                                                                }
                                                            }
                                                        } catch (final Exception pE) {
                                                            PLog.e(TAG, pE);
                                                        }
                                                    }
                                                    String keysString = keysBuilder.toString();
                                                    String valuesString = valuesBuilder.toString();
                                                    keysString = keysString.substring(0, keysString.length() - 1) + ")";
                                                    valuesString = valuesString.substring(0,
                                                            valuesString.length() - 1)
                                                            + ")";
                                                    sbQueryBuilder.append(keysString);
                                                    sbQueryBuilder.append("values");
                                                    sbQueryBuilder.append(valuesString);
                                                } else if (tableName.equalsIgnoreCase("FarmerCropDetails")) {
                                                    // Same grouping as above, but the delete is keyed by
                                                    // RespondentNo, while FarmerID is what gets logged
                                                    // and acknowledged.
                                                    sbQueryBuilder.append("insert into " + quoteIdentifier(tableName));
                                                    valuesBuilder.append("(");
                                                    keysBuilder.append("(");
                                                    final JSONObject jsonObject1 = jsonArray1.getJSONObject(row);
                                                    final Iterator<String> innerArrayKeys = jsonObject1.keys();
                                                    while (innerArrayKeys.hasNext()) {
                                                        try {
                                                            final String key = innerArrayKeys.next().toString();
                                                            final int count1 = jsonObject1.length();
                                                            keysBuilder.append(quoteIdentifier(key) + ",");
                                                            final String value = jsonObject1.getString(key);
                                                            valuesBuilder.append(DatabaseUtils.sqlEscapeString(value) + ",");
                                                            if (key.equalsIgnoreCase("FarmerID")) {
                                                                modelSync.setColumnName(key);
                                                                modelSync.setSourceID(value);
                                                            } else if (key.equalsIgnoreCase("RespondentNo")) {
                                                                if (!CropFarmerId.equalsIgnoreCase(jsonObject1.getString(key))) {
                                                                    CropFarmerId = jsonObject1.getString(key);
                                                                    GetDataFromDB.getInstance().executeRawQueryInDB("delete from FarmerCropDetails where RespondentNo=" + DatabaseUtils.sqlEscapeString(CropFarmerId));
                                                                }
                                                            }
                                                        } catch (final Exception pE) {
                                                            PLog.e(TAG, pE);
                                                        }
                                                    }
                                                    String keysString = keysBuilder.toString();
                                                    String valuesString = valuesBuilder.toString();
                                                    keysString = keysString.substring(0, keysString.length() - 1) + ")";
                                                    valuesString = valuesString.substring(0,
                                                            valuesString.length() - 1)
                                                            + ")";
                                                    sbQueryBuilder.append(keysString);
                                                    sbQueryBuilder.append("values");
                                                    sbQueryBuilder.append(valuesString);
                                                } else if (tableName.equalsIgnoreCase("DealerCropMapping")
                                                        || tableName.equalsIgnoreCase("DealerCompanyMapping")) {
                                                    // Both mapping tables group rows by ContactId. The
                                                    // delete names the current table, so each table
                                                    // clears only its own rows.
                                                    sbQueryBuilder.append("insert into " + quoteIdentifier(tableName));
                                                    valuesBuilder.append("(");
                                                    keysBuilder.append("(");
                                                    final JSONObject jsonObject1 = jsonArray1.getJSONObject(row);
                                                    final Iterator<String> innerArrayKeys = jsonObject1.keys();
                                                    while (innerArrayKeys.hasNext()) {
                                                        try {
                                                            final String key = innerArrayKeys.next().toString();
                                                            final int count1 = jsonObject1.length();
                                                            keysBuilder.append(quoteIdentifier(key) + ",");
                                                            final String value = jsonObject1.getString(key);
                                                            valuesBuilder.append(DatabaseUtils.sqlEscapeString(value) + ",");
                                                            if (key.equalsIgnoreCase("FarmerID")) {
                                                                modelSync.setColumnName(key);
                                                                modelSync.setSourceID(value);
                                                            } else if (key.equalsIgnoreCase("ContactId")) {
                                                                if (!CropFarmerId.equalsIgnoreCase(jsonObject1.getString(key))) {
                                                                    CropFarmerId = jsonObject1.getString(key);
                                                                    GetDataFromDB.getInstance().executeRawQueryInDB("delete from " + quoteIdentifier(tableName) + " where ContactId=" + DatabaseUtils.sqlEscapeString(CropFarmerId));
                                                                }
                                                            }
                                                        } catch (final Exception pE) {
                                                            PLog.e(TAG, pE);
                                                        }
                                                    }
                                                    String keysString = keysBuilder.toString();
                                                    String valuesString = valuesBuilder.toString();
                                                    keysString = keysString.substring(0, keysString.length() - 1) + ")";
                                                    valuesString = valuesString.substring(0,
                                                            valuesString.length() - 1)
                                                            + ")";
                                                    sbQueryBuilder.append(keysString);
                                                    sbQueryBuilder.append("values");
                                                    sbQueryBuilder.append(valuesString);
                                                } else {
                                                    // Every other table uses insert or replace.
                                                    // Whichever of FarmerID or ContactId comes last in
                                                    // the row is what gets logged and acknowledged.
                                                    sbQueryBuilder.append("insert or replace into " + quoteIdentifier(tableName));
                                                    valuesBuilder.append("(");
                                                    keysBuilder.append("(");
                                                    final JSONObject jsonObject1 = jsonArray1.getJSONObject(row);
                                                    final Iterator<String> innerArrayKeys = jsonObject1.keys();
                                                    while (innerArrayKeys.hasNext()) {
                                                        try {
                                                            final String key = innerArrayKeys.next().toString();
                                                            final int count1 = jsonObject1.length();
                                                            keysBuilder.append(quoteIdentifier(key) + ",");
                                                            final String value = jsonObject1.getString(key);
                                                            valuesBuilder.append(DatabaseUtils.sqlEscapeString(value) + ",");
                                                            if (key.equalsIgnoreCase("FarmerID") || key.equalsIgnoreCase("ContactId")) {
                                                                modelSync.setColumnName(key);
                                                                modelSync.setSourceID(value);
                                                            }
                                                        } catch (final Exception pE) {
                                                            PLog.e(TAG, pE);
                                                        }
                                                    }
                                                    String keysString = keysBuilder.toString();
                                                    String valuesString = valuesBuilder.toString();
                                                    keysString = keysString.substring(0, keysString.length() - 1) + ")";
                                                    valuesString = valuesString.substring(0,
                                                            valuesString.length() - 1)
                                                            + ")";
                                                    sbQueryBuilder.append(keysString);
                                                    sbQueryBuilder.append("values");
                                                    sbQueryBuilder.append(valuesString);
                                                }
                                                modelSync.setQuery(sbQueryBuilder.toString());

                                                if (!ConstantsPMC.isRequestCancelled) {
                                                    // Stops reading this table if the request got cancelled meanwhile
                                                    if (ConstantsPMC.isRequestCancelled)
                                                        break;
                                                    try {
                                                        // The source ID joins the received list only when
                                                        // the statement succeeds. The progress current value
                                                        // is the 1-based position of this row among the
                                                        // page's rows so far.
                                                        database.execSQL(sbQueryBuilder.toString());
                                                        recieved.add(modelSync.getSourceID());
                                                        if (mTask != null)
                                                            mTask.showProgress("Getting Customer Details  - " + masterCounter,
                                                                    "" + (arrQueries.size() + 1),
                                                                    "" + specificMasterCount + "");
                                                    } catch (Exception pE) {
                                                        // On failure the row goes to the sync error log and
                                                        // its source ID joins the failed list. If the log
                                                        // insert also fails, the ID is in neither list and
                                                        // status becomes false.
                                                        try {
                                                            database.execSQL(Queries.getInstance()
                                                                    .insertIntoSyncErrorLog(
                                                                            modelSync
                                                                                    .getColumnName()
                                                                                    .replaceAll("'",
                                                                                            ""),
                                                                            modelSync
                                                                                    .getSourceID(),
                                                                            modelSync
                                                                                    .getTableName().replaceAll("'", ""),
                                                                            pE, modelSync.getQuery().replaceAll("'", "")
                                                                            ,
                                                                            ConstantDeclarations
                                                                                    .getInstance()
                                                                                    .getTBLMASTERVERSION()));
                                                            failed.add(modelSync.getSourceID());
                                                        } catch (Exception ex) {
                                                            PLog.e(TAG, ex);
                                                            status = false;
                                                        }
                                                        errorMessage += context.getResources().getString(R.string.pmc_label_master_sync_error1);
                                                        PLog.e(TAG, pE);
                                                    }
                                                } else {
                                                    // After a cancel, the rest of the page is still
                                                    // built but not executed. The loop stops after this
                                                    // page, and whatever was written is committed.
                                                    isUpdatingData = false;
                                                    status = false;
                                                }

                                                arrQueries.add(modelSync);
                                                Log.d(TAG, sbQueryBuilder.toString());
                                            }
                                            // Only FarmerMaster and DealerMaster feed the
                                            // acknowledgement lists. Rows of other tables are
                                            // written but not acknowledged to the server.
                                            if (tableName.equalsIgnoreCase("FarmerMaster")) {
                                                receivedList.setFarmerIds(recieved);
                                                failedList.setFarmerIds(failed);
                                            } else if (tableName.equalsIgnoreCase("DealerMaster")) {
                                                receivedList.setDealerIds(recieved);
                                                failedList.setDealerIds(failed);
                                            }
                                        }
                                    }
                                    database.setTransactionSuccessful();
                                    database.endTransaction();
                                    DataBaseHandler.getInstance().closeDatabase();
                                    database = null;
                                    // Adds this page's row count to the running total shared with
                                    // doMasterSync, so the shown value can pass the page total,
                                    // which onProgressUpdate caps. For example, 40 master
                                    // statements, then 25 rows here with DataCount 30, gives 65,
                                    // shown as 30 of 30.
                                    processedSyncCount = processedSyncCount + arrQueries.size();
                                    if (mTask != null)
                                        mTask.showProgress("Getting Customer Details  - " + masterCounter,
                                                "" + processedSyncCount + "",
                                                "" + specificMasterCount + "");
                                    objAcksdtv.setAckList(receivedList);
                                    objAcksdtv.setFailedAckList(failedList);
                                } else
                                    isUpdatingData = false;
                            } else
                                isUpdatingData = false;
                        } else if (responseModel.getStatus().equals("UNAUTHORISED") && responseModel.getStatusMessage().equals("Invalid Token")) {
                            // The nested call starts its own loop with fresh, empty
                            // acknowledgement lists, so the IDs gathered here are not sent. This
                            // loop stops once the nested call returns.
                            new GetToken(context, 2).StartGetToken();
                            Class<?> c = null;
                            c = Class.forName("com.renrinex.pmc.sync.MasterSync");
                            Method method = c.getDeclaredMethod("doSpecificMasterSync", boolean.class);
                            method.setAccessible(true);
                            method.invoke(this, pIsStatusBar);
                            isUpdatingData = false;
                        } else {
                            isUpdatingData = false;
                            status = false;
                        }
                    } else
                        isUpdatingData = false;
                } catch (final Exception pE) {
                    // endTransaction without setTransactionSuccessful rolls back the statements
                    // this page ran through database. The handle is closed only when a transaction
                    // was still open.
                    if (database != null && database.inTransaction()) {
                        database.endTransaction();
                        DataBaseHandler.getInstance().closeDatabase();
                        database = null;
                    }
                    isUpdatingData = false;
                    status = false;
                    errorMessage += context.getResources().getString(R.string.pmc_label_master_sync_error3);
                    PLog.e(TAG, pE.toString(), "doSpecificMasterSync", response);
                }
            } else {
                isUpdatingData = false;
                errorMessage = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_CannotSyncAlertText());
            }
        }
        Log.i("Master spfc end Time", Calendar.getInstance().getTime().toString());
        return status;
    }

    /**
     * Asks the server which records to remove and deletes them only for AUTHORISED with data
     * longer than ten characters. An Invalid Token answer triggers the same reflective retry as
     * the other requests. A null response makes the StringReader constructor throw, and the inner
     * catch logs it.
     */
    private void getDeleteData() {
        try {
            SendDetailsForFarmerDetails getList = new SendDetailsForFarmerDetails();
            Gson gson = new Gson();
            getList.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            String getSegOBJ = gson.toJson(getList);
            String wcfToken = ConstantsPMC.getInstance().getWcfToken();
            try {
                urlString = ConstantsPMC.getInstance()
                        .getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                        + ConstantsPMC.getInstance().getMethodGetDelete();
                response = WebService.getInstance().sendRequestwithToken(getSegOBJ, urlString, wcfToken);
                Gson gson1 = new Gson();
                ResponseModel responseModel = gson1.fromJson(new StringReader(response), ResponseModel.class);
                JSONObject obj = new JSONObject(response);
                if (responseModel.getStatus().equals("AUTHORISED")) {
                    if (response != null && !response.isEmpty())
                        if ((obj.getString("data")) != null && obj.getString("data").length() > 10) {
                            deleteDataAfterResponse(obj.getString("data"));
                        } else {
                            isSyncing = false;
                        }
                } else if (responseModel.getStatus().equals("UNAUTHORISED") && responseModel.getStatusMessage().equals("Invalid Token")) {
                    new GetToken(context, 2).StartGetToken();
                    Class<?> c = null;
                    c = Class.forName("com.renrinex.pmc.sync.MasterSync");
                    Method method = c.getDeclaredMethod("getDeleteData");
                    method.setAccessible(true);
                    method.invoke(this);
                }

            } catch (Exception pE) {
                PLog.e("Assignment Count", pE.toString(), "getDeleteData", response);
            }
        } catch (Exception pE) {
            PLog.e(TAG, pE.toString(), "getDeleteData", response);
            isSyncing = false;
        }
    }

    /**
     * Parses the data field as UnaccessedMasterData, whose fields hold ID strings passed to
     * getDeleteDetailsbyID together with a table and key column. Contact and respondent deletes
     * clear the mapping or crop rows before the master rows. The acknowledgement is sent only when
     * every delete ran without an exception.
     */
    private void deleteDataAfterResponse(String pResponse) {
        boolean deleteSuccess = false;
        try {


            Gson gson = new Gson();
            // Opened before parsing, so even a parse failure reaches the finally, which closes the
            // handle when it is open.
            SQLiteDatabase db = dbInstance.openDatabase();
            UnaccessedMasterData masterData = gson.fromJson(new StringReader(pResponse), UnaccessedMasterData.class);

            // Each field is skipped when null or empty. Otherwise the whole string goes to
            // getDeleteDetailsbyID, whose result executeRawQueryOnDBInLoop runs on the handle
            // opened above.
            if (masterData.getAssignmentIds() != null && !masterData.getAssignmentIds().equalsIgnoreCase("")) {
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeleteDetailsbyID(masterData.getAssignmentIds(), "pmcAssignmentActivityDetails", "ActivityAssignmentId"), db);
            }
            if (masterData.getContactId() != null && !masterData.getContactId().equalsIgnoreCase("")) {
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeleteDetailsbyID(masterData.getContactId(), "DealerCompanyMapping ", "ContactId"), db);
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeleteDetailsbyID(masterData.getContactId(), "DealerCropMapping", "ContactId"), db);
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeleteDetailsbyID(masterData.getContactId(), "DealerMaster", "ContactId"), db);
            }

            if (masterData.getRespondentNo() != null && !masterData.getRespondentNo().equalsIgnoreCase("")) {
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeleteDetailsbyID(masterData.getRespondentNo(), "FarmerCropDetails", "RespondentNo"), db);
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeleteDetailsbyID(masterData.getRespondentNo(), "FarmerMaster", "RespondentNo"), db);
            }


            // The location masters are deleted independently of one another, each by its own ID
            // column.
            if (masterData.getStateMaster() != null && !masterData.getStateMaster().equalsIgnoreCase("")) {
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeleteDetailsbyID(masterData.getStateMaster(), "StateMaster", "StateId"), db);
            }
            if (masterData.getDistrictMaster() != null && !masterData.getDistrictMaster().equalsIgnoreCase("")) {
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeleteDetailsbyID(masterData.getDistrictMaster(), "DistrictMaster", "DistrictId"), db);
            }
            if (masterData.getMandalMaster() != null && !masterData.getMandalMaster().equalsIgnoreCase("")) {
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeleteDetailsbyID(masterData.getMandalMaster(), "MandalMaster", "MandalId"), db);
            }
            if (masterData.getVillageMaster() != null && !masterData.getVillageMaster().equalsIgnoreCase("")) {
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeleteDetailsbyID(masterData.getVillageMaster(), "VillageMaster", "VillageID"), db);
            }
            deleteSuccess = true;

        } catch (Exception pE) {
            PLog.e(TAG, pE.toString(), "deleteDataAfterResponse", pResponse);
            isSyncing = false;
        } finally {
            if (dbInstance.isDatabaseOpen()) {
                dbInstance.closeDatabase();
            }
        }
        if (deleteSuccess) {
            senddeleteAck();
        }
    }

    /**
     * Confirms the deletions, sending the device ID and token. Only the length of the data field
     * is checked: ten characters or fewer clears isSyncing, and nothing else is done with the
     * answer.
     */
    private void senddeleteAck() {
        try {
            SendDetailsForFarmerDetails getList = new SendDetailsForFarmerDetails();
            Gson gson = new Gson();
            getList.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            String getDeleteAck = gson.toJson(getList);
            String wcfToken = ConstantsPMC.getInstance().getWcfToken();
            try {
                urlString = ConstantsPMC.getInstance()
                        .getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                        + ConstantsPMC.getInstance().getMethodGetDeleteAck();
                response = WebService.getInstance().sendRequestwithToken(getDeleteAck, urlString, wcfToken);
                Gson gson1 = new Gson();
                ResponseModel responseModel = gson1.fromJson(new StringReader(response), ResponseModel.class);
                JSONObject obj = new JSONObject(response);
                if (responseModel.getStatus().equals("AUTHORISED")) {
                    if (response != null && !response.isEmpty())
                        if ((obj.getString("data")) != null && obj.getString("data").length() > 10) {

                        } else {
                            isSyncing = false;
                        }
                } else if (responseModel.getStatus().equals("UNAUTHORISED") && responseModel.getStatusMessage().equals("Invalid Token")) {
                    new GetToken(context, 2).StartGetToken();
                    Class<?> c = null;
                    c = Class.forName("com.renrinex.pmc.sync.MasterSync");
                    Method method = c.getDeclaredMethod("senddeleteAck");
                    method.setAccessible(true);
                    method.invoke(this);
                }

            } catch (Exception pE) {
                PLog.e("Assignment Count", pE.toString(), "senddeleteAck", response);
            }
        } catch (Exception pE) {
            PLog.e(TAG, pE.toString(), "senddeleteAck", response);
            isSyncing = false;
        }
    }

    /**
     * Reports three local counts: farmer rows, dealers by type 2 and dealers by type 3, labelled
     * FarmerMaster, Retailers and Dsitributors. Each entry carries the device ID, and the answer
     * is left in response.
     */
    private void sendCheckSumCount() {
        ArrayList<TableWiseDetails> tableWiseDetails;
        try {
            tableWiseDetails = new ArrayList<>();
            CheckSumDetails objCheckSum = new CheckSumDetails();
            TableWiseDetails tbl = new TableWiseDetails();
            tbl.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            tbl.setTableName("FarmerMaster");
            // getSingleValue returns each count as a string, and it is sent exactly as returned.
            String count = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance()
                    .getFarmerCountQry());
            tbl.setTableCount(count);
            tableWiseDetails.add(tbl);

            TableWiseDetails tbl1 = new TableWiseDetails();
            tbl1.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            tbl1.setTableName("Retailers");
            String retailerCount = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance()
                    .getDealerCountQry(2));
            tbl1.setTableCount(retailerCount);
            tableWiseDetails.add(tbl1);

            TableWiseDetails tbl2 = new TableWiseDetails();
            tbl2.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            tbl2.setTableName("Dsitributors");
            String distCount = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance()
                    .getDealerCountQry(3));
            tbl2.setTableCount(distCount);
            tableWiseDetails.add(tbl2);
            objCheckSum.setTableWiseDetails(tableWiseDetails);
            String getList = new Gson().toJson(objCheckSum);
            String wcfToken = ConstantsPMC.getInstance().getWcfToken();
            try {
                urlString = ConstantsPMC.getInstance()
                        .getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                        + ConstantsPMC.getInstance().getMethodSaveCustomerLog();
                response = WebService.getInstance().sendRequestwithToken(getList, urlString, wcfToken);
            } catch (Exception pE) {
                PLog.e(TAG, pE.toString(), "getDeleteData", response);
            }
        } catch (Exception pE) {
            PLog.e(TAG, pE.toString(), "getDeleteData", response);
            isSyncing = false;
        }
    }

    /**
     * Wraps a name in double quotes and doubles any double quote inside it, so table and column
     * names taken from a response are read as identifiers. For example, a"b becomes "a""b".
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * Decodes Base64 with the default flags, gunzips the bytes and reads them in 4096-byte chunks.
     * The collected bytes are turned into text with the platform default charset. Any failure, such as bad
     * Base64 or data that is not gzip, returns an empty string, which callers see as missing data.
     */
    public static String decompressNew(String compressedTxt) {
        try {
            byte[] deCompress = Base64.decode(compressedTxt, 0);
            final int BUFFER_SIZE = 4096;
            ByteArrayInputStream inputStream = new ByteArrayInputStream(deCompress);
            GZIPInputStream gzip = new GZIPInputStream(inputStream, BUFFER_SIZE);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] data = new byte[BUFFER_SIZE];
            while (true) {
                int len = gzip.read(data);
                if (len == -1) break;
                content.write(data, 0, len);
            }
            gzip.close();
            inputStream.close();
            return new String(content.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * An inner, non-static task, so it reads the outer instance's context and isStatusBar and
     * calls its startMasterSync. The outer instance has to hold this task in mTask for progress to
     * reach the dialog.
     */
    public class MasterSyncAsyncTask extends AsyncTask<Void, String, Void> {
        private CustomProgressDialog customProgressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is built in every case but shown only with a status bar. The later calls
            // that touch it are guarded by isStatusBar as well.
            customProgressDialog = new CustomProgressDialog(context,
                    CustomProgressDialog.progressbarType.COUNT_BAR, "GetMasterSyncData");
            if (isStatusBar) {
                customProgressDialog
                        .showDialog(GetDataFromDB
                                .getInstance()
                                .getValue(
                                        LabelUtils.getInstance()
                                                .getPmc_syncMasterPWText()));
            }
            if (isSyncForRecovery && isStatusBar)
                customProgressDialog.cancelll.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Copies the task's cancelled state into the global flag once, then runs the whole
            // sync on the worker thread. Every later check reads only the global flag.
            ConstantsPMC.isRequestCancelled = isCancelled();
            startMasterSync(isStatusBar);
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progresssValue) {
            if (isStatusBar) {
                customProgressDialog.setProgressMsg(progresssValue[0]);
            }
            // The arguments are message, current value and total, all as strings. Both numbers are
            // parsed even without a status bar, and the current value is capped at the total. For
            // example, ("X","7","5") shows 5 of 5.
            int records = Integer.parseInt(progresssValue[2]);
            int currentValue = Integer.parseInt(progresssValue[1]);
            if (currentValue > records) {
                currentValue = records;
            }
            if (isStatusBar) {
                customProgressDialog.setProgress(currentValue, records);
            }
        }

        @Override
        public void onCancelled() {
            // AsyncTask calls this on the main thread instead of onPostExecute, once
            // doInBackground has returned after cancel(). The flag stays set, because
            // onPostExecute, which clears it, does not run.
            super.onCancelled();
            ConstantsPMC.isRequestCancelled = true;
            if (isStatusBar) {
                customProgressDialog.dismiss();
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The result reaches the context as an OnResultReceiver only when the dialog was
            // showing and the home fragment is active, so in that case the context has to
            // implement that interface.
            if (isStatusBar && customProgressDialog != null
                    && customProgressDialog.isShowing()) {
                customProgressDialog.dismiss();
                if (((PMCApplication) context.getApplicationContext()).isHomeFragmentActive()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("callbackActivity", HomePageFragment.class.getSimpleName() + "");
                    ((OnResultReceiver) context).onReceiveResult(ConstantsPMC.SERVICE_STATUS_FINISHED, bundle);
                }
            }
            // Recovery mode lasts for a single run.
            isSyncForRecovery = false;
            // A second patch pass starts in the background when the device is online and the run
            // was not cancelled, after the one run inside startMasterSync.
            if (UtilDeclarations.isOnline(context) && !ConstantsPMC.isRequestCancelled) {
                DbPatch mDbPatch = new DbPatch(context, false);
                mDbPatch.mTask = mDbPatch.new DbPatchAsyncTask();
                mDbPatch.mTask.execute();
            }
            // Cleared last, so the next sync starts uncancelled even if this one was cancelled.
            ConstantsPMC.isRequestCancelled = false;
            if (((PMCApplication) context.getApplicationContext()).isHomeFragmentActive()) {
                HomePageFragment.setRefreshActionButtonState(false);
            }
        }

        /**
         * Lets the outer class post progress from the worker thread. publishProgress delivers the
         * three strings to onProgressUpdate on the main thread.
         */
        public void showProgress(final String pMsg, final String pCurrentValue,
                                 final String pTotalCount) {
            publishProgress(pMsg, pCurrentValue, pTotalCount);
        }
    }
}
