/*
 * Robolectric tests of ChatStatisticsFragment, which counts the current account's dialogs by kind.
 * The drawer test fills MessagesController.allDialogs with flagged dialogs and opens the screen
 * from drawer row 30. It reads each row as the joined text of its views, then adds a dialog and
 * posts dialogsNeedReload to see the counts recomputed.
 */
package app.settings;

import static app.settings.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC$Dialog;

@RunWith(RobolectricTestRunner.class)
public class ChatStatisticsFragmentTest {

    /**
     * Builds a dialog with only the given kind flags and folder set. Folder 1 is the one counted
     * as archived.
     */
    private static TLRPC$Dialog dialog(boolean user, boolean bot, boolean channel, boolean group, boolean creator, int folder) {
        TLRPC$Dialog dialog = new TLRPC$Dialog();
        dialog.user = user;
        dialog.bot = bot;
        dialog.channel = channel;
        dialog.group = group;
        dialog.creator = creator;
        dialog.folder_id = folder;
        return dialog;
    }

    /**
     * Asks the adapter for a fresh view of the position instead of reading the list's child, so
     * rows outside the laid-out area can be read and show the adapter's current counts.
     */
    private static String rowText(ListView list, int position) {
        return texts(list.getAdapter().getView(position, null, list));
    }

    @Test
    public void drawerRowShowsTheCountsOfTheHostsDialogsAndReloads() {
        Screens.launch();
        MessagesController messages = MessagesController.getInstance(UserConfig.selectedAccount);
        // Clearing first keeps dialogs already in the controller out of the counts.
        messages.allDialogs.clear();
        messages.allDialogs.add(dialog(true, false, false, false, false, 0));
        messages.allDialogs.add(dialog(true, false, false, false, false, 1));
        messages.allDialogs.add(dialog(false, true, false, false, false, 0));
        messages.allDialogs.add(dialog(false, false, true, false, true, 0));
        messages.allDialogs.add(dialog(false, false, false, true, false, 0));
        messages.sortDialogs();

        ChatStatisticsFragment fragment = Screens.openFromDrawer(30);
        ListView list = (ListView) ((ViewGroup) fragment.fragmentView).getChildAt(0);
        Screens.idle();
        Screens.layOutWindow();
        // The first row starts exactly at the action bar's bottom edge, so the list sits below the
        // bar, not under it.
        assertEquals(fragment.actionBar.getBottom(), list.getChildAt(0).getTop());
        assertEquals("Chat Statistics|", texts(list.getChildAt(0)));
        // Worked counts from the five dialogs above: 5 in all, 2 with user set (one of them in
        // folder 1), 1 bot, 1 in folder 1 and 1 channel with creator set.
        assertEquals("All Chats|5|", rowText(list, 1));
        assertEquals("Users|2|", rowText(list, 2));
        assertEquals("Bots|1|", rowText(list, 5));
        assertEquals("Archived Chats|1|", rowText(list, 7));
        assertEquals("Own Channels|1|", rowText(list, 9));

        messages.allDialogs.add(dialog(false, false, false, true, true, 0));
        messages.sortDialogs();
        // Posting dialogsNeedReload makes the open fragment recount. The added group has creator
        // set, raising Groups to 2 and Own Groups to 1.
        NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.dialogsNeedReload);
        assertEquals("Groups|2|", rowText(list, 3));
        assertEquals("Own Groups|1|", rowText(list, 8));
    }

    @Test
    public void backClosesItWhenNoAdLoaded() {
        ChatStatisticsFragment fragment = Screens.open(new ChatStatisticsFragment());
        Screens.idle();
        ((ViewGroup) fragment.actionBar).getChildAt(0).performClick();
        // Child 0 of the action bar is clicked as its back button. With no ad loaded, this closes
        // the fragment and empties the stack.
        assertNull(Screens.activity.actionBarLayout.getLastFragment());
    }
}
