/*
 * Robolectric tests drive ChatActivity for dialog 100, from the message list to the input bar and
 * attach sheet. Messages are put straight into messagesDict[0] and shown by reloadMessages. Rows
 * are then long-pressed, clicked or touched at set points, and the main looper is advanced so that
 * timed animations and delayed work finish. Results are read off the activity's fields and off
 * shared singletons such as SendMessagesHelper, MediaController, PhotoViewer and the "mainconfig"
 * preferences. In these tests row 0 is the newest message. Tests that add dialogs, users or chats
 * to the shared MessagesController remove them again in a finally block.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC$Message;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.PhotoViewer;

@RunWith(RobolectricTestRunner.class)
public class ChatInputTest {

    /**
     * Shared start for tests on an open chat; Screens.layOutWindow gives the rows real sizes and
     * positions, which the later width and top checks rely on.
     */
    private static ChatActivity openChat() {
        ChatActivity chat = Screens.open(new ChatActivity(100));
        // The open transition ends, and with it the notification lock it holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.layOutWindow();
        return chat;
    }

    /** Puts a message in the chat's list. */
    private static MessageObject addMessage(ChatActivity chat, int id, String text, boolean video) {
        TLRPC$Message message = new TLRPC$Message();
        message.id = id;
        message.message = text;
        message.video = video;
        // The message is stored under its id and the list is reloaded at once, so it shows without
        // further steps. Fields set later on the returned object's messageOwner need another
        // reloadMessages, as the album and avatar tests do.
        MessageObject messageObject = new MessageObject(chat.currentAccount, message);
        chat.messagesDict[0].put(id, messageObject);
        chat.reloadMessages();
        return messageObject;
    }

    @Test
    public void messagePopupCopiesAndClosesOnBack() {
        ChatActivity chat = openChat();
        addMessage(chat, 1, "meet at noon", false);
        // Row 0 is the newest message, here the only one.
        View cell = Screens.row(chat.chatListView, 0);
        cell.performLongClick();
        assertTrue(chat.popupWindow.isShowing());
        // While it shows, the chat is dimmed and holds still.
        assertFalse(chat.chatLayoutManager.canScrollVertically());
        assertTrue(chat.contentView.getForeground() != null);
        // The back key is sent to the popup's own layout; it closes the popup, clears popupWindow,
        // and restores scrolling and the content's foreground.
        chat.popupLayout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(chat.popupWindow);
        assertTrue(chat.chatLayoutManager.canScrollVertically());
        assertNull(chat.contentView.getForeground());

        // A tap opens it too.
        cell.performClick();
        // The popup's first item copies the text and closes the popup; the clipboard is then read
        // to confirm the copied text.
        chat.popupLayout.getChildAt(0).performClick();
        assertNull(chat.popupWindow);
        ClipboardManager clipboard = (ClipboardManager) Screens.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("meet at noon", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void albumsShareRowsAndTheOldestMessageStopsUnderTheTopPadding() {
        ChatActivity chat = openChat();
        for (int id = 1; id <= 40; id++) {
            // Ids 38, 39 and 40 get group 7 and the rest get 0. The group is set after each
            // reload, so one more reloadMessages follows the loop to apply it.
            addMessage(chat, id, "message " + id, false).messageOwner.grouped_id = id >= 38 ? 7 : 0;
        }
        chat.reloadMessages();
        Screens.row(chat.chatListView, 0);
        // 38..40 are one album: two share a row, the third takes a row alone, as plain messages do.
        View left = Screens.row(chat.chatListView, 1);
        View right = Screens.row(chat.chatListView, 2);
        assertEquals(left.getTop(), right.getTop());
        assertTrue(right.getLeft() >= left.getRight());
        assertEquals(720, Screens.row(chat.chatListView, 0).getWidth());
        assertEquals(720, Screens.row(chat.chatListView, 3).getWidth());

        // An exact 720 by 1200 measure and layout gives the list a fixed viewport, so scrolling
        // has an edge to stop against.
        chat.chatListView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        chat.chatListView.layout(0, 0, 720, 1200);
        // One hundred upward scrolls of 200 pixels ask for 20000 pixels, far past the top, so the
        // list must clamp at the oldest message.
        for (int i = 0; i < 100; i++) {
            chat.chatListView.scrollBy(0, -200);
        }
        // With 40 messages and the newest at position 0, position 39 is the oldest, id 1.
        View oldest = chat.chatListView.getLayoutManager().findViewByPosition(39);
        // The oldest row stops at listPaddingTop rather than at zero; the next check makes sure
        // that padding is not zero, so the two cases really differ.
        assertEquals((int) chat.listPaddingTop, oldest.getTop());
        assertTrue(chat.listPaddingTop > 0);
    }

    @Test
    public void theListSitsUnderTheBarAndARunOfIncomingMessagesShowsOneAvatar() {
        ChatActivity chat = openChat();
        // Ids 1 and 4 are outgoing and 2 and 3 incoming; with the newest first, positions 0, 1 and
        // 2 hold ids 4, 3 and 2.
        addMessage(chat, 1, "hi", false).messageOwner.out = true;
        addMessage(chat, 2, "hello", false);
        addMessage(chat, 3, "are you there?", false);
        addMessage(chat, 4, "yes", false).messageOwner.out = true;
        chat.reloadMessages();
        // Because out was set after each add, the list is reloaded, the looper drained and the
        // window laid out again before any geometry is read.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.layOutWindow();
        assertSame(chat.contentView, chat.actionBar.getParent());
        // The list's top equals the action bar's measured height, so the list starts right under
        // the bar inside contentView.
        assertEquals(chat.actionBar.getMeasuredHeight(), chat.chatListView.getTop());

        // The avatar checks follow a full draw into a 720 by 1600 offscreen bitmap.
        chat.chatListView.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1600, android.graphics.Bitmap.Config.ARGB_8888)));
        RecyclerView.LayoutManager layout = chat.chatListView.getLayoutManager();
        // In the incoming run of ids 2 and 3, only id 3 at position 1 shows its avatar. Id 2 hides
        // it, and the outgoing id 4 at position 0 has no avatar image at all.
        assertFalse(((ChatMessageCell) layout.findViewByPosition(2)).getAvatarImage().getVisible());
        assertTrue(((ChatMessageCell) layout.findViewByPosition(1)).getAvatarImage().getVisible());
        assertNull(((ChatMessageCell) layout.findViewByPosition(0)).getAvatarImage());

        // Before a row draws, it is told which part of it shows inside the list.
        chat.chatListView.getViewTreeObserver().dispatchOnPreDraw();
        ChatMessageCell newest = (ChatMessageCell) layout.findViewByPosition(0);
        // Position 0 is fully on screen: its visible top is 0 and its visible height equals its
        // measured height.
        assertEquals(0, newest.getVisibleTop());
        assertEquals(newest.getMeasuredHeight(), newest.getVisibleHeight());
    }

    @Test
    public void popupReactionIsSetAndTakenOffAndForwardQueuesTheMessage() {
        ChatActivity chat = openChat();
        MessageObject message = addMessage(chat, 1, "lunch?", false);
        View cell = Screens.row(chat.chatListView, 0);
        cell.performLongClick();
        // Popup child 2 holds the reactions; its first entry sets the first default reaction and
        // closes the popup.
        android.view.ViewGroup reactions = (android.view.ViewGroup) chat.popupLayout.getChildAt(2);
        reactions.getChildAt(0).performClick();
        assertNull(chat.popupWindow);
        assertEquals(org.telegram.ui.Components.dr1.DEFAULT_REACTIONS[0], message.messageOwner.reaction);
        // The bubble text becomes the message, two spaces and then the reaction.
        assertEquals("lunch?  " + message.messageOwner.reaction, ((ChatMessageCell) Screens.row(chat.chatListView, 0)).getText().toString());
        Screens.row(chat.chatListView, 0).performLongClick();
        ((android.view.ViewGroup) chat.popupLayout.getChildAt(2)).getChildAt(0).performClick();
        // Picking the same reaction again takes it off, leaving reaction null.
        assertNull(message.messageOwner.reaction);

        Screens.row(chat.chatListView, 0).performLongClick();
        // Popup child 1 forwards: the message is queued first in forwardingMessages and forward
        // type 0 is saved, whereas the bubble's share spot in a later test saves 1.
        chat.popupLayout.getChildAt(1).performClick();
        assertNull(chat.popupWindow);
        assertSame(message, chat.forwardingMessages.messages.get(0));
        assertEquals(0, Screens.activity.getSharedPreferences("mainconfig", Activity.MODE_PRIVATE).getInt("forward_type", -1));
    }

    @Test
    public void pinnedMessagePanelSlidesInAndANewPinFadesOverTheOldOne() {
        ChatActivity chat = openChat();
        // The starting padding is kept so the growth caused by the pinned panel can be measured.
        float padding = chat.listPaddingTop;
        addMessage(chat, 1, "rules: be nice", false);
        addMessage(chat, 2, "meeting at 5", false);
        chat.pinnedMessageId = 1;
        chat.reloadMessages();
        assertEquals(View.VISIBLE, chat.pinnedPanel.topPanel.getVisibility());
        assertSame(chat.pinnedPanel.topPanel.currentPanel, chat.messagesDict[0].get(1));
        // Showing the panel raises listPaddingTop by exactly 48dp.
        assertEquals(padding + AndroidUtilities.dp(48), chat.listPaddingTop, 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second of looper time the slide-in has ended: panelAnimator is cleared and the
        // panel sits at translation 0.
        assertNull(chat.panelAnimator);
        assertEquals(0f, chat.pinnedPanel.topPanel.getTranslationY(), 0f);

        chat.pinnedMessageId = 2;
        chat.reloadMessages();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.view.ViewGroup panel = chat.pinnedPanel.topPanel;
        // After the pin moves to id 2, the panel's first child is hidden and its second child
        // shows the new pinned text.
        assertEquals(View.INVISIBLE, panel.getChildAt(0).getVisibility());
        assertEquals("meeting at 5", ((android.widget.TextView) panel.getChildAt(1)).getText().toString());
    }

    @Test
    public void anActionOpensItsPhotoAtTheSizeNearest640AndItsUserOrChat() {
        ChatActivity chat = openChat();
        MessageObject changed = addMessage(chat, 1, "Ann changed the group photo", false);
        changed.messageOwner.from_id = 77;
        changed.messageOwner.e = new org.telegram.tgnet.MessageAction();
        changed.messageOwner.e.h = new org.telegram.tgnet.Photo();
        // Three square sizes, 90, 320 and 800, lie 550, 320 and 160 from 640, so 800 is the
        // nearest and the viewer must open it.
        int[] sides = {90, 320, 800};
        for (int side : sides) {
            org.telegram.tgnet.j4_2 size = new org.telegram.tgnet.j4_2();
            size.w = size.h = side;
            changed.messageOwner.e.h.sizes.add(size);
        }
        // A fresh MessageObject is built from the edited messageOwner and stored in its place, so
        // the action and photo set after addMessage are read on reload.
        chat.messagesDict[0].put(1, new MessageObject(chat.currentAccount, changed.messageOwner));
        chat.reloadMessages();
        org.telegram.ui.Cells.t0_2 cell = (org.telegram.ui.Cells.t0_2) Screens.row(chat.chatListView, 0);
        // The cell's first child opens the photo; the latest dialog is dismissed afterwards to
        // return to the chat.
        cell.getChildAt(0).performClick();
        assertEquals(800, org.telegram.ui.PhotoViewer.l9().openedLocation.photoSize.w);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        // A tap opens the sender's profile.
        cell.performClick();
        assertTrue(Screens.activity.actionBarLayout.getLastFragment() instanceof org.telegram.ui.ProfileActivity);
        // A positive from_id, 77, opens that user's profile; clicking the first child of the
        // profile's action bar then leaves it.
        assertEquals(77, ((ActionMenuHost) Screens.activity.actionBarLayout.getLastFragment()).userEntry.getUserId());
        Screens.activity.actionBarLayout.getLastFragment().actionBar.getChildAt(0).performClick();
        // One sent by a group opens the group's chat in place of this one.
        changed.messageOwner.from_id = -5;
        cell.performClick();
        assertEquals(-5, ((org.telegram.ui.m50) Screens.activity.actionBarLayout.getLastFragment()).dialogId);
        assertFalse(Screens.activity.actionBarLayout.fragmentsStack.contains(chat));
        // The group chat's open transition ends, and with it the notification lock it holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the bubble at the point. */
    private static void tap(View cell, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up land at the same point 10 ms apart, then Screens.idle runs before the caller
        // asserts.
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle();
    }

    @Test
    public void aBubbleSharesItsMessagePlaysASongAndOpensItsSender() {
        ChatActivity chat = openChat();
        // The test adds dialog 9, user 42 and chat 7 to the shared controller, and the finally
        // block removes each one so other tests do not see them.
        org.telegram.messenger.MessagesController controller = org.telegram.messenger.MessagesController.getInstance(chat.currentAccount);
        org.telegram.tgnet.TLRPC$Dialog other = new org.telegram.tgnet.TLRPC$Dialog();
        other.id = 9;
        controller.allDialogs.add(other);
        org.telegram.tgnet.TLRPC$User ann = new org.telegram.tgnet.TLRPC$User();
        ann.id = 42;
        controller.users.put(42L, ann);
        org.telegram.tgnet.x0_2 news = new org.telegram.tgnet.x0_2();
        news.id = 7;
        controller.chats.put(7L, news);
        try {
            MessageObject song = addMessage(chat, 1, "So What", false);
            song.messageOwner.music = true;
            // The song's from_id of -7 points at chat 7 and the lunch message's 42 at user 42;
            // lunch is newer, so it is row 0 and the song is row 1.
            song.messageOwner.from_id = -7;
            MessageObject lunch = addMessage(chat, 2, "lunch?", false);
            lunch.messageOwner.from_id = 42;
            chat.reloadMessages();
            ChatMessageCell cell = (ChatMessageCell) Screens.row(chat.chatListView, 0);

            // Share: the forward type is kept and the sheet sends the message to the chat ticked.
            tap(cell, cell.getWidth() - 5, cell.getHeight() - 5);
            assertEquals(1, Screens.activity.getSharedPreferences("mainconfig", Activity.MODE_PRIVATE).getInt("forward_type", -1));
            ChatShareSheet sheet = (ChatShareSheet) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((CheckBox) sheet.chatsList.getChildAt(controller.allDialogs.size() - 1)).setChecked(true);
            sheet.sendButton.performClick();
            SendMessagesHelper helper = SendMessagesHelper.getInstance(chat.currentAccount);
            // The last entries of forwarded and forwardedTo are read because the helper is shared
            // and may already hold earlier forwards.
            assertSame(lunch, helper.forwarded.get(helper.forwarded.size() - 1));
            assertEquals(9L, (long) helper.forwardedTo.get(helper.forwardedTo.size() - 1));
            assertEquals(View.VISIBLE, chat.undoView.getVisibility());

            // A song plays with the chat's messages queued.
            ChatMessageCell songCell = (ChatMessageCell) Screens.row(chat.chatListView, 1);
            // The bottom-left spot, 10 pixels in, starts playback, and the playlist size of 2
            // matches the chat's two messages.
            tap(songCell, 10, songCell.getHeight() - 5);
            assertTrue(MediaController.getInstance().isPlayingMessage(song));
            assertEquals(2, MediaController.getInstance().getPlaylist().size());

            // The sender's name opens their profile; a channel's opens the channel.
            tap(cell, 60, 5);
            assertEquals(42, ((ActionMenuHost) Screens.activity.actionBarLayout.getLastFragment()).userEntry.getUserId());
            Screens.activity.actionBarLayout.getLastFragment().actionBar.getChildAt(0).performClick();
            tap(songCell, 60, 5);
            // The channel's dialogId is the song's from_id, -7, and the looper then runs for a
            // second so that chat's open transition ends.
            assertEquals(-7, ((org.telegram.ui.m50) Screens.activity.actionBarLayout.getLastFragment()).dialogId);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            controller.allDialogs.remove(other);
            controller.users.remove(42L);
            controller.chats.remove(7L);
        }
    }

    /** A chat opened as the preview of one of its messages, with the messages given; returns the preview's bubble. */
    private static ChatMessageCell openPreview(int previewId, TLRPC$Message... messages) {
        // The messages go into messagesDict[0] and previewMessage is set before Screens.open, so
        // the chat opens as a preview; it is then reloaded and idled, and row 0 is returned.
        ChatActivity chat = new ChatActivity(100);
        for (TLRPC$Message message : messages) {
            chat.messagesDict[0].put(message.id, new MessageObject(UserConfig.selectedAccount, message));
        }
        // previewMessage is looked up by id, so previewId must be the id of one of the given
        // messages.
        chat.previewMessage = chat.messagesDict[0].get(previewId);
        Screens.open(chat);
        chat.reloadMessages();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (ChatMessageCell) Screens.row(chat.chatListView, 0);
    }

    private static TLRPC$Message message(int id, String text) {
        TLRPC$Message message = new TLRPC$Message();
        message.id = id;
        message.message = text;
        return message;
    }

    @Test
    public void aPreviewBubbleForwardsItsAlbumVotesShowsResultsAndOpensItsVideo() throws java.io.IOException {
        org.telegram.messenger.MessagesController controller = org.telegram.messenger.MessagesController.getInstance(UserConfig.selectedAccount);
        org.telegram.tgnet.TLRPC$Dialog other = new org.telegram.tgnet.TLRPC$Dialog();
        other.id = 9;
        controller.allDialogs.add(other);
        try {
            // The whole album goes to the chat picked.
            TLRPC$Message first = message(1, "beach");
            TLRPC$Message second = message(2, "sunset");
            // Both parts of the album get group 7; the preview opens on the first, and the share
            // spot forwards both, first then second, as the last two entries of forwarded.
            first.grouped_id = second.grouped_id = 7;
            ChatMessageCell cell = openPreview(1, first, second);
            tap(cell, cell.getWidth() - 5, cell.getHeight() - 5);
            ForwardSelectActivity sheet = (ForwardSelectActivity) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((CheckBox) sheet.chatsList.getChildAt(controller.allDialogs.size() - 1)).setChecked(true);
            sheet.sendButton.performClick();
            SendMessagesHelper helper = SendMessagesHelper.getInstance(UserConfig.selectedAccount);
            assertEquals(first, helper.forwarded.get(helper.forwarded.size() - 2).messageOwner);
            assertEquals(second, helper.forwarded.get(helper.forwarded.size() - 1).messageOwner);
        } finally {
            controller.allDialogs.remove(other);
        }

        // A tap on an answer votes for it; the last line shows the results.
        TLRPC$Message poll = message(3, "Lunch?");
        org.telegram.tgnet.TLRPC$TL_messageMediaPoll media = new org.telegram.tgnet.TLRPC$TL_messageMediaPoll();
        for (String text : new String[]{"Yes", "No"}) {
            org.telegram.tgnet.p4_2 answer = new org.telegram.tgnet.p4_2();
            answer.text = text;
            media.answers.add(answer);
        }
        // Results 3 and 1 line up with the answers Yes and No, so the results line reads "Yes: 3".
        media.results.add(3);
        media.results.add(1);
        poll.i = media;
        ChatMessageCell pollCell = openPreview(3, poll);
        tap(pollCell, 40, pollCell.getLayout().getLineTop(2) + pollCell.getPaddingTop() + 2);
        Object[] vote = SendMessagesHelper.getInstance(UserConfig.selectedAccount).votes.get(SendMessagesHelper.getInstance(UserConfig.selectedAccount).votes.size() - 1);
        assertSame(media.answers.get(1), ((List<?>) vote[1]).get(0));
        tap(pollCell, 40, pollCell.getLayout().getLineTop(3) + pollCell.getPaddingTop() + 2);
        assertTrue(Screens.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Yes: 3"));

        // A saved video opens in a player through the app's file provider.
        TLRPC$Message video = message(30, "clip");
        // An empty file is created at the message's download path, so the video is already on disk
        // when the preview opens.
        java.io.File file = org.telegram.messenger.FileLoader.getInstance(0).getPathToMessage(video);
        file.getParentFile().mkdirs();
        file.createNewFile();
        ChatMessageCell videoCell = openPreview(30, video);
        // Type 3 is set on the shown object before the tap at bottom centre. The tap starts an
        // activity for result with request code 500, a content URI that names the message id, and
        // the video/mp4 type.
        videoCell.getMessageObject().type = 3;
        tap(videoCell, videoCell.getWidth() / 2f, videoCell.getHeight() - 5);
        ShadowActivity.IntentForResult started = shadowOf(Screens.activity).getNextStartedActivityForResult();
        assertEquals(500, started.requestCode);
        assertEquals("content://org.telegram.messenger.provider/media/30.mp4", started.intent.getData().toString());
        assertEquals("video/mp4", started.intent.getType());
    }

    @Test
    public void aPreviewBubbleNamesItsBotInTheInputAndPlaysVoiceOnThroughTheChat() {
        TLRPC$Message viaBot = message(5, "a cat gif");
        viaBot.via_bot_name = "gif";
        ChatMessageCell cell = openPreview(5, viaBot);
        // Tapping the top of a bubble sent through a bot puts "@", the bot name and a space into
        // the input of the chat now on top.
        tap(cell, 60, 5);
        ChatActivity chat = (ChatActivity) Screens.activity.actionBarLayout.getLastFragment();
        assertEquals("@gif ", chat.chatActivityEnterView.messageEditText.getText().toString());

        TLRPC$Message first = message(40, "voice 1");
        TLRPC$Message second = message(41, "voice 2");
        TLRPC$Message older = message(39, "voice 0");
        first.voice = second.voice = older.voice = true;
        // Three voice messages, ids 39, 40 and 41, are given with id 40 previewed; playing it
        // yields a playlist of two.
        ChatMessageCell voice = openPreview(40, older, first, second);
        tap(voice, 10, voice.getHeight() - 5);
        assertTrue(MediaController.getInstance().isPlayingMessage(voice.getMessageObject()));
        assertEquals(2, MediaController.getInstance().getPlaylist().size());
    }

    @Test
    public void jumpToMessageIsCancelledByADrag() {
        ChatActivity chat = openChat();
        for (int id = 1; id <= 60; id++) {
            addMessage(chat, id, "message " + id, false);
        }
        Screens.row(chat.chatListView, 0);
        // With 60 messages and the newest at position 0, id 5 sits at position 60 - 5 = 55, which
        // becomes pendingScrollPosition, and 5 is highlighted.
        chat.scrollToMessageId(5, 0, false, 0, true, 0);
        assertEquals(55, chat.pendingScrollPosition);
        assertEquals(5, chat.highlightMessageId);
        long now = android.os.SystemClock.uptimeMillis();
        // A press at y 800 and a move to y 600 make a 200-pixel drag, which cancels the jump: the
        // pending position resets to Integer.MAX_VALUE and the highlight to 0.
        chat.chatListView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 800, 0));
        chat.chatListView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 600, 0));
        assertEquals(Integer.MAX_VALUE, chat.pendingScrollPosition);
        assertEquals(0, chat.highlightMessageId);
    }

    @Test
    public void playingVideoGoesToTheViewerAndComesBack() {
        ChatActivity chat = openChat();
        MessageObject playing = addMessage(chat, 2, "clip.mp4", true);
        // The video is already playing when its cell is clicked, so the click moves it into the
        // viewer: the chat's player container is cleared and the cell's photo is hidden.
        MediaController.getInstance().playMessage(playing);
        ChatMessageCell cell = (ChatMessageCell) Screens.row(chat.chatListView, 0);
        cell.performClick();
        assertNull(chat.videoPlayerContainer);
        assertFalse(cell.getPhotoImage().getVisible());
        // Closing the viewer hands playback back to the chat's own texture view and leaves the
        // cell's image animation stopped.
        chat.videoViewer.close();
        assertSame(chat.videoTextureView, MediaController.getInstance().getTextureView());
        assertFalse(cell.getPhotoImage().getAnimation().isRunning());
    }

    @Test
    public void galleryPickerPhotoIsSentFromTheViewer() {
        ChatActivity chat = openChat();
        chat.chatInputView.attachButton.performClick();
        chat.attachAlert.galleryButton.performClick();
        // The gallery button starts a chooser for result with request code 1. The chooser wraps an
        // image pick intent and offers a video get-content intent as an initial choice.
        ShadowActivity.IntentForResult started = shadowOf(Screens.activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        Intent pick = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Parcelable[] initial = started.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals("video/*", ((Intent) initial[0]).getType());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) initial[0]).getAction());

        // The picked photo opens in the viewer and is sent from there.
        shadowOf(Screens.activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        PhotoViewer.getInstance().sendButton.performClick();
        List<SendMessagesHelper.SentBatch> batches = SendMessagesHelper.getInstance(chat.currentAccount).sentBatches;
        assertEquals("content://media/external/images/media/7", batches.get(batches.size() - 1).media.get(0).path);
        // The send line fills.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second the send progress reaches 1.
        assertEquals(1f, chat.sendProgressView.getProgress(), 0f);
    }

    @Test
    public void mentionsButtonStaysAboveInputAndEmojiPanel() {
        ChatActivity chat = openChat();
        int input = chat.chatInputView.getHeight();
        chat.updateBottomOffset(false);
        // mentionContainer is lifted by the input bar's height less 1.5dp, and opening the emoji
        // panel adds 250dp more.
        assertEquals(-(input - AndroidUtilities.dp(1.5f)), chat.mentionContainer.getTranslationY(), 0.5f);
        chat.chatInputView.emojiButton.performClick();
        assertEquals(-(input + AndroidUtilities.dp(250) - AndroidUtilities.dp(1.5f)), chat.mentionContainer.getTranslationY(), 0.5f);
        // The panel slides up over the emoji panel, and its animation is let go once done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // After 400 ms both bottomPanel and bottomOverlay sit 250dp up, and currentAnimator is
        // cleared.
        assertEquals(-AndroidUtilities.dp(250), chat.bottomPanel.getTranslationY(), 0.5f);
        assertEquals(-AndroidUtilities.dp(250), chat.bottomOverlay.getTranslationY(), 0.5f);
        assertNull(chat.currentAnimator);
        // A chat without an input view keeps 51dp for it.
        chat.chatInputView = null;
        // With chatInputView null the offset is 51dp, less the same 1.5dp.
        assertEquals(AndroidUtilities.dp(51) - AndroidUtilities.dp(1.5f), chat.bottomOffsetDelegate.getBottomOffset(0));
    }

    @Test
    public void typedLinkGetsPreviewAfterDelayAndEditCancelDropsIt() {
        ChatActivity chat = openChat();
        chat.chatInputView.messageEditText.setText("see example.org/page");
        // No URL is found after 900 ms but one is found after 1100 ms in all, so the preview delay
        // lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(chat.foundWebPageUrl);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("example.org/page", chat.foundWebPageUrl);
        assertEquals(View.VISIBLE, chat.previewPanel.getVisibility());

        // Starting an edit, cancelling it and waiting two seconds clears the found URL, hides the
        // preview panel and ends the edit.
        chat.startEditingMessage(new MessageObject("old text at example.com"));
        chat.chatInputView.cancelEditButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(chat.foundWebPageUrl);
        assertEquals(View.GONE, chat.previewPanel.getVisibility());
        assertNull(chat.editingMessage);
    }

    /** The device gallery: photos 1 to 12, the 5th a video. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Each row holds three values in projection order: the id, a path under /sdcard/DCIM
            // ending in .mp4 for id 5 and .jpg for the rest, and 3 for id 5 or 1 otherwise.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int id = 1; id <= 12; id++) {
                cursor.addRow(new Object[]{id, "/sdcard/DCIM/" + id + (id == 5 ? ".mp4" : ".jpg"), id == 5 ? 3 : 1});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; the other overrides do nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void scheduledMediaGoInBatchesOfTenAndCountAsScheduled() {
        // Gallery is registered under authority "media" before the chat opens, so the attach list
        // built later reads its twelve rows.
        Robolectric.setupContentProvider(Gallery.class, "media");
        ChatActivity chat = openChat();
        chat.chatInputView.attachButton.performClick();
        // Every item in the attach list is checked.
        for (int i = 0; i < chat.attachAlert.list.getChildCount(); i++) {
            ((CheckBox) chat.attachAlert.list.getChildAt(i)).setChecked(true);
        }
        List<SendMessagesHelper.SentBatch> sent = SendMessagesHelper.getInstance(chat.currentAccount).sentBatches;
        // The helper's batch list is shared, so the count before scheduling is kept and only the
        // batches added after it are checked.
        int before = sent.size();
        chat.attachAlert.scheduleButton.performClick();
        List<SendMessagesHelper.SentBatch> batches = sent.subList(before, sent.size());
        // Twelve items split into batches of at most ten: one of 10 and one of 2.
        assertEquals(2, batches.size());
        assertEquals(10, batches.get(0).media.size());
        assertEquals(2, batches.get(1).media.size());
        assertEquals("/sdcard/DCIM/1.jpg", batches.get(0).media.get(0).path);
        // Index 4 of the first batch is id 5, the only .mp4, and it is marked as video.
        assertTrue(batches.get(0).media.get(4).isVideo);
        assertTrue(batches.get(1).scheduleDate > 0);
        // All 12 items count as scheduled, and the attach alert closes.
        assertEquals(12, chat.scheduledMessagesCount);
        assertFalse(chat.attachAlert.isShowing());
    }
}
