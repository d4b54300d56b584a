/*
 * Robolectric tests of DownloadsActivity, which lists rows of the download_queue table in the
 * account's message storage. Rows are inserted straight into the database before the screen opens
 * from drawer row 39. Loading runs through the storage queue, so tests drain it before reading
 * messages. Clearing is picked from a dialog opened by the CLEAR_ITEM menu item.
 */
package app.settings;

import static app.settings.Screens.row;
import static app.settings.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.SQLite.SQLitePreparedStatement;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.Cells.n2_2;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {

    private DownloadsActivity screen;

    /**
     * Inserts one queued download with completed stored as 1 or 0. The statement is stepped once
     * and then disposed.
     */
    private static void queue(String name, boolean completed) {
        SQLitePreparedStatement state = MessagesStorage.getInstance(UserConfig.selectedAccount).getDatabase().executeFast("INSERT INTO download_queue (name, completed) VALUES(?, ?)");
        state.bindString(1, name);
        state.bindInteger(2, completed ? 1 : 0);
        state.step();
        state.dispose();
    }

    /**
     * Queues two completed downloads around one unfinished one. The tests read rows by position in
     * this order.
     */
    private void openWithQueue() throws InterruptedException {
        Screens.launch();
        queue("song.mp3", true);
        queue("video.mp4", false);
        queue("paper.pdf", true);
        screen = Screens.openFromDrawer(39);
        // Draining storage lets the asynchronous load fill messages before any check.
        Screens.drainStorage();
    }

    private void chooseClearOption(int which) throws InterruptedException {
        screen.actionBar.createMenu().findViewById(DownloadsActivity.CLEAR_ITEM).performClick();
        // The chosen option is child which + 1 of the dialog content's first child, so its child 0
        // is never picked. Option 0 clears all and option 1 removes completed downloads.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(which + 1).performClick();
        Screens.drainStorage();
    }

    @Test
    public void drawerRowListsTheQueuedDownloads() throws InterruptedException {
        openWithQueue();
        assertEquals(3, screen.messages.size());
        // A completed entry shows " - Downloaded" after its name, while an unfinished one shows
        // only the name.
        assertEquals("|song.mp3 - Downloaded|", texts(row(screen.listView, 0)));
        assertEquals("|video.mp4|", texts(row(screen.listView, 1)));
    }

    @Test
    public void clearAllEmptiesTheQueueAndShowsTheEmptyView() throws InterruptedException {
        openWithQueue();
        chooseClearOption(0);
        assertEquals(0, screen.messages.size());
        assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
        // Reloading from storage still finds nothing, so the clear deleted the rows instead of
        // only hiding them.
        screen.loadQueueAsync(UserConfig.selectedAccount);
        Screens.drainStorage();
        assertEquals(0, screen.messages.size());
    }

    @Test
    public void removeCompletedKeepsTheUnfinishedOnes() throws InterruptedException {
        openWithQueue();
        chooseClearOption(1);
        Screens.drainStorage();
        assertEquals(1, screen.messages.size());
        // Of the three, only video.mp4 was queued as not completed, so it is the one left.
        assertEquals("video.mp4", screen.messages.get(0).messageOwner.message);
    }

    @Test
    public void longPressStartsSelectionAndTapsThenSelect() throws InterruptedException {
        openWithQueue();
        // A long press enters selection mode with row 0 selected. A later plain tap on row 2 adds
        // it, and row 1 stays unselected.
        row(screen.listView, 0).performLongClick();
        assertTrue(screen.actionBar.isActionModeShowed());
        row(screen.listView, 2).performClick();
        assertTrue(((n2_2) row(screen.listView, 0)).isChecked());
        assertTrue(((n2_2) row(screen.listView, 2)).isChecked());
        assertFalse(((n2_2) row(screen.listView, 1)).isChecked());
    }

    @Test
    public void backClosesTheScreenWhenNoAdLoaded() throws InterruptedException {
        openWithQueue();
        // With no ad loaded, back closes the screen and leaves the stack empty.
        Screens.activity.onBackPressed();
        assertNull(Screens.activity.actionBarLayout.getLastFragment());
    }
}
