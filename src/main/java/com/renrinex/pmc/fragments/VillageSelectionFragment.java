/*
 * Shows the list of villages read from the local database and lets the user filter it through an
 * action-bar search view. The menu offers sync, setup and full-display navigation. Every onStart
 * rebuilds state in a fixed order: views are looked up in the host activity, header labels are
 * filled from database-backed label text, the village list is queried and bound to an adapter, and
 * the pending-sync count is read. That count is shared with the menu: it picks the refresh icon,
 * and the sync item uses it to choose between the sync and setup screens.
 */
package com.renrinex.pmc.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.renrinex.pmc.R;
import com.renrinex.pmc.SetupPMC;
import com.renrinex.pmc.SyncPMC;
import com.renrinex.pmc.adapter.VillageSelectionAdapter;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fo.VillageDisplayActivity;
import com.renrinex.pmc.model.VillageDetails;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

public class VillageSelectionFragment extends Fragment implements View.OnClickListener {
	private TextView tvVillageName, tvTBV, tvPD, tvVC, tvScroll;
	private ListView lvList;
	/**
	 * Replaced on every onStart by the database query result, which may be null; setData and the
	 * show-more menu item both check for null and empty before using it.
	 */
	private List<VillageDetails> listVillageNames = new ArrayList<VillageDetails>();
	private GetDataFromDB getData;
	private VillageSelectionAdapter adapter;
	private Context context;

	/**
	 * Pending-sync count that the options menu reads; it stays 0 until checkCountForSync succeeds
	 * and falls back to 0 when that lookup throws.
	 */
	private int countSync = 0;

	/**
	 * this method will set view on front
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.village_list_view, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
		// called, so there would be no search box and no sync icon.
		setHasOptionsMenu(true);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Order matters: views must be found before labels and the adapter are set, and the list
		// must be loaded before setData binds it.
		init();
		setLayoutData();
		getDataFromDB();
		setData();
		checkCountForSync();
	}

	/**
	 * this method will initialise all variables and initialize database
	 * handler also register some events
	 */
	private void init() {
		context = getActivity();
		getData = new GetDataFromDB();
		// Views are looked up in the activity rather than the fragment's own root, which works
		// because the inflated layout is attached to the activity by onStart.
		lvList = (ListView) getActivity().findViewById(R.id.lv_village_list);
		tvVillageName = (TextView) getActivity().findViewById(R.id.tv_villagename_village_list);
		tvTBV = (TextView) getActivity().findViewById(R.id.tv_tbv_village_list);
		tvPD = (TextView) getActivity().findViewById(R.id.tv_pd_village_list);
		tvVC = (TextView) getActivity().findViewById(R.id.tv_vc_village_list);
		tvScroll = (TextView) getActivity().findViewById(R.id.tv_scroll_village_list);
		tvScroll.setSelected(true);
		this.tvTBV.setOnClickListener(this);
		this.tvPD.setOnClickListener(this);
		this.tvVC.setOnClickListener(this);
	}

	private void setLayoutData() {
		// Header texts come from label keys resolved through GetDataFromDB, while the VC column
		// uses a fixed string resource instead.
		tvVillageName.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_villageText()));
		tvTBV.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_tbvColumnText()));
		tvPD.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_pdColumnText()));
		tvVC.setText(getResources().getString(R.string.pmc_string_pfu));
	}

	/**
	 * this method will get data from database
	 */
	private void getDataFromDB() {
		// The result is stored directly, so a null return reaches setData and takes its alert
		// branch rather than failing there.
		listVillageNames = getData.getVillageNames(Queries.getInstance().getGetAllVillagesData(0));
	}

	/**
	 * this method will set data into adapter
	 */
	private void setData() {
		// On an empty or null list only an alert is shown and no adapter is created, so the search
		// listeners' null checks make filtering do nothing; a missing label shows an empty alert.
		if (listVillageNames == null || listVillageNames.size() <= 0) {
			Crouton.showText(getActivity(),
					GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_contactReportManager()) != null
							? GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_contactReportManager())
							: "", Style.ALERT);
		} else {
			// A new adapter is built on each onStart, so the list always reflects the latest
			// query.
			adapter = new VillageSelectionAdapter(getActivity(), listVillageNames, "", "", null);
			lvList.setAdapter(adapter);
		}
	}

	/**
	 * This method will show the hint for the tapped TBV, PD or VC column.
	 */
	@Override
	public void onClick(View v) {
		// Each header column shows its own hint label, falling back to an empty message when the
		// label lookup returns null.
		switch (v.getId()) {
		case R.id.tv_tbv_village_list:
			Crouton.showText(getActivity(),
					GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_tbvScrollText()) != null
							? GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_tbvScrollText())
							: "",
					Style.INFO);
			break;
		case R.id.tv_pd_village_list:
			Crouton.showText(getActivity(),
					GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_pendingDataHint()) != null
							? GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_pendingDataHint())
							: "", Style.INFO);
			break;

		case R.id.tv_vc_village_list:
			Crouton.showText(getActivity(),
					GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_draftsHint()) != null
							? GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_draftsHint())
							: "",
					Style.INFO);
			break;
		default:
			break;
		}
	}

	/**
	 * this method will add menu to the action bar
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates with the activity's MenuInflater rather than the inflater parameter.
		getActivity().getMenuInflater().inflate(R.menu.village_selection_menu, menu);
		final MenuItem searchActionProvider = menu.findItem(R.id.search_action_provider_village);

		// set up the search view
		final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
		final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchActionProvider);

		// The search view is configured only when the menu item supplies an action view.
		if (null != searchView) {
			searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
			searchView.setIconifiedByDefault(false);
		}

		// show whether there is data pending for sync
		if (countSync == 0) {
			menu.findItem(R.id.sync_data_village).setIcon(R.drawable.ic_action_refresh);
		} else {
			menu.findItem(R.id.sync_data_village).setIcon(R.drawable.ic_action_refresh_pending);
		}

		// Expanding and collapsing the search both clear the filter and the query text, so the
		// full list shows each time the search opens or closes.
		MenuItemCompat.setOnActionExpandListener(searchActionProvider, new MenuItemCompat.OnActionExpandListener() {

			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {

				if (null != adapter) {
					adapter.getFilter().filter(ConstantDeclarations.getInstance().getEMPTY());
					searchView.setQuery(ConstantDeclarations.getInstance().getEMPTY(), false);
				}
				return true;
			}

			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				if (null != adapter) {
					adapter.getFilter().filter(ConstantDeclarations.getInstance().getEMPTY());
					searchView.setQuery(ConstantDeclarations.getInstance().getEMPTY(), false);
				}
				return true;
			}
		});

		// Filtering runs on every keystroke as well as on submit; both are ignored while no
		// adapter exists.
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				if (null != adapter) {
					adapter.getFilter().filter(query);
				}
				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				if (null != adapter) {
					adapter.getFilter().filter(newText);
				}
				return true;
			}
		});
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * this method will perform action on actionbar items
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Closes the host activity and returns true without calling the superclass.
		case android.R.id.home: {
			getActivity().finish();
		}
			return true;
		case R.id.sync_data_village:
			// When offline, only an alert is shown. When online, a nonzero count opens SyncPMC
			// with an extra naming this screen as the source; otherwise SetupPMC opens with
			// CLEAR_TOP. In both cases the current activity finishes.
			if (UtilDeclarations.isOnline(context)) {
				if (countSync != 0) {
					Intent intentSync = new Intent(context, SyncPMC.class);
					intentSync.putExtra(ConstantDeclarations.getInstance().getKeyfromwhichclass(), "fromvillageselectionfragment");
					startActivity(intentSync);
					getActivity().finish();
				} else {
					Intent intentSetup = new Intent(context, SetupPMC.class);
					intentSetup.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intentSetup);
					getActivity().finish();
				}
			} else {
				Crouton.showText(getActivity(),
						GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cannotSync()) != null
								? GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cannotSync())
								: "",
						Style.ALERT);
			}

			break;
		case R.id.show_more_village:
			// The full-display screen opens only when the village list loaded with at least one
			// entry; otherwise a no-data alert is shown.
			if (listVillageNames != null && listVillageNames.size() > 0) {
				Intent intentVillage = new Intent(context, VillageDisplayActivity.class);
				intentVillage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentVillage);
			} else {
				Crouton.showText(getActivity(), R.string.pmc_val_no_data, Style.ALERT);
			}
			break;

		default:
			break;
		}
		// The sync and show-more branches still fall through to the superclass result after
		// acting.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Reads the pending count and then invalidates the options menu so onCreateOptionsMenu runs
	 * again and picks the matching sync icon; any exception resets the count to 0 and is logged.
	 */
	private void checkCountForSync() {
		try {
			countSync = UtilDeclarations.getCountForSync();
			getActivity().supportInvalidateOptionsMenu();
		} catch (Exception e) {
			countSync = 0;
			PLog.e("VillageSelectionActivity", e);
		}
	}

}
