/*
 * Shows a web page in a WebView, chosen from the "from" and "activityName" intent extras, with an
 * action bar title built from the same extras. onCreate reads the extras, binds the views in init,
 * then calls loadData. loadData checks connectivity, installs a progress-dialog chrome client and
 * loads a URL built from ConstantsPMC values; offline, it shows a dialog that closes the screen.
 * For the "Product Wise Sales Plan" page, a JavaScript object named "Android" lets the page switch
 * the up arrow and the IsbackEnabled flag, which the home button checks before finishing.
 */
package com.renrinex.pmc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.UtilDeclarations;

public class ReportViewActivity extends AppCompatActivity {

	private WebView webView;
	private int activityID;
	private String activityName;
	TextView tvNoData;
	String from = "";
	WebAppInterface webAppInterface;
	/**
	 * Written from page JavaScript through WebAppInterface; while true, the home button does not
	 * finish the "Product Wise Sales Plan" page.
	 */
	boolean IsbackEnabled;
	/**
	 * Created lazily on the first progress callback and set back to null at 100, so every new load
	 * gets a new dialog.
	 */
	private ProgressDialog mProgress;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_view);
		// A "Planning" source gives the title "name (version)"; any other source gives "name
		// Reports (version)".
		if (getIntent().getExtras() != null) {
			from = getIntent().getExtras().getString("from", "");

			if (from != null && from.equals("Planning")) {
				CustomActionBar.initActionBar(this, getIntent().getExtras().getString("activityName") + " ("+ UtilDeclarations.getApplicationVersion(this)+")");
			} else {
				CustomActionBar.initActionBar(this, getIntent().getExtras().getString("activityName") + " Reports ("+ UtilDeclarations.getApplicationVersion(this)+")");
			}
		}
		if (getIntent().getExtras() != null) {
			activityID = getIntent().getExtras().getInt("activityID");
			activityName = getIntent().getExtras().getString("activityName");
		}
		init();
		loadData();
	}

	/**
	 * The dialog is not cancelable, and OK both dismisses it and finishes the activity, so offline
	 * users leave the screen.
	 */
	private void showNoInternetDialog(String message) {

		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
												final int id) {
								dialog.dismiss();
								finish();
							}
						});
		AlertDialog dialog = alert.show();
		if (UtilDeclarations.isTablet(ReportViewActivity.this)) {
			UtilDeclarations.makeTabletDialogTextlarge(dialog);
		}
	}

	private void loadData() {
		webView.setVisibility(View.VISIBLE);
		if (UtilDeclarations.isOnline(this)) {

			webView.setWebChromeClient(new WebChromeClient()
			{
				@Override
				public void onProgressChanged(WebView view, int progress)
				{
					// onProgressChanged fires many times per load, so the dialog is created only
					// once per load.
					if (mProgress == null)
					{
						mProgress = new ProgressDialog(ReportViewActivity.this);
						// Showing a dialog on a finishing activity fails with a bad window token,
						// so it is skipped then.
						if(!isFinishing())
						mProgress.show();
					}

					mProgress.setMessage("Loading " );
					// At 100 the dialog is dismissed and cleared, so the next load, such as one
					// from the sync menu item, creates a fresh one.
					if (progress == 100) {
						if (mProgress != null && mProgress.isShowing() && !isFinishing()) {
							mProgress.dismiss();
						}
						mProgress = null;
					}
				}
			});

			tvNoData.setVisibility(View.GONE);

			webView.getSettings().setJavaScriptEnabled(true);
			// The "Reports" source loads the reports URL with activityID and UserId. The
			// "Planning" source picks a page by activityName, ignoring case. Any other source or
			// name loads no URL.
			if (from.equals("Reports")) {
				webView.loadUrl(ConstantsPMC.getInstance().getWebViewUrlReports() + "activityID= "
						+ activityID + "&UserId=" + ConstantsPMC.getInstance().getUserId());
			} else if (from.equals("Planning")) {
				if (activityName.equalsIgnoreCase("Demand Generation Plan")) {
					webView.loadUrl(ConstantsPMC.getInstance().getWebViewUrlPlaning("DemandGenerationPlan") + ConstantsPMC.getInstance().getUserId());
				}
				else if (activityName.equalsIgnoreCase("Product Wise Sales Plan")) {

					// Registered before loadUrl, so the page being loaded can call
					// window.Android.IsbackEnabled.
					webAppInterface=new WebAppInterface(getApplicationContext(),this);
					webView.addJavascriptInterface(webAppInterface,"Android");

					webView.loadUrl(ConstantsPMC.getInstance().getWebViewUrlPlaning("ProductWiseSalesPlan") +  ConstantsPMC.getInstance().getDeviceID());

				} else if (activityName.equalsIgnoreCase("Distributor Sales Plan")) {
					webView.loadUrl(ConstantsPMC.getInstance().getWebViewUrlDistributorSalesPlan() + ConstantsPMC.getInstance().getDeviceID() + "?businessType=1");
				}
			}
		} else {
			webView.setVisibility(View.GONE);
			tvNoData.setVisibility(View.VISIBLE);
			showNoInternetDialog(getResources().getString(
					R.string.pmc_check_internet));
		}
	}



	private void init() {
		webView = (WebView) findViewById(R.id.webView);
		tvNoData = (TextView) findViewById(R.id.tvNoData);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Only the "Product Wise Sales Plan" page can block the home button, and it does
				// so through the page-controlled flag.
				if (activityName.equalsIgnoreCase("Product Wise Sales Plan")) {
					if(!IsbackEnabled)
					{
						finish();
					}

				} else {
					finish();
				}

				break;

			// The sync item reruns the whole loadData path, including the connectivity check.
			case R.id.sync_data_village:
				Toast.makeText(this, "Loading page..", Toast.LENGTH_LONG).show();
				loadData();
				break;

			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Dismissing the progress dialog here keeps it from outliving the activity's window.
	 */
	@Override
	protected void onDestroy() {
		if (mProgress != null && mProgress.isShowing()) {
			mProgress.dismiss();
		}
		mProgress = null;
		super.onDestroy();
	}




	public class WebAppInterface {
		Activity mActivity;

		/** Instantiate the interface */
		public WebAppInterface(Context context,Activity activity) {
			mActivity = activity;
		}

		/**
		 * Called from page JavaScript on a WebView background thread, so the action bar change is
		 * posted to the UI thread. Passing true hides the up arrow, and passing false shows it
		 * again.
		 */
		@JavascriptInterface
		public void IsbackEnabled(boolean isDesabled) {

			IsbackEnabled=isDesabled;

			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					if(isDesabled)
					{
						getSupportActionBar().setDisplayHomeAsUpEnabled(false);
					}
					else
					{
						getSupportActionBar().setDisplayHomeAsUpEnabled(true);
					}

				}
			});

		}
	}

	/**
	 * The empty body makes the system back button do nothing, so the screen closes only through
	 * the home button or the offline dialog.
	 */
	@Override
	public void onBackPressed() {
	}
}
