/*
 * A BaseAdapter over the list of row maps. getView inflates the row layout only when no recycled
 * view is given, and keeps its two TextViews in a ViewHolder set as the view's tag, so recycled
 * rows skip the lookups.
 */
package com.renrinex.pmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrinex.pmc.R;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of the village summary's details: an activity name and the number of farmers who have
 * that activity, from the columns activityName and activityCount of the details query. A count
 * missing from the map stands for zero.
 */
public class VillageDisplayDetailsAdapter extends BaseAdapter {

	/**
	 * Keys are read with exact case, so the query's column aliases must spell them just so.
	 */
	private static final String KEY_ACTIVITY_NAME = "activityName";
	private static final String KEY_ACTIVITY_COUNT = "activityCount";

	private LayoutInflater mInflater;
	private List<HashMap<String, String>> listDetails;

	public VillageDisplayDetailsAdapter(Context context, List<HashMap<String, String>> list) {
		this.mInflater = LayoutInflater.from(context);
		this.listDetails = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getItem and getView are never asked for a row.
		return listDetails == null ? 0 : listDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return listDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids change when rows are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.template_village_display_details, parent, false);
			holder = new ViewHolder();
			holder.tvActivityName = (TextView) convertView.findViewById(R.id.tv_activity_name_template_village_display_details);
			holder.tvActivityCount = (TextView) convertView.findViewById(R.id.tv_activity_count_template_village_display_details);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HashMap<String, String> row = listDetails.get(position);
		String name = row.get(KEY_ACTIVITY_NAME);
		String count = row.get(KEY_ACTIVITY_COUNT);
		holder.tvActivityName.setText(name == null ? "" : name);
		// For example, the row {activityName=Dairy} shows "Dairy" and "0".
		holder.tvActivityCount.setText(count == null ? "0" : count);
		return convertView;
	}

	private static class ViewHolder {
		TextView tvActivityName;
		TextView tvActivityCount;
	}
}
