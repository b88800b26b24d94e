/*
 * Downloads an APK from a URL into a local folder on a background task, then opens the system
 * package installer on the saved file. callApplicationPatch starts an ApplicationDownloader, which
 * clears the folder, streams the file through applicationPatch and records "Yes" or "No".
 * onPostExecute then either launches the installer or, when the status flag is set, shows an
 * alert. The same flag controls the blocking progress dialog. An optional progress bar is read on
 * every chunk and updated on the UI thread, which requires the context to be a LoginActivity.
 */
package com.renrinex.pmc.patch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.renrinex.pmc.LoginActivity;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Patch.java
 *
 * @category application apk download
 */
public class Patch {
	/**
	 * Full path of the downloaded file, built by applicationPatch and read by
	 * afterApplicationpatching; null means no path was recorded.
	 */
	String abs = null;
	private ApplicationDownloader mApplicationDownloader;
	private boolean mStatus;
	private Context mContext;
	private String mURL;
	private String mPath;
	private String mPackageName;
	private ProgressBar progressBar;

	public Patch(String packageName, String location, String url, Context ctx) {
		mPackageName = packageName;
		mPath = location;
		mURL = url;
		mContext = ctx;
	}

	/**
	 * A new task is created on each call because an AsyncTask instance can execute only once.
	 */
	public void callApplicationPatch(boolean status) {
		mStatus = status;
		mApplicationDownloader = new ApplicationDownloader();
		mApplicationDownloader.execute();
	}

	private int tmpWritten = 0;

	/**
	 * 
	 * applicationPatch() - application download
	 * 
	 * @return "Yes" if the download completed, otherwise "No"
	 * 
	 */
	private String applicationPatch() {
		String returnValue = "No";
		InputStream readInStream = null;
		OutputStream output = null;
		try {
			// A malformed URL makes getPatchUpdatesURL return null, so openConnection throws and
			// the catch below returns "No".
			URL url = getPatchUpdatesURL(mURL);
			URLConnection urlofConnection = url.openConnection();

			readInStream = urlofConnection.getInputStream();
			// The file name is the text after the last slash, so a URL ending in "/files/app.apk"
			// saves "app.apk".
			String fileDownLoadLocation = mURL.substring(
					mURL.lastIndexOf("/") + 1, mURL.length());
			File folder = new File(mPath);
			folder.mkdirs();

			// mPath is joined with no separator, so it must end with "/" for the file to land
			// inside the folder created above.
			abs = mPath + fileDownLoadLocation;

			File apkFile = new File(abs);
			output = new BufferedOutputStream(new FileOutputStream(
					abs));
			byte data[] = new byte[1024];
			int count;
			int totalCpount = 0;

			while ((count = readInStream.read(data)) != -1) {
				output.write(data, 0, count);
				totalCpount += count;
				tmpWritten = totalCpount;
				
				Log.v("Download complete::::::", tmpWritten+"bytes");
				
				if (progressBar != null) {
					int max = urlofConnection.getContentLength();
					// content length is unknown (-1) or zero when the server does not send it
					if (max > 0) {
						// Multiplying before dividing keeps integer precision: 512000 bytes
						// written of 1024000 gives 50.
						int total = tmpWritten * 100 / max;

						((LoginActivity) (mContext))
								.runOnUiThread(new Runnable() {
									public void run() {

										progressBar.setProgress(total);
									}
								});
					}
				}
			}

			readInStream.close();// closing inputstream here
			output.flush();
			output.close();
			// This is reached only after every byte is written and both streams are closed; any
			// exception leaves "No".
			returnValue = "Yes";
		}
		catch (Exception e) {
			Log.e("Patch", "Application download failed", e);
			returnValue = "No";
		}
		finally {
			// Closing again here covers the failure path; the success path has already closed both
			// streams.
			try {
				if (output != null)
					output.close();
			} catch (Exception ignored) {
			}
			try {
				if (readInStream != null)
					readInStream.close();
			} catch (Exception ignored) {
			}
		}
		return returnValue;
	}

	/**
	 * deleteDirectory(File path) - Deleting Directory Overview: here we're
	 * deleting all the files from the given folder and the folder itself
	 * 
	 * @params - folder to delete
	 * @return true if the folder was deleted
	 */

	private boolean deleteDirectory(File path) {
		// Subdirectories are emptied recursively before their parent, because File.delete only
		// removes empty directories.
		if (path.exists()) {
			File[] files = path.listFiles();
			// listFiles gives null for a plain file or a listing error, and the method then
			// returns true without deleting anything.
			if (files == null) {
				return true;
			}
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					deleteDirectory(files[i]);
				} else {
					files[i].delete();
				}
			}
		}
		// Returns false for a path that never existed.
		return (path.delete());
	}

	/**
	 * getPatchUpdatesURL(String URL) - Creating Updates URL
	 * 
	 * @params - URL generated for Download
	 * @return URL of Download File
	 */
	private URL getPatchUpdatesURL(String url) {
		URL getUpdatesUrl = null;
		try {
			getUpdatesUrl = new URL(url);
		} catch (Exception e) {
		}
		return getUpdatesUrl;
	}

	/**
	 * afterApplicationpatching() it will open the installer for the application
	 * which is downloaded from server
	 */
	private void afterApplicationpatching() {

		if (abs == null) {
			if (mStatus == true)
				Toast.makeText(mContext,
						"There is no application to download",
						Toast.LENGTH_SHORT).show();
		} else {

			Uri packageURI = Uri.parse(mPackageName.toString());
			// setDataAndType replaces the package-name URI set here, so the installer receives the
			// downloaded file's URI with the APK MIME type.
			Intent installIntent = new Intent(Intent.ACTION_VIEW, packageURI);
			installIntent.setDataAndType(Uri.fromFile(new File(abs)),
					"application/vnd.android.package-archive");
			// Needed because the context may not be an Activity, and starting an activity from
			// another context requires a new task.
			installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(installIntent);
		}
	}

	public void setProgressBar(ProgressBar progress) {
		this.progressBar = progress;
	}

	@SuppressLint("NewApi")
	private class ApplicationDownloader extends AsyncTask<Activity, Void, Void> {
		private final ProgressDialog dialog = new ProgressDialog(mContext);
		private String status = "";

		private ApplicationDownloader() {
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			if (mStatus == true) {
				dialog.setMessage("Downloading application...");
				dialog.show();
			}
		}

		@Override
		protected Void doInBackground(Activity... params) {
			File dir = new File(mPath);
			// Clearing the folder first removes earlier downloads, so only the new file remains.
			deleteDirectory(dir);
			status = applicationPatch();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (mStatus == true) {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}

			// status stays "" unless doInBackground finished, so anything other than "Yes" takes
			// the failure branch.
			if (status.equalsIgnoreCase("Yes"))
				afterApplicationpatching();
			else {
				if (mStatus == true) {
					AlertDialog.Builder updateDialogBuilder = new AlertDialog.Builder(
							mContext);
					updateDialogBuilder
							.setMessage("There is no application to download")
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.dismiss();
										}
									});
					AlertDialog updateDialog = updateDialogBuilder.show();
					// On tablets the alert text is enlarged.
					if (UtilDeclarations.isTablet(mContext))
						UtilDeclarations.makeTabletDialogTextlarge(updateDialog);
				}
			}
		}

	}
}
