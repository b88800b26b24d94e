/*
 * Runs a data sync screen that either starts SyncDataService or shows why it cannot. When online
 * and the service is idle, it passes the service a SyncResultReceiver, whose callbacks come back
 * through onReceiveResult to show a progress dialog and then a message. Two request chains share
 * this screen. syncPMCListener takes a comma-separated server reply, deletes local rows for each
 * table it names, and then, depending on the launching intent's extra, uploads image details
 * through syncImageDetailsTable. syncImagesListener then marks each returned id as synced and
 * opens the home page. Failures go to showAlert, and its event 1 returns to SetupPMC.
 */
package com.renrinex.pmc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrinex.pmc.asynctask.SendRequestToServerAsync;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.interfaces.OnCompleteListener;
import com.renrinex.pmc.interfaces.OnResultReceiver;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.model.AssignmentVisitDetails;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.model.ImageDetails;
import com.renrinex.pmc.model.SendFarmerDetailsModel;
import com.renrinex.pmc.model.SendPictureSyncObject;
import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.FileUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

public class SyncPMC extends Activity implements OnResultReceiver {

	private String TAG = "SyncPMC";
	private Context context;
	private RelativeLayout rlSyncScreen;
	private TextView tvProgressMessage;
	private SendRequestToServerAsync sendRequest;

	/**
	 * Goes into the service intent as a Parcelable extra; the service's results reach
	 * onReceiveResult through it.
	 */
	public SyncResultReceiver mReceiver;
	private Handler mHandler;

	private Activity mActivity;
	private ProgressDialog progressDialog;
	private String msg;
	/**
	 * Starts true and is toggled by onResume and onPause; notifyUser uses it to choose between a
	 * dialog and a toast.
	 */
	private boolean isActivityInForeground = true;
	private Intent intentGetData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sync_screen);
		init();

		// Creating a pending result callback
		mActivity = this;
		// The Handler is created on the main thread in onCreate, so results arrive on the UI
		// thread, where ProgressDialog.show must run.
		mReceiver = new SyncResultReceiver(new Handler());
		mReceiver.setReceiver(this);

		if (UtilDeclarations.isOnline(context)) {

			// A second start is skipped when the service is already running; that run was not
			// given this receiver, so this screen only shows a notice.
			if (!UtilDeclarations.isServiceRunning(
					getApplicationContext(), SyncDataService.class)) {
				// Preparing Intent for service
				Intent serviceIntent = new Intent(this,	SyncDataService.class);
				// Adding our pending result callback(mReceiver)
				serviceIntent.putExtra("callbackActivity", ""	+ SyncPMC.class.getSimpleName());
				serviceIntent.putExtra("receiver", mReceiver);
				// Starting service
				startService(serviceIntent);
			} else
				showAlertDialog(getString(R.string.data_sending_in_bg));

		} else
			showAlert(getResources().getString(R.string.pmc_check_internet), 1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActivityInForeground = true;
	}

	@Override
	protected void onPause() {
		isActivityInForeground = false;
		super.onPause();
	}

	/**
	 * Init
	 */

	private void init() {
		// init must run before the online check, because that check reads context, and the
		// listeners later read intentGetData.
		intentGetData = getIntent();
		context = this;
		tvProgressMessage = (TextView) findViewById(R.id.tvprogress_message);
		rlSyncScreen = (RelativeLayout) findViewById(R.id.rl_sync_screen);

		rlSyncScreen
				.setBackgroundColor(getResources().getColor(R.color.transparent_one));
	}

	private OnCompleteListener syncPMCListener = new OnCompleteListener() {

		@Override
		public void onComplete(String result, Exception exception) {


			if (exception == null) {

				Log.d("syncPMCListener", result);

				// A reply of two characters or fewer, such as "[]", is treated as naming no tables
				// and falls to the image-count check.
				if (result != null && result.length() > 2) {

					// The deletes run on a worker thread; anything touching views is posted back
					// with runOnUiThread.
					new Thread(new Runnable() {
						public void run() {
							try {
								// Pieces are matched with contains, so surrounding brackets or
								// quotes do not matter: for a reply ["X","Y"], the pieces ["X" and
								// "Y"] still contain X and Y.
								List<String> strList = Arrays.asList(result.split(","));

								for (int i=0 ; i < strList.size(); i++) {
									if (strList.get(i).length() > 2) {
										if (strList
												.get(i)
												.contains(
														ConstantDeclarations
																.getInstance()
																.getTblAssighmentActivityDetails())) {

											// Each delete has its own try, so one failed table
											// does not stop the others from being cleared.
											try {
												GetDataFromDB
														.getInstance()
														.executeRawQueryInDB(
																Queries.getInstance()
																		.getDeleteFarmerActDetails());
											} catch (Exception e) {
												PLog.e(TAG, e);
											}

										}
										if (strList
												.get(i)
												.contains(
														ConstantDeclarations
																.getInstance()
																.getTBLCROPMAPPING())) {
											try {

												GetDataFromDB
														.getInstance()
														.executeRawQueryInDB(
																Queries.getInstance()
																		.getDeleteFarmerCropMapping());
											} catch (Exception e) {
												PLog.e(TAG, e);
											}

										}
										if (strList.get(i).contains(
												ConstantDeclarations
														.getInstance()
														.getTBLFARMERS())) {
											// Both deletes share one try, so a failure deleting
											// last-visit rows also skips the farmer details
											// delete.
											try {
												GetDataFromDB
														.getInstance()
														.executeRawQueryInDB(
																Queries.getInstance()
																		.getDeleteFarmerLastvisitDetails());
												GetDataFromDB
														.getInstance()
														.executeRawQueryInDB(
																Queries.getInstance()
																		.getDeleteFarmerDetails());
											} catch (Exception e) {
												PLog.e(TAG, e);
											}

										}
										if (strList
												.get(i)
												.contains(
														ConstantDeclarations
																.getInstance()
																.getTBLASSIGNMENTVISITDETAILS())) {

											try {
												GetDataFromDB
														.getInstance()
														.executeRawQueryInDB(
																Queries.getInstance()
																		.getDeleteAssignmentVisitDetails());
											} catch (Exception e) {
												PLog.e(TAG, e);
											}
										}

									}

								}

								// syncImageDetailsTable sets TextView text and the other branches
								// start activities, so this step has to run on the UI thread.
								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										try {
											String strFromWhichClass = intentGetData
													.getStringExtra(ConstantDeclarations
															.getInstance()
															.getKeyfromwhichclass());
											// From the farmer form or the MBA screen, images are
											// uploaded unless the supervisor flag is 1 and the
											// role is "2"; in that case nothing further starts
											// here. Any other or missing value returns to
											// SetupPMC.
											if (strFromWhichClass != null && strFromWhichClass.trim().length() > 0) {

												if (strFromWhichClass.equalsIgnoreCase("fromfarmerformactivity")) {

													if (ConstantsPMC.getInstance().getIssupervisor() != 1
															|| !ConstantsPMC.getInstance().getRoleID()
															.equalsIgnoreCase("2")) {

														syncImageDetailsTable();

													}

												} else if (strFromWhichClass.equalsIgnoreCase("frommbaactivity")) {

													if (ConstantsPMC.getInstance().getIssupervisor() != 1
															|| !ConstantsPMC.getInstance().getRoleID()
															.equalsIgnoreCase("2")) {

														syncImageDetailsTable();
													}

												} else {
													startActivity(new Intent(SyncPMC.this,SetupPMC.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
													finish();
												}

											} else {
												startActivity(new Intent(SyncPMC.this,SetupPMC.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
												finish();

											}

										} catch (Exception e) {
											PLog.e(TAG, e);
										}
									}
								});

							} catch (Exception e) {

								PLog.e(TAG, e);

								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										showAlert(
												context.getResources()
												.getString(
														R.string.pmc_val_processing_error_resp),
														1);

									}
								});
							}
						}
					}).start();

				} else {
					// count stays 0 if the query throws, so that case reports a wrong response
					// instead of uploading images.
					int count = 0;
					try {
						count = GetDataFromDB.getInstance().getcount(Queries.getInstance().getGetCountofPMCImages());
					} catch (Exception e) {
						e.printStackTrace();
						PLog.e(TAG,e);
					}
					if (count > 0)
							syncImageDetailsTable();
					else
							showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), 1);
				}

			} else if (exception instanceof ClientProtocolException) {
				showAlert(context.getResources().getString(
						R.string.pmc_val_getting_resp), 1);
				PLog.e(TAG, exception);
			} else if (exception instanceof IOException) {
				showAlert(context.getResources().getString(
						R.string.pmc_val_receive_resp), 1);
				PLog.e(TAG, exception);
			} else {
				showAlert(context.getResources().getString(
						R.string.pmc_val_parse_resp), 1);
				PLog.e(TAG, exception);
			}

		}

	};

	private void syncPMC() {
		tvProgressMessage.setText(context.getResources().getString(
				R.string.pmc_label_syncing_data));
		List<AssignmentActivityDetailsModel> listActivDetailsModel = GetDataFromDB
				.getInstance().getFarmerActivityDetails(
						Queries.getInstance().getSelectFarmerActDetails());
		List<FarmerCropMapping> listFarmerCropMappingModel = GetDataFromDB
				.getInstance().getFarmerCropMappingDetails(
						Queries.getInstance().getSelectFarmerCropMapping());
		GetDataFromDB
				.getInstance().getListFarmereDetails(
						Queries.getInstance().getSelectFarmerListDetails());
		List<AssignmentVisitDetails> listAssignmentVisitDetailsModel = GetDataFromDB
				.getInstance()
				.getAssignmentVisitDetails(
						Queries.getInstance()
								.getSelectAssignmentVisitDetails());

		Gson gsonName = new GsonBuilder().disableHtmlEscaping().create();
		SendFarmerDetailsModel sendFarmerDetailsModel = new SendFarmerDetailsModel();

		sendFarmerDetailsModel.setAssignmentActivitiesModel(
				listActivDetailsModel);
		sendFarmerDetailsModel
				.setFarmerCropmappingModel(listFarmerCropMappingModel);
		sendFarmerDetailsModel.setAssignmentVisitModel(listAssignmentVisitDetailsModel);

		String jsonBinder = gsonName.toJson(sendFarmerDetailsModel);
		Log.d("syncPMCListenerOBJ", ""+jsonBinder);


		// The URL is the base for the current training or live setting, then "/", then the sync
		// method name.
		sendRequest = new SendRequestToServerAsync(context,
				syncPMCListener, jsonBinder, ConstantsPMC.getInstance()
				.getUrlPMCService(
						ConstantsPMC.getInstance().getIsTrainingORLive()) + "/"
						+ ConstantsPMC.getInstance().getMethodSyncPMCData(), Boolean.valueOf(false));

		// From Honeycomb on, the thread-pool executor lets this task run alongside other
		// AsyncTasks instead of waiting on the serial default executor.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			sendRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			sendRequest.execute();
	}

	private void syncImageDetailsTable() {
		tvProgressMessage.setText("Sending pictures data to server,please wait..");

		// Starting from an empty list means that, if the query throws, the payload still carries
		// an empty record list.
		List<ImageDetails> imagelist = new ArrayList<ImageDetails>();
		try {
			imagelist = GetDataFromDB.getInstance().getImageDetailsList(Queries
							.getInstance().getImageDetails());
		} catch (Exception e) {
			e.printStackTrace();
			PLog.e("SyncPMC",e);
		}

		SendPictureSyncObject modelPic = new SendPictureSyncObject();
		modelPic.setPictureRecords(imagelist);

		Gson gsonName = new GsonBuilder().disableHtmlEscaping().create();
		String jsonBinder = gsonName.toJson(modelPic);
		// A copy of the payload goes to imageobj1.txt under the app data directory; a failed write
		// is only logged, and the upload still proceeds.
		String folderName = "NBHCImageObject";
		FileWriter out = null;
		try {
			FileUtils cc = new FileUtils();
			String directoryPath = cc.getDataDir(getApplicationContext()).getAbsolutePath();

			File direct = new File(directoryPath, folderName);
			if (!direct.exists()) {
				direct.mkdirs();
			}

			File file = new File(direct,"imageobj" + "1" + ".txt");

			// FileWriter without an append flag truncates the file, so each call replaces the
			// previous copy.
			out = new FileWriter(file);
			out.append(jsonBinder);
			out.flush();
			out.close();
		}
		catch (Exception ee) {
			ee.printStackTrace();
			PLog.e("SyncPMC",ee);
		}

		Log.d("syncImagesListenerOBJ",""+jsonBinder);
		SendRequestToServerAsync imagesRequest = new SendRequestToServerAsync(
				context,
				syncImagesListener,
				jsonBinder, ConstantsPMC.getInstance()
						.getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())
						+ "/" + ConstantsPMC.getInstance().getMethodSyncData(), Boolean.valueOf(false));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			imagesRequest.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			imagesRequest.execute();
	}

	private OnCompleteListener syncImagesListener = new OnCompleteListener() {

		@Override
		public void onComplete(String result, Exception exception) {


			if (exception == null) {
				Log.d("syncPMCListener", "" + result);
				if (result != null && result.length() > 2) {
					// Strips brackets and quotes before splitting: ["12","15"] becomes 12,15 and
					// then the list [12, 15].
					result = result.replace("[", "");
					result = result.replace("]", "");
					result = result.replace("\"", "");
					List<String> arr = Arrays.asList(result.split(","));
					// arr.toString() rebuilds a string such as "[12, 15]", and stripping it again
					// yields "12" and " 15"; the trim below removes the leading space.
					List<String> asArray = Arrays.asList(arr.toString().replace("[", "").replace("]", "").replace("\"", "").split(","));

					for (int i = 0; i < asArray.size(); i++) {
						try {
							// Each id gets its own update; one that fails is logged and the loop
							// moves on.
							GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getUpdateImageActDetails(asArray.get(i).trim()));
						} catch (Exception e) {
							PLog.e(TAG, e);
						}
					}
					// The home page opens only after every id has been tried.
					startActivity(new Intent(SyncPMC.this,MainHomePageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
					finish();

				} else {
					showAlert(context.getResources().getString(R.string.pmc_val_wrong_resp), 1);
				}

			} else if (exception instanceof ClientProtocolException) {
				showAlert(context.getResources().getString(R.string.pmc_val_getting_resp), 1);
				PLog.e(TAG, exception);
			} else if (exception instanceof IOException) {
				showAlert(context.getResources().getString(R.string.pmc_val_receive_resp), 1);
				PLog.e(TAG, exception);
			} else {
				showAlert(context.getResources().getString(R.string.pmc_val_parse_resp), 1);
				PLog.e(TAG, exception);
			}
		}

	};

	/**
	 * Removes every backslash and unquotes embedded objects, for example {"a":"{\"b\":1}"} becomes
	 * {"a":"{"b":1}"} and then {"a":{"b":1}}. Backslashes inside ordinary string values are
	 * removed too.
	 */
	public String convertStandardJSONString(String data_json) {
		data_json = data_json.replace("\\", "");
		data_json = data_json.replace("\"{", "{");
		data_json = data_json.replace("}\",", "},");
		data_json = data_json.replace("}\"", "}");
		return data_json;
	}

	/**
	 * The dialog cannot be cancelled, so it closes only through OK: event 0 finishes this screen,
	 * 1 returns to SetupPMC and finishes, and any other value only dismisses.
	 */
	private void showAlert(String msg, final int event) {
		AlertDialog.Builder altbox = new AlertDialog.Builder(this.context);
		AlertDialog alert = altbox.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
						switch (event) {
						case 0:
							finish();
							break;
						case 1:
							startActivity(new Intent(SyncPMC.this,SetupPMC.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
							finish();

							break;

						default:
							break;
						}
					}
				}).show();
		// The dialog is already shown at this point, so the text enlargement applies to a visible
		// dialog.
		if (UtilDeclarations.isTablet(context))
			UtilDeclarations.makeTabletDialogTextlarge(alert);
	}


	@Override
	public void onReceiveResult(int resultCode, Bundle resultData) {
		switch (resultCode) {
		case ConstantsPMC.SERVICE_STATUS_RUNNING:
			// Repeated RUNNING updates reuse the dialog while it is showing instead of stacking
			// new ones.
			if (progressDialog == null || (!progressDialog.isShowing())) {
				progressDialog = ProgressDialog.show(mActivity, null, "Sending data to server, Please wait..");
			}
			break;
		case ConstantsPMC.SERVICE_STATUS_FINISHED:
			// The FINISHED bundle is read for the reply text and for the name used to decide
			// whether this screen reacts.
			String newMsg = resultData.getString("respMsg");
			String callbackActivity = resultData.getString("callbackActivity");
			Log.i(TAG, "Act response--" + newMsg);
			Log.i(TAG, "Act callbackActivity--" + callbackActivity);
			notifyUser(callbackActivity, newMsg);
			break;
		default:
			break;
		}

	}

	private void notifyUser(String activityClassName, final String respMsg) {
		if (activityClassName.equals(SyncPMC.class.getSimpleName())) {
			// The progress dialog is dismissed before the result dialog is posted, so both are
			// never shown together; a result that arrives while paused closes it too.
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
			if (isActivityInForeground) {
				mHandler = new Handler(Looper.getMainLooper());
				// Each post carries its own message, so a second result arriving before the
				// first is shown does not replace it.
				msg = respMsg;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						showAlertDialog(respMsg);
					}
				});
			} else if (UtilDeclarations
					.isAppRunningInForeground(getApplicationContext())) {
				mHandler = new Handler(Looper.getMainLooper());
				msg = respMsg;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(mActivity.getApplicationContext(), respMsg, Toast.LENGTH_SHORT).show();
					}
				});
			}

		}
	}

	/**
	 * Reads the msg field when it runs, so it shows whatever value was stored last, not the value
	 * at posting time.
	 */
	Runnable mDialogRunnable = new Runnable() {

		@Override
		public void run() {
			showAlertDialog(msg);
		}
	};

	/***
	 * Show the message in dialog.
	 */
	private void showAlertDialog(String strMsg) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		AlertDialog alert = builder
				.setMessage(strMsg)
				.setCancelable(false)
				.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int id) {
						dialog.dismiss();
					}
				}).show();

		// Same tablet text enlargement as in showAlert, applied after the dialog is shown.
		if (UtilDeclarations.isTablet(context)) {
			UtilDeclarations.makeTabletDialogTextlarge(alert);
		}
	}

	/**
	 * Like mDialogRunnable, it reads msg at run time and uses the application context for the
	 * toast.
	 */
	Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			Toast.makeText(mActivity.getApplicationContext(), msg,	Toast.LENGTH_SHORT).show();
		}
	};

}
