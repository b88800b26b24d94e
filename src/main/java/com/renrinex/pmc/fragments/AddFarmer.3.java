package com.renrinex.pmc.fragments;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.renrinex.pmc.R;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.interfaces.OnVerifyOTPListener;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.model.FarmerMaster;
import com.renrinex.pmc.utils.LabelUtils;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen for adding a record whose form is built at runtime from dynamic field definitions loaded
 * for the current farmerType. Each field becomes one horizontal row with a label and one input
 * control.
 */
public class AddFarmer extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener,
        OnVerifyOTPListener {

    private static String farmerType;
    private FarmerMaster farmerMaster;

    StringBuilder dynamicColumnnames;
    private LinearLayout mAddDynamicLinear,mAddDynamicLinearOthers;
    private ArrayList<DynamicFields> attributesArry = null,attributesOthersArry=null;
    private ArrayList<TextView> mattributesnamesArr,mOprDatesArr;
    private ArrayList<EditText> mEntryArr,mEntryArrIds;
    private HashMap<Integer, Integer> hAttributes = null;
    String bindQuery;

    private String farmerID;
    private GetDataFromDB getDataFromDB;
    private Context context;
    private int mForOperations = -1, mForDates = -1;
    private int layoutId = 0;

    View.OnClickListener datesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's id is the field's date index, set from mForDates when the picker
            // row was built. It is stored before the dialog opens so the dialog result can be
            // written back to the right field.
            datePos = v.getId();
            txt = (TextView) v;
            showDialog(0);
        }
    };

    // date picker without the year part
    View.OnClickListener datesListenerYearless = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            datePos = v.getId();
            showDialog(1);
        }
    };

    /**
     * Adds one row with a label and a dropdown-style entry to addDynamicLinear. isMandatory must
     * be non-null, and only "1" (any case) adds the red asterisk. The caller supplies the entry,
     * and its id becomes id.
     */
    public void addIndividualGeoDetails(int id, String name,
                                        TextView attributesnames, EditText entry,
                                        LinearLayout addDynamicLinear, String isMandatory) {
        LinearLayout dynamicOppertaionsLL = new LinearLayout(this);
        // A weight sum of 1 lets the 0.6 and 0.4 weights below split the row into 60% label and
        // 40% control.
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
        if (isMandatory.equalsIgnoreCase("1"))
            atributes.setText(Html.fromHtml(name + "<font color='#ff0000'>*</font>"));
        else
            atributes.setText(name);

        entry.setTag("operation");
        entry.setId(id);
        entry.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()));
        entry.setBackgroundResource(R.drawable.card_layout_back);
        entry.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.drop_16, 0);
        entry.setOnTouchListener(this);
        // The entry is not focusable, so no keyboard opens. Selection is handled by the touch
        // listener instead.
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
     * Builds the Personal rows into operations_dynamic_LL and the Others rows into
     * others_operations_dynamic_LL. It then builds the column list and bind query from all of
     * them. farmerType must be "Farmer", "UnVerifiedFarmer", "Planter" or "Village". For any other
     * value attributesArry stays null and size() throws. dynamicColumnnames must already be
     * non-null.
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

        // Captured before the Others fields are merged, so it counts only the Personal fields. The
        // Others indices in hAttributes are offset by this value.
        int lenAttributesArray = attributesArry.size();

        hAttributes.clear();
        if (lenAttributesArray > 0) {
            for (int i = 0; i < lenAttributesArray; i++) {
                // Maps column id to the field's position in the combined Personal-then-Others
                // order. A duplicate column id keeps only the last position.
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
                // Produces "A,B," style text. The trailing comma is removed once after both loops.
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

        // Runs only if at least one column was appended. This guarantees a trailing comma exists
        // to delete, so an empty builder never reaches deleteCharAt. If there are no fields,
        // bindQuery is left unchanged.
        if (lenAttributesArray > 0 || attributesOthersArry.size() > 0) {
            // drop the trailing comma
            dynamicColumnnames.deleteCharAt(dynamicColumnnames.length() - 1);
            // Example: "NAME,AGE," becomes "NAME,AGE".
            String columnNames = dynamicColumnnames.toString();
            if (farmerType.equalsIgnoreCase("Planter"))
                bindQuery = Queries.getInstance().bindQueryInAddFarmer(columnNames, farmerID, 8);
            else if (farmerType.equalsIgnoreCase("Farmer")
                    || farmerType.equalsIgnoreCase("UnVerifiedFarmer"))
                bindQuery = Queries.getInstance().bindQueryInAddFarmer(columnNames, farmerID, 1);
            else if (farmerType.equalsIgnoreCase("Village"))
                bindQuery = Queries.getInstance().bindQueryInAddFarmer(columnNames, farmerID, 4);
        }

        // The merge has to come after both loops. Afterwards attributesArry holds Personal then
        // Others, in the same order as the indices in hAttributes, mattributesnamesArr and
        // mEntryArrIds.
        attributesArry.addAll(attributesOthersArry);
    }

    /**
     * Builds one label-plus-control row for a single field and appends it to addDynamicLinear. The
     * control type is picked by tag, and for "textbox" also by validationType, which must then be
     * non-null. The control is also recorded in the parallel lists at the same position as the
     * field.
     */
    public void addOperationsDynamicLayout(String name, String tag,
                                           String isMandatory, String dbName, String dbQuery,String validationType,String valExpression,int maxLength,int minLength,
                                           int maxValue,int minValue,int decimalLength, LinearLayout addDynamicLinear, int isTransactionEditable, DynamicFields fields) {
        // Starts at -1, so the first field gets 0. This makes the counter equal the field's
        // position across both Personal and Others calls.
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
        // The row id is set before layoutId is incremented at the end, so rows get ids 0, 1, 2 in
        // call order.
        dynamicOppertaionsLL.setId(layoutId);

        com.renrinex.imaterialdesign.widget.TextView atributes = new com.renrinex.imaterialdesign.widget.TextView(this);
        atributes.setTextColor(Color.parseColor("#ffffff"));
        atributes.setTextAppearance(context, R.style.LightTitleText);
        atributes.setGravity(Gravity.CENTER_VERTICAL);
        atributes.setPadding(5,0,0,0);
        // "1" or "true" (any case) marks the field as mandatory with a red asterisk. A null or
        // empty value shows the plain name.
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

        // Advances in step with mForOperations, so a date picker's id is also the field's
        // position. datesListener reads it back as datePos.
        mForDates += 1;
        if (tag.equalsIgnoreCase("Dropdown")) {
            Entry = new EditText(this);
            Entry.setTag("operation");
            // The view id carries the field position for operationListener. The multiselect
            // control carries it as a tag instead.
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
            // Numeric fields accept at most 6 characters.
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
                // The number must be generated first so that farmerMaster.getRespondentNo()
                // returns it. The box is then disabled so the value cannot be edited.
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
            // A maxLength of 0 or less means no configured limit, so 10 characters is used.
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

            // A maxLength of 0 or less falls back to 30 characters.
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


        // A zero-size entry added to mEntryArrIds for every field, regardless of control type.
        // This keeps that list aligned one-to-one with the fields.
        EditText CalTextentry = new EditText(this);
        LinearLayout.LayoutParams mLinerDropDown = new LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT, .6f);

        LinearLayout.LayoutParams mLinerCalender = new LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT, .4f);
        // 0x0 params keep CalTextentry from taking any space.
        LinearLayout.LayoutParams mLinerEntry = new LayoutParams(0, 0);

        atributes.setLayoutParams(mLinerDropDown);
        CalTextentry.setLayoutParams(mLinerEntry);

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
        // The label must be added first. The read-only check below relies on child 1 being the
        // input control.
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
            dynamicOppertaionsLL.addView(btnEntry);
            // The multiselect control is recorded here and not in the list below, so it is added
            // to mEntryArr exactly once.
            mEntryArr.add(btnEntry);
        }
        addDynamicLinear.addView(dynamicOppertaionsLL);

        // Child 1 is missing when the tag or validationType matched no branch, and then the
        // read-only flag is ignored. getIsReadOnly() == 1 locks the control.
        if(dynamicOppertaionsLL.getChildAt(1)!=null && dynamicOppertaionsLL.getChildAt(1) instanceof EditText) {
            if (fields.getIsReadOnly() == 1) {
                setEditableFalse((EditText) dynamicOppertaionsLL.getChildAt(1));
            }
        }
        // These lists grow once per call, so index i refers to the i-th field in attributesArry
        // after the merge.
        mattributesnamesArr.add(atributes);
        mEntryArrIds.add(CalTextentry);

        // Each matched control type adds one entry here, keeping mEntryArr positions equal to the
        // hAttributes indices.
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


}
