/*
 * Binds a list of farmer crop mappings to list rows that show crop name, acreage, a hybrid brand
 * label and an optional sowing date, and lets the user delete a row after a confirmation dialog.
 * The constructor reads a database flag once that decides whether the hybrid label is visible.
 * getView inflates or reuses a row and stores its position on the delete icon. onClick reads that
 * position back and opens showAlert, whose OK handler records a nonzero mapping id in
 * AddFarmer.deletedCropsIds, removes the item from the shared list and refreshes the rows.
 */
package com.renrinex.pmc.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fragments.AddFarmer;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.util.List;

public class CropDisplayAdapter extends BaseAdapter implements View.OnClickListener {

	private List<FarmerCropMapping> listFarmerCrops;
	private LayoutInflater mInflater;
	/**
	 * Reassigned on every getView call, so it only points at the row currently being bound; init
	 * fills whichever holder is current.
	 */
	private ViewHolder holder = new ViewHolder();
	private int enableCropHybrids = 0;
	private Activity context;
	private String farmerID;

	public CropDisplayAdapter(Activity context,
			List<FarmerCropMapping> listFarmerCrops, String farmerID) {

		this.listFarmerCrops = listFarmerCrops;
		this.farmerID = farmerID;
		this.context = context;

		mInflater = LayoutInflater.from(context);
		try {
			// If reading the flag throws, enableCropHybrids stays 0 and the hybrid label is hidden
			// on every row.
			enableCropHybrids = GetDataFromDB.getInstance().getIntValue(
					Queries.getInstance().getEnableCropHybrids());
		} catch (Exception e) {
			e.printStackTrace();
			enableCropHybrids = 0;
			PLog.e(TAG, e);
		}
	}

	public int getCount() {
		return listFarmerCrops.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the FarmerCropMapping, so getItem yields an
		// Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {

		if (view == null) {
			view = mInflater.inflate(R.layout.template_crop_display,
					viewGroup, false);
			// A fresh holder must exist before init runs, because init writes into the field
			// rather than into a local.
			holder = new ViewHolder();
			init(view, position);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.tvCropName.setText(listFarmerCrops.get(position).getCropName());
		// Concatenating EMPTY turns the acreage value into a String before it is passed to
		// setText.
		holder.tvCropAcreage.setText(listFarmerCrops.get(position)
				.getAcreages()
				+ ConstantDeclarations.getInstance().getEMPTY());

		if (enableCropHybrids == 0) {
			holder.tvCropDos.setVisibility(View.GONE);
		} else {
			holder.tvCropDos.setVisibility(View.VISIBLE);
		}

		// Together the two checks admit only positive ids: hybrid id 5 queries BrandMaster for its
		// brand name, while 0 or -3 shows the not-available label. The text is set even when the
		// label is hidden.
		if (listFarmerCrops.get(position).getHybridId() != 0
				&& listFarmerCrops.get(position).getHybridId() > 0) {
			try {
				holder.tvCropDos.setText(GetDataFromDB.getInstance().getValue(
						LabelUtils.getInstance().getPmc_pcodeText())
						+ GetDataFromDB.getInstance().getSingleValue(
								"SELECT BrandName  FROM BrandMaster where BrandID='"
										+ listFarmerCrops.get(position)
												.getHybridId() + "'")
						+ ConstantDeclarations.getInstance().getEMPTY());
			} catch (Exception e) {
				// Any failure of the brand lookup falls back to the same not-available label.
				PLog.e(TAG,e);
				holder.tvCropDos.setText(GetDataFromDB.getInstance().getValue(
						LabelUtils.getInstance().getPmc_pcodeNotAvailText()));
			}
		} else {
			holder.tvCropDos.setText(GetDataFromDB.getInstance().getValue(
					LabelUtils.getInstance().getPmc_pcodeNotAvailText()));
		}

		// An empty sowing date hides its view; a null date would throw here.
		if (listFarmerCrops.get(position).getDos().length() > 0) {
			holder.tvDate_sowing.setVisibility(View.VISIBLE);
			holder.tvDate_sowing.setText(listFarmerCrops.get(position).getDos());
		} else {
			holder.tvDate_sowing.setVisibility(View.GONE);
		}

		// The tag is reset on every bind because a recycled row can show a different position;
		// onClick relies on it.
		view.findViewById(R.id.iv_delete_crop_display).setTag(position);
		holder.ivDelete.setOnClickListener(this);
		return view;
	}

	private void init(View view, int position) {

		holder.tvCropName = (TextView) view
				.findViewById(R.id.tv_cropName_crop_display);
		holder.tvCropAcreage = (TextView) view
				.findViewById(R.id.tv_crop_acreage_crop_display);
		holder.tvCropDos = (TextView) view
				.findViewById(R.id.tv_crop_dos_crop_display);
		holder.ivDelete = (ImageView) view
				.findViewById(R.id.iv_delete_crop_display);
		holder.tvDate_sowing = (TextView) view
				.findViewById(R.id.tv_date_sowing_value);
	}

	private class ViewHolder {
		private TextView tvCropName;
		private TextView tvCropAcreage;
		private TextView tvCropDos;
		private ImageView ivDelete;
		private TextView tvDate_sowing;
	}

	private String TAG = "CropDisplayAdapter";

	@Override
	public void onClick(View v) {
		// Reads the position that getView stored on the delete icon.
		final int position = (Integer) v.getTag();
		switch (v.getId()) {
		case R.id.iv_delete_crop_display:
			showAlert(
					GetDataFromDB.getInstance().getValue(
							LabelUtils.getInstance()
									.getPmc_deleteConfirmationDialogText())
							+ " "
							+ listFarmerCrops.get(position).getCropName(),
					position);
			break;
		}
	}

	private void showAlert(String text, final int position) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Not cancelable, so the dialog closes only through OK or Cancel.
		builder.setMessage(text)
				.setCancelable(false)
				.setPositiveButton(
						GetDataFromDB.getInstance().getValue(
								LabelUtils.getInstance().getPmc_okText()),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();

								try {
									// Only mappings with a nonzero id are queued in
									// AddFarmer.deletedCropsIds; rows with id 0 are just dropped
									// from the list.
									if (listFarmerCrops.get(position)
											.getMappingId() != 0) {
										AddFarmer.deletedCropsIds
												.add(listFarmerCrops.get(
														position).getMappingId());
									}
									// Removes by index, shifting later items down;
									// notifyDataSetChanged then rebinds the rows so their delete
									// tags match the new positions.
									listFarmerCrops.remove(position);
									notifyDataSetChanged();
								} catch (Exception e) {
									PLog.e(TAG, e);
									e.printStackTrace();
								}
							}
						})
				.setNegativeButton(
						GetDataFromDB
								.getInstance()
								.getValue(
										LabelUtils.getInstance()
												.getPmc_cancelDialogButtonText()),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								dialog.dismiss();
							}
						});
		AlertDialog alert = builder.show();
		// Text enlargement is applied after show, once the dialog exists.
		if (UtilDeclarations.isTablet(context)) {
			UtilDeclarations.makeTabletDialogTextlarge(alert);
		}

	}

}
