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
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.renrinex.pmc.common.EndlessRecyclerViewScrollListener;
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
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link com.renrinex.pmc.fragments.RetailersSearchFragment#newInstance(String)} factory method to
 * create an instance of this fragment.
 */
public class RetailersSearchFragment extends Fragment implements View.OnClickListener{

    /**
     * Static, so every instance of this fragment shares one value; whichever instance ran onCreate
     * last sets it from its "farmerType" argument, and every type id and adapter choice below
     * branches on it.
     */
    private static String farmerType;
    /**
     * Static, so it holds only the instance most recently built by newInstance.
     */
    private static RetailersSearchFragment mFragment;

    private FastScroller fastScroller;


    private IFragmentToActivity mCallback;
    private RecyclerView list;

    private EditText cropSearch, stateSearch, districtSearch, mandalSearch, locationSearch,radiusSearch;
    /**
     * SQL condition fragments, each starting with " and ", that the Go button builds from the
     * picked ids and SearchDataTask appends to its query; an empty string adds no condition, and
     * all of them are reset to empty after each search.
     */
    private String addCropQuery = "", addStateQuery = "", addDistrictQuery = "", addTalukaQuery = "",
            addLocationQuery = "";
    private String addRadiusQuery="";

    /**
     * Volatile because LocationControl's background loop reads it while the UI thread writes it
     * from the location listener, the progress dialog's cancel button and onDestroy; true ends the
     * wait.
     */
    private volatile boolean hasLocation=false;
    /**
     * Device position in degrees; null until a fix arrives from FetchLocation or
     * MyLocationListener, and both radius filters fall back to locationNotFound while either is
     * null.
     */
    private Double dbllatitude, dbllongitude;
    /**
     * Read from the hosting activity's intent extras when present; stays null otherwise.
     */
    private String module = null;
    private TextView btnGo, btnClear;
    private String TAG = "FarmerSearchActivity";
    private LinearLayout filtersLL;
    LinearLayout no_data_found_ll;
    private  AddFarmerDraftListAdapter mAdapter;

    private Button searchbtn;
    private ShowcaseView showcaseView;
    private RelativeLayout loaderrl;
    private TextView loadertxt;

    private ImageView clearbtn;

    /**
     * Dynamic field definitions for "Dealer"; each supplies one database column name for the
     * select list.
     */
    private ArrayList<DynamicFields> attributesArry=null;

    /**
     * Comma-separated select list: the dynamic columns followed by Latitude and Longitude, e.g.
     * "Name,Mobile,Latitude,Longitude".
     */
    StringBuilder dynamicColumnnames;
    MenuItem searchMenuItem;
    MenuItem filterItem;
    /**
     * Static, kept from onCreateOptionsMenu so the walkthrough targets can measure menu icons; the
     * walkthrough needs the menu to be created first.
     */
    private static Menu optionsMenu;
    private Context mContext;
    private LocalBroadcastReceiver mLocalBroadcastReceiver;
    private LocationManager locationMgr;
    private LocationListener myLocationListener;
    /**
     * Hidden fields holding the id picked for each filter; ListPopupOne receives each one with its
     * EditText, and their text, not the visible names, goes into the SQL fragments and the
     * child-level queries.
     */
    private TextView tvCropId, tvStateId,tvMandalId, tvDistrictId, tvLocationId;
    /**
     * Step of the walkthrough: 0 moves to the filter target, 1 hides the overlay.
     */
    private int counter = 0;
    private  Activity mActivity;
    private LocationUtils mLocationUtils = new LocationUtils();

    private EditText territorySearch;
    /**
     * US symbols make the decimal separator '.', so text this formats can be read back by
     * Double.parseDouble in any device locale; "#.##" keeps at most two decimals, e.g. 12.3456
     * becomes "12.35".
     */
    public static DecimalFormat twoDForm = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
    private TextView tvTerritotyID,btnClearterritoryGoBtn;
    private LinearLayout LLTerritoryFilter;
    private String addTerritoryQry="";
    private  TextView tvNodata;

    /**
     * A public no-argument constructor lets the framework recreate the fragment; the dealer type
     * travels in the arguments set by newInstance.
     */
    public RetailersSearchFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment RetailersSearchFragment.
     */

    public static RetailersSearchFragment newInstance(String param1) {
        // The dealer type is stored under "farmerType"; onCreate reads it back with
        // getArguments(), so building the fragment any other way leaves no arguments for onCreate
        // to read.
        mFragment = new RetailersSearchFragment ();
        Bundle args = new Bundle();
        args.putString("farmerType", param1);
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * Runs after onCreate, so farmerType, mActivity and mContext are already set when
     * initialization uses them.
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.farmers_list, container, false);

        // Must be assigned before initialization, which reads every hint and button label through
        // it.
        getDataFromDB = GetDataFromDB.getInstance();
        initialization(view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity is kept both as Activity and as Context; later dialogs, adapters
        // and the walkthrough use these fields.
        mActivity=getActivity();
        this.mContext = getActivity();
        farmerType = getArguments().getString("farmerType");
        setHasOptionsMenu(true);
        // Passed unchanged to every adapter this fragment creates.
        isFrom = "ALL";
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            module = extras.getString("module");
        }

        // Location permission and GPS prompts report back through these four local broadcast
        // actions; the receiver is unregistered in onDestroy with the same context.
        IntentFilter lif = new IntentFilter();
        lif.addAction("android.intent.action.RetailerSearchLocationPermissionGranted");
        lif.addAction("android.intent.action.RetailerSearchLocationPermissionDenied");
        lif.addAction("android.intent.action.RetailerSearchGPSTurnedOnResult");
        lif.addAction("android.intent.action.RetailerSearchGPSNotTurnedOnResult");
        mLocalBroadcastReceiver = new LocalBroadcastReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLocalBroadcastReceiver, lif);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver that onCreate registered, so no further permission or GPS
        // results reach a destroyed fragment.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mLocalBroadcastReceiver);
        // Ends a LocationControl wait, without its result, and the updates it listened to.
        if (locationMgr != null) locationMgr.removeUpdates(myLocationListener);
        if (locationControlTask != null) locationControlTask.cancel(false);
        hasLocation = true;
        super.onDestroy();
    }

    /**
     * Binds the views, sets hints and button labels from the label table, sets up the list with
     * endless paging, hooks up every click and text watcher, then builds the column list and
     * adapter and starts the first load.
     */
    private void initialization(View view) {
        filtersLL = (LinearLayout)view.findViewById(R.id.filters);

        LLTerritoryFilter = (LinearLayout)view.findViewById(R.id.territoryFilters1);


        cropSearch = (EditText) view.findViewById(R.id.ed_CropSearch);

        // Each hint is looked up by its label key through getDataFromDB; the Clear button sets the
        // same hints again.
        cropSearch.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_companyFilterHint()));
        stateSearch = (EditText) view.findViewById(R.id.ed_stateSearch);
        stateSearch.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_stateFilterText()));
        mandalSearch = (EditText) view.findViewById(R.id.ed_mandalSearch);
        mandalSearch.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_talukaFilterText()));
        districtSearch = (EditText) view.findViewById(R.id.ed_districtSearch);
        districtSearch.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_districtFilterText()));
        locationSearch = (EditText) view.findViewById(R.id.ed_LocationSearch);
        locationSearch.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_villageFilterText()));
        radiusSearch = (EditText) view.findViewById(R.id.ed_RadiusSearch);
        radiusSearch.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_radiusFilterText()));

        tvCropId = (TextView) view.findViewById(R.id.tvCropId);
        tvStateId = (TextView) view.findViewById(R.id.tvStateId);
        tvMandalId = (TextView) view.findViewById(R.id.tvMandalId);
        tvDistrictId = (TextView) view.findViewById(R.id.tvDistrictId);
        tvLocationId = (TextView) view.findViewById(R.id.tvLocationId);
        tvTerritotyID = (TextView) view.findViewById(R.id.tvTerritoryId);
        territorySearch = (EditText)view.findViewById(R.id.ed_TerritorySearch);
        tvNodata = (TextView) view.findViewById(R.id.tv_no_data_found);

        // TODO  : change hard code
        territorySearch.setHint("Select Territory");

        no_data_found_ll=(LinearLayout)view.findViewById(R.id.no_data_found_ll);
        loaderrl=(RelativeLayout)view.findViewById(R.id.loaderrl);


        btnGo = (TextView) view.findViewById(R.id.farmer_lsit_goBtn);
        btnGo.setText(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_goFilterText()));
        btnClearterritoryGoBtn = (TextView) view.findViewById(R.id.territory_goBtn);
        btnClear = (TextView) view.findViewById(R.id.farmer_lsit_ClearBtn);
        btnClear.setText(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_clearFilterText()));
        loadertxt=(TextView)view.findViewById(R.id.loadertxt);
        list = (RecyclerView)view.findViewById(R.id.list);
        // The list's size does not depend on its content, so adapter changes do not trigger a
        // layout of the RecyclerView itself.
        list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);


        // EndlessRecyclerViewScrollListener calls onLoadMore as the user nears the end, with the
        // number of items already in the adapter.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if(loadMore){
                    // Each page asks for 50 rows, starting at the number of items already shown.
                    // loadMore turns false after a keyword load or a filter search, so scrolling
                    // then stops fetching.
                    loadMore("" +totalItemsCount, "50");
                }

            }
        };

        list.addOnScrollListener(scrollListener);

        fastScroller= (FastScroller)view.findViewById(R.id.fastscroll);

        cropSearch.setOnClickListener(this);
        stateSearch.setOnClickListener(this);
        districtSearch.setOnClickListener(this);
        mandalSearch.setOnClickListener(this);
        locationSearch.setOnClickListener(this);
        territorySearch.setOnClickListener(this);


        // These watchers clear the lower levels of the state, district, taluka and village chain
        // whenever a higher level's text changes.
        stateSearch.addTextChangedListener(stateChanged);

        districtSearch.addTextChangedListener(districtChanged);

        mandalSearch.addTextChangedListener(mandalChanged);

        radiusSearch.setOnClickListener(this);
        btnGo.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        btnClearterritoryGoBtn.setOnClickListener(this);
        // Created here so draftList is non-null even if the block below fails before its own
        // assignment; the adapter is bound to the list created inside the block.
        draftList = new ArrayList<DashboardListModel>();


  try {
       dynamicColumnnames = new StringBuilder();
       // The query asks for the draft column definitions of "Dealer"; their column names become
       // the select list for every load and search.
       attributesArry = GetDataFromDB.getInstance().getDynanicFieldsFirDraft(
              Queries.getInstance().gettingDraftColunNames("Dealer"));

       // One column name plus a comma per field, then Latitude and Longitude last, so every row
       // carries coordinates for the radius filter; with no fields the list is just
       // "Latitude,Longitude".
       for (int i = 0; i < attributesArry.size(); i++) {
           dynamicColumnnames.append(attributesArry.get(i).getDbColumnName() + ",");
       }
       dynamicColumnnames.append("Latitude" + ",");
       dynamicColumnnames.append("Longitude");

       // Kept as the select list LoadDataTask passes to the dashboard query.
       query = dynamicColumnnames.toString();

       draftList = new ArrayList<DashboardListModel>();

       // Any farmerType other than the first three gets the "PotentialDistributor" adapter.
       if (farmerType.equals("Distributor")) {

           mAdapter = new AddFarmerDraftListAdapter(mContext, draftList, "Distributor","0",isFrom);

       } else if (farmerType.equals("Retailer")) {

           mAdapter = new AddFarmerDraftListAdapter(mContext, draftList,"Retailer","0",isFrom);

       } else if (farmerType.equals("PotentialRetailer")) {

           mAdapter = new AddFarmerDraftListAdapter(mContext, draftList, "PotentialRetailer","0",isFrom);

       } else {

           mAdapter = new AddFarmerDraftListAdapter(mContext, draftList, "PotentialDistributor","0",isFrom);
       }

       list.setAdapter(mAdapter);
       fastScroller.setRecyclerView(list);

       // Type ids used in the count and data queries: Distributor 3, PotentialRetailer 12,
       // PotentialDistributor 13, and any other farmerType 2.
       int typeId = 2;
       DataBaseHandler dataBaseHandler = DataBaseHandler.getInstance();

       // The database is opened for the two count queries and closed in finally; an exception in
       // between is swallowed, leaving both counts at 0, and 0 > 0 is false, so the normal paged
       // load follows.
       SQLiteDatabase database = dataBaseHandler.openDatabase();
       try {
           if (farmerType.equals("Distributor")) {
               typeId = 3;
           } else if (farmerType.equals("PotentialRetailer")) {
               typeId = 12;
           } else if (farmerType.equals("PotentialDistributor")) {
               typeId = 13;
           } else {
               typeId = 2;
           }

           // The first value is the row limit above which a territory must be chosen; the second
           // is how many dealers of this type exist.
           farmersThreshold = GetDataFromDB.getInstance().getTotalFarmersCount(database, Queries.getInstance().getFarmersThreshold());
           farmersCount = GetDataFromDB.getInstance().getTotalFarmersCount(database, Queries.getInstance().getTotalDealerCount("" + typeId));

       } catch (Exception e) {

       } finally {
           dataBaseHandler.closeDatabase();
       }

     loaderrl.setVisibility(View.VISIBLE);
     // Above the threshold the loader text names the limit, e.g. "Dealers count is more than 5000,
     // please wait while loading data..." for a threshold of 5000.
     if(farmersCount > farmersThreshold){
         loadertxt.setText("Dealers count is more than " + farmersThreshold + ", please wait while loading data...");
     }
     // The first load passes offset -1 and limit 0 to the query builder; later pages come from the
     // scroll listener with the item count as offset and 50 as limit.
     loadMore("-1", "0");
	   } catch (Exception e1) {
	      PLog.e(TAG, e1);
	   }

  }


       /**
        * Both stay 0 when the count queries fail; loadMore and SearchDataTask compare them to pick
        * between territory-only and full loading.
        */
       int farmersThreshold = 0;
    int farmersCount = 0;

   /**
    * Shows the adapter's loading row, then either shows the territory prompt instead of the list
    * or starts LoadDataTask with the page bounds as strings, which the task parses back to ints.
    */
   private void loadMore(String offset, String limit) {

       mAdapter.showLoading(true);
       mAdapter.notifyDataSetChanged();
      if(farmersCount > farmersThreshold){
          // Too many records: ask for a territory instead of loading everything
          LLTerritoryFilter.setVisibility(View.VISIBLE);
          loaderrl.setVisibility(View.GONE);
          list.setVisibility(View.GONE);
          fastScroller.setVisibility(View.GONE);
          no_data_found_ll.setVisibility(View.VISIBLE);
          // The warning part is shown red through Html.fromHtml; with a threshold of 5000 it reads
          // "There are more than 5000 Records, Please "SELECT TERRITORY" and click on Go to view
          // the data."
          tvNodata.setText(Html.fromHtml("<font color='#ff0000'>There are more than "+farmersThreshold+"  Records, </font>   Please \"SELECT TERRITORY\" and click on Go to view the data."));
        } else {
          LLTerritoryFilter.setVisibility(View.GONE);
          new LoadDataTask().execute(offset, limit);
       }
   }

  /**
   * Home finishes the hosting activity; the filter item toggles the filter panel and swaps its
   * icon to match the new state.
   */
  @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                mActivity.finish();
                return true;
            case R.id.filter_cis:
                if (filtersLL.getVisibility() == View.GONE) {
                    filtersLL.setVisibility(View.VISIBLE);
                    item.setIcon(R.drawable.ic_filter_release_24);
                }else if(filtersLL.getVisibility() == View.VISIBLE){
                    filtersLL.setVisibility(View.GONE);
                    item.setIcon(R.drawable.ic_filter_24);
                }

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates the search menu, hides the filter item, and links the action bar SearchView to the
     * adapter's Filter; the menu is kept in a static field for the walkthrough.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.farmer_retailer_search, menu);
        optionsMenu = menu;

       filterItem = menu.findItem(R.id.filter_cis);
       // Hidden here, so the filter panel cannot be toggled from the menu unless it is shown again
       // elsewhere.
       filterItem.setVisible(false);
        searchMenuItem = menu.findItem(R.id.search_cis);
        SearchManager searchManager = (SearchManager) mActivity.getSystemService(Context.SEARCH_SERVICE);
        // May be null when the menu item has no action view; only the searchable-info setup checks
        // for that.
        final SearchView searchViewOptions = (SearchView) MenuItemCompat.getActionView(searchMenuItem);


        if (searchViewOptions != null) {
            searchViewOptions.setSearchableInfo(searchManager
                    .getSearchableInfo(mActivity.getComponentName()));

            searchViewOptions.setIconifiedByDefault(false);
        }

        // Expanding or collapsing the search view resets the adapter's filter to the empty string
        // and clears the query text, so each search starts from the full list.
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Do something when collapsed
                if(mAdapter !=null) {
                    mAdapter.getFilter().filter("");
                    searchViewOptions.setQuery(Astat.KEY_EMPTY, false);
                }
                return true; // Return true to collapse action view
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Do something when expanded

                if(mAdapter !=null) {
                    // Refresh Your Array List
                    mAdapter.getFilter().filter("");
                    searchViewOptions.setQuery(Astat.KEY_EMPTY, false);
                }
                return true; // Return true to expand action view
            }
        });

            searchViewOptions.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    if(mAdapter !=null) {
                       // Filters on every keystroke through whichever adapter is bound at that
                       // moment; searches and radius filtering rebind mAdapter, so the text filter
                       // then works on that narrower list.
                       mAdapter.getFilter().filter(newText);
                    }
                    return true;

                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Refresh Your Array List

                    if(mAdapter !=null) {
                        // Refresh Your Array List
                        mAdapter.getFilter().filter(query);

                    }
                    return true;
                }

            });


    }

    /**
     * Filter fields open a ListPopupOne pick list built from a query; lower location levels open
     * only once their parents have ids; the Go buttons start SearchDataTask and Clear reloads from
     * the first page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ed_stateSearch:
                try {
                    // The popup title is the "Select" label plus the field's label; the clicked
                    // field and its hidden id view go with it, and any exception while building or
                    // showing it is only logged.
                    Dialog dialog = new ListPopupOne(mActivity, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()) + " " + getDataFromDB.getValue(LabelUtils.getInstance().getPmc_stateText()), Queries.getInstance().gettingStates(), v, tvStateId);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    dialog.show();
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }catch (Exception e){
                    PLog.e(TAG, e);
                }
                break;
            case R.id.ed_CropSearch:
                try {
                    Dialog dialog =new ListPopupOne(mActivity, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText())+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_companyFilterHint()), Queries.getInstance().getCompanyNames(), v, tvCropId);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    dialog.show();
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }catch (Exception e){
                    PLog.e(TAG, e);
                }
                break;


            // The territory list is independent of the location chain; the pick goes to
            // tvTerritotyID, which the territory Go button needs.
            case R.id.ed_TerritorySearch:
                try {
                    Dialog dialog =new ListPopupOne(mContext,GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectOneDropDownTitle()), Queries.getInstance().gettingTerritories(), v,tvTerritotyID);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    dialog.show();
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }catch (Exception e){
                    PLog.e(TAG, e);
                }
                break;



            case R.id.ed_districtSearch:
                // Districts are listed for the picked state id; with no state id only a toast is
                // shown.
                if (tvStateId.getText().toString().length() != 0){
                    try {
                        Dialog dialog = new ListPopupOne(mActivity, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()) + " " + getDataFromDB.getValue(LabelUtils.getInstance().getPmc_districtText()), Queries.getInstance().gettingDistricts(tvStateId.getText().toString()), v, tvDistrictId);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        dialog.show();
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }catch (Exception e){
                        PLog.e(TAG, e);
                    }

                }else {
                    Toast.makeText(mActivity.getApplicationContext(), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_plsSelStateFilter()), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ed_mandalSearch:
                // Talukas are listed for the picked district id and need both state and district
                // ids.
                if (tvDistrictId.getText().toString().length() != 0 && tvStateId.getText().toString().length() != 0){
                    try {
                        Dialog dialog = new ListPopupOne(mActivity, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()) + " " + getDataFromDB.getValue(LabelUtils.getInstance().getPmc_talukaFilterText()), Queries.getInstance().gettingMandals(tvDistrictId.getText().toString()), v, tvMandalId);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        dialog.show();
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }catch (Exception e){
                        PLog.e(TAG, e);
                    }
                }else {
                    Toast.makeText(mActivity.getApplicationContext(), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_plsSelDistrictFilter()), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ed_LocationSearch:
                // The village pick is cleared before the popup opens, so a new village is required
                // each time this field is tapped.
                tvLocationId.setText("");
                locationSearch.setText("");
                if (tvMandalId.getText().toString().length() != 0 && tvDistrictId.getText().toString().length() != 0 && tvStateId.getText().toString().length() != 0){
                    try {
                        Dialog dialog = new ListPopupOne(mActivity, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()) + " " + getDataFromDB.getValue(LabelUtils.getInstance().getPmc_villageText()), Queries.getInstance().gettinVillages(tvMandalId.getText().toString()), v, tvLocationId);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        dialog.show();
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }catch (Exception e){
                        PLog.e(TAG, e);
                    }
                }else {
                    Toast.makeText(mActivity.getApplicationContext(), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_plsSelMandalFilter()), Toast.LENGTH_LONG).show();
                }
                break;

            // With a territory id, e.g. 7, the fragment becomes " and TerritoryId = 7"; the list
            // is cleared and hidden and SearchDataTask runs with the type id. Without one only a
            // toast is shown.
            case R.id.territory_goBtn:
                UtilDeclarations.hideInputKeyboard(mContext);

                if(tvTerritotyID.getText().toString().length() != 0){

                    String loadMoreType = "";

                    // Unlike the other fragments, this one is not reset after a search, so later
                    // searches above the threshold keep the last territory.
                    addTerritoryQry = " and TerritoryId = "+tvTerritotyID.getText().toString();

                    if (farmerType.equals("Distributor")) {
                        loadMoreType = "3";
                    } else if (farmerType.equals("PotentialRetailer")) {
                        loadMoreType = "12";
                    } else if (farmerType.equals("PotentialDistributor")) {
                        loadMoreType = "13";
                    } else {
                        loadMoreType = "2";
                    }

                    loaderrl.setVisibility(View.VISIBLE);
                    loadertxt.setText("Please wait while loading data...");
                    tvNodata.setVisibility(View.GONE);

                    draftList.clear();
                    mAdapter.notifyDataSetChanged();
                    list.setVisibility(View.GONE);
                    fastScroller.setVisibility(View.GONE);
                    new SearchDataTask().execute(dynamicColumnnames.toString(), loadMoreType);

                } else {
                    Toast.makeText(mContext, "Please select Territory", Toast.LENGTH_LONG).show();
                    return;
                }
                break;


            // Each filter with a picked id adds its condition, e.g. state id 4 gives " and
            // dm.stateId = 4"; filters left empty keep whatever the fragment holds, which is empty
            // after any completed search.
            case R.id.farmer_lsit_goBtn:
                if(tvCropId.getText().toString().length() != 0){
                    addCropQuery = " and dcm.CompanyId = "+tvCropId.getText().toString();
                }

                if(tvStateId.getText().toString().length() != 0){
                    addStateQuery = " and dm.stateId = "+tvStateId.getText().toString();
                }
                if(tvDistrictId.getText().toString().length() != 0){
                    addDistrictQuery = " and dm.districtId = "+tvDistrictId.getText().toString();
                }

                if(tvMandalId.getText().toString().length() != 0){
                    addTalukaQuery = " and dm.mandalId= "+tvMandalId.getText().toString();

                }
                // The village condition needs both the hidden id and the visible name, and puts
                // the id in quotes, e.g. " and (dm.VillageId = '25')".
                if(tvLocationId.getText().toString().length() != 0 && locationSearch.getText().toString().length() != 0){
                    addLocationQuery = " and (dm.VillageId = '"+tvLocationId.getText().toString()+"')";
                }
                String loadMoreType = "";

                if (farmerType.equals("Distributor")) {
                    loadMoreType = "3";
                } else if (farmerType.equals("PotentialRetailer")) {
                    loadMoreType = "12";
                } else if (farmerType.equals("PotentialDistributor")) {
                    loadMoreType = "13";
                } else {
                    loadMoreType = "2";
                }

                loaderrl.setVisibility(View.VISIBLE);
                // The list is emptied and hidden while the search runs; SearchDataTask shows it
                // again with the results.
                draftList.clear();
                mAdapter.notifyDataSetChanged();
                list.setVisibility(View.GONE);
                fastScroller.setVisibility(View.GONE);

                new SearchDataTask().execute(dynamicColumnnames.toString(), loadMoreType);
                 break;
            // Empties every filter field and id and restores the hints; emptying the state field
            // also runs the text watchers, which clear the lower levels a second time. The
            // territory pick is left as it is.
            case R.id.farmer_lsit_ClearBtn:
                cropSearch.setText("");
                stateSearch.setText("");
                districtSearch.setText("");
                mandalSearch.setText("");
                locationSearch.setText("");
                radiusSearch.setText("");
                cropSearch.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_companyFilterHint()));
                stateSearch.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_stateFilterText()));
                districtSearch.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_districtFilterText()));
                mandalSearch.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_talukaFilterText()));
                locationSearch.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_villageFilterText()));
                radiusSearch.setHint(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_radiusFilterText()));
                tvStateId.setText("");
                tvCropId.setText("");
                tvDistrictId.setText("");
                tvMandalId.setText("");
                tvLocationId.setText("");



                try {
                List<DashboardListModel> farmers;
                farmers = null;
                String columns = dynamicColumnnames.toString();

                draftList.clear();
                // Clear binds a new adapter for farmerType to draftList and reloads it from the
                // first page, as on opening the screen.
                mAdapter = new AddFarmerDraftListAdapter(mContext, draftList, farmerType,"0",isFrom);
                list.setAdapter(mAdapter);
                fastScroller.setRecyclerView(list);
                // Turns paging back on, which keyword loads and searches turned off, before
                // reloading with the same bounds as the first load.
                loadMore = true;
                loadMore("-1", "0");

                }catch(Exception e){
                    PLog.e(TAG, e);

                }
                break;

        }
    }

    /**
     * Great-circle distance by the spherical law of cosines: the angle between the points, in
     * degrees, times 60 nautical miles times 1.1515 gives statute miles, which K, N or M convert
     * to kilometres, nautical miles or metres; any other unit returns miles. Example: points one
     * degree of latitude apart on one meridian give 1 degree, 69.09 miles, and with 'K' 111.19 km.
     */
    public double distance(Double lat1Pram, Double lon1Pram, Double lat2Pram, Double lon2Pram, char unit) {
        double theta = lon1Pram - lon2Pram;
        double dist = Math.sin(deg2rad(lat1Pram))
                * Math.sin(deg2rad(lat2Pram))
                + Math.cos(deg2rad(lat1Pram))
                * Math.cos(deg2rad(lat2Pram))
                * Math.cos(deg2rad(theta));
        // Rounding can push the cosine slightly past 1 for identical or very close points, and
        // Math.acos would then return NaN; clamping to [-1, 1] gives 0 instead.
        dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)));
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        if (unit == 'K' || unit == 'k') {
            dist = dist * 1.609344;
        } else if (unit == 'N' || unit == 'n') {
            dist = dist * 0.8684;
        } else if (unit == 'M' || unit == 'm') {
            dist = dist * 1609.344;
        }

        // Formats to at most two decimals and parses back, e.g. 3.14159 km becomes 3.14;
        // twoDForm's US symbols make the text parseable in any locale.
        return Double.parseDouble(twoDForm.format(dist));
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180 / Math.PI);
    }

    /**
     * draftList is the list the adapter shows; tempGrowersList holds radius-filter matches; query
     * is the select list for paged loads; loadMore gates the scroll listener's page requests.
     */
    private GetDataFromDB getDataFromDB;
    private List<DashboardListModel> draftList,tempGrowersList;
    String query;
    private boolean loadMore = true;

    /**
     * Permission granted or GPS turned on leads to fetchLocation; permission denied or GPS left
     * off shows the matching dialog through LocationUtils.
     */
    private class LocalBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent.getAction().equalsIgnoreCase("android.intent.action.RetailerSearchLocationPermissionGranted")){
                fetchLocation();

            }else if(intent.getAction().equalsIgnoreCase("android.intent.action.RetailerSearchLocationPermissionDenied")){

                mLocationUtils.showDialog(getActivity(), "PermissionDenied");
            }else if(intent.getAction().equalsIgnoreCase("android.intent.action.RetailerSearchGPSTurnedOnResult")){
                fetchLocation();
            }
            else if(intent.getAction().equalsIgnoreCase("android.intent.action.RetailerSearchGPSNotTurnedOnResult")){
                mLocationUtils.showDialog(getActivity(), "GPSNotTurnedOn");

            }
        }
    }

    /**
     * Public entry that starts the menu walkthrough; it needs the options menu to exist, since the
     * targets measure its icons.
     */
    public void fragmentCommunication(){
        showOverLayWalkthrough();
    }

    /**
     * A non-cancelable dialog whose only button opens the system location settings.
     */
    private void enableGPS() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_gpsTurnedOffAlert()))
                .setCancelable(false)
                .setPositiveButton(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_gpsOKButton()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                final Intent intent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // Opens the location settings screen and finishes the hosting
                                // activity, so this screen does not stay behind the settings.
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
        builder.show();

    }
    /**
     * OK starts a new wait for a GPS fix through MyLocationListener and LocationControl; Cancel
     * only closes the dialog.
     */
    public void locationNotFound() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_notAbleCaptureGPSAlert()))
                .setCancelable(false)
                .setPositiveButton(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // OK retries: hasLocation is cleared, MyLocationListener listens and
                        // LocationControl waits for it or the cancel button.
                        hasLocation = false;
                        locationMgr = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                        if (myLocationListener == null) myLocationListener = new MyLocationListener();
                        // Updates are requested only with location permission; without it no fix
                        // can arrive and LocationControl waits until its cancel button is pressed.
                        // Zero minimum time and distance ask for every update the provider gives.
                        if (mLocationUtils.checkPermissions(getActivity())) locationMgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, myLocationListener);
                        locationControlTask = new LocationControl();
                        // On API 11 and above execute() uses the serial executor, so a long
                        // polling loop there would hold back the load and search tasks; the thread
                        // pool runs it alongside them.
                        if (Build.VERSION.SDK_INT >= 11) {
                            locationControlTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            locationControlTask.execute();
                        }

                    }
                });
        builder.setNegativeButton(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_gpsCancelButton()), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
            }
        });


        builder.show();

    }
    private LocationControl locationControlTask;
    /**
     * Without permission this only requests it; the permission result comes back as one of the
     * receiver's broadcasts. With permission FetchLocation delivers a position, and the
     * LocationInfo callback stores it and runs the radius filter; the Location and timeout
     * callbacks do nothing.
     */
    private void fetchLocation(){
        if (!mLocationUtils.checkPermissions(getActivity())) {
            mLocationUtils.requestPermissions(getActivity());
        }else {
            try {

                        new FetchLocation(getActivity(), false, new OnLocationFoundListener() {
                            @Override
                            public void onLocationFound(LocationInfo locationInfo) {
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
                        }, TAG);

            } catch(Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Stores each non-null fix and sets hasLocation, which ends LocationControl's loop within
     * about a second.
     */
    public class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(final Location location) {

            if (location != null) {
                dbllatitude = location
                        .getLatitude();
               dbllongitude = location
                        .getLongitude();
                hasLocation = true;
            }
        }

        @Override
        public void onStatusChanged(final String provider, final int status,
                                    final Bundle extras) {

        }

        @Override
        public void onProviderEnabled(final String provider) {
            // Shows the label-table GPS-enabled message when the provider is turned on while the
            // listener is registered.
            Toast.makeText(getActivity().getApplicationContext(), GetDataFromDB.getInstance()
                    .getValue(LabelUtils.getInstance().getPmc_gpsEnabledAlert()), Toast.LENGTH_SHORT)
                    .show();

        }

        @Override
        public void onProviderDisabled(final String provider) {

        }
    }


    /**
     * Keeps the rows of draftList within the radius, in kilometres, of the device and binds them
     * through a new "Retailer" adapter; draftList itself is left unchanged. An empty radius means
     * 0, so only rows at 0.00 km pass; with radius "10" a row at 7.25 km is kept and one at 12.4
     * km dropped. Without a position it shows locationNotFound.
     */
    public void disPlayRadiusData(){

         if(dbllatitude != null && dbllongitude != null){

            tempGrowersList= new ArrayList<DashboardListModel>();
            Double radius = 0.0;
            if (radiusSearch != null && radiusSearch.getText().toString().length() > 0) {
                radius = Double.parseDouble(radiusSearch.getText().toString());
            }
            tempGrowersList.clear();

            for (int i = 0; i < draftList.size(); i++) {
                DashboardListModel objdummyEntryForm = draftList.get(i);
                // Rows with a null or empty latitude, or a longitude of "NULL" in any case, are
                // skipped; the rest must parse as numbers.
                if(objdummyEntryForm.getLatitude() != null && !objdummyEntryForm.getLangitude().equalsIgnoreCase("NULL")){
                    if(objdummyEntryForm.getLatitude().length() > 0){


                        if(Double.valueOf(distance(dbllatitude, dbllongitude
                                , Double.parseDouble(objdummyEntryForm.getLatitude())
                                , Double.parseDouble(objdummyEntryForm.getLangitude()), 'K')) <= radius){
                            tempGrowersList.add(objdummyEntryForm);
                        }
                    }
                }

            }

            // When no row is inside the radius the previous adapter stays bound and only a toast
            // is shown.
            if (tempGrowersList.size() > 0) {
                mAdapter = new AddFarmerDraftListAdapter(mContext, tempGrowersList, "Retailer","0",isFrom);
                list.setAdapter(mAdapter);
            } else {
                Toast.makeText(getActivity().getApplicationContext(),getDataFromDB.getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()),Toast.LENGTH_SHORT).show();
            }
        }else{
            locationNotFound();
        }

    }


    /**
     * Shows a progress dialog, polls hasLocation once a second off the UI thread, then applies the
     * radius filter on the UI thread, or dismisses and calls locationNotFound again when no
     * position was stored.
     */
    private class LocationControl extends AsyncTask<Context, Void, Void> {
        /**
         * Built with getActivity() when the task object is created, so the task must be created
         * while the fragment is attached.
         */
        private final ProgressDialog dialog = new ProgressDialog(
                getActivity());
        @Override
        protected void onPreExecute() {

            dialog.setMessage(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_gettLocationPWDialog()));

            dialog.setButton(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_gpsCancelButton()), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {
                    dialog.dismiss();
                    // Cancel ends the wait without a position; onPostExecute then finds no
                    // coordinates unless an earlier fix set them, and opens locationNotFound
                    // again.
                    hasLocation = true;
                }
            });
            dialog.show();
        }

        @Override
        protected Void doInBackground(final Context... params) {
            // Wait until a location arrives or the user cancels
            while (true && !hasLocation) {
                try {
                    // Sleeping one second per check means the task ends up to about a second after
                    // hasLocation turns true; an interruption is only logged and the loop goes on.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    PLog.e(TAG, e);
                }

            }


            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {

            // Same filter and binding as disPlayRadiusData: rows within the radius in kilometres,
            // bound through a new "Retailer" adapter, with a toast when none match.
            if(dbllatitude != null && dbllongitude != null){
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                tempGrowersList= new ArrayList<DashboardListModel>();
                Double radius = 0.0;
                if (radiusSearch != null && radiusSearch.getText().toString().length() > 0) {
                    radius = Double.parseDouble(radiusSearch.getText().toString());
                }
                tempGrowersList.clear();




                for (int i = 0; i < draftList.size(); i++) {
                    DashboardListModel objdummyEntryForm = draftList.get(i);
                    if(objdummyEntryForm.getLatitude() != null && !objdummyEntryForm.getLangitude().equalsIgnoreCase("NULL")){
                        if(objdummyEntryForm.getLatitude().length() > 0){


                            if(Double.valueOf(distance(dbllatitude, dbllongitude
                                    , Double.parseDouble(objdummyEntryForm.getLatitude())
                                    , Double.parseDouble(objdummyEntryForm.getLangitude()), 'K')) <= radius){
                                tempGrowersList.add(objdummyEntryForm);
                            }
                        }
                    }

                }

                if (tempGrowersList.size() > 0) {
                    mAdapter = new AddFarmerDraftListAdapter(mContext, tempGrowersList, "Retailer","0",isFrom);
                    list.setAdapter(mAdapter);
                } else {
                    Toast.makeText(getActivity().getApplicationContext(),getDataFromDB.getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()),Toast.LENGTH_SHORT).show();
                }
            }else{
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                locationNotFound();
            }

        }

    }
    /**
     * The overlay first points at the search icon, then at the filter icon with a Close button;
     * each click advances counter, so the second click hides it.
     */
    private void showOverLayWalkthrough() {
       Target signalTarget;

        Target  searchTarget = new Target() {
            @Override
            public Point getPoint() {
                // Get approximate position of the actionbar menu item
                int x = UtilDeclarations.getScreenWidth() -
                        optionsMenu.findItem(R.id.search_cis).getIcon().getIntrinsicWidth() * 1;
                int y = ((AppCompatActivity)getActivity()).getSupportActionBar().getHeight();
                return new Point(x, y);
            }
        };



        signalTarget = new Target() {
            @Override
            public Point getPoint() {
                // Get approximate position of the actionbar menu item
                int x = UtilDeclarations.getScreenWidth() -
                        optionsMenu.findItem(R.id.filter_cis).getIcon().getIntrinsicWidth() * 5/2;
                int y = ((AppCompatActivity)getActivity()).getSupportActionBar().getHeight();
                return new Point(x, y);
            }
        };


        // mContext holds the hosting activity from onCreate, so the cast to Activity holds while
        // the fragment is attached.
        showcaseView = new ShowcaseView.Builder((Activity) mContext)
                .setTarget(searchTarget)
                .setContentTitle("Search")
                .setContentText("Click here to search ")
                .withMaterialShowcase()
                .setStyle(R.style.CustomShowcaseTheme2)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (counter) {
                            case 0:
                                showcaseView.setTarget(signalTarget);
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

        showcaseView.setButtonText("Next");

    }


    /**
     * Appends a loaded page to draftList and refreshes the list; when draftList is still empty
     * after the append, the no-data view replaces the list.
     */
    private void refreshAdapter(List<DashboardListModel> data) {
        loaderrl.setVisibility(View.GONE);
        mAdapter.showLoading(false);
        this.draftList.addAll(data);
        if(this.draftList != null && this.draftList.size() > 0) {
            fastScroller.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }else{
            no_data_found_ll.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list with a keyword result; removing the scroll listener and clearing loadMore
     * stops further paging.
     */
    private void resetDataAndNofityAdapter(List<DashboardListModel> dataList) {
        this.draftList.clear();
        loaderrl.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.removeOnScrollListener(scrollListener);
        loadMore = false;
        fastScroller.setVisibility(View.VISIBLE);
        clearbtn.setVisibility(View.VISIBLE);
        searchbtn.setEnabled(true);
        this.draftList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Runs the filter search off the UI thread with the select list and type id: a filled radius
     * uses the query for rows with coordinates, a count above the threshold adds the territory
     * condition, and otherwise the plain filter query runs.
     */
    private class SearchDataTask extends AsyncTask<String, Void, Void> {
        List<DashboardListModel> data = new ArrayList<DashboardListModel>();

        @Override
        protected Void doInBackground(String... params) {

            String columns = params[0];
            String loadMoreType = params[1];

            if(radiusSearch.getText().toString()!=null && radiusSearch.getText().toString().length()>0){
                // An empty string goes in the slot after the village condition in each of the
                // three queries.
                data= GetDataFromDB.getInstance()
                        .getRetailerBindDataDynamic1(Queries.getInstance().retailerSearchQueryLatLongNotNull(columns,addCropQuery,addStateQuery,addDistrictQuery,addTalukaQuery,addLocationQuery,"",loadMoreType));
            }else {
                if(farmersCount > farmersThreshold){
                    data= GetDataFromDB.getInstance()
                            .getRetailerBindDataDynamic1(Queries.getInstance().retailerTerritorySearchQuery(columns,addCropQuery, addStateQuery, addDistrictQuery,addTalukaQuery, addLocationQuery, "",addTerritoryQry, loadMoreType));
                } else {
                    data = GetDataFromDB.getInstance()
                            .getRetailerBindDataDynamic1(Queries.getInstance().retailerSearchQuery(columns, addCropQuery, addStateQuery, addDistrictQuery, addTalukaQuery, addLocationQuery, "", loadMoreType));
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Replaces the whole list with the search result and turns paging off, so scrolling
            // does not append unfiltered pages to it.
            draftList.clear();
            draftList.addAll(data);
            loadMore = false;

            loaderrl.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            fastScroller.setVisibility(View.VISIBLE);
            no_data_found_ll.setVisibility(View.GONE);

            try {
                if(radiusSearch.getText().toString()!=null && radiusSearch.getText().toString().length()>0){

                    try {
                        // Cleared before fetching a location so a new radius filter starts without
                        // a finished wait.
                        hasLocation = false;
                        if(draftList != null && draftList.size() > 0){
                            mAdapter = new AddFarmerDraftListAdapter(mContext, draftList, farmerType,"0",isFrom);
                            list.setAdapter(mAdapter);
                            // The full search result is bound first; the radius filter replaces it
                            // once the location callback stores a position.
                            fetchLocation();
                        } else {
                            Toast.makeText(getActivity().getApplicationContext(), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_LONG).show();
                            try {

                                if (draftList != null && draftList.size() > 0) {

                                    mAdapter = new AddFarmerDraftListAdapter(mContext, draftList, "Retailer","0",isFrom);
                                    list.setAdapter(mAdapter);
                                } else {
                                    Toast.makeText(getActivity().getApplicationContext(), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                PLog.e(TAG, e);
                            }
                        }

                    } catch (Exception e) {
                        PLog.e(TAG, e);
                    }
                }else {

                    // Without a radius the search result is bound through a new adapter for the
                    // fragment's own type.
                    mAdapter = new AddFarmerDraftListAdapter(mContext, draftList, farmerType,"0",isFrom);
                    list.setAdapter(mAdapter);

                }

                // The fast scroller is attached again because the bound adapter may have changed.
                fastScroller.setRecyclerView(list);

                // Resetting the fragments means the next Go applies only the ids picked at that
                // time.
                addCropQuery = "";
                addStateQuery = "";
                addDistrictQuery = "";
                addTalukaQuery = "";
                addLocationQuery = "";
                addRadiusQuery="";
            } catch (Exception e) {
                PLog.e(TAG, e);
            }
        }
    }

        /**
         * Loads one page of the dashboard query for the fragment's dealer type; a third parameter,
         * when given, is a keyword that makes onPostExecute replace the list instead of appending
         * to it.
         */
        private class LoadDataTask extends AsyncTask<String, Void, Void> {
            List<DashboardListModel> data = new ArrayList<DashboardListModel>();
            String keyword = null;

            @Override
            protected Void doInBackground(String... params) {

                // Strings from loadMore become ints here; a non-numeric value would throw on the
                // background thread.
                int offset = Integer.parseInt(params[0]);
                int limit = Integer.parseInt(params[1]);
                try {
                    // A call with only offset and limit has no third element; the exception is
                    // swallowed and keyword stays null.
                    keyword = params[2];
                 } catch(IndexOutOfBoundsException e) {}
                    // Type ids match those used for the counts: 3, 12, 13, and 2 for any other
                    // farmerType.
                    if (farmerType.equals("Distributor")) {
                        data = GetDataFromDB.getInstance().getRetailerBindDataDynamicRadius(Queries.getInstance().getAllRetailersDashboardData(query, "3", offset, limit),true);
                    } else if (farmerType.equals("PotentialRetailer")) {
                        data = GetDataFromDB.getInstance().getRetailerBindDataDynamicRadius(Queries.getInstance().getAllRetailersDashboardData(query, "12", offset, limit),true);
                    } else if (farmerType.equals("PotentialDistributor")) {
                        data = GetDataFromDB.getInstance().getRetailerBindDataDynamicRadius(Queries.getInstance().getAllRetailersDashboardData(query, "13", offset, limit),true);
                    } else {
                        data = GetDataFromDB.getInstance().getRetailerBindDataDynamicRadius(Queries.getInstance().getAllRetailersDashboardData(query, "2", offset, limit),true);
                    }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // No keyword appends the page through refreshAdapter; a keyword replaces the list
                // through resetDataAndNofityAdapter.
                if (TextUtils.isEmpty(keyword)) {
                    refreshAdapter(data);
                } else {
                    resetDataAndNofityAdapter(data);
                }
            }
        }



    /**
     * Remembers the state text before each edit; when the new text differs ignoring case,
     * district, taluka and village and their ids are cleared, e.g. changing state from "X" to "Y"
     * empties all three, while setting the same name again keeps them.
     */
    private final TextWatcher stateChanged = new TextWatcher() {
        private String beforeState;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            beforeState = charSequence.toString();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!beforeState.equalsIgnoreCase(editable.toString())) {
                tvDistrictId.setText("");
                districtSearch.setText("");
                tvMandalId.setText("");
                mandalSearch.setText("");
                tvLocationId.setText("");
                locationSearch.setText("");
            }
        }
    };

    /**
     * Same rule one level down: a changed district clears taluka and village with their ids.
     */
    private final TextWatcher districtChanged = new TextWatcher() {
        String beforeDistrict;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            beforeDistrict = charSequence.toString();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (!beforeDistrict.equalsIgnoreCase(editable.toString())) {
                tvMandalId.setText("");
                mandalSearch.setText("");
                tvLocationId.setText("");
                locationSearch.setText("");
            }

        }
    };

    /**
     * A changed taluka clears only the village and its id.
     */
    private final TextWatcher mandalChanged = new TextWatcher() {
        private String beforeMandal;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            beforeMandal = charSequence.toString();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!beforeMandal.equalsIgnoreCase(editable.toString())) {
                tvLocationId.setText("");
                locationSearch.setText("");
            }
        }
    };

    /**
     * Set to "ALL" in onCreate before any adapter is built.
     */
    private String isFrom;



/**
 * Accepts a keystroke while the text already in the field, dest, matches the pattern, and blocks
 * it by returning an empty replacement once dest no longer matches; returning null keeps the typed
 * characters.
 */
class  DecimalDigitsInputFilter implements InputFilter {

    Pattern mPattern;

    public  DecimalDigitsInputFilter(int digitsBeforeZero,int digitsAfterZero) {
        // The pattern allows up to digitsBeforeZero-1 digits, optionally a point and up to
        // digitsAfterZero-1 digits, or an empty text, or a lone point; for (5, 2) "1234.5" matches
        // and "12345" does not.
        mPattern= Pattern.compile("[0-9]{0," + (digitsBeforeZero-1) + "}+((\\.[0-9]{0," + (digitsAfterZero-1) + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        Matcher matcher=mPattern.matcher(dest);
        if(!matcher.matches())
            return "";
        return null;
    }

}



}
