/*
 * Shows one swipe tab of saved records for one record type as a searchable, fast-scrolling list.
 * newInstance and onCreate turn the tab position into the status fields through setDraftStatus.
 * onCreateView builds the RecyclerView, and onActivityCreated then reads the type's dynamic column
 * names, queries the rows with the status fields and a type code, and hands them to the adapter. A
 * local broadcast on ACTION_REFRESH_LIST swaps in rows carried by the intent, and the search menu
 * filters through the adapter's filter. The receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.renrinex.pmc.fragments;

import android.app.Activity;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.ifastscroll.FastScroller;
import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.AddFarmerDraftListAdapter;
import com.renrinex.pmc.common.Astat;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.DashboardListModel;
import com.renrinex.pmc.model.DraftListSwipeTabs;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.utils.PLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Draft Fragment to setup the list of Draft Farmer for Dealer, Distributor , Retailer, Village
 */

@SuppressWarnings("ALL")
public class DraftFragment extends Fragment {

    /**
     * Action that myReciever listens for; senders must put the replacement rows in the
     * "FarmerList" extra.
     */
    public static String ACTION_REFRESH_LIST = "ACTION_REFRESH_LIST";
    private static final String TAG = "DraftFragment";
    public AddFarmerDraftListAdapter mAdapter;
    /**
     * Rv List
     */
    private RecyclerView list;
    private Activity mActivity;
    private FastScroller fastScroller;
    private String farmerType;
    /**
     * Cleared and filled with the same rows as listOfStrings in onActivityCreated, but only
     * listOfStrings is handed to the adapter.
     */
    private List<DashboardListModel> draftList = new ArrayList<DashboardListModel>();
    /**
     * These defaults equal the DRAFT tab's values; setDraftStatus overwrites them only when the
     * tab name matches one of its four cases.
     */
    private String draftStatus = "0";
    private String statusCode = "0";
    private String serverUpdateStatus ="false";
    private String isFrom = "";

    /**
     * Builds the tab for a swipe-tab position. setDraftStatus runs on the new instance before it
     * is returned, and position travels with farmerType in the arguments so onCreate can set the
     * status fields again when the fragment is recreated.
     */
    public static DraftFragment newInstance(int position, String farmerType) {
        // The static mFragment is overwritten on every call, so it holds only the most recently
        // built tab.
        mFragment = new DraftFragment();
        // Runs before the arguments are set and reads the swipe tabs from the database, so
        // position must be a valid index into that tab list.
        mFragment.setDraftStatus(position);
        Bundle args = new Bundle();
        args.putString("farmerType", farmerType);
        args.putInt("position", position);
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * Static and shared by all instances; the shown code only writes it, in newInstance.
     */
    private static DraftFragment mFragment = null;
    StringBuilder dynamicColumnnames;
    /**
     * The list the adapter shows; setDraftStatus clears it, and myReciever replaces the reference.
     */
    ArrayList<DashboardListModel> listOfStrings = new ArrayList<DashboardListModel>();
    private ArrayList<DynamicFields> attributesArry = null;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_draft_list, container, false);
        // initialization uses mActivity, which onCreate has already set because onCreate runs
        // before onCreateView.
        initialization(view);
        return view;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Requires the arguments from newInstance; a bare constructor call leaves getArguments
        // null here.
        farmerType = getArguments().getString("farmerType");
        // The status fields are not saved with the instance state, so they are rebuilt from the
        // stored position.
        setDraftStatus(getArguments().getInt("position"));
        setHasOptionsMenu(true);

        // register local broadcastReciever for refreshing list
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(myReciever, new IntentFilter(ACTION_REFRESH_LIST));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started empty so the comma-separated column list is built fresh each time the view is
        // created.
        dynamicColumnnames = new StringBuilder();
        // get dynamic attributes
        try {
            GetDataFromDB db = GetDataFromDB.getInstance();

            // Retailer and Distributor use the Dealer columns, other types use their own name
            String type = "Dealer";
            // For example, "Distributor" keeps "Dealer", "Village" becomes "Village", and "Farmer"
            // falls to the last branch and becomes "Farmer".
            if (farmerType.equals("Village")) {
                type = "Village";
            } else if (!farmerType.equals("Retailer") && !farmerType.equals("Distributor")) {
                if (farmerType.equals("PotentialRetailer")) {
                    type = "PotentialRetailer";
                } else if (farmerType.equals("PotentialDistributor")) {
                    type = "PotentialDistributor";
                } else {
                    type = farmerType;
                }
            }

            attributesArry = db.getDynanicFieldsFirDraft(Queries.getInstance().gettingDraftColunNames(type));

            for (int i = 0; i < attributesArry.size(); i++) {
                dynamicColumnnames.append(attributesArry.get(i).getDbColumnName() + ",");
            }
            // Drops the trailing comma, so columns a and b give "a,b". With no attributes the
            // builder is empty, deleteCharAt(-1) throws, and the catch leaves the list without
            // rows.
            dynamicColumnnames.deleteCharAt(dynamicColumnnames.length() - 1);
            String columnStr = dynamicColumnnames.toString();
            draftList.clear();
            List<DashboardListModel> dealerDraftList = null;
            // Farmer, Planter and Village go through getDashboardData and the farmer binder; the
            // other types use the retailer query and binder. The last argument is a type code
            // passed as it stands. A type with no branch leaves dealerDraftList null, so addAll
            // throws and the catch logs it.
            if (farmerType.equals("Farmer")) {

                dealerDraftList = GetDataFromDB.getInstance().getFarmerBindDataDynamic1(Queries.getInstance().getDashboardData(columnStr, draftStatus, serverUpdateStatus, "1"), false);

            } else if (farmerType.equals("Retailer")) {

                dealerDraftList = GetDataFromDB.getInstance().getRetailerBindDataDynamic1(Queries.getInstance().getRetailerDashboardData(columnStr, draftStatus, serverUpdateStatus, "2"));

            } else if (farmerType.equals("Planter")) {

                dealerDraftList = GetDataFromDB.getInstance().getFarmerBindDataDynamic1(Queries.getInstance().getDashboardData(columnStr, draftStatus, serverUpdateStatus, "8"), false);
            } else if (farmerType.equals("Village")) {

                dealerDraftList = GetDataFromDB.getInstance().getFarmerBindDataDynamic1(Queries.getInstance().getDashboardData(columnStr, draftStatus, serverUpdateStatus, "4"), false);

            } else if (farmerType.equals("Distributor")) {

                dealerDraftList = GetDataFromDB.getInstance().getRetailerBindDataDynamic1(Queries.getInstance().getRetailerDashboardData(columnStr, draftStatus, serverUpdateStatus, "3"));

            } else if (farmerType.equals("PotentialRetailer")) {

                dealerDraftList = GetDataFromDB.getInstance().getRetailerBindDataDynamic1(Queries.getInstance().getRetailerDashboardData(columnStr, draftStatus, serverUpdateStatus, "12"));

            } else if (farmerType.equals("PotentialDistributor")) {

                dealerDraftList = GetDataFromDB.getInstance().getRetailerBindDataDynamic1(Queries.getInstance().getRetailerDashboardData(columnStr, draftStatus, serverUpdateStatus, "13"));

            }

            draftList.addAll(dealerDraftList);
            listOfStrings.clear();
            listOfStrings.addAll(dealerDraftList);

        } catch (Exception e){
            // Execution falls through to the adapter setup, so the list still appears, holding
            // whatever listOfStrings contains.
            PLog.e(TAG, e);
        }


        // The adapter gets the tab's draftStatus and isFrom, so each tab's rows carry their own
        // status.
        mAdapter = new AddFarmerDraftListAdapter(mActivity, listOfStrings, farmerType, draftStatus, isFrom);
        list.setAdapter(mAdapter);

        // Attached after the adapter is set so the scroller tracks the filled list.
        fastScroller.setRecyclerView(list);
    }

    private void initialization(View view) {

        // set up RV
        list = (RecyclerView) view.findViewById(R.id.list);
        // Lets the RecyclerView skip measuring itself again when its content changes.
        list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);

        fastScroller = (FastScroller) view.findViewById(R.id.fastscroll);
    }

    // get draft status
    private void setDraftStatus(int position) {

        //Get data from swipetabs table
        List<DraftListSwipeTabs> tabList = GetDataFromDB.getInstance().getSwipeTabsInDraftList();
        // Tab names come from the database in tab order, so the position used by newInstance maps
        // straight to a name.
        String tabName = tabList.get(position).getTab();
        // Stays -1 for an unknown name, which matches no case below and leaves every status field
        // unchanged.
        int draftTab = -1;
        switch (tabName) {
            case "ALL":
                draftTab = 2;
                break;
            case "DRAFT":
                draftTab = 0;
                break;
            case "SENT":
                draftTab = 3;
                break;
            case "NOTSENT":
                draftTab = 1;
                break;
        }

        //Set status fields based on tab type
        switch (draftTab) {

            // DRAFT tab: draftStatus "0" with serverUpdateStatus "false".
            case 0:
                attributesArry = new ArrayList<DynamicFields>();
                dynamicColumnnames = new StringBuilder();
                draftStatus = "0";

                listOfStrings.clear();
                serverUpdateStatus ="false";
                isFrom = "DRAFT";
                break;

            // NOTSENT tab: like DRAFT but with draftStatus "1". statusCode is not set here, so it
            // keeps its earlier value.
            case 1:
                attributesArry = new ArrayList<DynamicFields>();
                dynamicColumnnames = new StringBuilder();
                draftStatus = "1";
                listOfStrings.clear();
                serverUpdateStatus ="false";
                isFrom = "NOTSENT";

                break;

            // ALL tab: serverUpdateStatus is "1" rather than "true" or "false", and statusCode
            // becomes "2".
            case 2:
                attributesArry = new ArrayList<DynamicFields>();
                dynamicColumnnames = new StringBuilder();
                draftStatus = "1";
                statusCode = "2";
                listOfStrings.clear();
                serverUpdateStatus = "1";
                isFrom = "ALL";
                break;

            // SENT tab: draftStatus "1" with serverUpdateStatus "true" and statusCode "1".
            case 3:

                attributesArry = new ArrayList<DynamicFields>();
                dynamicColumnnames = new StringBuilder();
                draftStatus = "1";
                statusCode = "1";
                listOfStrings.clear();
                serverUpdateStatus ="true";
                isFrom = "SENT";
                break;
        }
    }

    // refresh the list from the broadcast farmer list
    private BroadcastReceiver myReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Replaces the reference with the intent's list; the rows loaded in onActivityCreated
            // are not merged in.
            listOfStrings = (ArrayList<DashboardListModel>) intent.getSerializableExtra("FarmerList");
            // Passes "0" as the draft status whatever the tab, while isFrom still comes from the
            // tab.
            mAdapter = new AddFarmerDraftListAdapter(mActivity, listOfStrings, farmerType, "0",isFrom);
            list.setAdapter(mAdapter);
        }
    };

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button closes the host activity, and the method returns true to mark the
                // item handled.
                mActivity.finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.newsamplingform, menu);
        // Holds the search action view that the listeners below use.
        MenuItem item = menu.findItem(R.id.search_cis);
        SearchManager searchManager = (SearchManager) mActivity.getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchViewOptions = (SearchView) MenuItemCompat.getActionView(item);
        if (searchViewOptions != null) {

            // Ties search to the host activity's searchable configuration and keeps the field
            // expanded.
            searchViewOptions.setSearchableInfo(searchManager.getSearchableInfo(mActivity.getComponentName()));
            searchViewOptions.setIconifiedByDefault(false);
        }
        MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Expanding or collapsing the search clears the filter so the full list shows, and
                // sets the query to Astat.KEY_EMPTY without submitting it.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter("");
                    searchViewOptions.setQuery(Astat.KEY_EMPTY, false);
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                if (mAdapter != null) {
                    mAdapter.getFilter().filter("");
                    searchViewOptions.setQuery(Astat.KEY_EMPTY, false);
                }
                return true;
            }
        });


        searchViewOptions.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting filters with the same text as typing does; the adapter's filter does
                // the matching.
                if (mAdapter != null)
                    mAdapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke, so the list narrows as the user types.
                if (mAdapter != null)
                    mAdapter.getFilter().filter(newText);
                return true;
            }
        });
    }


    @Override
    public void onDestroy() {
        // Uses the same activity-scoped LocalBroadcastManager as the registration in onCreate, so
        // the receiver stops getting refresh broadcasts once the fragment is destroyed.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(myReciever);
        super.onDestroy();
    }

}
