/*
 * Callback that is notified with a list position through onCropchangeListener.
 */
package com.renrinex.pmc.interfaces;

public interface CropChanger {
    void onCropchangeListener(int listPos);
}
