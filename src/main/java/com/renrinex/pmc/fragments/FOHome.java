/*
 * Shows a to-do list of villages or activities and can narrow it by customer segment and, for the
 * supervisory variant, by distance from the device. onCreate reads the arguments and registers a
 * local broadcast receiver, and onCreateView binds the views and labels. On every resume,
 * LoadDataTask either runs LoadRadiusDataTask with the stored coordinates or calls fetchLocation,
 * whose callback stores a fix and then starts the same radius task. That task computes assignment
 * ids in range on a background thread, reloads listVillageNames from the database and, back on the
 * UI thread, setData builds the adapter.
 */
package com.renrinex.pmc.fragments;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.VillageSelectionAdapter;
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.interfaces.OnLocationFoundListener;
import com.renrinex.pmc.locationprovider.FetchLocation;
import com.renrinex.pmc.model.LocationInfo;
import com.renrinex.pmc.model.SVRadiusDataModel;
import com.renrinex.pmc.model.SupervisoryAssignmentData;
import com.renrinex.pmc.model.VillageDetails;
import com.renrinex.pmc.registration.UnVerifiedFramersList;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.LocationUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment that owns the list, the filter bar, the search menu and the location request; mParam1
 * ("Activity" or otherwise) chooses between activity and village queries and headers throughout.
 */
public class FOHome extends Fragment implements View.OnClickListener {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private EditText custTypeSearch,cropSearch,brandSearch,radiusSearch;
	private TextView btnGo,btnClear;
	private Context context;

	/**
	 * Formatting with US symbols always gives '.' as the decimal separator, so distance() can
	 * parse its own output with Double.parseDouble whatever the device locale is.
	 */
	public static DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
	/**
	 * Rows the adapter is built from; it is replaced wholesale by the query methods and the Go and
	 * Clear handlers, and setData reads it.
	 */
	private List<VillageDetails> listVillageNames = new ArrayList<>();
	private List<VillageDetails> tempListVillageNames = new ArrayList<>();
	private ListView lvList;
	private TextView tvCustTypeId, tvCropId, tvBrandId;
	private TextView tvScroll;
	private TextView tvVillageName;
	private TextView tvTBV;
	private TextView tvPD;
	private RelativeLayout loaderrl;
	private TextView loaderText;
	private TextView tvVC;
	private GetDataFromDB getData;
	private View rootView;
	private CardView cvFarmerOTPVerification;
	private TextView tvWIPCount;
	private VillageSelectionAdapter adapter;
	private LinearLayout filtersLL;
	private MenuItem filterItem;
	private String mParam1, mParam2;
	/**
	 * 1 when mParam2 is "SVTodo", 0 otherwise; it is passed to every list query and decides
	 * whether Go and Clear go through radius filtering.
	 */
	private int activitytype;
	private int countSync = 0;
	/**
	 * Segment id chosen through the Go button, or "" when none is chosen; it is handed to each new
	 * VillageSelectionAdapter.
	 */
	public String filteredCutomerType = "";
	/**
	 * Comma-joined assignment ids found within radius, set only for activitytype 1 and passed to
	 * the adapter.
	 */
	private String svIDs = "";

	private String addCustTypeQuery ="", addCropQuery="", addBrandQuery="",addRadiusQuery="";
	//Radius filter
	private LocationManager locationMgr;
	private LocationListener myLocationListener;
	/**
	 * Last fix from FetchLocation; both stay null until the first onLocationFound callback.
	 */
	private Double dbllatitude, dbllongitude;
	private boolean hasLocation = false;

	/**
	 * Its background step does no work. It exists to show the loader, and then onPostExecute, on
	 * the UI thread, picks radius filtering when a fix is stored or starts a location request
	 * otherwise.
	 */
	private class LoadDataTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			loaderrl.setVisibility(View.VISIBLE);
			loaderText.setText("Loading data..");

		}

		@Override
		protected void onPostExecute(Void result) {
			loaderrl.setVisibility(View.GONE);
				// Only a non-null, positive latitude counts as a stored fix; any other value
				// triggers fetchLocation.
				if(dbllatitude!=null && dbllatitude>0){
					new LoadRadiusDataTask().execute();
				}else {
					fetchLocation();
				}

		}

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}

	}

	/**
	 * Runs the database and distance work off the UI thread, then hides the loader and rebuilds
	 * the adapter on the UI thread through setData.
	 */
	private class LoadRadiusDataTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loaderrl.setVisibility(View.VISIBLE);
			loaderText.setText("Filtering data..");

		}

		@Override
		protected void onPostExecute(Void result) {
			loaderrl.setVisibility(View.GONE);
			setData();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// Reads the coordinates and overwrites listVillageNames from this worker thread;
			// setData in onPostExecute only runs after this has returned.
			disPlaySVRadiusData();
			return null;
		}

	}
	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param param1
	 *            Parameter 1.
	 * @param param2
	 *            Parameter 2.
	 * @return A new instance of fragment FOHome.
	 */
	public static FOHome newInstance(String param1, String param2) {

		FOHome fragment = new FOHome();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public FOHome() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i("test", "inside onCreateView ::::::::: ");
		// The inflated view is kept across view recreation, so a second onCreateView reuses it,
		// while init still rebinds the fields to it.
		if (rootView == null)
			rootView = inflater.inflate(R.layout.village_list_view, container,
					false);
		setHasOptionsMenu(true);

		init();
		setLayoutData();
		checkCountForSync();

		return rootView;
	}

	private void loadData(){
		new LoadDataTask().execute();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}

		// mParam2 must be present, because newInstance always sets both arguments, and it is read
		// here without a null check.
		if(mParam2.equals("SVTodo")){
			activitytype = 1;
		}else {
			activitytype = 0;
		}
		// These four actions carry the results of the permission and GPS prompts. The receiver
		// stays registered from here until onDestroy, so results that arrive while the view is
		// gone still reach the fragment.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.ToDoLocationPermissionGranted");
		intentFilter.addAction("android.intent.action.ToDoLocationPermissionDenied");
		intentFilter.addAction("android.intent.action.ToDoGPSTurnedOnResult");
		intentFilter.addAction("android.intent.action.ToDoGPSNotTurnedOnResult");
		mLocalBroadcastReceiver = new LocalBroadcastReceiver();
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLocalBroadcastReceiver, intentFilter);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate; the same receiver instance must be passed here.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLocalBroadcastReceiver);
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	/**
	 * Binds every view from rootView and sets hints and button texts from labels looked up in the
	 * database. It must run before setLayoutData and any click handling, because those use these
	 * fields.
	 */
	private void init() {
		context = getContext();
		getData = new GetDataFromDB();
		lvList = (ListView) rootView.findViewById(R.id.lv_village_list);
		tvVillageName = (TextView) rootView
				.findViewById(R.id.tv_villagename_village_list);
		tvTBV = (TextView) rootView
				.findViewById(R.id.tv_tbv_village_list);
		tvPD = (TextView) rootView
				.findViewById(R.id.tv_pd_village_list);
		tvVC = (TextView) rootView.findViewById(R.id.tv_vc_village_list);
		loaderrl = (RelativeLayout) rootView.findViewById(R.id.loaderrl);
		loaderText = (TextView) rootView.findViewById(R.id.loadertxt);
		//Filter Layout UI Intialization
		filtersLL = (LinearLayout)rootView.findViewById(R.id.filtersVillList);

		custTypeSearch = (EditText)rootView.findViewById(R.id.ed_custType);
		custTypeSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_customTypeFilterText()));

		cropSearch = (EditText)rootView.findViewById(R.id.ed_cropSearch);
		cropSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cropFilterText()));
		// Only the customer type field stays visible; crop, brand and radius inputs are hidden,
		// although Clear still resets them.
		cropSearch.setVisibility(View.GONE);

		brandSearch = (EditText)rootView.findViewById(R.id.ed_Brand);
		brandSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_brandFilterText()));
		brandSearch.setVisibility(View.GONE);

		radiusSearch = (EditText)rootView.findViewById(R.id.ed_RadiusSearch);
		radiusSearch.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_radiusFilterText()));
		radiusSearch.setVisibility(View.GONE);

		tvCustTypeId = (TextView) rootView.findViewById(R.id.tvCustTypeId);
		tvCropId = (TextView) rootView.findViewById(R.id.tvCropId);
		tvBrandId = (TextView) rootView.findViewById(R.id.tvBrandId);
		tvBrandId.setVisibility(View.GONE);

		btnGo = (TextView) rootView.findViewById(R.id.filter_list_goBtn);
		btnGo.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_goFilterText()));
		btnClear = (TextView) rootView
				.findViewById(R.id.farmer_lsit_ClearBtn);
		btnClear.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_clearFilterText()));

		custTypeSearch.setOnClickListener(this);
		cropSearch.setOnClickListener(this);
		radiusSearch.setOnClickListener(this);
		btnGo.setOnClickListener(this);
		btnClear.setOnClickListener(this);

		tvScroll = (TextView) rootView
				.findViewById(R.id.tv_scroll_village_list);

		cvFarmerOTPVerification = (CardView) rootView
				.findViewById(R.id.cvFarmerOTPVerification);
		tvWIPCount = (TextView) rootView
				.findViewById(R.id.tvWIPCount);

		tvScroll.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_todoAbbrevations()));
                tvScroll.setSelected(true);
                tvTBV.setOnClickListener(this);
                tvPD.setOnClickListener(this);
                tvVC.setOnClickListener(this);
                cvFarmerOTPVerification.setOnClickListener(this);
                // The badge is refreshed here and again in onResume, so the count updates after
                // returning from the unverified farmers screen.
                updateUnverifiedFarmerCount();

	}
        /**
         * Shows the OTP verification card only when the user's role is an OTP role and the stored
         * count parses to a number above zero. For example, "0" or an empty result hides it and
         * "4" shows it with 4. A non-numeric count throws, is printed, and leaves the card's
         * visibility unchanged.
         */
        private void updateUnverifiedFarmerCount(){

		boolean isValidatedWithOTP = validateFarmerWithOTP();
		if(isValidatedWithOTP) {
			try{
				String unverifiedFarmerCount = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getUnVerifiedFarmersCount());
				if(!TextUtils.isEmpty(unverifiedFarmerCount)){
					if(Integer.parseInt(unverifiedFarmerCount)>0) {
						cvFarmerOTPVerification.setVisibility(View.VISIBLE);
						tvWIPCount.setText(GetDataFromDB.getInstance().getSingleValue(
								Queries.getInstance().getUnVerifiedFarmersCount()));
					}else{
						cvFarmerOTPVerification.setVisibility(View.GONE);
					}
				}else{
					cvFarmerOTPVerification.setVisibility(View.GONE);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}else{
			cvFarmerOTPVerification.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns false when the configured role list is empty or missing, or when any lookup throws.
	 */
	private boolean validateFarmerWithOTP() {
		boolean isMatched=false;
		try{
			String verifyByOTPRole = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getItemValuewithActiveCondition("FarmerOTPRoleId"));
			String roleId = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getRoleIdFromuserRoleMapping());

			if(verifyByOTPRole!=null && verifyByOTPRole.length()>0) {
				// The configured value is a comma list such as "3,7". Entries are not trimmed, so
				// a user role of "7" matches "3,7" but not "3, 7".
				String[] splitRoleArrayId = verifyByOTPRole.split(",");
				for (int i = 0; i < splitRoleArrayId.length; i++) {
					// The current user's role must be one of the configured OTP roles
					if (splitRoleArrayId[i].equals(roleId)) {
						isMatched=true;
						break;
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return isMatched;
	}

	/**
	 * Sets the first column header from mParam1 and the three count column titles; the count
	 * columns' click hints are handled in onClick.
	 */
	private void setLayoutData() {

		if (mParam1.equalsIgnoreCase("Activity")) {


			tvVillageName.setText("ACTIVITY");
		}else {
			tvVillageName.setText("GEOGRAPHY");
		}
		tvTBV.setText("WIP");
		tvPD.setText("NS");
			tvVC.setText(getResources().getString(R.string.pmc_string_pfu));

	}

	/**
	 * Loads rows restricted to the given comma-joined assignment ids, using the activity query
	 * when mParam1 is "Activity" and the village query otherwise.
	 */
	private void getLocationDataFromDB(String svAssignmentIds){
		if (mParam1.equalsIgnoreCase("Activity")) {
			listVillageNames = getData.getActivityNamesForToDo(Queries
					.getInstance().getGetAllActivityTODOData(activitytype,svAssignmentIds));
		} else {
			listVillageNames = getData.getVillageNames(Queries.getInstance()
					.getGetAllVillagesData(activitytype,svAssignmentIds));
		}

	}

	private void getSVDataFromDB(String svAssignmentIds){
		if (mParam1.equalsIgnoreCase("Activity")) {
			listVillageNames = getData.getActivityNamesForToDo(Queries
					.getInstance().getGetAllActivityTODOData(activitytype,svAssignmentIds));
		} else {
			listVillageNames = getData.getVillageNames(Queries.getInstance()
					.getGetAllVillagesData(activitytype,svAssignmentIds));
		}

	}

	/**
	 * Builds a fresh adapter from listVillageNames. A null or empty list leaves the list blank and
	 * shows an alert whose text comes from the label table, or an empty string when that label is
	 * missing.
	 */
	private void setData() {
		// Detaches the old adapter first, so an empty result does not leave stale rows on screen.
		lvList.setAdapter(null);
		if (listVillageNames != null && listVillageNames.size() > 0) {
			adapter = new VillageSelectionAdapter(getActivity(),
					listVillageNames, mParam1,filteredCutomerType,svIDs);
			lvList.setAdapter(adapter);
		} else {
			String NoFarmerAlertTitleText = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_todoFarmerAssignAlertText());
			Crouton.showText(
					getActivity(),
					NoFarmerAlertTitleText != null ? GetDataFromDB
							.getInstance().getValue(
									LabelUtils
											.getInstance()
											.getPmc_todoFarmerAssignAlertText())
							: "", Style.ALERT);

		}
	}



	@Override
	public void onResume() {
		super.onResume();
		Log.i("test", "inside onResume ::::::::: ");

		// Each resume reruns the whole load, so returning to this screen refilters by the stored
		// location.
		loadData();
		updateUnverifiedFarmerCount();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		Log.i("test", "inside onActivityCreated ::::::::: ");

	}

	/**
	 * Stores the pending sync count, falling back to 0 if the lookup throws.
	 */
	private void checkCountForSync() {
		try {
			countSync = UtilDeclarations.getCountForSync();
		} catch (Exception e) {

			countSync = 0;
			PLog.e("FOHome", e);
		}

	}

	@Override
	public void onClick(View v) {
		// The three column headers show a hint crouton from the label table, the filter fields
		// open pickers, Go and Clear reload the list, and the card opens the unverified farmers
		// screen.
		switch (v.getId()) {
			case R.id.tv_tbv_village_list:
				Crouton.showText(
						getActivity(),
						GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils
												.getInstance()
												.getPmc_tbvScrollText()) != null ? GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils
												.getInstance()
												.getPmc_tbvScrollText())
								: "", Style.INFO);

				break;
			case R.id.tv_pd_village_list:
				Crouton.showText(
						getActivity(),
						GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils
												.getInstance()
												.getPmc_pendingDataHint()) != null ? GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils
												.getInstance()
												.getPmc_pendingDataHint())
								: "", Style.INFO);

				break;
			case R.id.tv_vc_village_list:
				Crouton.showText(getActivity(),
						GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils
												.getInstance()
												.getPmc_draftsHint()) != null ? GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils
												.getInstance()
												.getPmc_draftsHint())
								: "", Style.INFO);

				break;


			// Opens a picker of activity segments. It is given the tapped field and tvCustTypeId,
			// whose text the Go branch reads as the selected segment id.
			case R.id.ed_custType:
				try {
					Dialog dialog = new ListPopupOne(getActivity(),
							GetDataFromDB
									.getInstance()
									.getValue(
											LabelUtils
													.getInstance()
													.getPmc_selectText())
									+ " "
									+ GetDataFromDB
									.getInstance()
									.getValue(
											LabelUtils
													.getInstance()
													.getPmc_customTypeFilterText()),
							Queries.getInstance().getActivitySegments(),
							v,tvCustTypeId);
					// The animation is set before show() and the keyboard mode after it, so the
					// dialog opens without the soft keyboard.
					dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
					dialog.show();
					dialog.getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				} catch (Exception e) {
					PLog.e("FOHome", e);
				}
				break;

			case R.id.ed_cropSearch:
				try {
					Dialog dialog = new ListPopupOne(getActivity(),
							GetDataFromDB
									.getInstance()
									.getValue(
											LabelUtils
													.getInstance()
													.getPmc_selectText())
									+ " "
									+ GetDataFromDB
									.getInstance()
									.getValue(
											LabelUtils
													.getInstance()
													.getPmc_cropFilterText()),
							Queries.getInstance().getCropNames(),
							v,tvCropId);
					dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
					dialog.show();
					dialog.getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				} catch (Exception e) {
					PLog.e("FOHome", e);
				}
				break;

			case R.id.filter_list_goBtn:

				// A non-empty segment id switches to the segment query and records it for the
				// adapter. Otherwise all rows for activitytype are loaded and the recorded segment
				// is cleared.
				if(tvCustTypeId.getText().toString().length()!=0) {
					listVillageNames = getData.getVillageNames(Queries
							.getInstance().getGetAllVillagesDataBySegment(tvCustTypeId.getText().toString()));
					filteredCutomerType = tvCustTypeId.getText().toString();

				}else {
					listVillageNames = getData.getVillageNames(Queries
							.getInstance().getGetAllVillagesData(activitytype));
					filteredCutomerType = "";
				}
				// For activitytype 1 the list is passed through radius filtering. When ids are
				// found in range, that task replaces listVillageNames with its own query result
				// before setData runs.
				if(activitytype == 1) {
					if(dbllatitude!=null && dbllatitude>0){
						new LoadRadiusDataTask().execute();
					}else {
						fetchLocation();
					}
				}else {
					setData();
				}

				break;

			// Resets every filter input and hidden id, then reloads the full list through the same
			// radius-or-direct path as Go.
			case R.id.farmer_lsit_ClearBtn:
				custTypeSearch.setText("");
				brandSearch.setText("");
				cropSearch.setText("");
				radiusSearch.setText("");
				tvCropId.setText("");
				tvCustTypeId.setText("");
				tvBrandId.setText("");
				filteredCutomerType="";
				listVillageNames = getData.getVillageNames(Queries
						.getInstance().getGetAllVillagesData(activitytype));
				if(activitytype == 1) {
					if(dbllatitude!=null && dbllatitude>0){
						new LoadRadiusDataTask().execute();
					}else {
						fetchLocation();
					}
				}else {
					setData();
				}
				break;
			//Click Listener for Verify Unverified farmer card view
			case R.id.cvFarmerOTPVerification:
				// The extra tells the opened screen to list only unverified farmers.
				Intent goTo = new Intent(getActivity(), UnVerifiedFramersList.class);
				goTo.putExtra("farmerType", "UnVerifiedFarmer");
				startActivity(goTo);
				break;

			default:
				break;
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case android.R.id.home:
				getActivity().finish();
				break;
			case R.id.filter_todo:
				// Toggles the filter bar and swaps the icon to show its state; any other
				// visibility, such as INVISIBLE, is left as is.
				if (filtersLL.getVisibility() == View.GONE) {
					filtersLL.setVisibility(View.VISIBLE);
					item.setIcon(R.drawable.ic_filter_release_24);
				} else if (filtersLL.getVisibility() == View.VISIBLE) {
					filtersLL.setVisibility(View.GONE);
					item.setIcon(R.drawable.ic_filter_24);
				}
				break;

			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(R.menu.search_only, menu);
		filterItem = menu.findItem(R.id.filter_todo);
		// The segment filter is hidden for the activity list and shown for the village list.
		if (mParam1.equalsIgnoreCase("Activity"))
			filterItem.setVisible(false);
		else
			filterItem.setVisible(true);

		// The menu can be rebuilt while the filter bar is open, so the icon is synced to the bar's
		// current state.
		if(filtersLL.getVisibility() == View.VISIBLE )
			filterItem.setIcon(R.drawable.ic_filter_release_24);


		MenuItem item = menu.findItem(R.id.search_only);

		// Get the SearchView and set the searchable configuration

		SearchManager searchManager = (SearchManager)getActivity().getSystemService(Context.SEARCH_SERVICE);

		final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);

		if (searchView!= null) {
			searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
			searchView.setIconifiedByDefault(false);
		}

		// Expanding or collapsing search resets both the adapter filter and the query to the
		// shared empty constant, so each search starts from the full list.
		MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {

				if(adapter!=null) {
					adapter.getFilter().filter(ConstantDeclarations.getInstance().getEMPTY());
					searchView.setQuery(ConstantDeclarations.getInstance().getEMPTY(), false);
				}
				return true;
			}

			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				if(adapter!=null) {
					adapter.getFilter().filter(ConstantDeclarations.getInstance().getEMPTY());
					searchView.setQuery(ConstantDeclarations.getInstance().getEMPTY(), false);
				}
				return true; // OR FALSE IF YOU DIDN'T WANT IT TO EXPAND
			}
		});

		// Both typing and submitting filter the current adapter; with no adapter yet, the text is
		// ignored.
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String newText) {
				if(adapter!=null)
					adapter.getFilter().filter(newText);
				return true;
			}
			@Override
			public boolean onQueryTextChange(String newText) {
				if(adapter!=null)
					adapter.getFilter().filter(newText);
				return true;
			}
		});

		super.onCreateOptionsMenu(menu, inflater);
	}
	private LocationUtils mLocationUtils = new LocationUtils();
	private boolean isLocationRequestProcessing = false;
	private LocalBroadcastReceiver mLocalBroadcastReceiver;
	/**
	 * Maps the broadcast results of the location prompts: granted permission or GPS turned on
	 * retries fetchLocation, and a denial or GPS left off shows the matching dialog.
	 */
	private class LocalBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			if(intent.getAction().equalsIgnoreCase("android.intent.action.ToDoLocationPermissionGranted")){
				fetchLocation();
			}else if(intent.getAction().equalsIgnoreCase("android.intent.action.ToDoLocationPermissionDenied")){
				mLocationUtils.showDialog(getActivity(),"PermissionDenied");
			}else if(intent.getAction().equalsIgnoreCase("android.intent.action.ToDoGPSTurnedOnResult")){
				fetchLocation();
			}else if(intent.getAction().equalsIgnoreCase("android.intent.action.ToDoGPSNotTurnedOnResult")){
				mLocationUtils.showDialog(getActivity(),"GPSNotTurnedOn");
			}
		}
	}
	private void fetchLocation() {
			// Allows only one request at a time. The flag is cleared in
			// onLocationFound(LocationInfo), or when permissions are requested; until then, later
			// calls do nothing.
			if(!isLocationRequestProcessing) {
				isLocationRequestProcessing = true;
				if (!mLocationUtils.checkPermissions(getActivity())) {
					mLocationUtils.requestPermissions(getActivity());
					// The flag is cleared right after asking for permission, so the granted
					// broadcast can call fetchLocation again and start a real request.
					isLocationRequestProcessing = false;
				} else {
					try {
						new FetchLocation(getActivity(), true, new OnLocationFoundListener() {

							@Override
							public void onTimerTimeOut() {

							}

							@Override
							public void onLocationFound(Location location) {

							}

							@Override
							public void onLocationFound(LocationInfo locationInfo) {
								// Clearing the flag before storing the fix lets later Go, Clear or
								// resume calls request a fresh location.
								isLocationRequestProcessing = false;
								dbllatitude = locationInfo.getLatitude();
								dbllongitude = locationInfo.getLongitude();
								// Every successful fix starts a new radius filtering pass with the
								// new coordinates.
								new LoadRadiusDataTask().execute();
							}
						}, "FOHome");

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
	}

	/**
	 * Picks the supervisory assignments whose stored point lies within that assignment's own
	 * radius of the device, then reloads listVillageNames for only those ids. It does nothing when
	 * no fix is stored, and when no assignment is in range the list is left as it was.
	 */
	public void disPlaySVRadiusData(){
		if(dbllatitude!=null && dbllongitude!=null) {
			List<String> svIDs = new ArrayList<>();
			List<SupervisoryAssignmentData> svData = GetDataFromDB.getInstance().getSVActivityAssignmentIDs(Queries.getInstance().getSVAssignmentIDs());
			HashMap<String,SVRadiusDataModel> svRadiusDataModels = new HashMap<>();
			svRadiusDataModels = GetDataFromDB.getInstance().getSVRadiusData(Queries.getInstance().getSVRadiusDataQry());
			// The temporary list is emptied here but is not filled again in this method.
			tempListVillageNames.clear();
			Double distanceInKM = 0.0;
			for (int i = 0; i < svData.size(); i++) {
				SVRadiusDataModel todoListData = svRadiusDataModels.get(svData.get(i).getActivityassignmentid());
				// Get radius in KM
				if(todoListData!=null) {
					Double radius = todoListData.getRadius();
					// Assignments without usable coordinates are skipped: a null or empty
					// latitude, or a longitude stored as the text "NULL".
					if (todoListData.getLatitude() != null && !todoListData.getLongitude().equalsIgnoreCase("NULL") && todoListData.getLatitude().length() > 0) {
						// The 'K' unit gives kilometres, which are compared with the assignment's
						// radius, taken to be in kilometres as the earlier comment says.
						distanceInKM = distance(dbllatitude, dbllongitude, Double.parseDouble(todoListData.getLatitude()), Double.parseDouble(todoListData.getLongitude()), 'K');
						// The bound is inclusive: at a radius of 5.0, a distance of exactly 5.0
						// keeps the assignment.
						if (distanceInKM <= radius) {
							svIDs.add(svData.get(i).getActivityassignmentid());
						}
					}
				}

			}
			// Joins the ids with a trailing comma that is then removed; for example, ids A1 and B2
			// give "A1,B2," and then "A1,B2".
			StringBuilder s = new StringBuilder();
			for(String l: svIDs)
			{
				s.append(l);
				s.append(",");
			}
			String str = s.toString();

			if(!str.isEmpty()){
				str = str.substring(0, str.length() - 1);
				// Only the supervisory path stores the ids in the field for the adapter; the other
				// path just reloads the list.
				if(activitytype!=1) {
					getLocationDataFromDB(str);
				}else{
					getSVDataFromDB(str);
					this.svIDs=str;
				}
			}
		}
	}
	/*
	 Distance between two points.
	 :: lat1 is latitude of the first point
	 :: lon1 is longitude of the first point
	 :: lat2 is latitude of the second point
	 :: lon2 is longitude of the second point
	 :: unit is 'K' for kilometers, 'N' for nautical miles, 'M' for meters; any other value gives statute miles.
	 The result is rounded to two decimals.
	 */
	public double distance(Double lat1, Double lon1, Double lat2, Double lon2, char unit)
	{
		// Spherical law of cosines: the cosine of the central angle is built from both latitudes
		// and the longitude difference.
		double theta = lon1 - lon2;
		double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
		// Rounding can push the sum slightly above 1 for identical or very close points, and
		// Math.acos would then return NaN, so it is capped at 1.
		dist = Math.acos(Math.min(1.0, dist));
		dist = rad2deg(dist);
		// Turns degrees of arc into statute miles, at 60 nautical miles per degree times 1.1515.
		// For example, two points one degree of latitude apart on the same meridian give 69.09
		// miles, then 111.19 km after the 1.609344 factor.
		dist = dist * 60 * 1.1515;
		if (unit == 'K' || unit == 'k')
		{
			dist = dist * 1.609344;
		}
		else if (unit == 'N' || unit == 'n')
		{
			dist = dist * 0.8684;
		}
		else if (unit == 'M' || unit == 'm')
		{
			dist = dist * 1609.344;
		}
		// Rounding goes through the US-symbol format, so 111.1896 becomes "111.19" and is parsed
		// back to a double.
		return Double.parseDouble(twoDForm.format(dist));
	}

	//################ This function converts decimal degrees to radians : ###########
	private double deg2rad(double deg)
	{
		// Multiplies by pi over 180; for example, 180 degrees gives pi radians.
		return (deg * Math.PI / 180.0);
	}

	//################ This function converts radians to decimal degrees : ###########
	private double rad2deg(double rad)
	{
		return (rad * 180.0 / Math.PI);
	}
}
