/*
 * Builds a data-entry form for one field activity from attribute rows read through GetDataFromDB.
 * Each attribute gets one row, with a control picked by its control type, and the user can fill
 * dropdowns from lookup queries, pick past dates, fetch coordinates and enter repeated "Set" cards
 * for child attributes. onCreate runs init, getData and setData in that order, because building
 * rows needs the views from init and the ids from the intent. Each row's model, label, value field
 * and hidden key field sit at the same index in listAttributes, mattributesnamesArr, mEntryArr and
 * mEntryArrIds, and that index is also the view id that dropdown and date listeners use to look
 * the row up. Choosing a key-attribute dropdown swaps rows in place. A dropdown with child
 * attributes builds set cards after the main rows; their save button writes each set through
 * InsertDataIntoDB, and resetListdata then trims the lists back to the main rows.
 */
package com.renrinex.pmc.fo;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rey.material.widget.CheckBox;
import com.renrinex.pmc.R;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.CustomCheckBoxDialog;
import com.renrinex.pmc.common.Items;
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.interfaces.AttributeEventListener;
import com.renrinex.pmc.interfaces.CropChanger;
import com.renrinex.pmc.interfaces.OnCompleteListener;
import com.renrinex.pmc.interfaces.OnLocationFoundListener;
import com.renrinex.pmc.interfaces.ValidatorInterface;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.model.AttributeModel;
import com.renrinex.pmc.model.BrandsModel;
import com.renrinex.pmc.model.FieldData;
import com.renrinex.pmc.model.ImageDetails;
import com.renrinex.pmc.model.LocationInfo;
import com.renrinex.pmc.model.LocationInfoModel;
import com.renrinex.pmc.utils.CompressListener;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.ExceptionHandler;
import com.renrinex.pmc.utils.ImageCompressionAsyncTask;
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
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarketAttributesActivity extends AppCompatActivity implements
		View.OnClickListener, CropChanger, ValidatorInterface,
		AttributeEventListener, OnLocationFoundListener {
	/**
	 * textActivityName shows the activity name from the intent. btnnotDone is re-enabled whenever
	 * the remark or discard dialogs finish or are cancelled.
	 */
	private TextView textActivityName,btnDone,btnDiscard,btnnotDone,btnClose;

	/**
	 * mAddDynamicLinear holds the main rows and the latitude and longitude group. Once a dropdown
	 * with child attributes is chosen, it also holds addvillageLayout with its set cards at the
	 * end. locationLayout is the group being filled by the first location row.
	 */
	private LinearLayout mAddDynamicLinear, locationLayout,
			addvillageLayout;

	/**
	 * View id for the next row, raised after each row is built; set cards also take it as their
	 * id.
	 */
	private int layoutId = 0;

	/**
	 * Static so methodToGetData can reach it. Holds the model of every row in row order, main rows
	 * first and set rows after them.
	 */
	private static List<AttributeModel> listAttributes;
	private AttributeModel objAttribute;

	/**
	 * Set to the child values by setListeners and emptied by resetListdata.
	 */
	private static List<AttributeModel> listAttributes_child;
	/**
	 * Values already stored for the child attributes of the chosen parent. They are matched by
	 * sequence id to prefill set rows and to carry their details ids when a set is saved.
	 */
	private List<AttributeModel> childValuelistAttributes = new ArrayList<AttributeModel>();

	/**
	 * Label of each row, at the row's index.
	 */
	private List<TextView> mattributesnamesArr = null;

	/**
	 * Value field of each row whose control type is one of the handled ones. onValidate, setDate
	 * and the save handler read it by row index.
	 */
	private static List<EditText> mEntryArr = null;
	/**
	 * Hidden field per row holding the stored key, such as a dropdown key or comma-joined ids. It
	 * is never added to a layout and is handed to the choice dialogs along with the shown field.
	 */
	private static List<EditText> mEntryArrIds = null;
	/**
	 * Field being built by addOperationsDynamicLayout. mDatetext keeps the last date field built,
	 * which onCropchangeListener writes the crop's date into.
	 */
	private EditText mEntryEdt, mDatetext;
	/**
	 * Every image row's view; onResume loads the imageDetails picture into each.
	 */
	private List<ImageView> mImageviews;
	/**
	 * Last image view built; the compression listener shows its thumbnail there.
	 */
	private ImageView imageView;
	private ImageDetails imageDetails;

	/**
	 * Index of the row being built, starting at -1 so the first row gets 0. Dropdown and checkbox
	 * fields use it as their view id, and the click listeners read that id back as the row index.
	 */
	private int mForOperations = -1;
	/**
	 * mForDates counts in step with mForOperations and is the id of date fields. datePos keeps the
	 * id of the date field last tapped.
	 */
	private int mForDates = -1, datePos = 0;
	/**
	 * Date the picker opens on. setData and setListeners set it to today, and every pick replaces
	 * it.
	 */
	private int mDay;
	private int mMonth;
	private int mYear;
	/**
	 * ismba picks the remark lookup key and is passed to CustomCheckBoxDialog. demoActivity holds
	 * the lookup count that decides which not-done update runs.
	 */
	private int isPlanned, ismba, demoActivity, segmentId,
			isSelfassign;
	private int activityAssignmentId;
	private int activityId;
	/**
	 * mFiledStr is the last picked date as day-month-year text. dos is the date from the DOS query
	 * for cropId, which is the value of attribute 1. farmerId is replaced by the intent extra in
	 * getData.
	 */
	private String mFiledStr = "", dos, activityName, cropId, farmerId = "0";
	/**
	 * Saves the set cards; it is shown only while at least one card exists.
	 */
	private Button btnfinish;

	private GetDataFromDB getDataFromDB;

	/**
	 * Dialog id passed to showDialog and matched in onCreateDialog.
	 */
	private static final int DATEDIALOGID = 0;
	private static final int ISDONE = 1;

	private Context context;

	private LocationInfoModel locationInfo;
	/**
	 * At most one location listener runs: findCurrentLocation stops the old service before
	 * starting another, and onPause stops it.
	 */
	private LocationService locationService;
	private static final String TAG = "MarketAttributes";
	/**
	 * Filled in parallel from the remark lookup rows; the picked name goes into the not-done
	 * update.
	 */
	private String[] remarkNames, remarkids;
	/**
	 * Static reference to the latest instance, set in init; methodToGetData reaches the activity
	 * through it.
	 */
	public static Context ctxt;
	/**
	 * The "AssignmentId" extra, used by the not-done updates and the set inserts.
	 * activityAssignmentId is a separate extra used by the attribute queries.
	 */
	private int assignmentID;
	/**
	 * This activity, passed to the crop dropdown dialog so that a crop choice reaches
	 * onCropchangeListener.
	 */
	private CropChanger cropChageListener;

	private long transId;

	/**
	 * locationView keeps the tapped location button until onLocFound uses it to find the
	 * coordinate fields.
	 */
	private Button locationBtn;
	private View locationView;
	/**
	 * Counts TextBox rows with attribute id 20 or 21. At 1 a location group is opened; at 2 it is
	 * closed with a fetch button and reset to 0.
	 */
	private int locationFlag = 0;
	/**
	 * Rows read for multi-select fields; cleared after the remark and discard actions.
	 */
	public List<BrandsModel> brandsList = null;
	/**
	 * Lookup rows for the chosen parent value, one set card each.
	 */
	public List<FieldData> dataList = null;
	private List<String> brands;
	/**
	 * Number of set cards built. Multiplied by AlertlistAttributes.size(), it gives how many rows
	 * at the end of the lists belong to sets.
	 */
	private int setCount = 0;
	/**
	 * First model seen for each attribute id in the set cards.
	 */
	private HashMap<Integer, AttributeModel> attributeHashmap;
	/**
	 * Maps an attribute id to the texts entered for it, one per set card in card order, gathered
	 * when the sets are saved.
	 */
	private Map<Integer, List<String>> villageDetails = new HashMap<Integer, List<String>>();
	protected Dialog d_remarks;



	/**
	 * requestWindowFeature runs before super.onCreate and setContentView, because window features
	 * cannot be requested once content is set. The exception handler becomes the default for
	 * threads without their own handler. Language labels are loaded before any view reads them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		context = this;
		ConstantsPMC.getInstance().getLanguageConfigurations(context);

		setContentView(R.layout.attribute_info_layout);
		init();
		getData();
		setData();
	}

	/**
	 * Wires the views and singletons, then clears the shared Items selection so the multi-select
	 * prefill, which appends to it, starts empty.
	 */
	private void init() {
		cropChageListener = this;
		ctxt = this;
		mAddDynamicLinear = (LinearLayout) findViewById(R.id.ll_infalter);
		textActivityName = (TextView) findViewById(R.id.activityNameText);

		queries = Queries.getInstance();
		getDataFromDB = GetDataFromDB.getInstance();
		attributeHashmap = new HashMap<>();
		addvillageLayout = new LinearLayout(this);
		addvillageLayout.setOrientation(LinearLayout.VERTICAL);

		btnfinish = (Button) findViewById(R.id.BtnSave);
        if(Items.selectedItemIds!=null) {
            Items.selectedItemIds.clear();
            Items.selectedItems.clear();
        }
	}

	private Queries queries;

	/**
	 * Reads the assignment model and ids from the intent. If the extras bundle is missing, the
	 * first read throws, every field after it keeps its initial value, and the error is only
	 * logged.
	 */
	private void getData() {
		try {
			Intent intent = getIntent();

			assignmentDetails = getIntent().getExtras().getParcelable("MODELCLASS");
			ismba = intent.getIntExtra(ConstantDeclarations.getInstance().getKeyIsMba(), 0);
			farmerId = intent.getStringExtra(ConstantDeclarations.getInstance().getKEYFARMERID());
			isSelfassign = intent.getIntExtra("ISSELFASSIGN", 0);
			segmentId = intent.getIntExtra("SEGMENTID", 0);

			activityId = intent.getIntExtra(ConstantDeclarations.getInstance().getKEYACTIVITYID(), 0);
			isPlanned = intent.getIntExtra(ConstantDeclarations.getInstance().getKEYISPLANNED(), 0);
			activityName=intent.getStringExtra("ACTIVITYNAME");
			activityAssignmentId=intent.getIntExtra("ActivityAssignmentId",0);
			transId=intent.getLongExtra("TRANSID",0L);
			assignmentID=intent.getIntExtra("AssignmentId",0);
		} catch (Exception e) {
			PLog.e(TAG, e);
		}

	}

	/**
	 * Creates the row lists before loadAttributes, since each row built appends to them, then sets
	 * the picker's start date to today.
	 */
	private void setData() {
		mattributesnamesArr = new ArrayList<TextView>();
		mEntryArr = new ArrayList<EditText>();
		mEntryArrIds = new ArrayList<EditText>();
		mImageviews = new ArrayList<ImageView>();

		textActivityName.setText("" + activityName);
		loadAttributes(activityId);
		final Calendar c = Calendar.getInstance();
		mDay = c.get(Calendar.DAY_OF_MONTH);
		mMonth = c.get(Calendar.MONTH);
		mYear = c.get(Calendar.YEAR);
	}

	/**
	 * Builds one row per attribute returned for this farmer, activity, assignment and transaction,
	 * in query order. An empty result only shows a toast. An exception mid-loop leaves the rows
	 * built so far in place.
	 */
	private void loadAttributes(int activityId) {
		try {
			final String query = Queries.getInstance()
					.getPMCActivityAttributeQueryUpdated(farmerId, activityId,
							activityAssignmentId, transId);
			listAttributes = GetDataFromDB.getInstance().getPMCActivityAttributes(
					query);
			if (listAttributes.size() > 0) {
				for (int i = 0; i < listAttributes.size(); i++) {
					objAttribute = listAttributes.get(i);

					addOperationsDynamicLayout(objAttribute.getAttributeName(),
							objAttribute.getControlType(),
							objAttribute.getAttributeId(),
							objAttribute.getAttributeValue(), objAttribute,
							mAddDynamicLinear, false);
				}
			} else
				Toast.makeText(getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noAttribsAvailToastSA()), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			PLog.e(TAG, e);
		}
	}

	/**
	 * Request code for the camera result handled in onActivityResult.
	 */
	private static final int GET_CAM_IMG_FIRST = 101;
	private File imageFile;

	/**
	 * Builds one row: a label, marked with a red asterisk when mandatory, a control chosen by
	 * controlType, and a hidden key field. It then appends the row's parts to the shared lists so
	 * they stay index-aligned. controlType is matched ignoring case, so "Dropdown" and "DropDown"
	 * are the same. The row goes into the layout passed in, which is the main form or a set card,
	 * unless it is a location row.
	 */
	public void addOperationsDynamicLayout(final String labelName,
			final String controlType, final int attribId, String attriVal,
			AttributeModel att, LinearLayout mAddDynamicLinear,
			boolean isAttribute) {
		// Raised before building, so after the call both counters equal this row's index; the
		// third row built gets 2.
		mForOperations++;
		mForDates++;

		int rowId = layoutId;
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setGravity(android.view.Gravity.CENTER_VERTICAL);
		ll.setPadding(0, 0, 0, 4);
		ll.setId(rowId);

		TextView mQuestions = new TextView(context);
		mQuestions.setTextColor(Color.DKGRAY);

		mQuestions.setText(labelName);
		if (att.getIsMandatory() == 1)
			mQuestions.setText(Html.fromHtml(labelName
					+ "<font color='#ff0000'>*</font>"));

		mEntryEdt = null;

		// Allows only letters, digits, '.', ' ' and ','
		InputFilter filter = new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {

				// Only the first inserted character is tested, and it decides for the whole
				// insertion. An empty source, as in a deletion, returns null and the change
				// stands.
				if (start < end) {
					char character = source.charAt(start);
					if (!Character.isLetterOrDigit(character)
							&& !Character.toString(character).equals(".")
							&& !Character.toString(character).equals(" ") && !Character.toString(character).equals(",")) {
						return "";
					} else {
						return source;
					}
				}

				return null;
			}
		};

		// Built for every row, even for controls that never fill it, so mEntryArrIds stays aligned
		// with the other lists.
		EditText mDefineKeyEdt = new EditText(context);

		CompoundButton check = null;

		// The tag is the attribute id and the view id is the row index, which operationListener
		// uses. The field is not focusable, so a tap opens the list popup instead of the keyboard.
		if (controlType.equalsIgnoreCase("Dropdown")) {
			mEntryEdt = new EditText(context);
			mEntryEdt.setTag(attribId);
			mEntryEdt.setId(mForOperations);
			mEntryEdt.setTextSize(12);
			mEntryEdt.setHint(GetDataFromDB.getInstance().getValue(
					LabelUtils.getInstance().getPmc_selectText()));
			mEntryEdt.setBackgroundResource(R.drawable.card_layout_back);
			mEntryEdt.setOnClickListener(operationListener);
			mEntryEdt.setFocusable(false);
			mEntryEdt.setGravity(android.view.Gravity.CENTER);
			mEntryEdt.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.drop_16, 0);

			// Attribute 1's value is a crop id. It is kept in cropId for the date lookup, and its
			// crop name is looked up for display.
			if (att.getAttributeId() == 1) {

				try {
					if (att.getAttributeValue() != null
							&& att.getAttributeValue().trim().length() != 0) {
						cropId = att.getAttributeValue();
						String cropName = GetDataFromDB.getInstance()
								.getStringValue(
										Queries.getInstance().getCropNameQuery(
												att.getAttributeValue()));
						if (cropName != null) {
							mEntryEdt.setText(cropName);
							mDefineKeyEdt.setText(att.getAttributeValue());
						} else {
							mEntryEdt.setHint(GetDataFromDB.getInstance()
									.getValue(
											LabelUtils.getInstance()
													.getPmc_selectText()));
						}
					} else
						mEntryEdt.setHint(GetDataFromDB.getInstance().getValue(
								LabelUtils.getInstance().getPmc_selectText()));
				} catch (Exception e) {
					PLog.e(TAG, e);
				}
			} else {
				if (att.getAttributeValue() != null
						&& att.getAttributeValue().trim().length() != 0) {
					mDefineKeyEdt.setText(att.getAttributeValue());
				} else
					mEntryEdt.setHint(GetDataFromDB.getInstance().getValue(
							LabelUtils.getInstance().getPmc_selectText()));
			}

			// With a stored value or a default, the shown text comes from getDropdownValueKey,
			// which replaces any crop name set above.
			if (att.getAttributeValue() != null
					&& att.getAttributeValue().trim().length() != 0) {
				mEntryEdt
						.setText(getDataFromDB.getDropdownValueKey(att));
			} else {
				if (att.getAttributeDefaultValue() != null
						&& !att.getAttributeDefaultValue().equalsIgnoreCase("")) {
					mEntryEdt.setText(getDataFromDB.getDropdownValueKey(att));
				} else {
					mEntryEdt.setHint(GetDataFromDB
							.getInstance()
							.getValue(
									LabelUtils.getInstance()
											.getPmc_selectOneDropDownTitle()));
				}
			}

				// Added after the initial text is set, so prefilling does not trigger the
				// key-attribute reload or the set-card building in the watcher.
				mEntryEdt.addTextChangedListener(new CustomTextWatcher(
						mEntryEdt, att.getMinValue(),att.getMaxValue(),att));
			

			// A row for the attribute that setListeners picked as first child is locked once it
			// holds a value, so the value a set card was built from cannot be changed.
			if (att.getAttributeValue() != null
					&& att.getAttributeValue().trim().length() != 0 && att.getAttributeId()==firstChild) {
				setEditableFalse(mEntryEdt);
				mEntryEdt.setOnClickListener(null);
			}
		} else if (controlType
				.equalsIgnoreCase("Multiselect Dropdown")) {
			// Multi-select fields keep the attribute id as their tag, which
			// operationListenerMultiSelect uses to choose the data source.
			mEntryEdt = new EditText(context);
			mEntryEdt.setSingleLine(false);
			mEntryEdt.setTag(attribId);
			mEntryEdt.setId(mForOperations);
			mEntryEdt.setTextSize(12);
			mEntryEdt.setBackgroundResource(R.drawable.card_layout_back);
			mEntryEdt.setFocusable(false);
			mEntryEdt.setGravity(android.view.Gravity.CENTER);
			mEntryEdt.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.drop_16, 0);
			mEntryEdt.setOnClickListener(operationListenerMultiSelect);
			if (att.getAttributeValue() != null
					&& att.getAttributeValue().trim().length() != 0) {
				mEntryEdt.setText(attriVal);

			}
			// With a stored value, rows are reloaded with getActivityAssociatedDataQry. Those
			// marked selected are added to the shared Items selection and joined with ", ". For
			// example, names A and B with ids 5 and 9 show "A, B" and put "5, 9" in the key field.
			try {
				if (att.getAttributeValue() != null
						&& att.getAttributeValue().trim().length() != 0) {
					try {
						brandsList = GetDataFromDB.getInstance()
								.getFarmerAssociatedBrands(
										Queries.getInstance()
												.getActivityAssociatedDataQry(
														farmerId,
														String.valueOf(activityId),
														att,
														activityAssignmentId,
														transId));
					} catch (Exception e) {
						PLog.e(TAG, e);
					}

					StringBuilder brandsName = new StringBuilder();
					StringBuilder brandsId = new StringBuilder();
					int count = 0;
					for (int j = 0; j < brandsList.size(); j++) {
						if (brandsList.get(j).getBrandSelected() != null) {
							Items.selectedItemIds.add(brandsList.get(j)
									.getBrandId());
							Items.selectedItems.add(brandsList.get(j)
									.getBrandName());
						if(count>0){
							 brandsName.append(", ");
							 brandsId.append(", ");
						}
						brandsName.append(brandsList.get(j).getBrandName());
						brandsId.append(brandsList.get(j).getBrandId());
						count++;
						}
					}
					// to capture brands name
					String brandsId_Name = brandsName.toString();

					if (brandsId_Name != null) {
						mEntryEdt.setText(brandsId_Name);

						// to capture new brands id
						String brand_id = brandsId.toString();
						mDefineKeyEdt.setText(brand_id);
					} else {
						mEntryEdt.setHint(GetDataFromDB.getInstance()
								.getValue(
										LabelUtils.getInstance()
												.getPmc_selectText()));
					}

				} else
					mEntryEdt.setHint(GetDataFromDB.getInstance().getValue(
							LabelUtils.getInstance().getPmc_selectText()));

				if (att.getAttributeValue() != null
						&& att.getAttributeValue().trim().length() != 0 && att.getAttributeId()==firstChild) {
					setEditableFalse(mEntryEdt);
					mEntryEdt.setOnClickListener(null);
				}
			} catch (Exception e) {
				PLog.e(TAG, e);
			}

			
		} else if (controlType.equalsIgnoreCase("DatePicker")) {

			// Date fields are not focusable; they open the picker through datesListener, which
			// reads this id as the row index.
			mDatetext = new EditText(context);
			mDatetext.setTag(attribId);
			mDatetext.setId(mForDates);
			mDatetext.setTextSize(12);
			mDatetext.setSingleLine(true);
			mDatetext.setGravity(android.view.Gravity.CENTER);
			mDatetext.setBackgroundResource(R.drawable.card_layout_back);
			mDatetext.setOnClickListener(datesListener);
			mDatetext.setFocusable(false);
			try {
				// A known crop other than "0" refreshes dos, and dos then wins over the stored
				// value. Because dos is a field, a date row built later shows it too, even without
				// a crop.
				if((cropId != null && cropId.trim().length() > 0)&&(!cropId.equalsIgnoreCase("0"))){
					dos = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getDOSQuery(farmerId,cropId));
				}
				if (dos != null && dos.trim().length() > 0) {
					mDatetext.setText(dos);
				} else if (att.getAttributeValue() != null
						&& att.getAttributeValue().trim().length() != 0) {
					mDatetext.setText(att.getAttributeValue());
				} else
					mDatetext.setHint(GetDataFromDB.getInstance().getValue(
							LabelUtils.getInstance().getPmc_selectDateText()));

				if (att.getAttributeValue() != null
						&& att.getAttributeValue().trim().length() != 0 && att.getAttributeId()==firstChild) {
					setEditableFalse(mDatetext);
					mDatetext.setOnClickListener(null);
				}
			} catch (Exception e) {

				PLog.e("Attribute", e);

			}
		} else if (controlType.equalsIgnoreCase("TextArea")) {
			// Free text limited by the character filter and to 250 characters.
			mEntryEdt = new EditText(context);
			mEntryEdt.setSingleLine(false);
			mEntryEdt.setTag(attribId);
			mEntryEdt.setTextSize(12);
			mEntryEdt.setBackgroundResource(R.drawable.card_layout_back);
			mEntryEdt.setGravity(android.view.Gravity.CENTER);
			mEntryEdt.setFilters(new InputFilter[] { filter,
					new InputFilter.LengthFilter(250) });
			mEntryEdt.addTextChangedListener(new CustomTextWatcher(mEntryEdt,
					att.getMinValue(),att.getMaxValue(),att));

			// With no default, or a default of "0", the stored value is shown even if it is empty.
			// Otherwise the stored value is shown, or the default appears as a hint when nothing
			// is stored. The text box types below follow the same rule.
			if (att.getAttributeDefaultValue().equalsIgnoreCase("0")
					|| att.getAttributeDefaultValue().equalsIgnoreCase("")) {
				mEntryEdt.setText(att.getAttributeValue());
			} else {
				if (att.getAttributeValue() != null
						&& att.getAttributeValue().trim().length() != 0) {
					mEntryEdt.setText(att.getAttributeValue());
				} else
					mEntryEdt.setHint(att.getAttributeDefaultValue());
			}

			if (att.getAttributeValue() != null
					&& att.getAttributeValue().trim().length() != 0 && att.getAttributeId()==firstChild) {
				setEditableFalse(mEntryEdt);
				mEntryEdt.setOnClickListener(null);
			}

		} else if (controlType.equalsIgnoreCase("TextBoxN")) {
			// Whole numbers limited by NumericDigitsInputFilter to maxLength digits; the watcher
			// rolls back text above maxValue.
			mEntryEdt = new EditText(context);
			mEntryEdt.setSingleLine(false);
			mEntryEdt.setTag(attribId);
			mEntryEdt.setTextSize(12);
			mEntryEdt.setBackgroundResource(R.drawable.card_layout_back);
			mEntryEdt.setGravity(android.view.Gravity.CENTER);
			mEntryEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
			mEntryEdt.setFilters(new InputFilter[] { new NumericDigitsInputFilter(
					att.getMaxLength()) });
			mEntryEdt.addTextChangedListener(new CustomTextWatcher(mEntryEdt,
					att.getMinValue(),att.getMaxValue(),att));
			if (att.getAttributeDefaultValue().equalsIgnoreCase("0")
					|| att.getAttributeDefaultValue().equalsIgnoreCase("")) {
				mEntryEdt.setText(att.getAttributeValue());
			} else {
				if (att.getAttributeValue() != null
						&& att.getAttributeValue().trim().length() != 0) {
					mEntryEdt.setText(att.getAttributeValue());
				} else
					mEntryEdt.setHint(att.getAttributeDefaultValue());
			}

			if (att.getAttributeValue() != null
					&& att.getAttributeValue().trim().length() != 0 && att.getAttributeId()==firstChild) {
				setEditableFalse(mEntryEdt);
				mEntryEdt.setOnClickListener(null);
			}

		} else if (controlType.equalsIgnoreCase("TextBoxND")) {
			mEntryEdt = new EditText(context);
			mEntryEdt.setSingleLine(false);
			mEntryEdt.setTag(attribId);
			mEntryEdt.setTextSize(12);
			mEntryEdt.setBackgroundResource(R.drawable.card_layout_back);
			mEntryEdt.setGravity(android.view.Gravity.CENTER);
			mEntryEdt.setInputType(InputType.TYPE_CLASS_NUMBER
					| InputType.TYPE_NUMBER_FLAG_DECIMAL);
			// Decimal numbers limited by DecimalDigitsInputFilter with maxLength and 2; the
			// watcher rolls back values above maxValue.
			mEntryEdt
					.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(
							att.getMaxLength(), 2) });
			mEntryEdt.addTextChangedListener(new CustomTextWatcher(mEntryEdt,
					att.getMinValue(),att.getMaxValue(),att));
			if (att.getAttributeDefaultValue().equalsIgnoreCase("0")
					|| att.getAttributeDefaultValue().equalsIgnoreCase("")) {
				mEntryEdt.setText(att.getAttributeValue());
			} else {
				if (att.getAttributeValue() != null
						&& att.getAttributeValue().trim().length() != 0) {
					mEntryEdt.setText(att.getAttributeValue());
				} else
					mEntryEdt.setHint(att.getAttributeDefaultValue());
			}

			if (att.getAttributeValue() != null
					&& att.getAttributeValue().trim().length() != 0
					&& att.getAttributeId()==firstChild) {
				setEditableFalse(mEntryEdt);
				mEntryEdt.setOnClickListener(null);
			}

		} else if (controlType.equalsIgnoreCase("TextBox")) {
			// The filters set here are replaced further down, so maxLength does not limit TextBox
			// fields.
			mEntryEdt = new EditText(context);
			mEntryEdt.setSingleLine(true);
			mEntryEdt.setTag(attribId);
			mEntryEdt.setTextSize(12);
			mEntryEdt.setBackgroundResource(R.drawable.card_layout_back);
			mEntryEdt.setGravity(android.view.Gravity.CENTER);
			mEntryEdt.setFilters(new InputFilter[] { filter,
					new InputFilter.LengthFilter(att.getMaxLength()) });
			mEntryEdt.addTextChangedListener(new CustomTextWatcher(mEntryEdt,
					att.getMinValue(),att.getMaxValue(),att));
			mEntryEdt.setInputType(InputType.TYPE_CLASS_TEXT);
			if (attribId == 21 || attribId == 20) { // for Location
				locationFlag++;
			}

			// A budget that already has a value is locked.
			if(att.getAttributeName().equalsIgnoreCase("Budget (INR)")){
				if(att.getAttributeValue()!=null && att.getAttributeValue().trim().length()>0){
					setEditableFalse(mEntryEdt);
				}
			}
			
			// Coordinate fields take a text tag in place of the attribute id so onLocFound can
			// find them. They are locked so only the fetch button fills them.
			if (att.getAttributeName().equalsIgnoreCase("Latitude")) {
				mEntryEdt.setTag("Latitude");
				setEditableFalse(mEntryEdt);
			} else if (att.getAttributeName().equalsIgnoreCase("Longitude")) {
				mEntryEdt.setTag("Longitude");
				setEditableFalse(mEntryEdt);
			}

			// Coordinates get DecimalDigitsInputFilter with 4 and 6; other text boxes get the
			// character filter and a 30-character limit.
			if(att.getAttributeName().equalsIgnoreCase("Latitude")||
					att.getAttributeName().equalsIgnoreCase("Longitude")){
				mEntryEdt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(
						4,6)});
			}else{
				mEntryEdt.setFilters(new InputFilter[] { filter,
						new InputFilter.LengthFilter(30) });
			}
			if (att.getAttributeDefaultValue().equalsIgnoreCase("0")
					|| att.getAttributeDefaultValue().equalsIgnoreCase("")) {
				mEntryEdt.setText(att.getAttributeValue());
			} else {
				if (att.getAttributeValue() != null
						&& att.getAttributeValue().trim().length() != 0) {
					mEntryEdt.setText(att.getAttributeValue());
				} else
					mEntryEdt.setHint(att.getAttributeDefaultValue());
			}

			if (att.getAttributeValue() != null
					&& att.getAttributeValue().trim().length() != 0
					&& att.getAttributeId()==firstChild) {
				setEditableFalse(mEntryEdt);
				mEntryEdt.setOnClickListener(null);
			}

		} else if (controlType.equalsIgnoreCase("NumberBox")) {
			// DigitsKeyListener limits typed characters to digits and '.', and the length filter
			// limits the text to maxLength.
			mEntryEdt = new EditText(context);
			mEntryEdt.setSingleLine(true);
			mEntryEdt.setTextSize(12);
			mEntryEdt.setTag(attribId);
			mEntryEdt.setBackgroundResource(R.drawable.card_layout_back);
			mEntryEdt.setGravity(android.view.Gravity.CENTER);
			mEntryEdt.setInputType(InputType.TYPE_CLASS_NUMBER
					| InputType.TYPE_NUMBER_FLAG_DECIMAL);
			mEntryEdt.setKeyListener(DigitsKeyListener
					.getInstance("0123456789."));

			mEntryEdt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					att.getMaxLength()) });
			mEntryEdt.addTextChangedListener(new CustomTextWatcher(mEntryEdt,
					att.getMinValue(),att.getMaxValue(),att));
			if (att.getAttributeDefaultValue().equalsIgnoreCase("0")
					|| att.getAttributeDefaultValue().equalsIgnoreCase("")) {
				mEntryEdt.setText(att.getAttributeValue());
			} else {
				if (att.getAttributeValue() != null
						&& att.getAttributeValue().trim().length() != 0) {
					mEntryEdt.setText(att.getAttributeValue());
				} else
					mEntryEdt.setHint(att.getAttributeDefaultValue());
			}

			if (att.getAttributeValue() != null
					&& att.getAttributeValue().trim().length() != 0 && att.getAttributeId()==firstChild) {
				setEditableFalse(mEntryEdt);
				mEntryEdt.setOnClickListener(null);
			}

		} else if (controlType.equalsIgnoreCase("Label")) {
			mEntryEdt = new EditText(context);
			mEntryEdt.setSingleLine(true);
			mEntryEdt.setTextSize(12);
			mEntryEdt.setTag(attribId);
			mEntryEdt.setBackgroundResource(R.drawable.card_layout_back);
			mEntryEdt.setGravity(android.view.Gravity.CENTER);
			mEntryEdt.setEnabled(false);
			// With no default, a missing, empty or "NA" value hides the field while keeping its
			// space. A present value shows attriVal, the value passed in.
			if (att.getAttributeDefaultValue().equalsIgnoreCase("0")
					|| att.getAttributeDefaultValue().equalsIgnoreCase("")) {
				if (att.getAttributeValue() != null
						&& att.getAttributeValue().trim().length() != 0
						&& !att.getAttributeValue().equalsIgnoreCase("NA")) {
					mEntryEdt.setText(attriVal);
				} else {
					mEntryEdt.setVisibility(View.INVISIBLE);
				}
			} else {
				if (att.getAttributeValue() != null
						&& att.getAttributeValue().trim().length() != 0) {
					mEntryEdt.setText(att.getAttributeValue());
				} else
					mEntryEdt.setHint(att.getAttributeDefaultValue());
			}

			if (att.getAttributeValue() != null
					&& att.getAttributeValue().trim().length() != 0 && att.getAttributeId()==firstChild) {
				setEditableFalse(mEntryEdt);
				mEntryEdt.setOnClickListener(null);
			}

		} else if (controlType.equalsIgnoreCase("Checkbox")) {
			// Material checkbox whose view id is the row index, like the dropdowns.
			check = new CheckBox(context);
			check.setTag(attribId);
			check.setId(mForOperations);
			check.setGravity(Gravity.CENTER_HORIZONTAL);
			// The state is set only when the default is not "True"; with a "True" default the box
			// keeps the widget's initial state.
			if (!att.getAttributeDefaultValue().equalsIgnoreCase("True")) {
				if (att.getAttributeValue().equalsIgnoreCase("True")) {
					check.setChecked(true);
				} else {
					check.setChecked(false);
				}
			}
			check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
				}
			});
		} else if (controlType.equalsIgnoreCase("image")) {
			// No value field yet; a placeholder is added to mEntryArr further down.
			imageView = new ImageView(context);
			mImageviews.add(imageView);
		}

		TextView spaceText = new TextView(context);
		LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(0, 0);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, 0);
		LinearLayout.LayoutParams params1;
		LinearLayout.LayoutParams params2;
		LinearLayout.LayoutParams paramsImage;
		LinearLayout.LayoutParams paramsTextArea;

		// Both branches give the same sizes except for the text-area weight, which is 0.5 when
		// this attribute has child attributes and 0.4 otherwise.
		if (getDataFromDB.getChildAttributeCountValue(queries.getChildAttributeCount(attribId, activityId)) != 0) {

			paramsImage = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 100, (float) 0.45);
			paramsImage.gravity = Gravity.CENTER;
			params1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.6);
			params2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.4);
			params2.leftMargin = 10;
			paramsTextArea = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 100, (float) 0.5);
			paramsTextArea.leftMargin = 10;

		} else {

			paramsImage = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 100, (float) 0.45);
			paramsImage.gravity = Gravity.CENTER;
			params1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.6);
			params2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.4);
			params2.leftMargin = 10;
			paramsTextArea = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 100, (float) 0.4);
			paramsTextArea.leftMargin = 10;
		}

		mQuestions.setLayoutParams(params1);

		mDefineKeyEdt.setLayoutParams(tParams);
		spaceText.setLayoutParams(params3);

		// Control types not listed here get a row with only the label.
		if (controlType
				.equalsIgnoreCase("NumberBox")) {

			mEntryEdt.setLayoutParams(params2);
		} else if (controlType.equalsIgnoreCase("DropDown"))

			mEntryEdt.setLayoutParams(params2);
		else if (controlType.equalsIgnoreCase("Multiselect Dropdown"))

			mEntryEdt.setLayoutParams(params2);
		else if (controlType.equalsIgnoreCase("TextBox"))

			mEntryEdt.setLayoutParams(params2);
		else if (controlType.equalsIgnoreCase("DatePicker")) {

			mDatetext.setLayoutParams(params2);
		} else if (controlType.equalsIgnoreCase("Label"))

			mEntryEdt.setLayoutParams(params2);

		else if (controlType.equalsIgnoreCase("image")) {

			imageView.setLayoutParams(paramsImage);
		} else if (controlType.equalsIgnoreCase("TextArea"))

			mEntryEdt.setLayoutParams(paramsTextArea);
		else if (controlType.equalsIgnoreCase("TextBoxN"))

			mEntryEdt.setLayoutParams(params2);
		else if (controlType.equalsIgnoreCase("TextBoxND"))

			mEntryEdt.setLayoutParams(params2);
		else if (controlType.equalsIgnoreCase("Checkbox"))

			check.setLayoutParams(params2);

		ll.addView(mQuestions);
		if (controlType
				.equalsIgnoreCase("NumberBox")) {

			ll.addView(mEntryEdt);
		} else if (controlType.equalsIgnoreCase("DropDown")) {

			ll.addView(mEntryEdt);
		} else if (controlType.equalsIgnoreCase("Multiselect Dropdown")) {

			ll.addView(mEntryEdt);
		} else if (controlType.equalsIgnoreCase("TextBox")) {

			ll.addView(mEntryEdt);
		} else if (controlType.equalsIgnoreCase("DatePicker")) {

			ll.addView(mDatetext);
		} else if (controlType.equalsIgnoreCase("Label"))

			ll.addView(mEntryEdt);

		else if (controlType.equalsIgnoreCase("image")) {

			ll.addView(imageView);
		} else if (controlType.equalsIgnoreCase("TextArea"))

			ll.addView(mEntryEdt);
		else if (controlType.equalsIgnoreCase("TextBoxN"))

			ll.addView(mEntryEdt);
		else if (controlType.equalsIgnoreCase("TextBoxND"))

			ll.addView(mEntryEdt);
		else if (controlType.equalsIgnoreCase("Checkbox"))

			ll.addView(check);

		// Latitude and longitude rows are grouped together with a button that fetches the location
		if (locationFlag == 1) {
			// The first location row opens a vertical group and is held there instead of going
			// into the parent.
			locationLayout = new LinearLayout(context);
			locationLayout.setOrientation(LinearLayout.VERTICAL);
			locationLayout.addView(ll);
		} else if (locationFlag == 2) {
			// The second location row closes the group: it adds the row and a row with the fetch
			// button, then puts the group into the parent. The two location rows need to come one
			// after the other.
			locationLayout.addView(ll);

			LinearLayout locLayout = new LinearLayout(context);
			locLayout
					.setOrientation(android.widget.LinearLayout.HORIZONTAL);
			locLayout.setGravity(android.view.Gravity.CENTER_VERTICAL);
			locLayout.setId(rowId);

			TextView space = new TextView(context);

			space.setTextColor(Color.DKGRAY);
			space.setVisibility(View.INVISIBLE);
			locLayout.addView(space, params1);

			locationBtn = new Button(context);
			locationBtn.setText(GetDataFromDB
					.getInstance()
					.getValue(LabelUtils.getInstance().getPmc_getButton()));
			// The button's tag is this row's label; onLocFound fills the fields only when it
			// equals "Latitude" or "Longitude".
			locationBtn.setTag(labelName);
			locationBtn.setGravity(android.view.Gravity.CENTER);
			locationBtn.setTextColor(Color.WHITE);
			locationBtn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.custom_btn));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.45);
			params.leftMargin = 10;
			locLayout.addView(locationBtn, params);

			locationLayout.addView(locLayout);

			mAddDynamicLinear.addView(locationLayout);
			locationFlag = 0;

			locationBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Kept so that onLocFound can climb from the button to the group.
					locationView = v;
					findCurrentLocation();
				}
			});
		} else {
			mAddDynamicLinear.addView(ll);
		}

		// The label and key field are added for every row, but mEntryArr only for the handled
		// types. An unknown control type therefore leaves mEntryArr one entry shorter than the
		// other lists.
		mattributesnamesArr.add(mQuestions);
		mEntryArrIds.add(mDefineKeyEdt);
		if (controlType
				.equalsIgnoreCase("NumberBox")) {
			mEntryArr.add(mEntryEdt);
		}
		if (controlType.equalsIgnoreCase("TextBox")) {
			mEntryArr.add(mEntryEdt);
		} else if (controlType.equalsIgnoreCase("TextArea")) {
			mEntryArr.add(mEntryEdt);
		} else if (controlType.equalsIgnoreCase("TextBoxND")) {
			mEntryArr.add(mEntryEdt);
		} else if (controlType.equalsIgnoreCase("TextBoxN")) {
			mEntryArr.add(mEntryEdt);
		} else if (controlType.equalsIgnoreCase("DropDown")) {
			mEntryArr.add(mEntryEdt);
		} else if (controlType.equalsIgnoreCase("Multiselect Dropdown")) {
			mEntryArr.add(mEntryEdt);
		} else if (controlType.equalsIgnoreCase("DatePicker")) {
			mEntryArr.add(mDatetext);
		} else if (controlType.equalsIgnoreCase("Label"))

			mEntryArr.add(mEntryEdt);
		else if (controlType.equalsIgnoreCase("Checkbox")) {
			// A checkbox row stores a detached EditText holding "true" or "false" as the box is
			// ticked or unticked, so onValidate can read it like the other fields.
			final EditText checkValue = new EditText(context);
			mEntryEdt = checkValue;
			mEntryEdt.setText("" + check.isChecked());
			check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					checkValue.setText("" + isChecked);
				}
			});
			mEntryArr.add(mEntryEdt);

		}

		else if (controlType.equalsIgnoreCase("image")) {
			// Image rows get a detached "NA" field so the index stays aligned and a mandatory
			// image passes the empty check.
			mEntryEdt = new EditText(context);
			mEntryEdt.setText("NA");
			mEntryArr.add(mEntryEdt);

		}

		layoutId++;
	}

	/**
	 * Consumes a press that UtilDeclarations.isOutOfBounds reports; every other event returns
	 * false.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		return event.getAction() == MotionEvent.ACTION_DOWN
				&& UtilDeclarations.isOutOfBounds(event, this);
	}

	/**
	 * Parcelable from the "MODELCLASS" extra; onResume does the same work whether or not it is
	 * null.
	 */
	private AssignmentActivityDetailsModel assignmentDetails;

	/**
	 * Checks each value field against the model at the same index; it only sets or clears error
	 * marks, returns nothing and ignores gps. A mandatory empty field gets an "enter" error. A
	 * filled field is checked against minLength (trimmed for mandatory fields, untrimmed for
	 * optional ones) and then against minValue. A minValue failure jumps to the next row, so that
	 * error is not cleared; with minValue 5, "3" gets the minimum-value error. An optional empty
	 * field is left as it was.
	 */
	@Override
	public void onValidate(boolean gps) {
		for (int i = 0; i < mEntryArr.size(); i++) {

			AttributeModel att = listAttributes.get(i);
			try {
				boolean _valid = true;
				String temp = "0";
				if (att.getIsMandatory() == 1) {
					if (mEntryArr.get(i).getText().toString().trim().length() == 0) {
						mEntryArr.get(i).setError(
								GetDataFromDB.getInstance().getValue(
										LabelUtils.getInstance()
												.getPmc_enterTheToast())
										+ " " + att.getAttributeName());
					}else{
						if(att.getMinLength() != 0 &&  mEntryArr.get(i).getText().toString().trim().length() < att.getMinLength()){
							mEntryArr.get(i).setError(
									GetDataFromDB.getInstance().getValue(
											LabelUtils.getInstance()
													.getPmc_minimumLengthFor())
											+ " " +  att.getAttributeName()+" - " + att.getMinLength() );
							_valid = false;
						}
						if(att.getMinValue() != 0){
							if(mEntryArr.get(i).getText().toString().trim().length()>0){
								temp = mEntryArr.get(i).getText().toString();
							}
							// An empty field is compared as "0". Text that is not a number
							// throws, and the row ends in the catch below.
							if(Double.parseDouble(temp)< att.getMinValue()){
								mEntryArr.get(i).setError(
										GetDataFromDB.getInstance().getValue(
												LabelUtils.getInstance()
														.getPmc_minimumValueFor())
												+ " " +  att.getAttributeName()+" - " + att.getMinValue() );
								continue;
							}
							
						}
						if(_valid){
							mEntryArr.get(i).setError(null);
						}
					}
				} else {
					if (mEntryArr.get(i).getText().toString().trim().length() != 0) {
						
						if(att.getMinLength() != 0 &&  mEntryArr.get(i).getText().toString().length() < att.getMinLength()){
							mEntryArr.get(i).setError(
									GetDataFromDB.getInstance().getValue(
											LabelUtils.getInstance()
													.getPmc_minimumLengthFor())
											+ " " +  att.getAttributeName()+" - " + att.getMinLength() );
							_valid = false;
						}
						if(att.getMinValue() != 0){
							if(mEntryArr.get(i).getText().toString().trim().length()>0){
								temp = mEntryArr.get(i).getText().toString();
							}
							if(Double.parseDouble(temp)< att.getMinValue()){
								mEntryArr.get(i).setError(
										GetDataFromDB.getInstance().getValue(
												LabelUtils.getInstance()
														.getPmc_minimumValueFor())
												+ " " +  att.getAttributeName()+" - " + att.getMinValue() );
								continue;
							}
						}
						if(_valid){
							mEntryArr.get(i).setError(null);
						}
					}
				}

			} catch (Exception e) {
				PLog.e(TAG, e);
			}

		}
	}


	/**
	 * Called through methodToGetData; it ignores the lists passed in and only drops the set rows.
	 * When methodToGetData has already reset, setCount and the set template are empty, so this
	 * call removes nothing.
	 */
	@Override
	public void GetData(List<AttributeModel> list,
			List<EditText> mDefaultValuesArr, List<EditText> mKeyArr) {

		resetListdata();

	}

	/**
	 * Copies the list with a new AttributeModel per item, so values set on the copy's items do not
	 * change the source items. An empty list gives an empty copy.
	 */
	public static List<AttributeModel> cloneList(List<AttributeModel> list) {
		List<AttributeModel> clone = new ArrayList<AttributeModel>(list.size());
		for (AttributeModel item : list)
			clone.add(new AttributeModel(item));
		return clone;
	}

	/**
	 * Index of the first item with the same attribute id; it also returns 0 when nothing matches.
	 */
	private int findModelPosition(List<AttributeModel> list,
			AttributeModel attribute) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getAttributeId() == attribute.getAttributeId())
				return i;
		}
		return 0;
	}

	/**
	 * After rows are removed, resets each value field's id to its new index, so listeners that use
	 * getId() as the row index still reach the right row.
	 */
	private void renumberRowIds() {
		for (int i = 0; i < mEntryArr.size(); i++)
			mEntryArr.get(i).setId(i);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		
		}
	}

	/**
	 * Opens the single-choice list for the tapped dropdown. The field's id is its row index, which
	 * selects the attribute whose value field, display field, lookup key and source build the
	 * lookup query. The popup receives both the shown field and the row's hidden key field.
	 */
	View.OnClickListener operationListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int tagValue = (Integer) v.getTag();
			int position = v.getId();

			ListPopupOne listPopupForUsers = new ListPopupOne(
					MarketAttributesActivity.this,
					GetDataFromDB.getInstance().getValue(
							LabelUtils.getInstance().getPmc_selectText())
							+ " "
							+ listAttributes.get(position).getAttributeName(),
					Queries.getInstance().gettingYesorNoDropdownValuesDynamic(
							listAttributes.get(position)
									.getAttributeValueField(),
							listAttributes.get(position)
									.getAttributeDisplayField(),
							listAttributes.get(position).getAttributeLookupKey(),
							listAttributes.get(position)
									.getAttributeSource(), farmerId, activityId,activityAssignmentId, 
											listAttributes.get(position).getAttributeId(),""), v,
									mEntryArrIds.get(v.getId()));
			listPopupForUsers.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			listPopupForUsers.show();
			listPopupForUsers.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		}

	};

	/**
	 * Chooses the data source by the field's tag, the attribute id. An id of 1 opens the list
	 * popup with the crop listener and, when the same query yields rows, a checkbox dialog over
	 * it. An id of 2 reads by farmer and activity, and any other id uses the attribute's own
	 * lookup. brandsList is reset first, so a failed query leaves it empty and a toast is shown.
	 */
	View.OnClickListener operationListenerMultiSelect = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			final int tagValue = (Integer) v.getTag();
			final int position = v.getId();
			brandsList = new ArrayList<BrandsModel>();

			switch (tagValue) {
			
			case 1:

				
				Dialog d = new ListPopupOne(
						MarketAttributesActivity.this,
						GetDataFromDB.getInstance().getValue(
								LabelUtils.getInstance()
										.getPmc_selectOneDropDownTitle()),
						Queries.getInstance()
								.gettingDropdownValues(
										listAttributes.get(position)
										.getAttributeId()), v,
						mEntryArrIds.get(v.getId()),cropChageListener);
				d.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
				d.show();

				
				d.getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

				
				try {
					brandsList = getDataFromDB
							.getFarmerAssociatedBrands(Queries
									.getInstance().gettingDropdownValues(
											listAttributes.get(position)
													.getAttributeId()));
				} catch (Exception e3) {
					PLog.e(TAG, e3);
					e3.printStackTrace();
				}

				if (brandsList != null && brandsList.size() != 0) {
					Dialog d1 = new CustomCheckBoxDialog(
							MarketAttributesActivity.this,
							brandsList,
							ismba,
							GetDataFromDB.getInstance().getValue(
									LabelUtils
											.getInstance()
											.getPmc_selectText())
									+ " "
									+ listAttributes.get(position)
											.getAttributeName(), v,
									mEntryArrIds.get(v.getId()), listAttributes.get(position).getMaxLength());
					d1.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
					d1.show();

					
					d1.getWindow()
							.setSoftInputMode(
									WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

				} else {
					Toast.makeText(
							MarketAttributesActivity.this,
							GetDataFromDB
									.getInstance()
									.getValue(
											LabelUtils
													.getInstance()
													.getPmc_noBrandsAvailableToast()),
							Toast.LENGTH_SHORT).show();
				}

				break;
				
			case 2:

				
				
				try {
					brandsList = getDataFromDB
							.getFarmerAssociatedBrands(Queries
									.getInstance().getBrandsQry(farmerId,String.valueOf(activityId)));
				} catch (Exception e4) {
					PLog.e(TAG, e4);
					e4.printStackTrace();
				}

				if (brandsList != null && brandsList.size() != 0) {
					Dialog d5 = new CustomCheckBoxDialog(
							MarketAttributesActivity.this,
							brandsList,
							ismba,
							GetDataFromDB.getInstance().getValue(
									LabelUtils
											.getInstance()
											.getPmc_selectText())
									+ " "
									+ listAttributes.get(position)
											.getAttributeName(), v,
									mEntryArrIds.get(v.getId()), listAttributes.get(position).getMaxLength());
					d5.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
					d5.show();

					d5.getWindow()
							.setSoftInputMode(
									WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

				} else {
					Toast.makeText(
							MarketAttributesActivity.this,
							GetDataFromDB
									.getInstance()
									.getValue(
											LabelUtils
													.getInstance()
													.getPmc_noBrandsAvailableToast()),
							Toast.LENGTH_SHORT).show();
				}

				break;

			default:

				
				
				try {
				

					brandsList = getDataFromDB
							.getFarmerAssociatedBrands(Queries.getInstance()
									.gettingYesorNoDropdownValuesDynamic(
											listAttributes.get(position)
													.getAttributeValueField(),
											listAttributes.get(position)
													.getAttributeDisplayField(),
											listAttributes.get(position)
													.getAttributeLookupKey(),
											listAttributes.get(position)
													.getAttributeSource(), farmerId, activityId,activityAssignmentId, 
													listAttributes.get(position).getAttributeId(),""));

				} catch (Exception e1) {
					PLog.e(TAG, e1);
					e1.printStackTrace();
				}

				if (brandsList != null && brandsList.size() != 0) {
					Dialog d2 = new CustomCheckBoxDialog(
							MarketAttributesActivity.this,
							brandsList,
							ismba,
							GetDataFromDB.getInstance().getValue(
									LabelUtils
											.getInstance()
											.getPmc_selectText())
									+ " "
									+ listAttributes.get(position)
											.getAttributeName(), v,
									mEntryArrIds.get(v.getId()), listAttributes.get(position).getMaxLength());
					d2.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
					d2.show();

					
					d2.getWindow()
							.setSoftInputMode(
									WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

				} else {
					Toast.makeText(
							MarketAttributesActivity.this,
							GetDataFromDB
									.getInstance()
									.getValue(
											LabelUtils
													.getInstance()
													.getPmc_noDataFound()),
							Toast.LENGTH_SHORT).show();
				}
				break;

			}

		}

	};

	/**
	 * Stores the tapped field's id as datePos so the pick lands in that row. showDialog builds the
	 * dialog through onCreateDialog only the first time for this id and reuses it afterwards.
	 */
	View.OnClickListener datesListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			datePos = v.getId();

			showDialog(DATEDIALOGID);
		}
	};

	/**
	 * Only DATEDIALOGID yields a dialog, opened on mYear, mMonth and mDay as they are when it is
	 * created; other ids give null.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATEDIALOGID:
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
		}
		return null;
	}

	/**
	 * Writes mFiledStr into the value field at datePos. The parse only logs a bad format, and the
	 * text is written anyway.
	 */
	private void setDate(int datePos) {
		TextView mEntryEdt = mEntryArr.get(datePos);
		SimpleDateFormat dateF = new SimpleDateFormat("dd-MM-yyyy");

		try {
			Date d = dateF.parse(mFiledStr);
		} catch (ParseException e) {
			PLog.e(TAG, e);
		}
		mEntryEdt.setText(mFiledStr);

	}

	/**
	 * Accepts only days before the current moment: the picked day is parsed to its midnight and
	 * compared with now, so today passes and any later day shows a toast. The date fields are
	 * updated before the check, even for a refused pick.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			mYear = year;
			mMonth = month;
			mDay = day;

			try {
				// The picker's month is zero-based, hence the +1; the unpadded text still parses
				// with "yyyy-MM-dd".
				String date = "" + mYear + "-" + (mMonth + 1) + "-" + mDay;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date convertedDate = sdf.parse(date);
				Date cDate = new Date();

				int diff = convertedDate.compareTo(cDate);
				if (diff < 0) {
					updateDisplay();
				} else {
					Toast.makeText(
							getApplicationContext(),
							GetDataFromDB
									.getInstance()
									.getValue(
											LabelUtils
													.getInstance()
													.getPmc_selectProperDate()),
							Toast.LENGTH_LONG).show();
				}

			} catch (Exception ex) {
				PLog.e(TAG, ex);
			}

		}
	};

	@Override
	protected void onResume() {
		super.onResume();

		// Both branches do the same thing: when imageDetails is set and its file exists, the
		// picture is decoded and shown in every image row.
		for (ImageView imageView : mImageviews) {

			if (assignmentDetails != null) {
				if (imageDetails != null) {
					File imgFile = new File(imageDetails.getPicturePath());
					if (imgFile.exists()) {
						Bitmap myBitmap = BitmapFactory.decodeFile(imgFile
								.getAbsolutePath());

						imageView.setImageBitmap(myBitmap);

					}
				}
			} else {
				if (imageDetails != null) {
					File imgFile = new File(imageDetails.getPicturePath());
					if (imgFile.exists()) {

						Bitmap myBitmap = BitmapFactory.decodeFile(imgFile
								.getAbsolutePath());

						imageView.setImageBitmap(myBitmap);

					}
				}
			}
		}
		// Every resume drops any set cards and their rows; the main form's rows stay.
		resetListdata();

	}

	/**
	 * Shows remark choices from the ConfigurableLookup rows for the key chosen by ismba (0 reads
	 * one key, any other value the other). Picking one marks the activity as not selected when its
	 * id has a lookup entry, and as not done otherwise, with the remark name. It then reports "1"
	 * to the parent and clears the shared selections.
	 */
	private void showRemarkSelectionAlert() {
		String[][] remarks;
		if(ismba==0){
			remarks= getDataFromDB.getlotdata("SELECT itemType,itemValue FROM ConfigurableLookup where itemKey='FBARemarks'");

		}else{
			remarks= getDataFromDB.getlotdata("SELECT itemType,itemValue FROM ConfigurableLookup where itemKey='VBARemarks'");

		}
		remarkNames = new String[remarks.length];
		remarkids = new String[remarks.length];

		int i = 0;
		while (i < remarks.length) {
			remarkids[i] = remarks[i][0];
			remarkNames[i] = remarks[i][1];
			i++;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(
				GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_remarksForNotDoneSelfAssign())
				);
		builder.setSingleChoiceItems(remarkNames, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						d_remarks.dismiss();
						try {
	                    	demoActivity=GetDataFromDB.getInstance().getcount(Queries.getInstance().getActivityidInLookup(activityId));
	                    		if(demoActivity > 0){
	                    			GetDataFromDB.getInstance()
										.executeRawQueryInDB(
												Queries.getInstance().updateNotSelectedForActivities(activityId, farmerId, assignmentID,remarkNames[item]));
	                    			
	                    		}else{
	    							GetDataFromDB.getInstance()
									.executeRawQueryInDB(
											Queries.getInstance().updateNotDoneForActivities(activityId, farmerId, assignmentID,remarkNames[item]));
	                    		}
							
						
							Intent in = new Intent();
							setResult(RESULT_OK, in);
							try {
								// getParent() is null unless this activity is embedded in another;
								// the call then fails into the catch and is only logged.
								OnCompleteListener parentActivity = (OnCompleteListener) getParent();
								parentActivity.onComplete("1", null);
							} catch (Exception e) {
								PLog.e(TAG, e);
								e.printStackTrace();
							}

						} catch (Exception e) {
							PLog.e(TAG, e);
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
				});

		// d_remarks is set before any item can be clicked, so the click handler can dismiss it.
		d_remarks = builder.create();
		d_remarks.show();
		d_remarks.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				d_remarks.dismiss();
				btnnotDone.setEnabled(true);
			}
		});

	}

	/**
	 * Shows a message with a single OK button that only closes it.
	 */
	private void showAlertDialog(String alert) {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
		builder1.setMessage(alert).setCancelable(false)
				.setPositiveButton(
						GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}

						});
		AlertDialog alert11 = builder1.create();
		alert11.show();

	}

	/**
	 * Marks the activity discarded, reports "2" to the parent and clears the shared selections,
	 * even when the update fails.
	 */
	private void doDiscardOperation() {
		try {
			GetDataFromDB.getInstance().executeRawQueryInDB(
					Queries.getInstance().updateDiscardForActivities(activityId, farmerId, activityAssignmentId));
			try {
				OnCompleteListener parentActivity = (OnCompleteListener) getParent();
				parentActivity.onComplete("2", null);
			} catch (Exception e) {
				PLog.e(TAG, e);
				e.printStackTrace();
			}

		} catch (Exception e) {
			PLog.e(TAG, e);
		}
		
		if(Items.selectedItemIds != null){
			Items.selectedItemIds.clear();
			Items.selectedItems.clear();
		}
		Items.areItemsExist = false;
		if(brandsList!=null){
			brandsList.clear();
		}
		btnnotDone.setEnabled(true);
	}

	/**
	 * OK leads on to the remark choice rather than straight to a discard; cancel re-enables
	 * btnnotDone.
	 */
	private void showDiscardAlert() {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(GetDataFromDB.getInstance()
				.getValue(
						LabelUtils.getInstance()
								.getPmc_discardSelfAssignConfirmDialog()));
		builder.setPositiveButton(
				GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							showRemarkSelectionAlert();
							
						}
					});

		builder.setNegativeButton(GetDataFromDB.getInstance().getValue(
				LabelUtils.getInstance().getPmc_cancelDiscardButton()),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						btnnotDone.setEnabled(true);
					}

				});

		builder.show();
	}

	/**
	 * Locks a field without disabling it: the field cannot take focus or clicks and shows the
	 * disabled background.
	 */
	private void setEditableFalse(EditText editText) {
		editText.setFocusable(false);
		editText.setClickable(false);
		editText.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.edt_disable));
	}

	/**
	 * Writes the picked date into the field that opened the date dialog.
	 */
	private void updateDisplay() {
		// Builds unpadded day-month-year text, with the month raised by one because the picker
		// counts from 0: day 5 with month index 2 gives "5-3-" followed by the year.
		mFiledStr = new StringBuffer().append(mDay).append("-")
				.append((mMonth + 1)).append("-").append(mYear).toString();
		SimpleDateFormat dateF = new SimpleDateFormat("dd-MM-yyyy");

		try {
			Date d = dateF.parse(mFiledStr);
		} catch (ParseException e) {
			PLog.e(TAG, e);
		}
		setDate(datePos);

	}

	/**
	 * Called with the crop picked in the crop dialog, and a value of 0 is ignored. A non-empty
	 * date from the DOS query is kept in dos and written into the last date field built.
	 */
	@Override
	public void onCropchangeListener(int cropId) {
		if (cropId != 0) {
			try {
				dos = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getDOSQuery(farmerId,Integer.toString(cropId)));

				if (dos != null && dos.trim().length() > 0 && mDatetext != null) {
					mDatetext.setText(dos);
				}

			} catch (Exception e) {
				PLog.e(TAG, e);
			}
		}
	}

	/**
	 * Back, and home if it is delivered, clears the shared selection. Returning true for every key
	 * consumes it, so back does not close the screen here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			if(Items.selectedItemIds != null){
				Items.selectedItemIds.clear();
				Items.selectedItems.clear();
			}
			Items.areItemsExist = false;
		}
		return true;
	}

	/**
	 * Limits whole numbers to a digit count. The pattern is matched against the text before the
	 * change, so an insertion goes through while the current text fits and is dropped once it no
	 * longer does. With 3, the pattern allows up to 2 digits: "12" accepts a third digit and "123"
	 * refuses more. A count of 0 or less allows up to 10 digits. Deletions still work, since
	 * returning "" still removes the selected range.
	 */
	class NumericDigitsInputFilter implements InputFilter {  
        Pattern mPattern;  
      
        public NumericDigitsInputFilter(int digitsBeforeZero) {
            if (digitsBeforeZero > 0) {
                mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}");
            } else {
                mPattern = Pattern.compile("[0-9]{0,9}");
            }
        }  
      
        @Override  
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {  
            Matcher matcher = mPattern.matcher(dest);  
            if (!matcher.matches()) return "";  
            return null;  
        }  
    }  

	/**
	 * Limits digits around the point by the same rule: the pattern is tested on the text before
	 * the change. With (n, 2), up to n+1 digits come before the point and two after it, so "12.3"
	 * accepts one more digit to "12.34" and then refuses. The empty alternative lets an empty
	 * field match.
	 */
	class DecimalDigitsInputFilter implements InputFilter {  
        Pattern mPattern;  
      
        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {  
        	mPattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + (digitsAfterZero-1) + "})?)||(\\.)?");  

        }  
      
        @Override  
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {  
            Matcher matcher = mPattern.matcher(dest);  
            if (!matcher.matches()) return "";  
            return null;  
        }  
    }  

	/**
	 * A cancelled result (code 0) returns at once. An OK camera result compresses imageFile in the
	 * background, and the listener shows it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 0) {

			return;
		} else if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case GET_CAM_IMG_FIRST:
				new ImageCompressionAsyncTask(context, listener)
						.execute(imageFile.getAbsolutePath());
				break;

			}
		}
	}

	/**
	 * msg is the compressed file's path; the thumbnail goes into imageView, the last image row
	 * built.
	 */
	CompressListener listener = new CompressListener() {

		@Override
		public void onComprssCompleteListener(String msg) {
			File imgFile = new File(msg);
			UtilDeclarations.loadDiskThumbnail(context, imageView, imgFile);

		}
	};

	/**
	 * Restarts location listening. When GPS tracking is off, it tries turnGPSOn, checks again and
	 * shows the settings prompt if tracking is still off or if turning it on throws.
	 */
	private void findCurrentLocation() {

		if (locationService != null)
			locationService.stopListeningOnGpsOrNetworkProvider();
		locationService = new LocationService(
				MarketAttributesActivity.this);
		locationService.startListeningOnGpsOrNetworkProvider();
		if (!locationService.getIsGPSTrackingEnabled()) {

			try {
				turnGPSOn();
				if (!locationService.getIsGPSTrackingEnabled()) {
					showSettingAlertDialog();
				}
			} catch (Exception e) {
				PLog.e(TAG, e);
				showSettingAlertDialog();
			}
		}

	}

	private void showSettingAlertDialog() {
		locationService.showSettingsAlert(context);
	}

	public void turnGPSOn() {
		Intent intent = new Intent("android.location.GPS_ENABLED_CHANGE");
		intent.putExtra("enabled", true);
		sendBroadcast(intent);

		String provider = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

		// LOCATION_PROVIDERS_ALLOWED lists the allowed providers as text, so a missing "gps" entry
		// means GPS is off. A null result throws, which findCurrentLocation catches.
		if (!provider.contains("gps")) { // if gps is disabled
			final Intent poke = new Intent();
			poke.setClassName("com.android.settings",
					"com.android.settings.widget.SettingsAppWidgetProvider");
			poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
			poke.setData(Uri.parse("3"));
			sendBroadcast(poke);

		}
	}

	// automatic turn off the gps
	public void turnGPSOff() {
		try {
			String provider = Settings.Secure.getString(getContentResolver(),
					Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

			// Sends the broadcast only when "gps" is listed; this runs on every pause through
			// onPause.
			if (provider.contains("gps")) { // if gps is enabled
				final Intent poke = new Intent();
				poke.setClassName("com.android.settings",
						"com.android.settings.widget.SettingsAppWidgetProvider");
				poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
				poke.setData(Uri.parse("3"));
				sendBroadcast(poke);

			}
		} catch (Exception e) {
			PLog.e(TAG, e);
		}
	}

	/**
	 * Every pause stops location listening and calls turnGPSOff.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (locationService != null)
			locationService.stopListeningOnGpsOrNetworkProvider();
		turnGPSOff();
	}

	/**
	 * Each fix the LocationService started by findCurrentLocation gets is handed on to onLocFound.
	 */
	@Override
	public void onLocationFound(Location location) {
		// Copies the reading's coordinates into the model that onLocFound expects.
		LocationInfoModel fix = new LocationInfoModel();
		fix.setLatitude(location.getLatitude());
		fix.setLongitude(location.getLongitude());
		onLocFound(fix);
	}

	@Override
	public void onLocationFound(LocationInfo location) {
	}

	@Override
	public void onTimerTimeOut() {
	}

	/**
	 * Fills the coordinate fields of the group whose button was tapped, then clears locationView.
	 */
	public void onLocFound(LocationInfoModel locationInfo) {

		if (locationView.getTag().equals("Latitude")
				|| locationView.getTag().equals("Longitude")) {

			// The button sits in its own row inside the location group, so its parent's parent is
			// the group whose rows are scanned.
			ViewGroup locLayout = ((ViewGroup) locationView.getParent()
					.getParent());

			for (int index = 0; index < locLayout.getChildCount(); ++index) {

				View nextChild = locLayout.getChildAt(index);

				if (nextChild instanceof LinearLayout) {

					LinearLayout mainLayout = (LinearLayout) nextChild;

					int ind = 0;
					while (ind < mainLayout.getChildCount()) {
						View childview = mainLayout.getChildAt(ind);
						if (childview instanceof EditText) {
							EditText childEditext = (EditText) childview;
							if (childEditext.getTag().equals("Latitude")) {

								childEditext.setText(""
										+ locationInfo.getLatitude());
							} else if (childEditext.getTag().equals("Longitude")) {

								childEditext.setText(""
										+ locationInfo.getLongitude());
							}
							// only the first field of each row is filled
							ind = mainLayout.getChildCount();
						}
						ind++;
					}

				}
			}
		}

		locationView = null;
	}

	/**
	 * Watches one field. It keeps the text from before each change so numeric fields can be rolled
	 * back, and for dropdowns it reacts to a new choice.
	 */
	private class CustomTextWatcher implements TextWatcher {

		private EditText editText;
		private String beforetext;
		private long maxvalue,minValue;
		private AttributeModel obj;

		private CustomTextWatcher(EditText mEditText, long min,long max, AttributeModel objAtrribute) {
			editText = mEditText;
			maxvalue = max;
			minValue = min;
			obj = objAtrribute;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			beforetext = s.toString();
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Any error mark is cleared on every change.
			editText.setError(null);

				if (obj.getControlType().equalsIgnoreCase("Dropdown")) {

					// A key-attribute choice other than "0" or empty changes the row set. When
					// getKeyAttributeId finds an entry for the choice, rows whose attribute id is
					// absent from the all-key-rows query are removed and the rows for this choice
					// are appended. Otherwise, rows absent from the base attribute query are
					// removed, which drops rows added by an earlier choice.
					if(obj.getIsKeyAttribute() == 1){
					obj.setAttributeValue(s.toString());
					if (!obj.getAttributeValue().equalsIgnoreCase("0")
								&& !obj.getAttributeValue().equalsIgnoreCase("")) {
							if(getDataFromDB.getKeyAttributeId(activityId,
									getDataFromDB.getDropdownDisplayField(obj), obj.getAttributeId())!=0){
							try {
								List<AttributeModel> listAttributesUpdated=new ArrayList<AttributeModel>();
								List<AttributeModel> listAttributesUpdated_All=new ArrayList<AttributeModel>();
								List<AttributeModel> removeList=new ArrayList<AttributeModel>();
								listAttributesUpdated = GetDataFromDB.getInstance().getPMCActivityAttributes(
										Queries.getInstance().getPMCActivityKeyAttributes(activityId,getDataFromDB.getDropdownDisplayField(obj),obj.getAttributeId()));
								listAttributesUpdated_All = GetDataFromDB.getInstance().getPMCActivityAttributes(
										Queries.getInstance().getPMCActivityKeyAttributes_All(activityId,getDataFromDB.getDropdownDisplayField(obj),obj.getAttributeId()));
							// With an empty pairID, performFiltering returns the row when its id
							// is missing from the list given, so removeList gathers exactly those
							// rows.
							for(int p=0;p<listAttributes.size();p++){
								AttributeModel objAttribute = performFiltering(listAttributesUpdated_All,"",listAttributes.get(p));
								if(objAttribute!=null){
									removeList.add(objAttribute);
								}
							}
							// Each removal takes the same index from the model list, the layout
							// and the three view lists, and lowers the counters. The layout index
							// matches the row index only while every earlier row is its own child
							// of mAddDynamicLinear.
							if(removeList.size()>0){
								for(AttributeModel object : removeList){
									int pos=findModelPosition(listAttributes,object);
									listAttributes.remove(pos);
									mAddDynamicLinear.removeViewAt(pos);
									mForOperations--;
									mForDates--;
									mattributesnamesArr.remove(pos);
									mEntryArrIds.remove(pos);
									mEntryArr.remove(pos);
								}
								renumberRowIds();
							}
							// The model is added before the row is built, so its index matches the
							// one addOperationsDynamicLayout gives the row.
							for(int j=0;j<listAttributesUpdated.size();j++){
								listAttributes.add(listAttributesUpdated.get(j));
								addOperationsDynamicLayout(listAttributesUpdated
										.get(j).getAttributeName(),
										listAttributesUpdated.get(j).getControlType(),
										listAttributesUpdated.get(j).getAttributeId(),
										listAttributesUpdated.get(j).getAttributeValue(),
										listAttributesUpdated.get(j), mAddDynamicLinear, false);
							}
							}catch(Exception e){
								PLog.e("MarketAttributes", e);
							}
							}else{
								try {
									List<AttributeModel> listAttributesUpdated=new ArrayList<AttributeModel>();
									List<AttributeModel> removeList=new ArrayList<AttributeModel>();
									listAttributesUpdated = GetDataFromDB.getInstance().getPMCActivityAttributes(
											Queries.getInstance().getPMCActivityAttributeQueryUpdated(farmerId, activityId,activityAssignmentId, transId));
								for(int p=0;p<listAttributes.size();p++){
									AttributeModel objAttribute = performFiltering(listAttributesUpdated,"",listAttributes.get(p));
									if(objAttribute!=null){
										removeList.add(objAttribute);
									}
								}
								if(removeList.size()>0){
									for(AttributeModel object : removeList){
										int pos=findModelPosition(listAttributes,object);
										listAttributes.remove(pos);
										mAddDynamicLinear.removeViewAt(pos);
										mForOperations--;
										mForDates--;
										mattributesnamesArr.remove(pos);
										mEntryArrIds.remove(pos);
										mEntryArr.remove(pos);
									}
									renumberRowIds();
								}
							} catch (Exception e){
								PLog.e("MarketAttributes", e);
							}
						}
					}
					} else if(getDataFromDB.getChildAttributeCountValue(queries.getChildAttributeCount(obj.getAttributeId(), activityId))!=0){
						// A non-key dropdown with child attributes rebuilds the set area. It drops
						// the old set rows first, then records the parent id and pairID that
						// setListeners uses in its queries.
						resetListdata();
						obj.setAttributeValue(s.toString());
						// setListeners appends the set cards into this container, which is now
						// last in the form.
						mAddDynamicLinear.addView(addvillageLayout);
						parentAttributeId=obj.getAttributeId();
						pairID=String.valueOf(getDataFromDB.getDropdownDisplayField(obj));
						setListeners();
					}
				} else if (!obj.getControlType().equalsIgnoreCase("TextBoxND")) {

					if (!obj.getControlType()
							.equalsIgnoreCase("TextBoxN")) {

						if (!obj.getControlType().equalsIgnoreCase("TextBox")) {
							if (obj.getControlType().equalsIgnoreCase("TextArea")) {
							}

						}

					}else{
						// TextBoxN rolls back to the text before the change when the number
						// exceeds maxvalue. With a maximum of 100, typing "1000" over "100"
						// restores "100"; the restore passes through this watcher again and is
						// accepted. Empty text and a lone "." are skipped.
						if(!s.toString().equalsIgnoreCase("") && !s.toString().equalsIgnoreCase(".") && Float.parseFloat(s.toString())> maxvalue){
							editText.setText(beforetext);
						}
					}
				} else {
					// TextBoxND gets the same maxvalue rollback; the other control types are not
					// checked here.
					if(!s.toString().equalsIgnoreCase("") && !s.toString().equalsIgnoreCase(".") && Float.parseFloat(s.toString())> maxvalue){
						editText.setText(beforetext);
					}
				}

			}
	}

	/**
	 * Returns objAttribute when its attribute id is absent from the list and null when it is
	 * present; pairID is not used.
	 */
	protected AttributeModel performFiltering(List<AttributeModel> listAttributes_child, String pairID, AttributeModel objAttribute) {

		List<AttributeModel> tempPcols = new ArrayList<AttributeModel>();
		List<AttributeModel> tempList = new ArrayList<AttributeModel>();
		boolean isExisted=false;
		synchronized (this) {
			tempPcols.addAll(listAttributes_child);
		}

		for (AttributeModel obj : tempPcols) {
			if (obj.getAttributeId()==objAttribute.getAttributeId()) {
				isExisted=true;
			}
		}
		if(!isExisted)
			return objAttribute;
		else return null;
	}

	/**
	 * A static entry point that drops the set rows of ctxt, the latest instance, and passes the
	 * shared lists, now the main form's rows, to both mainAct and ctxt. It needs an instance.
	 */
	public static void methodToGetData(Context mainAct)
	{
		((MarketAttributesActivity) ctxt).resetListdata();

		((AttributeEventListener) mainAct).GetData(listAttributes, mEntryArr, mEntryArrIds);

		((AttributeEventListener) ctxt).GetData(listAttributes,
				mEntryArr, mEntryArrIds);
	}

	/**
	 * Attribute id picked by setListeners. Its set rows get the lookup row's id and are locked
	 * once filled. It stays 0 until setListeners runs.
	 */
	private int firstChild;
	/**
	 * Id of the dropdown whose choice built the set cards.
	 */
	private int  parentAttributeId;
	/**
	 * Display value of the parent's choice. It completes the lookup query and begins every set
	 * sequence id, as "pairID.set.attributeId".
	 */
	private String pairID;

	/**
	 * Builds the set cards for the parent choice. It reads the first child id, the lookup rows,
	 * the stored child values and the set template, adds one card per lookup row, and wires the
	 * save button. Read failures are logged, and the cards are built from whatever loaded.
	 */
	private void setListeners() {
		try {
			firstChild = getDataFromDB
					.getMIIsFirstChild(
							Queries.getInstance().getqueryForMIFirstchild(parentAttributeId,activityId));

			// The stored query text is followed by a space and pairID, then a filter to rows that
			// have a sequence id, ordered by it.
			String lookup = getDataFromDB
					.getStringValue(
							Queries.getInstance().getqueryForMIDropdown(firstChild,activityId))
							+ " " + pairID + " and (sequenceId is not null and sequenceId != '')  order by sequenceId ASC" ;

			dataList = getDataFromDB.getMIListdetails(lookup);
			childValuelistAttributes =  GetDataFromDB.getInstance().getPMCActivityAttributes(
					Queries.getInstance().getChildValuesAttributeQueryUpdate(farmerId, activityId,parentAttributeId,activityAssignmentId, transId));
			AlertlistAttributes =  GetDataFromDB.getInstance().getPMCActivityAttributes(
					Queries.getInstance().getSelectedAttributeQueryUpdate(farmerId, activityId,parentAttributeId));
			listAttributes_child=childValuelistAttributes;
		} catch (Exception e) {
			PLog.e(TAG, e);
			e.printStackTrace();
		}
		final Calendar c = Calendar.getInstance();
		mDay = c.get(Calendar.DAY_OF_MONTH);
		mMonth = c.get(Calendar.MONTH);
		mYear = c.get(Calendar.YEAR);

		if (dataList != null && (dataList.size()) > 0) {
			for (int i = 0; i < dataList.size(); i++) {
				addDynamicLayoutVillageDetails(parentAttributeId,
						addvillageLayout, dataList.get(i));
				btnfinish.setVisibility(View.VISIBLE);
			}
		}

		mAddDynamicLinear.requestLayout();
		mAddDynamicLinear.invalidate();

		// Saving walks each card's rows and takes the first EditText of each, grouped by its tag
		// (the attribute id), so each attribute's list holds one text per card in card order. Each
		// set is then written with its number, the rows and the map are reset, and the cards
		// disappear.
		btnfinish.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ViewGroup mainLayout = addvillageLayout;

				for (int index = 0; index < mainLayout.getChildCount(); ++index) {
					View nextChild = mainLayout.getChildAt(index);
					if (nextChild instanceof LinearLayout) {
						LinearLayout Layout = (LinearLayout) nextChild;
						int ind = 0;
						while (ind < Layout.getChildCount()) {
							View childview = Layout.getChildAt(ind);
							if (childview instanceof LinearLayout) {
								LinearLayout childchild = (LinearLayout) childview;
								int childcount = 0;
								while (childcount < childchild.getChildCount()) {
									View valueEdittext = childchild
											.getChildAt(childcount);
									if (valueEdittext instanceof EditText) {
										EditText ks = (EditText) valueEdittext;

										if (villageDetails.get(Integer
												.parseInt(ks.getTag()
														.toString())) == null) {

											villageDetails
													.put(Integer.parseInt(ks
															.getTag()
															.toString()),
															new ArrayList<String>());
											villageDetails
											.get(Integer.parseInt(ks.getTag()
													.toString()))
											.add(ks.getText()
													.toString());
										} else
											villageDetails
											.get(Integer.parseInt(ks.getTag()
													.toString()))
											.add(ks.getText()
													.toString());
										childcount = childchild
												.getChildCount();
									}
									childcount++;
								}
							}

							ind++;
						}

					}

				}

				// Nothing is written when no card field was collected.
				if (villageDetails.size() > 0) {
					for (int l = 0; l < setCount; l++) {
						List<AttributeModel> temp = new ArrayList<AttributeModel>(
								AlertlistAttributes.size());
						// Each set works on a fresh copy of the template, so its values and ids do
						// not carry over into the next set's models.
						temp = cloneList(AlertlistAttributes);
						for (int ind = 0; ind < temp.size(); ind++) {

							if (villageDetails.get(temp.get(ind)
									.getAttributeId()) != null) {
								
								// When a stored child value exists for this set and attribute,
								// found by its sequence id, a non-zero details id from it is
								// copied onto the model. The guard compares the set index with the
								// number of stored child values.
								if(childValuelistAttributes.size()>0){
								if(l<childValuelistAttributes.size()){
									AttributeModel objAttribute;
									objAttribute = performFiltering(childValuelistAttributes,
											pairID+"."+(l+1)+"."
													+ temp.get(ind).getAttributeId(),temp.get(ind).getAttributeId());

									
									if(objAttribute.getDetailsId()!=0)
										temp.get(ind).setDetailsId(objAttribute.getDetailsId());
								}
								}
								
								if (temp.get(ind).getControlType()
										.equalsIgnoreCase("DropDown")) {
									// Dropdowns save the stored key from mEntryArrIds, not the
									// shown text. The set rows are the last setCount * temp.size()
									// rows, after the main form's rows. With 2 main rows and 2
									// sets of 3 attributes (8 rows), set l=1 and ind=2 read index
									// 8-3*(2-1)+2 = 7. This holds only while set rows follow in
									// AlertlistAttributes order.
									temp.get(ind).setAttributeValue(
											mEntryArrIds.get(
													mEntryArrIds.size() - temp.size() * (setCount - l) + ind)
													.getText().toString());
								} else{
									temp.get(ind)
									.setAttributeValue(
											villageDetails
													.get(temp.get(ind)
															.getAttributeId())
													.get(l));
								} temp.get(ind).setSequenceId(pairID+"."+(l+1)+"."+temp.get(ind).getAttributeId());
								// With pairID "7", set index 1 and attribute 15, the sequence id
								// is "7.2.15" and the child level is "7.2".
								temp.get(ind).setChildLevelId(pairID+"."+(l+1));
							}
						}
						Log.e("dddd", temp.toString());
						Log.e("fmndsbfsdbf", AlertlistAttributes.toString());
						try {
				             
				       		// Writes one set with its number, l+1. A failure is logged and the
				       		// loop moves on to the next set.
				       		InsertDataIntoDB.insertFarmerActivityDetailsWithSequenceId(temp,farmerId,activityId,isPlanned,1,assignmentID,l+1,segmentId,transId, activityAssignmentId);
						
						}catch (Exception e) {
				       		PLog.e("MarketAttributes", e);
							e.printStackTrace();
						}	

					
					}
				}
				Log.i(TAG, villageDetails.toString());
				// Drops the set rows and cards after saving.
				resetListdata();
				villageDetails = new HashMap<Integer, List<String>>();
			}
		});
	}

	/**
	 * Template of one set's attributes for the chosen parent. Each card walks it, and its size
	 * gives the number of rows per set.
	 */
	private List<AttributeModel> AlertlistAttributes = new ArrayList<AttributeModel>();

	/**
	 * Adds one card titled "Set n", tagged with n, holding a row per template attribute. With no
	 * template attributes it only shows a toast, and setCount stays unchanged.
	 */
	private void addDynamicLayoutVillageDetails(int parentAttributeId,
			LinearLayout addvillageLayout2, FieldData fieldData) {
		if (AlertlistAttributes.size() > 0) {

			LinearLayout ll = new LinearLayout(context);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setGravity(android.view.Gravity.CENTER_VERTICAL);
			ll.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.card_layout_back));
			ll.setId(layoutId);

			TextView mQuestions = new TextView(context);
			mQuestions.setTextColor(Color.DKGRAY);

			setCount++;	
			mQuestions.setText("Set " + (setCount));
			ll.addView(mQuestions);

			ll.setTag(setCount);
			String defaultText = "";
			for (int index = 0; index < AlertlistAttributes.size(); index++) {

				objAttribute = AlertlistAttributes.get(index);
				
				// With stored child values, each attribute takes the value stored for this set's
				// sequence id, or else the lookup row's id for the first child, or else empty
				// text. Without stored values only the first child is set, and the other
				// attributes keep the template model's value.
				if(childValuelistAttributes.size()>0){
				AttributeModel child_listAttribute = performFiltering(childValuelistAttributes,
						pairID+"."+(setCount)+"."
								+ objAttribute.getAttributeId(),objAttribute.getAttributeId());

				if(child_listAttribute.getAttributeValue()!=null&&!child_listAttribute.getAttributeValue().equalsIgnoreCase("")){
					defaultText =  child_listAttribute.getAttributeValue();
				}else{
				if(objAttribute.getAttributeId()==firstChild){
					defaultText =  fieldData.getId();
				}else{
					defaultText = "";
				}
				}
				objAttribute.setAttributeValue(defaultText);
				}else{
					if(objAttribute.getAttributeId()==firstChild){
						objAttribute.setAttributeValue(fieldData.getId());
					}
				}
				if(attributeHashmap.get(objAttribute.getAttributeId())==null)
					attributeHashmap.put(objAttribute.getAttributeId(), objAttribute);
				// The template object itself is appended, so every set's row for an attribute
				// shares one model, which holds the value from the last card built.
				listAttributes.add(objAttribute);
				addOperationsDynamicLayout(objAttribute.getAttributeName(),
						objAttribute.getControlType(),
						objAttribute.getAttributeId(), defaultText,
						objAttribute, ll, true);
				}
			LinearLayout.LayoutParams paramsGroup = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			paramsGroup.bottomMargin = 10;
			addvillageLayout2.addView(ll, paramsGroup);
		} else {
			Toast.makeText(context.getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noAttribsAvailToastSA()), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns a copy of the last item whose sequence id matches pairID (ignoring case) and whose
	 * attribute id matches. It returns an empty model when nothing matches or pairID is empty, so
	 * callers never get null.
	 */
	protected AttributeModel performFiltering(List<AttributeModel> listAttributes_child, String pairID, int attributeId) {

		List<AttributeModel> tempPcols = new ArrayList<AttributeModel>();
		List<AttributeModel> tempList = new ArrayList<AttributeModel>();
		AttributeModel objAttribute=new AttributeModel();
		synchronized (this) {
			tempPcols.addAll(listAttributes_child);
		}
		if(pairID==null||pairID.equalsIgnoreCase(""))
			return new AttributeModel();
		

	for (AttributeModel obj : tempPcols) {
		if (obj.getSequenceId().equalsIgnoreCase(pairID)&&obj.getAttributeId()==attributeId) {
			objAttribute=new AttributeModel(obj);			
		}
	}
	return objAttribute;
}

	private void showAddVillageDetailsDialog(final EditText editext,final String set) {

	}

	/**
	 * Drops the set rows, the last setCount * AlertlistAttributes.size() entries of
	 * listAttributes, mEntryArrIds and mEntryArr, and clears all set data; the main form's rows
	 * stay. Does nothing when there are no rows. The counters go to the last kept row's index, so
	 * the next row built gets the index after it.
	 */
	private void resetListdata() {
		if (listAttributes == null || listAttributes.isEmpty())
			return;
		// Computed before the template is cleared below. With 10 rows, 2 sets and 3 template
		// attributes, mainRows is 4, the counters become 3, and rows 4 to 9 are removed.
		int mainRows = listAttributes.size() - setCount * AlertlistAttributes.size();
		mForOperations = mainRows - 1;
		mForDates = mainRows - 1;
		listAttributes.subList(mainRows, listAttributes.size()).clear();
		addvillageLayout.removeAllViews();
		// Detached so the watcher can add it again; adding a view that still has a parent throws.
		mAddDynamicLinear.removeView(addvillageLayout);
		listAttributes_child = new ArrayList<AttributeModel>();
		AlertlistAttributes = new ArrayList<AttributeModel>();
		childValuelistAttributes = new ArrayList<AttributeModel>();
		btnfinish.setVisibility(View.GONE);
		mEntryArrIds.subList(mainRows, mEntryArrIds.size()).clear();

		mEntryArr.subList(mainRows, mEntryArr.size()).clear();
		setCount = 0;

	}


}
