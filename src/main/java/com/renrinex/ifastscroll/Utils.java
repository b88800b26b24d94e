package com.renrinex.ifastscroll;

import android.view.View;

public class Utils {
    /**
     * The following two methods return the view's raw position
     * in window coordinates, as replacements for getRawX, getRawY
     */
    public static float getViewRawY(View v) {
        int location[] = {0, (int) v.getY()};
        ((View) v.getParent()).getLocationInWindow(location);
        return location[1] + v.getY();
    }

    public static float getViewRawX(View v) {
        int location[] = {(int) v.getX(), 0};
        ((View) v.getParent()).getLocationInWindow(location);
        return location[0] + v.getX();
    }

    public static float getValueInRange(float min, float max, float value) {
        float minimumported = Math.max(value, min);
        return Math.min(minimumported, max);
    }
}
