/*
 * Asks the PMC service whether a newer app build exists for the installed version and this device,
 * records the answer in the patch-status table, and drives the follow-up on the UI. The inner
 * AsyncTask shows a percent dialog, runs startPatchSync on a worker thread, then on the main
 * thread toasts any server message, opens the store listing when a patch is available, resets the
 * table and starts a MasterSync. The sync writes appPatchURL, appPatchResponse and patchStatus,
 * and onPostExecute reads them afterwards. The static ConstantsPMC.isRequestCancelled flag is
 * shared between the task, the sync and the download loop.
 */
package com.renrinex.pmc.sync;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.ResponseModel;
import com.renrinex.pmc.utils.CustomProgressDialog;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApplicationPatch {

  private static final String TAG = "ApplicationPatch";
  public String appPatchURL;
  public ApplicationPatchAsyncTask mTask;
  public WebService webServices;
  public HttpURLConnection URLConn = null;
  public boolean isReqCancelled = false;
  private Context context;
  private String response;
  private String urlString;
  /**
   * Starts as "NoPatchAvailable" and changes to "PatchAvailable" only when the server returns a
   * usable location; doInBackground returns it as the task result.
   */
  private String patchStatus = "NoPatchAvailable";
  private String applicationpath = null;
  /**
   * Content length of the last download; it stays 0 until downloadLatestApkFromServer runs and is
   * compared against the local file length in startPatchSync.
   */
  private int appSize = 0;
  private int tmpWritten = 0;
  private String appPatchResponse;

  public ApplicationPatch(Context context) {
    this.context = context;
  }

  public void startPatchSync(boolean isUpdateProgress) {

    String appVersionCode = UtilDeclarations.getApplicationVersion(context);
    // The request path is the base service URL for training or live mode, then the patch method,
    // the installed version code and the device ID, each separated by a slash.
    urlString =
        ConstantsPMC.getInstance().getUrlPMCService(
            ConstantsPMC.getInstance().getIsTrainingORLive())
            + "/"
            + ConstantsPMC.getInstance().getMethodAppPatch()
            + "/"
            + appVersionCode
            + "/"
            + ConstantsPMC.getInstance().getDeviceID();
    webServices = WebService.getInstance();
    try {
      String authToken = ConstantsPMC.getInstance().getWcfToken();

      // When a cancel is already flagged the network call is skipped, but the status table is
      // still written below.
      if (!ConstantsPMC.isRequestCancelled) {
        response = webServices.sendGetRequest(urlString, authToken);
        Gson gson = new Gson();
        ResponseModel responseModel = gson.fromJson(new StringReader(response), ResponseModel.class);
        // The envelope's data field replaces the raw body, so from here response holds only the
        // payload string.
        response = (String) responseModel.getData();

        if (responseModel.getStatus().equals("AUTHORISED")) {

          // Payloads of four characters or fewer are ignored, which leaves patchStatus at its
          // default.
          if ((response != null) && (response.length() > 4)) {
            try {

              // Strips backslashes and double quotes so that a JSON-quoted payload such as
              // \"SameVersion\" compares as plain SameVersion.
              response = response.replace("\\", "");
              response = response.replace("\"", "");

              // "SameVersion" and "failed" are kept for a toast; any other non-empty text without
              // "Not Authorised" is taken as the patch location.
              if (response.trim().equalsIgnoreCase("SameVersion")
                  || response.trim().equalsIgnoreCase("failed")) {
                appPatchResponse = response;

              } else if (!response.contains("Not Authorised") && response.trim().length() != 0) {
                appPatchURL = response.replace("\\", "");
                appPatchURL = appPatchURL.replace("\"", "");
                patchStatus = "PatchAvailable";

              } else {
                appPatchResponse = response;

              }
            } catch (Exception e) {
              PLog.e(TAG, e);
            }
          }

        } else if (responseModel.getStatus().equals("UNAUTHORISED")) {

          // On an invalid token a new token is requested and the whole sync is re-run on this
          // instance with the same flag through reflection; other unauthorised messages fall
          // through with no patch.
          if (responseModel.getStatusMessage().equals("Invalid Token")) {

            new GetToken(context, 2).StartGetToken();

            Class<?> cls = Class.forName("com.renrinex.pmc.sync.ApplicationPatch");

            Method m = cls.getDeclaredMethod("startPatchSync", boolean.class);
            m.setAccessible(true);

            m.invoke(this, isUpdateProgress);
          }
        }
      }

      // Before any download appSize is 0, and File.length returns 0 for a path that does not
      // exist, so in that case the two match and "PatchAvailable" is recorded; any other mismatch
      // writes nothing.
      if (patchStatus.equalsIgnoreCase("PatchAvailable")) {
        if (appPatchURL != null) {
          long patchDownloadedSize = new File(appPatchURL).length();

          if (patchDownloadedSize == appSize) {
            updatePatchStatusTable("PatchAvailable");
          }
        } else {
          updatePatchStatusTable("NoPatchAvailable");
        }
      } else {
        updatePatchStatusTable("NoPatchAvailable");
      }

    } catch (Exception e) {
      PLog.e(TAG, e);
    }
    // Clears the shared cancel flag on every exit, including after an exception, so the next sync
    // starts uncancelled.
    ConstantsPMC.isRequestCancelled = false;
  }

  public class ApplicationPatchAsyncTask extends AsyncTask<String, String, String> {

    private CustomProgressDialog customProgressDialog;

    /**
     * Before starting background thread Show Progress Bar Dialog
     */
    @Override
    protected void onPreExecute() {

      super.onPreExecute();

      customProgressDialog =
          new CustomProgressDialog(context, CustomProgressDialog.progressbarType.PERCENT_BAR,
              "ApplicationPatchURL");

      customProgressDialog.showDialog(GetDataFromDB.getInstance().getValue(
          LabelUtils.getInstance().getPmc_pleaseWaitDialog()));

    }

    @Override
    protected String doInBackground(String... params) {

      // Copies this task's cancel state into the shared flag before the sync, because
      // startPatchSync and the download loop read the static flag rather than the task.
      ConstantsPMC.isRequestCancelled = isCancelled();

      startPatchSync(true);

      return patchStatus;
    }

    /**
     * Called from the download loop on the worker thread; publishProgress hands the value to
     * onProgressUpdate on the main thread.
     */
    public void showProgress(String progress) {
      publishProgress(new String[]{progress});
    }

    @Override
    protected void onProgressUpdate(String... progress) {

      // The "DownloadStarted" marker switches the dialog to a bar labelled from the database;
      // every other value must be a whole-number percent string, or parseInt throws.
      if (progress[0].equals("DownloadStarted"))
        customProgressDialog.setProgressBar(
            GetDataFromDB.getInstance().getValue(
                LabelUtils.getInstance().getPmc_downloadingNewAppPW()), false, 100);
      else
        customProgressDialog.setProgress(Integer.parseInt(progress[0]), 100);

    }

    @Override
    public void onCancelled() {
      super.onCancelled();
      // Setting the shared flag lets a running download loop stop at its next chunk.
      ConstantsPMC.isRequestCancelled = true;
      customProgressDialog.dismiss();
    }

    /**
     * After completing background task Dismiss the progress dialog.
     */
    @Override
    public void onPostExecute(String status) {
      Log.i(TAG, "result--" + status);
      customProgressDialog.dismiss();
      // Only text kept in appPatchResponse is toasted; a patch location is stored in appPatchURL
      // instead and produces no toast.
      if (appPatchResponse != null) {
        if (appPatchResponse.equalsIgnoreCase("SameVersion")
            || appPatchResponse.trim().equalsIgnoreCase("failed")) {
          Toast.makeText(context, appPatchResponse, Toast.LENGTH_SHORT).show();
        } else if (appPatchResponse.contains("Not Authorised")
            || appPatchResponse.trim().length() == 0) {
          Toast.makeText(context, appPatchResponse, Toast.LENGTH_SHORT).show();
        }
      }

      if (!ConstantsPMC.isRequestCancelled) {
        if (status.equalsIgnoreCase("PatchAvailable")) {

          final String appPackageName = context.getApplicationContext().getPackageName();
          try {
            // Opens the app's store listing through the market scheme; if no app handles it,
            // ActivityNotFoundException falls back to the web listing.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                + appPackageName)));
          } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
          }
        }

        // The table is reset to "NoPatchAvailable" whether or not a patch was offered, and a
        // master sync is then started; on API 11 and later it runs on the thread pool instead of
        // the serial executor.
        updatePatchStatusTable("NoPatchAvailable");

        MasterSync masterSync = new MasterSync(context, true);
        MasterSync.MasterSyncAsyncTask task = masterSync.new MasterSyncAsyncTask();
        masterSync.mTask = task;
        if (Build.VERSION.SDK_INT >= 11)
          task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
          task.execute();
      }

      ConstantsPMC.isRequestCancelled = false;

    }

    private void installApplication() {
      try {

        Uri packageUri = Uri.parse(context.getPackageName());
        final Intent i = new Intent(Intent.ACTION_VIEW, packageUri);
        // The authority is the package name plus ".Provider", which has to match a declared
        // FileProvider; applicationpath must point at the downloaded file, or the File constructor
        // throws and the error is only logged.
        Uri apkUri =
            FileProvider
                .getUriForFile(
                    context,
                    context.getApplicationContext().getPackageName() + ".Provider",
                    new File(applicationpath));
        i.setDataAndType(apkUri, "application/vnd.android.package-archive");

        i.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

        // Cleared after launch, so later updatePatchStatusTable calls pass a null path.
        applicationpath = null;

      } catch (Exception e) {
        PLog.e(TAG, e);
      }
    }

  }

  private String downloadLatestApkFromServer(boolean isUpdateProgress) {

    String result = "No";
    // The patch location doubles as the output directory: the file name after its last slash is
    // appended to it, so for a location ending in a/b/app.apk the file written is that whole
    // location followed by app.apk.
    String path = appPatchURL;

    try {

      URL url = new URL(appPatchURL);
      URLConn = (HttpURLConnection) url.openConnection();
      // getContentLength returns -1 when the length is unknown; only a positive length lets the
      // download run, otherwise "No" is returned.
      appSize = URLConn.getContentLength();
      if (appSize > 0) {
        InputStream is = URLConn.getInputStream();
        String applicationfilename =
            appPatchURL.substring(appPatchURL.lastIndexOf("/") + 1, appPatchURL.length());
        File outputFile = new File(path);
        if (!outputFile.exists()) {
          outputFile.mkdirs();
        }
        applicationpath = path + applicationfilename;
        File fileName = new File(applicationpath);
        if (fileName.exists())
          fileName.delete();

        OutputStream bufferOUt =
            new BufferedOutputStream(new FileOutputStream(applicationpath));
        byte[] buffer = new byte[1024];
        int bufferLength = 0;
        int total = 0;

        while ((bufferLength = is.read(buffer)) != -1) {
          // Checked once per 1024-byte chunk; on cancel the location is deleted and the loop
          // stops, and the streams are still closed below.
          if (ConstantsPMC.isRequestCancelled) {
            UtilDeclarations.deleteDir(new File(appPatchURL));
            break;
          }
          bufferOUt.write(buffer, 0, bufferLength);
          total += bufferLength;
          tmpWritten = total;

          // The percent is integer division of the bytes so far by appSize: after 512 of 2048
          // bytes it publishes "25".
          if (isUpdateProgress && mTask != null)
            mTask.showProgress("" + (total * 100 / appSize));

        }
        is.close();
        bufferOUt.flush();
        bufferOUt.close();
        Log.i(TAG, "Downloaed -" + appSize + "--" + tmpWritten);
        result = "Yes";
      }

    } catch (Exception e) {
      // Any failure is logged and leaves result as "No".
      Log.i(TAG, "Exception -" + e.getMessage());
    }
    return result;
  }

  private void updatePatchStatusTable(String status) {
    String query;
    try {
      // Writes the status together with applicationpath, which is null unless a download has set
      // it.
      query = Queries.updatePatchDetailsQry("2", "AppPatch", status, applicationpath);

      GetDataFromDB.getInstance().executeRawQueryInDB(query);

    } catch (Exception e) {
      PLog.e(TAG, e);
    }

  }
}
