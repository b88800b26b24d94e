package com.renrinex.pmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.utils.Search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Village-wise summary rows: the village name, then one line per activity with the number of
 * farmers of that village who have it. Each row is a map from the summary query, with the keys
 * villageid and villagename and one key per activity name; an activity with no farmers is left
 * out of the map (so of the row). The filter keeps the villages whose name contains the search
 * text, ignoring case, and marks the match in the name.
 */
public class VillageDisplayAdapter extends BaseAdapter implements Filterable {

	private static final String KEY_VILLAGE_ID = "villageid";
	private static final String KEY_VILLAGE_NAME = "villagename";

	private LayoutInflater mInflater;
	/** The rows shown; the filter replaces it. */
	private List<HashMap<String, String>> listVillages;
	/** The unfiltered rows. */
	private List<HashMap<String, String>> mOriginalVillages;
	private String searchString = "";

	public VillageDisplayAdapter(Context context, List<HashMap<String, String>> list) {
		this.mInflater = LayoutInflater.from(context);
		this.listVillages = list;
		this.mOriginalVillages = list;
	}

	@Override
	public int getCount() {
		return listVillages == null ? 0 : listVillages.size();
	}

	@Override
	public Object getItem(int position) {
		return listVillages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.template_village_display, parent, false);
			holder = new ViewHolder();
			holder.tvVillageName = (TextView) convertView.findViewById(R.id.tv_village_name_template_village_display);
			holder.tvActivities = (TextView) convertView.findViewById(R.id.tv_activities_template_village_display);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HashMap<String, String> row = listVillages.get(position);
		String villageName = getValue(row, KEY_VILLAGE_NAME);
		holder.tvVillageName.setText(Search.getString(searchString, villageName == null ? "" : villageName));

		String activities = getActivityLines(row);
		holder.tvActivities.setText(activities);
		holder.tvActivities.setVisibility(activities.length() > 0 ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/**
	 * "Activity: count" lines for every activity key of the row, in alphabetical order.
	 */
	private static String getActivityLines(HashMap<String, String> row) {
		List<String> activityNames = new ArrayList<String>();
		for (String key : row.keySet()) {
			if (!key.equalsIgnoreCase(KEY_VILLAGE_ID) && !key.equalsIgnoreCase(KEY_VILLAGE_NAME)) {
				activityNames.add(key);
			}
		}
		Collections.sort(activityNames, String.CASE_INSENSITIVE_ORDER);
		StringBuilder lines = new StringBuilder();
		for (String activityName : activityNames) {
			if (lines.length() > 0) {
				lines.append('\n');
			}
			lines.append(activityName).append(": ").append(row.get(activityName));
		}
		return lines.toString();
	}

	/**
	 * The value of a column, whatever the case of its name in the query.
	 */
	private static String getValue(HashMap<String, String> row, String key) {
		for (Map.Entry<String, String> entry : row.entrySet()) {
			if (entry.getKey().equalsIgnoreCase(key)) {
				return entry.getValue();
			}
		}
		return null;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				List<HashMap<String, String>> source = mOriginalVillages == null
						? new ArrayList<HashMap<String, String>>() : mOriginalVillages;
				String query = constraint == null ? "" : constraint.toString().trim();
				if (query.length() == 0) {
					results.values = source;
					results.count = source.size();
					return results;
				}
				String lowered = query.toLowerCase(Locale.getDefault());
				List<HashMap<String, String>> matches = new ArrayList<HashMap<String, String>>();
				for (HashMap<String, String> row : source) {
					String villageName = getValue(row, KEY_VILLAGE_NAME);
					if (villageName != null && villageName.toLowerCase(Locale.getDefault()).contains(lowered)) {
						matches.add(row);
					}
				}
				results.values = matches;
				results.count = matches.size();
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				searchString = constraint == null ? "" : constraint.toString().trim();
				listVillages = (List<HashMap<String, String>>) results.values;
				notifyDataSetChanged();
			}
		};
	}

	private static class ViewHolder {
		TextView tvVillageName;
		TextView tvActivities;
	}
}
