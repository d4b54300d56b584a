/*
 * Robolectric tests of MessageListView opened for chat 5. The screen pages through the sticker
 * sets ConnectionsManager features, lets each set be added or removed, opens a set's sheet on tap
 * and sends a tapped recent GIF. The 45 sets are put in place before each test, and they and the
 * installed sets are cleared after, so every test starts with nothing installed. Pages hold 20
 * sets, and the adapter's loading and endReached flags show when a page is in and whether more
 * remain.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.StickersAlert;

@RunWith(RobolectricTestRunner.class)
public class FeaturedStickersTest {
    /**
     * Both are the shared per-account instances. The tests change their maps and lists, and
     * clear() resets them.
     */
    private final ConnectionsManager connections = ConnectionsManager.getInstance(UserConfig.selectedAccount);
    private final MediaDataController stickers = MediaDataController.getInstance(UserConfig.selectedAccount);

    /** The server features 45 sets, "Pack 1" to "Pack 45" with ids 1 to 45. */
    @Before
    public void featureSets() {
        // Starting from empty maps makes the featured list exactly these 45 sets.
        clear();
        for (int id = 1; id <= 45; id++) {
            TLRPC.TL_messages_stickerSet set = new TLRPC.TL_messages_stickerSet();
            set.set = new TLRPC.StickerSet();
            set.set.id = id;
            set.set.short_name = "pack" + id;
            set.set.title = "Pack " + id;
            // Keyed by short_name, such as pack3.
            connections.stickerSets.put(set.set.short_name, set);
        }
    }

    @After
    public void clear() {
        connections.stickerSets.clear();
        stickers.installedStickerSets.clear();
    }

    /**
     * Opens the screen and waits until the first page of 20 is in and no load is running.
     */
    private static MessageListView open() throws InterruptedException {
        MessageListView screen = Screens.open(new MessageListView(new org.telegram.ui.ChatActivity(5)));
        Screens.waitFor(() -> screen.adapter.getItemCount() == 20 && !screen.adapter.loading);
        return screen;
    }

    /**
     * Child 1 of a set's row is its add/remove button, and child 0 its title.
     */
    private static TextView button(MessageListView screen, int position) {
        return (TextView) ((ViewGroup) Screens.row(screen.listView, position)).getChildAt(1);
    }

    /** A tap that goes down and up at y on the list. */
    private static void tap(View list, float y) {
        // Both events share the down time, with the up 50 ms later at the same point, so the list
        // gets a tap and not a drag.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, y, 0));
        // Idling runs what the tap posted, such as showing a dialog.
        Screens.idle();
    }

    @Test
    public void theListLoadsTheNextPageAsItNearsItsEndUntilAllSetsAreIn() throws InterruptedException {
        MessageListView screen = open();
        // Scrolling far past the end loads the next page, giving 40 with endReached still false. A
        // second scroll brings the last 5, making 45 in all with endReached set.
        screen.listView.scrollBy(0, 1000000);
        Screens.waitFor(() -> screen.adapter.getItemCount() == 40 && !screen.adapter.loading);
        assertFalse(screen.adapter.endReached);
        screen.listView.scrollBy(0, 1000000);
        Screens.waitFor(() -> screen.adapter.getItemCount() == 45 && !screen.adapter.loading);
        assertTrue(screen.adapter.endReached);
        assertEquals("Pack 45", ((TextView) ((ViewGroup) Screens.row(screen.listView, 44)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aRecentGifTappedIsSentToTheChatTheScreenWasOpenedFrom() throws InterruptedException {
        org.telegram.tgnet.Document gif = new org.telegram.tgnet.Document();
        gif.file_name = "cat.gif";
        // Added to the shared recent GIFs and removed in finally, so the list is empty again for
        // other tests.
        stickers.recentGifs.add(gif);
        try {
            MessageListView screen = open();
            screen.gifPickerView.getChildAt(0).performClick();
            org.telegram.messenger.SendMessagesHelper sender = org.telegram.messenger.SendMessagesHelper.getInstance(UserConfig.selectedAccount);
            // The last document sent must be this GIF, and it must go to dialog 5, the chat the
            // screen was opened with.
            assertEquals(gif, sender.sentDocuments.get(sender.sentDocuments.size() - 1));
            assertEquals(5L, (long) sender.sentDocumentsTo.get(sender.sentDocumentsTo.size() - 1));
        } finally {
            stickers.recentGifs.clear();
        }
    }

    @Test
    public void aSetsButtonAddsItAndThenRemovesIt() throws InterruptedException {
        MessageListView screen = open();
        assertEquals("Add", button(screen, 2).getText().toString());
        button(screen, 2).performClick();
        // Row 2 is the third set, pack3. Adding installs it as the first installed set and its
        // button reads Remove, and a second click uninstalls it.
        assertEquals("pack3", stickers.installedStickerSets.get(0).set.short_name);
        assertEquals("Remove", button(screen, 2).getText().toString());
        button(screen, 2).performClick();
        assertTrue(stickers.installedStickerSets.isEmpty());
        assertEquals("Add", button(screen, 2).getText().toString());
    }

    @Test
    public void aSetTappedBelowTheSearchFieldOpensItsSheetWhoseAddShowsInTheListAndInSearchResults() throws InterruptedException {
        MessageListView screen = open();
        // Reading row 0 first makes sure the first set's row is laid out before its top is used.
        Screens.row(screen.listView, 0);
        View first = screen.layoutManager.D(0);
        // Over the search field nothing opens.
        tap(screen.listView, first.getTop() - 10);
        assertEquals(null, ShadowDialog.getLatestDialog());
        // A tap 10 pixels below that top opens the sheet for Pack 1. Its add button installs the
        // set and flips the row's button to Remove.
        tap(screen.listView, first.getTop() + 10);
        StickersAlert sheet = (StickersAlert) ShadowDialog.getLatestDialog();
        assertEquals("Pack 1", sheet.titleView.getText().toString());
        sheet.addButton.performClick();
        assertEquals("Remove", button(screen, 0).getText().toString());

        ((TextInputDialog) ((ViewGroup) screen.listView.getParent()).getChildAt(1)).searchEditText.setText("pack 4");
        // Child 1 of the list's parent is the search field, and typing in it swaps in the search
        // adapter.
        assertEquals(screen.searchAdapter, screen.listView.getAdapter());
        // Seven titles contain "pack 4": Pack 4 and Pack 40 to Pack 45.
        assertEquals(7, screen.searchAdapter.getItemCount());
        tap(screen.listView, Screens.row(screen.listView, 0).getTop() + 10);
        ((StickersAlert) ShadowDialog.getLatestDialog()).addButton.performClick();
        // Adding from the sheet opened by the first search result makes two installed sets, and
        // that result's button then reads Remove.
        assertEquals(2, stickers.installedStickerSets.size());
        assertEquals("Remove", button(screen, 0).getText().toString());
    }
}
