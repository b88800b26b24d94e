/*
 * Zips the main database file into a device- and date-named archive and uploads it with the web
 * API token. An unauthorized reply triggers a token refresh and a retry prompt; any other reply is
 * parsed as JSON. Both paths then delete the archive. Everything runs in doInBackground. The toast
 * is posted to the main looper because this code runs on a background thread.
 */
package com.renrinex.pmc.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.renrinex.pmc.PMCApplication;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.sync.GetToken;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.FileUtils;
import com.renrinex.pmc.utils.FileZipping;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.io.File;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendPmcDbAsynctask extends AsyncTask<String, Void, Void> {

    private static final String TAG = "SendPmcDb";
    private Context context;
    private Exception error = null;
    private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
    private boolean progressBarRequired;

    public SendPmcDbAsynctask(Context context, Boolean progressBarRequired) {
        super();
        this.context = context;
        this.progressBarRequired = progressBarRequired;
    }

    @Override
    protected Void doInBackground(String... arg0) {
        try {
            // Read before zipping and passed to the multipart upload as its token.
            String intDbUuid = ConstantsPMC.getInstance().getWebApiToken();

            FileZipping file_zip_obj = new FileZipping(context.getApplicationContext());
            File LoggerZippedFiles = null;
            // Path is the data dir, the configured root folder name, then device id, underscore,
            // date string and "_LOG.zip", the same naming pattern as the log upload.
            LoggerZippedFiles = new File(FileUtils.getDataDir(PMCApplication.getContext()).getAbsolutePath()+"/" + ConstantDeclarations.getInstance().getRootFolderName()+"/" + ConstantsPMC.getInstance().getDeviceID().toString()
                    + "_" + UtilDeclarations.getImageFiledate() + "_LOG.zip");
            // Source is the main database path held by DataBaseHandler.
            final String srcFiles = DataBaseHandler.datapath;
            final String destFiles = LoggerZippedFiles.getAbsolutePath();
            file_zip_obj.zip_File(srcFiles, destFiles);// zip
            // the
            // database
            // file.

            File UpdatedLogger = new File(LoggerZippedFiles.getAbsolutePath());

            try {
                MultipartEntity mutiPartEntity = new MultipartEntity();
                // The archive goes up under the part name "pdadb".
                mutiPartEntity.addPart("pdadb", new FileBody(UpdatedLogger));
                String webUrl = ConstantsPMC.getInstance().getDBUploadURL();
                String response = WebService.getInstance().sendRequestMultipartwithWebApiToken(mutiPartEntity, webUrl, intDbUuid);
                if (response != null) {
                    // An unauthorized reply arrives as plain text, not JSON, so it is checked
                    // first; both spellings match, ignoring case.
                    if (response.equalsIgnoreCase("Unauthorized") || response.equalsIgnoreCase("Unauthorised")) {
                        // Only requests a new token; this upload is not repeated, and the toast
                        // asks the user to try again.
                        new GetToken(null, 1).StartGetToken();
                        // Toasts must be shown on the main thread
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "Db upload failed. Re-try", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        JSONArray jsonArray;
                        try {
                            // The server is expected to answer with a JSON array; a JSONException
                            // is logged and does not block the deletion.
                            jsonArray = new JSONArray(response);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            if (jsonObject.has("Status")) {
                                String strStatus = jsonObject.getString("Status");
                                if (strStatus.equalsIgnoreCase("Success")) {
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            PLog.e(TAG, e);
                        }
                    }
                }
                // Reached after any reply, including unauthorized or null, so the archive never
                // outlives a completed request.
                File deleteLoggerdir = new File(LoggerZippedFiles.getAbsolutePath());
                deleteLoggerdir.delete();
            } catch (Exception e) {
                // On an upload exception the archive is deleted here instead.
                PLog.e(TAG, e);
                UpdatedLogger.delete();
            }
        } catch (Exception e) {
            // Catches failures in building the path or zipping, which happen before the inner try.
            PLog.e(TAG, e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
