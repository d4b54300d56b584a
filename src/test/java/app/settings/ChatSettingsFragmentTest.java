/*
 * Robolectric tests that drive ChatSettingsFragment's lock screens through the activity stack that
 * Screens keeps. One flow types a new code twice and confirms it from the menu. The other opens
 * the screen with 2, which asks for the stored code. After each action the tests read the top
 * fragment to see whether the screen moved on, and read AppSettings to see what was stored, which
 * inputs match it and which kind it was saved as.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adconfig.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ChatSettingsFragmentTest {

    /**
     * The fragment on top of the shared activity's stack. Tests call this after an action because
     * a successful step replaces the screen they were holding.
     */
    private static ChatSettingsFragment top() {
        return (ChatSettingsFragment) Screens.activity.actionBarLayout.getLastFragment();
    }

    /**
     * Clicks the action bar menu item with this id, reaching the menu view through createMenu. The
     * tests confirm with id 1 and switch to a password with id 3.
     */
    private static void pressMenu(ChatSettingsFragment fragment, int id) {
        fragment.actionBar.createMenu().findViewById(id).performClick();
    }

    /** Opens the lock settings with no code, and its row that sets one. */
    private static ChatSettingsFragment openNewCodeEntry() {
        ChatSettingsFragment settings = Screens.open(new ChatSettingsFragment(0));
        ((ViewGroup) settings.contentView).getChildAt(1).performClick();
        // Clicking child 1 of the content view, the row that starts a new code, pushes a new entry
        // fragment, which top() then returns.
        return top();
    }

    @Test
    public void pinEnteredThenConfirmedIsStored() {
        ChatSettingsFragment entry = openNewCodeEntry();
        entry.codeField.setText("1234");
        // Four digits alone move the entry to step 1, the confirmation, with no menu press.
        assertEquals(1, entry.passcodeStep);
        entry.codeField.setText("1234");
        pressMenu(entry, 1);
        // What is stored holds neither the code nor its Base64 form, and only the code matches it.
        String stored = AppSettings.getHiddenPassword();
        assertFalse(stored.contains("1234") || stored.contains("MTIzNA"));
        assertTrue(AppSettings.checkHiddenPassword("1234"));
        assertFalse(AppSettings.checkHiddenPassword("1235"));
        // A digit code is saved as type 0. The password test expects 1.
        assertEquals(0, AppSettings.getHiddenPasswordType());
        assertTrue(top().passcodeType == 0);
    }

    @Test
    public void wrongConfirmationStoresNothing() {
        ChatSettingsFragment entry = openNewCodeEntry();
        entry.codeField.setText("1234");
        entry.codeField.setText("4321");
        pressMenu(entry, 1);
        // A mismatch leaves the stored value empty and the entry screen on top, with the step back
        // at 0, so the code must be entered again from the start.
        assertEquals("", AppSettings.getHiddenPassword());
        assertSame(entry, top());
        assertEquals(0, entry.passcodeStep);
    }

    /** Types text one character at a time, as a keyboard does. */
    private static void type(ChatSettingsFragment fragment, String text) {
        for (char c : text.toCharArray()) {
            fragment.codeField.append(String.valueOf(c));
        }
    }

    @Test
    public void passwordKindIsStoredWithItsTypeAndOpensTheLock() {
        ChatSettingsFragment entry = openNewCodeEntry();
        pressMenu(entry, 3);
        type(entry, "hunter22");
        // Unlike the four-digit code, each typed password is confirmed with menu item 1, once
        // after the first entry and once after the repeat.
        pressMenu(entry, 1);
        type(entry, "hunter22");
        pressMenu(entry, 1);
        assertTrue(AppSettings.checkHiddenPassword("hunter22"));
        assertEquals(1, AppSettings.getHiddenPasswordType());

        // Opening with 2 shows the lock for the stored secret. The right password, confirmed,
        // replaces it with a screen whose passcodeType is 0.
        ChatSettingsFragment lock = Screens.open(new ChatSettingsFragment(2));
        type(lock, "hunter22");
        pressMenu(lock, 1);
        assertEquals(0, top().passcodeType);
    }

    @Test
    public void storedCodeIsAskedForAndOnlyTheRightOnePasses() {
        new AppSettings();
        AppSettings.setHiddenPassword("2468");
        ChatSettingsFragment lock = Screens.open(new ChatSettingsFragment(2));
        lock.codeField.setText("1111");
        assertSame(lock, top());
        // A wrong code keeps the lock on top and clears the field for another try.
        assertEquals("", lock.codeField.getText().toString());
        lock.codeField.setText("2468");
        assertEquals(0, top().passcodeType);
        // Only one fragment remains after the right code, so the lock is not left underneath the
        // screen it opened.
        assertEquals(1, Screens.activity.actionBarLayout.fragmentsStack.size());
    }

    @Test
    public void codeStoredBeforeItWasHashedStillOpensTheLockAndIsThenHashed() {
        // Writes the raw value under the HiddenPassword key, bypassing setHiddenPassword, so the
        // value is in the unhashed form the test name describes.
        new AppSettings().putString("HiddenPassword", "MjQ2OA==");
        ChatSettingsFragment lock = Screens.open(new ChatSettingsFragment(2));
        lock.codeField.setText("2468");
        assertEquals(0, top().passcodeType);
        // Once the old form has opened the lock, it is no longer in storage, yet 2468 still
        // checks, so the stored value was rewritten in hashed form.
        assertFalse(AppSettings.getHiddenPassword().contains("MjQ2OA"));
        assertTrue(AppSettings.checkHiddenPassword("2468"));
    }
}
