/*
 * Gives the walkthrough a target near the right end of the action bar. The x value is the screen
 * width minus two signal icon widths, and the y value is the action bar height. For example, a
 * 1080-pixel screen and a 48-pixel icon give x = 984.
 */
package com.renrinex.pmc.fragments;

import android.graphics.Point;

import androidx.appcompat.app.AppCompatActivity;

import com.renrinex.pmc.R;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.github.amlcurran.showcaseview.targets.Target;

class HomePageSignalTarget implements Target {
    
    final HomePageFragment homePageFragment;
    
        HomePageSignalTarget(HomePageFragment fragment) {

            this.homePageFragment = fragment;
        }

    /**
     * optionsMenu must already hold signal_report, and the activity must be an AppCompatActivity.
     */
    @Override
    public Point getPoint() {
        // Get approximate position of signal icon
            return new Point(UtilDeclarations.getScreenWidth()-(HomePageFragment.optionsMenu.findItem(R.id.signal_report).getIcon().getIntrinsicWidth()*2), ((AppCompatActivity)this.homePageFragment.getActivity()).getSupportActionBar().getHeight());
    }
}
