/*
 * Scrolls the chat to its next unread mention on each click. When hasAllMentionsLocal is set, the
 * id comes from local storage. Otherwise one message is requested from the server, offset by
 * newMentionsCount. The server reply is handled on the UI thread. A returned message is marked as
 * a mention and scrolled to. An empty or failed reply resets the stored count, then either hides
 * the mention button or repeats the request.
 */
package org.telegram.ui;

import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesStorage;
import org.telegram.tgnet.Message;
import org.telegram.tgnet.MessagesResponse;
import org.telegram.tgnet.TLObjectBase;
import org.telegram.tgnet.TLRPC;

class UnreadMentionsClickListener implements View.OnClickListener {
    final ChatActivity chat;

    UnreadMentionsClickListener(ChatActivity chat) {
        this.chat = chat;
    }

    private void onMentionIndexChanged(int messageId) {
        // Storage reports 0 when it has no unread mention. The flag is then cleared and the server
        // path runs, so the two paths can hand off to each other.
        if (messageId == 0) {
            chat.hasAllMentionsLocal = false;
            loadUnreadMentions();
        } else {
            chat.scrollToMessageId(messageId, 0, false, 0, true, 0);
        }
    }

    private void onMentionsResponse(TLObjectBase response, TLRPC.TL_error error,
                                    MessagesStorage messagesStorage) {
        MessagesResponse res = (MessagesResponse) response;
        // Only a reply with no error and at least one message takes the scroll path; limit 1 means
        // the first message is the only one.
        if (error == null && !res.messages.isEmpty()) {
            int id = ((Message) res.messages.get(0)).id;
            // The message may not be loaded into messagesDict[0]. In that case only storage is
            // marked, but the scroll still happens.
            MessageObject messageObject = (MessageObject) chat.messagesDict[0].get(id);
            messagesStorage.markMessageAsMention(chat.dialogId, id);
            if (messageObject != null) {
                messageObject.messageOwner.mediaUnread = true;
                messageObject.messageOwner.mentioned = true;
            }
            chat.scrollToMessageId(id, 0, false, 0, true, 0);
        } else {
            // On an error the response can be null, so the count falls back to 0.
            if (res != null) {
                chat.newMentionsCount = res.count;
            } else {
                chat.newMentionsCount = 0;
            }
            messagesStorage.resetMentionsCount(chat.dialogId, chat.getThreadId(), chat.newMentionsCount);

            // A zero count marks every mention as locally known and hides the button. Otherwise
            // the badge shows the new count and the request repeats with an offset based on it.
            if (chat.newMentionsCount == 0) {
                chat.hasAllMentionsLocal = true;
                chat.showMentionDownButton(false, true);
            } else {
                chat.mentionsCountView.setText(String.format("%d", chat.newMentionsCount));
                loadUnreadMentions();
            }
        }
    }

    private void postMentionsResponse(MessagesStorage messagesStorage,
                                      TLObjectBase response, TLRPC.TL_error error) {
        // Server callbacks arrive off the UI thread; the handler touches views and chat state, so
        // it is posted to the UI thread.
        AndroidUtilities.runOnUIThread(() -> onMentionsResponse(response, error, messagesStorage));
    }

    // Jumps to the next unread mention, from local storage if all are known, else from the server
    private void loadUnreadMentions() {
        // Set before either path, so the jump counts as a manual scroll.
        chat.wasManualScroll = true;
        if (chat.hasAllMentionsLocal) {
            MessagesStorage messagesStorage = chat.getMessagesStorage();
            messagesStorage.getUnreadMention(chat.dialogId, chat.getThreadId(), this::onMentionIndexChanged);
        } else {
            final MessagesStorage messagesStorage = chat.getMessagesStorage();
            TLRPC.TL_messages_getUnreadMentions req = new TLRPC.TL_messages_getUnreadMentions();
            req.peer = chat.getMessagesController().getInputPeer(chat.dialogId);
            req.limit = 1;
            if (chat.isThreadChat) {
                req.topMessageId = chat.threadMessageId;
                // For thread chats, bit 1 of flags is set together with topMessageId.
                req.flags |= 1;
            }
            // With 5 unread mentions the request asks for addOffset 4.
            req.addOffset = chat.newMentionsCount - 1;
            chat.getConnectionsManager().sendRequest(req, (response, error) -> postMentionsResponse(messagesStorage, response, error));
        }
    }

    @Override
    public void onClick(View v) {
        loadUnreadMentions();
    }
}
