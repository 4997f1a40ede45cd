/*
 * Finds the launcher screen through the package manager's launch intent instead of naming a class.
 * It loads that class by reflection, runs it through its full lifecycle, and then walks and
 * renders its window's decor view.
 */
package com.calvevan.brahimi.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, the way Android starts it: the manifest's launcher
 * screen. Prints the buttons it shows and saves its picture as target/launcher.png. Run by the
 * README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher activity; if none is declared this returns null and the
        // next line throws.
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(screen, launch).setup().get();
        View root = a.getWindow().getDecorView();
        printButtons(root);
        // setup has already laid out the view, which gives it a size. A width or height of 0 would
        // make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder has to exist
        // already or opening the file throws.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            // PNG is lossless, so the quality argument does not change the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/launcher.png");
    }

    /**
     * Depth-first walk. A Button is printed and its children are not visited, while leaf views
     * that are not buttons print nothing.
     */
    static void printButtons(View v) {
        if (v instanceof Button) {
            System.out.println("Button: " + ((Button) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printButtons(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
