/*
 * Opens the name screen from the side menu and checks that pressing done passes the typed name to
 * MessagesController, and that back closes the screen.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;

@RunWith(RobolectricTestRunner.class)
public class ProfileNameFragmentTest {

    private static ProfileNameFragment openFromTheDrawer() {
        Screens.launch();
        // The side-menu row with id 22 opens this screen.
        return Screens.openFromDrawer(22);
    }

    @Test
    public void typedNameIsHandedOnWhenDoneIsPressed() {
        ProfileNameFragment fragment = openFromTheDrawer();
        MessagesController messages = MessagesController.getInstance(UserConfig.selectedAccount);
        // The list is cleared first so that only this test's entry is counted.
        messages.openedUserNames.clear();
        fragment.nameInput.setText("alice");
        fragment.nameInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, messages.openedUserNames.size());
        assertEquals("alice", messages.openedUserNames.get(0));
    }

    @Test
    public void backClosesTheScreen() {
        ProfileNameFragment fragment = openFromTheDrawer();
        ((android.view.ViewGroup) fragment.actionBar).getChildAt(0).performClick();
        // After back, no fragment is left on the stack.
        assertNull(Screens.activity.actionBarLayout.getLastFragment());
    }
}
