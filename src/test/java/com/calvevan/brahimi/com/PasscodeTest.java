/*
 * Robolectric tests of the passcode screen's three types: 1 sets a passcode, 2 switches the lock
 * off and 3 changes the passcode. The tests drive the screen only through its digit keys and erase
 * button. They read back its prompt, toasts, filled dots and stored preferences. open sets the
 * static type before the screen is built, and enter waits after the keys so the delayed outcome
 * has run before any assertion. LauncherTest reuses both helpers. Each test starts with empty
 * preferences, so the passcode reads "" and the active flag 0 unless the test writes them first.
 */
package com.calvevan.brahimi.com;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {
    /**
     * The application context whose default preferences the screen also uses, so values written or
     * read here are the screen's own.
     */
    Context ctx = RuntimeEnvironment.getApplication();

    static set_password_activity open(int type) {
        // The screen reads this static field when it is created, so it has to be set before the
        // build.
        set_password_activity.type = type;
        return Robolectric.buildActivity(set_password_activity.class).setup().get();
    }

    /** Presses the digit keys, then lets the screen's 300 ms outcome run. */
    static void enter(set_password_activity a, String digits) {
        for (char c : digits.toCharArray()) {
            // Subtracting '0' turns a digit character into its index in numbers; for example, '7'
            // minus '0' gives 7.
            a.numbers.get(c - '0').performClick();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static int filledDots(set_password_activity a) {
        int filled = 0;
        for (ImageView dot : a.passes) {
            // Only dots whose drawable was created from bg_blank_doted are counted as filled.
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.bg_blank_doted) {
                filled++;
            }
        }
        return filled;
    }

    static String prompt(set_password_activity a) {
        return a.txt.getText().toString();
    }

    @Test
    public void setPasscodeStoresItAndActivatesTheLock() {
        set_password_activity a = open(1);
        assertEquals("Enter New Passcode", prompt(a));
        enter(a, "0123");
        assertEquals("Confirm Passcode", prompt(a));
        enter(a, "0123");
        assertEquals("Password confirmed", ShadowToast.getTextOfLatestToast());
        // The passcode is stored as text, so the leading zero survives.
        assertEquals("0123", PasswordAdapter.getPassword(ctx));
        assertEquals(1, prefloader.LoadPref(Config.ActivePref, ctx));
        assertTrue(a.isFinishing());
    }

    @Test
    public void mismatchedConfirmationStartsOverAndStoresNothing() {
        set_password_activity a = open(1);
        enter(a, "1234");
        enter(a, "9999");
        assertEquals("Password confirmation not match try again", ShadowToast.getTextOfLatestToast());
        assertEquals("Enter New Passcode", prompt(a));
        // After a mismatch the entry is cleared and the screen goes back to its first step.
        assertEquals(0, filledDots(a));
        assertEquals("", PasswordAdapter.getPassword(ctx));
        assertEquals(0, prefloader.LoadPref(Config.ActivePref, ctx));
        assertFalse(a.isFinishing());
    }

    @Test
    public void switchingOffNeedsTheStoredPasscode() {
        PasswordAdapter.setPassword(ctx, "1234");
        // The active flag is stored as the string "1" because prefloader keeps every setting as
        // text.
        prefloader.SavePref(Config.ActivePref, "1", ctx);
        set_password_activity a = open(2);
        assertEquals("Enter Old Passcode", prompt(a));
        enter(a, "1111");
        assertEquals("Wrong Passcode! try again", ShadowToast.getTextOfLatestToast());
        assertEquals(0, filledDots(a));
        // A wrong passcode changes nothing and leaves the screen open, so the next enter call
        // retries on the same screen.
        assertEquals(1, prefloader.LoadPref(Config.ActivePref, ctx));
        assertFalse(a.isFinishing());

        enter(a, "1234");
        assertEquals(0, prefloader.LoadPref(Config.ActivePref, ctx));
        assertEquals(LiveService.class.getName(),
                shadowOf(a.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void changePasscodeChecksOldAndConfirmsNew() {
        PasswordAdapter.setPassword(ctx, "1234");
        set_password_activity a = open(3);
        // Type 3 asks for the old passcode first.
        enter(a, "0000");
        assertEquals("Wrong Old Passcode! try again", ShadowToast.getTextOfLatestToast());
        enter(a, "1234");
        assertEquals("Enter New Passcode", prompt(a));
        enter(a, "5678");
        assertEquals("Confirm Passcode", prompt(a));
        enter(a, "5679");
        assertEquals("Wrong Password Confirmation! Enter new passcode again",
                ShadowToast.getTextOfLatestToast());
        // A failed confirmation returns to the new-passcode step, not to the old-passcode check,
        // so the next two entries are only the new passcode and its confirmation.
        assertEquals("Enter New Passcode", prompt(a));
        assertFalse(a.isFinishing());

        enter(a, "5678");
        enter(a, "5678");
        assertEquals("Password Changed Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("5678", PasswordAdapter.getPassword(ctx));
        assertTrue(a.isFinishing());
    }

    @Test
    public void keysFillTheDotsAndEraseTakesTheLastBack() {
        set_password_activity a = open(1);
        a.numbers.get(7).performClick();
        a.numbers.get(2).performClick();
        // passEntred holds the keyed digits as text, in order.
        assertEquals("72", a.passEntred);
        assertEquals(2, filledDots(a));
        a.erase.performClick();
        assertEquals("7", a.passEntred);
        assertEquals(1, filledDots(a));
        a.erase.performClick();
        // This erase runs on an already empty entry and must leave it empty without error.
        a.erase.performClick();
        assertEquals("", a.passEntred);
        assertEquals(0, filledDots(a));
        // Keying after a full erase fills from the first dot again.
        a.numbers.get(5).performClick();
        assertEquals(1, filledDots(a));
    }
}
