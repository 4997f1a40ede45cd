/*
 * Robolectric tests of the launcher screen. The first test checks each button by the intent its
 * click starts. The second follows the lock's service through a full set-then-switch-off flow,
 * driving the passcode screen with PasscodeTest's helpers. onResume starts the service only when
 * the active flag reads 1, and that flag is written on another screen. So the launcher is paused
 * and resumed after each flow to run that check again.
 */
package com.calvevan.brahimi.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Clicks the button and returns the activity intent the shadow recorded next. Each call
     * consumes one recorded start, so a click that starts nothing returns null and the caller's
     * getComponent throws.
     */
    static Intent press(main_activity a, int button) {
        a.findViewById(button).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        main_activity a = Robolectric.buildActivity(main_activity.class).setup().get();
        // Each row pairs a button id with the type value its click is expected to store on the
        // passcode screen.
        int[][] passcodeButtons = {{R.id.set_password, 1}, {R.id.disable_password, 2}, {R.id.change_password, 3}};
        for (int[] button : passcodeButtons) {
            assertEquals(set_password_activity.class.getName(), press(a, button[0]).getComponent().getClassName());
            // type is static and is set by the click just before the screen starts, so reading it
            // right after each press shows which type that button chose.
            assertEquals(button[1], set_password_activity.type);
        }
        assertEquals(wallpaper_chooser_activity.class.getName(),
                press(a, R.id.choose_wallpaper).getComponent().getClassName());
        Intent privacy = press(a, R.id.privacy_policy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Config.PrivacyPolicyLink, privacy.getDataString());
    }

    @Test
    public void lockServiceRunsFromSettingThePasscodeUntilSwitchedOff() {
        ActivityController<main_activity> launcher = Robolectric.buildActivity(main_activity.class).setup();
        main_activity a = launcher.get();
        ShadowApplication app = shadowOf(a.getApplication());
        // A fresh launcher has no active flag stored, so LoadPref falls back to 0 and onResume
        // starts nothing.
        assertNull(app.getNextStartedService());

        Intent set = press(a, R.id.set_password);
        set_password_activity screen = Robolectric.buildActivity(set_password_activity.class, set).setup().get();
        // The first entry is taken as the new passcode and the second as its confirmation.
        PasscodeTest.enter(screen, "1234");
        PasscodeTest.enter(screen, "1234");
        // The flag is written only after the launcher's first resume, so a second resume is needed
        // before the service can start.
        launcher.pause().resume();
        assertEquals(LiveService.class.getName(), app.getNextStartedService().getComponent().getClassName());

        Intent off = press(a, R.id.disable_password);
        screen = Robolectric.buildActivity(set_password_activity.class, off).setup().get();
        PasscodeTest.enter(screen, "1234");
        // Switching off stops the service at once, from the passcode screen, without waiting for
        // the launcher.
        assertEquals(LiveService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        launcher.pause().resume();
        // The start seen earlier was already consumed, so null here means no new start: the flag
        // now reads 0.
        assertNull(app.getNextStartedService());
    }
}
