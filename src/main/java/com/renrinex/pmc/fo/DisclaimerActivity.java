/*
 * Shows a disclaimer for one farmer, and the farmer and village ids come from Intent extras. Agree
 * opens FarmerFormActivity with both ids and closes this screen. Disagree and Inactive each ask
 * for confirmation first. Then they update the farmer's pmcFarmerDetails row and go to SyncPMC
 * when the device is online. When offline they go to a farmer list or to the home page. The ids
 * are read in onCreate, before any button can be pressed.
 */
package com.renrinex.pmc.fo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrinex.pmc.MainHomePageActivity;
import com.renrinex.pmc.R;
import com.renrinex.pmc.SyncPMC;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.ExceptionHandler;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

public class DisclaimerActivity extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = DisclaimerActivity.class.getSimpleName();
    private Intent intentGetData;
    private Button btnagree, btndisagree, btninactive;
    /**
     * Both default to 0 when the extras are missing, and farmerID is joined directly into the SQL
     * text below.
     */
    private int villageID = 0, farmerID = 0;
    /**
     * Filled only on the Disagree path, and used only for the offline farmer list.
     */
    private String villageName;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Replaces the default uncaught exception handler for every thread in the process.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.activity_disclaimer);

        initialization();
        setActionBar();
        getData();

    }

    private void initialization() {
        btnagree = (Button) findViewById(R.id.btn_agree);
        btndisagree = (Button) findViewById(R.id.btn_disagree);
        btninactive = (Button) findViewById(R.id.btn_inactive_farmer_other_details);
        btnagree.setOnClickListener(this);
        btndisagree.setOnClickListener(this);
        btninactive.setOnClickListener(this);
    }

    private void getData() {
        intentGetData = getIntent();
        farmerID = intentGetData.getIntExtra(ConstantDeclarations.getInstance().getKEYFARMERID(), 0);
        villageID = intentGetData.getIntExtra(ConstantDeclarations.getInstance().getKEYVILLAGEID(), 0);
    }

    private void setActionBar() {

        Intent intent=getIntent();
        // Only the custom view is shown, and the header layout provides the title.
        getSupportActionBar().setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setCustomView(R.layout.header_actionbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bar_bg_blue)));
        TextView tv_actionbar_name = (TextView) findViewById(R.id.tv_title_header_actionbar);
        TextView tv_actionbar_code = (TextView) findViewById(R.id.tv_subtitle_header_actionbar);
        String name = getResources().getString(R.string.pmc_disclaimer);
        // Only the subtitle view is set; the title view keeps whatever the layout holds.
        tv_actionbar_code.setText(name);
    }

    @Override
    public void onClick(View v) {
        Intent intent;


        switch (v.getId()) {
            case R.id.btn_agree:
                intent = new Intent(DisclaimerActivity.this, FarmerFormActivity.class);
                intent.putExtra(ConstantDeclarations.getInstance().getKEYFARMERID(), farmerID);
                intent.putExtra(ConstantDeclarations.getInstance().getKEYVILLAGEID(), villageID);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // Closes this screen so that back from the form does not come back to the
                // disclaimer.
                finish();
                break;
            case R.id.btn_disagree:
                // The event type picks the branch the dialog runs: 1 for disagree and 2 for
                // inactive.
                showAlertCancel("Do You Want to DisAgree  ?", 1);
                break;
            case R.id.btn_inactive_farmer_other_details:
                showAlertCancel("Do You Want to InActive  ?", 2);
                break;
        }
    }

    /**
     * Builds a dialog that cannot be cancelled. The button labels are looked up from the database
     * through LabelUtils keys. OK runs the action for eventType, and cancel only dismisses.
     */
    private void showAlertCancel(final String message, final int eventType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DisclaimerActivity.this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        switch (eventType) {
                            case 1: // For disagree click
                                try {
                                    // Disagree sets Field1 to '0' and marks the farmer as visited.
                                    InsertDataIntoDB.updatearmer("Update  pmcFarmerDetails set Field1='0' , isVisited='true' where farmerId= " + farmerID);
                                    // The village name is read after the update. If either call
                                    // throws, villageName stays null and the flow still goes on.
                                    villageName = GetDataFromDB.getInstance().getStringValue("select villageName from pmcFarmerDetails where farmerId=" + farmerID);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    PLog.e(TAG,ex);
                                }

                                // Online goes to sync. Offline returns to the farmer list for this
                                // village, with NEW_TASK and CLEAR_TOP set.
                                if (UtilDeclarations.isOnline(DisclaimerActivity.this)) {

                                    startActivity(new Intent(DisclaimerActivity.this, SyncPMC.class));
                                } else {
                                    Intent intentFarmerSelection = new Intent(DisclaimerActivity.this, FarmerSelectionActivity.class);
                                    intentFarmerSelection.putExtra(ConstantDeclarations.getInstance().getKEYVILLAGENAME(), villageName);
                                    intentFarmerSelection.putExtra(ConstantDeclarations.getInstance().getKEYVILLAGEID(), villageID);
                                    intentFarmerSelection.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intentFarmerSelection.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                }

                                // Finishing after the jump removes the disclaimer from the back
                                // stack on both routes.
                                finish();
                                break;

                            case 2: // For InActive click
                                try {
                                    // Inactive sets isActive to 'false' and also marks the farmer
                                    // as visited.
                                    InsertDataIntoDB.updatearmer("Update pmcFarmerDetails set isActive='false'  ,isVisited='true' where farmerId= " + farmerID);
                                } catch (Exception ex) {
                                    PLog.e(TAG,ex);
                                    ex.printStackTrace();
                                }
                                if (UtilDeclarations.isOnline(DisclaimerActivity.this)) {
                                    startActivity(new Intent(DisclaimerActivity.this, SyncPMC.class));
                                } else {
                                    // Offline, Inactive goes to the home page rather than the
                                    // farmer list.
                                    startActivity(new Intent(DisclaimerActivity.this, MainHomePageActivity.class));
                                }

                                finish();
                                break;
                        }

                    }
                })
                .setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        // create alert dialog and show it
        AlertDialog dialog = builder.show();
        // The larger text for tablets is applied to the dialog after it is shown.
        if (UtilDeclarations.isTablet(this))
            UtilDeclarations.makeTabletDialogTextlarge(dialog);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up only closes the screen and leaves the database unchanged.
            case android.R.id.home:
                finish();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
