/*
 * Robolectric tests that drive a chat screen inside a live launcher activity: the mentions button,
 * the open transition holding back notifications, the back button, and video playback moving to a
 * viewer and back. Most tests call open(), which builds a fresh launcher, presents a chat for
 * DIALOG with a preset mention count and runs the main looper for one second. After a tap,
 * settle() lets the storage queue, background threads and main looper catch up, so that
 * asynchronous results are on screen before the assertions read the fragment's fields.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.Message;
import org.telegram.tgnet.TLRPC$Message;
import org.telegram.ui.Cells.ChatMessageCell;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Dialog id for every chat opened here; the first test also uses DIALOG + 1 as a chat with
     * nothing stored.
     */
    private static final long DIALOG = 100;

    /**
     * Kept in a field so that tests can read the launcher's fragment stack after open() returns.
     */
    private LaunchActivity launcher;

    /**
     * The mention count is assigned before presentFragment, so it is already in place when the
     * fragment is presented.
     */
    private ChatActivity open(int mentions) {
        launcher = Robolectric.buildActivity(LaunchActivity.class).setup().visible().get();
        ChatActivity chat = new ChatActivity(DIALOG);
        chat.newMentionsCount = mentions;
        launcher.presentFragment(chat);
        // One second of looper time lets the open transition finish, since the transition test
        // shows it ending within 300 ms, and runs the tasks posted during presentation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return chat;
    }

    /**
     * Runs four rounds so that work passing several times between the storage queue, other threads
     * and the main thread still completes before the caller asserts.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            CountDownLatch done = new CountDownLatch(1);
            // Waiting for a countDown posted to the storage queue lets the tasks queued ahead of
            // it run first.
            MessagesStorage.getInstance(UserConfig.selectedAccount).getStorageQueue().postRunnable(done::countDown);
            // If the queue does not reach the latch within five seconds, the test fails here
            // instead of hanging.
            assertTrue(done.await(5, TimeUnit.SECONDS));
            ConnectionsManager.getInstance(UserConfig.selectedAccount).sendRequest(new org.telegram.tgnet.TLObject(), (r, e) -> {});
            // The real-time pause gives background threads a chance to post their results, which
            // the following idle() then runs on the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Sets only the id, which is all the server mention list in the first test needs.
     */
    private static Message mention(int id) {
        Message message = new Message();
        message.id = id;
        return message;
    }

    /**
     * Idles first so pending adapter changes are applied, then forces a 720 by 2000 layout;
     * findViewByPosition returns null for any position that has not been laid out.
     */
    private static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * The click goes to the container's first child, not to the container itself.
     */
    private static void tapMentions(ChatActivity chat) {
        ((ViewGroup) chat.mentionContainer).getChildAt(0).performClick();
    }

    @Test
    public void mentionsButtonJumpsToStoredMentionThenAsksServer() throws InterruptedException {
        // Starts with two mentions and stores mention 7 for DIALOG, so the first tap is expected
        // to jump to message 7.
        ChatActivity chat = open(2);
        MessagesStorage.getInstance(UserConfig.selectedAccount).markMessageAsMention(DIALOG, 7);
        tapMentions(chat);
        settle();
        assertEquals(7, chat.highlightMessageId);

        // Nothing stored for another chat: the server is asked for one mention, skipping all but the oldest.
        ArrayList<Message> serverMentions = new ArrayList<>();
        serverMentions.add(mention(5));
        serverMentions.add(mention(9));
        // Server mentions 5 and 9 are registered for DIALOG + 1; the expected highlight is 5, the
        // lower id.
        ConnectionsManager.getInstance(UserConfig.selectedAccount).unreadMentions.put(DIALOG + 1, serverMentions);
        // Changes the dialog id on the same fragment instead of opening a new one; the next tap
        // reads the new id.
        chat.dialogId = DIALOG + 1;
        tapMentions(chat);
        settle();
        assertEquals(5, chat.highlightMessageId);
        assertFalse(chat.hasAllMentionsLocal);
    }

    @Test
    public void noMentionLeftHidesTheButton() throws InterruptedException {
        // Starts with a count of 3 and stores no mention, so the tap is expected to find none,
        // reset the count to 0 and hide the container.
        ChatActivity chat = open(3);
        assertEquals(View.VISIBLE, chat.mentionContainer.getVisibility());
        tapMentions(chat);
        settle();
        assertEquals(0, chat.newMentionsCount);
        assertTrue(chat.hasAllMentionsLocal);
        assertEquals(View.GONE, chat.mentionContainer.getVisibility());
    }

    @Test
    public void openTransitionHoldsNotificationsUntilItEnds() {
        launcher = Robolectric.buildActivity(LaunchActivity.class).setup().visible().get();
        ChatActivity chat = new ChatActivity(DIALOG);
        // A one-element array lets the lambda observer increment a counter that the test then
        // reads.
        int[] delivered = {0};
        NotificationCenter center = NotificationCenter.getInstance(UserConfig.selectedAccount);
        center.addObserver((id, account, args) -> delivered[0]++, NotificationCenter.updateInterfaces);
        launcher.presentFragment(chat);
        // The notification is posted while the open transition is still running, so it is expected
        // to be held, not delivered.
        center.postNotificationName(NotificationCenter.updateInterfaces);
        assertEquals(0, delivered[0]);
        assertFalse(chat.openAnimationEnded);
        // After 300 ms the transition has ended and the held notification arrives exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(chat.openAnimationEnded);
        assertFalse(chat.transitionPending);
        assertFalse(center.isAnimationInProgress());
        assertEquals(1, delivered[0]);
    }

    @Test
    public void backClosesTheChat() {
        ChatActivity chat = open(0);
        // The action bar's first child is clicked; the test expects the chat to no longer be the
        // top fragment afterwards.
        chat.actionBar.getChildAt(0).performClick();
        assertNotSame(chat, launcher.actionBarLayout.getLastFragment());
    }

    @Test
    public void playingVideoGoesToTheViewerAndComesBack() {
        // Fills messagesDict[0], keyed by message id, with a text message and a video message,
        // then reloads so the list shows both.
        ChatActivity chat = open(0);
        TLRPC$Message text = new TLRPC$Message();
        text.id = 1;
        text.message = "hello";
        TLRPC$Message video = new TLRPC$Message();
        video.id = 2;
        video.message = "clip.mp4";
        video.video = true;
        MessageObject playing = new MessageObject(UserConfig.selectedAccount, video);
        chat.messagesDict[0].put(1, new MessageObject(UserConfig.selectedAccount, text));
        chat.messagesDict[0].put(2, playing);
        chat.reloadMessages();
        // The video is playing before its cell is tapped; the tap is expected to open the viewer,
        // remove the inline player container and hide the cell's image.
        MediaController.getInstance().playMessage(playing);
        ChatMessageCell cell = (ChatMessageCell) row(chat.chatListView, 0);
        cell.performClick();
        assertTrue(chat.videoViewer.isOpen());
        assertNull(chat.videoPlayerContainer);
        assertFalse(cell.getPhotoImage().getVisible());

        // Closing the viewer is expected to restore the inline container, hand the chat's texture
        // view back to MediaController and leave the cell's animation stopped.
        chat.videoViewer.close();
        assertNotNull(chat.videoPlayerContainer);
        assertSame(chat.videoTextureView, MediaController.getInstance().getTextureView());
        assertFalse(cell.getPhotoImage().getAnimation().isRunning());
    }
}
