/*
 * Shows a dealer's company mappings, one row per entry with its name and sales, and deletes an
 * entry after the user confirms. getView binds each row and tags its delete icon with the row
 * position. The adapter itself is the click listener: it reads that tag, builds the prompt from
 * database labels and opens showAlert. Confirming removes the entry from the list handed to the
 * constructor, adds its mapping id to AddRetailer.deletedCompanyIds when that id is nonzero, and
 * redraws the list.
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
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fragments.AddRetailer;
import com.renrinex.pmc.model.DealerCompanyMapping;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.util.List;

/**
 * Adapter class for Displaying and deleting Company list
 */
public class CompanyDisplayAdapter extends BaseAdapter implements
		View.OnClickListener {
	private List<DealerCompanyMapping> listDealerCompanies;
	private LayoutInflater mInflater;
	/**
	 * One field reused by getView for whichever row is being bound; init fills the holder assigned
	 * just before it, so that assignment must come first.
	 */
	private ViewHolder holder = new ViewHolder();
	private String contactID;
	private Activity context;

	/* class to store Views */
	private class ViewHolder {
		private TextView tvCompanyName;
		private TextView tvCompanySales;
		private ImageView ivDelete;
	}

	public CompanyDisplayAdapter(Activity ai_context,
			List<DealerCompanyMapping> listDealerCompanies, String contactId) {
		this.listDealerCompanies = listDealerCompanies;
		this.contactID = contactId;
		context = ai_context;
		mInflater = LayoutInflater.from(ai_context);
	}

	@Override
	public int getCount() {
		return listDealerCompanies.size();
	}

	@Override
	public Object getItem(int pi_position) {
		return pi_position;
	}

	@Override
	public long getItemId(int pi_position) {
		return pi_position;
	}

	@Override
	public View getView(int position, View ai_convertView, ViewGroup ai_parent) {
		View view = ai_convertView;

		// Inflated against the parent without attaching, so the row gets the parent's layout
		// params and the list attaches it itself.
		if (null == view) {
			// setting view from template xml for template row
			view = mInflater.inflate(R.layout.template_company_display, ai_parent, false);
			holder = new ViewHolder();
			init(view, position);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		holder.tvCompanyName.setText(listDealerCompanies.get(position).getCompanyName());
		// The concatenation makes the sales value a String for setText.
		holder.tvCompanySales.setText(listDealerCompanies.get(position).getCompanySales()
                + ConstantDeclarations.getInstance().getEMPTY());
		// The tag is reset on every bind because a recycled row may now show a different position;
		// onClick reads it to know which entry to delete.
		view.findViewById(R.id.iv_delete_crop_display).setTag(position);
		holder.ivDelete.setOnClickListener(this);
		return view;
	}

	/* function for holder object initialization */
	private void init(View ai_view, int pi_position) {
		holder.tvCompanyName = (TextView) ai_view
				.findViewById(R.id.tv_companyName_company_display);
		holder.tvCompanySales = (TextView) ai_view
				.findViewById(R.id.tv_company_sales_company_display);
		holder.ivDelete = (ImageView) ai_view.findViewById(R.id.iv_delete_crop_display);
	}


	@Override
	public void onClick(View ai_view) {
		// The tag is the Integer position set in getView.
		int position = (Integer) ai_view.getTag();
		switch (ai_view.getId()) {
			case R.id.iv_delete_crop_display:
				String deleteMessage = GetDataFromDB.getInstance().getValue(
						LabelUtils.getInstance().getPmc_deleteConfirmationDialogText())
						+ " " + listDealerCompanies.get(position).getCompanyName();
				showAlert(deleteMessage, position);
				break;

			default:
				break;
		}
	}

	/**
	 * Alert dialog for company delete confirmation
	 * 
	 * @param deleteMessage
	 *            specifies delete message
	 * @param position
	 *            index in list.
	 * 
	 */
	private void showAlert(String deleteMessage, final int position) {
		// Not cancelable, so the dialog closes only through its two buttons.
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setMessage(deleteMessage).setCancelable(false)
				.setPositiveButton(
						GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.dismiss();
								try {
									// Only a nonzero mapping id is added to the shared deleted-id
									// list; an entry whose id is 0 is just removed from the list.
									if (listDealerCompanies.get(position).getMappingId() != 0) {
										AddRetailer.deletedCompanyIds
												.add(listDealerCompanies.get(position).getMappingId());
									}
									// Removing by index shifts later entries up, and
									// notifyDataSetChanged rebinds the rows so their tags get the
									// new positions: after deleting position 1 of three, the old
									// position 2 becomes 1.
									listDealerCompanies.remove(position);
									notifyDataSetChanged();
								} catch (Exception e) {
									PLog.e("Crop Adapter", e);
									e.printStackTrace();
								}
							}

						})

				.setNegativeButton(
						GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDiscardButton()),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int arg1) {
								dialog.dismiss();
							}
						});
		AlertDialog alertDialog = alert.show();
		// The tablet text enlargement is applied to the dialog returned by show().
		if (UtilDeclarations.isTablet(context)) {
			UtilDeclarations.makeTabletDialogTextlarge(alertDialog);
		}
	}

}
