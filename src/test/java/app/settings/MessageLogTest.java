/*
 * Fills a message log screen with hand-built messages and checks how its chat cells group them,
 * how it jumps to a message and how a long press copies text. Messages are put straight into the
 * fragment's message map, and reloadMessages then rebuilds the list from that map. The window is
 * laid out as a 720x1600 screen, so visible positions and scrolling have a real viewport. The main
 * looper is idled for fixed spans of time so that posted animations and scrolls can finish before
 * the asserts run.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.MessageAction;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.TLRPC$Message;
import org.telegram.ui.Cells.ChatMessageCell;

@RunWith(RobolectricTestRunner.class)
public class MessageLogTest {

    private static MessageLogFragment openLog() {
        MessageLogFragment log = Screens.open(new MessageLogFragment(100));
        // The open transition ends, and with it the notification lock it holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Without a measured window, the visible-position checks would have no viewport to go by.
        Screens.layOutWindow();
        return log;
    }

    /** A message sent by from at date; an action one when action is set, with inline buttons when buttons is. */
    private static void add(MessageLogFragment log, int id, long from, int date, boolean action, boolean buttons) {
        // Each message is keyed by its id in messagesDict[0], and its text is "m" plus the id,
        // which the asserts read back.
        TLRPC$Message message = new TLRPC$Message();
        message.id = id;
        message.message = "m" + id;
        message.from_id = from;
        message.date = date;
        message.e = action ? new MessageAction() : null;
        message.q = buttons ? new TLRPC.TL_replyInlineMarkup() : null;
        log.messagesDict[0].put(id, new MessageObject(log.currentAccount, message));
    }

    private static ChatMessageCell bubble(MessageLogFragment log, int row) {
        return (ChatMessageCell) Screens.row(log.chatListView, row);
    }

    @Test
    public void theLogListsMessagesOldestFirstJoiningASendersBubblesWithinFiveMinutes() {
        MessageLogFragment log = openLog();
        add(log, 1, 7, 1000, false, false);
        add(log, 2, 7, 1200, false, false);
        add(log, 3, 7, 1600, false, false);
        add(log, 4, 7, 1650, true, false);
        add(log, 5, 7, 1700, false, true);
        add(log, 6, 7, 1750, false, false);
        add(log, 7, 8, 1760, false, false);
        log.reloadMessages();
        // The seven messages give seven rows, one per message, ordered by date with the oldest
        // first.
        assertEquals(7, log.logAdapter.getItemCount());
        assertEquals("m1", bubble(log, 0).getMessageObject().messageText.toString());
        // Two minutes apart: joined; then seven minutes apart: not.
        assertTrue(bubble(log, 0).j3());
        assertFalse(bubble(log, 0).k3());
        assertFalse(bubble(log, 1).j3());
        assertTrue(bubble(log, 1).k3());
        assertFalse(bubble(log, 2).j3());
        // The action shows as a service cell, and no bubble joins it.
        assertTrue(Screens.row(log.chatListView, 3) instanceof AccessibleCell);
        assertFalse(bubble(log, 4).k3());
        // A bubble with inline buttons joins neither its next one nor the one after it.
        assertFalse(bubble(log, 4).j3());
        assertFalse(bubble(log, 5).k3());
        // Another sender is not joined.
        assertFalse(bubble(log, 5).j3());
        // The last message comes from sender 8, while all the others come from sender 7.
        assertEquals("m7", bubble(log, 6).getMessageObject().messageText.toString());
        assertFalse(bubble(log, 6).k3());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aJumpSmoothlyScrollsToTheMessagesRowAndALongPressCopiesFromThePlainPopup() {
        MessageLogFragment log = openLog();
        for (int id = 1; id <= 60; id++) {
            // Sixty messages one thousand seconds apart, so message id n lands at row n-1.
            add(log, id, 7, 1000 + id * 1000, false, false);
        }
        log.reloadMessages();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, log.layoutManager.findFirstVisibleItemPosition());
        log.scrollToMessageId(60, 0, true, 0, true, 0);
        // Message 60 maps to row 59, which stays pending until the scroll ends.
        assertEquals(59, log.pendingScrollPosition);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(59, log.layoutManager.findLastVisibleItemPosition());
        // Once the jump ends, pendingScrollPosition falls back to Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, log.pendingScrollPosition);

        // A long press on the last row opens the popup, and the first child of the popup layout
        // copies the message text to the clipboard and closes the popup.
        log.chatListView.getLayoutManager().findViewByPosition(59).performLongClick();
        assertTrue(log.popupWindow instanceof PopupWindowWrapper);
        ((ViewGroup) log.popupLayout).getChildAt(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) Screens.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("m60", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(log.popupWindow);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
