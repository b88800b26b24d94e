/*
 * Builds an Android screen that turns a field activity's database-defined attributes into a form
 * of input rows, or loads a web page instead for three activity ids. onCreate reads the intent
 * extras, loads the attribute records and builds one row per record through
 * addOperationsDynamicLayout. Each row is recorded in parallel lists (listAttributes, mEntryArr,
 * mEntryArrIds, mattributesnamesArr), where the same index always means the same attribute, and in
 * maps from attribute id to that index. Dropdown clicks build filter text from the hidden id
 * fields of parent rows. Text watchers reload rows for key attributes, clear dependent rows, and
 * hide or show child rows driven by rules. Several members are static and are shared with other
 * screens, so the most recently created instance owns them.
 */
package com.renrinex.pmc.fo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rey.material.widget.CheckBox;
import com.renrinex.pmc.R;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.CustomCheckBoxDialog;
import com.renrinex.pmc.common.Items;
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.interfaces.AttributeEventListener;
import com.renrinex.pmc.interfaces.CropChanger;
import com.renrinex.pmc.interfaces.GetTableDataInterface;
import com.renrinex.pmc.interfaces.OnCompleteListener;
import com.renrinex.pmc.interfaces.OnLocationFoundListener;
import com.renrinex.pmc.interfaces.ValidatorInterface;
import com.renrinex.pmc.locationprovider.FetchLocation;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.model.AttributeModel;
import com.renrinex.pmc.model.BrandsModel;
import com.renrinex.pmc.model.ImageDetails;
import com.renrinex.pmc.model.LocationInfo;
import com.renrinex.pmc.utils.CompressHelper;
import com.renrinex.pmc.utils.CompressListener;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.ImageCompressionAsyncTask;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.LocationService;
import com.renrinex.pmc.utils.LocationUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the crop-change and validation callbacks defined further down. onCropchangeListener
 * refreshes the latest date field, onValidate sets errors on fields, and getValidationData returns
 * the shared list of rows hidden by rules.
 */
@SuppressLint("SimpleDateFormat")
public class AttributesActivity extends Activity implements View.OnClickListener,
        CropChanger,
        ValidatorInterface,
        GetTableDataInterface {

    private static final String TAG = "AttributesActivity";
    /**
     * Dialog ids passed to showDialog. The time picker uses 1 and the date pickers use 0 and 2 to
     * 5, so no date id collides with the time id. Android caches one dialog per id, so each id
     * keeps its own picker.
     */
    private static final int TIMEDIALOGID = 1;
    private static final int DATEDIALOGID1 = 0;
    private static final int DATEDIALOGID2 = 2;
    private static final int DATEDIALOGID3 = 3;
    private static final int DATEDIALOGID4 = 4;
    private static final int DATEDIALOGID5 = 5;

    private static final int ISDONE = 1;
    private int ismba;
    /**
     * Both values come from intent extras. ismba goes to the child screen and the checkbox dialog.
     * When isSelfassign is 0, rows whose record is marked read-only get their entry field locked.
     */
    private int isSelfassign;

    private AssignmentActivityDetailsModel assignmentDetails;
    WebAppInterface webAppInterface;
    private Queries queries;
    private int isPlanned;
    /**
     * Static so that methodToGetData, which is static, can ask the loaded page to run its
     * validation. It holds the web view of the most recently created screen.
     */
    private static WebView webView;


    //Location parameters
    private String updateDOS;
    private long transId;
    /**
     * Date-of-sowing text last read for the selected crop. It is a field, so it carries over to
     * date rows built later and to onCropchangeListener.
     */
    private String dos;
    private LinearLayout locationLayout;
    private View locationView;
    /**
     * Counts the TextBox rows for attribute ids 20 and 21 seen since the last location group was
     * closed. A value of 1 opens the group and 2 closes it, after which the count resets to 0.
     */
    private int locationFlag = 0;
    private Button locationBtn;
    private LocationInfo locationInfo;
    private LocationService locationService;

    /**
     * Raised once per built row and used as the row layout's view id. Child sets built by
     * addDynamicLayoutVillageDetails take the value current when each set starts.
     */
    private int layoutId = 0;
    /**
     * One record per row, in the same order as mEntryArr, mEntryArrIds and mattributesnamesArr. It
     * is static so methodToGetData can pass it on. Adding or removing a row must update all four
     * lists at the same index.
     */
    private static List<AttributeModel> listAttributes;
    private List<AttributeModel> AlertlistAttributes, childValuelistAttributes = new ArrayList<>();
    private AttributeModel objAttribute;
    private static List<EditText> mEntryArr, mEntryArrIds;
    private List<TextView> mattributesnamesArr;
    private Context context;
    /**
     * Start at -1 so the first row built gets position 0. They are raised at the start of
     * addOperationsDynamicLayout, and lowered together when key-attribute rows are
     * removed.
     */
    private int mForOperations = -1, mForDates = -1, mForTime = -1;
    private LinearLayout mAddDynamicLinear;
    /**
     * Set when the crop dropdown (attribute id 1) is built with a stored value. DatePicker rows
     * built after it use it to look up a date of sowing.
     */
    private String cropId;
    private ScrollView atrrributesView;
    private TextView btnnotDone, btnDiscard, btnDone, btnClose;
    private LocationUtils mLocationUtils;

    private CropChanger cropChageListener;
    /**
     * Indexes into mEntryArr for the date or time field last clicked, taken from that field's view
     * id. The picker callbacks write into these indexes.
     */
    private int datePos = 0, timePos = 0;
    private int mDay, mYear, mMonth;
    /**
     * Last date text assembled by updateDisplay, in day-month-year order with dashes.
     */
    private String mFiledStr = "";
    private static int activityId;
    private TextView textActivityName;
    private GetDataFromDB getDataFromDB;
    public static Context ctx;
    private List<String> brands;
    private String farmerId;
    private String activityName;
    private int assignmentID;
    private int activityAssignmentId;
    private int segmentId;
    private Map<Integer, EditText> mapEntryEdit = new HashMap<>();
    /**
     * mapEntryEditIds maps an attribute id to its row index in the parallel lists. The filter and
     * rule code go through it to turn a parent attribute id into that parent's fields. reindexRows
     * rebuilds it after rows are removed.
     */
    private Map<Integer, Integer> mapEntryEditIds = new HashMap<>();
    /**
     * Loaded before any row is built, because each row checks this list to decide whether it
     * starts hidden and whether makeParentChildVisibility runs.
     */
    private ArrayList<Integer> ruleAttributeIds;
    private int countVillage = 0;
    /**
     * Brand choices for multiselect rows. It is refilled when such a row is built or clicked, and
     * cleared on discard.
     */
    public List<BrandsModel> brandsList = null;
    /**
     * The most recently built date and time fields. onCropchangeListener and the sowing-days step
     * write into mDatetext.
     */
    private EditText mDatetext = null;
    private EditText mTimeText = null;

    private String textChanged = "";
    private EditText noofvillagesEdt, mEntryEdt;
    /**
     * Maps a date attribute id to a date dialog id. The first four distinct date attributes get 0,
     * 2, 3 and 4. Any later ones have no entry, so datesListener sends them all to DATEDIALOGID5,
     * where they share one cached picker.
     */
    private HashMap<Integer, Integer> dialodIdsMap = new HashMap<>();

    /**
     * The order matters. Language settings load before any label lookup. init finds the views and
     * clears the shared selections before getData reads activityId and farmerId. setData needs
     * those ids to build the rows, and initWebViews runs last because it reads activityId and the
     * views.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.attribute_info_layout);
        context = this;
        mLocationUtils = new LocationUtils();
        ConstantsPMC.getInstance().getLanguageConfigurations(context);
        init();
        setListeners();
        getData();
        setData();
        initWebViews();
    }

    //Web views
    private void initWebViews() {
        // For these three activity ids the scrolling form is hidden and the web page is shown and
        // loaded. Every other activity shows only the built form.
        if (activityId == 1386 || activityId == 1383 || activityId == 1414) {
            atrrributesView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            loadData();
        } else {
            atrrributesView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void loadData() {
        // Online: both web clients and the script bridge are set up before the page is loaded.
        // Offline: the web view is reset and an alert offers Retry or Ok.
        if (UtilDeclarations.isOnline(AttributesActivity.this)) {
            webView.setWebChromeClient(new WebChromeClient() {
                // Progress dialog for the current page load. It is created lazily on the first
                // progress callback and set back to null at 100 percent, so the next load creates
                // a new one.
                private ProgressDialog mProgress;

                @Override
                public void onProgressChanged(WebView view, int progress) {
                    if (this.mProgress == null) {
                        this.mProgress = new ProgressDialog(AttributesActivity.this);
                        // A dialog is shown only if the activity is not finishing, since showing a
                        // dialog over a finishing activity can fail.
                        if (!AttributesActivity.this.isFinishing()) {
                            mProgress.show();
                        }
                    }
                    this.mProgress.setMessage("Loading ");

                    if (progress == 100) {
                        if (mProgress != null && mProgress.isShowing() && !AttributesActivity.this.isFinishing()) {
                            mProgress.dismiss();
                        }
                        mProgress = null;
                    }
                }
            });
            webView.setWebViewClient(new WebViewClient() {

                private int running = 0;

                // A failed resource load broadcasts IsDisplayOthersTab as true, the same signal
                // the offline Ok button sends. Default handling still runs afterwards.
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    sendWebPageLoadStatus(true);
                    super.onReceivedError(view, request, error);
                }
            });
            webView.getSettings().setJavaScriptEnabled(true);
            webAppInterface = new WebAppInterface(getApplicationContext());
            // JavaScript must be enabled for the page to call the bridge. Page scripts reach
            // WebAppInterface methods through a global object named Android.
            webView.addJavascriptInterface(webAppInterface, "Android");
            // The URL is built from the configured base for the activity, followed by the farmer
            // id, then pdaid (the device id) and transId as query parameters.
            if (activityId == 1386) {
                webView.loadUrl(ConstantsPMC.getInstance().getWebViewUrlDistributorVisit() + farmerId + "?pdaid=" + ConstantsPMC.getInstance().getDeviceID() + "&transId=" + transId);
            } else if (activityId == 1383) {
                webView.loadUrl(ConstantsPMC.getInstance().getWebViewUrlRetailerVisit() + farmerId + "?pdaid=" + ConstantsPMC.getInstance().getDeviceID() + "&transId=" + transId);
            } else if (activityId == 1414) {
                webView.loadUrl(ConstantsPMC.getInstance().getWebViewUrlRetailerVisit2() + farmerId + "?pdaid=" + ConstantsPMC.getInstance().getDeviceID() + "&transId=" + transId);
            }

        } else {
            // The web view is hidden, stopped, stepped back and pointed at a blank page, so
            // nothing from an earlier load stays visible behind the alert.
            webView.setVisibility(View.GONE);
            try {
                webView.stopLoading();
            } catch (Exception e) {
            }
            if (webView.canGoBack()) {
                webView.goBack();
            }
            webView.loadUrl("about:blank");
            AlertDialog alertDialog = new AlertDialog.Builder(AttributesActivity.this).create();
            alertDialog.setTitle("Error");
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog
                    .setMessage("You are not connected to internet! \nClick on OK, to continue and complete the visit.");
            // Retry calls loadData again, which checks connectivity afresh. Each offline attempt
            // shows a new alert.
            alertDialog
                    .setButton(DialogInterface.BUTTON_NEGATIVE, "Retry",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    loadData();
                                    dialog.dismiss();
                                }
                            });
            // Ok gives up on the page and broadcasts true, the same as a load error.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendWebPageLoadStatus(true);
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }
    }

    /**
     * Sends a local broadcast named DataSaved carrying the boolean extra IsDisplayOthersTab. It
     * sends true on load errors, on an offline Ok and when the page reports completion. It sends
     * false when the page reports unsaved data.
     */
    private void sendWebPageLoadStatus(boolean isVisisble) {
        Intent intent = new Intent("DataSaved");
        intent.putExtra("IsDisplayOthersTab", isVisisble);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Assigns the static ctx to this instance and finds the views. It clears the shared Items
     * selections so that multiselect rows built in setData start with only their own stored
     * brands.
     */
    private void init() {
        cropChageListener = this;
        ctx = this;
        mAddDynamicLinear = (LinearLayout) findViewById(R.id.ll_infalter);
        textActivityName = (TextView) findViewById(R.id.activityNameText);
        atrrributesView = (ScrollView)findViewById(R.id.ield_inspections_opr_scroll);
        webView = (WebView) findViewById(R.id.webView);
        updateDOS = null;
        queries = Queries.getInstance();
        getDataFromDB = GetDataFromDB.getInstance();
        if (Items.selectedItemIds != null) {
            Items.selectedItemIds.clear();
            Items.selectedItems.clear();
        }
    }

    /**
     * All extras are read inside one try block. If getExtras() is null, the first line throws and
     * the exception is logged, and every later field keeps its default of 0 or null.
     */
    private void getData() {
        try {
            Intent i = getIntent();
            assignmentDetails = getIntent().getExtras().getParcelable("MODELCLASS");
            ismba = i.getIntExtra(ConstantDeclarations.getInstance().getKeyIsMba(), 0);
            farmerId = i.getStringExtra(ConstantDeclarations.getInstance().getKEYFARMERID());
            isSelfassign = i.getIntExtra("ISSELFASSIGN", 0);
            segmentId = i.getIntExtra("SEGMENTID", 0);
            activityId = i.getIntExtra(ConstantDeclarations.getInstance().getKEYACTIVITYID(), 0);
            isPlanned = i.getIntExtra(ConstantDeclarations.getInstance().getKEYISPLANNED(), 0);
            activityName = i.getStringExtra("ACTIVITYNAME");
            activityAssignmentId = i.getIntExtra("ActivityAssignmentId", 0);
            transId = i.getLongExtra("TRANSID", 0);
            assignmentID = i.getIntExtra("AssignmentId", 0);
        } catch (Exception e) {
            PLog.e(TAG, e);
        }
    }

    /**
     * The lists are created before loadAttributes because every built row appends to them. The
     * calendar fields are set afterwards and become the starting day of the date pickers.
     */
    private void setData() {
        mattributesnamesArr = new ArrayList<>();
        mEntryArr = new ArrayList<>();
        mEntryArrIds = new ArrayList<>();
        mImageviews = new ArrayList<>();
        textActivityName.setText(activityName + "");
        loadAttributes(activityId);
        final Calendar c = Calendar.getInstance();
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mMonth = c.get(Calendar.MONTH);
        mYear = c.get(Calendar.YEAR);
    }

    /**
     * Loads the rule attribute ids first, since row building reads them. The attribute query uses
     * the static activityId, which getData has set to the same value as the parameter. An empty
     * result shows a toast and builds nothing. A database error is logged and leaves the form
     * built up to that point.
     */
    private void loadAttributes(int activityId) {
        try {
            ruleAttributeIds = GetDataFromDB.getInstance().getRuleAttributeIds(Queries.getInstance().getRuleDetails(activityId));
            listAttributes = GetDataFromDB.getInstance().getPMCActivityAttributes(Queries.getInstance().getPMCActivityAttributeQueryUpdated(farmerId, AttributesActivity.activityId, activityAssignmentId, transId));

            if (listAttributes.size() <= 0) {
                Toast.makeText(getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noAttribsAvailToastSA()), Toast.LENGTH_SHORT).show();
            } else {
                for (int i = 0; i < listAttributes.size(); i++) {
                    objAttribute = listAttributes.get(i);
                    addOperationsDynamicLayout(objAttribute.getAttributeName(), objAttribute.getControlType(), objAttribute.getAttributeId(), objAttribute.getAttributeValue(), objAttribute, mAddDynamicLinear, false);
                }
            }
        } catch (Exception e) {
            PLog.e(TAG, e);
        }
    }

    /**
     * Builds one row for an attribute: a horizontal layout with the name label, a control chosen
     * by the control type (matched ignoring case), and a plus button if the attribute has child
     * attributes. The row is attached to linearLayout or to a location group, then registered in
     * the parallel lists and maps. The three counters are raised first so that controls taking a
     * view id get this row's index.
     */
    public void addOperationsDynamicLayout(String attributeName, String type, int attributeId, String atributesValues, final AttributeModel attributeModel, LinearLayout linearLayout, boolean isChildLayout) {
        LinearLayout llDynamicLayout;
        mForOperations++;
        mForDates++;
        mForTime++;

        llDynamicLayout = new LinearLayout(context);
        llDynamicLayout.setOrientation(LinearLayout.HORIZONTAL);
        llDynamicLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        linearParams.setMargins(10, 4, 10, 0);
        llDynamicLayout.setLayoutParams(linearParams);
        llDynamicLayout.setPadding(0, 0, 0, 4);
        llDynamicLayout.setId(layoutId);

        TextView mAttibuteName = new TextView(context);

        mAttibuteName.setTextColor(Color.DKGRAY);
        mAttibuteName.setText(attributeName);
        // Mandatory names get a red asterisk through HTML. Optional names keep the plain text set
        // just above.
        if (attributeModel.getIsMandatory() == 1) {
            mAttibuteName.setText(Html.fromHtml(attributeName + "<font color='#ff0000'>*</font>"));
        }

        mEntryEdt = null;
        EditText mEntryEdtText = null;
        CheckBox checkb = null;
        // Looks only at the first character of each insertion. If it is not a letter, digit,
        // period, space or comma, the whole insertion is dropped; otherwise it is kept. Deletions
        // (start equal to end) return null, which keeps the change.
        InputFilter somethingFilterText = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (start < end) {
                    char c = source.charAt(start);

                    if ((!Character.isLetterOrDigit(c)) && (!Character.toString(c).equals(".")) && (!Character.toString(c).equals(" ")) && (!Character.toString(c).equals(","))) {
                        return "";
                    }
                    return source;
                }
                return null;
            }
        };
        // Hidden companion field for this row. It is never added to a layout but is stored in
        // mEntryArrIds. It carries stored ids (a dropdown value, the crop id, comma-joined brand
        // ids) that filter clauses and rule checks read.
        final EditText mEntryEdtTextId = new EditText(context);
        if (type.equalsIgnoreCase("Dropdown")) {
            mEntryEdtText = new EditText(context);
            mEntryEdtText.setTag(attributeId);
            // The view id is the row index, so operationListener can go from the clicked view to
            // its record. The field is not focusable and ignores long clicks, so its text changes
            // only through the popup.
            mEntryEdtText.setId(mForOperations);
            // Converts a pixel dimension back to sp by dividing by screen density. For example, a
            // 24 px resource at density 2.0 gives 12 sp.
            mEntryEdtText.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getDimensionPixelSize(R.dimen.text_size_12) / getResources().getDisplayMetrics().density);
            mEntryEdtText.setBackgroundResource(R.drawable.card_layout_back);
            mEntryEdtText.setOnClickListener(operationListener);
            mEntryEdtText.setFocusable(false);
            mEntryEdtText.setGravity(Gravity.CENTER);
            mEntryEdtText.setLongClickable(false);
            mEntryEdtText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_16, 0);
            // Crop attribute
            if (attributeModel.getAttributeId() == 1) {
                try {
                    // For the crop row the stored value is a crop id. It is kept in cropId for
                    // later date rows and its name is looked up; a missing name or an empty value
                    // falls back to a select hint.
                    if (attributeModel.getAttributeValue() != null && attributeModel.getAttributeValue().trim().length() != 0) {
                        GetDataFromDB getDataFromDB = GetDataFromDB.getInstance();
                        Queries queries = Queries.getInstance();
                        this.cropId = attributeModel.getAttributeValue();
                        String cropName = getDataFromDB.getStringValue(queries.getCropNameQuery(attributeModel.getAttributeValue()));
                        if (cropName != null) {
                            mEntryEdtText.setText(cropName);
                            mEntryEdtTextId.setText(attributeModel.getAttributeValue());
                        } else {
                            mEntryEdtText.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText()));
                        }
                    } else {
                        mEntryEdtText.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText()));
                    }
                } catch (Exception e) {
                    PLog.e(TAG, e);
                }
            } else {
                if (attributeModel.getAttributeValue() != null && attributeModel.getAttributeValue().trim().length() != 0) {
                    mEntryEdtTextId.setText(attributeModel.getAttributeValue());
                } else {
                    mEntryEdtText.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText()));
                }

            }

            // Decided after the branches above, so it overrides them. A stored value is shown
            // through its dropdown lookup, otherwise the default value's lookup, otherwise a
            // select-one hint.
            if (attributeModel.getAttributeValue() != null && attributeModel.getAttributeValue().trim().length() != 0) {
                mEntryEdtText.setText(getDataFromDB.getDropdownValueKey(attributeModel));
            } else if (attributeModel.getAttributeDefaultValue() != null && !attributeModel.getAttributeDefaultValue().equalsIgnoreCase("")) {
                mEntryEdtText.setText(getDataFromDB.getDropdownValueKeyDefault(attributeModel));
            } else {
                mEntryEdtText.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectOneDropDownTitle()));
            }
            // The watcher is attached only after the initial text is set. Building the row
            // therefore does not trigger key-attribute reloading, clearing of dependent rows or
            // rule checks.
            mEntryEdtText.addTextChangedListener(new CustomTextWatcher(mEntryEdtText, attributeModel.getMinValue(), attributeModel.getMaxValue(), attributeModel));
        } else if (type.equalsIgnoreCase("Multiselect Dropdown")) {
            mEntryEdtText = new EditText(context);
            mEntryEdtText.setSingleLine(false);
            mEntryEdtText.setTag(attributeId);
            mEntryEdtText.setId(mForOperations);
            mEntryEdtText.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getDimensionPixelSize(R.dimen.text_size_12) / getResources().getDisplayMetrics().density);
            mEntryEdtText.setBackgroundResource(R.drawable.card_layout_back);
            mEntryEdtText.setFocusable(false);
            mEntryEdtText.setGravity(Gravity.CENTER);
            mEntryEdtText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_16, 0);
            // Multiselect clicks open a checkbox dialog instead of the single-choice popup. The
            // field is multi-line so a long list of names can wrap.
            mEntryEdtText.setOnClickListener(operationListenerMultiSelect);

            mEntryEdtText.setLongClickable(false);
            if (attributeModel.getAttributeValue() != null && attributeModel.getAttributeValue().trim().length() != 0) {
                mEntryEdtText.setText(atributesValues);
            }
            try {
                if (attributeModel.getAttributeValue() != null && attributeModel.getAttributeValue().trim().length() != 0) {
                    try {
                        // Fetches the brands tied to this attribute. If the fetch fails,
                        // brandsList keeps its earlier value; if that is null, the loop below
                        // throws and the outer catch logs it.
                        brandsList = GetDataFromDB.getInstance().getFarmerAssociatedBrands(Queries.getInstance().getActivityAssociatedDataQry(farmerId, String.valueOf(activityId), attributeModel, activityAssignmentId, transId));
                    } catch (Exception e) {
                        PLog.e(TAG, e);
                    }
                    StringBuilder brands1 = new StringBuilder();
                    StringBuilder brandsId = new StringBuilder();
                    int count = 0;
                    // Only brands with a non-null selection flag count. Each one is added to the
                    // shared Items lists and appended with comma separators. For example, selected
                    // brands A (id 7) and B (id 9) give the visible text "A,B" and the hidden ids
                    // "7,9".
                    for (int i = 0; i < brandsList.size(); i++) {
                        if (brandsList.get(i).getBrandSelected() != null) {
                            Items.selectedItemIds.add(brandsList.get(i).getBrandId());
                            Items.selectedItems.add(brandsList.get(i).getBrandName());
                            if (count > 0) {
                                brands1.append(",");
                                brandsId.append(",");
                            }
                            brands1.append(brandsList.get(i).getBrandName());
                            brandsId.append(brandsList.get(i).getBrandId());
                            count++;
                        }
                    }
                    String builder = (brands1.toString());
                    if (builder != null) {
                        mEntryEdtText.setText(builder + "");
                        mEntryEdtTextId.setText(brandsId);
                    } else {
                        mEntryEdtText.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText()));
                    }
                } else {
                    mEntryEdtText.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText()));
                }
            } catch (Exception e) {
                PLog.e(TAG, e);
            }
        } else if (type.equalsIgnoreCase("DatePicker")) {
            mDatetext = new EditText(context);
            mDatetext.setTag(attributeId);
            mDatetext.setId(mForDates);
            mDatetext.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getDimensionPixelSize(R.dimen.text_size_12) / getResources().getDisplayMetrics().density);
            mDatetext.setSingleLine(true);
            mDatetext.setGravity(Gravity.CENTER);
            mDatetext.setBackgroundResource(R.drawable.card_layout_back);
            mDatetext.setOnClickListener(datesListener);
            mDatetext.setFocusable(false);
            mDatetext.setLongClickable(false);
            // Each date attribute gets its own cached picker the first time it is built, so min
            // and max limits read when the dialog is created stay tied to that field.
            if (!dialodIdsMap.containsKey(attributeId)) {
                if (dialodIdsMap.size() == 0) {
                    dialodIdsMap.put(attributeId, DATEDIALOGID1);

                } else if (dialodIdsMap.size() == 1) {
                    dialodIdsMap.put(attributeId, DATEDIALOGID2);

                } else if (dialodIdsMap.size() == 2) {
                    dialodIdsMap.put(attributeId, DATEDIALOGID3);

                } else if (dialodIdsMap.size() == 3) {
                    dialodIdsMap.put(attributeId, DATEDIALOGID4);

                }
            }

            try {
                // Priority for the shown date: the date of sowing for the crop chosen earlier,
                // then the stored value, then a select-date hint.
                if (cropId != null && (cropId.trim().length() > 0 && !cropId.equalsIgnoreCase("0")))
                    dos = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getDOSQuery(farmerId, cropId));
                if (dos != null && dos.trim().length() > 0) {
                    mDatetext.setText(dos);
                } else {
                    if (attributeModel.getAttributeValue() != null && attributeModel.getAttributeValue().trim().length() != 0) {
                        mDatetext.setText(attributeModel.getAttributeValue());
                    } else {
                        mDatetext.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectDateText()));
                    }
                }
            } catch (Exception ex) {
                PLog.e("Attribute", ex);
            }
            // A validation expression of "1" fills an empty date field with today's date in
            // day-month-year form.
            if (mDatetext.getText().toString().isEmpty() && attributeModel.getValidationExpression() != null && attributeModel.getValidationExpression().equalsIgnoreCase("1")) {
                mDatetext.setText(UtilDeclarations.getDateInDDMMYYYY());
            }
            // Positive min and max values are stored on the field as day counts. onCreateDialog
            // turns them into the picker's earliest and latest dates.
            if (attributeModel.getMinValue() > 0) {
                mDatetext.setTag(R.string.MIN_DAYS, attributeModel.getMinValue());
            }
            if (attributeModel.getMaxValue() > 0) {
                mDatetext.setTag(R.string.MAX_DAYS, attributeModel.getMaxValue());
            }
        } else if (type.equalsIgnoreCase("TimePicker")) {
            mTimeText = new EditText(context);
            mTimeText.setTag(attributeId);
            mTimeText.setId(mForTime);
            mTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getDimensionPixelSize(R.dimen.text_size_12) / getResources().getDisplayMetrics().density);
            mTimeText.setSingleLine(true);
            mTimeText.setGravity(Gravity.CENTER);
            mTimeText.setBackgroundResource(R.drawable.card_layout_back);
            mTimeText.setOnClickListener(timesListener);
            mTimeText.setFocusable(false);
            mTimeText.setLongClickable(false);

            if (attributeModel.getAttributeValue() != null && attributeModel.getAttributeValue().trim().length() != 0) {
                mTimeText.setText(attributeModel.getAttributeValue());
            } else {
                mTimeText.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectTimeText()));
            }
        } else if (type.equalsIgnoreCase("TextArea")) {
            mEntryEdt = new EditText(context);
            mEntryEdt.setSingleLine(false);
            mEntryEdt.setTag(attributeId);
            mEntryEdt.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getDimensionPixelSize(R.dimen.text_size_12) / getResources().getDisplayMetrics().density);
            mEntryEdt.setBackgroundResource(R.drawable.card_layout_back);
            mEntryEdt.setGravity(Gravity.CENTER);
            // Text areas use the character filter together with a fixed cap of 250 characters.
            mEntryEdt.setFilters(new InputFilter[]{somethingFilterText, new InputFilter.LengthFilter(250)});
            mEntryEdt.addTextChangedListener(new CustomTextWatcher(mEntryEdt, attributeModel.getMinValue(), attributeModel.getMaxValue(), attributeModel));
            // When the default value is "0" or empty, the stored value is shown as it is.
            // Otherwise a stored value wins and a blank one shows the default only as a hint, so
            // the default is never entered as data. The same rule holds for the text and number
            // rows below.
            if (attributeModel.getAttributeDefaultValue().equalsIgnoreCase("0") || attributeModel.getAttributeDefaultValue().equalsIgnoreCase("")) {

                mEntryEdt.setText(attributeModel.getAttributeValue());
            } else {
                if (attributeModel.getAttributeValue() != null && attributeModel.getAttributeValue().trim().length() != 0) {
                    mEntryEdt.setText(attributeModel.getAttributeValue());

                } else {
                    mEntryEdt.setHint(attributeModel.getAttributeDefaultValue());
                }

            }
        } else if (type.equalsIgnoreCase("TextBoxN")) {
            mEntryEdt = new EditText(context);
            mEntryEdt.setSingleLine(false);
            mEntryEdt.setTag(attributeId);
            mEntryEdt.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getDimensionPixelSize(R.dimen.text_size_12) / getResources().getDisplayMetrics().density);
            mEntryEdt.setBackgroundResource(R.drawable.card_layout_back);
            mEntryEdt.setGravity(Gravity.CENTER);
            mEntryEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Digits only, with the length limit set by the record's max length (see
            // NumericDigitsInputFilter).
            mEntryEdt.setFilters(new InputFilter[]{new NumericDigitsInputFilter(attributeModel.getMaxLength())});
            mEntryEdt.addTextChangedListener(new CustomTextWatcher(mEntryEdt, attributeModel.getMinValue(), attributeModel.getMaxValue(), attributeModel));

            if (attributeModel.getAttributeDefaultValue().equalsIgnoreCase("0") || attributeModel.getAttributeDefaultValue().equalsIgnoreCase("")) {


                mEntryEdt.setText(attributeModel.getAttributeValue());
            } else {
                if (attributeModel.getAttributeValue() != null && attributeModel.getAttributeValue().trim().length() != 0) {
                    mEntryEdt.setText(attributeModel.getAttributeValue());

                } else {
                    mEntryEdt.setHint(attributeModel.getAttributeDefaultValue());
                }
            }
        } else if (type.equalsIgnoreCase("TextBoxND")) {
            mEntryEdt = new EditText(context);
            mEntryEdt.setSingleLine(false);
            mEntryEdt.setTag(attributeId);
            mEntryEdt.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getDimensionPixelSize(R.dimen.text_size_12) / getResources().getDisplayMetrics().density);
            mEntryEdt.setBackgroundResource(R.drawable.card_layout_back);
            mEntryEdt.setGravity(Gravity.CENTER);
            mEntryEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Decimal input with the record's max length before the point. Passing 2 lets the text
            // hold up to two digits after the point (see DecimalDigitsInputFilter).
            mEntryEdt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(attributeModel.getMaxLength(), 2)});
            mEntryEdt.addTextChangedListener(new CustomTextWatcher(mEntryEdt, attributeModel.getMinValue(), attributeModel.getMaxValue(), attributeModel));
            if (attributeModel.getAttributeDefaultValue().equalsIgnoreCase("0") || attributeModel.getAttributeDefaultValue().equalsIgnoreCase("")) {

                mEntryEdt.setText(attributeModel.getAttributeValue());

            } else {
                if (attributeModel.getAttributeValue() != null && attributeModel.getAttributeValue().trim().length() != 0) {
                    mEntryEdt.setText(attributeModel.getAttributeValue());

                } else {
                    mEntryEdt.setHint(attributeModel.getAttributeDefaultValue());
                }
            }
        } else if (type.equalsIgnoreCase("TextBox")) {
            mEntryEdt = new EditText(context);
            mEntryEdt.setSingleLine(true);
            mEntryEdt.setTag(attributeId);
            mEntryEdt.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getDimensionPixelSize(R.dimen.text_size_12) / getResources().getDisplayMetrics().density);
            mEntryEdt.setBackgroundResource(R.drawable.card_layout_back);
            mEntryEdt.setGravity(Gravity.CENTER);
            mEntryEdt.setFilters(new InputFilter[]{somethingFilterText, new InputFilter.LengthFilter(attributeModel.getMaxLength())});
            mEntryEdt.addTextChangedListener(new CustomTextWatcher(mEntryEdt, attributeModel.getMinValue(), attributeModel.getMaxValue(), attributeModel));
            mEntryEdt.setInputType(InputType.TYPE_CLASS_TEXT);


            // Attribute ids 20 and 21 are the location pair. Counting them here lets the placement
            // step further down group the two rows under one Get button.
            if (attributeId == 21 || attributeId == 20) {
                locationFlag++;
            }

            // Making budget non editable if it has already assigned budget

            if ((attributeModel.getAttributeName().equalsIgnoreCase("Budget (INR)")) && (attributeModel.getAttributeValue() != null && attributeModel.getAttributeValue().trim().length() > 0)) {
                setEditableFalse(mEntryEdt);
            }

            // The tag is replaced by the attribute name so onLocFound can find these fields. They
            // are locked because their values come only from the location fetch.
            if (attributeModel.getAttributeName().equalsIgnoreCase("Latitude")) {
                mEntryEdt.setTag("Latitude");
                setEditableFalse(mEntryEdt);
            } else if (attributeModel.getAttributeName().equalsIgnoreCase("Longitude")) {
                mEntryEdt.setTag("Longitude");
                setEditableFalse(mEntryEdt);
            }

            if ((attributeModel.getAttributeName().equalsIgnoreCase("Latitude")) || (attributeModel.getAttributeName().equalsIgnoreCase("Longitude"))) {
                // setFilters replaces the filters set above. A TextBox therefore ends up with
                // either the coordinate pattern (up to four digits before the point) or the
                // character filter with a fixed 30-character cap instead of the record's max
                // length.
                mEntryEdt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(4, 6)});
            } else {
                mEntryEdt.setFilters(new InputFilter[]{somethingFilterText, new InputFilter.LengthFilter(30)});
            }
            if (attributeModel.getAttributeDefaultValue().equalsIgnoreCase("0") || attributeModel.getAttributeDefaultValue().equalsIgnoreCase("")) {
                mEntryEdt.setText(attributeModel.getAttributeValue());
            } else {
                if (attributeModel.getAttributeValue() != null && attributeModel.getAttributeValue().trim().length() != 0) {
                    mEntryEdt.setText(attributeModel.getAttributeValue());

                } else {
                    mEntryEdt.setHint(attributeModel.getAttributeDefaultValue());
                }
            }
        } else if (type.equalsIgnoreCase("NumberBox")) {
            mEntryEdt = new EditText(context);
            mEntryEdt.setSingleLine(true);
            mEntryEdt.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getDimensionPixelSize(R.dimen.text_size_12) / getResources().getDisplayMetrics().density);
            mEntryEdt.setTag(attributeId);
            mEntryEdt.setBackgroundResource(R.drawable.card_layout_back);
            mEntryEdt.setGravity(Gravity.CENTER);
            mEntryEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Only digits and the period are accepted, and length is capped at the record's max
            // length. The watcher below rolls back values above the maximum only for TextBoxN and
            // TextBoxND, not for this type.
            mEntryEdt.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            mEntryEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(attributeModel.getMaxLength())});
            mEntryEdt.addTextChangedListener(new CustomTextWatcher(mEntryEdt, attributeModel.getMinValue(), attributeModel.getMaxValue(), attributeModel));
            if (attributeModel.getAttributeDefaultValue().equalsIgnoreCase("0") || attributeModel.getAttributeDefaultValue().equalsIgnoreCase("")) {
                mEntryEdt.setText(attributeModel.getAttributeValue());
            } else {
                if (attributeModel.getAttributeValue() != null && attributeModel.getAttributeValue().trim().length() != 0) {
                    mEntryEdt.setText(attributeModel.getAttributeValue());
                } else {
                    mEntryEdt.setHint(attributeModel.getAttributeDefaultValue());
                }
            }
        } else if (type.equalsIgnoreCase("Label")) {
            mEntryEdt = new EditText(context);
            mEntryEdt.setSingleLine(true);
            mEntryEdt.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getDimensionPixelSize(R.dimen.text_size_12) / getResources().getDisplayMetrics().density);
            mEntryEdt.setTag(attributeId);
            mEntryEdt.setBackgroundResource(R.drawable.card_layout_back);
            mEntryEdt.setGravity(Gravity.CENTER);
            // Labels are display-only. With a default of "0" or empty, a missing value or "NA"
            // hides the field but keeps its space.
            mEntryEdt.setEnabled(false);
            if (attributeModel.getAttributeDefaultValue().equalsIgnoreCase("0") || attributeModel.getAttributeDefaultValue().equalsIgnoreCase("")) {
                if (attributeModel.getAttributeValue() != null && attributeModel.getAttributeValue().trim().length() != 0 && !attributeModel.getAttributeValue().equalsIgnoreCase("NA")) {
                    mEntryEdt.setText(atributesValues);
                } else {
                    mEntryEdt.setVisibility(View.INVISIBLE);
                }
            } else {
                if (attributeModel.getAttributeValue() != null && attributeModel.getAttributeValue().trim().length() != 0) {
                    mEntryEdt.setText(attributeModel.getAttributeValue());
                } else {
                    mEntryEdt.setHint(attributeModel.getAttributeDefaultValue());
                }

            }
        } else if (type.equalsIgnoreCase("Checkbox")) {
            checkb = new CheckBox(context);
            checkb.setTag(attributeId);
            checkb.setId(mForOperations);
            checkb.setGravity(Gravity.CENTER_HORIZONTAL);

            // The stored value ticks the box only when the default is not "True". With a default
            // of "True", the box is left in its initial state.
            if (!attributeModel.getAttributeDefaultValue().equalsIgnoreCase("True")) {
                if (attributeModel.getAttributeValue().equalsIgnoreCase("True")) {
                    checkb.setChecked(true);
                } else {
                    checkb.setChecked(false);
                }
            }

            checkb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                }
            });

        } else if (type.equalsIgnoreCase("image")) {

            imageView = new ImageView(context);

            imageView.setImageResource(R.drawable.cam);
            imageView.setTag(attributeId);
            imageView.setPadding(0, 10, 0, 10);


            // Shows the saved picture when imageDetails names an existing file; otherwise the
            // camera icon stays.
            if (imageDetails != null) {
                File imgFile = new File(imageDetails.getPicturePath());
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    imageView.setImageBitmap(myBitmap);
                }
            }
            mImageviews.add(imageView);
            // Opens PictureReporting with the activity, assignment, attribute and farmer ids.
            // onResume refreshes the image views when this screen comes back.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AttributesActivity.this.context, PictureReporting.class);
                    intent.putExtra("activityId", activityId);
                    intent.putExtra("assignmentId", assignmentID);
                    intent.putExtra("attributeId", attributeId);
                    intent.putExtra("farmerId", farmerId);
                    startActivity(intent);
                }
            });

        }
        TextView mTextView = new TextView(context);
        LayoutParams TextParamHidden = new LayoutParams(0, 0);
        LayoutParams TextParamEmpty = new LayoutParams(0, 0);
        LayoutParams TextParamFull = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        LayoutParams TextParamArea;
        LayoutParams TextParamBlank;
        LayoutParams TextParamImage;
        LayoutParams TextParamPlus;
        LayoutParams TextParam;

        // Rows with child attributes get wider name and plus-button weights (0.6 and 0.9) so the
        // plus button fits. Other rows split 0.5 and 0.5, with a 0.2 weight reserved for a plus
        // button.
        if (getDataFromDB.getChildAttributeCountValue(queries.getChildAttributeCount(attributeId, activityId)) != 0) {
            TextParamImage = new LayoutParams(LayoutParams.MATCH_PARENT, 100, 0.45f);
            TextParamImage.gravity = Gravity.CENTER;
            TextParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.6f);
            TextParamBlank = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f);
            TextParamBlank.leftMargin = 10;
            TextParamPlus = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0.9f);
            TextParamPlus.gravity = Gravity.TOP;
            TextParamArea = new LayoutParams(LayoutParams.MATCH_PARENT, 100, 0.5f);
            TextParamArea.leftMargin = 10;
        } else {
            TextParamImage = new LayoutParams(LayoutParams.MATCH_PARENT, 100, 0.45f);
            TextParamImage.gravity = Gravity.CENTER;
            TextParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f);
            TextParamBlank = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f);
            TextParamBlank.leftMargin = 10;
            TextParamArea = new LayoutParams(LayoutParams.MATCH_PARENT, 100, 0.4f);
            TextParamArea.leftMargin = 10;
            TextParamPlus = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.2f);
        }

        // Label rows give the name the full width in red, and the label field gets zero size
        // below, so the row reads as a heading.
        if (type.equalsIgnoreCase("Label")) {
            mAttibuteName.setTextColor(getResources().getColor(R.color.red));
            mAttibuteName.setLayoutParams(TextParamFull);
        } else {
            mAttibuteName.setLayoutParams(TextParam);
        }
        // The hidden id field and the spare TextView get zero size. Neither is added to the row.
        mEntryEdtTextId.setLayoutParams(TextParamHidden);
        mTextView.setLayoutParams(TextParamEmpty);

        if (type.equalsIgnoreCase("NumberBox")) {
            mEntryEdt.setLayoutParams(TextParamBlank);
        } else if (type.equalsIgnoreCase("DropDown")) {
            mEntryEdtText.setLayoutParams(TextParamBlank);
        } else if (type.equalsIgnoreCase("Multiselect Dropdown")) {
            mEntryEdtText.setLayoutParams(TextParamBlank);
        } else if (type.equalsIgnoreCase("TextBox")) {
            mEntryEdt.setLayoutParams(TextParamBlank);
        } else if (type.equalsIgnoreCase("DatePicker")) {
            mDatetext.setLayoutParams(TextParamBlank);
        } else if (type.equalsIgnoreCase("TimePicker")) {
            mTimeText.setLayoutParams(TextParamBlank);
        } else if (type.equalsIgnoreCase("Label")) {
            mEntryEdt.setLayoutParams(TextParamHidden);
        } else if (type.equalsIgnoreCase("image")) {
            imageView.setLayoutParams(TextParamImage);
        } else if (type.equalsIgnoreCase("TextArea")) {
            mEntryEdt.setLayoutParams(TextParamArea);
        } else if (type.equalsIgnoreCase("TextBoxN")) {
            mEntryEdt.setLayoutParams(TextParamBlank);
        } else if (type.equalsIgnoreCase("TextBoxND")) {
            mEntryEdt.setLayoutParams(TextParamBlank);
        } else if (type.equalsIgnoreCase("Checkbox")) {
            checkb.setLayoutParams(TextParamBlank);
        }

        llDynamicLayout.addView(mAttibuteName);
        if (type.equalsIgnoreCase("NumberBox")) {
            llDynamicLayout.addView(mEntryEdt);
        } else if (type.equalsIgnoreCase("DropDown")) {
            llDynamicLayout.addView(mEntryEdtText);
        } else if (type.equalsIgnoreCase("Multiselect Dropdown")) {
            llDynamicLayout.addView(mEntryEdtText);
        } else if (type.equalsIgnoreCase("TextBox")) {
            llDynamicLayout.addView(mEntryEdt);
        } else if (type.equalsIgnoreCase("DatePicker")) {
            llDynamicLayout.addView(mDatetext);
        } else if (type.equalsIgnoreCase("TimePicker")) {
            llDynamicLayout.addView(mTimeText);
        } else if (type.equalsIgnoreCase("Label")) {
            llDynamicLayout.addView(mEntryEdt);
        } else if (type.equalsIgnoreCase("image")) {
            llDynamicLayout.addView(imageView);
        } else if (type.equalsIgnoreCase("TextArea")) {
            llDynamicLayout.addView(mEntryEdt);
        } else if (type.equalsIgnoreCase("TextBoxN")) {
            llDynamicLayout.addView(mEntryEdt);
        } else if (type.equalsIgnoreCase("TextBoxND")) {
            llDynamicLayout.addView(mEntryEdt);
        } else if (type.equalsIgnoreCase("Checkbox")) {
            llDynamicLayout.addView(checkb);
        }

        // Checks child 1 because child 0 is always the name label. Only EditText entries are
        // locked, so checkboxes and images are not.
        if (isSelfassign == 0) {
            if ((llDynamicLayout.getChildAt(1) != null) && (llDynamicLayout.getChildAt(1) instanceof EditText)) {
                if (attributeModel.getIsReadOnly() == 1) {
                    setEditableFalse((EditText) llDynamicLayout.getChildAt(1));
                }

            }
        }

        // check status of child attribute
        if (getDataFromDB.getChildAttributeCountValue(queries.getChildAttributeCount(attributeId, activityId)) != 0) {

            // The plus button's tag is the attribute id. On click it finds the first EditText in
            // its row, which is the entry field, and opens the child screen with that field's text
            // as the count.
            Button button = new Button(this);
            button.setTextSize(22);
            button.setTag(attributeId);
            button.setBackgroundDrawable(getResources().getDrawable(R.drawable.plus));
            button.setLayoutParams(TextParamPlus);
            llDynamicLayout.addView(button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinearLayout linearLayout = (LinearLayout) v.getParent();

                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        final View view = linearLayout.getChildAt(i);
                        if (view instanceof EditText) {
                            EditText mEntryEditText = (EditText) view;
                            showAddVillageDetailsDialog(mEntryEditText, v.getTag().toString());
                            break;
                        }
                    }
                }
            });
        }
        // The first location row opens a vertical group. The second is added to it, followed by a
        // row with an invisible spacer and a Get button. The whole group is then attached to the
        // parent and the count resets.
        if (locationFlag == 1) {

            locationLayout = new LinearLayout(context);
            locationLayout.setOrientation(LinearLayout.VERTICAL);
            locationLayout.addView(llDynamicLayout);
        } else if (locationFlag == 2) {

            locationLayout.addView(llDynamicLayout);
            LinearLayout locationLayout1 = new LinearLayout(context);
            locationLayout1.setOrientation(LinearLayout.HORIZONTAL);
            locationLayout1.setGravity(Gravity.CENTER_VERTICAL);
            locationLayout1.setId(layoutId);
            TextView textView = new TextView(context);

            textView.setTextColor(Color.DKGRAY);

            textView.setVisibility(View.INVISIBLE);

            locationLayout1.addView(textView, TextParam);
            locationBtn = new Button(context);
            locationBtn.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_getButton()));
            // The button's tag is the name of the second location attribute. onLocFound fills
            // fields only when that name is Latitude or Longitude.
            locationBtn.setTag(attributeName);
            locationBtn.setGravity(Gravity.CENTER);
            locationBtn.setTextColor(Color.WHITE);
            locationBtn.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.custom_btn));
            LinearLayout.LayoutParams valueParam = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.45f);
            valueParam.leftMargin = 10;

            locationLayout1.addView(locationBtn, valueParam);

            locationLayout.addView(locationLayout1);

            linearLayout.addView(locationLayout);
            locationFlag = 0;
            //To get the get button
            locationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button is kept so that onLocFound can reach the location group through
                    // its parents once a fix arrives.
                    locationView = view;
                    findCurrentLocation();
                }
            });
        } else {
            // check the rule attribute
            if (ruleAttributeIds != null && ruleAttributeIds.size() > 0 && ruleAttributeIds.contains(attributeId)) {
                try {
                    // Rule rows whose operation type is Visibility start hidden. They are shown
                    // later when their parent's value matches the rule.
                    String visibilityType = getDataFromDB.getStringValue(Queries.getInstance().getVisibilityType(activityId, attributeId));
                    if (visibilityType != null && visibilityType.equalsIgnoreCase("Visibility"))
                        llDynamicLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            linearLayout.addView(llDynamicLayout);
        }

        // Every row adds its name and hidden id field, and maps its attribute id to this row's
        // index. That index matches its position in mEntryArr only when the type is one of those
        // handled below.
        mattributesnamesArr.add(mAttibuteName);
        mEntryArrIds.add(mEntryEdtTextId);
        mapEntryEditIds.put(attributeId, mForOperations);
        if (type.equalsIgnoreCase("NumberBox")) {
            mEntryArr.add(mEntryEdt);
            mapEntryEdit.put(attributeId, mEntryEdt);
        }
        if (type.equalsIgnoreCase("TextBox")) {
            mEntryArr.add(mEntryEdt);
            mapEntryEdit.put(attributeId, mEntryEdt);
        } else if (type.equalsIgnoreCase("TextArea")) {
            mEntryArr.add(mEntryEdt);
            mapEntryEdit.put(attributeId, mEntryEdt);
        } else if (type.equalsIgnoreCase("TextBoxND")) {
            mEntryArr.add(mEntryEdt);
            mapEntryEdit.put(attributeId, mEntryEdt);
        } else if (type.equalsIgnoreCase("TextBoxN")) {
            mEntryArr.add(mEntryEdt);
            mapEntryEdit.put(attributeId, mEntryEdt);
        } else if (type.equalsIgnoreCase("DropDown")) {
            mEntryArr.add(mEntryEdtText);
            mapEntryEdit.put(attributeId, mEntryEdtText);
        } else if (type.equalsIgnoreCase("Multiselect Dropdown")) {
            mEntryArr.add(mEntryEdtText);
            mapEntryEdit.put(attributeId, mEntryEdtText);
        } else if (type.equalsIgnoreCase("DatePicker")) {
            mEntryArr.add(mDatetext);
            mapEntryEdit.put(attributeId, mDatetext);
        } else if (type.equalsIgnoreCase("timePicker")) {
            mEntryArr.add(mTimeText);
            mapEntryEdit.put(attributeId, mTimeText);
        } else if (type.equalsIgnoreCase("Label")) {
            mEntryArr.add(mEntryEdt);
            mapEntryEdit.put(attributeId, mEntryEdt);
        } else if (type.equalsIgnoreCase("Checkbox")) {
            // A checkbox row still needs one mEntryArr entry to keep positions aligned. An
            // unattached EditText stands in, holding "true" or "false" as the box is ticked or
            // unticked.
            final EditText editText = new EditText(context);
            editText.setText(checkb.isChecked() + "");
            checkb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    editText.setText(isChecked + "");
                }
            });
            mEntryArr.add(editText);
            mapEntryEdit.put(attributeId, mEntryEdt);
        } else if (type.equalsIgnoreCase("image")) {
            // Image rows hold the fixed text "NA", so a mandatory image row always counts as
            // filled in onValidate.
            EditText editText = new EditText(context);
            editText.setText("NA");
            mEntryArr.add(editText);
            mapEntryEdit.put(attributeId, mEntryEdt);
        }

        // Number of sowing days attribute shows the days passed since its stored date
        try {
            // The number-of-sowing-days attribute id is read from the database. For that row, the
            // days since the stored date go into the most recently built date field, which is this
            // row's own field when the row is a DatePicker. An empty value or an unparsable id is
            // caught and printed.
            if (attributeModel.getAttributeId() == Integer.parseInt(GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getNoofSowingDays()))
                    && !attributeModel.getAttributeValue().isEmpty()) {
                String datea = UtilDeclarations.diffDays(attributeModel.getAttributeValue(), "dd-MM-yyyy");
                mDatetext.setText(datea + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Parent Child Visibility
        if (ruleAttributeIds != null && ruleAttributeIds.size() > 0 && ruleAttributeIds.contains(attributeId)) {
            try {
                // makeParentChildVisibility shows a hidden rule row again if its parent's current
                // hidden id already matches the rule. The parent row must be built earlier, or the
                // lookup through mapEntryEditIds fails and is caught.
                String visibilityType = getDataFromDB.getStringValue(Queries.getInstance().getVisibilityType(activityId, attributeId));
                if (visibilityType != null && visibilityType.equalsIgnoreCase("Visibility"))
                    makeParentChildVisibility(attributeModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Raised last, so the whole row, including any location group row, shares one id.
        layoutId++;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Consume touches that start outside the window's bounds
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (UtilDeclarations.isOutOfBounds(motionEvent, this)) {
                return true;
            }
        }
        return false;
    }

    // Validating all Attributes
    @Override
    public void onValidate(boolean isInitial) {
        // Reads listAttributes at the same index as mEntryArr, so the two lists must stay aligned.
        // Rows listed in visibiltyGoneIds skip the mandatory check. Each row is checked inside its
        // own try block, so an error on one row is logged and the rest are still checked.
        for (int i = 0; i < mEntryArr.size(); i++) {
            AttributeModel objAttribute = listAttributes.get(i);
            try {
                if (objAttribute.getIsMandatory() == 1) {
                    if (!visibiltyGoneIds.contains(objAttribute.getAttributeId())) {
                        if (mEntryArr.get(i).getText().toString().trim().length() == 0)

                        {
                            mEntryArr.get(i).setError(
                                    GetDataFromDB
                                            .getInstance()
                                            .getValue(
                                                    LabelUtils.getInstance().getPmc_enterTheToast())
                                            + " "
                                            + objAttribute
                                            .getAttributeName());

                        } else {
                            boolean isValid = true;
                            // Minimum Length
                            if (objAttribute.getMinLength() != 0 && mEntryArr.get(i).getText().toString().trim().length() < objAttribute.getMinLength()) {
                                mEntryArr.get(i).setError(
                                        GetDataFromDB
                                                .getInstance()
                                                .getValue(
                                                        LabelUtils.getInstance()
                                                                .getPmc_minimumLengthFor())
                                                + " "
                                                + objAttribute.getAttributeName()
                                                + " - "
                                                + objAttribute.getMinLength());
                                isValid = false;
                            }
                            // Minimum Value

                            if (objAttribute.getControlType().equalsIgnoreCase("TextBoxN") || objAttribute.getControlType().equalsIgnoreCase("TextBoxND")) {
                                if (objAttribute.getMinValue() != 0) {
                                    String amount = "0";
                                    if (mEntryArr.get(i).getText().toString().trim().length() > 0)
                                        amount = mEntryArr.get(i).getText().toString();
                                    // The minimum value is checked as a number, and an empty
                                    // field counts as 0.
                                    if (Double.parseDouble(amount) < objAttribute.getMinValue()) {
                                        mEntryArr
                                                .get(i)
                                                .setError(
                                                        GetDataFromDB
                                                                .getInstance()
                                                                .getValue(
                                                                        LabelUtils
                                                                                .getInstance()
                                                                                .getPmc_minimumValueFor())
                                                                + " "
                                                                + objAttribute
                                                                .getAttributeName()
                                                                + " - "
                                                                + objAttribute
                                                                .getMinValue());
                                        isValid = false;
                                    }
                                }

                            }
                            // The error is cleared only if every check passed, so an earlier error
                            // stays on a field that still fails.
                            if (isValid)
                                mEntryArr.get(i).setError(null);

                        }

                    }
                } else {

                    // Optional rows are checked only when non-empty. Here the minimum length uses
                    // the untrimmed text, so surrounding spaces count towards it.
                    if (mEntryArr.get(i).getText().toString().trim().length() != 0) {
                        boolean isValid =true;
                        // Minimum Length
                        if (objAttribute.getMinLength() != 0 && mEntryArr.get(i).getText().toString().length() < objAttribute.getMinLength()) {
                            mEntryArr.get(i).setError(
                                    GetDataFromDB
                                            .getInstance()
                                            .getValue(
                                                    LabelUtils.getInstance()
                                                            .getPmc_minimumLengthFor())
                                            + " "
                                            + objAttribute.getAttributeName()
                                            + " - "
                                            + objAttribute.getMinLength());
                            isValid = false;
                        }
                        // Minimum Value

                        if (objAttribute.getControlType().equalsIgnoreCase("TextBoxN") || objAttribute.getControlType().equalsIgnoreCase("TextBoxND")) {
                            if (objAttribute.getMinValue() != 0) {
                                String amount = "0";
                                if (mEntryArr.get(i).getText().toString().trim().length() > 0)
                                    amount = mEntryArr.get(i).getText().toString();
                                // The number is parsed as a double. With a minimum of 10, "7.5"
                                // gets the error. Text such as "." throws, which is caught for the
                                // row and leaves its error state unchanged.
                                if (Double.parseDouble(amount) < objAttribute.getMinValue()) {
                                    mEntryArr
                                            .get(i)
                                            .setError(
                                                    GetDataFromDB
                                                            .getInstance()
                                                            .getValue(
                                                                    LabelUtils
                                                                            .getInstance()
                                                                            .getPmc_minimumValueFor())
                                                            + " "
                                                            + objAttribute
                                                            .getAttributeName()
                                                            + " - "
                                                            + objAttribute
                                                            .getMinValue());
                                    isValid = false;
                                }
                            }

                        }
                        if (isValid)
                            mEntryArr.get(i).setError(null);
                    }
                }
            } catch (Exception e) {
                PLog.e(TAG + "-Validation", e);
            }
        }
    }

    /**
     * Attribute ids of rows hidden by rules, so validation skips their mandatory check. It is
     * static and shared by every instance. The rule logic in the watcher adds and removes ids, and
     * makeParentChildVisibility removes them.
     */
    public static ArrayList<Integer> visibiltyGoneIds = new ArrayList<>();

    @Override
    public ArrayList<Integer> getValidationData() {
        // Returns the shared list itself, so callers see later changes.
        return visibiltyGoneIds;
    }

    /**
     * Returns the index of the first record with the same attribute id. It returns 0 when there is
     * no match, which is the same result as a match at the first position.
     */
    private int findModelPosition(List<AttributeModel> list, AttributeModel listModel) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAttributeId() == listModel.getAttributeId())
                return i;
        }
        return 0;
    }


    /**
     * Opens the child attribute screen for a parent attribute and passes along the identifying
     * extras of this screen.
     */
    private void showAddVillageDetailsDialog(EditText mEntryEditText, String attributeId) {
        Intent intent = new Intent(context, ChildAttributeActivity.class);
        intent.putExtra(ConstantDeclarations.getInstance().getKEYFARMERID(), farmerId);
        intent.putExtra(ConstantDeclarations.getInstance().getKeyIsMba(), ismba);
        intent.putExtra("SEGMENTID", segmentId);
        intent.putExtra("ISSELFASSIGN", isSelfassign);
        intent.putExtra("ParentAttributeId", Integer.parseInt(attributeId));
        intent.putExtra("AssignmentId", assignmentID);
        intent.putExtra("ActivityAssignmentId", activityAssignmentId);
        intent.putExtra("TRANSID", transId);
        try {
            // Count is passed as an int when the entry text parses as one. Otherwise the raw text
            // is sent as a String, for example an empty string.
            intent.putExtra("Count", Integer.parseInt((mEntryEditText.getText().toString())));
        } catch (Exception e1) {
            intent.putExtra("Count", mEntryEditText.getText().toString());
        }
        intent.putExtra(ConstantDeclarations.getInstance().getKEYACTIVITYID(), activityId);
        intent.putExtra(ConstantDeclarations.getInstance().getKEYISPLANNED(), isPlanned);
        // Started with request code 3. The reorder-to-front and clear-top flags bring back an
        // existing instance of the child screen instead of stacking a new one.
        startActivityForResult(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 3);
    }

    /**
     * Builds a new list of the same size with a new AttributeModel made from each item, using
     * AttributeModel's copying constructor.
     */
    public static List<AttributeModel> cloneList(List<AttributeModel> list) {
        List<AttributeModel> clone = new ArrayList<AttributeModel>(list.size());
        for (AttributeModel item : list) clone.add(new AttributeModel(item));
        return clone;
    }

    /**
     * Builds count card sets, each titled "Set n", under linearLayoutMain. Each set holds one row
     * for every child attribute of the given parent. If no child attributes are found, a toast is
     * shown and nothing is built.
     */
    private void addDynamicLayoutVillageDetails(int count, int attributeId, LinearLayout linearLayoutMain) {
        AttributeModel attributeModel = new AttributeModel();
        String attributeValue = "";

        try {
            AlertlistAttributes = GetDataFromDB.getInstance().getPMCActivityAttributes(Queries.getInstance().getSelectedAttributeQueryUpdate(farmerId, activityId, attributeId));
            if (AlertlistAttributes.size() <= 0) {
                Toast.makeText(getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noAttribsAvailToastSA()), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            PLog.e(TAG, e1);
        }

        for (int i = 0; i < count; i++) {

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setBackgroundColor(getResources().getColor(R.color.background_color));
            linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.card_layout_back));
            linearLayout.setPadding(0, 0, 0, 10);
            linearLayout.setId(layoutId);

            TextView textView = new TextView(context);

            textView.setTextColor(Color.DKGRAY);

            textView.setText("Set" + " " + (i + 1));
            linearLayout.addView(textView);
            for (int j = 0; j < AlertlistAttributes.size(); j++) {
                objAttribute = AlertlistAttributes.get(j);
                // The value handed down stays "" while childValuelistAttributes is empty, so each
                // row shows its own stored or default value.
                if (childValuelistAttributes.size() > 0) {
                    if (attributeModel.getAttributeValue() != null && !attributeModel.getAttributeValue().equalsIgnoreCase(""))
                        attributeValue = attributeModel.getAttributeValue();
                    else
                        attributeValue = "";

                }

                // Each child row goes through the same builder, so it is also appended to the
                // parallel lists and maps and gets a fresh index.
                addOperationsDynamicLayout(objAttribute.getAttributeName(), objAttribute.getControlType(), objAttribute.getAttributeId(), attributeValue, objAttribute, linearLayout, true);
            }
            LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(LayoutParams
                    .MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            linearParams1.bottomMargin = 10;
            linearLayoutMain.addView(linearLayout, linearParams1);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    /**
     * Collects the ids of attributes that name the given id in any of their three filter slots.
     * These dependents are cleared when the given attribute changes.
     */
    private List<Integer> filterAttributesByFilterAttribute(int attributeId) {
        List<Integer> ids = new ArrayList<Integer>();
        try {
            for (AttributeModel attributeItem : listAttributes) {
                if (attributeItem.getFilterAttribute1() == attributeId || attributeItem.getFilterAttribute2() == attributeId || attributeItem.getFilterAttribute3() == attributeId) {
                    ids.add(attributeItem.getAttributeId());
                }
            }
        } catch (Exception e1) {
            PLog.e("AttributesActivity", e1, 0);
        }
        return ids;
    }

    private void setListeners() {
    }

    /**
     * Maps each remaining row's attribute id to its position again and gives its field that
     * position as view id, after rows were removed.
     */
    private void reindexRows() {
        for (int i = 0; i < listAttributes.size(); i++) {
            mapEntryEditIds.put(listAttributes.get(i).getAttributeId(), i);
            if (mEntryArr.get(i).getId() != View.NO_ID) {
                mEntryArr.get(i).setId(i);
            }
        }
    }

    /**
     * Locks the field against focus, clicks and editing, and swaps in the disabled background. A
     * locked dropdown also stops opening its popup.
     */
    private void setEditableFalse(EditText textValue) {
        textValue.setFocusable(false);
        textValue.setClickable(false);
        textValue.setEnabled(false);
        textValue.setBackgroundDrawable(getResources().getDrawable(R.drawable.edt_disable));
    }

    // Deletes the stored details of each listed image
    private void checkImagesInDBandDelete() {
        List<ImageDetails> list = new ArrayList<>();
        for (ImageDetails imden : list) {
            try {
                GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().getDeleteImageActDetails(imden.getImageId()));
            } catch (Exception e1) {
                PLog.e("AttributesActivity", e1);
            }


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Decodes the saved picture again on every resume, so image rows show a picture taken on
        // another screen.
        for (final ImageView iv : mImageviews) {
            if (imageDetails != null) {

                File imgFile = new File(imageDetails.getPicturePath());
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    iv.setImageBitmap(myBitmap);
                }
            }
        }
    }


    /**
     * Marks this activity as discarded in the database, then tells the hosting parent activity
     * with the code "2". A parent that is not an OnCompleteListener causes a cast exception, which
     * is logged. The shared selections and brand list are cleared afterwards either way.
     */
    private void doDiscardOperation() {
        try {
            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().updateDiscardForActivities(activityId, farmerId, activityAssignmentId));
            try {
                OnCompleteListener onCompleteListener = (OnCompleteListener) this.getParent();
                onCompleteListener.onComplete("2", null);
            } catch (Exception e1) {
                PLog.e("AttributesActivity", e1);
                e1.printStackTrace();
            }
        } catch (Exception e1) {
            PLog.e("AttributesActivity", e1);
        }
        if (Items.selectedItemIds != null) {
            Items.selectedItemIds.clear();
            Items.selectedItems.clear();
        }
        Items.areItemsExist = false;
        if (brandsList != null) {
            brandsList.clear();
        }
        btnnotDone.setEnabled(true);
    }


    /**
     * The camera writes to PMC<name><key>.JPEG in the compression folder through a FileProvider
     * content Uri. The first-image key also records the absolute path. The result comes back to
     * onActivityResult under the same request code.
     */
    private void captureImage(final int cameraKey, String customeName) {

        CompressHelper compressHelper = new CompressHelper();
        File path = compressHelper.getCompressLoaction(this);

        imageFile = new File(path + File.separator + "PMC" + customeName + cameraKey + ".JPEG");
        if (cameraKey == GET_CAM_IMG_FIRST) {
            image1Path = imageFile.getAbsolutePath();
        }

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoURI = FileProvider.getUriForFile(this, "com.renrinex.pmcingene.provider", imageFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        // On Lollipop and earlier, the Uri grant is not passed on from EXTRA_OUTPUT automatically,
        // so the Uri is attached as clip data with read and write grants to let the camera app
        // write the file.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            cameraIntent.setClipData(ClipData.newRawUri("", photoURI));
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(cameraIntent, cameraKey);
    }

    private ImageView imageView;

    /**
     * Shows a message that can be closed only through its OK button, with larger text on tablets.
     */
    private void showAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                        GetDataFromDB.getInstance().getValue(
                                LabelUtils.getInstance().getPmc_okText()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.dismiss();
                            }
                        });
        AlertDialog alertDialog = builder.show();

        if (UtilDeclarations.isTablet(this)) {
            UtilDeclarations.makeTabletDialogTextlarge(alertDialog);
        }
    }

    /**
     * Android calls this once per dialog id and reuses the result. All date ids build a picker
     * starting at mDay, mMonth and mYear and read the limits from the field at datePos, so
     * datesListener must set datePos before calling showDialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATEDIALOGID1:
            case DATEDIALOGID2:
            case DATEDIALOGID3:
            case DATEDIALOGID4:
            case DATEDIALOGID5: {
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        mDateSetListener, mYear, mMonth,
                        mDay);
                try {
                    Date today = new Date();
                    EditText mDatetext = mEntryArr.get(datePos);
                    if (mDatetext != null) {
                        if (mDatetext.getTag(R.string.MIN_DAYS) != null && !mDatetext.getTag(R.string.MIN_DAYS).toString().isEmpty()) {

                            java.util.Calendar tomorrow = java.util.Calendar.getInstance();
                            tomorrow.setTime(today);
                            // The earliest date is today minus (min - 1) days. With a minimum of
                            // 5, dates from four days ago are allowed.
                            tomorrow.add(Calendar.DATE, -Integer.parseInt(mDatetext.getTag(R.string.MIN_DAYS).toString()) + 1);
                            long minDate = tomorrow.getTime().getTime();
                            datePickerDialog.getDatePicker().setMinDate(minDate);
                        }
                        if (mDatetext.getTag(R.string.MAX_DAYS) != null && !mDatetext.getTag(R.string.MAX_DAYS).toString().isEmpty()) {
                            java.util.Calendar tomorrow = java.util.Calendar.getInstance();
                            tomorrow.setTime(today);
                            // The latest date is today plus (max + 1) days. With a maximum of 10,
                            // dates up to eleven days ahead are allowed.
                            tomorrow.add(java.util.Calendar.DATE, (Integer.parseInt(mDatetext.getTag(R.string.MAX_DAYS).toString())) + 1);
                            long maxDate = tomorrow.getTime().getTime();
                            datePickerDialog.getDatePicker().setMaxDate(maxDate);
                        }
                    }
                } catch (Exception e) {
                }
                return datePickerDialog;
            }
            case TIMEDIALOGID:
                final Calendar calendar = Calendar.getInstance();
                // Time picker in 12-hour mode, starting at the current minute and one hour past
                // the current hour.
                TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                        mTimeSetListener, calendar.get(Calendar.HOUR_OF_DAY) + 1,
                        calendar.get(Calendar.MINUTE), false);
                return timePickerDialog;
        }
        return null;
    }

    /**
     * Writes mFiledStr into the field at the given index and records it in updateDOS. The parse
     * result is discarded, so a parse failure is only logged and the text is still set.
     */
    private void setDate(int datePos) {
        TextView mDatetext = mEntryArr.get(datePos);
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            formatter.parse(mFiledStr);
        } catch (ParseException e) {
            PLog.e("AttributesActivity", e);
        }
        mDatetext.setText(mFiledStr);
        updateDOS = mFiledStr;
    }

    /**
     * Builds the date without zero padding: day 5 and month index 2 give "5-3-" followed by the
     * year. setDate then writes that text into the chosen field.
     */
    private void updateDisplay() {

        mFiledStr = new StringBuffer().append(mDay).append("-").append(mMonth + 1)
                .append("-").append(mYear).toString();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            formatter.parse(mFiledStr);
        } catch (ParseException e) {
            PLog.e("AttributesActivity", e);
        }
        setDate(datePos);
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = formatter.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                Date date = new Date();

                // toDays truncates towards zero, so any past date and any date less than 30 whole
                // days ahead is accepted. A date 40 days ahead gives 40 and shows the
                // select-proper-date toast instead.
                if (TimeUnit.MILLISECONDS.toDays(date1.getTime() - date.getTime()) < 30) {
                    updateDisplay();
                } else {
                    Toast.makeText(getApplicationContext(), GetDataFromDB.getInstance()
                            .getValue(LabelUtils.getInstance()
                                    .getPmc_selectProperDate()), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                PLog.e("AttributesActivity", e);
            }
        }
    };


    private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

            String AM_PM;
            // 24-hour input becomes 12-hour text: 13:05 gives "1 : 05 : PM" and 9:07 gives "9 : 07
            // : AM". Hour 12 stays 12 with PM, and hour 0 becomes 12 with AM.
            if (hourOfDay > 11) {
                AM_PM = "PM";
            } else {
                AM_PM = "AM";
            }
            if (hourOfDay > 12) {
                hourOfDay = hourOfDay - 12;
            } else if (hourOfDay == 0) {
                hourOfDay = 12;
            }

            String minuteStr = minute + "";

            if (minute < 10) {
                minuteStr = "0" + minuteStr;
            }
            // Writes to the field at timePos, which timesListener set from the clicked field's
            // view id.
            mEntryArr.get(timePos).setText(hourOfDay + " : " + minuteStr + " : " + AM_PM);    // set the selected time in the text view
        }
    };

    /**
     * A crop id of 0 is ignored. Otherwise the date of sowing for the crop is written into the
     * latest date field, if both exist.
     */
    @Override
    public void onCropchangeListener(int cropId) {
        if (cropId != 0) {
            try {
                dos = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getDOSQuery(farmerId, Integer.toString(cropId)));
                if (dos != null && dos.trim().length() > 0 && mDatetext != null) {
                    mDatetext.setText(dos);
                }
            } catch (Exception e) {
                PLog.e(TAG, e);
            }
        }
    }


    private File imageFile;
    /**
     * Request code shared by captureImage and onActivityResult for the first camera picture.
     */
    private static final int GET_CAM_IMG_FIRST = 101;
    private ImageDetails imageDetails;
    private List<ImageView> mImageviews;
    private String image1Path;

    /**
     * Gets the row index from the view id and the attribute id from the tag. Attributes without a
     * mapped dialog share DATEDIALOGID5.
     */
    View.OnClickListener datesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePos = v.getId();
            int attributeId = (Integer) v.getTag();
            if (dialodIdsMap.containsKey(attributeId)) {
                showDialog(dialodIdsMap.get(attributeId));
            } else {
                showDialog(DATEDIALOGID5);
            }
        }
    };

    /**
     * A single time dialog id means every time field shares one cached picker.
     */
    View.OnClickListener timesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            timePos = v.getId();
            showDialog(TIMEDIALOGID);
        }
    };

    /**
     * Builds the filter and opens the single-choice popup for a dropdown. The clicked view's id is
     * its row index in listAttributes and mEntryArr.
     */
    View.OnClickListener operationListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {

            if (v instanceof EditText) {
                ((EditText) v).setError(null);
            }
            int index = (int) (v.getTag());

            final int i = v.getId();
            StringBuilder filterText = new StringBuilder();
            AttributeModel attributeModel = listAttributes.get(i);
            try {

                if (attributeModel.getFilterAttribute1() == 0 && attributeModel.getFilterAttribute2() == 0 && attributeModel.getFilterAttribute3() == 0) {
                    filterText.append("");
                }
                // check filter attributes for selected
                else {
                    String filter1, filter2, filter3;
                    filter1 = filter2 = filter3 = "";
                    // A parent with a visible value contributes "<display field> IN ( <hidden
                    // ids>)". A mandatory parent with an empty value gets an error and adds
                    // nothing, and the popup still opens without that filter.
                    if (attributeModel.getFilterAttribute1() != 0) {
                        // Check values for filtering data and throw error message if any value is empty.
                        if (!mEntryArr.get(Integer.parseInt(mapEntryEditIds.get(attributeModel.getFilterAttribute1()).toString())).getText().toString().equals("")) {
                            filter1 = listAttributes.get(mapEntryEditIds.get(attributeModel.getFilterAttribute1())).getAttributeDisplayField()
                                    + " IN ( " + mEntryArrIds.get(mapEntryEditIds.get(attributeModel.getFilterAttribute1())).getText().toString()
                                    + ")";
                        } else {
                            AttributeModel dependingAttrModel = listAttributes.get(mapEntryEditIds.get(attributeModel.getFilterAttribute1()));
                            if (dependingAttrModel.getIsMandatory() == 1) {
                                mEntryArr.get(Integer.parseInt(mapEntryEditIds.get(attributeModel.getFilterAttribute1()).toString())).setError(
                                        GetDataFromDB.getInstance().getValue(
                                                LabelUtils
                                                        .getInstance().getPmc_enterTheToast())
                                                + " "
                                                + dependingAttrModel.getAttributeName());
                            }
                        }
                    }
                    if (attributeModel.getFilterAttribute2() != 0) {
                        // Check values for filtering data and throw error message if any value is empty.
                        if (!mEntryArr.get(Integer.parseInt(mapEntryEditIds.get(attributeModel.getFilterAttribute2()).toString())).getText().toString().equals("")) {
                            filter2 = listAttributes.get(mapEntryEditIds.get(attributeModel.getFilterAttribute2())).getAttributeDisplayField()
                                    + " IN ( " + mEntryArrIds.get(mapEntryEditIds.get(attributeModel.getFilterAttribute2())).getText().toString()
                                    + ")";
                        } else {
                            AttributeModel dependingAttrModel = listAttributes.get(mapEntryEditIds.get(attributeModel.getFilterAttribute2()));
                            if (dependingAttrModel.getIsMandatory() == 1) {
                                mEntryArr.get(Integer.parseInt(mapEntryEditIds.get(attributeModel.getFilterAttribute2()).toString())).setError(
                                        GetDataFromDB.getInstance().getValue(
                                                LabelUtils
                                                        .getInstance().getPmc_enterTheToast())
                                                + " "
                                                + dependingAttrModel.getAttributeName());
                            }
                        }
                    }
                    if (attributeModel.getFilterAttribute3() != 0) {
                        // Check values for filtering data and throw error message if any value is empty.
                        if (!mEntryArr.get(Integer.parseInt(mapEntryEditIds.get(attributeModel.getFilterAttribute3()).toString())).getText().toString().equals("")) {
                            filter3 = listAttributes.get(mapEntryEditIds.get(attributeModel.getFilterAttribute3())).getAttributeDisplayField()
                                    + " IN ("
                                    + mEntryArrIds.get(mapEntryEditIds.get(attributeModel.getFilterAttribute3())).getText().toString()
                                    + ")";
                        } else {
                            AttributeModel dependingAttrModel = listAttributes.get(mapEntryEditIds.get(attributeModel.getFilterAttribute3()));
                            if (dependingAttrModel.getIsMandatory() == 1) {
                                mEntryArr.get(Integer.parseInt(mapEntryEditIds.get(attributeModel.getFilterAttribute3()).toString())).setError(
                                        GetDataFromDB.getInstance().getValue(
                                                LabelUtils
                                                        .getInstance().getPmc_enterTheToast())
                                                + " "
                                                + dependingAttrModel.getAttributeName());
                            }
                        }
                    }
                    // Non-empty filters are joined with " and ". For example, a parent with
                    // display field X and ids "4,6" gives "  and X IN ( 4,6)".
                    if (filter1.equals("") && filter2.equals("") && filter3.equals("")) {
                        filterText.append("");
                    } else {
                        filterText.append(" ");
                        if (!filter1.equals("")) {
                            filterText.append(" and " + filter1);
                        }
                        if (!filter2.equals("")) {
                            filterText.append(" and " + filter2);
                        }
                        if (!filter3.equals("")) {
                            filterText.append(" and " + filter3);
                        }
                    }
                }

                // The complaint parent category source is also limited to the segment id passed to
                // this screen.
                if ((listAttributes.get(i).getAttributeSource()).equals("ComplaintParentCategoryMaster")) {
                    filterText.append(" and CusSegmentId = " + segmentId);
                }
            } catch (Exception e) {
                PLog.e(TAG, e, 0);
                filterText.append("");
            }
                String query = Queries.getInstance().gettingYesorNoDropdownValuesDynamic(
                        listAttributes.get(i).getAttributeValueField(),
                        listAttributes.get(i).getAttributeDisplayField(),
                        listAttributes.get(i).getAttributeLookupKey(),
                        listAttributes.get(i).getAttributeSource(), farmerId, activityId, activityAssignmentId,listAttributes.get(i).getAttributeId(),filterText.toString());

                    // The popup receives the title, the query, the clicked field and its hidden id
                    // field from mEntryArrIds.
                    Dialog dialog = new ListPopupOne(AttributesActivity.this,
                            GetDataFromDB
                                    .getInstance()
                                    .getValue(
                                            LabelUtils.getInstance()
                                                    .getPmc_selectText())
                                    + " " + listAttributes.get(i).getAttributeName(), query,
                            v, mEntryArrIds.get(v.getId()));

                    dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                    dialog.show();
                    dialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                }

    };

    /**
     * Works like operationListener, but the query result becomes a brand list for a checkbox
     * dialog that can pick several values.
     */
    View.OnClickListener operationListenerMultiSelect = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {

            if (v instanceof EditText) {
                ((EditText) v).setError(null);
            }
            int index = (int) (v.getTag());

            final int i = v.getId();
            // Reset before the query, so a failed query leaves an empty list and the no-data toast
            // is shown.
            brandsList = new ArrayList<>();
            StringBuilder finalCriterion = new StringBuilder();
            try {
                AttributeModel attributeModel = listAttributes.get(i);
                if (attributeModel.getFilterAttribute1() == 0 && attributeModel.getFilterAttribute2() == 0 && attributeModel.getFilterAttribute3() == 0) {
                    finalCriterion.append("");
                }
                // check filter attributes for selected
                else {
                    String filter1, filter2, filter3;
                    filter1 = filter2 = filter3 = "";
                    if (attributeModel.getFilterAttribute1() != 0) {
                        // Check values for filtering data and throw error message if any value is empty.
                        if (!mEntryArr.get(Integer.parseInt(mapEntryEditIds.get(attributeModel.getFilterAttribute1()).toString())).getText().toString().equals("")) {
                            filter1 = listAttributes.get(mapEntryEditIds.get(attributeModel.getFilterAttribute1())).getAttributeDisplayField()
                                    + " IN ( " + mEntryArrIds.get(mapEntryEditIds.get(attributeModel.getFilterAttribute1())).getText().toString() + " ) ";
                        } else {
                            AttributeModel dependingAttrModel = listAttributes.get(mapEntryEditIds.get(attributeModel.getFilterAttribute1()));
                            if (dependingAttrModel.getIsMandatory() == 1) {
                                mEntryArr.get(Integer.parseInt(mapEntryEditIds.get(attributeModel.getFilterAttribute1()).toString())).setError(
                                        GetDataFromDB.getInstance().getValue(
                                                LabelUtils
                                                        .getInstance().getPmc_enterTheToast())
                                                + " "
                                                + dependingAttrModel.getAttributeName());
                            }
                        }
                    }
                    if (attributeModel.getFilterAttribute2() != 0) {
                        // Check values for filtering data and throw error message if any value is empty.
                        if (!mEntryArr.get(Integer.parseInt(mapEntryEditIds.get(attributeModel.getFilterAttribute2()).toString())).getText().toString().equals("")) {
                            filter2 = listAttributes.get(mapEntryEditIds.get(attributeModel.getFilterAttribute2())).getAttributeDisplayField()
                                    + " IN ( " + mEntryArrIds.get(mapEntryEditIds.get(attributeModel.getFilterAttribute2())).getText().toString() + " ) ";
                        } else {
                            AttributeModel dependingAttrModel = listAttributes.get(mapEntryEditIds.get(attributeModel.getFilterAttribute2()));
                            if (dependingAttrModel.getIsMandatory() == 1) {
                                mEntryArr.get(Integer.parseInt(mapEntryEditIds.get(attributeModel.getFilterAttribute2()).toString())).setError(
                                        GetDataFromDB.getInstance().getValue(
                                                LabelUtils
                                                        .getInstance().getPmc_enterTheToast())
                                                + " "
                                                + dependingAttrModel.getAttributeName());
                            }
                        }
                    }
                    if (attributeModel.getFilterAttribute3() != 0) {
                        // Check values for filtering data and throw error message if any value is empty.
                        if (!mEntryArr.get(Integer.parseInt(mapEntryEditIds.get(attributeModel.getFilterAttribute3()).toString())).getText().toString().equals("")) {
                            filter3 = listAttributes.get(mapEntryEditIds.get(attributeModel.getFilterAttribute3())).getAttributeDisplayField()
                                    + " IN (  " + mEntryArrIds.get(mapEntryEditIds.get(attributeModel.getFilterAttribute3())).getText().toString() + " ) ";
                        } else {
                            AttributeModel dependingAttrModel = listAttributes.get(mapEntryEditIds.get(attributeModel.getFilterAttribute3()));
                            if (dependingAttrModel.getIsMandatory() == 1) {
                                mEntryArr.get(Integer.parseInt(mapEntryEditIds.get(attributeModel.getFilterAttribute3()).toString())).setError(
                                        GetDataFromDB.getInstance().getValue(
                                                LabelUtils
                                                        .getInstance().getPmc_enterTheToast())
                                                + " "
                                                + dependingAttrModel.getAttributeName());
                            }
                        }
                    }
                    if (filter1.equals("") && filter2.equals("") && filter3.equals("")) {
                        finalCriterion.append("");
                    } else {
                        finalCriterion.append(" ");
                        if (!filter1.equals("")) {
                            finalCriterion.append(" and " + filter1);
                        }
                        if (!filter2.equals("")) {
                            finalCriterion.append(" and " + filter2);
                        }
                        if (!filter3.equals("")) {
                            finalCriterion.append(" and " + filter3);
                        }
                    }
                }
                //Return the Brands.
                brandsList = GetDataFromDB.getInstance().getFarmerAssociatedBrands(Queries.getInstance().gettingYesorNoDropdownValuesDynamic(listAttributes.get(i).getAttributeValueField(),
                        listAttributes.get(i).getAttributeDisplayField(),
                        listAttributes.get(i).getAttributeLookupKey(),
                        listAttributes.get(i).getAttributeSource(), farmerId, activityId, activityAssignmentId,listAttributes.get(i).getAttributeId(),finalCriterion.toString()));
            } catch (Exception e) {
                PLog.e(TAG, e);
                e.printStackTrace();
                finalCriterion.append("");
            }

            // The dialog gets the record's max length as its last argument, next to the field and
            // its hidden id field.
            if (brandsList != null && brandsList.size() != 0) {
                final CustomCheckBoxDialog checkboxDialogue = new CustomCheckBoxDialog(AttributesActivity.this,
                        brandsList, ismba, GetDataFromDB
                        .getInstance()
                        .getValue(
                                LabelUtils.getInstance()
                                        .getPmc_selectText())
                        + " " + listAttributes.get(i).getAttributeName(), v, mEntryArrIds.get(v.getId()), listAttributes.get(i).getMaxLength());

                checkboxDialogue.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                checkboxDialogue.show();
                checkboxDialogue.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else {
                Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noDataFound()), Toast.LENGTH_SHORT).show();
            }
        }

    };


    /**
     * Attached to editable and dropdown rows. On each change it clears the field's error, then
     * reacts according to the record's control type.
     */
    private class CustomTextWatcher implements TextWatcher {
        private EditText mEditText;
        private long maxvalue, minValue;
        private AttributeModel objAttribute;
        private String beforetext;

        private CustomTextWatcher(EditText e, long min, long max, AttributeModel objAttribute) {
            mEditText = e;
            maxvalue = max;
            minValue = min;
            this.objAttribute = objAttribute;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Saves the text before each change so that an over-maximum numeric value can be
            // rolled back to it.
            beforetext = s.toString();
        }

        public void afterTextChanged(Editable s) {

            mEditText.setError(null);
            // checking control value
            if (objAttribute.getControlType().equalsIgnoreCase("Dropdown")) {
                // Key attributes store the new text on their record. A value other than "0" or
                // empty then reshapes the form according to whether the database maps key
                // attributes to the selected display field.
                if (objAttribute.getIsKeyAttribute() == 1) {
                    objAttribute.setAttributeValue(s.toString());
                    if (!objAttribute.getAttributeValue().equalsIgnoreCase("0") && !objAttribute.getAttributeValue().equalsIgnoreCase("")) {
                        if (getDataFromDB.getKeyAttributeId(activityId, getDataFromDB.getDropdownDisplayField(objAttribute), objAttribute.getAttributeId()) != 0) {
                            try {
                                List<AttributeModel> listAttributesClone = new ArrayList<>();
                                // The first query gives the rows to add for the selected value.
                                // The second gives the list against which the current rows are
                                // kept or removed.
                                List<AttributeModel> attributes = GetDataFromDB.getInstance().getPMCActivityAttributes(Queries.getInstance().getPMCActivityKeyAttributes(activityId, getDataFromDB.getDropdownDisplayField(objAttribute), objAttribute.getAttributeId()));
                                List<AttributeModel> listAttributesFilter = GetDataFromDB.getInstance().getPMCActivityAttributes(Queries.getInstance().getPMCActivityKeyAttributes_All(activityId, getDataFromDB.getDropdownDisplayField(objAttribute), objAttribute.getAttributeId()));

                                // performFiltering returns a row only when its id is absent from
                                // the second list, so the collected rows are the ones to remove.
                                for (AttributeModel listItem : listAttributes) {
                                    AttributeModel listItemNew = performFiltering(listAttributesFilter, "", listItem);
                                    if (listItemNew != null)
                                        listAttributesClone.add(listItemNew);
                                }

                                // Each removal takes the same index out of listAttributes, the row
                                // views, the names, the hidden ids and mEntryArr, and lowers the
                                // three counters so the next built row gets the next free index.
                                if (listAttributesClone.size() > 0) {
                                    for (AttributeModel item : listAttributesClone) {
                                        int pos = findModelPosition(listAttributes, item);
                                        //Remove from list.
                                        listAttributes.remove(pos);
                                        //Remove from add view.
                                        mAddDynamicLinear.removeViewAt(pos);
                                        mForOperations--;
                                        mForDates--;
                                        mForTime--;
                                        mattributesnamesArr.remove(pos);
                                        mEntryArrIds.remove(pos);
                                        mEntryArr.remove(pos);
                                    }
                                    // Renumbering after the removals keeps the view ids and
                                    // mapEntryEditIds pointing at the shifted rows.
                                    reindexRows();
                                }

                                // New rows are appended to listAttributes and built through the
                                // normal builder, which adds them to the other lists at the
                                // matching index.
                                for (AttributeModel listAttribute : attributes) {
                                    listAttributes.add(listAttribute);
                                    addOperationsDynamicLayout(listAttribute.getAttributeName(), listAttribute.getControlType(), listAttribute.getAttributeId(),
                                            listAttribute.getAttributeValue(), listAttribute, mAddDynamicLinear, false);
                                }
                            } catch (Exception e) {
                                PLog.e(TAG, e);
                            }
                        } else {
                            // Without a key mapping, the full activity attribute list is reloaded.
                            // Current rows not in it, such as rows added for an earlier key value,
                            // are removed and nothing is added.
                            try {
                                List<AttributeModel> listAttributesClone = new ArrayList<>();
                                List<AttributeModel> attributes = GetDataFromDB.getInstance().getPMCActivityAttributes(Queries.getInstance().getPMCActivityAttributeQueryUpdated(farmerId, activityId, activityAssignmentId, transId));
                                for (AttributeModel listItem : listAttributes) {
                                    AttributeModel listItemNew = performFiltering(attributes, "", listItem);
                                    if (listItemNew != null)
                                        listAttributesClone.add(listItemNew);
                                }

                                if (listAttributesClone.size() > 0) {
                                    for (AttributeModel item : listAttributesClone) {
                                        int pos = findModelPosition(listAttributes, item);
                                        //Remove from list.
                                        listAttributes.remove(pos);
                                        //Remove from add view.
                                        mAddDynamicLinear.removeViewAt(pos);
                                        mForOperations--;
                                        mForDates--;
                                        mForTime--;
                                        mattributesnamesArr.remove(pos);
                                        mEntryArrIds.remove(pos);
                                        mEntryArr.remove(pos);
                                    }
                                    reindexRows();
                                }
                            } catch (Exception e) {
                                PLog.e(TAG, e);
                            }
                        }
                    }
                }
                // Clears both the visible text and the hidden ids of every row that filters on
                // this attribute, so no dependent selection stays that the new parent value no
                // longer allows.
                List<Integer> ids = filterAttributesByFilterAttribute(objAttribute.getAttributeId());
                if (ids.size() > 0) {
                    for (Integer item : ids) {
                        mEntryArr.get(Integer.parseInt(mapEntryEditIds.get(item).toString())).setText("");
                        mEntryArrIds.get(Integer.parseInt(mapEntryEditIds.get(item).toString())).setText("");
                    }
                }
                // Rule based implementation
                if (ruleAttributeIds != null && ruleAttributeIds.size() > 0) {

                        try {
                        // Runs only when this attribute is a rule parent. An empty or non-numeric
                        // hidden id makes the parse throw, and the exception is caught and
                        // printed.
                        int parentId = getDataFromDB.getIntValue(queries.getParentAttributeId(activityId, objAttribute.getAttributeId()));
                        if (parentId > 0 && parentId == objAttribute.getAttributeId()) {
                            int ruleValueId = getDataFromDB.getIntValue(queries.getRuleParentAttrValueId(activityId, objAttribute.getAttributeId()));
                            // parent attribute value id selected equal same rule parent attribute value id then perform that action id
                            int parentAttrValueId = Integer.parseInt(mEntryArrIds.get(Integer.parseInt(mapEntryEditIds.get(objAttribute.getAttributeId()).toString())).getText().toString());
                            // A matching value with the Visibility operation shows the child row
                            // whose entry tag equals the child attribute id, and takes that id off
                            // the hidden list so it is validated again.
                            if (ruleValueId == parentAttrValueId) {  // action id
                                String visibilityType = getDataFromDB.getStringValue(Queries.getInstance().getOperationType(activityId, objAttribute.getAttributeId(), Integer.parseInt(mEntryArrIds.get(Integer.parseInt(mapEntryEditIds.get(objAttribute.getAttributeId()).toString())).getText().toString())));
                                final int childAttributeId = getDataFromDB.getIntValue(queries.getRuleAttrValue(activityId, objAttribute.getAttributeId(), Integer.parseInt(mEntryArrIds.get(Integer.parseInt(mapEntryEditIds.get(objAttribute.getAttributeId()).toString())).getText().toString())));
                                if (visibilityType != null && visibilityType.equalsIgnoreCase("Visibility")) {
                                    int childCount = mAddDynamicLinear.getChildCount();

                                    for (int i = 0; i < childCount; i++) {
                                        final View view = mAddDynamicLinear.getChildAt(i);
                                        if (((LinearLayout) view).getChildAt(1) != null && Integer.valueOf(childAttributeId).equals(((LinearLayout) view).getChildAt(1).getTag())) {
                                            mAddDynamicLinear.getChildAt(i).setVisibility(View.VISIBLE);
                                            if (visibiltyGoneIds.contains(childAttributeId))
                                                visibiltyGoneIds.remove(Integer.valueOf(childAttributeId));
                                        }
                                    }
                                }
                            } else {
                                // Any other value hides the child row, adds its id to the hidden
                                // list and clears its entry, so a hidden row keeps no value.
                                int childCount = mAddDynamicLinear.getChildCount();
                                final int childAttributeId = getDataFromDB.getIntValue(queries.getRuleAttributeId(activityId, objAttribute.getAttributeId()));
                                for (int i = 0; i < childCount; i++) {
                                    final View view = mAddDynamicLinear.getChildAt(i);
                                    if (((LinearLayout) view).getChildAt(1) != null && Integer.valueOf(childAttributeId).equals(((LinearLayout) view).getChildAt(1).getTag())) {
                                            mAddDynamicLinear.getChildAt(i).setVisibility(View.GONE);
                                            if (!visibiltyGoneIds.contains(childAttributeId))
                                                visibiltyGoneIds.add(childAttributeId);

                                        try{
                                            LinearLayout linearLayout = (LinearLayout)mAddDynamicLinear.getChildAt(i);
                                            if ((linearLayout.getChildAt(1) != null) && (linearLayout.getChildAt(1) instanceof EditText)) {
                                                ((EditText)linearLayout.getChildAt(1)).setText("");
                                            }
                                        }catch (Exception e){

                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (objAttribute.getControlType().equalsIgnoreCase("Multiselect Dropdown")) {
                List<Integer> ids = filterAttributesByFilterAttribute(objAttribute.getAttributeId());
                if (ids.size() > 0) {
                    for (Integer item : ids) {
                        mEntryArr.get(Integer.parseInt(mapEntryEditIds.get(item).toString())).setText("");
                        mEntryArrIds.get(Integer.parseInt(mapEntryEditIds.get(item).toString())).setText("");
                    }
                }
            } else if (objAttribute.getControlType().equalsIgnoreCase("TextBoxN") || objAttribute.getControlType().equalsIgnoreCase("TextBoxND")) {
                // An empty field or a lone period is allowed. A larger number restores the earlier
                // text; with a max of 100, typing 9 after "99" gives 999 and reverts to "99". With
                // a max of 0, any value above 0 is rolled back.
                if (!s.toString().equalsIgnoreCase("") && !s.toString().equalsIgnoreCase(".") && (Float.parseFloat(s.toString()) > maxvalue)) {
                    mEditText.setText(beforetext);
                }

            }
        }
    }

    /**
     * Returns null when the model's attribute id appears in originalItems and the model itself
     * when it does not. filterString is not read.
     */
    protected AttributeModel performFiltering(List<AttributeModel> originalItems, String filterString, AttributeModel attributeModel) {

        List<AttributeModel> filteredItems = new ArrayList<AttributeModel>();
        List<AttributeModel> predatorsCopy = new ArrayList<AttributeModel>();
        boolean isItemSelected = false;
        synchronized (this) {
            predatorsCopy.addAll(originalItems);
        }

        for (AttributeModel item : predatorsCopy) {
            if (item.getAttributeId() == attributeModel.getAttributeId()) {
                isItemSelected = true;
            }
        }

        if (isItemSelected) {
            return null;
        } else {
            return attributeModel;
        }
    }

    // Hands the attributes and their entry fields to the given context's listener
    public static void methodToGetData(Context activity) {
        // For the three web activities the page is first asked to run checkValidation(), through
        // evaluateJavascript on KitKat and later and a javascript: URL before that. The static
        // lists are then passed to the given context, which must implement AttributeEventListener.
        if(activityId == 1383 || activityId == 1386 || activityId ==1414) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript("checkValidation();", null);
            } else {
                webView.loadUrl("javascript:checkValidation();");
            }
        }

        ((AttributeEventListener) activity).GetData(listAttributes, mEntryArr, mEntryArrIds);
    }

    /**
     * Only ever shows a row. It looks up the row's parent, compares the parent's hidden id with
     * the rule value, and on a match with the Visibility operation makes the row visible and
     * removes it from the hidden list.
     */
    private void makeParentChildVisibility(AttributeModel objAttribute) {
        // Parent Child Visibility
        if (ruleAttributeIds != null && ruleAttributeIds.size() > 0) {
            try {
                int parentId = getDataFromDB.getIntValue(queries.getParentAttributeIdDraft(activityId, objAttribute.getAttributeId()));
                if (parentId > 0) {
                    int ruleValueId = getDataFromDB.getIntValue(queries.getRuleParentAttrValueId(activityId, parentId));
                    // parent attribute value id selected equal same rule parent attribute value id then perform that action id
                    int parentAttrValueId = Integer.parseInt(mEntryArrIds.get(Integer.parseInt(mapEntryEditIds.get(parentId).toString())).getText().toString());
                    if (ruleValueId == parentAttrValueId) {  // action id
                        String visibilityType = getDataFromDB.getStringValue(Queries.getInstance().getOperationType(activityId, parentId, Integer.parseInt(mEntryArrIds.get(Integer.parseInt(mapEntryEditIds.get(parentId).toString())).getText().toString())));
                        if (visibilityType != null && visibilityType.equalsIgnoreCase("Visibility")) {
                            int childCount = mAddDynamicLinear.getChildCount();

                            for (int i = 0; i < childCount; i++) {
                                final View view = mAddDynamicLinear.getChildAt(i);
                                if (((LinearLayout) view).getChildAt(1) != null && Integer.valueOf(objAttribute.getAttributeId()).equals(((LinearLayout) view).getChildAt(1).getTag())) {
                                    mAddDynamicLinear.getChildAt(i).setVisibility(View.VISIBLE);
                                    if (visibiltyGoneIds.contains(objAttribute.getAttributeId()))
                                        visibiltyGoneIds.remove(Integer.valueOf(objAttribute.getAttributeId()));
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Methods the page calls through the Android bridge object. Each one reports page state back
     * to the hosting screens through sendWebPageLoadStatus.
     */
    public class WebAppInterface {

        /** Instantiate the interface */
        public WebAppInterface(Context c) {
        }

        @JavascriptInterface
        public void moveToVistCompleatepage(boolean idvalue) {
            // The page reports that the visit can move on, so IsDisplayOthersTab is broadcast as
            // true.
            sendWebPageLoadStatus(true);
        }

        @JavascriptInterface
        public void dataSaved(boolean idvalue) {
        }

        @JavascriptInterface
        public void saverequired(boolean idvalue) {
            // With true, the retailer page has unsaved data: false is broadcast and an alert asks
            // the user to save through the page.
            if (idvalue) {
                sendWebPageLoadStatus(false);
                AlertDialog alertDialog = new AlertDialog.Builder(AttributesActivity.this).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog
                        .setMessage("Retailer requisition has not be saved.\nClick Preview&Save button to save the data.");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
        }

        @JavascriptInterface
        public void saverequiredfordistributor(boolean idvalue) {
            // The same as saverequired, for the distributor month plan.
            if (idvalue) {
                sendWebPageLoadStatus(false);
                AlertDialog alertDialog = new AlertDialog.Builder(AttributesActivity.this).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog
                        .setMessage("Month plan has not be saved.");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home clear the shared multiselect selections. Every key returns true, so the
        // default handling, including back closing the screen, never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (Items.selectedItemIds != null) {
                Items.selectedItemIds.clear();
                Items.selectedItems.clear();
            }
            Items.areItemsExist = false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");
        // Only the location permission request is handled. A grant retries findCurrentLocation,
        // which then starts the fetch.
        if (requestCode == FetchLocation.REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted.
                findCurrentLocation();
            } else {
                // Permission denied.
                mLocationUtils.showDialog(this, "PermissionDenied");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the request to turn on location
        if (requestCode == FetchLocation.REQUEST_CHECK_SETTINGS) {
            // Result of the prompt to turn on location. OK retries the fetch; cancel shows the
            // GPS-not-on dialog.
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    findCurrentLocation();
                    break;
                }
                case Activity.RESULT_CANCELED: {
                    mLocationUtils.showDialog(this, "GPSNotTurnedOn");
                }
            }
        } else if (resultCode != RESULT_CANCELED) {
            if (resultCode == RESULT_OK) {
                // A confirmed camera picture is compressed off the UI thread. The listener below
                // then shows its thumbnail.
                if (requestCode == GET_CAM_IMG_FIRST) {
                    ImageCompressionAsyncTask imageCompressionAsyncTask = new ImageCompressionAsyncTask(context, listener);
                    imageCompressionAsyncTask.execute(imageFile.getAbsolutePath());

                }
            }
        }

    }

    // Shows the thumbnail of the compressed image
    CompressListener listener = new CompressListener() {
        @Override
        public void onComprssCompleteListener(String message) {
            File imgFile = new File(message);
            // The thumbnail goes into imageView, which is the image view of the most recently
            // built image row.
            UtilDeclarations.loadDiskThumbnail(context, imageView, imgFile);
        }
    };

    // Location find
    private void findCurrentLocation() {
        //To check whether user added permission or not
        if (!mLocationUtils.checkPermissions(this)) {
            // Without permission, a request is made first. onRequestPermissionsResult calls back
            // into this method after a grant.
            mLocationUtils.requestPermissions(this);
        } else {
            try {
                // Only the LocationInfo callback acts; it passes the fix to onLocFound. The
                // Location callback and the timeout callback do nothing.
                FetchLocation locFetcher = new FetchLocation(this, true, new OnLocationFoundListener() {
                    @Override
                    public void onLocationFound(Location location) {
                    }

                    @Override
                    public void onLocationFound(LocationInfo loc) {
                        onLocFound(loc);
                    }

                    @Override
                    public void onTimerTimeOut() {
                    }
                }, TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // On location found set lat and long to the particular view
    public void onLocFound(LocationInfo loc) {
        // Acts only when the Get button's tag is Latitude or Longitude. The button's grandparent
        // is the location group. In each row of that group, the first EditText is filled by its
        // tag, and the loop then moves to the next row.
        if ((locationView.getTag().equals("Latitude")) || (locationView.getTag().equals("Longitude"))) {
            ViewGroup attributesLayout = (ViewGroup) locationView.getParent().getParent();
            for (int i = 0; i < attributesLayout.getChildCount(); i++) {
                final View view = attributesLayout.getChildAt(i);
                if (view instanceof LinearLayout) {
                    LinearLayout linearlayout = ((LinearLayout) view);
                    for (int j = 0; j < linearlayout.getChildCount(); j++) {
                        final View view1 = linearlayout.getChildAt(j);
                        if (view1 instanceof EditText) {
                            EditText mEntryEditText = (EditText) view1;
                            if (mEntryEditText.getTag().equals("Latitude")) {
                                mEntryEditText.setText(loc.getLatitude() + "");
                            } else if (mEntryEditText.getTag().equals("Longitude")) {
                                mEntryEditText.setText(loc.getLongitude() + "");
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Cleared so a stale button is not reused. The next Get click sets it again before the
        // fetch.
        locationView = null;
    }

    /**
     * Decimal input filter. The pattern is checked against the text before the edit (dest), so an
     * insertion is refused only once the existing text already fails.
     */
    class DecimalDigitsInputFilter implements InputFilter {
        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // With arguments (4, 6), the pattern allows up to 4 digits, optionally followed by a
            // period and up to 5 digits, or an empty text, or a lone period. Because the check
            // runs on the earlier text, one more character than the pattern allows can still be
            // entered.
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

    /**
     * Digit-count filter that, like the decimal filter, checks the text before the edit.
     */
    class NumericDigitsInputFilter implements InputFilter {
        Pattern mPattern;

        public NumericDigitsInputFilter(int digitsBeforeZero) {
            // A max length of 5 compiles to at most 4 digits. Text "1234" still matches, so a
            // fifth digit is accepted, and "12345" fails, so further input is dropped. A max
            // length of 0 or less allows up to 10 digits in the same way.
            if (digitsBeforeZero > 0)
                mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}");
            else
                mPattern = Pattern.compile("[0-9]{0,9}");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            Matcher matcher = mPattern.matcher(dest);

            if (!matcher.matches())
                return "";
            return null;
        }
    }

    /**
     * Static so other screens can clear the row at pos. The visible text is always cleared, and
     * the hidden ids only when isClearingAll is true. A bad index or an unbuilt list throws, and
     * the exception is silently ignored.
     */
    public static void setFieldDataEmpty(int pos, boolean isClearingAll) {
        try {
            mEntryArr.get(pos).setText("");
            if (isClearingAll)
                mEntryArrIds.get(pos).setText("");
        } catch (Exception e) {
        }

    }
}
