/*
 * Lists crop acreages in a ListView, with an old value and an editable new value for each crop.
 * getView binds each row and attaches a TextWatcher that copies whatever the user types back into
 * that row's FarmerCropAcerages, so the list passed to the constructor ends up holding the edits.
 * Rows whose old and new record flags are equal get a gray background; the rest are white.
 */
package com.renrinex.pmc.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.model.FarmerCropAcerages;
import com.renrinex.pmc.utils.Search;

import java.util.List;

public class FarmerWiseCropsAcerages extends BaseAdapter {

    public Context mContext;
    private LayoutInflater Inflater;
    /**
     * Shared with the caller; afterTextChanged writes the edited new values into these items.
     */
    private List<FarmerCropAcerages> listCropAcerages;
    private String searchString = "";
    private int pos = 0;

    public FarmerWiseCropsAcerages(Context context, List<FarmerCropAcerages> list) {
        this.mContext = context;
        this.listCropAcerages = list;
        Inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return listCropAcerages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the model object.
        return position;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    private class ViewHolder {
        private TextView textviewCropName;
        private EditText edittextOldValues, edittextNewValues;
        private LinearLayout cropLL;
        /**
         * The position this holder currently shows. The watcher reads it when an edit happens, so
         * typing goes to the row now bound, not the row the view was first made for.
         */
        private int pos;
        private TextWatcher watcher;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        View vi = view;

        if (vi == null) {
            holder = new ViewHolder();
            vi = Inflater.inflate(R.layout.crop_acerages_list_items, parent, false);
            holder.cropLL = (LinearLayout) vi.findViewById(R.id.cropLL);
            holder.textviewCropName = (TextView) vi.findViewById(R.id.textview_crop_name);
            holder.edittextOldValues = (EditText) vi.findViewById(R.id.et_old_values);
            holder.edittextNewValues = (EditText) vi.findViewById(R.id.et_new_values);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        // Must be set before any text changes below, because the watcher looks it up when it
        // fires.
        holder.pos = position;

        if (listCropAcerages.get(position).getOldRecordFlag().equals(listCropAcerages.get(position).getNewRecordFlag())) {
            holder.cropLL.setBackgroundColor(mContext.getResources().getColor(R.color.gray2));
        } else {
            holder.cropLL.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        holder.textviewCropName.setText(Search.getString(searchString, listCropAcerages.get(position).getCropName()));
        holder.edittextOldValues.setText(Search.getString(searchString, listCropAcerages.get(position).getAceragesOld()));
        // The old watcher is detached before setText, so loading this row's value does not fire it
        // and write into the model. It also stops watchers from piling up on a recycled EditText;
        // a new one is attached at the end.
        holder.edittextNewValues.removeTextChangedListener(holder.watcher);
        holder.edittextNewValues.setText(listCropAcerages.get(position).getAceragesNew());
        // A null new value hides the field with INVISIBLE, which keeps the space it takes in the
        // layout.
        if (listCropAcerages.get(position).getAceragesNew() == null) {
            holder.edittextNewValues.setVisibility(View.INVISIBLE);
        } else {
            holder.edittextNewValues.setVisibility(View.VISIBLE);
        }

        holder.watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw text, so clearing the field stores an empty string rather than
                // null.
                listCropAcerages.get(holder.pos).setAceragesNew(s.toString());
            }
        };
        holder.edittextNewValues.addTextChangedListener(holder.watcher);

        return vi;
    }
}
