/*
 * Builds a titled, cancelable list dialog for choosing one of several phone numbers, with a
 * localized title and cancel button, a fixed content layout and a maximum height of 500. The
 * constructor only configures the dialog, and showDialog fills and shows it, so nothing appears
 * until showDialog is called. showDialog sets the cancel action to dismiss and lays out a vertical
 * RecyclerView. It then either hands the numbers and the callorsms flag to
 * PhoneNumbersDialogListAdapter or, for a null or empty list, hides the list and shows a localized
 * no-numbers message.
 */
package com.renrinex.pmc.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.app.Dialog;
import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.PhoneNumbersDialogListAdapter;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.utils.LabelUtils;

import java.util.List;

public class CustomPhoneNumbersDialog extends Dialog {

    Context context;
    private CustomPhoneNumbersDialog mDialog = this;
    private static final String TAG = "CustomCheckBoxDialog";

    public CustomPhoneNumbersDialog(Context context) {
        super(context, R.style.SimpleDialogLight);

        this.context = context;

        title(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectNumTo())).cancelable(true);
        negativeAction(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()));
        contentView(R.layout.custom_dialog_list_view);
        maxHeight(500);
    }

    /**
     * Each call re-finds the views and sets their visibility afresh, so one instance can be shown
     * again with a different list.
     */
    public void showDialog(List<String> numbers, final int callorsms) {

        negativeActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.list);
        TextView no_numbers_txt = (TextView) findViewById(R.id.nonumberstxt);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        if (numbers != null && numbers.size() > 0) {
            no_numbers_txt.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            PhoneNumbersDialogListAdapter phoneNumbersDialogAdapter = new PhoneNumbersDialogListAdapter(context, numbers, callorsms);
            mRecyclerView.setAdapter(phoneNumbersDialogAdapter);
        } else {
            no_numbers_txt.setVisibility(View.VISIBLE);
            no_numbers_txt.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noNumFoundInDailOrSms()));
            mRecyclerView.setVisibility(View.GONE);
        }

        mDialog.show();

    }
}
