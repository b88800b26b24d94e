/*
 * Uploads data kept in the local database to a server in one background run, then reports a result
 * message. onHandleIntent checks the database and connectivity, signals "running" through the
 * caller's ResultReceiver and calls syncDataToServer. syncDataToServer counts pending rows and
 * runs the uploads in a fixed order: transaction records, activity pictures, profile picture,
 * transfer activities, then logs. Each upload posts through WebService and applies the server's
 * acknowledgement through GetDataFromDB and Queries, deleting or marking local rows. The steps
 * share the instance fields syncStatus, earlierStepFailed and tokenRefreshed, which each run
 * resets first and which choose the final message sent by updateUIIfNeccessary.
 */
package com.renrinex.pmc.service;

import android.app.IntentService;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.renrinex.pmc.PMCApplication;
import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fragments.HomePageFragment;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.model.AssignmentVisitDetails;
import com.renrinex.pmc.model.DealerCompanyMapping;
import com.renrinex.pmc.model.DealerCropMapping;
import com.renrinex.pmc.model.DealerMaster;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.model.FarmerMasterSyncModel;
import com.renrinex.pmc.model.FarmerMultiAttributeDetails;
import com.renrinex.pmc.model.ImageDetails;
import com.renrinex.pmc.model.Log4Net;
import com.renrinex.pmc.model.RefreshAcknowledge;
import com.renrinex.pmc.model.ResponseModel;
import com.renrinex.pmc.model.RetailerMultiAttributeDetails;
import com.renrinex.pmc.model.SendFarmerDetailsModel;
import com.renrinex.pmc.model.SyncErrorLogModel;
import com.renrinex.pmc.model.TransferActivity;
import com.renrinex.pmc.model.TransferActivityRequestModel;
import com.renrinex.pmc.sync.GetToken;
import com.renrinex.pmc.utils.CompressHelper;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.FileZipping;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * IntentService calls onHandleIntent on its own worker thread, one intent at a time, so a run
 * keeps its state in instance fields and resets them at the start of each run.
 */
public class SyncDataService extends IntentService {

    /**
     * Shared DataBaseHandler instance, held statically. deleteDataAfterResponse opens it once per
     * acknowledgement, passes it to every query and closes it in its finally block.
     */
    private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
    /**
     * These model lists hold the rows for one single-batch upload. preparePendingData fills them,
     * syncTransactionDataToServer copies them into the request model, and clearAllObjects empties
     * them at the start of the next run.
     */
    List<AssignmentActivityDetailsModel> assignmentActivitiesModel;
    List<FarmerMasterSyncModel> farmersModel;
    List<FarmerCropMapping> farmerCropmappingModel;
    List<DealerMaster> dealersModel;
    List<DealerCompanyMapping> dealerCompanyModel;
    List<AssignmentVisitDetails> assignmentVisitModel;
    List<DealerCropMapping> dealerCropMappingModel;
    List<FarmerMultiAttributeDetails> mFarmerMultiAttributeDetailsModel;
    List<RetailerMultiAttributeDetails> mRetailerMultiAttributeDetails;
    /**
     * The final user-facing text, chosen at the end of syncDataToServer from the pending count and
     * the failure flags.
     */
    private String msg;
    /**
     * Read from the intent's "callbackActivity" extra and echoed back unchanged in the result
     * bundle, so the caller can tell which screen started the run.
     */
    private String callbackActivity;
    /**
     * Read from the intent's "receiver" extra. It may be null, in which case no status is sent
     * back, but the home fragment refresh in updateUIIfNeccessary still runs.
     */
    private ResultReceiver receiver;
    /**
     * Log lists filled by prepareLogsData for the single-batch log upload.
     */
    private List<SyncErrorLogModel> syncErrorLog;
    private List<Log4Net> log4net;
    /**
     * Outcome of the most recent step. submitDataToServer sets it back to true on entry, so on its
     * own it only reflects the last submit; earlierStepFailed keeps earlier failures.
     */
    private boolean syncStatus;
    private boolean earlierStepFailed;
    /**
     * Set by the first token refresh in any upload path, so each run refreshes the token at most
     * once. After that, a later unauthorised reply is treated as a normal failure and is not
     * retried.
     */
    private boolean tokenRefreshed;
    /**
     * Row counts read at the start of each run. They decide which steps run and whether the paged
     * path is used, and they are not re-read as rows are deleted.
     */
    private int pendingRecordsCount;
    private int pendingPicutureRecordsCount;
    private int errLogsCount;
    private int totalPendingDataCount;
    private int pendingTransferActivityRecordsCount;

    /**
     * Passes the simple class name as the worker thread name. It creates every list up front so
     * the setters and clearAllObjects never meet a null list before the first run.
     */
    public SyncDataService() {
        super(SyncDataService.class.getSimpleName());
        assignmentActivitiesModel = new ArrayList<AssignmentActivityDetailsModel>();
        farmersModel = new ArrayList<FarmerMasterSyncModel>();
        farmerCropmappingModel = new ArrayList<FarmerCropMapping>();
        dealersModel = new ArrayList<DealerMaster>();
        dealerCompanyModel = new ArrayList<DealerCompanyMapping>();
        assignmentVisitModel = new ArrayList<AssignmentVisitDetails>();
        dealerCropMappingModel = new ArrayList<>();
        mFarmerMultiAttributeDetailsModel = new ArrayList<>();
        mRetailerMultiAttributeDetails = new ArrayList<>();
        syncErrorLog = new ArrayList<>();
        log4net = new ArrayList<>();
        syncStatus = true;
        pendingRecordsCount = 0;
        pendingPicutureRecordsCount = 0;
        errLogsCount = 0;
        totalPendingDataCount = 0;
        pendingTransferActivityRecordsCount = 0;
    }

    private static final String TAG = "SyncDataService";
    /**
     * Result bundle sent to the receiver with respMsg and, when present, callbackActivity.
     */
    Bundle bundle = new Bundle();

    /**
     * Holds the service's monitor for the whole run. Its results go back only through the
     * ResultReceiver and the home fragment, never through a return value.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        synchronized (this) {
            Log.i(TAG, "onHandleIntent");
            // If the database check fails, nothing is sent to the receiver and no message is
            // produced. The wakeful intent is still completed below.
            if (DataBaseHandler.getInstance().checkDataBase()) {
                // The receiver is read before the online check so that the offline branch can also
                // report back through updateUIIfNeccessary.
                receiver = intent.getParcelableExtra("receiver");

                callbackActivity = intent.getStringExtra("callbackActivity");
                Log.i(TAG, "callbackActivity--" + callbackActivity);
                if (UtilDeclarations.isOnline(getApplicationContext())) {
                    if (receiver != null){
                        // Sends the running status with an empty bundle before any upload starts,
                        // so the caller can show progress for the whole run.
                        receiver.send(ConstantsPMC.SERVICE_STATUS_RUNNING, Bundle.EMPTY);
                    }

                    syncDataToServer();
                } else {
                    // When offline, no upload is tried. The localized internet-off text goes to
                    // the receiver as respMsg, with the finished status.
                    updateUIIfNeccessary(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_internetIsTurnedOffToast()));
                }
            }
        }
        // Placed after the synchronized block and outside the database check, so it runs on every
        // normal return and releases the wake lock taken when the intent was started through
        // WakefulBroadcastReceiver.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Empties the lists left over from an earlier run of this service instance, so a run that
     * skips preparePendingData or prepareLogsData does not resend old rows. Each list is
     * null-checked because a loader may have assigned null to it.
     */
    private void clearAllObjects() {
        if (assignmentActivitiesModel != null) {
            assignmentActivitiesModel.clear();
        }
        if (farmerCropmappingModel != null) {
            farmerCropmappingModel.clear();
        }
        if (farmersModel != null) {
            farmersModel.clear();
        }
        if (dealersModel != null) {
            dealersModel.clear();
        }
        if (dealerCompanyModel != null) {
            dealerCompanyModel.clear();
        }
        if (dealerCompanyModel != null) {
            dealerCompanyModel.clear();
        }
        if (assignmentVisitModel != null) {
            assignmentVisitModel.clear();
        }
        if (syncErrorLog != null) {
            syncErrorLog.clear();
        }
        if (log4net != null) {
            log4net.clear();
        }
        if (mFarmerMultiAttributeDetailsModel != null) {
            mFarmerMultiAttributeDetailsModel.clear();
        }
        if (mRetailerMultiAttributeDetails != null) {
            mRetailerMultiAttributeDetails.clear();
        }
    }

    /**
     * Replaces each list with the rows that GetDataFromDB returns for the matching Queries select.
     * If a load throws, the rest are skipped. Lists loaded before the failure keep their new rows,
     * and the others keep what they held.
     */
    private void preparePendingData() throws Exception {
        farmersModel = GetDataFromDB.getInstance().getListOfFarmers(Queries.getInstance().getFarmerMasterDataQry());
        farmerCropmappingModel = GetDataFromDB.getInstance().getFarmerCropMappingDetails(Queries.getInstance().getSelectFarmerCropMapping());
        dealersModel = GetDataFromDB.getInstance().getListOfDealers(Queries.getInstance().getDealerMasterDataQry());
        dealerCompanyModel = GetDataFromDB.getInstance().getDealerCompanyDetails(Queries.getInstance().getDealerCompanyDataQry());
        assignmentVisitModel = GetDataFromDB.getInstance().getAssignmentVisitDetails(Queries.getInstance().getSelectAssignmentVisitDetails());
        assignmentActivitiesModel = GetDataFromDB.getInstance().getFarmerActivityDetails(Queries.getInstance().getSelectAssignmentActivityDetails());
        dealerCropMappingModel = GetDataFromDB.getInstance().getDealerCropDetails(Queries.getInstance().getSelectdealerCropMapping());
        mFarmerMultiAttributeDetailsModel = GetDataFromDB.getInstance().getFarmerMultiAttributeDetails(Queries.getInstance().getGetFarmerMultiAttributeDetails());
        mRetailerMultiAttributeDetails = GetDataFromDB.getInstance().getDealerMultiAttributeDetails(Queries.getInstance().getGetDealerMultiAttributeDetails());
    }

    /**
     * Loads both log tables in full for the single-batch log upload. It is only called when fewer
     * than 1000 log rows are pending.
     */
    private void prepareLogsData() throws Exception {
        syncErrorLog = GetDataFromDB.getInstance().getSyncErrorLogsData(Queries.getInstance().getSelectSyncErrorLogData());
        log4net = GetDataFromDB.getInstance().getLog4NetData(Queries.getInstance().getSelectLog4NetData());
    }

    /**
     * Runs one upload pass and always ends by reporting a message. For example, with 200 records,
     * 5 pictures, 0 logs and 0 transfers, the total is 205: it loads and posts one batch of 200,
     * then uploads the pictures. With 1500 records it pages table by table instead. With every
     * count at 0, nothing is posted and the no-pending-data text is sent.
     */
    private void syncDataToServer() {
        // Resets the shared state from the previous run before any count is read, so flags from a
        // failed earlier run cannot colour this run's message.
        clearAllObjects();
        syncStatus = true;
        earlierStepFailed = false;
        tokenRefreshed = false;
        try {
            // All four counts are read before any upload. An exception here skips every step and
            // lands in the catch below with syncStatus false.
            pendingRecordsCount = GetDataFromDB.getInstance().getTotalPendingRecordsCount();
            pendingPicutureRecordsCount = GetDataFromDB.getInstance().getTotalPictureReportingRecords();
            errLogsCount = GetDataFromDB.getInstance().getLogsCount();
            pendingTransferActivityRecordsCount = GetDataFromDB.getInstance().getTotalTransferActivityRecords();
            // This sum decides whether any upload happens. A profile picture that is waiting is
            // checked only inside this branch, so it is not sent when all four counts are zero.
            totalPendingDataCount = pendingRecordsCount + pendingPicutureRecordsCount + errLogsCount + pendingTransferActivityRecordsCount;
            if (totalPendingDataCount > 0) {
                if (pendingRecordsCount > 0) {
                    // Large backlogs are sent table by table in pages
                    if (pendingRecordsCount > 1000) {
                        // The threshold is strictly greater than 1000, so exactly 1000 pending
                        // records still go as one batch through preparePendingData.
                        sendTableWiseDataToServer();
                    } else {
                        try {
                            // A failure while loading is ignored, and the submit below still runs
                            // with whatever the lists hold.
                            preparePendingData();
                        } catch (Exception e1) {
                        }
                        // false selects the transaction branch, which posts the lists just loaded
                        // to the data-sync method.
                        syncTransactionDataToServer(false);
                    }
                }
                if (pendingPicutureRecordsCount > 0) {
                    // An exception in the picture upload sets syncStatus false. If a later log
                    // submit runs, submitDataToServer copies that failure into earlierStepFailed
                    // before resetting the flag.
                    sendPicturesToServer();
                }

                // Runs only when the profile-picture status query finds a row. Errors in this step
                // are logged and never change syncStatus, so they do not affect the final message.
                if(GetDataFromDB.getInstance().getIsRecordExists(Queries.getInstance().getProfilePicStatus())){
                    sendProfilePictureToServer();
                }
                // Runs only when transfer-activity rows are pending. Like the profile picture
                // step, it only logs its errors and leaves the run's status flags alone.
                if (pendingTransferActivityRecordsCount >0)
                    sendTransferActivityDetailsToServer();
                if (errLogsCount > 0) {
                    // true selects the log branch. It runs last, so logs written by the earlier
                    // steps of this run can be included.
                    syncTransactionDataToServer(true);
                }
            }
        } catch (Exception e) {
            // Reached when a count query or a step lets an exception escape. The remaining steps
            // are skipped and the failure message is chosen below, unless the pending total is
            // zero.
            syncStatus = false;
        }
        // Zero pending data wins over any failure. syncStatus and earlierStepFailed are reset at
        // the start of each run, so a failure in any step of this run gives the failure message.
        if (totalPendingDataCount == 0) {
            msg = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noPendDataToServerToast());
        } else if (!syncStatus || earlierStepFailed) {
            msg = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_sendDataPicToServerFailedAlert());
        } else {
            msg = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_sentSuccessfullDialogText());
        }
        // Delivers the chosen text to the receiver and refreshes the home fragment.
        updateUIIfNeccessary(msg);
    }

    /**
     * Uploads the profile picture when the file at profilePicPath exists. Status "1" marks the
     * profile image as updated. Any other non-empty Status is parsed as a long and used to delete
     * image activity details, so a non-numeric value throws and is only logged.
     */
    private void sendProfilePictureToServer(){
        try {
            // This path and the picture path use the Web API token. submitDataToServer uses the
            // separate WCF token.
            String accessToken = ConstantsPMC.getInstance().getWebApiToken();
            if(checkIsPictureExists(ConstantsPMC.profilePicPath)){
                // The no-argument overload zips the file at profilePicPath and fills every other
                // field with an empty string except pdaID.
                MultipartEntity reqEntity = prepareMultiPart();
                String responseText = WebService.getInstance().sendRequestMultipartwithWebApiToken(reqEntity, ConstantsPMC.getInstance().getUrlPMCServiceProfileImages(), accessToken);
                Log.i("Image multiPart ", responseText + "");
                // A null reply, or one of two characters or fewer such as "[]", is treated as no
                // answer. Nothing is changed locally and no failure is recorded.
                if (responseText == null || responseText.length() <= 2) {

                } else {
                    // Both spellings are matched, ignoring case. After one refresh the method
                    // calls itself again. A second "Unauthorized" reply then reaches the JSON
                    // branch, where parsing throws and is only logged.
                    if ((responseText.equalsIgnoreCase("Unauthorized") || responseText.equalsIgnoreCase("Unauthorised")) && !tokenRefreshed) {
                        // Refresh the token and retry once on this service instance
                        tokenRefreshed = true;
                        new GetToken(null, 1).StartGetToken();
                        sendProfilePictureToServer();
                    } else {
                        // A usable reply is a JSON array whose first object carries a string
                        // "Status".
                        JSONArray jArry = new JSONArray(responseText);
                        JSONObject response = jArry.getJSONObject(0);
                        String respStatus = response.getString("Status");
                        if (!respStatus.equalsIgnoreCase("null") && !respStatus.equalsIgnoreCase("") && respStatus != null) {
                            if (!respStatus.equalsIgnoreCase("null") && !respStatus.equalsIgnoreCase("") && respStatus != null) {
                                if (respStatus.equalsIgnoreCase("1")) {
                                    Log.e("SyncDataService", "Profile Pic Updated @ server");
                                    // Status "1" runs the profile-image update query, so the
                                    // status query at the call site should stop finding this
                                    // picture.
                                    GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getUpdateProfileImageDetails());
                                } else {
                                    GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getDeleteImageActDetails(Long.parseLong(respStatus)));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            PLog.e(TAG, e.toString(), "sendProfilePictureToServer", "");
        }
    }
    /**
     * errorLog selects what is sent. true sends the two log tables to the log method. false sends
     * the nine transaction lists already loaded into the fields to the data-sync method.
     */
    private void syncTransactionDataToServer(boolean errorLog) {
        SendFarmerDetailsModel mSendFarmerDetailsModel = new SendFarmerDetailsModel();
        if (errorLog) {
            try {
                // Fewer than 1000 log rows go in one request. At 1000 or more, each table is paged
                // through sendTableByTableDataToServer, SyncErrorLog first and then log4net, which
                // matches the "Log4Net" branch because names are compared ignoring case.
                if (errLogsCount < 1000) {
                    prepareLogsData();
                    mSendFarmerDetailsModel.setLog4net(log4net);
                    mSendFarmerDetailsModel.setSyncErrorLog(syncErrorLog);
                    // The URL is the training or live service base chosen by getIsTrainingORLive,
                    // then "/" and the method name. The paged branches build the same URL the same
                    // way.
                    String url = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())
                            + "/" + ConstantsPMC.getInstance().getMethodLog4Net();
                    submitDataToServer(url, mSendFarmerDetailsModel);
                } else {
                    sendTableByTableDataToServer("SyncErrorLog");
                    sendTableByTableDataToServer("log4net");
                }
            } catch (Exception e) {
            }
        } else {
            // The lists must be filled by preparePendingData first. Otherwise they are the empty
            // lists left by clearAllObjects and the request carries no rows.
            mSendFarmerDetailsModel.setAssignmentActivitiesModel(assignmentActivitiesModel);
            mSendFarmerDetailsModel.setFarmersModel(farmersModel);
            mSendFarmerDetailsModel.setFarmerCropmappingModel(farmerCropmappingModel);

            mSendFarmerDetailsModel.setDealersModel(dealersModel);
            mSendFarmerDetailsModel.setDealerCompanyModel(dealerCompanyModel);
            mSendFarmerDetailsModel.setDealerCropModel(dealerCropMappingModel);

            mSendFarmerDetailsModel.setAssignmentVisitModel(assignmentVisitModel);
            mSendFarmerDetailsModel.setFarmerAttributeDetails(mFarmerMultiAttributeDetailsModel);
            mSendFarmerDetailsModel.setDealerAttributeDetails(mRetailerMultiAttributeDetails);
            String url = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())
                    + "/" + ConstantsPMC.getInstance().getMethodSyncPMCData();
            submitDataToServer(url, mSendFarmerDetailsModel);
        }
    }

    /**
     * Posts one model as JSON with the WCF token and applies the server's reply. AUTHORISED with
     * data removes or marks the acknowledged rows. UNAUTHORISED with "Invalid Token" fetches a new
     * token and posts the model once more.
     */
    private void submitDataToServer(String url, SendFarmerDetailsModel mSendFarmerDetailsModel) {
        // Notes an earlier failure before resetting the shared flag, so the final message in
        // syncDataToServer reflects the worst step, not only the last submit.
        if (!syncStatus) {
            earlierStepFailed = true;
        }
        syncStatus = true;
        try {
            // disableHtmlEscaping keeps characters such as <, >, & and = literal in the JSON
            // instead of writing them as Unicode escapes.
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            String jsonObj = gson.toJson(mSendFarmerDetailsModel);
            String accessToken = ConstantsPMC.getInstance().getWcfToken();
            String responseText = null;

                Log.i(TAG, "URL ::::::::::: " + url);
                // The reply body comes back as text. It is parsed twice below: once into
                // ResponseModel for the status fields, and once as a JSONObject to pull out "data"
                // as a string.
                responseText = WebService.getInstance().sendRequestwithToken(jsonObj, url, accessToken);

            // A null or empty body counts as a failed step.
            if (responseText == null || responseText.equals("")) {
                syncStatus = false;
            } else {
                ResponseModel resp_model = gson.fromJson(new StringReader(responseText), ResponseModel.class);
                JSONObject jsonObject = new JSONObject(responseText);
                Log.i(TAG, "REsponse ::::::::::: " + resp_model.toString());
                // The status is compared case-sensitively. A status that is neither AUTHORISED nor
                // UNAUTHORISED leaves syncStatus at the true set on entry. A null status throws
                // and is caught below as a failure.
                if(resp_model.getStatus().equals("AUTHORISED")){
                     if(resp_model.getData() != null) {
                         if (!jsonObject.getString("data").isEmpty()){
                             // The acknowledgement text is passed on. deleteDataAfterResponse sets
                             // syncStatus false if any of its queries or its parsing fails.
                             deleteDataAfterResponse(jsonObject.getString("data"));
                         } else {
                             syncStatus = false;
                         }
                     } else {
                         syncStatus = false;
                     }
                }else if(resp_model.getStatus().equals("UNAUTHORISED")){
                    if (resp_model.getStatusMessage().equals("Invalid Token") && !tokenRefreshed){
                        // Refresh the token and retry this submit once on this service instance
                        tokenRefreshed = true;
                        new GetToken(null, 2).StartGetToken();
                        // The retry looks up this same method by fully qualified class name and
                        // parameter types and calls it on this instance. Renaming the class, its
                        // package or the method makes the lookup throw, and the catch below treats
                        // that as a failure.
                        Class<?> aClass = Class.forName("com.renrinex.pmc.service.SyncDataService");
                        Method method = aClass.getDeclaredMethod("submitDataToServer", String.class, SendFarmerDetailsModel.class);
                        method.setAccessible(true);
                        // On the retry, syncStatus is already true from the reset above, so the
                        // retry cannot mark earlierStepFailed. The retry's own result is what
                        // remains in syncStatus.
                        method.invoke(this, url, mSendFarmerDetailsModel);
                        // Returns straight away so that the request and response logging below
                        // runs only for the inner call.
                        return;
                    }
                    syncStatus = false;
                }
                // An unauthorised reply, a missing acknowledgement, a failed local delete, a null
                // or empty body or an exception leaves syncStatus false here.

            }
            // Logs the full request JSON and the reply on every completed exchange, including
            // failed ones.
            Log.i(TAG, jsonObj + "");
            Log.i(TAG, responseText + "");
        }  catch (Exception e) {
            syncStatus = false;
        }
    }

    /**
     * Removes or marks as synced the records acknowledged by the server.
     *
     * @param responseStr acknowledgement JSON returned by the server
     */
    private void deleteDataAfterResponse(String responseStr) {
        try {
            Gson gson = new Gson();
            // Opens one connection that every per-table query below shares. The finally block
            // closes it even when parsing or a query fails.
            SQLiteDatabase database = dbInstance.openDatabase();
            // Each acknowledgement field is a string of record ids for one table. A null or empty
            // field leaves that table untouched.
            RefreshAcknowledge refreshAcknowledge = gson.fromJson(new StringReader(responseStr), RefreshAcknowledge.class);
            // Activity details, visits, Log4Net and SyncErrorLog rows are deleted by id. The
            // master, mapping and attribute tables are updated by id instead, so their rows stay
            // on the device.
            if(refreshAcknowledge.getAssignmentActivitiesList() != null && !refreshAcknowledge.getAssignmentActivitiesList().equalsIgnoreCase("")){
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeleteDetailsbyID(refreshAcknowledge.getAssignmentActivitiesList(), "pmcAssignmentActivityDetails","detailsID"),database);
            }
            if(refreshAcknowledge.getAssignmentVisitList() != null && !refreshAcknowledge.getAssignmentVisitList().equalsIgnoreCase("")){
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeleteDetailsbyID(refreshAcknowledge.getAssignmentVisitList(), "pmcAssignmentVisit", "visitId"),database);

            }
           if(refreshAcknowledge.getDealerCompanyList() != null && !refreshAcknowledge.getDealerCompanyList().equalsIgnoreCase("")){
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().UpdateDetailsbyID(refreshAcknowledge.getDealerCompanyList(), "DealerCompanyMapping ","MappingId"),database);
            }
            if(refreshAcknowledge.getDealerMasterList() != null && !refreshAcknowledge.getDealerMasterList().equalsIgnoreCase("")){
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().UpdateDetailsbyID(refreshAcknowledge.getDealerMasterList(), "DealerMaster", "ContactId"),database);
            }
            if(refreshAcknowledge.getDealerCropList() != null && !refreshAcknowledge.getDealerCropList().equalsIgnoreCase("")){
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().UpdateDetailsbyID(refreshAcknowledge.getDealerCropList(), "DealerCropMapping", "MappingId"),database);
            }
            if(refreshAcknowledge.getFarmerCropList() != null && !refreshAcknowledge.getFarmerCropList().equalsIgnoreCase("")){
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().UpdateDetailsbyID(refreshAcknowledge.getFarmerCropList(), "FarmerCropDetails", "DetailsID"),database);
            }
            if(refreshAcknowledge.getFarmerMasterList() != null && !refreshAcknowledge.getFarmerMasterList().equalsIgnoreCase("")){
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().UpdateDetailsbyID(refreshAcknowledge.getFarmerMasterList(), "FarmerMaster","RespondentNo"),database);
            }
            if (refreshAcknowledge.getFarmerAttributeDetails() != null && !refreshAcknowledge.getFarmerAttributeDetails().equalsIgnoreCase("")){
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().UpdateDetailsbyID(refreshAcknowledge.getFarmerAttributeDetails(), "FarmerMultiAttributeDetails", "LineId"),database);
            }
            if (refreshAcknowledge.getDealerAttributeDetails() != null && !refreshAcknowledge.getDealerAttributeDetails().equalsIgnoreCase("")){
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().UpdateDetailsbyID(refreshAcknowledge.getDealerAttributeDetails(), "DealerMultiAttributeDetails","LineId"),database);
            }
            if(refreshAcknowledge.getLog4netList()!= null && !refreshAcknowledge.getLog4netList().equalsIgnoreCase("")){
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeleteDetailsbyID(refreshAcknowledge.getLog4netList(), "Log4Net","id"),database);
            }
            if(refreshAcknowledge.getSyncErrorLogList()!= null && !refreshAcknowledge.getSyncErrorLogList().equalsIgnoreCase("")){
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeleteDetailsbyID(refreshAcknowledge.getSyncErrorLogList(), "SyncErrorLog","id"),database);
            }

        }catch (Exception e){
            // A parse error or a failed query skips the remaining tables. Tables already processed
            // are not undone by this method.
            syncStatus = false;
        }
        finally {
            if (dbInstance.isDatabaseOpen()) {
                dbInstance.closeDatabase();
            }
        }
    }
    /**
     * Strips double quotes, splits on commas, and for each token longer than two characters runs
     * the fixed query of the first table name in the chain that the token contains. For example,
     * "abc","xy" gives the tokens abc and xy; xy is skipped for length. A failing query sets
     * syncStatus false and the loop goes on.
     */
    private void deleteDataAfterSuccessfulResponse(String recIds) {
        try {
            recIds=recIds.replace("\"", "");
            System.out.println(recIds+"------------");
            List<String> items = Arrays
                    .asList(recIds.split(","));
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).length() > 2) {
                    if (items.get(i).contains(ConstantDeclarations.getInstance().getTblAssighmentActivityDetails())) {
                        try {
                            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getDeleteFarmerActDetails());
                        } catch (Exception e) {
                            syncStatus = false;
                            PLog.e(TAG, e, 0);
                        }

                    } else if(items.get(i).contains(ConstantDeclarations.getInstance().getTBLCROPMAPPING())){
                            try{
                                GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getUpdatefarmerCropmapping());
                            }
                            catch(Exception e){
                                syncStatus = false;
                                PLog.e(TAG, e, 0);
                            }

                    } else if(items.get(i).contains(ConstantDeclarations.getInstance().getTBLASSIGNMENTVISITDETAILS())) {
                                        try {
                                            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getDeleteAssignmentVisitDetails());
                                        } catch (Exception e) {
                                            syncStatus = false;
                                            PLog.e(TAG, e, 0);
                                        }
                                    }
                                    else if(items.get(i).contains(ConstantDeclarations.getInstance().getTBLLOG4NET())) {
                                        try {
                                            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getDeletelog4net());
                                        } catch (Exception e) {
                                            syncStatus = false;
                                            PLog.e(TAG, e, 0);
                                        }
                                    }

                     else if(items.get(i).contains(ConstantDeclarations.getInstance().getTBLSYNCERRORLOG())) {
                        try {
                            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getDeleteSyncErrorLog());
                        } catch (Exception e) {
                            syncStatus = false;
                            PLog.e(TAG, e, 0);
                        }
                                    }

                    else if(items.get(i).contains(ConstantDeclarations.getInstance().getTblFarmerMaster())) {
                        try {
                            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getUpdateFarmerMaster());
                        } catch (Exception e) {
                            syncStatus = false;
                            PLog.e(TAG, e, 0);
                        }
                    }

                    else if(items.get(i).contains(ConstantDeclarations.getInstance().getTblDealerMaster())) {
                        try {
                            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getUpdateDealerrMaster());
                        } catch (Exception e) {
                            syncStatus = false;
                            PLog.e(TAG, e, 0);
                        }
                    }

                    else if(items.get(i).contains(ConstantDeclarations.getInstance().getTblDealerCompanyMapping())) {
                        try {
                            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getUpdateDealerCompany());
                        } catch (Exception e) {
                            syncStatus = false;
                            PLog.e(TAG, e, 0);
                        }
                    }

                    else if(items.get(i).contains(ConstantDeclarations.getInstance().getTblDealerCropMapping())) {
                        try {
                            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getUpdateDealerCrop());
                        } catch (Exception e) {
                            syncStatus = false;
                            PLog.e(TAG, e, 0);
                        }
                    }
                    else if(items.get(i).contains(ConstantDeclarations.getInstance().getTBLLOG4NET())) {
                        try {
                            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getDeletelog4net());
                        } catch (Exception e) {
                            syncStatus = false;
                            PLog.e(TAG, e, 0);
                        }
                    }

                    else if(items.get(i).contains(ConstantDeclarations.getInstance().getTBLSYNCERRORLOG())) {
                        try {
                            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getDeleteSyncErrorLog());
                        } catch (Exception e) {
                            syncStatus = false;
                            PLog.e(TAG, e, 0);
                        }
                    }

                }
            }
        } catch (Exception e) {
            PLog.e(TAG, e, 0);
            syncStatus = false;
        }
    }

    /**
     * Sends each pending image as its own multipart request. A reply naming an image id removes
     * that image's file and row. An exception, such as a non-numeric Status, ends the loop for the
     * remaining images and marks the step failed.
     */
    public void sendPicturesToServer() {
        // The token is read once for the whole loop. After a refresh, the recursive call reads the
        // new token.
        String accessToken = ConstantsPMC.getInstance().getWebApiToken();
        try {
            // An empty result skips the loop. No request is made and syncStatus is left as it is.
            List<ImageDetails> imageDetailsForSync = GetDataFromDB.getInstance().getImageDetailsForSync(Queries.getInstance().getImageDetailsQryForSync());
            if (imageDetailsForSync.size() > 0) {
                for (int i = 0; i < imageDetailsForSync.size(); i++) {
                    MultipartEntity reqEntity = prepareMultiPart(imageDetailsForSync.get(i));
                    String responseText = WebService.getInstance().sendRequestMultipartwithWebApiToken(reqEntity, ConstantsPMC.getInstance().getUrlPMCServiceImages(), accessToken);
                    Log.i("Image multiPart ", responseText + "");

                    // A null or very short reply skips only this image. Its row stays pending for
                    // a later run and no failure is recorded.
                    if (responseText == null || responseText.length() <= 2) {

                    } else {

                        // This denial text triggers one token refresh. The method then restarts
                        // from a fresh query, and the return stops this outer loop from going on
                        // with the old token.
                        if (responseText
                                .contains("Authorization has been denied for this request") && !tokenRefreshed) {

                            // Refresh the token and retry the pending images once on this service instance
                            tokenRefreshed = true;
                            new GetToken(null, 1).StartGetToken();
                            sendPicturesToServer();
                            return;

                        } else {
                            JSONArray jArry = new JSONArray(responseText);
                            JSONObject response = jArry.getJSONObject(0);
                            String respStatus = response.getString("Status");
                            // The returned Status is taken as the image id. It is used to find the
                            // local file to delete, then parsed as a long to delete the row.
                            if (!respStatus.equalsIgnoreCase("null") && !respStatus.equalsIgnoreCase("") && respStatus != null) {
                                ImageDetails imageDetail = GetDataFromDB.getInstance().getImageDetail(Queries.getInstance().getImageDetailQueryBYImageId(respStatus));
                                if (imageDetail != null) {
                                    File f = new File(imageDetail.getPicturePath());
                                    if (f.exists()) {
                                        f.delete();
                                    }
                                }
                                GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getDeleteImageActDetails(Long.parseLong(respStatus)));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            syncStatus = false;
        }
    }
    /**
     * Posts all pending transfer-activity rows in one untokened request. On a "Success" reply, it
     * runs the update query for every returned ActivityAssignmentId. Any error is only logged, so
     * this step never changes the run's status flags.
     */
    private void sendTransferActivityDetailsToServer() {
        TransferActivityRequestModel transferActivityRequestModel;
        String responseString = null;
        try {
            transferActivityRequestModel = new TransferActivityRequestModel();
            // The raw cast requires the list returned at runtime to be an ArrayList. Otherwise it
            // throws and is logged like any other error here.
            transferActivityRequestModel.setTransferActivityData((ArrayList) GetDataFromDB.getInstance().getTransferActivityDetails(Queries.getInstance().getTransferActivityDetails()));
            Gson gson = new Gson();

            String jsonObj = gson.toJson(transferActivityRequestModel);
            Log.i(TAG, "Request jsonObj ::::::::::::: " + jsonObj);
            String url = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + ConstantsPMC.getInstance().getMethodTransferActivity();
            responseString = WebService.getInstance().sendRequest(jsonObj, url);
            if (responseString == null || responseString.isEmpty()) {

            } else {

                Log.i(TAG, "assignActivity response ::::::::::: " + responseString);
                JSONObject jsonObject = new JSONObject(responseString);
                if (jsonObject.getString("status").equalsIgnoreCase("Success") && jsonObject.getString("data") != null) {
                    // Every entry must carry all four keys, or getString throws. The whole array
                    // is parsed before the first update runs, so one bad entry stops every update.
                    JSONArray data = jsonObject.getJSONArray("data");
                    if (data != null && data.length() > 0) {
                        List<TransferActivity> transferActivityList = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            TransferActivity transferActivity = new TransferActivity();
                            JSONObject eachObj = data.getJSONObject(i);
                            transferActivity.setActivityAssignmentId(eachObj.getString("ActivityAssignmentId"));
                            transferActivity.setNewUserId(eachObj.getString("NewUserId"));
                            transferActivity.setUserid(eachObj.getString("UserId"));
                            transferActivity.setServerStatus(eachObj.getString("ServerStatus"));
                            transferActivityList.add(transferActivity);
                        }
                        if (transferActivityList.size() > 0) {
                            for (int j = 0; j < transferActivityList.size(); j++) {
                                // Each update is keyed only by the entry's ActivityAssignmentId.
                                GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().updateTransferActivityDetails(transferActivityList.get(j).getActivityAssignmentId()));
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            // The raw response is logged with the error to help trace server replies that fail to
            // parse.
            PLog.e(TAG, e.toString(), "assignActivity", responseString);
        }


    }
    private boolean checkIsPictureExists(String picPath){
        // The existence check runs before zipping, so a missing profile picture skips the upload
        // with no request and no log entry.
        return new File(picPath).exists();
    }
    /**
     * Builds the upload form for one image. The image is zipped to a fixed "ZipFile.zip" in the
     * compress folder, and each call overwrites it. This works because each entity is sent before
     * the next one is built.
     */
    @SuppressWarnings("resource")
    private MultipartEntity prepareMultiPart(ImageDetails imageDetails) throws IOException {
        MultipartEntity mpEntity = null;

        try {
            mpEntity = new MultipartEntity();

            Charset chars = Charset.forName("UTF-8");
            FileZipping fileZipping = new FileZipping(getApplicationContext());

            CompressHelper compress = new CompressHelper();
            File compressZipFolder = compress.getCompressLoaction(getApplicationContext());

            // The zip path is made by appending the name to the folder's string form, so the
            // result depends on how getCompressLoaction formats that folder.
            File zipFile = new File(compressZipFolder + "ZipFile.zip");
            fileZipping.zip_File(imageDetails.getPicturePath(), zipFile.getAbsolutePath());
            File file = new File(zipFile.getAbsolutePath());


            mpEntity.addPart("imageId", new StringBody(String.valueOf(imageDetails.getImageId()), chars));
            mpEntity.addPart("assignmentId", new StringBody(String.valueOf(imageDetails.getAssignmentId()), chars));
            mpEntity.addPart("activityId", new StringBody(String.valueOf(imageDetails.getActivityId()), chars));
            mpEntity.addPart("AttributeId", new StringBody(String.valueOf(imageDetails.getAttributeId()), chars));
            // Text parts use UTF-8 except the empty Remarks fallback. Null Remarks become an empty
            // part so the field is always present.
            mpEntity.addPart("Subject", new StringBody(imageDetails.getSubject(), chars));
            mpEntity.addPart("Comments", new StringBody((imageDetails.getComments()), chars));
            if (imageDetails.getRemarks() != null) {
                mpEntity.addPart("Remarks", new StringBody(imageDetails.getRemarks(), chars));
            } else {
                mpEntity.addPart("Remarks", new StringBody(""));
            }
            mpEntity.addPart("FarmerId", new StringBody(String.valueOf(imageDetails.getFarmerId()), chars));
            mpEntity.addPart("pdaID", new StringBody(String.valueOf(imageDetails.getPdaID()), chars));
            mpEntity.addPart("createdBy", new StringBody(imageDetails.getCreatedBy(), chars));
            mpEntity.addPart("ctreatedDate", new StringBody(imageDetails.getCtreatedDate(), chars));
            mpEntity.addPart("updatedBy", new StringBody(imageDetails.getUpdatedBy(), chars));
            mpEntity.addPart("updatedDate", new StringBody(imageDetails.getUpdatedDate(), chars));
            mpEntity.addPart("referenceId", new StringBody(imageDetails.getReferenceId(), chars));
            mpEntity.addPart("referenceType", new StringBody(imageDetails.getReferenceType(), chars));
            mpEntity.addPart("eventTypeId", new StringBody(String.valueOf(imageDetails.getEventTypeId()), chars));
            // The zip goes as a file part. The numeric ids are turned into text with
            // String.valueOf.
            mpEntity.addPart("picturePath", new FileBody(file));
        } catch (FileNotFoundException fe) {
            /*
             * If the image file is missing, delete its record from the DB
             */
            try {
                // A missing image file deletes that image's row, so the same image is not tried
                // again in later runs. The entity is still returned with whatever parts were added
                // before the failure.
                GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getDeleteImageActDetails(imageDetails.getImageId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            PLog.e(TAG, fe, 0);
        } catch (Exception e) { 
            e.printStackTrace();
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Serialises the entity, zip file included, into memory to log it as text. This happens
        // before the caller sends it, so every image is read twice.
        mpEntity.writeTo(out);

        //Converting the Multipart Entity To String
        String entityContentAsString = out.toString();
        Log.d("MultipartData", entityContentAsString); 

        return mpEntity;

    }
    /**
     * Profile-picture form. Every field is empty except pdaID, which holds the current user id,
     * and the zipped picture. A missing file is only logged, with no database change.
     */
    private MultipartEntity prepareMultiPart() {
        MultipartEntity mpEntity = null;

        try {
            mpEntity = new MultipartEntity();

            Charset chars = Charset.forName("UTF-8");
            FileZipping fileZipping = new FileZipping(getApplicationContext());

            CompressHelper compress = new CompressHelper();
            File compressZipFolder = compress.getCompressLoaction(getApplicationContext());

            File zipFile = new File(compressZipFolder + "ZipFile.zip");
            // Uses the same ZipFile.zip path as the activity images, which is safe only because
            // the uploads run one after another on this worker thread.
            fileZipping.zip_File(ConstantsPMC.profilePicPath, zipFile.getAbsolutePath());
            File file = new File(zipFile.getAbsolutePath());

            mpEntity.addPart("imageId", new StringBody(""));
            mpEntity.addPart("assignmentId", new StringBody(""));
            mpEntity.addPart("activityId", new StringBody(""));
            mpEntity.addPart("AttributeId", new StringBody(""));
            mpEntity.addPart("Subject", new StringBody(""));
            mpEntity.addPart("Comments", new StringBody(""));
            mpEntity.addPart("Remarks", new StringBody(""));
            mpEntity.addPart("FarmerId", new StringBody(""));
            mpEntity.addPart("picturePath", new FileBody(file));
            mpEntity.addPart("pdaID", new StringBody(String.valueOf(ConstantsPMC.getInstance().getUserId()), chars));
            mpEntity.addPart("createdBy", new StringBody(""));
            mpEntity.addPart("ctreatedDate", new StringBody(""));
            mpEntity.addPart("updatedBy", new StringBody(""));
            mpEntity.addPart("updatedDate", new StringBody(""));
            mpEntity.addPart("referenceId", new StringBody(""));
            mpEntity.addPart("referenceType", new StringBody(""));
            mpEntity.addPart("eventTypeId", new StringBody(""));

        } catch (FileNotFoundException fe) {
            PLog.e(TAG, fe, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mpEntity;
    }
    /**
     * Pages each transaction table in a fixed order: farmers, farmer crops, dealers, dealer
     * mappings, then activities and visits. A table whose submit fails still lets later tables
     * run, because the next submit resets syncStatus after copying the failure into
     * earlierStepFailed.
     */
    protected void sendTableWiseDataToServer() {
        List<String> tableNamesList = new ArrayList<>();
        tableNamesList.add("FarmerMaster");
        tableNamesList.add("pmcFarmerCropMapping");

        tableNamesList.add("DealerMaster");
        tableNamesList.add("DealerCompanyMapping");
        tableNamesList.add("DealerCropMapping");

        tableNamesList.add("pmcAssignmentActivityDetails");
        tableNamesList.add("pmcAssignmentVisit");

        try {
            for (int i = 0; i < tableNamesList.size(); i++) {
                sendTableByTableDataToServer(tableNamesList.get(i));
            }
        } catch (Exception e) {
            // Only an exception thrown by a page read or by the per-table method lands here, and
            // it skips the remaining tables.
            syncStatus = false;
        }
    }
    
    /**
     * For a known table name, compared ignoring case, reads one page with the table's offset query
     * and submits it. It repeats until a page comes back empty or a submit fails. The same query
     * runs on every pass, and each successful submit applies the server's acknowledgement before
     * the next read. Unknown names do nothing.
     */
    private void sendTableByTableDataToServer(String tableName) throws Exception {

        // One request model is reused for every page of this table. Each pass overwrites only this
        // table's list, and the other lists stay unset.
        SendFarmerDetailsModel mSendFarmerDetailsModel = new SendFarmerDetailsModel();
        String url = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())
                + "/" + ConstantsPMC.getInstance().getMethodSyncPMCData();

        if (tableName.equalsIgnoreCase("pmcFarmerCropMapping")) {
            List<FarmerCropMapping> farmerCropMappingModelLst;
            do {
                farmerCropMappingModelLst = GetDataFromDB
                        .getInstance()
                        .getFarmerCropMappingDetails(
                                Queries.getInstance()
                                        .getFarmerCropMappingByOffsetQry());
                if (farmerCropMappingModelLst != null && farmerCropMappingModelLst.size() > 0) {
                    mSendFarmerDetailsModel
                            .setFarmerCropmappingModel(farmerCropMappingModelLst);
                    // After each submit, syncStatus holds that page's outcome. A false value ends
                    // this table's loop at once.
                    submitDataToServer(url, mSendFarmerDetailsModel);
                    if (!syncStatus) {
                        break;
                    }
                } else {
                    break;
                }

            } while (farmerCropMappingModelLst != null
                    && farmerCropMappingModelLst.size() > 0 && syncStatus);
        } else if (tableName.equalsIgnoreCase("FarmerMaster")) {
            List<FarmerMasterSyncModel> farmersLst;
            do {
                farmersLst = GetDataFromDB
                        .getInstance().getListFarmereMasterDetails(
                                Queries.getInstance()
                                        .getFarmerMasterDataByOffsetQry());
                if (farmersLst != null && farmersLst.size() > 0) {
                    mSendFarmerDetailsModel.setFarmersModel(farmersLst);
                    submitDataToServer(url, mSendFarmerDetailsModel);
                    if (!syncStatus) {
                        break;
                    }
                } else {
                    break;
                }

            } while (farmersLst != null && farmersLst.size() > 0
                    && syncStatus);
        } else if (tableName.equalsIgnoreCase("DealerMaster")) {
            List<DealerMaster> dealersLst;
            do {
                dealersLst =
                        GetDataFromDB.getInstance().getListDealersDetails(Queries.getInstance().getDealerMasterDataByOffsetQry());
                if (dealersLst != null && dealersLst.size() > 0) {
                    mSendFarmerDetailsModel.setDealersModel(dealersLst);
                    submitDataToServer(url, mSendFarmerDetailsModel);
                    if (!syncStatus) {
                        break;
                    }
                } else {
                    break;
                }

            } while (dealersLst != null && dealersLst.size() > 0
                    && syncStatus);
        } else if (tableName.equalsIgnoreCase("DealerCompanyMapping")) {
            List<DealerCompanyMapping> dealerCompanyLst;
            do {
                dealerCompanyLst = GetDataFromDB
                        .getInstance().getDealerCompanyDetails(
                                Queries.getInstance()
                                        .getDealerCompanyDataByOffsetQry());
                if (dealerCompanyLst != null && dealerCompanyLst.size() > 0) {
                    mSendFarmerDetailsModel.setDealerCompanyModel(dealerCompanyLst);
                    submitDataToServer(url, mSendFarmerDetailsModel);
                    if (!syncStatus) {
                        break;
                    }
                } else {
                    break;
                }

            } while (dealerCompanyLst != null && dealerCompanyLst.size() > 0
                    && syncStatus);
        } else if (tableName.equalsIgnoreCase("DealerCropMapping")) {
            List<DealerCropMapping> dealerCropModelsList;
            do {
                dealerCropModelsList = GetDataFromDB
                        .getInstance()
                        .getDealerCropDetails(
                                Queries.getInstance()
                                        .getDealerCropDataByOffsetQry());
                if (dealerCropModelsList != null && dealerCropModelsList.size() > 0) {
                    mSendFarmerDetailsModel.setDealerCropModel(dealerCropModelsList);
                    submitDataToServer(url, mSendFarmerDetailsModel);
                    if (!syncStatus) {
                        break;
                    }
                } else {
                    break;
                }

            } while (dealerCropModelsList != null && dealerCropModelsList.size() > 0 && syncStatus);
        } else if (tableName.equalsIgnoreCase("pmcAssignmentActivityDetails")) {
            List<AssignmentActivityDetailsModel> asgnActivitiesLst;
            do {
                asgnActivitiesLst = GetDataFromDB
                        .getInstance()
                        .getFarmerActivityDetails(
                                Queries.getInstance()
                                        .getSelectAssignmentActivityDetailsByOffSetQry());
                if (asgnActivitiesLst != null && asgnActivitiesLst.size() > 0) {
                    mSendFarmerDetailsModel
                            .setAssignmentActivitiesModel(asgnActivitiesLst);
                    submitDataToServer(url, mSendFarmerDetailsModel);
                    if (!syncStatus) {
                        break;
                    }
                } else {
                    break;
                }

            } while (asgnActivitiesLst != null
                    && asgnActivitiesLst.size() > 0 && syncStatus);
        } else if (tableName.equalsIgnoreCase("pmcAssignmentVisit")) {
            List<AssignmentVisitDetails> asgnVisitsLst;
            do {
                asgnVisitsLst = GetDataFromDB
                        .getInstance().getAssignmentVisitDetails(
                                Queries.getInstance()
                                        .getAssignmentVisitDetailsByOffsetQry());
                if (asgnVisitsLst != null && asgnVisitsLst.size() > 0) {
                    mSendFarmerDetailsModel
                            .setAssignmentVisitModel(asgnVisitsLst);
                    submitDataToServer(url, mSendFarmerDetailsModel);
                    if (!syncStatus) {
                        break;
                    }
                } else {
                    break;
                }

            } while (asgnVisitsLst != null && asgnVisitsLst.size() > 0
                    && syncStatus);
        } else if(tableName.equalsIgnoreCase("Log4Net")){
            // Both log tables post to the log method rather than the data-sync URL built above.
            String log4netUrl = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + ConstantsPMC.getInstance().getMethodLog4Net();
            do {
                List<Log4Net> log4net = GetDataFromDB.getInstance()
                        .getLog4NetData(Queries.getInstance().getLog4NetDataByOffsetQry());
                if (log4net != null && log4net.size() > 0) {
                    mSendFarmerDetailsModel.setLog4net(log4net);
                    submitDataToServer(log4netUrl, mSendFarmerDetailsModel);
                    if (!syncStatus) {
                        break;
                    }
                } else {
                    break;
                }

            } while (log4net != null && log4net.size() > 0 && syncStatus);
        }else if(tableName.equalsIgnoreCase("SyncErrorLog")){
            String log4netUrl = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + ConstantsPMC.getInstance().getMethodLog4Net();
            List<SyncErrorLogModel> syncErrorLogs;
            do {
                syncErrorLogs = GetDataFromDB.getInstance()
                        .getSyncErrorLogsData(Queries.getInstance().getSyncErrorLogDataByOffsetQry());
                if (syncErrorLogs != null && syncErrorLogs.size() > 0) {
                    mSendFarmerDetailsModel.setSyncErrorLog(syncErrorLogs);
                    submitDataToServer(log4netUrl, mSendFarmerDetailsModel);
                    if (!syncStatus) {
                        break;
                    }
                } else {
                    break;
                }

            } while (syncErrorLogs  != null && syncErrorLogs.size() > 0 && syncStatus);
        }
    }

    /**
     * The bundle field is reused across runs, so a callbackActivity put in an earlier run is
     * removed when this run has none.
     */
    private void updateUIIfNeccessary(String respMsg) {
        Log.i(TAG,"response--"+respMsg);
        // respMsg is put on every call, so the bundle always carries this run's text, even though
        // the bundle object is reused.
        bundle.putString("respMsg", respMsg);
        if (receiver != null) {
            Log.i(TAG,"sending back ");
            if(callbackActivity != null)
                bundle.putString("callbackActivity", callbackActivity);
            else
                bundle.remove("callbackActivity");

            // Sends the finished status with the bundle. This is the only result the caller
            // receives.
            receiver.send(ConstantsPMC.SERVICE_STATUS_FINISHED, bundle);
        }

        // The cast requires the app's Application class to be PMCApplication. When the home
        // fragment is active, its refresh action button state is set to false at the end of every
        // run, including offline runs.
        PMCApplication application = (PMCApplication)getApplication();
        if(application.isHomeFragmentActive())
            HomePageFragment.setRefreshActionButtonState(false);

    }
}
