/*
 * Gives each chat adapter position a span size: a grouped message gets spanSize from its position
 * in the group, and every other row, including rows outside messagesStartRow to messagesEndRow,
 * gets 1000.
 */
package app.settings;

import androidx.recyclerview.widget.c1_2;

import org.telegram.messenger.MessageObject;

class MessageSpanSizeLookup extends c1_2.a_2 {
    final ChatActivity host;

    MessageSpanSizeLookup(ChatActivity chatActivity) {
        this.host = chatActivity;
    }

    @Override
    public int f(int position) {
        if (position < this.host.chatAdapter.messagesStartRow || position >= this.host.chatAdapter.messagesEndRow) {
            return 1000;
        }
        int messageIndex = position - this.host.chatAdapter.messagesStartRow;
        // Also returns 1000 when the row index falls outside the messages list.
        if (messageIndex < 0 || messageIndex >= this.host.messages.size()) {
            return 1000;
        }
        MessageObject messageObject = (MessageObject) this.host.messages.get(messageIndex);
        MessageObject.GroupedMessages group = this.host.getGroup(messageObject);
        if (group != null) {
            return group.positions.get(messageObject).spanSize;
        }
        return 1000;
    }
}
