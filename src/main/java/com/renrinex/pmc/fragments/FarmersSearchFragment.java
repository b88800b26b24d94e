/*
 * Shows a scrollable list of farmer-type records from the local SQLite database and lets the user
 * narrow it with cascading crop and location pickers, an in-memory text search and an optional
 * distance radius. The farmerType argument decides which dynamic column list initialization builds
 * and which query LoadDataTask and SearchDataTask run. Both tasks fill the shared draftList that
 * the adapter displays. The Go button turns the picked ids into SQL condition fragments, which
 * SearchDataTask consumes and then resets. When a radius is entered, the search result is narrowed
 * once fetchLocation obtains the device position, keeping rows whose stored coordinates lie within
 * that many kilometres. Permission and GPS outcomes come back through a local broadcast receiver,
 * which retries the fetch.
 */
package com.renrinex.pmc.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.interfaces.IFragmentToActivity;
import com.renrinex.pmc.interfaces.OnLocationFoundListener;
import com.renrinex.pmc.locationprovider.FetchLocation;
import com.renrinex.pmc.model.DashboardListModel;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.model.LocationInfo;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.LocationUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Hosts the picker and button clicks itself through View.OnClickListener, so a single onClick
 * switch on view id handles every filter field and both buttons.
 */
public class FarmersSearchFragment extends Fragment implements View.OnClickListener {

    /**
     * Log tag passed to PLog.e in every catch block of this class.
     */
    private static final String TAG = "FarmersSearchFragment";
    /**
     * Rounds distances to at most two decimals, for example 12.3456 formats to "12.35". It is
     * static, so all instances share one DecimalFormat.
     */
    public static DecimalFormat twoDForm = new DecimalFormat("#.##");
    /**
     * Set in onCreateOptionsMenu and read by the walkthrough targets to measure icon widths, so
     * the menu must exist before showOverLayWalkthrough runs.
     */
    private static Menu optionsMenu;
    /**
     * Holds the instance most recently created by newInstance.
     */
    private static FarmersSearchFragment mFragment;
    private Context mContext;
    private Activity mActivity;
    private LocationManager locationMgr;
    private LocationListener myLocationListener;
    private LinearLayout filtersLL;
    /**
     * These fields show the picked names. The Go handler reads the matching tv*Id views for the
     * actual ids, and only the village condition also checks locationSearch text.
     */
    private EditText cropSearch, stateSearch, districtSearch, mandalSearch, locationSearch, radiusSearch;
    private RecyclerView list;

    private FastScroller fastScroller;
    private AddFarmerDraftListAdapter mAdapter;
    private RelativeLayout searchrl;
    private ShowcaseView showcaseView;


    /**
     * The same list object is handed to every AddFarmerDraftListAdapter built with it. The tasks
     * clear and refill it in place, and the radius filter copies matching rows into
     * tempGrowersList instead.
     */
    private List<DashboardListModel> draftList;
    private List<DashboardListModel> tempGrowersList;
    /**
     * isFrom is fixed to "ALL" in onCreate and passed unchanged to each adapter. farmerType comes
     * from the fragment arguments and selects the columns and queries.
     */
    private String isFrom, farmerType;
    private IFragmentToActivity mCallback;
    private RelativeLayout loaderrl;
    private TextView loadertxt;
    /**
     * Each SQL fragment starts empty, is set by the Go handler only for a non-empty id, is read by
     * SearchDataTask on a background thread, and is reset to "" in its onPostExecute so filters do
     * not carry over to the next search.
     */
    private String addCropQuery = "";
    private String addStateQuery = "";
    private String addDistrictQuery = "";
    private String addTalukaQuery = "";
    private String addLocationQuery = "";
    private String addRadiusQuery = "";
    private TextView btnGo, btnClear;

    /**
     * Written on the main thread by the location listener and by the progress dialog button, and
     * polled by LocationControl's background loop. Volatile makes each write visible to that loop.
     */
    private volatile boolean hasLocation = false;
    /**
     * Boxed so that null means no fix yet. Both radius-filter paths check that both values are
     * non-null before computing distances.
     */
    private Double dbllongitude, dbllatitude;
    private TextView tvCropId, tvStateId, tvMandalId, tvLocationId, tvDistrictId;
    /**
     * Holds the LocationControl most recently started from the locationNotFound dialog.
     */
    private LocationControl locationControlTask;
    private String module = null;
    private ArrayList<DynamicFields> attributesArry = null;
    MenuItem filterItem;
    private LocalBroadcastReceiver mLocalBroadcastReceiver;


    /**
     * Step index of the walkthrough: the first click (0) moves the showcase to the filter icon,
     * and the second (1) hides it.
     */
    private int counter = 0;
    /**
     * Comma-separated column list built in initialization and passed to the dashboard queries. The
     * Clear button reassigns it.
     */
    String query;
    StringBuilder dynamicColumnnames;
    private LocationUtils mLocationUtils = new LocationUtils();

    /**
     * Both values are read from the database once in initialization and only decide whether the
     * loader text warns about a large data set.
     */
    int farmersThreshold = 0, farmersCount = 0;
    MenuItem searchMenuItem;
    LinearLayout no_data_found_ll;

    // Changing the state clears the dependent district, taluka and village selections
    private final TextWatcher stateChanged = new TextWatcher() {
        private String beforeState;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Kept because afterTextChanged receives only the new text.
            beforeState = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!beforeState.equalsIgnoreCase(s.toString())) {
                // The id views are cleared along with the names, so Go cannot send a district,
                // taluka or village id that belongs to the previous state.
                tvDistrictId.setText("");
                districtSearch.setText("");
                tvMandalId.setText("");
                mandalSearch.setText("");
                tvLocationId.setText("");
                locationSearch.setText("");
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    // Changing the district clears the dependent taluka and village selections
    private final TextWatcher districtChanged = new TextWatcher() {
        String beforeDistrict;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Snapshot of the old district name, compared in afterTextChanged.
            beforeDistrict = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only a real change of the name clears tvMandalId and tvLocationId and their fields,
            // so re-picking the same district keeps the lower choices.
            if (!beforeDistrict.equalsIgnoreCase(s.toString())) {
                tvMandalId.setText("");
                mandalSearch.setText("");
                tvLocationId.setText("");
                locationSearch.setText("");
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    // Changing the taluka clears the dependent village selection
    private final TextWatcher mandalChanged = new TextWatcher() {
        private String beforeMandal;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Snapshot of the old taluka name, compared in afterTextChanged.
            beforeMandal = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only a real change clears the village name and its id, so Go will not add a village
            // condition from the previous taluka.
            if (!beforeMandal.equalsIgnoreCase(s.toString())) {
                tvLocationId.setText("");
                locationSearch.setText("");
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    public FarmersSearchFragment() {
    }
    /**
     * Stores farmerType in the argument bundle, where it survives fragment recreation, and
     * onCreate reads it back. It also records the new instance in the static mFragment.
     */
    public static FarmersSearchFragment newInstance(String farmerType) {
        mFragment = new FarmersSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("farmerType", farmerType);
        mFragment.setArguments(bundle);
        return mFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initialization wires the views and starts the first data load before the view is
        // returned.
        View v = inflater.inflate(R.layout.farmers_list, container, false);
        initialization(v);
        return v;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getActivity();
        farmerType = getArguments().getString("farmerType");
        setHasOptionsMenu(true);
        isFrom = "ALL";

        // module is taken from the host activity's intent extras when present and stays null
        // otherwise.
        Bundle arg = getActivity().getIntent().getExtras();
        if (arg != null) {
            module = arg.getString("module");
        }

        // Listens for four local actions that report the outcome of the location permission
        // request and of the GPS prompt. The receiver is registered here and unregistered in
        // onDestroy, so it spans the whole fragment lifetime rather than only the view's.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("android.intent.action.FarmerSearchLocationPermissionGranted");
        mFilter.addAction("android.intent.action.FarmerSearchLocationPermissionDenied");
        mFilter.addAction("android.intent.action.FarmerSearchGPSTurnedOnResult");
        mFilter.addAction("android.intent.action.FarmerSearchGPSNotTurnedOnResult");
        mLocalBroadcastReceiver = new LocalBroadcastReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLocalBroadcastReceiver, mFilter);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate and uses the context saved there.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mLocalBroadcastReceiver);
        super.onDestroy();
    }


    /**
     * Binds the filter views and their labels, wires the listeners, builds the column list and
     * adapter, reads the farmer counts and starts the first page load. That order matters, because
     * loadMore uses mAdapter and query.
     */
    private void initialization(View view) {

        filtersLL = (LinearLayout) view.findViewById(R.id.filters);
        LinearLayout llProgressBar = (LinearLayout) view.findViewById(R.id.progressll);
        no_data_found_ll = (LinearLayout) view.findViewById(R.id.no_data_found_ll);

        cropSearch = (EditText) view.findViewById(R.id.ed_CropSearch);
        // Each hint is resolved at runtime through GetDataFromDB from a label key supplied by
        // LabelUtils.
        cropSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cropFilterText()));
        stateSearch = (EditText) view.findViewById(R.id.ed_stateSearch);
        stateSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_stateFilterText()));
        mandalSearch = (EditText) view.findViewById(R.id.ed_mandalSearch);
        mandalSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_talukaFilterText()));
        districtSearch = (EditText) view.findViewById(R.id.ed_districtSearch);
        districtSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_districtFilterText()));
        locationSearch = (EditText) view.findViewById(R.id.ed_LocationSearch);
        locationSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_villageFilterText()));
        radiusSearch = (EditText) view.findViewById(R.id.ed_RadiusSearch);
        radiusSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_radiusFilterText()));
        loadertxt = (TextView) view.findViewById(R.id.loadertxt);
        tvCropId = (TextView) view.findViewById(R.id.tvCropId);
        tvStateId = (TextView) view.findViewById(R.id.tvStateId);
        tvMandalId = (TextView) view.findViewById(R.id.tvMandalId);
        tvDistrictId = (TextView) view.findViewById(R.id.tvDistrictId);
        tvLocationId = (TextView) view.findViewById(R.id.tvLocationId);
        loaderrl = (RelativeLayout) view.findViewById(R.id.loaderrl);
        btnGo = (TextView) view.findViewById(R.id.farmer_lsit_goBtn);
        btnGo.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_goFilterText()));
        btnClear = (TextView) view.findViewById(R.id.farmer_lsit_ClearBtn);
        btnClear.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_clearFilterText()));
        cropSearch.setOnClickListener(this);
        stateSearch.setOnClickListener(this);
        mandalSearch.setOnClickListener(this);
        districtSearch.setOnClickListener(this);
        // Only state, district and taluka carry text watchers, which produces the cascade: state
        // clears district, district clears taluka, and taluka clears village.
        stateSearch.addTextChangedListener(stateChanged);
        districtSearch.addTextChangedListener(districtChanged);
        mandalSearch.addTextChangedListener(mandalChanged);
        locationSearch.setOnClickListener(this);

        radiusSearch.setOnClickListener(this);
        btnGo.setOnClickListener(this);
        btnClear.setOnClickListener(this);

        list = (RecyclerView) view.findViewById(R.id.list);
        // Declares that adapter changes do not alter the RecyclerView's own size.
        list.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(llm);
        fastScroller = (FastScroller) view.findViewById(R.id.fastscroll);

        // Created before the adapter so the adapter and the tasks share this single list.
        draftList = new ArrayList<>();
        try {
            dynamicColumnnames = new StringBuilder();

            // Chooses which draft column set to read. "UnVerifiedFarmer" (compared ignoring case)
            // uses the "Farmer" set, "Retailer" (exact case) uses "Dealer", and any other type
            // uses its own name.
            if (farmerType.equalsIgnoreCase("UnVerifiedFarmer"))
                attributesArry = GetDataFromDB.getInstance().getDynanicFieldsFirDraft(Queries.getInstance().gettingDraftColunNames("Farmer"));
            else {


            if (farmerType.equals("Retailer")) {

                attributesArry = GetDataFromDB.getInstance().getDynanicFieldsFirDraft(Queries.getInstance().gettingDraftColunNames("Dealer"));

            } else
                attributesArry = GetDataFromDB.getInstance().getDynanicFieldsFirDraft(Queries.getInstance().gettingDraftColunNames(farmerType));
        }

            // Joins each field's column name with a trailing comma and then appends Latitude and
            // Longitude. Two fields A and B give "A,B,Latitude,Longitude", and no fields give
            // "Latitude,Longitude". The coordinates are always present, so the radius filter can
            // read them.
            for (int i = 0; i < attributesArry.size(); i++) {
                dynamicColumnnames.append(attributesArry.get(i).getDbColumnName() + ",");

            }

            dynamicColumnnames.append("Latitude,");
            dynamicColumnnames.append("Longitude");


            query = dynamicColumnnames.toString();
            mAdapter = new AddFarmerDraftListAdapter(mContext, draftList, farmerType, "0", isFrom);
            list.setAdapter(mAdapter);

            fastScroller.setRecyclerView(list);

            // The close call sits in finally, so it pairs with the open even when a count query
            // throws. In that case the exception is swallowed and the counts keep their earlier
            // values, initially 0.
            DataBaseHandler mDbHandler = DataBaseHandler.getInstance();
            SQLiteDatabase db = mDbHandler.openDatabase();
            try {
                farmersThreshold = GetDataFromDB.getInstance().getTotalFarmersCount(db, Queries.getInstance().getFarmersThreshold());
                farmersCount = GetDataFromDB.getInstance().getTotalFarmersCount(db, Queries.getInstance().getTotalFarmersCount("1"));
            } catch (Exception e) {

            } finally {
                mDbHandler.closeDatabase();
            }
            // The loader is shown here and hidden by refreshAdapter when the first page arrives.
            loaderrl.setVisibility(View.VISIBLE);
            // With a threshold of 5000 and 7000 farmers the warning text is set. Otherwise the
            // loader keeps its layout text.
            if (farmersCount > farmersThreshold) {
                loadertxt.setText("Farmers count is more than " + farmersThreshold + ", please wait while loading data...");

            }
            // First page request. The strings are parsed to int in LoadDataTask, and no keyword is
            // passed, so the result is appended.
            loadMore("-1", "50");

        } catch (Exception e) {
            PLog.e(TAG, e);
        }

    }

    /**
     * Shows the adapter's loading row before the task starts. LoadDataTask's onPostExecute turns
     * it off again through refreshAdapter.
     */
    private void loadMore(String offset, String limit) {
        mAdapter.showLoading(true);
        mAdapter.notifyDataSetChanged();
        new LoadDataTask().execute(offset, limit);
    }

    /**
     * Takes offset, limit and an optional keyword as string parameters. The query runs in
     * doInBackground, and all list and view updates happen in onPostExecute on the main thread.
     */
    private class LoadDataTask extends AsyncTask<String, Void, Void> {
        List<DashboardListModel> data = new ArrayList<>();
        String keyword = null;

        @Override
        protected Void doInBackground(String... params) {
            // Integer.parseInt throws NumberFormatException for non-numeric text. The shown
            // callers always pass "-1" and "50".
            int offset = Integer.parseInt(params[0]);
            int limit = Integer.parseInt(params[1]);
            try {
                // An optional third parameter carries a search keyword
                keyword = params[2];


            } catch (IndexOutOfBoundsException err) {
                // ignore it
            }

            // Maps the type to the code passed to the query: Farmer "1", Planter "8", Village "4".
            // UnVerifiedFarmer uses "1" with its own query. Any other type, such as "Retailer",
            // matches no branch, and data stays an empty list.
            if (farmerType.equalsIgnoreCase("Farmer")) {

                data = GetDataFromDB.getInstance().getFarmerBindDataDynamic1(Queries.getInstance().getDashboardData(query, "1", offset, limit), true);
            } else if (farmerType.equalsIgnoreCase("Planter")) {

                data = GetDataFromDB.getInstance().getFarmerBindDataDynamic1(Queries.getInstance().getDashboardData(query, "8", offset, limit), true);


            } else if (farmerType.equalsIgnoreCase("Village")) {

                data = GetDataFromDB.getInstance().getFarmerBindDataDynamic1(Queries.getInstance().getDashboardData(query, "4", offset, limit), true);


            } else if (farmerType.equalsIgnoreCase("UnVerifiedFarmer")) {

                data = GetDataFromDB.getInstance().getFarmerBindDataDynamic1(Queries.getInstance().getDashboardDataForUnverifiedFarmers(query, "1", offset, limit), true);

            }


            return null;


        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // A null or empty keyword appends the page to draftList. A keyword replaces the list's
            // contents.
            if (TextUtils.isEmpty(keyword)) {
                refreshAdapter(data);
            } else {
                resetDataAndNofityAdapter(data);
            }
        }
    }

    /**
     * Appends the page, so repeated loads accumulate. The empty check covers the whole accumulated
     * list: it shows the no-data panel and hides the list only when nothing has been loaded at
     * all.
     */
    private void refreshAdapter(List<DashboardListModel> data) {
        loaderrl.setVisibility(View.GONE);
        mAdapter.showLoading(false);
        draftList.addAll(data);

        if (draftList != null && draftList.size() > 0) {
            fastScroller.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        } else {
            no_data_found_ll.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);

        }

    }

    /**
     * Replaces rather than appends: 50 loaded rows followed by a 10-row result leave 10 rows. It
     * also re-shows the list and fast scroller that other paths may have hidden.
     */
    private void resetDataAndNofityAdapter(List<DashboardListModel> data) {
        draftList.clear();
        loaderrl.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        fastScroller.setVisibility(View.VISIBLE);
        draftList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the host activity. The filter item toggles the panel and swaps its icon to
        // match. Any other item goes to the superclass.
        switch (item.getItemId()) {
           case android.R.id.home:
               mActivity.finish();
               return true;

            case R.id.filter_cis:

                // Only GONE and VISIBLE are handled. An INVISIBLE panel matches neither branch,
                // yet the item still counts as handled.
                if (filtersLL.getVisibility() == View.GONE) {
                    filtersLL.setVisibility(View.VISIBLE);
                    item.setIcon(R.drawable.ic_filter_release_24);

                } else if (filtersLL.getVisibility() == View.VISIBLE) {
                    filtersLL.setVisibility(View.GONE);
                    item.setIcon(R.drawable.ic_filter_24);

                }


                return true;



            default:
                return super.onOptionsItemSelected(item);
        }


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The inflated menu is kept in the static optionsMenu for the walkthrough targets.
        inflater.inflate(R.menu.farmer_retailer_search, menu);
        optionsMenu = menu;

        // When the menu is rebuilt while the panel is open, the icon is restored to the release
        // state so it matches.
        if (filtersLL.getVisibility() == View.VISIBLE) {

            filterItem = menu.findItem(R.id.filter_cis);
            filterItem.setIcon(R.drawable.ic_filter_release_24);

        }
        // For unverified farmers the filter entry is hidden entirely, after its icon is set.
        if (farmerType.equalsIgnoreCase("UnVerifiedFarmer")){
            filterItem = menu.findItem(R.id.filter_cis);
            filterItem.setIcon(R.drawable.ic_filter_release_24);

            filterItem.setVisible(false);
        }


        searchMenuItem = menu.findItem(R.id.search_cis);

        // Connects the SearchView to the host activity's searchable configuration and keeps it
        // expanded as a text field rather than as an icon.
        SearchManager searchManager = (SearchManager) mActivity.getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchViewOptions = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        if (null != searchViewOptions) {
            searchViewOptions.setSearchableInfo(searchManager.getSearchableInfo(mActivity.getComponentName()));
            searchViewOptions.setIconifiedByDefault(false);
        }

        // Both expanding and collapsing reset the adapter filter to "" and set the query to
        // Astat.KEY_EMPTY without submitting it, so each search session starts from the unfiltered
        // list.
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (mAdapter != null) {
                    mAdapter.getFilter().filter("");
                    searchViewOptions.setQuery(Astat.KEY_EMPTY, false);
                }
                return true; // Return true to collapse action view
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

            // Every keystroke is handed to the adapter's Filter. No database load runs, so only
            // rows already in the adapter can match.
            @Override
            public boolean onQueryTextChange(String query) {

                if (mAdapter != null) {
                    mAdapter.getFilter().filter(query);
                }


                return true;
            }


            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting applies the same adapter filter as typing, so pressing enter gives
                // the same result as the last keystroke.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(query);
                }
                return true;
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Each picker opens a ListPopupOne titled "<select label> <field label>" with a list
        // query, the clicked field and the id view to fill. Dependent pickers first check their
        // parents' ids and otherwise show a toast.
        switch (view.getId()) {
            case R.id.ed_CropSearch:
                try {
                    Dialog createLeadRemarks = new ListPopupOne(getActivity(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText()) + " " + GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cropFilterText()), Queries.getInstance().getCropNames(), view, tvCropId);
                    // The window animation is set before show. Soft input is suppressed after
                    // show, so the keyboard stays hidden while picking.
                    createLeadRemarks.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    createLeadRemarks.show();
                    createLeadRemarks.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    PLog.e(TAG, e);
                }
                break;
            case R.id.ed_LocationSearch:
                // The village list is queried by taluka id alone, but state, district and taluka
                // ids must all be present before it opens.
                if (tvMandalId.getText().toString().length() != 0 && tvDistrictId.getText().toString().length() != 0 && tvStateId.getText().toString().length() != 0) {
                    try {
                        Dialog createLeadRemarks = new ListPopupOne(getActivity(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText()) + " " + GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_villageText()), Queries.getInstance().gettinVillages(tvMandalId.getText().toString()), view, tvLocationId);
                        createLeadRemarks.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        createLeadRemarks.show();
                        createLeadRemarks.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        PLog.e(TAG, e);
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_plsSelMandalFilter()), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ed_districtSearch:
                // The district list is queried by the selected state id. Without a state id a
                // toast asks for one instead.
                if (tvStateId.getText().toString().length() != 0) {
                    try {
                        Dialog createLeadRemarks = new ListPopupOne(getActivity(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText()) + " " + GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_districtText()), Queries.getInstance().gettingDistricts(tvStateId.getText().toString()), view, tvDistrictId);
                        createLeadRemarks.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        createLeadRemarks.show();
                        createLeadRemarks.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        PLog.e(TAG, e);
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_plsSelStateFilter()), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ed_mandalSearch:
                // The taluka list is queried by district id and requires both the district and
                // state ids.
                if (tvDistrictId.getText().toString().length() != 0 && tvStateId.getText().toString().length() != 0) {
                    try {
                        Dialog createLeadRemarks = new ListPopupOne(getActivity(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText()) + " " + GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_talukaFilterText()), Queries.getInstance().gettingMandals(tvDistrictId.getText().toString()), view, tvMandalId);
                        createLeadRemarks.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        createLeadRemarks.show();
                        createLeadRemarks.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        PLog.e(TAG, e);
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_plsSelDistrictFilter()), Toast.LENGTH_LONG).show();
                }
                break;

            // States are the top of the cascade, so this picker has no precondition.
            case R.id.ed_stateSearch:
                try {
                    Dialog createLeadRemarks = new ListPopupOne(getActivity(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText()) + " " + GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_stateText()), Queries.getInstance().gettingStates(), view, tvStateId);
                    createLeadRemarks.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    createLeadRemarks.show();
                    createLeadRemarks.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    PLog.e(TAG, e);
                }
                break;
            // Emptying the names first fires the cascade watchers, and the ids are then cleared
            // explicitly. After that a new adapter is built over the emptied draftList and the
            // first page is reloaded.
            case R.id.farmer_lsit_ClearBtn:
                cropSearch.setText("");
                stateSearch.setText("");
                districtSearch.setText("");
                mandalSearch.setText("");
                locationSearch.setText("");
                radiusSearch.setText("");

                cropSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cropFilterText()));
                stateSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_stateFilterText()));
                districtSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_districtFilterText()));
                mandalSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_talukaFilterText()));
                locationSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_villageFilterText()));
                radiusSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_radiusFilterText()));

                tvStateId.setText("");
                tvCropId.setText("");
                tvDistrictId.setText("");
                tvMandalId.setText("");
                tvLocationId.setText("");
                try {
                    // Resets query to the plain column list, and the first page is loaded with it.
                    query = dynamicColumnnames.toString();
                    draftList.clear();
                    mAdapter = new AddFarmerDraftListAdapter(mContext, draftList, farmerType, "0", isFrom);
                    list.setAdapter(mAdapter);

                    fastScroller.setRecyclerView(list);

                    loadMore("-1", "50");

                } catch (Exception e) {
                    PLog.e(TAG, e);
                }
                break;
            case R.id.farmer_lsit_goBtn:
                // Only non-empty ids add a condition. Crop id 12 and state id 3 give " and
                // fcm.cropId = 12" and " and fm.StateID = 3", while the other fragments stay ""
                // from the previous reset.
                if (tvCropId.getText().toString().length() != 0) {
                    addCropQuery = " and fcm.cropId = " + tvCropId.getText().toString();
                }

                if (tvStateId.getText().toString().length() != 0) {
                    addStateQuery = " and fm.StateID = " + tvStateId.getText().toString();

                }

                if (tvDistrictId.getText().toString().length() != 0) {
                    addDistrictQuery = " and fm.DistrictID = " + tvDistrictId.getText().toString();

                }

                if (tvMandalId.getText().toString().length() != 0) {
                    addTalukaQuery = " and fm.MandalID= " + tvMandalId.getText().toString();

                }

                // The village condition needs both the id and the visible name, and unlike the
                // others it wraps the id in quotes.
                if (tvLocationId.getText().toString().length() != 0 && locationSearch.getText().toString().length() != 0) {
                    addLocationQuery = " and (fm.VillageId = '" + tvLocationId.getText().toString() + "')";

                }

                // Empties and hides the list and shows the loader until SearchDataTask's
                // onPostExecute restores the list.
                loaderrl.setVisibility(View.VISIBLE);
                draftList.clear();
                mAdapter.notifyDataSetChanged();
                list.setVisibility(View.GONE);
                fastScroller.setVisibility(View.GONE);
                // The column list travels as the task parameter. The condition fragments are read
                // from fields.
                new SearchDataTask().execute(dynamicColumnnames.toString());

                break;
        }

    }


    /**
     * A non-empty radius switches Farmer and UnVerifiedFarmer to searchQueryLatLongNotNull.
     * Planter and Village always use searchQuery, and the radius is applied afterwards in either
     * case. Unverified farmers use the same search queries with code "1".
     */
    private class SearchDataTask extends AsyncTask<String, Void, Void> {
        List<DashboardListModel> data = new ArrayList<>();

        @Override
        protected Void doInBackground(String... params) {
            String query = params[0];

            if (farmerType.equalsIgnoreCase("Farmer")) {


                if (radiusSearch.getText().toString() != null && radiusSearch.getText().toString().length() > 0) {
                    data = GetDataFromDB.getInstance().getFarmerBindDataDynamic1(Queries.getInstance().searchQueryLatLongNotNull(query, addCropQuery, addStateQuery, addDistrictQuery, addTalukaQuery, addLocationQuery, addRadiusQuery, "1"), true);
                } else {
                    data = GetDataFromDB.getInstance().getFarmerBindDataDynamic1(Queries.getInstance().searchQuery(query, addCropQuery, addStateQuery, addDistrictQuery, addTalukaQuery, addLocationQuery, addRadiusQuery, "1"), true);
                }


            } else if (farmerType.equalsIgnoreCase("Planter")) {


                data = GetDataFromDB.getInstance().getFarmerBindDataDynamic1(Queries.getInstance().searchQuery(query, addCropQuery, addStateQuery, addDistrictQuery, addTalukaQuery, addLocationQuery, addRadiusQuery, "8"), true);

            } else if (farmerType.equalsIgnoreCase("Village")) {


                data = GetDataFromDB.getInstance().getFarmerBindDataDynamic1(Queries.getInstance().searchQuery(query, addCropQuery, addStateQuery, addDistrictQuery, addTalukaQuery, addLocationQuery, addRadiusQuery, "4"), true);

            } else if (farmerType.equalsIgnoreCase("UnVerifiedFarmer")) {


                if (radiusSearch.getText().toString() != null && radiusSearch.getText().toString().length() > 0) {
                    data = GetDataFromDB.getInstance().getFarmerBindDataDynamic1(Queries.getInstance().searchQueryLatLongNotNull(query, addCropQuery, addStateQuery, addDistrictQuery, addTalukaQuery, addLocationQuery, addRadiusQuery, "1"), true);
                } else {
                    data = GetDataFromDB.getInstance().getFarmerBindDataDynamic1(Queries.getInstance().searchQuery(query, addCropQuery, addStateQuery, addDistrictQuery, addTalukaQuery, addLocationQuery, addRadiusQuery, "1"), true);
                }

            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Replaces draftList with the search result before any adapter is rebuilt over it.
            draftList.clear();
            draftList.addAll(data);
            loaderrl.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            fastScroller.setVisibility(View.VISIBLE);
            try {
                // With a radius and at least one row, all rows are shown at first, and
                // fetchLocation later narrows them through disPlayRadiusData. With no rows, a
                // no-items toast is shown instead.
                if (radiusSearch.getText().toString() != null && radiusSearch.getText().toString().length() > 0) {
                    try {

                        // Reset so that a LocationControl loop, if one is started, waits for a
                        // fresh fix.
                        hasLocation = false;
                        if (draftList != null && draftList.size() > 0) {
                            mAdapter = new AddFarmerDraftListAdapter(mContext, draftList, farmerType, "0", isFrom);
                            list.setAdapter(mAdapter);
                            fetchLocation();

                        } else {
                            Toast.makeText(getActivity().getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_LONG).show();
                            try {
                                if (draftList != null && draftList.size() > 0) {
                                    mAdapter = new AddFarmerDraftListAdapter(mContext, draftList, farmerType, "0", isFrom);
                                    list.setAdapter(mAdapter);
                                } else {
                                    Toast.makeText(getActivity().getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                PLog.e(TAG, e);
                            }
                        }

                    } catch (Exception e) {
                        PLog.e(TAG, e);
                    }
                } else {
                    // Without a radius the new adapter simply shows every row the search returned.
                    mAdapter = new AddFarmerDraftListAdapter(mContext, draftList, farmerType, "0", isFrom);
                    list.setAdapter(mAdapter);
                }

                // The fast scroller is rebound because the adapter was replaced. The fragments are
                // then cleared so the next Go builds conditions only from the current picks.
                fastScroller.setRecyclerView(list);
                addCropQuery = "";
                addStateQuery = "";
                addDistrictQuery = "";
                addTalukaQuery = "";
                addLocationQuery = "";
                addRadiusQuery = "";

            } catch (Exception e) {
                PLog.e(TAG, e);
            }

        }
    }

    /**
     * Uses the spherical law of cosines to get the central angle in degrees, then converts with 60
     * × 1.1515 to statute miles. 'K' gives kilometres, 'N' nautical miles, 'M' metres, and any
     * other unit leaves miles. For example, (0,0) to (0,1) gives 1°, then 69.09 miles, then 111.19
     * km.
     */
    public double distance(Double lat1, Double lon1, Double lat2, Double lon2, char unit) {

        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1))
                * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1))
                * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));


        // Floating rounding can push the cosine slightly above 1 for identical points, where acos
        // would return NaN. The clamp makes that case 0.
        dist = Math.acos(Math.min(1.0, dist));
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;


        if (unit == 'K' || unit == 'k') {
            dist = dist * 1.609344;
        } else if (unit == 'N' || unit == 'n') {
            dist = dist * 0.8684;
        } else if (unit == 'M' || unit == 'm') {
            dist = dist * 1609.344;
        }
        try {
            // Rounds by formatting and re-parsing with the same pattern. If parsing fails, the
            // unrounded distance is returned.
            return twoDForm.parse(twoDForm.format(dist)).doubleValue();
        } catch (ParseException e) {
            return dist;
        }
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180 / Math.PI);
    }

    /**
     * Built from the digit counts: (5,2) gives up to four digits before the point and at most one
     * after. The empty alternative between the two bars lets an empty text match as well.
     */
    class DecimalDigitsInputFilter implements InputFilter {

        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The check runs on dest, the text before the edit, and returns "" to drop the
            // insertion or null to accept it. "1234.5" still accepts one more character, but once
            // the text becomes "1234.56" further input is refused.
            Matcher matcher = mPattern.matcher(dest);
            if (!matcher.matches())
                return "";
            return null;
        }

    }


    /**
     * The dialog cannot be dismissed. OK opens location settings and finishes the host activity.
     */
    private void enableGPS() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final String message = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_notAbleCaptureGPSAlert());

        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                getActivity().finish();
                            }
                        }
                );

        builder.show();
    }

    /**
     * The dialog cannot be dismissed without a button. OK clears hasLocation and starts a new
     * LocationControl that waits for a fix, while Cancel just closes it.
     */
    public void locationNotFound() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String message = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_notAbleCaptureGPSAlert());
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_gpsOKButton()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                hasLocation = false;
                                locationControlTask = new LocationControl();
                                locationControlTask.execute();
                            }
                        }
                );
        builder.setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_gpsCancelButton()), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();

    }

    /**
     * The ProgressDialog is created at construction time, so the task must be built on the main
     * thread while the fragment is attached. onPostExecute either filters by radius or reopens
     * locationNotFound, which lets the user retry until a fix arrives or they cancel.
     */
    private class LocationControl extends AsyncTask<Context, Void, Void> {
        private final ProgressDialog dialog = new ProgressDialog(getActivity());

        @Override
        protected void onPreExecute() {
            this.dialog.setMessage(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_gettLocationPWDialog()));
            // The button is placed in the positive slot but carries the cancel label. Pressing it
            // sets hasLocation, which ends the wait even without coordinates, and onPostExecute
            // then takes the not-found path.
            this.dialog.setButton(DialogInterface.BUTTON_POSITIVE, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_gpsCancelButton()), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    hasLocation = true;
                }
            });
            this.dialog.show();
        }

        @Override
        protected Void doInBackground(Context... params) {

            // Polls once per second. An interrupt is logged and the loop continues, so only
            // hasLocation ends it.
            while (!hasLocation) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    PLog.e(TAG, e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void unused) {


            if (dbllatitude != null && dbllongitude != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                tempGrowersList = new ArrayList<>();
                // Without a radius entry the limit stays 0 km, so only rows whose rounded distance
                // is 0.00 are kept.
                Double radius = 0d;


                if (radiusSearch != null) {


                    if (radiusSearch.getText().toString().length() > 0) {
                        radius = Double.parseDouble(radiusSearch.getText().toString());
                    }

                }


                tempGrowersList.clear();
                for (int i = 0; i < draftList.size(); i++) {

                    DashboardListModel model = draftList.get(i);
                    // A row needs a non-null, non-empty latitude and a longitude other than the
                    // text "NULL". With radius 5, a row at 3.2 km is kept, while 5.01 km is
                    // dropped and 5.004 km, rounded to 5.0, is kept.
                    if (model.getLatitude() != null && !model.getLangitude().equalsIgnoreCase("NULL")) {
                        if (model.getLatitude().length() > 0) {
                            if (distance(dbllatitude, dbllongitude, Double.valueOf(Double.parseDouble(model.getLatitude())), Double.valueOf(Double.parseDouble(model.getLangitude())), 'K') <= radius)
                                tempGrowersList.add(model);

                        }
                    }
                }

                // When nothing matches, only a toast is shown, and the adapter keeps showing the
                // full draftList.
                if (tempGrowersList.size() > 0) {
                    mAdapter = new AddFarmerDraftListAdapter(mContext, tempGrowersList, farmerType, "0", isFrom);
                    list.setAdapter(mAdapter);
                } else {

                    Toast.makeText(getActivity().getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                locationNotFound();
            }
        }

    }

    /**
     * Same radius filter as LocationControl.onPostExecute, reached through the FetchLocation
     * callback. When no row is within the radius, the new empty adapter is attached to the list
     * and a toast reports no items.
     */
    public void disPlayRadiusData() {

        // Without coordinates the locationNotFound dialog offers a retry through LocationControl.
        if (dbllatitude != null && dbllongitude != null) {
            tempGrowersList = new ArrayList<>();
            Double radius = 0d;

            if (radiusSearch != null) {

                if (radiusSearch.getText().toString().length() > 0) {
                    radius = Double.parseDouble(radiusSearch.getText().toString());
                }

            }


            tempGrowersList.clear();
            for (int i = 0; i < draftList.size(); i++) {

                DashboardListModel model = draftList.get(i);
                if (model.getLatitude() != null && !model.getLangitude().equalsIgnoreCase("NULL")) {
                    if (model.getLatitude().length() > 0) {
                        // The distance is computed in kilometres ('K') and rounded to two decimals
                        // before being compared with the radius.
                        if (distance(dbllatitude, dbllongitude, Double.valueOf(Double.parseDouble(model.getLatitude())), Double.valueOf(Double.parseDouble(model.getLangitude())), 'K') <= radius)
                            tempGrowersList.add(model);

                    }
                }
            }

            if (tempGrowersList.size() > 0) {
                mAdapter = new AddFarmerDraftListAdapter(mContext, tempGrowersList, farmerType, "0", isFrom);
                list.setAdapter(mAdapter);
            } else {
                mAdapter = new AddFarmerDraftListAdapter(mContext, tempGrowersList, farmerType, "0", isFrom);
                list.setAdapter(mAdapter);
                Toast.makeText(getActivity().getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_SHORT).show();
            }
        } else {
            locationNotFound();
        }
    }

    /**
     * Stores the coordinates first and sets the volatile hasLocation last. Once LocationControl's
     * loop sees the flag, the latitude and longitude are already visible to it.
     */
    public class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(final Location loc) {

            if (loc != null) {


                dbllatitude = loc.getLatitude();
                dbllongitude = loc.getLongitude();
                hasLocation = true;

            }
        }

        @Override
        public void onProviderDisabled(final String provider) {

        }

        @Override
        public void onProviderEnabled(final String provider) {

            // Only reports that the provider came back. No location request is made here.
            Toast.makeText(getActivity().getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_gpsEnabledAlert()), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStatusChanged(final String provider, final int status, final Bundle extras) {

        }
    }

    /**
     * Entry point for the host activity to start the walkthrough. It needs optionsMenu to be set
     * already.
     */
    public void fragmentCommunication() {
        showOverLayWalkthrough();


    }


    /**
     * The targets compute their points when the showcase asks for them. x is the screen width
     * minus a multiple of the icon width, and y is the action bar height. A 48-pixel icon puts the
     * filter target 48×5/2 = 120 pixels from the right edge, using integer division.
     */
    private void showOverLayWalkthrough() {
        Target viewTarget = new Target() {
            @Override
            public Point getPoint() {
                int x = UtilDeclarations.getScreenWidth() - (optionsMenu.findItem(R.id.search_cis).getIcon().
                        getIntrinsicWidth() * 1);
                return new Point(x, ((AppCompatActivity) getActivity()).getSupportActionBar().getHeight());
            }
        };

        Target viewTarget1 = new Target() {
            @Override
            public Point getPoint() {
                int x = UtilDeclarations.getScreenWidth() - (optionsMenu.findItem(R.id.filter_cis).getIcon().
                        getIntrinsicWidth() * 5 / 2);
                return new Point(x, ((AppCompatActivity) getActivity()).getSupportActionBar().getHeight());
            }
        };

        showcaseView = new ShowcaseView.Builder((Activity) mContext)
                .setTarget(viewTarget)
                .setContentTitle("Search")
                .setContentText("Click here to search ")
                .withMaterialShowcase()
                .setStyle(R.style.CustomShowcaseTheme2)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The first click moves to the filter icon and relabels the button
                        // "Close". The second click hides the view. Later values match no case.
                        switch (counter) {
                            case 0:
                                showcaseView.setTarget(viewTarget1);
                                showcaseView.setContentTitle("Filter");
                                showcaseView.setContentText("Click her for filter options");
                                showcaseView.setButtonText("Close");
                                break;
                            case 1:
                                showcaseView.hide();
                                break;
                        }

                        counter++;

                    }
                })
                .build();

        // The initial button label is set after build. Step 0 of the click handler later replaces
        // it.
        showcaseView.setButtonText("Next");
    }


    /**
     * Actions are compared ignoring case. Permission granted or GPS turned on retries
     * fetchLocation, while a denial or GPS refusal shows a LocationUtils dialog chosen by its key.
     */
    private class LocalBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("android.intent.action.FarmerSearchLocationPermissionGranted")) {
                fetchLocation();
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.FarmerSearchLocationPermissionDenied")) {
                mLocationUtils.showDialog(getActivity(), "PermissionDenied");
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.FarmerSearchGPSTurnedOnResult")) {

                fetchLocation();

            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.FarmerSearchGPSNotTurnedOnResult")) {
                mLocationUtils.showDialog(getActivity(), "GPSNotTurnedOn");
            }
        }
    }

    /**
     * Without permission it only requests it, and the granted broadcast above calls this method
     * again. With permission, FetchLocation reports through the listener, whose LocationInfo
     * callback stores the coordinates and applies the radius filter. The Location and timeout
     * callbacks do nothing, so on timeout the list stays unfiltered.
     */
    private void fetchLocation() {
        if (!mLocationUtils.checkPermissions(getActivity())) {
            mLocationUtils.requestPermissions(getActivity());
        } else {
            try {
                new FetchLocation(getActivity(), false, new OnLocationFoundListener() {

                    @Override
                    public void onLocationFound(LocationInfo locationInfo) {
                        // These assignments do not touch hasLocation. disPlayRadiusData reads the
                        // coordinates directly on the next line.
                        dbllatitude = locationInfo.getLatitude();
                        dbllongitude = locationInfo.getLongitude();

                        disPlayRadiusData();

                    }

                    @Override
                    public void onLocationFound(Location location) {

                    }

                    @Override
                    public void onTimerTimeOut() {
                    }
                }, "FarmersSearchFragment");
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }
}
