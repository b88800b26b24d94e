/*
 * Sends the server a count of the records held in six local tables. onHandleIntent starts a fresh
 * dataCountList, parses the device id, and calls setCountInList once per table name when the id is
 * nonzero. Each call runs that table's count query and appends one DataCountModel holding the id,
 * table name, count and a timestamp. sendDataToServer then wraps the list, serialises it with Gson
 * and posts it with the current token to the table-summary method on the service URL for the
 * current mode. The reply is only logged.
 */
package com.renrinex.pmc.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.ResultReceiver;
import android.util.Log;

import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.DataCountModel;
import com.renrinex.pmc.utils.PLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DataUpdateService extends IntentService {

    private static final String TAG = "DataUpdateService";
    private ResultReceiver receiver;
    private String callbackActivity;
    /**
     * Rebuilt at the start of every intent, so counts from an earlier run are never sent again.
     */
    List<DataCountModel> dataCountList;
    private int pdaId;

    public DataUpdateService() {
        super(DataUpdateService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService already handles its intents one at a time on a single worker thread; the
        // lock also covers the fields shared by the helper methods below.
        synchronized (this) {

            dataCountList = new ArrayList<>();


            // A missing or non-numeric device id makes parseInt throw; the catch turns that into
            // 0.
            try {
                pdaId = Integer.parseInt(ConstantsPMC.getInstance().getDeviceID());
            } catch (Exception e) {
                pdaId = 0;
            }

            // With pdaId 0 no entries are added, but the request is still sent, carrying an empty
            // list.
            if (pdaId != 0) {
                setCountInList("Assignments");
                setCountInList("Farmer");
                setCountInList("Retailer");
                setCountInList("FarmerCrop");
                setCountInList("DealerCrop");
                setCountInList("DealerCompany");
            }

            sendDataToServer();
        }
    }

    private void sendDataToServer() {
        try {
            String token = ConstantsPMC.getInstance().getWcfToken();
            SendCountDataModel objCount = new SendCountDataModel();
            objCount.setDataCountList(dataCountList);
            String methodName = ConstantsPMC.getInstance().getMethodSyncTableSummary();
            // The URL is the service base for the current mode plus "/" plus the method name.
            String URLPMCSERVICE = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + methodName;
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            String logString = gson.toJson(objCount);
            // Any failure here, including a network error, is caught below and logged through
            // PLog; nothing is retried.
            String responseJSON = WebService.getInstance().sendRequestwithToken(logString, URLPMCSERVICE, token);
            if (responseJSON != null && !responseJSON.equals("")) {
                if (responseJSON.equalsIgnoreCase("Success")) {

                }
            }
            Log.i(TAG, "" + logString);
            Log.i(TAG, "" + responseJSON);
        } catch (Exception e) {
            PLog.e(TAG, e, 0);
        }
    }

    /**
     * Matches the table name case-insensitively against six fixed names. A name matching none of
     * them still appends a DataCountModel with no fields set. If a count query throws, the
     * exception is swallowed and the entry is still added, with the count left unset but the id,
     * table name and date filled in.
     */
    private void setCountInList(String tableName) {
        DataCountModel objCount = new DataCountModel();
        if (tableName.equalsIgnoreCase("Assignments")) {
            objCount.setPdaId(pdaId);
            objCount.setTableName("Assignments");
            try {
                int count = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getPlannedPendingActivities());
                objCount.setCount(count);
            } catch (Exception e) {
                e.printStackTrace();
                PLog.e(TAG, e.toString());
            }
            // Date.toString() gives the form "EEE MMM dd HH:mm:ss zzz yyyy" in the device's
            // default time zone.
            objCount.setLogDate(Calendar.getInstance().getTime().toString());

        } else if (tableName.equalsIgnoreCase("Farmer")) {
            objCount.setPdaId(pdaId);
            objCount.setTableName("Farmer");


            try {
                int count = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getTotalFarmersToSend());
                objCount.setCount(count);
                // Only the Farmer and Retailer entries carry a draft count. If the main count
                // query throws, the draft query is skipped as well.
                int draftcount = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getTotalDraftFarmersToSend());
                objCount.setDraftCount(draftcount);
            } catch (Exception e) {
                e.printStackTrace();
            }

            objCount.setLogDate(Calendar.getInstance().getTime().toString());
        } else if (tableName.equalsIgnoreCase("Retailer")) {
            objCount.setPdaId(pdaId);
            objCount.setTableName("Retailer");
            try {
                int count = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getTotalDealers());
                objCount.setCount(count);
                int draftcount = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getTotalDraftDealers());
                objCount.setDraftCount(draftcount);
            } catch (Exception e) {
                e.printStackTrace();

            }
            objCount.setLogDate(Calendar.getInstance().getTime().toString());
        } else if (tableName.equalsIgnoreCase("FarmerCrop")) {
            objCount.setPdaId(pdaId);
            objCount.setTableName("FarmerCrop");
            try {
                int count = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getTotalFarmerCropDetails());
                objCount.setCount(count);
            } catch (Exception e) {
                e.printStackTrace();
            }
            objCount.setLogDate(Calendar.getInstance().getTime().toString());
        } else if (tableName.equalsIgnoreCase("DealerCrop")) {
            objCount.setPdaId(pdaId);
            objCount.setTableName("DealerCrop");
            try {
                int count = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getTotalDealerCropDetails());
                objCount.setCount(count);
            } catch (Exception e) {
                e.printStackTrace();
            }
            objCount.setLogDate(Calendar.getInstance().getTime().toString());
        } else if (tableName.equalsIgnoreCase("DealerCompany")) {
            objCount.setPdaId(pdaId);
            objCount.setTableName("DealerCompany");
            try {
                int count = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getTotalDealerCompanyDetails());
                objCount.setCount(count);
            } catch (Exception e) {
                e.printStackTrace();
            }
            objCount.setLogDate(Calendar.getInstance().getTime().toString());
        }
        dataCountList.add(objCount);
    }

    /**
     * Wraps the list so the JSON body is an object with one field, {"dataCountList":[...]}, rather
     * than a bare array.
     */
    private class SendCountDataModel {
        private List<DataCountModel> dataCountList;

        public List<DataCountModel> getDataCountList() {
            return dataCountList;
        }

        public void setDataCountList(List<DataCountModel> dataCountList) {
            this.dataCountList = dataCountList;
        }
    }


}
