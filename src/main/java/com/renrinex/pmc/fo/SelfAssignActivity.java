package com.renrinex.pmc.fo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.SelfAssignAdapter;
import com.renrinex.pmc.adapter.SelfAssignDraftAdapter;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.model.CustomListDisplayModel;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Start of a self-assignment (home tiles Self-assign, Orders with "isFromOrders" and Complaints
 * with "isFromComplaints"): lists the customer types (SelfAssignAdapter) and the unfinished
 * self-assignments (SelfAssignDraftAdapter). With "isFromAssignment" 1 and "ACTIVITYID" it only
 * picks a customer for SAAttributeActivity and hands it back as the result.
 */
public class SelfAssignActivity extends AppCompatActivity {
    private static final String TAG = SelfAssignActivity.class.getSimpleName();
    // Request codes used by SelfAssignAdapter: 2 activity list (type 10), 3 customer details.
    private static final int GETNEWACTIVITY = 2;
    private static final int GETCUSTOMER = 3;

    private Context context;
    private RecyclerView customerTypeList, draftList;
    private TextView tvDrafts;
    private EditText edtSearch;
    private SelfAssignDraftAdapter draftAdapter;
    private int isFromAssignment, isFromOrders, isFromComplaints, activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_assign);
        context = this;
        ConstantsPMC.getInstance().getLanguageConfigurations(context);

        Intent intent = getIntent();
        isFromAssignment = intent.getIntExtra("isFromAssignment", 0);
        isFromOrders = intent.getIntExtra("isFromOrders", 0);
        isFromComplaints = intent.getIntExtra("isFromComplaints", 0);
        activityId = intent.getIntExtra("ACTIVITYID", 0);

        CustomActionBar.initActionBar(this, getScreenTitle());
        init();
        setCustomerTypes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drafts change while SAAttributeActivity is open (saved as draft, finished), so they are
        // read again each time the screen comes back.
        setDrafts();
    }

    private void init() {
        ((TextView) findViewById(R.id.selecttitle)).setText(GetDataFromDB.getInstance().getValue(
                LabelUtils.getInstance().getPmc_selectAsignTypeText()));
        customerTypeList = (RecyclerView) findViewById(R.id.listViewcustomerType);
        customerTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        draftList = (RecyclerView) findViewById(R.id.rv_selfassign_drafts);
        draftList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tvDrafts = (TextView) findViewById(R.id.tv_selfassign_drafts);
        tvDrafts.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selfAssignDraftsText()));
        edtSearch = (EditText) findViewById(R.id.et_search_edit_list);
        edtSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_searchHereText()));
        edtSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (draftAdapter != null)
                    draftAdapter.getFilter().filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Orders and Complaints are titled with the name of the activity configured for them
     * (OrderActivityID / ComplaintActivityID); otherwise, or when none is configured, the
     * self-assignment module label is used.
     */
    private String getScreenTitle() {
        String title = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selfAssignModuleText());
        String configuredId = null;
        if (isFromOrders == 1)
            configuredId = ConstantsPMC.getInstance().getOrderActivityID();
        else if (isFromComplaints == 1)
            configuredId = ConstantsPMC.getInstance().getComplaintActivityID();
        if (!TextUtils.isEmpty(configuredId)) {
            try {
                String name = GetDataFromDB.getInstance().getActiviyName(Integer.parseInt(configuredId.trim()));
                if (!TextUtils.isEmpty(name))
                    title = name;
            } catch (NumberFormatException e) {
                PLog.e(TAG, e);
            }
        }
        return title;
    }

    /**
     * Customer types: those mapped to the activity when picking a customer for it, retailers and
     * distributors for Orders, farmers, retailers and distributors for Complaints, and every
     * active type (in the chosen language) for a plain self-assignment.
     */
    private void setCustomerTypes() {
        Queries queries = Queries.getInstance();
        String query;
        if (isFromAssignment == 1)
            query = queries.getSegmentDataUserWise(activityId);
        else if (isFromOrders == 1)
            query = queries.getSegmentDataOrders();
        else if (isFromComplaints == 1)
            query = queries.getSegmentDataComplaints();
        else
            query = queries.getSegmentData(SharedPrefManager.getPMCLanguage(context));
        List<CustomListDisplayModel> customerTypes = GetDataFromDB.getInstance().getCustomTypeList(query);
        customerTypeList.setAdapter(new SelfAssignAdapter(this, customerTypes, isFromAssignment, isFromOrders, isFromComplaints));
    }

    private void setDrafts() {
        ArrayList<AssignmentActivityDetailsModel> drafts = new ArrayList<>();
        // Picking a customer for an open activity shows no drafts.
        if (isFromAssignment != 1)
            drafts = GetDataFromDB.getInstance().getSelfDraftDetails(Queries.getInstance().getAllDraftData_SelfAssign());
        draftAdapter = new SelfAssignDraftAdapter(context, drafts);
        draftList.setAdapter(draftAdapter);
        int visibility = drafts.isEmpty() ? View.GONE : View.VISIBLE;
        tvDrafts.setVisibility(visibility);
        edtSearch.setVisibility(visibility);
        draftList.setVisibility(visibility);
        if (!drafts.isEmpty() && edtSearch.length() > 0)
            draftAdapter.getFilter().filter(edtSearch.getText().toString());
    }

    /**
     * Opens SAAttributeActivity for the activity chosen in ListSelectionActivity (its result
     * intent: the selection {id, name} and "FarmerId") as a new self-assignment of the given
     * customer type. Returns false, opening nothing, when no activity was chosen.
     */
    static boolean openSelfAssignment(Activity activity, Intent data, int segmentId) {
        if (data == null)
            return false;
        String[] selection = data.getStringArrayExtra(ConstantDeclarations.getInstance().getKEYSELECTION());
        if (selection == null || selection.length == 0 || TextUtils.isEmpty(selection[0]))
            return false;
        int selectedActivityId;
        try {
            selectedActivityId = Integer.parseInt(selection[0]);
        } catch (NumberFormatException e) {
            PLog.e(TAG, e);
            return false;
        }
        Intent in = new Intent(activity, SAAttributeActivity.class);
        in.putExtra(ConstantDeclarations.getInstance().getKEYFARMERID(), data.getStringExtra("FarmerId"));
        in.putExtra("SEGMENTID", segmentId);
        in.putExtra("ACTIVITYID", selectedActivityId);
        in.putExtra("ACTIVITYNAME", GetDataFromDB.getInstance().getActiviyName(selectedActivityId));
        in.putExtra("ISSELFASSIGN", 1);
        // A new self-assignment gets its own transaction id; its rows, pictures and draft are
        // kept under it.
        in.putExtra("TRANSID", System.currentTimeMillis());
        activity.startActivity(in);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == GETNEWACTIVITY) {
            openSelfAssignment(this, data, data != null ? data.getIntExtra("SegmentId", 0) : 0);
        } else if (requestCode == GETCUSTOMER && isFromAssignment == 1 && data != null) {
            // The chosen customer ("FarmerId", "SegmentId", "FarmerName") goes back to
            // SAAttributeActivity.
            setResult(RESULT_OK, data);
            finish();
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
