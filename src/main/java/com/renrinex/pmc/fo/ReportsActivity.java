/*
 * Lists either reports or planning entries in a recycler view, depending on the "from" extra in
 * the launching intent. onCreate reads that extra, sets the action bar title, then runs init,
 * getData and setAdapter in that order: the recycler view needs its layout manager from init, and
 * setAdapter needs the list that getData fills. Reports are loaded from the database through a
 * definition id, while planning entries are built in code and filtered by the user's role. Back
 * presses are ignored, so the home action in the bar is the shown way to leave.
 */
package com.renrinex.pmc.fo;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.ifastscroll.FastScroller;
import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.ReportsAdapter;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.ReportsActivityModel;
import com.renrinex.pmc.textdrawable.ColorGenerator;
import com.renrinex.pmc.textdrawable.TextDrawable;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.ExceptionHandler;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.renrinex.pmc.views.RippleView;

import java.util.ArrayList;
import java.util.List;

public class ReportsActivity extends AppCompatActivity
{

    private String tag = "SelfAssignActivity";
    private Context context;
    private FastScroller fastScroller;
    private RecyclerView customerList;
    private TextView selectText, farmerText, marketText, retailerText, villageText;
    private TextDrawable.IBuilder mDrawableBuilder;
    private ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
    private static final int GETNEWACTIVITY = 2;
    private static final int GETCUSTOMER = 3;
    private GetDataFromDB getdataDb;
    private List<ReportsActivityModel> reportslist;
    private TextView selecttitle;
    private String from = "";
    private RippleView rippleView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.reports);

        context = this;

        ConstantsPMC.getInstance().getLanguageConfigurations(context);

        // getExtras() is null when the intent carries no extras at all, so callers must supply
        // this one.
        from = getIntent().getExtras().getString("from");

        if (from != null && from.equals("Planning"))
            CustomActionBar.initActionBar(ReportsActivity.this, "Planning");
        else
            CustomActionBar.initActionBar(ReportsActivity.this, "Reports");

        // Sets the title again with the application version appended in parentheses, after the
        // plain title set just above.
        if (from != null && from.equals("Planning"))
            CustomActionBar.initActionBar(ReportsActivity.this, "Planning (" + UtilDeclarations.getApplicationVersion(ReportsActivity.this) + ")");
        else
            CustomActionBar.initActionBar(ReportsActivity.this, "Reports (" + UtilDeclarations.getApplicationVersion(ReportsActivity.this) + ")");

        init();
        getData();
        setAdapter();
    }

    private void setAdapter()
    {
        // With a null or empty list no adapter is attached and the list stays blank.
        if (reportslist != null && reportslist.size() > 0)
        {

            RecyclerView.Adapter<ReportsAdapter.ViewHolder> adapter = new ReportsAdapter(ReportsActivity.this,
                    reportslist, from);
            customerList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    private void getData()
    {
        getIntent();
        if (from.equals("Reports"))
        {
            try
            {
                // "Report" is the item value whose definition id selects which reports to load; if
                // either lookup throws, reportslist keeps its earlier value, null on first load,
                // and nothing is shown.
                String item_value = "Report";
                String definitionId = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getItemValue(item_value));
                reportslist = getdataDb.getReportsList(Queries.getInstance().getReportsData(definitionId));

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        if (from.equals("Planning"))
        {
            // Planning entries are fixed in code with ids 1 to 3; the demand plan is always added,
            // the other two only for a matching role.
            reportslist = new ArrayList<>();
            ReportsActivityModel obj = new ReportsActivityModel();
            obj.setActivityID(1);
            obj.setActivityName("Demand Generation Plan");
            ReportsActivityModel obj1 = new ReportsActivityModel();
            obj1.setActivityID(2);
            obj1.setActivityName("Product Wise Sales Plan");
            ReportsActivityModel obj2 = new ReportsActivityModel();
            obj2.setActivityID(3);
            obj2.setActivityName("Distributor Sales Plan");

            // Added before the role lookup, so a failing query still leaves this one entry.
            reportslist.add(obj);

            try
            {
                String strRoleMapping =  GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getRoles());
                String strRoleId = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getRoleIdFromuserRoleMapping());
                // contains is a substring test on the mapping text, e.g. a mapping "4,5" contains
                // the role id "5"; a null role id makes contains throw, which falls to the catch
                // with only the first entry listed.
                if(strRoleMapping != null && strRoleMapping.contains(strRoleId)){
                    reportslist.add(obj1);
                    reportslist.add(obj2);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private void init()
    {
        // This instance serves the reports query in getData, while the other lookups go through
        // getInstance().
        getdataDb = new GetDataFromDB();
        (selecttitle = (TextView) findViewById(R.id.selecttitle))
                .setText(GetDataFromDB.getInstance().getValue(
                        LabelUtils.getInstance().getPmc_selectAsignTypeText()));
        (customerList = (RecyclerView) findViewById(R.id.listViewcustomerType))
                .setHasFixedSize(true);
        // Vertical and not reversed, so rows stack top to bottom in list order.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        customerList.setLayoutManager(layoutManager);
        mDrawableBuilder = TextDrawable.builder().round();
        (fastScroller = (FastScroller) findViewById(R.id.fastscroll))
                .setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {

            // The home button finishes the activity; it is the shown exit, since onBackPressed
            // does nothing.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed()
    {

    }
}
