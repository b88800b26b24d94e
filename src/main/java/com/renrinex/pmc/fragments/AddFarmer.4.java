package com.renrinex.pmc.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDoneException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.CropDisplayAdapter;
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.interfaces.OnVerifyOTPListener;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.ListviewFillToParent;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Farmer entry screen with tabs. It keeps the farmer's crop rows in listFarmerCrops and the
 * mapping ids of edited rows in modifiedListOfFarmerCrops.
 */
public class AddFarmer extends AppCompatActivity implements OnClickListener, View.OnTouchListener, OnVerifyOTPListener {
    private String tag = "AddFarmer";
    private static String farmerType;
    private String farmerID;

    private TextView txt;
    private int mDay, mYear, mMonth;

    private EditText etCropAccr;
    private EditText etCropName;
    private TextView tvCropid;
    private TextView tvhybridid;
    private EditText ethybrid;
    private EditText etCropDos;
    private ListView lvCrops;
    private List<FarmerCropMapping> listFarmerCrops;
    private CropDisplayAdapter adapterCrops;
    private GetDataFromDB getDataFromDB;
    private Context context;
    private List<Integer> modifiedListOfFarmerCrops;
    /**
     * Restricts decimal input to a given number of digits before and after the point.
     */
    class DecimalDigitsInputFilter implements InputFilter {

        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // With (6, 2) this builds up to five digits, then an optional point with at most one
            // digit, or an empty text, or a lone ".". Each count is one less than the argument.
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero-1) + "}+((\\.[0-9]{0," + (digitsAfterZero-1) + "})?)||(\\.)?");
        }
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The match is against the text already in the field, not the text after this edit.
            // Returning "" drops the inserted characters and null keeps them.
            Matcher matcher=mPattern.matcher(dest);
            if(!matcher.matches())
                return "";
            return null;
        }

    }

    private TabHost tabHost;
    private String mFiledStr = "";
    private String updateDOS;
    private int datePos = 0;
    private int enableCropHybrids=0;
    private int enableSowingDate=0;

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
        // Tags are compared case-insensitively with the string resources. Any other tag falls back
        // to the farmer tab content.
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

    private void setListviewForAcreages() {
        // Call this after every change to listFarmerCrops. The list height is recalculated from
        // its rows each time.
        this.adapterCrops = new CropDisplayAdapter(this, listFarmerCrops, farmerID);
        lvCrops.setAdapter(adapterCrops);
        ListviewFillToParent.setListViewHeightBasedOnChildren(lvCrops);
    }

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
        // Acreage input is limited by the pattern in DecimalDigitsInputFilter.
        etCropAccr.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(6, 2)});
        btnna.setBackgroundColor(Color.GRAY);
        // With sowing windows enabled, the date field asks for a window, not a date.
        if(enableSowingDate==1){
            etCropDos.setHint("Sowing window");
        }
        if (enableCropHybrids==0){
            ethybrid.setVisibility(View.GONE);
        }else{
            ethybrid.setVisibility(View.VISIBLE);
        }
        // Village farmers never see the hybrid field, whatever enableCropHybrids says.
        if(farmerType.equalsIgnoreCase("Village")){
            ethybrid.setVisibility(View.GONE);
        }
        if (dos != null) {
            etCropDos.setText(dos);
        }
        // Crop id 0 hides acreage and sowing date from the start.
        if (cropId == 0) {
            etCropAccr.setVisibility(View.GONE);
            etCropDos.setVisibility(View.GONE);
        } else {
            etCropAccr.setVisibility(View.VISIBLE);
            etCropDos.setVisibility(View.VISIBLE);

        }


        // An empty crop name opens the dialog blank for a new entry. Otherwise the passed crop, id
        // and acreage are shown.
        if (crop.length() > 0) {
            etCropName.setText(crop);
            tvCropid.setText(Integer.toString(cropId));
            etCropAccr.setText(acerage + ConstantDeclarations.getInstance().getEMPTY());
        } else {
            etCropName.setText(ConstantDeclarations.getInstance().getEMPTY());
            etCropAccr.setText(ConstantDeclarations.getInstance().getEMPTY());
        }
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
                if (s.length() > 0 && !s.toString().equalsIgnoreCase(".")) {
                    try {
                        // When this lookup count is 1 the value is a percentage, capped at 100.
                        // Going over it restores the text from before the edit, and the return
                        // skips the zero-acreage handling below. If the lookup throws, the value
                        // is treated as acreage.
                        if(GetDataFromDB.getInstance().getcount(Queries.getInstance()
                                .getAddCropFormat())==1) {
                            double enteredAcreages=Double.parseDouble(s.toString());
                            if(enteredAcreages>100.0){
                                // This setText runs the watcher again. That is harmless because
                                // beforet already holds a value at or under 100.
                                etCropAccr.setText(beforet);
                                Toast.makeText(context,"Total crop percentage should not exceed 100%",Toast.LENGTH_SHORT)
                                        .show();
                            }
                            return;
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    double enteredAcreages=Double.parseDouble(s.toString());
                    // Zero acreage marks the sowing date as NA. A non-zero value clears NA so a
                    // real date can be entered, and leaves any other date alone.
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

        // This watcher is also added after the initial crop name is set, so opening the dialog
        // keeps the stored hybrid. Only a later change of crop clears it.
        etCropName.addTextChangedListener(new TextWatcher() {
            private String beforeCrop;

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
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
                // With sowing windows enabled, the field takes a value from a lookup list instead
                // of a date. The id target is a new TextView that is not in the dialog, so only
                // the visible text is kept.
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

                    // setDate writes into txt, so it must point at this field before the picker
                    // opens. A field set to NA does not open the picker.
                    txt = etCropDos;
                    showDialog(0);
                }}
            }
        });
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
        // This watcher is added after the initial setText above. Values passed in for an existing
        // crop are therefore not overwritten by the lookup when the dialog opens. They are only
        // replaced when a crop is picked from the list.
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
                    // Crop id 0 takes no acreage or sowing date, the same rule as when the dialog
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
                                // A null date leaves whatever is already in the field, such as NA.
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

                String cropName = etCropName.getText().toString().trim();
                String crpAccr = etCropAccr.getText().toString().trim();
                String crpDos = etCropDos.getText().toString().trim();
                ethybrid.getText().toString();
                String tvhybrid = tvhybridid.getText().toString();

                // Checks run in order: crop, then acreage. Empty text or a lone "." counts as no
                // acreage. Only a passing entry dismisses the dialog.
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
                                // An empty hybrid id is stored as 0.
                                farmerCropMapping.setHybridId(tvhybrid.length() > 0 ?
                                        Integer.parseInt(tvhybrid) : 0);

                        } catch (Exception e) {
                            PLog.e(tag, e);
                        }
                        try {
                            // A stored crop matches on crop id. It must also match on hybrid only
                            // when a hybrid is selected, so with no hybrid the first entry for
                            // that crop matches. A match is updated in place, keeps its crop name
                            // and moves to the end of the list. Its mapping id is recorded in
                            // modifiedListOfFarmerCrops. Without a match, the new mapping is
                            // appended.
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

                            // The adapter is rebuilt from listFarmerCrops after every save.
                            setListviewForAcreages();

                        } catch (Exception e) {
                            PLog.e(tag, e);
                        }

                    } catch (Exception e) {
                        PLog.e(tag, e);
                    }

                    dialogCrops.dismiss();

                }
            }
        });

        //enable option for "NA" sowing values
        btnna.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // This toggles the sowing date between NA and empty. The darker button shows NA is
                // set.
                if (!etCropDos.getText().toString().equalsIgnoreCase(getResources().getString(R.string.na))) {
                    etCropDos.setText(getResources().getString(R.string.na));
                    btnna.setBackgroundColor(Color.DKGRAY);
                } else {
                    etCropDos.setText("");
                    btnna.setBackgroundColor(Color.GRAY);
                }
            }
        });

        dialogCrops.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialogCrops.setCancelable(true);
        dialogCrops.setCanceledOnTouchOutside(true);
        dialogCrops.show();
        dialogCrops.getWindow().setGravity(Gravity.CENTER);
    }

    @SuppressLint("NewApi")
    @Override
    public Dialog onCreateDialog(int id) {
        // Id 0 is a full date picker writing through mDateSetListener. Id 1 is a day-and-month
        // picker writing through mDateSetListener_Yearless. Any other id returns null.
        switch (id) {
            case 0:
                return new DatePickerDialog(this, mDateSetListener, mYear,
                        mMonth, mDay);
            case 1:
                DatePickerDialog dialog = new DatePickerDialog(this,
                        mDateSetListener_Yearless, mYear, mMonth, mDay) {
                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int month, int day) {
                        // Keeps the fixed day-and-month title instead of a title that follows the
                        // picked date.
                        setTitle(getDataFromDB.getValue(LabelUtils.getInstance()
                                .getPmc_selectDayMonthDPTitle()));
                    }
                };
                dialog.setTitle(getDataFromDB.getValue(LabelUtils.getInstance()
                        .getPmc_selectDayMonthDPTitle()));
                // hide the year field so only day and month can be picked
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // On Lollipop and later the year spinner is found by its platform id "year".
                    // Id 0 or no view leaves the year visible.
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
                    // Older releases hold the year picker in a private field, reached through
                    // reflection.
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

    private void updateDisplay() {
        // mMonth is zero-based as DatePicker reports it, hence the +1, so month index 0 is written
        // as 1. Day and month are not zero-padded.
        mFiledStr = new StringBuffer().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear).toString();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        // The parse result is not used. A failure is only logged, and the text is still written.
        try {
            formatter.parse(mFiledStr);
        } catch (ParseException e) {
            PLog.e(tag, e);
        }

        setDate(datePos);
    }

    private void updateDisplay_yearless() {
        // Same as updateDisplay but without the year, giving day-month text.
        mFiledStr = new StringBuffer().append(mDay).append("-").append(mMonth + 1).toString();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM");
        try {
            formatter.parse(mFiledStr);
        } catch (ParseException e) {
            PLog.e(tag, e);
        }

        setDate_yearless(datePos);
    }


    private void setDate(int id) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            formatter.parse(mFiledStr);
        } catch (ParseException e) {
            PLog.e(tag, e);
        }
        // The picked date goes into the field last assigned to txt and is also kept in updateDOS.
        txt.setText(mFiledStr);
        updateDOS = mFiledStr;
    }


}
