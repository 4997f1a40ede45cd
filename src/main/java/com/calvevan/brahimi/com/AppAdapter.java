/*
 * Stores and reads the chosen wallpaper number through prefloader under the
 * Config.SelectedWallpaper key. Saving writes the number as a decimal string and logs it first.
 */
package com.calvevan.brahimi.com;

import android.content.Context;
import android.util.Log;

public class AppAdapter {
    public static int getSelectedWallpaperNumber(Context ctx){
        return prefloader.LoadPref(Config.SelectedWallpaper, ctx);
    }
    public static void SaveWallpaper(Context ctx,int number)
    {
        Log.e("SaveWallpaper",""+number);
        prefloader.SavePref(Config.SelectedWallpaper,""+number,ctx);
    }
}
