/*
 * Backs a ListView with activity rows. Each row shows the activity name, a tick or a delete icon
 * chosen by the planned flag, and a card background chosen by the done flag. Tapping the name
 * starts AttributesActivity for a result with request code 3, passing the farmer id, the MBA flag,
 * the segment, the self-assign flag and the row's activity id and planned flag. Tapping delete on
 * an unplanned row asks for confirmation, runs a delete query, drops the row from the list and
 * refreshes. The context is cast to Activity, so it must be one.
 */
package com.renrinex.pmc.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fo.AttributesActivity;
import com.renrinex.pmc.model.ActivityModel;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

public class ActivityDisplayAdapter extends BaseAdapter {
	private static final int PLANNED_DONE = 1;
	/**
	 * Shared holder that getView reassigns on every bind; init fills whichever holder is current,
	 * so a new holder must be assigned before init is called.
	 */
	private ViewHolder holder = new ViewHolder();
	private List<ActivityModel> listActivities;
	private Context context;
	private ListView lvActivity;
	private int ismba;
	private static final int PLANNED_NOT_DONE = 0;
	private static final int RESULT_DONE = 1;
	private static final int RESULT_NOT_DONE = 2;
	private static final int RESULT_NOT_SELECTED = 3;
	private LayoutInflater mInflater;

	/**
	 * These defaults stay in place with the five-argument constructor, so rows opened from it send
	 * segment 0 and self-assign 0 as extras.
	 */
	private String farmerID="0";
	private int segmentId=0;
	private int isSelfAssign=0;
	public ActivityDisplayAdapter(Context context, List<ActivityModel> listActivities, String farmerid, int isMba,
			ListView lvActivity) {
		this.context = context;
		this.farmerID = farmerid;
		this.listActivities = listActivities;
		this.lvActivity = lvActivity;
		this.ismba = isMba;
		mInflater = LayoutInflater.from(context);
	}

	// call this constructor when self assigned activities are intended to show
	public ActivityDisplayAdapter(Context context, List<ActivityModel> listActivities, String farmerid, int isMba,
								  ListView lvActivity,int paramInt_SegId,int isSelfAssign) {
		this.context = context;
		this.farmerID = farmerid;
		this.listActivities = listActivities;
		this.lvActivity = lvActivity;
		this.ismba = isMba;
		this.segmentId=paramInt_SegId;
		this.isSelfAssign=isSelfAssign;
		mInflater = LayoutInflater.from(context);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView,
						ViewGroup parent) {
		// A recycled row already carries its holder in its tag, so inflating and the findViewById
		// lookups happen only for new rows.
		View rowView = convertView;
		if (rowView == null) {
			rowView = mInflater.inflate(R.layout.activity_list_inflate, parent,
					false);
			holder = new ViewHolder();
			init(rowView);
			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) rowView.getTag();
		}
		holder.tvActivityName.setText(listActivities.get(position)
				.getActivityName());

		// A planned value other than 0 or 1 sets neither icon, so a recycled row keeps the icons
		// of its previous item.
		if (listActivities.get(position).getIsPlanned() == PLANNED_DONE) {
			holder.ivActitivityAssigned.setVisibility(View.VISIBLE);
			holder.ivActivityDelete.setVisibility(View.GONE);
		} else if (listActivities.get(position).getIsPlanned() == PLANNED_NOT_DONE) {
			holder.ivActivityDelete.setVisibility(View.VISIBLE);
			holder.ivActitivityAssigned.setVisibility(View.GONE);
		}

		// Done value 1 gives the done card and 2 or 3 give the not-done card; any other value
		// leaves a recycled row's old background.
		if (listActivities.get(position).getIsDone() == RESULT_DONE) {
			holder.llActivity.setBackgroundResource(R.drawable.card_layout_done);
		}  if (listActivities.get(position).getIsDone() == RESULT_NOT_DONE
				|| listActivities.get(position).getIsDone() == RESULT_NOT_SELECTED)
		{
			holder.llActivity.setBackgroundResource(R.drawable.card_layout_not_done);
		}

		// The listeners are set again on every bind, so the captured position always matches the
		// row currently shown.
		holder.tvActivityName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent newIntent = new Intent(context,
						AttributesActivity.class);

				newIntent.putExtra(ConstantDeclarations.getInstance().getKEYFARMERID(), farmerID);
				newIntent.putExtra(ConstantDeclarations.getInstance().getKeyIsMba(), ismba);
				newIntent.putExtra("SEGMENTID",segmentId);
				newIntent.putExtra("ISSELFASSIGN",isSelfAssign);

				newIntent.putExtra(ConstantDeclarations.getInstance().getKEYACTIVITYID(),
						listActivities.get(position).getActivityId());
				newIntent.putExtra(ConstantDeclarations.getInstance().getKEYISPLANNED(),
						listActivities.get(position).getIsPlanned());
				((Activity) context).startActivityForResult(newIntent
								.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
						3);
			}
		});
		holder.ivActivityDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The planned flag is read again at click time rather than trusting the icon's
				// visibility.
				if (listActivities.get(position).getIsPlanned() == PLANNED_NOT_DONE) {
					showActivityDeleteDilag(farmerID, listActivities
							.get(position).getActivityId(), position);
				} else {
					// A null label lookup falls back to an empty string for the alert text.
					Crouton.showText((Activity) context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_assignActCannotDelAlert()) != null ? GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_assignActCannotDelAlert()) : "",Style.ALERT);
				}

			}

		});
		return rowView;
	}

	private void init(View view) {
		holder.tvActivityName = (TextView) view
				.findViewById(R.id.tv_actvity_name);
		holder.ivActitivityAssigned = (ImageView) view
				.findViewById(R.id.iv_actvity_tick);
		holder.llActivity = (LinearLayout) view.findViewById(R.id.ll_activity);
		holder.ivActivityDelete = (ImageView) view
				.findViewById(R.id.iv_delete_activity_display);
	}

	@Override
	public int getCount() {
		return listActivities.size();
	}

	@Override
	public Object getItem(int position) {
		return listActivities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the list position, not the activity id, so it shifts after a row is removed.
		return position;
	}

	private class ViewHolder {
		private TextView tvActivityName;
		private ImageView ivActitivityAssigned;
		private LinearLayout llActivity;
		private ImageView ivActivityDelete;
	}

	/**
	 * Stores the caller's list reference itself, so later changes the caller makes to that list
	 * show up on the next refresh.
	 */
	public void swapItems(List<ActivityModel> listActivities) {
		this.listActivities = listActivities;
		notifyDataSetChanged();
	}

	/**
	 * Builds a non-cancellable confirmation dialog whose message and button texts are labels
	 * looked up in the database.
	 */
	void showActivityDeleteDilag(final String selfAllignId,
								 final int activityid, final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_confirmDelActivityDialog()))
				.setCancelable(false)
				.setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int id) {
								// The dialog is closed before the query runs, so a failing delete
								// still leaves it closed.
								dialog.dismiss();
								try
								{

									String deleteActivityNote = Queries
											.getInstance()
											.deleteFarmerDetailsActivity(farmerID, activityid,0);

									// The row is removed from the database first; if building or
									// running the query throws, the in-memory remove below is
									// skipped and the list stays in step with the database.
									GetDataFromDB.getInstance()
											.executeRawQueryInDB(deleteActivityNote);
									// Uses the position captured when the row was bound; because
									// the dialog cannot be cancelled by touching outside it, the
									// list does not change under this dialog before a button is
									// pressed.
									listActivities.remove(position);

									notifyDataSetChanged();



								} catch (Exception e)
								{

									// Failures are only logged, so the user sees the row still
									// present.
									PLog.e("ACTIVTY_DISPLAY_ADAPTER" , e);
									e.printStackTrace();
								}

							}
						})
				.setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()),
						new DialogInterface.OnClickListener() {
							// Leaving this empty is enough, since dialog buttons dismiss the
							// dialog by default.
							public void onClick(final DialogInterface dialog,
												final int id) {
							}
						});
		AlertDialog dialog = builder.show();
		// The tablet text change runs after show() because the dialog's views exist only once it
		// is shown.
		if (UtilDeclarations.isTablet(context)){
			UtilDeclarations.makeTabletDialogTextlarge(dialog);
		}
	}
}
