// Stand-in for the host messenger's chat screen under the name its attach-sheet and preview-bubble pieces give it: the
// input panel, the attach sheet and the sending the delegate reaches; opened with a previewMessage, the list shows that
// one message, whose bubble reports to MessageCellCallbacks (forward, poll, media, via-bot name, voice). Many members
// carry the host's short names as well (L, X, T, O0, …). app.settings.ChatActivity is this screen.
package app.settings;

import android.view.View;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC$Chat;
import org.telegram.tgnet.TLRPC$TL_messageMediaPoll;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Cells.k2_2;
import org.telegram.ui.Cells.xc_2;
import org.telegram.ui.Cells.t0_2;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.ChatAttachAlert;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SizeNotifierFrameLayout;
import org.telegram.ui.Components.UndoView;
import org.telegram.ui.Components.g21;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.u03;

public abstract class ConversationActivity extends AnimatorOwner {
    ChatActivityEnterView enterView;
    ChatAttachAlert attachAlert;
    MessageObject editingMessageObject;
    MessageObject replyingMessageObject;
    /** Messages scheduled in this chat; -1 until counted. */
    int scheduledMessagesCount = -1;

    ConversationActivity(long dialogId) {
        super(dialogId);
    }

    /** The thread's first message in a thread chat. */
    MessageObject getThreadMessage() {
        return isThreadChat ? messagesDict[0].get(threadMessageId) : null;
    }

    /** Whether sending waits for a comment first; never here. */
    boolean needEnterComment() {
        return false;
    }

    /** Sheet buttons other than sending media: the host opens its other pickers. */
    void processSelectedAttach(int type) {
    }

    /** The caption of an edited media message. */
    void fillEditingMediaWithCaption(CharSequence caption, ArrayList entities) {
        if (editingMessageObject != null && caption != null) {
            editingMessageObject.messageOwner.message = caption.toString();
        }
    }

    /** After a send the reply is done. */
    void afterMessageSend() {
        replyingMessageObject = null;
    }

    void updateScheduledInterface(boolean animated) {
    }

    void doOnIdle(Runnable runnable) {
        runnable.run();
    }

    /** Whether the attach sheet shows; the chat's own panels hide under it. */
    boolean alertShown;

    void setAlertShown(boolean shown) {
        alertShown = shown;
    }

    /** The chat shows as a preview, where taps on messages do nothing; never here. */
    boolean t;
    /** A touch on a message is being handled. */
    boolean pendingTouch;

    /** Opens the touched message's options, or for a tap on the playing video, the viewer. */
    boolean onItemTouch(View view, boolean single, boolean listView, float x, float y) {
        pendingTouch = false;
        if (view instanceof t0_2) {
            if (single) {
                ((t0_2) view).performTap();
                return true;
            }
            return ((t0_2) view).performLongPress(x, y);
        }
        MessageObject messageObject = ((k2_2) view).getMessageObject();
        if (single && MediaController.getInstance().isPlayingMessage(messageObject) && !videoViewer.isOpen()) {
            videoViewer.open(messageObject, new ChatVideoTransitionListener((ChatActivity) this));
            return true;
        }
        showMessagePopup(view, messageObject);
        return true;
    }

    boolean X9(View view, boolean single, boolean listView, float x, float y) {
        return onItemTouch(view, single, listView, x, y);
    }

    /** The message shown alone when the chat opens as a preview of it; null otherwise. */
    MessageObject previewMessage;
    /** The message whose hint button is pressed, and which. */
    MessageObject selectedMessage;
    int selectedPosition = -1;
    /** Resources the preview bubble shares with others, and its theme; the app's own here. */
    Object sharedResources;
    Theme.d_2 themeDelegate;
    Theme.d_2 e3;
    SizeNotifierFrameLayout sizeNotifierLayout;
    boolean isFullScreen;
    int backgroundTop;
    int backgroundBottom;
    /** The readable members under the host's short names: the input (L), frame (X), list (T), chat mode (O0), chat
     *  (H), albums (R1), messages (Q1), a merged chat (U1), the notice and its chat (J0, J1). */
    ChatActivityEnterView L;
    SizeNotifierFrameLayout X;
    RecyclerListView T;
    int O0;
    TLRPC$Chat H;
    androidx.collection.f_2<MessageObject.GroupedMessages> R1;
    ArrayList<MessageObject> Q1;
    long U1;
    UndoView J0;
    long J1;
    /** How far a pinned panel is moved in (-1 none), the emoji panel's extra height, the list's top padding. */
    int Q0 = -1;
    int l3;
    float K2;
    /** Text selection (none), the bubbles' shared resources, the viewer's provider. */
    u03 q3;
    xc_2 z2;
    Object v3;
    /** The poll hint, where it points and the bubble it waits for; the hint of a held button (F2). */
    g21 p0;
    int s0;
    int t0;
    ChatMessageCell r0;
    g21 F2;

    /** Whether the bubbles lie over the list's top edge rather than the frame's bottom. */
    boolean shouldUseChatTop() {
        return true;
    }

    /** The input's panels close, as for a tap on a bubble's button. */
    void bd() {
        AndroidUtilities.hideKeyboard(enterView);
    }

    /** A long press on a bubble's media offers its options. */
    boolean Y9(View view, boolean single, boolean listView, float x, float y, boolean music) {
        return X9(view, single, listView, x, y);
    }

    /** A poll's results: each answer with its voters. */
    void cd(MessageObject messageObject, ArrayList<Integer> results) {
        TLRPC$TL_messageMediaPoll poll = (TLRPC$TL_messageMediaPoll) messageObject.messageOwner.i;
        StringBuilder text = new StringBuilder();
        for (int a = 0; a < poll.answers.size(); a++) {
            text.append(poll.answers.get(a).text).append(": ").append(a < results.size() ? results.get(a) : 0).append('\n');
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(messageObject.messageText);
        builder.setMessage(text.toString().trim());
        showDialog(builder.create());
    }

    /** A hint over the bubble, as for a public service announcement. */
    void Zc(MessageObject messageObject, CharSequence text, int type) {
        J0.showWithAction(J1, 0, text);
    }

    /** The video's file can't be opened: the notice says so. */
    void M9(MessageObject messageObject) {
        J0.showWithAction(J1, 0, (Object) null);
    }

    /** A bubble's photo, video or GIF opens in the viewer. */
    void Kc(ChatMessageCell cell, MessageObject messageObject) {
        PhotoViewer.l9().Zc(getParentActivity(), themeDelegate);
        PhotoViewer.l9().dc(messageObject, null, dialogId, U1, 0, (PhotoViewer.PhotoViewerProvider) v3);
    }

    /** The voice messages from this one on, to play one after another. */
    ArrayList<MessageObject> aa(MessageObject messageObject, boolean unread) {
        ArrayList<MessageObject> playlist = new ArrayList<>();
        for (MessageObject message : messages) {
            if (message.isVoice() && message.getId() >= messageObject.getId()) {
                playlist.add(message);
            }
        }
        return playlist;
    }

    /** Whether a bot's web app opens full screen; never here. */
    boolean Ja() {
        return false;
    }

    /** The bubbles are drawn again. */
    void Ha() {
        chatListView.invalidate();
    }
}
