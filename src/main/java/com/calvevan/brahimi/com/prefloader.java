package com.calvevan.brahimi.com;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the app's settings as text; LoadPref reads one back as a number, 0 when nothing is stored.
 */
public class prefloader {
    public static void SavePref(String key, String value, Context ctx) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(key, value).apply();
    }

    /**
     * Throws NumberFormatException when the stored text is not an integer; a stored "1" gives 1.
     */
    public static int LoadPref(String key, Context ctx) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(ctx).getString(key, "0"));
    }
}
