/*
 * Shows activity assignments in a RecyclerView, one card per AssignmentActivityDetailsModel, and
 * sends taps on a card to a form screen, the phone dialer, a maps app or a transfer dialog. Two
 * list references are kept: customerList is what is displayed and indexed by position, and
 * mOriginalNames is the full set the filter falls back to. The filter does a case-insensitive
 * substring search, then publishes the matches and the lowercased query, which onBindViewHolder
 * passes to Search.getString with each text it sets. Binding reads activity names, segment names,
 * activity types and transfer settings from GetDataFromDB, so one bind can issue several database
 * queries. Card and phone-icon taps go through the shared onClick, which finds the row from the
 * position stored as the view's tag.
 */
package com.renrinex.pmc.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.renrinex.pmc.fo.FarmerFormActivity;
import com.renrinex.pmc.fo.MBAActivity;
import com.renrinex.pmc.interfaces.IOnActivityAssignListener;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.utils.ActivityDialog;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.Search;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.util.ArrayList;
import java.util.List;

public class FarmerSelectionRecyclerToDoAdapter extends RecyclerView.Adapter<FarmerSelectionRecyclerToDoAdapter.SelectionTODOHolder> implements Filterable, View.OnClickListener {
    /**
     * The list that rows are drawn from and that every position (bind, tag, click) indexes;
     * publishing a filter result replaces it with the result list.
     */
    private List<AssignmentActivityDetailsModel> customerList;
    /**
     * Full list used as the filter's source when customerList is null or differs in size; only the
     * constructor and setList assign it.
     */
    private List<AssignmentActivityDetailsModel> mOriginalNames;

    private int lastPosition = -1;
    private Context context;
    /**
     * Lowercased current query, empty when no filter is applied; onBindViewHolder hands it to
     * Search.getString with every displayed value.
     */
    private String searchString = "";
    private boolean isCalendarView;
    private IOnActivityAssignListener mListener;
    private int packageId = 0;

    private LayoutInflater mInflater;

    /**
     * Both list fields start as the same list object, so until a filter publishes a new list,
     * changes made to the passed list show through both.
     */
    public FarmerSelectionRecyclerToDoAdapter(Context ctx, ArrayList<AssignmentActivityDetailsModel> objects, boolean isCalenderView) {
        context = ctx;
        customerList = objects;
        mOriginalNames = objects;
        this.isCalendarView = isCalenderView;
        mInflater = LayoutInflater.from(ctx);
    }

    /**
     * The field is read when the activity icon is tapped, not when rows are bound, so it can be
     * set any time before a tap; a null listener is passed to the dialog as is.
     */
    public void setActivityAssignListener(IOnActivityAssignListener mListener){
        this.mListener=mListener;
    }

    /**
     * Replaces both the displayed and the full list with the same object but does not notify the
     * RecyclerView, so the caller must call notifyDataSetChanged for the change to appear; the
     * current searchString is kept.
     */
    public void setList(ArrayList<AssignmentActivityDetailsModel> objects) {
        customerList = objects;
        mOriginalNames = objects;
    }

    @Override
    public SelectionTODOHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is given.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_customeractivitylist_item, parent, false);
        lastPosition = viewType;
        return new SelectionTODOHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectionTODOHolder holder, final int position) {
        // Position indexes customerList, so after filtering it is the position within the filtered
        // result, not within mOriginalNames.
        final AssignmentActivityDetailsModel model = customerList.get(position);

        // Default text colors of the name view, kept so tvActvityAssigned and tvDaysRemaining can
        // be reset when a recycled row was tinted with a segment color.
        ColorStateList temp1 = holder.tvFarmerName.getTextColors();
        try {
            holder.tvassignmentId.setText(Search.getString(searchString,String.valueOf(model.getActivityAssignmentId())));
            String person22="";
            try {
                // Only activity types 2 and 3 split extra names out of person2; the type is looked
                // up on every bind, and any failure in the lookup or the split just leaves
                // person22 empty.
                int activisype=GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getActivityType(model.getActivityMasterId()));
                if (activisype==2 || activisype==3) {
                    // person2 may carry further names after the "$#" separator; split them off for display
                    if (model.getPerson2() != null && model.getPerson2().contains("$#")) {
                        String person2=model.getPerson2();
                        // Takes from the first "$#" up to, but not including, the last character.
                        // For person2 "A$#B$#C," this gives "$#B$#C", which the next lines turn
                        // into " - B - C" and then "  B - C" once the first hyphen is removed.
                        person22 = person2.substring(person2.indexOf("$#"), person2.length() - 1);
                        // The model is changed in place to the part before "$#" ("A" in the
                        // example), so the filter, which also searches person2, sees this
                        // rewritten value from now on.
                        model.setPerson2(model.getPerson2().substring(0, model.getPerson2().indexOf("$#")));
                        person22 = person22.replace("$#", " - ");
                        try {
                            person22 = person22.replaceFirst("-", "");
                        } catch (Exception e) {
                        }
                    }
                }
            }catch (Exception e){
                person22="";
            }
            // Segments 1, 2, 3 and 8 show the person's name and number with the locations as
            // "location1(location2)"; every other segment hides the name and reuses the number
            // view for location1.
            if (model.getActivitySegmentId() == 1 || model.getActivitySegmentId() == 2
                    || model.getActivitySegmentId() == 3 || model.getActivitySegmentId() == 8) {
                // searchString starts as "" and the filter never sets it to null, so this guard
                // passes whenever model is non-null.
                if (searchString != null && model != null) {
                    if (model.getPerson1() != null) {
                        holder.tvFarmerName.setVisibility(View.VISIBLE);
                        holder.tvFarmerName.setText(Search.getString(searchString,model.getPerson1()));
                    }

                    if (model.getContactNumber() != null) {
                        holder.tvFarmerNumber.setText(Search.getString(searchString,model.getContactNumber()));
                    } else {
                        holder.tvFarmerNumber.setText("");
                    }
                    // For package rows the label is the highlighted activity name, a space, "(P -
                    // " with the assignment id and ")", then the package name with no space, e.g.
                    // "name (P - 12)pkg", tinted Segment8; other rows get the default color back.
                    if (model.getPackageId() > 0) {
                        holder.tvActvityAssigned.setText(Search.getString(searchString,GetDataFromDB.getInstance().getActiviyName(model.getActivityMasterId()))+" "
                                + "(P - " + String.valueOf(model.getAssignmentId()) + ")" + model.getPackageName());
                        holder.tvActvityAssigned.setTextColor(context.getResources().getColor(R.color.Segment8));
                    } else {
                        holder.tvActvityAssigned.setText(Search.getString(searchString,GetDataFromDB.getInstance().getActiviyName(model.getActivityMasterId())));
                        holder.tvActvityAssigned.setTextColor(temp1);
                    }
                    // Both locations are joined before highlighting, so a null location shows as
                    // the text "null" through string concatenation.
                    holder.tvParentSegmentValue.setText(Search.getString(searchString,model.getLocation1()+"(" + model.getLocation2() + ")"));

                    if (model.getStartDate() != null) {
                        holder.tvFromDate.setText(Search.getString(searchString,model.getStartDate()));
                    } else {
                        holder.tvFromDate.setText("");
                    }
                    if (model.getEndDate() != null) {
                        holder.tvToDate.setText(Search.getString(searchString,model.getEndDate()));
                    } else {
                        holder.tvToDate.setText("");
                    }
                }
            } else {
                if (searchString != null && model != null) {
                    if (model.getPerson1() != null) {
                        holder.tvFarmerName.setText(Search.getString(searchString,model.getPerson1()));
                    }
                    if (model.getContactNumber() != null) {
                        holder.tvFarmerNumber.setText(Search.getString(searchString,model.getContactNumber()));
                    }
                    // The name is hidden in these segments, and the number view just filled with
                    // the contact is overwritten by location1 on the next line, so the contact
                    // number is not displayed here.
                    holder.tvFarmerName.setVisibility(View.GONE);
                    holder.tvFarmerNumber.setText(Search.getString(searchString,model.getLocation1()));
                    // Unlike the branch above, the package label here also requires a non-null
                    // package name.
                    if (model.getPackageId() > 0 && model.getPackageName() != null) {
                        holder.tvActvityAssigned.setText(Search.getString(searchString,GetDataFromDB.getInstance().getActiviyName(model.getActivityMasterId()))+" "
                                + "(P - " + String.valueOf(model.getAssignmentId()) + ")" + model.getPackageName());
                        holder.tvActvityAssigned.setTextColor(context.getResources().getColor(R.color.Segment8));
                    } else {
                        holder.tvActvityAssigned.setText(Search.getString(searchString,GetDataFromDB.getInstance().getActiviyName(model.getActivityMasterId())));
                        holder.tvActvityAssigned.setTextColor(temp1);
                    }

                   // Only location2 is shown, in parentheses, since location1 now sits in the
                   // number view.
                   holder.tvParentSegmentValue.setText(Search.getString(searchString,"(" + model.getLocation2() + ")"));

                    if (model.getStartDate() != null) {
                        holder.tvFromDate.setText(Search.getString(searchString,model.getStartDate()));
                    } else {
                        holder.tvFromDate.setText("");
                    }
                    if (model.getEndDate() != null) {
                        holder.tvToDate.setText(Search.getString(searchString,model.getEndDate()));
                    } else {
                        holder.tvToDate.setText("");
                    }
                }
            }

            // The segment name goes in parentheses into the days-remaining view, whose color is
            // chosen per segment further down.
            holder.tvDaysRemaining.setText("(" + GetDataFromDB.getInstance().getSegmentName(model.getActivitySegmentId()) + ")");
            // The map icon appears only when both coordinates are non-null and not blank after
            // trimming; its click listener builds the geo URI from these same strings.
            if (model.getLatitude() != null && model.getLongitude() != null
                    && !model.getLatitude().trim().equals("") && !model.getLongitude().trim().equals("")) {
                holder.mapView.setVisibility(View.VISIBLE);
            } else {
                holder.mapView.setVisibility(View.GONE);
            }
            // person22 is non-empty only when the split above ran on this bind. The extra names go
            // on a new line under the activity label, and person2 becomes the first name, "-" and
            // the untrimmed person22, e.g. "A-  B - C"; that no longer contains "$#", so a later
            // bind of the same model does not split it again or add the second line.
            if (!TextUtils.isEmpty(person22)) {
                holder.tvActvityAssigned.setText(holder.tvActvityAssigned.getText()+"\n"+person22.trim());
                model.setPerson2(model.getPerson2() + "-" + person22);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PLog.e("FSRecyclerToDoAdapter", e);
        }

        // The save icon shows only when isTransactionDone is 2.
        holder.ivSave.setVisibility(View.GONE);
        if (model.getIsTransactionDone() == 2) {
            holder.ivSave.setVisibility(View.VISIBLE);
        } else {
            holder.ivSave.setVisibility(View.GONE);
        }

        // The activity icon needs both checks: the user's role is listed under
        // ActivityTransferRoleId and this activity under TransferActivityId; each runs database
        // queries on every bind.
        if (validateActivityTransferRoleId() && validateTransferActivityId(model.getActivityMasterId())) {
            holder.ivActivityIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivActivityIcon.setVisibility(View.GONE);
        }

        // The position is stored as the tag so the shared onClick can find the row; it is
        // rewritten on every bind, which keeps recycled views pointing at their current item.
        holder.llView.setTag(position);
        holder.llView.setOnClickListener(this);
        // This listener is replaced further down by the anonymous one that opens the
        // ActivityDialog.
        holder.ivActivityIcon.setOnClickListener(this);

        // Without a contact number the phone icon is hidden, so it cannot be tapped; a number of
        // only spaces still shows it, and onClick then shows the toast.
        if (model.getContactNumber() == null || model.getContactNumber().equalsIgnoreCase("")) {
            holder.ivSegmentType.setVisibility(View.GONE);

        } else {
            holder.ivSegmentType.setTag(position);
            holder.ivSegmentType.setVisibility(View.VISIBLE);
            holder.ivSegmentType.setOnClickListener(this);
        }
        // Segment 0 and any segment without a case here get the default colour taken above.
        holder.tvDaysRemaining.setTextColor(temp1);
        if (model.getActivitySegmentId() == 1) {
            holder.tvDaysRemaining.setTextColor(context.getResources().getColor(R.color.Segment1));
        } else if (model.getActivitySegmentId() == 2) {
            holder.tvDaysRemaining.setTextColor(context.getResources().getColor(R.color.Segment2));
        } else if (model.getActivitySegmentId() == 3) {
            holder.tvDaysRemaining.setTextColor(context.getResources().getColor(R.color.Segment3));
        } else if (model.getActivitySegmentId() == 4) {
            holder.tvDaysRemaining.setTextColor(context.getResources().getColor(R.color.Segment4));
        } else if (model.getActivitySegmentId() == 5) {
            holder.tvDaysRemaining.setTextColor(context.getResources().getColor(R.color.Segment5));
        } else if (model.getActivitySegmentId() == 8) {
            holder.tvDaysRemaining.setTextColor(context.getResources().getColor(R.color.Segment8));
        } else if (model.getActivitySegmentId() == 0) {
        }
        // Map taps are handled here rather than in the shared onClick; the URI joins the raw
        // strings, e.g. latitude "12.9" and longitude "77.6" give "geo:12.9,77.6", and the intent
        // is limited to the package set below.
        holder.mapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String geoUri = "geo:"+model.getLatitude()+","+model.getLongitude();
                Uri location = Uri.parse(geoUri);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);
                mapIntent.setPackage("com.google.android.apps.maps");
                context.startActivity(mapIntent);
            }
        });

        holder.ivActivityIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("test","ivActivityIcon click :::::::::::::::");
                String activityName = "";

                if (model.getPackageId() > 0 && model.getPackageName() != null) {
                    // The name is looked up the same way for package and non-package rows.
                    activityName = GetDataFromDB.getInstance().getActiviyName(customerList.get(position).getActivityMasterId());
                } else {
                    activityName = GetDataFromDB.getInstance().getActiviyName(customerList.get(position).getActivityMasterId());
                }
                try {
                    // The territory comes from a draft query keyed by the activity assignment id
                    // with 0 as the second argument; a failure here or while building the dialog
                    // is only printed, and no dialog appears.
                    int territoryId = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getTerritoryDraftQuery(customerList.get(position).getActivityAssignmentId(), 0L));
                    Log.i("test","territoryId ::::::::::: "+territoryId);
                    // The dialog gets the listener and the holder's current adapter position so
                    // the listener can locate the row, while the other values come from
                    // customerList at the position captured when the row was bound.
                    ActivityDialog dialog = new  ActivityDialog(context, activityName,customerList.get(position).getPerson1(),customerList.get(position).getActivityAssignmentId(),mListener,holder.getAdapterPosition(),territoryId);
                    dialog.showDialog();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after filtering only the matches are counted.
        return customerList.size();
    }

    /**
     * Holds one card's views, looked up once when the holder is created and reused on every bind.
     */
    public static class SelectionTODOHolder extends RecyclerView.ViewHolder {
        private TextView tvDaysRemaining;
        private TextView tvToDate;
        private TextView tvassignmentId;
        private ImageView mapView;
        private ImageView ivSave;
        private TextView tvActvityAssigned;
        private TextView tvFromDate;
        private TextView tvFarmerName;
        private RelativeLayout llView;
        private TextView tvFarmerNumber;
        private ImageView ivSegmentType;
        private TextView tvParentSegmentValue;
        private ImageView ivActivityIcon;

        public SelectionTODOHolder(View itemView) {

            super(itemView);

            CardView cardView = (CardView) itemView.findViewById(R.id.cardViewSegmentTypeNameTODO);
            ivSave=(ImageView) itemView.findViewById(R.id.iv_status_farmer_namess);
            llView = (RelativeLayout) itemView.findViewById(R.id.CustomerTypeMainLayout);
            tvFarmerName = (TextView) itemView.findViewById(R.id.textiv_status_farmer_Name);
            tvFarmerNumber = (TextView) itemView.findViewById(R.id.textCustomerTypePhoneNo);
            tvActvityAssigned = (TextView) itemView.findViewById(R.id.textCustomerActivityName);
            ivSegmentType = (ImageView) itemView.findViewById(R.id.imageViewSegmentType);
            tvParentSegmentValue = (TextView) itemView.findViewById(R.id.textCustomerTypeParentName);
            tvDaysRemaining = (TextView) itemView.findViewById(R.id.textViewDaysLeft);
            tvFromDate = (TextView) itemView.findViewById(R.id.textFromDate);
            tvToDate = (TextView) itemView.findViewById(R.id.textToDate);
            tvassignmentId = (TextView) itemView.findViewById(R.id.textCustomerAssingmentID);
            mapView = (ImageView) itemView.findViewById(R.id.latlongs);
            ivActivityIcon = (ImageView) itemView.findViewById(R.id.ivActivityIcon);
        }
    }

    @Override
    public Filter getFilter() {


        // Each call returns a new Filter; performFiltering builds the result and publishResults
        // swaps it into the displayed list and redraws.
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // The result list becomes the displayed list, while mOriginalNames is left as it
                // was.
                customerList = (ArrayList<AssignmentActivityDetailsModel>) results.values;
                // A null or empty query clears the highlight text used by onBindViewHolder.
                searchString = (constraint != null && constraint.length() != 0) ? constraint.toString().toLowerCase() : "";
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence searchStr) {

                FilterResults oReturn = new FilterResults();
                try {
                    List<AssignmentActivityDetailsModel> results = new ArrayList<AssignmentActivityDetailsModel>();
                    // Starts from the displayed list only while it still has the full size; after
                    // a narrowing search, e.g. 3 of 10 rows shown, the next query searches all 10
                    // originals, so deleting characters widens the result again.
                    List<AssignmentActivityDetailsModel> source = customerList;
                    if (source == null || source.size() != mOriginalNames.size()) {
                        source = mOriginalNames;
                    }
                    // An empty query publishes the source list itself, not a copy.
                    if (searchStr != null && searchStr.length() != 0) {
                        searchStr = searchStr.toString().toLowerCase();
                        for (int i = 0; i < source.size(); i++) {
                            // publishResults stores the same query in the field that
                            // onBindViewHolder passes to Search.getString, so the matched text is
                            // marked with the query that produced this result.
                            String searchString = searchStr.toString();
                            AssignmentActivityDetailsModel model = source.get(i);
                            // Fields are tested in the order person1, contact number, activity
                            // name, person2, location1, location2; the else-if chain adds each
                            // model at most once even when several fields match.
                            if (model.getPerson1() != null && model.getPerson1().toLowerCase().contains(searchString)) {
                                results.add(model);
                            } else if (model.getContactNumber() != null && model.getContactNumber().toLowerCase().contains(searchString)) {
                                results.add(model);
                            } else if (GetDataFromDB.getInstance().getActiviyName(model.getActivityMasterId()).toLowerCase().contains(searchString)) {
                                results.add(model);
                            } else if (model.getPerson2() != null && model.getPerson2().toLowerCase().contains(searchString)) {
                                results.add(model);
                            } else if (model.getLocation1() != null && model.getLocation1().toLowerCase().contains(searchString)) {
                                results.add(model);
                            } else if (model.getLocation2() != null && model.getLocation2().toLowerCase().contains(searchString)) {
                                results.add(model);
                            }
                        }
                        oReturn.count = results.size();
                        oReturn.values = results;
                    } else {
                        oReturn.count = source.size();
                        oReturn.values = source;
                    }
                } catch (Exception e) {
                    PLog.e("Filter", e);
                    oReturn.count = customerList.size();
                    oReturn.values = customerList;
                }
                return oReturn;
            }
        };
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Only views whose tag was set in onBindViewHolder reach here; the tag is the bind-time
        // position into customerList.
        final int PivotPosition = (Integer) view.getTag();
        switch (view.getId()) {
            case R.id.latlongs: {
                String geoUri = "geo:" + customerList.get(PivotPosition).getLatitude() + ","
                        + customerList.get(PivotPosition).getLongitude() ;
                Uri location = Uri.parse(geoUri);

                Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);
                mapIntent.setPackage("com.google.android.apps.maps");
                context.startActivity(mapIntent);
                break;
            }

            case R.id.CustomerTypeMainLayout: {
                // Segment type 3 opens FarmerFormActivity, type 2 opens MBAActivity, and any other
                // type does nothing.
                if (GetDataFromDB.getInstance().getSegmentType(customerList.get(PivotPosition).getActivitySegmentId()) == 3) {
                    try {
                        int activityType = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getActivityType(customerList.get(PivotPosition).getActivityMasterId()));
                        // For activity types 2 and 3 the form opens only inside a window: it is
                        // refused when the day count for the start date is below -2 or the count
                        // for the end date is above 2, e.g. a start count of -3 shows the duration
                        // alert and returns.
                        if (activityType == 2 || activityType == 3) {
                            String currentDate = customerList.get(PivotPosition).getStartDate();
                            String dayCount = UtilDeclarations.diffDaysNew(currentDate, "yyyy-MM-dd");
                            String endDate = customerList.get(PivotPosition).getEndDate();
                            String endDateCount = UtilDeclarations.diffDaysNew(endDate, "yyyy-MM-dd");
                            if (!TextUtils.isEmpty(dayCount) && Integer.parseInt(dayCount) < -2) {
                                showAlertDialog(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_activity_perform_duration()));
                                return;
                            }
                            if (!TextUtils.isEmpty(endDateCount) && Integer.parseInt(endDateCount) > 2) {
                                showAlertDialog(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_activity_perform_duration()));
                                return;
                            }
                        }
                    } catch (Exception e) {
                    }
                    // If the type lookup or parsing a day count throws, the exception is ignored
                    // and the form opens without the date check.
                    intent = new Intent(context, FarmerFormActivity.class);
                    // Both the farmer and village keys carry the segment value, and the whole
                    // model also travels as the "MODELCLASS" parcelable, so the model type has to
                    // stay Parcelable.
                    intent.putExtra(ConstantDeclarations.getInstance().getKEYFARMERID(), customerList.get(PivotPosition).getActivitySegmentValue());
                    intent.putExtra(ConstantDeclarations.getInstance().getKEYVILLAGEID(), customerList.get(PivotPosition).getActivitySegmentValue());
                    intent.putExtra(ConstantDeclarations.getInstance().getKEYACTIVITYID(), customerList.get(PivotPosition).getActivityMasterId());
                    intent.putExtra("SEGMENTID", customerList.get(PivotPosition).getActivitySegmentId());
                    intent.putExtra("ACTIVITYNAME", GetDataFromDB.getInstance().getActiviyName(customerList.get(PivotPosition).getActivityMasterId()));
                    intent.putExtra("AssignmentId", customerList.get(PivotPosition).getAssignmentId());
                    intent.putExtra("ActivityAssignmentId", customerList.get(PivotPosition).getActivityAssignmentId());
                    intent.putExtra("PackageId", customerList.get(PivotPosition).getPackageId());
                    Bundle extras = new Bundle();
                    extras.putParcelable("MODELCLASS", customerList.get(PivotPosition));
                    intent.putExtras(extras);
                    // With CLEAR_TOP, an instance of the form already in the task is brought back
                    // and the activities above it are closed instead of a second form being
                    // stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else if (GetDataFromDB.getInstance().getSegmentType(customerList.get(PivotPosition).getActivitySegmentId()) == 2) {
                    // The MBA screen gets the same extras and flags as the form but no date-window
                    // check.
                    intent = new Intent(context, MBAActivity.class);
                    intent.putExtra(ConstantDeclarations.getInstance().getKEYFARMERID(), customerList.get(PivotPosition).getActivitySegmentValue());
                    intent.putExtra(ConstantDeclarations.getInstance().getKEYVILLAGEID(), customerList.get(PivotPosition).getActivitySegmentValue());
                    intent.putExtra(ConstantDeclarations.getInstance().getKEYACTIVITYID(), customerList.get(PivotPosition).getActivityMasterId());
                    intent.putExtra("SEGMENTID", customerList.get(PivotPosition).getActivitySegmentId());
                    intent.putExtra("ACTIVITYNAME", GetDataFromDB.getInstance().getActiviyName(customerList.get(PivotPosition).getActivityMasterId()));
                    intent.putExtra("AssignmentId", customerList.get(PivotPosition).getAssignmentId());
                    intent.putExtra("ActivityAssignmentId", customerList.get(PivotPosition).getActivityAssignmentId());
                    intent.putExtra("PackageId", customerList.get(PivotPosition).getPackageId());
                    Bundle extras = new Bundle();
                    extras.putParcelable("MODELCLASS", customerList.get(PivotPosition));
                    intent.putExtras(extras);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
            break;

            case R.id.imageViewSegmentType:
                // ACTION_DIAL only opens the dialer with the number filled in and leaves placing
                // the call to the user; a number that is blank after trimming shows a toast
                // instead.
                if (customerList.get(PivotPosition).getContactNumber() != null && customerList.get(PivotPosition).getContactNumber().trim().length() > 0) {
                    Intent intent1 = new Intent();
                    intent1.setAction(Intent.ACTION_DIAL);

                    intent1.setData(Uri.parse("tel:" + customerList.get(PivotPosition).getContactNumber()));
                    context.startActivity(intent1);

                } else {
                    Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_mobileNumNAToast()), Toast.LENGTH_SHORT).show();

                }
                break;

        }

    }

    /**
     * Replaces only the displayed list and redraws; mOriginalNames keeps the old full list, so the
     * next filter falls back to it whenever the sizes differ.
     */
    public void setIsCalenderView(boolean isCalendarView, ArrayList<AssignmentActivityDetailsModel> customerList) {
        this.isCalendarView = isCalendarView;
        this.customerList =customerList;
        notifyDataSetChanged();
    }
    /**
     * Shows msg in a dialog that can be closed only with its OK button, whose label is read from
     * the database.
     */
    private void showAlertDialog(String msg) {

        final android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                });
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Reads a comma-separated list of role ids from the active ActivityTransferRoleId setting and
     * the current user's role id, returning true on the first exact string match, e.g. "3,7" with
     * role "7"; entries are not trimmed, so "3, 7" does not match "7". An empty setting or any
     * error gives false.
     */
    private boolean validateActivityTransferRoleId() {
        boolean res = false;
        try {
            String roles = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getItemValuewithActiveCondition("ActivityTransferRoleId"));
            String roleId = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getRoleIdFromuserRoleMapping());
            if (roles != null && roles.length() > 0) {
                String[] roleArray = roles.split(",");
                for (int i = 0; i < roleArray.length; i++) {
                    if (roleArray[i].equals(roleId)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            PLog.e("FSRecyclerToDoAdapter", e);
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Same exact matching against the TransferActivityId setting, comparing each entry with
     * activityMasterId as text, e.g. "5,12" matches 12 but not 1; an empty setting or any error
     * gives false.
     */
    private boolean validateTransferActivityId(int activityMasterId) {
        boolean res = false;
        try {
            String activityId = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getItemValuewithActiveCondition("TransferActivityId"));
            if (activityId != null && activityId.length() > 0) {
                String[] activityArray = activityId.split(",");
                for (int i = 0; i < activityArray.length; i++) {
                    if (activityArray[i].equals(String.valueOf(activityMasterId))) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            PLog.e("FSRecyclerToDoAdapter", e);
            e.printStackTrace();
        }
        return res;
    }
}
