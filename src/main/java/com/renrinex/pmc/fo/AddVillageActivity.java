/*
 * Builds a four-tab screen for entering village details, with geography, acreages, total hybrid
 * sales and others tabs. onCreate sets ExceptionHandler as the default handler for uncaught
 * exceptions and titles the action bar with a label stored in the database plus the app version.
 * It then runs the setup steps in a fixed order. initialization assigns tabHost and labels the
 * Draft and Save buttons from stored labels, and settingTabs then prepares tabHost and adds one
 * tab per content view. Each tab's indicator is inflated from a shared layout, and its content is
 * chosen by the tab's tag.
 */
package com.renrinex.pmc.fo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.CropDisplayAdapter;
import com.renrinex.pmc.adapter.GridImageAdapter;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.ExceptionHandler;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddVillageActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    private static final String TAG = "Add Village Activity";
    private LinearLayout mAddDynamicLinear,mAddDynamicLinearOthers;
    private LinearLayout mAddGeoDetailsInPersonal,mAddGeoDetailsInOthers;
    private ArrayList<TextView> mOprDatesArr;
    private ArrayList<EditText> mEntryArr;
    private ArrayList<EditText> mEntryArrIds;
    private ArrayList<TextView> mattributesnamesArr;
    private TextView txt;
    private Button btnSave;
    private Button btnDraft;
    private EditText etCropName;
    private EditText etCropSales;
    private EditText etCropDos;
    private EditText etCompanyName;
    private EditText etCompanySales;
    private EditText ethybrid;
    private TextView tvAddCompany;
    private LinearLayout tab1;
    private RelativeLayout tab2;
    private LinearLayout tab3;
    private TextView tvCompanyid;
    private TextView tvCropId;
    private Button btnRemarks;
    private EditText etRemarks;
    private Intent intentGetData;
    private String mFiledStr = "";
    private Queries queries;
    private GetDataFromDB getDataFromDB;
    private TabHost tabHost;
    private Context context;
    private static String farmerType;

    private static final int INITIALCROPID = -1;
    private int datePos = 0;
    private HashMap<String, String> hAttributes = null;
    private ArrayList<DynamicFields> attributesArry = null;
    private ArrayList<DynamicFields> attributesOthersArry = null;

    private static final int DATEDIALOGID = 0;
    private static final int DATEDIALOGID_YEARLESS = 1;
    private int mYear;
    private int mMonth;
    private int mDay;

    public static List<Integer> deletedCropsIds;
    private int mForOperations = -1;
    private int mForDates = -1;


    private int layoutId = 0;

    private ImageView btnLatLng;

    private TextView tvLatitude;
    private TextView tvLongitude;
    private TextView tvAllSalesvalues;

    private TextView tvstateid;
    private TextView tvdistrictid;
    private TextView tvmandalid;
    private TextView tvvillageid;
    private EditText edtState;
    private EditText edtDistrict;
    private EditText edtMandal;
    private EditText edtVillage;

    private String farmerID;
    private String updateDOS;
    private int status;
    private int farmercount;

    private List<FarmerCropMapping> listFarmerCrops;
    private List<Integer> modifiedListOfFarmerCrops;

    private CropDisplayAdapter adapterCrops;

    private static int SELECTED_ID;
    private ArrayList<String> imagelist;

    private GridView gridView;
    private GridImageAdapter imageAdapter;
    private int enableCropHybrids = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default handler covers every thread in the process that has no handler of its own,
        // not only this activity. It is set before the layout inflates, so failures there also
        // reach it.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.add_village_tab_activity);
        // Sets a first title from the string resource; the block below replaces it with the stored
        // label plus the version.
        CustomActionBar.initActionBar(this, getResources().getString(R.string.pmc_add_village_details));


        // The title falls back to "Add Village" when no label is stored for the add-village key.
        // Otherwise it uses the add-village label. Both cases append the app version.
        if (ConstantsPMC.getInstance().getIsTrainingORLive()!=2) {
            if (null == GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addVillageDetailsText())) {
                CustomActionBar.initActionBar(this, "Add Village" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
            } else {
                CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addVillageDetailsText()) + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
            }
        }else {
            if (null == GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addVillageDetailsText())) {
                CustomActionBar.initActionBar(this, "Add Village" + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
            } else {
                CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addVillageDetailsText()) + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
            }
        }
        // initialization must run before settingTabs, since it assigns tabHost and the two buttons
        // that later steps use.
        initialization();
        settingTabs();
        setFilters();
        getData();
        setLayoutData();
        settingData();
        setListeners();
    }


    private void initialization() {
        context = this;
        intentGetData = getIntent();
        queries = Queries.getInstance();
        getDataFromDB = GetDataFromDB.getInstance();

        // The buttons are looked up inside tabHost, so they must belong to the tab host's layout.
        tabHost = findViewById(R.id.add_village_tabhost);
        btnDraft = tabHost.findViewById(R.id.btn_draft);
        // Button texts come from labels stored in the database, keyed through LabelUtils, instead
        // of from string resources.
        btnDraft.setText(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_draftTabText()));
        btnSave = tabHost.findViewById(R.id.btn_save);
        btnSave.setText(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_saveText()));
    }

    private void settingTabs() {
        // A TabHost obtained with findViewById needs setup before any tab is added; without it,
        // addTab fails.
        tabHost.setup();
        addTab(getResources().getString(R.string.pmc_reg_farmer_geography_tab), R.drawable.ic_action_last_vist, getResources().getString(R.string.pmc_tag1));
        addTab(getResources().getString(R.string.pmc_add_village_acreages_detail_tab), R.drawable.ic_acerage_wight, getResources().getString(R.string.pmc_tag2));
        addTab(getResources().getString(R.string.pmc_add_village_totalhybrid_sales), R.drawable.ic_activity_wight, getResources().getString(R.string.pmc_tag3));
        addTab(getResources().getString(R.string.pmc_reg_farmer_others_tab),R.drawable.ic_others_wight, getResources().getString(R.string.pmc_tag4));
    }


    /**
     * labelId is the visible text, not a resource id, and it becomes both the tab spec's tag and
     * the indicator title. The tag argument only chooses the content view.
     */
    private void addTab(String labelId, int drawableId, String tag) {
        TabHost.TabSpec spec = tabHost.newTabSpec(labelId);
        // Inflated with attachToRoot false, because the TabHost attaches the indicator itself when
        // the tab is added.
        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, tabHost.getTabWidget(), false);
        TextView title = (TextView) tabIndicator.findViewById(R.id.title_tab_indicator);
        title.setText(labelId);
        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon_tab_indicator);
        icon.setImageResource(drawableId);
        spec.setIndicator(tabIndicator);
        // Tags are compared against the four tag strings ignoring case, and any other tag falls
        // back to the first tab's content view.
        if(tag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag1))) {
            spec.setContent(R.id.new_village_tab1);
        }else if(tag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag2))) {
            spec.setContent(R.id.new_village_tab2);
        }else if(tag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag3))) {
            spec.setContent(R.id.new_village_tab3);
        }else if(tag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag4))) {
            spec.setContent(R.id.new_village_tab4);
        }else {
            spec.setContent(R.id.new_village_tab1);
        }
        // Tabs appear in the order addTab is called, so the call order in settingTabs sets the tab
        // order.
        tabHost.addTab(spec);
    }



    private void setFilters() {

    }

    private void getData() {


    }

    private void setLayoutData() {

    }

    private void settingData() {

    }


    private void setListeners() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the touched view's normal handling still
        // runs.
        return false;
    }
}
