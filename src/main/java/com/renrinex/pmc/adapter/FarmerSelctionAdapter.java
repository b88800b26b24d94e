/*
 * Lists farmer assignments with search highlighting and text filtering, and opens a form screen on
 * tap. mOriginalNames holds the full list and listFarmerNames the rows currently shown. getFilter
 * narrows the shown list and records the lowercase query in searchString, which getView passes to
 * Search.getString for each text it binds. Each row layout is tagged with its position so onClick
 * can pick the assignment and send segment ids 1 and 2 to FarmerFormActivity and the rest to
 * MBAActivity. swapItems resets both lists to a new source.
 */
package com.renrinex.pmc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fo.FarmerFormActivity;
import com.renrinex.pmc.fo.MBAActivity;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.Search;

import java.util.ArrayList;
import java.util.List;

public class FarmerSelctionAdapter extends BaseAdapter implements View.OnClickListener, Filterable
{

	/**
	 * Lowercase text of the last published filter constraint; it stays empty until a filter runs.
	 */
	private String searchString = "";
	private Context context;
	private LayoutInflater mInflater;
	private List<AssignmentActivityDetailsModel> listFarmerNames;
	/**
	 * Unfiltered source list; the filter falls back to it when the shown list has been narrowed.
	 */
	private List<AssignmentActivityDetailsModel> mOriginalNames;
	private ViewHolder holder = new ViewHolder();
	private int villageId;

	public FarmerSelctionAdapter(Context context, List<AssignmentActivityDetailsModel> listFarmerNames, int villageId)
	{
		this.context = context;
		this.villageId = villageId;
		this.listFarmerNames = listFarmerNames;
		// Both fields start as the same list reference, so they share one list until filtering
		// replaces listFarmerNames.
		mOriginalNames = listFarmerNames;
		mInflater = LayoutInflater.from(this.context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.template_farmer_names, parent, false);
			// A new holder is created before init because init fills the holder field, which is
			// shared across rows.
			holder = new ViewHolder();
			init(convertView, position);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		if (listFarmerNames.get(position).getPerson1() != null)
		{
			holder.tvFarmerName.setText(Search.getString(searchString, listFarmerNames.get(position).getPerson1()));
		} else
		{
			holder.tvFarmerName.setText("");
		}
		// Segment ids 1 and 2 get the village background and the real contact number, and any
		// other id shows "NA".
		if (listFarmerNames.get(position).getActivitySegmentId() != 1
				&& listFarmerNames.get(position).getActivitySegmentId() != 2)
		{
			holder.llView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dw_list_selection));
			holder.tvFarmerNumber.setText(Search.getString(searchString, "NA"));

		} else
		{
			holder.llView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dw_list_selection_village));
			holder.tvFarmerNumber.setText(Search.getString(searchString, listFarmerNames.get(position).getContactNumber()));
		}
		if (listFarmerNames.get(position).getActivityMasterId() != 0)
		{
			// Commas in the activity name get spaces around them, so "A,B" becomes "A , B"; a
			// master id of 0 leaves the field blank.
			holder.tvActvityAssigned.setText(Search.getString(searchString, GetDataFromDB.getInstance().getActiviyName(listFarmerNames.get(position).getActivityMasterId()).replace(",", " , ")));
		} else
		{
			holder.tvActvityAssigned.setText("");
		}

		if (listFarmerNames.get(position).getServerUpdatedStatus() != null)
		{
			// Only the string "false", in any letter case, shows the status icon; null or any
			// other value hides it.
			if (listFarmerNames.get(position).getServerUpdatedStatus().equalsIgnoreCase("false"))
			{
				holder.ivSave.setVisibility(View.VISIBLE);
			} else
			{
				holder.ivSave.setVisibility(View.GONE);
			}
		} else
		{
			holder.ivSave.setVisibility(View.GONE);
		}

		// This position tag on the row layout is what onClick reads back to find the assignment.
		convertView.findViewById(R.id.ll_view_template_farmer_names).setTag(position);
		holder.llView.setOnClickListener(this);

		return convertView;
	}

	private void init(View convertView, int position)
	{
		holder.ivSave = (ImageView) convertView.findViewById(R.id.iv_status_farmer_names);
		holder.llView = (LinearLayout) convertView.findViewById(R.id.ll_view_template_farmer_names);
		holder.tvFarmerName = (TextView) convertView.findViewById(R.id.tv_farmer_name_template_farmer_names);
		holder.tvFarmerNumber = (TextView) convertView.findViewById(R.id.tv_phone_number_template_farmer_names);
		holder.tvActvityAssigned = (TextView) convertView.findViewById(R.id.tv_activity_assigned);
	}

	@Override
	public int getCount()
	{
		return listFarmerNames.size();
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public void onClick(View v)
	{

		final int position = (Integer) v.getTag();

		switch (v.getId())
		{
		case R.id.ll_view_template_farmer_names:
			// Uses the same segment test as getView. Rows that show "NA" open MBAActivity with
			// only farmer and village ids, while segment 1 and 2 rows open FarmerFormActivity with
			// activity, segment, activity name and assignment extras as well.
			if (listFarmerNames.get(position).getActivitySegmentId() != 1
					&& listFarmerNames.get(position).getActivitySegmentId() != 2)
			{
				Intent intentTodo = new Intent(context, MBAActivity.class);
				intentTodo.putExtra(ConstantDeclarations.getInstance().getKEYFARMERID(), listFarmerNames.get(position).getActivitySegmentValue());
				intentTodo.putExtra(ConstantDeclarations.getInstance().getKEYVILLAGEID(), villageId);
				intentTodo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intentTodo.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			} else
			{
				Intent intentTodo = new Intent(context, FarmerFormActivity.class);
				intentTodo.putExtra(ConstantDeclarations.getInstance().getKEYFARMERID(), listFarmerNames.get(position).getActivitySegmentValue());
				intentTodo.putExtra(ConstantDeclarations.getInstance().getKEYVILLAGEID(), villageId);
				intentTodo.putExtra(ConstantDeclarations.getInstance().getKEYACTIVITYID(), listFarmerNames.get(position).getActivityMasterId());
				intentTodo.putExtra("SEGMENTID", listFarmerNames.get(position).getActivitySegmentId());
				intentTodo.putExtra("ACTIVITYNAME", GetDataFromDB.getInstance().getActiviyName(listFarmerNames.get(position).getActivityMasterId()));
				intentTodo.putExtra("AssignmentId", listFarmerNames.get(position).getActivityAssignmentId());
				intentTodo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intentTodo.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			}
			break;
		}
	}

	@SuppressLint("DefaultLocale")
	@Override
	public Filter getFilter()
	{
		Filter filter = new Filter()
		{

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results)
			{
				// publishResults runs on the UI thread, so the shown list and searchString change
				// there just before the list redraws.
				listFarmerNames = (ArrayList<AssignmentActivityDetailsModel>) results.values;
				searchString = (constraint == null) ? "" : constraint.toString().toLowerCase();
				notifyDataSetChanged();
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint)
			{
				FilterResults results = new FilterResults();
				List<AssignmentActivityDetailsModel> listData = new ArrayList<AssignmentActivityDetailsModel>();
				// Local copy of the field reference, so reassigning it below does not change the
				// field.
				List<AssignmentActivityDetailsModel> listFarmerNames = FarmerSelctionAdapter.this.listFarmerNames;

				// Example: with 10 originals and 3 shown after typing "ra", typing "ram" sees 3 !=
				// 10 and searches all 10 originals, so each query starts from the full list.
				if (listFarmerNames == null || listFarmerNames.size() != mOriginalNames.size())
				{
					listFarmerNames = mOriginalNames;
				}
				if (constraint != null && constraint.length() != 0)
				{
					// The query is lowercased once here. Names and activity names are lowercased
					// before matching, while contact numbers are compared as they are.
					constraint = constraint.toString().toLowerCase();

					for (int i = 0; i < listFarmerNames.size(); i++)
					{
						AssignmentActivityDetailsModel childData = listFarmerNames.get(i);
						// Checks run in order (name, then contact number, then activity name), and
						// a row is added on the first hit, so it appears at most once.
						if (childData.getPerson1() != null && childData.getPerson1().toLowerCase().contains(constraint.toString()))
						{
							listData.add(childData);
						} else if (childData.getContactNumber().toString().contains(constraint.toString()))
						{
							listData.add(childData);
						}else if(GetDataFromDB.getInstance().getActiviyName(childData.getActivityMasterId()).toLowerCase().contains(constraint.toString()))
						{
							listData.add(childData);							
						}
					}
					results.count = listData.size();
					results.values = listData;

				} else
				{

					// A null or empty constraint publishes the whole list chosen above.
					results.count = listFarmerNames.size();
					results.values = listFarmerNames;

				}

				return results;
			}
		};
		return filter;
	}

	private class ViewHolder
	{
		private TextView tvFarmerName, tvFarmerNumber, tvActvityAssigned;
		private ImageView ivSave;
		private LinearLayout llView;

	}

	/**
	 * Replaces both the shown and the original list without calling notifyDataSetChanged, so the
	 * view changes only at the next refresh or filter.
	 */
	public void swapItems(List<AssignmentActivityDetailsModel> listFarmerNames)
	{
		this.listFarmerNames = listFarmerNames;
		mOriginalNames = listFarmerNames;
	}
}
