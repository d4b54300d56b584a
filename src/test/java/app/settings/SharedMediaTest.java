/*
 * Robolectric tests of a chat's shared-media screen, run against rows written straight into the
 * account's SQLite media table for dialog 5: 120 photos, two links, a file, two voice messages and
 * three songs. Every test calls storeMedia, directly or through openSharedMedia, before the screen
 * is opened, so the table is filled before the fragment first reads it. Helpers act as a user
 * would, by scrolling, tapping tabs, swiping and pressing play buttons. They then advance the main
 * looper so animations and posted work finish before the asserts read fragment fields, the
 * player's playlist, the clipboard and started intents.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.telegram.messenger.MessageObject;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.SQLite.SQLitePreparedStatement;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.UserConfig;

@RunWith(RobolectricTestRunner.class)
public class SharedMediaTest {

    /** A chat with 120 photos, a file, two voice messages and three songs in the storage's media table. */
    private static AnimationSetup openSharedMedia() throws InterruptedException {
        storeMedia();
        // Dialog 5 is the uid on every stored row, so the fragment reads exactly the rows
        // storeMedia wrote.
        AnimationSetup media = new MediaSectionsFragment(5);
        Screens.activity.presentFragment(media);
        // Runs before returning so each test begins after the screen's first load has been
        // handled.
        Screens.drainStorage();
        return media;
    }

    /**
     * Uses one prepared statement for every row. requery resets it before each row's five
     * bindings, and dispose releases it once all rows are in. Screens.launch comes first so the
     * selected account's storage exists when the statement is built.
     */
    private static void storeMedia() {
        Screens.launch();
        SQLitePreparedStatement insert = MessagesStorage.getInstance(UserConfig.selectedAccount).getDatabase().executeFast("INSERT INTO media (uid, mid, type, date, message) VALUES (?, ?, ?, ?, ?)");
        // Photos are type 0, with ids 1..120 and dates one second apart, so a higher id is also a
        // newer date and the newest page starts at "photo 120".
        for (int id = 1; id <= 120; id++) {
            insert.requery();
            insert.bindInteger(1, 5);
            insert.bindInteger(2, id);
            insert.bindInteger(3, 0);
            insert.bindInteger(4, 1700000000 + id);
            insert.bindString(5, "photo " + id);
            insert.step();
        }
        // Each entry is id, type, text: two links (type 3), one file (1), two voice messages (2)
        // and three songs (4). Their ids 122..129 stay clear of the photos' 1..120.
        String[][] more = {{"128", "3", "see example.org/menu"}, {"129", "3", "write to ann@example.org or call +1 555 0100"}, {"122", "1", "report.pdf"}, {"123", "2", "voice 1"}, {"124", "2", "voice 2"}, {"125", "4", "Blue in Green"}, {"126", "4", "So What"}, {"127", "4", "Blue Train"}};
        for (String[] row : more) {
            insert.requery();
            insert.bindInteger(1, 5);
            insert.bindInteger(2, Integer.parseInt(row[0]));
            insert.bindInteger(3, Integer.parseInt(row[1]));
            // The first link was shared two months before the rest.
            insert.bindInteger(4, row[0].equals("128") ? 1695000000 : 1700000000);
            insert.bindString(5, row[2]);
            insert.step();
        }
        insert.dispose();
    }

    /** Drags the list to its end. */
    private static void scrollToEnd(androidx.recyclerview.widget.RecyclerView list) {
        // Lets 50 ms of main-looper time pass so the list is laid out before it scrolls.
        // RecyclerView clamps the 1,000,000 px scroll to the last row.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        list.scrollBy(0, 1000000);
    }

    @Test
    public void mediaPagesInBatchesOfFiftyAsTheListNearsItsEndAndNewRowsFadeIn() throws InterruptedException {
        AnimationSetup media = openSharedMedia();
        AnimationSetup.SharedMediaData photos = media.sharedMediaData[0];
        // The first page holds the 50 newest photos.
        assertEquals(50, photos.messages.size());
        assertEquals("photo 120", photos.messages.get(0).messageText.toString());
        // Ids 120 down to 71 are 50 photos, so 71 is the lowest id loaded so far.
        assertEquals(71, photos.maxId[0]);
        // The first page fades in once laid out.
        assertEquals(1f, media.mediaPages[0].getAlpha(), 0f);

        androidx.recyclerview.widget.RecyclerView list = media.mediaPages[0].listView;
        scrollToEnd(list);
        // Reaching the end of the list starts loading the next page.
        assertTrue(photos.loading);
        // The page arrives; before the next frame draws, the rows on screen from the old end on are hidden to fade in.
        Screens.waitForStorage();
        // Runs main-looper tasks one at a time so the test stops as soon as the page lands, before
        // a frame can draw and start the fade.
        while (photos.messages.size() < 100) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        assertFalse(photos.endReached[0]);
        // Measuring, laying out and dispatching pre-draw by hand plays the next frame without
        // letting the fade animation run, so the starting alphas can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.getViewTreeObserver().dispatchOnPreDraw();
        // 50 photos were 17 rows of three.
        assertEquals(0f, list.getLayoutManager().findViewByPosition(16).getAlpha(), 0f);
        // 50 = 16 × 3 + 2, so row 16 held the old last two photos and is among the rows from the
        // old end on, which are hidden. Row 14 holds only first-page photos and stays fully
        // visible.
        assertEquals(1f, list.getLayoutManager().findViewByPosition(14).getAlpha(), 0f);
        // Lets the fade finish before the next scroll.
        Screens.idle();

        scrollToEnd(list);
        Screens.drainStorage();
        // The third page brings the last 20 photos, 120 in all, and marks the end.
        assertEquals(120, photos.messages.size());
        assertTrue(photos.endReached[0]);
        // With the end reached, another scroll to the bottom must start no load.
        scrollToEnd(list);
        assertFalse(photos.loading);
    }

    /** Taps the strip's tab of the type and lets the pages slide. */
    private static void selectTab(AnimationSetup media, int type) {
        // Tabs are matched by their Integer tag rather than their position, so the strip's order
        // doesn't affect which page opens.
        for (int i = 0; i < media.tabStrip.getChildCount(); i++) {
            if ((Integer) media.tabStrip.getChildAt(i).getTag() == type) {
                media.tabStrip.getChildAt(i).performClick();
            }
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void tabsSlideToTheirPagesAndASwipeBringsTheNextOne() throws InterruptedException {
        AnimationSetup media = openSharedMedia();
        AnimationSetup.MediaPage photos = media.mediaPages[0];
        // The bar, slid half away, comes back with the new page.
        media.setScrollY(-50);
        selectTab(media, 4);
        assertEquals(0f, media.actionBar.getTranslationY(), 0f);
        // pages[0] is the page in front after the switch, now showing type 4, and the photo page
        // is hidden.
        assertEquals(4, media.pages[0].mediaType);
        assertEquals(View.GONE, photos.getVisibility());
        // A finished slide leaves the new page at x 0.
        assertEquals(0f, media.pages[0].getTranslationX(), 0f);
        // The music page can be searched: the search item has faded in.
        assertEquals(1f, media.searchItem.getAlpha(), 0f);
        // One row for each of the three stored songs.
        assertEquals(3, ((AnimationSetup.MediaPage) media.pages[0]).listView.getAdapter().getItemCount());

        // A long swipe right brings the links page; a short one goes back.
        swipe(media, 400);
        // A 400 px swipe passes the switch point, so the links page (type 3) becomes current. The
        // other page is hidden and the animator cleared once the slide settles.
        assertEquals(3, media.pages[0].mediaType);
        assertEquals(View.GONE, media.pages[1].getVisibility());
        assertTrue(!media.animating && media.animator == null);
        // Adding 20 px to the touch slop makes sure a drag starts, but the distance is too short
        // to switch, so the page stays on type 3.
        swipe(media, 20 + android.view.ViewConfiguration.get(Screens.activity).getScaledTouchSlop());
        assertEquals(3, media.pages[0].mediaType);
    }

    /**
     * Sends a down, two moves and an up to the pages' parent frame, 10 ms apart, from x 10 to x 10
     * + distance at y 100. A second of looper time then lets the settle animation end.
     */
    private static void swipe(AnimationSetup media, int distance) {
        View frame = (View) media.mediaPages[0].getParent();
        long now = android.os.SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 100, 0));
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_MOVE, 10 + distance / 2f, 100, 0));
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20, android.view.MotionEvent.ACTION_MOVE, 10 + distance, 100, 0));
        frame.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 30, android.view.MotionEvent.ACTION_UP, 10 + distance, 100, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Taps an audio row's play button. */
    private static void play(View row) {
        ((android.view.ViewGroup) row).getChildAt(0).performClick();
    }

    @Test
    public void musicSearchPlaysOnThroughItsResultsAndCollapsingClearsIt() throws InterruptedException {
        AnimationSetup media = openSharedMedia();
        selectTab(media, 4);
        AnimationSetup.MediaPage music = (AnimationSetup.MediaPage) media.pages[0];
        // A song tapped in the page plays with the page's songs queued.
        play(Screens.row(music.listView, 1));
        // Tapping the second song queues all three of the page's songs.
        assertEquals(3, org.telegram.messenger.MediaController.getInstance().getPlaylist().size());

        media.searchItem.performClick();
        // "blue" matches two of the three song titles.
        media.searchItem.getSearchField().setText("blue");
        Screens.drainStorage();
        assertTrue(media.searching && media.searchWas);
        // While searching, the page's adapter shows only the two results.
        assertEquals(2, music.listView.getAdapter().getItemCount());
        play(Screens.row(music.listView, 0));
        // Both matches share a date. "Blue Train", id 127, is expected ahead of "Blue in Green",
        // id 125, and the queue holds only the two results.
        assertEquals("Blue Train", org.telegram.messenger.MediaController.getInstance().getPlaylist().get(0).messageText.toString());
        assertEquals(2, org.telegram.messenger.MediaController.getInstance().getPlaylist().size());

        // Closing the field ends searching, empties audioSearch and brings back the full list of
        // three songs.
        media.searchItem.closeSearchField();
        assertFalse(media.searching);
        assertEquals(0, media.audioSearch.getItemCount());
        assertEquals(3, music.listView.getAdapter().getItemCount());
        // A voice message plays with the voice page's messages queued.
        selectTab(media, 2);
        play(Screens.row(((AnimationSetup.MediaPage) media.pages[0]).listView, 0));
        // Two voice messages are stored, so two are queued.
        assertEquals(2, org.telegram.messenger.MediaController.getInstance().getPlaylist().size());
    }

    /** The view showing exactly the text, under root. */
    private static View findText(View root, String text) {
        // Searches depth-first in child order and returns the first match. It returns null when
        // nothing under root matches, so a caller that chains performClick fails with a
        // NullPointerException.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void linksShowByMonthOpenOnTapAndCopyWithoutTheirScheme() throws InterruptedException {
        AnimationSetup media = openSharedMedia();
        selectTab(media, 3);
        RecyclerView list = ((AnimationSetup.MediaPage) media.pages[0]).listView;
        // Two months: a header and the newer link, then a header and the older one.
        assertEquals(4, list.getAdapter().getItemCount());
        // The header's text must equal formatSectionDate of the newer link's date, 1700000000.
        assertEquals(org.telegram.messenger.LocaleController.formatSectionDate(1700000000), ((org.telegram.ui.Cells.d5_2) Screens.row(list, 0)).getTextView().getText().toString());
        // Row 1 is the newer link, whose text yields both a mail link and a phone link. Row 3 is
        // the older link.
        View mail = findText(Screens.row(list, 1), "mailto:ann@example.org");
        View phone = findText(Screens.row(list, 1), "tel:+1 555 0100");
        findText(Screens.row(list, 3), "http://example.org/menu").performClick();
        assertEquals("http://example.org/menu", org.robolectric.Shadows.shadowOf(Screens.activity).getNextStartedActivity().getData().toString());

        // A long press opens a dialog whose Copy button puts the address on the clipboard without
        // its mailto: prefix.
        mail.performLongClick();
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findText(dialog, "Copy").performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) Screens.activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("ann@example.org", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The phone link works the same way: Copy drops tel:, while Open starts an activity with
        // the tel: URI.
        phone.performLongClick();
        findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Copy").performClick();
        assertEquals("+1 555 0100", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        phone.performLongClick();
        findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Open").performClick();
        assertEquals("tel:+1 555 0100", org.robolectric.Shadows.shadowOf(Screens.activity).getNextStartedActivity().getData().toString());

        // In selection mode links don't respond.
        media.actionBar.showActionMode();
        mail.performClick();
        // getNextStartedActivity takes each intent off Robolectric's queue, so the earlier starts
        // were already consumed and null shows this tap started nothing.
        assertEquals(null, org.robolectric.Shadows.shadowOf(Screens.activity).getNextStartedActivity());
    }

    @Test
    public void anOpenedPhotoGrowsFromItsThumbnailOrIsScrolledTo() throws InterruptedException {
        AnimationSetup media = openSharedMedia();
        RecyclerView list = media.mediaPages[0].listView;
        org.telegram.ui.Cells.ma_2 row = (org.telegram.ui.Cells.ma_2) Screens.row(list, 0);
        // A fixed 720 × 1200 layout makes the same rows, and so the same photos, visible on every
        // run.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        // Each expected value for the recorded opening place is read from the live views rather
        // than hard-coded.
        row.e(1).performClick();
        org.telegram.ui.PhotoViewer.l2_2 place = org.telegram.ui.PhotoViewer.l9().openedFrom;
        int[] thumbnail = new int[2];
        row.e(1).getLocationInWindow(thumbnail);
        assertEquals(thumbnail[0], place.b);
        assertEquals(thumbnail[1], place.c);
        assertEquals(list, place.d);
        assertEquals(media.mediaPages[0].animatingImageView, place.m);
        assertEquals((int) (media.actionBar.getHeight() + media.actionBar.getTranslationY()), place.j);

        // A photo whose row is off screen isn't found; its row is scrolled into view.
                ((MediaSectionsFragment) media).openPhoto(media.sharedMediaData[0].messages.get(45));
        assertEquals(null, org.telegram.ui.PhotoViewer.l9().openedFrom);
        // Message 45 sits in row 15 (45 / 3), off the 1200 px screen, so no place was recorded.
        // The list instead scrolls so that row 15 exists after the next layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        assertTrue(list.getLayoutManager().findViewByPosition(15) != null);

        // A photo in the last row, cut by the list's bottom, is found there and the list stays.
        list.scrollBy(0, -list.getChildAt(0).getHeight() / 2);
        org.telegram.ui.Cells.ma_2 last = (org.telegram.ui.Cells.ma_2) list.getChildAt(list.getChildCount() - 1);
        // Scrolling up half a row must push the last child past the 1200 px bottom edge.
        assertTrue(last.getBottom() > 1200);
        // The first row's top is saved to show that opening a photo from a partly cut row doesn't
        // scroll the list.
        int top = list.getChildAt(0).getTop();
        last.e(0).performClick();
        assertTrue(org.telegram.ui.PhotoViewer.l9().openedFrom != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        assertEquals(top, list.getChildAt(0).getTop());
    }

    @Test
    public void theChatsTitleOpensItsMediaWherePhotosHeldOrTappedInSelectionAreSelectedAndOtherwiseOpen() throws InterruptedException {
        // Only the rows are stored here, because the media screen is reached through the chat
        // instead of being opened directly.
        storeMedia();
        ChatActivity chat = Screens.open(new ChatActivity(5));
        // Lets the chat's open transition finish before its title is tapped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        chat.actionBar.getTitleTextView().performClick();
        Screens.drainStorage();
        // chat.fragment must be the media screen that the title click put on top of the stack.
        AnimationSetup media = chat.fragment;
        assertEquals(media, Screens.activity.actionBarLayout.getLastFragment());
        org.telegram.ui.Cells.ma_2 row = (org.telegram.ui.Cells.ma_2) Screens.row(media.mediaPages[0].listView, 1);
        // A long press starts selection mode, after which a tap on another photo adds it, 2 in
        // all.
        row.e(0).performLongClick();
        assertTrue(media.actionBar.isActionModeShowed());
        row.e(2).performClick();
        assertEquals(2, media.selectedCount);
        // While selecting, a hold is a tap: it unselects.
        row.e(0).performLongClick();
        assertEquals(1, media.selectedCount);
        assertTrue(media.selectedMessages[0].indexOfKey(row.g(2).getId()) >= 0);
        row.e(2).performClick();
        // Unselecting the last photo leaves selection mode.
        assertFalse(media.actionBar.isActionModeShowed());
        // Cleared first, so a non-null value afterwards can only come from this tap.
        org.telegram.ui.PhotoViewer.l9().openedFrom = null;
        row.e(1).performClick();
        assertTrue(org.telegram.ui.PhotoViewer.l9().openedFrom != null);
    }

    @Test
    public void selectedMessagesAreDeletedAfterConfirmingForwardedThroughTheChatsPickerOrJumpedTo() throws InterruptedException {
        AnimationSetup media = openSharedMedia();
        org.telegram.messenger.MessagesController controller = org.telegram.messenger.MessagesController.getInstance(media.currentAccount);
        // Registers a user with id 5 for dialog 5; it is removed again near the end.
        org.telegram.tgnet.TLRPC$User user = new org.telegram.tgnet.TLRPC$User();
        user.id = 5;
        controller.users.put(5L, user);
        selectTab(media, 4);
        RecyclerView music = ((AnimationSetup.MediaPage) media.pages[0]).listView;
        // The first long press starts selection mode; the second adds a row, as the chat test
        // shows, giving 2.
        Screens.row(music, 0).performLongClick();
        Screens.row(music, 1).performLongClick();
        assertTrue(media.actionBar.isActionModeShowed());
        assertEquals(2, media.selectedCount);
        // Back leaves the selection first.
        media.actionBar.getChildAt(0).performClick();
        assertFalse(media.actionBar.isActionModeShowed());
        assertEquals(media, Screens.activity.actionBarLayout.getLastFragment());

        Screens.row(music, 0).performLongClick();
        Screens.row(music, 1).performLongClick();
        // Action bar item 4, followed by the dialog's positive button, deletes both selected
        // songs. The count drops from 3 to 1 in the loaded list and in the table.
        media.actionBar.findViewById(4).performClick();
        ((org.telegram.ui.ActionBar.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).K0(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.drainStorage();
        assertEquals(1, media.sharedMediaData[4].messages.size());
        assertFalse(media.actionBar.isActionModeShowed());
        // Reads the media table directly, so the rows are shown to be gone from storage and not
        // only from the screen.
        org.telegram.SQLite.SQLiteCursor left = org.telegram.messenger.MessagesStorage.getInstance(media.currentAccount).getDatabase().queryFinalized("SELECT COUNT(*) FROM media WHERE uid = 5 AND type = 4");
        left.next();
        assertEquals(1, left.intValue(0));
        left.dispose();

        // Go to the message: the chat opens at it, over the media.
        MessageObject song = media.sharedMediaData[4].messages.get(0);
        // Selects the remaining song. Item 7 pushes a chat fragment for dialog 5.
        Screens.row(music, 0).performLongClick();
        media.actionBar.findViewById(7).performClick();
        org.telegram.ui.ActionBar.BaseFragment chat = Screens.activity.actionBarLayout.getLastFragment();
        assertEquals(5, ((org.telegram.ui.m50) chat).dialogId);
        chat.finishFragment();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // The song is still selected. Forward to one chat: its chat opens with the song to forward, in place of the media.
        org.telegram.tgnet.TLRPC$Dialog other = new org.telegram.tgnet.TLRPC$Dialog();
        other.id = 9;
        // Appending dialog 9 makes it the last entry in allDialogs, which is the picker child
        // clicked below.
        controller.allDialogs.add(other);
        assertEquals(1, media.selectedCount);
        // Item 3 opens the chat picker.
        media.actionBar.findViewById(3).performClick();
        org.telegram.ui.a01 picker = (org.telegram.ui.a01) Screens.activity.actionBarLayout.getLastFragment();
        ((android.view.ViewGroup) picker.fragmentView).getChildAt(controller.allDialogs.size() - 1).performClick();
        ChatActivity target = (ChatActivity) Screens.activity.actionBarLayout.getLastFragment();
        assertEquals(9, target.dialogId);
        assertEquals(song, target.forwardingMessages.messages.get(0));
        // When the forward target opens, the media screen is taken off the fragment stack.
        assertFalse(Screens.activity.actionBarLayout.fragmentsStack.contains(media));
        controller.allDialogs.remove(other);
        controller.users.remove(5L);
        // The chat's open transition ends, and with it the notification lock it holds.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
