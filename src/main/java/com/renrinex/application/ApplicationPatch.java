/*
 * Downloads a file from a configured URL into a local directory on a background AsyncTask, then
 * opens it as an Android package through an ACTION_VIEW intent. callApplicationPatch stores
 * whether UI feedback is wanted and starts ApplicationDownloader. That task clears the target
 * directory, runs applicationPatch to stream the bytes, and back on the main thread either
 * launches the installer or shows an alert. The saved file path is shared through the field abs,
 * and the boolean status field gates each progress dialog, toast and alert.
 */
package com.renrinex.application;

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
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class ApplicationPatch {

	private Context mContext = null;
	/**
	 * path is concatenated directly with the file name, so it needs a trailing separator to land
	 * inside the directory.
	 */
	private String packageName = null, path = null, URL = null;
	private boolean status = false;
	private ApplicationDownloader mApplicationDownloader = null;                         

	String abs = null;

	/**
	 * Running byte count of the current download, updated after every read.
	 */
	private int tmpWritten = 0;

	public ApplicationPatch(String packageName, String path, String URL,
			Context context) {
		this.packageName = packageName;
		this.path = path;
		this.URL = URL;
		this.mContext = context;
	}

	public void callApplicationPatch(boolean status) {
		this.status = status;
		mApplicationDownloader = new ApplicationDownloader();
		mApplicationDownloader.execute();
	}

	private String applicationPatch() {

		String substring = "";
		String status = "No";
		InputStream mInputStream = null;
		OutputStream outputStream = null;

		try {

			URL url = getPatchUpdatesURL(URL);
			// Create the URL connection
			URLConnection mURLConnection = url.openConnection();
			// Get input stream
			mInputStream = mURLConnection.getInputStream();

			// The file name is the text after the last slash, so a URL ending in "a/b/app.apk"
			// saves as path + "app.apk".
			substring = URL.substring(URL.lastIndexOf("/") + 1);

			// Recreates the directory that doInBackground deleted just before this call.
			new File(path).mkdirs();

			abs = path + substring;

			new File(abs);

			outputStream = new BufferedOutputStream(
					new FileOutputStream(abs));

			byte[] data = new byte[1024];
			int x, sum = 0;

			// read returns -1 at end of stream; only the x bytes actually read are written, so a
			// short final chunk adds no stale buffer contents.
			while ((x = mInputStream.read(data)) != -1) {
				sum += x;
				tmpWritten = sum;
				outputStream.write(data, 0, x);

				Log.v("Download complete:::::::", sum + "bytes");
			}
			mInputStream.close();

			outputStream.flush();
			outputStream.close();
			status = "Yes";

		} catch (Exception ex) {
			Log.e("ApplicationPatch", "Application download failed", ex);
		} finally {
			closeQuietly(mInputStream);
			closeQuietly(outputStream);
			// On any failure the partly written file is removed, so no truncated package is left
			// on disk.
			if (!"Yes".equals(status) && abs != null) {
				new File(abs).delete();
			}
		}
		return status;
	}

	private void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				Log.w("ApplicationPatch", "Failed to close stream", e);
			}
		}
	}

	/**
	 * Deletes children depth-first, ignoring their results, and returns only whether path itself
	 * was deleted, which is false when it did not exist.
	 */
	private boolean deleteDirectory(File path) {
		if (path.exists()) {
			File[] files = path.listFiles();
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
		return (path.delete());
	}

	private URL getPatchUpdatesURL(String URL) {
		URL url = null;
		try {
			url = new URL(URL);
		} catch (Exception e) {
			// A malformed URL becomes an unchecked exception, which applicationPatch catches and
			// reports as "No".
			throw new IllegalArgumentException("Invalid patch URL: " + URL, e);
		}
		return url;
	}

	private void afterApplicationpatching() {
		if (null == abs) {
			if (status)
				Toast.makeText(mContext, "There is no application to download",
						Toast.LENGTH_LONG).show();
		} else {
			// setDataAndType below replaces this data URI with the downloaded file, and the
			// package-archive MIME type routes the intent to the installer.
			Uri uri = Uri.parse(packageName);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.setDataAndType(Uri.fromFile(new File(abs)),
					"application/vnd.android.package-archive");
			new Intent();
			// NEW_TASK is required when starting an activity from a Context that may not be an
			// Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		}
	}

	@SuppressLint("NewApi")
	private class ApplicationDownloader extends AsyncTask<Activity, Void, Void> {
		/**
		 * Shadows the outer boolean and holds applicationPatch's "Yes" or "No" result; it stays
		 * empty until doInBackground finishes.
		 */
		private String status = "";
		private final ProgressDialog dialog = new ProgressDialog(mContext);

		@Override
		protected void onPreExecute() {
			if (ApplicationPatch.this.status) {
				this.dialog.setMessage("Downloading application...");
				this.dialog.show();
			}
		}

		@Override
		protected Void doInBackground(Activity... params) {
			File deletePath = new File(path);
			deleteDirectory(deletePath);

			status = applicationPatch();
			return null;
		}

		@Override
		protected void onPostExecute(final Void result) {

			if (ApplicationPatch.this.status) {
				// dismiss the dialog after getting all files
				if (dialog != null) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}
			// Anything but "Yes", including the initial empty string, shows the failure alert when
			// feedback is enabled.
			if (status.equalsIgnoreCase("Yes")) {
				afterApplicationpatching();
			} else {
				if (ApplicationPatch.this.status) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							mContext);
					builder.setMessage("There is no application to download")
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.dismiss();
										}
									});
					AlertDialog alert = builder.create();
					alert.show();
				}
			}

		}
	}

}
