/*
 * Lets the user pick a retailer from a searchable list and returns its code and contact name to
 * the caller. onCreate loads every retailer from the database, attaches an adapter, then wires the
 * click and search listeners. Typing filters the adapter, and the adapter's static mDuplicate list
 * holds the filtered rows. The click handler reads that list when it has entries and the full list
 * otherwise, so a position is read against whichever rows are showing.
 */
package com.renrinex.pmc.fo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.RetailerDetailsAdapter;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.PmcRetailersModel;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.ExceptionHandler;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to show RetailerName and  RetailerId
 */
public class RetailersDisplayActivity extends Activity {

    private ListView lv_list;
    private EditText et_search;
    private TextView tv_header;
    private List<PmcRetailersModel> retailerNamesList;
    private Context context;
    private RetailerDetailsAdapter adapter;
    private InputMethodManager inputManager;
    private String TAG = "RetailersDisplayActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        // Both window calls come before setContentView, because a window feature must be requested
        // before content is set; the window spans the screen width and wraps its height.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.list_edit_text);
        context = this;
        ConstantsPMC.getInstance().getLanguageConfigurations(context);
        init();
        getDataFromDataBase();
        setToAdapter();
        setListeners();
        setSearch();
    }

    /**
     * Here initializing all the xml components.
     */
    private void init() {
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        et_search = (EditText) findViewById(R.id.et_search_edit_list);
        tv_header = findViewById(R.id.tv_header_edit_list);
        lv_list = (ListView) findViewById(R.id.lv_search_edit_list);
        // The header text is a label looked up in the database.
        tv_header.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectDealerInFFA()));
    }

    /**
     * Here getting all the Retailers names from Database and store it to List.
     */
    private void getDataFromDataBase() {
        // This unfiltered list is what the click handler falls back to when no filtered rows are
        // held.
        retailerNamesList = GetDataFromDB.getInstance().getRetailerNames(Queries.getInstance().getPmcRetailers());
        adapter = new RetailerDetailsAdapter(context, retailerNamesList);
    }

    /**
     * Here setting the adapter to listview.
     */
    private void setToAdapter() {
        adapter = new RetailerDetailsAdapter(context, retailerNamesList);
        lv_list.setTextFilterEnabled(true);
        lv_list.setAdapter(adapter);
    }

    /**
     * Here is filter code for the searching data in listView.
     */
    private void setSearch() {
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                try {
                    // Filters on every keystroke against the whole text typed so far.
                    adapter.getFilter().filter(s.toString());

                    // When the box is cleared, mDuplicate is replaced with an empty list, so
                    // clicks index the full retailerNamesList again.
                    if (et_search.getText().toString().length() == 0)
                        RetailerDetailsAdapter.mDuplicate = new ArrayList<PmcRetailersModel>();

                } catch (Exception e) {
                    PLog.e(TAG, e);
                }
            }

            @Override
            public void beforeTextChanged(
                    CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lv_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hide the keyboard.
                inputManager.hideSoftInputFromWindow(getWindow()
                                .getDecorView().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // Returning false lets the list still handle the touch for scrolling and clicks
                // after the keyboard is hidden.
                return false;
            }
        });
    }

    /**
     * here is to pass the values selected by user to the caller activity.
     */
    private void setListeners() {
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                Intent dataIntent = new Intent();

                // A null or empty mDuplicate means no filtered rows are held, so the position
                // indexes the full list.
                if (RetailerDetailsAdapter.mDuplicate != null && !(RetailerDetailsAdapter.mDuplicate.isEmpty())) {
                    dataIntent.putExtra(ConstantDeclarations.getInstance().getKEYRETAILERID(), RetailerDetailsAdapter.mDuplicate.get(position).getRetailercode());
                    dataIntent.putExtra(ConstantDeclarations.getInstance().getKEYRETAILERNAME(), RetailerDetailsAdapter.mDuplicate.get(position).getContactName());
                } else {
                    dataIntent.putExtra(ConstantDeclarations.getInstance().getKEYRETAILERID(), retailerNamesList.get(position).getRetailercode());
                    dataIntent.putExtra(ConstantDeclarations.getInstance().getKEYRETAILERNAME(), retailerNamesList.get(position).getContactName());
                }

                // -1 is Activity.RESULT_OK; the action "ok" is set on the same intent that carries
                // the retailer code and name.
                setResult(-1, dataIntent.setAction("ok"));
                finish();
            }

        });
    }


}
