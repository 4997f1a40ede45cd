/*
 * Turns a list of drawable resource ids into grid cells. Each cell inflates wallpaper_item and
 * loads its image through Ion from an android.resource URI. Tapping a cell saves that cell's
 * position as the selected wallpaper and finishes the chooser activity. The tap handler uses
 * wallpaper_chooser_activity.main directly, so that field must be set before any cell is tapped.
 */
package com.calvevan.brahimi.com;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;

import java.util.List;

public class CustomGridView extends BaseAdapter {
    private Context mContext;
    /**
     * Holds resource ids, one per cell; because the list is held by reference, getCount follows
     * its current size.
     */
    private final List<Integer> wlps;

    public CustomGridView(Context context, List<Integer>  wallpapers) {
        mContext = context;
        wlps=wallpapers;

    }

    @Override
    public int getCount() {
        return wlps.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View gridViewAndroid;
        ImageView imageViewAndroid;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled convertView is reused as is; only a fresh cell is inflated from
        // wallpaper_item, with no parent.
        if (convertView == null) {
            gridViewAndroid = inflater.inflate(R.layout.wallpaper_item, null);

            imageViewAndroid = (ImageView) gridViewAndroid
                    .findViewById(R.id.img);

        } else {
            gridViewAndroid = convertView;
            imageViewAndroid = (ImageView) gridViewAndroid
                    .findViewById(R.id.img);

        }
        Resources r = parent.getContext().getResources();  //resources
        // Padding scales with screen width and integer division drops any remainder. For example,
        // a width of 720 gives 720/36 = 20 pixels on every side.
        int pad= Uscreen.width/36;
        imageViewAndroid.setPadding(pad,pad,pad,pad);
        Uri uri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(r.getResourcePackageName(wlps.get(position)))
                .appendPath(r.getResourceTypeName(wlps.get(position)))
                .appendPath(r.getResourceEntryName(wlps.get(position)))
                .build();
        Ion.with(parent.getContext())
                .load(uri.toString())
                .intoImageView(imageViewAndroid);
        //set click listener
        imageViewAndroid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("imageView grid","clicked "+position);
                // Saves the grid position, not the resource id, so whatever reads it back must use
                // the same list order.
                AppAdapter.SaveWallpaper(wallpaper_chooser_activity.main,position);
                wallpaper_chooser_activity.main.finish();
            }
        });

        return gridViewAndroid;
    }
}
