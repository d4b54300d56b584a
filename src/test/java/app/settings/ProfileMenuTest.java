/*
 * Walks a profile screen for user 42 through its actions dialog and action bar, checking where
 * each choice leads and that back returns to the profile. chooseAction opens the dialog from the
 * action bar item with id 2 and clicks the first view whose text matches the chosen label, then
 * idles the main looper. Each step depends on the previous one having returned to the profile, so
 * the order of the steps matters.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.ui.ActionBar.BaseFragment;

@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest {

    private static ActionMenuHost openProfile() {
        Bundle args = new Bundle();
        // 42 is the id the later asserts read back as text, as a chat's dialogId and as a user id.
        args.putLong("user_id", 42);
        ActionMenuHost profile = Screens.open(new ActionMenuHost(args));
        Screens.idle();
        return profile;
    }

    /** Opens the actions dialog and taps the action at the index. */
    private static void chooseAction(ActionMenuHost profile, int index) {
        profile.actionBar.findViewById(2).performClick();
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        java.util.ArrayList<View> items = new java.util.ArrayList<>();
        // The index picks one of the four labels, and the first matching view is clicked.
        dialog.findViewsWithText(items, new String[]{"Send message", "Profile picture", "Open profile", "Save"}[index], View.FIND_VIEWS_WITH_TEXT);
        items.get(0).performClick();
        Screens.idle();
    }

    private static BaseFragment top() {
        return Screens.activity.actionBarLayout.getLastFragment();
    }

    @Test
    public void profileActionsKeepTheValueOpenTheChatPhotoAndProfileAndBackLeaves() {
        ActionMenuHost profile = openProfile();
        chooseAction(profile, 3);
        // "Save" writes the id into the first child of the profile view.
        assertEquals("42", ((TextView) ((ViewGroup) profile.fragmentView).getChildAt(0)).getText().toString());

        chooseAction(profile, 1);
        assertFalse(profile.photoViewerClosed);
        ShadowDialog.getLatestDialog().dismiss();
        Screens.idle();
        // photoViewerClosed turns true only after the dialog left by the picture action is
        // dismissed.
        assertTrue(profile.photoViewerClosed);

        chooseAction(profile, 0);
        assertEquals(42, ((ChatActivity) top()).dialogId);
        top().actionBar.getChildAt(0).performClick();
        // One second of idling lets the chat's close finish before the next action opens.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        chooseAction(profile, 2);
        // "Open profile" pushes a second profile screen for the same user, and back returns to the
        // first.
        assertEquals(42, ((ActionMenuHost) top()).userEntry.getUserId());
        assertNotSame(profile, top());
        top().actionBar.getChildAt(0).performClick();
        assertEquals(profile, top());

        // The chat's shared media, and back from it.
        profile.actionBar.findViewById(3).performClick();
        assertTrue(top() instanceof MediaSectionsFragment);
        top().actionBar.getChildAt(0).performClick();
        assertEquals(profile, top());

        profile.actionBar.getChildAt(0).performClick();
        assertNotSame(profile, top());
    }
}
