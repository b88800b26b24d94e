package com.renrinex.pmc.utils;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renrinex.pmc.R;

/**
 * Holds only the toolbar from the most recent init call; each call replaces it, whichever activity
 * it came from.
 */
public class CustomActionBar {
    private static Toolbar mToolbar;
    private static TextView toolbarTitle;




    public static Toolbar initActionBarNoStatus(AppCompatActivity mContext,String actTitle) {


        mToolbar=(Toolbar) mContext.findViewById(R.id.toolbar);
        // The activity layout must contain R.id.toolbar, and getSupportActionBar() returns the bar
        // wrapping it only after this call.
        mContext.setSupportActionBar(mToolbar);

        mContext.getSupportActionBar().setTitle(actTitle);
        mContext.getSupportActionBar().setDisplayHomeAsUpEnabled(true);




        return mToolbar;
    }

    public static Toolbar initActionBar(AppCompatActivity mContext,String actTitle) {

        mToolbar=(Toolbar) mContext.findViewById(R.id.toolbar);
        mContext.setSupportActionBar(mToolbar);
        mContext.getSupportActionBar().setTitle(actTitle);

        mContext.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        return mToolbar;
    }

    public static Toolbar initActionBarImage(AppCompatActivity mContext,String actTitle) {


        mToolbar=(Toolbar) mContext.findViewById(R.id.toolbar);
        mContext.setSupportActionBar(mToolbar);

        mContext.getSupportActionBar().setTitle(actTitle);
        // Same as initActionBar, plus the home icon shown beside the title.
        mContext.getSupportActionBar().setIcon( R.drawable.home_white);
        mContext.getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        return mToolbar;
    }

}
