/*
 * Lists selectable activities for one farmer in a filterable list. On a tap it checks
 * minimum-interval rules in the local database before handing the choice back to the hosting
 * activity. getView binds each row and tags it with its FieldTypes item, so onClick can read the
 * id and name back. getFilter narrows the shown list by a case-insensitive substring of the name
 * and keeps the unfiltered list in the static mOriginalNames, which the constructor resets. The
 * context must be an Activity, because both the accepted path and the refused path finish it.
 */
package com.renrinex.pmc.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.FieldTypes;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.Search;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ListSelectionAdapter extends BaseAdapter implements Filterable, View.OnClickListener {
	private Context ctx;
	private LayoutInflater inflater;
	/**
	 * Static, so shared by every instance; null until the first filter pass copies the current
	 * list into it.
	 */
	public static List<FieldTypes> mOriginalNames;
	/**
	 * Static result of the latest non-empty filter pass; each such pass replaces it.
	 */
	public static List<FieldTypes> mDuplicate = new ArrayList<>();
	private String searchString="";
	private List<FieldTypes> arrayList;
	/**
	 * Farmer id used in the last-visit and mobile-number queries and sent back in the result
	 * Intent.
	 */
	private String farmerID="0";
	private int segmentId=0,segmentIdformobileNumber=0;
	private String mobileNumber="" ,custIDofSameMobile="";
	public ListSelectionAdapter(Context ctx, List<FieldTypes> array,String farmId,int seg) {
		this.arrayList = array;
		mDuplicate = new ArrayList<>();
		// Cleared so that the first filter on this adapter snapshots its own list and not the list
		// of an earlier instance.
		mOriginalNames = null;
		this.ctx = ctx;
		this.farmerID = farmId;
		this.segmentId=seg;
		inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.inflate_moreselection, null);
		}
		
		holder.name = (TextView) convertView.findViewById(R.id.items_more_selections);
		holder.name.setText(Search.getString(searchString, arrayList.get(position).getName()));
		// The row tag is the FieldTypes item rather than a holder, because onClick reads the id
		// and name from it.
		convertView.setTag(arrayList.get(position));
		convertView.setOnClickListener(this);
		return convertView;
	}
	public class ViewHolder {
		TextView name;
	}
	@Override
	public int getCount() {
		// A null list counts as empty.
		if(arrayList!=null&&arrayList.size()>0){
			return arrayList.size();
		}
		else{
			return 0;
		}
	}
	@Override
	public Object getItem(int position) {
		return (arrayList.get(position).toString());
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public void onClick(View v) {

		FieldTypes tag = (FieldTypes) v.getTag();

		boolean isMoreThanGivenHRS = true, isMoreThanGivenHRSwithoutCust = true;

		try {
			// Minimum interval for this activity. It is multiplied by 60*1000 below, so it is read
			// as minutes; zero or less means there is no per-farmer limit.
			int minHr = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getActivityVisitMinDuration(tag.getId()));
			if (minHr > 0) {
				String lastVisittime = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().activityLastVisitTime(farmerID, tag.getId()));
				if (!TextUtils.isEmpty(lastVisittime)) {
					// The last visit is stored as epoch milliseconds. Example: minHr 30 gives
					// 1,800,000 ms, so a visit at T stays blocked until the current time passes T
					// + 1,800,000.
					final long fd = Long.parseLong(lastVisittime);
					final long TWO_SECONDS = minHr * 60 * 1000;
					long te = fd + TWO_SECONDS;
					long ne = System.currentTimeMillis();
					// The comparison is strict, so a tap at exactly the end of the interval is
					// still refused.
					if (te < ne) {
						isMoreThanGivenHRS = true;
					} else {
						isMoreThanGivenHRS = false;
					}

				} else {
					isMoreThanGivenHRS = true;
				}
			}
			// These three ids get a second gate with its own interval, measured from the last
			// visit of the activity with no farmer filter.
			if (tag.getId() == 1386 ||
					tag.getId() == 1383 ||
					tag.getId() == 1382) {
				int minHrWithoutCust = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getActivityVisitMinDurationOtherCustomer(tag.getId()));
				if (minHrWithoutCust > 0) {
					String lastVisittimeWithoutCust = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().activityLastVisitTimeWithoutCustomer(tag.getId()));
					if (!TextUtils.isEmpty(lastVisittimeWithoutCust)) {
						final long fdWithoutCust = Long.parseLong(lastVisittimeWithoutCust);
						final long TWO_SECONDSWithoutCust = minHrWithoutCust * 60 * 1000;
						long teWithoutCust = fdWithoutCust + TWO_SECONDSWithoutCust;
						long neWithoutCust = System.currentTimeMillis();
						if (teWithoutCust < neWithoutCust) {
							isMoreThanGivenHRSwithoutCust = true;
						} else {
							isMoreThanGivenHRSwithoutCust = false;
						}
					} else {
						isMoreThanGivenHRSwithoutCust = true;
					}
				}
			}


			// For these four ids, a visit that passed the interval check is still refused if
			// another customer with the farmer's mobile number had this activity between one hour
			// ago and now.
			if (tag.getId() == 1386 || tag.getId() == 1383 || tag.getId() == 1398 || tag.getId() == 1399) {
				if (isMoreThanGivenHRS) {
					if(segmentId==2){
						segmentIdformobileNumber=3;
					}else if(segmentId==3){
						segmentIdformobileNumber=2;

					}
					mobileNumber=GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getmobilenumber(farmerID, segmentId));
					if (!TextUtils.isEmpty(mobileNumber)) {
						// Start of the window: the current time minus one hour, from getDateToday.
						final long neWith = getDateToday().getTime();
						long neWithCustId = System.currentTimeMillis();

						custIDofSameMobile = GetDataFromDB.getInstance().getSingleValue(
								Queries.getInstance().getCustomerID(mobileNumber, neWith, neWithCustId,tag.getId()));

						// A blank result or 0 means no such customer was found.
						if (!TextUtils.isEmpty(custIDofSameMobile) && Integer.parseInt(custIDofSameMobile) != 0) {
							isMoreThanGivenHRS = false;
						}

					}
				}
			}
		} catch (Exception e) {
			// On any failure, such as a stored time that is not a number, both flags keep the
			// values they had so far. Both start true, so a failure before either check lets the
			// selection through.
			e.printStackTrace();
		}
		// When both gates fail, the per-farmer message wins. Each message falls back to the fixed
		// text when its label lookup is empty.
		if (!isMoreThanGivenHRS || !isMoreThanGivenHRSwithoutCust ) {
			String message="You can't perform this activity.";
			if(!isMoreThanGivenHRS){
				message = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_minHoursValiation());
				if(!TextUtils.isEmpty(message)){

				}else{
					message="You can't perform this activity.";
				}

			}else if(!isMoreThanGivenHRSwithoutCust ){
				message = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getGetPmc_minHoursValiationMsgWithOutCustomer());
				if(!TextUtils.isEmpty(message)){

				}else{
					message="You can't perform this activity.";
				}
			}

			showAlertDialog(message);
		} else {
			Intent mIntent = new Intent();
			// The result carries the id as a string and the name under the selection key, plus the
			// farmer and segment, so the caller knows which record the choice applies to.
			mIntent.putExtra(ConstantDeclarations.getInstance().getKEYSELECTION(), new String[]{Integer.toString(tag.getId()), tag.getName()});
			mIntent.putExtra("FarmerId",farmerID);
			mIntent.putExtra("SegmentId",segmentId);
			((Activity) ctx).setResult(Activity.RESULT_OK, mIntent);
			((Activity) ctx).finish();
		}
	}
	@Override
	public Filter getFilter() {

		return new Filter() {
			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// Swaps the shown list for the filter result and lowercases the query to match the
				// filtering; getView passes it to Search.getString for each row.
				arrayList = (ArrayList<FieldTypes>) results.values;
				searchString = (constraint == null) ? "" : constraint.toString().toLowerCase(Locale.getDefault());
				notifyDataSetChanged();
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				ArrayList<FieldTypes> list = new ArrayList<>();
				// The snapshot is taken only on the first pass, from whatever arrayList holds at
				// that moment.
				if (mOriginalNames == null) {
					mOriginalNames = new ArrayList<>(arrayList);
				}

				// An empty query restores the full snapshot.
				if (constraint == null || constraint.length() == 0) {

					results.count = mOriginalNames.size();
					results.values = mOriginalNames;
					
				} else {
					FieldTypes data = null;
					constraint = constraint.toString().toLowerCase(Locale.getDefault());

					for (int i = 0; i < mOriginalNames.size(); i++) {
						data = mOriginalNames.get(i);
						// Case-insensitive contains: the query "ric" matches "Rice Sowing".
						if (data.getName().toString().toLowerCase(Locale.getDefault()).contains(constraint.toString())) {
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

	private void showAlertDialog(String message) {
		try {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
			// set dialog message
			alertDialogBuilder.setMessage(message).setCancelable(false).setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()), new DialogInterface.OnClickListener() {

				// The OK button, whose text comes from a label, also finishes the host activity,
				// so a refused selection closes the screen.
				public void onClick(DialogInterface dialog, int id) {

					dialog.dismiss();
					((Activity) ctx).finish();
			
				}
			});

			final AlertDialog alertDialog2 = alertDialogBuilder.show();
			// Makes the dialog text larger on tablets; this is applied after show().
			if (UtilDeclarations.isTablet(ctx)) {
				UtilDeclarations.makeTabletDialogTextlarge(alertDialog2);
			}


		} catch (Exception e) {
		}
	}

	/**
	 * Returns the current time minus one hour; minutes, seconds and milliseconds are set back to
	 * their own values. At hour 0 the lenient Calendar rolls back to 23:xx of the previous day.
	 */
	public static Date getDateToday() {
		Calendar now = Calendar.getInstance();
		try {
			now.setTime(new Date());
			int hours = now.get(Calendar.HOUR_OF_DAY);
			int minutes = now.get(Calendar.MINUTE);
			int seconds = now.get(Calendar.SECOND);
			int millies = now.get(Calendar.MILLISECOND);

			now.set(Calendar.HOUR_OF_DAY, hours - 1);
			now.set(Calendar.MINUTE, minutes);
			now.set(Calendar.SECOND, seconds);
			now.set(Calendar.MILLISECOND, millies);
		} catch (Exception e) {

			e.printStackTrace();
		}
		return now.getTime();
	}
}
