/*
 * Shows retailer contact names in a filterable list and narrows them by a case-insensitive
 * substring of the name. The first filter pass copies the current list into mSnapshot, and every
 * later pass searches that copy, so filtering never shrinks the source. mOriginalNames and
 * mDuplicate are static mirrors of the snapshot and of the latest non-empty result. The
 * constructor resets them, and all instances share them.
 */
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
import com.renrinex.pmc.model.PmcRetailersModel;
import com.renrinex.pmc.utils.Search;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RetailerDetailsAdapter extends BaseAdapter implements Filterable {
	private LayoutInflater mInflater;
	/**
	 * Shared holder field; getView reassigns it before init writes into it.
	 */
	private ViewHolder holder = new ViewHolder();
	public static List<PmcRetailersModel> mOriginalNames;
	public static List<PmcRetailersModel> mDuplicate = new ArrayList<>();
	private String searchString = "";
	/**
	 * Unfiltered list taken on the first filter pass; it belongs to this instance, unlike
	 * mOriginalNames.
	 */
	private List<PmcRetailersModel> mSnapshot;
	private List<PmcRetailersModel> retailerNamesList = new ArrayList<PmcRetailersModel>();

	public RetailerDetailsAdapter(Context context, List<PmcRetailersModel> arrayList) {
		this.retailerNamesList = arrayList;
		mDuplicate = new ArrayList<>();
		mOriginalNames = null;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.template_retailers_display, parent, false);
			holder = new ViewHolder();
			init(convertView, position);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The lowercase query and the contact name are passed together to Search.getString for
		// display.
		holder.tvVillageName.setText(Search.getString(searchString, retailerNamesList.get(position).getContactName()));

		return convertView;
	}

	private void init(View view, int position) {
		holder.tvVillageName = (TextView) view.findViewById(R.id.tv_textview_display);
	}

	private class ViewHolder {
		private TextView tvVillageName;
	}

	@Override
	public int getCount() {
		// Counts the list currently shown, which may be filtered.
		return retailerNamesList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the model from the shown list, so positions refer to what is on screen.
		return retailerNamesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// Swaps the shown list for the result; searchString follows the query for row
				// display.
				retailerNamesList = (ArrayList<PmcRetailersModel>) results.values;
				searchString = (constraint == null) ? "" : constraint.toString().toLowerCase(Locale.getDefault());
				notifyDataSetChanged();
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				ArrayList<PmcRetailersModel> list = new ArrayList<>();
				if (mSnapshot == null) {
					mSnapshot = new ArrayList<>(retailerNamesList);
				}
				// Exposes this instance's snapshot through the static field.
				mOriginalNames = mSnapshot;

				// An empty query restores the full snapshot; searchString is cleared on publish.
				if (constraint == null || constraint.length() == 0) {
					results.count = mSnapshot.size();
					results.values = mSnapshot;
				} else {
					PmcRetailersModel data = null;
					constraint = constraint.toString().toLowerCase(Locale.getDefault());

					for (int i = 0; i < mSnapshot.size(); i++) {
						data = mSnapshot.get(i);
						// Example: the query "shop" matches "Agro Shop" and "SHOPPING CENTRE".
						if (data.getContactName().toString().toLowerCase(Locale.getDefault()).contains(constraint.toString())) {
							list.add(data);
						}
					}
					mDuplicate = list;
					results.count = list.size();
					results.values = list;
				}
				return results;
			}
		};
	}
}
