/*
 * Builds rows for a customer activity list whose count and items come from customerList but whose
 * text is made from fixed strings and the row position. isCalendarView decides whether the
 * days-remaining field is shown. setIsCalenderView changes that flag together with the list and
 * redraws. Rows register a click listener, and onClick acts only on views tagged with an Integer
 * position.
 */
package com.renrinex.pmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.utils.Search;

import java.util.ArrayList;
import java.util.List;

public class FarmerSelectionForTodoAdapter extends BaseAdapter implements View.OnClickListener {
	private Context context;

	/**
	 * Never changed in this class, so every Search.getString call here gets an empty query.
	 */
	private String searchString = "";
	private LayoutInflater mInflater;
	private List<AssignmentActivityDetailsModel> customerList;
	private boolean isCalendarView;

	public FarmerSelectionForTodoAdapter(Context context,
			ArrayList<AssignmentActivityDetailsModel> customerList,
			boolean isCalendarView) {
		this.context = context;
		this.customerList = customerList;
		this.isCalendarView = isCalendarView;
		mInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return customerList.size();
	}

	/**
	 * Shared holder reassigned on each bind in getView; init fills whichever holder is current.
	 */
	private ViewHolder holder = new ViewHolder();

	@Override
	public Object getItem(int position) {
		// Unlike the row text, getItem returns the real model at that position.
		return customerList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.view_customeractivitylist_item,
					parent, false);
			holder = new ViewHolder();
			init(convertView, position);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Example: row 3 shows "Farmer Name 3" and a number ending in 3, and the model at that
		// position is not read.
		holder.tvFarmerName.setText(Search.getString(searchString, "Farmer Name " + position));
		holder.tvFarmerNumber.setText(Search.getString(searchString, "901234322" + position));
		
		holder.tvActvityAssigned.setText(Search.getString(searchString, "Demo Activity" + position));
		holder.tvParentSegmentValue.setText(Search.getString(searchString, "Village"+ position));
		
		holder.tvFromDate.setText(Search.getString(searchString, "From: 13/12/2015"));
		holder.tvToDate.setText(Search.getString(searchString, "To: 17/01/2016"));
		holder.tvDaysRemaining.setText(Search.getString(searchString, "6 Days Remaining"));
		// Visibility is set in both branches so a recycled row never keeps the other mode's state.
		if(!isCalendarView)
		{
			holder.tvDaysRemaining.setVisibility(View.GONE);
		}
		else
		{
			holder.tvDaysRemaining.setVisibility(View.VISIBLE);
		}
		// Even positions hide the status icon and odd ones show it, so row 0 is hidden and row 1
		// shown.
		if (position%2==0) {
			holder.ivSave.setVisibility(View.GONE);
		} else {
			holder.ivSave.setVisibility(View.VISIBLE);
		}

		// Setting the listener again on each bind just replaces it with the same instance.
		holder.llView.setOnClickListener(this);

		return convertView;

	}

	private void init(View convertView, int position) {
		holder.ivSave = (ImageView) convertView.findViewById(R.id.iv_status_farmer_namess);
		holder.llView = (RelativeLayout) convertView.findViewById(R.id.CustomerTypeMainLayout);
		holder.tvFarmerName = (TextView) convertView.findViewById(R.id.textiv_status_farmer_Name);
		holder.tvFarmerNumber = (TextView) convertView.findViewById(R.id.textCustomerTypePhoneNo);
		
		holder.tvActvityAssigned = (TextView) convertView.findViewById(R.id.textCustomerActivityName);
		holder.ivSegmentType = (ImageView) convertView.findViewById(R.id.imageViewSegmentType);
		holder.tvParentSegmentValue = (TextView) convertView.findViewById(R.id.textCustomerTypeParentName);
		holder.tvDaysRemaining = (TextView) convertView.findViewById(R.id.textViewDaysLeft);
		holder.tvFromDate = (TextView) convertView.findViewById(R.id.textFromDate);
		holder.tvToDate = (TextView) convertView.findViewById(R.id.textToDate);
		
	}

	@Override
	public void onClick(View v) {

		// the clicked row carries no position tag, so ignore anything else
		Object tag = v.getTag();
		if (!(tag instanceof Integer)) {
			return;
		}
		final int position = (Integer) tag;

		switch (v.getId()) {
		// A tagged click on the main layout takes no further action.
		case R.id.CustomerTypeMainLayout:
			break;
		}
	}
	/**
	 * Replaces the list and the mode together, then redraws so the days-remaining field follows
	 * the new mode.
	 */
	public void setIsCalenderView(boolean isCalendarView,ArrayList<AssignmentActivityDetailsModel> customerList)
	{
		this.isCalendarView = isCalendarView;
		this.customerList = customerList;
		
		notifyDataSetChanged();
	}
	/**
	 * Unlike setIsCalenderView, this does not notify, so the new list shows at the next redraw.
	 */
	public void swapItems(ArrayList<AssignmentActivityDetailsModel> customerList) {
		this.customerList = customerList;
	}
	private class ViewHolder {
		private TextView tvFarmerName, tvFarmerNumber, tvActvityAssigned,tvParentSegmentValue,tvDaysRemaining,tvFromDate,tvToDate;
		private ImageView ivSave,ivSegmentType;
		private RelativeLayout llView;

	}
}
