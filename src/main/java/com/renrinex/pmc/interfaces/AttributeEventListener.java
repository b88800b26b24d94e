/*
 * Callback that passes a list of AttributeModel entries together with two lists of EditText
 * fields.
 */
package com.renrinex.pmc.interfaces;

import android.widget.EditText;

import com.renrinex.pmc.model.AttributeModel;

import java.util.List;

public interface AttributeEventListener {
    void GetData(List<AttributeModel> list, List<EditText> name, List<EditText> value);

}
