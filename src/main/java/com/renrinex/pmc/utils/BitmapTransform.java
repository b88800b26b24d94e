/*
 * A Picasso transformation that scales a bitmap, keeping its aspect ratio, so that its longer side
 * meets a fixed limit. It recycles the input whenever a new bitmap comes back.
 */
package com.renrinex.pmc.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class BitmapTransform implements Transformation {

    int maxWidth;
    int maxHeight;

    public BitmapTransform(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int targetWidth, targetHeight;
        double aspectRatio;

        // Images wider than tall are fitted to maxWidth, and square or taller ones to maxHeight.
        // With limits of 1024x768, a 4000x3000 source becomes 1024x768 and a 3000x4000 source
        // becomes 576x768. Smaller sources are enlarged the same way.
        if (source.getWidth() > source.getHeight()) {
            targetWidth = maxWidth;
            aspectRatio = (double) source.getHeight() / (double) source.getWidth();
            targetHeight = (int) (targetWidth * aspectRatio);
        } else {
            targetHeight = maxHeight;
            aspectRatio = (double) source.getWidth() / (double) source.getHeight();
            targetWidth = (int) (targetHeight * aspectRatio);
        }

        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        // Picasso expects the source to be recycled when a different bitmap is returned, and left
        // alone when the same one comes back.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // Picasso uses this text in its cache key, so transforms with equal limits share cached
        // results.
        return maxWidth + "x" + maxHeight;
    }
}
