/*
 * Gives the walkthrough a target one village sync icon width left of the screen's right edge, at
 * the action bar height. For example, a 1080-pixel screen and a 48-pixel icon give x = 1032.
 * optionsMenu must already hold sync_data_village, and the activity must be an AppCompatActivity.
 */
package com.renrinex.pmc.fragments;

import android.graphics.Point;

import androidx.appcompat.app.AppCompatActivity;

import com.renrinex.pmc.R;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.github.amlcurran.showcaseview.targets.Target;

class HomePageSyncVillageTarget implements Target {
    
    final HomePageFragment homePageFragment;
    
        HomePageSyncVillageTarget(HomePageFragment fragment) {

            this.homePageFragment = fragment;
        }
    
        @Override
        public Point getPoint() {
            // Get approximate position of village sync icon
            return new Point(UtilDeclarations.getScreenWidth()-(HomePageFragment.optionsMenu.findItem(R.id.sync_data_village).getIcon().getIntrinsicWidth()*1), ((AppCompatActivity)this.homePageFragment.getActivity()).getSupportActionBar().getHeight());
        }
}
