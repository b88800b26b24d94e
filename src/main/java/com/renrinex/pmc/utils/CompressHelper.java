/*
 * Works out a decode sample size from image bounds and resolves the folders for base-form,
 * captured, temporary and compressed pictures, creating each folder if it is missing. Each folder
 * method builds its path from ConstantDeclarations, stores it in the shared dir field and returns
 * it. Every folder method except the compressed-picture one falls back to the app cache directory
 * when external storage is not mounted.
 */
package com.renrinex.pmc.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

/**
 * In this class, we are creating the directories for compressed, normal captured and temp dir of images
 */

public class CompressHelper {
    /**
     * Overwritten by every folder method, so it holds whichever folder was resolved last.
     */
    public File dir;
    /**
     * Takes the rounded smaller ratio of actual size to requested size, then raises it until the
     * sampled pixel count is at most twice the requested area. Example: a 4000x1000 image with
     * 1000x1000 requested gives ratios 1 and 4, so it starts at 1. Its 4,000,000 pixels exceed the
     * 2,000,000 cap, so the loop steps to 2, which leaves 1,000,000 pixels.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            int halfheight = Math.round((float)height / (float)reqHeight);
            int halfWidth = Math.round((float)width / (float)reqWidth);

            inSampleSize = halfheight < halfWidth ? halfheight : halfWidth;
        }
        float totalpixels = width * height;
        float totalReqPixelCap = reqWidth * reqHeight * 2;


        while (totalpixels / (inSampleSize * inSampleSize) > totalReqPixelCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }


    // created the directory for the base form location
    public File createBaseFormLocation(String mPictureType, Context mContext) {
        // The picture type is appended to the root folder name with no separator added, so it must
        // carry its own leading slash.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = new File(ConstantDeclarations.getInstance().getPmcRootFolder() + mPictureType);
        } else {
            dir = mContext.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }


    // created the directory for the loction
    public File getCompressLoaction(Context mContext) {
        // Unlike the other methods, this one checks no storage state and has no cache-directory
        // fallback.
        dir = new File(ConstantDeclarations.getInstance().getPicStoragePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    // created the directory for the loction
    public File getInwardImageLoaction(Context mContext) {

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Both this method and getOriginalImageDir resolve to the same temp path from
            // ConstantDeclarations.
            dir = new File(ConstantDeclarations.getInstance().getTempPath());
        } else {
            dir = mContext.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    // created the dir for the normal captured image
    public File getOriginalImageDir(Context mContext) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = new File(ConstantDeclarations.getInstance().getTempPath());
        } else {
            dir = mContext.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
