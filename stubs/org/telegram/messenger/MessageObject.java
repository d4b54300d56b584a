// Stand-in for the host messenger's message: its text, laid out again when the font changes.
package org.telegram.messenger;

public class MessageObject {
    public final CharSequence messageText;
    public org.telegram.tgnet.TLRPC$Message messageOwner;
    public boolean layoutValid = true;

    public MessageObject(CharSequence text) {
        messageText = text;
    }

    public MessageObject(int account, org.telegram.tgnet.TLRPC$Message message) {
        this(message.message);
        messageOwner = message;
    }

    public int getId() {
        return messageOwner != null ? messageOwner.id : 0;
    }

    public void resetLayout() {
        layoutValid = false;
    }
}
