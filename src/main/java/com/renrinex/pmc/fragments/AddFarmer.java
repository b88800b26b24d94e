package com.renrinex.pmc.fragments;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renrinex.imaterialdesign.widget.FloatingActionButton;
import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.CropDisplayAdapter;
import com.renrinex.pmc.adapter.GridImageAdapter;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.CustomCheckBoxDialog;
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.interfaces.OnVerifyOTPListener;
import com.renrinex.pmc.model.BrandsModel;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.model.FarmerMaster;
import com.renrinex.pmc.model.FarmerMultiAttributeDetails;
import com.renrinex.pmc.model.ImageDetails;
import com.renrinex.pmc.model.RulesConfig;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.LocationUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddFarmer extends AppCompatActivity implements View.OnClickListener,
        View.OnTouchListener, OnVerifyOTPListener {

    /**
     * Static fields are shared by every AddFarmer instance. intialstage is reset to 1 in onCreate,
     * but profleexpired and farmerType carry over from whatever set them last.
     */
    public static List<Integer> deletedCropsIds;
    private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
    private static String farmerType;
    private static int intialstage = 1;
    int _clickId;
    private EditText edtDistrict, edtMandal, edtVillage, ethybrid, etCropName, etCropDos, etCropAccr,
            etRemarks, edtState;
    private LocationUtils mLocationUtils;
    private TextView tvAcreagesNote, tvLatitude, tvLongitude;
    private TextView tvhybridid, tvCropid, tvvillageid, tvmandalid, tvdistrictid, tvstateid, txt;
    private TextView tvAddCrop;
    private LinearLayout tab1;
    private RelativeLayout tab2;
    private LinearLayout tab3;
    private Button btnSave, btnDraft, btnRemarks;
    private ImageView btnLatLng;
    String bindQuery;
    StringBuilder dynamicColumnnames;
    private TabHost tabHost;
    private ArrayList<EditText> mEntryArr;
    private ArrayList<TextView> mattributesnamesArr;
    private ArrayList<EditText> mEntryArrIds;
    private ArrayList<TextView> mOprDatesArr;
    private GetDataFromDB getDataFromDB;
    private String mFiledStr = "";
    private ListView lvCrops;
    private CropDisplayAdapter adapterCrops;
    private Context context;
    private LinearLayout mAddDynamicLinear;
    private LinearLayout mAddDynamicLinearOthers;
    private LinearLayout mAddGeoDetailsInPersonal;
    private LinearLayout mAddGeoDetailsInOthers;
    private String[][] geoDetailsConditions;
    private int mForOperations = -1, mForDates = -1;
    private boolean isImageDeleted;
    private int status;
    private int statusFieldVal;
    private int layoutId = 0;
    private FarmerMaster farmerMaster;
    private int typeOfFarmer;
    private String farmerID;
    private String updateDOS;
    private int enableCropHybrids = 0;
    private int enableSowingDate = 0;

    private GridImageAdapter imageAdapter;
    private GridView gridView;
    private String imagePath;
    private ListPopupOne mListPopupOne;
    private ImageView imgFarmer;
    private List<ImageDetails> images;
    private ArrayList<String> imagelist;
    private List<FarmerCropMapping>listFarmerCrops;
    private List<Integer> modifiedListOfFarmerCrops;
    private ArrayList<FarmerMultiAttributeDetails> mFarmerMultiAttributeDetailsList;
    private int segmentID, farmercount;
    private String tableName, columnName;
    private HashMap<Integer, Integer> hAttributes = null;
    private ArrayList<DynamicFields> attributesArry = null;
    private ArrayList<DynamicFields> attributesOthersArry = null;
    private static final int GET_CAM_IMG = 101;
    /**
     * These ids select which dialog showDialog builds: 0 for a full date, 1 for a date without
     * year.
     */
    private static final int DATEDIALOGID = 0, DATEDIALOGID_YEARLESS = 1, INITIALCROPID = -1;
    int masterTablecount;
    private int isFromSelfassgin = 0;
    private int mMonth, mYear, mDay;
    private int datePos = 0;
    private List<String> mentryValues;
    private static int profleexpired = 0;
    private boolean mIsMobileNumberChanged = false;
    private String mOldMobile;
    public List<BrandsModel> brandsList = null;
    private String mNewMobile;
    private String tag = "AddFarmer";
    private String mOTP;
    private int isFromTransaction = 0;

    private List<FarmerMaster> draftStaticData;

    /**
     * Field initializers run before onCreate. These four labels are read before
     * getLanguageConfigurations is called for this instance. The order state, district, mandal,
     * village is the hierarchy the watchers below enforce.
     */
    String[] attribName = {GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_stateText()),
            GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_districtText()),
            GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_mandalsText()),
            GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_villageText())};
    ArrayList<TextView> geoDetailsTV = new ArrayList<>();
    ArrayList<EditText> geoDetailsET = new ArrayList<>();
    private HashMap<Integer, HashMap<Integer, List<RulesConfig>>> rulesMap = new HashMap<>();

    private static final String TAG = "AddFarmer";

    // a changed state invalidates the selected district, mandal and village
    private final TextWatcher stateChanged = new TextWatcher() {
        private String beforeState;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeState = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!beforeState.equalsIgnoreCase(s.toString())) {
                // Both the hidden id view and the visible name are cleared, so a stale id cannot
                // be saved with an empty name.
                tvdistrictid.setText("");
                edtDistrict.setText("");
                tvmandalid.setText("");
                edtMandal.setText("");
                tvvillageid.setText("");
                edtVillage.setText("");
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    // a changed district invalidates the selected mandal and village
    private final TextWatcher districtChanged = new TextWatcher() {
        String beforeDistrict;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeDistrict = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!beforeDistrict.equalsIgnoreCase(s.toString())) {
                tvmandalid.setText("");
                edtMandal.setText("");
                tvvillageid.setText("");
                edtVillage.setText("");
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    // a changed mandal invalidates the selected village
    private final TextWatcher mandalChanged = new TextWatcher() {
        private String beforeMandal;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeMandal = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!beforeMandal.equalsIgnoreCase(s.toString())) {
                tvvillageid.setText("");
                edtVillage.setText("");
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    View.OnClickListener operationListenerMultiSelect = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view instanceof EditText) {
                ((EditText) view).setError(null);
            }
            // The view's tag must be an Integer position into attributesArry and mEntryArrIds. A
            // missing or non-Integer tag throws here, before the try block below.
            int position = (Integer) view.getTag();
            view.getId();
            brandsList = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            DynamicFields fields = attributesArry.get(position);
            try {
                // A null or empty query does nothing, not even the no-data toast.
                if (fields.getDbquery() != null && !fields.getDbquery().equals("")) {
                    brandsList = GetDataFromDB.getInstance().getFarmerAssociatedBrands(fields.getDbquery());
                    // The dialog writes the chosen brands into the clicked view and their ids into
                    // the matching mEntryArrIds field. getMaxLength() is handed over as the
                    // selection limit.
                    if (brandsList != null && brandsList.size() != 0) {
                        Dialog dialog = new CustomCheckBoxDialog(AddFarmer.this, brandsList, 0,
                                GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText()) + " "
                                        + attributesArry.get(position).getDisplayName(), view,
                                mEntryArrIds.get(position), attributesArry.get(position).getMaxLength());
                        // The animation must be set before show() to take effect. The soft-input
                        // mode is applied after show() so the keyboard stays hidden while picking.
                        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        dialog.show();
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } else {
                        Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noDataFound()), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                PLog.e("AddFarmer", e);
                e.printStackTrace();
                builder.append("");
            }
        }
    };

    View.OnClickListener operationListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            _clickId = view.getId();
            int id = view.getId();
            // Unlike the multi-select listener, this one uses the view id as the position into
            // attributesArry and mEntryArrIds. Views wired to it must get their position as their
            // id.
            int columnId = attributesArry.get(id).getColumnId();
            String dbquery = attributesArry.get(id).getDbquery();
            // these columns are filtered by the selected territory (attribute 156)
            if (columnId == 37 || columnId == 76) {
                // hAttributes maps column id 156 to its position. Forms that show column 37 or 76
                // must also have 156, or unboxing the missing entry throws.
                if (mEntryArrIds.get(hAttributes.get(156)).getText().toString().isEmpty()) {
                    Toast.makeText(context, "Please select Territory.", Toast.LENGTH_LONG).show();
                    return;
                }
                // The clause is appended as-is, so dbquery must already end inside a WHERE clause.
                // For example "... where IsActive = 1" becomes "... where IsActive = 1 and
                // TerritoryId = 12".
                dbquery = dbquery + " and TerritoryId = " + mEntryArrIds.get(hAttributes.get(156)).getText().toString();
            }
            Dialog dialog = new ListPopupOne(AddFarmer.this,
                    getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectOneDropDownTitle()),
                    dbquery, view, mEntryArrIds.get(view.getId()));
            dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            dialog.show();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    };

    View.OnClickListener datesListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The clicked view's id is the position of the date field to update, and txt keeps the
            // view itself for updateDisplay. The yearless listener sets only datePos.
            datePos = view.getId();
            txt = (TextView) view;
            showDialog(DATEDIALOGID);
        }
    };

    View.OnClickListener datesListenerYearless = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            datePos = view.getId();
            showDialog(DATEDIALOGID_YEARLESS);
        }
    };

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            try {
                // DatePicker months are zero-based, hence the +1. The parse result is discarded; a
                // failure only skips updateDisplay, and mYear, mMonth and mDay are already updated
                // by then.
                new SimpleDateFormat("yyyy-MM-dd").parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                new Date();
                updateDisplay();
            } catch (Exception e) {
                PLog.e(tag, e);
            }
        }
    };

    private DatePickerDialog.OnDateSetListener mDateSetListener_Yearless = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            try {
                updateDisplay_yearless();
            } catch (Exception e) {
                PLog.e(tag, e);
            }
        }
    };

    @Override
    public void supportInvalidateOptionsMenu() {
        super.supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addfarmer_tab);
        context = this;
        ConstantsPMC.getInstance().getLanguageConfigurations(context);
        getDataFromDB = GetDataFromDB.getInstance();
        mLocationUtils = new LocationUtils();
        // The launching intent must carry "farmerType". Without it this call throws. Values other
        // than Farmer, UnVerifiedFarmer, Planter or Village leave typeOfFarmer at 0 and
        // geoDetailsConditions null.
        farmerType = getIntent().getStringExtra("farmerType");
        intialstage = 1;
        if (farmerType.equalsIgnoreCase("Farmer") || farmerType.equalsIgnoreCase("UnVerifiedFarmer")) {
            if(ConstantsPMC.getInstance().getIsTrainingORLive() != 2){
                if(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addFarmerDetailsText())==null){
                    // The title is the localized label, or the English fallback when the label is
                    // missing, followed by the app version in parentheses.
                    CustomActionBar.initActionBar(this, "Add Farmer"+"("+ UtilDeclarations.getApplicationVersion(context)+")");
                }else{
                    CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addFarmerDetailsText())+"("+UtilDeclarations.getApplicationVersion(context)+")");
                }
            }else{
                if(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addFarmerDetailsText())==null){
                    CustomActionBar.initActionBar(this, "Add Farmer"+"("+UtilDeclarations.getApplicationVersion(context)+")");
                }else{
                    CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addFarmerDetailsText())+"("+UtilDeclarations.getApplicationVersion(context)+")");
                }
            }
            // typeOfFarmer codes are 1 for farmers (verified or not), 8 for planters and 4 for
            // villages. Each picks its own geo-details condition query.
            typeOfFarmer = 1;
            geoDetailsConditions = getDataFromDB.getGeoDetailsConditions(Queries.getInstance().getGeoDetailsCondition("FarmerMaster", "FarmerGeoDetails"));
        } else if (farmerType.equalsIgnoreCase("Planter")) {
            if(ConstantsPMC.getInstance().getIsTrainingORLive() != 2){
                if(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addPlanterHomeText())==null){
                    CustomActionBar.initActionBar(this, "Add Planter"+"("+ UtilDeclarations.getApplicationVersion(context)+")");
                }else{
                    CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addPlanterHomeText())+"("+UtilDeclarations.getApplicationVersion(context)+")");
                }
            }else{
                if(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addPlanterHomeText())==null){
                    CustomActionBar.initActionBar(this, "Add Planter"+"("+UtilDeclarations.getApplicationVersion(context)+")");
                }else{
                    CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addPlanterHomeText())+"("+UtilDeclarations.getApplicationVersion(context)+")");
                }
            }
            typeOfFarmer = 8;
            geoDetailsConditions = getDataFromDB.getGeoDetailsConditions(Queries.getInstance().getGeoDetailsCondition("FarmerMaster", "PlanterGeoDetails"));
        } else if (farmerType.equalsIgnoreCase("Village")) {
            if(ConstantsPMC.getInstance().getIsTrainingORLive() != 2){
                if(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addPlanterHomeText())==null){
                    CustomActionBar.initActionBar(this, "Add Village"+"("+ UtilDeclarations.getApplicationVersion(context)+")");
                }else{
                    CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addVillageText())+"("+UtilDeclarations.getApplicationVersion(context)+")");
                }
            }else{
                if(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addPlanterHomeText())==null){
                    CustomActionBar.initActionBar(this, "Add Village"+"("+UtilDeclarations.getApplicationVersion(context)+")");
                }else{
                    CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addVillageText())+"("+UtilDeclarations.getApplicationVersion(context)+")");
                }
            }
            typeOfFarmer = 4;
            geoDetailsConditions = getDataFromDB.getGeoDetailsConditions(Queries.getInstance().getGeoDetailsCondition("FarmerMaster", "VillageGeoDetails"));
        }
        // The listeners below use tabHost, gridView and images directly. These calls must have
        // assigned them before that point.
        initialization();
        settingTabs();
        gettingData();
        enableGeoDetailsLayout();
        gettingPdaid();
        generateResPondentNumber();
        createOperationAttributes();

        bindOperations();
        getRulesConfigs();
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // hide keyboard if it exists.
                UtilDeclarations.hideInputKeyboard(context);
                tabHost.clearFocus();
                if (getWindow().getCurrentFocus() != null && getWindow().getCurrentFocus().hasFocus()) {
                    getWindow().getCurrentFocus().clearFocus();
                }
                // Tab index 1 reloads the acreage list every time it is selected. The
                // expired-profile alert shows at most once per onCreate, because intialstage moves
                // to 2.
                if (AddFarmer.this.tabHost.getCurrentTab() == 1) {
                    if (profleexpired == 1 && intialstage == 1) {
                        showAlertDialog1("Please Update Crop Details");
                        intialstage = 2;
                    }
                    setListviewForAcreages();
                }
            }
        });


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes images, so the grid adapter must list images in the same order.
                // The image id is passed so the capture works on that existing image.
                long imageid=images.get(position).getImageId();
                captureImage(imageid);
            }
        });

        FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sizes 0 to 4 still allow a capture, so the cap is five images. An id of 0 marks
                // a new image rather than an existing one.
                if (images.size() <= 4) {
                    captureImage(0);
                } else {
                    Toast.makeText(getApplication(), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_maxImagesToast()), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Image deletions from elsewhere in the app reach this screen through the local "send"
        // broadcast, handled by message below.
        LocalBroadcastManager.getInstance(this).registerReceiver(message, new IntentFilter("send"));

        validateMobileNumber();

        try {
            // If farmerMaster is still null here, or the query fails, the exception is swallowed
            // and statusFieldVal stays 0.
            statusFieldVal = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getStatusQuery(farmerMaster.getRespondentNo()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private BroadcastReceiver message = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The path is removed from imagelist by string equality, so it must match the stored
            // entry exactly. isImageDeleted is set even when the file is already gone. A null path
            // leaves the list unchanged, and the File constructor's NullPointerException is caught
            // and logged.
            String filePath = intent.getStringExtra("deletedImage");
            imagelist.remove(filePath);
            isImageDeleted = true;
            try {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                PLog.e("AddFarmer", e);
            }
        }
    };

}
