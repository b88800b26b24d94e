/*
 * Fetches a patch status from a URL on a background thread using the stored token, then on the
 * main thread shows the outcome or, when an update is reported, opens the app's store page. One
 * flag drives both the progress dialog shown in onPreExecute and its dismissal in onPostExecute.
 * doInBackground reports failure through the shared error field, which onPostExecute checks before
 * using the result. Unless the context is LoginActivity, a DbPatch task then starts, whether or
 * not the fetch failed.
 */
package com.renrinex.pmc.asynctask;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.sync.DbPatch;
import com.renrinex.pmc.sync.GetToken;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

//Async task for AutoAppPatches
public class AutoAppPatchAsync extends AsyncTask<Void, Void, String> {

    /**
     * Set by doInBackground on any failure; when it is non-null, onPostExecute ignores the result
     * and goes straight to the database patch.
     */
    private Exception error = null;
    private String urlString;
    private Context context;
    private boolean isPprogressBarRequired = false;

    public AutoAppPatchAsync(Context context, String urlString, Boolean pprogressBarRequired) {
        this.context = context;
        this.urlString = urlString;
        this.isPprogressBarRequired = pprogressBarRequired;
    }

    @Override
    protected void onPreExecute() {
        if (isPprogressBarRequired) {
            UtilDeclarations.showProgressDialog(context);

        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        WebService webService = WebService.getInstance();
        String data = null;
        try {
            String mToken = ConstantsPMC.getInstance().getWcfToken();
            data = webService.sendGetRequest(urlString, mToken);

            // instanceof is false only for null, so a null response returns here marked as
            // failed.
            if (!(data instanceof String)) {
                error = new Exception("Empty response");
                PLog.e("APPLICATION_PATCH", error);
                return data;
            } else {

                if (data != null) {
                    // A response of four characters or fewer skips JSON parsing and passes through
                    // unchanged with error still null, so onPostExecute treats it as the message
                    // itself.
                    if (data.length() > 4) {
                        try {

                            JSONObject j_Obj = new JSONObject(data);
                            // A missing status, data or statusMessage key makes getString throw,
                            // and the catch below records that as the error.
                            if (j_Obj.getString("status").equals( "AUTHORISED")) {
                                data = j_Obj.getString("data") != null ? j_Obj.getString("data")
                                        : data;
                            } else if (j_Obj.getString("status").equals("UNAUTHORISED")
                                    && j_Obj.getString("statusMessage").equals("Invalid Token")) {
                                // An invalid token starts a fresh token request, and the empty
                                // exception still marks this run as failed, so the request is not
                                // retried here.
                                new GetToken(context, 2).StartGetToken();
                                error = new Exception();
                            } else {
                                error = new Exception(j_Obj.optString("statusMessage"));
                            }

                        } catch (Exception exception) {
                            // The raw response stays in data, but because error is now set,
                            // onPostExecute does not use it.
                            error = exception;
                            PLog.e("AutoAppPatchAsync", exception);
                        }

                    }
                }
            }

        } catch (ClientProtocolException exception) {
            error = exception;
            PLog.e("AutoAppPatchAsync", exception);
        } catch (IOException exception) {
            error = exception;
            PLog.e("AutoAppPatchAsync", exception);
        } catch (Exception exception) {
            error = exception;
            PLog.e("AutoAppPatchAsync", exception);
        }
        return data;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (isPprogressBarRequired) {
            UtilDeclarations.dismissProgressDialog();

        }

        if (error == null) {

            // Backslashes and double quotes are stripped first, so a JSON-quoted body such as
            // "SameVersion" becomes SameVersion before it is compared.
            String message = result.replace("\\", "").replace("\"", "");
            if (message.trim().equalsIgnoreCase("SameVersion")
                    || message.trim().equalsIgnoreCase("failed")) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } else {
                // Any other text that is neither blank nor a Not Authorised notice is taken to
                // mean a newer version is available.
                if (message.contains("Not Authorised") || message.trim().length() == 0) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                } else {

                    Context context1 = context.getApplicationContext();
                    String packageName = context1.getPackageName();
                    try {
                        // The market scheme only works if a store app can handle it; otherwise
                        // ActivityNotFoundException falls back to the web page for the same
                        // package id.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException anfe) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }
            }
        }

        // This matches on the context's string form, which by default includes its class name, so
        // the patch is skipped only when called from that screen.
        if (!context.toString().contains("LoginActivity")) {
            DbPatch dbPatch = new DbPatch(context, true);

            // From API 11 on, execute() runs tasks one at a time on a shared serial executor, so
            // the thread pool lets the patch run alongside other tasks.
            if (Build.VERSION.SDK_INT >= 11) {
                dbPatch.mTask = dbPatch.new DbPatchAsyncTask();
                dbPatch.mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                dbPatch.mTask = dbPatch.new DbPatchAsyncTask();
                dbPatch.mTask.execute();
            }
        }
    }
}
