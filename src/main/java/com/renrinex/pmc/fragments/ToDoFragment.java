/*
 * Lists to-do assignment records read from the local database and narrows them by distance from
 * the device's current position. mParam1 picks the query (time-based for "Calendar", contact-based
 * otherwise), and mParam2 "SVTodo" sets activitytype to 1. onStart, onResume and the Clear button
 * reload listFarmerNames. Once a latitude is known they keep only records whose stored radius data
 * puts them in range; otherwise fetchLocation runs, and its callback stores the fix and redraws.
 * The filter panel's Go button adds customer-type and crop SQL fragments and, with a typed radius,
 * keeps records within that many kilometres. With no position, locationNotFound pairs a
 * LocationManager listener with the LocationControl task, which polls the shared volatile
 * hasLocation flag; transfers reported through onActivityAssign write a transfer row, delete the
 * local assignment, reload and may start SyncDataService.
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
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.FarmerSelectionRecyclerToDoAdapter;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.interfaces.IOnActivityAssignListener;
import com.renrinex.pmc.interfaces.OnLocationFoundListener;
import com.renrinex.pmc.locationprovider.FetchLocation;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.model.LocationInfo;
import com.renrinex.pmc.model.SVRadiusDataModel;
import com.renrinex.pmc.model.TransferActivity;
import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.LocationUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.SendDataServiceUtil;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ToDoFragment fragment. Displays the to-do list in this fragment.
 */

public class ToDoFragment extends Fragment implements View.OnClickListener, IOnActivityAssignListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate; both must stay identical in
     * the two places.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static final int DATEDIALOGID = 0;
    /**
     * Rounds to at most two decimals with '.' as the separator whatever the device locale, so
     * distance() can hand the formatted text straight to Double.parseDouble; for example 3.14159
     * becomes "3.14" and then 3.14.
     */
    public static DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * mParam1 is compared case-insensitively with "Calendar" to choose between the time-based and
     * the contact-based query.
     */
    private String mParam1, mFiledStr = "";
    /**
     * mParam2 equal to "SVTodo" sets activitytype to 1; any other non-null value sets it to 0.
     */
    private String mParam2;

    private EditText custTypeSearch;
    private EditText cropSearch;
    private EditText brandSearch;
    private EditText radiusSearch;

    private LinearLayout filtersLL;

    private TextView btnGo;
    private TextView btnClear;
    private TextView tvCustTypeId;
    private TextView tvCropId;
    private TextView tvBrandId;

    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Replaced by a new list on every getDataFromDB() call, so references to an older list are not
     * updated; the display methods copy matching entries from it into tempListFarmerNames.
     */
    private ArrayList<AssignmentActivityDetailsModel> listFarmerNames = new ArrayList<>();
    /**
     * The list handed to the adapter; each display method builds a fresh one, so the adapter never
     * shares it with listFarmerNames.
     */
    private ArrayList<AssignmentActivityDetailsModel> tempListFarmerNames;
    /**
     * SQL fragments built by the Go button and appended by the time-based queries; both are reset
     * to "" after Go, so later reloads run unfiltered.
     */
    private String addCustTypeQuery = "", addCropQuery = "";
    private RecyclerView segmentTypelist;
    private Queries queries;
    private GetDataFromDB getDataFromDB;
    private Activity mActivity;
    private Context context;
    private OnFragmentInteractionListener mListener;

    /**
     * Stays null until a non-empty result is shown; the search view and the expand/collapse
     * listener check for null before filtering it.
     */
    private FarmerSelectionRecyclerToDoAdapter adapterRecyclerCustomers;
    private View rootView;
    private TextView txt;
    /**
     * Passed to the time-based query and used to choose between the two reload branches.
     */
    private int activitytype;
    /**
     * Created and registered only from the OK button of locationNotFound; onDestroy removes it
     * from locationMgr.
     */
    private LocationListener myLocationListener;
    private LocationManager locationMgr;
    /**
     * Written on the main thread (location fix, progress dialog cancel, Go, onDestroy) and read by
     * LocationControl's background thread; volatile makes each write visible to that polling loop.
     */
    private volatile boolean hasLocation = false;
    /**
     * Null until a fix arrives; callers treat a null or a latitude of zero or below as not yet
     * located and call fetchLocation instead of filtering.
     */
    private Double dbllatitude, dbllongitude;
    private LocationUtils mLocationUtils = new LocationUtils();

    private LocalBroadcastReceiver mLocalBroadcastReceiver;
    private LocationControl locationControlTask;
    /**
     * Guards fetchLocation so only one FetchLocation request is started at a time.
     */
    private boolean isLocationRequestProcessing;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ToDoFragment.
     */
    public static ToDoFragment newInstance(String param1, String param2) {

        // The two strings travel in the arguments Bundle, which the system keeps when it
        // re-creates the fragment; onCreate reads them back.
        ToDoFragment fragment = new ToDoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        mActivity = getActivity();
        // Create instances through newInstance: mParam2 is dereferenced right below, so it must be
        // present in the arguments.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        if (mParam2.equals("SVTodo")) {
            activitytype = 1;
        } else {
            activitytype = 0;
        }
        // These actions must match the strings compared in LocalBroadcastReceiver.onReceive. The
        // receiver is removed in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.ToDoLocationPermissionGranted");
        intentFilter.addAction("android.intent.action.ToDoLocationPermissionDenied");
        intentFilter.addAction("android.intent.action.ToDoGPSTurnedOnResult");
        intentFilter.addAction("android.intent.action.ToDoGPSNotTurnedOnResult");
        mLocalBroadcastReceiver = new LocalBroadcastReceiver();
        // Registered on the host activity's LocalBroadcastManager, so only in-app local broadcasts
        // with these four actions reach the receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLocalBroadcastReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and then reused on later onCreateView calls, so the widget
        // fields set in intialize keep pointing at the shown view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_to_do, container, false);
            // Set up the main layout
            intialize();
        }

        return rootView;
    }

    /**
     * Forwards to the host only when onAttach found it implements OnFragmentInteractionListener;
     * otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onResume() {
        // Reloads from the database on every resume. The non-SVTodo branch goes through setData,
        // which uses the same location check, so both branches end in fetchLocation or
        // disPlaySVRadiusData.
        super.onResume();
        getDataFromDB();
        if (activitytype != 1) {
            setData(listFarmerNames);
        } else {
            if (dbllatitude == null || dbllatitude <= 0) {
                fetchLocation();
            } else {
                disPlaySVRadiusData();
            }
        }
    }

    @Override
    public void onStart() {
        // onStart runs right before onResume, so a normal start loads and shows the list twice. A
        // second fetchLocation while the first request is pending returns at once because of
        // isLocationRequestProcessing.
        super.onStart();
        // Depends on rootView, which onCreateView has set before onStart; re-running it finds the
        // same widgets again and re-applies hints, labels and click listeners.
        intialize();
        getDataFromDB();
        if (activitytype != 1) {
            setData(listFarmerNames);
        } else {
            if (dbllatitude == null || dbllatitude <= 0) {
                fetchLocation();
            } else {
                disPlaySVRadiusData();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This function is used to initialize widgets
     */
    @SuppressWarnings("deprecation")
    private void intialize() {

        // The host activity serves as context for the keyboard helper, toasts and the sync check.
        context = getActivity();
        queries = Queries.getInstance();
        getDataFromDB = GetDataFromDB.getInstance();
        segmentTypelist = (RecyclerView) rootView.findViewById(R.id.lv_listRecycle);
        segmentTypelist.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        segmentTypelist.setLayoutManager(linearLayoutManager);
        filtersLL = (LinearLayout) rootView.findViewById(R.id.filtersTODOList);
        custTypeSearch = (EditText) rootView.findViewById(R.id.ed_custType);
        // Each hint is a label key from LabelUtils resolved to display text through
        // GetDataFromDB.getValue.
        custTypeSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_customTypeFilterText()));
        cropSearch = (EditText) rootView.findViewById(R.id.ed_crop);
        cropSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cropFilterText()));
        radiusSearch = (EditText) rootView.findViewById(R.id.ed_RadiusSearch);
        radiusSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_radiusFilterText()));
        brandSearch = (EditText) rootView.findViewById(R.id.ed_Brand);
        brandSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_brandFilterText()));
        // The brand field and its id view are hidden, yet Clear still resets them.
        brandSearch.setVisibility(View.GONE);
        // ListPopupOne is given both the tapped field and one of these views; Go reads the chosen
        // id from their text.
        tvCustTypeId = (TextView) rootView.findViewById(R.id.tvCustTypeId);
        tvCropId = (TextView) rootView.findViewById(R.id.tvCropId);
        tvBrandId = (TextView) rootView.findViewById(R.id.tvBrandId);
        tvBrandId.setVisibility(View.GONE);
        btnGo = (TextView) rootView.findViewById(R.id.filter_list_goBtn);
        btnGo.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_goFilterText()));
        btnClear = (TextView) rootView.findViewById(R.id.filter_list_ClearBtn);
        btnClear.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_clearFilterText()));
        // radiusSearch also gets this listener but has no case in onClick, so tapping it does
        // nothing extra and it is typed into normally.
        custTypeSearch.setOnClickListener(this);
        cropSearch.setOnClickListener(this);
        radiusSearch.setOnClickListener(this);

        btnGo.setOnClickListener(this);
        btnClear.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ed_custType:
                try {
                    // The popup title is the select label followed by the filter's label, and its
                    // options come from queries.getActivitySegments().
                    Dialog dialog = new ListPopupOne(getActivity(),
                            getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()) + " " + getDataFromDB.getValue(LabelUtils.getInstance().getPmc_customTypeFilterText()),
                            queries.getActivitySegments(), view, tvCustTypeId);
                    // The animation is set on the window before show so it applies to the opening;
                    // the soft input mode keeps the keyboard hidden while the list is open.
                    dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    dialog.show();
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    PLog.e("ToDoFragment", e);
                }
                break;
            case R.id.ed_crop:
                try {
                    Dialog dialog = new ListPopupOne(getActivity(),
                            getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()) + " " + getDataFromDB.getValue(LabelUtils.getInstance().getPmc_cropFilterText()),
                            queries.getCropNames(), view, tvCropId);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    dialog.show();
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                } catch (Exception e) {
                    PLog.e("ToDoFragment", e);
                }
                break;
            // Clear empties every field and id, then reloads without filters (the SQL fragments
            // are already "" after Go) and redisplays the same way onResume does.
            case R.id.filter_list_ClearBtn:
                custTypeSearch.setText("");
                brandSearch.setText("");
                cropSearch.setText("");
                radiusSearch.setText("");
                tvCropId.setText("");
                tvCustTypeId.setText("");
                tvBrandId.setText("");
                getDataFromDB();
                if (activitytype != 1) {
                    setData(listFarmerNames);
                } else {
                    if (dbllatitude == null || dbllatitude <= 0) {
                        fetchLocation();
                    } else {
                        disPlaySVRadiusData();
                    }
                }
                break;
            case R.id.filter_list_goBtn:

                // Go acts only when a customer type, a crop or a radius is set; otherwise the
                // switch case ends with no change.
                if (tvCustTypeId.getText().toString().length() != 0 || tvCropId.getText().toString().length() != 0 || radiusSearch.getText().toString().length() != 0) {
                    UtilDeclarations.hideInputKeyboard(context);
                    if (tvCustTypeId.getText().toString().length() != 0) {
                        // The selected id is inserted into the SQL text as is; with id 4 the
                        // fragment is " and paad.ActivitySegmentId=4 ".
                        addCustTypeQuery = " and paad.ActivitySegmentId=" + tvCustTypeId.getText().toString() + " ";
                    }
                    if (tvCropId.getText().toString().length() != 0) {
                        // With crop id 7 this becomes " and attributeValue =7 ".
                        addCropQuery = " and attributeValue =" + tvCropId.getText().toString() + " ";
                    }
                    try {
                        {
                            listFarmerNames.clear();
                            // When a radius is typed, only the "Calendar" mode reloads with both
                            // filters and coordinates; in other modes the list stays empty after
                            // the clear above and the no-items message shows.
                            if (radiusSearch.getText().toString() != null && radiusSearch.getText().toString().length() > 0) {
                                if (mParam1.equalsIgnoreCase("Calendar")) {
                                    listFarmerNames = getDataFromDB.getFarmerToDOLatLongDetails(queries.getAllFarmersDataTimeBasedByFilters(addCustTypeQuery, addCropQuery));
                                }
                                try {
                                    // Resets the flag polled by LocationControl before the radius
                                    // filtering runs.
                                    hasLocation = false;
                                    // disPlayRadiusData keeps only records within the typed
                                    // radius; an empty result instead shows the no-items message
                                    // and removes the adapter.
                                    if (listFarmerNames != null && listFarmerNames.size() > 0) {
                                        disPlayRadiusData();
                                    } else if (listFarmerNames.size() > 0) {
                                        setData(listFarmerNames);
                                    } else {
                                        Toast.makeText(context, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_LONG).show();
                                        segmentTypelist.setAdapter(null);
                                    }
                                } catch (Exception e) {
                                    PLog.e("ToDoFragment", e);
                                }
                            } else {
                                // Without a radius, the fragments reach the query only in
                                // "Calendar" mode, since the contact-based query takes no
                                // arguments; the result is then shown through the location-gated
                                // path.
                                getDataFromDB();
                                if (activitytype != 1) {
                                    setData(listFarmerNames);
                                } else {
                                    if (dbllatitude == null || dbllatitude <= 0) {
                                        fetchLocation();
                                    } else {
                                        disPlaySVRadiusData();
                                    }
                                }
                            }
                            // Cleared so that later reloads from onResume, onStart or Clear are
                            // not filtered by the previous Go.
                            addCustTypeQuery = "";
                            addCropQuery = "";
                        }
                    } catch (Exception e) {
                        PLog.e("ToDoFragment", e);
                    }
                } else {
                    // No filter selected: nothing to do
                    break;
                }
                // Checked after either path: an empty listFarmerNames clears the list view and
                // shows the no-items message.
                if (listFarmerNames.size() <= 0) {
                    Toast.makeText(context, getDataFromDB.getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_LONG).show();
                    segmentTypelist.setAdapter(null);

                }
                addCustTypeQuery = "";
                addCropQuery = "";
                break;
        }
    }

    /**
     * "Calendar" mode runs the time-based query with the current SQL fragments and activitytype;
     * other modes use the contact-based query. If the lookup throws, the error is logged and
     * listFarmerNames keeps its previous contents.
     */
    private void getDataFromDB() {
        try {
            if (mParam1.equalsIgnoreCase("Calendar")) {
                listFarmerNames = getDataFromDB.getFarmerToDODetails(queries.getAllFarmersDataTimeBased(addCustTypeQuery, addCropQuery, activitytype));

            } else {
                listFarmerNames = getDataFromDB.getFarmerToDODetails(queries.getAllFarmersDataContactBased());

            }
        } catch (Exception e) {
            PLog.e("ToDoFragment", e);
        }
    }

    /**
     * The argument is not read: the method shows the field listFarmerNames, filtered by
     * per-assignment radius data once a latitude is known, and otherwise starts fetchLocation.
     */
    private void setData(ArrayList<AssignmentActivityDetailsModel> listFarmerNames) {

        if (dbllatitude == null || dbllatitude <= 0) {
            fetchLocation();
        } else {
            disPlaySVRadiusData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toggles the filter panel and swaps the icon so it shows whether the panel is open.
        if (item.getItemId() == R.id.filter_todo) {
            if (filtersLL.getVisibility() == View.GONE) {
                filtersLL.setVisibility(View.VISIBLE);
                item.setIcon(R.drawable.ic_filter_release_24);
            } else if (filtersLL.getVisibility() == View.VISIBLE) {
                filtersLL.setVisibility(View.GONE);
                item.setIcon(R.drawable.ic_filter_24);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        // The search_only menu must also contain the filter_todo item, which is looked up here and
        // in onOptionsItemSelected.
        inflater.inflate(R.menu.search_only, menu);

        final MenuItem searchOnly = menu.findItem(R.id.search_only);

        // Keeps the icon in step with the panel when the menu is created while the panel is open.
        if (filtersLL.getVisibility() == View.VISIBLE) {
            menu.findItem(R.id.filter_todo).setIcon(R.drawable.ic_filter_release_24);
        }

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // The query listener below is set without a null check, so search_only has to declare a
        // SearchView action view.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchOnly);

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            searchView.setIconifiedByDefault(false);
        }

        // Expanding or collapsing the search item resets both the adapter filter and the query
        // text to ConstantDeclarations' EMPTY value.
        MenuItemCompat.OnActionExpandListener expandListener = new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (adapterRecyclerCustomers != null) {
                    adapterRecyclerCustomers.getFilter().filter(ConstantDeclarations.getInstance().getEMPTY());
                    searchView.setQuery(ConstantDeclarations.getInstance().getEMPTY(), false);
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                if (adapterRecyclerCustomers != null) {
                    adapterRecyclerCustomers.getFilter().filter(ConstantDeclarations.getInstance().getEMPTY());
                    searchView.setQuery(ConstantDeclarations.getInstance().getEMPTY(), false);
                }
                return true;
            }
        };

        MenuItemCompat.setOnActionExpandListener(searchOnly, expandListener);
        // Each submit and each change in the query text filters the adapter currently shown; with
        // no adapter yet, the text is ignored.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                if (adapterRecyclerCustomers != null) {
                    adapterRecyclerCustomers.getFilter().filter(query);
                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                if (adapterRecyclerCustomers != null) {
                    adapterRecyclerCustomers.getFilter().filter(newText);
                }

                return true;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Converts degrees to radians for the trigonometric calls in distance().
     */
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Uses the spherical law of cosines, which gives the central angle between the points. That
     * angle in degrees times 60 gives nautical miles, and times 1.1515 gives statute miles. 'K'
     * converts to kilometres, 'N' back to nautical miles, 'M' to metres, and any other unit leaves
     * miles. Example: two points one degree of latitude apart on the same meridian give 1 degree,
     * 69.09 miles, and with 'K' 111.19 km. All four Double arguments are unboxed, so none may be
     * null.
     */
    public double distance(Double lat1, Double lon1, Double lat2, Double lon2, char unit) {
        double theta = lon1 - lon2;
        // This is the cosine of the central angle; theta is the longitude difference in degrees.
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        // Rounding can push the cosine slightly above 1 for identical points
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
        // The format-then-parse round trip trims the result to two decimals, so the callers' "<=
        // radius" tests compare rounded kilometres.
        return Double.parseDouble(twoDForm.format(dist));
    }

    /**
     * Not cancelable. OK opens the location settings screen and finishes the host activity.
     */
    private void enableGPS() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_gpsTurnedOffAlert())).setCancelable(false)
                .setPositiveButton(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_gpsOKButton()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });

        builder.show();

    }

    /**
     * OK starts a new LocationControl wait with hasLocation reset, and MyLocationListener
     * listening for the fix that ends it; Cancel only closes the dialog.
     */
    public void locationNotFound() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_notAbleCaptureGPSAlert())).setCancelable(false)
                .setPositiveButton(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_okText()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                hasLocation = false;
                                // The LocationManager is fetched again on each OK press, and the
                                // listener object is created once and reused. onDestroy can then
                                // remove the one registered listener.
                                locationMgr = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                                if (myLocationListener == null) myLocationListener = new MyLocationListener();
                                // GPS updates are requested with zero minimum time and distance,
                                // and only when permission is held; without it no fix can arrive,
                                // and the wait below ends only through its cancel button or
                                // onDestroy.
                                if (mLocationUtils.checkPermissions(getActivity())) locationMgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, myLocationListener);
                                locationControlTask = new LocationControl();
                                // From Honeycomb on, plain execute runs AsyncTasks one at a time
                                // on a serial executor, so the thread pool keeps this one-second
                                // polling loop from holding up other tasks.
                                if(Build.VERSION.SDK_INT>=  Build.VERSION_CODES.HONEYCOMB){
                                    locationControlTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Context[0]);
                                }
                                else {
                                  locationControlTask.execute(new Context[0]);
                                }
                            }
                        });
        // Cancel only closes the dialog; the list is left as it was and no location request is
        // made.
        builder.setNegativeButton(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_gpsCancelButton()), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();

    }

    /**
     * Used by Go when a radius is typed. It keeps records whose own coordinates lie within that
     * many kilometres of the device, and with no position it asks again through locationNotFound.
     */
    public void disPlayRadiusData() {
        if (dbllatitude == null || dbllongitude == null) {
            locationNotFound();
        } else {
            tempListFarmerNames = new ArrayList<>();
            Double radius = 0d;
            Double calRadius = 0d;
            if (radiusSearch != null) {
                // An empty field leaves the radius at 0, so only records at a rounded distance of
                // 0.00 km match; non-numeric text makes parseDouble throw to the caller's catch.
                if (radiusSearch.getText().toString().length() > 0) {
                    radius = Double.parseDouble(radiusSearch.getText().toString());
                }
            }
            tempListFarmerNames.clear();
            for (int i = 0; i < listFarmerNames.size(); i++) {
                AssignmentActivityDetailsModel assignmentActivityDetailsModel = listFarmerNames.get(i);

                // A record is skipped when its latitude is null, its longitude is the text "NULL"
                // in any case, or its latitude is blank.
                if (assignmentActivityDetailsModel.getLatitude() != null && !assignmentActivityDetailsModel.getLongitude().equalsIgnoreCase("NULL")) {
                    if (assignmentActivityDetailsModel.getLatitude().trim().length() > 0) {
                        calRadius = distance(dbllatitude, dbllongitude, Double.valueOf(Double.parseDouble(assignmentActivityDetailsModel.getLatitude())), Double.valueOf(Double.parseDouble(assignmentActivityDetailsModel.getLongitude())), 'K');
                        // The test is inclusive: with radius 5, a record at 5.00 km is kept and
                        // one at 5.01 km is not.
                        if (calRadius <= radius) {
                            tempListFarmerNames.add(assignmentActivityDetailsModel);
                        }
                    }
                }
            }
            if (tempListFarmerNames.size() > 0) {
                // The old adapter is removed first; the new one reports transfers back to this
                // fragment through onActivityAssign.
                segmentTypelist.setAdapter(null);
                adapterRecyclerCustomers = new FarmerSelectionRecyclerToDoAdapter(getActivity(), tempListFarmerNames, false);
                adapterRecyclerCustomers.setActivityAssignListener(this);
                segmentTypelist.setAdapter(adapterRecyclerCustomers);
            } else {
                Toast.makeText(getActivity().getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_SHORT).show();
                segmentTypelist.setAdapter(null);
            }
        }
    }

    /**
     * Unlike disPlayRadiusData, the radius and coordinates come from per-assignment radius data,
     * not from the typed field or the record itself; the fix must already be stored in dbllatitude
     * and dbllongitude.
     */
    public void disPlaySVRadiusData() {
        if (dbllatitude == null || dbllongitude == null) {
            locationNotFound();
        } else {
            tempListFarmerNames = new ArrayList<>();
            Double radius;
            Double calRadius;
            HashMap<String, SVRadiusDataModel> radiusDataModelList = new HashMap<>();
            // The same query runs once for each list entry and the map from the last run is kept;
            // with an empty list no query runs and the map stays empty.
            for (int i = 0; i < listFarmerNames.size(); i++) {
                radiusDataModelList = getDataFromDB.getSVRadiusData(queries.getSVRadiusDataQry());
            }
            tempListFarmerNames.clear();
            for (int i = 0; i < listFarmerNames.size(); i++) {
                // The map is keyed by the assignment id as a decimal string; entries with no
                // radius data are left out of the result.
                SVRadiusDataModel sVRadiusDataModel = radiusDataModelList.get(listFarmerNames.get(i).getActivityAssignmentId() + "");
                if (sVRadiusDataModel != null) {
                    radius = sVRadiusDataModel.getRadius();
                    AssignmentActivityDetailsModel assignmentActivityDetailsModel = listFarmerNames.get(i);
                    if (sVRadiusDataModel.getLatitude() != null && !sVRadiusDataModel.getLongitude().equalsIgnoreCase("NULL")) {
                        if (sVRadiusDataModel.getLatitude().trim().length() > 0) {
                            calRadius = distance(dbllatitude, dbllongitude, Double.valueOf(Double.parseDouble(sVRadiusDataModel.getLatitude())), Double.valueOf(Double.parseDouble(sVRadiusDataModel.getLongitude())), 'K');
                            // Radius and distance are both in kilometres; with a stored radius of
                            // 0.5, a point 0.42 km away is kept.
                            if (calRadius <= radius) {
                                tempListFarmerNames.add(assignmentActivityDetailsModel);
                            }
                        }
                    }
                }
            }
            if (tempListFarmerNames.size() > 0) {
                segmentTypelist.setAdapter(null);
                adapterRecyclerCustomers = new FarmerSelectionRecyclerToDoAdapter(getActivity(), tempListFarmerNames, false);
                adapterRecyclerCustomers.setActivityAssignListener(this);
                segmentTypelist.setAdapter(adapterRecyclerCustomers);
            } else {
                Toast.makeText(getActivity().getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_SHORT).show();
                segmentTypelist.setAdapter(null);
            }
        }
    }

    /**
     * Records the transfer for SyncDataService, removes the local assignment and redraws the list,
     * as FarmerSelectionActivity does.
     */
    @Override
    public void onActivityAssign(String foUserId, int activityAssignmentID, int selectedPosition) {
        try {
            // The transfer row holds the assignment id, the user it goes to and the current user
            // from ConstantsPMC.
            TransferActivity transferActivity = new TransferActivity();
            transferActivity.setActivityAssignmentId(String.valueOf(activityAssignmentID));
            transferActivity.setNewUserId(foUserId);
            transferActivity.setUserid(ConstantsPMC.getInstance().getUserId());
            InsertDataIntoDB.insertTransferActivityDetails(transferActivity);
            // The local assignment row is deleted. If the insert or the delete throws, the error
            // is logged and the reload, redraw and confirmation below still run.
            getDataFromDB.executeRawQueryInDB(queries.deleteActivity(String.valueOf(activityAssignmentID)));
        } catch (Exception e) {
            PLog.e("ToDoFragment", e);
        }
        getDataFromDB();
        setData(listFarmerNames);
        Toast.makeText(context, "Activity Transferred Successfully.", Toast.LENGTH_LONG).show();
        // A sync is started only when the device is online and SyncDataService is not already
        // running; otherwise no service is started here.
        if (UtilDeclarations.isOnline(context) && !UtilDeclarations.isServiceRunning(context, SyncDataService.class)) {
            new SendDataServiceUtil(context).startService();
        }
    }

    // interface implemented to Activity
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed with the Uri it received.
         */
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Shows a progress dialog while a background thread waits for hasLocation, then filters
     * listFarmerNames by the typed radius on the main thread.
     */
    private class LocationControl extends AsyncTask<Context, Void, Void> {
        /**
         * The dialog is built from the host activity when the task is constructed, so the task has
         * to be created while the fragment is attached.
         */
        private final ProgressDialog dialog = new ProgressDialog(getActivity());

        @Override
        protected void onPreExecute() {
            dialog.setMessage(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_gettLocationPWDialog()));
            // Cancelling sets hasLocation without coordinates. The loop then ends, and if no
            // position was stored earlier, onPostExecute calls locationNotFound again.
            dialog.setButton(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_gpsCancelButton()), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    hasLocation = true;
                }
            });
            dialog.show();
        }

        @Override
        protected Void doInBackground(Context... params) {

            // Polls once a second until hasLocation turns true. It is set by MyLocationListener on
            // a fix, or by the progress dialog's cancel button or onDestroy, which set it without
            // any coordinates.
            while (!hasLocation) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    PLog.e("ToDoFragment", e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            // A wait that ended without coordinates dismisses the progress dialog and offers the
            // retry dialog again. A task cancelled in onDestroy gets onCancelled instead of this
            // method, so no dialog appears then.
            if (dbllatitude == null || dbllongitude == null) {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                locationNotFound();
            } else {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The same filtering as disPlayRadiusData: the typed radius (0 when empty) against
                // each record's own coordinates, in kilometres.
                tempListFarmerNames = new ArrayList<>();
                Double radius = 0d;
                Double calRadius = 0d;
                if (radiusSearch != null) {
                    if (radiusSearch.getText().toString().length() > 0) {
                        radius = Double.parseDouble(radiusSearch.getText().toString());
                    }
                }
                tempListFarmerNames.clear();
                for (int i = 0; i < listFarmerNames.size(); i++) {
                    AssignmentActivityDetailsModel assignmentActivityDetailsModel = listFarmerNames.get(i);

                    if (assignmentActivityDetailsModel.getLatitude() != null && !assignmentActivityDetailsModel.getLongitude().equalsIgnoreCase("NULL")) {
                        if (assignmentActivityDetailsModel.getLatitude().length() > 0) {
                            calRadius = distance(dbllatitude, dbllongitude, Double.valueOf(Double.parseDouble(assignmentActivityDetailsModel.getLatitude())), Double.valueOf(Double.parseDouble(assignmentActivityDetailsModel.getLongitude())), 'K');
                            if (calRadius <= radius) {
                                tempListFarmerNames.add(assignmentActivityDetailsModel);
                            }
                        }
                    }
                }
                if (tempListFarmerNames.size() > 0) {
                    segmentTypelist.setAdapter(null);
                    adapterRecyclerCustomers = new FarmerSelectionRecyclerToDoAdapter(getActivity(), tempListFarmerNames, false);
                    adapterRecyclerCustomers.setActivityAssignListener(ToDoFragment.this);
                    segmentTypelist.setAdapter(adapterRecyclerCustomers);
                } else {

                    Toast.makeText(getActivity().getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noItemsAvailableAlert()), Toast.LENGTH_SHORT).show();
                    segmentTypelist.setAdapter(null);
                }
            }


        }
    }

    /**
     * Receives updates registered in locationNotFound; updates keep arriving after the first fix
     * until onDestroy removes the listener.
     */
    public class MyLocationListener implements LocationListener {
        public void onLocationChanged(Location argLocation) {
            if (argLocation != null) {
                // Coordinates are stored before the flag is set, so once the polling loop sees
                // hasLocation it finds both values.
                dbllatitude = argLocation.getLatitude();
                dbllongitude = argLocation.getLongitude();
                hasLocation = true;
            }
        }

        public void onProviderDisabled(String provider) {
        }

        /**
         * Only shows a notice; enabling the provider does not start a new request here.
         */
        public void onProviderEnabled(String provider) {
            Toast.makeText(getActivity().getApplicationContext(), GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_gpsEnabledAlert()), Toast.LENGTH_SHORT).show();
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

    }

    /**
     * An InputFilter that accepts or rejects each edit based on the field's text before the edit.
     */
    class DecimalDigitsInputFilter implements InputFilter {

        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // The pattern allows up to digitsBeforeZero - 1 digits, optionally followed by a dot
            // and up to digitsAfterZero - 1 digits, or an empty text, or a lone dot; with (5, 3)
            // that means up to 4 digits and 2 decimals.
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The matcher checks dest, the text before this edit. Returning "" drops the inserted
            // characters, and returning null keeps them unchanged.
            Matcher matcher = mPattern.matcher(dest);
            if (!matcher.matches())
                return "";
            return null;

        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate, so the receiver gets no broadcasts after
        // destruction.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLocalBroadcastReceiver);
        // Ends a LocationControl wait, without its result, and the updates it listened to.
        if (locationMgr != null) locationMgr.removeUpdates(myLocationListener);
        // cancel(false) does not interrupt the sleep; the loop ends within about a second, once it
        // reads hasLocation as true.
        if (locationControlTask != null) locationControlTask.cancel(false);
        hasLocation = true;
        super.onDestroy();
    }

    /**
     * Only one request runs at a time. The flag is cleared inside onLocationFound, once a fix
     * with a different latitude arrives, or when permissions are requested. If permission is
     * missing, the request goes to the system, and the outcome comes back as a broadcast to
     * LocalBroadcastReceiver.
     */
    private void fetchLocation() {
        if (!isLocationRequestProcessing) {
            isLocationRequestProcessing = true;
            if (!mLocationUtils.checkPermissions(getActivity())) {
                // The permission result reaches LocalBroadcastReceiver, which calls fetchLocation
                // again when it is granted.
                mLocationUtils.requestPermissions(getActivity());
                isLocationRequestProcessing = false;
            } else {
                try {
                    new FetchLocation(getActivity(), true, new OnLocationFoundListener() {
                        @Override
                        public void onLocationFound(Location location) {

                        }

                        @Override
                        public void onLocationFound(LocationInfo locationInfo) {
                            // A fix whose latitude equals the stored one is ignored and leaves the
                            // request marked as running. A new latitude is stored with its
                            // longitude, and the list is redrawn from the radius data.
                            if (dbllatitude == null || dbllatitude.doubleValue() != locationInfo.getLatitude()) {
                                isLocationRequestProcessing = false;
                                dbllatitude = locationInfo.getLatitude();
                                dbllongitude = locationInfo.getLongitude();
                                disPlaySVRadiusData();
                            }

                        }

                        @Override
                        public void onTimerTimeOut() {
                        }
                    }, "ToDoFragment");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Receive when Permission granted or denied and GPS turned on or off.
     */
    private class LocalBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Granted permission and GPS being turned on both retry fetchLocation.
            if (intent.getAction().equalsIgnoreCase("android.intent.action.ToDoLocationPermissionGranted")) {
                fetchLocation();
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.ToDoLocationPermissionDenied")) {
                // A denial or GPS staying off only shows the matching dialog from LocationUtils,
                // keyed by the given string, and no request is made.
                mLocationUtils.showDialog(getActivity(), "PermissionDenied");
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.ToDoGPSTurnedOnResult")) {
                fetchLocation();
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.ToDoGPSNotTurnedOnResult")) {
                mLocationUtils.showDialog(getActivity(), "GPSNotTurnedOn");
            }
        }
    }
}
