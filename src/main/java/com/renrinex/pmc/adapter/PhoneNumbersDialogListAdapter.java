/*
 * Shows a list of phone numbers in a RecyclerView. A tap opens either the dialer or an SMS
 * composer for that number, depending on the mode fixed at construction. Each row is one TextView
 * whose left drawable shows the mode. If no app handles the Intent, the error is logged and the
 * tap does nothing else.
 */
package com.renrinex.pmc.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.utils.PLog;

import java.util.List;

public class PhoneNumbersDialogListAdapter extends RecyclerView.Adapter<PhoneNumbersDialogListAdapter.PhoneNumbersListViewHolder> {
    List<String> list;
    private int lastPosition = -1;
    private final Context context;
    private static final String TAG = "PhoneNumbersDialogListAdapter";
    /**
     * Any value other than 1 or 2 gives rows with no icon that do nothing when tapped.
     */
    private int callOrSms;

    public PhoneNumbersDialogListAdapter(Context context, List<String> list, int callOrSms) {
        this.context = context;
        this.list = list;
        this.callOrSms = callOrSms;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(PhoneNumbersListViewHolder holder, final int pos) {
        holder.item.setText(list.get(pos));
        // 1 = call, 2 = SMS
        if (callOrSms == 1) {
            holder.item.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_black_18dp, 0, 0, 0);
        } else if (callOrSms == 2) {
            holder.item.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_black_18dp, 0, 0, 0);
        }
        holder.item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The number is looked up at tap time, using the position captured when the row
                // was bound.
                String phoneNumber = list.get(pos);
                try {
                    if (callOrSms == 1) {
                        Intent callIntent = new Intent();
                        // ACTION_DIAL only fills in the dialer; the user still places the call, so
                        // no call permission is needed.
                        callIntent.setAction(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + phoneNumber));
                        context.startActivity(callIntent);
                    } else if (callOrSms == 2) {
                        // ACTION_SENDTO with an smsto: URI goes to messaging apps with the number
                        // already filled in.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
                        context.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    PLog.e("PhoneNumDialogListAdapter", e);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public PhoneNumbersListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_dialog_list_row, parent, false);
        lastPosition = viewType;
        return new PhoneNumbersListViewHolder(itemView);
    }

    public static class PhoneNumbersListViewHolder extends RecyclerView.ViewHolder {

        protected TextView item;

        public PhoneNumbersListViewHolder(View v) {
            super(v);
            item = (TextView) v.findViewById(R.id.item);
        }
    }
}
