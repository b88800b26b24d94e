/*
 * Shows a retailer's crop mappings in a list, one row per DealerCropMapping, and lets the user
 * delete a row after confirming in a dialog. getView binds each row through a shared ViewHolder.
 * When the DB flag read for "isExtraSalesinDCM" is 1, it switches to a labelled two-sales layout
 * with the brand name looked up by crop id. The delete icon carries its row position as a tag, and
 * onClick reads it and builds the confirmation text. showAlert then removes the entry from the
 * list passed to the constructor and records non-zero mapping ids in AddRetailer.deletedCropIds.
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
import com.renrinex.pmc.fragments.AddRetailer;
import com.renrinex.pmc.model.DealerCropMapping;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.util.List;

public class DealerCropDisplayAdapter extends BaseAdapter implements View.OnClickListener {
	
	/**
	 * Reassigned on every getView call, so init and the binding code always act on the holder of
	 * the row being drawn.
	 */
	private ViewHolder holder=new ViewHolder();
	private Activity context;
	private List<DealerCropMapping> listDealerCrops;
	private String sales2016,sales2017,contactID;
	private LayoutInflater mInflater;
	
	public DealerCropDisplayAdapter(Activity context,List<DealerCropMapping> listDealerCrops,String contactID)
	{
		this.listDealerCrops=listDealerCrops;
		this.contactID=contactID;
		this.context=context;
		mInflater = LayoutInflater.from(context);
		// Both sales labels are read once here, so a label change made later shows only in a newly
		// built adapter.
		sales2016 = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_sales2016());
		sales2017 = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_sales2017());

	}
	
	@Override
	public int getCount() {
		return listDealerCrops.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the mapping, so callers get the data from the
		// list they passed in.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.template_company_display, parent,false);
			// A fresh holder has to be in the field before init runs, because init writes the
			// views into whatever holder the field points to.
			holder = new ViewHolder();
			init(convertView,position);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		int latlondMandatory;
		String actualValue;
		Queries objQuery = Queries.getInstance();
		GetDataFromDB objDb = GetDataFromDB.getInstance();
		actualValue = objQuery.getItemValue("isExtraSalesinDCM");
		// The flag is queried on every row bind, and only the value 1 switches to the extended
		// layout below.
		latlondMandatory = objDb.getLatLondMandatory(actualValue);
		holder.tvCropName.setText(listDealerCrops.get(position).getCropName());
		// Appending the EMPTY constant turns the sales value into a string before it reaches
		// setText.
		holder.tvCropSales.setText(listDealerCrops.get(position).getCropSales()+ConstantDeclarations.getInstance().getEMPTY());
		if(latlondMandatory == 1)
		{
			holder.tvCropDos.setText(sales2017+":"+listDealerCrops.get(position).getCropName());
			holder.tvCropSales.setText(sales2016+":"+listDealerCrops.get(position).getCropSales()+ConstantDeclarations.getInstance().getEMPTY());
			try {
				// If the brand lookup throws, the crop name set above stays in place.
				holder.tvCropName.setText(GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getBrandNameQuery(Integer.toString(listDealerCrops.get(position).getCropId()))));	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

			// The tag is rewritten on each bind so a recycled row reports its current position to
			// onClick.
			convertView.findViewById(R.id.iv_delete_crop_display).setTag(position);
			holder.ivDelete.setOnClickListener(this);
		
		return convertView;
	}
	

	private void init(View convertView, int position) {
		holder.tvCropName = (TextView) convertView.findViewById(R.id.tv_companyName_company_display);
		holder.tvCropSales = (TextView) convertView.findViewById(R.id.tv_company_sales_company_display);
		holder.tvCropDos = (TextView) convertView.findViewById(R.id.tv_crop_dos_crop_display);
		holder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete_crop_display);		
	}


	@Override
	public void onClick(View v) {
		// Example: tapping the icon of the third row reads tag 2, and the message and delete both
		// use listDealerCrops.get(2).
		final int position = (Integer) v.getTag();
		switch (v.getId()) {
		case R.id.iv_delete_crop_display:
			try {
				showAlert(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_deleteConfirmationDialogText())+" "+GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getBrandNameQuery(Integer.toString(listDealerCrops.get(position).getCropId()))), position);
			} catch (Exception e) {
				e.printStackTrace();
				// Used when the brand lookup fails: the message falls back to the crop name stored
				// on the mapping.
				showAlert(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_deleteConfirmationDialogText())+" "+listDealerCrops.get(position).getCropName(), position);

			}
			break;
		default:
			break;
		}
	}
	
	private void showAlert(final String alertMessage,final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		// setCancelable(false) keeps back presses and outside touches from closing the dialog, so
		// it ends only through one of the two buttons.
		builder.setMessage(alertMessage).setCancelable(false)
				.setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okDiscardDialog()), new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						try{
							// Only mappings with a non-zero id are added to the shared
							// deletedCropIds list, and an entry with id 0 is just dropped from the
							// list.
							if(listDealerCrops.get(position).getMappingId()!=0)
							{
								AddRetailer.deletedCropIds.add(listDealerCrops.get(position).getMappingId());
							}
							
							// This removes the entry from the same list the caller passed in.
							// notifyDataSetChanged then rebinds the rows so later tags match the
							// shifted positions.
							listDealerCrops.remove(position);
							notifyDataSetChanged();
						} catch(Exception e) {
							e.printStackTrace();
							PLog.e("DealerCropDisplayAdapter", e);
						}
					}
				})
				.setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDiscardButton()),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});
		final AlertDialog dialog = builder.show();
		// Text enlargement runs after show(), once the dialog's views exist.
		if(UtilDeclarations.isTablet(context))
		{
			UtilDeclarations.makeTabletDialogTextlarge(dialog);
		}

	}
	private class ViewHolder {
		private TextView tvCropName,tvCropSales,tvCropDos;
		private ImageView ivDelete;

	}

}
