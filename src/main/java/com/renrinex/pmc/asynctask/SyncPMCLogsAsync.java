/*
 * Uploads the locally stored Log4Net rows and sync-error-log rows to the PMC service in the
 * background, then runs the matching delete queries once the server names those tables in its
 * reply. doInBackground reads both tables through GetDataFromDB, wraps them in a SendLog4NetModel,
 * serializes it with Gson and posts it through the shared WebService. Exceptions are stored in the
 * error field rather than thrown, so onPostExecute on the UI thread uses error and the response to
 * choose between a toast and a worker thread that runs the deletes. The optional progress dialog
 * opened in onPreExecute is closed in onPostExecute.
 */
package com.renrinex.pmc.asynctask;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.Toast;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.Log4Net;
import com.renrinex.pmc.model.SendLog4NetModel;
import com.renrinex.pmc.model.SyncErrorLogModel;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

public class SyncPMCLogsAsync extends AsyncTask<Void, Void, String> {

    // Declarations
    private Context context;
    private boolean progressBarRequired;

    private static final String TAG = "SyncPMCLogsAsync";
    /**
     * Obtained once when the class loads and shared by every instance; the worker thread in
     * onPostExecute opens and closes it.
     */
    private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
    /**
     * Set only by the catch blocks in doInBackground and read in onPostExecute; null means no
     * exception was thrown, even if the result is null.
     */
    private Exception error = null;


    // constructor
    public SyncPMCLogsAsync(Context _context, Boolean _progressBarRequired) {
        this.context = _context;
        // The Boolean argument is unboxed here, so passing null throws NullPointerException.
        this.progressBarRequired = _progressBarRequired;
    }

    // Before running code in separate thread
    @Override
    protected void onPreExecute() {
        // Start Progress Dialog if ProgressBarRequired
        if (this.progressBarRequired)
            UtilDeclarations.showProgressDialog(this.context);

        super.onPreExecute();
    }

    // The code to be executed in a background thread.
    @Override
    protected String doInBackground(Void... params) {

        // Stays null when sendRequest throws or when the server answers with a non-200 status,
        // because sendRequest returns null in that case.
        String result = null;

        // Get Data From Database and send it to server.
        List<Log4Net> lstLog4Net = GetDataFromDB.getInstance().getLog4NetData(Queries.getInstance().getSelectLog4NetData());
        List<SyncErrorLogModel> lstSyncErrorLog = GetDataFromDB.getInstance().getSyncErrorLogsData(Queries.getInstance().getSelectSyncErrorLogData());

        SendLog4NetModel objModel = new SendLog4NetModel();
        objModel.setLog4net(lstLog4Net);
        objModel.setSyncErrorLog(lstSyncErrorLog);

        String json = new Gson().toJson(objModel);

        WebService service = WebService.getInstance();

        try {
            // The URL is the service base chosen by the training-or-live flag, then "/" and the
            // Log4Net method name; the call blocks for up to the 40 second timeouts WebService
            // sets.
            result = service.sendRequest(json, ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + ConstantsPMC.getInstance().getMethodLog4Net());
        } catch (ClientProtocolException e) {

            // ClientProtocolException is caught before IOException because it is a subclass;
            // keeping the exact type lets onPostExecute pick a matching message.
            error = e;
            PLog.e(TAG, e);

        } catch (IOException e) {

            error = e;
            PLog.e(TAG, e);

        } catch (Exception e) {

            error = e;
            PLog.e(TAG, e);

        }

        return result;
    }

    // After executing the code in the thread
    @Override
    protected void onPostExecute(final String response) {
        super.onPostExecute(response);

        // Dismiss Dialog box if ProigressBar is required.
        if (progressBarRequired) {

            UtilDeclarations.dismissProgressDialog();

        }

        // Handling response from server.
        if (error == null) {

            // A null result, or an empty string from a 200 reply with no body, has a length of 4
            // or less and falls through to the wrong-response toast.
            if (response != null && response.length() > 4) {
                // The deletes run on a new thread because onPostExecute runs on the main thread.
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        try {
                            String cleaned = response.replace("\"", "");
                            // Quotes are stripped and the text is split on commas; for example
                            // ["Alpha","Beta"] becomes the tokens [Alpha and Beta], and the
                            // contains checks below still match despite the brackets.
                            List<String> result = Arrays.asList(cleaned.split(","));
                            SQLiteDatabase db = dbInstance.openDatabase();
                            for (int i = 0; i < result.size(); i++) {
                                // Tokens of two characters or fewer are skipped.
                                if (result.get(i).length() > 2) {
                                    // Each delete is wrapped in its own try, so a failure on one
                                    // table still lets the other delete run; a table name found in
                                    // several tokens runs its delete once per token.
                                    if(result.get(i).contains(ConstantDeclarations.getInstance().getTBLLOG4NET()))
                                    {
                                        try {
                                            GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeletelog4net(), db);}
                                        catch (Exception ex) {
                                            PLog.e(TAG, ex);
                                        }
                                    }
                                    if(result.get(i).contains(ConstantDeclarations.getInstance().getTBLSYNCERRORLOG()))
                                    {
                                    try {
                                         GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().getDeleteSyncErrorLog(), db);}
                                     catch (Exception ex) {
                                        PLog.e(TAG, ex);
                                    }

                                    }
                                }
                            }
                        }
                        catch(Exception ex){
                        PLog.e(TAG, ex);
                        }
                        finally {
                            // Pairs with openDatabase above and runs even when openDatabase or the
                            // loop throws.
                            dbInstance.closeDatabase();
                        }
                    }
                });
                t.start();
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.pmc_val_wrong_resp) + TAG, Toast.LENGTH_SHORT).show();
            }

        } else if (error instanceof ClientProtocolException) {

            // ClientProtocolException is checked before IOException since it is a subclass; any
            // other stored exception gets the parse message below.
            Toast.makeText(context, context.getResources().getString(R.string.pmc_val_getting_resp) + TAG, Toast.LENGTH_SHORT).show();
            PLog.e(TAG, error);

        } else if (error instanceof IOException) {

            Toast.makeText(context, context.getResources().getString(R.string.pmc_val_receive_resp) + TAG, Toast.LENGTH_SHORT).show();
            PLog.e(TAG, error);

        } else {

            Toast.makeText(context, context.getResources().getString(R.string.pmc_val_parse_resp) + TAG, Toast.LENGTH_SHORT).show();
            PLog.e(TAG, error);

        }
    }
}
