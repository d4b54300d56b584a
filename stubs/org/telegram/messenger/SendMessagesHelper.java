// Stand-in for the host messenger's sending of messages: it knows which message of a chat is on its way.
package org.telegram.messenger;

import java.util.HashMap;

public class SendMessagesHelper {
    private static final SendMessagesHelper[] instances = new SendMessagesHelper[UserConfig.MAX_ACCOUNT_COUNT];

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
}
