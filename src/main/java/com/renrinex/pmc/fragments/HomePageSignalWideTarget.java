/*
 * Gives the walkthrough a target at the screen width minus three and a half signal icon widths, at
 * the action bar height. Multiplying by 7 before halving keeps the half: a 48-pixel icon gives
 * 336/2 = 168, so x = 912 on a 1080-pixel screen.
 */
package com.renrinex.pmc.fragments;

import android.graphics.Point;

import androidx.appcompat.app.AppCompatActivity;

import com.renrinex.pmc.R;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.github.amlcurran.showcaseview.targets.Target;

class HomePageSignalWideTarget implements Target {
    
    final HomePageFragment homePageFragment;
    
        HomePageSignalWideTarget(HomePageFragment fragment) {

            this.homePageFragment = fragment;
        }

    @Override
    public Point getPoint() {
        // Get approximate position of signal icon
        return new Point(UtilDeclarations.getScreenWidth()-(HomePageFragment.optionsMenu.findItem(R.id.signal_report).getIcon().getIntrinsicWidth()*7/2), ((AppCompatActivity)this.homePageFragment.getActivity()).getSupportActionBar().getHeight());
    }
}
