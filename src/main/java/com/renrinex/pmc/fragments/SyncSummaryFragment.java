/*
 * Shows record counts in two tabs, one with pending totals for farmers, retailers, activities and
 * images and one with per-table counts. onCreateView runs three steps in order. initialization
 * finds the text views and fills their labels from database lookups, settingTabs builds the
 * TabHost tabs, and bindValues runs count queries through GetDataFromDB and writes the numbers. A
 * region value read from the database then decides whether the retailer crop row or the retailer
 * company row is hidden.
 */
package com.renrinex.pmc.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;

public class SyncSummaryFragment extends Fragment
{
	private Context con;
	View rootView;
	private LinearLayout tab1,tab3;
	private Context context;
	private TabHost tabHost;
	/**
	 * Label views for each row, filled with texts looked up from the database; the pending and
	 * table-wise rows for the same data use the same label key.
	 */
	private TextView lblPendFarmer,lblPendRetailers,lblPendActivities,lblPendImages,lblFarmerMaster,lblFarmerCropDetails,lblRetailerMaster,lblRetailerCrop,lblRetailerCompany,lblAssignmentVisitModel,lblAssignmentActivity,lblImages;
	/**
	 * Count views: the pend* ones belong to the total tab and the tbl* ones to the table-wise tab.
	 */
	private TextView pendFarmers,pendRetailers, pendActivities,pendImages,tblFarmerMaster,tblFarmerCropDetails,tblRetailerMaster,tblRetailerCrop,tblRetailerCompany,tblAssignmentVisitModel,tblAssignmentActivity,tblImages;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		con = inflater.getContext();

		rootView = inflater.inflate(R.layout.sync_summery, container, false);

		// Must run first, because settingTabs needs tabHost and bindValues needs the count and
		// label views assigned here.
		initialization();

		settingTabs();

		bindValues();

		return rootView;
	}

	private void bindValues() {
		try {


			// The region decides which retailer row stays visible below. A null value throws at
			// the comparison and is caught, leaving both rows shown.
			String region=GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getDealerDetailsSecondTab());
			
			// The pending totals reuse the same count queries as the table-wise farmer, retailer
			// and image rows, so those pairs show the same numbers. Activities differ, using
			// getActivityCount here and the assignment-activity count below.
			pendFarmers.setText(GetDataFromDB.getInstance().getcount(Queries.getInstance().getCountFarmerMaster)+"");
			pendRetailers.setText(GetDataFromDB.getInstance().getcount(Queries.getInstance().getCountofDealerMaster)+"");
			pendActivities.setText(GetDataFromDB.getInstance().getcount(Queries.getInstance().getActivityCount)+"");
			pendImages.setText(GetDataFromDB.getInstance().getcount(Queries.getInstance().getPictureCount)+"");
			
			tblFarmerMaster.setText(GetDataFromDB.getInstance().getcount(Queries.getInstance().getCountFarmerMaster)+"");
			tblFarmerCropDetails.setText(GetDataFromDB.getInstance().getcount(Queries.getInstance().getCountofPMCFarmerCropping)+"");
			tblRetailerMaster.setText(GetDataFromDB.getInstance().getcount(Queries.getInstance().getCountofDealerMaster)+"");
			tblRetailerCrop.setText(GetDataFromDB.getInstance().getcount(Queries.getInstance().getCountofDealerCrops)+"");
			tblRetailerCompany.setText(GetDataFromDB.getInstance().getcount(Queries.getInstance().getCountofDealerCompanies)+"");
			tblImages.setText(GetDataFromDB.getInstance().getcount(Queries.getInstance().getPictureCount)+"");
			tblAssignmentVisitModel.setText(GetDataFromDB.getInstance().getcount(Queries.getInstance().getCountofAssignmentVisit)+"");
			tblAssignmentActivity.setText(GetDataFromDB.getInstance().getcount(Queries.getInstance().getCountofActivityAssignments)+"");
			
			// The match ignores case, so "crops" also hides the company row. Any other region
			// hides the crop row instead, so one of the two is always hidden.
			if(region.equalsIgnoreCase("Crops"))
			{
				tblRetailerCompany.setVisibility(View.GONE);
				lblRetailerCompany.setVisibility(View.GONE);
			}
			else
			{
				tblRetailerCrop.setVisibility(View.GONE);
				lblRetailerCrop.setVisibility(View.GONE);
			}
			
		} catch (Exception e) {
			// Any failure stops the remaining updates: views set before it keep their new numbers,
			// and later ones keep their layout text.
			PLog.e("SyncPendFragment", e);
		}
		
		
	}

	private void initialization()
	{
		// Views are found through tabHost, so every label and count view must be a descendant of
		// R.id.tabhostsummary.
		tabHost = (TabHost)rootView.findViewById(R.id.tabhostsummary);
		tab1 = (LinearLayout) rootView.findViewById(R.id.totalSummary);
		tab3 = (LinearLayout) rootView.findViewById(R.id.tablewiseSummary);
		lblPendFarmer=(TextView)tabHost.findViewById(R.id.txt_farmerPendings);
		// Each label text comes from GetDataFromDB.getValue with a key from LabelUtils; a null
		// result leaves the view empty.
		lblPendFarmer.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_farmerMasterTable()));
		lblPendRetailers=(TextView)tabHost.findViewById(R.id.txt_retailerPendings);
		lblPendRetailers.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_retailerMasterTable()));
		lblPendActivities=(TextView)tabHost.findViewById(R.id.txt_assignmentPendings);
		lblPendActivities.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_assignActivitiesTable()));
		lblPendImages=(TextView)tabHost.findViewById(R.id.txt_picturePendings);
		lblPendImages.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_imagesTable()));
		
		lblFarmerMaster=(TextView)tabHost.findViewById(R.id.txt_farmerTable);
		lblFarmerMaster.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_farmerMasterTable()));
		lblRetailerMaster=(TextView)tabHost.findViewById(R.id.txt_retailerTable);
		lblRetailerMaster.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_retailerMasterTable()));
		lblFarmerCropDetails=(TextView)tabHost.findViewById(R.id.txt_farmerCropTable);
		lblFarmerCropDetails.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_farmerCropTable()));
		lblRetailerCrop=(TextView)tabHost.findViewById(R.id.txt_retailerCropTable);
		lblRetailerCrop.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_retailerCropTable()));
		lblRetailerCompany=(TextView)tabHost.findViewById(R.id.txt_retailerCompTable);
		lblRetailerCompany.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_retailerCompanyTable()));
		lblAssignmentActivity=(TextView)tabHost.findViewById(R.id.txt_assignmentActivitiesTable);
		lblAssignmentActivity.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_assignActivitiesTable()));
		lblAssignmentVisitModel=(TextView)tabHost.findViewById(R.id.txt_assignmentVisitTable);
		lblAssignmentVisitModel.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_assignVisitsTable()));
		lblImages=(TextView)tabHost.findViewById(R.id.txt_pictureTable);
		lblImages.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_imagesTable()));
		
		pendFarmers=(TextView)tabHost.findViewById(R.id.tv_farmersCount);
		pendRetailers=(TextView)tabHost.findViewById(R.id.tv_retailersCount);
		pendActivities=(TextView)tabHost.findViewById(R.id.tv_assignmentCount);
		pendImages=(TextView)tabHost.findViewById(R.id.tv_imagesCount);
		
		tblFarmerMaster=(TextView)tabHost.findViewById(R.id.tv_farmersTableCount);
		tblFarmerCropDetails=(TextView)tabHost.findViewById(R.id.tv_farmersCropTableCount);
		tblRetailerMaster=(TextView)tabHost.findViewById(R.id.tv_retailersTableCount);
		tblRetailerCrop=(TextView)tabHost.findViewById(R.id.tv_retailersCropTableCount);
		tblRetailerCompany=(TextView)tabHost.findViewById(R.id.tv_retailersCompTableCount);
		tblImages=(TextView)tabHost.findViewById(R.id.tv_imagesTableCount);
		tblAssignmentVisitModel=(TextView)tabHost.findViewById(R.id.tv_assignmentVisitTableCount);
		tblAssignmentActivity=(TextView)tabHost.findViewById(R.id.tv_assignmentActTableCount);
	}
	
	private void settingTabs()
	{
		// setup() must be called before addTab when the TabHost comes from a layout rather than a
		// TabActivity; otherwise adding tabs fails.
		tabHost.setup();
		// The first argument is both the tab tag and its visible title, and the third picks the
		// content view inside addTab.
		addTab("TotalPending", R.drawable.ic_action_person_wight, getResources().getString(R.string.pmc_tag1));
		addTab("TableWise", R.drawable.ic_others_wight, getResources().getString(R.string.pmc_tag5));
	}
	
	private void addTab(String labelId, int drawableId, String Tag)
	{
		TabHost.TabSpec spec = tabHost.newTabSpec(labelId);
		// Inflated with the tab widget as parent so it gets its layout params, but not attached;
		// the spec attaches it when the tab is added.
		View tabIndicator = LayoutInflater.from(con).inflate(R.layout.tab_indicator, tabHost.getTabWidget(), false);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title_tab_indicator);
		title.setText(labelId);
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon_tab_indicator);
		icon.setImageResource(drawableId);
		spec.setIndicator(tabIndicator);
		
		// Content is chosen by comparing Tag, ignoring case, to the two resource strings: pmc_tag1
		// gives totaltab, pmc_tag5 gives tablewisetab, and anything else falls back to totaltab.
		// If both resources held the same text ignoring case, the second tab would also get
		// totaltab.
		if(Tag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag1)))
			spec.setContent(R.id.totaltab);
		else if(Tag.equalsIgnoreCase(getResources().getString(R.string.pmc_tag5))) {
			spec.setContent(R.id.tablewisetab);
		}
		else {
			spec.setContent(R.id.totaltab);
		}
		tabHost.addTab(spec);
	}
}
