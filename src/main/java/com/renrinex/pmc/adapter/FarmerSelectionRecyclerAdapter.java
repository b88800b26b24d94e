/*
 * Shows assigned farmers in a RecyclerView, lets the user narrow the rows with a text query and
 * opens a form for the tapped row. The constructor stores the given list as both the displayed
 * list and the full list. getFilter swaps the displayed list for a filtered one and stores the
 * lowercased query, which onBindViewHolder passes with every text it sets. Each bound row carries
 * its position as a tag, and onClick reads that tag back to pick the entry from the displayed list
 * and start either FarmerFormActivity or MBAActivity with its ids.
 */
package com.renrinex.pmc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fo.FarmerFormActivity;
import com.renrinex.pmc.fo.MBAActivity;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.Search;

import java.util.ArrayList;
import java.util.List;

public class FarmerSelectionRecyclerAdapter extends RecyclerView.Adapter<FarmerSelectionRecyclerAdapter.SelectionListViewHolder> implements Filterable, View.OnClickListener {

    /**
     * The list currently bound to rows. After filtering it holds only the matches, and
     * getItemCount, onBindViewHolder and onClick all index into it.
     */
    private List<AssignmentActivityDetailsModel> listFarmerNames;
    /**
     * Full list the filter falls back to. It starts as the same list object as listFarmerNames.
     */
    private List<AssignmentActivityDetailsModel> mOriginalNames;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Lowercased query set in publishResults; it stays empty until the first filter pass.
     */
    private String searchString = "";
    /**
     * villageId is passed unchanged into the extras of every row click.
     */
    private int villageId, lastPosition = -1;


    /*Constructor for FarmerSelectionRecyclerAdapter */
    public FarmerSelectionRecyclerAdapter(Context context, List<AssignmentActivityDetailsModel> list, int villageId) {
        this.context = context;
        this.villageId = villageId;
        listFarmerNames = list;
        mOriginalNames = list;
        mInflater = LayoutInflater.from(context);

    }


    @Override
    public SelectionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_farmer_names, parent, false);
        lastPosition = viewType;
        return new SelectionListViewHolder(view);
    }

    /**
     * Fills one row from the displayed list. It sets the name and either the contact number or NA.
     * It looks up the activity name by activity master id and pads each comma, so A,B becomes A ,
     * B. It shows the sync icon only when serverUpdatedStatus equals false, ignoring case.
     */
    @Override
    public void onBindViewHolder(SelectionListViewHolder holder, final int position) {

        /*Set Farmer names along with search string*/
        if (listFarmerNames.get(position).getPerson1() != null)
            holder.tvFarmerName.setText(Search.getString(searchString, listFarmerNames.get(position).getPerson1()));
        else
            holder.tvFarmerName.setText("");

        /*Check activity type assigned if == 1 or == 2 show the contact number, otherwise "NA"*/
        if (listFarmerNames.get(position).getActivitySegmentId() == 1 || listFarmerNames.get(position).getActivitySegmentId() == 2) {

            // Segment ids 1 and 2 get the village selection background and show the real contact
            // number. Any other id gets the plain background and the text NA.
            holder.llView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dw_list_selection_village));
            holder.tvFarmerNumber.setText(Search.getString(searchString, listFarmerNames.get(position).getContactNumber()));
        } else {

            holder.llView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dw_list_selection));
            holder.tvFarmerNumber.setText(Search.getString(searchString, "NA"));
        }

        /*Query for activity name*/
        if (listFarmerNames.get(position).getActivityMasterId() != 0)
            holder.tvActivityAssigned.setText(Search.getString(searchString, GetDataFromDB.getInstance().getActiviyName(listFarmerNames.get(position).getActivityMasterId()).replace(",", " , ")));
        else
            holder.tvActivityAssigned.setText("");


        /*Check and set visibility for server image to show data is not synced*/
        if (listFarmerNames.get(position).getServerUpdatedStatus() != null && listFarmerNames.get(position).getServerUpdatedStatus().equalsIgnoreCase("false"))
            holder.ivSave.setVisibility(View.VISIBLE);
        else
            holder.ivSave.setVisibility(View.GONE);

        // onClick finds the entry through this tag. It must be set again on every bind because a
        // holder is reused for different positions.
        holder.llView.setTag(position);
        // The adapter itself is the listener for every row, so all taps go through the one onClick
        // below.
        holder.llView.setOnClickListener(this);
    }


    @Override
    public int getItemCount() {
        // Counts the displayed list, so after a filter only the matching rows are laid out.
        return listFarmerNames.size();
    }


    /*Search farmer from farmer names list view**/
    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the filtered list. For an empty query this is the source list object
                // itself rather than a copy.
                listFarmerNames = (ArrayList<AssignmentActivityDetailsModel>) filterResults.values;
                // Read by onBindViewHolder to highlight the match in each row. Cleared for an
                // empty query.
                searchString = charSequence == null ? "" : charSequence.toString().toLowerCase();

                // Rebinds every row so that both the new list and the new query show.
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults oReturn = new FilterResults();
                final List<AssignmentActivityDetailsModel> results = new ArrayList<>();

                //Return original data
                List<AssignmentActivityDetailsModel> source = listFarmerNames;
                // A displayed list whose size differs from the full list is a narrowed result, so
                // the search restarts from mOriginalNames. With 10 farmers, if the query ra leaves
                // 3, then 3 != 10 and a following query r scans all 10 rows, not just the 3 ra
                // matches.
                if (source == null || source.size() != mOriginalNames.size()) {
                    source = mOriginalNames;
                }

                if (charSequence != null && charSequence.length() != 0) {

                    // The query is lowercased once. Names and activity names are lowercased before
                    // the comparison, but contact numbers are compared as they are.
                    charSequence = charSequence.toString().toLowerCase();

                    for (int i = 0; i < source.size(); i++) {

                        final AssignmentActivityDetailsModel dataNames = source.get(i);

                        // Checks the person name, then the contact number, then the activity name
                        // fetched from the database for that row. The else-if chain adds a row at
                        // most once, even when the query matches more than one of these.
                        if (dataNames.getPerson1() != null && dataNames.getPerson1().toLowerCase().contains(charSequence.toString())) {
                            results.add(dataNames);
                        } else if (dataNames.getContactNumber().toString().contains(charSequence.toString())) {
                            results.add(dataNames);
                        } else if (GetDataFromDB.getInstance().getActiviyName(dataNames.getActivityMasterId()).toLowerCase().contains(charSequence.toString())) {
                            results.add(dataNames);
                        }
                    }
                    oReturn.count = results.size();
                    oReturn.values = results;

                } else {


                    // A null or empty query shows the whole list.
                    oReturn.count = source.size();
                    oReturn.values = source;
                }
                return oReturn;
            }
        };
    }


    /*Adapter holder class*/
    public static class SelectionListViewHolder extends RecyclerView.ViewHolder {

        protected TextView tvFarmerName, tvFarmerNumber, tvActivityAssigned;
        protected ImageView ivSave;
        protected LinearLayout llView;


        /**
         * Looks up the row views once, so onBindViewHolder can set them without searching the
         * layout again.
         */
        public SelectionListViewHolder(View v) {
            super(v);

            CardView cardViewSelectionFarmers = (CardView) v.findViewById(R.id.cardViewSegmentTypeName);

            ivSave = (ImageView) v.findViewById(R.id.iv_status_farmer_names);
            llView = (LinearLayout) v.findViewById(R.id.ll_view_template_farmer_names);
            tvFarmerName = (TextView) v.findViewById(R.id.tv_farmer_name_template_farmer_names);
            tvFarmerNumber = (TextView) v.findViewById(R.id.tv_phone_number_template_farmer_names);
            tvActivityAssigned = v.findViewById(R.id.tv_activity_assigned);

        }


    }


    @Override
    public void onClick(View view) {
        Intent intent;

        // This is the position stored by onBindViewHolder, an index into the displayed and
        // possibly filtered list.
        int position = (int) view.getTag();

        // Only the row layout id is handled; a click on any other view id does nothing.
        switch (view.getId()) {
            case R.id.ll_view_template_farmer_names:
                /*Check activity type assigned if == 1 or == 2 open the farmer form*/
                if (listFarmerNames.get(position).getActivitySegmentId() == 1 || listFarmerNames.get(position).getActivitySegmentId() == 2) {
                    // Segment ids 1 and 2 open the farmer form with the farmer, village, activity,
                    // segment, activity name and assignment values. Every other row opens
                    // MBAActivity with just the farmer and village ids.
                    intent = new Intent(context, FarmerFormActivity.class);
                    intent.putExtra(ConstantDeclarations.getInstance().getKEYFARMERID(), listFarmerNames.get(position).getActivitySegmentValue());
                    intent.putExtra(ConstantDeclarations.getInstance().getKEYVILLAGEID(), villageId);
                    intent.putExtra(ConstantDeclarations.getInstance().getKEYACTIVITYID(), listFarmerNames.get(position).getActivityMasterId());
                    intent.putExtra("SEGMENTID", listFarmerNames.get(position).getActivitySegmentId());
                    intent.putExtra("ACTIVITYNAME", GetDataFromDB.getInstance().getActiviyName(listFarmerNames.get(position).getActivityMasterId()));
                    intent.putExtra("AssignmentId", listFarmerNames.get(position).getActivityAssignmentId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {
                    intent = new Intent(context, MBAActivity.class);
                    intent.putExtra(ConstantDeclarations.getInstance().getKEYFARMERID(), listFarmerNames.get(position).getActivitySegmentValue());
                    intent.putExtra(ConstantDeclarations.getInstance().getKEYVILLAGEID(), villageId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                }

                break;


        }
    }
}
