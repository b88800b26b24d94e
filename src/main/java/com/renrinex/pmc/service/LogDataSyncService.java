/*
 * Uploads the debug and trace logs kept in the separate log database, then trims that database.
 * The service works only when the log database exists and the device is online. It first reads a
 * setting; only when that setting equals 1 does syncDataToServer count the log rows and choose a
 * path. Under 200 rows, one batch is sent. Otherwise sendTableByTableDataToServer loops batch by
 * batch. Every server reply can list the log ids it accepted; deleteDataAfterResponse deletes
 * those rows and sends the next batch. After the upload step, rows older than a configured number
 * of days are deleted, and the home screen refresh button is reset.
 */
package com.renrinex.pmc.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.renrinex.pmc.PMCApplication;
import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.GetDataFromDBLog;
import com.renrinex.pmc.database.LogDataBaseHandler;
import com.renrinex.pmc.fragments.HomePageFragment;
import com.renrinex.pmc.model.Logger;
import com.renrinex.pmc.model.RefreshAcknowledge;
import com.renrinex.pmc.model.ResponseModel;
import com.renrinex.pmc.model.SyncDebugTraceLogger;
import com.renrinex.pmc.sync.GetToken;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class LogDataSyncService extends IntentService {
    private static final String TAG = "LogDataSyncService";
    private ResultReceiver receiver;
    private String callbackActivity;
    /**
     * The batch most recently read by prepareLogsData; syncTransactionDataToServer sends whatever
     * it holds.
     */
    private List<Logger> loggerList = new ArrayList<Logger>();
    /**
     * Set only in syncDataToServer. deleteDataAfterResponse re-enters syncTransactionDataToServer
     * with this earlier value, so the single-batch or looped path is chosen on the count taken
     * before any deletion.
     */
    private int errLogsCount = 0;
    /**
     * Set to false by the failure paths below.
     */
    private boolean syncStatus = true;
    /**
     * A field, so if the settings query throws it keeps the value left by an earlier intent
     * handled by this instance.
     */
    private int isEnabled = 0;

    public LogDataSyncService() {
        super(LogDataSyncService.class.getSimpleName());
    }


    @Override
    protected void onHandleIntent(Intent intent) {

        synchronized (this) {
            Log.i("LogDataSyncService", "onHandleIntent");
            if (LogDataBaseHandler.getInstance().checkDataBase()) {
                // Optional; status is reported only when the caller supplied a ResultReceiver.
                receiver = intent.getParcelableExtra("receiver");
                // Without the extra, callbackActivity keeps its value from an earlier intent.
                if (intent.hasExtra("callbackActivity")) {
                    callbackActivity = intent.getStringExtra("callbackActivity");
                }

                Log.i(TAG,"callbackActivity--"+callbackActivity);

                // Offline, nothing is uploaded, deleted or reported, but the wake lock is still
                // released below.
                if(UtilDeclarations.isOnline(getApplicationContext())){

                    if (receiver != null) {
                        // This service reports only the running state; it sends no finished
                        // status.
                        receiver.send(ConstantsPMC.SERVICE_STATUS_RUNNING, Bundle.EMPTY);
                    }

                    try {
                        GetDataFromDB objGetData = GetDataFromDB.getInstance();
                        isEnabled = objGetData.getcount(Queries.getInstance().getDebugLogSyncStatus());
                    } catch (Exception e) {
                        PLog.e(TAG, e, 0);
                    }

                    if (isEnabled == 1) {
                        syncDataToServer();
                    }
                    // Old logs are purged even when uploading is disabled.
                    deleteOldLogs();
                    if(((PMCApplication)getApplication()).isHomeFragmentActive()) {
                        HomePageFragment.setRefreshActionButtonState(false);
                    }
                }
            }
        }
        // Sits outside the lock and the checks so that every path releases the wake lock held by a
        // WakefulBroadcastReceiver for this intent.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }


    /**
     * The cutoff is the current time minus keepLogTime days, formatted as "yyyy-MM-dd HH:mm:ss"
     * and passed to the delete query. For example, a setting of 7 gives a cutoff one week before
     * now. If the setting reads as 0, the cutoff is the current moment.
     */
    private void deleteOldLogs() {
        try {
            GetDataFromDB objGetData = GetDataFromDB.getInstance();
            int keepLogTime = objGetData.getcount(Queries.getInstance().getDeleteLogTime());

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -keepLogTime);
            String deleteDays = sdf.format(cal.getTime());
            GetDataFromDBLog.getInstance().executeRawQueryInDB(Queries.getInstance().getDeleteLogQuery(deleteDays));
        } catch (Exception e) {
            PLog.e(TAG, e, 0);
        }

    }

    //retriving data and sending
    private void syncDataToServer() {
        try {
            errLogsCount = GetDataFromDBLog.getInstance().getLogsCount();
            if (errLogsCount > 0) {
                syncTransactionDataToServer(true);
            }
        } catch (Exception e) {
            syncStatus = false;
            e.printStackTrace();
        }
    }

    private void syncTransactionDataToServer(boolean isSync) {
        SyncDebugTraceLogger objLogger = new SyncDebugTraceLogger();
        if (isSync) {
            try {
                // For example, 150 pending rows take the single-batch path, while 250 take the
                // table-by-table loop.
                if (errLogsCount < 200) {
                    prepareLogsData();
                    objLogger.setDebugLogger(loggerList);
                    String methodName = ConstantsPMC.getInstance().getMethodSyncDebugTraceLogger();
                    String URLPMCSERVICE = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + methodName;
                    submitDataToServer(URLPMCSERVICE, objLogger);
                } else {
                    sendTableByTableDataToServer("logger");
                }
            } catch (Exception e) {
                PLog.e(TAG, e, 0);
            }
        }
    }

    private void prepareLogsData() throws Exception {
        String logQuery = Queries.getInstance().getSelectLoggerDetails_By1000();
        loggerList = GetDataFromDBLog.getInstance().getLogData(logQuery);
    }


    /**
     * Posts the serialised batch with the current token and reads the reply twice: as
     * ResponseModel for status and message, and as a JSONObject for the raw text of "data". On
     * AUTHORISED with non-empty data, the accepted ids are handed to deleteDataAfterResponse. On
     * UNAUTHORISED with "Invalid Token", a new token is requested first. syncDataToServer is then
     * called through reflection on a newly created LogDataSyncService, whose fields start at their
     * defaults. Any exception, including a malformed reply, is logged and sets syncStatus to
     * false.
     */
    private void submitDataToServer(String URL, SyncDebugTraceLogger objLogger) {
        try {
            String token = ConstantsPMC.getInstance().getWcfToken();
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            String logString = gson.toJson(objLogger);
            String responseJSON = WebService.getInstance().sendRequestwithToken(logString, URL, token);
            if (responseJSON != null && !responseJSON.equals("")) {
                Gson gsonResponse = new Gson();
                StringReader strReader = new StringReader(responseJSON);
                ResponseModel responseData = gsonResponse.fromJson(strReader, ResponseModel.class);
                JSONObject responseObject = new JSONObject(responseJSON);
                if (responseData.getStatus().equals("AUTHORISED")) {
                    if (responseData.getData() != null) {
                        // getString returns a nested object's JSON text, which
                        // deleteDataAfterResponse parses again as a RefreshAcknowledge.
                        String data = responseObject.getString("data");
                        if (!data.isEmpty()) {
                            deleteDataAfterResponse(data);
                        }
                    }
                } else if (responseData.getStatus().equals("UNAUTHORISED")
                        && responseData.getStatusMessage().equals("Invalid Token")) {
                    new GetToken(null, 2).StartGetToken();
                    Class<?> syncClass = Class.forName("com.renrinex.pmc.service.LogDataSyncService");
                    Method method = syncClass.getDeclaredMethod("syncDataToServer");
                    method.setAccessible(true);
                    Object obj = syncClass.newInstance();
                    method.invoke(obj);
                }

            }
            Log.i(TAG, "" + logString);
            Log.i(TAG, "" + responseJSON);
        } catch (Exception e) {
            syncStatus = false;
            PLog.e(TAG, e, 0);
        }

    }


    /**
     * Each pass reads one batch, sends it, and compares the log row count before and after. A pass
     * that deletes nothing ends the loop, so a server that acknowledges no ids cannot keep it
     * spinning. A single submit can itself drain several batches through deleteDataAfterResponse
     * before control returns here.
     */
    private void sendTableByTableDataToServer(String tableName) throws Exception {
        List<Logger> logList = null;
        String methodName = null, URLPMCSERVICE = null;
        SyncDebugTraceLogger objLogger = new SyncDebugTraceLogger();

        if (tableName.equalsIgnoreCase("logger")) {

            methodName = ConstantsPMC.getInstance().getMethodSyncDebugTraceLogger();
            URLPMCSERVICE = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + methodName;

            // The loop ends when the query returns no rows, or when a pass deletes no rows
            // because the server acknowledged none.
            do {
                String logQuery = Queries.getInstance().getSelectLoggerDetails_By1000();
                logList = GetDataFromDBLog.getInstance().getLogData(logQuery);
                if (logList != null && logList.size() > 0) {
                    int countBefore = GetDataFromDBLog.getInstance().getLogsCount();
                    objLogger.setDebugLogger(logList);
                    submitDataToServer(URLPMCSERVICE, objLogger);
                    // For example, 250 rows before the send and still 250 after it means nothing
                    // was acknowledged, so logList is cleared and the loop stops.
                    if (GetDataFromDBLog.getInstance().getLogsCount() >= countBefore) {
                        logList = null;
                    }
                } else {
                    logList = null;
                }
            } while (logList != null && logList.size() > 0);
        }
    }

    /**
     * Deletes the acknowledged rows from the "Logger" table by the "id" column, using the list
     * string sent by the server. Only when something was deleted does it read the next batch and
     * send again, so the chain of send, acknowledge and delete continues while each reply names
     * ids. When errLogsCount was 200 or more, the re-send goes through
     * sendTableByTableDataToServer and starts another loop inside the current one.
     */
    private void deleteDataAfterResponse(String data) {
        try {
            Gson gsonResponse = new Gson();
            StringReader strReader = new StringReader(data);
            RefreshAcknowledge acknowledge = gsonResponse.fromJson(strReader, RefreshAcknowledge.class);
            boolean refreshresponse = true;
            if (acknowledge.getDebugTraceLogList() != null && !acknowledge.getDebugTraceLogList().equalsIgnoreCase("")) {
                String query = Queries.getInstance().getDeleteDetailsbyID(acknowledge.getDebugTraceLogList(), "Logger", "id");
                GetDataFromDBLog.getInstance().executeRawQueryInDB(query);
                refreshresponse = false;
            }
            if (!refreshresponse) {
                prepareLogsData();
                syncTransactionDataToServer(true);

            }

        } catch (Exception e) {
            PLog.e(TAG, e, 0);
            syncStatus = false;
        }
    }
}
