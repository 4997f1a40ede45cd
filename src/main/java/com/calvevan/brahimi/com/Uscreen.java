package com.calvevan.brahimi.com;

import android.content.res.Resources;

/**
 * The width is read once, when the class is first used, from the system resources.
 */
public class Uscreen {
    /**
     * The screen's width in pixels.
     */
    public static int width = Resources.getSystem().getDisplayMetrics().widthPixels;
}
