/*
 * Binds a list of saved records (farmers, planters, villages, retailers, distributors and their
 * potential variants) to a RecyclerView, with a progress footer after the last record. Each row
 * shows a letter avatar, the record's non-blank data fields, and icons for map, call, SMS, delete
 * and OTP verification, shown or hidden by the isFrom mode and the from type. Rows can be searched
 * through getFilter, which swaps filterDraftListOriginalData while originalDraftList keeps the
 * full set. Tapping Verify stores the chosen record in the mSelected fields, requests an OTP on a
 * background task and opens a dialog whose callbacks come back through the OnVerifyOTPListener
 * methods. A correct code updates the local database, starts the sync service and refreshes the
 * row.
 */
package com.renrinex.pmc.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.ifastscroll.SectionTitleProvider;
import com.renrinex.pmc.R;
import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.CustomPhoneNumbersDialog;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fragments.AddFarmer;
import com.renrinex.pmc.fragments.AddPotentialRetailer;
import com.renrinex.pmc.fragments.AddRetailer;
import com.renrinex.pmc.interfaces.OnVerifyOTPListener;
import com.renrinex.pmc.model.DashboardListModel;
import com.renrinex.pmc.model.FarmerMaster;
import com.renrinex.pmc.model.otp.GetOTP;
import com.renrinex.pmc.model.otp.GetOTPResponse;
import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.textdrawable.ColorGenerator;
import com.renrinex.pmc.textdrawable.TextDrawable;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.OTPVerificationDialog;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.SendDataServiceUtil;
import com.renrinex.pmc.utils.StringUtils;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddFarmerDraftListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, SectionTitleProvider , OnVerifyOTPListener {
    private static final String TAG = "AFDraftListAdapter";
    private static final int VIEWTYPE_ITEM = 1;
    private static final int VIEWTYPE_LOADER = 2;
    /**
     * Scratch reference reused by performFiltering to hold the data fields of the record being
     * tested.
     */
    List<String> model;
    /**
     * Draft id of the last tapped card, as text, reused by each card click listener.
     */
    String value;
    private Context context;
    /**
     * Rows currently shown; every position passed to the adapter indexes this list. It starts as
     * the same list object as originalDraftList and is replaced by each filter result.
     */
    private List<DashboardListModel> filterDraftListOriginalData = new ArrayList<>();
    /**
     * Full unfiltered set that every search runs against; an empty search publishes this list
     * itself.
     */
    private List<DashboardListModel> originalDraftList;
    /**
     * Lower-cased text of the last non-empty search; reset to empty when the constraint is
     * cleared.
     */
    private String searchString = "";
    /**
     * from is the record type (Farmer, Retailer, Village and so on), draftStatus "0" enables
     * opening a record on card tap, and isFrom selects the ALL, DRAFT or other display mode.
     */
    private String from, draftStatus, isFrom;
    private int lastPosition = -1;
    private ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
    private TextDrawable.IBuilder mDrawableBuilder;
    private GetDataFromDB getDataFromDB;
    private String strVal;
    /**
     * Read only when the footer row is bound, so a change takes effect on the next rebind of that
     * row.
     */
    protected boolean showLoader;
    /**
     * Lookup value from the DesableDeleteButtonInDraft setting; 1 hides the delete icon for
     * Retailer and Distributor drafts, and it stays 0 if the lookup throws.
     */
    private long isDeleteBtnReqired = 0;
    /**
     * Dialog for the current OTP attempt; onSubmitOTP dismisses it after a match.
     */
    private OTPVerificationDialog otpVerificationDialog;
    /**
     * Name, mobile and respondent number of the row whose Verify was tapped, plus the OTP returned
     * by the server; the OTP stays null or empty until a request succeeds.
     */
    private String mSelectedMobile, mSelectedName, mOTP, mSelectedRespondentNo;
    /**
     * Index into filterDraftListOriginalData of the row being verified, used after a match to
     * update or remove that row.
     */
    private int mSelectedPosition;

    /**
     * Keeps the passed list by reference for both the full and the shown data, so removals here
     * are visible to the caller's list. It also builds a round avatar builder and reads the delete
     * setting once.
     */
    public AddFarmerDraftListAdapter(Context context, List<DashboardListModel> originalDraftList, String from, String draftStatus, String isFrom) {
        this.context = context;
        this.originalDraftList = originalDraftList;
        this.filterDraftListOriginalData = originalDraftList;
        this.from = from;
        this.draftStatus = draftStatus;
        this.isFrom = isFrom;
        mDrawableBuilder = TextDrawable.builder().round();
        getDataFromDB = GetDataFromDB.getInstance();
        try {
            // Any failure in the lookup is only printed, leaving isDeleteBtnReqired at 0 so the
            // delete icon stays available.
            isDeleteBtnReqired = GetDataFromDB.getInstance().getLookupValue(Queries.getInstance().getItemValue("DesableDeleteButtonInDraft"));
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // One extra position is added for the loader footer. For example, 3 records give 4 items
        // with position 3 as the footer, while a null or empty list gives 0 items and no footer.
        return (filterDraftListOriginalData != null && filterDraftListOriginalData.size() != 0 ? filterDraftListOriginalData.size() + 1 : 0);
    }

    /**
     * Returns the first data field of the record, the same field used as the display name and
     * avatar letter.
     */
    public String getItem(int position){
        return filterDraftListOriginalData.get(position).getData().get(0);
    }

    @Override
    public int getItemViewType(int position) {

        // Only the final position is the loader; with any non-empty list the count is at least 2,
        // so position 0 is always a record row.
        if (position != 0 && position == getItemCount() - 1) {
            return VIEWTYPE_LOADER;
        } else {
            return VIEWTYPE_ITEM;
        }

    }

    /**
     * Only stores the flag; the caller must refresh the footer row for the progress bar to change.
     */
    public void showLoading(boolean status) {
        showLoader = status;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {


        // The footer shows or hides its progress bar from showLoader and has no listeners.
        if (holder instanceof LoaderViewHolder) {
            LoaderViewHolder loaderViewHolder = (LoaderViewHolder) holder;
            if (showLoader) {
                loaderViewHolder.mProgressBar.setVisibility(View.VISIBLE);
            } else {
                loaderViewHolder.mProgressBar.setVisibility(View.GONE);
            }
        }else{
            final DraftListViewHolder draftListViewHolder = (DraftListViewHolder) holder;
            DashboardListModel model = filterDraftListOriginalData.get(i);
            // In ALL mode the GPS icon depends on coordinates and the row can offer OTP
            // verification; DRAFT mode decides the delete icon; any other mode hides both delete
            // and GPS.
            if (isFrom.equalsIgnoreCase("ALL")) {
                // Both longitude and latitude must be non-null and non-empty for the map icon to
                // appear.
                if ((model.getLangitude() != null && model.getLangitude().length() > 0) && (model.getLatitude() != null && model.getLatitude().length() > 0))
                    draftListViewHolder.gps.setVisibility(View.VISIBLE);
                else
                    draftListViewHolder.gps.setVisibility(View.GONE);
                // Field3 "0" marks an unverified record; onSubmitOTP sets it to "1" after a
                // matching OTP.
                if(model.getField3()!=null) {
                    if (model.getField3().equals("0")) {
                        // Show OTP Verify Option Farmer

                        draftListViewHolder.tvUnverifiedLabel.setVisibility(View.GONE);
                        // Both the unverified label and the verifyWithOTP icon are hidden in every
                        // branch; only tvVerify and the card colour change.
                        draftListViewHolder.verifyWithOTP.setVisibility(View.GONE);
                        // Verification is offered only when the user's role is in the configured
                        // FarmerOTPRoleId list; this runs two database queries on each bind of an
                        // unverified row.
                        if(validateFarmerWithOTP()){
                            // Only Farmer and UnVerifiedFarmer lists get the highlighted card and
                            // the Verify text; other types get a white card without it.
                            if(from.equalsIgnoreCase("Farmer")||from.equalsIgnoreCase("UnVerifiedFarmer")) {
                                draftListViewHolder.cardview.setCardBackgroundColor(context.getResources().getColor(R.color.unverifiedFarmer));
                                draftListViewHolder.tvVerify.setVisibility(View.VISIBLE);
                            }else{
                                draftListViewHolder.cardview.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                                draftListViewHolder.tvVerify.setVisibility(View.GONE);
                            }
                        }else {
                            draftListViewHolder.tvVerify.setVisibility(View.GONE);
                        }

                    } else {
                        draftListViewHolder.cardview.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                        draftListViewHolder.tvUnverifiedLabel.setVisibility(View.GONE);
                        draftListViewHolder.verifyWithOTP.setVisibility(View.GONE);
                        draftListViewHolder.tvVerify.setVisibility(View.GONE);
                    }
                }else {
                    // With a null Field3 the method only logs, leaving the card colour and Verify
                    // text as the recycled holder last had them.
                    Log.i("test", "inside Field3 NULL :::::::::::");
                }
            } else if (isFrom.equalsIgnoreCase("DRAFT")) {
                // Potential dealer drafts never show delete.
                if (from.equalsIgnoreCase("PotentialRetailer") || from.equalsIgnoreCase("PotentialDistributor")) {
                    draftListViewHolder.delete.setVisibility(View.GONE);
                } else {
                    draftListViewHolder.delete.setVisibility(View.VISIBLE);
                }

                // Runs after the previous block so it overrides it: Retailer and Distributor
                // drafts lose delete when the setting equals 1.
                if ((from.equalsIgnoreCase("Retailer") || from.equalsIgnoreCase("Distributor")) && isDeleteBtnReqired == 1) {
                    draftListViewHolder.delete.setVisibility(View.GONE);
                }
            } else {
                draftListViewHolder.delete.setVisibility(View.GONE);
                draftListViewHolder.gps.setVisibility(View.GONE);
            }
            // Village rows hide both contact icons, whatever the mode.
            if (from.equalsIgnoreCase("Village")) {
                draftListViewHolder.phonedail.setVisibility(View.GONE);
                draftListViewHolder.sms.setVisibility(View.GONE);
            }

            StringBuilder textData = new StringBuilder();
            // The cast expects getData to return an ArrayList; index 0 is treated as the display
            // name throughout the adapter.
            ArrayList<String> details = (ArrayList<String>) model.getData();

            if (details.get(0) != null && details.get(0).trim().length() > 0) {

                // The avatar shows the upper-cased first character of the name with a random
                // material colour, so the colour can change each time the row is rebound.
                String name = String.valueOf(details.get(0).charAt(0)).toUpperCase(Locale.getDefault());
                TextDrawable drawable = mDrawableBuilder.build(name, mColorGenerator.getRandomColor());
                draftListViewHolder.profile_image.setImageDrawable(drawable);

            } else {
                // A blank or whitespace-only name falls back to the default user picture.
                draftListViewHolder.profile_image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_user_pic));
            }
            // Built fresh for each bind and captured by the call and SMS listeners, so each row
            // dials only numbers found in its own fields.
            final List<String> phoneNumList = new ArrayList<>();

            for (int j = 0; j < details.size(); j++) {

                strVal = details.get(j);
                // Null and blank fields are skipped, so they add neither a line break nor phone
                // numbers.
                if (strVal != null && strVal.trim().length() > 0) {
                    textData.append(strVal).append("<br>");
                        /*Collect phone numbers found in the field*/
                    phoneNumList.addAll(StringUtils.getNumbersFromString(strVal, 5));

                }
                // Set on each pass, so after the loop the text shows every non-blank field on its
                // own line, for example "Ravi<br>9876543210<br>" renders as two lines.
                draftListViewHolder.profTextView.setText(Html.fromHtml(textData.toString()));
            }

            // The holder keeps the draft id so the card click can pass it to the edit screen.
            draftListViewHolder.id = filterDraftListOriginalData.get(i).getDraftId();


            /*delete draft record*/
            draftListViewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Builds a yes/no confirmation using labels read from the database, ending
                    // with the record type, for example "... Farmer?".
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_confirmDeletionFarmerDialog()) + " " + from + "?");
                    builder.setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_yesText()), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Starts true so types with no matching table branch are still removed
                            // from the list; after the queries it holds only the result of the
                            // last one run.
                            boolean isDeleted = true;
                            // The id is read when Yes is tapped, using the position captured when
                            // the row was bound.
                            String removeId = filterDraftListOriginalData.get(i).getDraftId();
                            // Farmer, Planter and Village records live in FarmerMaster with their
                            // crop rows in FarmerCropDetails, both keyed by RespondentNo.
                            if (from.equalsIgnoreCase("Farmer") || from.equalsIgnoreCase("Planter") || from.equalsIgnoreCase("Village")) {
                                try {
                                    isDeleted = GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().deleteDraftRecords("FarmerMaster", "RespondentNo", removeId));
                                    isDeleted = GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().deleteDraftRecords("FarmerCropDetails", "RespondentNo", removeId));
                                } catch (Exception e) {
                                    PLog.e("AddFarmerDraftListAdapter", e);
                                    e.printStackTrace();
                                }
                            } else if (from.equalsIgnoreCase("Retailer") || from.equalsIgnoreCase("Distributor")) {
                                try {
                                    // Dealer records are removed from the master table and both
                                    // mapping tables, all keyed by ContactId.
                                    isDeleted = GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().deleteDraftRecords("DealerMaster", "ContactId", removeId));
                                    isDeleted = GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().deleteDraftRecords("DealerCompanyMapping", "ContactId", removeId));
                                    isDeleted = GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().deleteDraftRecords("DealerCropMapping", "ContactId", removeId));
                                } catch (Exception e) {
                                    PLog.e("AddFarmerDraftListAdapter", e);
                                    e.printStackTrace();
                                }
                            } else if (from.equalsIgnoreCase("PotentialRetailer") || from.equalsIgnoreCase("PotentialDistributor")) {
                                try {
                                    // Potential retailers and distributors use the same three
                                    // dealer tables as regular dealers.
                                    isDeleted = GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().deleteDraftRecords("DealerMaster", "ContactId", removeId));
                                    isDeleted = GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().deleteDraftRecords("DealerCompanyMapping", "ContactId", removeId));
                                    isDeleted = GetDataFromDB.getInstance().executeRawQuery(Queries.getInstance().deleteDraftRecords("DealerCropMapping", "ContactId", removeId));
                                } catch (Exception e) {
                                    PLog.e("AddFarmerDraftListAdapter", e);
                                    e.printStackTrace();
                                }
                            }
                            // On failure the row stays in the list; an exception inside the
                            // queries leaves isDeleted at its last value.
                            if (isDeleted) {
                                // Removes the row from the shown list, then removes the same
                                // object from the full list, which matters once a filter has made
                                // the two lists separate objects.
                                originalDraftList.remove(filterDraftListOriginalData.remove(i));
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
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    // On tablets the dialog text is enlarged after show, since the dialog's views
                    // exist only once it is shown.
                    if (UtilDeclarations.isTablet(context)) {
                        UtilDeclarations.makeTabletDialogTextlarge(alertDialog);
                    }
                }
            });


            draftListViewHolder.gps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Builds a geo URI from the stored strings, for example latitude "12.9" and
                    // longitude "77.5" give "geo:12.9,77.5".
                    String mapString = "geo:" + filterDraftListOriginalData.get(i).getLatitude() + "," + filterDraftListOriginalData.get(i).getLangitude();

                    Uri gmmIntentUri = Uri.parse(mapString);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // The intent is limited to the Google Maps package, so another maps app will
                    // not receive it.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    context.startActivity(mapIntent);
                }
            });
            draftListViewHolder.cardview.setTag(draftListViewHolder);

            draftListViewHolder.phonedail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The same phone list goes to CustomPhoneNumbersDialog with mode 1 for the
                    // call icon and mode 2 for the SMS icon.
                    new CustomPhoneNumbersDialog(context).showDialog(phoneNumList, 1);
                }
            });
            draftListViewHolder.sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new CustomPhoneNumbersDialog(context).showDialog(phoneNumList, 2);

                }
            });

            draftListViewHolder.tvVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the selected row so the OTP request and the listener callbacks, which
                    // run later, know which record they act on. Field 0 is taken as the name and
                    // field 1 as the mobile.
                    mSelectedPosition = i;
                    mSelectedName = filterDraftListOriginalData.get(i).getData().get(0);
                    mSelectedMobile = filterDraftListOriginalData.get(i).getData().get(1);
                    mSelectedRespondentNo = filterDraftListOriginalData.get(i).getDraftId();
                    // When online the OTP request starts in the background before the dialog
                    // opens, so the code entered is checked against mOTP only after the server
                    // reply has set it.
                    if(UtilDeclarations.isOnline(context)) {
                        callOTPAsync();
                        otpVerificationDialog = new OTPVerificationDialog(context, mSelectedMobile, mSelectedName, AddFarmerDraftListAdapter.this);
                        otpVerificationDialog.showDialog();
                    }else {
                        // Offline, no request is made and a message asks the user to verify later.
                        showOTPVerifyDialog(context);
                    }
                }
            });

            draftListViewHolder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DraftListViewHolder holder = (DraftListViewHolder) v.getTag();
                    // Built by concatenation, so value is never null; a null id becomes the text
                    // "null".
                    value = draftListViewHolder.id + "";
                    // Cards open an editor only when draftStatus is "0". Farmer, Planter and
                    // Village open AddFarmer, Retailer and Distributor open AddRetailer, and the
                    // potential types open AddPotentialRetailer, each with farmerId and farmerType
                    // extras.
                    if (draftStatus.equalsIgnoreCase("0") && from.equalsIgnoreCase("Farmer")) {
                        /*Draft Intent*/
                        Intent intent = new Intent(context, AddFarmer.class);
                        Bundle bundle = new Bundle();
                        // A blank id starts the editor with no extras.
                        if (value.trim().length() != 0) {
                            if (value != null) {
                                bundle.putString("farmerId", value);
                                bundle.putString("farmerType", from);
                                intent.putExtras(bundle);
                            }
                        }

                        context.startActivity(intent);
                    } else if (draftStatus.equalsIgnoreCase("0") && from.equalsIgnoreCase("Planter")) {
                        Intent intent = new Intent(context, AddFarmer.class);
                        Bundle bundle = new Bundle();
                        if (value.trim().length() != 0) {
                            if (value != null) {
                                bundle.putString("farmerId", value);
                                bundle.putString("farmerType", from);
                                intent.putExtras(bundle);
                            }

                        }
                        context.startActivity(intent);
                    } else if (draftStatus.equalsIgnoreCase("0") && from.equalsIgnoreCase("Village")) {
                        Intent intent = new Intent(context, AddFarmer.class);
                        Bundle bundle = new Bundle();
                        if (value.trim().length() != 0) {
                            if (value != null) {
                                bundle.putString("farmerId", value);
                                bundle.putString("farmerType", from);
                                intent.putExtras(bundle);
                            }

                        }
                        context.startActivity(intent);
                    } else if (draftStatus.equalsIgnoreCase("0") && from.equalsIgnoreCase("Retailer")) {
                        /*Intent values start*/
                        Intent intent = new Intent(context, AddRetailer.class);
                        Bundle bundle = new Bundle();
                        if (value.trim().length() != 0) {
                            if (value != null) {
                                bundle.putString("farmerId", value);
                                bundle.putString("farmerType", from);
                                intent.putExtras(bundle);
                            }
                        }
                        context.startActivity(intent);
                    } else if (draftStatus.equalsIgnoreCase("0") && from.equalsIgnoreCase("Distributor")) {
                        /*Intent values start*/
                        Intent intent = new Intent(context, AddRetailer.class);
                        Bundle bundle = new Bundle();
                        if (value.trim().length() != 0) {
                            if (value != null) {
                                bundle.putString("farmerId", value);
                                bundle.putString("farmerType", from);
                                intent.putExtras(bundle);
                            }
                        }
                        context.startActivity(intent);
                    } else if (draftStatus.equalsIgnoreCase("0") && from.equalsIgnoreCase("PotentialRetailer")) {
                        /*Intent values start*/
                        Intent intent = new Intent(context, AddPotentialRetailer.class);
                        Bundle bundle = new Bundle();
                        if (value.trim().length() != 0) {
                            if (value != null) {
                                bundle.putString("farmerId", value);
                                bundle.putString("farmerType", from);
                                intent.putExtras(bundle);
                            }
                        }
                        context.startActivity(intent);
                    } else if (draftStatus.equalsIgnoreCase("0") && from.equalsIgnoreCase("PotentialDistributor")) {
                        /*Intent values start*/
                        Intent intent = new Intent(context, AddPotentialRetailer.class);
                        Bundle bundle = new Bundle();
                        if (value.trim().length() != 0) {
                            if (value != null) {
                                bundle.putString("farmerId", value);
                                bundle.putString("farmerType", from);
                                intent.putExtras(bundle);
                            }
                        }
                        context.startActivity(intent);
                    }


                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // The footer uses layout_footer and record rows use draft_list_row; any other view type is
        // rejected.
        if (viewType == VIEWTYPE_LOADER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footer, parent, false);
            vh = new LoaderViewHolder(itemView);
        } else if (viewType == VIEWTYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.draft_list_row, parent, false);
            lastPosition = viewType;
            vh = new DraftListViewHolder(itemView);
        } else {
            throw new IllegalArgumentException("Invalid ViewType: " + viewType);
        }
        return vh;
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on a worker thread and publishResults on the UI thread, as
        // android.widget.Filter does, so only publishResults touches the adapter.
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Replaces the shown list; getItemCount and every bind then use the new list, and
                // removals affect whichever list object is current.
                filterDraftListOriginalData = (ArrayList<DashboardListModel>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();
                List<DashboardListModel> filteredArrList = new ArrayList<>();
                List<DashboardListModel> farmerFilteredList = new ArrayList<>();
                // A null or empty query restores the full list, passing the same list object
                // rather than a copy.
                if (constraint == null || constraint.length() == 0) {

                    filterResults.count = originalDraftList.size();
                    searchString = "";
                    filterResults.values = originalDraftList;

                } else {
                    // With no records at all the result is the empty filteredArrList.
                    if (originalDraftList.size() > 0) {

                        /*Keep records where any data field contains the search text. */

                        searchString = constraint.toString().toLowerCase(Locale.getDefault());
                        // A record matches when any non-null field contains the query, ignoring
                        // case. For example "RAM" matches a record whose name is "Ramesh" or whose
                        // village is "Rampur".
                        for (int i = 0; i < originalDraftList.size(); i++) {
                            DashboardListModel dataModel = originalDraftList.get(i);
                            model = dataModel.getData();
                            boolean matchFound = false;
                            for (int k = 0; k < model.size(); k++) {
                                String matchText = model.get(k);
                                if (matchText != null && matchText.toLowerCase(Locale.getDefault()).contains(searchString))
                                    matchFound = true;
                            }
                            if (matchFound) {
                                farmerFilteredList.add(dataModel);
                            }
                        }
                        filteredArrList = farmerFilteredList;
                    }
                    filterResults.count = filteredArrList.size();
                    filterResults.values = filteredArrList;
                }

                return filterResults;
            }
        };
        return filter;
    }

    @Override
    public String getSectionTitle(int position) {
        String title = null;

        try {
            // For the footer position the get call is out of range; the exception is caught and
            // null is returned, as it is for a blank name.
            ArrayList<String> details = (ArrayList<String>) filterDraftListOriginalData.get(position).getData();

            if (details.get(0) != null && details.get(0).trim().length() > 0) {
                title = String.valueOf(details.get(0).charAt(0)).toUpperCase(Locale.getDefault());
            }
        } catch (Exception e) {
            PLog.e("AddFarmerDraftListAdapter", e);
            e.printStackTrace();
        }
        return title;
    }

    @Override
    public void onSubmitOTP(final String otpValue) {
        // Accepts only an exact match with the OTP from the server. Until that reply arrives mOTP
        // is null or empty, so every entry is rejected, for example right after Resend clears it.
        if (mOTP != null && !mOTP.isEmpty() && mOTP.equals(otpValue)) {
            try {
                // Marks the record verified with "1" and updates its server and record status in
                // the local database; failures are only logged, and the success flow below still
                // runs.
                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerOTPVerificationQuery(mSelectedRespondentNo, "1"));
                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerServerStatus(mSelectedRespondentNo));
                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerStatus(mSelectedRespondentNo));
            } catch (Exception e) {
                PLog.e(TAG, e);
            }
            Toast.makeText(context, "Verification is done successfully.", Toast.LENGTH_LONG).show();
            otpVerificationDialog.dismissDialog();
            // Starts the sync service, if online and not already running, so the updated record
            // can be sent.
            startService();
            // In the UnVerifiedFarmer list a verified record no longer belongs and is removed from
            // both lists; elsewhere its Field3 becomes "1" so the next bind hides the Verify
            // option.
            if(from.equalsIgnoreCase("UnVerifiedFarmer")){
                originalDraftList.remove(filterDraftListOriginalData.remove(mSelectedPosition));
            }else{
                filterDraftListOriginalData.get(mSelectedPosition).setField3("1");
            }
            notifyDataSetChanged();
        } else {
            Toast.makeText(context, "Invalid OTP. Please try again!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResendOTP() {
        // Clears the old code so it is no longer accepted while the new request is pending.
        mOTP = "";
        if (UtilDeclarations.isOnline(context)) {
            Toast.makeText(context,"OTP has been sent to your mobile number.", Toast.LENGTH_LONG).show();
            callOTPAsync();
        } else {
            showOTPVerifyDialog(context);
        }
    }

    @Override
    public void onVerifyLater() {
        try {
            // Both deferring and closing the dialog store "0" for the record's OTP verification
            // and update its server status.
            getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerOTPVerificationQuery(mSelectedRespondentNo,"0"));
            getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerServerStatus(mSelectedRespondentNo));
        }catch (Exception e){
            PLog.e(TAG, e);
        }
    }

    @Override
    public void onClose() {
        try {
            getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerOTPVerificationQuery(mSelectedRespondentNo,"0"));
            getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerServerStatus(mSelectedRespondentNo));
        }catch (Exception e){
            PLog.e(TAG, e);
        }
    }

    /**
     * Holds the views of one record row plus the draft id of the bound record, which the card
     * click passes to the editor.
     */
    public static class DraftListViewHolder extends RecyclerView.ViewHolder {

        protected CardView cardview;
        protected ImageView delete, profile_image, gps;
        protected TextView profTextView;
        protected ImageView phonedail, sms;
        protected String id;
        protected TextView tvUnverifiedLabel;
        protected ImageView verifyWithOTP;
        protected TextView tvVerify;
        public DraftListViewHolder(View itemView) {
            super(itemView);
            cardview = (CardView) itemView.findViewById(R.id.cardview);
            LinearLayout llAdditems = (LinearLayout) itemView.findViewById(R.id.addingdynamicdrafts);
            profile_image = (ImageView) itemView.findViewById(R.id.profile_image);
            phonedail = (ImageView) itemView.findViewById(R.id.phonedail);
            profTextView = (TextView) itemView.findViewById(R.id.tv_textview_display);
            delete = (ImageView) itemView.findViewById(R.id.deleteRecord);
            gps = (ImageView) itemView.findViewById(R.id.latlongs);
            sms = (ImageView) itemView.findViewById(R.id.sms);
            tvUnverifiedLabel = (TextView) itemView.findViewById(R.id.tvUnverifiedLabel);
            verifyWithOTP = (ImageView) itemView.findViewById(R.id.verifyWithOTP);
            tvVerify = (TextView) itemView.findViewById(R.id.tv_textview_verify);
        }
    }

    /**
     * Holds the footer's progress bar, which onBindViewHolder shows or hides from showLoader.
     */
    public class LoaderViewHolder extends RecyclerView.ViewHolder {
        ProgressBar mProgressBar;

        public LoaderViewHolder(View itemView) {
            super(itemView);

            mProgressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }
    }

    /**
     * Starts the send service only when a connection exists and SyncDataService is not already
     * running, so a second tap does not start another.
     */
    private void startService() {

        if (UtilDeclarations.isOnline(context)) {
            if (!UtilDeclarations.isServiceRunning(context, SyncDataService.class)){
                Toast.makeText(context, "Service initiated", Toast.LENGTH_SHORT).show();
                SendDataServiceUtil sendDataService = new SendDataServiceUtil(context);
                sendDataService.startService();
            }
        }
    }

    /**
     * Exceptions from starting the task are only printed, leaving mOTP unset so every submitted
     * code is rejected.
     */
    private void callOTPAsync() {
        try {
            // From Honeycomb on, the task runs on the thread pool executor so it does not wait
            // behind other AsyncTasks on the default serial executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new OTPAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new OTPAsync().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs getOTPDetails off the UI thread; the result it passes on is unused, because the OTP is
     * stored in mOTP directly.
     */
    private class OTPAsync extends AsyncTask<Void, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... voids) {
            getOTPDetails();
            return "";
        }

        @Override
        protected void onPostExecute(String string) {
            super.onPostExecute(string);
        }
    }

    /**
     * Reads the farmer record to get its pdaid, builds a GetOTP request with the selected
     * respondent number, mobile and name, posts it as JSON, and stores the returned OTP in mOTP
     * when the status is Success. Any exception is logged together with the raw response text.
     */
    private void getOTPDetails() {
        String jsonData = null;
        try {
            PLog.i(TAG, "getOTPDetails");
            // Name and mobile are read here for logging only; the request uses the values taken
            // from the tapped row.
            FarmerMaster objFarmerMaster = GetDataFromDB.getInstance().getFarmerNameMobileData(Queries.getInstance().getFarmerNameMobileQuery(mSelectedRespondentNo));
            Log.i(TAG, "name :::::::" + objFarmerMaster.getFarmerName() + " mobile ::::::::::: " + objFarmerMaster.getMobile());
            GetOTP objOTP = new GetOTP();
            objOTP.setRespondentNo(mSelectedRespondentNo);
            objOTP.setMobileNo(mSelectedMobile);
            objOTP.setFarmerName(mSelectedName);
            objOTP.setPdaid(objFarmerMaster.getPdaid());
            Gson gson = new Gson();
            String jsonStr = gson.toJson(objOTP);
            Log.i(TAG, "OTP Request jsonObj ::::::::::::: " + jsonStr);
            // The URL is the PMC service base for the training or live setting, then a slash, then
            // the send-OTP method name.
            String urlPmcSvr = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + ConstantsPMC.getInstance().getMethodSendFarmerOTP();
            WebService webService = WebService.getInstance();
            jsonData = webService.sendRequest(jsonStr, urlPmcSvr);
            if (jsonData != null && !jsonData.isEmpty()) {
                Log.i(TAG, "OTP response received");
                GetOTPResponse objTestResponse = gson.fromJson(jsonData, GetOTPResponse.class);
                // Status is compared ignoring case; any other status shows the server's message
                // and leaves mOTP unchanged.
                if (objTestResponse.getStatus().equalsIgnoreCase("Success")) {
                    mOTP  = objTestResponse.getData().getOTP();
                    Log.i(TAG, "mOTP received");
                }else {
                    Toast.makeText(context, objTestResponse.getStatusMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            PLog.e(TAG, ex.toString(), "getOTPDetails", jsonData);
        }
    }

    /**
     * Returns true only when the user's role id exactly equals one entry in the comma-separated
     * FarmerOTPRoleId value. For example "2,5" with role "5" gives true, while a missing setting
     * or any query error gives false.
     */
    private boolean validateFarmerWithOTP() {
        boolean isValidateWithOTP = false;
        try {
            String strRoleIds = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getItemValuewithActiveCondition("FarmerOTPRoleId"));
            String strUserRoleId = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getRoleIdFromuserRoleMapping());
            if (strRoleIds != null && strRoleIds.length() > 0) {
                // Entries are compared without trimming, so each entry must match the role id text
                // exactly.
                String[] roleIds = strRoleIds.split(",");
                for (int i = 0; i < roleIds.length; i++) {
                    if (roleIds[i].equals(strUserRoleId)) {
                        isValidateWithOTP = true;
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isValidateWithOTP;
    }

    /**
     * Tells the user to verify later; touching outside does not close it, so the user must press
     * Ok.
     */
    private void showOTPVerifyDialog(Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage("As you don't have internet connection now. Please verify the farmer later.");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
