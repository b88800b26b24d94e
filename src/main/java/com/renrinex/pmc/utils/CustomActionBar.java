/*
 * Static helpers that each look up the view with id toolbar in the given activity, install it as
 * the support action bar, set the given title and show the up arrow, then return that toolbar.
 * initActionBarNoStatus and initActionBar run the same steps, while initActionBarImage also sets a
 * home icon.
 */
package com.renrinex.pmc.utils;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renrinex.pmc.R;

/**
 * Sets up the toolbar of the activity passed to each init call; the toolbar is returned to the
 * caller and not kept here.
 */
public class CustomActionBar {
    private static Toolbar mToolbar;
    private static TextView toolbarTitle;




    public static Toolbar initActionBarNoStatus(AppCompatActivity mContext,String actTitle) {


        Toolbar mToolbar=(Toolbar) mContext.findViewById(R.id.toolbar);
        // setSupportActionBar has to run before getSupportActionBar, so that the title and up flag
        // go to this toolbar.
        mContext.setSupportActionBar(mToolbar);

        mContext.getSupportActionBar().setTitle(actTitle);
        // Only turns on the up arrow; the activity still has to handle the home press itself.
        mContext.getSupportActionBar().setDisplayHomeAsUpEnabled(true);




        return mToolbar;
    }

    public static Toolbar initActionBar(AppCompatActivity mContext,String actTitle) {

        Toolbar mToolbar=(Toolbar) mContext.findViewById(R.id.toolbar);
        mContext.setSupportActionBar(mToolbar);
        mContext.getSupportActionBar().setTitle(actTitle);

        mContext.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        return mToolbar;
    }

    public static Toolbar initActionBarImage(AppCompatActivity mContext,String actTitle) {


        Toolbar mToolbar=(Toolbar) mContext.findViewById(R.id.toolbar);
        mContext.setSupportActionBar(mToolbar);

        mContext.getSupportActionBar().setTitle(actTitle);
        // The icon is added next to the title, and the title set just above stays.
        mContext.getSupportActionBar().setIcon( R.drawable.home_white);
        mContext.getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        return mToolbar;
    }

}
