/*
 * Static settings shared by the app: ad placement ids, a developer name, a privacy-policy link and
 * the preference keys for stored values.
 */
package com.calvevan.brahimi.com;

public class Config {

    public static String interstitialFb="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String fbBannerId="YOUR_FB_BANNER_PLACEMENT_ID";
    public static String developerAccoutnName="Example Developer";

    public static String ActivePref= "active";

    public static String PrivacyPolicyLink="http://www.google.com";
    /**
     * Key under which AppAdapter saves and loads the selected wallpaper number.
     */
    public static String SelectedWallpaper="SelectedWallpaper";
}
