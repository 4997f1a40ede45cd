/*
 * Robolectric tests of the wallpaper chooser, run with native graphics so drawn pixels are real.
 * The grid test waits for each thumbnail by sampling the centre of its drawn cell until it matches
 * the top-left pixel of that cell's decoded source resource. It then taps a cell and checks the
 * stored position. Another test reads a stored choice back through AppAdapter. The last test
 * builds both screens that carry a banner and checks what each one attaches and logs.
 */
package com.calvevan.brahimi.com;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import com.facebook.ads.AdView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    /**
     * Same application context the chooser writes to, so AppAdapter reads the chooser's choice.
     */
    Context ctx = RuntimeEnvironment.getApplication();

    /** Draws the view, which starts Ion's load, until its centre shows the colour wanted. */
    static int centreOnceLoaded(View v, int wanted) throws InterruptedException {
        // One bitmap is reused, and each draw paints over the previous round.
        Bitmap shot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        int centre = 0;
        // At most 100 rounds, stopping as soon as the centre matches. Each round sleeps 20 ms of
        // real time for background loading, then advances the main looper 100 ms so posted
        // callbacks run. If it never matches, the last centre is returned so the assertion shows
        // the colour actually drawn.
        for (int i = 0; i < 100 && centre != wanted; i++) {
            v.draw(new Canvas(shot));
            // Integer halves of the cell size; for example, a 200 by 300 cell is sampled at (100,
            // 150).
            centre = shot.getPixel(v.getWidth() / 2, v.getHeight() / 2);
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return centre;
    }

    @Test
    @Config(qualifiers = "h1000dp") // tall enough for all 12 loaded thumbnails
    public void gridShowsTheThumbnailsAndATapStoresThePosition() throws InterruptedException {
        wallpaper_chooser_activity a = Robolectric.buildActivity(wallpaper_chooser_activity.class).setup().get();
        assertEquals(12, a.gd.getChildCount());
        for (int i = 0; i < 12; i++) {
            // The top-left pixel of the decoded resource behind position i is the colour expected
            // at that cell's centre.
            int wanted = BitmapFactory.decodeResource(a.getResources(), a.wlps.get(i)).getPixel(0, 0);
            assertEquals("thumbnail " + i, wanted, centreOnceLoaded(a.gd.getChildAt(i), wanted));
        }
        a.gd.getChildAt(2).performClick();
        // Tapping the cell at position 2 stores 2 as the selected wallpaper.
        assertEquals(2, AppAdapter.getSelectedWallpaperNumber(ctx));
        assertTrue(a.isFinishing());
    }

    @Test
    public void storedChoiceReadsBack() {
        // Nothing has been stored yet, so the selection reads 0.
        assertEquals(0, AppAdapter.getSelectedWallpaperNumber(ctx));
        AppAdapter.SaveWallpaper(ctx, 11);
        assertEquals(11, AppAdapter.getSelectedWallpaperNumber(ctx));
    }

    @Test
    public void bothScreensAttachAndLoadTheirBanner() {
        // The passcode screen reads this static type when it is created, so it is set before
        // either screen is built.
        set_password_activity.type = 1;
        for (Class<? extends Activity> screen : new Class[] {set_password_activity.class, wallpaper_chooser_activity.class}) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            ViewGroup banner = a.findViewById(R.id.banner_container);
            assertTrue(banner.getChildAt(0) instanceof AdView);
        }
        // Loading the banner reports onError to its listener, so the test expects one log entry
        // under that tag per screen, two in all.
        assertEquals(2, ShadowLog.getLogsForTag("onError").size());
    }
}
