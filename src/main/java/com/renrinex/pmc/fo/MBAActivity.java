package com.renrinex.pmc.fo;

import android.os.Bundle;

import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.utils.CustomActionBar;

/**
 * Visit form of an activity assigned to any other segment (segment type 2 in the to-do list, any
 * segment but farmer and retailer in the village lists). The callers put the same extras as for
 * FarmerFormActivity, and the form is the same UserFormActivity; UserFormActivity titles only
 * segments 1 and 2, so here the title is the segment's name.
 */
public class MBAActivity extends UserFormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getSegmentName(getIntent().getIntExtra("SEGMENTID", 0)));
    }
}
