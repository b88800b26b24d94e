/*
 * Full-screen translucent dialog that loads rows for a phase id from the database and lists their
 * names with a search box above them. Tapping a row writes the name into the view the popup was
 * opened from, the id into a second TextView and into the first view's tag, then dismisses. The
 * opening view is disabled while the popup is shown and re-enabled on back, reset, done or a row
 * tap. Typing in the search box rebuilds the list adapter with the rows whose names contain the
 * text.
 */
package com.renrinex.pmc.common;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.interfaces.CropChanger;
import com.renrinex.pmc.utils.PLog;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListPopupOne extends Dialog {

    /**
     * tvset is the view the popup was opened from and receives the chosen name; tvsetid receives
     * the chosen id.
     */
    private TextView tvCustomPopuphead, tvset, tvsetid;
    private ListView listView;
    private ListAdapter adapter;
    private String names, ids;
    private LinearLayout layout;
    /**
     * Rows from getlotdata, each read as [id, name]; lookupdataFiltered holds the subset shown for
     * the current search text.
     */
    private String[][] lookupdata;
    private String searchString = "";
    private String[][] lookupdataFiltered;
    private EditText edtSearch;
    private CropChanger cropChangedListener;
    @Override
    public void onBackPressed() {
        // Closing with back must re-enable the opening view, which init disabled.
        super.onBackPressed();
        tvset.setEnabled(true);
    }

    public ListPopupOne(Context context, String title, String phaseId, View view, TextView tvsetId) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        init(context,title,phaseId,view,tvsetId);
    }

    public ListPopupOne(Context context, String title, String phaseId, View view, TextView tvsetId, CropChanger cropChangedListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        init(context,title,phaseId,view,tvsetId);
        this.cropChangedListener = cropChangedListener;
    }

    /**
     * Shared by both constructors; builds the layout, loads the rows and wires the buttons, search
     * box and list.
     */
    private void init(Context context, String title, String phaseId, View view, TextView tvsetId){
        this.tvset = (TextView) view;
        tvset.setEnabled(false);
        this.tvsetid = tvsetId;
        // Rows are loaded synchronously on the calling thread while the dialog is built.
        lookupdata = GetDataFromDB.getInstance().getlotdata(phaseId);
        lookupdataFiltered = lookupdata;
        LayoutInflater inflater = this.getLayoutInflater();
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.custom_list_popup,
                null);
        LinearLayout page = (LinearLayout) root
                .findViewById(R.id.llCustomPopupbody);

        this.layout = page;
        final Button buttonDoneMulti = (Button) root.findViewById(R.id.buttonDoneMulti);
        Button btnReset = (Button) root.findViewById(R.id.buttonReset);
        edtSearch = root.findViewById(R.id.et_search_list);
        edtSearch.clearFocus();
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears both the shown name and the id before closing; it does not clear
                // the tag set on a row tap.
                tvset.setText("");
                tvsetid.setText("");
                tvset.setEnabled(true);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dismiss();
            }
        });
        buttonDoneMulti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvset.setEnabled(true);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dismiss();
            }
        });
        // The watcher uses the adapter and listView fields assigned further down; this works
        // because text changes only arrive after init has finished.
        edtSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                try {
                    // Each keystroke filters the full lookupdata, not the previous result, then
                    // swaps in a new adapter and re-adds the list to the body layout.
                    ListPopupOne.this.lookupdataFiltered = adapter
                            .getFilter(s.toString());
                    adapter = new ListAdapter(
                            ListPopupOne.this.lookupdataFiltered);
                    listView.setAdapter(adapter);
                    layout.removeAllViews();
                    layout.addView(listView, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                } catch (Exception ex) {
                    PLog.e("ListPopUp" ,  ex);
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tvCustomPopuphead = (TextView) root.findViewById(R.id.tvCustomPopuphead);
        tvCustomPopuphead.setText(title);
        adapter = new ListAdapter(lookupdata);
        this.listView = new ListView(context);
        // The divider gradient is set but its height is 0, so no divider space is drawn.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {
                Color.TRANSPARENT, 0x0FFFFFFF, Color.TRANSPARENT});
        listView.setDivider(gd);
        listView.setDividerHeight(0);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setFadingEdgeLength(0);
        listView.setAdapter(adapter);
        page.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    private class ListAdapter extends BaseAdapter {
        String viewList[][] = null;

        ListAdapter(String lookUpArray[][]) {
            viewList = lookUpArray;
        }

        @Override
        public int getCount() {
            // A null array makes the length access throw, which is caught and reported as 0 rows.
            try {
                return viewList.length;
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the row data.
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            // A new row view is inflated on every call; convertView is not reused.
            LinearLayout page = (LinearLayout) getLayoutInflater().inflate(
                    R.layout.rating_cell, null);
            TextView tvratingtext = (TextView) page
                    .findViewById(R.id.tvratingtext);
            tvratingtext.setText(viewList[position][1]);
            final RadioButton rbutton = (RadioButton) page
                    .findViewById(R.id.rbutton);
            rbutton.setClickable(false);
            // The whole row takes the touch and the radio button is made non-clickable, so a tap
            // anywhere counts; returning true consumes every event, and only ACTION_UP selects.
            page.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        rbutton.setChecked(true);
                        // Column 1 is shown and written to the opening view, column 0 is the id
                        // written to tvsetid and to that view's ENTRYID_SET tag.
                        names = viewList[position][1];
                        ids = viewList[position][0];
                        tvsetid.setText("" + ids);
                        tvset.setText(names);
                        tvset.setTag(R.string.ENTRYID_SET, "" + ids);
                        tvset.setEnabled(true);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        dismiss();
                    }
                    return true;
                }
            });
            return page;
        }

        /**
         * Case-insensitive substring match on the name column using the default locale, e.g. 'ri'
         * keeps 'Rice' and 'Brinjal'; an empty prefix keeps every row.
         */
        public String[][] getFilter(String prefix) {
            List<String[]> nf = new ArrayList<String[]>();
            for (int i = 0; i < lookupdata.length; i++) {

                searchString = prefix.toLowerCase(Locale.getDefault());

                if (lookupdata[i][1].toLowerCase(Locale.getDefault()).contains(searchString)) {
                    nf.add(new String[] { lookupdata[i][0],
                            lookupdata[i][1] });
                }
            }
            // The zero-length String[0][0] only supplies the element type for toArray.
            return nf.toArray((String[][]) Array.newInstance(String.class, 0, 0));
        }
    }
}
