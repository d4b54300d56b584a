// Stand-in for the host messenger's sending of messages: it knows which message of a chat is on its way.
package org.telegram.messenger;

import java.util.HashMap;

public class SendMessagesHelper {
    private static final SendMessagesHelper[] instances = new SendMessagesHelper[UserConfig.MAX_ACCOUNT_COUNT];

    /** One photo or video to send, with what goes with it. */
    public static class SendingMediaInfo {
        public String path;
        public String thumbPath;
        public boolean isVideo;
        public CharSequence caption;
        public java.util.ArrayList<org.telegram.tgnet.TLRPC.MessageEntity> entities;
        public java.util.ArrayList<Object> masks;
        public int ttl;
        public Object videoEditedInfo;
        public boolean canDeleteAfter;
    }

    /** A batch handed over to be sent: its media, chat and date (0 sends now). */
    public static class SentBatch {
        public java.util.ArrayList<SendingMediaInfo> media;
        public long dialogId;
        public boolean groupMedia;
        public int scheduleDate;
    }

    /** The batches handed over, oldest first; no server takes them here. */
    public final java.util.ArrayList<SentBatch> sentBatches = new java.util.ArrayList<>();

    /** Hands a batch of media over to be sent to the chat, as one album when groupMedia. */
    public static void prepareSendingMedia(int account, java.util.ArrayList<SendingMediaInfo> media, long dialogId, MessageObject replyToMsg, MessageObject replyToTopMsg, Object storyItem, boolean forceDocument, boolean groupMedia, MessageObject editingMessageObject, boolean notify, int scheduleDate, boolean updateStickersOrder, Object quickReplyShortcut) {
        SentBatch batch = new SentBatch();
        batch.media = media;
        batch.dialogId = dialogId;
        batch.groupMedia = groupMedia;
        batch.scheduleDate = scheduleDate;
        getInstance(account).sentBatches.add(batch);
    }

    /** A text message to send: its text and chat. */
    public static class SendMessageParams {
        public String message;
        public long peer;

        public static SendMessageParams of(String message, long peer, MessageObject replyToMsg, MessageObject replyToTopMsg, Object webPage, boolean searchLinks,
                java.util.ArrayList<Object> entities, Object replyMarkup, java.util.HashMap<String, String> params, boolean notify, int scheduleDate, Object sendAnimationData, boolean updateStickersOrder) {
            SendMessageParams sendParams = new SendMessageParams();
            sendParams.message = message;
            sendParams.peer = peer;
            return sendParams;
        }
    }

    /** Texts and forwards handed over, oldest first, with the chat each goes to; no server takes them here. */
    public final java.util.ArrayList<SendMessageParams> sentTexts = new java.util.ArrayList<>();
    public final java.util.ArrayList<MessageObject> forwarded = new java.util.ArrayList<>();
    public final java.util.ArrayList<Long> forwardedTo = new java.util.ArrayList<>();

    public void sendMessage(SendMessageParams params) {
        sentTexts.add(params);
    }

    /** Forwards the messages to the chat. */
    public int sendMessage(java.util.ArrayList<MessageObject> messages, long peer, boolean forwardFromMyName, boolean hideCaption, boolean notify, int scheduleDate) {
        for (MessageObject messageObject : messages) {
            forwarded.add(messageObject);
            forwardedTo.add(peer);
        }
        return 0;
    }

    /** Votes handed over: the poll's message and the answers chosen; no server counts them here. */
    public final java.util.ArrayList<Object[]> votes = new java.util.ArrayList<>();

    public void sendVote(MessageObject messageObject, java.util.ArrayList answers, Runnable finishRunnable) {
        votes.add(new Object[]{messageObject, answers});
        if (finishRunnable != null) {
            finishRunnable.run();
        }
    }

    /** Messages whose sending was cancelled. */
    public final java.util.ArrayList<MessageObject> cancelled = new java.util.ArrayList<>();

    public void cancelSendingMessage(MessageObject messageObject) {
        messageObject.messageOwner.L = 0;
        cancelled.add(messageObject);
    }

    /** The id of the message being sent, per chat. */
    public final HashMap<Long, Integer> sendingMessages = new HashMap<>();

    public static SendMessagesHelper getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new SendMessagesHelper();
        }
        return instances[account];
    }

    /** The message of the chat being sent, or 0. */
    public int getSendingMessageId(long dialogId) {
        return sendingMessages.getOrDefault(dialogId, 0);
    }

    /** Files sent, each with the chat it goes to. */
    public final java.util.ArrayList<org.telegram.tgnet.Document> sentDocuments = new java.util.ArrayList<>();
    public final java.util.ArrayList<Long> sentDocumentsTo = new java.util.ArrayList<>();

    public void sendDocument(org.telegram.tgnet.Document document, long peer) {
        sentDocuments.add(document);
        sentDocumentsTo.add(peer);
    }
}
