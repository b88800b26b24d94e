/*
 * Shows a tabbed visit screen for one farmer or retailer. The user can attach up to five photos,
 * pick a preferred dealer, read a location fix, and then save, deactivate or complete the visit in
 * the local database. onCreate reads the intent extras into fields before the tabs are built,
 * because the embedded attributes tab copies those IDs into its own intent. Clicks go through
 * onClick into confirmation dialogs, whose buttons call setDataToObject to fill
 * farmerDetailsListFinal and then saveDataIntoDataBase with an action code that picks the
 * follow-up writes, the sync start and finish(). Photo paths live in imagelist, which the camera
 * result, a local delete broadcast and the grid adapter all share.
 */
package com.renrinex.pmc.fo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rey.material.widget.FloatingActionButton;
import com.renrinex.loation.GetLocation;
import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.ActivityDisplayAdapter;
import com.renrinex.pmc.adapter.CompanyDisplayAdapter;
import com.renrinex.pmc.adapter.CropDisplayAdapter;
import com.renrinex.pmc.adapter.GridImageAdapter;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.fragments.AddFarmer;
import com.renrinex.pmc.fragments.AddRetailer;
import com.renrinex.pmc.interfaces.OnCompleteListener;
import com.renrinex.pmc.model.ActivityModel;
import com.renrinex.pmc.model.DealerCompanyMapping;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.model.FarmerDetails;
import com.renrinex.pmc.model.FarmerMaster;
import com.renrinex.pmc.model.LastVisitModel;
import com.renrinex.pmc.model.PictureReportingData;
import com.renrinex.pmc.registration.ImagePager;
import com.renrinex.pmc.utils.CompressHelper;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.ExceptionHandler;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.SendDataServiceUtil;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.gani.mygpslocation.ILastLocationFinder;
import com.gani.mygpslocation.PlacesConstants;
import com.gani.mygpslocation.PlatformSpecificImplementationFactory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements View.OnClickListener so one onClick handles every view wired in setListeners, and
 * OnCompleteListener so a caller can switch tabs through onComplete.
 */
public class UserFormActivity extends AppCompatActivity implements
        View.OnClickListener, OnCompleteListener {
    private String tag = "UserFormActivity";
    private TabHost tabHost;
    /**
     * Created in getData with only the village ID set; settingData reads it to fill the views, and
     * setDataToObject writes the visit fields into it before each save.
     */
    private FarmerDetails farmerDetailsListFinal;
    private Button btnDealer, btnSave, btnInactive, btnVisit, btnDiscription,
            btnLeasedin, btnLeasedout, btnOwned, btnCultivated,
            btnFamermerName, btnFarmerSurname, btnFarmerFathername,
            btnFarmerConumber, btnFarmerMobile, btnFarmerLandline, btnState,
            btnDistrict, btnTaluka, btnVillage;
    private ListView lvActivity, lvLastVisitData;
    private EditText etCropAccr, etCropDos, etCropName, etLeasedin,
            etLeasedout, etOwned, etCultivated, etDiscription,
            etFarmerSurname, etFarmerFathername, etFarmerConumber,
            etFarmerMobile, etFarmerLandline, etFarmerAddress, etState,
            etDistrict, etTaluka, etVillage, etFarmerLandmark,
            etTotalLandHolding, etFarmerName;
    private TextView tvFarmer, tvIsBayerFarmer, tvRetailers, tvCropid,
            tvAddCrop, tvLatitude, tvLongitude;
    private LinearLayout lladdActivities, mAddDynamicLinear;

    private List<ActivityModel> listActivities;
    private List<DealerCompanyMapping> listDealerCompanies;
    private CropDisplayAdapter adapterCrops;
    private CompanyDisplayAdapter adapterCompany;
    private ActivityDisplayAdapter adapterActivities;
    private Queries queries;
    private List<LastVisitModel> lastVisitData;
    private List<FarmerCropMapping> listFarmerCrops;
    private GetDataFromDB getDataFromDB;
    private ListView lvCrops;
    private Intent intentGetData;
    /**
     * Both are rebuilt on every captureImage call; imageFile is the file the camera is asked to
     * write.
     */
    private File imageFile, zipFilePath;
    private ImageView btnLatLng;
    protected ILastLocationFinder lastLocationFinder;
    private ImageView activityImage;
    /**
     * Checked by the date listener; the value 0 selects etCropDos as the field that receives the
     * picked date.
     */
    private int dateDialogID = 0;
    /**
     * Holds "0" only until getData replaces it with the intent extra; it is the key in the farmer
     * queries, the photo file names and the extras sent to other screens.
     */
    private String farmerID = "0";
    /**
     * Request code for the retailer picker, matched in onActivityResult; the camera uses the
     * literal 101, so the two results cannot be confused.
     */
    private static final int GETRETAILERLIST = 1;

    /**
     * mYear, mMonth and mDay seed the date picker; settingData sets them to today and onDateSet
     * overwrites them with the last chosen date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private ArrayList<EditText> mEntryArr;
    private ArrayList<TextView> mEntrySpinnerArr;
    private HashMap<String, String> hAttributes = null;
    private ArrayList<DynamicFields> attributesArry = null;
    private int layoutId = 0;
    private List<String> mentryValues;
    private int mForOperations = -1;
    private int mForDates = -1;
    private GridView gridView;
    private GridImageAdapter imageAdapter;
    /**
     * Absolute paths of captured photos in capture order; the grid adapter is built over this same
     * list object, so changes show after notifyDataSetChanged.
     */
    private ArrayList<String> imagelist;
    /**
     * Path of the photo being taken, set in captureImage and appended to imagelist only when the
     * camera returns RESULT_OK.
     */
    private String imagePath;
    /**
     * Set by the delete broadcast and cleared in onResume, which refreshes the grid once per
     * deletion batch.
     */
    private boolean isImageDeleted;
    private Context context;
    /**
     * activityId through activityAssignmentId come from the intent in getData and are passed on to
     * the attributes tab, the visit-detail rows and the picture rows.
     */
    private int activityId;
    private String activityName;
    private int assignmentId;
    private int segmentId;
    private int activityAssignmentId;

    private static final int GETNEWACTIVITY = 2;
    private static final int GETATTRIBUTEDONE = 3;
    private static final int INITIALCROPID = -1;
    private FarmerMaster farmerMaster;
    private ArrayList<TextView> mattributesnamesArr;
    private ArrayList<EditText> mEntryArrIds;
    private ArrayList<TextView> mOprDatesArr;
    /**
     * Count from the consent query; a positive value sends Visit Complete straight to the
     * confirmation dialog. It keeps its previous value, initially 0, if the query throws.
     */
    private int consentflag;
    /**
     * Consent text with the farmer name in place of the [XXXX] marker, or a string resource when
     * no matching consent was stored.
     */
    private String replacestring;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed before any setup step, so an exception thrown while building the screen
        // reaches ExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.activity_tabs);

        context = this;
        // Runs before the label lookups below, which all go through GetDataFromDB.
        ConstantsPMC.getInstance().getLanguageConfigurations(context);

        // The order matters: initialization binds the views every later step touches, and getData
        // fills farmerID, segmentId and the activity IDs that addTab copies into the attributes
        // intent. setListeners runs after settingTabs, so its tab listener is the one left in
        // place.
        initialization();
        getData();
        settingTabs();
        setLayoutData();
        settingData();
        setListeners();

        // Opens the pager on the tapped photo; position indexes imagelist, which the grid shows in
        // the same order.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(UserFormActivity.this, ImagePager.class);
                intent.putStringArrayListExtra("imageList", imagelist);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sizes 0 to 4 allow another shot, so at most five photos come from this button;
                // at five, a toast shows the limit label instead.
                if (imagelist.size() <= 4) {
                    captureImage(101);
                } else {
                    Toast.makeText(
                            getApplication(),
                            GetDataFromDB
                                    .getInstance()
                                    .getValue(
                                            LabelUtils.getInstance()
                                                    .getPmc_maxImagesToast()),
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        // Listens for the local "send" action that reports a deleted photo; it is unregistered in
        // onDestroy, so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(
        message,
                new IntentFilter("send"));
    }

    /**
     * Rejects any edit whose resulting text would not match the decimal pattern; settingData
     * applies it to etTotalLandHolding with six whole and two fraction digits.
     */
    class DecimalDigitsInputFilter implements InputFilter {

        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // The pattern tests the text the edit would give. With (6, 2) it allows 0 to 6
            // digits, optionally followed by a dot and 0 to 2 digits, or a lone dot.
            mPattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero
                    + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // Rebuilds the whole text as it would be after the edit: the kept part before dstart,
            // the new characters, then the kept part after dend. For "12.3" with "45" typed at the
            // end, the result is "12.345", which fails the two-digit fraction rule.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            Matcher matcher = mPattern.matcher(result);
            // Returning an empty string drops the typed characters; returning null tells Android
            // to accept the edit unchanged.
            if (!matcher.matches())
                return "";
            return null;
        }
    }

    /**
     * Makes a field read-only by removing focus and clicks and swapping in the disabled background
     * drawable.
     */
    private void setEditableFalse(EditText et) {
        et.setFocusable(false);
        et.setClickable(false);
        et.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.edt_disable));
    }

    /**
     * Binds views from the tab host and creates the lists and model objects that later steps write
     * into; it must run first, because every other setup step dereferences these fields.
     */
    private void initialization() {
        intentGetData = getIntent();
        queries = Queries.getInstance();
        getDataFromDB = GetDataFromDB.getInstance();
        tabHost = (TabHost) findViewById(R.id.tabhost);

        tvFarmer = (TextView) tabHost.findViewById(R.id.tv_farmer_farmer_other_details);
        btnDealer = (Button) tabHost.findViewById(R.id.tv_dealer_farmer_other_details);
        btnDiscription = (Button) tabHost.findViewById(R.id.tv_discription_farmer_other_details);
        etDiscription = (EditText) tabHost.findViewById(R.id.et_discription_farmer_other_details);

        tvIsBayerFarmer = (TextView) tabHost.findViewById(R.id.tv_bayerfarmer_other_details);
        tvRetailers = (TextView) tabHost.findViewById(R.id.tv_retailers_farmer_other_details);
        etFarmerMobile = (EditText) tabHost.findViewById(R.id.et_mobile_farmer_other_details);
        etFarmerLandmark = (EditText) tabHost.findViewById(R.id.et_landmark_farmer_other_details);
        etTotalLandHolding = (EditText) tabHost.findViewById(R.id.et_total_land_holding_farmer_other_details);
        etOwned = (EditText) tabHost.findViewById(R.id.et_owned_farmer_other_details);
        etLeasedin = (EditText) tabHost.findViewById(R.id.et_leasedin_farmer_other_details);
        etLeasedout = (EditText) tabHost.findViewById(R.id.et_leasedout_farmer_other_details);
        etCultivated = (EditText) tabHost.findViewById(R.id.et_cultivated_farmer_other_details);
        tvAddCrop = (TextView) tabHost.findViewById(R.id.tv_add_crop_farmer_other_details);
        btnSave = (Button) tabHost.findViewById(R.id.btn_save_farmer_other_details);
        btnInactive = (Button) tabHost.findViewById(R.id.btn_inactive_farmer_other_details);
        btnVisit = (Button) tabHost.findViewById(R.id.btn_visit_farmer_other_details);
        lvLastVisitData = (ListView) findViewById(R.id.lv_list_alert);

        btnLatLng = (ImageView) tabHost
                .findViewById(R.id.btn_get_latlong_farmer_personal_detailss);
        tvLatitude = (TextView) tabHost
                .findViewById(R.id.tv_latitude_personal_detailss);
        tvLongitude = (TextView) tabHost
                .findViewById(R.id.tv_longitude_personal_detailss);
        // Finder chosen for the running platform; onClick asks it for the last known fix before
        // falling back to a live request.
        lastLocationFinder = PlatformSpecificImplementationFactory
                .getLastLocationFinder(this);
        activityImage = (ImageView) tabHost.findViewById(R.id.imageViewPicture);
        gridView = (GridView) tabHost.findViewById(R.id.grid_view_farmer);
        // Created empty here, so the fab size check, the grid and the delete receiver have a list
        // from the start.
        imagelist = new ArrayList<String>();
        farmerMaster = new FarmerMaster();
        mentryValues = new ArrayList<String>();
    }

    /**
     * Builds three tabs in this order: index 0 shows the last-visit layout, index 1 hosts the
     * attributes screen and index 2 holds the finishing form.
     */
    private void settingTabs() {
        // Tab content given as an Intent needs a LocalActivityManager; dispatchCreate comes before
        // tabHost.setup, so the manager can start the embedded activity.
        LocalActivityManager mlam = new LocalActivityManager(this, false);
        mlam.dispatchCreate(null);
        tabHost.setup(mlam);
        addTab(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_lastVisitTabName()), R.drawable.ic_action_last_vist,
                getResources().getString(R.string.pmc_tag5));
        addTab(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_activityLastVisitText()), R.drawable.ic_activity_wight,
                getResources().getString(R.string.pmc_tag3));
        addTab(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_finishTabSelfAssignText()), R.drawable.ic_others_wight,
                getResources().getString(R.string.pmc_tag4));
        // Selecting index 1 moves back to index 2 and opens the add screen for the segment.
        // setListeners later installs a similar listener, which replaces this one because TabHost
        // keeps a single change listener.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                 if(tabHost.getCurrentTab()==1) {
                     tabHost.setCurrentTab(2);
                     if (segmentId == 1) {
                         Intent i=new Intent(UserFormActivity.this, AddFarmer.class);
                         i.putExtra("SegmentId", segmentId);
                         i.putExtra("farmerid", farmerID);
                         i.putExtra("fromTransaction", 1);
                         i.putExtra("farmerType", "Farmer");
                         startActivity(i);
                     } else if (segmentId == 2) {
                         Intent i = new Intent(UserFormActivity.this, AddRetailer.class);
                         i.putExtra("SegmentId", segmentId);
                         i.putExtra("farmerid", farmerID);
                         i.putExtra("fromTransaction", 1);
                         i.putExtra("farmerType", "Retailer");
                         startActivity(i);
                     }
                 }

            }
        });
    }

    /**
     * Inflates an indicator with the label and icon and uses the label as the spec tag. The
     * content is chosen by comparing tag, ignoring case, with the pmc_tag string resources; an
     * unmatched tag falls back to tab1.
     */
    private void addTab(String labelId, int drawableId, String tag) {
        TabHost.TabSpec spec;
        spec = tabHost.newTabSpec(labelId);
        View tabIndicator = LayoutInflater.from(this).inflate(
                R.layout.tab_indicator, tabHost.getTabWidget(), false);
        TextView title = (TextView) tabIndicator
                .findViewById(R.id.title_tab_indicator);
        title.setText(labelId);
        ImageView icon = (ImageView) tabIndicator
                .findViewById(R.id.icon_tab_indicator);
        icon.setImageResource(drawableId);
        spec.setIndicator(tabIndicator);

        if (tag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag1))) {
            spec.setContent(R.id.tab1);
        } else if (tag
                .equalsIgnoreCase(getResources().getString(R.string.pmc_tag2))) {
            spec.setContent(R.id.tab2);
        } else if (tag
                .equalsIgnoreCase(getResources().getString(R.string.pmc_tag3))) {
            // The attributes tab runs AttributesActivity inside the tab, so the IDs it needs must
            // already be in the fields when settingTabs runs. Planned is sent as 1, and MBA and
            // self-assign as 0.
            Intent i = new Intent(context, AttributesActivity.class);
            i.putExtra(ConstantDeclarations.getInstance()
                    .getKEYFARMERID(), farmerID);
            i.putExtra(ConstantDeclarations.getInstance().getKeyIsMba(),
                    0);
            i.putExtra("SEGMENTID", segmentId);
            i.putExtra("ISSELFASSIGN",
                    0);

            i.putExtra("ACTIVITYNAME", activityName);
            i.putExtra("AssignmentId",
                    assignmentId);
            i.putExtra("ActivityAssignmentId", activityAssignmentId);

            i.putExtra(ConstantDeclarations.getInstance().getKEYACTIVITYID(),
                    activityId);
            i.putExtra(ConstantDeclarations.getInstance().getKEYISPLANNED(),
                    1);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            spec.setContent(i);
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag4))) {
            spec.setContent(R.id.tab4);
        } else if(tag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag5))){
            spec.setContent(R.id.tab5);
        }else {
            spec.setContent(R.id.tab1);
        }
        tabHost.addTab(spec);
    }

    /**
     * Copies the intent extras into fields; missing int extras become 0 and missing string extras
     * become null.
     */
    private void getData() {
        farmerID = intentGetData
                .getStringExtra(ConstantDeclarations.getInstance()
                        .getKEYFARMERID());
        int villageID = intentGetData.getIntExtra(ConstantDeclarations
                .getInstance().getKEYVILLAGEID(), 0);
        activityId = intentGetData.getIntExtra(ConstantDeclarations
                .getInstance().getKEYACTIVITYID(), 0);
        assignmentId = intentGetData.getIntExtra(
                "AssignmentId", 0);
        activityName = intentGetData
                .getStringExtra("ACTIVITYNAME");
        activityAssignmentId = intentGetData
                .getIntExtra(
                        "ActivityAssignmentId", 0);
        segmentId = intentGetData.getIntExtra("SEGMENTID", 0);
        // Segment 1 titles the action bar for a farmer and 2 for a retailer; any other value skips
        // the action bar setup here.
        if(segmentId==1){
            CustomActionBar.initActionBar(this,GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addFarmerDetailsText()));
        }else if(segmentId==2){
            CustomActionBar.initActionBar(this,GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_retailerDetailsText()));
        }
        // Only the village ID is set on this new object; settingData reads it right after the tabs
        // are built.
        farmerDetailsListFinal = new FarmerDetails();
        farmerDetailsListFinal.setVillageID(villageID);
        // Wrapped so a failure in setRespondentNo is logged without stopping onCreate.
        try {
            farmerMaster.setRespondentNo(farmerID);
        }catch (Exception e){
            PLog.e(tag,e);
        }
    }

    /**
     * Each text is fetched through GetDataFromDB by a key from LabelUtils, so the labels follow
     * the configured language.
     */
    private void setLayoutData() {
        tvFarmer.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_pmcFarmerInFFA()));
        btnDealer.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_prefDealerInFFA()));
        btnDiscription.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_visitDescInFFA()));
        etDiscription.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addDescInFFA()));
        btnSave.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_closeInUFA()));
        btnInactive.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_deactivateInUFA()));
        btnVisit.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_visitCompleteButtonText()));
    }

    /**
     * Seeds the date picker with today, fills the form from farmerDetailsListFinal and installs
     * the input filters.
     */
    private void settingData() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // The literal text "null" is treated like a missing name, and the visit description below
        // gets the same check.
        if (farmerDetailsListFinal.getFarmerName() != null && !farmerDetailsListFinal.getFarmerName().equalsIgnoreCase("null")) {
            try {
                etFarmerName
                        .setText(farmerDetailsListFinal.getFarmerName());
            }catch (Exception e){
                PLog.e(tag,e);
            }
        }
        // Six digits before the point and two after: 123456.78 is accepted, while a seventh whole
        // digit or a third decimal is refused.
        etTotalLandHolding.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(6, 2)});
        // Description length is capped by the integer stored in pmc_valid_hundreds; parseInt
        // throws if that resource does not hold a number.
        etDiscription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(getResources().getString(R.string.pmc_valid_hundreds)))});
        // Appending the empty constant turns the numeric getters into text for the fields.
        etLeasedin.setText(farmerDetailsListFinal.getLeasedIn()
                + ConstantDeclarations.getInstance().getEMPTY());
        etLeasedout.setText(farmerDetailsListFinal.getLeasedOut()
                + ConstantDeclarations.getInstance().getEMPTY());
        etOwned.setText(farmerDetailsListFinal.getAcreagesOwned()
                + ConstantDeclarations.getInstance().getEMPTY());
        float owned = 0.0F;
        float leasedIn = 0.0F;
        if (etOwned.getText().toString().trim().length() > 0) {
            owned = Float
                    .parseFloat(etOwned.getText().toString());
        }
        if (etLeasedin.getText().toString().trim().length() > 0) {
            leasedIn = Float.parseFloat(etLeasedin.getText()
                    .toString());
        }
        // Cultivated is derived as owned plus leased-in with two decimals: owned 2.5 and leased-in
        // 1.25 give "3.75". Leased-out does not enter the sum.
        etCultivated
                .setText(String.format("%.2f", (owned + leasedIn)));
        if (farmerDetailsListFinal.getVisitDescription() != null
                && !farmerDetailsListFinal.getVisitDescription()
                .equalsIgnoreCase("null")) {
            etDiscription
                    .setText(farmerDetailsListFinal.getVisitDescription());
        }

        // Any value other than null or "false", ignoring case, shows Yes.
        if (farmerDetailsListFinal.getIsBayerFarmer() != null
                && !farmerDetailsListFinal.getIsBayerFarmer()
                .equalsIgnoreCase("false")) {
            tvIsBayerFarmer.setText("Yes");
        } else {
            tvIsBayerFarmer.setText("No");
        }

        // Strip empty or null suffixes from the retailer name
        if (farmerDetailsListFinal.getRetailerName() != null
                && farmerDetailsListFinal.getRetailerName().length() > 0) {
            farmerDetailsListFinal
                    .setRetailerName(farmerDetailsListFinal
                            .getRetailerName()
                            .replace("()",
                                    ""));
            farmerDetailsListFinal
                    .setRetailerName(farmerDetailsListFinal
                            .getRetailerName()
                            .replace("(null)",
                                    ""));
        }

        // With no retailer name left after stripping, the select-dealer label is shown as a
        // prompt.
        if (farmerDetailsListFinal.getRetailerName() != null
                && farmerDetailsListFinal.getRetailerName().length() > 0) {
            tvRetailers.setText(farmerDetailsListFinal.getRetailerName());
        } else {
            tvRetailers.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectDealerInFFA()));
        }

        // With no last-visit rows, the alert block shows the not-available label; with rows, it is
        // hidden.
        if (lastVisitData != null && lastVisitData.size() > 0) {
            tabHost.findViewById(R.id.ll_list_alert).setVisibility(View.GONE);
            lvLastVisitData.setDividerHeight(1);
        } else {
            ((TextView) tabHost.findViewById(R.id.tv_list_alert))
                    .setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_visitDetNotAvailText()));
            tabHost.findViewById(R.id.ll_list_alert).setVisibility(View.VISIBLE);
        }

    }

    /**
     * One click handler serves all the views registered here. The two text watchers keep
     * etCultivated in step with etOwned and etLeasedin.
     */
    private void setListeners() {
        tvAddCrop.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnInactive.setOnClickListener(this);
        btnVisit.setOnClickListener(this);
        tvRetailers.setOnClickListener(this);
        btnLatLng.setOnClickListener(this);
        activityImage.setOnClickListener(this);
        // Replaces the listener from settingTabs. It starts the add screen for segment 1 or 2 and
        // then selects index 2, so index 1 is left at once.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String arg0) {
                if(tabHost.getCurrentTab()==1) {
                    if (segmentId == 1) {
                        Intent i=new Intent(UserFormActivity.this, AddFarmer.class);
                        i.putExtra("SegmentId", segmentId);
                        i.putExtra("farmerid", farmerID);
                        i.putExtra("fromTransaction", 1);
                        i.putExtra("farmerType", "Farmer");
                        startActivity(i);
                    } else if (segmentId == 2) {
                        Intent i = new Intent(UserFormActivity.this, AddRetailer.class);
                        i.putExtra("SegmentId", segmentId);
                        i.putExtra("farmerid", farmerID);
                        i.putExtra("fromTransaction", 1);
                        i.putExtra("farmerType", "Retailer");
                        startActivity(i);
                    }
                tabHost.setCurrentTab(2);
                }
            }
        });
        etOwned.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Recomputes owned plus leased-in on every change. A blank field or a lone "." counts
            // as zero, because Float.parseFloat(".") throws NumberFormatException.
            @Override
            public void afterTextChanged(Editable s) {
                float owned = 0.0F;
                float leasedIn = 0.0F;
                if (!etOwned.getText().toString().trim()
                        .equals(".")
                        && etOwned.getText().toString().trim().length() > 0) {
                    owned = Float.parseFloat(etOwned.getText()
                            .toString());
                }
                if (!etLeasedin
                        .getText()
                        .toString()
                        .trim()
                        .equals(".")
                        && etLeasedin.getText().toString().trim().length() > 0) {
                    leasedIn = Float.parseFloat(etLeasedin.getText()
                            .toString());
                }
                String total=String.format("%.2f", (owned + leasedIn));
                etCultivated.setText(total);

            }
        });
        // Same recomputation as the etOwned watcher, so editing either field updates the total.
        etLeasedin.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                float owned = 0.0F;
                float leasedIn = 0.0F;
                if (!etOwned.getText().toString().trim()
                        .equals(".")
                        && etOwned.getText().toString().trim().length() > 0) {
                    owned = Float.parseFloat(etOwned.getText()
                            .toString());
                }
                if (!etLeasedin
                        .getText()
                        .toString()
                        .trim()
                        .equals(".")
                        && etLeasedin.getText().toString().trim().length() > 0) {
                    leasedIn = Float.parseFloat(etLeasedin.getText()
                            .toString());
                }
                String total=String.format("%.2f", (owned + leasedIn));
                etCultivated.setText(total);
            }
        });
    }

    /**
     * Hides the keyboard first, then dispatches on the view ID. Save, deactivate and
     * visit-complete only open dialogs here; the writes happen in those dialogs' button handlers.
     */
    @Override
    public void onClick(View v) {
        UtilDeclarations.hideInputKeyboard(context);
        switch (v.getId()) {

            case R.id.btn_get_latlong_farmer_personal_detailss:
                // Asks the finder for a stored fix within the PlacesConstants distance limit and
                // not older than MAX_TIME before now.
                Location location = lastLocationFinder.getLastBestLocation(
                        PlacesConstants.MAX_DISTANCE, System.currentTimeMillis()
                                - PlacesConstants.MAX_TIME
                );
                // Use the last known location if there is one, otherwise request a new fix
                if (location != null) {
                    double locLatitude = location.getLatitude();
                    double locLongitude = location.getLongitude();
                    tvLatitude.setText("" + locLatitude);
                    tvLongitude.setText("" + locLongitude);
                } else {
                    // GetLocation receives the two text views so it can fill them when a fix
                    // arrives; the GPS count read from the database is passed to startLocation.
                    GetLocation obj = new GetLocation(UserFormActivity.this, tvLatitude, tvLongitude);
                    try {
                        UtilDeclarations.getDeviceName();

                        obj.startLocation(getDataFromDB.getcount(queries.getGetGPSAvailable()));
                    } catch (Exception e) {
                        PLog.e(tag, e);
                    }
                }

                break;

            case R.id.tv_retailers_farmer_other_details:
                // The chosen retailer comes back in onActivityResult under GETRETAILERLIST.
                startActivityForResult(new Intent(context,
                                RetailersDisplayActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                        GETRETAILERLIST);
                break;

            case R.id.imageViewPicture:
                // Opens picture reporting for this activity and farmer; no result is expected
                // back.
                Intent i = new Intent(context, PictureReporting.class);
                i.putExtra("activityId", activityId);
                i.putExtra("farmerId", farmerID);
                startActivity(i);
                break;

            case R.id.btn_save_farmer_other_details:
                String mobile = etFarmerMobile.getText().toString().trim();
                String landmark = etFarmerLandmark.getText().toString().trim();
                // consent is recorded only when the mobile number or landmark has changed
                if (!mobile.equalsIgnoreCase(farmerDetailsListFinal.getMobile().trim()) || !landmark.equalsIgnoreCase(farmerDetailsListFinal.getLandMark().trim())) {
                    try {
                        // Stores consent "1" with the farmer ID as text; the visit-complete branch
                        // later compares that ID with the current farmer before using it. Both
                        // branches then ask the same save question.
                        SharedPreferences settings = getSharedPreferences("consent", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("consent", "1");
                        editor.putString("farmerid", Integer.toString(farmerDetailsListFinal.getFarmerId()));
                        editor.commit();
                    } catch (Exception e) {
                        PLog.e(tag, e);
                    }
                    showAlertWithNewtral(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_doUWantToSaveChangesInUFA()), 2);
                } else {
                    showAlertWithNewtral(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_doUWantToSaveChangesInUFA()), 2);
                }
                break;

            case R.id.btn_inactive_farmer_other_details:
                // Confirming this dialog runs event 3, which marks the record visited and saves
                // with action 4, the deactivate path.
                showAlertCancel(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_isNoLongerLivingFarmerInUFA()), 3);
                break;

            case R.id.btn_visit_farmer_other_details:
                try {
                    // A failed query leaves consentflag at its previous value.
                    consentflag = getDataFromDB.getcount(queries.getConsentFlag(farmerID));
                }catch (Exception e){
                    PLog.e(tag,e);
                }

                // With consent already recorded in the database, the plain confirmation opens; its
                // event 4 leads to saveDataInLocal with action 5.
                if (consentflag > 0) {
                    showAlertCancel(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_confirmVisitCompleteDialogText()), 4);
                } else {
                    try {
                        SharedPreferences preferences = getSharedPreferences("consent", Context.MODE_PRIVATE);
                        String consent = preferences.getString("consent", null);
                        String farmerId = preferences.getString("farmerid", null);
                        // Both the stored flag and the stored farmer ID must match; a consent
                        // saved for another farmer falls through to the plain confirmation dialog.
                        if (consent != null && consent.equalsIgnoreCase("1") && consent.length() > 0 && farmerId != null && farmerId.equalsIgnoreCase(Integer.toString(farmerDetailsListFinal.getFarmerId()))) {
                            // Puts the farmer name in place of [XXXX], then saves as
                            // visit-complete with agree flag "1". A dialog appears only if
                            // assigned activities are still pending.
                            replacestring = getDataFromDB.getStringValue(queries.getGetConsinment()).replace("[XXXX]", farmerDetailsListFinal.getFarmerName());
                                saveDataInLocalAgree("true", 1, "1");
                        } else {
                            replacestring = getResources().getString(R.string.pmc_label_confirm_visit_complete);
                            showAlertCancel(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_confirmVisitCompleteDialogText()), 4);
                        }
                    }catch (Exception e){
                        PLog.e(tag,e);
                    }
                }

                break;

            default:
                break;

        }

    }

    /** To save complete data into database */
    private void saveDataIntoDataBase(final int insert, final String iAgree) {
            // The farmer row and the picture rows are written first for every action code. The
            // switch then picks the follow-up: 0 asks to close, 5 completes the visit, 4
            // deactivates, 3 just closes and 1 records the visit with the agree flag. An exception
            // escaping a case is logged, and the screen stays open.
            try {
                InsertDataIntoDB.insertFarmerRecordSave(farmerDetailsListFinal);
                //for insert the image data
                insertPictureData();
                switch (insert) {
                    case 0:
                        showAlertCancel(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_saveNCloseDialogInUFA()), 0);
                        break;

                    case 5:
                        try {
                            // Updates the farmer, then the crop mapping, then adds the
                            // visit-detail row with the description and shown coordinates. An
                            // exception skips the remaining steps of this try, but syncing and
                            // finish still run.
                            InsertDataIntoDB.updatearmer(queries.updateFieldOne(farmerDetailsListFinal.getFarmerId()));
                            getDataFromDB.executeRawQueryInDB(queries.updateFarmerCropMapping(farmerID));
                            InsertDataIntoDB.insertAssignmentVisistDetails(assignmentId, farmerID, etDiscription.getText().toString(), tvLatitude.getText().toString(), tvLongitude.getText().toString(), activityAssignmentId, 0L, "false", "", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Online with no sync service running starts one, and offline opens the
                        // to-do list instead; either way the screen closes next.
                        if (UtilDeclarations.isOnline(context)) {
                            if (!UtilDeclarations.isServiceRunning(getApplicationContext(), com.renrinex.pmc.service.SyncDataService.class)) {
                                new SendDataServiceUtil(UserFormActivity.this).startService();
                            }
                        } else {
                            startActivity(new Intent(context, ToDoActivity.class));
                        }
                        finish();
                        break;

                    case 4:
                        try {
                            // Deactivation writes only the is-active update before the same
                            // sync-or-to-do step.
                            InsertDataIntoDB.updatearmer(queries.updateIsactive(farmerDetailsListFinal.getFarmerId()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            PLog.e(tag, e);
                        }

                        if (UtilDeclarations.isOnline(context)) {
                            if (!UtilDeclarations.isServiceRunning(getApplicationContext(), com.renrinex.pmc.service.SyncDataService.class)) {
                                new SendDataServiceUtil(UserFormActivity.this).startService();
                            }
                        } else {
                            startActivity(new Intent(context, ToDoActivity.class));
                        }
                        finish();
                        break;

                    case 3:
                        finish();
                        break;

                    case 1:
                        // The visit row is written before the flag update, so it exists whichever
                        // answer was given.
                        InsertDataIntoDB.insertAssignmentVisistDetails(assignmentId, farmerID, etDiscription.getText().toString(), tvLatitude.getText().toString(), tvLongitude.getText().toString(), activityAssignmentId, 0L, "false", "", "");
                        // If user agree with pop-up message
                        if (iAgree.equalsIgnoreCase("1")) {
                            InsertDataIntoDB.updatearmer(queries.getUpdateFlag(1, farmerID));
                            if (UtilDeclarations.isOnline(context)) {
                                if (!UtilDeclarations.isServiceRunning(getApplicationContext(), com.renrinex.pmc.service.SyncDataService.class)) {
                                    new SendDataServiceUtil(UserFormActivity.this).startService();
                                }
                            } else {
                                startActivity(new Intent(context, ToDoActivity.class));
                            }
                            finish();
                        } else if (iAgree.equalsIgnoreCase("0")) {
                            InsertDataIntoDB.updatearmer(queries.getUpdateFlag(0, farmerID));
                            if (UtilDeclarations.isOnline(context)) {
                                if (!UtilDeclarations.isServiceRunning(getApplicationContext(), com.renrinex.pmc.service.SyncDataService.class)) {
                                    new SendDataServiceUtil(UserFormActivity.this).startService();
                                }
                            } else {
                                startActivity(new Intent(context, ToDoActivity.class));
                            }
                            finish();
                        }
                        break;


                    default:
                        break;
                }

            }catch (Exception e){
                PLog.e(tag,e);
            }

    }

    /** setting data in to object **/
    private void setDataToObject(String ptype) {

        // Must run before saveDataIntoDataBase, which passes farmerDetailsListFinal to the insert.
        // Plain save passes "false"; deactivate and visit completion pass "true".
        farmerDetailsListFinal.setIsVisited(ptype);
        farmerDetailsListFinal.setVisitDescription(etDiscription.getText().toString());
        farmerDetailsListFinal.setIsMBA(0);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home button is the way out of this screen, since the back key is ignored.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 is the camera request from the fab; the stored imagePath is added only on RESULT_OK,
        // so a cancelled shot leaves the list unchanged.
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    imagelist.add(imagePath);
                    setAdapter();
                }
                break;
            case GETRETAILERLIST:
                // Any result other than RESULT_CANCELED with data updates the retailer; name and
                // ID are checked separately, so either may be missing.
                if (resultCode != 0 && data != null) {
                    if (data.getStringExtra(ConstantDeclarations.getInstance().getKEYRETAILERNAME()) != null && data.getStringExtra(ConstantDeclarations.getInstance().getKEYRETAILERNAME()).length() > 0) {
                        farmerDetailsListFinal.setRetailerName(data.getStringExtra(ConstantDeclarations.getInstance().getKEYRETAILERNAME()).replace("()", ConstantDeclarations.getInstance().getEMPTY()));
                        farmerDetailsListFinal.setRetailerName(farmerDetailsListFinal.getRetailerName().replace("(null)", ConstantDeclarations.getInstance().getEMPTY()));
                        tvRetailers.setText(farmerDetailsListFinal.getRetailerName());
                    }
                    if (data.getStringExtra(ConstantDeclarations.getInstance().getKEYRETAILERID()) != null) {
                        farmerDetailsListFinal.setRetailerId(data.getStringExtra(ConstantDeclarations.getInstance().getKEYRETAILERID()));
                    }
                }
                break;
        }
    }

    /**
     * Three-way save prompt that tapping outside cannot dismiss. Save marks the record not visited
     * and uses action 3, which writes then closes; don't-save closes without writing; cancel only
     * dismisses.
     */
    private void showAlertWithNewtral(String message, final int newtral) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_saveText()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.dismiss();
                                setDataToObject("false");
                                saveDataIntoDataBase(3, "");
                            }
                        })
                .setNeutralButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_dontSave()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                finish();
                            }
                        })
                .setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
        final AlertDialog alert = builder.show();
        // Tablets get larger dialog text through UtilDeclarations; every dialog in this screen
        // ends with the same step.
        if (UtilDeclarations.isTablet(this)) {
            UtilDeclarations.makeTabletDialogTextlarge(alert);
        }
    }
    //show alert to confirm the user for inserting data in to database
    private void showAlertCancel(String message, final int event) {
        // Event 3 deactivates through action 4. Event 4 checks pending activities and completes
        // through action 5. Event 2 checks them and uses action 1 with no agree flag, and event 0
        // just closes. The negative button does nothing beyond the dialog closing itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.dismiss();
                                switch (event) {
                                    case 3:
                                        setDataToObject("true");
                                        saveDataIntoDataBase(4, "");

                                        break;
                                    case 4:
                                        setDataToObject("true");
                                        saveDataInLocal("true", 5);
                                        break;
                                    case 2:
                                        saveDataInLocal("true", 1);
                                        break;
                                    case 0:
                                        finish();
                                        break;
                                }
                            }
                        })
                .setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
        final AlertDialog alert = builder.show();
        if (UtilDeclarations.isTablet(this)) {
            UtilDeclarations.makeTabletDialogTextlarge(alert);
        }
    }
    //For Consignments Activity, showing agree/disagree alert
    private void showAlertWithAgreeDisagree(String message) {

        // Agree passes "1" and disagree passes "0" to saveDataInLocalAgree with action 1, so both
        // record the visit and set the flag to match the answer.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_agreeVisitCompleteDialogButton()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                saveDataInLocalAgree("true", 1, "1");
                            }
                        })
                .setNeutralButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_disAgree()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                saveDataInLocalAgree("true", 1, "0");
                            }
                        })
                .setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.dismiss();
                            }
                        });
        final AlertDialog alert = builder.show();
        if (UtilDeclarations.isTablet(this)) {
            UtilDeclarations.makeTabletDialogTextlarge(alert);
        }
    }
    /*checks whether all assigned activities are done;
    * if any activity is pending, the "pending activities" message is shown
    * and the data is saved only after confirmation*/
    private void saveDataInLocal(final String purpose, final int number) {
        // pen starts true and turns false when any assigned activity has isDone 0. An empty list
        // or a failed query leaves it true, so the save runs at once; otherwise the
        // pending-activities dialog must be confirmed first. For three activities with isDone 1,
        // 0, 1, the dialog appears.
        boolean pen = true;
        try {
            listActivities = getDataFromDB.getPMCActivities(queries.getPMCAssignedActivitiesQuery(farmerID));
            for (int i = 0; i < listActivities.size(); i++) {
                if (listActivities.get(i).getIsDone() == 0) {
                    pen = false;
                }
            }
        }catch (Exception e){
            PLog.e(tag,e);
        }
        if (pen == false) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_pendActivities())).setCancelable(false)
                    .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            setDataToObject(purpose);
                            saveDataIntoDataBase(number, "");

                        }
                    }) .setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            final AlertDialog alert = builder.show();
            if (UtilDeclarations.isTablet(this)) {
                UtilDeclarations.makeTabletDialogTextlarge(alert);
            }
        } else {
            setDataToObject(purpose);
            saveDataIntoDataBase(number, "");
        }

    }

    /*same check as saveDataInLocal for consignment, passing the agree flag on*/
    private void saveDataInLocalAgree(final String purpose, final int number, final String flag) {
        // Same pending check as saveDataInLocal; the flag is carried unchanged into
        // saveDataIntoDataBase on both paths.
        boolean pen = true;
        try {
            listActivities = getDataFromDB.getPMCActivities(queries.getPMCAssignedActivitiesQuery(farmerID));
            for (int i = 0; i < listActivities.size(); i++) {
                if (listActivities.get(i).getIsDone() == 0) {
                    pen = false;
                }
            }
        }catch (Exception e){
            PLog.e(tag,e);
        }
        if (pen == false) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_pendActivities())).setCancelable(false)
                    .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            setDataToObject(purpose);
                            saveDataIntoDataBase(number, flag);

                        }
                    }) .setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            final AlertDialog alert = builder.show();
            if (UtilDeclarations.isTablet(this)) {
                UtilDeclarations.makeTabletDialogTextlarge(alert);
            }
        } else {
            setDataToObject(purpose);
            saveDataIntoDataBase(number, flag);
        }

    }

    //showing the date dialogue overring the onCreateDialog method.
    @Override
    public Dialog onCreateDialog(int id) {
        // Only ID 0 builds a date picker, seeded from mYear, mMonth and mDay; other IDs return
        // null.
        DatePickerDialog dialog;
        switch (id) {
            case 0:
                dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
                return dialog;
        }
        return null;
    }

    //to set date of the corresponding fields.
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        @SuppressLint("SimpleDateFormat")
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The picker month is zero-based, hence the +1 before parsing. The parsed date
                // falls at midnight, so today counts as earlier than now and is accepted, while
                // any later day gets the toast.
                Date eDate = sdf.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                if (eDate.compareTo(new Date()) < 0) {
                    if (dateDialogID == 0) {
                        String month = null, date = null;
                        // Zero-pads month and day into a day-month-year text: day 5 with
                        // monthOfYear 2 gives "05-03-" followed by the year.
                        if (mMonth + 1 < 10) {
                            month = "0" + (mMonth + 1);
                        } else {
                            month = "" + (mMonth + 1);
                        }
                        if (mDay < 10) {
                            date = "0" + mDay;
                        } else {
                            date = "" + mDay;
                        }
                        etCropDos.setText(date + "-" + month + "-" + mYear);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectProperDate()), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //Switches to the fifth tab when the callback reports "1".
    @Override
    public void onComplete(String response, Exception ex) {
        if (response.equalsIgnoreCase("1")) {
            tabHost.setCurrentTab(4);
        }

    }

    // Taking picture and store it in the compress location.
    private void captureImage(int cameraRequest) {
        // The file name joins a fixed prefix, the date string from UtilDeclarations and farmerID,
        // so shots of one farmer differ only by that date string.
        String imageFiledate = UtilDeclarations.getImageFiledate();
        CompressHelper compressHelper = new CompressHelper();
        File baseFile = compressHelper.getCompressLoaction(this);
        imageFile = new File(baseFile + java.io.File.separator + "Todao" + imageFiledate + farmerID + ".JPEG");
        zipFilePath = new File(baseFile + File.separator + "Todo" + farmerID + ".ZIP");
        imagePath = imageFile.getAbsolutePath();
        Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes through a content URI for imageFile; the authority passed here must
        // match the FileProvider declared for the app, or getUriForFile throws.
        Uri apkURI = FileProvider.getUriForFile(
                this,
                "com.renrinex.pmcingene.provider", imageFile);
        captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, apkURI);
        // On API 21 and lower, a URI in EXTRA_OUTPUT does not carry its permission by itself, so
        // it is also placed in ClipData with read and write grant flags for the camera app.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            captureImageIntent.setClipData(ClipData.newRawUri("", apkURI));
            captureImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, apkURI);
        // imagePath stays set until the next capture; onActivityResult adds it to imagelist when
        // the shot succeeds.
        startActivityForResult(captureImageIntent, cameraRequest);

    }

    /**
     * Writes one picture row per path in imagelist, each tied to farmerID as reference ID and to
     * activityAssignmentId in the activity field. The same PictureReportingData object is refilled
     * and inserted on each pass.
     */
    private void insertPictureData() {

        PictureReportingData pictureReportingData = new PictureReportingData();
        int imageID = 0;
        long refrenceTypeId = 0;
        long maxId = 0;
        for (int i = 0; i < imagelist.size(); i++) {
            try {
                // For getting image id to check whether image is inserted or not
                int count = getDataFromDB.getcount(Queries.getInstance().getPictureIdCount(farmerID));
                // An existing picture ID for the farmer is reused; otherwise the next ID is the
                // table maximum plus one, so a maximum of 7 gives 8. imageID is declared outside
                // the loop, so it keeps its last value between passes.
                if (count != 0) {
                    imageID = getDataFromDB.getPictureId(Queries.getInstance().getPictureId(farmerID));
                }
                if (imageID != 0) {
                    pictureReportingData.setImageId(imageID);
                } else {
                    maxId = getDataFromDB.getMaxId("ActivityImageDetails", "ImageId");
                    pictureReportingData.setImageId(maxId + 1L);
                }
                refrenceTypeId = GetDataFromDB.getInstance().getLookupValue(Queries.getInstance().getItemValue("ToDo"));
            }catch (Exception e){
                e.printStackTrace();
            }
            pictureReportingData.setActivityId(activityAssignmentId + "");//Writing activity assignment id in activity id.
            pictureReportingData.setPicturePath(imagelist.get(i).toString());
            pictureReportingData.setPdaCreatedDate(UtilDeclarations.getDateTime());
            pictureReportingData.setServerStatus("false");
            pictureReportingData.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            pictureReportingData.setCreatedBy(ConstantsPMC.getInstance().getDeviceID());
            pictureReportingData.setCreatedDate(UtilDeclarations.getDateTime());
            pictureReportingData.setUpdatedBy(ConstantsPMC.getInstance().getDeviceID());
            pictureReportingData.setUpdatedDate(UtilDeclarations.getDateTime());
            pictureReportingData.setReferenceType(refrenceTypeId + "");
            pictureReportingData.setReferenceID(farmerID);
            try {
                // A failed insert is printed, and the loop moves on to the next path.
                InsertDataIntoDB.insertPictureDetails(pictureReportingData, context);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Creates the adapter on first use over imagelist itself; later calls only notify, which works
     * because additions and removals act on that same list.
     */
    private void setAdapter() {
        if (imageAdapter == null) {
            imageAdapter = new GridImageAdapter(this, null, imagelist);
            gridView.setAdapter(imageAdapter);
        } else {
            imageAdapter.notifyDataSetChanged();
        }
    }

    private BroadcastReceiver message = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Removes the path from the shared list and deletes the file; the grid refresh waits
            // for onResume through isImageDeleted. A missing extra gives a null path, which File
            // rejects with an exception that the catch absorbs.
            String path = intent.getStringExtra("deletedImage");
            imagelist.remove(path);
            isImageDeleted = true;
            try {
                File file = new File(path);
                if (file.exists()) file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the grid once after a deletion reported while another screen was in front,
        // then clears the flag.
        if (imagelist != null && isImageDeleted) {
            isImageDeleted = false;
            setAdapter();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(message);
        super.onDestroy();

    }

    /**
     * Left empty so the default finish on back never runs; the home button and the dialog handlers
     * are the ways out.
     */
    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen.
    }
}
