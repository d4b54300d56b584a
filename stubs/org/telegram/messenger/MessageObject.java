// Stand-in for the host messenger's message: its text, laid out again when the font changes.
package org.telegram.messenger;

public class MessageObject {
    public final CharSequence messageText;
    public boolean layoutValid = true;

    public MessageObject(CharSequence text) {
        messageText = text;
    }

    public void resetLayout() {
        layoutValid = false;
    }
}
