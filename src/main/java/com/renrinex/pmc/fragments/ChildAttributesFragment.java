/*
 * Builds an editable form of numbered sets of child attributes for one parent attribute, fills it
 * from stored values, validates it and writes it back to the local database. onCreateView runs
 * init, getData and setListeners once; getData loads the attribute definitions and the stored
 * child values, and setListeners builds the first sets through addDynamicLayoutVillageDetails,
 * which adds one row per definition through addOperationsDynamicLayout. Every field is registered
 * in setsData under its set number and attribute id, and attributeHashmap keeps one definition per
 * attribute id; the dropdown listeners and CustomTextWatcher combine the two to filter and clear
 * dependent fields within the same set. The Finish button runs testMethod, where isDataValid turns
 * the sets into rows that replace the stored ones and feed addAudianceFarmerDetails. Deleting a
 * set rebuilds every remaining set from its current values, so set numbers stay 1 to n.
 */
package com.renrinex.pmc.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.CustomCheckBoxDialog;
import com.renrinex.pmc.common.Items;
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.fo.ChildAttributeActivity;
import com.renrinex.pmc.fo.PictureReporting;
import com.renrinex.pmc.interfaces.ChildAttributeLevelListener;
import com.renrinex.pmc.interfaces.CropChanger;
import com.renrinex.pmc.interfaces.OnLocationFoundListener;
import com.renrinex.pmc.locationprovider.FetchLocation;
import com.renrinex.pmc.model.AttributeModel;
import com.renrinex.pmc.model.AudianceFarmer;
import com.renrinex.pmc.model.BrandsModel;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.model.FarmerMaster;
import com.renrinex.pmc.model.ImageDetails;
import com.renrinex.pmc.model.LocationInfo;
import com.renrinex.pmc.model.LocationInfoModel;
import com.renrinex.pmc.utils.CompressHelper;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.LocationService;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host activity is cast to ChildAttributeLevelListener to open and close child tabs, and
 * CropChanger lets the host push a crop change into the date fields. The fragment's own
 * OnClickListener method does nothing; every button and field gets its own listener.
 */
public class ChildAttributesFragment extends Fragment implements OnClickListener, CropChanger {

    private final String TAG = "ChildAttributeFragment";
    private ChildAttributeLevelListener childAttributeLevelListener;
    /**
     * mFiledStr holds the last picked date as d-M-yyyy text; cropId is the stored value of the
     * dropdown with attribute id 1, and dos is the result of the DOS query for that crop, which
     * DatePicker rows built later show in preference to their own value.
     */
    private String mFiledStr = "", dos, cropId, updateDOS;
    /**
     * mForOperations and mForDates are raised once per built row and become the view ids of
     * dropdown and date fields. Because mEntryArrIds also gets exactly one entry per row, a
     * dropdown's view id is its index in mEntryArrIds. layoutId is raised per row and used as a
     * layout id.
     */
    private int mForOperations = -1, mForDates = -1, layoutId = 0;
    /**
     * DATEDIALOGID selects the picker in onCreateDialog; ISNOTDONE is the fallback for missing int
     * arguments, and ISDONE is passed as the status when rows are saved and when the tab is
     * closed.
     */
    private static final int DATEDIALOGID = 1, ISDONE = 0, ISNOTDONE = 0;

    /**
     * Request code for captureImage; when this code is used the file path is also kept in
     * image1Path.
     */
    private static final int GET_CAM_IMG_FIRST = 101;
    /**
     * The screen size and the init/new coordinates track dragging of the floating view in
     * addFView; setCount is the number of the last set built, so the next set gets setCount + 1.
     */
    private int activityId, ismba, screenWidth, screenHight, initX, initY, newX, newY, isPlanned,
            initViewX, initViewY, parentAttributeId, activityAssignmentId, setCount = 0;
    /**
     * Transaction id from the TRANSID argument, 0 when absent, passed to the load and save queries
     * of this form.
     */
    private long transId;
    private WindowManager windowManager;
    private ImageView globalView;
    private boolean inDragMode;
    private GestureDetector gestureDetector;
    Context context;
    private String farmerId = "0";
    /**
     * locationFlag counts TextBox rows with attribute id 20 or 21 so the pair is grouped in one
     * block with a Get button; it goes back to 0 once the second row of the pair arrives.
     */
    private int isSelfassign, segmentId, locationFlag = 0, datePos = 0;
    /**
     * Prefix of every child level id and sequence id this form writes, extended as pairID.set and
     * pairID.set.attributeId.
     */
    private String pairID;
    private int mDay, mMonth, mYear;
    private EditText dateSelectedEdit, mEntryEdt, mDatetext;
    /**
     * mEntryArr gets the input field of each built row in build order; mEntryArrIds gets one
     * hidden zero-size field per row, which receives the key chosen in a ListPopupOne.
     */
    private List<EditText> mEntryArr, mEntryArrIds;
    /**
     * listAttributes starts as the stored child values and only decides which of two identical
     * popup calls runs; insertListAttributes is rebuilt by each isDataValid call and is what
     * testMethod saves.
     */
    private List<AttributeModel> listAttributes, insertListAttributes;
    private ImageDetails imageDetails;
    ImageView imageView;
    private LinearLayout addvillageLayout, locationLayout;
    private Button btnAdd, btnfinish, locationBtn;
    private GetDataFromDB getDataFromDB;
    public List<BrandsModel> brandsList;
    private Queries queries;
    private View rootView, locationView;
    private int assignmentID;
    private List<TextView> mattributesnamesArr;
    private List<ImageView> mImageviews;
    private Map<Integer, List<String>> villageDetails = new HashMap<>();
    /**
     * One definition per attribute id, the first one seen while building; used by validation,
     * filter clauses and dependency clearing.
     */
    private HashMap<Integer, AttributeModel> attributeHashmap;
    private AttributeModel objAttribute;
    private Activity mActivity;
    private int demoActivity;
    private LocationService locationService;
    private LocalBroadcastReceiver mLocalBroadcastReceiver;
    private LocationInfoModel locationInfo;
    private CropChanger cropChageListener;
    private File imageFile;
    private String image1Path;
    /**
     * Set number to (attribute id to input field). Insertion order is kept, so validation and
     * rebuilds walk the sets in display order.
     */
    private Map<Integer, Map<Integer, EditText>> setsData = new LinkedHashMap<>();
    /**
     * childValuelistAttributes holds stored values matched by sequence id; AlertlistAttributes
     * holds the attribute definitions that every set shows, in this order.
     */
    private List<AttributeModel> childValuelistAttributes = new ArrayList<>(), AlertlistAttributes;
    private int ATTRIBUTEID_TAG = 1, SETID_TAG = 2, ENTRYID_TAG = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        try {
            // If the activity does not implement ChildAttributeLevelListener the cast exception is
            // only logged and the field stays null.
            childAttributeLevelListener = (ChildAttributeLevelListener) mActivity;
        } catch (Exception e) {
            PLog.e(TAG, e);
        }

        /*Registers local broadcaster when GPS is on to fetch location */
        IntentFilter intentFilter = new IntentFilter();
        // This action must match the one checked in LocalBroadcastReceiver. The receiver is
        // unregistered in onDestroy.
        intentFilter.addAction("android.intent.action.GPSTurnedOnResult");
        // Registered in onCreate, which runs once per fragment instance, to match the single
        // unregister in onDestroy.
        mLocalBroadcastReceiver = new LocalBroadcastReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLocalBroadcastReceiver,
                intentFilter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is built only on the first call; later calls return the cached rootView with
        // its sets and typed values intact, so init, getData and setListeners run once per
        // fragment instance.
        if (rootView == null) {
            // Reset so the first set built is numbered 1.
            setCount = 0;
            rootView = inflater.inflate(R.layout.child_attribute_layout, container, false);
            // Order matters: init creates the lists and helpers the next two use, and getData must
            // load the definitions before setListeners builds sets from them.
            init();
            getData(getArguments());
            setListeners();
        }
        return rootView;
    }

    /**
     * Finds the views and initialises the helpers and lists.
     */
    private void init() {
        addvillageLayout = (LinearLayout) rootView.findViewById(R.id.villageviewLayout);
        btnAdd = (Button) rootView.findViewById(R.id.BtnAdd_noofvillages);
        btnfinish = (Button) rootView.findViewById(R.id.BtnFinish_noofvillages);

        mEntryArr = new ArrayList<EditText>();
        context = getActivity();
        getDataFromDB = GetDataFromDB.getInstance();
        queries = Queries.getInstance();
        mEntryArrIds = new ArrayList<EditText>();
        insertListAttributes = new ArrayList<>();
        attributeHashmap = new HashMap<Integer, AttributeModel>();
        mImageviews = new ArrayList<ImageView>();
        // The detector reports single taps through SingleTapConfirm; the floating view in addFView
        // uses it to tell a tap, which adds a set, from a drag.
        gestureDetector = new GestureDetector(context, new SingleTapConfirm());
    }

    /**
     * Override listener when options menu is closed
     *
     * @param menu --
     */
    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    /**
     * Reads the fragment arguments and loads both attribute lists. Missing int arguments fall back
     * to 0, TRANSID to 0 and Count to 0, in which case no set is built at start. Everything sits
     * in one try, so an exception such as a null bundle is logged and leaves the fields not yet
     * read at their defaults.
     */
    private void getData(Bundle argument) {
        try {
            ismba = argument.getInt(ConstantDeclarations.getInstance().getKeyIsMba(), ISNOTDONE);
            farmerId = argument.getString(ConstantDeclarations.getInstance().getKEYFARMERID());
            isSelfassign = argument.getInt("ISSELFASSIGN", ISNOTDONE);
            segmentId = argument.getInt("SEGMENTID", ISNOTDONE);

            activityId = argument.getInt(ConstantDeclarations.getInstance().getKEYACTIVITYID(), ISNOTDONE);

            isPlanned = argument.getInt(ConstantDeclarations.getInstance().getKEYISPLANNED(), ISNOTDONE);

            parentAttributeId = argument.getInt("ParentAttributeId", ISNOTDONE);
            activityAssignmentId = argument.getInt("ActivityAssignmentId", ISNOTDONE);

            transId = argument.getLong("TRANSID", 0L);

            countVillage = argument.getInt("Count", 0);
            pairID = argument.getString("pairId");
            assignmentID = argument.getInt("AssignmentId", 0);

            // Stored values for this farmer, activity, parent attribute, assignment and
            // transaction; their sequence ids are later matched as pairID.set.attributeId.
            childValuelistAttributes = GetDataFromDB.getInstance().getPMCActivityAttributes(Queries.getInstance().
                    getChildValuesAttributeQueryUpdate(farmerId, activityId, parentAttributeId, activityAssignmentId, transId));
            // Definitions of the child attributes under parentAttributeId; each set gets one row
            // per entry, in this order.
            AlertlistAttributes = GetDataFromDB.getInstance().getPMCActivityAttributes(Queries.getInstance().
                    getSelectedAttributeQueryUpdate(farmerId, activityId, parentAttributeId));
            //At the start it should be populated data from lite pmcselectedattributes
            listAttributes = childValuelistAttributes;

            /*for date pickers*/
            Calendar calendar = Calendar.getInstance();
            // The date pickers open on today until a date is picked; mDateSetListener then moves
            // them to the picked date.
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            mMonth = calendar.get(Calendar.MONTH);
            mYear = calendar.get(Calendar.YEAR);
        } catch (Exception e) {
            PLog.e(TAG, e);
        }
    }

    private void setListeners() {

        // Builds the number of sets given by the Count argument, filled from stored values (isInt
        // true); a call that rebuilds further stored sets counts them too. The Add button adds one
        // empty set.
        for (int i = 0; i < countVillage; i = Math.max(i + 1, setCount)) {
            // Example: Count 2 with stored values for sets 1 and 2: the first call builds set 1,
            // finds stored data for set 2 and builds it too, leaving setCount at 2, so i becomes
            // max(1, 2) = 2 and the loop ends without a duplicate set.
            addDynamicLayoutVillageDetails(parentAttributeId, addvillageLayout, null, true);
        }
        btnAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With isInt false the new set starts empty and no stored values are looked up.
                addDynamicLayoutVillageDetails(parentAttributeId, addvillageLayout, null, false);
            }
        });

        btnfinish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Saving happens only through this button; see testMethod.
                testMethod();
            }
        });
    }

    /**
     * Saves the form only when isDataValid passes; otherwise the screen stays as it is with the
     * field errors shown. The stored rows of this farmer, activity and assignment are deleted
     * before insertListAttributes is inserted, so saving twice replaces rows instead of
     * duplicating them; audience farmers are then derived from the same rows. A database exception
     * is logged and the form still closes.
     */
    public void testMethod() {
        if (isDataValid()) {

            try {
                String deleteQuery = Queries.getInstance().
                        deleteFarmerDetailsChildActivity(farmerId, activityId, activityAssignmentId);
                GetDataFromDB.getInstance().executeRawQueryInDB(deleteQuery);
                // Each row carries the sequence id pairID.set.attributeId and child level id
                // pairID.set set by isDataValid, the same form performFiltering looks for in
                // stored values.
                InsertDataIntoDB.insertFarmerActivityDetailsWithSequenceId(
                        insertListAttributes, farmerId, activityId, isPlanned,
                        ISDONE, assignmentID, 1, segmentId, transId, activityAssignmentId);
                addAudianceFarmerDetails(insertListAttributes, farmerId, activityId);
            } catch (Exception e) {
                PLog.e(TAG, e);
                e.printStackTrace();
            }
            // onDestroy is called directly here: it clears setsData and unregisters the GPS
            // receiver before the listener is told to close the tab.
            onDestroy();
            // Passes 0 for all three numbers and an empty id, whereas showAddVillageDetailsDialog
            // passes 1 with real values.
            childAttributeLevelListener.addOrDeleteTab(ISDONE, ISDONE, ISDONE, "");
        }
    }

    /**
     * Checks every field of every set and, in the same pass, rebuilds insertListAttributes from
     * the fields that pass. Errors are shown on each failing field rather than stopping at the
     * first; a failing field is left out of the list while the other fields still go in, and the
     * list is only saved when the result is true.
     */
    public boolean isDataValid() {
        boolean isValid = true;

        // Cleared first so a second Finish press after fixing errors does not add the rows of the
        // first press again.
        insertListAttributes.clear();
        for (Map.Entry<Integer, Map<Integer, EditText>> entry2 : setsData.entrySet()) {
            Integer setIndex = entry2.getKey();
            Map<Integer, EditText> attributesMap = entry2.getValue();

            for (Map.Entry<Integer, EditText> entry : attributesMap.entrySet()) {
                Integer attributeId = entry.getKey();//keyStoredForAttributeId
                EditText editText = entry.getValue();//valueWhichIsstoredForAttribute
                // Works on a new AttributeModel made from the definition, so setting values and
                // ids here leaves the definition object that other sets read unchanged.
                AttributeModel attributeModel = new AttributeModel(attributeHashmap.get(attributeId));
                String childLevelId;
                try {
                    boolean isMandatory = attributeModel.getIsMandatory() == 1;
                    boolean hasText = editText.getText().toString().trim().length() > 0;
                    boolean isEntryValid = true;
                    //for mandatory
                    if (isMandatory && !hasText) {
                        isValid = false;
                        editText.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().
                                getPmc_enterTheToast()) + " " + attributeModel.getAttributeName());
                        continue;
                    }
                    //empty non mandatory fields are stored without further checks
                    if (hasText) {
                        //check the minlength if minlength is there
                        int length = isMandatory ? editText.getText().toString().trim().length()
                                : editText.getText().toString().length();
                        if (attributeModel.getMinLength() != 0 && length < attributeModel.getMinLength()) {
                            isValid = false;
                            editText.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().
                                    getPmc_minimumLengthFor()) +
                                    " " +
                                    attributeModel.getAttributeName()
                                    + " - "
                                    + attributeModel.getMinLength());
                            isEntryValid = false;
                        }
                        //check the valid min value
                        if ((attributeModel.getControlType().equalsIgnoreCase("TextBoxN")
                                || attributeModel.getControlType().equalsIgnoreCase("TextBoxND"))
                                && attributeModel.getMinValue() != 0) {
                            String value = editText.getText().toString();
                            if (Double.parseDouble(value) < attributeModel.getMinValue()) {
                                isValid = false;
                                editText.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().
                                        getPmc_minimumValueFor()) +
                                        " " +
                                        attributeModel.getAttributeName()
                                        + " - "
                                        + attributeModel.getMinValue());
                                isEntryValid = false;
                            }
                        }
                        // Clears an error left from an earlier press once the field passes.
                        if (isEntryValid) editText.setError(null);
                    }
                    // Empty optional fields skip the checks and are still added below with an
                    // empty value.
                    if (!isEntryValid) continue;

                    if (attributeModel.getControlType().equalsIgnoreCase("DropDown")) {
                        // Dropdown fields store the chosen key from the ENTRYID_SET tag, not the
                        // shown text; no selection stores an empty value.
                        if (editText.getTag(R.string.ENTRYID_SET) != null)
                            attributeModel.setAttributeValue(editText.getTag(R.string.ENTRYID_SET).toString());
                        else
                            attributeModel.setAttributeValue("");

                        // Example: pairID 3.1, set 2 and attribute 14 give child level id 3.1.2
                        // and sequence id 3.1.2.14.
                        childLevelId = pairID + "." + setIndex;
                        attributeModel.setSequenceId(childLevelId + "." + attributeModel.getAttributeId());
                        attributeModel.setChildLevelId(childLevelId);
                        insertListAttributes.add(attributeModel);
                    } else if (attributeModel.getControlType().equalsIgnoreCase("Multiselect Dropdown")) {
                        if (editText.getTag(R.string.ENTRYID_SET) != null) {
                            // One row per selected key, all sharing the same sequence id. Example:
                            // tag 5,9 gives two rows with values 5 and 9. An empty tag splits into
                            // one empty string and so gives a single row with an empty value; only
                            // a tag made of commas alone yields zero parts and reaches the else
                            // branch.
                            String[] values = editText.getTag(R.string.ENTRYID_SET).toString().split(",");
                            if (values.length > 0) {
                                //seperate the values by comma;
                                for (String attValue : values) {
                                    childLevelId = pairID + "." + setIndex;
                                    AttributeModel tempattModel = new AttributeModel(attributeHashmap.get(attributeId));
                                    tempattModel.setAttributeValue(attValue);
                                    tempattModel.setSequenceId(childLevelId + "." + attributeModel.getAttributeId());
                                    tempattModel.setChildLevelId(childLevelId);
                                    insertListAttributes.add(tempattModel);
                                }
                            } else {
                                attributeModel.setAttributeValue("");
                                childLevelId = pairID + "." + setIndex;
                                attributeModel.setSequenceId(childLevelId + "." + attributeModel.getAttributeId());
                                attributeModel.setChildLevelId(childLevelId);
                                insertListAttributes.add(attributeModel);
                            }
                        } else {
                            attributeModel.setAttributeValue("");
                            childLevelId = pairID + "." + setIndex;
                            attributeModel.setSequenceId(childLevelId + "." + attributeModel.getAttributeId());
                            attributeModel.setChildLevelId(childLevelId);
                            insertListAttributes.add(attributeModel);
                        }
                    } else {
                        // Every other control type, Labels and image rows included, stores its
                        // visible text.
                        attributeModel.setAttributeValue(editText.getText().toString());
                        childLevelId = pairID + "." + setIndex;
                        attributeModel.setSequenceId(childLevelId + "." + attributeModel.getAttributeId());
                        attributeModel.setChildLevelId(childLevelId);
                        insertListAttributes.add(attributeModel);
                    }
                } catch (Exception e) {
                    PLog.e(TAG, e);
                }
            }
        }
        return isValid;
    }


    /**
     * Validates the entries of mEntryArr against the given attributes.
     *
     * @param attributeList attributes in the order of mEntryArr
     * @return true if all entries are valid
     */
    public boolean onValidate(List<AttributeModel> attributeList) {
        // Checks mEntryArr by position against attributeList, so the list must follow the same
        // order and be at least as long; attributeList.get runs outside the try, so a shorter list
        // throws out of the method. Unlike isDataValid, the minimum value check here applies to
        // every control type.
        boolean isValid = true;
        for (int i = 0; i < mEntryArr.size(); i++) {

            AttributeModel attributeModel = attributeList.get(i);
            try {
                boolean isEntryValid = true;
                //for mandatory fields.
                if (attributeModel.getIsMandatory() == 1) {
                    if (mEntryArr.get(i).getText().toString().trim().length() == 0) {
                        isValid = false;
                        mEntryArr.get(i).setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().
                                getPmc_enterTheToast()) + " " + attributeModel.getAttributeName());
                        continue;
                    }

                    //check the minlength if minlength is there
                    if (attributeModel.getMinLength() != 0
                            && mEntryArr.get(i).getText().toString().trim().length()
                            < attributeModel.getMinLength()) {
                        isValid = false;
                        mEntryArr.get(i).setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().
                                getPmc_minimumLengthFor()) +
                                " " +
                                attributeModel.getAttributeName()
                                + " - "
                                + attributeModel.getMinLength());
                        isEntryValid = false;
                    }
                } else {

                    if (mEntryArr.get(i).getText().toString().trim().length() == 0) {
                        continue;
                    }

                    //check the minlength if minlength is there
                    if (attributeModel.getMinLength() != 0 &&
                            mEntryArr.get(i).getText().toString()
                                    .length() < attributeModel.getMinLength()) {
                        isValid = false;
                        mEntryArr.get(i).setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().
                                getPmc_minimumLengthFor()) +
                                " " +
                                attributeModel.getAttributeName()
                                + " - "
                                + attributeModel.getMinLength());
                        isEntryValid = false;
                    }
                }

                //check the valid min value
                if (attributeModel.getMinValue() != 0) {
                    // Empty fields have already been skipped above, so the value always comes from
                    // the field text; text that is not a number throws and is only logged.
                    String value = "0";
                    if (mEntryArr.get(i).getText().toString().trim().length() > 0)
                        value = mEntryArr.get(i).getText().toString();
                    if (Double.parseDouble(value) < attributeModel.getMinValue()) {
                        isValid = false;
                        mEntryArr.get(i).setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().
                                getPmc_minimumValueFor()) +
                                " " +
                                attributeModel.getAttributeName()
                                + " - "
                                + attributeModel.getMinValue());
                        continue;
                    }
                }
                if (isEntryValid) {
                    mEntryArr.get(i).setError(null);
                }
            } catch (Exception e) {
                PLog.e(TAG, e);
            }
        }
        return isValid;
    }


    /**
     * For getting clone of list object.
     * @param list
     * @return
     */
    public static List<AttributeModel> cloneList(List<AttributeModel> list) {
        // Builds a new list whose entries are made with the AttributeModel copy constructor, so
        // adding or removing entries leaves the input list unchanged.
        List<AttributeModel> clone = new ArrayList<AttributeModel>(list.size());
        for (AttributeModel item : list) clone.add(new AttributeModel(item));
        return clone;
    }

    /**
     * Number of sets to build at start, from the Count argument.
     */
    private int countVillage = 0;
    /**
     * Map of the set being built; replaced by a new map at the start of each set so every entry of
     * setsData keeps its own.
     */
    private Map<Integer, EditText> attributeMap = new HashMap<>();

    /**
     * Builds one set card and appends it to mainlayoutVillageDetails: a header "Set n" with a
     * delete icon tagged n, then one row per definition in AlertlistAttributes. With isInt true
     * each row takes the stored value under pairID.n.attributeId, falling back to the value
     * currently held by the definition; a non-null villageDetails, passed on a rebuild after
     * delete, supplies the values directly and wins; otherwise rows start empty. With isInt and no
     * map it calls itself for set n+1 when stored data for that set exists.
     */
    private void addDynamicLayoutVillageDetails(int parentAttrId, LinearLayout mainlayoutVillageDetails, Map<Integer, String> villageDetails, boolean isInt) {
        AttributeModel attributeModel = new AttributeModel();
        String attributeData = "";
        attributeMap = new HashMap<>();
        List<AttributeModel> attributelist = AlertlistAttributes;

        // Without definitions only a toast is shown; setCount is not raised, so numbering is
        // unaffected.
        if (attributelist.size() <= 0) {
            Toast.makeText(context.getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noAttribsAvailToastSA()), Toast.LENGTH_SHORT).show();
            return;
        }

        LinearLayout parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setGravity(Gravity.CENTER_VERTICAL);
        parentLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.card_layout_back));
        parentLayout.setId(layoutId);


        RelativeLayout setLayout = new com.rey.material.widget.RelativeLayout(context);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.DKGRAY);
        // Pre-increment: the first set is Set 1, and this same number becomes the card tag, the
        // delete icon tag, the setsData key and the set part of every sequence id.
        textView.setText("Set " + ++setCount);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.del_img);
        // Read back by the delete listener below to know which set to remove.
        imageView.setTag(setCount);

        RelativeLayout.LayoutParams relparms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relparms.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView.setLayoutParams(relparms);

        setLayout.addView(textView);
        setLayout.addView(imageView);

        parentLayout.setTag(setCount);
        parentLayout.addView(setLayout);

        for (int i = 0; i < attributelist.size(); i++) {
            objAttribute = attributelist.get(i);

            if (childValuelistAttributes.size() > 0) {
                if (isInt) {
                    // Example: pairID 3.1, set 2 and attribute 14 look up sequence id 3.1.2.14.
                    attributeModel = performFiltering(childValuelistAttributes, pairID + "." + setCount + "." + objAttribute.getAttributeId(), objAttribute.getAttributeId());
                    if (attributeModel.getAttributeValue() == null || attributeModel.getAttributeValue().equalsIgnoreCase(""))
                        attributeData = objAttribute.getAttributeValue().equals("") ? "" : objAttribute.getAttributeValue();
                    else
                        attributeData = attributeModel.getAttributeValue();
                }
            }

            // Only the first definition per id is kept; later sets reuse it.
            if (attributeHashmap.get(objAttribute.getAttributeId()) == null)
                attributeHashmap.put(objAttribute.getAttributeId(), objAttribute);

            // Rebuild values win over stored ones; a missing or empty entry gives an empty row.
            if (villageDetails != null) {
                if (villageDetails.get(objAttribute.getAttributeId()) == null || villageDetails.get(objAttribute.getAttributeId()).equals(""))
                    attributeData = "";
                else
                    attributeData = villageDetails.get(objAttribute.getAttributeId());
            }
            // The chosen value is written onto the shared definition, which
            // addOperationsDynamicLayout reads as attModel for this row; each new set overwrites
            // it again.
            objAttribute.setAttributeValue(attributeData);


            // hasData true marks a rebuild, which makes multi-select rows load their names from
            // the key list instead of from stored data by sequence id.
            if (villageDetails != null) {
                addOperationsDynamicLayout(objAttribute.getAttributeName(), objAttribute.getControlType(),
                        objAttribute.getAttributeId(), attributeData, objAttribute, parentLayout, true, attributeMap, setCount);
            } else {
                addOperationsDynamicLayout(objAttribute.getAttributeName(), objAttribute.getControlType(),
                        objAttribute.getAttributeId(), attributeData, objAttribute, parentLayout, false, attributeMap, setCount);
            }
        }
        // Registered after all rows exist, since validation and filtering look fields up here by
        // set number.
        setsData.put(setCount, attributeMap);

        LayoutParams parmsdate = new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT
        );
        parmsdate.bottomMargin = 10;
        mainlayoutVillageDetails.addView(parentLayout, parmsdate);
        if (villageDetails == null && isInt) {
            // Looks for a stored value of set n+1 under the last attribute of the list; if one
            // exists, the next set is built from stored values too, so sets chain until a number
            // has no data.
            attributeModel = performFiltering(childValuelistAttributes, pairID + "." + (setCount + 1) + "." + objAttribute.getAttributeId(), objAttribute.getAttributeId());
            if (attributeModel.getAttributeValue() != null && !attributeModel.getAttributeName().equalsIgnoreCase(""))
                addDynamicLayoutVillageDetails(parentAttributeId, addvillageLayout, null, isInt);
        }

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // The tag is the set number given at build time, which refreshSetViews
                    // renumbers on every rebuild.
                    refreshSetViews((Integer) arg0.getTag());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Deletes set setId and renumbers the rest by rebuilding them. The remaining field maps are
     * copied in order, all views, counters and field lists are cleared, and each copied set is
     * rebuilt from its current values with isInt false, so stored data is not read again. Example:
     * with sets 1, 2 and 3, deleting 2 brings the old set 3 back as Set 2, which later saves under
     * pairID.2.
     */
    private void refreshSetViews(int setId) {
        setsData.remove(setId);
        Map<Integer, Map<Integer, EditText>> copySetsData = new LinkedHashMap<>();
        copySetsData.putAll(setsData);

        // Reset together with the clearing of mEntryArrIds so dropdown view ids restart at 0 and
        // again equal their index in mEntryArrIds.
        mForOperations = -1;
        mForDates = 0;
        setCount = 0;
        addvillageLayout.removeAllViews();
        mEntryArr.clear();
        mEntryArrIds.clear();
        setsData.clear();

        Map<Integer, Map<Integer, String>> villageDetailsss = new LinkedHashMap<>();
        int i = 0;
        for (Map.Entry<Integer, Map<Integer, EditText>> entry2 : copySetsData.entrySet()) {
            Map<Integer, EditText> attributesMap = entry2.getValue();

            Map<Integer, String> attributesValues = new HashMap<>();
            for (Map.Entry<Integer, EditText> entry : attributesMap.entrySet()) {
                // Dropdown and multi-select fields are captured by their key tag so the rebuilt
                // row can look the names up again; other fields by their text.
                if (attributeHashmap.get(entry.getKey()).getControlType().equalsIgnoreCase("Dropdown")) {
                    if (entry.getValue().getTag(R.string.ENTRYID_SET) != null)
                        attributesValues.put(entry.getKey(), entry.getValue().getTag(R.string.ENTRYID_SET).toString());
                    else
                        attributesValues.put(entry.getKey(), "");
                } else if (attributeHashmap.get(entry.getKey()).getControlType().equalsIgnoreCase("Multiselect Dropdown")) {
                    if (entry.getValue().getTag(R.string.ENTRYID_SET) != null)
                        attributesValues.put(entry.getKey(), entry.getValue().getTag(R.string.ENTRYID_SET).toString());
                    else
                        attributesValues.put(entry.getKey(), "");
                } else {
                    attributesValues.put(entry.getKey(), entry.getValue().getText().toString());
                }
            }
            // The map is used during this call, so clearing it afterwards does not affect the
            // rebuilt fields.
            addDynamicLayoutVillageDetails(parentAttributeId, addvillageLayout, attributesValues, false);
            villageDetailsss.put(++i, attributesValues);
            attributesValues.clear();
        }
        villageDetailsss.clear();
    }

    /**
     * Returns a copy of the last attribute with the given sequence id and attribute id.
     */
    protected AttributeModel performFiltering(List<AttributeModel> objects, String definedAttSequence, int removeAttributeId) {
        // When several stored rows share the sequence id and attribute id, the last one wins. No
        // match, or a null or empty sequence, gives a new empty AttributeModel rather than null,
        // so callers can call its getters directly.
        List<AttributeModel> items = new ArrayList<AttributeModel>();
        synchronized (this) {
            // The list is copied under the fragment's lock and the scan runs on the copy.
            items.addAll(objects);

        }
        AttributeModel tempAttributeModel = new AttributeModel();
        if (definedAttSequence != null && !definedAttSequence.equalsIgnoreCase("")) {
            for (AttributeModel attrModel : items) {
                if (attrModel.getSequenceId().equalsIgnoreCase(definedAttSequence) && attrModel.getAttributeId() == removeAttributeId) {

                    tempAttributeModel = new AttributeModel(attrModel);
                }
            }
            return tempAttributeModel;
        } else {
            return new AttributeModel();
        }
    }

    /**
     * Builds one attribute row inside parentLayout: the label, with a red star when mandatory, the
     * input field for the control type, a plus button when the attribute has child attributes, and
     * the Latitude/Longitude grouping. Every field carries ATTRIBUTEID_SET and SETID_SET tags,
     * which the listeners and watchers read to find the definition and the set. The field is put
     * into attrDataList, the set's map in setsData, under attributeId; a type not matched below
     * builds no field and is not registered.
     */
    public void addOperationsDynamicLayout(String attrName, String type,
                                           final int attributeId, String editTextval, final AttributeModel attModel, LinearLayout parentLayout, boolean hasData, final Map<Integer, EditText> attrDataList, final int setId) {
        // Raised before use so the first row of a fresh form gets id 0, the index of the valueSet
        // it adds to mEntryArrIds.
        mForOperations++;
        mForDates++;

        EditText edt = null;

        LinearLayout firstLayout = new LinearLayout(context);
        firstLayout.setOrientation(LinearLayout.HORIZONTAL);
        firstLayout.setGravity(Gravity.CENTER_VERTICAL);
        firstLayout.setPadding(0, 0, 0, 5);
        firstLayout.setId(layoutId);

        TextView textView = new TextView(context);
        textView.setTextColor(Color.DKGRAY);
        textView.setText(attrName);

        if (attModel.getIsMandatory() == 1) {
            textView.setText(Html.fromHtml(attrName + "<font color='#ff0000'>*</font>"));
        }

        mEntryEdt = null;

        //Allows only letters, digits, dots, spaces and commas
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the first inserted character is tested, and the whole inserted text is kept
                // or dropped with it; returning null for a deletion keeps the change.
                if (start < end) {
                    if (!Character.isLetterOrDigit(source.charAt(start)) &&
                            !Character.toString(source.charAt(start)).equals(".")
                            && !Character.toString(source.charAt(start)).equals(" ")
                            && !Character.toString(source.charAt(start)).equals(","))
                        return "";
                    else
                        return source;
                }
                return null;
            }
        };

        // Hidden zero-size field handed to ListPopupOne through mEntryArrIds; for dropdowns it
        // also receives the stored key.
        EditText valueSet = new EditText(context);

        if (type.equalsIgnoreCase("Dropdown")) {

            final EditText spinner = new EditText(context);// for valuekeys
            spinner.setTag(R.string.ATTRIBUTEID_SET, attributeId);
            spinner.setTag(R.string.SETID_SET, setId);
            spinner.setId(mForOperations);
            spinner.setTextSize(12);
            spinner.setBackgroundResource(R.drawable.edit_bg_custom);
            spinner.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_16, 0);
            spinner.setOnClickListener(operationListener);
            spinner.setFocusable(false);
            spinner.setGravity(Gravity.CENTER);

            // Attribute id 1 is resolved through the crop name query; its value goes into cropId,
            // which DatePicker rows built after it use to look up dos, so this row must come
            // before the date rows in the definition list.
            if (attModel.getAttributeId() == 1) {
                try {
                    if (attModel.getAttributeValue() != null && attModel.getAttributeValue().trim().length() != 0) {
                        cropId = attModel.getAttributeValue();
                        String cropName = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().
                                getCropNameQuery(attModel.getAttributeValue()));
                        if (cropName != null) {
                            spinner.setText(cropName);
                            valueSet.setText(attModel.getAttributeValue());
                        } else
                            spinner.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectOneDropDownTitle()));
                    } else
                        spinner.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectOneDropDownTitle()));
                } catch (Exception e) {
                    PLog.e(TAG, e);
                }
            } else {
                if (attModel.getAttributeValue() != null && attModel.getAttributeValue().trim().length() != 0) {
                    spinner.setText(attModel.getAttributeValue());
                } else {
                    spinner.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectOneDropDownTitle()));
                }
            }

            // Replaces the text set above: a stored value shows the display text from
            // getDropdownValueKey and keeps the key in the ENTRYID_SET tag, which validation
            // saves; a default value is treated the same way when there is no stored value.
            if (attModel.getAttributeValue() != null && attModel.getAttributeValue().trim().length() != 0) {
                String attributeValues = getDataFromDB.getDropdownValueKey(attModel);
                spinner.setText(attributeValues);
                spinner.setTag(R.string.ENTRYID_SET, attModel.getAttributeValue());
                valueSet.setText(attModel.getAttributeValue());
            } else if (attModel.getAttributeDefaultValue() != null && !attModel.getAttributeDefaultValue().equalsIgnoreCase("")) {
                String attributeValues = getDataFromDB.getDropdownValueKeyDefault(attModel);
                spinner.setText(attributeValues);
                spinner.setTag(R.string.ENTRYID_SET, attModel.getAttributeDefaultValue());
                valueSet.setText(attModel.getAttributeDefaultValue());
            } else {
                spinner.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectOneDropDownTitle()));
            }

            // Added after the initial text so filling the row does not clear the dependent fields
            // of this set.
            spinner.addTextChangedListener(new CustomTextWatcher(spinner, attModel.getMinValue(),
                    attModel.getMaxValue(), attModel));

            edt = spinner;
        } else if (type.equalsIgnoreCase("Multiselect Dropdown")) {

            final EditText spinner = new EditText(context);// for valuekeys
            spinner.setSingleLine(false);
            spinner.setTag(R.string.ATTRIBUTEID_SET, attributeId);
            spinner.setTag(R.string.SETID_SET, setId);
            spinner.setId(mForOperations);
            spinner.setTextSize(12);
            spinner.setBackgroundResource(R.drawable.edit_bg_custom);
            spinner.setFocusable(false);
            spinner.setGravity(Gravity.CENTER);
            spinner.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_16, 0);
            spinner.setOnClickListener(operationListenerMultiSelect);

            // editTextval is the value chosen for this row; the text is replaced by the names
            // built below when a value exists.
            if (attModel.getAttributeValue() != null && attModel.getAttributeValue().trim().length() != 0) {
                spinner.setText(editTextval);
            }

            try {
                if (attModel.getAttributeValue() != null && attModel.getAttributeValue().trim().length() != 0) {
                    // A rebuild carries a key list, so names are loaded by those ids; otherwise
                    // the stored selection of this set is loaded by sequence id
                    // pairID.set.attributeId.
                    if (hasData) {
                        try {
                            brandsList = GetDataFromDB.getInstance().getFarmerAssociatedBrands(Queries.getInstance().getActivityAssociatedDataQry_byIds(farmerId, attModel.getAttributeValue(), attModel, activityAssignmentId, transId));
                        } catch (Exception e) {
                            PLog.e(TAG, e);
                        }
                    } else {
                        try {
                            brandsList = GetDataFromDB.getInstance().getFarmerAssociatedBrands(Queries.getInstance().getActivityAssociatedDataQry_Pairid(farmerId, String.valueOf(activityId), attModel, activityAssignmentId, transId, pairID + "." + setId + "." + attModel.getAttributeId()));
                        } catch (Exception e) {
                            PLog.e(TAG, e);
                        }
                    }
                    StringBuilder allValues = new StringBuilder();
                    StringBuilder allkeyValues = new StringBuilder();
                    int valuepositionIndex = 0;
                    // Example: selected brands with ids 5 and 9 named A and B give the text A,B
                    // and the tag 5,9, the comma form that validation splits into one row per key.
                    // Selected brands are also added to the shared Items lists.
                    for (int i = 0; i < brandsList.size(); i++) {
                        if (brandsList.get(i).getBrandSelected() != null) {
                            Items.selectedItemIds.add(brandsList.get(i).getBrandId());
                            Items.selectedItems.add(brandsList.get(i).getBrandName());

                            if (valuepositionIndex > 0) {
                                allValues.append(",");
                                allkeyValues.append(",");
                            }
                            allValues.append(brandsList.get(i).getBrandName());
                            allkeyValues.append(brandsList.get(i).getBrandId());
                            valuepositionIndex++;
                        }
                    }
                    String CropId = allValues.toString();

                    if (CropId != null) {
                        spinner.setText(CropId);
                        spinner.setTag(R.string.ENTRYID_SET, allkeyValues.toString());
                    } else
                        spinner.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectOneDropDownTitle()));
                } else
                    spinner.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectOneDropDownTitle()));
            } catch (Exception e) {
                PLog.e(TAG, e);
            }

            edt = spinner;
            // Attached after the text is filled, as for single dropdowns.
            edt.addTextChangedListener(new CustomTextWatcher(spinner, attModel.getMinValue(),
                    attModel.getMaxValue(), attModel));
        } else if (type.equalsIgnoreCase("DatePicker")) {

            edt = new EditText(context);
            mDatetext = edt;
            mDatetext.setTag(R.string.ATTRIBUTEID_SET, attributeId);
            mDatetext.setTag(R.string.SETID_SET, setId);
            mDatetext.setId(mForDates);
            mDatetext.setTextSize(12);
            mDatetext.setSingleLine(true);
            mDatetext.setGravity(Gravity.CENTER);
            mDatetext.setBackgroundResource(R.drawable.edit_bg_custom);
            mDatetext.setOnClickListener(datesListener);
            mDatetext.setFocusable(false);

            try {
                // A cropId of 0 or empty means no crop; dos keeps the last value found, even one
                // from an earlier row or set.
                if (cropId != null && cropId.trim().length() > 0 && !cropId.equalsIgnoreCase("0")) {
                    dos = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getDOSQuery(farmerId, cropId));
                }

                // The crop's DOS value takes priority over the row's own stored date.
                if (dos != null && dos.trim().length() > 0) {
                    mDatetext.setText(dos);
                } else if (attModel.getAttributeValue() != null && attModel.getAttributeValue().trim().length() != 0) {
                    mDatetext.setText(attModel.getAttributeValue());
                } else {
                    mDatetext.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectDateText()));
                }
            } catch (Exception e) {
                PLog.e("Attribute", e);
            }
            edt = mDatetext;
        } else if (type.equalsIgnoreCase("TextArea")) {

            edt = new EditText(context);
            mEntryEdt = edt;
            mEntryEdt.setSingleLine(false);
            mEntryEdt.setTag(R.string.ATTRIBUTEID_SET, attributeId);
            mEntryEdt.setTag(R.string.SETID_SET, setId);
            mEntryEdt.setTextSize(12);
            mEntryEdt.setBackgroundResource(R.drawable.edit_bg_custom);
            mEntryEdt.setGravity(Gravity.CENTER);
            mEntryEdt.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(attModel.getMaxLength())});
            // A default of 0 or empty means no default, and the stored value is shown as it is. A
            // real default is only shown as a hint, so it is saved only if typed.
            if (attModel.getAttributeDefaultValue().equalsIgnoreCase("0")
                    || attModel.getAttributeDefaultValue().equalsIgnoreCase("")) {
                mEntryEdt.setText(attModel.getAttributeValue());
            } else {
                if (attModel.getAttributeValue() != null && attModel.getAttributeValue().trim().length() != 0) {
                    mEntryEdt.setText(attModel.getAttributeValue());
                } else {
                    mEntryEdt.setHint(attModel.getAttributeDefaultValue());
                }
            }
            edt = mEntryEdt;
        } else if (type.equalsIgnoreCase("TextBoxN")) {

            edt = new EditText(context);
            mEntryEdt = edt;
            mEntryEdt.setSingleLine(false);
            mEntryEdt.setTag(R.string.ATTRIBUTEID_SET, attributeId);
            mEntryEdt.setTag(R.string.SETID_SET, setId);
            mEntryEdt.setTextSize(12);
            mEntryEdt.setBackgroundResource(R.drawable.edit_bg_custom);
            mEntryEdt.setGravity(Gravity.CENTER);
            // Number keyboard; the digit filter from UtilDeclarations is sized by the definition's
            // max length.
            mEntryEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEntryEdt.setFilters(new InputFilter[]{new UtilDeclarations.NumericDigitsInputFilter
                    (attModel.getMaxLength())});
            // Attached before the text is filled, so a stored value above the max is already
            // checked by the watcher and replaced by the previous text.
            mEntryEdt.addTextChangedListener(new CustomTextWatcher(mEntryEdt, attModel.getMinValue(),
                    attModel.getMaxValue(), attModel));
            if (attModel.getAttributeValue() != null && attModel.getAttributeValue().trim().length() != 0) {
                mEntryEdt.setText(attModel.getAttributeValue());
            }

            // added for Default Value
            if (attModel.getAttributeDefaultValue().equalsIgnoreCase("0")
                    || attModel.getAttributeDefaultValue().equalsIgnoreCase("")) {
                mEntryEdt.setText(attModel.getAttributeValue());
            } else {
                if (attModel.getAttributeValue() != null && attModel.getAttributeValue().trim().length() != 0) {
                    mEntryEdt.setText(attModel.getAttributeValue());
                } else {
                    mEntryEdt.setHint(attModel.getAttributeDefaultValue());
                }
            }
            edt = mEntryEdt;
        } else if (type.equalsIgnoreCase("TextBoxND")) {

            edt = new EditText(context);
            mEntryEdt = edt;
            mEntryEdt.setSingleLine(false);
            mEntryEdt.setTag(R.string.ATTRIBUTEID_SET, attributeId);
            mEntryEdt.setTag(R.string.SETID_SET, setId);
            mEntryEdt.setTextSize(12);
            mEntryEdt.setBackgroundResource(R.drawable.edit_bg_custom);
            mEntryEdt.setGravity(Gravity.CENTER);
            // Decimal keyboard; DecimalDigitsInputFilter below is built with two decimal places.
            mEntryEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mEntryEdt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter
                    (attModel.getMaxLength(), 2)});
            mEntryEdt.addTextChangedListener(new CustomTextWatcher(mEntryEdt, attModel.getMinValue(),
                    attModel.getMaxValue(), attModel));

            // added for Default Value
            if (attModel.getAttributeDefaultValue().equalsIgnoreCase("0")
                    || attModel.getAttributeDefaultValue().equalsIgnoreCase("")) {
                mEntryEdt.setText(attModel.getAttributeValue());
            } else {
                if (attModel.getAttributeValue() != null && attModel.getAttributeValue().trim().length() != 0) {
                    mEntryEdt.setText(attModel.getAttributeValue());
                } else {
                    mEntryEdt.setHint(attModel.getAttributeDefaultValue());
                }
            }
            edt = mEntryEdt;
        } else if (type.equalsIgnoreCase("TextBox")) {

            edt = new EditText(context);
            mEntryEdt = edt;
            mEntryEdt.setSingleLine(true);
            mEntryEdt.setTag(R.string.ATTRIBUTEID_SET, attributeId);
            mEntryEdt.setTag(R.string.SETID_SET, setId);
            mEntryEdt.setTextSize(12);
            mEntryEdt.setBackgroundResource(R.drawable.edit_bg_custom);
            mEntryEdt.setGravity(Gravity.CENTER);
            mEntryEdt.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(attModel.getMaxLength())});
            mEntryEdt.setInputType(InputType.TYPE_CLASS_TEXT);

            // Ids 20 and 21 are the location pair counted for the grouping further down.
            if (attributeId == 21 || attributeId == 20) locationFlag += 1;
            // onLocFound finds the location fields by these plain tags.
            if (attrName.equalsIgnoreCase("Latitude")) mEntryEdt.setTag("Latitude");
            else if (attrName.equalsIgnoreCase("Longitude")) mEntryEdt.setTag("Longitude");

            // Replaces the filters set above: Latitude and Longitude get the decimal filter from
            // UtilDeclarations, and every other TextBox the character filter with a fixed length
            // of 30 instead of the max length.
            if (attrName.equalsIgnoreCase("Latitude") || attrName.equalsIgnoreCase("Longitude"))
                mEntryEdt.setFilters(new InputFilter[]{new UtilDeclarations.DecimalDigitsInputFilter
                        (4, 6)});
            else
                mEntryEdt.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(30)});
            // added for Default Value
            if (attModel.getAttributeDefaultValue().equalsIgnoreCase("0")
                    || attModel.getAttributeDefaultValue().equalsIgnoreCase("")) {
                mEntryEdt.setText(attModel.getAttributeValue());
            } else {
                if (attModel.getAttributeValue() != null && attModel.getAttributeValue().trim().length() != 0) {
                    mEntryEdt.setText(attModel.getAttributeValue());
                } else {
                    mEntryEdt.setHint(attModel.getAttributeDefaultValue());
                }
            }
            edt = mEntryEdt;
        } else if (type.equalsIgnoreCase("NumberBox")) {

            edt = new EditText(context);
            mEntryEdt = edt;
            mEntryEdt.setSingleLine(true);
            mEntryEdt.setTextSize(12);
            mEntryEdt.setTag(R.string.ATTRIBUTEID_SET, attributeId);
            mEntryEdt.setTag(R.string.SETID_SET, setId);
            mEntryEdt.setBackgroundResource(R.drawable.edit_bg_custom);
            mEntryEdt.setGravity(Gravity.CENTER);
            mEntryEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // The key listener limits typing to digits and dots; the length filter caps their
            // count.
            mEntryEdt.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            mEntryEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(attModel.getMaxLength())});
            // added for Default Value
            if (attModel.getAttributeDefaultValue().equalsIgnoreCase("0") || attModel.getAttributeDefaultValue().equalsIgnoreCase("")) {
                mEntryEdt.setText(attModel.getAttributeValue());
            } else {
                if (attModel.getAttributeValue() != null && attModel.getAttributeValue().trim().length() != 0) {
                    mEntryEdt.setText(attModel.getAttributeValue());
                } else {
                    mEntryEdt.setHint(attModel.getAttributeDefaultValue());
                }
            }
            edt = mEntryEdt;
        } else if (type.equalsIgnoreCase("Label")) {

            edt = new EditText(context);
            mEntryEdt = edt;
            mEntryEdt.setSingleLine(true);
            mEntryEdt.setTextSize(12);
            mEntryEdt.setTag(R.string.ATTRIBUTEID_SET, attributeId);
            mEntryEdt.setTag(R.string.SETID_SET, setId);
            mEntryEdt.setBackgroundResource(R.drawable.edit_bg_custom);
            mEntryEdt.setGravity(Gravity.CENTER);
            mEntryEdt.setEnabled(false);
            // An empty value or NA hides the field with INVISIBLE, which keeps its space so the
            // rows stay aligned.
            if (!(attModel.getAttributeValue() != null && attModel.getAttributeValue().trim().length() != 0) || attModel.getAttributeValue().equalsIgnoreCase("NA"))
                mEntryEdt.setVisibility(View.INVISIBLE);
            else
                mEntryEdt.setText(editTextval);
            edt = mEntryEdt;
        } else if (type.equalsIgnoreCase("image")) {
            imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.cam);
            // The plain tag joins attribute and set with ###; the keyed tags below carry the same
            // ids separately.
            imageView.setTag(attributeId + "###" + setId);
            imageView.setTag(R.string.ATTRIBUTEID_SET, attributeId);
            imageView.setTag(R.string.SETID_SET, setId);
            imageView.setPadding(0, 10, 0, 10);
            if (imageDetails != null) {
                File file = new File(imageDetails.getPicturePath());
                if (file.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                    imageView.setImageBitmap(bmp);
                }
            }
            mImageviews.add(imageView);
            // Opens PictureReporting for this attribute; the row itself saves NA through the
            // hidden field registered below.
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent picRepIntent = new Intent(context, PictureReporting.class);
                    picRepIntent.putExtra("activityId", activityId);
                    picRepIntent.putExtra("assignmentId", assignmentID);
                    picRepIntent.putExtra("attributeId", attributeId);
                    picRepIntent.putExtra("farmerId", farmerId);
                    startActivity(picRepIntent);
                }
            });
        }
        TextView srtarTextView = new TextView(context);
        LinearLayout.LayoutParams valuesParams = new LinearLayout.LayoutParams(0, 0);
        LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams(0, 0);
        LinearLayout.LayoutParams tvParams;
        LinearLayout.LayoutParams editTextslayoutParams;
        LinearLayout.LayoutParams imagelayoutParams;
        LinearLayout.LayoutParams TextAreayoutParams;
        LinearLayout.LayoutParams buttonParams;

        // attributes with child attributes get a plus button, so the weights differ
        if (getDataFromDB.getChildAttributeCountValue(queries.getChildAttributeCount(attributeId, activityId)) != 0) {
            imagelayoutParams = new LinearLayout.LayoutParams
                    (LayoutParams.FILL_PARENT, 100, 0.45f);
            imagelayoutParams.gravity = Gravity.CENTER;

            tvParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT, 0.6f);

            editTextslayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT, 0.5f);
            editTextslayoutParams.leftMargin = 10;

            buttonParams = new LayoutParams
                    (LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.9f);
            buttonParams.gravity = Gravity.TOP;

            TextAreayoutParams = new LayoutParams
                    (LayoutParams.FILL_PARENT, 100, 0.5f);
            TextAreayoutParams.leftMargin = 10;
        } else {

            imagelayoutParams = new LinearLayout.LayoutParams
                    (LayoutParams.FILL_PARENT, 100, 0.45f);
            imagelayoutParams.gravity = Gravity.CENTER;

            tvParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.5f);
            editTextslayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.5f);
            editTextslayoutParams.leftMargin = 10;

            TextAreayoutParams = new LayoutParams
                    (LayoutParams.FILL_PARENT, 100, 0.4f);
            TextAreayoutParams.leftMargin = 10;

            buttonParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.2f);
        }

        textView.setLayoutParams(tvParams);
        valueSet.setLayoutParams(valuesParams);
        srtarTextView.setLayoutParams(starParams);


        if (type.equalsIgnoreCase("NumberBox")) {
            mEntryEdt.setLayoutParams(editTextslayoutParams);
        } else if (type.equalsIgnoreCase("Dropdown")) {
            edt.setLayoutParams(editTextslayoutParams);
        } else if (type.equalsIgnoreCase("Multiselect Dropdown")) {
            edt.setLayoutParams(editTextslayoutParams);
        } else if (type.equalsIgnoreCase("TextBox")) {
            mEntryEdt.setLayoutParams(editTextslayoutParams);
        } else if (type.equalsIgnoreCase("DatePicker")) {
            mDatetext.setLayoutParams(editTextslayoutParams);
        } else if (type.equalsIgnoreCase("Label")) {
            mEntryEdt.setLayoutParams(editTextslayoutParams);
        } else if (type.equalsIgnoreCase("image")) {
            imageView.setLayoutParams(imagelayoutParams);
        } else if (type.equalsIgnoreCase("TextArea")) {
            mEntryEdt.setLayoutParams(TextAreayoutParams);
        } else if (type.equalsIgnoreCase("TextBoxN")) {
            mEntryEdt.setLayoutParams(editTextslayoutParams);
        } else if (type.equalsIgnoreCase("TextBoxND")) {
            mEntryEdt.setLayoutParams(editTextslayoutParams);
        }

        firstLayout.addView(textView);

        if (type.equalsIgnoreCase("NumberBox")) {
            firstLayout.addView(mEntryEdt);
        } else if (type.equalsIgnoreCase("Dropdown")) {
            firstLayout.addView(edt);
        } else if (type.equalsIgnoreCase("Multiselect Dropdown")) {
            firstLayout.addView(edt);
        } else if (type.equalsIgnoreCase("TextBox")) {
            firstLayout.addView(mEntryEdt);
        } else if (type.equalsIgnoreCase("DatePicker")) {
            firstLayout.addView(mDatetext);
        } else if (type.equalsIgnoreCase("Label")) {
            firstLayout.addView(mEntryEdt);
        } else if (type.equalsIgnoreCase("image")) {
            firstLayout.addView(imageView);
        } else if (type.equalsIgnoreCase("TextArea")) {
            firstLayout.addView(mEntryEdt);
        } else if (type.equalsIgnoreCase("TextBoxN")) {
            firstLayout.addView(mEntryEdt);
        } else if (type.equalsIgnoreCase("TextBoxND")) {
            firstLayout.addView(mEntryEdt);
        }

        // Same count query as above; the button carries the attribute id that
        // showAddVillageDetailsDialog passes on.
        if (getDataFromDB.getChildAttributeCountValue(queries.getChildAttributeCount(attributeId, activityId)) != 0) {
            Button btn = new Button(context);
            btn.setTag(attributeId);
            btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.plus));
            btn.setLayoutParams(buttonParams);
            firstLayout.addView(btn);
            btn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The button's row sits in the set card, whose tag is the set number; the
                    // first edit text of the row supplies the count passed to the child tab.
                    LinearLayout mainLayout = (LinearLayout) v.getParent().getParent();
                    LinearLayout subLayout = (LinearLayout) v.getParent();
                    EditText text = null;
                    for (int i = 0; i < subLayout.getChildCount(); i++) {
                        View view = subLayout.getChildAt(i);

                        if (view instanceof EditText) {
                            text = (EditText) view;
                            showAddVillageDetailsDialog(text, v.getTag().toString(), mainLayout.getTag().toString());
                            Toast.makeText(context, "" + text.getText().toString(), Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                }
            });
        }

        // The first location row is held in a new vertical block and not yet placed; the second
        // completes the block with a Get button row and adds it to the card, so rows built between
        // the two appear above the pair.
        if (locationFlag == 1) {
            locationLayout = new LinearLayout(context);
            locationLayout.setOrientation(LinearLayout.VERTICAL);
            locationLayout.addView(firstLayout);
        } else if (locationFlag == 2) {
            locationLayout.addView(firstLayout);

            LinearLayout locationFirstLayout = new LinearLayout(context);
            locationFirstLayout.setOrientation(LinearLayout.HORIZONTAL);
            locationFirstLayout.setGravity(Gravity.CENTER_VERTICAL);
            locationFirstLayout.setId(layoutId);

            TextView textView1 = new TextView(context);
            textView1.setTextColor(Color.DKGRAY);
            textView1.setVisibility(View.INVISIBLE);
            locationFirstLayout.addView(textView1, tvParams);

            locationBtn = new Button(context);
            locationBtn.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_getButton()));
            // The tag is the second row's name; onLocFound only fills fields when it is Latitude
            // or Longitude.
            locationBtn.setTag(attrName);
            locationBtn.setGravity(Gravity.CENTER);
            locationBtn.setTextColor(Color.WHITE);
            locationBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_btn));
            LinearLayout.LayoutParams locParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT, 0.45f);
            locParams.leftMargin = 10;
            locationFirstLayout.addView(locationBtn, locParams);
            locationLayout.addView(locationFirstLayout);

            parentLayout.addView(locationLayout);
            locationFlag = 0;

            locationBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Remembered so onLocFound, which may run after a GPS-on broadcast, knows
                    // which block to fill.
                    locationView = view;
                    findCurrentLocation();
                }
            });
        } else {
            parentLayout.addView(firstLayout);
        }


        // Every row adds a valueSet, even rows without a dropdown, so mEntryArrIds stays indexed
        // by mForOperations.
        mEntryArrIds.add(valueSet);// for hashmap key values
        if (type.equalsIgnoreCase("NumberBox")) {
            mEntryArr.add(mEntryEdt);
            attrDataList.put(attributeId, mEntryEdt);
        } else if (type.equalsIgnoreCase("TextBox")) {
            mEntryArr.add(mEntryEdt);
            attrDataList.put(attributeId, mEntryEdt);
        } else if (type.equalsIgnoreCase("TextArea")) {
            mEntryArr.add(mEntryEdt);
            attrDataList.put(attributeId, mEntryEdt);
        } else if (type.equalsIgnoreCase("TextBoxND")) {
            mEntryArr.add(mEntryEdt);
            attrDataList.put(attributeId, mEntryEdt);
        } else if (type.equalsIgnoreCase("TextBoxN")) {
            mEntryArr.add(mEntryEdt);
            attrDataList.put(attributeId, mEntryEdt);
        } else if (type.equalsIgnoreCase("Dropdown")) {
            mEntryArr.add(edt);
            attrDataList.put(attributeId, edt);
        } else if (type.equalsIgnoreCase("Multiselect Dropdown")) {
            mEntryArr.add(edt);
            attrDataList.put(attributeId, edt);
        } else if (type.equalsIgnoreCase("DatePicker")) {
            mEntryArr.add(mDatetext);
            attrDataList.put(attributeId, mDatetext);
        } else if (type.equalsIgnoreCase("Label")) {
            mEntryArr.add(mEntryEdt);
            attrDataList.put(attributeId, mEntryEdt);
        } else if (type.equalsIgnoreCase("image")) {
            // Image rows have no text field of their own; a separate hidden edit text holding NA
            // is registered, so validation finds text and saves NA for the attribute.
            EditText editText = new EditText(context);
            editText.setText("NA");
            mEntryArr.add(editText);
            attrDataList.put(attributeId, editText);
        }
        layoutId++;
    }

    /**
     * Opens the child level tab for the given attribute and set.
     */
    private void showAddVillageDetailsDialog(EditText editTextNoofSet, String attributeId, String setId) {

        try {
            if (childAttributeLevelListener != null) {
                childAttributeLevelListener.addOrDeleteTab(1, Integer.parseInt(attributeId),
                        Integer.parseInt(editTextNoofSet.getText().toString()), pairID + "." + setId + "." + attributeId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PLog.e(TAG, e);
        }

    }

    private void setEditableFalse(EditText editText) {
        editText.setFocusable(false);
        editText.setClickable(false);
        editText.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_bg_disable_custom));
    }

    /**
     * Opens the single choice popup for a dropdown. The popup query is built from the definition's
     * value, display, lookup and source fields plus the filter clause, and the choice goes to the
     * row's valueSet, found by the view id.
     */
    OnClickListener operationListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            // Tags set in addOperationsDynamicLayout; the set number keeps the filters inside the
            // row's own set.
            int attributeId = (int) view.getTag(R.string.ATTRIBUTEID_SET);
            int setId = (int) view.getTag(R.string.SETID_SET);

            int id = view.getId();
            final AttributeModel attModel = attributeHashmap.get(attributeId);
            String appendValue = "";
            StringBuilder builder = new StringBuilder();
            try {
                // When all three filter attributes are zero, no clause is built. Otherwise
                // each filter attribute with a value in this set adds "displayField = id", taken
                // from the same set.
                if (attModel.getFilterAttribute1() == 0
                        && attModel.getFilterAttribute2() == 0
                        && attModel.getFilterAttribute3() == 0)
                    builder.append("");
                else {
                    String val1 = "";
                    String val2 = "";
                    String val3 = "";
                    // Example: filter attribute 1 with display field F and key 12 selected in this
                    // set gives " and F = 12" after a leading space; a second filter appends " and
                    // G = 3". An empty source field is left out and, if mandatory, shows an error
                    // while the popup still opens.
                    if (attModel.getFilterAttribute1() != 0) {
                        if (!setsData.get(setId).get(attModel.getFilterAttribute1()).getText().toString().equals(""))
                            val1 = attributeHashmap.get(attModel.getFilterAttribute1()).getAttributeDisplayField()
                                    + " = " + setsData.get(setId).get(attModel.getFilterAttribute1()).getTag(R.string.ENTRYID_SET);
                        else {
                            if (attributeHashmap.get(attModel.getFilterAttribute1()).getIsMandatory() == 1)
                                setsData.get(setId).get(attModel.getFilterAttribute1()).setError(GetDataFromDB.getInstance()
                                        .getValue(LabelUtils.getInstance().getPmc_enterTheToast())
                                        + " " + attributeHashmap.get(attModel.getFilterAttribute1()).getAttributeName());
                            val1 = "";
                        }
                        appendValue += val1;
                    }

                    if (attModel.getFilterAttribute2() != 0) {
                        if (!setsData.get(setId).get(attModel.getFilterAttribute2()).getText().toString().equals(""))
                            val2 = attributeHashmap.get(attModel.getFilterAttribute2()).getAttributeDisplayField()
                                    + " = " + setsData.get(setId).get(attModel.getFilterAttribute2()).getTag(R.string.ENTRYID_SET);
                        else {
                            if (attributeHashmap.get(attModel.getFilterAttribute2()).getIsMandatory() == 1)
                                setsData.get(setId).get(attModel.getFilterAttribute2()).setError(GetDataFromDB.getInstance()
                                        .getValue(LabelUtils.getInstance().getPmc_enterTheToast())
                                        + " " + attributeHashmap.get(attModel.getFilterAttribute2()).getAttributeName());
                            val2 = "";
                        }

                        appendValue += val2;
                    }

                    if (attModel.getFilterAttribute3() != 0) {
                        if (!setsData.get(setId).get(attModel.getFilterAttribute3()).getText().toString().equals(""))
                            val3 = attributeHashmap.get(attModel.getFilterAttribute3()).getAttributeDisplayField()
                                    + " = " + setsData.get(setId).get(attModel.getFilterAttribute3()).getTag(R.string.ENTRYID_SET);
                        else {
                            if (attributeHashmap.get(attModel.getFilterAttribute3()).getIsMandatory() == 1)
                                setsData.get(setId).get(attModel.getFilterAttribute3()).setError(GetDataFromDB.getInstance()
                                        .getValue(LabelUtils.getInstance().getPmc_enterTheToast())
                                        + " " + attributeHashmap.get(attModel.getFilterAttribute3()).getAttributeName());
                            val3 = "";
                        }

                        appendValue += val3;
                    }
                    if (appendValue.equals(""))
                        builder.append("");
                    else {
                        builder.append(" ");
                        if (!val1.equals("")) builder.append(" and " + val1);
                        if (!val2.equals("")) builder.append(" and " + val2);
                        if (!val3.equals("")) builder.append(" and " + val3);
                    }

                }
            } catch (Exception e) {
                // The builder is only written after all three values are read, so an exception,
                // such as a filter attribute missing from this set, leaves it empty and the popup
                // opens unfiltered.
                PLog.e(TAG, e, 0);
                builder.append("");
            }

            // Both branches open the same popup; when both lists are empty nothing opens.
            if (listAttributes.size() != 0) {
                Dialog dialog = new ListPopupOne(context, GetDataFromDB.getInstance()
                        .getValue(LabelUtils.getInstance().getPmc_selectText())
                        + " " + attModel.getAttributeName(),
                        Queries.getInstance().gettingYesorNoDropdownValuesDynamic(attModel.getAttributeValueField(), attModel.getAttributeDisplayField(), attModel.getAttributeLookupKey(), attModel.getAttributeSource(),
                                farmerId, activityId, activityAssignmentId, attModel.getAttributeId(), builder.toString()), view, mEntryArrIds.get(id));

                dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                dialog.show();
                dialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else if (AlertlistAttributes.size() != 0) {
                Dialog dialog = new ListPopupOne(context, GetDataFromDB
                        .getInstance().getValue(LabelUtils.getInstance().getPmc_selectText())
                        + " " + attModel.getAttributeName(), Queries.getInstance().gettingYesorNoDropdownValuesDynamic(attModel.getAttributeValueField(), attModel.getAttributeDisplayField(), attModel.getAttributeLookupKey(), attModel.getAttributeSource(),
                        farmerId, activityId, activityAssignmentId, attModel.getAttributeId(), builder.toString()), view, mEntryArrIds.get(id));

                dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                dialog.show();
                dialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }

    };

    /**
     * Opens the multi-choice dialog. The filter clause is built as for single dropdowns but with
     * IN over the comma-separated keys of the source field, and the options come with the stored
     * selection of this set through pairID.set.attributeId.
     */
    OnClickListener operationListenerMultiSelect = new OnClickListener() {

        @Override
        public void onClick(View view) {
            int attributeId = (int) view.getTag(R.string.ATTRIBUTEID_SET);
            int setId = (int) view.getTag(R.string.SETID_SET);

            boolean noData = false;
            int id = view.getId();
            brandsList = new ArrayList<BrandsModel>();
            final AttributeModel attModel = attributeHashmap.get(attributeId);
            String appendValue = "";
            StringBuilder builder = new StringBuilder();
            try {
                if (attModel.getFilterAttribute1() == 0
                        && attModel.getFilterAttribute2() == 0
                        && attModel.getFilterAttribute3() == 0)
                    builder.append("");
                else {
                    String val1 = "";
                    String val2 = "";
                    String val3 = "";
                    if (attModel.getFilterAttribute1() != 0) {
                        if (!setsData.get(setId).get(attModel.getFilterAttribute1()).getText().toString().equals(""))
                            val1 = attributeHashmap.get(attModel.getFilterAttribute1()).getAttributeDisplayField()
                                    + " IN (  " + setsData.get(setId).get(attModel.getFilterAttribute1()).getTag(R.string.ENTRYID_SET) + " ) ";
                        else {
                            if (attributeHashmap.get(attModel.getFilterAttribute1()).getIsMandatory() == 1)
                                setsData.get(setId).get(attModel.getFilterAttribute1()).setError(GetDataFromDB.getInstance()
                                        .getValue(LabelUtils.getInstance().getPmc_enterTheToast())
                                        + " " + attributeHashmap.get(attModel.getFilterAttribute1()).getAttributeName());
                            val1 = "";
                        }
                        appendValue += val1;
                    }

                    if (attModel.getFilterAttribute2() != 0) {
                        if (!setsData.get(setId).get(attModel.getFilterAttribute2()).getText().toString().equals(""))
                            val2 = attributeHashmap.get(attModel.getFilterAttribute2()).getAttributeDisplayField()
                                    + " IN (  " + setsData.get(setId).get(attModel.getFilterAttribute2()).getTag(R.string.ENTRYID_SET) + " ) ";
                        else {
                            if (attributeHashmap.get(attModel.getFilterAttribute2()).getIsMandatory() == 1)
                                setsData.get(setId).get(attModel.getFilterAttribute2()).setError(GetDataFromDB.getInstance()
                                        .getValue(LabelUtils.getInstance().getPmc_enterTheToast())
                                        + " " + attributeHashmap.get(attModel.getFilterAttribute2()).getAttributeName());
                            val2 = "";
                        }

                        appendValue += val2;
                    }

                    if (attModel.getFilterAttribute3() != 0) {
                        if (!setsData.get(setId).get(attModel.getFilterAttribute3()).getText().toString().equals(""))
                            val3 = attributeHashmap.get(attModel.getFilterAttribute3()).getAttributeDisplayField()
                                    + " IN (  " + setsData.get(setId).get(attModel.getFilterAttribute3()).getTag(R.string.ENTRYID_SET) + " ) ";
                        else {
                            if (attributeHashmap.get(attModel.getFilterAttribute3()).getIsMandatory() == 1)
                                setsData.get(setId).get(attModel.getFilterAttribute3()).setError(GetDataFromDB.getInstance()
                                        .getValue(LabelUtils.getInstance().getPmc_enterTheToast())
                                        + " " + attributeHashmap.get(attModel.getFilterAttribute3()).getAttributeName());
                            val3 = "";
                        }

                        appendValue += val3;
                    }
                    if (appendValue.equals(""))
                        builder.append("");
                    else {
                        builder.append(" ");
                        if (!val1.equals("")) builder.append(" and " + val1);
                        if (!val2.equals("")) builder.append(" and " + val2);
                        if (!val3.equals("")) builder.append(" and " + val3);
                    }

                }
            } catch (Exception e) {
                PLog.e(TAG, e, 0);
                builder.append("");

            }

            // A failing query leaves brandsList as the empty list set above, which leads to the no
            // data toast.
            try {
                brandsList = GetDataFromDB
                        .getInstance()
                        .getFarmerAssociatedBrands(
                                Queries.getInstance()
                                        .gettingYesorNoDropdownValuesDynamic_PairId(
                                                attModel.getAttributeValueField(),
                                                attModel.getAttributeDisplayField(),
                                                attModel.getAttributeLookupKey(),
                                                attModel.getAttributeSource(), farmerId,
                                                activityId, activityAssignmentId, attModel.getAttributeId(), builder.toString(), pairID + "." + setId + "." + attributeId));


            } catch (Exception e) {
                e.printStackTrace();
                PLog.e(TAG, e);
            }
            if (brandsList == null || brandsList.size() == 0) {
                noData = true;
            }
            if (noData) {
                Toast.makeText(context, GetDataFromDB
                        .getInstance().getValue(LabelUtils.getInstance().getPmc_noDataFound()), Toast.LENGTH_SHORT).show();
            } else {
                // The dialog gets the options, the clicked field, a new unattached EditText and
                // the definition's max length.
                Dialog dialog = new CustomCheckBoxDialog(getActivity(), brandsList, ismba, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText())
                        + " " + attModel.getAttributeName(), view,
                        new EditText(context), attModel.getMaxLength());
                dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                dialog.show();
                dialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }

    };

    /**
     * OnClickListener to handle the dates of the attributes.
     */
    OnClickListener datesListener = new OnClickListener() {
        // The clicked field is remembered so setDate writes into it; the picker opens on the last
        // picked date, or today.
        public void onClick(View v) {
            EditText dateTextView = (EditText) v;
            dateSelectedEdit = dateTextView;
            getActivity().showDialog(DATEDIALOGID);
            DatePickerDialog fromDatePickerDialog = new DatePickerDialog(context, mDateSetListener, mYear, mMonth, mDay);
            fromDatePickerDialog.show();
        }
    };

    /**
     * OnDateSetListener for DatePickerDialog to update the date in Edit Text.
     * Only dates before the current moment are accepted.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

        // Stores the pick first, so the next picker opens on it even when the date is refused.
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // The picker month is zero based, hence the +1.
                String reg_date = year + "-" + (month + 1) + "-" + day;
                Date reg_dateval = format.parse(reg_date);

                // The parsed date is at midnight, so today passes and any later day is refused
                // with a toast.
                if (reg_dateval.compareTo(new Date()) < 0) {
                    updateDisplay();
                } else {
                    Toast.makeText(context,
                            GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectProperDate()), Toast.LENGTH_LONG)
                            .show();
                }
            } catch (Exception e) {
                PLog.e(TAG, e);
                e.printStackTrace();
            }

        }
    };

    /**
     * Updates the date in attribute's edit text if edit text has date picker.
     */
    private void updateDisplay() {
        // No zero padding is added: day 5 of month 3 gives 5-3 followed by the year.
        mFiledStr = (new StringBuffer().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear).toString());
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // The parse result is not used; a failure is only logged.
            formatter.parse(mFiledStr);
        } catch (ParseException e) {
            PLog.e(TAG, e);
        }

        setDate(datePos);
    }

    /**
     * Text watcher that clears dependent dropdowns and keeps numeric values within the maximum.
     */
    private class CustomTextWatcher implements TextWatcher {

        /**
         * The field, its definition and the text before the latest change, which is restored when
         * a numeric entry exceeds maxvalue.
         */
        private EditText editText;
        private long minValue, maxvalue;
        private AttributeModel obj;
        private String beforetext;

        private CustomTextWatcher(EditText editText, long minValue, long maxvalue, AttributeModel obj) {
            this.editText = editText;
            this.maxvalue = maxvalue;
            this.minValue = minValue;
            this.obj = obj;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Captured on every change so an entry over the max can be undone.
            beforetext = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            /*Changing the text for second dropdown which is filtered based on first dropdown*/
            editText.setError(null);
            try {
                /*for dropdowns*/
                int setId = (int) editText.getTag(R.string.SETID_SET);
                // A new dropdown or multi-select choice empties the text and key of every
                // attribute in the same set that uses this one as a filter; each emptied dependent
                // fires its own watcher, so the clearing runs down the whole chain. Example:
                // attribute 14 filtered by 1: a new choice in 1 empties 14, and then whatever 14
                // filters.
                if (obj.getControlType().equalsIgnoreCase("Dropdown")) {
                    List<Integer> attributeIds = filterAttributesByFilterAttribute(obj.getAttributeId());
                    if (attributeIds.size() > 0) {
                        for (int attributeId : attributeIds) {
                            setsData.get(setId).get(attributeId).setText("");
                            setsData.get(setId).get(attributeId).setTag(R.string.ENTRYID_SET, "");
                        }
                    }
                } else if (obj.getControlType().equalsIgnoreCase("Multiselect Dropdown")) {
                    List<Integer> attributeIds = filterAttributesByFilterAttribute(obj.getAttributeId());
                    if (attributeIds.size() > 0) {
                        for (int attributeId : attributeIds) {
                            setsData.get(setId).get(attributeId).setText("");
                            setsData.get(setId).get(attributeId).setTag(R.string.ENTRYID_SET, "");
                        }
                    }
                } else if (obj.getControlType().equalsIgnoreCase("TextBoxN") || obj.getControlType().equalsIgnoreCase("TextBoxND")) {
                    // Empty text and a lone dot cannot be parsed and are left alone. Example: max
                    // 100, then typing 0 after 100 gives 1000, which is over the max, so the text
                    // goes back to 100.
                    if (!s.toString().equalsIgnoreCase("")
                            && !s.toString().equalsIgnoreCase(".")) {
                        if (Float.parseFloat(s.toString()) > maxvalue) {
                            editText.setText(beforetext);
                        }
                    }
                }
            } catch (Exception e) {
                PLog.e(TAG, e, 0);
            }

        }
    }

    /**
     * Input filter limiting the number of digits.
     */
    class NumericDigitsInputFilter implements InputFilter {
        /**
         * The pattern is tested against the text before the edit, so an insertion is allowed while
         * that text has fewer than digitsBeforeDot digits. Example: 5 gives [0-9]{0,4}; 1234
         * accepts one more digit to 12345, after which every insertion is refused, while deletions
         * still go through because they insert nothing.
         */
        Pattern mPattern;

        public NumericDigitsInputFilter(int digitsBeforeDot) {
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeDot - 1) + "}");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = mPattern.matcher(dest);
            if (!matcher.matches())
                return "";
            return null;
        }
    }

    /**
     * Input filter limiting the digits before and after the decimal point.
     */
    class DecimalDigitsInputFilter implements InputFilter {

        /**
         * Also tested against the text before the edit. With two decimals the pattern takes up to
         * digitsBeforeZero digits, an optional dot and at most one decimal digit, so insertions
         * stop once two decimals exist. Example: 12.3 accepts another digit to 12.34, which then
         * refuses further insertions.
         */
        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher matcher = mPattern.matcher(dest);
            if (!matcher.matches())
                return "";
            return null;
        }

    }

    /*Date Picker Starts*/
    public Dialog onCreateDialog(int id) {
        // Builds the date picker for DATEDIALOGID on the last picked date; any other id gives
        // null.
        switch (id) {
            case DATEDIALOGID:
                return new DatePickerDialog(context, mDateSetListener, mYear, mMonth, mDay);
        }
        return null;
    }

    /**
     * Sets the date to attribute's edit text.
     */
    private void setDate(int position) {
        // Writes mFiledStr into the field last clicked in datesListener and keeps it in updateDOS;
        // the parse result is not used.
        TextView dateText = dateSelectedEdit;
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            formatter.parse(mFiledStr);

        } catch (ParseException e) {
            PLog.e(TAG, e);
        }
        dateText.setText(mFiledStr);
        updateDOS = mFiledStr;
    }
    /*Date Picker Ends*/

    private class LocalBroadcastReceiver extends BroadcastReceiver {
        /*Receives local intent broadcast message when GPS is turned on to fetch location*/
        @Override
        public void onReceive(Context context, Intent intent) {
            // Retries the location lookup after GPS is turned on, for the Get button remembered in
            // locationView.
            String action = intent.getAction();
            if (action.equalsIgnoreCase("android.intent.action.GPSTurnedOnResult")) {
                findCurrentLocation();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Also called directly by testMethod before the tab closes.
        setsData.clear();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLocalBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCropchangeListener(int cropId) {
        // A crop id of 0 is ignored. The DOS value is kept in dos for date rows built later, and
        // only the most recently built date field, mDatetext, gets the new value now.
        if (cropId != 0) {
            try {
                String dos = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().
                        getDOSQuery(farmerId, Integer.toString(cropId)));
                this.dos = dos;
                if (dos != null && dos.trim().length() > 0) {
                    if (mDatetext != null)
                        mDatetext.setText(dos);
                }

            } catch (Exception e) {
                PLog.e(TAG, e);
            }
        }
    }

    /**
     * Adds a 50 dp floating image above other windows that adds an empty set on a single tap and
     * can be dragged. Gravity RIGHT|BOTTOM makes x and y distances from the right and bottom
     * edges, starting at 15 dp and 120 dp.
     */
    private void addFView() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHight = metrics.heightPixels;

        inDragMode = false;
        globalView = new ImageView(context);
        globalView.setImageResource(R.drawable.add_img);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                UtilDeclarations.convertDiptoPix(50, context),
                UtilDeclarations.convertDiptoPix(50, context),
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        params.x = UtilDeclarations.convertDiptoPix(15, context);
        params.y = UtilDeclarations.convertDiptoPix(120, context);


        globalView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // A confirmed tap adds a set and ends the handling of this event.
                if (gestureDetector.onTouchEvent(event)) {
                    addDynamicLayoutVillageDetails(parentAttributeId, addvillageLayout, null, false);
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        inDragMode = true;
                        initX = params.x;
                        initY = params.y;
                        initViewX = Math.abs((int) event.getRawX() - view.getLeft());
                        initViewY = Math.abs((int) event.getRawY() - view.getTop());
                        inDragMode = false;
                    case MotionEvent.ACTION_UP:
                        inDragMode = false;

                    case MotionEvent.ACTION_MOVE:
                        if (!inDragMode) {
                            // Because x counts from the right edge, moving the finger left raises
                            // newX; positions outside the screen are not applied.
                            newX = initX + initViewX - (int) event.getRawX();
                            newY = initY - (int) event.getRawY() + initViewY;
                            if (newX > 0 && newX < screenWidth && newY > 0 && newY < screenHight) {
                                params.x = newX;
                                params.y = newY;
                                updateViews(globalView, params);
                            } else inDragMode = false;
                        }
                        break;
                }
                return true;
            }
        });
        windowManager.addView(globalView, params);
    }

    private void updateViews(ImageView globalView, WindowManager.LayoutParams params) {
        // Applies the changed x and y to the floating view.
        windowManager.updateViewLayout(globalView, params);
    }

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Returning true makes gestureDetector.onTouchEvent report the single tap.
            return true;
        }
    }

    @Override
    public void onClick(View v) {
    }

    private void findCurrentLocation() {
        // The host must be a ChildAttributeActivity; without location permission, permission is
        // requested and no location is fetched on this call.
        if (!((ChildAttributeActivity) getActivity()).mLocationUtils.checkPermissions(getActivity())) {
            ((ChildAttributeActivity) getActivity()).mLocationUtils.requestPermissions(getActivity());
        } else {
            try {
                // Only the LocationInfo callback is used; timeouts and raw Location results are
                // ignored.
                new FetchLocation(mActivity, true, new OnLocationFoundListener() {
                    @Override
                    public void onTimerTimeOut() {
                    }

                    @Override
                    public void onLocationFound(LocationInfo locationInfo) {
                        onLocFound(locationInfo);
                    }

                    @Override
                    public void onLocationFound(Location location) {
                    }
                }, TAG);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onLocFound(LocationInfo locationInfo) {

        // locationView is the Get button; its grandparent is the location block, whose rows are
        // scanned for their first edit text, filled by its Latitude or Longitude tag. A button tag
        // other than these fills nothing, and locationView is reset either way.
        if (locationView.getTag().equals("Latitude") || locationView.getTag().equals("Longitude")) {
            ViewGroup mainLinearLayout = (ViewGroup) locationView.getParent().getParent();
            for (int i = 0; i < mainLinearLayout.getChildCount(); i++) {
                View view = mainLinearLayout.getChildAt(i);

                if (view instanceof LinearLayout) {
                    ViewGroup locationlayout = (ViewGroup) view;
                    for (int j = 0; j < locationlayout.getChildCount(); j++) {
                        View childView = locationlayout.getChildAt(j);

                        // only the first edit text of each row is considered
                        if (childView instanceof EditText) {
                            EditText editText = (EditText) childView;
                            if (editText.getTag().equals("Latitude")) {

                                editText.setText("" + locationInfo.getLatitude());
                                break;
                            } else if (editText.getTag().equals("Longitude")) {
                                editText.setText("" + locationInfo.getLongitude());
                            }
                            break;
                        }
                    }
                }
            }
        }
        locationView = null;
    }

    /**
     * Names the file PMC + s + requestCode + .JPEG in the compress folder and passes a
     * FileProvider URI as the camera output; on Lollipop and below the URI is also put in ClipData
     * with grant flags so the camera app can write to it.
     */
    private void captureImage(int requestCode, String s) {
        CompressHelper compressHelper = new CompressHelper();
        File compressImgPath = compressHelper.getCompressLoaction(context);
        imageFile = new File(compressImgPath + File.separator + "PMC" + s + requestCode + ".JPEG");
        if (requestCode == GET_CAM_IMG_FIRST) {
            image1Path = imageFile.getAbsolutePath();
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoURI = FileProvider.getUriForFile(context, "com.renrinex.pmcingene.provider", imageFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP) {
            cameraIntent.setClipData(ClipData.newRawUri("", photoURI));
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(cameraIntent, requestCode);
    }

    /**
     * Shows filePath in a dialog that cannot be cancelled and closes only through its OK button.
     */
    private void showAlertDialog(String filePath) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // set message
        alertDialogBuilder
                .setMessage(filePath)
                .setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Returns the ids of all definitions in attributeHashmap whose filter slots name
     * filterAttributeId. Example: attribute 14 with filter attribute 1 set to 1 makes a call with
     * 1 return [14].
     */
    private List<Integer> filterAttributesByFilterAttribute(int filterAttributeId) {
        List<Integer> dependentAttributes = new ArrayList<>();
        try {
            Iterator iterator = attributeHashmap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, AttributeModel> entry = (Map.Entry<Integer, AttributeModel>) iterator.next();
                AttributeModel attributeModel = entry.getValue();
                if (attributeModel.getFilterAttribute1() == filterAttributeId
                        || attributeModel.getFilterAttribute2() == filterAttributeId
                        || attributeModel.getFilterAttribute3() == filterAttributeId)
                    dependentAttributes.add(attributeModel.getAttributeId());
            }
        } catch (Exception e) {
            PLog.e(TAG, e, 0);
        }
        return dependentAttributes;
    }

    /**
     * Turns saved rows into audience farmer records: rows are grouped by child level id, one group
     * per set, and each group becomes one new FarmerMaster plus one FarmerCropMapping sharing a
     * respondent number. For each row, the mapping looked up by attribute id and activity tells
     * which table and column the value goes to. An exception is printed and ends processing of the
     * remaining groups.
     */
    private void addAudianceFarmerDetails(List<AttributeModel> insertAttributeModels, String farmerId, int activityId) {

        try {
            Map<String, ArrayList<AttributeModel>> audianceFarmerMap = new HashMap<>();
            for (int j = 0; j < insertAttributeModels.size(); j++) {
                AttributeModel attributeModels = insertAttributeModels.get(j);
                // Example: sets 1 and 2 under pairID 3.1 give the groups 3.1.1 and 3.1.2; as a
                // HashMap the groups come out in no fixed order.
                if (audianceFarmerMap.containsKey(attributeModels.getChildLevelId())) {
                    ArrayList<AttributeModel> arrayList = audianceFarmerMap.get(attributeModels.getChildLevelId());
                    arrayList.add(attributeModels);
                } else {
                    ArrayList<AttributeModel> arrayList = new ArrayList<>();
                    arrayList.add(attributeModels);
                    audianceFarmerMap.put(attributeModels.getChildLevelId(), arrayList);
                }
            }


            Iterator it = audianceFarmerMap.entrySet().iterator();

            farmers:
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                ArrayList<AttributeModel> farmerAttrList = (ArrayList<AttributeModel>) pair.getValue();

                List<String> farmerMasterNames = new ArrayList<>();
                List<String> farmerMasterValues = new ArrayList<>();
                List<String> farmerCropNames = new ArrayList<>();
                List<String> farmerCropValues = new ArrayList<>();

                FarmerMaster farmerMaster = new FarmerMaster();
                farmerMaster.setisNew("true");
                farmerMaster.setServerupdatedstatus("false");
                farmerMaster.setPdaid(getDataFromDB.getSingleValue(Queries.getInstance().geetingPdaid()));
                // The respondent number is the pdaid with the current time in milliseconds
                // appended, and is shared with the crop mapping below.
                farmerMaster.setRespondentNo(farmerMaster.getPdaid() + Calendar.getInstance().getTimeInMillis());
                farmerMaster.setStatus(0);
                farmerMaster.setTypeofFarmer("1");
                farmerMaster.setFarmerTypeId("1");
                farmerMaster.setIsActive("True");
                farmerMaster.setAudiencefarmer(1);
                farmerMaster.setServerupdatedstatus("false");

                FarmerCropMapping cropMapping = new FarmerCropMapping();
                cropMapping.setRespondentNo(farmerMaster.getRespondentNo());

                for (int i = 0; i < farmerAttrList.size(); i++) {

                    AttributeModel attributeModel = farmerAttrList.get(i);
                    // Looks up which table and column this attribute feeds for this activity; rows
                    // without a mapping add nothing.
                    String audianceMappingID = getDataFromDB.getSingleValue(Queries.getInstance().getAudianceFarmerMappingID("" + attributeModel.getAttributeId(), "" + activityId));

                    AudianceFarmer audianceFarmer = getDataFromDB.getListAudianceData(Queries.getInstance().gettingAudianceFramerObject(audianceMappingID));

                    //fill FarmerMaster
                    if (audianceFarmer != null && audianceFarmer.getTableName() != null && audianceFarmer.getTableName().equals("FarmerMaster")) {
                        farmerMasterNames.add(audianceFarmer.getDbColumnName());
                        farmerMasterValues.add(attributeModel.getAttributeValue());

                        if (audianceFarmer.getDbColumnName().equals("Mobile")) {
                            // The number is encrypted before the lookups, so both tables are
                            // searched for the encrypted text.
                            String farmerMobileNum = Encryption.encryptRemovenewLine(attributeModel.getAttributeValue());
                            boolean isMobExistFarmerMaster = getDataFromDB.isMobileNumExists(
                                    "SELECT Mobile FROM FarmerMaster where " + " Mobile = " + DatabaseUtils.sqlEscapeString(farmerMobileNum));
                            boolean isMobExistTmpFarmerMaster = getDataFromDB.isMobileNumExists(
                                    "SELECT Mobile FROM PMCTerritoryFarmerMaster where " + " Mobile =" + DatabaseUtils.sqlEscapeString(farmerMobileNum));
                            // a farmer whose mobile number is already known is not saved again
                            if (isMobExistFarmerMaster || isMobExistTmpFarmerMaster) {
                                continue farmers;
                            }
                        }
                    }

                    //fill FarmerCropMapping
                    if (audianceFarmer != null && audianceFarmer.getTableName() != null && audianceFarmer.getTableName().equals("FarmerCropDetails")) {
                        farmerCropNames.add(audianceFarmer.getDbColumnName());
                        farmerCropValues.add(attributeModel.getAttributeValue());
                    }
                }

                //save FarmerMaster & FarmerCropMapping
                if (farmerMasterNames.size() > 0) InsertDataIntoDB.insertAudianceFarmerDetails(farmerMaster, farmerMasterNames, farmerMasterValues);
                // A table is written only when at least one of its columns was mapped; a group
                // skipped for a known mobile number writes neither.
                if (farmerCropNames.size() > 0) InsertDataIntoDB.insertAudianceFarmerCropDetails(cropMapping, farmerCropNames, farmerCropValues);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
