package com.renrinex.pmc.fragments;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import com.renrinex.pmc.R;
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.interfaces.OnVerifyOTPListener;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.model.FarmerMaster;
import com.renrinex.pmc.model.MultiSelectData;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Screen for adding or editing a farmer across personal, acreage and other-detail tabs. It handles
 * its own clicks, touches and OTP verification callbacks.
 */
public class AddFarmer extends AppCompatActivity implements View.OnClickListener,
        View.OnTouchListener, OnVerifyOTPListener {
    String bindQuery;
    StringBuilder dynamicColumnnames;
    private LinearLayout tab1, tab3;
    private RelativeLayout tab2;
    private TabHost tabHost;
    private Button btnSave, btnDraft, btnRemarks;
    private ImageView btnLatLng;
    private ImageView imgFarmer;
    private EditText etRemarks;
    private int mYear, mMonth, mDay;
    private Context context;
    private List<String> mentryValues;
    private ArrayList<EditText> mEntryArr, mEntryArrIds;
    private TextView tvAddCrop, tvLatitude, tvLongitude, tvAcreagesNote, tvstateid, tvdistrictid, tvmandalid, tvvillageid;
    private EditText edtState, edtDistrict, edtMandal, edtVillage;
    private ListView lvCrops;
    private ListPopupOne mListPopupOne;
    private GetDataFromDB getDataFromDB;
    private List<FarmerCropMapping> listFarmerCrops;
    private List<Integer> modifiedListOfFarmerCrops;
    /**
     * Static, so the list is shared across instances, but it is replaced in initialization.
     */
    public static List<Integer> deletedCropsIds;
    private String farmerID, updateDOS;
    private FarmerMaster farmerMaster;
    private List<FarmerMaster> draftStaticData;
    private ArrayList<String> imagelist;
    private String[][] geoDetailsConditions;
    private GridView gridView;
    private LinearLayout mAddGeoDetailsInPersonal, mAddGeoDetailsInOthers;
    private int segmentID;
    private ArrayList<DynamicFields> attributesArry = null;
    private int enableCropHybrids = 0;
    private int enableSowingDate = 0;
    /**
     * Variable used to check from where the page is invoked
     */
    private int isFromSelfassgin = 0;
    private int isFromTransaction = 0;
    private String tag = "AddFarmer";
    /**
     * The index order is fixed as 0 state, 1 district, 2 mandal, 3 village. onTouch,
     * bindOperations and enableGeoDetailsLayout all rely on it.
     */
    ArrayList<TextView> geoDetailsTV = new ArrayList<>();
    ArrayList<EditText> geoDetailsET = new ArrayList<>();

    private void initialization() {
        updateDOS = null;
        dynamicColumnnames = new StringBuilder();
        mentryValues = new ArrayList<>();
        tabHost = (TabHost) findViewById(R.id.tabhost);
        // The static list is reset each time this activity initializes, so deleted crop ids never
        // carry over from an earlier screen.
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
        // Only the first three geo levels get change listeners; the village field has none.
        edtState.addTextChangedListener(stateChanged);
        edtDistrict.addTextChangedListener(districtChanged);
        edtMandal.addTextChangedListener(mandalChanged);
        tab3 = (LinearLayout) findViewById(R.id.oprattributesFarmerCrop_LL_main);
        tvAddCrop = (TextView) tabHost.findViewById(R.id.btn_add_crop_farmer_acreage);
        // getDataFromDB is used without a null check throughout, so it must be assigned before
        // initialization is called.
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
        tvAddCrop.setOnTouchListener(this);
        btnLatLng.setOnClickListener(this);
        // Calendar.MONTH is zero-based, so January is stored as 0 in mMonth.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        farmerMaster = new FarmerMaster();
        imagelist = new ArrayList<>();
        try {
            // If the setting cannot be read, crop hybrids are treated as disabled (0).
            enableCropHybrids = getDataFromDB
                    .getIntValue(Queries.getInstance().getEnableCropHybrids());
        } catch (Exception e) {
            e.printStackTrace();
            enableCropHybrids = 0;
            PLog.e(tag, e);
        }
        try {
            enableSowingDate = getDataFromDB
                    .getIntValue(Queries.getInstance().getSowingWindowEnable());
        } catch (Exception e) {
            // When the sowing-window query fails, the default depends on the app_name resource:
            // one app name turns the window on, and every other name leaves it off.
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

    private void gettingData() {
        Intent intent = getIntent();
        Bundle bndle = getIntent().getExtras();
        if (bndle != null) {
            farmerID = bndle.getString("farmerId");
            if (farmerID != null) {
                try {
                    // farmerMaster is created in initialization, so initialization must run before
                    // this method.
                    farmerMaster.setRespondentNo(farmerID);
                } catch (Exception e) {
                    PLog.e(tag, e);
                }
            } else
                farmeridIncrement();
            // Runs with farmerID even when it is null, which happens when extras exist but carry
            // no farmerId.
            checkMobilevalidation(farmerID);
        } else {
            farmeridIncrement();
        }
        if (intent.hasExtra("SegmentId")) {
            // The hasExtra guard means the default of 1 applies only when the extra exists but is
            // not an int. Without the extra, segmentID stays 0.
            segmentID = intent.getIntExtra("SegmentId", 1);
        }
        if (intent.hasExtra("fromTransaction")) {
            isFromTransaction = intent.getIntExtra("fromTransaction", 1);
        }
        if (intent.hasExtra("fromSelfassgin")) {
            isFromSelfassgin = intent.getIntExtra("fromSelfassgin", 1);
        }
        try {
            // For a new farmer farmerID may still be null here. On failure the empty list set in
            // initialization remains.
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
     * attributesArry, mEntryArr and mEntryArrIds are parallel lists read by the same index, and
     * mentryValues must line up with them. All must be filled before this runs. If the bind query
     * throws, mentryValues keeps its earlier value and the loop may be skipped.
     */
    private void bindOperations() {
        try {
            mentryValues = getDataFromDB.getFarmerOrRetailerBindDataDynamic(bindQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MultiSelectData multiSelectData;
        if (attributesArry.size() > 0 && mentryValues.size() > 0) {
            for (int i = 0; i < attributesArry.size(); i++) {
                // For a dropdown the raw value goes into the id box, and its display name goes
                // into the visible box. The checks run in order, so a query naming both
                // DealerMaster and FarmerMaster takes the dealer lookup.
                if (attributesArry.get(i).getControlType().equalsIgnoreCase("Dropdown")) {
                    mEntryArrIds.get(i).setText(mentryValues.get(i));
                    if (attributesArry.get(i).getDbquery().contains("DealerMaster")) {
                        try {
                            // Dealer shop names and farmer names are decrypted before display.
                            // Territory names below are shown as stored.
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
                    // Multiselect values come from their own query, keyed by respondent number and
                    // column id, not from mentryValues. A null result clears both boxes.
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
            // Mobile validation only runs when both the attribute list and the bound values are
            // non-empty.
            validateMobileNumber();
        }
        // Only the first row of the static data is used. Geo ids go into the TextViews and names
        // into the EditTexts, in the fixed state, district, mandal, village order.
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
     * Keeps an existing respondent number; otherwise it builds pdaid + "F" + current millis. For
     * example, pdaid 7 at time 123456 gives "7F123456". Two calls on one device in the same
     * millisecond give the same number. farmerID is synced either way.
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
        // A TabHost found by id needs setup() before any addTab call.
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
        try {
            // Failures are logged and ignored, so the screen still opens.
            InsertDataIntoDB.getMaxCount(Queries.getInstance().farmerIDIncrement());
        } catch (Exception e) {
            PLog.e(tag, e);

        }

    }


    int masterTablecount;
    private String tableName, columnName;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches are ignored while the popup is showing, and only ACTION_DOWN opens a picker.
        // Returning false leaves the event unconsumed, so normal touch handling still runs.
        if (mListPopupOne == null || (mListPopupOne != null && !mListPopupOne.isShowing())) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Dialog dialog = null;
                int getcount;
                // ids 0..3 are the state, district, mandal and village fields
                switch (v.getId()) {
                    case 0:
                        try {
                            // On failure masterTablecount keeps its previous value rather than
                            // being reset to 0, unlike the other levels.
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
                    case 1:
                        tableName = "DistrictMaster";
                        columnName = "StateId ";
                        try {
                            // The district count is filtered by the state id held in geoDetailsTV
                            // index 0. A zero count shows a toast instead of the picker.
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
                    case 2:
                        tableName = "MandalMaster";
                        columnName = "Districtid";
                        try {
                            // Mandals are filtered by the district id at index 1.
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
                    case 3:
                        tableName = "VillageMaster";
                        columnName = "MandalID";
                        try {
                            // Villages are filtered by the mandal id at index 2.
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
                        // Opens the crop dialog with empty values and a zero acreage.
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
        try {
            // The configured tab name is compared case-insensitively. Any value other than
            // Personal or Others adds no geo fields.
            String mtab = getDataFromDB.getInWhichTabGeoDetailsAvailable(Queries.getInstance().getInWhichTab("Farmer"));
            mAddGeoDetailsInPersonal = (LinearLayout) findViewById(R.id.retailer_personal_geodetails_LL);
            mAddGeoDetailsInOthers = (LinearLayout) findViewById(R.id.retailer_others_geodetails_LL);
            // Each index reads geoDetailsTV, geoDetailsET and geoDetailsConditions, so those must
            // hold at least attribName.length entries. An out-of-range index throws and is logged,
            // leaving the fields already added in place.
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
}
