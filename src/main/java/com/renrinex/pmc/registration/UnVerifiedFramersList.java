/*
 * Hosts FarmersSearchFragment, which is given the "farmerType" extra from the starting intent.
 * Before that it sets up a custom toolbar. The toolbar title is a label text stored in the
 * database, or "Farmer Details" when no such value exists, followed by the application version in
 * parentheses.
 */
package com.renrinex.pmc.registration;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renrinex.pmc.R;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.fragments.FarmersSearchFragment;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.UtilDeclarations;

public class UnVerifiedFramersList extends AppCompatActivity {

    private String farmerType;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unverified_farmers_list);

        farmerType = getIntent().getStringExtra("farmerType");

        // Both branches of the mode check build the same title, so the toolbar does not depend on
        // getIsTrainingORLive(). For example, with no stored label and a version string of "1.0",
        // the title is "Farmer Details(1.0)".
        if (ConstantsPMC.getInstance().getIsTrainingORLive() == 2) {
            if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addFarmerDetailsText()) == null) {
                mToolbar = CustomActionBar.initActionBar(this, "Farmer Details" + "(" + UtilDeclarations.getApplicationVersion(this) + ")");
            } else {
                mToolbar = CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addFarmerDetailsText()) + "(" + UtilDeclarations.getApplicationVersion(this) + ")");
            }
        } else {
            if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addFarmerDetailsText()) == null) {
                mToolbar = CustomActionBar.initActionBar(this, "Farmer Details" + "(" + UtilDeclarations.getApplicationVersion(this) + ")");
            } else {
                mToolbar = CustomActionBar.initActionBar(this, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addFarmerDetailsText()) + "(" + UtilDeclarations.getApplicationVersion(this) + ")");
            }
        }

        // Runs after the toolbar is initialised, so the fragment is attached to a screen whose
        // action bar is already in place.
        loadFarmersList();
    }

    /**
     * Uses replace rather than add, so calling this again swaps the fragment in
     * unVerifiedFarmersContent instead of stacking a second one. commit() schedules the
     * transaction; it does not run it at once.
     */
    private void loadFarmersList() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // farmerType is passed as received and is null if the intent had no "farmerType" extra.
        Fragment newFragment = FarmersSearchFragment.newInstance(farmerType);
        ft.replace(R.id.unVerifiedFarmersContent, newFragment);
        ft.commit();
    }
}
