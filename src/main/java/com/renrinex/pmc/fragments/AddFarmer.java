/*
 * Lets the user add or edit a farmer, planter or village record, chosen by the farmerType intent
 * extra, across three tabs: personal, crop acreage and others. onCreate builds the screen in a
 * fixed order: the static widgets, then the tabs, the intent data and existing crops, the geo
 * fields, the form rows generated from configured attribute definitions, the stored values bound
 * back into those rows, and finally the cross-field rules. attributesArry, mEntryArr and
 * mEntryArrIds are kept parallel by index, and hAttributes maps a configured column id to that
 * index, so code that needs a field by column id goes through it. Saving runs validation, then the
 * DataInsertion task writes the farmer, its crops and its multi-select values off the UI thread.
 * The task's result then leads to OTP verification, the draft list or simply closing the screen.
 * Image capture, location lookup and date picking go through other screens and dialogs that write
 * their results back into this activity's fields.
 */
package com.renrinex.pmc.fragments;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.gson.Gson;

import com.rey.material.widget.FloatingActionButton;
import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.CropDisplayAdapter;
import com.renrinex.pmc.adapter.GridImageAdapter;
import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.CustomCheckBoxDialog;
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.fo.PictureReporting;
import com.renrinex.pmc.interfaces.OnLocationFoundListener;
import com.renrinex.pmc.interfaces.OnVerifyOTPListener;
import com.renrinex.pmc.locationprovider.FetchLocation;
import com.renrinex.pmc.model.BrandsModel;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.model.FarmerMaster;
import com.renrinex.pmc.model.FarmerMultiAttributeDetails;
import com.renrinex.pmc.model.ImageDetails;
import com.renrinex.pmc.model.LocationInfo;
import com.renrinex.pmc.model.MultiSelectData;
import com.renrinex.pmc.model.RulesConfig;
import com.renrinex.pmc.model.otp.GetOTP;
import com.renrinex.pmc.model.otp.GetOTPResponse;
import com.renrinex.pmc.registration.DraftList;
import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.utils.CompressHelper;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.ListviewFillToParent;
import com.renrinex.pmc.utils.LocationUtils;
import com.renrinex.pmc.utils.OTPVerificationDialog;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.SendDataServiceUtil;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is its own click, touch and OTP-callback listener, so `this` is handed to the
 * static buttons, the geo fields, the add-crop label and OTPVerificationDialog, and the matching
 * overrides below tell them apart by view id.
 */
public class AddFarmer extends AppCompatActivity implements View.OnClickListener,
        View.OnTouchListener, OnVerifyOTPListener {

    /**
     * Static fields are shared by every AddFarmer instance. intialstage is reset to 1 in onCreate,
     * but farmerType carries over from whatever set it last.
     */
    public static List<Integer> deletedCropsIds;
    /**
     * Shared database handle used only by dataInsertion, which opens one connection for the crop
     * deletes and closes it again in a finally block.
     */
    private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
    private static String farmerType;
    private static int intialstage = 1;
    int _clickId;
    private EditText edtDistrict, edtMandal, edtVillage, ethybrid, etCropName, etCropDos, etCropAccr,
            etRemarks, edtState;
    private LocationUtils mLocationUtils;
    private TextView tvAcreagesNote, tvLatitude, tvLongitude;
    /**
     * Hidden holders for selected ids, kept apart from the visible names: the four geo ids sit in
     * tvstateid through tvvillageid, and the crop and hybrid ids in tvCropid and tvhybridid inside
     * the crop dialog, while the EditTexts beside them show the names.
     */
    private TextView tvhybridid, tvCropid, tvvillageid, tvmandalid, tvdistrictid, tvstateid, txt;
    private TextView tvAddCrop;
    private LinearLayout tab1;
    private RelativeLayout tab2;
    private LinearLayout tab3;
    private Button btnSave, btnDraft, btnRemarks;
    private ImageView btnLatLng;
    /**
     * SELECT text built in createOperationAttributes from every generated column name and
     * farmerID; bindOperations runs it to fill the form with stored values. It stays null when
     * neither tab has any configured attributes.
     */
    String bindQuery;
    /**
     * Comma-joined database column names in the same order as the generated rows; the trailing
     * comma is removed once all rows are built.
     */
    StringBuilder dynamicColumnnames;
    private TabHost tabHost;
    /**
     * Visible input for each attribute row, indexed exactly like attributesArry, with personal
     * rows first and then others rows; validation, binding and saving all read it by that index.
     */
    private ArrayList<EditText> mEntryArr;
    private ArrayList<TextView> mattributesnamesArr;
    /**
     * One zero-size EditText per attribute row, never added to the layout, that holds the selected
     * id for dropdowns and the comma-joined ids for multiselects; it shares its index with
     * mEntryArr.
     */
    private ArrayList<EditText> mEntryArrIds;
    private ArrayList<TextView> mOprDatesArr;
    private GetDataFromDB getDataFromDB;
    /**
     * Last picked date as text without zero padding, written by updateDisplay or
     * updateDisplay_yearless and then copied into the target field by setDate or setDate_yearless.
     */
    private String mFiledStr = "";
    private ListView lvCrops;
    private CropDisplayAdapter adapterCrops;
    private Context context;
    private LinearLayout mAddDynamicLinear;
    private LinearLayout mAddDynamicLinearOthers;
    private LinearLayout mAddGeoDetailsInPersonal;
    private LinearLayout mAddGeoDetailsInOthers;
    /**
     * One row per geo level in the order state, district, mandal, village; column 1 holds the
     * mandatory flag as text, and "1" makes the level required in both enableGeoDetailsLayout and
     * validation.
     */
    private String[][] geoDetailsConditions;
    /**
     * Both counters start at -1 and are increased once per generated row, so the first row gets 0;
     * the value becomes the view id or tag that operationListener, operationListenerMultiSelect
     * and datesListener use as the index into attributesArry and mEntryArr.
     */
    private int mForOperations = -1, mForDates = -1;
    private boolean isImageDeleted;
    /**
     * 0 for a draft save and 1 for a full save; it is copied into FarmerMaster and the crop status
     * update, and onPostExecute checks it to decide whether OTP verification starts.
     */
    private int status;
    /**
     * Read in onCreate from the status query for this respondent; onPostExecute falls back to it
     * when the field3 value is null. It stays 0 if the query throws.
     */
    private int statusFieldVal;
    /**
     * View id given to each generated row container, increased once per row after the row is
     * built.
     */
    private int layoutId = 0;
    private FarmerMaster farmerMaster;
    /**
     * Numeric entity code set in onCreate: 1 for Farmer and UnVerifiedFarmer, 8 for Planter, 4 for
     * Village; validation passes it to the mobile-exists query.
     */
    private int typeOfFarmer;
    /**
     * Respondent number of the record being edited; it comes from the farmerId extra or from
     * generateResPondentNumber, and it keys the crop, bind, image and save queries.
     */
    private String farmerID;
    private String updateDOS;
    /**
     * Config flag read in initialization; 0 hides the hybrid field in the crop dialog, and a
     * failing config query also leaves it 0.
     */
    private int enableCropHybrids = 0;
    /**
     * Config flag read in initialization; 1 makes the crop dialog's sowing date a lookup list
     * instead of a date picker.
     */
    private int enableSowingDate = 0;

    private GridImageAdapter imageAdapter;
    private GridView gridView;
    private String imagePath;
    private ListPopupOne mListPopupOne;
    private ImageView imgFarmer;
    /**
     * Stored image records for this respondent, reloaded from the database by setAdapter on every
     * resume; their count limits the floating camera button.
     */
    private List<ImageDetails> images;
    /**
     * File paths of captured images: a path is added after a successful camera result and removed
     * by the delete broadcast; its count limits the farmer image button.
     */
    private ArrayList<String> imagelist;
    /**
     * Crops shown in the acreage tab: loaded in gettingData, edited through the crop dialog, and
     * written by dataInsertion, where a mapping id of 0 means the row is not stored yet.
     */
    private List<FarmerCropMapping>listFarmerCrops;
    /**
     * Mapping ids of stored crops edited in the dialog; dataInsertion updates only crops whose id
     * is in this list, so unchanged crops are not rewritten.
     */
    private List<Integer> modifiedListOfFarmerCrops;
    private ArrayList<FarmerMultiAttributeDetails> mFarmerMultiAttributeDetailsList;
    private int segmentID, farmercount;
    /**
     * Scratch values for the master-table count queries in onTouch, overwritten on every touch.
     */
    private String tableName, columnName;
    /**
     * Configured column id to row index in attributesArry, mEntryArr and mEntryArrIds; rules, the
     * territory filter and the address binding look fields up through it.
     */
    private HashMap<Integer, Integer> hAttributes = null;
    /**
     * Personal-tab definitions, to which the others-tab definitions are appended at the end of
     * createOperationAttributes, so afterwards it covers every generated row.
     */
    private ArrayList<DynamicFields> attributesArry = null;
    private ArrayList<DynamicFields> attributesOthersArry = null;
    private static final int GET_CAM_IMG = 101;
    private static final int DATEDIALOGID = 0, DATEDIALOGID_YEARLESS = 1, INITIALCROPID = -1;
    int masterTablecount;
    /**
     * Set from the fromSelfassgin extra; 1 makes a successful save simply close the screen.
     */
    private int isFromSelfassgin = 0;
    private int mMonth, mYear, mDay;
    private int datePos = 0;
    /**
     * Stored values returned by bindQuery, one per generated column in row order; index i belongs
     * to attributesArry row i.
     */
    private List<String> mentryValues;
    /**
     * 0 until checkMobilevalidation runs on an existing record; 1 when the profile date is missing
     * or older than the configured day count, 2 otherwise. A value of 1 forces crop re-entry on
     * the first visit to the crop tab or on the first save.
     */
    private int profleexpired = 0;
    private boolean mIsMobileNumberChanged = false;
    /**
     * Mobile number as bound from the database; onPostExecute compares it with mNewMobile to
     * decide whether the number changed and needs OTP verification.
     */
    private String mOldMobile = "";
    public List<BrandsModel> brandsList = null;
    /**
     * Mobile number read from the form during validation or a draft save.
     */
    private String mNewMobile = "";
    private String tag = "AddFarmer";
    /**
     * OTP returned by the server, written on the OTPAsync background thread; onSubmitOTP compares
     * the entered code with it, and onResendOTP clears it before asking again.
     */
    private String mOTP;
    /**
     * Set from the fromTransaction extra; 1 makes the home button close without the leave dialog
     * and changes what follows a save.
     */
    private int isFromTransaction = 0;

    /**
     * Fixed geo and coordinate columns of the stored record, read in bindOperations separately
     * from the dynamic attributes.
     */
    private List<FarmerMaster> draftStaticData;

    /**
     * Labels for the four geo levels in the same order as geoDetailsTV, geoDetailsET and the
     * geoDetailsConditions rows. They are resolved when the activity object is constructed, before
     * onCreate runs.
     */
    String[] attribName = {GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_stateText()),
            GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_districtText()),
            GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_mandalsText()),
            GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_villageText())};
    /**
     * Hidden id views for state, district, mandal and village, filled in initialization; index 0
     * to 3 matches attribName.
     */
    ArrayList<TextView> geoDetailsTV = new ArrayList<>();
    /**
     * Visible name fields for the same four levels; their view ids 0 to 3 are what onTouch
     * switches on.
     */
    ArrayList<EditText> geoDetailsET = new ArrayList<>();
    /**
     * Cross-field rules grouped as validated column id, then rule kind, then the list of part
     * rules; filled by getRulesConfigs. validation treats kind 1 as an exact-sum check and kind 2
     * as a sum-of-parts-at-most-100 check.
     */
    private HashMap<Integer, HashMap<Integer, List<RulesConfig>>> rulesMap = new HashMap<>();

    private static final String TAG = "AddFarmer";

    // a changed state invalidates the selected district, mandal and village
    private final TextWatcher stateChanged = new TextWatcher() {
        // Text captured before each edit so afterTextChanged can compare; the comparison ignores
        // case, so a change only in letter case keeps the lower levels.
        private String beforeState;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeState = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!beforeState.equalsIgnoreCase(s.toString())) {
                // Clearing edtDistrict fires districtChanged, which clears mandal and village as
                // well, and clearing edtMandal fires mandalChanged in turn.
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
        // Text captured before each edit so afterTextChanged can tell a real district change from
        // a repeated selection.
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
        // Text captured before each edit; the village level has no watcher because no field
        // depends on it.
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

    /**
     * Opens the multi-select dialog for a Multiselect Dropdown row; it takes the row index from
     * the view tag set in addOperationsDynamicLayout rather than the view id, and passes the row's
     * hidden id field along with the visible field.
     */
    View.OnClickListener operationListenerMultiSelect = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clears any validation error left on the field as soon as the user opens the picker
            // again.
            if (view instanceof EditText) {
                ((EditText) view).setError(null);
            }
            int position = (Integer) view.getTag();
            view.getId();
            brandsList = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            DynamicFields fields = attributesArry.get(position);
            try {
                // A row with no query does nothing, and a query that returns no items shows a
                // no-data toast instead of an empty dialog.
                if (fields.getDbquery() != null && !fields.getDbquery().equals("")) {
                    brandsList = GetDataFromDB.getInstance().getFarmerAssociatedBrands(fields.getDbquery());
                    if (brandsList != null && brandsList.size() != 0) {
                        Dialog dialog = new CustomCheckBoxDialog(AddFarmer.this, brandsList, 0,
                                GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText()) + " "
                                        + attributesArry.get(position).getDisplayName(), view,
                                mEntryArrIds.get(position), attributesArry.get(position).getMaxLength());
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

    /**
     * Single-select dropdown handler; the clicked view's id is the row index assigned from
     * mForOperations, and the dialog is handed both the visible field and the hidden id field at
     * that index.
     */
    View.OnClickListener operationListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            _clickId = view.getId();
            int id = view.getId();
            int columnId = attributesArry.get(id).getColumnId();
            String dbquery = attributesArry.get(id).getDbquery();
            // these columns are filtered by the selected territory (attribute 156)
            if (columnId == 37 || columnId == 76) {
                // Requires column 156 to be among the configured attributes, since its row index
                // is looked up here; an empty territory id stops the dialog with a toast.
                if (mEntryArrIds.get(hAttributes.get(156)).getText().toString().isEmpty()) {
                    Toast.makeText(context, "Please select Territory.", Toast.LENGTH_LONG).show();
                    return;
                }
                // The territory id is appended as a raw extra condition, so a base query ending in
                // its own where clause gains "and TerritoryId = 12" when territory id 12 is
                // selected.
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

    /**
     * Stores the row index in datePos and the view in txt, so the picked date is written back to
     * this field; showDialog(DATEDIALOGID) goes through case 0 of onCreateDialog.
     */
    View.OnClickListener datesListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            datePos = view.getId();
            txt = (TextView) view;
            // Activity.showDialog builds each dialog id once and reuses it afterwards, so later
            // opens start from the last picked date instead of re-reading mYear, mMonth and mDay.
            showDialog(DATEDIALOGID);
        }
    };

    /**
     * Day-and-month picker; unlike datesListener it does not set txt, because setDate_yearless
     * writes to mEntryArr at datePos.
     */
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
            // Saves the picked date with the zero-based month DatePicker reports, so updateDisplay
            // can add 1 when it formats the text.
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            try {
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
            // The year is stored too, but updateDisplay_yearless formats only day and month.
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

    /**
     * The call order matters: initialization creates the views and lists used afterwards,
     * gettingData sets farmerID before createOperationAttributes builds bindQuery from it,
     * bindOperations needs both the generated rows and bindQuery, and validateMobileNumber then
     * records the bound mobile as mOldMobile.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addfarmer_tab);
        context = this;
        ConstantsPMC.getInstance().getLanguageConfigurations(context);
        getDataFromDB = GetDataFromDB.getInstance();
        mLocationUtils = new LocationUtils();
        // The farmerType extra must be present, since the checks below call methods on it; a value
        // other than Farmer, UnVerifiedFarmer, Planter or Village leaves typeOfFarmer at 0 and
        // geoDetailsConditions unset.
        farmerType = getIntent().getStringExtra("farmerType");
        intialstage = 1;
        if (farmerType.equalsIgnoreCase("Farmer") || farmerType.equalsIgnoreCase("UnVerifiedFarmer")) {
            // Both branches of the training/live check build the same title: the label from the
            // store, or an English default when it is null, followed by the app version in
            // brackets.
            if(ConstantsPMC.getInstance().getIsTrainingORLive() != 2){
                if(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addFarmerDetailsText())==null){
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
            typeOfFarmer = 1;
            // The geo mandatory flags are loaded per entity type, here from the farmer geo
            // settings.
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
                if(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addVillageText())==null){
                    CustomActionBar.initActionBar(this, "Add Village"+"("+ UtilDeclarations.getApplicationVersion(context)+")");
                }else{
                    CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addVillageText())+"("+UtilDeclarations.getApplicationVersion(context)+")");
                }
            }else{
                if(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addVillageText())==null){
                    CustomActionBar.initActionBar(this, "Add Village"+"("+UtilDeclarations.getApplicationVersion(context)+")");
                }else{
                    CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addVillageText())+"("+UtilDeclarations.getApplicationVersion(context)+")");
                }
            }
            typeOfFarmer = 4;
            geoDetailsConditions = getDataFromDB.getGeoDetailsConditions(Queries.getInstance().getGeoDetailsCondition("FarmerMaster", "VillageGeoDetails"));
        }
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
                // Index 1 is the acreage tab, added second in settingTabs. On the first visit with
                // an expired profile, showAlertDialog1 clears the crop list, and setting
                // intialstage to 2 keeps that from happening again.
                if (AddFarmer.this.tabHost.getCurrentTab() == 1) {
                    if (profleexpired == 1 && intialstage == 1) {
                        showAlertDialog1("Please Update Crop Details");
                        intialstage = 2;
                    }
                    // The crop adapter is rebuilt on every visit, so changes made in the crop
                    // dialog show up.
                    setListviewForAcreages();
                }
            }
        });


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The tapped record's image id goes to captureImage, while the floating button
                // below passes 0.
                long imageid=images.get(position).getImageId();
                captureImage(imageid);
            }
        });

        FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check allows a capture while there are at most four stored images, so the
                // fifth is allowed: with 4 images it opens the camera, with 5 it shows the limit
                // toast.
                if (images.size() <= 4) {
                    captureImage(0);
                } else {
                    Toast.makeText(getApplication(), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_maxImagesToast()), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Listens for local "send" broadcasts that carry a deleted image path; onDestroy
        // unregisters the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(message, new IntentFilter("send"));

        // Records the current mobile as mOldMobile; bindOperations already calls this when stored
        // values were bound.
        validateMobileNumber();

        try {
            // The status query is keyed by the respondent number set earlier in onCreate; if it
            // throws, statusFieldVal stays 0.
            statusFieldVal = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getStatusQuery(farmerMaster.getRespondentNo()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private BroadcastReceiver message = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Removes the deleted path from imagelist and deletes the file if it still exists; a
            // missing extra gives a null path, which new File rejects and the catch logs.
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


    /**
     * Must run first in onCreate: it creates farmerMaster, the geo widgets and the lists the later
     * steps fill, and replaces the static deletedCropsIds so deletions queued by an earlier
     * instance are not replayed.
     */
    private void initialization() {
        updateDOS = null;
        dynamicColumnnames = new StringBuilder();
        mentryValues = new ArrayList<>();
        tabHost = (TabHost) findViewById(R.id.tabhost);
        // deletedCropsIds is public and static; dataInsertion deletes every mapping id queued in
        // it for this farmer.
        deletedCropsIds = new ArrayList<>();
        listFarmerCrops = new ArrayList<>();
        modifiedListOfFarmerCrops = new ArrayList<>();
        tab1 = (LinearLayout) findViewById(R.id.oprattributes_LL_main);
        tab2 = (RelativeLayout) findViewById(R.id.oprattributesFarmerOthers_LL_main);
        // geo detail views are created here and placed into a tab by enableGeoDetailsLayout
        geoDetailsTV.add(tvstateid = new TextView(AddFarmer.this));
        geoDetailsTV.add(tvdistrictid = new TextView(AddFarmer.this));
        geoDetailsTV.add(tvmandalid = new TextView(AddFarmer.this));
        geoDetailsTV.add(tvvillageid = new TextView(AddFarmer.this));
        geoDetailsET.add(edtState = new EditText(AddFarmer.this));
        geoDetailsET.add(edtDistrict = new EditText(AddFarmer.this));
        geoDetailsET.add(edtMandal = new EditText(AddFarmer.this));
        geoDetailsET.add(edtVillage = new EditText(AddFarmer.this));
        // The watchers make a state change clear district, mandal and village, a district change
        // clear mandal and village, and a mandal change clear the village.
        edtState.addTextChangedListener(stateChanged);
        edtDistrict.addTextChangedListener(districtChanged);
        edtMandal.addTextChangedListener(mandalChanged);
        tab3 = (LinearLayout) findViewById(R.id.oprattributesFarmerCrop_LL_main);
        tvAddCrop = (TextView) tabHost.findViewById(R.id.btn_add_crop_farmer_acreage);
        tvAddCrop.setText(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_addCropText()));
        btnDraft = (Button) tabHost.findViewById(R.id.btn_draft);
        btnDraft.setText(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_draftTabText()));
        btnSave = (Button) tabHost.findViewById(R.id.btn_save);
        btnSave.setText(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_saveText()));
        lvCrops = (ListView) tabHost.findViewById(R.id.lv_crops_farmer_acreage);
        tvLatitude = (TextView) tabHost.findViewById(R.id.tv_latitude_personal_details);
        tvLatitude.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_latitudeText()));
        tvLongitude = (TextView) tabHost.findViewById(R.id.tv_longitude_personal_details);
        tvLongitude.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_longitudeText()));
        btnLatLng = (ImageView) tabHost.findViewById(R.id.btn_get_latlong_farmer_personal_details);
        imgFarmer = (ImageView) tabHost.findViewById(R.id.img_farmer_image_other_details);
        imgFarmer.setOnClickListener(this);
        btnRemarks = (Button) tabHost.findViewById(R.id.tv_remarks_bank_details);
        btnRemarks.setText(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_remarksText()));
        tvAcreagesNote = (TextView) tabHost.findViewById(R.id.tv_allValues);
        tvAcreagesNote.setText(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_acresValueText()));
        etRemarks = (EditText) tabHost.findViewById(R.id.et_remarks_bank_details);
        etRemarks.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterRemarksText()));
        gridView = (GridView) findViewById(R.id.grid_view_farmer);
        etRemarks.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnDraft.setOnClickListener(this);
        // The add-crop label uses a touch listener, and onTouch recognises it by its resource id.
        tvAddCrop.setOnTouchListener(this);
        btnLatLng.setOnClickListener(this);
        // Date pickers start at today's date until the user picks one.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        farmerMaster = new FarmerMaster();
        imagelist = new ArrayList<>();
        // A missing or failing config leaves crop hybrids hidden.
        try {
            enableCropHybrids = getDataFromDB
                    .getIntValue(Queries.getInstance().getEnableCropHybrids());
        } catch (Exception e) {
            e.printStackTrace();
            enableCropHybrids = 0;
            PLog.e(tag, e);
        }
        // A failing sowing-window config query falls back to a default that depends on the app
        // name string resource.
        try {
            enableSowingDate = getDataFromDB
                    .getIntValue(Queries.getInstance().getSowingWindowEnable());
        } catch (Exception e) {
            if (getString(R.string.app_name).equals("Profarm")) {
                enableSowingDate = 1;
            } else {
                enableSowingDate = 0;
            }
            PLog.e("AddFarmer", e);
        }
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    /**
     * Reads the intent: with a farmerId extra the screen edits that respondent, otherwise
     * farmeridIncrement runs and generateResPondentNumber later creates a new number. Existing
     * crops are loaded with farmerID, which is still null for a new record at this point.
     */
    private void gettingData() {
        Intent intent = getIntent();
        Bundle bndle = getIntent().getExtras();
        if (bndle != null) {
            farmerID = bndle.getString("farmerId");
            if (farmerID != null) {
                try {
                    farmerMaster.setRespondentNo(farmerID);
                } catch (Exception e) {
                    PLog.e(tag, e);
                }
            } else
                farmeridIncrement();
            // The value passed is farmerID, the respondent number; checkMobilevalidation does
            // nothing when it is null or empty.
            checkMobilevalidation(farmerID);
        } else {
            farmeridIncrement();
        }
        if (intent.hasExtra("SegmentId")) {
            segmentID = intent.getIntExtra("SegmentId", 1);
        }
        if (intent.hasExtra("fromTransaction")) {
            isFromTransaction = intent.getIntExtra("fromTransaction", 1);
        }
        if (intent.hasExtra("fromSelfassgin")) {
            isFromSelfassgin = intent.getIntExtra("fromSelfassgin", 1);
        }
        try {
            listFarmerCrops = getDataFromDB.getCropSelectionData(Queries.getInstance().getCropsandAcreages(farmerID));
        } catch (Exception e) {
            PLog.e("AddFarmer", e);
        }

    }

    @Override
    public PendingIntent createPendingResult(int requestCode, Intent data, int flags) {

        return super.createPendingResult(requestCode, data, flags);
    }

    /**
     * Fills the generated rows from stored values. mentryValues comes back in the column order of
     * dynamicColumnnames, which is the row order of attributesArry, so the same index i serves the
     * attribute, the value and both field lists.
     */
    private void bindOperations() {
        try {
            // If bindQuery is null or the query fails, mentryValues keeps the empty list set in
            // initialization, so no field is filled and the size check below skips the loop.
            mentryValues = getDataFromDB.getFarmerOrRetailerBindDataDynamic(bindQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MultiSelectData multiSelectData;
        if (attributesArry.size() > 0 && mentryValues.size() > 0) {
            for (int i = 0; i < attributesArry.size(); i++) {
                if (attributesArry.get(i).getControlType().equalsIgnoreCase("Dropdown")) {
                    // For dropdowns the stored value is an id: it goes into the hidden id field,
                    // and a name for display is looked up according to which master table the
                    // dropdown's query reads.
                    mEntryArrIds.get(i).setText(mentryValues.get(i));
                    // Dealer and farmer names go through Encryption.decrypt before display, while
                    // territory names are shown as read; other dropdowns show the stored value
                    // itself.
                    if (attributesArry.get(i).getDbquery().contains("DealerMaster")) {
                        try {
                            mEntryArr
                                    .get(i)
                                    .setText(
                                            Encryption.decrypt(
                                                    GetDataFromDB
                                                            .getInstance()
                                                            .getStringValue(
                                                                    Queries.getInstance()
                                                                            .getColumnValueWhereConditionBased(
                                                                                    "RetailerShopName",
                                                                                    "DealerMaster",
                                                                                    "ContactId",
                                                                                    mentryValues
                                                                                            .get(i)))).trim());
                        } catch (Exception e) {
                            PLog.e("AddFarmer", e);
                        }
                    } else if (attributesArry.get(i).getDbquery().contains("FarmerMaster")) {
                        try {
                            mEntryArr
                                    .get(i)
                                    .setText(
                                            Encryption.decrypt(
                                                    GetDataFromDB
                                                            .getInstance()
                                                            .getStringValue(
                                                                    Queries.getInstance()
                                                                            .getColumnValueWhereConditionBased(
                                                                                    "FarmerName",
                                                                                    "FarmerMaster",
                                                                                    "RespondentNo",
                                                                                    mentryValues
                                                                                            .get(i))))
                                                    .trim());
                        } catch (Exception e) {
                            PLog.e("AddFarmer", e);
                        }
                    } else if (attributesArry.get(i).getDbquery().contains("TerritoryMaster")) {
                        try {
                            mEntryArr
                                    .get(i)
                                    .setText(
                                            GetDataFromDB
                                                    .getInstance()
                                                    .getStringValue(
                                                            Queries.getInstance()
                                                                    .getColumnValueWhereConditionBased(
                                                                            "territoryName",
                                                                            "TerritoryMaster",
                                                                            "territoryId",
                                                                            mentryValues.get(i))));
                        } catch (Exception e) {
                            PLog.e("AddFarmer", e);
                        }
                    } else
                        mEntryArr.get(i).setText(mentryValues.get(i));
                } else if (attributesArry.get(i).getControlType()
                        .equalsIgnoreCase("Multiselect Dropdown")) {
                    // Multiselect values come from a separate table keyed by respondent number and
                    // column id, giving the ids and names that are later split on commas when
                    // saved.
                    multiSelectData = GetDataFromDB.getInstance().getMultiSelectData(
                            Queries.getInstance().getFarmerMultiSelectDataQry(
                                    farmerMaster.getRespondentNo(),
                                    attributesArry.get(i).getColumnId()));
                    if (multiSelectData != null) {
                        mEntryArrIds.get(i).setText(multiSelectData.getIds());
                        mEntryArr.get(i).setText(multiSelectData.getNames());
                    } else {
                        mEntryArrIds.get(i).setText("");
                        mEntryArr.get(i).setText("");
                    }
                }else
                    mEntryArr.get(i).setText(mentryValues.get(i));
            }
            // Records the bound mobile as mOldMobile so a later edit can be detected.
            validateMobileNumber();
        }
        // State, district, mandal, village and coordinates are fixed columns, not dynamic
        // attributes, so they are read by their own query; only the first row returned is used.
        draftStaticData = getDataFromDB.getFarmerBindDataStatic(Queries.getInstance().gettingAtaticData(farmerID));
        if (draftStaticData.size() > 0) {
            geoDetailsTV.get(0).setText(draftStaticData.get(0).getStateID());
            geoDetailsET.get(0).setText(draftStaticData.get(0).getStateName());
            geoDetailsTV.get(1).setText(draftStaticData.get(0).getDistrictID());
            geoDetailsET.get(1).setText(draftStaticData.get(0).getDistrictName());
            geoDetailsTV.get(2).setText(draftStaticData.get(0).getMandalID());
            geoDetailsET.get(2).setText(draftStaticData.get(0).getMandalName());
            geoDetailsTV.get(3).setText(draftStaticData.get(0).getVillageId());
            geoDetailsET.get(3).setText(draftStaticData.get(0).getVillageName());
            tvLatitude.setText(draftStaticData.get(0).getLatitude());
            tvLongitude.setText(draftStaticData.get(0).getLongitude());

        }
    }

    @Override
    public void onProvideAssistData(Bundle data) {
        super.onProvideAssistData(data);
    }

    /**
     * Creates a respondent number only when none is set: pdaid, then "F", then the current time in
     * milliseconds, so pdaid 57 at 123456 ms gives 57F123456. It also runs during field creation,
     * so it must keep an existing number; farmerID is set to match.
     */
    private String generateResPondentNumber() {
        if (farmerMaster.getRespondentNo() == null || farmerMaster.getRespondentNo().equalsIgnoreCase("")) {
            farmerMaster.setRespondentNo(farmerMaster.getPdaid() + "F" + Calendar.getInstance().getTimeInMillis());

        }
        farmerID = farmerMaster.getRespondentNo();
        return farmerMaster.getRespondentNo();
    }


    /**
     * To add tabs in Add farmer page
     */
    private void settingTabs() {
        // Tab order fixes the indexes: 0 personal, 1 acreage, 2 others; the tab-change listener in
        // onCreate relies on index 1.
        tabHost.setup();
        addTab(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_personalTabText()),
                R.drawable.ic_action_person_wight, getResources().getString(R.string.pmc_tag1));
        addTab(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_acreageTabText()), R.drawable.ic_acerage_wight, getResources().getString(R.string.pmc_tag2));
        addTab(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_othersTabText()), R.drawable.ic_others_wight, getResources().getString(R.string.pmc_tag5));
    }

    /**
     * To increment the farmer id
     */
    private void farmeridIncrement() {
        // The id increment query is run through InsertDataIntoDB.getMaxCount, and a failure is
        // only logged.
        try {
            InsertDataIntoDB.getMaxCount(Queries.getInstance().farmerIDIncrement());
        } catch (Exception e) {
            PLog.e(tag, e);

        }

    }

    /**
     * Handles ACTION_DOWN on the four geo fields and the add-crop label, and ignores it while
     * mListPopupOne reports a showing popup. It returns false so the normal touch handling still
     * runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mListPopupOne == null || (mListPopupOne != null && !mListPopupOne.isShowing())) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Dialog dialog = null;
                int getcount;
                // ids 0..3 are the state, district, mandal and village fields
                switch (v.getId()) {
                    case 0:
                        try {
                            // The state list opens only when the state master has rows; if the
                            // count query throws, masterTablecount keeps its previous value.
                            masterTablecount = getDataFromDB.getcount(Queries.getInstance().gettingStateCount());
                        } catch (Exception e) {
                            PLog.e(tag, e);

                        }
                        if (masterTablecount > 0) {
                            dialog = new ListPopupOne(context, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()) + " "
                                    + getDataFromDB.getValue(LabelUtils.getInstance().getPmc_stateText()), Queries.getInstance().gettingStates(), v, geoDetailsTV.get(0));
                            dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                            dialog.show();
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        } else
                            Toast.makeText(getApplicationContext(), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_thereIsNoText())
                                            + " " + getDataFromDB.getValue(LabelUtils.getInstance().getPmc_stateText())
                                    , Toast.LENGTH_SHORT).show();
                        break;
                    // Each lower level counts master rows for the parent id held in the hidden
                    // view, for example districts whose StateId equals the chosen state id; a
                    // failed count is treated as 0 and shows the none-found toast.
                    case 1:
                        tableName = "DistrictMaster";
                        columnName = "StateId ";
                        try {
                            getcount = getDataFromDB.getcount(Queries.getInstance().gettingCountofMasters(tableName, columnName, geoDetailsTV.get(0).getText().toString()));
                        } catch (Exception e) {
                            PLog.e(tag, e);
                            getcount = 0;
                        }
                        if (getcount > 0) {
                            dialog = new ListPopupOne(context, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()) + " "
                                    + getDataFromDB.getValue(LabelUtils.getInstance().getPmc_districtText()),
                                    Queries.getInstance().gettingDistricts(geoDetailsTV.get(0).getText().toString()), v, geoDetailsTV.get(1));
                            dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                            dialog.show();
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        } else
                            Toast.makeText(
                                    getApplicationContext(),
                                    getDataFromDB
                                            .getValue(LabelUtils.getInstance().getPmc_thereIsNoText())
                                            + " "
                                            + getDataFromDB.getValue(LabelUtils.getInstance()
                                            .getPmc_districtText())
                                    , Toast.LENGTH_SHORT).show();
                        break;
                    // Mandals are filtered by the district id held in geoDetailsTV index 1.
                    case 2:
                        tableName = "MandalMaster";
                        columnName = "Districtid";
                        try {
                            getcount = getDataFromDB.getcount(Queries.getInstance().gettingCountofMasters(tableName, columnName, geoDetailsTV.get(1).getText().toString()));
                        } catch (Exception e) {
                            PLog.e(tag, e);
                            getcount = 0;
                        }
                        if (getcount > 0) {
                            dialog = new ListPopupOne(context, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()) + " "
                                    + getDataFromDB.getValue(LabelUtils.getInstance().getPmc_talukaFilterText()),
                                    Queries.getInstance().gettingMandals(geoDetailsTV.get(1).getText().toString()), v, geoDetailsTV.get(2));
                            dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                            dialog.show();
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        } else
                            Toast.makeText(
                                    getApplicationContext(),
                                    getDataFromDB
                                            .getValue(LabelUtils.getInstance().getPmc_thereIsNoText())
                                            + " "
                                            + getDataFromDB.getValue(LabelUtils.getInstance()
                                            .getPmc_mandalsText())
                                    , Toast.LENGTH_SHORT).show();
                        break;
                    // Villages are filtered by the mandal id held in geoDetailsTV index 2.
                    case 3:
                        tableName = "VillageMaster";
                        columnName = "MandalID";
                        try {
                            getcount = getDataFromDB.getcount(Queries.getInstance().gettingCountofMasters(tableName, columnName, geoDetailsTV.get(2).getText().toString()));
                        } catch (Exception e) {
                            PLog.e(tag, e);
                            getcount = 0;
                        }
                        if (getcount > 0) {
                            System.out.println(Queries.getInstance().gettinVillages(tvmandalid.getText().toString()));
                            dialog = new ListPopupOne(context, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText())
                                    + " " + getDataFromDB.getValue(LabelUtils.getInstance().getPmc_villageText()),
                                    Queries.getInstance().gettinVillages(geoDetailsTV.get(2).getText().toString()), v, geoDetailsTV.get(3));
                            dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                            dialog.show();
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        } else
                            Toast.makeText(
                                    getApplicationContext(),
                                    getDataFromDB
                                            .getValue(LabelUtils.getInstance().getPmc_thereIsNoText())
                                            + " "
                                            + getDataFromDB.getValue(LabelUtils.getInstance()
                                            .getPmc_villageText())
                                    , Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.btn_add_crop_farmer_acreage:
                        // An empty crop, acreage 0 and cropId -1 open the dialog for a new crop;
                        // -1 keeps the acreage and date fields visible, because only 0 hides them.
                        showAddCropDialog(ConstantDeclarations.getInstance().getEMPTY(), 0.0F,
                                ConstantDeclarations.getInstance().getEMPTY(), -1);
                        break;
                    default:
                        break;
                }
            }
        }

        return false;
    }

    /**
     * Adds the geo detail fields to the tab configured for farmers.
     */
    private void enableGeoDetailsLayout() {
        // The configured tab name picks the container; any other value adds the geo fields to no
        // layout, though the widgets still exist and are still saved.
        try {
            String mtab = getDataFromDB.getInWhichTabGeoDetailsAvailable(Queries.getInstance().getInWhichTab("Farmer"));
            mAddGeoDetailsInPersonal = (LinearLayout) findViewById(R.id.retailer_personal_geodetails_LL);
            mAddGeoDetailsInOthers = (LinearLayout) findViewById(R.id.retailer_others_geodetails_LL);
            // Index i lines up attribName, geoDetailsTV, geoDetailsET and the geoDetailsConditions
            // rows, and becomes the entry's view id that onTouch switches on.
            for (int i = 0; i < attribName.length; i++) {
                if (mtab.equalsIgnoreCase("Personal")) {
                    addIndividualGeoDetails(i, attribName[i], geoDetailsTV.get(i), geoDetailsET.get(i), mAddGeoDetailsInPersonal,
                            geoDetailsConditions[i][1]);
                } else if (mtab.equalsIgnoreCase("Others")) {
                    addIndividualGeoDetails(i, attribName[i], geoDetailsTV.get(i), geoDetailsET.get(i), mAddGeoDetailsInOthers,
                            geoDetailsConditions[i][1]);
                }
            }
        } catch (Exception e) {
            PLog.e("AddFarmer", e);
        }
    }

    /**
     * Builds one geo row, with the label at 0.6 of the width and the picker field at 0.4. The
     * hidden id view passed in is not added to the layout; it is only kept in geoDetailsTV.
     */
    public void addIndividualGeoDetails(int id, String name,
                                        TextView attributesnames, EditText entry,
                                        LinearLayout addDynamicLinear, String isMandatory) {
        LinearLayout dynamicOppertaionsLL = new LinearLayout(this);
        dynamicOppertaionsLL.setWeightSum(1f);
        LinearLayout.LayoutParams mLiner = new LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        mLiner.setMargins(0, 4, 0, 0);
        dynamicOppertaionsLL.setLayoutParams(mLiner);
        dynamicOppertaionsLL.setOrientation(LinearLayout.HORIZONTAL);
        dynamicOppertaionsLL.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams mLinerDropDown = new LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT, .6f);

        LinearLayout.LayoutParams mLinerCalender = new LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT, .4f);

        LinearLayout.LayoutParams mLinerEntry = new LayoutParams(0, 0);

        TextView atributes = new TextView(this);
        atributes.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        atributes.setTextAppearance(context, R.style.LightTitleText);
        atributes.setLayoutParams(mLinerDropDown);
        // A flag of "1" adds a red asterisk through HTML; any other value shows the plain label.
        if (isMandatory.equalsIgnoreCase("1"))
            atributes.setText(Html.fromHtml(name + "<font color='#ff0000'>*</font>"));
        else
            atributes.setText(name);

        entry.setTag("operation");
        // The ids 0 to 3 are what onTouch switches on to pick the level.
        entry.setId(id);
        entry.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()));
        entry.setBackgroundResource(R.drawable.card_layout_back);
        entry.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.drop_16, 0);
        entry.setOnTouchListener(this);
        // The field is not focusable, so a tap raises no keyboard and only the touch handler
        // reacts, opening the list for that level.
        entry.setFocusable(false);
        entry.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        entry.setLayoutParams(mLinerCalender);
        TextView mEntryid = new TextView(this);
        mEntryid.setLayoutParams(mLinerEntry);
        dynamicOppertaionsLL.addView(atributes);
        dynamicOppertaionsLL.addView(entry);
        addDynamicLinear.addView(dynamicOppertaionsLL);
    }


    /**
     * Loads the personal and then the others attribute definitions for farmerType, builds a row
     * for each, and maps column id to row index in hAttributes. Others indexes continue after the
     * personal ones, and the others list is appended at the end, so attributesArry ends up indexed
     * like mEntryArr.
     */
    private void createOperationAttributes() {
        mAddDynamicLinear = (LinearLayout) findViewById(R.id.operations_dynamic_LL);
        mAddDynamicLinearOthers = (LinearLayout) findViewById(R.id.others_operations_dynamic_LL);
        hAttributes = new HashMap<Integer, Integer>();
        mattributesnamesArr = new ArrayList<TextView>();
        mOprDatesArr = new ArrayList<TextView>();
        mEntryArr = new ArrayList<EditText>();
        mEntryArrIds = new ArrayList<EditText>();
        if (farmerType.equalsIgnoreCase("Farmer")
                || farmerType.equalsIgnoreCase("UnVerifiedFarmer"))
            attributesArry = getDataFromDB.getDynanicFields(Queries
                    .getInstance().gettingDynamicFields("Personal","Farmer"));
        else if(farmerType.equalsIgnoreCase("Planter"))
            attributesArry = getDataFromDB.getDynanicFields(Queries
                    .getInstance().gettingDynamicFields("Personal","Planter"));

        else if(farmerType.equalsIgnoreCase("Village"))
            attributesArry = getDataFromDB.getDynanicFields(Queries
                    .getInstance().gettingDynamicFields("Personal","Village"));

        // An unrecognised farmerType leaves attributesArry null, so this size call needs one of
        // the four known types.
        int lenAttributesArray = attributesArry.size();

        hAttributes.clear();
        if (lenAttributesArray > 0) {
            for (int i = 0; i < lenAttributesArray; i++) {
                // Index i is also this row's position in mEntryArr and mEntryArrIds, since each
                // call to addOperationsDynamicLayout appends the row's input there for the control
                // types it builds.
                hAttributes.put(attributesArry.get(i).getColumnId(), i);
                addOperationsDynamicLayout(attributesArry.get(i)
                                .getDisplayName(),
                        attributesArry.get(i).getControlType(), attributesArry
                                .get(i).getIsMandatory(), attributesArry.get(i).getDbColumnName(),
                        attributesArry.get(i).getDbquery(),attributesArry.get(i).getValidationType(),
                        attributesArry.get(i).getValidationExpression(),attributesArry.get(i).getMaxLength(),
                        attributesArry.get(i).getMinLength(),attributesArry.get(i).getMaxValue(),
                        attributesArry.get(i).getMinValue(),attributesArry.get(i).getDecimalLength(),mAddDynamicLinear,
                        attributesArry.get(i).getIsTransactionEditable(),attributesArry.get(i)
                );
                // Column names are gathered in row order, for example "FarmerName,Mobile,"; the
                // trailing comma is removed once both tabs are done.
                dynamicColumnnames.append(attributesArry.get(i).getDbColumnName() + ",");
            }
        }

        if (farmerType.equalsIgnoreCase("Farmer")
                || farmerType.equalsIgnoreCase("UnVerifiedFarmer"))
            attributesOthersArry = getDataFromDB.getDynanicFields(Queries
                    .getInstance().gettingDynamicFields("Others","Farmer"));

        else if(farmerType.equalsIgnoreCase("Planter"))
            attributesOthersArry = getDataFromDB.getDynanicFields(Queries
                    .getInstance().gettingDynamicFields("Others","Planter"));

        else if(farmerType.equalsIgnoreCase("Village"))
            attributesOthersArry = getDataFromDB.getDynanicFields(Queries
                    .getInstance().gettingDynamicFields("Others","Village"));

        if (attributesOthersArry.size() > 0) {
            // Others rows go into mAddDynamicLinearOthers but share the same counters and lists as
            // the personal rows.
            for (int i = 0; i < attributesOthersArry.size(); i++) {
                // indices continue after the personal attributes
                hAttributes.put(attributesOthersArry.get(i).getColumnId(), (i+lenAttributesArray));
                addOperationsDynamicLayout(attributesOthersArry.get(i)
                                .getDisplayName(),
                        attributesOthersArry.get(i).getControlType(), attributesOthersArry
                                .get(i).getIsMandatory(), attributesOthersArry.get(i).getDbColumnName(),
                        attributesOthersArry.get(i).getDbquery(),attributesOthersArry.get(i).getValidationType(),
                        attributesOthersArry.get(i).getValidationExpression(),attributesOthersArry.get(i).getMaxLength(),
                        attributesOthersArry.get(i).getMinLength(),attributesOthersArry.get(i).getMaxValue(),
                        attributesOthersArry.get(i).getMinValue(),attributesOthersArry.get(i).getDecimalLength(),mAddDynamicLinearOthers,
                        attributesOthersArry.get(i).getIsTransactionEditable(),attributesOthersArry.get(i)
                );
                dynamicColumnnames.append(attributesOthersArry.get(i).getDbColumnName() + ",");
            }
        }

        if (lenAttributesArray > 0 || attributesOthersArry.size() > 0) {
            // drop the trailing comma
            dynamicColumnnames.deleteCharAt(dynamicColumnnames.length() - 1);
            // Entity codes 8, 1 and 4 passed to the bind query are the same as typeOfFarmer.
            String columnNames = dynamicColumnnames.toString();
            if (farmerType.equalsIgnoreCase("Planter"))
                bindQuery = Queries.getInstance().bindQueryInAddFarmer(columnNames, farmerID, 8);
            else if (farmerType.equalsIgnoreCase("Farmer")
                    || farmerType.equalsIgnoreCase("UnVerifiedFarmer"))
                bindQuery = Queries.getInstance().bindQueryInAddFarmer(columnNames, farmerID, 1);
            else if (farmerType.equalsIgnoreCase("Village"))
                bindQuery = Queries.getInstance().bindQueryInAddFarmer(columnNames, farmerID, 4);
        }

        // From here on attributesArry holds personal then others rows, the order that validation,
        // binding and saving walk through.
        attributesArry.addAll(attributesOthersArry);
    }

    /**
     * Creates one labelled row and appends its input to mEntryArr and a hidden id holder to
     * mEntryArrIds. The control type (tag) and, for textboxes, validationType pick the widget:
     * dropdowns and multiselects open popups, date fields open pickers, the rest are typed text
     * with their own input type and length filter.
     */
    public void addOperationsDynamicLayout(String name, String tag,
                                           String isMandatory, String dbName, String dbQuery,String validationType,String valExpression,int maxLength,int minLength,
                                           int maxValue,int minValue,int decimalLength, LinearLayout addDynamicLinear, int isTransactionEditable, DynamicFields fields) {
        // mForOperations becomes this row's index; dropdown ids and multiselect tags carry it so
        // the listeners can find the row's attribute and fields.
        mForOperations++;

        LinearLayout dynamicOppertaionsLL = new LinearLayout(this);
        dynamicOppertaionsLL.setWeightSum(1f);
        LinearLayout.LayoutParams mLiner = new LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        mLiner.setMargins(0, 4, 0, 0);
        dynamicOppertaionsLL.setLayoutParams(mLiner);
        dynamicOppertaionsLL.setOrientation(LinearLayout.HORIZONTAL);
        dynamicOppertaionsLL.setGravity(Gravity.CENTER_VERTICAL);
        dynamicOppertaionsLL.setId(layoutId);

        com.rey.material.widget.TextView atributes = new com.rey.material.widget.TextView(this);
        atributes.setTextColor(Color.parseColor("#ffffff"));
        atributes.setTextAppearance(context, R.style.LightTitleText);
        atributes.setGravity(Gravity.CENTER_VERTICAL);
        atributes.setPadding(5,0,0,0);
        // A mandatory flag of "1" or "true", in any case, adds a red asterisk; null or empty shows
        // the plain name.
        if (isMandatory != null && isMandatory.length() > 0) {
            if (isMandatory.equalsIgnoreCase("1") || isMandatory.equalsIgnoreCase("true"))
                atributes.setText(Html.fromHtml(name + "<font color='#ff0000'>*</font>"));
            else
                atributes.setText(name);
        }else
            atributes.setText(name);
        atributes.setTag(name);
        EditText boxEditText = null, Entry = null, CalEntry = null,btnEntry=null;
        EditText DatePickerEdittext = null;

        // mForDates advances for every row, not only date rows, so a date field's id equals its
        // row index, which setDate_yearless uses with mEntryArr.
        mForDates += 1;
        // Dropdown fields are not focusable and not long-clickable, so a value can only come from
        // the popup.
        if (tag.equalsIgnoreCase("Dropdown")) {
            Entry = new EditText(this);
            Entry.setTag("operation");
            Entry.setId(mForOperations);
            Entry.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()));
            Entry.setBackgroundResource(R.drawable.card_layout_back);
            Entry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_16, 0);

            Entry.setOnClickListener(operationListener);
            Entry.setFocusable(false);
            Entry.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            Entry.setLongClickable(false);

        } else if (tag.equalsIgnoreCase("Multiselect Dropdown")) {
            btnEntry = new EditText(this);
            btnEntry.setSingleLine(true);
            // Multiselect rows keep the index in the tag instead of the id, because
            // operationListenerMultiSelect reads getTag.
            btnEntry.setTag(mForOperations);
            btnEntry.setText("");
            btnEntry.setBackgroundResource(R.drawable.card_layout_back);
            btnEntry.setFocusable(false);
            btnEntry.setGravity(Gravity.CENTER);
            btnEntry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_16, 0);
            btnEntry.setOnClickListener(operationListenerMultiSelect);

        } else if (tag.equalsIgnoreCase("Datepicker")) {
            DatePickerEdittext = new EditText(this);
            DatePickerEdittext.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()));
            DatePickerEdittext.setTag(name);
            // datesListener copies this id into datePos when the field is clicked.
            DatePickerEdittext.setId(mForDates);
            DatePickerEdittext.setGravity(Gravity.CENTER);
            DatePickerEdittext.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.datepicker_image, 0);
            DatePickerEdittext.setBackgroundResource(R.drawable.card_layout_back);
            DatePickerEdittext.setOnClickListener(datesListener);
            DatePickerEdittext.setFocusable(false);
            DatePickerEdittext.setLongClickable(false);
        } else if (tag.equalsIgnoreCase("Datepicker_MMDD")) {
            DatePickerEdittext = new EditText(this);
            DatePickerEdittext.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()));
            DatePickerEdittext.setTag(name);
            DatePickerEdittext.setId(mForDates);
            DatePickerEdittext.setGravity(Gravity.CENTER);
            DatePickerEdittext.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.datepicker_image, 0);
            DatePickerEdittext.setBackgroundResource(R.drawable.card_layout_back);
            DatePickerEdittext.setOnClickListener(datesListenerYearless);
            DatePickerEdittext.setFocusable(false);
            DatePickerEdittext.setLongClickable(false);
        } else if (tag.equalsIgnoreCase("Numeric Field")) {
            CalEntry = new EditText(this);
            CalEntry.setSingleLine(true);
            CalEntry.setTag("b");
            CalEntry.setBackgroundResource(R.drawable.card_layout_back);
            CalEntry.setGravity(Gravity.CENTER);
            CalEntry.setInputType(InputType.TYPE_CLASS_NUMBER);
            CalEntry.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            CalEntry.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
        else if (tag.equalsIgnoreCase("textbox") && validationType.length()==0) {
            boxEditText = new EditText(this);
            boxEditText.setSingleLine(true);
            boxEditText.setTag("b");
            boxEditText.setBackgroundResource(R.drawable.card_layout_back);
            boxEditText.setGravity(Gravity.CENTER);
            if(name.equalsIgnoreCase("RespondentNo")) {
                generateResPondentNumber();
                boxEditText.setText(farmerMaster.getRespondentNo());
                boxEditText.setEnabled(false);
                boxEditText.setFocusable(false);
            }else {
                boxEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
                boxEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
        }
        else if (tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Decimal")) {
            Entry = new EditText(this);
            Entry.setSingleLine(true);
            Entry.setTag("d");
            Entry.setBackgroundResource(R.drawable.card_layout_back);
            Entry.setGravity(Gravity.CENTER);
            Entry.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);
            if(maxLength>0) {
                Entry.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }else{
                Entry.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            }
        }
        else if( tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Email")){
            Entry = new EditText(this);
            Entry.setSingleLine(true);
            Entry.setTag("e");
            Entry.setBackgroundResource(R.drawable.card_layout_back);
            Entry.setGravity(Gravity.CENTER);
            Entry.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        else if( tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Number")) {
            Entry = new EditText(this);
            Entry.setSingleLine(true);
            Entry.setTag("n");
            Entry.setBackgroundResource(R.drawable.card_layout_back);
            Entry.setGravity(Gravity.CENTER);
            Entry.setInputType(InputType.TYPE_CLASS_NUMBER);

            if(maxLength>0) {
                Entry.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }else{
                Entry.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            }
            Entry.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
        else if( tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Label")) {
            Entry = new EditText(this);
            Entry.setSingleLine(true);
            Entry.setTag("e");
            Entry.setBackgroundResource(R.drawable.card_layout_back);
            Entry.setGravity(Gravity.CENTER);
            Entry.setText(farmerMaster.getRespondentNo());
            Entry.setEnabled(false);
            Entry.setFocusable(false);
        }


        // Zero-size hidden holder for this row's id, never added to the layout, only stored in
        // mEntryArrIds.
        EditText CalTextentry = new EditText(this);
        LinearLayout.LayoutParams mLinerDropDown = new LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT, .6f);

        LinearLayout.LayoutParams mLinerCalender = new LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT, .4f);
        LinearLayout.LayoutParams mLinerEntry = new LayoutParams(0, 0);

        atributes.setLayoutParams(mLinerDropDown);
        CalTextentry.setLayoutParams(mLinerEntry);

        // Layout params and addView below repeat the same type tests used to create the widget;
        // the tests ignore case, so "DropDown" here matches a "Dropdown" row.
        if (tag.equalsIgnoreCase("Numeric Field"))
            CalEntry.setLayoutParams(mLinerCalender);
        else if (tag.equalsIgnoreCase("DropDown"))
            Entry.setLayoutParams(mLinerCalender);
        else if (tag.equalsIgnoreCase("Datepicker"))
            DatePickerEdittext.setLayoutParams(mLinerCalender);
        else if(tag.equalsIgnoreCase("Datepicker_MMDD"))
            DatePickerEdittext.setLayoutParams(mLinerCalender);
        else if(tag.equalsIgnoreCase("textbox") && validationType.length()==0)
            boxEditText.setLayoutParams(mLinerCalender);
        else if(tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Decimal"))
            Entry.setLayoutParams(mLinerCalender);
        else if(tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Email"))
            Entry.setLayoutParams(mLinerCalender);
        else if(tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Label"))
            Entry.setLayoutParams(mLinerCalender);
        else if(tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Number"))
            Entry.setLayoutParams(mLinerCalender);
        else if (tag.equalsIgnoreCase("Multiselect Dropdown"))
            btnEntry.setLayoutParams(mLinerCalender);
        dynamicOppertaionsLL.addView(atributes);
        if (tag.equalsIgnoreCase("Numeric Field"))
            dynamicOppertaionsLL.addView(CalEntry);
        else if (tag.equalsIgnoreCase("DropDown"))
            dynamicOppertaionsLL.addView(Entry);
        else if (tag.equalsIgnoreCase("Datepicker"))
            dynamicOppertaionsLL.addView(DatePickerEdittext);
        else if(tag.equalsIgnoreCase("Datepicker_MMDD"))
            dynamicOppertaionsLL.addView(DatePickerEdittext);
        else if(tag.equalsIgnoreCase("textbox") && validationType.length()==0)
            dynamicOppertaionsLL.addView(boxEditText);
        else if(tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Decimal"))
            dynamicOppertaionsLL.addView(Entry);
        else if(tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Email"))
            dynamicOppertaionsLL.addView(Entry);
        else if(tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Email"))
            dynamicOppertaionsLL.addView(Entry);
        else if(tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Label"))
            dynamicOppertaionsLL.addView(Entry);
        else if(tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Number"))
            dynamicOppertaionsLL.addView(Entry);
        else if (tag.equalsIgnoreCase("Multiselect Dropdown")) {
            // Multiselect inputs are added to mEntryArr here, because the list of mEntryArr
            // additions further down has no multiselect branch.
            dynamicOppertaionsLL.addView(btnEntry);
            mEntryArr.add(btnEntry);
        }
        addDynamicLinear.addView(dynamicOppertaionsLL);

        // Child 1 is the input placed after the label; rows configured read-only get it disabled
        // and greyed out.
        if(dynamicOppertaionsLL.getChildAt(1)!=null && dynamicOppertaionsLL.getChildAt(1) instanceof EditText) {
            if (fields.getIsReadOnly() == 1) {
                setEditableFalse((EditText) dynamicOppertaionsLL.getChildAt(1));
            }
        }
        mattributesnamesArr.add(atributes);
        mEntryArrIds.add(CalTextentry);

        if (tag.equalsIgnoreCase("Numeric Field"))
            mEntryArr.add(CalEntry);
        else if (tag.equalsIgnoreCase("DropDown"))
            mEntryArr.add(Entry);
        else if (tag.equalsIgnoreCase("Datepicker"))
            mEntryArr.add(DatePickerEdittext);
        else if(tag.equalsIgnoreCase("Datepicker_MMDD"))
            mEntryArr.add(DatePickerEdittext);
        else if(tag.equalsIgnoreCase("textbox") && validationType.length()==0)
            mEntryArr.add(boxEditText);
        else if(tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Decimal"))
            mEntryArr.add(Entry);
        else if(tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Email"))
            mEntryArr.add(Entry);
        else if(tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Label"))
            mEntryArr.add(Entry);
        else if(tag.equalsIgnoreCase("textbox") && validationType.equalsIgnoreCase("Number"))
            mEntryArr.add(Entry);
        layoutId++;

    }

    /**
     * Input filter for the crop acreage field that rejects any keystroke or paste whose resulting
     * text does not fit the digit pattern.
     */
    class DecimalDigitsInputFilter implements InputFilter {

        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // With (6, 2) this builds up to six digits, then an optional point with at most two
            // digits, or an empty text, or a lone ".".
            mPattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
        }
        /**
         * With (6, 2), typing 5 into "12.3" gives "12.35", which matches and is kept; another 7
         * gives "12.357", which fails, so the 7 is dropped and the field keeps "12.35".
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The match is against the text after this edit.
            // Returning "" drops the inserted characters and null keeps them.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            Matcher matcher=mPattern.matcher(result);
            if(!matcher.matches())
                return "";
            return null;
        }

    }

    /**
     * Each tab uses an inflated indicator with a label and an icon; the tag picks the content
     * view, and an unknown tag falls back to the personal tab's content.
     */
    private void addTab(String labelId, int drawableId, String tabTag) {
        TabHost.TabSpec spec = tabHost.newTabSpec(labelId);
        View tabIndicator = LayoutInflater.from(this).inflate(
                R.layout.tab_indicator, tabHost.getTabWidget(), false);
        final TextView title = (TextView) tabIndicator
                .findViewById(R.id.title_tab_indicator);
        title.setText(labelId);
        ImageView icon = (ImageView) tabIndicator
                .findViewById(R.id.icon_tab_indicator);
        icon.setImageResource(drawableId);
        spec.setIndicator(tabIndicator);
        if (tabTag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag1))) {
            spec.setContent(R.id.tabfarmer);
        } else if (tabTag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag2))) {
            spec.setContent(R.id.tab2);
        } else if (tabTag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag5))) {
            spec.setContent(R.id.tab5);
        }else {
            spec.setContent(R.id.tabfarmer);
        }
        tabHost.addTab(spec);
    }

    /**
     * Builds a new adapter over listFarmerCrops and farmerID, then sets the ListView height to fit
     * all its rows.
     */
    private void setListviewForAcreages() {
        this.adapterCrops = new CropDisplayAdapter(this, listFarmerCrops, farmerID);
        lvCrops.setAdapter(adapterCrops);
        ListviewFillToParent.setListViewHeightBasedOnChildren(lvCrops);
    }

    /**
     * Opens the add/edit crop dialog: crop, acerage and dos prefill the fields, and cropId 0 hides
     * acreage and date. The dialog's widgets are stored in activity fields that the listeners and
     * the date callback read, so each opening repoints them at the newest dialog. Saving merges
     * the entry into listFarmerCrops.
     */
    @SuppressLint("InflateParams")
    private void showAddCropDialog(String crop, float acerage, String dos, int cropId) {
        // custom dialog
        final Dialog dialogCrops = new Dialog(context);
        dialogCrops.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCrops.setContentView(R.layout.alert_crop_selection);
        etCropAccr = ((EditText) dialogCrops
                .findViewById(R.id.et_crop_discription_crop_alert));
        etCropAccr.setHint(getDataFromDB.getValue(LabelUtils.getInstance()
                .getPmc_addAcreages()));
        final Button button = (Button) dialogCrops
                .findViewById(R.id.btn_save_crop_alert);
        button.setText(getDataFromDB.getValue(LabelUtils.getInstance()
                .getPmc_saveText()));
        final Button btnna = (Button) dialogCrops
                .findViewById(R.id.btn_na);
        etCropName = ((EditText) dialogCrops.findViewById(R.id.et_crop_crop_alert));
        etCropName.setHint(getDataFromDB.getValue(LabelUtils.getInstance()
                .getPmc_addCropText()));
        etCropName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_16, 0);
        etCropDos = ((EditText) dialogCrops.findViewById(R.id.et_crop_dos));
        etCropDos.setHint(getDataFromDB.getValue(LabelUtils.getInstance()
                .getPmc_dateOfSowingInFarmerCrops()));
        etCropDos.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.datepicker_image, 0);
        tvCropid = ((TextView) dialogCrops.findViewById(R.id.tvcropid));
        ethybrid = (EditText) dialogCrops.findViewById(R.id.et_hybrid);
        ethybrid.setHint(getDataFromDB.getValue(LabelUtils.getInstance()
                .getPmc_addHybrid()));
        ethybrid.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_16, 0);
        tvhybridid = (TextView) dialogCrops.findViewById(R.id.tvhybrid);
        etCropAccr.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Acreage allows up to six digits before the point and two after, and the keyboard offers
        // digits and a point.
        etCropAccr.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(6, 2)});
        btnna.setBackgroundColor(Color.GRAY);
        // In sowing-window mode only the hint changes here; the click handler below then opens a
        // lookup list instead of the date picker.
        if(enableSowingDate==1){
            etCropDos.setHint("Sowing window");
        }
        if (enableCropHybrids==0){
            ethybrid.setVisibility(View.GONE);
        }else{
            ethybrid.setVisibility(View.VISIBLE);
        }
        // Village records never show the hybrid field, whatever the hybrid config says.
        if(farmerType.equalsIgnoreCase("Village")){
            ethybrid.setVisibility(View.GONE);
        }
        if (dos != null) {
            etCropDos.setText(dos);
        }
        // cropId 0 hides acreage and sowing date; the tvCropid watcher applies the same rule when
        // a crop is picked.
        if (cropId == 0) {
            etCropAccr.setVisibility(View.GONE);
            etCropDos.setVisibility(View.GONE);
        } else {
            etCropAccr.setVisibility(View.VISIBLE);
            etCropDos.setVisibility(View.VISIBLE);

        }


        if (crop.length() > 0) {
            etCropName.setText(crop);
            tvCropid.setText(Integer.toString(cropId));
            etCropAccr.setText(acerage + ConstantDeclarations.getInstance().getEMPTY());
        } else {
            etCropName.setText(ConstantDeclarations.getInstance().getEMPTY());
            etCropAccr.setText(ConstantDeclarations.getInstance().getEMPTY());
        }
        // When the add-crop format config count is 1, values above 100 are reverted to the
        // previous text, so typing 0 after "15" turns "150" back into "15"; otherwise acreage 0
        // sets the date to NA and a non-zero value clears an NA date.
        etCropAccr.addTextChangedListener(new TextWatcher() {

            String beforet = "";

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
                beforet = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and a lone "." are skipped, since parseDouble would reject them.
                if (s.length() > 0 && !s.toString().equalsIgnoreCase(".")) {
                    try {
                        if(GetDataFromDB.getInstance().getcount(Queries.getInstance()
                                .getAddCropFormat())==1) {
                            double enteredAcreages=Double.parseDouble(s.toString());
                            if(enteredAcreages>100.0){
                                etCropAccr.setText(beforet);
                                Toast.makeText(context,"Total crop percentage should not exceed 100%",Toast.LENGTH_SHORT)
                                        .show();
                            }
                            // In that mode the return skips the NA handling below for every value,
                            // 0 included.
                            return;
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    double enteredAcreages=Double.parseDouble(s.toString());
                    if (enteredAcreages==0) {
                        etCropDos.setText(getResources().getString(R.string.na));
                    } else {
                        if (etCropDos.getText().toString().equalsIgnoreCase(getResources().getString(R.string.na))) {
                            etCropDos.setText("");
                        }
                    }
                }
            }
        });

        etCropName.addTextChangedListener(new TextWatcher() {
            private String beforeCrop;

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
                // Text captured before the edit so the hybrid is cleared only when the crop really
                // changes.
                beforeCrop = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // a different crop clears the selected hybrid
                if (!beforeCrop.equalsIgnoreCase(s.toString())) {
                    ethybrid.setText("");
                    tvhybridid.setText("");
                }
            }
        });

        etCropDos.setOnClickListener(new OnClickListener() {
            @SuppressWarnings("deprecation")
            public void onClick(View v) {
                // In sowing-window mode the lookup list gets a throwaway TextView as its id
                // holder, so only the displayed value reaches the field. Otherwise the date picker
                // opens unless the field holds NA, and txt points setDate at this field.
                if(enableSowingDate==1){
                    UtilDeclarations.hideInputKeyboard(context);
                    try {
                        Dialog dialog = new ListPopupOne(context,
                                getDataFromDB.getValue(LabelUtils.getInstance().
                                        getPmc_selectText()) + " Sowing window",
                                Queries.getInstance().getDropdownValuesLookup("ProfarmSowingWindow"),
                                v, new TextView(AddFarmer.this));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        dialog.show();
                        dialog.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        PLog.e(tag, e);
                    }
                }

                else{if (!etCropDos.getText().toString()
                        .equalsIgnoreCase(getResources().getString(R.string.na))) {

                    txt = etCropDos;
                    showDialog(0);
                }}
            }
        });
        // The crop list comes from dropdown lookup 1, with tvCropid as the id holder; a change to
        // tvCropid then triggers its watcher to prefill acreage and date.
        etCropName.setOnClickListener(new OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                UtilDeclarations.hideInputKeyboard(context);
                try {
                    Dialog dialog = new ListPopupOne(
                            context,
                            getDataFromDB.getValue(LabelUtils.getInstance()
                                    .getPmc_selectText())
                                    + " "
                                    + getDataFromDB.getValue(
                                    LabelUtils.getInstance()
                                            .getPmc_cropFilterText()),
                            Queries.getInstance().gettingDropdownValues(1),
                            v, tvCropid);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    dialog.show();
                    dialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                } catch (Exception e) {
                    PLog.e(tag, e);
                }
            }
        });


        ethybrid.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                UtilDeclarations.hideInputKeyboard(context);
                try {
                    Dialog dialog = new ListPopupOne(
                            context,
                            getDataFromDB.getValue(LabelUtils.getInstance()
                                    .getPmc_selectOneDropDownTitle()),
                            Queries.getInstance().gettingHybrieds(tvCropid.getText().toString()),
                            v, tvhybridid);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    dialog.show();
                    dialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                } catch (Exception e) {
                    PLog.e(tag, e);
                }

            }
        });
        // When the crop id changes, prefill this farmer's stored acreage and sowing date for that
        // crop; an SQLiteDoneException from a lookup clears the matching field.
        tvCropid.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tvCropid.getText().toString().length() > 0) {
                    // Crop id 0 hides acreage and date, the same rule the dialog applies when it
                    // opens.
                    if (Integer.parseInt(tvCropid.getText().toString()) == 0) {
                        etCropAccr.setVisibility(View.GONE);
                        etCropDos.setVisibility(View.GONE);
                    } else {
                        try {
                            try {
                                String acreages = getDataFromDB.getStringValue(Queries
                                        .getInstance().getCropAcreagesForCrop(farmerID,
                                                Integer.parseInt(tvCropid.getText().toString())));
                                if (acreages != null && acreages.trim().length() > 0)
                                    etCropAccr.setText(acreages);
                                else
                                    etCropAccr.setText(ConstantDeclarations.getInstance().getEMPTY());
                            } catch (SQLiteDoneException e) {
                                etCropAccr.setText(ConstantDeclarations.getInstance().getEMPTY());
                            }
                            try {
                                String dos = getDataFromDB.getStringValue(Queries.getInstance()
                                        .getDosFromCrop(farmerID,
                                                Integer.parseInt(tvCropid.getText().toString())));
                                if (dos != null)
                                    etCropDos.setText(dos);
                            } catch (SQLiteDoneException e) {
                                etCropDos.setText(ConstantDeclarations.getInstance().getEMPTY());
                            }
                        } catch (Exception e) {
                            PLog.e(tag, e);
                        }
                    }
                }

            }
        });
        button.setOnClickListener(new OnClickListener() {
            private FarmerCropMapping farmerCropMapping;

            @Override
            public void onClick(View v) {
                UtilDeclarations.hideInputKeyboard(context);

                // A crop name and an acreage other than empty or "." are required; anything else
                // shows a toast and keeps the dialog open.
                String cropName = etCropName.getText().toString().trim();
                String crpAccr = etCropAccr.getText().toString().trim();
                String crpDos = etCropDos.getText().toString().trim();
                ethybrid.getText().toString();
                String tvhybrid = tvhybridid.getText().toString();

                if (cropName == null || cropName.equals("")) {
                    Toast.makeText(context,
                            getDataFromDB.getValue(LabelUtils.getInstance()
                                    .getPmc_pleaseSelectCropToast()),
                            Toast.LENGTH_SHORT).show();
                } else if (crpAccr == null || crpAccr.equals("") || crpAccr.equals(".")) {
                    Toast.makeText(context,
                            getDataFromDB.getValue(LabelUtils.getInstance()
                                    .getPmc_enterPropAcreToast()),
                            Toast.LENGTH_SHORT).show();
                } else {
                    farmerCropMapping = new FarmerCropMapping();
                    try {
                        try {
                                farmerCropMapping.setAcreages(Float
                                        .parseFloat(crpAccr));
                                farmerCropMapping.setRespondentNo(farmerID);
                                farmerCropMapping.setCropId(Integer
                                        .parseInt(tvCropid.getText().toString()));
                                farmerCropMapping.setDos(crpDos);
                                farmerCropMapping.setCropName(cropName);
                                // With no hybrid chosen the hybrid id is stored as 0.
                                farmerCropMapping.setHybridId(tvhybrid.length() > 0 ?
                                        Integer.parseInt(tvhybrid) : 0);

                        } catch (Exception e) {
                            PLog.e(tag, e);
                        }
                        try {
                            // A matching entry is updated with the new acreage, date and hybrid,
                            // moved to the end of the list, and its mapping id recorded, so
                            // dataInsertion updates its row; with no match the new mapping is
                            // appended and later inserted.
                            if (listFarmerCrops.size() > 0) {
                                boolean cropExists = false;
                                for (int i = 0; i < listFarmerCrops.size(); i++) {
                                    // same crop, and same hybrid when one is selected
                                    if (Integer.parseInt(tvCropid.getText().toString()) ==
                                            listFarmerCrops.get(i).getCropId() && (tvhybrid.length() <= 0 ||
                                            Integer.parseInt(tvhybrid) == listFarmerCrops.get(i).getHybridId())) {
                                        FarmerCropMapping farmerCropMappingList = listFarmerCrops
                                                .get(i);
                                        farmerCropMappingList.setAcreages(Float
                                                .parseFloat(crpAccr));
                                        farmerCropMappingList
                                                .setRespondentNo(farmerID);
                                        farmerCropMappingList.setDos(crpDos);
                                        farmerCropMappingList.setHybridId(tvhybrid.length() > 0 ?
                                                Integer.parseInt(tvhybrid) : 0);
                                        listFarmerCrops.remove(i);
                                        listFarmerCrops.add(farmerCropMappingList);
                                        modifiedListOfFarmerCrops.add(farmerCropMappingList.getMappingId());
                                        cropExists = true;
                                    }
                                }
                                if (!cropExists)
                                    listFarmerCrops.add(farmerCropMapping);
                            } else {
                                listFarmerCrops.add(farmerCropMapping);
                            }

                            // The list view is rebuilt so the added or changed crop shows at once.
                            setListviewForAcreages();

                        } catch (Exception e) {
                            PLog.e(tag, e);
                        }

                    } catch (Exception e) {
                        PLog.e(tag, e);
                    }

                    // The dialog closes only after a valid entry has been merged.
                    dialogCrops.dismiss();

                }
            }
        });

        //enable option for "NA" sowing values
        btnna.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles NA for the sowing date: the darker grey marks NA as set, and a second
                // press clears it.
                if (!etCropDos.getText().toString().equalsIgnoreCase(getResources().getString(R.string.na))) {
                    etCropDos.setText(getResources().getString(R.string.na));
                    btnna.setBackgroundColor(Color.DKGRAY);
                } else {
                    etCropDos.setText("");
                    btnna.setBackgroundColor(Color.GRAY);
                }
            }
        });

        // The transparent window lets the dialog layout's own background show instead of the
        // default frame.
        dialogCrops.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialogCrops.setCancelable(true);
        dialogCrops.setCanceledOnTouchOutside(true);
        dialogCrops.show();
        dialogCrops.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Dialog ids: 0 is the full date picker and 1 the day-and-month picker, reached through
     * showDialog; any other id gets null.
     */
    @SuppressLint("NewApi")
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                return new DatePickerDialog(this, mDateSetListener, mYear,
                        mMonth, mDay);
            case 1:
                DatePickerDialog dialog = new DatePickerDialog(this,
                        mDateSetListener_Yearless, mYear, mMonth, mDay) {
                    // Overriding onDateChanged without calling super replaces the default handling
                    // with resetting the fixed day-and-month title.
                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int month, int day) {
                        setTitle(getDataFromDB.getValue(LabelUtils.getInstance()
                                .getPmc_selectDayMonthDPTitle()));
                    }
                };
                dialog.setTitle(getDataFromDB.getValue(LabelUtils.getInstance()
                        .getPmc_selectDayMonthDPTitle()));
                // hide the year field so only day and month can be picked
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // getIdentifier returns 0 when the system has no "year" id, and the lookup may
                    // also find no view; in both cases the year stays visible.
                    int yearResourceId = Resources.getSystem().getIdentifier(
                            "year", "id", "android");
                    if (yearResourceId != 0) {
                        View yearPicker = dialog.getDatePicker().findViewById(
                                yearResourceId);
                        if (yearPicker != null) {
                            yearPicker.setVisibility(View.GONE);
                        }
                    }
                } else {
                    for (Field datePickerDialogField : dialog.getClass()
                            .getDeclaredFields()) {
                        if (datePickerDialogField.getName().equals("mYearPicker")
                                || datePickerDialogField.getName()
                                .equals("mYearSpinner")) {
                            datePickerDialogField.setAccessible(true);
                            Object yearPicker = null;
                            try {
                                yearPicker = datePickerDialogField.get(dialog);
                            } catch (IllegalAccessException e) {
                                PLog.e(tag, e);
                            }
                            ((View) yearPicker).setVisibility(View.GONE);
                        }
                    }
                }
                return dialog;
        }
        return null;

    }

    /**
     * Formats the picked date as day-month-year without zero padding, so day 5 and zero-based
     * month 2 give text beginning "5-3-" followed by the four-digit year.
     */
    private void updateDisplay() {
        mFiledStr = new StringBuffer().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear).toString();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            formatter.parse(mFiledStr);
        } catch (ParseException e) {
            PLog.e(tag, e);
        }

        // setDate writes to the view stored in txt by whichever listener opened the picker: a
        // generated date field or the crop dialog's sowing date.
        setDate(datePos);
    }

    /**
     * Formats day and month only, so day 9 and zero-based month 11 give "9-12"; the target is
     * mEntryArr at datePos.
     */
    private void updateDisplay_yearless() {
        mFiledStr = new StringBuffer().append(mDay).append("-").append(mMonth + 1).toString();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM");
        try {
            formatter.parse(mFiledStr);
        } catch (ParseException e) {
            PLog.e(tag, e);
        }

        setDate_yearless(datePos);
    }


    /**
     * Writes mFiledStr into the view held in txt and also keeps it in updateDOS.
     */
    private void setDate(int id) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            formatter.parse(mFiledStr);
        } catch (ParseException e) {
            PLog.e(tag, e);
        }
        txt.setText(mFiledStr);
        updateDOS = mFiledStr;
    }

    /**
     * position is the row index taken from the date field's view id.
     */
    private void setDate_yearless(int position) {
        TextView tvSowdate_FN = mEntryArr.get(position);
        SimpleDateFormat ft = new SimpleDateFormat("dd-MM");
        try {
            ft.parse(mFiledStr);
        } catch (ParseException e) {
            PLog.e(tag, e);
        }
        tvSowdate_FN.setText(mFiledStr);
        updateDOS = mFiledStr;
    }

    /**
     * Home: coming from a transaction screen it closes at once, otherwise it asks whether to stay,
     * save a draft or leave. The add-draft item saves with status 0 and no validation, then
     * returns through super.
     */
    public boolean onOptionsItemSelected(MenuItem menu) {
        switch (menu.getItemId()) {
            case android.R.id.home:
                if (isFromTransaction != 1) {
                    showGoBackDialog();
                } else {
                    finish();
                }
                return true;
            case R.id.item_add_draft:
                status = 0;
                // For the mobile row, a number that differs from the bound one resets the
                // OTP-verified flag to "0" before the draft is saved.
                for (int i = 0; i < attributesArry.size(); i++) {
                    if (attributesArry.get(i).getMinLength() != 0) {
                        if (attributesArry.get(i).getDbColumnName().equalsIgnoreCase("Mobile")) {
                            mNewMobile = mEntryArr.get(i).getText().toString().trim();
                                if (!mOldMobile.equalsIgnoreCase(mNewMobile)){
                                    try {
                                        getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerOTPVerificationQuery(farmerMaster.getRespondentNo(), "0"));

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                        }
                    }
                }
                // On newer platforms the save runs on the shared thread pool instead of the serial
                // AsyncTask executor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    new DataInsertion(AddFarmer.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new DataInsertion(AddFarmer.this).execute();
                }
            return super.onOptionsItemSelected(menu);
            default:
                return super.onOptionsItemSelected(menu);
        }

    }

    /**
     * Three choices: the positive button (cancel label) stays, the negative saves a draft with
     * status 0, and the neutral (OK label) finishes without saving. setCancelable(false) stops
     * back and outside taps from closing it.
     */
    private void showGoBackDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addCustomerGoBackDialog())).setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
        builder.setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_draftFarmerText()), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                status = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    new DataInsertion(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new DataInsertion(context).execute();
                }
                dialog.dismiss();
            }
        });
        builder.setNeutralButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                    }
                });

        AlertDialog alert = builder.show();
        if (UtilDeclarations.isTablet(this)) {
            UtilDeclarations.makeTabletDialogTextlarge(alert);
        }

    }

    /**
     * Inflates the farmer menu, which holds the add-draft item handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.farmer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The save button sets status 1; with an expired profile the first press only shows the crop
     * alert, which clears the crops, and returns, so a second press is needed to save.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                status = 1;
                if (profleexpired == 1 && intialstage == 1) {
                    showAlertDialog1("Please Update Crop Details");
                    intialstage=2;
                    return;
                }
                if (validation()) {
                    try {
                        // Before the save starts, each stored image's server status is updated by
                        // its id.
                        for (int i = 0; i < images.size(); i++) {
                            InsertDataIntoDB.UpdateImageServerStatus(images.get(i).getImageId());
                        }
                    } catch (Exception e) {
                        PLog.e(tag, e);
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        new DataInsertion(AddFarmer.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new DataInsertion(AddFarmer.this).execute();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_validationToast()), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.img_farmer_image_other_details:
                // This limit counts the paths in imagelist: with 4 or fewer the camera opens, with
                // 5 the limit toast shows.
                if (imagelist.size() <= 4) {
                    captureImage(0);
                } else {
                    Toast.makeText(getApplication(), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_maxImagesToast()), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_get_latlong_farmer_personal_details:
                try {

                    // Location refresh is blocked when the GeoEditStatus config is 1 and this
                    // farmer's geo edit status is 1; otherwise, and also when either query throws,
                    // a confirmation asks before fetching.
                    int enableGEoEditStatus1 = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getItemValue("GeoEditStatus"));
                    int farmerExistStatus = getDataFromDB.getIntValue(Queries.getInstance().getFarmerGeoEditStatus(farmerID));
                    if (enableGEoEditStatus1 == 1 && farmerExistStatus == 1) {
                        showAlert(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_geo_desable_Text()));
                    } else {
                        showGeoEditAlert(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_geo_desable_conformation_Text()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showGeoEditAlert(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_geo_desable_conformation_Text()));
                }
                break;
            default:
                break;
        }
    }
    /**
     * True when the current user's role id appears in the comma-separated FarmerOTPRoleId config,
     * so "3,7" with role "7" gives true. The match is exact, so "3, 7" would not match role "7";
     * an empty or failing config gives false.
     */
    private boolean validateFarmerWithOTP() {
        boolean isRoleMatchWithList = false;
        try {
            String ids = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getItemValuewithActiveCondition("FarmerOTPRoleId"));

            String roRoleId = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getRoleIdFromuserRoleMapping());

            if (ids != null && ids.length() > 0) {
                String[] roleIds = ids.split(",");
                for (int i = 0; i < roleIds.length; i++) {
                    if (roleIds[i].equals(roRoleId)) {
                        isRoleMatchWithList = true;
                        break;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isRoleMatchWithList;
    }
    /**
     * The dialog reports back through onSubmitOTP, onResendOTP, onVerifyLater or onClose on this
     * activity.
     */
    private void showOTPDialog(FarmerMaster master) {
        new OTPVerificationDialog(AddFarmer.this, master.getMobile(), master.getFarmerName(), this).showDialog();
    }

    /**
     * Records the mobile field's current text as mOldMobile. The mobile field is the row whose
     * column is Mobile and whose min length is not 0; if several rows qualify, the last one wins.
     */
    private void validateMobileNumber() {
        if (attributesArry.size() > 0) {
            for (int i = 0; i < attributesArry.size(); i++) {
                if (attributesArry.get(i).getMinLength() != 0) {
                    if (attributesArry.get(i).getDbColumnName().equalsIgnoreCase("Mobile")) {
                        if (mEntryArr.get(i).getText().toString().trim().length() > 0) {
                            mOldMobile = mEntryArr.get(i).getText().toString().trim();

                        } else {
                            mOldMobile = "";
                        }

                        Log.i("AddFarmer", "mOldMobile Number ::::::::::: " + mEntryArr.get(i).getText().toString().trim());

                    }
                }
            }
        }
    }

    /**
     * Turns the location into an address text and, when the farmerGoogleAddress config names a
     * column id, writes it into that row's field; a lookup value of 0 means no address field. The
     * column must be among the configured attributes for its row to be found.
     */
    private void bindAddress(Location location) {
        String address = UtilDeclarations.getAddressWithLatLong(context, location.getLatitude(), location.getLongitude());
        long lookUpID = 0;
        try {
            lookUpID = GetDataFromDB.getInstance().getLookupValue(Queries.getInstance().getItemValue("farmerGoogleAddress"));
            if (lookUpID != 0) {
                if (!address.isEmpty()) {
                    mEntryArr.get(hAttributes.get(Integer.valueOf(lookUpID + ""))).setText(address);
                }
            }
        } catch (IOException consImp) {
            Log.e("AddFarmer", "Impossible to connect to Geocoder", consImp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns a generated input read-only: not focusable, clickable or enabled, with the disabled
     * background.
     */
    private void setEditableFalse(EditText view) {
        view.setFocusable(false);
        view.setClickable(false);
        view.setEnabled(false);
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.edt_disable));
    }

    /**
     * Runs on the DataInsertion background thread. It copies the geo ids, names and coordinates
     * from the widgets into farmerMaster, inserts or updates the farmer depending on whether a row
     * exists, writes the crops (mapping id 0 inserted, edited ones updated, queued ones deleted)
     * and finally sets the crop status.
     */
    private void dataInsertion() {
        // Without a farmer id the increment routine runs again; farmerID itself is not reassigned
        // here.
        if (farmerID.equals(null) || farmerID.equalsIgnoreCase("") || farmerID.length() == 0) {
            farmeridIncrement();
        }
        // pdaid is reloaded when it is blank or "0".
        if (farmerMaster.getPdaid().trim().length() == 0 || farmerMaster.getPdaid().equals("0")) {
            gettingPdaid();
        }

        farmerMaster.setStateID(geoDetailsTV.get(0).getText().toString());
        farmerMaster.setDistrictID(geoDetailsTV.get(1).getText().toString());
        farmerMaster.setMandalID(geoDetailsTV.get(2).getText().toString());
        farmerMaster.setVillageId(geoDetailsTV.get(3).getText().toString());

        farmerMaster.setStateName(geoDetailsET.get(0).getText().toString());
        farmerMaster.setDistrictName(geoDetailsET.get(1).getText().toString());
        farmerMaster.setMandalName(geoDetailsET.get(2).getText().toString());
        farmerMaster.setVillageName(geoDetailsET.get(3).getText().toString());

        farmerMaster.setLatitude(tvLatitude.getText().toString());
        farmerMaster.setLongitude(tvLongitude.getText().toString());
        // isNew "true" and serverupdatedstatus "false" are set on every save, edits included.
        farmerMaster.setisNew("true");
        farmerMaster.setServerupdatedstatus("false");
        farmerMaster.setPdaid(farmerMaster.getPdaid());
        farmerMaster.setStatus(status);
        // Entity type is saved as text: "1" for Farmer and UnVerifiedFarmer, "8" for Planter, "4"
        // for Village.
        if (farmerType.equalsIgnoreCase("Farmer") || farmerType.equalsIgnoreCase("UnVerifiedFarmer") ){
            farmerMaster.setTypeofFarmer("1");
            farmerMaster.setFarmerTypeId("1");
        }
        else
        if (farmerType.equalsIgnoreCase("Planter")){
            farmerMaster.setTypeofFarmer("8");
            farmerMaster.setFarmerTypeId("8");
        }
        else
        if (farmerType.equalsIgnoreCase("Village")){
            farmerMaster.setTypeofFarmer("4");
            farmerMaster.setFarmerTypeId("4");
        }

        farmerMaster.setIsActive("True");
        try {
            // The count of rows for this respondent decides between update and insert.
            farmercount = getDataFromDB.getcount(Queries.getInstance().gettingFarmerCount(farmerID));
            if (farmercount > 0) {
                InsertDataIntoDB.updateFarmerDetails(farmerMaster, attributesArry, mEntryArr, farmerID, 0, mEntryArrIds);
            } else {
                InsertDataIntoDB.insertFarmerDetails(farmerMaster, attributesArry, mEntryArr, mEntryArrIds);
            }
        } catch (Exception e) {
            PLog.e(tag, e);
            // The farmer is not stored, so its crops are not saved either, and the save reports it.
            throw new RuntimeException(e);
        }
        // Each crop write catches its own exception, so one failing crop does not stop the others
        // or the steps that follow.
        for(FarmerCropMapping mapping : listFarmerCrops){

            if(mapping.getMappingId() == 0){
                try {
                    InsertDataIntoDB.insertCropSelectionDetails(mapping);
                }catch (Exception ex){
                    PLog.e("AddFarmer", ex);
                }
            }else{
                if(modifiedListOfFarmerCrops.contains(mapping.getMappingId())){
                    try {
                        InsertDataIntoDB.updateCropSelectionDetails(mapping);
                    }catch (Exception ex){
                        PLog.e("AddFarmer", ex);
                    }
                }
            }
        }
        SQLiteDatabase db = null;
        try {
            // All deletes share one open connection, and closeDatabase in finally runs even when a
            // delete throws.
            db = dbInstance.openDatabase();
            for(int mappingID : AddFarmer.deletedCropsIds){
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().deleteFarmerCropDataBymappingID(farmerID, mappingID), db);

            }
        }catch (Exception ex){
            PLog.e("AddFarmer", ex);
        }finally {
            dbInstance.closeDatabase();
        }
        try{
            // The crop status for this farmer is set to the save's status, 0 for a draft or 1 for
            // a full save.
            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().UpdateFarmerCropStatus(farmerID, status));
        }catch (Exception ex){
            PLog.e("AddFarmer", ex);
        }
    }

    /**
     * Loads the device's pdaid into farmerMaster; generateResPondentNumber and the saves use it.
     */
    private void gettingPdaid() {
        try {
            this.farmerMaster.setPdaid(getDataFromDB.getSingleValue(Queries.getInstance().geetingPdaid()));
        } catch (Exception e) {
            PLog.e(tag, e);
        }
    }

    /**
     * True when Integer.parseInt accepts the text: "42" and "-3" pass, while "4.5", "" and values
     * beyond int range fail.
     */
    public static boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            PLog.e("AddFarmer", nfe);
            return false;
        }
        return true;
    }


    /**
     * Double.parseDouble ignores surrounding whitespace and accepts forms such as "1e3" and "NaN";
     * null fails through the catch.
     */
    public static boolean isDecimal(String d) {
        try {
            Double.parseDouble(d);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Checks every row, then the crop, acreage, location and geo rules, putting an error on each
     * failing field and returning false if any fails; most checks go on after a failure so several
     * errors can show at once.
     */
    private boolean validation() {

        boolean returnValue = true;
        try {
            // A value that fails the numeric/decimal format check ends the field checks
            for (int i = 0; i < attributesArry.size(); i++) {
                // A mandatory row that is empty gets the empty-field error; a filled one runs min
                // length, pattern, dropdown, range and decimal checks in that order. minCheck
                // records an earlier failure so a later pass does not clear its error.
                if (attributesArry.get(i).getIsMandatory().equalsIgnoreCase("1")) {
                    if (mEntryArr.get(i).getText().toString().trim().length() == 0) {
                        mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_emptyEditText()));
                        returnValue = false;
                    } else {
                        boolean minCheck = true;
                        if(attributesArry.get(i).getMinLength()!=0) {
                            if (attributesArry.get(i).getDbColumnName().equalsIgnoreCase("Mobile")) {
                                if (mEntryArr.get(i).getText().toString().trim().length() > 0) {
                                    mNewMobile = mEntryArr.get(i).getText().toString().trim();
                                    Log.i("AddFarmer","mNewMobile Number ::::::::::: "+mEntryArr.get(i).getText().toString().trim());
                                    // The Mobile column also asks the database whether the number
                                    // is already used for this entity type, and a hit blocks the
                                    // save.
                                    boolean isExists = getDataFromDB.
                                            isMobileNumExists
                                                    (Queries.getInstance().
                                                            isMobileExistsForFarmer(farmerID, typeOfFarmer), mEntryArr.get(i).getText().toString().trim());

                                    int minLength = attributesArry.get(i).getMinLength();

                                    if (isExists) {
                                        mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_mobileExistsToast()));
                                        minCheck = false;
                                        returnValue = false;
                                    } else if(mEntryArr.get(i).getText().toString().length() >= minLength){
                                        mEntryArr.get(i).setError(null);
                                        minCheck = true;

                                    }else{
                                        mEntryArr.get(i).setError(minLength+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_invalidNumberText()));
                                        minCheck = false;
                                        returnValue = false;
                                    }
                                }
                            } else {
                                int minLength = attributesArry.get(i).getMinLength();
                                if(mEntryArr.get(i).getText().toString().length() >= minLength){
                                    mEntryArr.get(i).setError(null);
                                    minCheck = true;

                                }else{
                                    mEntryArr.get(i).setError(minLength+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_invalidNumberText()));
                                    minCheck = false;
                                    returnValue = false;
                                }
                            }
                        }

                        if(attributesArry.get(i).getValidationExpression().length() > 0)
                        {
                            // The Email type uses the platform email pattern whatever the
                            // configured expression says; other types compile the configured
                            // expression and need it to match the whole value.
                            if (attributesArry.get(i).getValidationType().equalsIgnoreCase("Email")) {
                                if (Patterns.EMAIL_ADDRESS.matcher(mEntryArr.get(i).getText().toString().trim()).matches()) {
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }

                                } else {
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+attributesArry.get(i).getDisplayName());
                                    returnValue = false;
                                    minCheck = false;
                                }
                            } else {
                                String exp = attributesArry.get(i).getValidationExpression().trim();
                                String values = mEntryArr.get(i).getText().toString().trim();
                                System.out.println(exp);
                                // matches() needs the whole trimmed value to match, so "[0-9]{6}"
                                // accepts "560001" but not "5600011".
                                if(Pattern.compile(exp).matcher(values).matches()) {
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                } else {
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+attributesArry.get(i).getDisplayName());
                                    returnValue = false;
                                    minCheck = false;
                                }
                            }
                        }


                        if(attributesArry.get(i).getControlType().equalsIgnoreCase("Dropdown")){
                            if (mEntryArr.get(i).getText().toString().trim().length() <= 0) {
                                mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()));
                                returnValue = false;
                                minCheck = false;
                            } else{
                                if(minCheck){
                                    mEntryArr.get(i).setError(null);
                                }
                            }
                        }


                        // With both limits set the range is inclusive: min 1 and max 5 accept 1
                        // and 5 but reject 0 and 6, because the test is number > min - 1 and
                        // number < max + 1. A limit of 0 or less counts as unset.
                        if(attributesArry.get(i).getMinValue() > 0 && attributesArry.get(i).getMaxValue() > 0){
                            if (isNumeric(mEntryArr.get(i).getText().toString())) {
                                int number = Integer.parseInt(mEntryArr.get(i).getText().toString());
                                int minVal = attributesArry.get(i).getMinValue();
                                int maxVal = attributesArry.get(i).getMaxValue();

                                if(number > minVal-1 && number < maxVal+1){
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                }else{
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_numberText()));
                                    returnValue = false;

                                }
                            } else {
                                break;
                            }
                        } else if(attributesArry.get(i).getMinValue() > 0 && attributesArry.get(i).getMaxValue() <= 0){
                            if (isNumeric(mEntryArr.get(i).getText().toString())) {
                                int number = Integer.parseInt(mEntryArr.get(i).getText().toString());
                                int minVal = attributesArry.get(i).getMinValue();

                                if(number >= minVal){
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                }else{
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_numberText()));
                                    returnValue = false;

                                }
                            } else {
                                break;
                            }
                        } else if(attributesArry.get(i).getMaxValue() > 0  && attributesArry.get(i).getMinValue() <= 0){

                            if (isNumeric(mEntryArr.get(i).getText().toString())) {
                                int number = Integer.parseInt(mEntryArr.get(i).getText().toString());
                                int maxVal = attributesArry.get(i).getMaxValue();

                                if(number <= maxVal){
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                }else{
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_numberText()));
                                    returnValue = false;

                                }
                            } else {
                                break;
                            }
                        }


                        // The field is rounded and rewritten: with 2 decimals and a point as the
                        // locale's decimal separator, "3.456" becomes "3.46", "3.10" becomes
                        // "3.1", and "100" becomes "100" because toPlainString avoids exponent
                        // form.
                        if(attributesArry.get(i).getDecimalLength()>0)
                        {
                            if (isDecimal(mEntryArr.get(i).getText().toString())) {

                                Double value = Double.parseDouble(mEntryArr.get(i).getText().toString());
                                NumberFormat formatter = DecimalFormat.getNumberInstance();
                                formatter.setMinimumFractionDigits(attributesArry.get(i).getDecimalLength());
                                formatter.setMaximumFractionDigits(attributesArry.get(i).getDecimalLength());
                                formatter.setGroupingUsed(false);
                                String s = formatter.format(value);
                                BigDecimal bd = new BigDecimal(s);
                                mEntryArr.get(i).setText(bd.stripTrailingZeros().toPlainString());
                            } else {

                                break;
                            }
                        }
                    }
                } else {
                    // Optional rows run the same checks only when they hold text, and they skip
                    // the dropdown check.
                    if (mEntryArr.get(i).getText().toString().trim().length() > 0) {
                        boolean minCheck = true;
                        if(attributesArry.get(i).getMinLength()!=0) {
                            if (attributesArry.get(i).getDbColumnName().equalsIgnoreCase("Mobile")) {
                                if (mEntryArr.get(i).getText().toString().trim().length() > 0) {
                                    mNewMobile = mEntryArr.get(i).getText().toString().trim();

                                    // As on the mandatory path, the number is kept in mNewMobile.
                                    boolean isExists = getDataFromDB.
                                            isMobileNumExists
                                                    (Queries.getInstance().
                                                            isMobileExistsForFarmer(farmerID, typeOfFarmer), mEntryArr.get(i).getText().toString().trim());

                                    int minLength = attributesArry.get(i).getMinLength();

                                    if (isExists) {
                                        mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_mobileExistsToast()));
                                        minCheck = false;
                                        returnValue = false;
                                    } else if(mEntryArr.get(i).getText().toString().length() >= minLength){
                                        mEntryArr.get(i).setError(null);
                                        minCheck = true;

                                    }else{
                                        mEntryArr.get(i).setError(minLength+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_invalidNumberText()));
                                        minCheck = false;
                                        returnValue = false;
                                    }
                                }
                            } else {
                                int minLength = attributesArry.get(i).getMinLength();
                                if(mEntryArr.get(i).getText().toString().length() >= minLength){
                                    mEntryArr.get(i).setError(null);
                                    minCheck = true;

                                }else{
                                    mEntryArr.get(i).setError(minLength+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_invalidNumberText()));
                                    returnValue = false;
                                    minCheck = false;
                                }
                            }
                        }

                        if(attributesArry.get(i).getValidationExpression().length() > 0)
                        {
                            if (attributesArry.get(i).getValidationType().equalsIgnoreCase("Email")) {
                                if (Patterns.EMAIL_ADDRESS.matcher(mEntryArr.get(i).getText().toString().trim()).matches()) {
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }

                                } else {
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+attributesArry.get(i).getDisplayName());
                                    returnValue = false;
                                    minCheck = false;
                                }
                            } else {
                                String exp = attributesArry.get(i).getValidationExpression().trim();
                                String values = mEntryArr.get(i).getText().toString().trim();
                                System.out.println(exp);
                                if(Pattern.compile(exp).matcher(values).matches()) {
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                } else {
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+attributesArry.get(i).getDisplayName());
                                    returnValue = false;
                                    minCheck = false;
                                }
                            }
                        }


                        if(attributesArry.get(i).getMinValue() > 0 && attributesArry.get(i).getMaxValue() > 0){
                            if (isNumeric(mEntryArr.get(i).getText().toString())) {
                                int number = Integer.parseInt(mEntryArr.get(i).getText().toString());
                                int minVal = attributesArry.get(i).getMinValue();
                                int maxVal = attributesArry.get(i).getMaxValue();

                                if(number > minVal-1 && number < maxVal+1){
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                }else{
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_numberText()));
                                    returnValue = false;

                                }
                            } else {

                                break;
                            }
                        } else if(attributesArry.get(i).getMinValue() > 0 && attributesArry.get(i).getMaxValue() <= 0){
                            if (isNumeric(mEntryArr.get(i).getText().toString())) {
                                int number = Integer.parseInt(mEntryArr.get(i).getText().toString());
                                int minVal = attributesArry.get(i).getMinValue();

                                if(number >= minVal){
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                }else{
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_numberText()));
                                    returnValue = false;

                                }
                            } else {

                                break;
                            }
                        } else if(attributesArry.get(i).getMaxValue() > 0  && attributesArry.get(i).getMinValue() <= 0){

                            if (isNumeric(mEntryArr.get(i).getText().toString())) {
                                int number = Integer.parseInt(mEntryArr.get(i).getText().toString());
                                int maxVal = attributesArry.get(i).getMaxValue();

                                if(number <= maxVal){
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                }else{
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_numberText()));
                                    returnValue = false;

                                }
                            } else {

                                break;
                            }
                        }

                        if(attributesArry.get(i).getDecimalLength()>0)
                        {
                            if (isDecimal(mEntryArr.get(i).getText().toString())) {

                                Double value = Double.parseDouble(mEntryArr.get(i).getText().toString());
                                NumberFormat formatter = DecimalFormat.getNumberInstance();
                                formatter.setMinimumFractionDigits(attributesArry.get(i).getDecimalLength());
                                formatter.setMaximumFractionDigits(attributesArry.get(i).getDecimalLength());
                                formatter.setGroupingUsed(false);
                                String s = formatter.format(value);
                                BigDecimal bd = new BigDecimal(s);
                                mEntryArr.get(i).setText(bd.stripTrailingZeros().toPlainString());
                            } else {
                                break;
                            }
                        }

                    }
                }

                // For columns 37 and 76 the stored id must be all digits; otherwise both fields
                // are cleared and the empty-field error set, through the runOnUiThread helpers.
                if(mEntryArrIds.get(i).getText().toString().trim().length() > 0){
                    if(attributesArry.get(i).getControlType().equalsIgnoreCase("Dropdown"))
                    {
                        try{
                            if(attributesArry.get(i).getColumnId() == 37 || attributesArry.get(i).getColumnId() == 76){
                                if(!Pattern.compile("^[0-9]*$").matcher(mEntryArrIds.get(i).getText().toString().trim()).matches())
                                {
                                    setText(mEntryArr.get(i), "");
                                    setText(mEntryArrIds.get(i), "");
                                    setError(mEntryArr.get(i), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_emptyEditText()));
                                    returnValue = false;
                                }
                            }
                        }catch (Exception e){

                        }
                    }
                }

                // Rules keyed by this row's column id: kind 1 compares this field with the sum of
                // the listed fields, and kind 2 limits the listed fields' sum to 100.
                if (rulesMap.get(attributesArry.get(i).getColumnId()) != null) {
                    for (Map.Entry<Integer, List<RulesConfig>> ex : rulesMap.get(attributesArry.get(i).getColumnId()).entrySet()) {
                        int key = ex.getKey();
                        List<RulesConfig> roolsLst = ex.getValue();
                        if (key == 1) {

                            // The sum uses float equality, so the parts must add up exactly. For
                            // example, a total of 10 with parts 4 and 6 passes. Like a part, an
                            // empty total counts as 0.
                            float totalValue = 0;
                            try {
                                totalValue = Float.parseFloat(mEntryArr.get(i).getText().toString());
                            } catch (Exception e) {

                            }
                            float enterValue = 0;
                            for (RulesConfig reRule : roolsLst) {
                                try {
                                    // A rule pointing at a column that is not configured here
                                    // makes hAttributes.get return null; unboxing it throws inside
                                    // the try and that part counts as 0.
                                    enterValue = enterValue + Float.parseFloat(mEntryArr.get(hAttributes.get(reRule.getAttributeId())).getText().toString());
                                } catch (Exception e) {

                                }
                            }
                            if (enterValue != totalValue) {
                                mEntryArr.get(i).setError("Total count doesnt match");
                                returnValue = false;
                            }
                        } else if (key == 2) {
                            // Parts 60 and 50 sum to 110, so each listed part gets the error;
                            // parts that do not parse count as 0.
                            float enterValue = 0;
                            for (RulesConfig reRule : roolsLst) {
                                try {
                                    enterValue = enterValue + Float.parseFloat(mEntryArr.get(hAttributes.get(reRule.getAttributeId())).getText().toString());
                                } catch (Exception e) {

                                }
                            }
                            if (enterValue > 100) {
                                for (RulesConfig reRule : roolsLst) {
                                    mEntryArr.get(hAttributes.get(reRule.getAttributeId())).setError("Total Percentage should not exceed 100%");
                                }
                                returnValue = false;
                            }
                        }
                    }
                }
            }
            try {
                // When the add-crop mandatory config count is 1, at least one crop must be in the
                // list.
                if (GetDataFromDB.getInstance().getcount(Queries.getInstance().getAddCropMandatory()) == 1) {
                    if (listFarmerCrops.size() == 0) {
                        Toast.makeText(context, "Please add atleast one crop", Toast.LENGTH_SHORT).show();
                        returnValue = false;
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

            /***To check the Crops Acreage is not exceed the FarmerCultivated Area ***/
            if (GetDataFromDB.getInstance().getLatLondMandatory(Queries.getInstance().getItemValue("TotalCropSumAcerage")) == 1) {
                // Percentage mode: crop values are summed and truncated to int, so 60.5 + 40.2 =
                // 100.7 becomes 100 and passes, while a sum of 101.3 fails.
                if (GetDataFromDB.getInstance().getLatLondMandatory(Queries.getInstance().getItemValue("CropInPercentage")) == 1) {


                    //check if 100% of the cropped area(inacres) and not excees
                    if (farmerType.equalsIgnoreCase("Village") || farmerType.equalsIgnoreCase("Farmer") || farmerType.equalsIgnoreCase("Planter")) {
                        float farmerCropSum = 0;
                        for (FarmerCropMapping farmerCropMapping : listFarmerCrops) {
                            farmerCropSum += farmerCropMapping.getAcreages();
                        }
                        int croppedPer = (int) farmerCropSum;
                        if (croppedPer > 100) {
                            Toast.makeText(context, "Total crop percentage should not exceed 100%", Toast.LENGTH_SHORT).show();
                            returnValue = false;
                        }
                    }

                } else {
                    // Acreage mode compares the truncated crop sum with the cultivated-area row
                    // picked per type, so an area of 10 with crops 6.5 and 4.4 (10.9, truncated to
                    // 10) passes. UnVerifiedFarmer is not in the list and skips this check; a
                    // non-integer area jumps to the outer catch.
                    if (farmerType.equalsIgnoreCase("Village") || farmerType.equalsIgnoreCase("Farmer") || farmerType.equalsIgnoreCase("Planter")) {
                        int FarmerTotalCultivatedId = GetDataFromDB.getInstance().getLatLondMandatory(Queries.getInstance().getItemValue(farmerType.equals("Farmer") ? "FarmerTotalCultivatedId" :
                                farmerType.equals("Planter") ? "PlanterTotalCultivatedId" : "VillageTotalCultivatedId"));
                        float farmerCropSum = 0;
                        for (FarmerCropMapping farmerCropMapping : listFarmerCrops) {
                            farmerCropSum += farmerCropMapping.getAcreages();
                        }
                        int TotalArea = hAttributes.get(FarmerTotalCultivatedId);
                        int FarmerRegTotalFarmedArea = Integer.parseInt(mEntryArr.get(TotalArea).getText().toString());


                        if (FarmerRegTotalFarmedArea < (int) farmerCropSum) {

                            Toast.makeText(context, "Crop acreages should not exceed Cultivated area", Toast.LENGTH_SHORT).show();
                            returnValue = false;
                        }
                    }
                }
            }
            // Each entity type has its own config key; when it is 1, both coordinates must be
            // filled.
            try {
                if (farmerType.equalsIgnoreCase("Village")) {
                    if (GetDataFromDB.getInstance().getLatLondMandatory(Queries.getInstance().getItemValue("isVillageLatLongRequired")) == 1) {
                        if (tvLatitude.getText().toString().trim().length() <= 0|| tvLongitude.getText().toString().trim().length() <= 0) {
                            tvLatitude.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_locationIsMandateError()));
                            tvLongitude.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_locationIsMandateError()));

                            returnValue = false;
                        }
                    }
                } else if (farmerType.equalsIgnoreCase("Farmer") || farmerType.equalsIgnoreCase("UnVerifiedFarmer")) {
                    if (GetDataFromDB.getInstance().getLatLondMandatory(Queries.getInstance().getItemValue("isFarmerLatLongRequired")) == 1) {
                        if (tvLatitude.getText().toString().trim().length() <= 0|| tvLongitude.getText().toString().trim().length() <= 0) {
                            tvLatitude.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_locationIsMandateError()));
                            tvLongitude.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_locationIsMandateError()));

                            returnValue = false;
                        }
                    }
                } else if (farmerType.equalsIgnoreCase("Planter")) {
                    if (GetDataFromDB.getInstance().getLatLondMandatory(Queries.getInstance().getItemValue("isPlanterLatLongRequired")) == 1) {
                        if (tvLatitude.getText().toString().trim().length() <= 0 || tvLongitude.getText().toString().trim().length() <= 0) {
                            tvLatitude.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_locationIsMandateError()));
                            tvLongitude.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_locationIsMandateError()));
                            returnValue = false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PLog.e("AddFarmer",e);
            }

        } catch (Exception e) {
            e.printStackTrace();
            PLog.e("AddFarmer",e);
        }
        // The geo checks sit outside the try, so they run even after an exception above; a level
        // passes only when both the name and the hidden id are filled.
        if(geoDetailsConditions[0][1].equalsIgnoreCase("1")){
            if(geoDetailsET.get(0).getText().toString().trim().length() > 0 && geoDetailsTV.get(0).getText().toString().length() > 0){
                geoDetailsET.get(0).setError(null);
            } else {
                geoDetailsET.get(0).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText())+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_stateText()));
                returnValue = false;
            }
        }

        if(geoDetailsConditions[1][1].equalsIgnoreCase("1"))
        {
            if(geoDetailsET.get(1).getText().toString().trim().length() > 0 && geoDetailsTV.get(1).getText().toString().length() > 0){
                geoDetailsET.get(1).setError(null);
            } else {
                geoDetailsET.get(1).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText())+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_districtText()));
                returnValue = false;
            }
        }

        if(geoDetailsConditions[2][1].equalsIgnoreCase("1"))
        {
            if(geoDetailsET.get(2).getText().toString().trim().length() > 0 && geoDetailsTV.get(2).getText().toString().length() > 0){
                geoDetailsET.get(2).setError(null);
            } else {
                geoDetailsET.get(2).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText())+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_mandalsText()));
                returnValue = false;
            }
        }

        if(geoDetailsConditions[3][1].equalsIgnoreCase("1"))
        {
            if(geoDetailsET.get(3).getText().toString().trim().length() > 0 && geoDetailsTV.get(3).getText().toString().length() > 0){
                geoDetailsET.get(3).setError(null);
            } else {
                geoDetailsET.get(3).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText())+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_villageText()));
                // A village failure returns at once, which gives false just as returnValue would.
                return false;
            }
        }

        return returnValue;
    }

    /**
     * Reloads the image grid on every resume, so images stored while another screen was in front
     * show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setAdapter();
        View curFocus = getCurrentFocus();
        if (null != curFocus)
            curFocus.clearFocus();
    }

    /**
     * Shown when there is no connection: OK moves on to the draft list, and the outside tap does
     * not close it.
     */
    private void showOTPVerifyDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(AddFarmer.this).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage("As you don't have internet connection now. Please verify the farmer later.");
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                navigateToDraftList();
            }
        });
        alertDialog.show();
    }

    /**
     * Starts the OTP request only when online; offline the call does nothing.
     */
    private void callOTPAsync() {
        if (UtilDeclarations.isOnline(context)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    new OTPAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new OTPAsync().execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For UnVerifiedFarmer the screen only closes; other types open the draft list for their type
     * and clear screens above it. Then the sync service starts if online.
     */
    private void navigateToDraftList() {
        if (!farmerType.equalsIgnoreCase("UnVerifiedFarmer")) {
            Intent planterDraftListScreen = new Intent(AddFarmer.this, DraftList.class);
            planterDraftListScreen.putExtra("farmerType", farmerType);
            planterDraftListScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(planterDraftListScreen);
        }
        finish();
        startService();
    }

    /**
     * Starts the data sync only when online and SyncDataService is not already running.
     */
    private void startService() {
        if (UtilDeclarations.isOnline(context)) {
            boolean sericeRunning = UtilDeclarations.isServiceRunning(getApplicationContext(), SyncDataService.class);
            if (!sericeRunning) {
                Toast.makeText(getBaseContext(), "Service initiated",
                        Toast.LENGTH_SHORT);
                new SendDataServiceUtil(AddFarmer.this).startService();
            }
        }
    }

    /**
     * A matching code sets the OTP flag to "1" and updates the server and farmer status before
     * leaving; mOTP stays null until the server answers, so a submit before that is rejected.
     */
    @Override
    public void onSubmitOTP(String otp) {
        if (mOTP != null && mOTP.equals(otp)) {
            try {
                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerOTPVerificationQuery(farmerMaster.getRespondentNo(), "1"));
                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerServerStatus(farmerMaster.getRespondentNo()));
                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerStatus(farmerMaster.getRespondentNo()));
            } catch (Exception e) {
                PLog.e("AddFarmer", e);
            }
            Toast.makeText(AddFarmer.this, "Verification is done successfully.", Toast.LENGTH_LONG).show();
            navigateToDraftList();
        } else {
            Toast.makeText(AddFarmer.this, "Invalid OTP. Please try again!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Clears the held code before a new request; offline it shows the verify-later notice instead.
     */
    @Override
    public void onResendOTP() {
        mOTP = "";
        if (UtilDeclarations.isOnline(context)) {
            Toast.makeText(context, "OTP has been sent to your mobile number.", Toast.LENGTH_LONG).show();
            callOTPAsync();
        } else {
            showOTPVerifyDialog();
        }
    }

    /**
     * Verify later: marks the farmer unverified ("0"), updates the server status, and goes to the
     * draft list.
     */
    @Override
    public void onVerifyLater() {
        try {
            getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerOTPVerificationQuery(farmerMaster.getRespondentNo(), "0"));
            getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerServerStatus(farmerMaster.getRespondentNo()));
        } catch (Exception e) {
            PLog.e("AddFarmer", e);
        }
        navigateToDraftList();
    }

    /**
     * Closing the OTP dialog does the same as verifying later.
     */
    @Override
    public void onClose() {
        try {
            getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerOTPVerificationQuery(farmerMaster.getRespondentNo(), "0"));
            getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerServerStatus(farmerMaster.getRespondentNo()));
        } catch (Exception e) {
            PLog.e("AddFarmer", e);
        }
        navigateToDraftList();
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the location permission request code is handled; other codes are ignored.
        Log.i("AddFarmer", "onRequestPermissionResult");
        if (requestCode == FetchLocation.REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request
                // is cancelled and you receive empty arrays.
                Log.i("AddFarmer", "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted: the location fetch that asked for it is run again.
                fetchLocation(tvLatitude, tvLongitude);
            } else {
                // Permission denied.
                mLocationUtils.showDialog(AddFarmer.this, "PermissionDenied");
            }
        }
    }

    /**
     * REQUEST_CHECK_SETTINGS comes back from the location-settings prompt: OK fetches the
     * location, cancel shows the GPS-off dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //Check the location settings of the GPS
            case FetchLocation.REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case RESULT_OK:
                        fetchLocation(tvLatitude, tvLongitude);
                        break;
                    case RESULT_CANCELED:
                        mLocationUtils.showDialog(AddFarmer.this, "GPSNotTurnedOn");
                        break;
                }
                break;
            case 101:
                switch (resultCode) { //for images
                    case RESULT_OK:
                        imagelist.add(imagePath);
                        setAdapter();
                        break;
                }
                break;
        }

    }

    /**
     * Opens PictureReporting with the reference type looked up for farmerType and the respondent
     * number; imageId 0 is used for a new image and a stored id for one tapped in the grid. This
     * activity is registered in ConstantsPMC before the screen starts.
     */
    private void captureImage(long imageId) {
        CompressHelper compressHelper = new CompressHelper();
        compressHelper.getCompressLoaction(AddFarmer.this);
        ConstantsPMC.getInstance().setPictureReportingContext(AddFarmer.this);
        Intent cameraIntent = new Intent(context, PictureReporting.class);
        cameraIntent.putExtra("activityId", 0);
        cameraIntent.putExtra("assignmentId", 0);
        try {
            if (farmerType.equalsIgnoreCase("Farmer") || farmerType.equalsIgnoreCase("UnVerifiedFarmer"))
                cameraIntent.putExtra("setReferenceType", GetDataFromDB.getInstance().getLookupValue(Queries.getInstance().getItemValue("Farmer")));
            else if (farmerType.equalsIgnoreCase("Planter"))
                cameraIntent.putExtra("setReferenceType", GetDataFromDB.getInstance().getLookupValue(Queries.getInstance().getItemValue("Planter")));
            else if (farmerType.equalsIgnoreCase("Village"))
                cameraIntent.putExtra("setReferenceType", GetDataFromDB.getInstance().getLookupValue(Queries.getInstance().getItemValue("Village")));
        } catch (Exception ex) {
            PLog.e(tag, ex);
        }
        cameraIntent.putExtra("setReferenceID", farmerMaster.getRespondentNo());
        cameraIntent.putExtra("attributeId", 0);
        cameraIntent.putExtra("farmerId", farmerID);
        cameraIntent.putExtra("imageId", imageId);
        startActivity(cameraIntent);
    }

    /**
     * Unregisters the image-delete receiver that onCreate registered.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(message);
        super.onDestroy();
    }

    /**
     * Rebuilds the grid from the stored image records for this respondent and hides it when there
     * are none.
     */
    private void setAdapter() {
        images = getDataFromDB
                .getImageDetailsList(Queries.getInstance().getImageDetailsQry_Assignment(farmerMaster.getRespondentNo()));
        if (images.size() > 0) {
            imageAdapter = new GridImageAdapter(AddFarmer.this, images, imagelist);
            gridView.setAdapter(null);
            gridView.setAdapter(imageAdapter);
            gridView.setVisibility(View.VISIBLE);

        } else {
            gridView.setVisibility(View.GONE);
        }

    }

    /**
     * Groups rules as rulesMap[vAttrId][rule]: rules (10, 1, attribute 11) and (10, 1, attribute
     * 12) give {10: {1: [11, 12]}}, which validation reads as "field 10 must equal fields 11 +
     * 12".
     */
    private void getRulesConfigs() {
        List<RulesConfig> rulesList = getDataFromDB.getRulesConfigurations(Queries.getInstance().getRulesQuery(farmerType));
        rulesMap.clear();
        for (RulesConfig rule : rulesList) {
            if (rulesMap.get(rule.getvAttrId()) != null) {
                HashMap<Integer, List<RulesConfig>> rulesVsCatMap = rulesMap.get(rule.getvAttrId());
                if (rulesVsCatMap.get(rule.getRule()) != null) {
                    List<RulesConfig> list = rulesVsCatMap.get(rule.getRule());
                    list.add(rule);
                } else {
                    List<RulesConfig> list = new ArrayList<RulesConfig>();
                    list.add(rule);
                    rulesVsCatMap.put(rule.getRule(), list);
                }
            } else {
                List<RulesConfig> list = new ArrayList<RulesConfig>();
                list.add(rule);
                HashMap<Integer, List<RulesConfig>> rulesVsCatMap = new HashMap<Integer, List<RulesConfig>>();
                rulesVsCatMap.put(rule.getRule(), list);
                rulesMap.put(rule.getvAttrId(), rulesVsCatMap);
            }
        }
    }

    /**
     * Asks for permission first when it is missing, and the grant comes back through
     * onRequestPermissionsResult, which calls this again. A found location fills both views and,
     * through bindAddress, the address field; on timeout LocationUtils fills them instead.
     */
    private void fetchLocation(final TextView latitude, final TextView longitude) {
        if (!mLocationUtils.checkPermissions(AddFarmer.this)) {
            mLocationUtils.requestPermissions(AddFarmer.this);
        } else {
            try {
                new FetchLocation(AddFarmer.this, true, new OnLocationFoundListener() {
                    @Override
                    public void onLocationFound(LocationInfo locationInfo) {
                        latitude.setText(locationInfo.getLatitude() + "");
                        longitude.setText(locationInfo.getLongitude() + "");
                    }

                    @Override
                    public void onLocationFound(Location location) {
                        AddFarmer.this.bindAddress(location);
                    }

                    @Override
                    public void onTimerTimeOut() {
                        mLocationUtils.getLatLongFromLocation(latitude, longitude, AddFarmer.this, "AddFarmer");
                    }
                }, "AddFarmer");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the update on the UI thread, immediately when the caller is already on it.
     */
    private void setText(final EditText editText, final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editText.setText(text);
            }
        });
    }

    /**
     * Same as setText, for an error message.
     */
    private void setError(final TextView editText, final String errorMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editText.setError(errorMessage);
            }
        });
    }

    //Requests an OTP for the farmer's mobile number from the server
    private void getOTPDetails() {
        // Runs on the OTPAsync background thread; it sends the name and mobile read back from the
        // stored record rather than the form fields.
        String responseData = null;
        try {
            PLog.i("AddFarmer", "getOTPDetails");
            FarmerMaster farmerNameMobileData = GetDataFromDB.getInstance().getFarmerNameMobileData(Queries.getInstance().getFarmerNameMobileQuery(farmerMaster.getRespondentNo()));
            Log.i("AddFarmer", "name :::::::" + farmerNameMobileData.getFarmerName() + " mobile ::::::::::: " + farmerNameMobileData.getMobile());
            GetOTP getOTP = new GetOTP();
            getOTP.setRespondentNo(farmerMaster.getRespondentNo());
            getOTP.setMobileNo(farmerNameMobileData.getMobile());
            getOTP.setFarmerName(farmerNameMobileData.getFarmerName());
            getOTP.setPdaid(farmerMaster.getPdaid());
            Gson gson = new Gson();
            String jsonObj = gson.toJson(getOTP);
            Log.i("AddFarmer", "OTP Request jsonObj ::::::::::::: " + jsonObj);
            String url = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())
                    + "/"
                    + ConstantsPMC.getInstance().getMethodSendFarmerOTP();
            // The endpoint is the training or live service URL joined with the send-OTP method
            // name.
            responseData = WebService.getInstance().sendRequest(jsonObj, url);
            if (responseData != null && !responseData.isEmpty()) {
                Log.i("AddFarmer", "OTP response received");
                GetOTPResponse getOTPResponse = gson.fromJson(responseData, GetOTPResponse.class);
                // On success the OTP is kept for onSubmitOTP to compare against.
                if (getOTPResponse.getStatus().equalsIgnoreCase("Success")) {
                    mOTP = getOTPResponse.getData().getOTP();
                    Log.i("AddFarmer", "mOTP received");
                } else {
                    Toast.makeText(AddFarmer.this, getOTPResponse.getStatusMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            PLog.e("AddFarmer", ex.toString(), "getOTPDetails", responseData);
        }
    }

    /**
     * Plain notice with one button that only dismisses it.
     */
    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okDiscardDialog()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.dismiss();
                            }
                        });
        AlertDialog alert = builder.show();
        if (UtilDeclarations.isTablet(AddFarmer.this))
            UtilDeclarations.makeTabletDialogTextlarge(alert);
    }

    /**
     * Fills the latitude and longitude views of the personal tab.
     */
    private void getLocation() {
        fetchLocation(tvLatitude, tvLongitude);
    }

    //Alert box to show confirmation dialog of changing in GEO attribute
    private void showGeoEditAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okDiscardDialog()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                // Confirming starts the location fetch; cancel leaves the
                                // coordinates as they are.
                                getLocation();
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.dismiss();
                            }
                        });

        AlertDialog alert = builder.show();
        if (UtilDeclarations.isTablet(AddFarmer.this))
            UtilDeclarations.makeTabletDialogTextlarge(alert);
    }

    /**
     * For each non-empty multiselect row, deletes the stored rows for this respondent and column,
     * then inserts one row per id paired with the name at the same position, so ids "4,9" and
     * names "A,B" give (4, A) and (9, B). An exception ends the whole loop.
     */
    private void dataInsertMultiAttributeValues() {
        try {
            for (int i = 0; i < attributesArry.size(); i++) {
                // The list is recreated per row, so each insert covers one column only.
                mFarmerMultiAttributeDetailsList = new ArrayList<>();
                if ((attributesArry.get(i).getControlType().equalsIgnoreCase("Multiselect Dropdown")) &&
                        (mEntryArr.get(i).getText() != null) && (mEntryArr.get(i).getText().length() > 0)) {
                    String[] values = mEntryArr.get(i).getText().toString().split(",");
                    String[] ids = mEntryArrIds.get(i).getText().toString().split(",");
                    if (ids != null && ids.length > 0) {
                        String str = Queries.getInstance().deleteMultiAttributeData(farmerMaster.getRespondentNo(), attributesArry.get(i).getColumnId());
                        getDataFromDB.executeRawQuery(str);
                        for (int j = 0; j < ids.length; j++)
                            mFarmerMultiAttributeDetailsList.add(new FarmerMultiAttributeDetails("", farmerMaster.getFarmerID() + "", farmerMaster.getRespondentNo(), "" + attributesArry.get(i).getColumnId(), ids[j], values[j], farmerMaster.getPdaid(), "", "", "", ""));
                    }
                }

                if (mFarmerMultiAttributeDetailsList != null && mFarmerMultiAttributeDetailsList.size() > 0) {
                    InsertDataIntoDB.insertFarmerMultiAttributeDetails(mFarmerMultiAttributeDetailsList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PLog.e(tag, e);
        }
    }

    /**
     * The argument passed from gettingData is farmerID. It uses the profile updated date, else the
     * created date; if neither exists, or more days have passed than the ProfileCheckDaysForFarmer
     * config, the profile is marked expired and the user is offered to clear the mobile. With
     * config 180, 200 days expires; 0 days counts as current.
     */
    public void checkMobilevalidation(String mobileNo) {
        try {
            if (!TextUtils.isEmpty(mobileNo)) {
                String serverUpadated = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getProfileUpdatedDateFarmer(mobileNo));

                if (TextUtils.isEmpty(serverUpadated)) {
                    serverUpadated = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getProfileCreatedDateFarmer(mobileNo));
                }
                if (!TextUtils.isEmpty(serverUpadated)) {
                    int days = getDateDiffFromNow(serverUpadated);
                    int itemValue = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getItemValueFromConfigurableLookup("ProfileCheckDaysForFarmer"));
                    // A config of 0 disables the check and leaves profleexpired at 0.
                    if (itemValue != 0) {
                        if (days != 0) {
                            if (days > itemValue) {
                                profleexpired = 1;
                                showAlertDialog("Do you want to update mobile number?");
                            } else {
                                profleexpired = 2;

                            }
                        } else {
                            profleexpired = 2;
                        }
                    }
                } else {
                    profleexpired = 1;
                    showAlertDialog("Do you want to update mobile number?");
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Yes clears the mobile field through removeMobileNumber; No leaves it.
     */
    private void showAlertDialog(String message) {
        try {
            AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(context);
            mAlertDialogBuilder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_yesText()),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.dismiss();
                                    removeMobileNumber();
                                }
                            })
                    .setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noText()),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.dismiss();
                                }
                            });

            AlertDialog alert = mAlertDialogBuilder.show();
            if (UtilDeclarations.isTablet(context))
                UtilDeclarations.makeTabletDialogTextlarge(alert);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * OK clears every crop and rebuilds the list, so the crops must be entered again.
     */
    private void showAlertDialog1(String msgData) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setMessage(msgData)
                    .setCancelable(false)
                    .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.dismiss();
                                    removeCropData();
                                    setListviewForAcreages();
                                }
                            });
            AlertDialog alert = builder.show();
            if (UtilDeclarations.isTablet(context))
                UtilDeclarations.makeTabletDialogTextlarge(alert);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Moves every crop's mapping id into deletedCropsIds and empties the list, so the next save
     * deletes those rows.
     */
    private void removeCropData() {
        for (int i = 0; i < listFarmerCrops.size(); i++) {
            deletedCropsIds.add(Integer.valueOf(listFarmerCrops.get(i).getMappingId()));
            listFarmerCrops.remove(i);
            // the next crop has moved into index i
            i--;
        }


    }

    /**
     * Clears the text of the mobile row, the one whose column is Mobile and whose min length is
     * not 0.
     */
    private void removeMobileNumber() {
        for (int i = 0; i < attributesArry.size(); i++) {

            if (attributesArry.get(i).getMinLength() != 0) {
                String dbColumnName = attributesArry.get(i).getDbColumnName();
                if (dbColumnName.equalsIgnoreCase("Mobile")) {
                    String mobileNumber = mEntryArr.get(i).getText().toString().trim();
                    if (mobileNumber.length() > 0) {
                        mEntryArr.get(i).setText("");
                    }
                }
            }

        }
    }


    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /**
     * Whole days between the date and now: "dd/MM/yyyy" when the text contains "/", otherwise
     * "yyyy-MM-dd", read in the default time zone. Truncation means 47 hours give 1 day; future
     * dates give a negative count, and unparsable text gives 0.
     */
    @SuppressLint("SimpleDateFormat")
    public static int getDateDiffFromNow(String date) {

        int diff = 0;
        try {
            SimpleDateFormat myFormat;

            if (date.contains("/"))
                myFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            else
                myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            long diffInMSec = (new Date()).getTime() - myFormat.parse(date).getTime();

            long diffInHour = TimeUnit.MILLISECONDS.toSeconds(diffInMSec) / 60 / 60;
            diff = (int) diffInHour / 24;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return diff;
    }

    /**
     * Save task that shows a non-cancelable progress dialog from its constructor, so it has to be
     * created on the UI thread; failed is set only by doInBackground and read in onPostExecute.
     */
    private class DataInsertion extends AsyncTask<Void, Void, Void> {
        private Context _mContext;
        private ProgressDialog _mDialog;
        private boolean failed;

        public DataInsertion(Context context) {
            this._mContext = context;
            _mDialog = ProgressDialog.show(context, "",
                    getDataFromDB.getValue(LabelUtils.getInstance().getPmc_pwDataSaving()));
            _mDialog.setCancelable(false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // If the first insert throws, the multi-attribute insert is skipped; the error is
            // logged and onPostExecute reports it and stays on the form.
            try {
                dataInsertion();
                dataInsertMultiAttributeValues();
            } catch (Exception e) {
                PLog.e(tag, e);
                failed = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // The dialog is dismissed in both the failed and the successful case.
            if (_mDialog != null) _mDialog.dismiss();
            if (failed) {
                Toast.makeText(getApplicationContext(), "Data not saved, please try again", Toast.LENGTH_LONG).show();
                return;
            }

            Toast.makeText(getApplicationContext(), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_dataSavedSuccessfullyDialog()), (Toast.LENGTH_SHORT)).show();
            // From a transaction: when the mobile changed on a full save for an OTP role,
            // verification is reset and a notice points to the add-farmer menu; every other path
            // closes and starts the sync.
            if (isFromTransaction == 1) {
                if (validateFarmerWithOTP()) {
                    if (!mOldMobile.equalsIgnoreCase(mNewMobile)) {

                        if (status == 1) {

                            try {
                                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerOTPVerificationQuery(farmerMaster.getRespondentNo(), "0"));
                                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerServerStatus(farmerMaster.getRespondentNo()));
                            } catch (Exception ex) {
                                PLog.e("AddFarmer", ex);
                            }

                            final AlertDialog messageDialog = new AlertDialog.Builder(AddFarmer.this).create();
                            messageDialog.setCanceledOnTouchOutside(false);
                            messageDialog.setMessage("Please verify the farmer from \"Add Farmer\" option in main menu.");
                            messageDialog.setButton(
                                    AlertDialog.BUTTON_POSITIVE, "Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            finish();
                                            startService();
                                        }
                                    });
                            messageDialog.setCancelable(false);
                            messageDialog.setCanceledOnTouchOutside(false);
                            messageDialog.show();

                        } else {
                            finish();
                            startService();
                        }

                    } else {
                        finish();
                        startService();
                    }
                } else {
                    finish();
                    startService();
                }
            } else if (isFromSelfassgin == 1) {
                // From self-assignment the screen only closes.
                finish();
            } else if (UtilDeclarations.isOnline(context)) {

                // Online, OTP roles verify when the mobile changed or, with an unchanged mobile,
                // when the field3 value (or statusFieldVal if field3 is null) is "0"; this happens
                // only on a full save, and drafts go to the draft list.
                if (validateFarmerWithOTP()) {

                    GetDataFromDB getNoteDetails = GetDataFromDB.getInstance();
                    Queries queries = Queries.getInstance();
                    FarmerMaster farmerMaster = getNoteDetails.getFarmerNameMobileData(queries
                            .getFarmerNameMobileQuery(AddFarmer.this.farmerMaster.getRespondentNo()));
                    if (!mOldMobile.equalsIgnoreCase(mNewMobile)) {
                        if (status == 1) {

                            callOTPAsync();
                            showOTPDialog(farmerMaster);
                        } else
                            navigateToDraftList();
                    } else {

                        try {
                            GetDataFromDB getDataFromDB = GetDataFromDB.getInstance();
                            Queries queries1 = Queries.getInstance();
                            String fieldVal = getDataFromDB.getSingleValue(queries1
                                    .getField3Query(AddFarmer.this.farmerMaster.getRespondentNo()));

                            if (fieldVal != null) {
                                if (fieldVal.equalsIgnoreCase("0")) {
                                    if (status == 1) {

                                        callOTPAsync();
                                        showOTPDialog(farmerMaster);
                                    } else
                                        navigateToDraftList();
                                } else {
                                    navigateToDraftList();
                                }
                            } else {
                                if (statusFieldVal == 0) {
                                    if (status == 1) {

                                        callOTPAsync();
                                        showOTPDialog(farmerMaster);
                                    } else
                                        navigateToDraftList();
                                } else {
                                    navigateToDraftList();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    navigateToDraftList();
                }

            } else {

                // Offline, a changed mobile on a full save by an OTP role resets verification and
                // shows the offline notice; everything else goes to the draft list.
                if (!mOldMobile.equalsIgnoreCase(mNewMobile)) {
                    if (status == 1) {

                        if (validateFarmerWithOTP()) {

                            try {
                                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerOTPVerificationQuery(farmerMaster.getRespondentNo(), "0"));
                                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerServerStatus(farmerMaster.getRespondentNo()));
                            } catch (Exception ex) {
                                PLog.e("AddFarmer", ex);
                            }
                            showOTPVerifyDialog();
                        } else {
                            navigateToDraftList();
                        }
                    } else
                        navigateToDraftList();
                } else {
                    navigateToDraftList();
                }
            }
        }
    }

    /**
     * Runs getOTPDetails off the UI thread; its result string is always empty, and the code
     * arrives through mOTP instead.
     */
    private class OTPAsync extends AsyncTask<Void, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            getOTPDetails();

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }
}
