/*
 * Fetches SQL patch statements for this device from the PMC service on a background thread and
 * runs each one against the local database. It records the ids of the statements that ran without
 * error. doInBackground fills successQueryIds and error and returns a toast message, or null.
 * onPostExecute runs afterwards on the UI thread, so it can read them. It reports the recorded ids
 * back to the service on a separate thread, then shows the message, or an error toast chosen by
 * the type of the stored exception.
 */
package com.renrinex.pmc.asynctask;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.Toast;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.PatchUpdateQueryModel;
import com.renrinex.pmc.model.ResponseModel;
import com.renrinex.pmc.model.SendDetailsForRetailersModel;
import com.renrinex.pmc.sync.GetToken;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

public class PatchUpdatesAsyncTask extends AsyncTask<Void, Void, String>{

    private static final String TAG = "Patch Update";
    private Context context;
    /**
     * Holds the last exception caught in doInBackground; onPostExecute looks at it only when no
     * toast message was returned.
     */
    private Exception error = null;
    /**
     * Shared by every instance; doInBackground opens the database before running patches and
     * closes it in its finally block.
     */
    private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
    private boolean progressBarRequired;
    /**
     * Ids of the patches that executed without throwing, stored as strings; only these are
     * reported back to the service.
     */
    private List<String> successQueryIds;

    /**
     * progressBarRequired is unboxed into the primitive field, so passing null throws a
     * NullPointerException here.
     */
    public PatchUpdatesAsyncTask(Context context, Boolean progressBarRequired) {
        super();
        this.successQueryIds = new ArrayList<String>();
        this.context = context;
        this.progressBarRequired = progressBarRequired;
    }

    @Override
    protected void onPreExecute() {
        if (progressBarRequired) {
            UtilDeclarations.showProgressDialog(context);
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        List<PatchUpdateQueryModel> patchUpdateQueryArray = new ArrayList<PatchUpdateQueryModel>();
        ResponseModel mResponseModel;
        SQLiteDatabase database;
        // Stays null when parsing the response throws before the status check.
        String response = null;
        String strQuery;
        // Stays null unless the status is AUTHORISED and data is non-empty, in which case the loop
        // or the empty-list branch sets it.
        String toastMessage = null;
        try {
            SendDetailsForRetailersModel sendDetailsForRetailersModel = new SendDetailsForRetailersModel();
            Gson mGson = new Gson();
            // The request body carries only the device id, so the server picks the patches per
            // device.
            sendDetailsForRetailersModel.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            String data = mGson.toJson(sendDetailsForRetailersModel);
            WebService webServices = WebService.getInstance();
            // Base service URL, chosen by the training-or-live flag, joined with the patch method
            // name by a slash.
            String url = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
                    + ConstantsPMC.getInstance().getMethodDMLPatches();
            response = webServices.sendRequestwithToken(data, url, ConstantsPMC.getInstance().getWcfToken());
            // A null response makes the StringReader constructor throw a NullPointerException,
            // which the generic catch below stores in error.
            mResponseModel = mGson.fromJson(new StringReader(response), ResponseModel.class);
            // The data field must be a string (the JSON text of the patch list); any other type
            // throws a ClassCastException, caught below.
            String strData = (String) mResponseModel.getData();
            if (mResponseModel.getStatus().equals("AUTHORISED")) {
                // The null check runs first, so isEmpty is never called on a null string.
                if (mResponseModel.getData() != null && !strData.isEmpty()) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<PatchUpdateQueryModel>>() {
                    }.getType();
                    patchUpdateQueryArray = gson.fromJson(new StringReader(mResponseModel.getData().toString()), listType);
                    database = dbInstance.openDatabase();
                    if (patchUpdateQueryArray != null && patchUpdateQueryArray.size() > 0) {
                        for (int i = 0; i < patchUpdateQueryArray.size(); i++) {
                            // Each statement has its own try, so one failing query does not stop
                            // the rest; the failed query's id is simply not added.
                            try {
                                strQuery = patchUpdateQueryArray.get(i).getStrQuery();
                                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(strQuery, database);
                                // Concatenating with an empty string turns the query id into a
                                // string.
                                successQueryIds.add("" + patchUpdateQueryArray.get(i).getQueryId());
                            } catch (Exception e) {
                                // Once set, this failure message is kept, so the done message
                                // below is not used. For example, with three patches where the
                                // second throws, the toast reads this message while
                                // successQueryIds holds the first and third ids.
                                toastMessage = context.getResources().getString(R.string.pmc_val_exe_patch_update);
                                error = e;
                                PLog.e(TAG, e);
                            }
                        }
                    } else {
                        // An empty or null list yields the empty-patch message, and no ids are
                        // reported.
                        toastMessage = context.getResources().getString(R.string.pmc_val_empty_patch_update);
                    }
                    if (toastMessage == null || toastMessage.length() < 1) {
                        toastMessage = context.getResources().getString(R.string.pmc_val_patch_update_done);
                    }
                }
            } else {
                // Only the exact "Invalid Token" message triggers a refresh. It requests a new
                // token, then starts a fresh task without a progress bar. This task then returns
                // null with no error, so it shows no toast.
                if (mResponseModel.getStatus().equals("UNAUTHORISED") && mResponseModel.getStatusMessage().equals("Invalid Token")) {
                    GetToken getToken = new GetToken(context,2);
                    getToken.StartGetToken();
                    new PatchUpdatesAsyncTask(context, false).execute();
                }
            }
        } catch (ClientProtocolException e) {
            error = e;
            PLog.e(TAG, e);
        } catch (IOException e) {
            error = e;
            PLog.e(TAG, e);
        } catch (Exception e) {
            error = e;
            PLog.e(TAG, e);
        } finally {
            try {
                // Runs on every path, including when parsing or the status check failed before
                // openDatabase was called.
                dbInstance.closeDatabase();
            } catch (Exception e) {
                PLog.e(TAG, e);
                error = e;
            }
        }
        // Null when no message was set; onPostExecute then falls back to the stored error.
        return toastMessage;
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (progressBarRequired) {
            UtilDeclarations.dismissProgressDialog();
        }
        // Sends the acknowledgement only when at least one patch ran.
        if(successQueryIds!=null && successQueryIds.size()>0)
        {
            final SendDetailsForRetailersModel sendDetailsForRetailersModel = new SendDetailsForRetailersModel();
            Gson mGson = new Gson();
            sendDetailsForRetailersModel.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            sendDetailsForRetailersModel.setQueryIDs(successQueryIds);
            final String dataArray = mGson.toJson(sendDetailsForRetailersModel);
            final WebService webServices = WebService.getInstance();
            // onPostExecute runs on the main thread, where Android forbids network calls, so the
            // report goes out on a new thread. Its response is ignored and failures are only
            // logged, so the ids are not sent again.
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        String url = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())
                                + "/" + ConstantsPMC.getInstance().getMethodUpdateDMLPatch();
                        webServices.sendRequestwithToken(dataArray, url, ConstantsPMC.getInstance().getWcfToken());
                    } catch (ClientProtocolException e) {
                        PLog.e(TAG, e);
                    } catch (IOException e) {
                        PLog.e(TAG, e);
                    } catch (Exception e) {
                        PLog.e(TAG, e);
                    }
                }
            });
            thread.start();
        }
        // A returned message wins even if error was also set by a failing query.
        if (result != null) {
            Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
        } else {
            if (error != null) {
                // Tested before IOException because ClientProtocolException would also match that
                // check; each toast has the tag appended.
                if (error instanceof ClientProtocolException) {
                    Toast.makeText(context, context.getResources().getString(R.string.pmc_val_getting_resp) + TAG, Toast.LENGTH_SHORT).show();
                    PLog.e(TAG, error);
                } else if (error instanceof IOException) {
                    Toast.makeText(context, context.getResources().getString(R.string.pmc_val_receive_resp) + TAG, Toast.LENGTH_SHORT).show();
                    PLog.e(TAG, error);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.pmc_label_unknown_error) + TAG, Toast.LENGTH_SHORT).show();
                    PLog.e(TAG, error);
                }
            }
        }
    }

}
