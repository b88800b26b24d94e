/*
 * Shows a list of FieldTypes items that can be searched. The items come either from a fixed set
 * chosen by a type code or from rows returned by a query passed in the Intent. onCreate loads the
 * language settings and sets a custom action bar. It reads the farmer and segment ids, builds the
 * list and its ListSelectionAdapter, and then links the search box to the adapter's filter. The
 * back key does nothing. The home button returns RESULT_OK with two empty strings under
 * KEY_LIST_SELECTION.
 */
package com.renrinex.pmc.fo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.ListSelectionAdapter;
import com.renrinex.pmc.common.Astat;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.FieldTypes;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.util.ArrayList;
import java.util.List;

public class ListSelectionActivity extends AppCompatActivity {
    private final static String TAG = ListSelectionActivity.class.getSimpleName();

    private ListView lvcounties;
    /**
     * Holds each item's name, in list order.
     */
    private List<String> arrStrings;
    private EditText edtSearch;
    private ListSelectionAdapter adapter;
    private Context context;
    private String strQuery;
    /**
     * Stays an empty list when the query throws; the null check below covers a null list from the
     * database.
     */
    private List<FieldTypes> arrFiledTypes;
    private String farmerId="0";
    private LinearLayout nodata;
    /**
     * Stays 0 unless the "segmentId" extra is present.
     */
    private int segmentID=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("PMCTheme", 0);
        setContentView(R.layout.countries);
        context = this;

        ConstantsPMC.getInstance().getLanguageConfigurations(context);
        CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectActivityText()));
        init();
        // setData needs the views and ids from init. setListeners must come after setData because
        // the text watcher uses adapter.
        setData();
        setListeners();
    }

    private void init() {
        lvcounties = (ListView) findViewById(R.id.lvcountries);
        edtSearch = (EditText) findViewById(R.id.et_search_edit_list);
        edtSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_searchHereText()));
        nodata=(LinearLayout)findViewById(R.id.nodata);

        Intent intent=getIntent();
        // This is null when the "FarmerId" extra is absent.
        farmerId=intent.getStringExtra("FarmerId");
        if(intent.hasExtra("segmentId"))
            segmentID=intent.getIntExtra("segmentId",0);
    }

    /**
     * Titles the bar with the select-activity label and hides the subtitle.
     */
    private void setActionBar() {
        getSupportActionBar().setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setCustomView(R.layout.header_actionbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionbar_blue)));
        TextView tv_actionbar_name = (TextView) findViewById(R.id.tv_title_header_actionbar);
        TextView tv_actionbar_code = (TextView) findViewById(R.id.tv_subtitle_header_actionbar);
        tv_actionbar_code.setVisibility(View.GONE);
        tv_actionbar_name.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectActivityText()));
    }

    private void setData() {
        Intent iinent = getIntent();
        strQuery = iinent.getStringExtra(ConstantDeclarations.getInstance().getKEYSELECTIONQUERY());
        // getBoolean gives false when the key is missing, so the query path is the default.
        boolean isStatic = iinent.getExtras().getBoolean(Astat.KEY_STATIC_LIST);
        arrStrings = new ArrayList<String>();
        arrFiledTypes = new ArrayList<FieldTypes>();
        if (isStatic)//static
        {
            // A missing type gives 0, and a type that matches no case gives an empty list.
            int type = iinent.getExtras().getInt(Astat.KEY_STATIC_LIST_TYPE);
            arrFiledTypes = getStaticData(type);
        } else {
            try {
                arrFiledTypes = GetDataFromDB.getInstance().getFiledDetails(strQuery);
            } catch (Exception e) {
                PLog.e(TAG,e);
            }
        }
        // A non-empty list is shown with the adapter. Otherwise the list and search box are
        // hidden, the no-data panel is shown, and adapter stays null.
        if (arrFiledTypes != null && arrFiledTypes.size() > 0) {
            for (int i = 0; i < arrFiledTypes.size(); i++) {
                arrStrings.add(arrFiledTypes.get(i).getName());
            }
            adapter = new ListSelectionAdapter(this, arrFiledTypes,farmerId,segmentID);
            lvcounties.setAdapter(adapter);
            nodata.setVisibility(View.GONE);
        } else {
            lvcounties.setVisibility(View.GONE);
            edtSearch.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }

    }

    private void setListeners() {
        lvcounties.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });


        edtSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Each change in the text starts the adapter's filter with the full current
                    // text.
                    adapter.getFilter().filter(s.toString());
                    // When the box is cleared, the adapter's shared static mDuplicate list is
                    // replaced with a new empty list.
                    if (edtSearch.getText().toString().length() == 0)
                        ListSelectionAdapter.mDuplicate = new ArrayList<>();
                } catch (Exception e) {
                    PLog.e(TAG,e);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A touch-down outside the window is consumed, and every other event is reported as not
        // handled.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && UtilDeclarations.isOutOfBounds(event, this))
            return true;
        return false;
    }

    /**
     * Back is ignored, so the home button is the exit that returns a result.
     */
    @Override
    public void onBackPressed() {
        //No code here
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                Intent iResultProduct = new Intent();
                // The result holds two empty strings.
                iResultProduct.putExtra(Astat.KEY_LIST_SELECTION, new String[]{"", ""});
                setResult(RESULT_OK, iResultProduct);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Maps a type code to a fixed set of labels. An unknown code returns the empty list, and
     * setData then shows the no-data panel.
     */
    private List<FieldTypes> getStaticData(int type) {
        List<FieldTypes> arrFiledTypesLocal = new ArrayList<FieldTypes>();
        switch (type) {


            case Astat.KEY_SAMPLING_VOLUME:
                arrFiledTypesLocal = getSamplingData(new String[]{"100 gm", "250 gm", "500 gm", "600 gm", "650 gm", "1 kg", "1.2 kg", "5 kg", "10 kg"});
                break;

            case Astat.KEY_SAMPLING_DRAWNBY:
                arrFiledTypesLocal = getSamplingData(new String[]{"NBHC", "Procom", "Barrower","Third party"});
                break;
            case Astat.KEY_TAKEN_BY:
                arrFiledTypesLocal = getSamplingData(new String[]{"NBHC", "Owner", "Third party"});
                break;
            case Astat.KEY_INSURANCE_COPY:
                arrFiledTypesLocal = getSamplingData(new String[]{"Attached", "Not attaced"});
                break;
            case Astat.KEY_YES_NO:
                arrFiledTypesLocal = getSamplingData(new String[]{"Yes", "No"});
                break;
            case Astat.KEY_DEPOSITE_TYPE:
                arrFiledTypesLocal = getSamplingData(new String[]{"Fresh deposit", "Pre stacked", "CAD transfer"});
                break;
            case Astat.KEY_PURPOSE_OF_STORAGE:
                arrFiledTypesLocal = getSamplingData(new String[]{"Exchange delivery", "Professional warehousing"});
                break;
            case Astat.KEY_CASE_TYPE:
                arrFiledTypesLocal = getSamplingData(new String[]{"CM", "SP","Normal"});
                break;
            case Astat.KEY_SAMPLING_CAD_NUMBER:
                arrFiledTypesLocal = getSamplingData(new String[]{"10111001", "10111002", "10111003"});
                break;
            case Astat.KEY_SAMPLING_DO_NUMBER:
                arrFiledTypesLocal = getSamplingData(new String[]{"DO1001", "DO1002", "DO1003"});
                break;



        }
        return arrFiledTypesLocal;
    }

    /**
     * Ids are 1-based and follow array order, so {"Yes", "No"} gives Yes the id 1 and No the id 2.
     */
    private List<FieldTypes> getSamplingData(String strings[]) {
        List<FieldTypes> arrFiledTypesLocal = new ArrayList<FieldTypes>();
        for (int i = 0; i < strings.length; i++) {

            FieldTypes types = new FieldTypes();
            types.setId(i + 1);
            types.setName(strings[i]);
            arrFiledTypesLocal.add(types);
        }
        return arrFiledTypesLocal;
    }


}
