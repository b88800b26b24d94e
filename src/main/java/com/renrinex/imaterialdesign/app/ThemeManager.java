package com.renrinex.imaterialdesign.app;

/**
 * Keeps the index of the theme the app's material dialogs and widgets are drawn in. The app has a
 * single theme, so the current theme is always the first one, index 0.
 */
public class ThemeManager {

    private static ThemeManager sInstance;

    private final int mCurrentTheme = 0;

    private ThemeManager() {
    }

    public static synchronized ThemeManager getInstance() {
        if (sInstance == null) {
            sInstance = new ThemeManager();
        }
        return sInstance;
    }

    public int getCurrentTheme() {
        return mCurrentTheme;
    }
}
