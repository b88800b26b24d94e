/*
 * Shows a list of villages with their mandal and three counts (tbv, vc, pd), passing each text
 * through Search.getString with the current query. When from is "Activity", the village name field
 * holds a numeric id, and GetDataFromDB turns it into an activity name and code. Tapping a row
 * with a nonzero tbv opens FarmerSelectionActivity with that row's data plus the from, filter and
 * SVIDs values given to the constructor; a zero tbv shows a Crouton alert instead. The filter
 * swaps listVillageNames for matches taken from mOriginalNames and stores the lowercase query in
 * searchString, which later getView calls read.
 */
package com.renrinex.pmc.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fo.FarmerSelectionActivity;
import com.renrinex.pmc.model.VillageDetails;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.Search;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

public class VillageSelectionAdapter extends BaseAdapter implements
		android.view.View.OnClickListener, Filterable {

	private Activity context;
	/**
	 * One holder field shared by every getView call; it is reassigned on each call, and init
	 * writes into whichever instance it holds, so a fresh ViewHolder must be assigned before init
	 * runs.
	 */
	private ViewHolder holder = new ViewHolder();
	private List<VillageDetails> listVillageNames = new ArrayList<VillageDetails>();
	/**
	 * Starts as the same list object as listVillageNames and is never replaced by filtering, so it
	 * stays the unfiltered source; publishResults compares against it by identity to detect a
	 * cleared filter.
	 */
	private List<VillageDetails> mOriginalNames;
	private LayoutInflater mInflater;
	private String from;
	private String filteredSegmentType;
	/**
	 * Empty means no active query; only publishResults changes it.
	 */
	private String searchString = "";
	private String SVIDs;

	public VillageSelectionAdapter(Activity context, List<VillageDetails> list,
			String from, String filteredCustType, String SVIDS) {
		this.context = context;
		this.listVillageNames = list;
		this.mOriginalNames = list;
		this.mInflater = LayoutInflater.from(context);
		this.from = from;
		this.filteredSegmentType = filteredCustType;
		this.SVIDs = SVIDS;
	}

	@Override
	public int getCount() {
		return listVillageNames.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the VillageDetails at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when no recycled view is passed in; its holder is stored as
		// the view's tag so recycled rows skip the findViewById lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.template_village_names, parent,
					false);
			holder = new ViewHolder();
			init(convertView, position);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		try {
			// In this mode getVillageName must parse as an int; otherwise the
			// NumberFormatException is caught below and the row keeps whatever text a recycled
			// view already had.
			if (from.equalsIgnoreCase("Activity")) {
				holder.tvVillageName.setText(Search.getString(searchString,
						GetDataFromDB.getInstance().getActiviyName(
								Integer.parseInt(listVillageNames.get(position)
										.getVillageName()))));
				// A mandal name equal to the literal string "null" in any case counts as missing
				// and is shown as "NA"; otherwise this mode shows the activity code looked up by
				// the same id, not the mandal name.
				if (listVillageNames.get(position).getMandalName()
						.equalsIgnoreCase("null")) {
					holder.tvMandalName.setText(Search.getString(searchString,
							"NA"));
				} else {
					holder.tvMandalName.setText(Search.getString(searchString,
							GetDataFromDB.getInstance().getActiviyCode(
									Integer.parseInt(listVillageNames.get(
											position).getVillageName()))));
				}
			} else {
				holder.tvVillageName.setText(Search.getString(searchString,
						listVillageNames.get(position).getVillageName()));
				if (listVillageNames.get(position).getMandalName()
						.equalsIgnoreCase("null")) {
					holder.tvMandalName.setText(Search.getString(searchString,
							"NA"));
				} else {
					holder.tvMandalName.setText(Search.getString(searchString,
							listVillageNames.get(position).getMandalName()));
				}
			}

			// The colour is set in both branches because rows are recycled: without the black
			// branch, a row that once had a positive pd would stay red.
			if (listVillageNames.get(position).getPd() > 0) {
				holder.tvPd.setTextColor(context.getResources().getColor(
						R.color.red_light_bg));
			} else {
				holder.tvPd.setTextColor(context.getResources().getColor(
						R.color.black));
			}

			// Concatenating getEMPTY() turns the int count into a String before it is passed to
			// Search.getString.
			holder.tvPd.setText(Search.getString(searchString,listVillageNames
							.get(position).getPd()
							+ ConstantDeclarations.getInstance().getEMPTY()));
			holder.tvTbv.setText(Search.getString(searchString,listVillageNames
					.get(position).getTbv()
					+ ConstantDeclarations.getInstance().getEMPTY()));
			holder.tvVc.setText(Search.getString(searchString,listVillageNames
					.get(position).getVc()
					+ ConstantDeclarations.getInstance().getEMPTY()));

			// The position is stored on the clickable layout and read back in onClick as an index
			// into listVillageNames, which is the filtered list as it stood at bind time.
			convertView.findViewById(R.id.ll_view_template_village_names)
					.setTag(position);

			holder.llView.setOnClickListener(this);
		} catch (Exception e) {
			PLog.e("VillageSelAdapter", e);
		}
		return convertView;
	}

	private class ViewHolder {
		private TextView tvVillageName;
		private TextView tvMandalName;
		private TextView tvDistrictName;
		private TextView tvTbv;
		private TextView tvVc;
		private TextView tvPd;
		private LinearLayout llView;
	}

	/**
	 * Inflate UI
	 * 
	 * @param v
	 * @param counter
	 */
	private void init(View v, int counter) {

		holder.tvVillageName = (TextView) v
				.findViewById(R.id.tv_village_name_template_village_names);
		holder.tvMandalName = (TextView) v
				.findViewById(R.id.tv_mandal_name_template_village_names);
		holder.tvDistrictName = (TextView) v
				.findViewById(R.id.tv_district_name_template_village_names);

		holder.tvTbv = (TextView) v
				.findViewById(R.id.tv_tbv_template_village_names);
		// Builds the bold face from the mandal view's typeface, so tvMandalName must already be
		// looked up before this line.
		holder.tvTbv.setTypeface(holder.tvMandalName.getTypeface(), Typeface.BOLD);
		holder.tvVc = (TextView) v
				.findViewById(R.id.tv_vc_template_village_names);
		holder.tvPd = (TextView) v
				.findViewById(R.id.tv_pd_template_village_names);

		holder.llView = (LinearLayout) v
				.findViewById(R.id.ll_view_template_village_names);
	}

	@Override
	public void onClick(View v) {
		int index;
		// Only the row layout carries an Integer tag, set in getView, so the cast holds for the
		// one view id handled below.
		index = (Integer) v.getTag();
		switch (v.getId()) {
		case R.id.ll_view_template_village_names:
			// A row opens the next screen only when its tbv is nonzero.
			if (listVillageNames.get(index).getTbv() != 0) {
				Intent intent = new Intent(context,
						FarmerSelectionActivity.class);
				intent.putExtra(ConstantDeclarations.getInstance()
						.getKEYVILLAGENAME(), listVillageNames.get(index)
						.getVillageName());
				intent.putExtra(ConstantDeclarations.getInstance()
						.getKEYVILLAGEID(), listVillageNames.get(index)
						.getVillageId());
				intent.putExtra("location1", listVillageNames.get(index)
						.getVillageName());
				intent.putExtra("location2", listVillageNames.get(index)
						.getDistrictName());
				intent.putExtra("FROM", from);
				intent.putExtra(ConstantDeclarations.getInstance().getKeyIsMba(), listVillageNames.get(index).getIsmba());
				intent.putExtra("FilteredCustType", filteredSegmentType);
				intent.putExtra("SVIDS", SVIDs);
				// The intent carries NEW_TASK and CLEAR_TOP, so an existing
				// FarmerSelectionActivity above in the task is brought forward instead of stacking
				// another.
				context.startActivity(intent
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP));
			} else {
				// The no-data label is looked up twice; if the lookup returns null, the alert
				// shows empty text.
				Crouton.showText(context, GetDataFromDB.getInstance()
						.getValue(
								LabelUtils.getInstance()
										.getPmc_noDataFound()) != null ? GetDataFromDB
						.getInstance().getValue(
								LabelUtils.getInstance().getPmc_noDataFound())
						: "", Style.ALERT);
			}
			break;
		}
	}

	/**
	 * For alert messgae
	 * 
	 * @param message
	 */
	private void showAlert(String message) {
		// Builds a dialog that cannot be cancelled, with one button labelled from the database
		// that only dismisses it.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setMessage(message).setCancelable(false)
				.setPositiveButton(
                        GetDataFromDB.getInstance().getValue(LabelUtils.getInstance()
                                .getPmc_okText()),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call; Android runs performFiltering on a worker thread
        // and publishResults on the UI thread.
        return new Filter(){

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                listVillageNames = (ArrayList<VillageDetails>) results.values;
                // The highlight query is cleared when the constraint is null or when the originals
                // came back (empty query or error fallback); for a query "Ram" it becomes "ram".
                searchString = (constraint == null || results.values == mOriginalNames) ? ""
                        : constraint.toString().toLowerCase();
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults oReturn = new Filter.FilterResults();
                try {
                    List<VillageDetails> results = new ArrayList<VillageDetails>();
                    // Copies the current list when no original list was given to the constructor.
                    if (mOriginalNames == null)
                        mOriginalNames = new ArrayList<VillageDetails>(
                                listVillageNames);
                    if (constraint == null || constraint.length() == 0) {

                        oReturn.count = mOriginalNames.size();
                        oReturn.values = mOriginalNames;
                    } else {

                        // The query is lowercased once, and each field below is lowercased, so
                        // matching is a case-insensitive substring test.
                        constraint = constraint.toString().toLowerCase();
                        // Fields are tried in order (village, mandal, district, tbv, pd, vc), and
                        // the first match adds the row once, so no row is added twice; a query of
                        // "12" matches a tbv of 120.
                        for (int i = 0; i < mOriginalNames.size(); i++) {
                            final VillageDetails value = mOriginalNames.get(i);
                            final String filterableString =
                                    value.getVillageName();
                            if (filterableString.toLowerCase().contains(
                                    constraint.toString())) {
                                results.add(value);
                                continue;
                            } else if (value.getMandalName().toLowerCase().contains(constraint.toString())) {
                                results.add(value);
                            } else if (value.getDistrictName().toLowerCase().contains(constraint.toString())) {
                                results.add(value);
                            } else if (Integer.toString(value.getTbv()).toLowerCase().contains(constraint.toString())) {
                                results.add(value);
                            } else if (Integer.toString(value.getPd()).toLowerCase().contains(constraint.toString())) {
                                results.add(value);
                            } else if (Integer.toString(value.getVc()).toLowerCase().contains(constraint.toString())) {
                                results.add(value);
                            }
                        }

                        oReturn.count = results.size();
                        oReturn.values = results;
                    }

                } catch (Exception e) {
                    PLog.e("VillageSelAdapter", e);
                    // On any exception the full list is returned, and since values is then
                    // mOriginalNames, publishResults also clears searchString.
                    oReturn.count = mOriginalNames.size();
                    oReturn.values = mOriginalNames;
                }
                return oReturn;
            }
        };
    }
}
