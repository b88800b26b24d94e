/*
 * Shows a stack of attribute levels as tabs, and each tab holds a ChildAttributesFragment. Every
 * tab gets a Bundle that copies this activity's Intent extras and adds that level's parent
 * attribute id, count and pair id. onCreate reads the extras and opens level 1 from the Intent's
 * parent attribute id. After that, fragments call addOrDeleteTab to push a level, to show a toast
 * only, or to pop the newest level, which finishes the activity when only one level is left.
 * Location permission and GPS settings results are passed on as one local broadcast action.
 */
package com.renrinex.pmc.fo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TabHost;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.fragments.ChildAttributesFragment;
import com.renrinex.pmc.interfaces.ChildAttributeLevelListener;
import com.renrinex.pmc.locationprovider.FetchLocation;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.LocationUtils;
import com.renrinex.pmc.utils.PLog;

import java.util.ArrayList;
import java.util.List;

public class ChildAttributeActivity extends FragmentActivity implements ChildAttributeLevelListener {
    private final String TAG=ChildAttributeActivity.class.getSimpleName();
    private Context context;
    private FragmentTabHost mTabHost;
    private int parentAttributeId;
    private int countVillage = 1;
    private long transId;
    private int segmentId;
    private int activityAssignmentId;
    /**
     * currentLevel is the 1-based count of levels shown, and tab index currentLevel-1 is the
     * newest. tabsAdded only grows, which keeps tab tags unique: level 1 gets "level 1 #1", level
     * 2 gets "level 2 #2", and after a pop a new level 2 gets "level 2 #3".
     */
    private int currentLevel, tabsAdded;
    /**
     * Holds the spec of each level in order, so a pop can rebuild the tab host from the specs that
     * remain.
     */
    private final List<TabHost.TabSpec> levelTabs = new ArrayList<>();
    private int isSelfassign;
    private int assignmentID;
    public LocationUtils mLocationUtils;
    private int demoActivity;
    private int activityId,ismba;
    private int isPlanned;
    /**
     * getData overwrites this with the Intent extra, which is null when the extra is absent.
     */
    private String farmerId="0";
    /**
     * Set at the end of onCreate, so it points at the most recently created instance.
     */
    public static Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_village_details);
        context=this;
        mLocationUtils = new LocationUtils();
        ConstantsPMC.getInstance().getLanguageConfigurations(context);
        // The order matters: init sets up the tab host that addTab needs, and getData fills the
        // fields that setData copies into the first tab's Bundle.
        init();
        getData();
        setData();
        setListeners();
        ctx=this;
    }

    private void setData() {
        currentLevel = 1;
        //add dynamically
        addTab("level " + currentLevel, parentAttributeId, countVillage, String.valueOf(parentAttributeId));
    }

    private void init() {

        mTabHost = findViewById(R.id.tabHostChildAttribute);
        // The host must be bound to the fragment manager and the content container before any
        // addTab call.
        mTabHost.setup(ChildAttributeActivity.this, getSupportFragmentManager(), R.id.realTabContent);


    }

    private void addTab(String tabName, int parentAttId, int count, String pairId) {
        // The tag gets a " #n" suffix so it is unique, while the indicator shows only the plain
        // level name.
        TabHost.TabSpec spec1 = mTabHost.newTabSpec(tabName + " #" + ++tabsAdded).setIndicator(tabName, null);

        Bundle bundle = new Bundle();
        bundle.putInt("ISSELFASSIGN", isSelfassign);
        bundle.putInt("ParentAttributeId", parentAttId);
        bundle.putLong("TRANSID", transId);
        bundle.putInt("ActivityAssignmentId", activityAssignmentId);
        bundle.putInt("SEGMENTID", segmentId);
        bundle.putInt("Count", count);
        bundle.putString("pairId", pairId);
        bundle.putInt("AssignmentId", assignmentID);
        bundle.putInt(ConstantDeclarations.getInstance().getKEYACTIVITYID(), activityId);
        bundle.putInt(ConstantDeclarations.getInstance().getKEYISPLANNED(), isPlanned);
        bundle.putString(ConstantDeclarations.getInstance().getKEYFARMERID(), farmerId);
        bundle.putInt(ConstantDeclarations.getInstance().getKeyIsMba(), ismba);

        // Any fragment already registered under the plain level name is removed before the new tab
        // is added.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabName);
        if(fragment != null)
        {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }

        // FragmentTabHost creates the fragment with this Bundle as its arguments.
        mTabHost.addTab(spec1, ChildAttributesFragment.class , bundle);
        levelTabs.add(spec1);
    }

    private void getData() {
        // Missing int and long extras become 0; if anything throws, it is logged and the later
        // fields keep their defaults.
        try {

            Intent intent=getIntent();
            ismba=intent.getIntExtra(ConstantDeclarations.getInstance().getKeyIsMba(),0);
            farmerId=intent.getStringExtra(ConstantDeclarations.getInstance().getKEYFARMERID());
            isSelfassign = intent.getIntExtra("ISSELFASSIGN", 0);
            segmentId = intent.getIntExtra("SEGMENTID", 0);
            activityId=intent.getIntExtra(ConstantDeclarations.getInstance().getKEYACTIVITYID(),0);
            isPlanned=intent.getIntExtra(ConstantDeclarations.getInstance().getKEYISPLANNED(),0);
            parentAttributeId = intent.getIntExtra("ParentAttributeId", 0);
            transId = intent.getLongExtra("TRANSID", 0);
            activityAssignmentId = intent.getIntExtra("ActivityAssignmentId", 0);
            assignmentID = intent.getIntExtra("AssignmentId", 0);
        }
        catch(Exception ex)
        {
            PLog.e(TAG,ex);
        }
    }

    private void setListeners() {

        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                // only the newest level may be shown; move forward from earlier tabs
                if (mTabHost.getCurrentTab() < (currentLevel - 1)) {
                    // setCurrentTab fires this listener again, so the selection steps forward one
                    // tab per call. With three levels, picking tab 0 moves to tab 1 and then to
                    // tab 2.
                    mTabHost.setCurrentTab(mTabHost.getCurrentTab() + 1);
                }
                Toast.makeText(ChildAttributeActivity.this, tabId, Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void addOrDeleteTab(int action, int parentAttId, int count, String pairId) {
        if (action == 1 && parentAttId != 0) {

            // add new tab
            currentLevel++;
            String tabName = "level " + currentLevel;
            addTab(tabName, parentAttId, count, pairId);
            // Selects the tab just added; for example, level 3 is at index 2.
            mTabHost.setCurrentTab(currentLevel - 1);
            Toast.makeText(getApplicationContext(), "clicked" + pairId, Toast.LENGTH_SHORT).show();

        } else if (action == 2) {

            Toast.makeText(getApplicationContext(), "clicked", Toast.LENGTH_SHORT).show();

        }
        else
        {
            if (currentLevel == 1) {
                this.finish();
            } else {
                currentLevel--;
                // After the decrement, currentLevel is the index of the popped spec. Going from 3
                // levels to 2 calls remove(2), which drops the third spec.
                levelTabs.remove(currentLevel);
                // TabHost has no single-tab removal, so all tabs are cleared and the remaining
                // specs are added again in order.
                mTabHost.clearAllTabs();
                for (TabHost.TabSpec spec : levelTabs) mTabHost.addTab(spec);
                mTabHost.setCurrentTab(currentLevel-1);
            }

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        Log.i("ChildAttributeActivity", "onRequestPermissionResult");

        if (requestCode == FetchLocation.REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i("ChildAttributeActivity", "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Sends the same action as a successful GPS settings result, so one receiver can
                // handle both.
                LocalBroadcastManager.getInstance(ChildAttributeActivity.this).sendBroadcast(new Intent("android.intent.action.GPSTurnedOnResult"));

            } else {
                // Permission denied.
                mLocationUtils.showDialog(this, "PermissionDenied");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==FetchLocation.REQUEST_CHECK_SETTINGS){
            // Result codes other than OK and CANCELED are ignored.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    LocalBroadcastManager.getInstance(ChildAttributeActivity.this).sendBroadcast(new Intent("android.intent.action.GPSTurnedOnResult"));
                    break;
                case Activity.RESULT_CANCELED:
                    mLocationUtils.showDialog(this, "GPSNotTurnedOn");
                    break;
            }
        }
    }
}
