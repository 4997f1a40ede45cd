package com.calvevan.brahimi.com;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the passcode as text, so leading zeros stay; "" when none is set.
 */
public class PasswordAdapter {
    static String PasswordPref = "password";

    public static void setPassword(Context ctx, String pass) {
        prefloader.SavePref(PasswordPref, pass, ctx);
    }

    public static String getPassword(Context ctx) {
        // Read as text here, not through LoadPref, whose parse to int would drop leading zeros.
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString(PasswordPref, "");
    }
}
