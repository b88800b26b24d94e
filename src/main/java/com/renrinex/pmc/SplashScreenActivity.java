/*
 * Runs the splash step after registration. It reads the UserDetails and EmployeeId extras, creates
 * the PMC root folder and the database folder under the app data directory, and checks whether the
 * database file exists. If the file is missing, DBDownloader fetches it from the user's DB URL and
 * reports back through isDBDownloaded. Once the database is present, insertUserDetals stores the
 * display name and opens ChangePasswordActivity. Failures show dialogs that either finish the
 * activity or restart it with the same intent. A denied permission leads to a dialog that asks
 * again, and a granted result reruns init.
 */
package com.renrinex.pmc;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.DBDownloader;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.interfaces.IsCompleteListener;
import com.renrinex.pmc.interfaces.OnCompleteListener;
import com.renrinex.pmc.model.DatabaseURL;
import com.renrinex.pmc.model.GetUserDetailsModel;
import com.renrinex.pmc.model.NotificationKeyModel;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.FileUtils;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.RuntimePermissions;
import com.renrinex.pmc.utils.SharedPrefManager;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;

import org.apache.http.client.ClientProtocolException;

public class SplashScreenActivity extends AppCompatActivity {
	/**
	 * TAG.
	 */
	private String TAG = "SplashScreen";
	/**
	 * application variables.
	 */
	private GetDataFromDB getData;
	private Tracker mTracker;
	private SharedPrefManager sharedPrefManager;
	private GetUserDetailsModel userDetails;
	private String employeeId;
	private Context context;
	/**
	 * Holds the expected database path, set in createPMCFolder. Its existence decides between
	 * downloading the file and continuing at once.
	 */
	private static File databaseFile;
	private Dialog d_language;
	private RuntimePermissions runtimePermissions;
	/**
	 * Widgets.
	 */
	private ProgressBar pbShowProgess;
	private RelativeLayout rlProgress;

	private int userDetailsCount;
	private TextView loadingText;
	private boolean mIsActivityRunning = false;
	/**
	 * Filled from the "url" extra. It stays empty when no extras are present.
	 */
	private String serviceUrl = "";
	/**
	 * onRequestPermissionsResult reads reqPerms[i] by result index, so the order of this array
	 * must match the order in which the permissions were requested.
	 */
	String[] reqPerms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
	/**
	 * Starts true. It is set to false when a permission result reports a denial and back to true
	 * when a result reports a grant.
	 */
	private boolean arePermissionsGranted = true;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_splash_screen);
		PMCApplication application = (PMCApplication) getApplication();



		context = SplashScreenActivity.this;
		runtimePermissions = new RuntimePermissions(this);
		sharedPrefManager = new SharedPrefManager();

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Both values are passed on to the download and to insertUserDetals, so later steps
			// depend on these extras.
			userDetails = (GetUserDetailsModel) bundle
					.getSerializable("UserDetails");

			employeeId = bundle.getString("EmployeeId");

		} else {
			Toast.makeText(this,
					"Something went wrong, Please Register again",
					Toast.LENGTH_LONG).show();
			this.finish();
		}

		init();


	}

	private void init() {
		if (getIntent().getExtras() != null) {
			try {
				// getString returns null when the extra is absent, and createPMCFolder treats that
				// like an empty URL.
				serviceUrl = getIntent().getExtras().getString("url");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		pbShowProgess = (ProgressBar) findViewById(R.id.pbshowprogress);
		rlProgress = (RelativeLayout) findViewById(R.id.ProgressLayout);
		loadingText = (TextView) findViewById(R.id.textViewProgress);




		// setting default selection
		if (SharedPrefManager.getPMCLanguage(context) == 0) {
			SharedPrefManager.setPMCLanguage(context, 1);
		}

		// Delegates straight to createPMCFolder with the service URL read above.
		checkForSDCard();
	}

	private void checkForSDCard() {
		createPMCFolder(serviceUrl);
	}

	/**
	 * Reads the progress text through getData, which is assigned only when the database file
	 * already exists.
	 */
	private void bindLabelNames() {
		loadingText.setText(getData.getValue(LabelUtils.getInstance()
				.getMo_progressText()));

	}

	private void createPMCFolder(String url) {
		try {
			if (url == null || url.equals("")) {
				ConstantsPMC.getInstance().getUrlPMCService(
						ConstantsPMC.getInstance().getIsTrainingORLive());

			}


			FileUtils fUtil = new FileUtils();
			String rootFilePath = fUtil.getDataDir(getApplicationContext())
					.getAbsolutePath();
			String rootFolder = ConstantDeclarations.getInstance()
					.getPmcRootFolder();
			// The root folder is created with mkdirs, including any missing parents. When the
			// folder already exists, nothing is done.
			File pmcRootFolderPath = new File(rootFilePath, rootFolder);
			if (!pmcRootFolderPath.exists()) {
				pmcRootFolderPath.mkdirs();

			}



			// Check if subfolders Exist or Not
			createSubFolder(ConstantDeclarations.getInstance()
					.getDatabaseFolder());

			FileUtils databaseUtil = new FileUtils();
			String databaseRootFilePath = databaseUtil.getDataDir(
					getApplicationContext()).getAbsolutePath();
			String databasePath = ConstantDeclarations.getInstance()
					.getDatabasePath();
			// The same data directory serves as the base for both the folders and the database
			// file.
			databaseFile = new File(databaseRootFilePath, databasePath);
			// When the database file already exists, this method creates the data accessor and
			// moves on directly. Otherwise navigation happens only after a successful download.
			if (!databaseFile.exists()) {

				if (UtilDeclarations.isOnline(this)) {
					// The file name is the text after the last "/": "a/b/pmc.db" gives "pmc.db".
					// When there is no slash, lastIndexOf returns -1, so the whole URL is used.
					if(userDetails.getDBURL()!=null) {
						String dbname = userDetails.getDBURL().substring(
								userDetails.getDBURL().lastIndexOf("/")+1);
						Log.i("dburl", "" + userDetails.getDBURL());
						if (UtilDeclarations.isOnline(this)) {
							// The result arrives later in isDBDownloaded, so this method returns
							// without navigating.
							new DBDownloader(SplashScreenActivity.this,
									pbShowProgess).dataBaseDownload(
									userDetails.getDBURL(),
									ConstantDeclarations.getInstance()
											.getDBDOWNLOADPATH(), dbname,
									isDBDownloaded, userDetails, employeeId);
						} else {
							showAlert(
									context.getResources().getString(
											R.string.pmc_msg_db_error_no_internet),
									0);
						}
					}else{
						showAlert(
								context.getResources().getString(
										R.string.pmc_msg_db_error), 0);
					}

				} else {
					showAlert(
							context.getResources().getString(
									R.string.pmc_msg_db_error_no_internet), 0);
				}
			} else {
				getData = new GetDataFromDB();
				insertUserDetals(userDetails, employeeId);

			}

		} catch (Exception ex) {
			// Any failure in folder or database setup ends in the generic database error dialog,
			// whose OK finishes the activity (event 0).
			Log.e(TAG, ex.getMessage());
			showAlert(
					context.getResources().getString(
							R.string.pmc_msg_db_error), 0);
		}
	}

	/**
	 * The folder name is resolved against the data directory itself, as the root folder is.
	 * Failures show a dialog and do not stop createPMCFolder.
	 */
	private void createSubFolder(String folderName) {
		try {
			FileUtils fUtil = new FileUtils();
			String rootFilePath = fUtil.getDataDir(getApplicationContext())
					.getAbsolutePath();

			File pmcRootFolderPath = new File(rootFilePath, folderName);
			if (!pmcRootFolderPath.exists()) {
				pmcRootFolderPath.mkdirs();
			}

		} catch (Exception ex) {
			Log.e(TAG, ex.getMessage());
			showAlert(
					context.getResources().getString(
							R.string.pmc_msg_no_root_path), 0);
		}
	}

	/**
	 * Event codes for OK: 0 finishes the activity, 5 requests reqPerms again, and any other value
	 * only dismisses the dialog.
	 */
	private void showAlert(String message, final int event) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog,
												 final int id) {
								dialog.dismiss();
								switch (event) {
									case 0:
										finish();
										break;

									case 5:
										runtimePermissions.checkPermissions(reqPerms);

										break;

									default:
										break;
								}
							}
						});
		AlertDialog dialog = alert.show();
		if (UtilDeclarations.isTablet(SplashScreenActivity.this)) {
			UtilDeclarations.makeTabletDialogTextlarge(dialog);
		}

	}

	/**
	 * Both branches finish and then restart the activity with its own intent, so the flow reruns
	 * from onCreate with the same extras. Cancel only finishes.
	 */
	private void showAlertTryAgain(String message, final int event) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("TryAgain",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog,
												 final int id) {
								dialog.dismiss();
								Intent intent = getIntent();

									switch (event) {
										default:
											SplashScreenActivity.this.finish();
											SplashScreenActivity.this
													.startActivity(intent);
											break;
										case 10:
											SplashScreenActivity.this.finish();
											SplashScreenActivity.this
													.startActivity(intent);
											break;
									}
							}
						})
				.setNegativeButton(android.R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog,
												 final int id) {

								SplashScreenActivity.this.finish();

							}
						});
		AlertDialog dialog = alert.show();

		if (UtilDeclarations.isTablet(SplashScreenActivity.this)) {
			UtilDeclarations.makeTabletDialogTextlarge(dialog);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i(TAG, "Setting screen name: " + TAG);

		// Set true here and false in onDestroy.
		mIsActivityRunning = true;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mIsActivityRunning = false;
	}

	/**
	 * Returns true without inflating anything, so the menu stays empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	/**
	 * A response is parsed only when there is no error and it is longer than 5 characters; a
	 * shorter or null result leads to the try-again dialog. A parsed URL starts the same download
	 * as createPMCFolder.
	 */
	private OnCompleteListener onDatabaseDownloadURL = new OnCompleteListener() {

		@Override
		public void onComplete(String result, Exception e) {
			Log.i("dburl", result + "   ");

			if (e == null) {
				if (result != null && result.length() > 5) {

					try {

						DatabaseURL databaseURL = new Gson()
								.fromJson(new StringReader(result),
										DatabaseURL.class);

						if (databaseURL != null && databaseURL.getURL() != null) {

							String dbname = databaseURL.getURL().substring(
									databaseURL.getURL().lastIndexOf("/") + 1);
							Log.i("dburl", "" + databaseURL.getURL());

							if (UtilDeclarations.isOnline(SplashScreenActivity.this)) {
								new DBDownloader(SplashScreenActivity.this,
										pbShowProgess).dataBaseDownload(
										databaseURL.getURL(),
										ConstantDeclarations.getInstance()
												.getDBDOWNLOADPATH(), dbname,
										isDBDownloaded, userDetails, employeeId);
							} else {
								showAlert(
										context.getResources().getString(
												R.string.pmc_msg_db_error_no_internet),
										0);
							}

						} else {
							showAlert(
									context.getResources().getString(
											R.string.pmc_msg_db_error), 0);
						}
					} catch (Exception ex) {
						// A FileNotFoundException gets its own message; any other parse or
						// download-start failure gets the generic alert. Both finish the activity.
						if (ex instanceof FileNotFoundException) {
							showAlert(
									context.getResources().getString(
											R.string.pmc_file_not_found_exp), 0);
						} else {
							showAlert(
									context.getResources().getString(
											R.string.pmc_msg_db_error_alert3),
									0);
						}
					}

				} else {
					showAlertTryAgain(
							context.getResources().getString(
									R.string.pmc_msg_db_error_alert4),
							ConstantDeclarations.Enumaration.mRequestType10
									.value());
				}
			}

			else if (e instanceof ClientProtocolException) {
				showAlertTryAgain(context.getResources().getString(
						R.string.pmc_val_getting_resp),
						ConstantDeclarations.Enumaration.mRequestType10
								.value());
			} else if (e instanceof IOException) {
				showAlertTryAgain(context.getResources().getString(
						R.string.pmc_val_receive_resp),
						ConstantDeclarations.Enumaration.mRequestType10
								.value());
			} else {
				showAlertTryAgain(context.getResources().getString(
						R.string.pmc_val_parse_resp),
						ConstantDeclarations.Enumaration.mRequestType10
								.value());
			}
		}

	};

	/**
	 * Receives the DBDownloader outcome. Success goes on to insertUserDetals, and failure offers a
	 * retry that restarts the activity.
	 */
	private IsCompleteListener isDBDownloaded = new IsCompleteListener() {

		@Override
		public void isComplete(boolean result) {
			if (result) {
				insertUserDetals(userDetails, employeeId);
			} else {
				showAlertTryAgain(context.getResources().getString(
						R.string.pmc_msg_db_error_alert1),
						ConstantDeclarations.Enumaration.mRequestType10
								.value());
			}
		}
	};

	/**
	 * OK closes the whole application and removes it from recents through ExitActivity instead of
	 * just finishing this screen.
	 */
	private void showRetryDialog() {

		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setMessage("Unable to access database. Please try again")
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog,
										 final int id) {

						dialog.dismiss();
						ExitActivity
								.exitApplicationAnRemoveFromRecent(SplashScreenActivity.this);

					}
				});
		AlertDialog dialog = alert.show();
		if (UtilDeclarations.isTablet(SplashScreenActivity.this)) {
			UtilDeclarations.makeTabletDialogTextlarge(dialog);
		}

	}

	/**
	 * The stored name is the first name if it is non-empty, otherwise the username, otherwise "".
	 * The activity finishes after starting ChangePasswordActivity, so back does not return here.
	 * An exception is only printed, and the splash stays open.
	 */
	private void insertUserDetals(GetUserDetailsModel userDetail,
								  String employeeID) {
		try {
			String UName = "";
			if(userDetail.getFirstName()!=null && userDetail.getFirstName().length()>0)
			{
				UName=userDetail.getFirstName();
			}
			else if(userDetail.getUsername()!=null && userDetail.getUsername().length()>0)
			{
				UName=userDetail.getUsername();
			}
			SharedPrefManager.storeFOName(SplashScreenActivity.this,UName);
			Intent iv = new Intent(SplashScreenActivity.this,ChangePasswordActivity.class);
			iv.putExtra("ISFromRegistration", true);
			startActivity(iv);
			finish();

		}catch (Exception e){
			e.printStackTrace();
		}

	}


	private void sendNotificationIdtoServer() {
		// With no token yet, nothing is sent.
		String token = FirebaseInstanceId.getInstance().getToken();

		if (token == null || token.equals("")) {
			return;
		}
		NotificationKeyModel notificationKeyModel = new NotificationKeyModel();
		notificationKeyModel.setPDAID(ConstantsPMC.getInstance().getDeviceID());// DeviceNo
		notificationKeyModel.setFCMKey(token);

		String jsonRequest = new Gson().toJson(notificationKeyModel);
		try {
			// The request goes to the service URL plus "/" plus the notification-key method name,
			// with a JSON body holding the device ID and the token. The response is only logged,
			// and any exception is swallowed.
			String url = ConstantsPMC.getInstance().getUrlPMCService(
					ConstantsPMC.getInstance().getIsTrainingORLive())
					+ "/"
					+ ConstantsPMC.getInstance().getMethodGetNotificationKey();
			WebService ws = WebService.getInstance();
			String response = ws.sendRequest(jsonRequest, url);

			if (response == null || response.isEmpty()) {
				return;
			}

			Log.d(TAG, "" + response);


		} catch (Exception ad) {


		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		Log.d(TAG,"Permission callback called-------");
		// Example: results [granted, denied, granted] set the flag true at i=0, then false at i=1,
		// and the loop breaks, so the dialog with event 5 appears. Empty results leave the flag as
		// it was.
		if( requestCode == RuntimePermissions.REQUEST_ID_MULTIPLE_PERMISSIONS){
			if(grantResults.length>0) {
				for(int i=0;i<permissions.length;i++){
					if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
						arePermissionsGranted=true;
					} else {
						//Permission is not granted
						Log.d(TAG,"Some permissions are not granted ask again ");
						if (ActivityCompat.shouldShowRequestPermissionRationale(this,reqPerms[i])) {
							//permission is denied, but a rationale can still be shown
							Toast.makeText(getApplicationContext(),"Permissions are not granted",Toast.LENGTH_SHORT).show();
							arePermissionsGranted=false;
						}
						else {
							//permission is denied (and never ask again is  checked)
							Toast.makeText(getApplicationContext(),"Permissions are not granted",Toast.LENGTH_SHORT).show();
							arePermissionsGranted=false;
						}
						break;
					}
				}
			}
		}

		// When every permission is granted, init reruns the folder and database flow.
		if(arePermissionsGranted){
			init();
		}else{
			Toast.makeText(getApplicationContext(),"Permissions are not granted",Toast.LENGTH_SHORT).show();
			showAlert("Permissions are not granted",5);
		}
	}
}
