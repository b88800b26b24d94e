/*
 * Downloads an application package from a given URL into a given directory and then opens the
 * system installer for it. callApplicationPatch starts the inner AsyncTask, which shows a progress
 * dialog, wipes the target directory and runs applicationPatch on a worker thread.
 * applicationPatch stores the written file path in abs and returns a status string. Back on the
 * main thread, a "Yes" status leads to afterApplicationpatching, which saves a logcat dump and
 * launches the installer for abs; any other status is shown in an alert.
 */
package com.renrinex.pmc.sync;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.renrinex.pmc.PMCApplication;
import com.renrinex.pmc.utils.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class ApplicationPatchNew {

	private String mPackageName;
	private Context mContext;
	private String mPath;
	private String mURL;
	private ApplicationDownloader mApplicationDownloader;

	private boolean mStatus;

	public ApplicationPatchNew(String mPackageName, String abs, String url,
							   Context context) {
		super();
		this.mPackageName = mPackageName;
		this.mPath = abs;
		this.mURL = url;
		this.mContext = context;
	}

	public void callApplicationPatch(boolean getMail) {

		mApplicationDownloader = new ApplicationDownloader();
		// On API 11 and later the task runs on the thread pool rather than the default serial
		// executor.
		if (Build.VERSION.SDK_INT >= 11)
			mApplicationDownloader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			mApplicationDownloader.execute();
	}

	@SuppressLint("NewApi")
	private class ApplicationDownloader extends AsyncTask<Activity, Void, Void> {

		private final ProgressDialog dialog = new ProgressDialog(mContext);

		/**
		 * Holds "Yes" on success or a failure message; it is set on the worker thread and read in
		 * onPostExecute after doInBackground returns.
		 */
		private String status = "";

		// can use UI thread here
		@Override
		protected void onPreExecute() {

			this.dialog.setMessage("Downloading application...");
			this.dialog.show();
		}

		// automatically done on worker thread (separate from UI thread)
		@Override
		protected Void doInBackground(final Activity... args) {

			// The whole target directory, including the directory itself, is deleted before
			// downloading; applicationPatch recreates it with mkdirs.
			File path = new File(mPath);
			deleteDirectory(path);
			status = applicationPatch();
			return null;
		}

		// can use UI thread here
		@Override
		protected void onPostExecute(Void result1) {
			if (this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
			// Any status other than "Yes" opens an alert that cannot be cancelled; "No" is
			// replaced by a fixed message and failure text is shown as is.
			if (status.equalsIgnoreCase("Yes")) {
				afterApplicationpatching();
			} else {
				AlertDialog.Builder build = new AlertDialog.Builder(mContext);
				build.setMessage(status.equalsIgnoreCase("No")
						? "There is no application to download" : status)
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int which) {
										dialog.dismiss();
									}
								});

				// Alert the user by showing dialog box.
				build.show();

			}
		}
	}

	String abs = null;
	private int tmpWritten = 0;

	private String applicationPatch() {
		String result = "No";
		InputStream is = null;
		OutputStream bufferOUt = null;
		try {

			// A malformed URL yields null here, so openConnection throws and the catch turns it
			// into a failure message.
			URL url = getPatchUpdatesURL(mURL);
			is = url.openConnection().getInputStream();
			// Reading file from url
			String applicationfilename = mURL.substring(
					mURL.lastIndexOf("/") + 1, mURL.length());
			File outputFile = new File(mPath);
			outputFile.mkdirs();
			// The file name after the last slash is appended directly to mPath, so mPath needs its
			// own trailing separator.
			abs = mPath + applicationfilename;
			File fileName = new File(abs);
			bufferOUt = new BufferedOutputStream(
					new FileOutputStream(abs));
			byte[] buffer = new byte[1024];
			int bufferLength = 0;
			int total = 0;
			// Reading bytes from the buffer
			while ((bufferLength = is.read(buffer)) != -1) {
				// Writing bytes to the file
				bufferOUt.write(buffer, 0, bufferLength);

				total += bufferLength;
				tmpWritten = total;
				Log.v("Download complete..", tmpWritten + "bytes");
			}
			is.close();
			bufferOUt.flush();
			bufferOUt.close();
			result = "Yes";
		} catch (Exception e) {
			Log.e("ApplicationPatchNew", "Application download failed", e);
			result = "Application download failed: " + e.getMessage();
		} finally {
			// These close the streams again when an exception skipped the normal close.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			if (bufferOUt != null) {
				try {
					bufferOUt.close();
				} catch (IOException e) {
				}
			}
		}
		return result;
	}

	private boolean deleteDirectory(File path) {
		if (path.exists()) {
			File[] files = path.listFiles();
			// listFiles returns null for a plain file or an I/O error; the method then returns
			// true without deleting anything.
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
		// Returns whether the given path itself was deleted; a path that never existed returns
		// false.
		return (path.delete());
	}

	private URL getPatchUpdatesURL(String urls) {
		URL url = null;
		try {
			url = new URL(urls);
		} catch (Exception e) {
		}
		return url;
	}

	private void afterApplicationpatching() {

		try {
			new FileUtils();
			String logfile = FileUtils.getDataDir(PMCApplication.getContext())
					.getAbsolutePath();
			String filename = "/Applicationpatch.txt";
			logfile = logfile + filename;
			File file = new File(logfile);
			file.createNewFile();
			// Writes the current logcat buffer once (-d) into Applicationpatch.txt in the app data
			// directory; any I/O error is swallowed and installation still proceeds.
			String cmd = "logcat -d -f " + file.getAbsolutePath();
			Runtime.getRuntime().exec(cmd);

		} catch (IOException e) {
		}

		if (abs == null) {
			Toast.makeText(mContext, "There is no application to download",
					Toast.LENGTH_LONG).show();
		} else {
			try {
				Uri url;
				// From API 24 a file URI cannot be passed to another app, so a content URI from
				// the package's ".provider" FileProvider is used; older versions pass the file URI
				// directly.
				if (Build.VERSION.SDK_INT >= 24) {
					String packageName = mContext.getApplicationInfo().packageName;
					url = FileProvider.getUriForFile(mContext, packageName + ".provider", new File(abs));
				} else {
					url = Uri.fromFile(new File(abs));
				}

				Intent i = new Intent(Intent.ACTION_VIEW);
				//it will give permission read file(without this url/uri sent cannot be opened in intent)
				i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.setDataAndType(url, "application/vnd.android.package-archive");
				mContext.startActivity(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
