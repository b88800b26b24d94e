/*
 * Shows a swipeable pager over image paths passed in through the "imageList" and "position" intent
 * extras, opening on the given position. The delete icon removes the image currently on screen
 * from imgList and refreshes the adapter. It then broadcasts the removed path inside the app, so a
 * local receiver for action "send" can drop it from its own data. The screen closes itself once
 * the last image has been deleted.
 */
package com.renrinex.pmc.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrinex.pmc.R;
import com.renrinex.pmc.adapter.ViewPagerAdapter;
import com.renrinex.pmc.utils.ExceptionHandler;

import java.util.ArrayList;

public class ImagePager extends Activity implements View.OnClickListener {
    ViewPager viewPager;
    PagerAdapter adapter;
    ArrayList<String> imgList;
    int currentPosition;
    private ImageView imagDelete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default handler for uncaught exceptions on every thread in the process, not
        // only for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.viewpager_main);
        imagDelete =(ImageView)findViewById(R.id.iv_delete_Image_display);
        imagDelete.setOnClickListener(this);
        imgList = new ArrayList<>();
        // Overwrites the empty list created on the previous line; if the starting intent has no
        // "imageList" extra, imgList becomes null.
        imgList = getIntent().getStringArrayListExtra("imageList");
       // With no "position" extra the pager opens on the first image (index 0).
       currentPosition= getIntent().getIntExtra("position",0);
        viewPager = (ViewPager) findViewById(R.id.pager);
        adapter = new ViewPagerAdapter(this, imgList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_Image_display:
               // The path is read before the removal so the broadcast still carries the deleted
               // entry.
               String Imageurl= imgList.get(viewPager.getCurrentItem());
                imgList.remove(viewPager.getCurrentItem());
                adapter.notifyDataSetChanged();
                sendBroadcast(Imageurl);
                // Finishing on an empty list keeps the user from being left on a pager with no
                // pages.
                if (imgList.size()==0)
                {
                    finish();
                }
                break;
        }
    }
    /**
     * Delivered only within this process through LocalBroadcastManager, as action "send" with the
     * path in the "deletedImage" extra.
     */
    public void sendBroadcast(String Imageurl) {
        Intent intent = new Intent("send");
        intent.putExtra("deletedImage", Imageurl);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
