/*
 * Fetches pending database patches for this device from the PMC web service, applies each one
 * locally, and reports which ones succeeded and which failed. startDbPatch drives the run.
 * getPatchUpdate fills the two id lists and isPatchAvailable. sendAcknowledgeToServer posts those
 * lists only when at least one id was recorded and the request was not cancelled.
 * updatePatchStatusTable then records that the run finished. DbPatchAsyncTask runs startDbPatch
 * off the UI thread and wraps it with a progress dialog, a toast, an optional finish callback and
 * a possible return to the home page. The id lists are only ever added to, so repeated runs on one
 * instance accumulate ids.
 */
package com.renrinex.pmc.sync;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.renrinex.pmc.MainHomePageActivity;
import com.renrinex.pmc.PMCApplication;
import com.renrinex.pmc.R;
import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.GetDataFromDBLog;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.interfaces.OnRequestFinishListener;
import com.renrinex.pmc.model.ActivateUserDetails;
import com.renrinex.pmc.model.GetUserDetailsModel;
import com.renrinex.pmc.model.PatchUpdateQueryModel;
import com.renrinex.pmc.model.ResponseModel;
import com.renrinex.pmc.model.SendDetailsForRetailersModel;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.CustomProgressDialog;
import com.renrinex.pmc.utils.FileUtils;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.SharedPrefManager;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>DbPatch</h1>
 * <p>
 * DbPatch fetches the db patches from the server, executes them in the app
 * and reports the status of the executed queries back to the server.
 * </p>
 *
 */

public class DbPatch {

    private static final String TAG = "DbPatch";
    /**
     * Shared static handler; getPatchUpdate opens one connection for the whole patch loop and
     * closes it in a finally block.
     */
    private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
    /**
     * Set during the patch loop and cleared when the server returns an empty list; onPostExecute
     * reads it to pick the toast text.
     */
    public boolean isPatchAvailable = false;
    public DbPatchAsyncTask mTask;
    /**
     * Assigned only in onPostExecute, and only when the context implements the listener interface.
     */
    private OnRequestFinishListener mRequestFinishListner;
    /**
     * Used for resources, the dialog, toasts and starting activities; onPostExecute may also cast
     * it to Activity.
     */
    private Context mContext;
    /**
     * When false, the progress dialog is created but never shown or dismissed.
     */
    private boolean isUpdateStatusBar;
    /**
     * Assigned in getPatchUpdate and reused by sendAcknowledgeToServer, so the acknowledgement
     * depends on getPatchUpdate having run first.
     */
    public WebService webServices;
    /**
     * Query ids kept as strings. An entry that is neither DML nor a known CUSTOM command lands in
     * neither list.
     */
    private List<String> successQueryIds = new ArrayList<String>();
    private List<String> failureQueryIds = new ArrayList<String>();

    public DbPatch(Context mContext, boolean isUpdateStatusBar) {
        this.mContext = mContext;
        this.isUpdateStatusBar = isUpdateStatusBar;
    }

    /**
     * <b>startDbPatch</b>
     * <p>
     * It initiates the flow for the db patch execution. It fetches the queries
     * from the server and executes them in the app. It sends the query ids
     * of successful and failed queries to the server.
     * </p>
     */
    public String startDbPatch() {

        String response;
        Log.i("dbptch sync start Time", Calendar.getInstance().getTime()
                .toString());
        // The returned message is ignored here; only the side effects on the id lists and
        // isPatchAvailable matter.
        getPatchUpdate();

        // The acknowledgement is sent when any id was recorded, for example 2 successes and 0
        // failures; with both lists empty, or after a cancel, the result is "nopatch".
        if (successQueryIds != null
                && !ConstantsPMC.isRequestCancelled
                && (successQueryIds.size() != 0 || failureQueryIds.size() != 0)) {
            response = sendAcknowledgeToServer();
        } else {
            response = "nopatch";
        }

        // Runs on every path, including "nopatch" and a failed acknowledgement.
        updatePatchStatusTable();

        Log.i("dbptch sync end Time", Calendar.getInstance().getTime()
                .toString());

        return response;

    }

    /**
     * <b>getPatchUpdate</b>
     * <p>
     * This method is used to fetch the queries from the server and execute
     * them in the db.
     * </p>
     */
    private String getPatchUpdate() {
        String strMsg = null;
        try {
            List<PatchUpdateQueryModel> strRawQueryLst = new ArrayList<PatchUpdateQueryModel>();
            SendDetailsForRetailersModel deviceIdModel = new SendDetailsForRetailersModel();
            Gson gson = new Gson();
            // The request body is only the device id serialised to JSON.
            deviceIdModel.setPDAID(ConstantsPMC.getInstance().getDeviceID());

            String strJson = gson.toJson(deviceIdModel);
            String strResponse = null;
            webServices = WebService.getInstance();
            String wcfToken = ConstantsPMC.getInstance().getWcfToken();
            // The URL is the service base for training or live mode, then a slash, then the patch
            // method name.
            String strUrl = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + ConstantsPMC.getInstance().getMethodDMLPatches();
            strResponse = webServices.sendRequestwithToken(strJson, strUrl, wcfToken);
            // The response is parsed twice: as a ResponseModel for the status and data checks, and
            // as a JSONObject to read the raw "data" text. A null response makes the reader throw,
            // and the general catch turns that into the failure message.
            ResponseModel patchResponseModel = gson.fromJson(new StringReader(strResponse), ResponseModel.class);
            JSONObject jsonObject = new JSONObject(strResponse);
            if (patchResponseModel.getStatus().equals("AUTHORISED")) {
                // Authorised but without data returns null, leaving the lists empty, so
                // startDbPatch reports "nopatch".
                if (patchResponseModel.getData() != null && !jsonObject.getString("data").isEmpty()) {
                    Type dbPatch = new TypeToken<List<PatchUpdateQueryModel>>() {
                    }.getType();
                    // The "data" value is read as text and parsed with a TypeToken, because the
                    // generic list type cannot be passed as a plain class.
                    strRawQueryLst = new Gson().fromJson(new StringReader(jsonObject.getString("data")), dbPatch);
                    if (strRawQueryLst != null && strRawQueryLst.size() > 0) {
                        try {
                            // Any exception inside the loop skips the remaining entries, but ids
                            // already recorded are kept and still acknowledged.
                            SQLiteDatabase db = dbInstance.openDatabase();
                            for (int position = 0; position < strRawQueryLst.size(); position++) {
                                PatchUpdateQueryModel patchUpdateQueryModel = strRawQueryLst.get(position);
                                if (patchUpdateQueryModel.getPatchType().equals("DML")) {
                                    // For DML entries the raw SQL is run on the open connection,
                                    // and the helper's boolean decides which list gets the id.
                                    if (GetDataFromDB.getInstance().executeRawQueryOnDBInLoopWithStatus(patchUpdateQueryModel.getStrQuery(), db)) {
                                        successQueryIds.add(patchUpdateQueryModel.getQueryId() + "");
                                    } else {
                                        failureQueryIds.add(patchUpdateQueryModel.getQueryId() + "");
                                    }
                                } else if (patchUpdateQueryModel.getPatchType().equals("CUSTOM")) {
                                    // CUSTOM entries carry a command word in the query text,
                                    // compared without regard to case.
                                    if (patchUpdateQueryModel.getStrQuery().equalsIgnoreCase("CLEARPMCDB")) {
                                        // Deletes the app's database folder under the data
                                        // directory and the cache, then counts the entry as a
                                        // success without checking the outcome.
                                        File dir = new File(FileUtils.getDataDir(PMCApplication.getContext()).getAbsolutePath() + ConstantDeclarations.getInstance().getDatabaseFolder());
                                        UtilDeclarations.deleteDir(dir);
                                        UtilDeclarations.deleteCache(mContext);
                                        successQueryIds.add(patchUpdateQueryModel.getQueryId() + "");
                                    } else if (patchUpdateQueryModel.getStrQuery().equalsIgnoreCase("CLEARLOGDB")) {

                                        try {
                                            // Clears the log database; an exception moves the id
                                            // to the failure list instead.
                                            GetDataFromDBLog.getInstance().executeRawQueryInDB(Queries.getInstance().getClearLogQuery());
                                            successQueryIds.add(patchUpdateQueryModel.getQueryId() + "");
                                        } catch (Exception e) {
                                            PLog.e(TAG, e, 0);
                                            failureQueryIds.add(patchUpdateQueryModel.getQueryId() + "");
                                        }

                                    } else if (patchUpdateQueryModel.getStrQuery().equalsIgnoreCase("CHECKUSERDETAILS")) {
                                        // Re-requests user details from the activation endpoint
                                        // using the IMEI, the mobile number and status "UPDATE".
                                        // This call is sent without the token.
                                        String strJsonUserDet = null;
                                        ActivateUserDetails userDet = new ActivateUserDetails();
                                        Gson gson1 = new Gson();
                                        userDet.setIMEINumber(UtilDeclarations.getDeviceIMEI(mContext));
                                        userDet.setStrMobile(ConstantsPMC.getInstance().getMobileNumber());
                                        userDet.setStatus("UPDATE");
                                        strJsonUserDet = gson1.toJson(userDet);
                                        String strUserDet = null;
                                        WebService webServices = WebService.getInstance();
                                        // A network error is only logged, which leaves strUserDet
                                        // null so the check below records a failure.
                                        try {
                                            strUserDet = webServices.sendRequest(strJsonUserDet, ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())
                                                    + "/" + ConstantsPMC.getInstance().getMethodActivatePMCCore());

                                        } catch (Exception e) {
                                            PLog.e(" Get User details", e);
                                        }
                                        try {
                                            // A response of 5 characters or fewer is treated as no
                                            // answer and recorded as a failure.
                                            if (strUserDet != null && strUserDet.length() > 5) {

                                                JSONObject jsonObjectUserDetails = new JSONObject(strUserDet);
                                                if (jsonObjectUserDetails.getString("status").equals("AUTHORISED")) {
                                                    if (jsonObjectUserDetails.getString("data") != null) {
                                                        GetUserDetailsModel userDetails = gson.fromJson(new StringReader(jsonObjectUserDetails.getString("data")), GetUserDetailsModel.class);
                                                        // A user id of 0 counts as a failure. Otherwise the
                                                        // user row is updated, and role mappings are
                                                        // replaced (deleted and then inserted) only when the
                                                        // list is non-empty; an empty list keeps the
                                                        // existing mappings.
                                                        if (userDetails.getUserid() != 0) {
                                                            InsertDataIntoDB.UpdateUserDetails(userDetails, ConstantsPMC.getInstance().getMobileNumber());
                                                            if (userDetails.getUserrolemapping().size() != 0) {
                                                                GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getDeleteUserRolemapping());
                                                                InsertDataIntoDB.insertUserRoleMapping(userDetails);
                                                            }
                                                            successQueryIds.add(patchUpdateQueryModel.getQueryId() + "");
                                                        } else {
                                                            failureQueryIds.add(patchUpdateQueryModel.getQueryId() + "");
                                                        }
                                                    }
                                                } else {
                                                    failureQueryIds.add(patchUpdateQueryModel.getQueryId() + "");
                                                }
                                            } else {
                                                failureQueryIds.add(patchUpdateQueryModel.getQueryId() + "");
                                            }

                                        } catch (Exception e) {
                                            PLog.e(" Get User details", e, 0);
                                            failureQueryIds.add(patchUpdateQueryModel.getQueryId() + "");
                                        }

                                    }
                                }
                                // Set after each entry that finishes without throwing, whether it
                                // succeeded or failed, so one processed entry is enough for the
                                // "patch available" toast.
                                isPatchAvailable = true;
                            }
                        } catch (Exception e) {
                            strMsg = mContext.getResources().getString(R.string.pmc_val_exe_patch_update);
                            PLog.e(TAG, e);
                        } finally {
                            dbInstance.closeDatabase();
                        }
                        try {
                            // Re-reads the user name from the database after the patches and
                            // stores it in shared preferences; a failure is only logged.
                            SharedPrefManager.storeFOName(mContext, GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getUserName()));
                        } catch (Exception e) {
                            PLog.e(TAG, e);
                        }
                    } else {
                        // An empty or unparsable list is treated as no patch.
                        strMsg = mContext.getResources().getString(R.string.pmc_val_empty_patch_update);
                        isPatchAvailable = false;
                    }
                } else {
                    return null;
                }
            } else {
                // On an invalid token, a new token is fetched and getPatchUpdate is called again
                // on this instance through reflection, which is needed because the method is
                // private. The retry's result is discarded and null is returned; any other status
                // also returns null.
                if (patchResponseModel.getStatus().equals("UNAUTHORISED") && patchResponseModel.getStatusMessage().equals("Invalid Token")) {
                    new GetToken(mContext, 2).StartGetToken();
                    Class<?> classtoInvoke = Class.forName("com.renrinex.pmc.sync.DbPatch");
                    Method method = classtoInvoke.getDeclaredMethod("getPatchUpdate");
                    method.setAccessible(true);    // getPatchUpdate is private
                    method.invoke(this);
                }
                return null;
            }
        } catch (ClientProtocolException e) {
            PLog.e(TAG, e);
            return mContext.getResources().getString(R.string.pmc_val_exe_patch_update);
        } catch (IOException e) {
            PLog.e(TAG, e);
            return mContext.getResources().getString(R.string.pmc_val_exe_patch_update);
        } catch (Exception e) {
            PLog.e(TAG, e);
            return mContext.getResources().getString(R.string.pmc_val_exe_patch_update);
        }
        // strMsg is set only on an error or an empty list. After a loop with no error it is still
        // null, so null is returned; the done message replaces strMsg only when it is non-null and
        // empty.
        if (strMsg != null && strMsg.length() < 1) {
            strMsg = mContext.getResources().getString(R.string.pmc_val_patch_update_done);
        }
        return strMsg;
    }

    private void updatePatchStatusTable() {

        try {
            // Writes a completion entry labelled with the class tag and "DbPatchCompleted"; an
            // error is only logged and never reaches the caller.
            GetDataFromDB.getInstance().executeRawQueryInDB(
                    Queries.updatePatchDetailsQry("3", TAG, "DbPatchCompleted", null));
        } catch (Exception e) {
            PLog.e(TAG, e);
        }

    }

    /**
     * <b>sendAcknowledgeToServer</b>
     * <p>
     * This method is called when the patch query execution is completed. It
     * sends the ids of the successfully executed queries and the ids of
     * the failed queries to the server.
     * </p>
     */
    private String sendAcknowledgeToServer() {
        // Returned unchanged when any caught exception occurs.
        String strResponse = "fail";
        SendDetailsForRetailersModel deviceIdModel = new SendDetailsForRetailersModel();
        Gson gson = new Gson();
        deviceIdModel.setPDAID(ConstantsPMC.getInstance().getDeviceID());
        // Both lists are sent in one body together with the device id, so the server learns about
        // successes and failures at once.
        deviceIdModel.setQueryIDs(successQueryIds);
        deviceIdModel.setFailedQueryIDs(failureQueryIds);
        String wcfToken = ConstantsPMC.getInstance().getWcfToken();
        String strJson = gson.toJson(deviceIdModel);
        try {
            String strUrl = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + ConstantsPMC.getInstance().getMethodUpdateDMLPatch();
            // startDbPatch calls this only after ids were recorded, which happens only after
            // getPatchUpdate has assigned webServices.
            String strResult = webServices.sendRequestwithToken(strJson, strUrl, wcfToken);
            ResponseModel sendAckResponseModel = gson.fromJson(new StringReader(strResult), ResponseModel.class);
            JSONObject jsonObject = new JSONObject(strResult);
            // Authorised with non-empty data returns "sucsess". Authorised with empty data falls
            // through and returns the raw response text.
            if (sendAckResponseModel.getStatus().equals("AUTHORISED")) {
                if (sendAckResponseModel.getData() != null && !jsonObject.getString("data").isEmpty()) {
                    return "sucsess";
                }
            } else if (sendAckResponseModel.getStatus().equals("UNAUTHORISED") && sendAckResponseModel.getStatusMessage().equals("Invalid Token")) {
                new GetToken(mContext, 2).StartGetToken();
                Class<?> classtoInvoke = Class.forName("com.renrinex.pmc.sync.DbPatch");
                Method method = classtoInvoke.getDeclaredMethod("sendAcknowledgeToServer");
                method.setAccessible(true);    // sendAcknowledgeToServer is private
                return (String) method.invoke(this);
            }
            // Any other status returns the raw response body, which startDbPatch passes on as its
            // result.
            strResponse = strResult;
        } catch (ClientProtocolException e) {
            PLog.e(TAG, e);
        } catch (IOException e) {
            PLog.e(TAG, e);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            PLog.e(TAG, e);
        } catch (JSONException e) {
            e.printStackTrace(); PLog.e(TAG, e);
        } catch (IllegalAccessException e) {
            e.printStackTrace(); PLog.e(TAG, e);
        } catch (InvocationTargetException e) {
            e.printStackTrace(); PLog.e(TAG, e);
        } catch (ClassNotFoundException e) {
            e.printStackTrace(); PLog.e(TAG, e);
        } catch (RuntimeException e) {
            PLog.e(TAG, e);
        }
        return strResponse;
    }

    /**
     * <b>DbPatchAsyncTask</b>
     * <p>
     * This class runs startDbPatch in a background thread and shows the
     * result to the user when it is done.
     * </p>
     */
    public class DbPatchAsyncTask extends AsyncTask<String, Void, String> {

        /**
         * Created in onPreExecute, but shown and dismissed only when isUpdateStatusBar is true.
         */
        private CustomProgressDialog customProgressDialog;

        public DbPatchAsyncTask() {
        }

        @Override
        protected void onPreExecute() {
            // Always created, so onPostExecute can check it against null; the message text is
            // looked up from the label table.
            customProgressDialog = new CustomProgressDialog(mContext,
                    CustomProgressDialog.progressbarType.NORMAL_DIALOG,
                    "GetPatchUpdate");
            if (isUpdateStatusBar) {
                customProgressDialog
                        .showDialog(GetDataFromDB
                                .getInstance()
                                .getValue(
                                        LabelUtils.getInstance()
                                                .getPmc_pwUpdatingPatchDialog()));
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Copies the cancel state into the global flag before starting. startDbPatch reads
            // that flag to decide whether to skip the acknowledgement.
            ConstantsPMC.isRequestCancelled = isCancelled();
            return startDbPatch();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            ConstantsPMC.isRequestCancelled = true;
            if (isUpdateStatusBar) {
                customProgressDialog.dismiss();
            }
        }

        @Override
        public void onPostExecute(String strMessage) {
            // Resets the global flag so that later requests are not treated as cancelled.
            ConstantsPMC.isRequestCancelled = false;
            Log.i(TAG, "onPostExecute--");
            if (customProgressDialog != null && isUpdateStatusBar) {
                customProgressDialog.dismiss();
            }

            // The toast depends on isPatchAvailable, not on strMessage, which this method does not
            // use.
            if (isPatchAvailable) {
                Toast.makeText(
                        mContext,
                        GetDataFromDB
                                .getInstance()
                                .getValue(
                                        LabelUtils.getInstance()
                                                .getPmc_patchAvail()),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(
                        mContext,
                        GetDataFromDB
                                .getInstance()
                                .getValue(
                                        LabelUtils.getInstance()
                                                .getPmc_noPatchAvailable()),
                        Toast.LENGTH_SHORT).show();
            }
            // Only a context that implements OnRequestFinishListener is told "DBPATCH"; the cast
            // failure is swallowed for any other context.
            try {
                mRequestFinishListner = (OnRequestFinishListener) mContext;
                mRequestFinishListner.onFinish("DBPATCH");
            } catch (ClassCastException e) {
                // the context does not listen for the finish event
            }

            // The home page is detected by its class name appearing in the context's toString. Any
            // other context starts the home page with NEW_TASK and CLEAR_TOP and is then finished,
            // so such a context must be an Activity.
            if (!mContext.toString().contains("MainHomePageActivity")) {
                mContext.startActivity(new Intent(mContext, MainHomePageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                ((Activity) mContext).finish();
            }
        }
    }
}
