/*
 * Supplies the rows of a navigation drawer from two parallel arrays built in the constructor:
 * string resources for the labels and drawable ids for the icons. getView recycles rows through a
 * ViewHolder kept in the view tag and hides any row whose icon is null. getItem and getItemId both
 * return the position.
 */
package com.renrinex.pmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrinex.pmc.R;

public class NavigationDrawerAdapter extends BaseAdapter{
	/**
	 * Holder of the row bound most recently; init writes into it, so it must be assigned before
	 * init runs.
	 */
	private ViewHolder holder;
	private Context context;
	private String[] listNames;
	private Integer[] listImages_selected;
	private LayoutInflater mInflater;

	public NavigationDrawerAdapter(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		// Index 0 is null in both arrays, so the first row is rendered GONE. The labels and icons
		// must keep the same length and order.
		listNames = new String[] { null, context.getResources().getString(R.string.pmc_master_sync), context.getResources().getString(R.string.pmc_app_patch), context.getResources().getString(R.string.pmc_patch_update), context.getResources().getString(R.string.pmc_about_pmc), context.getResources().getString(R.string.pmc_upload), context.getResources().getString(R.string.pmc_clear_db) };
		listImages_selected = new Integer[] { null, R.drawable.ic_action_view_as_grid, R.drawable.ic_action_download, R.drawable.ic_action_repeat, R.drawable.ic_action_about, R.drawable.ic_action_download, R.drawable.ic_action_download };
	}

	@Override
	public int getCount() {
		return listNames.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.template_image_text, parent, false);
			init(convertView, position);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvText.setText(listNames[position]);
		holder.tvText.setTextColor(context.getResources().getColor(R.color.black));

		// A null icon hides the whole row, not just the image.
		if (listImages_selected[position] != null) {
			holder.tvText.setCompoundDrawablesWithIntrinsicBounds(listImages_selected[position], 0, 0, 0);
			holder.tvText.setVisibility(View.VISIBLE);
		} else {
			holder.tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			holder.tvText.setVisibility(View.GONE);
		}
		return convertView;
	}

	private void init(View v, int position) {
		holder.tvText = (TextView) v.findViewById(R.id.tv_imgae_template);
	}

	private class ViewHolder {
		private TextView tvText;
	}
}
