/*
 * Runs a five-tab form for registering a farmer, with tabs for geography, personal details,
 * acreages, top crops and others. onCreate wires views, tabs, input filters, headings and
 * listeners in that order, because every later step uses the views that initialization() looks up.
 * Tapping a picker field stores its view id in SELECTED_ID and starts ListSelectionActivity with a
 * value from Queries. onActivityResult then writes the chosen label and id back into that field,
 * and clears the lower levels when state, district or taluka changes. Name and land fields are
 * limited by input filters, and the rain-fed field is kept at 100 minus the irrigated value.
 */
package com.renrinex.pmc.fo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.Astat;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.InputFilterMinMax;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.ExceptionHandler;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is itself the click listener for the picker fields registered in setListeners, so
 * every such tap arrives in onClick below.
 */
public class FarmerRegistrationActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Passed to PLog.e in every catch block, so logged exceptions from this screen share one
     * label.
     */
    private static final String TAG = "Farmer Registration Activity";
    private TabHost tabHost;
    private EditText stateEditText, districtEditText, talukaEditText, villageEditText, farmerNameEditText,
            surNameEditText, fatherNameEditText, mobileNoEditText, landLineEditText, care_of_noEditText, ageEditText,
            cultivatedLandEditText, ownedCultivatedEditText, leasedCultivatedEditText, irrigatedLandEditText,
            rainFedLandEditText;
    private EditText top1CropEditText, season1EditText, hybrid1EditText, acres1EditText, season2EditText,
            top2CropEditText, hybrid2EditText, acres2EditText, farmerTypeEditText, preferredRetailerEditText,
            socialStatusEditText;
    private Button stateButton, talukaButton, districtButton, villageButton, farmerNameButton, surNameButton,
            fatherNameButton, mobileNoButton, landLineButton, care_of_noButton, ageButton, cultivatedLandButton,
            ownedCultivatedButton, leasedCultivatedButton, irrigatedLandButton, rainFedLandButton;
    private Button top1CropButton, season1Button, hybrid1Button, acres1Button, top2CropButton,
            season2Button, hybrid2Button, acreas2Button, farmerTypeButton,
            preferredRetailerButton, socialStatusButton;
    private Queries queries;
    private GetDataFromDB getDataFromDB;
    private Context context;
    private Intent intentGetData;
    /**
     * Static, so it is shared by every instance of this activity and survives recreation of the
     * instance. It holds the view id of the picker field that launched ListSelectionActivity.
     * onActivityResult routes the result by this value, not by request code, because several
     * launches reuse request code 7.
     */
    private static int SELECTED_ID;
    /**
     * Set only when a name field is clicked. The name filter reads it to tell whether that field
     * is empty and its space rule should reset.
     */
    private EditText currentEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the saved id is restored so a pending picker result still reaches the
        // right field. If the key is absent, the current static value is kept as the default.
        if (savedInstanceState != null) {
            SELECTED_ID = savedInstanceState.getInt("selected_id", SELECTED_ID);
        }
        // Replaces the default handler for uncaught exceptions on every thread of the process, not
        // only for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(FarmerRegistrationActivity.this));
        setContentView(R.layout.farmer_register_tab_activity);
        context = this;

        ConstantsPMC.getInstance().getLanguageConfigurations(this);
        // This local copy shadows the field, which is still unassigned at this point. The header
        // text is looked up through the label key before initialization() runs.
        GetDataFromDB getDataFromDB = GetDataFromDB.getInstance();
        String header = getDataFromDB.getValue(LabelUtils.getInstance().getPmc_farmerRegDetails());
        CustomActionBar.initActionBar(this, header);

        // Must run first: settingTabs, setFilters, setLayoutData and setListeners all dereference
        // the view fields assigned here and would throw NullPointerException otherwise.
        initialization();

        settingTabs();

        setFilters();

        getData();

        setLayoutData();

        settingData();

        setListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate under the same "selected_id" key.
        outState.putInt("selected_id", SELECTED_ID);
    }

    private void setFilters() {
        // Tapping a name field records it as currentEditText. This lets the shared name filter
        // check that particular field for emptiness.
        farmerNameEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentEditText = farmerNameEditText;
            }
        });
        // setFilters replaces the whole filter array, so any length limit declared on this field
        // in the layout no longer applies.
        farmerNameEditText.setFilters(new InputFilter[]{characterSpaceFullStopFilter});
        fatherNameEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentEditText=fatherNameEditText;
            }
        });
        fatherNameEditText.setFilters(new InputFilter[]{characterSpaceFullStopFilter});
        // One instance serves all five land and acre fields. This is possible because it keeps no
        // per-field state, only a compiled pattern allowing up to 5 digits before the point and 2
        // after, such as 12345.67.
        DecimalDigitsInputFilter filter= new DecimalDigitsInputFilter(5,2);
        cultivatedLandEditText.setFilters(new InputFilter[]{filter});
        ownedCultivatedEditText.setFilters(new InputFilter[]{filter});
        leasedCultivatedEditText.setFilters(new InputFilter[]{filter});
        // The irrigated value is treated as a percentage of land. The watcher below derives the
        // rain-fed field from it.
        irrigatedLandEditText.setFilters(new InputFilter[]{new InputFilterMinMax(0,100)});
        irrigatedLandEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The rain-fed field follows the irrigated field on every change. For example,
                // typing 30 sets rain-fed to 70, and clearing the irrigated field clears rain-fed
                // too. The text is parsed with Integer.parseInt, so a decimal point here would
                // throw.
                if (charSequence!=null && !charSequence.toString().equalsIgnoreCase("")){
                    int val=Integer.parseInt(charSequence.toString());
                    rainFedLandEditText.setText(""+(100-val));
                } else {
                    rainFedLandEditText.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        acres1EditText.setFilters(new InputFilter[]{filter});
        acres2EditText.setFilters(new InputFilter[]{filter});
    }

    private void setListeners() {
        // Switching tabs hides the soft keyboard, so it does not stay open over fields on the new
        // tab.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                UtilDeclarations.hideInputKeyboard(context);
            }
        });
        // These fields open a selection list instead of typing. onClick decides which list to open
        // from the view id.
        stateEditText.setOnClickListener(this);
        districtEditText.setOnClickListener(this);
        talukaEditText.setOnClickListener(this);
        villageEditText.setOnClickListener(this);
        ageEditText.setOnClickListener(this);
        top1CropEditText.setOnClickListener(this);
        season1EditText.setOnClickListener(this);
        hybrid1EditText.setOnClickListener(this);
        top2CropEditText.setOnClickListener(this);
        season2EditText.setOnClickListener(this);
        hybrid2EditText.setOnClickListener(this);
    }

    private void setLayoutData() {
        // An asterisk is appended to the state, district, taluka, village, name, surname, father
        // name and the first four land headings. Other headings get the plain string.
        stateButton.setText(getResources().getString(R.string.pmc_heading_state) + "*");
        talukaButton.setText(getResources().getString(R.string.pmc_heading_taluka) + "*");
        districtButton.setText(getResources().getString(R.string.pmc_heading_district) + "*");
        villageButton.setText(getResources().getString(R.string.pmc_heading_village) + "*");
        farmerNameButton.setText(getResources().getString(R.string.pmc_reg_farmer_name) + "*");
        surNameButton.setText(getResources().getString(R.string.pmc_heading_surname) + "*");
        fatherNameButton.setText(getResources().getString(R.string.pmc_heading_fathername) + "*");
        mobileNoButton.setText(getResources().getString(R.string.pmc_reg_mobile_no));
        landLineButton.setText(getResources().getString(R.string.landline_number));
        care_of_noButton.setText(getResources().getString(R.string.co_number));
        ageButton.setText(getResources().getString(R.string.tv_age));
        cultivatedLandButton.setText(getResources().getString(R.string.pmc_heading_cultivated_reg) + "*");
        ownedCultivatedButton.setText(getResources().getString(R.string.pmc_heading_owned) + "*");
        leasedCultivatedButton.setText(getResources().getString(R.string.pmc_heading_leasedin) + "*");
        irrigatedLandButton.setText(getResources().getString(R.string.pmc_heading_irrigated) + "*");
        rainFedLandButton.setText(getResources().getString(R.string.pmc_heading_rain_fed));
        top1CropButton.setText(getResources().getString(R.string.pmc_reg_farmer_top_crop));
        season1Button.setText(getResources().getString(R.string.pmc_reg_farmer_season));
        hybrid1Button.setText(getResources().getString(R.string.pmc_reg_farmer_hybrid));
        acres1Button.setText(getResources().getString(R.string.pmc_reg_farmer_acre));
        top2CropButton.setText(getResources().getString(R.string.pmc_reg_farmer_top_2crop));
        season2Button.setText(getResources().getString(R.string.pmc_reg_farmer_2season));
        hybrid2Button.setText(getResources().getString(R.string.pmc_reg_farmer_2hybrid));
        acreas2Button.setText(getResources().getString(R.string.pmc_reg_farmer_2acre));
        farmerTypeButton.setText(getResources().getString(R.string.pmc_reg_farmer_farmer_type));
        preferredRetailerButton.setText(getResources().getString(R.string.pmc_reg_farmer_prferred_retailer));
        socialStatusButton.setText(getResources().getString(R.string.pmc_reg_farmer_social_status));
    }

    private void settingTabs() {
        // A TabHost looked up by id needs setup() before addTab; without it, adding a tab throws.
        tabHost.setup();
        String tab_label_1 = getResources().getString(R.string.pmc_reg_farmer_geography_tab);
        String tag_1 = getResources().getString(R.string.pmc_tag1);
        int img_id1 = R.drawable.ic_action_last_vist;
        // The tag from R.string.pmc_tag1 is compared in addTab to pick the content container
        // R.id.tab1. The other four tags map the same way to tab2 through tab5.
        addTab(tab_label_1, img_id1, tag_1);

        String tab_label_2 = getResources().getString(R.string.pmc_reg_farmer_personal_details_tab);
        String tag_2 = getResources().getString(R.string.pmc_tag2);
        int img_id2 = R.drawable.ic_action_person_wight;
        addTab(tab_label_2, img_id2, tag_2);

        String tab_label_3 = getResources().getString(R.string.pmc_reg_farmer_acreages_tab);
        String tag_3 = getResources().getString(R.string.pmc_tag3);
        int img_id3 = R.drawable.ic_acerage_wight;
        addTab(tab_label_3, img_id3, tag_3);

        String tab_label_4 = getResources().getString(R.string.pmc_reg_farmer_top_crops_tab);
        String tag_4 = getResources().getString(R.string.pmc_tag4);
        int img_id4 = R.drawable.ic_activity_wight;
        addTab(tab_label_4, img_id4, tag_4);

        String tab_label_5 = getResources().getString(R.string.pmc_reg_farmer_others_tab);
        String tag_5 = getResources().getString(R.string.pmc_tag5);
        int img_id5 = R.drawable.ic_others_wight;
        addTab(tab_label_5, img_id5, tag_5);
    }

    private void addTab(String tab_label, int img_id, String tag) {
        String tab_labels = tab_label;
        // The TabSpec's own tag is the localized label. The tag parameter is used only to choose
        // the content view below.
        TabHost.TabSpec initScreenTabSpec = tabHost.newTabSpec(tab_labels);
        // Inflated with attachToRoot false: the layout parameters come from the tab widget, and
        // TabHost itself attaches the indicator when the tab is added.
        final View indicator = LayoutInflater.from(FarmerRegistrationActivity.this).inflate(R.layout.tab_indicator,
                tabHost.getTabWidget(), false);
        TextView textView = (TextView) indicator.findViewById(R.id.title_tab_indicator);
        textView.setText(tab_label);
        ImageView imageView = (ImageView) indicator.findViewById(R.id.icon_tab_indicator);
        imageView.setImageResource(img_id);
        initScreenTabSpec.setIndicator(indicator);
        // Matching is case-insensitive against the same string resources passed in settingTabs. An
        // unrecognized tag falls back to the first tab's content.
        if (tag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag1))) {
            initScreenTabSpec.setContent(R.id.tab1);
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag2))) {
            initScreenTabSpec.setContent(R.id.tab2);
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag3))) {
            initScreenTabSpec.setContent(R.id.tab3);
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag4))) {
            initScreenTabSpec.setContent(R.id.tab4);
        } else if (tag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag5))) {
            initScreenTabSpec.setContent(R.id.tab5);
        } else {
            initScreenTabSpec.setContent(R.id.tab1);
        }
        tabHost.addTab(initScreenTabSpec);
    }

    private void initialization() {
        intentGetData = getIntent();
        queries = Queries.getInstance();
        getDataFromDB = GetDataFromDB.getInstance();

        // Every later lookup searches within the TabHost, so each field must be declared inside
        // this view's layout.
        tabHost = (TabHost) findViewById(R.id.reg_farmer_tabhost);

        stateButton = (Button) tabHost.findViewById(R.id.tv_heading_state);
        districtButton = (Button) tabHost.findViewById(R.id.tv_heading_district);
        talukaButton = (Button) tabHost.findViewById(R.id.tv_heading_taluka);
        villageButton = (Button) tabHost.findViewById(R.id.tv_heading_village);
        stateEditText = (EditText) tabHost.findViewById(R.id.et_state);
        districtEditText = (EditText) tabHost.findViewById(R.id.et_district);
        talukaEditText = (EditText) tabHost.findViewById(R.id.et_taluka);
        villageEditText = (EditText) tabHost.findViewById(R.id.et_village);

        farmerNameButton = (Button) tabHost.findViewById(R.id.tv_name_farmer_personal_details);
        surNameButton = (Button) tabHost.findViewById(R.id.tv_surname_farmer_personal_details);
        fatherNameButton = (Button) tabHost.findViewById(R.id.tv_fathername_farmer_personal_details);
        mobileNoButton = (Button) tabHost.findViewById(R.id.tv_mobile_farmer_personal_details);
        landLineButton = (Button) tabHost.findViewById(R.id.tv_landline_farmer_personal_details);
        care_of_noButton = (Button) tabHost.findViewById(R.id.tv_conumber_farmer_personal_details);
        ageButton = (Button) tabHost.findViewById(R.id.tv_age);
        farmerNameEditText = (EditText) tabHost.findViewById(R.id.et_name_farmer_personal_details);
        surNameEditText = (EditText) tabHost.findViewById(R.id.et_surname_farmer_personal_details);
        fatherNameEditText = (EditText) tabHost.findViewById(R.id.et_fathername_farmer_personal_details);
        mobileNoEditText = (EditText) tabHost.findViewById(R.id.et_mobile_farmer_personal_details);
        landLineEditText = (EditText) tabHost.findViewById(R.id.et_landline_farmer_personal_details);
        care_of_noEditText = (EditText) tabHost.findViewById(R.id.et_conumber_farmer_personal_details);
        ageEditText = (EditText) tabHost.findViewById(R.id.et_age);

        cultivatedLandButton = (Button) tabHost.findViewById(R.id.tv_cultivated_land);
        ownedCultivatedButton = (Button) tabHost.findViewById(R.id.tv_owned_and_cultivated);
        leasedCultivatedButton = (Button) tabHost.findViewById(R.id.tv_leased_and_cultivated);
        irrigatedLandButton = (Button) tabHost.findViewById(R.id.tv_irrigated_land);
        rainFedLandButton = (Button) tabHost.findViewById(R.id.tv_rain_fed_land);
        cultivatedLandEditText = (EditText) tabHost.findViewById(R.id.et_cultivated_land);
        ownedCultivatedEditText = (EditText) tabHost.findViewById(R.id.et_owned_and_cultivated);
        leasedCultivatedEditText = (EditText) tabHost.findViewById(R.id.et_leased_and_cultivated);
        irrigatedLandEditText = (EditText) tabHost.findViewById(R.id.et_irrigated_land);
        rainFedLandEditText = (EditText) tabHost.findViewById(R.id.et_rain_fed_land);

        top1CropButton = (Button) tabHost.findViewById(R.id.tv_top_one_crop);
        season1Button = (Button) tabHost.findViewById(R.id.tv_season);
        hybrid1Button = (Button) tabHost.findViewById(R.id.tv_heading_hybrid);
        acres1Button = (Button) tabHost.findViewById(R.id.tv_acre);
        top2CropButton = (Button) tabHost.findViewById(R.id.tv_top_two_crop);
        season2Button = (Button) tabHost.findViewById(R.id.tv_season2);
        hybrid2Button = (Button) tabHost.findViewById(R.id.tv_heading_hybrid2);
        acreas2Button = (Button) tabHost.findViewById(R.id.tv_2acre);
        top1CropEditText = (EditText) tabHost.findViewById(R.id.et_top_one_crop);
        season1EditText = (EditText) tabHost.findViewById(R.id.et_season);
        hybrid1EditText = (EditText) tabHost.findViewById(R.id.et_hybrid);
        acres1EditText = (EditText) tabHost.findViewById(R.id.et_acre);
        top2CropEditText = (EditText) tabHost.findViewById(R.id.et_top_two_crop);
        season2EditText = (EditText) tabHost.findViewById(R.id.et_season2);
        hybrid2EditText = (EditText) tabHost.findViewById(R.id.et_hybrid2);
        acres2EditText = (EditText) tabHost.findViewById(R.id.et_2acre);

        farmerTypeButton = (Button) tabHost.findViewById(R.id.tv_farmer_type);
        preferredRetailerButton = (Button) tabHost.findViewById(R.id.tv_preferred_retailler);
        socialStatusButton = (Button) tabHost.findViewById(R.id.tv_social_status);

        farmerTypeEditText = (EditText) tabHost.findViewById(R.id.et_farmer_type);
        preferredRetailerEditText = (EditText) tabHost.findViewById(R.id.et_preferred_retailler);
        socialStatusEditText = (EditText) tabHost.findViewById(R.id.et_social_status);
    }

    private void getData() {
    }

    private void settingData() {

    }

    @Override
    public void onClick(View view) {
        // Each case sets SELECTED_ID before starting the picker, because onActivityResult reads it
        // to decide which field receives the choice.
        switch (view.getId()) {
            case R.id.et_state:
                try {
                    SELECTED_ID = R.id.et_state;
                    // FLAG_ACTIVITY_CLEAR_TOP makes an existing ListSelectionActivity above this
                    // one in the task be reused instead of stacked.
                    Intent stateIntemt = new Intent(FarmerRegistrationActivity.this, ListSelectionActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The value from Queries travels under KEY_LIST_QUERY, and
                    // ListSelectionActivity builds its list from it. The state list needs no
                    // parent id.
                    stateIntemt.putExtra(Astat.KEY_LIST_QUERY, Queries.getInstance().getStates());
                    startActivityForResult(stateIntemt, 1);
                } catch (Exception ex) {
                    PLog.e(TAG, ex);
                }
                break;
            case R.id.et_district:
                try {
                    // Districts depend on the chosen state. The state field's tag holds the state
                    // id written in onActivityResult, and a null tag means no state was picked
                    // yet, so a toast is shown instead.
                    if (stateEditText.getTag() != null) {
                        SELECTED_ID = R.id.et_district;
                        Intent districtIntent = new Intent(FarmerRegistrationActivity.this, ListSelectionActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        String state_id = (String) stateEditText.getTag();
                        Log.e("eeeee", state_id + "");
                        // The id is stored as a String tag and parsed to int here. A non-numeric
                        // tag throws NumberFormatException, which the catch below only logs, and
                        // no list opens.
                        districtIntent.putExtra(Astat.KEY_LIST_QUERY, Queries.getInstance().getDistrictlist(Integer.parseInt(state_id)));
                        startActivityForResult(districtIntent, 3);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Select State", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    PLog.e(TAG, ex);
                }
                break;
            case R.id.et_taluka:
                try {
                    // Same cascade one level down: a taluka list needs the district id in the
                    // district field's tag.
                    if (districtEditText.getTag() != null) {
                        SELECTED_ID = R.id.et_taluka;
                        Intent talukaIntent = new Intent(FarmerRegistrationActivity.this, ListSelectionActivity.class)
                                .addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        String districtCode = (String) districtEditText.getTag();
                        talukaIntent.putExtra(Astat.KEY_LIST_QUERY,
                                Queries.getInstance().getTalukasList(Integer.parseInt(districtCode)));
                        startActivityForResult(
                                talukaIntent, 4);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Select District",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    PLog.e(TAG, ex);
                }
                break;
            case R.id.et_village:
                try {
                    // A village list needs the taluka id in the taluka field's tag. Picking a
                    // taluka is therefore a precondition for this list.
                    if (talukaEditText.getTag() != null) {
                        SELECTED_ID = R.id.et_village;
                        Intent villageIntent = new Intent(FarmerRegistrationActivity.this, ListSelectionActivity.class)
                                .addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        String talukaCode = (String) talukaEditText.getTag();
                        villageIntent.putExtra(Astat.KEY_LIST_QUERY,
                                Queries.getInstance().getVillagesList(Integer.parseInt(talukaCode)));
                        startActivityForResult(villageIntent, 5);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Select Taluka",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    PLog.e(TAG, ex);
                }
                break;
            case R.id.et_age:
                try {
                    // Age is chosen from a list rather than typed, so it gets the same label and
                    // id treatment as the location fields.
                    SELECTED_ID = R.id.et_age;
                    Intent ageIntent = new Intent(FarmerRegistrationActivity.this, ListSelectionActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ageIntent.putExtra(Astat.KEY_LIST_QUERY, Queries.getInstance().getAgeList());
                    startActivityForResult(ageIntent, 6);
                } catch (Exception ex) {
                    PLog.e(TAG, ex);
                }
                break;
            case R.id.et_top_one_crop:
                try {
                    // This case and all those after it share request code 7. Only SELECTED_ID
                    // tells their results apart.
                    SELECTED_ID = R.id.et_top_one_crop;
                    Intent stateIntemt = new Intent(FarmerRegistrationActivity.this, ListSelectionActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    stateIntemt.putExtra(Astat.KEY_LIST_QUERY, Queries.getInstance().getCropNames());
                    startActivityForResult(stateIntemt, 7);
                } catch (Exception ex) {
                    PLog.e(TAG, ex);
                }
                break;
            case R.id.et_season:
                try {
                    SELECTED_ID = R.id.et_season;
                    Intent stateIntemt = new Intent(FarmerRegistrationActivity.this, ListSelectionActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    stateIntemt.putExtra(Astat.KEY_LIST_QUERY, Queries.getInstance().getSeasonNames());
                    startActivityForResult(stateIntemt, 7);
                } catch (Exception ex) {
                    PLog.e(TAG, ex);
                }
                break;
            case R.id.et_hybrid:
                try {
                    SELECTED_ID = R.id.et_hybrid;
                    Intent stateIntemt = new Intent(FarmerRegistrationActivity.this, ListSelectionActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    stateIntemt.putExtra(Astat.KEY_LIST_QUERY, Queries.getInstance().getHybridNames());
                    startActivityForResult(stateIntemt, 7);
                } catch (Exception ex) {
                    PLog.e(TAG, ex);
                }
                break;
            case R.id.et_top_two_crop:
                try {
                    SELECTED_ID = R.id.et_top_two_crop;
                    Intent stateIntemt = new Intent(FarmerRegistrationActivity.this, ListSelectionActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    stateIntemt.putExtra(Astat.KEY_LIST_QUERY, Queries.getInstance().getCropNames());
                    startActivityForResult(stateIntemt, 7);
                } catch (Exception ex) {
                    PLog.e(TAG, ex);
                }
                break;
            case R.id.et_season2:
                try {
                    SELECTED_ID = R.id.et_season2;
                    Intent stateIntemt = new Intent(FarmerRegistrationActivity.this, ListSelectionActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    stateIntemt.putExtra(Astat.KEY_LIST_QUERY, Queries.getInstance().getSeasonNames());
                    startActivityForResult(stateIntemt, 7);
                } catch (Exception ex) {
                    PLog.e(TAG, ex);
                }
                break;
            case R.id.et_hybrid2:
                try {
                    SELECTED_ID = R.id.et_hybrid2;
                    Intent stateIntemt = new Intent(FarmerRegistrationActivity.this, ListSelectionActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    stateIntemt.putExtra(Astat.KEY_LIST_QUERY, Queries.getInstance().getHybridNames());
                    startActivityForResult(stateIntemt, 7);
                } catch (Exception ex) {
                    PLog.e(TAG, ex);
                }
                break;
            case R.id.et_farmer_type:
                try {
                    SELECTED_ID = R.id.et_farmer_type;
                    Intent stateIntemt = new Intent(FarmerRegistrationActivity.this, ListSelectionActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    stateIntemt.putExtra(Astat.KEY_LIST_QUERY, Queries.getInstance().getFarmerTypes());
                    startActivityForResult(stateIntemt, 7);
                } catch (Exception ex) {
                    PLog.e(TAG, ex);
                }
                break;
            case R.id.et_preferred_retailler:
                try {
                    SELECTED_ID = R.id.et_preferred_retailler;
                    Intent stateIntemt = new Intent(FarmerRegistrationActivity.this, ListSelectionActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    stateIntemt.putExtra(Astat.KEY_LIST_QUERY, Queries.getInstance().getFarmerTypes());
                    startActivityForResult(stateIntemt, 7);
                } catch (Exception ex) {
                    PLog.e(TAG, ex);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 0 is Activity.RESULT_CANCELED, so a cancelled or back-pressed picker
        // changes nothing.
        if (resultCode != 0) {
            if (data != null) {
                if (data.getStringArrayExtra(Astat.KEY_LIST_SELECTION) != null) {
                    // The selection array must hold at least two elements. Index 0 is the id and
                    // index 1 is the display text.
                    Bundle b = data.getExtras();
                    String[] tempArr = b.getStringArray(Astat.KEY_LIST_SELECTION);
                    if (tempArr[0] != null) {
                        // An empty id is treated as no selection and leaves the field unchanged.
                        if (tempArr[0].length() != 0) {
                            String selectedData = tempArr[0];
                            // Despite the names, selectedTagData (index 1) becomes the visible
                            // text and selectedData (index 0) becomes the tag. For example, {"12",
                            // "Name"} shows "Name" and stores "12", which a later district tap
                            // parses as the state id.
                            String selectedTagData = tempArr[1];
                            // Results are routed by the field that launched the picker, not by
                            // requestCode. Ids without a case here are dropped.
                            switch (SELECTED_ID) {
                                case R.id.et_state:
                                    try {
                                        stateEditText.setText(selectedTagData);
                                        stateEditText.setTag(selectedData);
                                        // A new state invalidates everything below it. District,
                                        // taluka and village lose both text and tag, and the null
                                        // tags force each level to be picked again in order.
                                        districtEditText.setText(null);
                                        districtEditText.setTag(null);
                                        talukaEditText.setText(null);
                                        talukaEditText.setTag(null);
                                        villageEditText.setText(null);
                                        villageEditText.setTag(null);
                                    } catch (Exception ex) {
                                        PLog.e(TAG, ex);
                                    }
                                    break;
                                case R.id.et_district:
                                    try {
                                        districtEditText.setText(selectedTagData);
                                        districtEditText.setTag(selectedData);
                                        // A new district clears taluka and village, but the state
                                        // stays as it was.
                                        talukaEditText.setText(null);
                                        talukaEditText.setTag(null);
                                        villageEditText.setText(null);
                                        villageEditText.setTag(null);
                                    } catch (Exception ex) {
                                        PLog.e(TAG, ex);
                                    }
                                    break;
                                case R.id.et_taluka:
                                    try {
                                        talukaEditText.setText(selectedTagData);
                                        talukaEditText.setTag(selectedData);
                                        // A new taluka clears only the village, since that is the
                                        // only level below it.
                                        villageEditText.setText(null);
                                        villageEditText.setTag(null);
                                    } catch (Exception ex) {
                                        PLog.e(TAG, ex);
                                    }
                                    break;
                                case R.id.et_village:
                                    try {
                                        // The village is the last level, so nothing below it needs
                                        // clearing.
                                        villageEditText.setText(selectedTagData);
                                        villageEditText.setTag(selectedData);
                                    } catch (Exception ex) {
                                        PLog.e(TAG, ex);
                                    }
                                    break;
                                case R.id.et_age:
                                    try {
                                        // Fields outside the location chain just take the label
                                        // and id, with no other field affected.
                                        ageEditText.setText(selectedTagData);
                                        ageEditText.setTag(selectedData);
                                    } catch (Exception ex) {
                                        PLog.e(TAG, ex);
                                    }
                                    break;
                                case R.id.et_top_one_crop:
                                    try {
                                        top1CropEditText.setText(selectedTagData);
                                        top1CropEditText.setTag(selectedData);
                                    } catch (Exception ex) {
                                        PLog.e(TAG, ex);
                                    }
                                    break;
                                case R.id.et_season:
                                    try {
                                        season1EditText.setText(selectedTagData);
                                        season1EditText.setTag(selectedData);
                                    } catch (Exception ex) {
                                        PLog.e(TAG, ex);
                                    }
                                    break;
                                case R.id.et_hybrid:
                                    try {
                                        hybrid1EditText.setText(selectedTagData);
                                        hybrid1EditText.setTag(selectedData);
                                    } catch (Exception ex) {
                                        PLog.e(TAG, ex);
                                    }
                                    break;
                                case R.id.et_top_two_crop:
                                    try {
                                        top2CropEditText.setText(selectedTagData);
                                        top2CropEditText.setTag(selectedData);
                                    } catch (Exception ex) {
                                        PLog.e(TAG, ex);
                                    }
                                    break;
                                case R.id.et_season2:
                                    try {
                                        season2EditText.setText(selectedTagData);
                                        season2EditText.setTag(selectedData);
                                    } catch (Exception ex) {
                                        PLog.e(TAG, ex);
                                    }
                                    break;
                                case R.id.et_hybrid2:
                                    try {
                                        hybrid2EditText.setText(selectedTagData);
                                        hybrid2EditText.setTag(selectedData);
                                    } catch (Exception ex) {
                                        PLog.e(TAG, ex);
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Keeps only letters and full stops from the typed or pasted text, and drops any other
     * character. Whitespace is kept only after a letter or full stop has been seen, so a name
     * cannot start with a space. One instance and one flag serve both name fields.
     */
    InputFilter characterSpaceFullStopFilter = new InputFilter() {
        // Flag that persists across calls. It becomes true after the first letter or dot and stays
        // true until the reset below.
        boolean canEnterSpace = false;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {

            // The flag resets only while the field last clicked is empty. If currentEditText is
            // null because no name field was clicked, the flag keeps its previous value.
            if (currentEditText!=null && currentEditText.getText().toString().equals("")){
                canEnterSpace=false;
            }
            StringBuilder output = new StringBuilder();
            // For example, pasting " A1 b" into an empty field gives "A b": the leading space is
            // dropped, the 1 is dropped, and the later space is kept because A set the flag.
            for (int i = start; i < end; i++) {
                char currentChar = source.charAt(i);
                if (Character.isLetter(currentChar) || currentChar=='.') {
                    canEnterSpace = true;
                    output.append(currentChar);
                }
                // The check runs after the letter check, so a space inside the same pasted chunk
                // is allowed as soon as any earlier character in it was a letter or dot.
                if (Character.isWhitespace(currentChar) && canEnterSpace)
                    output.append(currentChar);
            }

            // Always returns a string, never null, so the filtered text replaces the whole source
            // range even when nothing was removed.
            return output.toString();
        }
    };
    /**
     * Accepts an edit only if the text it would produce still matches the pattern. It returns ""
     * to reject an insertion and null to keep the edit unchanged.
     */
    class DecimalDigitsInputFilter implements InputFilter {

        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero,int digitsAfterZero) {
            // With arguments 5 and 2, the pattern matches up to five digits, optionally followed
            // by a point and up to two digits. The empty "||" branch lets the field become empty,
            // and the last branch allows a lone point. For example, "123.4" matches, while
            // "123456" and "1.234" do not.
            mPattern=Pattern.compile("[0-9]{0,"+digitsBeforeZero+"}+((\\.[0-9]{0,"+digitsAfterZero+"})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Rebuilds the full text the edit would leave. For example, dest "12.3" with "4"
            // inserted at position 4 gives "12.34", which is checked instead of the single typed
            // character.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            Matcher matcher=mPattern.matcher(result);
            // matches() requires the whole string to fit the pattern. A partial match such as the
            // leading "12345" of "123456" is not enough.
            if(!matcher.matches())
                return "";
            return null;
        }


    }
}
