package com.renrinex.pmc.fo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.FarmerSelectionRecyclerToDoAdapter;
import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.interfaces.IOnActivityAssignListener;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.model.ResponseModel;
import com.renrinex.pmc.model.TransferActivity;
import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.ExceptionHandler;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.SendDataServiceUtil;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.gani.mygpslocation.ILastLocationFinder;
import com.gani.mygpslocation.PlacesConstants;
import com.gani.mygpslocation.PlatformSpecificImplementationFactory;
import com.google.gson.Gson;

import java.io.StringReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FarmerSelectionActivity extends AppCompatActivity implements View.OnClickListener, IOnActivityAssignListener {

    /**
     * Set to this activity in onCreate and used for dialogs, toasts, database lookups and starting
     * activities.
     */
    private Context context;
    /**
     * Value of the "FROM" extra; "Activity" (any case) picks the activity-based queries and title,
     * any other value picks the village-based ones. getData and setActionBar call methods on it,
     * so the extra must be present.
     */
    private String from;
    /**
     * location1 and location2 are lower-cased and passed into every farmer query; in Activity mode
     * location1 is also parsed as an integer activity id for the title.
     */
    private String location1;
    private String location2;
    private int villageID = 0;

    /**
     * Uses US symbols so the formatted distance always has '.' as its decimal separator, which
     * Double.parseDouble in distance needs; 3.14159 formats as "3.14".
     */
    public static DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    private TextView btnGo;
    private TextView btnClear;
    private LinearLayout filtersLL;
    private EditText cropSearch;
    private EditText custTypeSearch;
    private EditText radiusSearch;
    private TextView tvCustTypeId;
    private TextView tvCropId;
    private EditText brandSearch;
    private TextView tvBrandId;
    private int isMba = 0;
    private RecyclerView segmentTypelist;
    private FarmerSelectionRecyclerToDoAdapter recyclerAdapter;
    /**
     * Result of the last full query. tempListFarmerNames holds the radius-filtered subset when one
     * is shown; while it is non-null, adapter positions index into it rather than into this list.
     */
    private ArrayList<AssignmentActivityDetailsModel> listFarmerNames = new ArrayList<>();
    private ArrayList<AssignmentActivityDetailsModel> tempListFarmerNames;
    /**
     * SQL fragments appended to the farmer queries; getData reads them, so Go sets them before the
     * query and clears them afterwards.
     */
    private String addCustTypeQuery = "";
    private String addCropQuery = "";
     private String addBrandQuery = "";

    /**
     * When non-empty in Activity mode, getData uses the SV variant of the activity query.
     */
    private String SVIDS;

    private LocationControl locationControlTask;

    private ILastLocationFinder lastLocationFinder;

    private  String addRadiusQuery = "";
    /**
     * Latest fix, written either from the last-known location or by MyLocationListener; both must
     * be non-null before radius filtering runs.
     */
    private Double dbllatitude;
    private Double dbllongitude;
    /**
     * Written on the main thread by the listener and the Cancel button and read by
     * LocationControl's background loop; volatile makes those writes visible so the loop can end.
     */
    private volatile boolean hasLocation = false;
    private LocationManager locationMgr;
    /**
     * Created on the first radius search and reused after that; onDestroy removes it from the
     * LocationManager.
     */
    private LocationListener myLocationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default handler for uncaught exceptions on every thread of the process, not
        // just this activity.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.listview_header);
        context = FarmerSelectionActivity.this;
        ConstantsPMC.getInstance().getLanguageConfigurations(context);
         // init must come before setData, which uses the RecyclerView, and getData before
         // setActionBar, which reads from and location1.
         init();
         getData();
         setActionBar();
         setData(listFarmerNames);

        // Only the radius path of the Go button uses the finder, so it is created after the first
        // list is bound.
        lastLocationFinder = PlatformSpecificImplementationFactory.getLastLocationFinder(this);
    }

    private void setActionBar() {
        Intent intent = getIntent();
        // The title is the upper-cased name followed by the app version in brackets, for example
        // "NAME(1.0)"; Integer.parseInt throws if location1 is not numeric.
        if (from.equalsIgnoreCase("Activity")) {
                 CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getActiviyName(Integer.parseInt(location1)).toUpperCase(Locale.getDefault()) + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
        } else {
                // Village mode takes the title from the village-name extra, so that extra must be
                // present.
                CustomActionBar.initActionBar(this,(intent.getStringExtra(ConstantDeclarations.getInstance().getKEYVILLAGENAME())).toUpperCase(Locale.getDefault()) + "(" + UtilDeclarations.getApplicationVersion(context) + ")");
         }
     }

    @SuppressWarnings({ "unchecked", "unused" })
    private void init() {
        // object of custom list view
        segmentTypelist = (RecyclerView) findViewById(R.id.lv_list_header);
        // The RecyclerView's own size does not depend on its contents, so a fixed size lets it
        // skip re-layout when items change.
        segmentTypelist.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        segmentTypelist.setLayoutManager(mLayoutManager);

        filtersLL = (LinearLayout) findViewById(R.id.filtersGEOList);
        custTypeSearch = (EditText) findViewById(R.id.ed_custType);
        custTypeSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_customTypeFilterText()));
        cropSearch = (EditText) findViewById(R.id.ed_crop);
        cropSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cropFilterText()));
        radiusSearch = (EditText) findViewById(R.id.ed_RadiusSearch);
        radiusSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_radiusFilterText()));

        brandSearch = (EditText) findViewById(R.id.ed_Brand);
        brandSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_brandFilterText()));
        // The brand field and its id holder are hidden, and the brand field is not given this
        // activity as its click listener.
        brandSearch.setVisibility(View.GONE);


        tvCustTypeId = (TextView) findViewById(R.id.tvCustTypeId);
        tvCropId = (TextView) findViewById(R.id.tvCropId);
        tvBrandId = (TextView) findViewById(R.id.tvBrandId);
        tvBrandId.setVisibility(View.GONE);
        btnGo = (TextView) findViewById(R.id.filter_GEO_goBtn);
        btnGo.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_goFilterText()));
        btnClear = (TextView) findViewById(R.id.filter_GEO_ClearBtn);
        btnClear.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_clearFilterText()));
        // These fields open pick lists; ListPopupOne writes the chosen id into tvCustTypeId or
        // tvCropId, which is what the Go button reads.
        custTypeSearch.setOnClickListener(this);
        cropSearch.setOnClickListener(this);
        radiusSearch.setOnClickListener(this);
        btnGo.setOnClickListener(this);
        btnClear.setOnClickListener(this);
    }

    private void getData(){
         // display the list data
        Intent intent = getIntent();
        // Intent extras decide which query runs; location1 and location2 are lower-cased below, so
        // they must be present.
        from = intent.getStringExtra("FROM");
        location1 = intent.getStringExtra("location1");
        location2 = intent.getStringExtra("location2");
        villageID = intent.getIntExtra( ConstantDeclarations.getInstance().getKEYVILLAGEID() , 0);
        isMba = intent.getIntExtra( ConstantDeclarations.getInstance().getKeyIsMba() , 0);
        filteredCustType = intent.getStringExtra("FilteredCustType");
        SVIDS = intent.getStringExtra("SVIDS");
        // The "FilteredCustType" extra must be non-null, because equals is called on it; an empty
        // value means no preset segment filter.
        if (!filteredCustType.equals(""))
        {
            String custTypeId = filteredCustType.trim();
            // Only an optional minus sign followed by digits is accepted, so only an integer is
            // concatenated into the SQL: "12" gives "...ActivitySegmentId=12", while "12a" adds no
            // filter.
            if (custTypeId.matches("-?\\d+")) {
                addCustTypeQuery = " and pmcassignmentactivitydetails.ActivitySegmentId=" + custTypeId + " ";
            }
        }
        // Three queries: activity by SV ids, activity for all, or village-based; each gets the
        // current segment and crop fragments.
        if (from.equalsIgnoreCase("Activity")) {
            if(SVIDS !=null && SVIDS.length() > 0){
                listFarmerNames = GetDataFromDB.getInstance().getFarmerToDODetails(Queries.getInstance().getSVAllFarmersDataWithFilterByActivity(location1.toLowerCase(), location2.toLowerCase(),addCustTypeQuery, addCropQuery,SVIDS));
            }else{
                listFarmerNames = GetDataFromDB.getInstance().getFarmerToDODetails(Queries.getInstance().getAllFarmersDataWithFilterByActivity(location1.toLowerCase(), location2.toLowerCase(),addCustTypeQuery, addCropQuery));
            }

        }else{
            listFarmerNames = GetDataFromDB.getInstance().getFarmerToDODetails(Queries.getInstance().getAllFarmersDataWithFilter(location1.toLowerCase(), location2.toLowerCase(),addCustTypeQuery, addCropQuery));
         }
    }

    @SuppressWarnings("unchecked")
    private void setData(ArrayList<AssignmentActivityDetailsModel> listFarmerNames) {
        // Any list other than the current radius subset, such as the full list, drops the subset,
        // so a later transfer indexes into listFarmerNames. LocationControl passes the subset
        // itself, so it is kept.
        if (listFarmerNames != tempListFarmerNames) {
            tempListFarmerNames = null;
        }
        // A new adapter is built for each bind, and this activity is registered to receive
        // transfer requests from it.
        if (listFarmerNames != null && listFarmerNames.size() > 0) {
            segmentTypelist.setAdapter(null);
            recyclerAdapter = new FarmerSelectionRecyclerToDoAdapter(context, listFarmerNames, false);
            recyclerAdapter.setActivityAssignListener(this);

            segmentTypelist.setAdapter(recyclerAdapter);
        } else {
            startActivity(new Intent(context, ToDoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
    }

    /**
     * Click events for all UI
     */
    @Override
    public void onClick(View arg0) {
            switch (arg0.getId()) {
                case R.id.filter_GEO_goBtn:
                    // Go only runs a query when a segment id, crop id or radius was entered; with
                    // none, only the empty-list check below runs.
                    if (tvCustTypeId.getText().toString().length() != 0 ||tvCropId.getText().toString().length() != 0 || radiusSearch.getText().toString().length() != 0) {
                        UtilDeclarations.hideInputKeyboard(context);
                        if (tvCustTypeId.getText().toString().length() != 0) {
                            // The ids come from the pick-list TextViews, not from the visible
                            // EditTexts.
                            addCustTypeQuery = " and pmcassignmentactivitydetails.ActivitySegmentId=" + tvCustTypeId.getText().toString() + " ";
                        }
                        if (tvCropId.getText().toString().length() != 0) {
                            addCropQuery = " and attributeValue =" + tvCropId.getText().toString() + " ";
                        }

                        try {
                            listFarmerNames.clear();
                            if(radiusSearch.getText().toString() != null && radiusSearch.getText().toString().length() > 0){
                                // A radius search uses a query that also returns coordinates; the
                                // matching rows are held in listFarmerNames and filtered by
                                // distance later.
                                listFarmerNames = GetDataFromDB.getInstance().getFarmerToDOLatLongDetails(Queries.getInstance().getAllFarmersDataFilterWithRadius(location1.toLowerCase(), location2.toLowerCase(), addCustTypeQuery, addCropQuery));
                                locationMgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                                if (myLocationListener == null)
                                    myLocationListener = new MyLocationListener();

                                // If neither location permission is granted the case returns here,
                                // before any location request and before the filter fragments are
                                // cleared.
                                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                                    return;
                                }

                                locationMgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, myLocationListener);

                                // _check location enable status
                                if (!locationMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                    enableGPS();
                                }

                                try {
                                    // Clears the flag so a LocationControl started below waits for
                                    // a fresh fix from the listener.
                                    hasLocation = false;
                                    locationMgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, myLocationListener);

                                    if (listFarmerNames != null && listFarmerNames.size() > 0) {
                                        // Accepts a stored location within
                                        // PlacesConstants.MAX_DISTANCE and no older than now minus
                                        // MAX_TIME; with one, filtering runs at once, otherwise a
                                        // background task waits for the listener.
                                        final Location lastLocation = lastLocationFinder.getLastBestLocation(
                                                PlacesConstants.MAX_DISTANCE,
                                                System.currentTimeMillis() - PlacesConstants.MAX_TIME);
                                        if(lastLocation!=null){
                                            dbllatitude = lastLocation.getLatitude();
                                            dbllongitude = lastLocation.getLongitude();
                                            disPlayRadiusData();
                                        }else{
                                            locationControlTask = new LocationControl();
                                            // The thread-pool executor keeps the waiting loop from
                                            // blocking other AsyncTasks queued on the serial
                                            // executor.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                                                locationControlTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


                                            else
                                                locationControlTask.execute();
                                        }

                                    } else {
                                        if(listFarmerNames.size() > 0)
                                            setData(listFarmerNames);
                                        else{
                                            Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_LONG).show();
                                            segmentTypelist.setAdapter(null);
                                        }
                                    }
                                } catch (Exception e) {
                                    PLog.e("FarmerSelectionActivity", e, 0);
                                }
                            }
                            else
                            {
                                // The non-radius path reruns getData with the fragments just set
                                // and binds the result.
                                getData();
                                if(listFarmerNames.size() > 0)
                                    setData(listFarmerNames);
                                else{
                                    Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_LONG).show();
                                    segmentTypelist.setAdapter(null);
                                }
                            }



                            // Clearing the fragments makes the next getData, for example from
                            // onResume or Clear, run unfiltered; the chosen ids stay in the
                            // TextViews, so the next Go rebuilds them.
                            addCustTypeQuery = "";
                            addCropQuery = "";

                        } catch (Exception ex) {
                            PLog.e("FarmerSelectionActivity", ex);
                        }
                    }


                    // Runs after every Go, even one with no filter; after a radius search it
                    // checks the unfiltered radius query rows, not the distance subset.
                    if(listFarmerNames.size() <= 0)
                    {
                        Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_LONG).show();
                        segmentTypelist.setAdapter(null);
                    }

                    addCustTypeQuery = "";
                    addCropQuery = "";
                    addRadiusQuery = "";


                    break;

                case R.id.filter_GEO_ClearBtn:

                    custTypeSearch.setText("");
                    brandSearch.setText("");
                    cropSearch.setText("");
                    radiusSearch.setText("");
                    tvCropId.setText("");
                    tvCustTypeId.setText("");
                    tvBrandId.setText("");

                    getData();
                    setData(listFarmerNames);
                    break;

                case R.id.ed_custType:
                    try {
                        // ListPopupOne gets the title, the segment query, the clicked view and the
                        // TextView that receives the chosen id. The animation is set before show,
                        // and the keyboard is kept hidden once the window exists.
                        Dialog dialog = new ListPopupOne(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectOneDropDownTitle()),Queries.getInstance().getActivitySegments(), arg0, tvCustTypeId);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                        dialog.show();
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        PLog.e("FarmerSelectionActivity", e);
                    }
                    break;
                case R.id.ed_crop:
                    try {
                        Dialog dialog = new ListPopupOne(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectOneDropDownTitle()),Queries.getInstance().getCropNames(), arg0, tvCropId);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        dialog.show();
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        PLog.e("FarmerSelectionActivity", e);
                    }
                    break;
                case R.id.ed_Brand:
                    // Brands are listed per crop, so a crop id must be chosen first; otherwise a
                    // toast asks for one.
                    if (tvCropId != null && tvCropId.getText().toString().length() > 0) {
                        try {
                            Dialog dialog = new ListPopupOne(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectOneDropDownTitle()),Queries.getInstance().brandNamesBassedOnCropId(tvCropId.getText().toString()), arg0, tvBrandId);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                            dialog.show();
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        } catch (Exception e) {
                            PLog.e("FarmerSelectionActivity", e);
                        }
                    } else {
                        Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_pleaseSelectCropToast()), Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
    }

    /**
     * Value of the "FilteredCustType" extra, read in getData.
     */
    private String filteredCustType;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the options menu from XML
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_filter_only, menu);
        final MenuItem searchItem = menu.findItem(R.id.search_only);


        // When the menu is rebuilt, the filter icon matches whether the filter panel is open.
        if (filtersLL.getVisibility() == View.VISIBLE) {
            menu.findItem(R.id.filter_GEO).setIcon(R.drawable.ic_filter_release_24);
        }

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        final androidx.appcompat.widget.SearchView searchViewOptions = (androidx.appcompat.widget.SearchView) MenuItemCompat.getActionView(searchItem);

        if (null != searchViewOptions) {
            searchViewOptions.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchViewOptions.setIconifiedByDefault(false);

        }

        // Expanding or collapsing the search item clears the adapter's text filter and the query,
        // so the whole bound list shows again.
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (recyclerAdapter != null) {
                    recyclerAdapter.getFilter().filter("");
                    searchViewOptions.setQuery(ConstantDeclarations.getInstance().getEMPTY(),false);
                }
                return true;
            }

            public boolean onMenuItemActionExpand(MenuItem item) {
                if (recyclerAdapter != null) {
                    recyclerAdapter.getFilter().filter("");
                    searchViewOptions.setQuery(ConstantDeclarations.getInstance().getEMPTY(),false);
                }

                return true;
            }
        });

        // Each keystroke and each submit goes to the adapter's Filter, which narrows the list
        // already bound; the database is not queried again.
        searchViewOptions.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {

            public boolean onQueryTextChange(String newText) {
                if (recyclerAdapter != null) {
                    recyclerAdapter.getFilter().filter(newText);
                }
                return true;
            }

            public boolean onQueryTextSubmit(String query) {
                if (recyclerAdapter != null) {
                    recyclerAdapter.getFilter().filter(query);
                }
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.filter_GEO:
                // Toggles the filter panel and swaps the icon to match.
                if (filtersLL.getVisibility() == View.GONE) {
                    filtersLL.setVisibility(View.VISIBLE);
                    item.setIcon(R.drawable.ic_filter_release_24);
                } else if (filtersLL.getVisibility() == View.VISIBLE) {
                    filtersLL.setVisibility(View.GONE);
                    item.setIcon(R.drawable.ic_filter_24);
                }

                return true;

            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads listFarmerNames with the current fragments but does not rebind the adapter, so
        // the shown rows change only on the next setData; on launch, this runs right after the
        // getData in onCreate.
        getData();
    }

    @Override
    protected void onDestroy() {
        // The listener exists only after a radius search; removing it stops the GPS updates
        // requested there.
        if (locationMgr != null && myLocationListener != null) {
            locationMgr.removeUpdates(myLocationListener);
        }
        super.onDestroy();
    }

    /**
     *
     * Calculation to find the distance between two latitude and longitude points
     *
     */
    public  double distance(Double lat1, Double lon1, Double lat2, Double lon2, char unit) {
        double theta = lon1 - lon2;
        // Spherical law of cosines: the cosine of the central angle between the two points.
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        // Rounding can push the value slightly above 1 for identical or very close points, and
        // acos of that would return NaN, so it is capped at 1.0.
        dist = Math.acos(Math.min(1.0, dist));
        dist = rad2deg(dist);
        // Degrees of arc times 60 gives nautical miles, and times 1.1515 gives statute miles; a
        // unit other than K, N or M returns miles.
        dist = dist * 60 * 1.1515;
        if (unit == 'K' || unit == 'k') {
            // Example: two points one degree of latitude apart on the same meridian give 1 degree,
            // then 69.09 miles, then 111.19 km.
            dist = dist * 1.609344;
        } else if (unit == 'N' || unit == 'n') {
            dist = dist * 0.8684;
        }else if (unit == 'M' || unit == 'm') {
            dist = 1609.344 * dist;
        }

        // Rounds to two decimals by formatting and parsing back, which relies on twoDForm's '.'
        // separator.
        return (Double.parseDouble((twoDForm.format(dist))));
    }

    /**
     * This function converts decimal degrees to radians
     */
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /**
     * This function converts radians to decimal degrees
     */
    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    private  String mFOUserId;
    private  int mActivityAssignmentID ;
    private int mSelectedPosition;
    @Override
    public void onActivityAssign(String foUserId, int activityAssignmentID,int selectedPosition) {
        Log.i("FarmerSelectionActivity", "onActivityAssign :::::::::::");
        mFOUserId = foUserId;
        mActivityAssignmentID = activityAssignmentID;
        mSelectedPosition = selectedPosition;
        callAssignActivityAsync();

    }

    /****
     * Enable GPS, if it's disabled.
     */
    private void enableGPS() {

        // The dialog cannot be dismissed; its button opens location settings and finishes this
        // activity, so the radius search has to be started again on return.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_gpsTurnedOffAlert())).setCancelable(false).setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_gpsOKButton()), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                Intent callGPSSettingIntent = new Intent(
                  "android.settings.LOCATION_SOURCE_SETTINGS");
                startActivity(callGPSSettingIntent);
                ((Activity) context).finish();
            }
        });

        builder.show();
    }

    public void locationNotFound() {
        // Shown when no fix is available; OK starts a new LocationControl, because an AsyncTask
        // instance can run only once, and Cancel just closes the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_notAbleCaptureGPSAlert())).setCancelable(false).setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                hasLocation = false;
                locationControlTask = new LocationControl();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    locationControlTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else
                    locationControlTask.execute();
            }
        });

        builder.setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_gpsCancelButton()), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {

            }
        });

        builder.show();
    }

    /**
     * Filters listFarmerNames to rows within the typed radius, in kilometres, of the current fix.
     * Double.parseDouble throws on non-numeric radius text.
     */
    public void disPlayRadiusData(){
        if(dbllatitude != null && dbllongitude != null){
            tempListFarmerNames = new ArrayList<>();
            Double dblRadius = 0.0D;
            if(radiusSearch != null && radiusSearch.getText().toString().length() > 0)
                dblRadius = Double.parseDouble(radiusSearch.getText().toString());

            tempListFarmerNames.clear();

            for (int i = 0; i < listFarmerNames.size(); i++) {
                AssignmentActivityDetailsModel assignmentActivity = listFarmerNames.get(i);
                // Rows with a null or empty latitude, or a longitude of "NULL", are skipped.
                // Example: with radius "5", a farmer 3.2 km away is kept and one 7.8 km away is
                // dropped.
                if(assignmentActivity.getLatitude() != null && !assignmentActivity.getLongitude().equalsIgnoreCase("NULL")
                  && assignmentActivity.getLatitude().length() > 0){
                    Double  distance = distance(dbllatitude, dbllongitude, Double.valueOf(Double.parseDouble(assignmentActivity.getLatitude())), Double.valueOf(Double.parseDouble(assignmentActivity.getLongitude())), 'K');
                    if(distance <= dblRadius){
                        tempListFarmerNames.add(assignmentActivity);
                    }
                }


            }

            // Binds directly instead of through setData, so tempListFarmerNames stays in place as
            // the list that adapter positions refer to.
            if(tempListFarmerNames.size() > 0){
                segmentTypelist.setAdapter(null);
                 recyclerAdapter = new FarmerSelectionRecyclerToDoAdapter(context, tempListFarmerNames, false);
                recyclerAdapter.setActivityAssignListener(this);
                segmentTypelist.setAdapter(recyclerAdapter);
            }else{
                Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_SHORT).show();
                segmentTypelist.setAdapter(null);
            }
        }else{
            locationNotFound();
        }

    }

    /**
     *
     * Waits for the location of the fo and filters the list by radius
     *
     */
    private class LocationControl extends AsyncTask<Context, Void, Void> {

         /**
          * Built with the activity context when the task is created, which happens on the main
          * thread.
          */
         private final ProgressDialog dialog = new ProgressDialog(FarmerSelectionActivity.this.context);
        @Override
        protected void onPreExecute() {
             dialog.setMessage(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_gettLocationPWDialog()));
             // Cancel sets hasLocation to end the wait without a fix; if no coordinates were ever
             // stored, onPostExecute then shows locationNotFound.
             dialog.setButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_gpsCancelButton()),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    hasLocation = true;
                }
             });
             dialog.show();
        }

        protected Void doInBackground(Context... v) {
        // Polls once a second with no timeout; the loop ends only when the listener delivers a fix
        // or Cancel is pressed.
        while (hasLocation == false) {
         try {
           Thread.sleep(1000L);
          } catch (InterruptedException e) {
              PLog.e("FarmerSelectionActivity", e);
          }
        }
        return null;
    }

    protected void onPostExecute(Void v) {
        // hide pd
        if(dbllatitude != null && dbllongitude != null){
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            tempListFarmerNames = new ArrayList<>();
            Double dblRadius = 0.0D;
            if(radiusSearch != null && radiusSearch.getText().toString().length() > 0)
                dblRadius = Double.parseDouble(radiusSearch.getText().toString());
            tempListFarmerNames.clear();

                for (int i = 0; i < listFarmerNames.size(); i++) {

                    AssignmentActivityDetailsModel assignmentActivity = listFarmerNames.get(i);
                    if (assignmentActivity.getLatitude() != null && !assignmentActivity.getLongitude().equalsIgnoreCase("NULL")
                      && assignmentActivity.getLatitude().length() > 0) {
                        Double distance = distance(dbllatitude,dbllongitude,
                          Double.valueOf(Double.parseDouble(assignmentActivity.getLatitude())),
                          Double.valueOf(Double.parseDouble(assignmentActivity.getLongitude())), 'K');
                        if (distance <= dblRadius) {
                            tempListFarmerNames.add(assignmentActivity);
                        }

                     }
                }


            if(tempListFarmerNames.size() > 0){
                // Passing the subset itself to setData keeps tempListFarmerNames, so positions
                // from the new adapter index into it.
                setData(tempListFarmerNames);
            }else{
                Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_SHORT).show();
                segmentTypelist.setAdapter(null);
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
     * Call Async Task and do the call back on next line in OnPostExecute
     */
    private void callAssignActivityAsync() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The task's constructor shows its progress dialog, so it must be created on the
                // main thread.
                new FarmerSelectionActivity.AssignActivityAsync(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new FarmerSelectionActivity.AssignActivityAsync(this).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * class to store the activity transfer asynchronously
     */
    @SuppressWarnings("deprecation")
    private class AssignActivityAsync extends AsyncTask<Void, String, String> {
        private Context _mContext;
        private ProgressDialog _mDialog;

        public AssignActivityAsync(Context activity) {
            _mContext = activity;
            // A non-cancelable dialog is shown as soon as the task is built and stays up until
            // onPostExecute.
            _mDialog = ProgressDialog.show(activity, "", GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_pwDataSaving()));

            _mDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // Exceptions are logged and the task returns null either way; onPostExecute does
                // not read the result.
                transferActivity();
            } catch (Exception ex) {
                PLog.e("FarmerSelectionActivity", ex);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (_mDialog != null) {
                _mDialog.dismiss();
            }

            // If a radius subset is shown, the row is removed from it by position and the same
            // object from the full list; otherwise it is removed from listFarmerNames by position.
            // The adapter then gets that list again and a full refresh.
            if (tempListFarmerNames != null && tempListFarmerNames.size() > 0)  {
                AssignmentActivityDetailsModel transferred = tempListFarmerNames.remove(mSelectedPosition);
                if (listFarmerNames != null) {
                    listFarmerNames.remove(transferred);
                }
                recyclerAdapter.setList(tempListFarmerNames);
                recyclerAdapter.notifyDataSetChanged();
            } else if (listFarmerNames != null && listFarmerNames.size() > 0)  {
                listFarmerNames.remove(mSelectedPosition);
                recyclerAdapter.setList(listFarmerNames);
                recyclerAdapter.notifyDataSetChanged();
            }
            Toast.makeText(_mContext, "Activity Transferred Successfully.", Toast.LENGTH_LONG).show();
            try {
                // After the row leaves the screen, its assignment is deleted from the local table
                // and the sync service is started.
                GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().deleteActivity(String.valueOf(mActivityAssignmentID)));
             } catch (Exception e) {
                e.printStackTrace();
             }
            startService();

        }
    }
    private void startService(){
        // Starts syncing only when online and SyncDataService is not already running, so at most
        // one instance is started here.
        if (UtilDeclarations.isOnline(context) && !UtilDeclarations.isServiceRunning(getApplicationContext() ,
          SyncDataService.class)) {
            Toast.makeText(getBaseContext(), "Service initiated", Toast.LENGTH_SHORT).show();
            SendDataServiceUtil sendDataServiceUtil = new SendDataServiceUtil(this);
            sendDataServiceUtil.startService();
        }
    }

    /**
     * store the activity transfer in the local database
     */
    private void transferActivity() {
        try {

            // Builds the transfer record with the assignment id, the chosen new user and the
            // current user, and inserts it into the local database.
            TransferActivity transferActivity = new TransferActivity();
            transferActivity.setActivityAssignmentId(String.valueOf(mActivityAssignmentID));
            transferActivity.setNewUserId(mFOUserId);
            transferActivity.setUserid(ConstantsPMC.getInstance().getUserId());
            InsertDataIntoDB.insertTransferActivityDetails(transferActivity);
         } catch (Exception e) {
            PLog.e("FarmerSelectionActivity", e);
        }
    }
    /**
     * Posts the same transfer record as JSON straight to the web service. On a "Success" status it
     * deletes the local assignment, removes the row by position from both lists and notifies the
     * adapter.
     */
    private void assignActivity() {
        String responseResult = null;
        try {

            TransferActivity transferActivity = new TransferActivity();
            transferActivity.setActivityAssignmentId(String.valueOf(mActivityAssignmentID));
            transferActivity.setNewUserId(mFOUserId);
            transferActivity.setUserid(ConstantsPMC.getInstance().getUserId());
            Gson gson = new Gson();
             Log.i("FarmerSelectionActivity", "Request jsonObj ::::::::::::: " + gson.toJson(transferActivity));
            // The URL is the base service address for training or live, a slash, and the transfer
            // method name.
            String mUrl = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + ConstantsPMC.getInstance().getMethodTransferActivity();

            responseResult = WebService.getInstance().sendRequest(gson.toJson(transferActivity), mUrl);
            if (responseResult != null && !responseResult.isEmpty()) {
                Log.i("FarmerSelectionActivity", "assignActivity response ::::::::::: " + responseResult);

                // The response is parsed with Gson into a ResponseModel; the status is compared
                // ignoring case.
                ResponseModel responseModel = gson.fromJson(new StringReader(responseResult), ResponseModel.class);
                if (responseModel.getStatus().equalsIgnoreCase("Success")) {
                     GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().deleteActivity(String.valueOf(mActivityAssignmentID)));

                    if (listFarmerNames != null && listFarmerNames.size() > 0)  {
                        listFarmerNames.remove(mSelectedPosition);
                        recyclerAdapter.notifyItemChanged(mSelectedPosition);
                    }
                    if (tempListFarmerNames != null && tempListFarmerNames.size() > 0)  {
                        tempListFarmerNames.remove(mSelectedPosition);
                        recyclerAdapter.notifyItemChanged(mSelectedPosition);
                    }
                    Toast.makeText(this, "Activity Transferred Successfully.", Toast.LENGTH_LONG).show();
                }

            }

        } catch (Exception ex) {
            PLog.e("FarmerSelectionActivity", ex.toString(), "assignActivity", responseResult);
        }


    }


    public class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(final Location loc) {
            // Null updates are ignored. The coordinates are written before the volatile flag, so
            // the background loop sees them once it sees the flag set.
            if (loc == null)
                return;
            dbllatitude = loc.getLatitude();
            dbllongitude = loc.getLongitude();
            hasLocation = true;
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            // Tells the user that GPS was switched on while updates are requested.
            Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_gpsEnabledAlert()), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

    }

    /**
     * An InputFilter that accepts or rejects an edit based on the text already in the field.
     */
    class DecimalDigitsInputFilter implements InputFilter {
        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // For (5, 2) the pattern is up to four digits with an optional dot and up to one
            // digit, or empty, or a lone dot; the empty alternative comes from the "||".
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The match is tested on dest, the text before the edit: with (5, 2), "12.3" matches
            // and the edit is kept by returning null, while "12.34" does not, so the new input is
            // replaced by "".
            Matcher matcher = mPattern.matcher(dest);
            if (!matcher.matches())
                return "";
            return null;
        }
    }
}
