// Stand-in for the host messenger's chat rules.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC$Chat;

public class ChatObject {
    public static boolean canSendEmbed(TLRPC$Chat chat) {
        return !chat.embedLinksBanned;
    }

    public static boolean isChannel(TLRPC$Chat chat) {
        return chat != null && chat.broadcast;
    }
}
