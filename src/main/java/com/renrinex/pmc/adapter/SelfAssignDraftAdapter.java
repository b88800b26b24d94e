/*
 * Lists saved self-assignment drafts, supports text search over them, and handles three row
 * actions: open the draft, dial its contact, and delete it after confirmation. customerList is the
 * list on screen and mOriginalNames the full set. Both start as the same ArrayList, and the Filter
 * swaps customerList for a filtered copy and stores the query in searchString so Search.getString
 * can apply it to every bound text. Bind tags each clickable view with its adapter position, and
 * the single onClick reads the model from customerList at that position. Deletion runs three raw
 * delete queries on the draft's transaction id and drops the row only when the first two report
 * success.
 */
package com.renrinex.pmc.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fo.SAAttributeActivity;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.Search;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.util.ArrayList;
import java.util.List;

public class SelfAssignDraftAdapter extends RecyclerView.Adapter<SelfAssignDraftAdapter.SelectionTODOHolder> implements Filterable, View.OnClickListener {
    private int lastPosition = -1;
    /**
     * Lowercased text of the last published filter, empty until one runs; every displayed field
     * goes through Search.getString with it.
     */
    private String searchString = "";
    private int packageId = 0;
    /**
     * Full draft list; performFiltering restarts from it, and deletions are mirrored into it while
     * a filtered copy is on screen.
     */
    private List<AssignmentActivityDetailsModel> mOriginalNames;
    /**
     * Position of the most recently clicked row, read from the clicked view's tag; the delete
     * dialog reads it when Yes is pressed.
     */
    private int itemPosition=0;
    /**
     * List currently displayed; publishResults replaces it with each filter result.
     */
    private List<AssignmentActivityDetailsModel> customerList;
    private Context context;
    private LayoutInflater mInflater;
    private boolean isCalendarView;

    public SelfAssignDraftAdapter(Context context, ArrayList<AssignmentActivityDetailsModel> arraylist) {
        super();
        this.context = context;
        // Both fields point at the same ArrayList, so until a filter result differs, a removal
        // from one is a removal from both.
        this.customerList = arraylist;
        mOriginalNames = arraylist;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public SelectionTODOHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_customeractivitylist_item, parent, false);
        this.lastPosition = viewType;
        return new SelectionTODOHolder(itemView);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(SelectionTODOHolder holder, final int position) {
        // The name view's colours are captured before any change so other text views can be reset
        // to them, because a recycled holder may still carry a segment colour from an earlier
        // bind.
        AssignmentActivityDetailsModel customerActivityListModel = customerList.get(position);
        ColorStateList textColors = holder.tvFarmerName.getTextColors();
        holder.ivActivityIcon.setVisibility(View.GONE);
        // The transaction id is turned into a string by concatenation with the empty string.
        holder.tvassignmentId.setText(Search.getString(searchString, "" + customerActivityListModel.getTransId()));
        // Field binding runs only when both the query and the model are non-null; otherwise the
        // views keep whatever an earlier bind left in them.
        if (null != searchString && null != customerActivityListModel) {

            // The name comes from person1 if set; otherwise it is looked up in the database by
            // segment value and segment id; otherwise the view is hidden.
            if (null != customerActivityListModel.getPerson1()) {
                holder.tvFarmerName.setVisibility(View.VISIBLE);
                holder.tvFarmerName.setText(Search.getString(searchString, customerActivityListModel.getPerson1()));
            } else if (null != customerActivityListModel.getActivitySegmentValue()) {
                try {
                    holder.tvFarmerName.setVisibility(View.VISIBLE);
                    String segmentName = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().
                            getCustomerNameBySegmentValue(customerActivityListModel.getActivitySegmentValue(), customerActivityListModel.getActivitySegmentId()));
                    // For segment ids 1, 2, 3 and 8 the stored name is passed through
                    // Encryption.decrypt before display, and for any other segment it is shown as
                    // read.
                    if (customerActivityListModel.getActivitySegmentId() == 1 || customerActivityListModel.getActivitySegmentId() == 2 ||
                            customerActivityListModel.getActivitySegmentId() == 3 || customerActivityListModel.getActivitySegmentId() == 8) {

                        holder.tvFarmerName.setText(Search.getString(searchString, Encryption.decrypt(segmentName)));
                    } else {
                        holder.tvFarmerName.setText(Search.getString(searchString, segmentName));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.tvFarmerName.setVisibility(View.GONE);
                }

            } else {
                holder.tvFarmerName.setVisibility(View.GONE);
            }

            // A missing contact number hides the number view, so the row collapses that line.
            if (null != customerActivityListModel.getContactNumber()) {
                holder.tvFarmerNumber.setVisibility(View.VISIBLE);
                holder.tvFarmerNumber.setText(Search.getString(searchString, customerActivityListModel.getContactNumber()));
            } else
                holder.tvFarmerNumber.setVisibility(View.GONE);

            // A positive package id is appended in parentheses and coloured Segment8; for example
            // package 12 shows as the activity name followed by " (12)". Other drafts show the
            // plain name in the default colours.
            if (customerActivityListModel.getPackageId() > 0) {
                holder.tvActvityAssigned.setText(Search.getString(searchString, GetDataFromDB.getInstance().getActiviyName(customerActivityListModel.getActivityMasterId())) + " (" + String.valueOf(customerActivityListModel.getPackageId()) + ")");
                holder.tvActvityAssigned.setTextColor(context.getResources().getColor(R.color.Segment8));
            } else {
                holder.tvActvityAssigned.setText(Search.getString(searchString, GetDataFromDB.getInstance().getActiviyName(customerActivityListModel.getActivityMasterId())));
                holder.tvActvityAssigned.setTextColor(textColors);
            }
            // The parent segment line and the from-date are cleared, and the parent line is
            // hidden; only the end date is filled.
            holder.tvParentSegmentValue.setText(Search.getString(searchString, ""));
            holder.tvParentSegmentValue.setVisibility(View.GONE);
            holder.tvFromDate.setText(Search.getString(searchString, ""));
            holder.tvToDate.setText(Search.getString(searchString, "" + customerActivityListModel.getEndDate()));
        }
        // This view shows the segment name in parentheses, looked up from the segment id, instead
        // of a day count.
        holder.tvDaysRemaining.setText("(" + GetDataFromDB.getInstance().getSegmentName(customerActivityListModel.getActivitySegmentId()) + ")");
        // The save marker shows only when isTransactionDone equals 2 and is hidden for every other
        // value.
        if (customerActivityListModel.getIsTransactionDone() == 2) {
            holder.ivSave.setVisibility(View.VISIBLE);
        } else {
            holder.ivSave.setVisibility(View.GONE);
        }

        // Positions are stored as tags because one adapter-level listener serves every row and
        // must know which row was tapped.
        holder.llView.setTag(position);
        holder.iv_deleteDraft.setTag(position);
        holder.iv_deleteDraft.setVisibility(View.VISIBLE);
        holder.llView.setOnClickListener(this);
        holder.iv_deleteDraft.setOnClickListener(this);
        // The dial icon shows for any non-empty number, including one of only spaces; onClick
        // trims it again and shows a toast in that case.
        if (customerActivityListModel.getContactNumber() != null && !customerActivityListModel.getContactNumber().equalsIgnoreCase("")) {
            holder.ivSegmentType.setTag(position);
            holder.ivSegmentType.setVisibility(View.VISIBLE);
            holder.ivSegmentType.setOnClickListener(this);
        } else
            holder.ivSegmentType.setVisibility(View.GONE);

        // The default colour is set first so a recycled holder does not keep an old segment
        // colour. Segment ids 1 to 5 and 8 each map to their own colour, and 7 or any other id
        // keeps the default.
        holder.tvDaysRemaining.setTextColor(textColors);
        if (customerActivityListModel.getActivitySegmentId() == 1) {
            holder.tvDaysRemaining.setTextColor(context.getResources()
                    .getColor(R.color.Segment1));
        } else if (customerActivityListModel.getActivitySegmentId() == 2) {
            holder.tvDaysRemaining.setTextColor(context.getResources()
                    .getColor(R.color.Segment2));
        } else if (customerActivityListModel.getActivitySegmentId() == 3) {
            holder.tvDaysRemaining.setTextColor(context.getResources()
                    .getColor(R.color.Segment3));
        } else if (customerActivityListModel.getActivitySegmentId() == 4) {
            holder.tvDaysRemaining.setTextColor(context.getResources()
                    .getColor(R.color.Segment4));
        } else if (customerActivityListModel.getActivitySegmentId() == 5) {
            holder.tvDaysRemaining.setTextColor(context.getResources()
                    .getColor(R.color.Segment5));
        } else if (customerActivityListModel.getActivitySegmentId() == 8) {
            holder.tvDaysRemaining.setTextColor(context.getResources()
                    .getColor(R.color.Segment8));
        } else if (customerActivityListModel.getActivitySegmentId() == 7) {
        }

    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after a search only the matches are counted.
        return customerList.size();
    }

    @SuppressLint("DefaultLocale")
    @SuppressWarnings("unchecked")
    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the UI thread, so
        // the displayed list is only replaced on the UI thread.
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint,
                                          Filter.FilterResults results) {
                // The result is either a new filtered ArrayList or one of the adapter's own source
                // lists when the query is empty or filtering failed.
                customerList = (ArrayList<AssignmentActivityDetailsModel>) results.values;
                // Stored lowercased, matching how the query is lowercased in performFiltering.
                searchString = (constraint == null) ? "" : constraint.toString().toLowerCase();
                notifyDataSetChanged();
            }

            @Override
            protected Filter.FilterResults performFiltering(
                    CharSequence constraint) {

                FilterResults filterResults = new FilterResults();
                // A local reference shadows the field, so the fallback below changes only what is
                // searched, not what is displayed.
                List<AssignmentActivityDetailsModel> customerList = SelfAssignDraftAdapter.this.customerList;
                List<AssignmentActivityDetailsModel> filteredArrList = new ArrayList<>();
                String str;
                try {
                    // When the displayed list is missing or its size differs from the full list,
                    // the search starts from the full list. As a result, each new query runs over
                    // all drafts and not over the previous matches.
                    if (customerList == null
                            || customerList.size() != mOriginalNames.size()) {
                        customerList = mOriginalNames;
                    }
                    // An empty query returns the full list object itself, so clearing the search
                    // makes customerList and mOriginalNames the same object again.
                    if (constraint == null || constraint.length() == 0) {

                        filterResults.count = customerList.size();
                        filterResults.values = customerList;
                    } else {

                        // Each draft is tested on one field, chosen by which fields are present:
                        // person1, else contact number, else activity name. Only when the activity
                        // name misses are person2, location1 and location2 tried, in that order. A
                        // draft with person1 set is therefore never matched by its number. Only
                        // person1 and the activity name are lowercased, so the other fields must
                        // contain the lowercased query exactly.
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < customerList.size(); i++) {
                            AssignmentActivityDetailsModel customerActivityListModel = customerList.get(i);
                            if (null != customerActivityListModel.getPerson1()) {
                                str = customerActivityListModel.getPerson1()
                                        .toLowerCase();
                                if (str.contains(constraint.toString())) {
                                    filteredArrList.add(customerActivityListModel);
                                }
                            } else if (null != customerActivityListModel.getContactNumber()) {
                                String str2 = customerActivityListModel
                                        .getContactNumber();
                                if (null != str2.toString()
                                        && str2.toString().contains(
                                        constraint.toString())) {
                                    filteredArrList.add(customerActivityListModel);
                                }
                            } else {
                                // Used only for drafts that have neither person1 nor a contact
                                // number; the name is read from the database by activity master
                                // id.
                                str = GetDataFromDB.getInstance().getActiviyName(customerActivityListModel.getActivityMasterId()).toLowerCase();
                                if (str.contains(constraint.toString())) {
                                    filteredArrList.add(customerActivityListModel);
                                } else {
                                    if (null != customerActivityListModel
                                            .getPerson2()) {
                                        if (null != customerActivityListModel
                                                .getPerson2().toString()
                                                && customerActivityListModel
                                                .getPerson2().toString()
                                                .contains(constraint.toString())) {
                                            filteredArrList
                                                    .add(customerActivityListModel);
                                        }
                                    } else {
                                        if (null != customerActivityListModel
                                                .getLocation1()) {
                                            if (null != customerActivityListModel
                                                    .getLocation1().toString()
                                                    && customerActivityListModel
                                                    .getLocation1().toString()
                                                    .contains(constraint.toString())) {
                                                filteredArrList
                                                        .add(customerActivityListModel);
                                            }
                                        } else {
                                            if (null != customerActivityListModel
                                                    .getLocation2()) {
                                                if (null != customerActivityListModel
                                                        .getLocation2()
                                                        .toString()
                                                        && customerActivityListModel
                                                        .getLocation2()
                                                        .toString()
                                                        .contains(
                                                                constraint.toString())) {
                                                    filteredArrList
                                                            .add(customerActivityListModel);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The count and values come from the new list, leaving both source lists
                        // unchanged.
                        filterResults.count = filteredArrList.size();
                        filterResults.values = filteredArrList;

                    }
                } catch (Exception e) {
                    // Any exception during matching is logged, and the unfiltered source is
                    // published so the list is not emptied.
                    PLog.e("Filter", e);
                    filterResults.count = customerList.size();
                    filterResults.values = customerList;
                }
                return filterResults;
            }
        };

    }

    /**
     * Caches the row's views; the CardView is looked up only into a local variable and is not
     * kept.
     */
    public static class SelectionTODOHolder extends RecyclerView.ViewHolder {
        private ImageView ivSave, ivSegmentType, iv_deleteDraft, ivActivityIcon;
        private RelativeLayout llView;
        private TextView tvassignmentId, tvFarmerName, tvFarmerNumber,
                tvActvityAssigned, tvParentSegmentValue, tvFromDate, tvToDate,
                tvDaysRemaining;

        public SelectionTODOHolder(View view) {
            super(view);
            CardView cardViewSegmentTypeNameTODO = (CardView) view.findViewById(R.id.cardViewSegmentTypeNameTODO);
            ivSave = (ImageView) view.findViewById(R.id.iv_status_farmer_namess);
            llView = (RelativeLayout) view.findViewById(R.id.CustomerTypeMainLayout);
            tvFarmerName = (TextView) view.findViewById(R.id.textiv_status_farmer_Name);
            tvFarmerNumber = (TextView) view.findViewById(R.id.textCustomerTypePhoneNo);
            tvActvityAssigned = (TextView) view.findViewById(R.id.textCustomerActivityName);
            ivSegmentType = (ImageView) view.findViewById(R.id.imageViewSegmentType);
            iv_deleteDraft = (ImageView) view.findViewById(R.id.iv_deleteDraft);
            tvParentSegmentValue = (TextView) view.findViewById(R.id.textCustomerTypeParentName);
            tvDaysRemaining = (TextView) view.findViewById(R.id.textViewDaysLeft);
            tvFromDate = (TextView) view.findViewById(R.id.textFromDate);
            tvToDate = (TextView) view.findViewById(R.id.textToDate);
            tvassignmentId = (TextView) view.findViewById(R.id.textCustomerAssingmentID);
            ivActivityIcon = (ImageView) view.findViewById(R.id.ivActivityIcon);

        }
    }

    @Override
    public void onClick(View v) {
        // Each clickable view got its adapter position as a tag during bind; the cast unboxes that
        // Integer.
        itemPosition = (int) v.getTag();
        switch (v.getId()) {

            // Opens the draft form. The segment value goes under both the farmer and village keys,
            // the activity id under two keys, and ISSELFASSIGN is 1. The whole model is passed as
            // a Parcelable, and the clear-top and reorder-to-front flags are added.
            case R.id.CustomerTypeMainLayout:
                Intent in = new Intent(context, SAAttributeActivity.class);
                in.putExtra(ConstantDeclarations.getInstance().getKEYFARMERID(), customerList.get(itemPosition).getActivitySegmentValue());
                in.putExtra(ConstantDeclarations.getInstance().getKEYVILLAGEID(), customerList.get(itemPosition).getActivitySegmentValue());
                in.putExtra(ConstantDeclarations.getInstance().getKEYACTIVITYID(), customerList.get(itemPosition).getActivityMasterId());
                in.putExtra("SEGMENTID", customerList.get(itemPosition).getActivitySegmentId());
                in.putExtra("ACTIVITYNAME", GetDataFromDB.getInstance().getActiviyName(customerList.get(itemPosition).getActivityMasterId()));
                in.putExtra("AssignmentId", customerList.get(itemPosition).getAssignmentId());
                in.putExtra("ACTIVITYID", customerList.get(itemPosition).getActivityMasterId());
                in.putExtra("ISSELFASSIGN", 1);
                in.putExtra("PackageId", customerList.get(itemPosition).getPackageId());
                in.putExtra("TRANSID", customerList.get(itemPosition).getTransId());
                Bundle bnd = new Bundle();
                bnd.putParcelable("MODELCLASS", customerList.get(itemPosition));
                in.putExtras(bnd);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;

            // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed
            // from here; a blank number shows a localised toast instead.
            case R.id.imageViewSegmentType:
                if (customerList.get(itemPosition).getContactNumber() != null &&
                        customerList.get(itemPosition).getContactNumber().trim().length() > 0) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + customerList.get(itemPosition).getContactNumber()));
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_mobileNumNAToast()), Toast.LENGTH_SHORT).show();
                }
                break;
            // The message and button labels are localised strings read from the database through
            // LabelUtils keys.
            case R.id.iv_deleteDraft:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_confirmDelActivityDialog()));
                        builder.setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_yesText()), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The transaction id is read when Yes is pressed, using
                                // itemPosition as it stands at that moment.
                                long transId = customerList.get(itemPosition).getTransId();
                                // Both flags start false, so an exception in either draft delete
                                // leaves the row in place; the result of the image delete is not
                                // checked.
                                boolean result1=false,result2=false;
                                try {
                                    result1 = GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().getDeletionQueryForSelfAssignmentDrafts1(transId));
                                    result2 = GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().getDeletionQueryForSelfAssignmentDrafts2(transId));
                                    GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().getDelForSADraftsImages(transId));
                                } catch (Exception e) {
                                    PLog.e("SelfAssignDraftAdapter", e);
                                    e.printStackTrace();
                                }
                                if (result1 && result2) {
                                    // The row leaves the displayed list, and it leaves the full
                                    // list as well only when they are separate objects, since
                                    // removing it twice from one shared list is not wanted.
                                    AssignmentActivityDetailsModel removed = customerList.remove(itemPosition);
                                    if (customerList != mOriginalNames)
                                        mOriginalNames.remove(removed);
                                    // The whole list is refreshed, so positions stored in tags are
                                    // rebound for every row that shifted.
                                    notifyDataSetChanged();
                                }
                            }

                        });
                        builder.setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noText()), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                        });
                        AlertDialog alert = builder.show();
                        // On tablets the dialog text is enlarged after the dialog is shown.
                        if (UtilDeclarations.isTablet(context))
                            UtilDeclarations.makeTabletDialogTextlarge(alert);
                break;
        }
    }


}
