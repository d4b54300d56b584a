package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;

@RunWith(RobolectricTestRunner.class)
public class ChatInputTest {

    private static ChatActivity openChat() {
        ChatActivity chat = Screens.open(new ChatActivity(100));
        // The open transition ends, and with it the notification lock it holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = Screens.activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1600);
        return chat;
    }

    @Test
    public void attachButtonOpensImageAndVideoPicker() {
        ChatActivity chat = openChat();
        chat.chatInputView.attachButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(Screens.activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        Intent pick = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Parcelable[] initial = started.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals("video/*", ((Intent) initial[0]).getType());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) initial[0]).getAction());
    }

    @Test
    public void mentionsButtonStaysAboveInputAndEmojiPanel() {
        ChatActivity chat = openChat();
        int input = chat.chatInputView.getHeight();
        chat.updateBottomOffset();
        assertEquals(-(input - AndroidUtilities.dp(1.5f)), chat.mentionContainer.getTranslationY(), 0.5f);
        chat.chatInputView.emojiButton.performClick();
        assertEquals(-(input + AndroidUtilities.dp(250) - AndroidUtilities.dp(1.5f)), chat.mentionContainer.getTranslationY(), 0.5f);
    }

    @Test
    public void typedLinkGetsPreviewAfterDelayAndEditCancelDropsIt() {
        ChatActivity chat = openChat();
        chat.chatInputView.messageEditText.setText("see example.org/page");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(chat.foundWebPageUrl);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("example.org/page", chat.foundWebPageUrl);
        assertEquals(View.VISIBLE, chat.previewPanel.getVisibility());

        chat.startEditingMessage(new MessageObject("old text at example.com"));
        chat.chatInputView.cancelEditButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(chat.foundWebPageUrl);
        assertEquals(View.GONE, chat.previewPanel.getVisibility());
        assertNull(chat.editingMessage);
    }
}
