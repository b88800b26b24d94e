/*
 * Shows a full-screen multi-select list of BrandsModel items with a search box, a selection cap,
 * and Done and Reset buttons, then writes the picked names and ids back into two caller-supplied
 * views. The constructor calls init, which builds the layout, wires the buttons and the search
 * watcher, attaches a CustomItemsAdapter to a new ListView, and finally empties the shared
 * Items.selectedItems and Items.selectedItemIds lists. While rows are drawn, each checkbox is set
 * from the names already in the items view, and the shared lists are brought in line. A checkbox
 * click updates the shared lists and rewrites both views at once. Done and Reset only publish or
 * clear that shared state and then dismiss the dialog.
 */
package com.renrinex.pmc.common;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.BrandsModel;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CustomCheckBoxDialog extends Dialog {

    Context setcontext;
    CustomItemsAdapter mAdapter;

    ListView listView = null;
    LinearLayout layout = null;
    /**
     * Full, unfiltered list. Every search filters from this list rather than from the previous
     * result, so deleting search text brings rows back.
     */
    private List<BrandsModel> rawListItems = new ArrayList<BrandsModel>();
    private List<BrandsModel> filteredList = new ArrayList<BrandsModel>();
    private String searchString = "";
    private EditText edtSearch;
    /**
     * Upper bound on how many items can be checked. A value of 0 is replaced by 3 on the first
     * checked click.
     */
    private int maxLength;
    private int ismba;
    private static final String TAG = "CustomCheckBoxDialog";

    /**
     * charlength becomes the selection cap. textViewItems must be a TextView because the Reset
     * handler and the adapter cast it to one. textViewItemids receives the comma-joined ids.
     */
    public CustomCheckBoxDialog(Context context, List<BrandsModel> list,
                                int is_mba, String header, View textViewItems,
                                TextView textViewItemids, int charlength) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        // init runs before setcontext, ismba, maxLength and rawListItems are assigned, so init
        // itself must not read those fields. The adapter uses them only later, when rows are
        // drawn, clicked or filtered.
        init(context, list, is_mba, header, textViewItems, textViewItemids);
        this.setcontext = context;
        this.ismba = is_mba;
        this.maxLength = charlength;
        rawListItems = list;

    }

    private void init(Context context, final List<BrandsModel> list,
                      final int is_mba, String header, final View textViewItems,
                      final TextView textViewItemids) {

        textViewItems.setEnabled(false);

        LayoutInflater inflater = getLayoutInflater();

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        @SuppressLint("InflateParams") LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.custom_list_popup, null);
        this.layout = (LinearLayout) layout
                .findViewById(R.id.llCustomPopupbody);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        Button buttonDone = (Button) layout.findViewById(R.id.buttonDoneMulti);
        Button buttonReset = (Button) layout.findViewById(R.id.buttonReset);
        edtSearch = (EditText) layout.findViewById(R.id.et_search_list);

        buttonReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Reset wipes the ids view, both shared lists, the items view text and its
                // ENTRYID_SET tag, so the caller sees no selection after dismissal.
                textViewItemids.setText("");

                if (Items.selectedItemIds.size() > 0)
                    Items.selectedItemIds.clear();
                Items.selectedItems.clear();

                TextView a = (TextView) textViewItems;
                a.setText("");

                textViewItems.setEnabled(true);
                textViewItems.setTag(R.string.ENTRYID_SET, "");
                CustomCheckBoxDialog.this.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                CustomCheckBoxDialog.this.dismiss();

            }
        });

        buttonDone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Joins the shared ids with commas in selection order; for example, ids 4 then 9
                // give "4,9", and an empty selection gives an empty string. The same string goes
                // into the items view tag and the ids view text.
                String itemIds = "";
                for (int i = 0; i < Items.selectedItemIds.size(); i++) {
                    itemIds += Items.selectedItemIds.get(i);
                    if (i + 1 < Items.selectedItemIds.size()) {
                        itemIds += ",";
                    }
                }
                textViewItems.setEnabled(true);
                textViewItems.setTag(R.string.ENTRYID_SET, itemIds);
                textViewItemids.setText(itemIds);

                CustomCheckBoxDialog.this.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                CustomCheckBoxDialog.this.dismiss();
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            /**
             * Filters the list by the search text and rebuilds the list view.
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // getFilter reads rawListItems, and a fresh adapter replaces the old one. Removing
                // all views and re-adding the ListView leaves it as the only child of the popup
                // body.
                try {
                    filteredList = mAdapter.getFilter(s.toString());
                    mAdapter = new CustomItemsAdapter(filteredList,
                            textViewItems, textViewItemids);
                    listView.setAdapter(mAdapter);
                    CustomCheckBoxDialog.this.layout.removeAllViews();
                    CustomCheckBoxDialog.this.layout.addView(listView, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } catch (Exception e) {
                    PLog.e("CustomCheckBoxListPopUp", e);
                }
            }
        };

        edtSearch.addTextChangedListener(textWatcher);

        TextView header_tv = (TextView) layout
                .findViewById(R.id.tvCustomPopuphead);
        header_tv.setText(header);

        mAdapter = new CustomItemsAdapter(list, textViewItems, textViewItemids);

        listView = new ListView(context);
        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0, 0xFFFFFFF, 0}));
        listView.setDividerHeight(0);
        listView.setCacheColorHint(0);
        listView.setFadingEdgeLength(0);
        listView.setAdapter(mAdapter);

        this.layout.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Clearing the shared lists last means the dialog opens with no earlier selection in them.
        // Rows drawn afterwards refill the lists from the names already shown in the items view.
        Items.selectedItems.clear();
        Items.selectedItemIds.clear();

    }

    /**
     * Shows a non-cancelable message whose only button dismisses it and hides the soft keyboard
     * for this dialog. On tablets the text is enlarged.
     */
    private void showAlertDialog(String msg) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(setcontext);
        alertDialog.setMessage(msg).setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance()
                                .getValue(LabelUtils.getInstance().getPmc_okText()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                CustomCheckBoxDialog.this
                                        .getWindow()
                                        .setSoftInputMode(
                                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            }
                        });
        AlertDialog dialog = alertDialog.show();
        if (UtilDeclarations.isTablet(setcontext))
            UtilDeclarations.makeTabletDialogTextlarge(dialog);

    }

    /**
     * Binds one BrandsModel per row with a checkbox, keeping the checkbox, the shared lists and
     * the two caller views in step.
     */
    private class CustomItemsAdapter extends BaseAdapter {
        private TextView tvItems, tvItemsIds;

        public CustomItemsAdapter(List<BrandsModel> subList, View textViewItems,
                                  View textViewItemids) {
            this.brandsList = subList;
            tvItems = (TextView) textViewItems;
            tvItemsIds = (TextView) textViewItemids;
            // Each new adapter, including the ones made on every search keystroke, re-enables the
            // items view.
            tvItems.setEnabled(true);
        }

        @Override
        public int getCount() {
            // A null brandsList throws here, and the catch reports it as an empty list.
            try {
                return brandsList.size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // Both getItem and getItemId return the position, so neither gives access to the
            // BrandsModel at that row.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        List<BrandsModel> brandsList;
        ViewHolder holder;

        public class ViewHolder {
            TextView itemid;
            TextView itemname;
            CheckBox itemchkbox;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            @SuppressLint("Recycle") LayoutInflater mLayoutinflater = (LayoutInflater) setcontext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new holder is made on every call, but it is replaced by the tagged holder when a
            // recycled row is passed in, so recycled rows keep their original view references.
            holder = new ViewHolder();
            if (convertView == null) {
                convertView = mLayoutinflater.inflate(
                        R.layout.custom_checkbox_list_row, parent, false);
                holder.itemid = (TextView) convertView.findViewById(R.id.itemid);
                holder.itemname = (TextView) convertView.findViewById(R.id.itemname);
                holder.itemchkbox = (CheckBox) convertView
                        .findViewById(R.id.itemchkbox);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            BrandsModel mBrandsModel = new BrandsModel();
            mBrandsModel = brandsList.get(position);

            holder.itemid.setText(mBrandsModel.getBrandId());
            holder.itemname.setText(mBrandsModel.getBrandName());

            final List<String> choicesListStr = new ArrayList<String>();

            // The checked state is derived from the items view text, not from the shared lists.
            // Whitespace is stripped and the text is split on commas, then each part is compared
            // with the brand name stripped the same way. For example, "Rice, Wheat" becomes [Rice,
            // Wheat], so a row named "Wheat" is checked. Empty text splits to a single empty
            // string, so the list is never empty and unmatched rows are still unchecked.
            String selectedChoices = tvItems.getText().toString().trim()
                    .replaceAll("\\s+", "");

            String result[] = selectedChoices.split(",");
            choicesListStr.addAll(new ArrayList<String>(Arrays.asList(result)));

            if (choicesListStr != null && choicesListStr.size() > 0) {
                if (choicesListStr.contains(mBrandsModel.getBrandName().trim()
                        .replaceAll("\\s+", ""))) {
                    holder.itemchkbox.setChecked(true);
                    // Drawing a row also syncs the shared lists. A matched row's id and name are
                    // added once, guarded by the id, and an unmatched row's id and name are
                    // removed.
                    if (!Items.selectedItemIds.contains(brandsList.get(position)
                            .getBrandId())) {
                        Items.selectedItemIds.add(brandsList.get(position)
                                .getBrandId());
                        Items.selectedItems.add(brandsList.get(position).getBrandName());

                    }
                } else {
                    holder.itemchkbox.setChecked(false);
                    Items.selectedItemIds.remove(brandsList.get(position)
                            .getBrandId());
                    Items.selectedItems
                            .remove(brandsList.get(position).getBrandName());
                }
            }

            holder.itemchkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        CheckBox checkbox = (CheckBox) view;
                        if (checkbox.isChecked()) {
                            // A cap of 0 is treated as 3 from here on, because the field itself is
                            // overwritten.
                            if (maxLength == 0)
                                maxLength = 3;

                            // Counts the selection as it would be after this click. With a cap of
                            // 3 and 3 names already chosen, 4 exceeds 3, so the alert is shown
                            // with the cap in its text and the box is unchecked again.
                            int currentSelectionCount = Items.selectedItems
                                    .size() + 1;
                            if (Items.selectedItems != null
                                    && (currentSelectionCount > maxLength)) {
                                showAlertDialog(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_multipleCheckBoxLimitDialog())
                                        + maxLength
                                        + " "
                                        + GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_multipleCheckBoxItemsDialog()));
                                checkbox.setChecked(false);
                            } else {

                                // Ids and names are added and removed together, so index i in both
                                // lists refers to the same row, which the join below relies on.
                                if (!Items.selectedItemIds
                                        .contains(brandsList.get(position)
                                                .getBrandId())) {
                                    Items.selectedItemIds.add(brandsList.get(
                                            position).getBrandId());
                                    Items.selectedItems.add(brandsList.get(
                                            position).getBrandName());
                                }

                                // setBrandSelected stores the id when the box is checked and null
                                // when it is unchecked, marking the model itself as well as the
                                // shared lists.
                                brandsList.get(position).setBrandSelected(
                                        brandsList.get(position).getBrandId());
                            }

                        } else {

                            Items.selectedItemIds.remove(brandsList.get(
                                    position).getBrandId());
                            Items.selectedItems.remove(brandsList.get(position)
                                    .getBrandName());
                            brandsList.get(position).setBrandSelected(null);
                        }

                        // Rebuilds the comma-joined names and ids from the shared lists in
                        // selection order. If selectedItemIds were shorter than selectedItems, get
                        // would throw and the catch would log it.
                        StringBuilder builder = new StringBuilder();
                        StringBuilder entryidBuilder = new StringBuilder();
                        for (int index = 0; index < Items.selectedItems.size(); index++) {
                            if (index > 0) {
                                builder.append(",");
                                entryidBuilder.append(",");
                            }
                            builder.append(Items.selectedItems.get(index));
                            entryidBuilder
                                    .append(Items.selectedItemIds.get(index));
                        }

                        // With nothing selected, the items view is emptied, its tag is cleared and
                        // a localized hint is shown in place of the text.
                        if (builder.toString().length() == 0) {
                            setcontext.getString(R.string.strselect);
                            tvItems.setText("");
                            tvItems.setTag(R.string.ENTRYID_SET, "");
                            tvItems.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectOneDropDownTitle()));
                        } else {
                            String strSelected = builder.toString();
                            tvItems.setText(strSelected);
                            tvItems.setTag(R.string.ENTRYID_SET, entryidBuilder.toString());
                        }

                        String itemIds = "";
                        for (int i = 0; i < Items.selectedItemIds.size(); i++) {
                            itemIds += Items.selectedItemIds.get(i);
                            if (i + 1 < Items.selectedItemIds.size()) {
                                itemIds += ",";
                            }
                        }

                        // The ids view gets the same comma-joined ids both as its ENTRYID_SET tag
                        // and as visible text.
                        tvItemsIds.setTag(R.string.ENTRYID_SET, itemIds + "");
                        tvItemsIds.setText(itemIds + "");

                    } catch (Exception e) {
                        PLog.e("CustomCheckBoxListPopUp", e);
                    }
                }
            });

            return convertView;
        }

        /**
         * Case-insensitive substring match on the brand name using the default locale. An empty
         * search matches every item because every string contains the empty string. The order of
         * rawListItems is kept.
         */
        public List<BrandsModel> getFilter(String charText) {
            List<BrandsModel> filteredList = new ArrayList<BrandsModel>();
            for (int i = 0; i < rawListItems.size(); i++) {
                searchString = charText.toLowerCase(Locale.getDefault());
                if (rawListItems.get(i).getBrandName()
                        .toLowerCase(Locale.getDefault())
                        .contains(searchString)) {
                    filteredList.add(rawListItems.get(i));
                }
            }
            return filteredList;
        }
    }

}
