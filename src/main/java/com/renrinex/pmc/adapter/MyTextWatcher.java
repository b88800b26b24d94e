/*
 * Copies the text of one EditText into the new-acreage value of the FarmerCropAcerages item at
 * position on every change, refreshes the owning adapter, and shows a toast with the stored value.
 * The code that attaches it must set all of its fields before the first text change. The
 * before-change and after-change hooks do nothing.
 */
package com.renrinex.pmc.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renrinex.pmc.model.FarmerCropAcerages;

import java.util.List;

class MyTextWatcher implements TextWatcher {
    Context mContext;
    int position;
    EditText editTextnewvalues;
    List<FarmerCropAcerages> listCropAcerages ;
    FarmerWiseCropsAcerages adapter;

    private View view;

    @Override
    public void afterTextChanged(Editable s) {


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Reads the EditText rather than s, so the whole current text is stored each time.
        listCropAcerages
                .get(position).setAceragesNew(editTextnewvalues.getText().toString());
        adapter.notifyDataSetChanged();
        Toast.makeText(mContext,"val--"+listCropAcerages
                .get(position).getAceragesNew(),Toast.LENGTH_SHORT).show();

    }
}
