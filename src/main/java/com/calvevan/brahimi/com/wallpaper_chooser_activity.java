/*
 * Shows twelve bundled wallpaper thumbnails in a grid through CustomGridView, above a banner ad.
 * The static main field lets other code reach the running chooser, and is set in onCreate and
 * cleared in onDestroy.
 */
package com.calvevan.brahimi.com;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class wallpaper_chooser_activity extends AppCompatActivity {
    GridView gd;
   /**
    * Set once the grid adapter exists and reset to null in onDestroy, so a null value means no
    * chooser is alive.
    */
   public static wallpaper_chooser_activity main;
   AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_chooser_activity);
        gd=(GridView) findViewById(R.id.gd);
        // List order decides each thumbnail's grid position.
        wlps=new ArrayList<Integer>();
        wlps.add(R.drawable.wallpaper1_s);
        wlps.add(R.drawable.wallpaper2_s);
        wlps.add(R.drawable.wallpaper3_s);
        wlps.add(R.drawable.wallpaper4_s);
        wlps.add(R.drawable.wallpaper5_s);
        wlps.add(R.drawable.wallpaper6_s);
        wlps.add(R.drawable.wallpaper7_s);
        wlps.add(R.drawable.wallpaper8_s);
        wlps.add(R.drawable.wallpaper9_s);
        wlps.add(R.drawable.wallpaper10_s);
        wlps.add(R.drawable.wallpaper11_s);
        wlps.add(R.drawable.wallpaper12_s);
        // The adapter receives this same list instance, not a copy made here.
        gd.setAdapter(new CustomGridView(this,wlps));
        main=this;

        adView = new AdView(this, Config.fbBannerId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);

        // Set an ad listener to get notified if the ad has failed to load
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("onError","onError"+adError.getErrorMessage());
            }
            @Override
            public void onAdLoaded(Ad ad) {
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }

        });
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Clearing the list and dropping the static reference keep nothing from this screen
        // reachable once it is destroyed.
        main=null;
        wlps.clear();
        wlps=null;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Created in onCreate and null after onDestroy.
     */
    List<Integer> wlps;
}
