// Stand-in for the host messenger's chat screen under the name its attach-sheet delegate gives it: the input panel,
// the attach sheet and the sending the delegate reaches. app.settings.ChatActivity is this screen.
package app.settings;

import java.util.ArrayList;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.ChatAttachAlert;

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

    /** The account the chat belongs to. */
    int c1() {
        return currentAccount;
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
}
