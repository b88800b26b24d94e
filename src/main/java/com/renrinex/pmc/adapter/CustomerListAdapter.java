/*
 * Shows a list of customers in a RecyclerView, with a progress footer after the last row, a
 * first-letter section title for fast scrolling, and text filtering. Each row is a card with a
 * round letter avatar and HTML text built from the model's data list or its name fields, depending
 * on segmentId. Tapping a card either returns the customer to the calling Activity or, after role
 * and profile-age checks against database values, opens ListSelectionActivity. When a profile is
 * too old or has no update date, an alert offers to open the matching edit screen. The click
 * listeners and the alert share the farmerId field, and both cast context to Activity.
 */
package com.renrinex.pmc.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.ifastscroll.SectionTitleProvider;
import com.renrinex.pmc.R;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fo.ListSelectionActivity;
import com.renrinex.pmc.fragments.AddFarmer;
import com.renrinex.pmc.fragments.AddRetailer;
import com.renrinex.pmc.model.CustomListDisplayModel;
import com.renrinex.pmc.textdrawable.ColorGenerator;
import com.renrinex.pmc.textdrawable.TextDrawable;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.Search;
import com.renrinex.pmc.utils.StringUtils;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, Filterable, SectionTitleProvider {

	private String TAG = "CustomerListAdapter";
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * listFarmerNames is what is bound and counted. mOriginalNames is a snapshot of it taken on
	 * the first filter run, and every later filter searches that snapshot.
	 */
	private List<CustomListDisplayModel> listFarmerNames, mOriginalNames;
	private int activityType;

	private int segmentId;

	private int isFromcomplaint;

	private static final int VIEWTYPE_ITEM = 1;
	private static final int VIEWTYPE_LOADER = 2;
	private int isFromOrders;

	ColorGenerator mColorGenerator;
	TextDrawable.IBuilder mDrawableBuilder;
	private String searchString = "";
	private String textStr = "";
	GetDataFromDB getData;
	/**
	 * Set on each card tap and read afterwards by showAlertDialog's OK handler, so the alert edits
	 * the customer that was last tapped.
	 */
	private String farmerId = "";
	private int lastPosition = -1;
	private static final int GETCUSTOMER = 3;
	private Dialog d_language;
	private int isFromAssignment;
	protected boolean showLoader;

	/**
	 * Only stores the flag. The footer's visibility changes when the footer row is next bound,
	 * because this method does not notify the adapter.
	 */
	public void showLoading(boolean status) {
		showLoader = status;
	}

	/**
	 * context must be an Activity, because the click and dialog handlers cast it to start
	 * activities, set a result and finish.
	 */
	public CustomerListAdapter(Context cnt, List<CustomListDisplayModel> listFarmerNames, int activitytype, int segmentId,
							   int isFromAssignment, int isFromOrders, int isFromcomplaint) {
		this.context = cnt;
		this.activityType = activitytype;
		this.listFarmerNames = listFarmerNames;
		this.segmentId = segmentId;
		this.isFromAssignment = isFromAssignment;
		this.isFromOrders = isFromOrders;
		this.isFromcomplaint = isFromcomplaint;
		this.mColorGenerator = ColorGenerator.MATERIAL;
		this.mInflater = LayoutInflater.from(context);
		mDrawableBuilder = TextDrawable.builder().round();

		getData = GetDataFromDB.getInstance();
	}

	// One extra row at the end holds the loading footer
	@Override
	public int getItemCount() {
		// An empty or null list gives zero rows, so no footer is shown either. A list of 3 gives 4
		// rows.
		if (listFarmerNames != null && listFarmerNames.size() != 0) {
			return listFarmerNames.size() + 1;
		} else {
			return 0;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// A non-empty list always yields at least two rows, so the footer position is never 0.
		// Checking position 0 first keeps the first row an item.
		if (position == 0) {
			return VIEWTYPE_ITEM;
		} else if (position == (getItemCount() - 1)) {
			return VIEWTYPE_LOADER;
		} else {
			return VIEWTYPE_ITEM;
		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		if (holder instanceof LoaderViewHolder) {
			LoaderViewHolder loaderViewHolder = (LoaderViewHolder) holder;
			if (showLoader) {
				loaderViewHolder.mProgressBar.setVisibility(View.VISIBLE);
			} else {
				loaderViewHolder.mProgressBar.setVisibility(View.GONE);
			}
		} else {
			final ViewHolder viewHolder = ((ViewHolder) holder);
			// The position is below size here, because only the last row uses LoaderViewHolder.
			CustomListDisplayModel model = listFarmerNames.get(position);
			StringBuilder strBuilder = new StringBuilder();
			// Segments 1, 2, 3 and 8 show every non-blank entry of getData, one per line. Other
			// segments show typeName, field1 and field2.
			if (segmentId == 1
					|| segmentId == 2
					|| segmentId == 3
					|| segmentId == 8) {
				ArrayList<String> dataList = (ArrayList<String>) model.getData();
				if (dataList != null && dataList.size() > 0) {
					if (dataList.get(0) != null && dataList.get(0).trim().length() > 0) {
						// The avatar letter comes from the first data entry and is upper-cased. A
						// blank or null first entry falls back to the default user picture.
						String letter = String.valueOf(dataList.get(0).charAt(0)).toUpperCase(Locale.getDefault());
						TextDrawable drawable = mDrawableBuilder.build(letter, mColorGenerator.getRandomColor());
						viewHolder.profile_image.setImageDrawable(drawable);
					} else {
						viewHolder.profile_image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_user_pic));
					}
				}


				List<String> modDatalist = new ArrayList<>();
				// Entries are joined with "<br>" and rendered through Html.fromHtml. For example,
				// ["Ravi", "", "Pune"] shows "Ravi" and "Pune" on two lines, and the blank entry
				// is skipped.
				for (int i = 0; dataList != null && i < dataList.size(); i++) {
					strVal = dataList.get(i);
					if (strVal != null && strVal.trim().length() > 0) {
						strBuilder.append(strVal);
						strBuilder.append("<br>");
						modDatalist.addAll(StringUtils.getNumbersFromString(strVal, 5));
					}
				}
				viewHolder.tvFarmerName.setText(Html.fromHtml(strBuilder.toString()));
			} else {
				if (listFarmerNames.get(position).getTypeName() != null && !listFarmerNames.get(position).getTypeName().equalsIgnoreCase("")) {
					strBuilder.append(listFarmerNames.get(position).getTypeName());
					strBuilder.append("<br>");
				}
				if (listFarmerNames.get(position).getField1() != null && !listFarmerNames.get(position).getField1().equalsIgnoreCase("")) {
					strBuilder.append(listFarmerNames.get(position).getField1());
					strBuilder.append("<br>");
				}
				if (listFarmerNames.get(position).getField2() != null && !listFarmerNames.get(position).getField2().equalsIgnoreCase("")) {
					strBuilder.append(listFarmerNames.get(position).getField2());
					strBuilder.append("<br>");
				}

				// The builder starts with the first non-empty name field, so its first character
				// is the avatar letter. If all three fields are empty, the default picture is
				// used.
				if (strBuilder.toString() != null && strBuilder.toString().trim().length() > 0) {
					String letter = String.valueOf(strBuilder.toString().charAt(0)).toUpperCase(Locale.getDefault());
					TextDrawable drawable = mDrawableBuilder.build(letter, mColorGenerator.getRandomColor());
					viewHolder.profile_image.setImageDrawable(drawable);
				} else {
					viewHolder.profile_image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_user_pic));
				}
				// Passes the lower-cased query stored by publishResults along with the built text,
				// so this branch's rows reflect the active search.
				viewHolder.tvFarmerName.setText(Search.getString(searchString, strBuilder.toString()));
			}


			viewHolder.cardview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// position is the value captured at bind time, and its typeId is stored in
						// the shared farmerId field.
						farmerId = listFarmerNames.get(position).getTypeId();
					} catch (Exception e) {
						PLog.e(TAG, e);
					}
					// In assignment mode, the tap hands the id, segment and name back to the
					// caller as RESULT_OK and closes it, with no profile checks.
					if (isFromAssignment == 1) {
						Intent data = new Intent();
						data.putExtra("FarmerId", farmerId);
						data.putExtra("SegmentId", segmentId);
						data.putExtra("FarmerName", listFarmerNames.get(position).getTypeName());
						((Activity) context).setResult(Activity.RESULT_OK, data);
						((Activity) context).finish();
					} else {
						try {
							// Retailer and distributor segments first check whether the user's
							// role may skip the dealer profile-age check.
							if (segmentId == 2 || segmentId == 3) {
								boolean isAllowed = false;
								try {
									String itemValue = GetDataFromDB.getInstance().getSingleValue
											(Queries.getInstance().getItemValuewithActiveCondition("SkipDealerProfileUpdateRoleIds"));

									String roleId = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getRoleIdFromuserRoleMapping());
									if (itemValue != null && itemValue.length() > 0) {
										// The configured value is a comma-separated list of role
										// ids that must match the user's role exactly. For "4,7"
										// and role "7" the check is skipped, but for "4, 7" the
										// entry " 7" does not equal "7".
										String[] arrTemp = itemValue.split(",");
										for (int i = 0; i < arrTemp.length; i++) {
											if (arrTemp[i].equals(roleId)) {
												isAllowed = true;
												break;
											}
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}

								// With a permitted role, the activity list for this segment and
								// role opens directly with request code 2.
								if (isAllowed) {
									Intent i = new Intent(context, ListSelectionActivity.class);
									i.putExtra("FarmerId", farmerId);
									i.putExtra("segmentId", segmentId);
									i.putExtra(ConstantDeclarations.getInstance().getKEYSELECTIONQUERY(),
											Queries.getInstance().getActivtiesListBySegment(segmentId,
													GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getRoleIdFromuserRoleMapping())));
									((Activity) context).startActivityForResult(i, 2);
								} else {
									String createdDate = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getProfileUpdatedDateDealer(farmerId));
									if (!TextUtils.isEmpty(createdDate)) {
										// days is whole days since the last profile update. The
										// dealer limit comes from a configurable lookup.
										int days = getDateDiffFromNow(createdDate);

										int date = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getItemValueFromConfigurableLookup("ProfileCheckDaysForDealer"));
										// A limit of 0, which is also what getIntValue returns
										// when the value is missing or unparsable, leads to
										// neither navigation nor an alert.
										if (date != 0) {
											// With a limit of 30, an update 10 days ago opens the
											// list and one 40 days ago shows the update prompt. A
											// future date gives negative days and also passes.
											if (days == 0 || days <= date) {
												Intent i = new Intent(context, ListSelectionActivity.class);
												i.putExtra("FarmerId", farmerId);
												i.putExtra("segmentId", segmentId);
												i.putExtra(ConstantDeclarations.getInstance().getKEYSELECTIONQUERY(),
														Queries.getInstance().getActivtiesListBySegment(segmentId,
																GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getRoleIdFromuserRoleMapping())));
												((Activity) context).startActivityForResult(i, 2);

											} else {
												showAlertDialog("Please Update Selected Customer Profile");
											}
										}
									} else {
										showAlertDialog("Please Update Selected Customer Profile");
									}
								}


							} else if (segmentId == 1) {
								// Farmers follow the same age rule as dealers, but use their own
								// update-date query and the ProfileCheckDaysForFarmer limit, with
								// no role bypass.
								String createdDate = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getProfileUpdatedDateFarmer(farmerId));
								if (!TextUtils.isEmpty(createdDate)) {
									int days = getDateDiffFromNow(createdDate);
									int date = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getItemValueFromConfigurableLookup("ProfileCheckDaysForFarmer"));
									if (date != 0) {
										if (days == 0 || days <= date) {
											Intent i = new Intent(context, ListSelectionActivity.class);
											i.putExtra("FarmerId", farmerId);
											i.putExtra("segmentId", segmentId);
											i.putExtra(ConstantDeclarations.getInstance().getKEYSELECTIONQUERY(),
													Queries.getInstance().getActivtiesListBySegment(segmentId,
															GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getRoleIdFromuserRoleMapping())));
											((Activity) context).startActivityForResult(i, 2);
										} else {
											showAlertDialog("Please Update Selected Customer Profile");
										}
									}
								} else {
									showAlertDialog("Please Update Selected Customer Profile");
								}

							} else {
								// Every other segment opens the activity list with no profile
								// check, and this intent carries no segmentId extra.
								try {
									Intent i = new Intent(context, ListSelectionActivity.class);
									i.putExtra("FarmerId", farmerId);
									i.putExtra(ConstantDeclarations.getInstance().getKEYSELECTIONQUERY(),
											Queries.getInstance().getActivtiesListBySegment(segmentId,
													GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getRoleIdFromuserRoleMapping())));
									((Activity) context).startActivityForResult(i, 2);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The footer and item layouts are chosen by the type from getItemViewType. Any other type
		// is rejected.
		if (viewType == VIEWTYPE_LOADER) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footer, parent, false);
			return new LoaderViewHolder(view);
		} else if (viewType == VIEWTYPE_ITEM) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_farmer_item, parent, false);
			lastPosition = viewType;
			return new ViewHolder(view);
		} else {
			throw new IllegalArgumentException("Invalid ViewType: " + viewType);
		}
	}

	/**
	 * Holds one card. The phone-dial icon is always hidden for this list.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		protected TextView tvFarmerName;

		protected ImageView profile_image;
		protected CardView cardview;
		protected ImageView phonedail;


		public ViewHolder(View v) {
			super(v);
			cardview = (CardView) v.findViewById(R.id.cardview);

			LinearLayout addingdynamic = (LinearLayout) v.findViewById(R.id.addingdynamicdrafts_assign);

			profile_image = (ImageView) v.findViewById(R.id.profile_image_assign);
			phonedail = (ImageView) v.findViewById(R.id.phonedail_assign);
			phonedail.setVisibility(View.GONE);
			tvFarmerName = (TextView) v.findViewById(R.id.tv_textview_display_assign);
		}
	}

	@Override
	public String getSectionTitle(int position) {
		String mSectionTitle = null;

		try {
			mSectionTitle = listFarmerNames.get(position).getTypeName();
			// A blank name is returned as it is rather than reduced to a letter.
			if (mSectionTitle != null && mSectionTitle.trim().length() > 0) {
				mSectionTitle = String.valueOf(mSectionTitle.charAt(0)).toUpperCase(Locale.getDefault());
			}

		} catch (Exception e) {
			PLog.e(TAG, e);
			e.printStackTrace();
		}
		return mSectionTitle;
	}

	@Override
	public void onClick(View v) {
		final int position = (int) v.getTag();
		int id = v.getId();
	}

	@Override
	@SuppressLint("DefaultLocale")
	public Filter getFilter() {
		// Filtering runs on a background thread in performFiltering. publishResults swaps in the
		// results, stores the query used to mark matches, and redraws.
		return new Filter() {
			protected void publishResults(CharSequence constraint, FilterResults results) {
				listFarmerNames = (ArrayList<CustomListDisplayModel>) results.values;
				searchString = (constraint == null) ? "" : constraint.toString().toLowerCase(Locale.getDefault());
				notifyDataSetChanged();
			}

			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				ArrayList<CustomListDisplayModel> resultData = new ArrayList<>();
				// The snapshot is taken only once, so lists passed to swapItems later are not
				// searched by the filter.
				if (mOriginalNames == null)
					mOriginalNames = new ArrayList<>(listFarmerNames);
				// An empty or null query restores the full snapshot.
				if (constraint != null && constraint.length() != 0) {
					constraint = constraint.toString().toLowerCase();
					for (int i = 0; i < mOriginalNames.size(); i++) {
						// publishResults stores it so bound rows can highlight the match; it is
						// reset to empty when the query is cleared.
						String searchString = constraint.toString().toLowerCase(Locale.getDefault());
						final CustomListDisplayModel jsonDataModel = mOriginalNames.get(i);
						// activityType 4 matches on typeName alone. Other types match when any
						// entry of getData contains the query, ignoring case. For example, "pun"
						// matches a row whose data includes "Pune".
						if (activityType == 4) {
							if (jsonDataModel.getTypeName() != null && jsonDataModel.getTypeName().toLowerCase(Locale.getDefault()).contains(searchString)) {
								resultData.add(jsonDataModel);
							}
						} else {
							List<String> field1List = jsonDataModel.getData();
							boolean isAvailabale = false;
							for (int j = 0; field1List != null && j < field1List.size(); j++) {
								String field1 = field1List.get(j);
								if (field1 != null) {
									if (field1.toLowerCase(Locale.getDefault()).contains(searchString)) {
										isAvailabale = true;
									}
								}
							}
							if (isAvailabale) {
								resultData.add(jsonDataModel);
							}
						}
					}
					results.count = resultData.size();
					results.values = resultData;
				} else {
					results.count = mOriginalNames.size();
					results.values = mOriginalNames;
				}
				return results;
			}
		};
	}


	/**
	 * Replaces the shown list without notifying the RecyclerView, so the caller must trigger a
	 * refresh.
	 */
	public void swapItems(List<CustomListDisplayModel> listFarmernames) {
		this.listFarmerNames = listFarmernames;

	}

	/**
	 * Scratch value for the data entry being read while a row is bound.
	 */
	private String strVal;

	/**
	 * Footer row whose spinner is shown or hidden from showLoader when it is bound.
	 */
	public class LoaderViewHolder extends RecyclerView.ViewHolder {

		ProgressBar mProgressBar;


		public LoaderViewHolder(View itemView) {
			super(itemView);
			mProgressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
		}
	}

	/**
	 * Returns whole days from endDate to now. Dates containing "/" are read as dd/MM/yyyy, and all
	 * others as yyyy-MM-dd.
	 */
	public static int getDateDiffFromNow(String endDate) {
		int diffInHours = 0;
		try {
			SimpleDateFormat format = null;
			if (endDate.contains("/")) {
				format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
			} else {
				format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			}

			Date finshDate = new Date();
			long diffTime = finshDate.getTime() - format.parse(endDate).getTime();
			// Milliseconds become whole hours, then integer-divide by 24. For example, 50 hours
			// gives 2 days, and a future date gives a negative count.
			diffInHours = (int) (diffTime / 1000 / 60 / 60) / 24;
		} catch (Exception e) {
			e.printStackTrace();
			// An unparsable date yields 0, which the click handler treats as a fresh profile.
			diffInHours = 0;
		}

		return diffInHours;
	}


	/**
	 * Shows a non-cancelable prompt whose OK and Cancel labels are looked up in the database. On
	 * tablets, the dialog's text is enlarged.
	 */
	private void showAlertDialog(String msg) {
		try {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setMessage(msg)
					.setCancelable(false)
					.setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Intent i = null;
							// Segment 2 opens AddRetailer as "Retailer", 3 opens AddRetailer as
							// "Distributor", and 1 opens AddFarmer. This method is only called for
							// those three segments.
							if (segmentId == 2) {
								i = new Intent(context, AddRetailer.class);
								i.putExtra("farmerType", "Retailer");
							} else if (segmentId == 3) {
								i = new Intent(context, AddRetailer.class);
								i.putExtra("farmerType", "Distributor");
							} else if (segmentId == 1) {
								i = new Intent(context, AddFarmer.class);
								i.putExtra("farmerType", "Farmer");
							}
							// The edit screen receives the last tapped farmerId and is started
							// with request code 4, which is separate from the list's request code
							// 2.
							i.putExtra("farmerId", farmerId);
							i.putExtra("segmentId", segmentId);
							i.putExtra("fromSelfassgin", 1);

							((Activity) context).startActivityForResult(i, 4);
						}
					});

			alertDialogBuilder.setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			AlertDialog alertDialog = alertDialogBuilder.show();
			if (UtilDeclarations.isTablet(context)) {
				UtilDeclarations.makeTabletDialogTextlarge(alertDialog);
			}
		} catch (Exception e) {
			String excMessage = e.getMessage();
		}

	}

}
