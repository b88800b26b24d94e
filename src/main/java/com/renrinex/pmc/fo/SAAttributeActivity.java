/*
 * Records a self-assigned visit through a TabHost with up to three tabs: an optional last-visit
 * tab, an attributes tab whose content is a separate embedded activity, and a finish tab. The
 * finish tab holds territory, customer, description, location, images and operation fields built
 * from database definitions. onCreate runs its setup in a fixed order: initialization binds views,
 * getData reads the intent and last-visit rows, settingTabs builds tabs from that state, and the
 * operation fields are then built and filled from FarmerMaster or DealerMaster. The embedded
 * attributes activity hands its rows and input fields back through GetData, and the validation,
 * draft, complete and discard paths all read those shared lists. Drafts are saved by
 * saveDataIntoDataBase(2) and the screen closes, while completion must pass validation and a
 * confirm dialog before data is written, the sync service may start and the home screen is
 * restarted.
 */
package com.renrinex.pmc.fo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rey.material.widget.FloatingActionButton;
import com.renrinex.pmc.MainHomePageActivity;
import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.ActivityDisplayAdapter;
import com.renrinex.pmc.adapter.CropDisplayAdapter;
import com.renrinex.pmc.adapter.GridImageAdapter;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.CustomCheckBoxDialog;
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.fragments.AddFarmer;
import com.renrinex.pmc.fragments.AddRetailer;
import com.renrinex.pmc.interfaces.AttributeEventListener;
import com.renrinex.pmc.interfaces.OnCompleteListener;
import com.renrinex.pmc.interfaces.OnLocationFoundListener;
import com.renrinex.pmc.interfaces.ValidatorInterface;
import com.renrinex.pmc.locationprovider.FetchLocation;
import com.renrinex.pmc.model.ActivityModel;
import com.renrinex.pmc.model.AssignmentVisitDetails;
import com.renrinex.pmc.model.AttributeModel;
import com.renrinex.pmc.model.BrandsModel;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.model.FarmerDetails;
import com.renrinex.pmc.model.ImageDetails;
import com.renrinex.pmc.model.LastVisitModel;
import com.renrinex.pmc.model.LocationInfo;
import com.renrinex.pmc.model.PictureReportingData;
import com.renrinex.pmc.model.TerritoryMaster;
import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.utils.CompressListener;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.LocationUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.SendDataServiceUtil;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.io.File;
import java.lang.reflect.Field;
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

public class SAAttributeActivity extends AppCompatActivity implements
		View.OnClickListener, OnCompleteListener, AttributeEventListener,
		CompressListener {

	private ListView lvLastVisitData;
	private ScrollView slLastVistdata;
	private LinearLayout llLastvisitBody;
	private List<LastVisitModel> lastVisitData;
	/**
	 * Last-visit rows grouped by their visit date, with dates kept in the order they were first
	 * seen. getData fills it from lastVisitData.
	 */
	private LinkedHashMap<String, List<LastVisitModel>> lastVisitModelHash = new LinkedHashMap<String, List<LastVisitModel>>();
	/**
	 * Draft visit details loaded in getData for transId. setLayoutData restores the territory,
	 * customer, description, coordinates, remarks and address only when this is non-null.
	 */
	private AssignmentVisitDetails visitDetails;

	/**
	 * Request codes passed to startActivityForResult. onActivityResult also matches the literal
	 * codes 1 and 101, and 1 has the same value as GETRETAILERLIST.
	 */
	private static final int GETNEWACTIVITY = 2;
	private static final int GETRETAILERLIST = 1;
	private static final int GETCUSTOMER = 3;

	private static final String TAG = "SAAttributeActivity";

	private static final int INITIALCROPID = -1;
	/**
	 * Ids passed to showDialog. onCreateDialog builds a full date picker for the first and a
	 * day-month picker for the second.
	 */
	private static final int DATEDIALOGID = 0;
	private static final int DATEDIALOGID_YEARLESS = 1;

	/**
	 * A second log tag, used by some of the catch blocks instead of TAG.
	 */
	private String tag = "MBAActivity";
	/**
	 * Nothing in the shown code changes this from 0, so mDateSetListener always takes its branch
	 * that writes the formatted date into txt.
	 */
	private int dateDialogID = 0;

	private ActivityDisplayAdapter adapterActivities;
	private CropDisplayAdapter adapterCrops;

	private Context context;
	private FarmerDetails farmerDetailsListFinal;
	private List<ActivityModel> listActivities;
	private List<FarmerCropMapping> listFarmerCrops;
	private List<AttributeModel> listAttributes_Assgnmt;

	private EditText etDiscription;

	private TextView tvFarmer;
	private Button btnDealer;
	private Button btnDiscription;
	private TextView tvIsBayerFarmer;
	private TextView tvRetailers;
	private TextView tvLatitude;
	private TextView tvLongitude;
	private TextView custDetailsText;
	private TextView territoryDetailsText;
	private TextView txtSelectPerposeofvisit;
	private LinearLayout mAddDynamicLinear;

	private Button btnTerritoryDetails;
	private Button btnperposeofvisit;
	private TextView fullDetailsBtn;
	private Button btnCustomerDetails;

	/**
	 * The date field last tapped through datesListener; mDateSetListener writes the chosen date
	 * into it.
	 */
	private TextView txt;

	private Button btnSave;
	private Button btnInactive;
	private Button btnVisit;

	private Intent intentGetData;

	private int segmentId;
	private int selSegmentID;
	private int activityId;
	/**
	 * Read from the ISSELFASSIGN extra; the embedded attributes tab is always given 1, whatever
	 * this holds.
	 */
	private int isSelfAssign;

	/**
	 * Transaction id from the TRANSID extra. It keys the draft queries, image lookups, picture
	 * references and every visit-detail insert or update on this screen.
	 */
	private long transId;

	private String activityName;

	private MenuItem miDraft;

	/**
	 * Toggles between the local last-visit view and the online history page. onClick tells the two
	 * states apart by comparing the button text with "Show History".
	 */
	Button btnViewHistory;
	private TabHost tabHost;

	/**
	 * Options for the purpose-of-visit dialog. It is reset to an empty list on each tap, so a
	 * failed lookup leaves it empty and the no-data toast is shown.
	 */
	public List<BrandsModel> brandsList = null;

	private ImageView btnLatLng;

	private GridView gridView;
	private GridImageAdapter imageAdapter;
	private String imagePath;
	/**
	 * Paths of images taken in this session, added by result code 101 and removed by the "send"
	 * broadcast. insertPictureData writes one picture row per entry.
	 */
	private ArrayList<String> imagelist;
	/**
	 * Image rows stored in the database for transId, reloaded by setAdapter. The grid click
	 * handler and the limit check on the capture button use this list, not imagelist.
	 */
	private List<ImageDetails> images;
	private File zipFilePath;
	private File imageFile;
	private WebView webView;
	private ScrollView scrollView;
	private LinearLayout LLtab5;
	TextView tvAlert;
	private boolean isImageDeleted;
	private Queries queries;
	private GetDataFromDB getDataFromDB;
	/**
	 * Respondent or contact id from the intent. It is used in queries, passed to the child screens
	 * and wrapped with sqlEscapeString where it is concatenated into SQL here.
	 */
	private String farmerID = "";
	private LinearLayout lladdActivities;
	private String googleAddress = "";
	private Map<Integer, EditText> mapEntryEdit = new HashMap<Integer, EditText>();
	/**
	 * Maps an attribute id from the embedded tab to its position in listAttributes_Assgnmt. The
	 * purpose-of-visit filters use it to reach the matching input fields.
	 */
	private Map<Integer, Integer> mapEntryEditIds = new HashMap<Integer, Integer>();
	/**
	 * Customer chosen for the visit; an empty string means none. It is set from the draft or from
	 * the GETCUSTOMER result and is saved together with selSegmentID.
	 */
	private String selCustomerId = "";
	private LinearLayout ll_pv_ui;
	/**
	 * True when the activity-type query for activityId returns 8. addTab then embeds
	 * MarketAttributesActivity instead of AttributesActivity, and the tab listener asks that class
	 * for its data.
	 */
	private boolean isMIActivity = false;
	/**
	 * Filled from the draft visit's remarks and saved back with the visit details on every save
	 * path.
	 */
	private String locationProvider = "";
	/**
	 * Operation field definitions and views, kept as parallel lists indexed by field position.
	 * mEntryArr holds the visible control, and mEntryArrIds holds a hidden zero-size EditText that
	 * takes a dropdown's selected id.
	 */
	private HashMap<String, String> hAttributes = null;
	private ArrayList<DynamicFields> attributesArry = null;
	StringBuilder dynamicColumnnames;
	String bindQuery;
	/**
	 * Starts at -1 and is incremented before each field is built, so every field's dropdown view
	 * gets its own position as its id. operationListener relies on this to index attributesArry
	 * and mEntryArrIds.
	 */
	private int mForOperations = -1;
	private ArrayList<EditText> mEntryArr;
	private ArrayList<EditText> mEntryArrIds;
	private ArrayList<TextView> mEntrySpinnerArr;
	private List<EditText> mEntryArr_Assgnmt;
	private List<EditText> mEntryArrIds_Assgnmt;
	private LocationUtils mLocationUtils;
	private List<String> mentryValues;
	private ArrayList<TextView> mattributesnamesArr;

	/**
	 * Counts fields the same way as mForOperations. A date field's id is therefore its position,
	 * and setDate_yearless uses that id to find the field in mEntryArr.
	 */
	private int mForDates = -1;
	private ArrayList<TextView> mOprDatesArr;
	private int layoutId = 0;
	/**
	 * Starting values for the date pickers, set to today by settingData and overwritten by each
	 * pick.
	 */
	private int mYear, mMonth, mDay;
	private int datePos = 0;
	private String mFiledStr = "";

	/**
	 * Remembers which field was tapped before opening the full date picker. showDialog builds the
	 * dialog through onCreateDialog only on the first call for an id and reuses it after that.
	 */
	View.OnClickListener datesListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			datePos = view.getId();
			txt = (TextView) view;

			showDialog(DATEDIALOGID);
		}
	};
	/**
	 * Stores only the tapped field's id; after a pick, setDate_yearless uses it to find the field
	 * in mEntryArr.
	 */
	View.OnClickListener datesListenerYearless = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			datePos = view.getId();

			showDialog(DATEDIALOGID_YEARLESS);
		}
	};

	/**
	 * The view id is the field position, so the same index selects the field's SQL from
	 * attributesArry and its hidden id field from mEntryArrIds. ListPopupOne receives both the
	 * tapped view and that hidden field.
	 */
	View.OnClickListener operationListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			int position = view.getId();
			String strQuery = attributesArry.get(position).getDbquery();
			Dialog dialog = new ListPopupOne(SAAttributeActivity.this,
					GetDataFromDB
							.getInstance()
							.getValue(
									LabelUtils.getInstance()
											.getPmc_selectOneDropDownTitle()),
					strQuery, view, mEntryArrIds.get(view.getId()));
			// The animation is set before show(), and the soft input mode is changed after show()
			// so the popup opens without the keyboard.
			dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			dialog.show();
			dialog.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		}
	};

	/**
	 * Last day-month text written by setDate_yearless.
	 */
	private String updateDOS = null;

	/**
	 * Builds an unpadded "year-M-d" string, parses it and accepts only dates earlier than the
	 * current instant. Today passes because its midnight is already past, and a later date shows a
	 * toast. For monthOfYear 2 and dayOfMonth 5, the text written is year-03-05.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@SuppressLint("SimpleDateFormat")
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			String date_ = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date strDate;
			try {
				strDate = sdf.parse(date_);

				if (strDate.compareTo(new Date()) < 0) {
					if (dateDialogID == DATEDIALOGID) {
						String month = "";
						if ((mMonth + 1) < 10) {
							month = "0" + (mMonth + 1);
						} else
							month = "" + (mMonth + 1);
						String day = "";
						if (mDay < 10) {
							day = "0" + mDay;
						} else
							day = "" + mDay;
						txt.setText(mYear + "-" + month + "-" + day);
					}
				} else {
					Toast.makeText(getApplicationContext(),
							GetDataFromDB.getInstance().getValue(
									LabelUtils.getInstance()
											.getPmc_selectProperDate()),
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				PLog.e(TAG, e);
			}
		}
	};

	/**
	 * Stores the picked day and month, then updateDisplay_yearless formats them and writes them
	 * into the tapped field. Any error is logged.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener_Yearless = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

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

	/**
	 * The order of calls matters. getData needs the intent and views from initialization.
	 * settingTabs needs the farmerID, transId and isMIActivity values that getData sets.
	 * bindOperations needs the views and bindQuery that createOperationAttributes builds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saattribute);
		this.context = this;
		mLocationUtils = new LocationUtils();

		ConstantsPMC.getInstance().getLanguageConfigurations(context);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		initialization();
		getData();
		settingTabs();
		setLayoutData();
		// Segments 4 and 10 have no operation fields, no last-visit tab and no initial tab switch.
		if (segmentId != 4 && segmentId != 10)
			createOperationAttributes();
		settingData();
		setListeners();
		if (segmentId != 4 && segmentId != 10)

			bindOperations();

		// Grid cells are tagged "video" or "image". An image cell opens the picture screen again
		// with its stored image id so that image can be retaken.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				if (v.getTag().equals("video")) {

					Toast.makeText(getApplicationContext(), "Video file",
							Toast.LENGTH_LONG).show();
				} else if (v.getTag().equals("image")) {
					captureImage(images.get(position).getImageId());
				}
			}
		});
		FloatingActionButton fabButton = (FloatingActionButton) findViewById(R.id.fab);
		fabButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Capture is allowed while at most four images are stored, so the fifth image is
				// the last one allowed; with five already stored, a toast is shown instead.
				if (images.size() <= 4) {
					captureImage(0);
				} else {
					Toast.makeText(
							getApplication(),
							GetDataFromDB.getInstance().getValue(
									LabelUtils.getInstance()
											.getPmc_maxImagesToast()),
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// This button only asks for the camera permission with request code 101 when it is
		// missing; nothing else happens on a tap.
		FloatingActionButton fabButton2 = (FloatingActionButton) findViewById(R.id.fab2);
		fabButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				int permissionCheckCAMERA = ContextCompat.checkSelfPermission(
						SAAttributeActivity.this, Manifest.permission.CAMERA);
				if (permissionCheckCAMERA != PackageManager.PERMISSION_GRANTED) {

					ActivityCompat
							.requestPermissions(
									SAAttributeActivity.this,
									new String[] { Manifest.permission.CAMERA },
									101);
				}
			}
		});
		// The "send" broadcast reports an image deleted elsewhere, and "DataSaved" asks for a tab
		// switch. Both receivers are unregistered in onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(message,
				new IntentFilter("send"));

		LocalBroadcastManager.getInstance(this).registerReceiver(datasaveReceiver,
				new IntentFilter("DataSaved"));
		// setTab(0) becomes tab index 1 here, because the last-visit tab takes index 0, so the
		// screen opens on the attributes tab.
		if (segmentId != 4 && segmentId != 10)
			setTab(0);

	}

	/**
	 * Chooses field definitions by segment and builds one row per field. It also collects the
	 * field columns into bindQuery for bindOperations. The second if-chain runs after the first
	 * and decides the final list, so segment 3 ends with the Distributor definitions.
	 */
	private void createOperationAttributes() {
		mAddDynamicLinear = (LinearLayout) findViewById(R.id.operations_dynamic_LL);
		hAttributes = new HashMap<String, String>();
		mattributesnamesArr = new ArrayList<TextView>();
		mOprDatesArr = new ArrayList<TextView>();
		mEntryArr = new ArrayList<EditText>();
		mEntrySpinnerArr = new ArrayList<TextView>();
		mEntryArrIds = new ArrayList<EditText>();
		if (segmentId == 1 || segmentId == 8) {
			attributesArry = getDataFromDB
					.getDynanicFields(Queries
							.getInstance()
							.gettingDynamicFieldsForTransaction("Farmer"));
		} else if (segmentId == 2 || segmentId == 3) {
			attributesArry = getDataFromDB
					.getDynanicFields(Queries
							.getInstance()
							.gettingDynamicFieldsForTransaction("Dealer"));

		}
		if (segmentId == 1) {
			attributesArry = getDataFromDB
					.getDynanicFields(Queries
							.getInstance()
							.gettingDynamicFieldsForTransaction("Farmer"));
		} else if (segmentId == 2) {
			attributesArry = getDataFromDB
					.getDynanicFields(Queries
							.getInstance()
							.gettingDynamicFieldsForTransaction("Dealer"));

		} else if (segmentId == 3) {
			attributesArry = getDataFromDB
					.getDynanicFields(Queries
							.getInstance()
							.gettingDynamicFieldsForTransaction("Distributor"));

		} else if (segmentId == 8) {
			attributesArry = getDataFromDB
					.getDynanicFields(Queries
							.getInstance()
							.gettingDynamicFieldsForTransaction("Planter"));
		}
		int size = attributesArry.size();
		// Each field appends its column name and a trailing comma, so for columns A and B the
		// builder holds "A,B,".
		hAttributes.clear();
		if (size > 0) {

			for (int i = 0; i < size; i++) {
				addOperationsDynamicLayout(
						attributesArry.get(i).getDisplayName(),
						attributesArry.get(i).getControlType(),
						attributesArry.get(i).getIsMandatory(), attributesArry
								.get(i).getDbColumnName(), attributesArry
								.get(i).getDbquery(), attributesArry.get(i)
								.getValidationType(), attributesArry.get(i)
								.getValidationExpression(), attributesArry
								.get(i).getMaxLength(), attributesArry.get(i)
								.getMinLength(),
						attributesArry.get(i).getMaxValue(), attributesArry
								.get(i).getMinValue(), attributesArry.get(i)
								.getDecimalLength(), mAddDynamicLinear,
						attributesArry.get(i).getIsTransactionEditable());
				dynamicColumnnames.append(attributesArry.get(i)
						.getDbColumnName() + ",");
			}
		}
		// Runs only when at least one field exists. Removing the last character drops the trailing
		// comma, so "A,B," becomes "A,B".
		if (size > 0 || attributesArry.size() > 0) {
			dynamicColumnnames.deleteCharAt(dynamicColumnnames.length() - 1);

			String dynamicfieldsColumns = dynamicColumnnames.toString();
			// bindOperations reads the result by position j in attributesArry, so the column order
			// here must stay in step with that list.
			if (segmentId == 1 || segmentId == 8) {
				bindQuery = "select " + dynamicfieldsColumns
						+ " from FarmerMaster where RespondentNo ="
						+ DatabaseUtils.sqlEscapeString(String.valueOf(farmerID));
			} else if (segmentId == 2 || segmentId == 3) {
				bindQuery = "select " + dynamicfieldsColumns
						+ " from DealerMaster where contactId ="
						+ DatabaseUtils.sqlEscapeString(String.valueOf(farmerID));

			}
		}
	}

	/**
	 * Fills the operation fields from bindQuery. Nothing is filled when there are no fields or no
	 * stored values, and any error is only logged.
	 */
	private void bindOperations() {
		try {

			mentryValues = getDataFromDB.getFarmerOrRetailerBindDataDynamic(bindQuery);
				if (attributesArry.size() > 0 && mentryValues.size() > 0) {

				for (int j = 0; j < attributesArry.size(); j++) {

					// A dropdown keeps the stored id in its hidden field and shows a name looked
					// up from the table its query mentions. DealerMaster and FarmerMaster names
					// are decrypted, TerritoryMaster names are shown as stored, and any other
					// dropdown shows the raw id. The checks run in that order, so a query naming
					// DealerMaster uses the first branch.
					if (attributesArry.get(j).getControlType()
							.equalsIgnoreCase("Dropdown")) {
						mEntryArrIds.get(j).setText(mentryValues.get(j));
						if (attributesArry.get(j).getDbquery()
								.contains("DealerMaster")) {
							// Each lookup has its own try block, so a failed lookup or decryption
							// leaves only that one field blank.
							try {

								mEntryArr.get(j).setText(
										Encryption
												.decrypt(
														GetDataFromDB
																.getInstance()
																.getStringValue(
																		Queries.getInstance()
                                                                                .getColumnValueWhereConditionBased(
                                                                                        "RetailerShopName",
                                                                                        "DealerMaster",
                                                                                        "ContactId",
                                                                                        mentryValues
                                                                                                .get(j))))
										.trim());
							} catch (Exception exp) {
								PLog.e(TAG, exp);
								exp.printStackTrace();

							}
						} else if (attributesArry.get(j).getDbquery()
								.contains("FarmerMaster")) {
							try {
								mEntryArr.get(j).setText(
										Encryption
												.decrypt(
														GetDataFromDB
																.getInstance()
																.getStringValue(
																		Queries.getInstance()
                                                                                .getColumnValueWhereConditionBased(
                                                                                        "FarmerName",
                                                                                        "FarmerMaster",
                                                                                        "RespondentNo",
                                                                                        mentryValues
                                                                                                .get(j))))
										.trim());
							} catch (Exception exp) {
								PLog.e(TAG, exp);
								exp.printStackTrace();

							}
						} else if (attributesArry.get(j).getDbquery()
								.contains("TerritoryMaster")) {
							try {
								mEntryArr.get(j).setText(
										GetDataFromDB
												.getInstance()
												.getStringValue(
														Queries.getInstance()
                                                                .getColumnValueWhereConditionBased(
                                                                        "territoryName",
                                                                        "TerritoryMaster",
                                                                        "territoryId",
                                                                        mentryValues
                                                                                .get(j))));
							} catch (Exception exp) {
								PLog.e(TAG, exp);

							}
						} else
							mEntryArr.get(j).setText(mentryValues.get(j));
					} else {
						mEntryArr.get(j).setText(mentryValues.get(j));
					}

				}
			}
		} catch (Exception exp) {
			PLog.e(TAG, exp);

		}

	}

	/**
	 * Builds one horizontal row with a label weighted 0.6 and a control weighted 0.4, plus a
	 * hidden 0x0 EditText for the selected id. The row is added to the container and the views to
	 * the parallel lists. mEntryArr stays aligned with attributesArry only if each field's control
	 * type and validation type match one of the branches below, because no control is added
	 * otherwise.
	 */
	public void addOperationsDynamicLayout(String mDisplayName,
			String mControlType, String mIsMandatory, String mDbColumnName,
			String mDbquery, String mValidationType,
			String mValidationExpression, int mMaxLength, int mMinLength,
			int mMaxValue, int mMinValue, int mDecimalLength,
			LinearLayout mAddDynamicLinear, int istransactionEditable) {
		mForOperations++;
		LinearLayout lMain = new LinearLayout(SAAttributeActivity.this);
		lMain.setWeightSum(1.0f);
		LinearLayout.LayoutParams paramsCotnainer = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		paramsCotnainer.setMargins(10, 4, 10, 0);
		lMain.setLayoutParams(paramsCotnainer);
		lMain.setOrientation(LinearLayout.HORIZONTAL);
		lMain.setGravity(Gravity.CENTER_VERTICAL);
		lMain.setId(layoutId);
		final TextView txtAttributeName = new com.rey.material.widget.TextView(
				this);

		txtAttributeName.setTextAppearance(context, R.style.LightTitleText);

		txtAttributeName.setGravity(Gravity.CENTER_VERTICAL);
		txtAttributeName.setPadding(5, 0, 0, 0);

		// A field counts as mandatory when the flag is "1" or "true" in any case. Its label then
		// gets a red asterisk through Html.fromHtml.
		if (mIsMandatory != null
				&& mIsMandatory.length() > 0
				&& (mIsMandatory.equalsIgnoreCase("1") || mIsMandatory
						.equalsIgnoreCase("true"))) {
			txtAttributeName.setText(Html.fromHtml(mDisplayName
					+ "<font color='#ff0000'>*</font>"));
		} else {

			txtAttributeName.setText(mDisplayName);
		}

		txtAttributeName.setTag(mDisplayName);
		mForDates++;

		EditText edtOperations = null, edtDates = null, edtFarmerName = null, edtTransAttr = null, edtTransAttrDecimal = null;
		EditText edtTransAttrNumber = null, edtTransAttrEmail = null;

		// A dropdown is not focusable, so a tap reaches operationListener instead of opening the
		// keyboard. Its id is the field position.
		if (mControlType.equalsIgnoreCase("Dropdown")) {
			edtOperations = new EditText(this);

			edtOperations.setTag("operation");
			edtOperations.setId(mForOperations);
			edtOperations.setHint(GetDataFromDB
					.getInstance()
					.getValue(
							LabelUtils.getInstance().getPmc_selectText()));
			edtOperations
					.setBackgroundResource(R.drawable.card_layout_back);
			edtOperations.setOnClickListener(operationListener);
			edtOperations.setFocusable(false);
			edtOperations.setGravity(Gravity.CENTER);
			edtOperations.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.drop_16, 0);
			// Any value other than 1 makes the control read-only with the disabled background.
			if (istransactionEditable != 1) {
				setEditableFalse(edtOperations);
			}
		} else if (mControlType.equalsIgnoreCase("Datepicker")) {
			// The full date field starts with the select label as its text, not as a hint, so an
			// untouched field reads back that label.
			edtDates = new EditText(this);
			edtDates.setText(getDataFromDB.getValue(LabelUtils.getInstance()
					.getPmc_selectText()));

			edtDates.setTag(mDisplayName);
			edtDates.setId(mForDates);
			edtDates.setGravity(Gravity.CENTER);
			edtDates.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.datepicker_image, 0);
			edtDates.setBackgroundResource(R.drawable.card_layout_back);
			edtDates.setOnClickListener(datesListener);
			edtDates.setFocusable(false);
			if (istransactionEditable != 1) {
				setEditableFalse(edtDates);
			}
		} else if (mControlType
				.equalsIgnoreCase("Datepicker_MMDD")) {
			// The day-month field shows the select label only as a hint, so an untouched field
			// reads back as empty.
			edtDates = new EditText(this);
			edtDates.setHint(getDataFromDB.getValue(LabelUtils.getInstance()
					.getPmc_selectText()));

			edtDates.setTag(mDisplayName);
			edtDates.setId(mForDates);
			edtDates.setGravity(Gravity.CENTER);
			edtDates.setBackgroundResource(R.drawable.card_layout_back);
			edtDates.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.datepicker_image, 0);
			edtDates.setOnClickListener(datesListenerYearless);
			edtDates.setFocusable(false);
			if (istransactionEditable != 1) {
				setEditableFalse(edtDates);
			}

		} else if (mControlType
				.equalsIgnoreCase("Numeric Field")) {
			edtFarmerName = new EditText(this);
			edtFarmerName.setSingleLine(true);
			edtFarmerName.setTag("b");
			edtFarmerName.setBackgroundResource(R.drawable.card_layout_back);
			edtFarmerName.setGravity(Gravity.CENTER);
			edtFarmerName.setInputType(InputType.TYPE_CLASS_NUMBER);

			edtFarmerName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					6) });
			edtFarmerName.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			if (istransactionEditable != 1) {
				setEditableFalse(edtFarmerName);
			}

		} else if (mControlType.equalsIgnoreCase("textbox")
				&& (mValidationType.length() == 0)) {

			edtTransAttr = new EditText(this);
			edtTransAttr.setSingleLine(true);
			edtTransAttr.setTag("b");
			edtTransAttr.setBackgroundResource(R.drawable.card_layout_back);
			edtTransAttr.setGravity(Gravity.CENTER);
			if (mDisplayName.equalsIgnoreCase("RespondentNo")) {
				edtTransAttr.setText(farmerID);
				edtTransAttr.setEnabled(false);
				edtTransAttr.setFocusable(false);
			} else {
				edtTransAttr.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						50) });
				edtTransAttr.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			}
			if (istransactionEditable != 1) {
				setEditableFalse(edtTransAttr);
			}

		} else if (mControlType.equalsIgnoreCase("textbox")
				&& (mValidationType.equalsIgnoreCase("Decimal"))) {

			// A Decimal text box accepts digits with a decimal point.
			edtTransAttrDecimal = new EditText(this);
			edtTransAttrDecimal.setSingleLine(true);
			edtTransAttrDecimal.setTag("d");
			edtTransAttrDecimal
					.setBackgroundResource(R.drawable.card_layout_back);
			edtTransAttrDecimal.setGravity(Gravity.CENTER);
			edtTransAttrDecimal.setInputType(InputType.TYPE_CLASS_NUMBER
					| InputType.TYPE_NUMBER_FLAG_DECIMAL);
			if (istransactionEditable != 1) {
				setEditableFalse(edtTransAttrDecimal);
			}

		} else if (mControlType.equalsIgnoreCase("textbox")
				&& (mValidationType.equalsIgnoreCase("Email"))) {

			edtTransAttrEmail = new EditText(this);
			edtTransAttrEmail.setSingleLine(true);
			edtTransAttrEmail.setTag("e");
			edtTransAttrEmail.setBackgroundResource(R.drawable.card_layout_back);
			edtTransAttrEmail.setGravity(Gravity.CENTER);

			edtTransAttrEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			if (istransactionEditable != 1) {
				setEditableFalse(edtTransAttrEmail);
			}

		}

		else if (mControlType.equalsIgnoreCase("textbox")
				&& (mValidationType.equalsIgnoreCase("Number"))) {

			edtTransAttrNumber = new EditText(this);
			edtTransAttrNumber.setSingleLine(true);
			edtTransAttrNumber.setTag("n");
			edtTransAttrNumber
					.setBackgroundResource(R.drawable.card_layout_back);
			edtTransAttrNumber.setGravity(Gravity.CENTER);
			edtTransAttrNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
			if (mMaxLength > 0) {
				edtTransAttrNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						mMaxLength) });
			} else {
				edtTransAttrNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						30) });
			}

			edtTransAttrNumber.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			if (istransactionEditable != 1) {
				setEditableFalse(edtTransAttrNumber);
			}

		}

		// This zero-size EditText never shows. It is added to mEntryArrIds for every field so
		// indices match, and only dropdown rows use it to hold the selected id.
		EditText edittxt = new EditText(this);
		LinearLayout.LayoutParams paramsCol30 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);

		LinearLayout.LayoutParams paramsCol70 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 0.4f);

		LinearLayout.LayoutParams paramsegit = new LinearLayout.LayoutParams(
				0, 0);

		txtAttributeName.setLayoutParams(paramsCol30);
		edittxt.setLayoutParams(paramsegit);
		if (mControlType.equalsIgnoreCase("Numeric Field")) {
			edtFarmerName.setLayoutParams(paramsCol70);
		} else if (mControlType.equalsIgnoreCase("DropDown")) {
			edtOperations.setLayoutParams(paramsCol70);

		} else if (mControlType
				.equalsIgnoreCase("Datepicker")) {

			edtDates.setLayoutParams(paramsCol70);
		} else if (mControlType
				.equalsIgnoreCase("Datepicker_MMDD")) {

			edtDates.setLayoutParams(paramsCol70);
		} else if (mControlType
				.equalsIgnoreCase("textbox")
				&& (mValidationType.length() == 0)) {

			edtTransAttr.setLayoutParams(paramsCol70);
		}
		else if (mControlType
				.equalsIgnoreCase("textbox")
				&& (mValidationType.equalsIgnoreCase("Decimal"))) {

			edtTransAttrDecimal.setLayoutParams(paramsCol70);
		}
		else if (mControlType
				.equalsIgnoreCase("textbox")
				&& (mValidationType.equalsIgnoreCase("Email"))) {

			edtTransAttrEmail.setLayoutParams(paramsCol70);
		}
		else if (mControlType
				.equalsIgnoreCase("textbox")
				&& (mValidationType.equalsIgnoreCase("Number"))) {

			edtTransAttrNumber.setLayoutParams(paramsCol70);
		}
		lMain.addView(txtAttributeName);

		if (mControlType.equalsIgnoreCase("Numeric Field")) {
			lMain.addView(edtFarmerName);
		} else if (mControlType.equalsIgnoreCase("DropDown")) {
			lMain.addView(edtOperations);
		} else if (mControlType
				.equalsIgnoreCase("Datepicker")) {

			lMain.addView(edtDates);
		} else if (mControlType
				.equalsIgnoreCase("Datepicker_MMDD")) {

			lMain.addView(edtDates);
		} else if (mControlType.equalsIgnoreCase("textbox")
				&& (mValidationType.length() == 0)) {

			lMain.addView(edtTransAttr);
		} else if (mControlType.equalsIgnoreCase("textbox")
				&& (mValidationType.equalsIgnoreCase("Decimal"))) {

			lMain.addView(edtTransAttrDecimal);
		} else if (mControlType.equalsIgnoreCase("textbox")
				&& (mValidationType.equalsIgnoreCase("Email"))) {

			lMain.addView(edtTransAttrEmail);
		}

		else if (mControlType.equalsIgnoreCase("textbox")
				&& (mValidationType.equalsIgnoreCase("Number"))) {

			lMain.addView(edtTransAttrNumber);
		}
		// Rows are added in field order, and the lists grow by one each so they stay indexed by
		// position.
		mAddDynamicLinear.addView(lMain);
		mattributesnamesArr.add(txtAttributeName);
		mEntryArrIds.add(edittxt);
		if (mControlType.equalsIgnoreCase("Numeric Field")) {
			mEntryArr.add(edtFarmerName);
		} else if (mControlType.equalsIgnoreCase("DropDown")) {
			mEntryArr.add(edtOperations);
		} else if (mControlType
				.equalsIgnoreCase("Datepicker")) {
			mEntryArr.add(edtDates);
		} else if (mControlType
				.equalsIgnoreCase("Datepicker_MMDD")) {

			mEntryArr.add(edtDates);
		} else if (mControlType.equalsIgnoreCase("textbox")
				&& (mValidationType.length() == 0)) {

			mEntryArr.add(edtTransAttr);
		} else if (mControlType.equalsIgnoreCase("textbox")
				&& (mValidationType.equalsIgnoreCase("Decimal"))) {

			mEntryArr.add(edtTransAttrDecimal);
		} else if (mControlType.equalsIgnoreCase("textbox")
				&& (mValidationType.equalsIgnoreCase("Email"))) {

			mEntryArr.add(edtTransAttrEmail);
		}

		else if (mControlType.equalsIgnoreCase("textbox")
				&& (mValidationType.equalsIgnoreCase("Number"))) {

			mEntryArr.add(edtTransAttrNumber);
		}

		// Gives the next row container a new id, starting from 0.
		layoutId++;
	}

	/**
	 * Makes a control read-only: not focusable, not clickable, disabled and drawn with the
	 * disabled background.
	 */
	private void setEditableFalse(EditText edtOperations) {
		edtOperations.setFocusable(false);
		edtOperations.setClickable(false);
		edtOperations.setEnabled(false);
		edtOperations.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.edt_disable));

	}

	/**
	 * showDialog calls this only on the first use of each id and reuses the dialog after that, so
	 * later opens start at the date last picked. Unknown ids return null.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		switch (id) {
		case DATEDIALOGID:
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
		case DATEDIALOGID_YEARLESS:

			// Overriding onDateChanged keeps the dialog title fixed to the day-month label, so the
			// date picker does not retitle itself with the full date. The title set below holds
			// only until the first change.
			DatePickerDialog dialog = new DatePickerDialog(this,
					mDateSetListener_Yearless, mYear, mMonth, mDay) {
				@Override
				public void onDateChanged(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					this.setTitle(GetDataFromDB
							.getInstance()
							.getValue(
									LabelUtils.getInstance()
											.getPmc_selectDayMonthDPTitle()));
				}
			};
			dialog.setTitle("Select Day-Month");
			int resId;
			if (android.os.Build.VERSION.SDK_INT >= 21) {
				// Hide the year part of the picker
				resId = Resources.getSystem().getIdentifier("year", "id", "android");

				if (resId != 0) {
					View yearPicker = dialog.getDatePicker().findViewById(resId);
					if (yearPicker != null) {
						yearPicker.setVisibility(View.GONE);
					}
				}

			} else {
				// On versions below 21, reflection searches the dialog class's declared fields for
				// one named mYearPicker or mYearSpinner and hides it.
				for (Field datePickerDialogField : dialog.getClass().getDeclaredFields()) {
					if (datePickerDialogField.getName().equals("mYearPicker")
							|| datePickerDialogField.getName().equals("mYearSpinner")) {
						datePickerDialogField.setAccessible(true);
						Object yearPicker;
						try {
							yearPicker = datePickerDialogField.get(dialog);
						} catch (IllegalAccessException e) {
							e.printStackTrace();
							PLog.e(TAG, e);
							yearPicker = null;
						}
						((View) yearPicker).setVisibility(View.GONE);
					}
				}

			}

			return dialog;

		}
		return null;
	}

	private void setActionBar() {
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		getSupportActionBar().setCustomView(R.layout.header_actionbar);
		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(getResources().getColor(
						R.color.actionbar_blue)));
		TextView tvtitle = (TextView) findViewById(R.id.tv_title_header_actionbar);
		TextView tvsubtitle = (TextView) findViewById(R.id.tv_subtitle_header_actionbar);
		tvsubtitle.setVisibility(View.GONE);
		tvtitle.setText(GetDataFromDB
				.getInstance()
				.getValue(LabelUtils.getInstance().getPmc_addFarmerDetailsText()));
	}

	/**
	 * Finds the views inside the TabHost and sets their starting visibility. It must run first
	 * because getData, setLayoutData and createOperationAttributes use these references.
	 */
	private void initialization() {
		context = this;
		intentGetData = getIntent();
		queries = Queries.getInstance();
		getDataFromDB = GetDataFromDB.getInstance();
		tabHost = (TabHost) findViewById(R.id.tabhost);
		tvFarmer = (TextView) tabHost
				.findViewById(R.id.tv_farmer_farmer_other_details);
		btnDealer = (Button) tabHost
				.findViewById(R.id.tv_dealer_farmer_other_details);

		btnDiscription = (Button) tabHost
				.findViewById(R.id.tv_discription_farmer_other_details);
		etDiscription = (EditText) tabHost
				.findViewById(R.id.et_discription_farmer_other_details);

		tvIsBayerFarmer = (TextView) tabHost
				.findViewById(R.id.tv_bayerfarmer_other_details);

		tvRetailers = (TextView) tabHost
				.findViewById(R.id.tv_retailers_farmer_other_details);

		lladdActivities = (LinearLayout) tabHost
				.findViewById(R.id.ll_add_another_activity);

		btnSave = (Button) tabHost.findViewById(R.id.btn_save_farmer_other_details);
		btnInactive = (Button) tabHost
				.findViewById(R.id.btn_inactive_farmer_other_details);
		// The discard button is hidden, so the discard path in onClick can only be reached if
		// something shows it again.
		btnInactive.setVisibility(View.GONE);

		btnVisit = (Button) tabHost.findViewById(R.id.btn_visit_farmer_other_details);

		custDetailsText = (TextView) tabHost
				.findViewById(R.id.txtSelectCustomer);
		btnCustomerDetails = (Button) tabHost
				.findViewById(R.id.btnSelectCustomer);

		territoryDetailsText = (TextView) tabHost
				.findViewById(R.id.txtSelectTerritory);

		txtSelectPerposeofvisit = (TextView) tabHost
				.findViewById(R.id.txtSelectPerposeofvisit);
		ll_pv_ui = (LinearLayout) tabHost.findViewById(R.id.ll_pv_ui);

		territoryDetailsText.setVisibility(View.VISIBLE);
		btnTerritoryDetails = (Button) tabHost
				.findViewById(R.id.btnSelectTerritory);
		btnperposeofvisit = (Button) tabHost.findViewById(R.id.btnperposeofvisit);
		btnTerritoryDetails.setVisibility(View.VISIBLE);

		gridView = (GridView) tabHost.findViewById(R.id.grid_view_farmer);
		lvLastVisitData = (ListView) findViewById(R.id.lv_list_alert);
		slLastVistdata = (ScrollView) findViewById(R.id.svLastVisitData);
		llLastvisitBody = (LinearLayout) findViewById(R.id.llLastvisitBody);
		btnDealer.setVisibility(View.GONE);
		tvRetailers.setVisibility(View.GONE);

		btnLatLng = (ImageView) tabHost.findViewById(R.id.btn_get_latlong_farmer_personal_detailss);
		tvLatitude = (TextView) tabHost.findViewById(R.id.tv_latitude_personal_detailss);
		tvLongitude = (TextView) tabHost.findViewById(R.id.tv_longitude_personal_detailss);
		LLtab5 = (LinearLayout) tabHost.findViewById(R.id.tab5);

		tvLatitude.addTextChangedListener(tvLatitudeListener);

		imagelist = new ArrayList<String>();
		images = new ArrayList<ImageDetails>();

		scrollView = (ScrollView) findViewById(R.id.scrollView1);

		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		webView = (WebView) findViewById(R.id.webView);
		tvAlert = (TextView) tabHost.findViewById(R.id.tv_list_alert);
		btnViewHistory = (Button) tabHost.findViewById(R.id.btnViewHistory);
		btnViewHistory.setOnClickListener(this);
		// onClick compares the button text with this exact string to decide which history state to
		// switch to.
		btnViewHistory.setText("Show History");

		fullDetailsBtn = (TextView) tabHost.findViewById(R.id.textViewFullDetails);
		mAddDynamicLinear = (LinearLayout) findViewById(R.id.operations_dynamic_LL);
		// Must exist before createOperationAttributes appends column names to it.
		dynamicColumnnames = new StringBuilder();
		mentryValues = new ArrayList<String>();

	}

	/**
	 * Clears the location-required errors that isValidData puts on both coordinate views once a
	 * latitude value arrives.
	 */
	private final TextWatcher tvLatitudeListener = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			if (s.toString().length() > 0) {
				tvLatitude.setError(null);
				tvLongitude.setError(null);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};

	/**
	 * A TabHost whose tab content is an intent needs a LocalActivityManager that has been set up
	 * and given dispatchCreate. The tabs are added in order: last visit (except segments 4 and
	 * 10), attributes, finish.
	 */
	private void settingTabs() {
		LocalActivityManager mLocalActivityManager = new LocalActivityManager(
				this, false);
		mLocalActivityManager.dispatchCreate(null);
		tabHost.setup(mLocalActivityManager);
		if (segmentId != 4 && segmentId != 10)
			addTab(GetDataFromDB
					.getInstance()
					.getValue(LabelUtils.getInstance().getPmc_lastVisitTabName()),
					R.drawable.ic_action_last_vist,
					getResources().getString(R.string.pmc_tag5));
		addTab(GetDataFromDB
				.getInstance()
				.getValue(
						LabelUtils.getInstance().getPmc_activityLastVisitText()),
				R.drawable.ic_activity_wight,
				getResources().getString(R.string.pmc_tag3));
		addTab(GetDataFromDB
				.getInstance()
				.getValue(
						LabelUtils.getInstance()
								.getPmc_finishTabSelfAssignText()),
				R.drawable.ic_others_wight,
				getResources().getString(R.string.pmc_tag4));

	}

	/**
	 * Help to generate the tabs bar design
	 */
	private void addTab(String labelId, int drawableId, String flag) {
		TabHost.TabSpec spec = tabHost.newTabSpec(labelId);
		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.tab_indicator, tabHost.getTabWidget(), false);
		TextView title = (TextView) tabIndicator
				.findViewById(R.id.title_tab_indicator);
		title.setText(labelId);
		ImageView icon = (ImageView) tabIndicator
				.findViewById(R.id.icon_tab_indicator);
		icon.setImageResource(drawableId);
		spec.setIndicator(tabIndicator);
		if (flag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag3))) {
			if (isMIActivity == true) {
				Intent i = new Intent(context, MarketAttributesActivity.class);
				i.putExtra(
						ConstantDeclarations.getInstance().getKEYFARMERID(),
						farmerID);
				i.putExtra(ConstantDeclarations.getInstance().getKeyIsMba(), 0);
				i.putExtra("SEGMENTID", segmentId);
				i.putExtra("ISSELFASSIGN", 1);
				i.putExtra("ACTIVITYNAME", activityName);
				i.putExtra("TRANSID", transId);
				i.putExtra(ConstantDeclarations.getInstance()
						.getKEYACTIVITYID(), activityId);
				i.putExtra(ConstantDeclarations.getInstance().getKEYISPLANNED(), 0);
				i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(
						Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS);

				spec.setContent(i);
			} else {
				Intent i = new Intent(context, AttributesActivity.class);
				i.putExtra(
						ConstantDeclarations.getInstance().getKEYFARMERID(),
						farmerID);
				i.putExtra(ConstantDeclarations.getInstance().getKeyIsMba(), 0);
				i.putExtra("SEGMENTID", segmentId);
				i.putExtra("ISSELFASSIGN", 1);
				i.putExtra("ACTIVITYNAME", activityName);
				i.putExtra("TRANSID", transId);
				i.putExtra(ConstantDeclarations.getInstance()
						.getKEYACTIVITYID(), activityId);
				i.putExtra(ConstantDeclarations.getInstance().getKEYISPLANNED(), 0);
				i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(
						Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS);

				spec.setContent(i);
			}
		} else if (flag.equalsIgnoreCase(getResources().getString(
				R.string.pmc_tag4))) {
			spec.setContent(R.id.tab4);
		} else if (flag.equalsIgnoreCase(getResources().getString(
				R.string.pmc_tag5))) {
			spec.setContent(R.id.tab5);
			loadwebpage();
			LLtab5.setVisibility(View.VISIBLE);
		}

		else
			spec.setContent(R.id.tab1);

		tabHost.addTab(spec);
	}

	/**
	 * Utill method help to get the data from intent
	 */
	private void getData() {
		farmerID = intentGetData
				.getStringExtra(ConstantDeclarations.getInstance()
						.getKEYFARMERID());
		intentGetData.getIntExtra(ConstantDeclarations.getInstance()
				.getKEYVILLAGEID(), 0);
		isSelfAssign = intentGetData.getIntExtra("ISSELFASSIGN", 0);
		activityId = intentGetData.getIntExtra("ACTIVITYID", 0);
		segmentId = intentGetData.getIntExtra("SEGMENTID", 0);
		activityName = intentGetData.getStringExtra("ACTIVITYNAME");
		transId = intentGetData.getLongExtra("TRANSID", 0);
		if (!(ConstantsPMC.getInstance().getIsTrainingORLive() == 2)) {
			CustomActionBar
					.initActionBar(
							this,
							getDataFromDB.getSegmentName(segmentId)
									+ " Details("
									+ UtilDeclarations
											.getApplicationVersion(context)
									+ ")");
		} else {
			CustomActionBar
					.initActionBar(
							this,
							getDataFromDB.getSegmentName(segmentId)
									+ " Details("
									+ UtilDeclarations
											.getApplicationVersion(context)
									+ ")");
		}

		if (getDataFromDB.getSegmentType(segmentId) == 2) {
			btnCustomerDetails.setVisibility(View.VISIBLE);
			custDetailsText.setVisibility(View.VISIBLE);

		} else {
			btnCustomerDetails.setVisibility(View.GONE);
			custDetailsText.setVisibility(View.GONE);
		}

		/**
		 * to get data from last visit
		 */

		visitDetails = getDataFromDB.getAssignmentVisitDetail(queries
				.getAssignmentVisitDetailSelfAssign(transId));
		lastVisitData = getDataFromDB.getLastVistData(queries
				.getLastvistFarmerData(farmerID, activityId));
		/**
		 * storing last visit data date wise.
		 */
		for (int i = 0; i < lastVisitData.size(); i++) {
			if (lastVisitModelHash.get(lastVisitData.get(i).getLastVisitDate()) == null) {
				lastVisitModelHash.put(
						lastVisitData.get(i).getLastVisitDate(),
						new ArrayList<LastVisitModel>());
				lastVisitModelHash.get(
						lastVisitData.get(i).getLastVisitDate()).add(
						lastVisitData.get(i));
			} else
				lastVisitModelHash.get(lastVisitData.get(i).getLastVisitDate())
						.add(lastVisitData.get(i));

		}
		try {

			if (getDataFromDB.getIFContains(queries
					.getQueryActivityType(activityId)) == 8) {
				isMIActivity = true;
			} else {
				isMIActivity = false;
			}
			// Activity 1386 shows the purpose-of-visit row, and its label gets a red asterisk.
			if (activityId == 1386) {
				ll_pv_ui.setVisibility(View.VISIBLE);
            btnperposeofvisit.setText(Html.fromHtml("Purpose of Visit" + "<font color='#ff0000'>*</font>"));

            } else {

				ll_pv_ui.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			PLog.e(tag, e);
		}

	}

	/**
	 * Sets the labels and hides the save button, so drafts are saved only from the menu item. With
	 * a draft, it restores territory, customer, description, coordinates, remarks and address.
	 */
	private void setLayoutData() {

		tvFarmer.setText(GetDataFromDB
				.getInstance()
				.getValue(
						LabelUtils.getInstance().getPmc_pmcFarmerInFFA()));
		btnDealer.setText(GetDataFromDB.getInstance()
				.getValue(
						LabelUtils.getInstance().getPmc_prefDealerInFFA()));
		btnDiscription.setText(GetDataFromDB
				.getInstance()
				.getValue(
						LabelUtils.getInstance().getPmc_visitDescInFFA()));
		etDiscription.setHint(GetDataFromDB
				.getInstance()
				.getValue(
						LabelUtils.getInstance().getPmc_addDescInFFA()));

		btnSave.setText(GetDataFromDB
				.getInstance()
				.getValue(LabelUtils.getInstance().getPmc_draftFarmerText()));
		btnSave.setVisibility(View.GONE);
		btnInactive.setText(GetDataFromDB
				.getInstance()
				.getValue(LabelUtils.getInstance().getPmc_discardText()));
		btnVisit.setText(GetDataFromDB
				.getInstance()
				.getValue(
						LabelUtils.getInstance()
								.getPmc_visitCompleteButtonText()));

		try {
			if (visitDetails != null) {
				try {
					// TERRITORY
					int territoryId = getDataFromDB.getIntValue(queries
							.getTerritoryDraftQuery(0, transId));
					// The territory id goes into the ENTRYID_SET tag, which checkTerritorydetails
					// and both save paths read back.
					if (territoryId != 0) {
						territoryDetailsText
								.setText(getDataFromDB.getStringValue(queries
										.getTerritoryName(territoryId)));
						territoryDetailsText.setTag(R.string.ENTRYID_SET,
								territoryId);

					}
					selSegmentID = getDataFromDB.getIntValue(queries
							.getEcexutionSegmentIdDraftQuery(0, transId));
					// Customer
					if (selSegmentID != 0) {
						selCustomerId = getDataFromDB
								.getStringValue(queries
										.getEcexutionSegmentValueDraftQuery(0,
												transId));
						String custName = getDataFromDB
								.getStringValue(queries
										.getCustomerNameBySegmentValue(
												selCustomerId, selSegmentID));
						// Customer names are decrypted only for segments 1, 2, 3 and 8; for other
						// segments the stored name is shown as it is.
						if (custName != null
								&& (selSegmentID == 1
										|| selSegmentID == 2
										|| selSegmentID == 3
										|| selSegmentID == 8)) {
							custDetailsText.setText(Encryption
									.decrypt(custName));
						} else {
							custDetailsText.setText(custName);
						}
					}
				} catch (Exception e) {
					PLog.e(TAG, e.toString());
				}
				// TERRITORY
				if (territoryDetailsText.getText().toString().equals("")) {
					List<TerritoryMaster> listTerritory = getDataFromDB
							.getTerritoryDetails(queries.getTerritoryNamesListQuery(0));
					if (listTerritory.size() == 1) {
						territoryDetailsText.setText(listTerritory.get(0)
								.getTerritoryName());
						territoryDetailsText
								.setTag(R.string.ENTRYID_SET, listTerritory
										.get(0).getTerritoryId());

					}
				}

				etDiscription.setText(visitDetails.getVisitDescription());

				// Coordinates are shown only when both are non-zero, so a stored latitude of 0.0
				// leaves both fields empty.
				if (!(visitDetails.getLatitude() == 0.0 || visitDetails
						.getLongitude() == 0.0)) {
					tvLatitude.setText(visitDetails.getLatitude() + "");
					tvLongitude.setText(visitDetails.getLongitude() + "");
				}
				// Concatenating with "" turns a null remarks value into the text "null".
				locationProvider = visitDetails.getRemarks() + "";

				googleAddress = visitDetails.getGoogleAddress();
			}
		} catch (Exception e) {
			PLog.e(tag, e, 0);
		}

	}

	/**
	 * Sets the date pickers to today. It then shows the stored last-visit rows, or a prompt to use
	 * Show History when there are none.
	 */
	private void settingData() {
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		if (activityId != 1393 || activityId != 1394) {

			if (lastVisitData != null && lastVisitData.size() > 0) {
				/** Binding last visit data */
				tabHost.findViewById(R.id.ll_list_alert).setVisibility(
						View.GONE);
				addLastVisitAcitivityAttributes(lastVisitData);
			} else {
				tvAlert.setText("Please click on \u201cShow History\u201d to view last activity details in Online mode.");
				tabHost.findViewById(R.id.ll_list_alert).setVisibility(
						View.VISIBLE);
			}
		}

	}

	/**
	 * Adds header rows taken from the first record (FO name, date, activity and description) and
	 * then one row for each record's attribute name and value. It needs at least one record;
	 * settingData checks the size before calling it.
	 */
	private void addLastVisitAcitivityAttributes(List<LastVisitModel> data) {
		LastVisitModel data_ = data.get(0);
		addLastVisitAcitivityAttributes(GetDataFromDB
				.getInstance()
				.getValue(
						LabelUtils.getInstance().getMo_FoName()),
				data_.getFOName());
		addLastVisitAcitivityAttributes(GetDataFromDB
				.getInstance()
				.getValue(
						LabelUtils.getInstance().getPmc_lastVisitDataText()),
				data_.getLastVisitDate());
		addLastVisitAcitivityAttributes(GetDataFromDB
				.getInstance()
				.getValue(
						LabelUtils.getInstance()
								.getPmc_activityLastVisitText()), data_.getActivityName());
		addLastVisitAcitivityAttributes(GetDataFromDB
				.getInstance()
				.getValue(
						LabelUtils.getInstance()
								.getPmc_descriptioLastVisitText()), data_.getVisitDescription());
		for (int i = 0; i < data.size(); i++) {
			data_ = data.get(i);
			addLastVisitAcitivityAttributes(data_.getAttributeName(), data_.getAttributeValue());

		}

	}

	/**
	 * Adds one row with two equal-width cells: the name on the left and the value centred on the
	 * disabled background.
	 */
	private void addLastVisitAcitivityAttributes(String name, String value) {

		LinearLayout lMain = new LinearLayout(this);
		lMain.setOrientation(LinearLayout.HORIZONTAL);
		lMain.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams layout_description = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		layout_description.setMargins(10, 4, 10, 0);
		lMain.setLayoutParams(layout_description);
		LinearLayout.LayoutParams cellLayout = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		final TextView txtParseControl = new TextView(this);

		txtParseControl.setLayoutParams(cellLayout);
		txtParseControl.setText(name);
		txtParseControl.setGravity(Gravity.LEFT);
		txtParseControl.setTextColor(Color.BLACK);
		txtParseControl.setPadding(
				getResources().getDimensionPixelSize(R.dimen.padding_2),
				getResources().getDimensionPixelSize(R.dimen.padding_2),
				getResources().getDimensionPixelSize(R.dimen.padding_2),
				getResources().getDimensionPixelSize(R.dimen.padding_2));
		lMain.addView(txtParseControl);
		final TextView txtParseTickMark = new TextView(this);
		txtParseTickMark.setLayoutParams(cellLayout);
		txtParseTickMark.setText(value);
		txtParseTickMark.setGravity(Gravity.CENTER);
		txtParseTickMark.setBackgroundResource(R.drawable.edt_disable);
		txtParseTickMark.setTextColor(Color.BLACK);
		txtParseControl.setPadding(
				getResources().getDimensionPixelSize(R.dimen.padding_2),
				getResources().getDimensionPixelSize(R.dimen.padding_2),
				getResources().getDimensionPixelSize(R.dimen.padding_2),
				getResources().getDimensionPixelSize(R.dimen.padding_2));

		lMain.addView(txtParseTickMark);
		llLastvisitBody.addView(lMain);
	}

	private void setListeners() {

		btnSave.setOnClickListener(this);
		btnInactive.setOnClickListener(this);
		btnVisit.setOnClickListener(this);
		tvRetailers.setOnClickListener(this);
		btnLatLng.setOnClickListener(this);
		fullDetailsBtn.setOnClickListener(this);
		// Opens the customer selection screen; the result comes back under GETCUSTOMER and sets
		// selCustomerId, selSegmentID and the shown name.
		custDetailsText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent intent = new Intent(getBaseContext(),
						SelfAssignActivity.class);
				intent.putExtra("isFromAssignment", 1);
				intent.putExtra("ACTIVITYID", activityId);
				startActivityForResult(intent, GETCUSTOMER);
			}
		});

		// Lists active territories, matched by isActive as 'True' or 1, and passes
		// territoryDetailsText to the popup.
		territoryDetailsText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				String strQuery = " SELECT territoryId,territoryName FROM TerritoryMaster "
						+ "where isActive ='True' or isActive=1 ";
				Dialog dialog = new ListPopupOne(SAAttributeActivity.this,
						GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils.getInstance()
												.getPmc_selectText())
								+ " Territory", strQuery, view,
						territoryDetailsText);
				dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
				dialog.show();
				dialog.getWindow()
						.setSoftInputMode(
								WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			}
		});

		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {

				// After a DataSaved broadcast asks for the others tab, the next landing on index 1
				// pushes on to the finish tab instead of running the normal handling.
				if (isDisplayOthers && tabHost.getCurrentTab() == 1) {
					isDisplayOthers = false;
					setTab(1);					
				} else {
					// For segments 4 and 10 the tabs are attributes and finish, so the finish tab
					// is index 1; otherwise it is index 2. Reaching the finish tab asks the
					// embedded attributes class to deliver its data, which comes back through
					// GetData.
					if (segmentId == 4 || segmentId == 10) {
						if (tabHost.getCurrentTab() == 1) {

							if (isMIActivity == true) {
								MarketAttributesActivity
										.methodToGetData(context);
							} else
								AttributesActivity.methodToGetData(context);
						}
					} else {
						if (tabHost.getCurrentTab() == 2) {
							if (isMIActivity) {
								MarketAttributesActivity.methodToGetData(context);
							} else
								AttributesActivity.methodToGetData(context);
						}
					}
					// The draft menu item is shown only while the finish tab is selected.
					if (miDraft != null) {
						if (segmentId == 4 || segmentId == 10) {
							if (tabHost.getCurrentTab() != 1)
								miDraft.setVisible(false);
							else if (tabHost.getCurrentTab() == 1) {
								miDraft.setVisible(true);
							}
						} else {
							if (tabHost.getCurrentTab() != 2)
								miDraft.setVisible(false);
							else if (tabHost.getCurrentTab() == 2) {
								miDraft.setVisible(true);
							}
						}
					}
				}
			}

		});

		txtSelectPerposeofvisit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {

				// Finds the attribute whose id matches the PVAttributeID setting and stores its
				// row index as this view's id. It then builds filter clauses, loads the options
				// and opens a check-box dialog that writes into that row's hidden id field. If no
				// attribute matches, the exception is caught, brandsList stays empty and the
				// no-data toast appears.
				brandsList = new ArrayList<>();
				Dialog purposeOfVisit;

				StringBuilder storetWhereCondition = new StringBuilder();
				AttributeModel sourceModel = null;
				try {
					int pattributeName = GetDataFromDB.getInstance()
							.getIntValue(Queries.getInstance().getItemValue(
									"PVAttributeID"));

					for (int i = 0; i < listAttributes_Assgnmt.size(); i++) {

						if (listAttributes_Assgnmt.get(i).getAttributeId() == (pattributeName)) {
							sourceModel = listAttributes_Assgnmt.get(i);
							view.setId(i);
						}
					}

					// With no filter attribute set, no filter is added. Otherwise each set
					// filter whose field holds a value adds " and <display field> IN ( <ids> ) ",
					// for example " and X IN ( 3,7 ) ".
					if (sourceModel.getFilterAttribute1() == 0
							&& sourceModel.getFilterAttribute2() == 0
							&& sourceModel.getFilterAttribute3() == 0) {
						storetWhereCondition.append("");
					} else {

						String storetWhereCondition1 = "";
						String storetWhereCondition2 = "";
						String storetWhereCondition3 = "";
						if (sourceModel.getFilterAttribute1() != 0) {
							if (!(mEntryArr_Assgnmt
									.get(mapEntryEditIds.get(sourceModel
											.getFilterAttribute1())).getText()
									.toString().equals(""))) {

								storetWhereCondition1 = listAttributes_Assgnmt
										.get(mapEntryEditIds.get(sourceModel
												.getFilterAttribute1()))
										.getAttributeDisplayField()
										+ " IN ( "
										+ mEntryArrIds_Assgnmt
												.get(
														mapEntryEditIds
																.get(sourceModel
																		.getFilterAttribute1()))
												.getText().toString()
										+ " ) ";

							} else {
								// A blank filter field adds no clause, and if that filter
								// attribute is mandatory its input field gets an error. The dialog
								// still opens with fewer filters.
								if (listAttributes_Assgnmt
										.get(
												mapEntryEditIds
														.get(sourceModel
																.getFilterAttribute1()))
										.getIsMandatory() == 1) {
									mEntryArr_Assgnmt
											.get(
													mapEntryEditIds
															.get(sourceModel
																	.getFilterAttribute1()))
											.setError(
													GetDataFromDB
															.getInstance()
															.getValue(
																	LabelUtils
																			.getInstance()
																			.getPmc_enterTheToast())
															+ " "
															+ listAttributes_Assgnmt
																	.get(
																			mapEntryEditIds.get(sourceModel
																					.getFilterAttribute1()))
																	.getAttributeName());
								}
							}
						}
						if (sourceModel.getFilterAttribute2() != 0) {
							if (!(mEntryArr_Assgnmt
									.get(mapEntryEditIds.get(sourceModel
											.getFilterAttribute2())).getText()
									.toString().equals(""))) {

								storetWhereCondition2 = listAttributes_Assgnmt
										.get(mapEntryEditIds.get(sourceModel
												.getFilterAttribute2()))
										.getAttributeDisplayField()
										+ " IN ( "
										+ mEntryArrIds_Assgnmt
												.get(
														mapEntryEditIds
																.get(sourceModel
																		.getFilterAttribute2()))
												.getText().toString() + " ) ";
							} else {
								if (listAttributes_Assgnmt
										.get(
												mapEntryEditIds
														.get(sourceModel
																.getFilterAttribute2()))
										.getIsMandatory() == 1) {
									mEntryArr_Assgnmt
											.get(
													mapEntryEditIds
															.get(sourceModel
																	.getFilterAttribute2()))
											.setError(
													GetDataFromDB
															.getInstance()
															.getValue(
																	LabelUtils
																			.getInstance()
																			.getPmc_enterTheToast())
															+ " "
															+ listAttributes_Assgnmt
																	.get(
																			mapEntryEditIds.get(sourceModel
																					.getFilterAttribute2()))
																	.getAttributeName());
								}
							}
						}

						if (sourceModel.getFilterAttribute3() != 0) {
							if (!(mEntryArr_Assgnmt
									.get(mapEntryEditIds.get(sourceModel
											.getFilterAttribute3())).getText()
									.toString().equals(""))) {

								storetWhereCondition3 = listAttributes_Assgnmt
										.get(mapEntryEditIds.get(sourceModel
												.getFilterAttribute3()))
										.getAttributeDisplayField()
										+ " IN (  "
										+ mEntryArrIds_Assgnmt
												.get(
														mapEntryEditIds
																.get(sourceModel
																		.getFilterAttribute3()))
												.getText().toString() + " ) ";
							} else {
								if (listAttributes_Assgnmt
										.get(
												mapEntryEditIds
														.get(sourceModel
																.getFilterAttribute3()))
										.getIsMandatory() == 1) {
									mEntryArr_Assgnmt
											.get(
													mapEntryEditIds
															.get(sourceModel
																	.getFilterAttribute3()))
											.setError(
													GetDataFromDB
															.getInstance()
															.getValue(
																	LabelUtils
																			.getInstance()
																			.getPmc_enterTheToast())
															+ " "
															+ listAttributes_Assgnmt
																	.get(
																			mapEntryEditIds.get(sourceModel
																					.getFilterAttribute3()))
																	.getAttributeName());
								}
							}
						}
						if (storetWhereCondition1.equals("")
								&& storetWhereCondition2.equals("")
								&& storetWhereCondition3.equals("")) {
							storetWhereCondition.append("");
						} else {
							storetWhereCondition.append(" ");
							if (!storetWhereCondition1.equals("")) {
								storetWhereCondition.append(" and "
										+ storetWhereCondition1);
							}

							if (!storetWhereCondition2.equals("")) {
								storetWhereCondition.append(" and "
										+ storetWhereCondition2);
							}

							if (!storetWhereCondition3.equals("")) {
								storetWhereCondition.append(" and "
										+ storetWhereCondition3);
							}

						}
					}

					// The query also takes farmerID, activityId and the attribute id, so the
					// options depend on this customer and activity as well as on the filters.
					brandsList = GetDataFromDB
							.getInstance()
							.getFarmerAssociatedBrands(
									Queries.getInstance()
											.gettingYesorNoDropdownValuesDynamic(
													sourceModel
															.getAttributeValueField(),
													sourceModel
															.getAttributeDisplayField(),
													sourceModel
															.getAttributeLookupKey(),
													sourceModel
															.getAttributeSource(),
													farmerID,
													activityId,
													0,
													sourceModel
															.getAttributeId(),
													storetWhereCondition
															.toString()));

				} catch (Exception e) {
					PLog.e(TAG, e);
					e.printStackTrace();
					storetWhereCondition.append("");
				}
				if (brandsList == null || brandsList.size() == 0) {
					Toast.makeText(
							context,
							GetDataFromDB.getInstance().getValue(
									LabelUtils.getInstance().getPmc_noDataFound()),
							Toast.LENGTH_SHORT).show();
				} else {

					purposeOfVisit = new CustomCheckBoxDialog(
							SAAttributeActivity.this, brandsList, 0,
							GetDataFromDB
									.getInstance()
									.getValue(
											LabelUtils.getInstance()
													.getPmc_selectText())
									+ " "
									+ sourceModel.getAttributeName(),
							view, mEntryArrIds_Assgnmt.get(view.getId()),
							sourceModel.getMaxLength());

					purposeOfVisit.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
					purposeOfVisit.show();
					purposeOfVisit
							.getWindow()
							.setSoftInputMode(
									WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				}

			}
		});

		// Copies the chosen text into the embedded row at the index the click handler stored as
		// this view's id. Both branches copy, so clearing the text clears that row too, and any
		// non-empty value removes the error.
		txtSelectPerposeofvisit.addTextChangedListener(new TextWatcher() {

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
				try {
					if (s.toString().length() > 0) {
						mEntryArr_Assgnmt.get(
								txtSelectPerposeofvisit.getId()).setText(
								(s.toString()));

					} else {
						mEntryArr_Assgnmt.get(
								txtSelectPerposeofvisit.getId()).setText(
								(s.toString()));
					}
					if (s.toString().length() > 0) {
						txtSelectPerposeofvisit.setError(null);

					}

				} catch (Exception e) {
					e.getMessage();
				}
			}
		});
	}

	/**
	 * Opens the picture screen for this transaction; an id of 0 asks for a new image. Reference
	 * type comes from the SelfAssignment lookup, and onResume reloads the grid on return.
	 */
	private void captureImage(long id) {

		Intent iPictureReporting = new Intent(context, PictureReporting.class);
		iPictureReporting.putExtra("activityId", activityId);
		iPictureReporting.putExtra("assignmentId", 0);
		try {
			iPictureReporting
					.putExtra("setReferenceType", GetDataFromDB.getInstance()
							.getLookupValue(
									Queries.getInstance().getItemValue(
											"SelfAssignment")));
		} catch (Exception e) {
			e.printStackTrace();
			PLog.e(TAG, e);
		}
		iPictureReporting.putExtra("setReferenceID", String.valueOf(transId));
		iPictureReporting.putExtra("attributeId", 0);
		iPictureReporting.putExtra("farmerId", farmerID);
		iPictureReporting.putExtra("imageId", id);
		startActivity(iPictureReporting);
	}

	/**
	 * Writes one picture row per path in imagelist, each linked to transId and activityId. A
	 * single data object is reused, with a new time-based image id and the same reference type on
	 * every pass. saveDataIntoDataBase calls it first for every save type.
	 */
	private void insertPictureData() {
		PictureReportingData data = new PictureReportingData();
		long referencetype = 0;

		for (int i = 0; i < imagelist.size(); i++) {
			try {
				data.setImageId(System.currentTimeMillis());
				referencetype = GetDataFromDB.getInstance().getLookupValue(
						Queries.getInstance().getItemValue("SelfAssignment"));
			} catch (Exception e) {
				e.printStackTrace();
				PLog.e(TAG, e);
			}
			data.setActivityId(activityId + "");
			data.setPicturePath(imagelist.get(i));
			data.setPdaCreatedDate(UtilDeclarations.getDateTime());
			data.setServerStatus("false");
			data.setPDAID(ConstantsPMC.getInstance().getDeviceID());

			data.setCreatedBy(ConstantsPMC.getInstance().getDeviceID());
			data.setCreatedDate(UtilDeclarations.getDateTime());
			data.setUpdatedBy(ConstantsPMC.getInstance().getDeviceID());

			data.setUpdatedDate(UtilDeclarations.getDateTime());

			data.setReferenceType(referencetype + "");

			data.setAssignmentId(0 + "");
			data.setActivityId(activityId + "");
			data.setReferenceID(transId + "");
			try {
				InsertDataIntoDB.insertPictureDetails(data, context);

			} catch (Exception e) {

				e.printStackTrace();
				PLog.e(TAG, e);
			}

		}

	}

	/**
	 * Reloads this transaction's images from the database and shows the grid only when there are
	 * any. It runs from onResume, after result 101 and after compression ends.
	 */
	private void setAdapter() {

		images = getDataFromDB.getImageDetailsList(Queries.getInstance()
				.getImageDetailsQry_Assignment(transId + ""));
		if (images.size() > 0) {
			imageAdapter = new GridImageAdapter(this, images, imagelist);
			gridView.setAdapter(null);
			gridView.setAdapter(imageAdapter);
			gridView.setVisibility(View.VISIBLE);
		} else
			gridView.setVisibility(View.GONE);

	}

	@Override
	public void onClick(View v) {

		// Hides the keyboard before handling any click.
		UtilDeclarations.hideInputKeyboard(context);
		switch (v.getId()) {

			// Works only online. Show History loads the server history page for farmerID, with the
			// role id as a query parameter, and hides the local views. Back hides the web view and
			// again shows either the local rows or the prompt.
			case R.id.btnViewHistory:
				if (UtilDeclarations.isOnline(this)) {
					String roleId = "";
					if (btnViewHistory.getText().toString()
							.equalsIgnoreCase("Show History")) {
						try {
							roleId = GetDataFromDB
									.getInstance()
									.getSingleValue(
											Queries.getInstance()
													.getRoleIdFromuserRoleMapping());
						} catch (Exception e) {
							e.printStackTrace();
						}
						btnViewHistory.setText("Back");
						slLastVistdata.setVisibility(View.GONE);
						tabHost.findViewById(R.id.ll_list_alert).setVisibility(
								View.GONE);
						webView.setVisibility(View.VISIBLE);
						webView.getSettings().setJavaScriptEnabled(true);
						webView.clearHistory();
						webView.clearCache(true);
						webView.clearFormData();
						webView.loadUrl(ConstantsPMC.getInstance()
								.getUrlLastVisitHistory() + "/" + farmerID
								+ "?roleid=" + roleId);
					} else {
						btnViewHistory.setText("Show History");
						webView.setVisibility(View.GONE);
						if (lastVisitData != null && lastVisitData.size() > 0) {
							slLastVistdata.setVisibility(View.VISIBLE);
							tabHost.findViewById(R.id.ll_list_alert)
									.setVisibility(View.GONE);
						} else {
							slLastVistdata.setVisibility(View.GONE);
							tabHost.findViewById(R.id.ll_list_alert)
									.setVisibility(View.VISIBLE);
						}
					}
				} else {
					showNoInternetDialog(getResources().getString(
							R.string.pmc_check_internet_webpage));

				}
				break;

			case R.id.btn_get_latlong_farmer_personal_detailss:
				try {
					int isEdit = 0;
					// The stored geo-edit status is read for segment 1 and for segments 2 and 3;
					// for other segments isEdit stays 0.
					if (segmentId == 1)
						isEdit = getDataFromDB
								.getIntValue(Queries.getInstance()
										.getFarmerGeoEditStatus(farmerID));
					else if (segmentId == 2 || segmentId == 3)
						isEdit = getDataFromDB.getIntValue(Queries.getInstance()
								.getGeoEditStatus(farmerID));
					String geoActivityIds = GetDataFromDB
							.getInstance()
							.getSingleValue(
									Queries.getInstance().getItemValue(
											"GioEditConfirmationActivityIds"));

					// A confirmation is shown first when the status is not 1 and the configured id
					// list contains this activity id. The check is a plain substring test on that
					// text, and showGeoEditAlert still fetches the location if the user confirms.
					if (isEdit != 1 && geoActivityIds != null
							&& geoActivityIds.contains(activityId + "")) {
						String msg = "";
						if (segmentId == 1)
							msg = GetDataFromDB
									.getInstance()
									.getValue(
											LabelUtils
													.getInstance()
													.getpmc_geo_desable_conformation_Text_Act());
						else if (segmentId == 2)
							msg = GetDataFromDB
									.getInstance()
									.getValue(
											LabelUtils
													.getInstance()
													.getPmc_geo_desable_conformation_Text_Act_Retailer());
						else if (segmentId == 3)
							msg = GetDataFromDB
									.getInstance()
									.getValue(
											LabelUtils
													.getInstance()
													.getPmc_geo_desable_conformation_Text_Act_Distributor());
						showGeoEditAlert(msg);
					} else {
						fetchLocation();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;

			case R.id.tv_retailers_farmer_other_details:
				startActivityForResult(new Intent(context,
						RetailersDisplayActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), GETRETAILERLIST);
				break;

			case R.id.btn_save_farmer_other_details: // Save as Draft
				saveDataIntoDataBase(2); // Draft Value=2

				break;

			// For activity 1386 a blank purpose only marks an error and does not stop completion.
			// The && chain runs the checks in order and stops at the first failure, so only that
			// check's toast appears; once all pass, the confirm dialog leads to
			// saveDataIntoDataBase(1).
			case R.id.btn_visit_farmer_other_details:// Visit Completed
				if (activityId == 1386) {

					if (TextUtils.isEmpty(txtSelectPerposeofvisit.getText())) {

						txtSelectPerposeofvisit
								.setError(GetDataFromDB.getInstance().getValue(
										LabelUtils.getInstance()
												.getPmc_enterTheToast()));

					}
				}
				if (isValidData(true) && checkCustomerDetails() && checkTerritorydetails() && checkImagesMandatory()) {
					showAlertCancel(GetDataFromDB
							.getInstance()
							.getValue(
									LabelUtils.getInstance()
											.getPmc_confirmVisitCompleteDialogText()),
							1);
				}
				break;

			case R.id.btn_inactive_farmer_other_details: // Visit uncompleted

				showDiscardAlert();
				break;

			case R.id.textViewFullDetails:

				if (segmentId == 1) {
					// A Sanitized value other than "1" blocks editing with a toast; a null value
					// or a failed query lets the edit screen open.
					try {
						/* check whether this farmer is sanitized or not */
						String sanitizedFlag = GetDataFromDB
								.getInstance()
								.getSingleValue(
										"select Sanitized from FarmerMaster where RespondentNo= "
												+ DatabaseUtils.sqlEscapeString(String.valueOf(farmerID)));
						if (sanitizedFlag != null && !sanitizedFlag.equals("1")) {

							Toast.makeText(
									this,
									"The Farmer Is Unsanitized, You Can't Edit. ",
									Toast.LENGTH_LONG).show();
							return;

						}
					} catch (Exception e) {
						e.printStackTrace();

					}
					Intent intent = new Intent(this, AddFarmer.class);
					intent.putExtra("SegmentId", segmentId);
					intent.putExtra("farmerId", farmerID);
					intent.putExtra("fromTransaction", 1);
					intent.putExtra("farmerType", "Farmer");
					startActivity(intent);
				} else if (segmentId == 8) {
					Intent intent = new Intent(this, AddFarmer.class);
					intent.putExtra("SegmentId", segmentId);
					intent.putExtra("farmerId", farmerID);
					intent.putExtra("fromTransaction", 1);
					intent.putExtra("farmerType", "Planter");
					startActivity(intent);

				} else if (segmentId == 2) {
					Intent intent = new Intent(this, AddRetailer.class);
					intent.putExtra("SegmentId", segmentId);
					intent.putExtra("farmerId", farmerID);
					intent.putExtra("fromTransaction", 1);
					intent.putExtra("farmerType", "Retailer");
					startActivity(intent);
				} else if (segmentId == 3) {
					Intent intent = new Intent(this, AddRetailer.class);
					intent.putExtra("SegmentId", segmentId);
					intent.putExtra("farmerId", farmerID);
					intent.putExtra("fromTransaction", 1);
					intent.putExtra("farmerType", "Distributor");
					startActivity(intent);
				}

				break;

		}

	}

	/**
	 * Type 0 asks whether to close, type 2 saves a draft and finishes, and type 1 checks mandatory
	 * values and then runs the shared completion steps after the switch. Other types only write
	 * pictures. Any exception in these steps is logged and the screen stays open.
	 */
	private void saveDataIntoDataBase(int type) {

		try {

			insertPictureData();
			switch (type) {
				case 0:
					showAlertCancel(GetDataFromDB
							.getInstance()
							.getValue(
									LabelUtils.getInstance()
											.getPmc_saveNCloseDialogInUFA()), 0);
					return;
				case 1:// Mandatory
					prepareAttributeData();

					try {

						boolean mandatoryValEmpty = false;
						AttributeModel item = null;
						int j = 0;
						// Finds the first mandatory value that is blank and not hidden in the
						// attributes screen. The break keeps item and j on that row for the
						// prompts below.
						for (; j < listAttributes_Assgnmt.size(); j++) {
							item = listAttributes_Assgnmt.get(j);

							if (item.getIsMandatory() == 1
									&& !AttributesActivity.visibiltyGoneIds
											.contains(item.getAttributeId())) {
								if (TextUtils.isEmpty(item.getAttributeValue()
										.trim())) {

									mandatoryValEmpty = true;

									PLog.e("SAattributesActivity",
											"mandatory value empty "
													+ item.getAttributeValue()
													+ "  --  "
													+ item.getAttributeId());
									break;

								}
							}
						}
						if (mandatoryValEmpty) {

							// If the list holds any Multiselect Dropdown, an error dialog is shown
							// and the screen closes when it is acknowledged, instead of prompting
							// for the single field.
							for (int i = 0; i < listAttributes_Assgnmt.size(); i++) {
								if (listAttributes_Assgnmt.get(i).getControlType() != null
										&& listAttributes_Assgnmt
										.get(i)
										.getControlType()
										.equalsIgnoreCase(
												"Multiselect Dropdown")) {
									showErrorAlertDialog("Something went wrong please perform activity again.");
									PLog.e("SAattributesActivity",
											"mandatory value empty dropdown "
													+ item.getAttributeValue()
													+ "  --  "
													+ item.getAttributeId());
									return;

								}

							}
							// A blank dropdown asks the user to select again and clears both of
							// its fields, through setFieldDataEmpty with true; other controls ask
							// for an entry.
							if (item.getControlType() != null
									&& item.getControlType().equalsIgnoreCase(
											"Dropdown")) {
								showAlert("Please reselect "
										+ item.getAttributeName() + " again");
								PLog.e("SAattributesActivity",
										"mandatory value empty dropdown "
												+ item.getAttributeValue()
												+ "  --  "
												+ item.getAttributeId());

								AttributesActivity.setFieldDataEmpty(j, true);

							} else {
								showAlert("Please enter  "
										+ item.getAttributeName());
								PLog.e("SAattributesActivity",
										"mandatory value empty entry field "
												+ item.getAttributeValue()
												+ "  --  "
												+ item.getAttributeId());

								AttributesActivity.setFieldDataEmpty(j, false);
							}
							return;
						}

					} catch (Exception e) {
						e.printStackTrace();
						PLog.e("SAattributesActivity", e);
					}
					break;
				case 2:// Draft
					prepareAttributeData();
					try {
						long insertedId;
						// Stored rows for this transaction are deleted before the new ones are
						// inserted, but only when there is at least one attribute. A failed insert
						// sets insertedId to 0, and the visit details are then skipped.
						try {
							if (listAttributes_Assgnmt.size() != 0)

								GetDataFromDB
										.getInstance()
										.executeRawQueryInDB(
												Queries.getInstance()
														.deleteFarmerDetailsActivitySelfAssign(
																farmerID, activityId,
																transId));
							insertedId = InsertDataIntoDB.insertFarmerActivityDetailsUpdate(
									listAttributes_Assgnmt, farmerID, activityId, 0,
									0, 0, segmentId, transId, 0, 0, null, 0);
						} catch (Exception e) {
							PLog.e("FarmerFormActivity", e);
							insertedId = 0;
						}
						String territoryID = "0";
						if (territoryDetailsText.getTag(R.string.ENTRYID_SET) != null) {
							territoryID = territoryDetailsText.getTag(
									R.string.ENTRYID_SET).toString();
						}
						// && binds tighter than ||, so the update runs when a customer and its
						// segment are both set, or when a territory is chosen on its own.
						if (!selCustomerId.equalsIgnoreCase("")
								&& selSegmentID != 0 || !territoryID.equals("0")) {
							try {
								InsertDataIntoDB
										.UpdateAssignmentActivitiesCustomerDetails(
												selCustomerId, selSegmentID, 0,
												transId, territoryID);
							} catch (Exception e) {
								PLog.e("SAAttributeActivity", e);
							}
						}
						// Marks the self activity with status 2 before the screen closes, whether
						// or not the attribute insert worked.
						GetDataFromDB
								.getInstance()
								.executeRawQueryInDB(
										Queries.getInstance()
												.updateDraftForSelfActivities(
														activityId, farmerID,
														transId, 2));
						if (insertedId > 0) {
							if (getDataFromDB.getIFContains(Queries.getInstance()
									.updateDraftForAssignmentvisit(transId)) != 0) {
								InsertDataIntoDB.UpdateAssignmentVisistDetails(0,
										farmerID, etDiscription.getText()
												.toString(), tvLatitude.getText()
												.toString(), tvLongitude.getText()
												.toString(),
										0, transId, "0",
										locationProvider, googleAddress);
							} else {
								InsertDataIntoDB.insertAssignmentVisistDetails(0,
										farmerID, etDiscription.getText()
												.toString(),
										tvLatitude.getText().toString(),
										tvLongitude.getText().toString(), 0,
										transId, "0",
										locationProvider, googleAddress);
							}
						}
					} catch (Exception e) {
						PLog.e("FarmerFormActivity", e);
					}
					finish();
					return;
				default:
					return;
			}
			// The completion path deletes and reinserts attributes with different flags from the
			// draft call. It then updates or inserts the visit details with status "false",
			// depending on whether a visit row already exists.
			if (listAttributes_Assgnmt.size() != 0)

				GetDataFromDB
						.getInstance()
						.executeRawQueryInDB(
								Queries.getInstance()
										.deleteFarmerDetailsActivitySelfAssign(
												farmerID, activityId,
												transId));
			try {
				if (InsertDataIntoDB.insertFarmerActivityDetailsUpdate(
						listAttributes_Assgnmt, farmerID, activityId, 0,
						1, 0, segmentId, transId,
						1, 0, null, 0) > 0) {
					if (getDataFromDB.getIFContains(Queries.getInstance()
							.updateDraftForAssignmentvisit(transId)) != 0) {
						InsertDataIntoDB.UpdateAssignmentVisistDetails(0,
								farmerID, etDiscription.getText()
										.toString(), tvLatitude.getText()
										.toString(), tvLongitude.getText()
										.toString(),
								0,
								transId,
								"false",
								locationProvider, googleAddress);
					} else {

						InsertDataIntoDB.insertAssignmentVisistDetails(0,
								farmerID, etDiscription.getText()
										.toString(),
								tvLatitude.getText().toString(),
								tvLongitude.getText().toString(), 0,
								transId,
								"false",
								locationProvider, googleAddress);

					}
				}
			} catch (Exception e) {
				PLog.e("SAAttributeActivity", e);
			}

			// Tells UpdateActivityVisistDetails whether a last-visit time already exists for this
			// customer and activity.
			if (getDataFromDB.getSingleValue(Queries.getInstance()
					.activityLastVisitTime(farmerID, activityId)) != null) {
				InsertDataIntoDB.UpdateActivityVisistDetails(farmerID,
						segmentId, activityId,
						System.currentTimeMillis(), true);
			} else {
				InsertDataIntoDB.UpdateActivityVisistDetails(farmerID,
						segmentId, activityId,
						System.currentTimeMillis(), false);
			}

			try {
				GetDataFromDB
						.getInstance()
						.updateChildTransactionDetails(
								Queries.getInstance()
										.getchildDetailsActivity(farmerID,
												activityId, 0, transId));

			} catch (Exception e) {
				PLog.e("SAAttributeActivity",
						e);
			}

			// Updates the server status of each stored image of this transaction.
			for (int i = 0; i < images.size(); i++) {
				InsertDataIntoDB
						.UpdateImageServerStatus(images.get(i).getImageId());
			}

			String territoryID = "0";
			if (territoryDetailsText.getTag(R.string.ENTRYID_SET) != null) {
				territoryID = territoryDetailsText.getTag(
						R.string.ENTRYID_SET).toString();
			}
			if (!selCustomerId.equalsIgnoreCase("")
					&& selSegmentID != 0 || !territoryID.equals("0")) {
				try {
					InsertDataIntoDB
							.UpdateAssignmentActivitiesCustomerDetails(
									selCustomerId, selSegmentID, 0,
									transId, territoryID);
				} catch (Exception e) {
					PLog.e("SAAttributeActivity",
							e);
				}
			}

			// Call Service
			if (UtilDeclarations.isOnline(context)
					&& (!UtilDeclarations
							.isServiceRunning(getApplicationContext(),
									SyncDataService.class))) {
				Toast.makeText(getBaseContext(), "Service initiated",
						Toast.LENGTH_SHORT).show();
				SendDataServiceUtil obj = new SendDataServiceUtil(
						this);
				obj.startService();
			}

			// NEW_TASK together with CLEAR_TASK removes this screen and the rest of the task
			// before the home screen opens.
			Intent finishPage = new Intent(SAAttributeActivity.this,
					MainHomePageActivity.class);
			finishPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(finishPage);
			finish();
		} catch (Exception e) {
			PLog.e(tag, e);
		}

	}

	/**
	 * Copies the values from the embedded input fields into listAttributes_Assgnmt and changes
	 * that shared list. A multi-select value is split on commas into extra rows, and the original
	 * row is then removed. The loop stops at the input-field count, so the rows it appends are not
	 * processed again.
	 */
	private void prepareAttributeData() {
		List<Integer> multiSelectAttrbIds = new ArrayList<Integer>();
		for (int i = 0; i < mEntryArr_Assgnmt.size(); i++) {

			AttributeModel model = listAttributes_Assgnmt.get(i);
			Log.e("test",
					(model.getIsMandatory() == 1
							&& mEntryArr_Assgnmt.get(i).getText().toString()
									.equalsIgnoreCase("")) + "");
			if (model.getIsMandatory() == 1) {
				mEntryArr_Assgnmt.get(i).getText().toString()
						.equalsIgnoreCase("");
			}
			if (model.getControlType().equalsIgnoreCase(
					"Dropdown")) {
				model.setAttributeValue(mEntryArrIds_Assgnmt.get(i).getText()
						.toString());
			} else if (model
					.getControlType()
					.equalsIgnoreCase(
							"Multiselect Dropdown")) {
				// Values "3,7" for attribute 12 add rows (12,"3") and (12,"7"). An empty value
				// splits to one empty string, so it still gives one row with an empty value.
				model.setAttributeValue(mEntryArrIds_Assgnmt.get(i).getText()
						.toString());
				String newStr = mEntryArrIds_Assgnmt.get(i).getText()
						.toString();
				String[] arrselectedValues = newStr.split(",");
				if (arrselectedValues != null && arrselectedValues.length > 0) {
					multiSelectAttrbIds.add(model.getAttributeId());
					for (int j = 0; j < arrselectedValues.length; j++) {
						AttributeModel modelSelection = new AttributeModel();
						modelSelection.setAttributeId(model.getAttributeId());
						modelSelection.setAttributeValue(arrselectedValues[j]);
						listAttributes_Assgnmt.add(modelSelection);
					}

				}
			} else {
				if (mEntryArr_Assgnmt.get(i).getText().toString()
						.equalsIgnoreCase("")) {
					model.setAttributeValue("");
				} else
					model.setAttributeValue(mEntryArr_Assgnmt.get(i).getText()
							.toString());
			}
		}

		// Drop the original multi-select rows, keeping the split values
		if (multiSelectAttrbIds.size() > 0) {
			// One iterator is shared by all ids, which works because the ids were collected in
			// list order. Each original row comes before the appended rows with its id, so only
			// the original is removed.
			Iterator<AttributeModel> iterator = listAttributes_Assgnmt
					.iterator();
			for (int i = 0; i < multiSelectAttrbIds.size(); i++) {
				while (iterator.hasNext()) {
					AttributeModel item = iterator.next();
					if (item != null
							&& item.getAttributeId() == multiSelectAttrbIds
									.get(i)) {

						iterator.remove();
						break;

					}
				}

			}
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.farmer, menu);
		miDraft = menu.findItem(R.id.item_add_draft);
		miDraft.setTitle(GetDataFromDB
				.getInstance()
				.getValue(LabelUtils.getInstance().getPmc_draftFarmerText()));
		// Hidden at first; the tab listener shows it only on the finish tab.
		miDraft.setVisible(false);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.item_add_draft:
				// After saving a draft, the case falls through to the superclass instead of
				// returning true.
				saveDataIntoDataBase(2);// Draft Value =2
				break;
			case android.R.id.home:
				showGoBackDialog();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The positive button, labelled cancel, only closes the dialog. The negative button, labelled
	 * OK, closes the screen without saving.
	 */
	private void showGoBackDialog() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder
				.setMessage(
						GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils.getInstance()
												.getPmc_addCustomerGoBackDialog()))
				.setCancelable(false)
				.setPositiveButton(
						GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils.getInstance()
												.getPmc_cancelDialogButtonText()),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});

		alertDialogBuilder.setNegativeButton(GetDataFromDB
				.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {

						dialog.dismiss();
						finish();

					}
				});
		AlertDialog alertDialog = alertDialogBuilder.show();
		if (UtilDeclarations.isTablet(this))
			UtilDeclarations.makeTabletDialogTextlarge(alertDialog);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		switch (requestCode) {
			// Code 1 is the result of asking the user to turn on location: OK starts fetching the
			// location, and cancel shows the GPS-not-on dialog.
			case 1:
				if (resultCode == Activity.RESULT_OK) {

					fetchLocation();
				} else if (resultCode == Activity.RESULT_CANCELED) {
					mLocationUtils.showDialog(SAAttributeActivity.this,
							"GPSNotTurnedOn");
				}
				break;

			case GETNEWACTIVITY:
				if (resultCode != 0 && intent != null
						&& intent.getStringArrayExtra(ConstantDeclarations
								.getInstance().getKEYSELECTION()) != null) {
					// The first selected value is taken as the phase name, and one attribute row
					// is inserted for each attribute listed for it. farmerID must parse as an int,
					// and each row's error is logged on its own.
					String tempstore[] = intent.getExtras()
							.getStringArray(
									ConstantDeclarations.getInstance()
											.getKEYSELECTION());
					if (tempstore != null) {
						try {
							List<String> listAttributes = new ArrayList<String>();
							String phaseName = tempstore[0];

							listAttributes = getDataFromDB
									.getList(queries
											.getListOfAttributes(phaseName));

							if (listAttributes != null
									&& listAttributes.size() > 0) {

								for (String storeGuideId : listAttributes) {
									try {
										InsertDataIntoDB
												.insertFarmerAttributeDetails(
														Integer.parseInt(farmerID),
														phaseName,
														storeGuideId);
									} catch (Exception e) {
										PLog.e(tag, e);

									}
								}
							}
						} catch (Exception e) {
							PLog.e(tag,
									e);
						}
					}
				}
				break;

			case 101:
				// Adds the path of the image just taken and refreshes the grid.
				imagePath = intent.getStringExtra("ImagePath");

				imagelist.add(imagePath);
				setAdapter();

				break;

			case GETCUSTOMER:
				// Keeps any returned id and segment. The name is shown only once both are set, so
				// a result carrying only one of them leaves the text unchanged.
				if (resultCode != 0 && intent != null) {
					if (intent.hasExtra("FarmerId"))
						selCustomerId = intent.getStringExtra("FarmerId");
					if (intent.hasExtra("SegmentId"))
						selSegmentID = intent.getIntExtra("SegmentId", 0);
					if (!selCustomerId.equalsIgnoreCase("")
							&& selSegmentID != 0) {
						try {
							custDetailsText.setText(""
									+ intent.getStringExtra("FarmerName"));
						} catch (Exception e) {
							PLog.e("MBAACTIVITY", e);
						}

					}
				}
				break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		Log.i("SAAttributeActivity", "onRequestPermissionResult");
		// Only the location permission code is handled: a grant fetches the location, a refusal
		// shows a dialog and an empty result is only logged.
		if (requestCode == FetchLocation.REQUEST_PERMISSIONS_REQUEST_CODE) {
			if (grantResults.length <= 0) {
				// If user interaction was interrupted, the permission request is
				// cancelled and you receive empty arrays.
				Log.i("SAAttributeActivity", "User interaction was cancelled.");
			} else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Permission granted.
				fetchLocation();
			} else {
				// Permission denied.
				mLocationUtils.showDialog(this, "PermissionDenied");
			}
		}
	}

	/**
	 * The OK button either closes the screen (0) or runs the completion save (1). The cancel
	 * button's listener does nothing, and the dialog closes on the press.
	 */
	private void showAlertCancel(String string, final int visitCompleted) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder
				.setMessage(string)
				.setCancelable(false)
				.setPositiveButton(
						GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils.getInstance()
												.getPmc_okText()),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int id) {
								dialog.dismiss();
								switch (visitCompleted) {
									case 0:
										finish();
										break;
									case 1:
										saveDataIntoDataBase(1);
										break;
								}

							}

						})
				.setNegativeButton(
						GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils.getInstance()
												.getPmc_cancelDialogButtonText()),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {

							}

						});
		AlertDialog alertDialog = alertDialogBuilder.show();
		if (UtilDeclarations.isTablet(this))
			UtilDeclarations.makeTabletDialogTextlarge(alertDialog);

	}

	class DecimalDigitsInputFilter implements InputFilter {

		Pattern mPattern;

		public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
			mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1)
					+ "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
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
	 * A customer is required only when the segment type is 2, the ActivityCustomerSelection lookup
	 * is 1 and neither a customer id nor a segment has been chosen. A lookup error counts as
	 * valid.
	 */
	private boolean checkCustomerDetails() {
		boolean isCustomerValid = true;
		try {
			if (getDataFromDB.getSegmentType(segmentId) == 2
					&& getDataFromDB
							.getLookupValue(Queries.getInstance().getItemValue(
									"ActivityCustomerSelection")) == 1
					&& (selCustomerId.equalsIgnoreCase("")
							&& selSegmentID == 0 ? true : false)) {
				Toast.makeText(
						getApplicationContext(),
						GetDataFromDB.getInstance().getValue(
								LabelUtils.getInstance()
										.getPmc_plsSelectCustomerToast()),
						Toast.LENGTH_SHORT).show();
				isCustomerValid = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isCustomerValid;

	}

	/**
	 * Checks the embedded input fields against the row rules: a mandatory field must not be blank,
	 * and any filled field must meet the minimum length and, for TextBoxN and TextBoxND, the
	 * minimum value. Missing lists mean the attributes tab has not delivered data yet, so the user
	 * is sent there and the check fails.
	 */
	private boolean isValidData(boolean toast) {
		if (mEntryArr_Assgnmt == null || listAttributes_Assgnmt == null) {
			setTab(0);
			return false;
		}
		boolean validFlag = true; // all the required fields are filled
		for (int i = 0; i < mEntryArr_Assgnmt.size(); i++) {
			AttributeModel item = listAttributes_Assgnmt.get(i);
			try {

				if (item.getIsMandatory() == 1) {
					if (mEntryArr_Assgnmt.get(i).getText().toString()
							.trim().length() == 0) {
						validFlag = false;
					} else {
						// Length is measured on the untrimmed text, so with a minimum length of 10
						// the value "98765" fails.
						if (item.getMinLength() != 0) {
							if (mEntryArr_Assgnmt.get(i).getText().length() < item
									.getMinLength()) {
								validFlag = false;

							}
						}
						// The minimum-value check parses the value as a decimal, so a value like
						// "2.5" is compared against the minimum as well.
						if (item.getControlType().equalsIgnoreCase(
								"TextBoxN")
								|| item.getControlType()
										.equalsIgnoreCase(
												"TextBoxND")) {
							long minVal = item.getMinValue();
							if (minVal != 0) {

								String value = "0";
								if (mEntryArr_Assgnmt.get(i).getText()
										.toString().trim().length() > 0)
									value = mEntryArr_Assgnmt.get(i)
											.getText().toString();
								if (Double.parseDouble(value) < minVal) {
									validFlag = false;

								}
							}
						}
					}
				} else {
					if (mEntryArr_Assgnmt.get(i).getText().toString()
							.trim().length() == 0) {
						// A blank optional field is skipped, so its rules are not checked.
						continue;
					} else {

						if (item.getMinLength() != 0) {
							if (mEntryArr_Assgnmt.get(i).getText().length() < item
									.getMinLength()) {
								validFlag = false;
							}
						}
						if (item.getControlType().equalsIgnoreCase(
								"TextBoxN")
								|| item.getControlType()
										.equalsIgnoreCase(
												"TextBoxND")) {
							long minVal = item.getMinValue();
							if (minVal != 0) {
								String value = "0";
								if (mEntryArr_Assgnmt.get(i).getText()
										.toString().trim().length() > 0)
									value = mEntryArr_Assgnmt.get(i)
											.getText().toString();
								if (Double.parseDouble(value) < minVal) {
									validFlag = false;

								}
							}
						}

					}
				}

			} catch (Exception e) {
				// An error in one row, such as a value that will not parse, is logged and does not
				// fail validation.
				PLog.e(TAG, e);
			}
		}
		if (validFlag == false) {
			if (toast) {
				try {
					// With toast set, a failure tells the embedded attributes screen to show its
					// errors, shows a toast and switches to the attributes tab.
					ValidatorInterface mValidator = (ValidatorInterface) AttributesActivity.ctx;
					mValidator.onValidate(true);
				} catch (Exception e) {
					PLog.e(TAG, e);
				}
				Toast.makeText(
						getApplicationContext(),
						GetDataFromDB.getInstance().getValue(
								LabelUtils.getInstance().getPmc_validationToast()),
						Toast.LENGTH_SHORT).show();
				setTab(0);
			}

		}

		// When location is required for this activity, blank coordinates fail. The scroll is
		// posted so it runs after layout, when the latitude view's bottom is known.
		if (GetDataFromDB.getInstance().getLatLondMandatory(
				Queries.getInstance().getIsLatLongMandatory(activityId)) == 1) {

			if (!(tvLatitude.getText().toString().trim().length() > 0 && tvLongitude
					.getText().toString().trim().length() > 0)) {
				validFlag = false;
				tvLatitude.setError(GetDataFromDB
						.getInstance()
						.getValue(
								LabelUtils.getInstance()
										.getPmc_locationIsMandateError()));
				tvLongitude.setError(GetDataFromDB
						.getInstance()
						.getValue(
								LabelUtils.getInstance()
										.getPmc_locationIsMandateError()));
				scrollView.post(new Runnable() {

					@Override
					public void run() {

						scrollView.scrollTo(0, tvLatitude.getBottom());
					}
				});

			}
		}

		return validFlag;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * A value of "1" moves to the finish tab; any other value is ignored.
	 */
	@Override
	public void onComplete(String data, Exception e) {

		if (data.equalsIgnoreCase("1"))
			setTab(1);
	}

	/**
	 * Keeps the lists passed in by the embedded attributes screen without copying them.
	 * Validation, purpose-of-visit and every save path read these fields, and prepareAttributeData
	 * changes the same list.
	 */
	@Override
	public void GetData(List<AttributeModel> listAttributes_Assgnmt,
						List<EditText> mEntryArr_Assgnmt, List<EditText> mEntryArrIds_Assgnmt) {
		this.listAttributes_Assgnmt = listAttributes_Assgnmt;
		this.mEntryArr_Assgnmt = mEntryArr_Assgnmt;
		this.mEntryArrIds_Assgnmt = mEntryArrIds_Assgnmt;
		// Maps each attribute id to its row position, as the attributes screens do; the
		// purpose-of-visit filters reach their rows through this map.
		for (int i = 0; i < listAttributes_Assgnmt.size(); i++) {
			mapEntryEditIds.put(listAttributes_Assgnmt.get(i).getAttributeId(), i);
		}
	}

	/**
	 * Called when image compression finishes; reloads the grid.
	 */
	@Override
	public void onComprssCompleteListener(String Path) {
		setAdapter();

	}

	/**
	 * Builds unpadded "d-M" text, so day 5 with month index 2 gives "5-3". The parse only logs a
	 * failure, and the text is written even if parsing fails.
	 */
	private void updateDisplay_yearless() {

		mFiledStr = new StringBuffer().append(mDay).append("-")

		.append((mMonth + 1))
				.toString();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM");
		try {

			sdf.parse(mFiledStr);

		} catch (ParseException e) {
			PLog.e(TAG, e);
		}

		setDate_yearless(datePos);

	}

	/**
	 * Writes the text into the field at position id in mEntryArr and keeps it in updateDOS.
	 */
	private void setDate_yearless(int id) {
		TextView txt = mEntryArr.get(id);
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM");
		try {

			sdf.parse(mFiledStr);

		} catch (ParseException e) {
			PLog.e(TAG, e);
		}
		txt.setText(mFiledStr);
		updateDOS = mFiledStr;
	}

	/**
	 * OK moves to the remark choice and cancel closes the dialog, so discarding always needs a
	 * remark.
	 */
	private void showDiscardAlert() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder
				.setMessage(
						GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils.getInstance()
												.getPmc_discardSelfAssignConfirmDialog()))
				.setPositiveButton(
						GetDataFromDB.getInstance()
								.getValue(LabelUtils.getInstance().getPmc_okText()),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								showRemarkSelectionAlert();
							}
						})
				.setNegativeButton(
						GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils.getInstance()
												.getPmc_cancelDialogButtonText()),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();

							}

						});
		AlertDialog alertDialog = alertDialogBuilder.show();
		if (UtilDeclarations.isTablet(this))
			UtilDeclarations.makeTabletDialogTextlarge(alertDialog);
	}

	protected Dialog d_remarks;
	private String[] remarkNames, remarkids;

	/**
	 * Loads the discard remarks. Picking one saves the visit as not done with that remark's name,
	 * keeping the entered attributes, visit details and image status, then tells the host activity
	 * and closes.
	 */
	@SuppressWarnings("deprecation")
	private void showRemarkSelectionAlert() {
		String[][] rows = getDataFromDB
				.getlotdata("SELECT itemType,itemValue FROM ConfigurableLookupMaster where itemKey='DiscardRemarks'");
		remarkNames = new String[rows.length];
		remarkids = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			remarkids[i] = rows[i][0];
			remarkNames[i] = rows[i][1];
		}
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(GetDataFromDB
				.getInstance()
				.getValue(
						LabelUtils.getInstance()
								.getPmc_remarksForNotDoneSelfAssign()));

		adb.setSingleChoiceItems(remarkNames, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, final int selectedval) {
				d_remarks.dismiss();
				try {

					prepareAttributeData();
					if (listAttributes_Assgnmt.size() != 0) {

						// The old rows are deleted on the UI thread before the insert starts. The
						// insert runs on its own thread, and the rest of this handler and finish()
						// do not wait for it.
						GetDataFromDB
								.getInstance()
								.executeRawQueryInDB(
										Queries.getInstance()
												.deleteFarmerDetailsActivitySelfAssign(
														farmerID, activityId,
														transId));
					}
					new Thread(new Runnable() {

						@Override
						public void run() {
							try {
								InsertDataIntoDB
										.insertFarmerActivityDetailsUpdate(
												listAttributes_Assgnmt,
												farmerID, activityId, 0, 1, 0,
												segmentId, transId, 1, 0, null,
												0);

							} catch (Exception e) {
								PLog.e(TAG, e);

							}

						}
					}).start();
					GetDataFromDB
							.getInstance()
							.executeRawQueryInDB(
									Queries.getInstance()
											.updateNotDoneForSelfActivities(
													activityId,
													farmerID,
													transId,
													remarkNames[selectedval]));

					if (getDataFromDB.getIFContains(queries
							.updateDraftForAssignmentvisit(transId)) != 0) {
						InsertDataIntoDB.UpdateAssignmentVisistDetails(0,
								farmerID, etDiscription.getText().toString(),
								tvLatitude.getText().toString(), tvLongitude
										.getText().toString(), 0, transId,
								"false", locationProvider, googleAddress);
					} else {

						// Adding  Visit Details
						InsertDataIntoDB.insertAssignmentVisistDetails(0,
								farmerID, etDiscription.getText().toString(),
								tvLatitude.getText().toString(), tvLongitude
										.getText().toString(), 0, transId,
								"false", locationProvider, googleAddress);

					}

					for (int i = 0; i < images.size(); i++) {
						InsertDataIntoDB
								.UpdateImageServerStatus(images.get(i)
										.getImageId());
					}

					// The result is set and the host tab activity is told through
					// OnCompleteListener; if the host is not a listener, the error is only logged.
					setResult(Activity.RESULT_OK, new Intent());
					try {
						OnCompleteListener onActListener = (OnCompleteListener) getParent();
						onActListener.onComplete("1", null);
					} catch (Exception e) {
						e.printStackTrace();
						PLog.e(TAG, e);
					}

				} catch (Exception e) {
					PLog.e("FarmerFormActivity", e);
				}
				finish();

			}
		});

		d_remarks = adb.create();
		d_remarks.show();

		d_remarks.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				d_remarks.dismiss();
			}
		});

	}

	/**
	 * Reloads the image grid each time the screen comes back, for example after the picture screen
	 * closes.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		setAdapter();
	}

	/**
	 * Valid only when the territory tag is present and not "0" and the shown name is not empty;
	 * otherwise a toast is shown. Errors also give false.
	 */
	private boolean checkTerritorydetails() {
		boolean isTerritoryDataValid = false;
		try {

			if (!(territoryDetailsText.getTag(R.string.ENTRYID_SET) == null || territoryDetailsText
					.getTag(R.string.ENTRYID_SET).equals("0"))
					&& !territoryDetailsText.getText().toString().equals("")) {
				isTerritoryDataValid = true;
			} else {
				Toast.makeText(
						getApplicationContext(),
						GetDataFromDB.getInstance().getValue(
								LabelUtils.getInstance().getPmc_plsSelectTerritory()),
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			PLog.e(TAG, e.getMessage());
		}
		return isTerritoryDataValid;
	}

	/**
	 * Fails when the activity requires images and none are stored. Unlike the customer check, a
	 * lookup error also counts as a failure.
	 */
	private boolean checkImagesMandatory() {
		boolean isImageMandatory = true;
		try {
			if ((getDataFromDB.getLookupValue(Queries.getInstance()
					.getImageIsMandatory(activityId)) == 1l)
					&& images.size() == 0) {
				Toast.makeText(
						getApplicationContext(),
						GetDataFromDB.getInstance().getValue(
								LabelUtils.getInstance().getPmc_plsSelectImageToast()),
						Toast.LENGTH_SHORT).show();
				isImageMandatory = false;

			}

		} catch (Exception e) {
			PLog.e(TAG, e.getMessage());
			isImageMandatory = false;
		}
		return isImageMandatory;
	}

	@Override
	protected void onDestroy() {

		// Matches the registrations in onCreate.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(message);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(datasaveReceiver);
		super.onDestroy();
	}

	/**
	 * Shows a message with one OK button; closing it keeps the screen open.
	 */
	private void showAlert(String data) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder
				.setMessage(data)
				.setCancelable(false)
				.setPositiveButton(
						GetDataFromDB.getInstance()
								.getValue(LabelUtils.getInstance().getPmc_okText()),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});
		AlertDialog alertDialog = alertDialogBuilder.show();

		if (UtilDeclarations.isTablet(this))
			UtilDeclarations.makeTabletDialogTextlarge(alertDialog);

	}

	/**
	 * Removes the deleted path from imagelist and deletes the file if it still exists. The grid is
	 * refreshed later by onResume, not here.
	 */
	private BroadcastReceiver message = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			String imagePathDelete = intent.getStringExtra("deletedImage");

			imagelist.remove(imagePathDelete);
			isImageDeleted = true;
			try {
				File deleteImage = new File(imagePathDelete);
				if (deleteImage.exists()) {
					deleteImage.delete();
				}
			} catch (Exception e) {
				e.printStackTrace();
				PLog.e(TAG, e);
			}

		}
	};

	/**
	 * Stores the IsDisplayOthersTab flag for the tab listener and switches to the finish tab when
	 * it is true, or to the attributes tab when it is false.
	 */
	private BroadcastReceiver datasaveReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			isDisplayOthers = intent.getBooleanExtra("IsDisplayOthersTab", false);
			if (isDisplayOthers) {
				setTab(1);
			} else {

				setTab(0);

			}
		}
	};
	private boolean isDisplayOthers;

	/** Bound the calculated address with location */
	private void bindAddress(Location mLastLocation) {
		Context mContext = SAAttributeActivity.this;
		String address = UtilDeclarations.getAddressWithLatLong(mContext,
				mLastLocation.getLatitude(), mLastLocation.getLongitude());
		try {
			googleAddress = address;
		} catch (Exception e) {
			Log.e("SAAttributeActivity",
					"Impossible to connect to Geocoder", e);
		}
	}

	/**
	 * Without the location permission, it asks for it, and onRequestPermissionsResult calls this
	 * again after a grant. With the permission, FetchLocation reports coordinates into the two
	 * text views, an address through bindAddress, or on timeout the fallback lookup.
	 */
	private void fetchLocation() {
		if (!mLocationUtils.checkPermissions(this)) {
			mLocationUtils.requestPermissions(this);
		} else {
			try {
				new FetchLocation((Activity) SAAttributeActivity.this, true,
						new OnLocationFoundListener() {

							@Override
							public void onTimerTimeOut() {
								mLocationUtils.getLatLongFromLocation(tvLatitude,
										tvLongitude, SAAttributeActivity.this,
										"SAAttributeActivity");
							}

							@Override
							public void onLocationFound(Location location) {
								bindAddress(location);
							}

							@Override
							public void onLocationFound(LocationInfo locationInfo) {
								tvLatitude.setText(String.format("%s",
										locationInfo.getLatitude()));
								tvLongitude.setText(String.format("%s",
										locationInfo.getLongitude()));

							}
						}, "SAAttributeActivity");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Leaving the screen is possible only through the up button's dialog, a save or a discard.
	 */
	@Override
	public void onBackPressed() {
		// Hardware back is ignored on this screen
	}

	/**
	 * Loads the summary page only when online and only for activities 1393 and 1394, with farmerID
	 * and the device id in the address. addTab calls it while building the last-visit tab.
	 */
	private void loadwebpage() {
		if (UtilDeclarations.isOnline(this)) {
			webView.getSettings().setJavaScriptEnabled(true);
			if (activityId == 1393)
				webView.loadUrl(ConstantsPMC.getInstance()
						.getWebViewUrlRetailerVisitSV() + farmerID + "?pdaid="
						+ ConstantsPMC.getInstance().getDeviceID()
						+ "&businessType=1");
			else if (activityId == 1394) {
				webView.loadUrl(ConstantsPMC.getInstance()
						.getWebViewUrlDistributorVisitSV() + farmerID + "?pdaid="
						+ ConstantsPMC.getInstance().getDeviceID()
						+ "&transId=" + 1);
			}

		}

	}

	/**
	 * Shows the message with one OK button that only closes the dialog.
	 */
	private void showNoInternetDialog(String msg) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder
				.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(R.string.ok,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();

							}
						});
		AlertDialog alertDialog = alertDialogBuilder.show();
		if (UtilDeclarations.isTablet(this))
			UtilDeclarations.makeTabletDialogTextlarge(alertDialog);

	}

	/**
	 * Position 0 is the attributes tab and 1 the finish tab. When the last-visit tab is present
	 * both move up by one, so setTab(1) selects index 2 for segment 1.
	 */
	private void setTab(final int position) {
		if (segmentId != 4 && segmentId != 10)
			tabHost.setCurrentTab(position + 1);
		else
			tabHost.setCurrentTab(position);

	}

	/**
	 * OK fetches the location after the warning and cancel only closes the dialog.
	 */
	private void showGeoEditAlert(String msg) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder
				.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(
						GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils.getInstance()
												.getPmc_okDiscardDialog()),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								fetchLocation();
								dialog.dismiss();
							}
						});

		alertDialogBuilder.setNegativeButton(GetDataFromDB
				.getInstance()
				.getValue(
						LabelUtils.getInstance()
								.getPmc_cancelDialogButtonText()),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {

						dialog.dismiss();

					}
				});
		AlertDialog alertDialog = alertDialogBuilder.show();
		if (UtilDeclarations.isTablet(this))
			UtilDeclarations.makeTabletDialogTextlarge(alertDialog);

	}

	private void showAlertDialog(String msg) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SAAttributeActivity.this);
		alertDialogBuilder
				.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(
						GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils.getInstance()
												.getPmc_okText()),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});
		AlertDialog dailog = alertDialogBuilder.show();
		if (UtilDeclarations.isTablet(SAAttributeActivity.this))
			UtilDeclarations.makeTabletDialogTextlarge(dailog);
	}

	/**
	 * Shows the message in red; OK closes the whole screen, so the user must open the activity
	 * again.
	 */
	private void showErrorAlertDialog(String msg) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SAAttributeActivity.this);
		alertDialogBuilder
				.setMessage(
						Html.fromHtml("<font color='#ff0000'>" + msg + "</font>"))
				.setCancelable(false)
				.setPositiveButton(
						GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils.getInstance()
												.getPmc_okText()),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
								finish();
							}
						});
		AlertDialog dailog = alertDialogBuilder.show();
		if (UtilDeclarations.isTablet(SAAttributeActivity.this))
			UtilDeclarations.makeTabletDialogTextlarge(dailog);
	}

}
