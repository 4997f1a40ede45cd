package com.calvevan.brahimi.com;

import android.content.Context;
import android.util.Log;

public class AppAdapter {
    public static int getSelectedWallpaperNumber(Context ctx){
        // Returns the stored wallpaper position for this context.
        int number =prefloader.LoadPref(Config.SelectedWallpaper, ctx);
        return number;
    }
    public static void SaveWallpaper(Context ctx,int number)
    {
        Log.e("SaveWallpaper",""+number);
        // The position is saved as text under the SelectedWallpaper key.
        prefloader.SavePref(Config.SelectedWallpaper,""+number,ctx);
    }
}
