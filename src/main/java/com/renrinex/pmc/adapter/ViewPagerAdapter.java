package com.renrinex.pmc.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.renrinex.pmc.utils.BitmapTransform;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * One full-screen page per image file path. The images are loaded from disk off the main thread
 * and scaled down to the screen's longer side, so large camera pictures fit in memory.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> imagePaths;
    private int maxImageSize;

    public ViewPagerAdapter(Context context, ArrayList<String> imagePaths) {
        this.mContext = context;
        this.imagePaths = imagePaths;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.maxImageSize = Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    public int getCount() {
        return imagePaths == null ? 0 : imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Picasso.with(mContext)
                .load(new File(imagePaths.get(position)))
                .transform(new BitmapTransform(maxImageSize, maxImageSize))
                .into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView imageView = (ImageView) object;
        Picasso.with(mContext).cancelRequest(imageView);
        container.removeView(imageView);
    }

    /**
     * Every page is rebuilt after notifyDataSetChanged, since removing a path shifts the later
     * images to other positions.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
