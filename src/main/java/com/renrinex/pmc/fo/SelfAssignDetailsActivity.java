package com.renrinex.pmc.fo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.ifastscroll.FastScroller;
import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.CustomerListAdapter;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.CustomListDisplayModel;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.LabelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the customers of one type ("segmentId": 1 farmers, 8 planters, 2 retailers,
 * 3 distributors, 4 villages) for CustomerListAdapter. Choosing one opens ListSelectionActivity
 * for the activity, then SAAttributeActivity; with "isFromAssignment" 1 the adapter returns the
 * customer to SelfAssignActivity instead.
 */
public class SelfAssignDetailsActivity extends AppCompatActivity {
    // Request codes used by CustomerListAdapter: 2 activity list, 4 profile update.
    private static final int GETNEWACTIVITY = 2;
    private static final int UPDATEPROFILE = 4;

    private Context context;
    private RecyclerView customerList;
    private FastScroller fastScroller;
    private EditText edtSearch;
    private TextView tvNoData;
    private CustomerListAdapter adapter;
    private int segmentId, isFromAssignment, isFromOrders, isFromComplaints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_assign_details);
        context = this;
        ConstantsPMC.getInstance().getLanguageConfigurations(context);

        Intent intent = getIntent();
        segmentId = intent.getIntExtra("segmentId", 0);
        isFromAssignment = intent.getIntExtra("isFromAssignment", 0);
        isFromOrders = intent.getIntExtra("isFromOrders", 0);
        isFromComplaints = intent.getIntExtra("isFromComplaints", 0);

        CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getSegmentName(segmentId));
        init();
        setData();
    }

    private void init() {
        customerList = (RecyclerView) findViewById(R.id.rv_selfassign_customers);
        customerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fastScroller = (FastScroller) findViewById(R.id.fastscroll);
        tvNoData = (TextView) findViewById(R.id.tv_selfassign_nodata);
        tvNoData.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noDataFound()));
        edtSearch = (EditText) findViewById(R.id.et_search_edit_list);
        edtSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_searchHereText()));
        edtSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null)
                    adapter.getFilter().filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setData() {
        List<CustomListDisplayModel> customers = getCustomers();
        // The segment is also the adapter's activity type: villages (4) are searched by name.
        adapter = new CustomerListAdapter(context, customers, segmentId, segmentId,
                isFromAssignment, isFromOrders, isFromComplaints);
        customerList.setAdapter(adapter);
        fastScroller.setRecyclerView(customerList);
        boolean isEmpty = customers.isEmpty();
        tvNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        edtSearch.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (!isEmpty && edtSearch.length() > 0)
            adapter.getFilter().filter(edtSearch.getText().toString());
    }

    /**
     * Farmers and planters come from FarmerMaster by farmer type, retailers and distributors from
     * DealerMaster by customer type (both the segment id), each with the columns configured for
     * their draft lists; villages come with their mandal.
     */
    private List<CustomListDisplayModel> getCustomers() {
        GetDataFromDB getDataFromDB = GetDataFromDB.getInstance();
        Queries queries = Queries.getInstance();
        if (segmentId == 1 || segmentId == 8) {
            return getDataFromDB.getFarmerBindData(queries.getfarmersInSAFilter(
                    getListColumns(segmentId == 1 ? "Farmer" : "Planter"), segmentId), true);
        } else if (segmentId == 2 || segmentId == 3) {
            return getDataFromDB.getRetailerBindDataSAFilter(queries.getRetailersInSAFilter(
                    getListColumns("Dealer"), segmentId), true);
        } else if (segmentId == 4) {
            return getDataFromDB.getCustomTypeList(queries.getVillageNamesListQuery(segmentId));
        }
        return new ArrayList<>();
    }

    /** The module's draft-list columns joined by commas, for example "FarmerName,Mobile". */
    private String getListColumns(String module) {
        List<DynamicFields> fields = GetDataFromDB.getInstance().getDynanicFieldsFirDraft(
                Queries.getInstance().gettingDraftColunNames(module));
        StringBuilder columns = new StringBuilder();
        for (int i = 0; i < fields.size(); i++) {
            if (i > 0)
                columns.append(",");
            columns.append(fields.get(i).getDbColumnName());
        }
        return columns.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GETNEWACTIVITY && resultCode == RESULT_OK) {
            // The visit goes on in SAAttributeActivity; backing out of it returns to the
            // self-assign list with its drafts.
            if (SelfAssignActivity.openSelfAssignment(this, data, segmentId)) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == UPDATEPROFILE) {
            // The customer's profile was edited: show the list with its new details.
            setData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
