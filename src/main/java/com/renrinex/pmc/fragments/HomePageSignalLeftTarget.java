package com.renrinex.pmc.fragments;

import android.graphics.Point;

import androidx.appcompat.app.AppCompatActivity;

import com.renrinex.pmc.R;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.github.amlcurran.showcaseview.targets.Target;

/**
 * Target at x = 30 and action-bar height. homePageFragment has no constructor here, so it must be
 * assigned before getPoint reads it.
 */
class HomePageSignalLeftTarget implements Target {
    HomePageFragment homePageFragment;

    @Override
    public Point getPoint() {
        // Fixed position near the left edge; the screen and icon widths are read but not used
        UtilDeclarations.getScreenWidth();
        int iconOffset = HomePageFragment.optionsMenu.findItem(R.id.signal_report).getIcon().getIntrinsicWidth()*7/2;
        return new Point(30, ((AppCompatActivity)this.homePageFragment.getActivity()).getSupportActionBar().getHeight());
    }
}
