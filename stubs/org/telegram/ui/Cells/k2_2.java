// Stand-in for the host messenger's message cell: a bubble with the message text, green when outgoing.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;

public class k2_2 extends TextView {
    private MessageObject messageObject;

    public k2_2(Context context) {
        super(context);
        setTextColor(0xff222222);
        setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(6), AndroidUtilities.dp(10), AndroidUtilities.dp(6));
    }

    public k2_2(Context context, MessageObject messageObject, boolean outgoing) {
        this(context);
        setMessageObject(messageObject);
        setBackgroundColor(outgoing ? 0xffe1ffc7 : 0xffffffff);
    }

    public void setMessageObject(MessageObject messageObject) {
        this.messageObject = messageObject;
        // Only the text is shown; the host cell also lays out media, sender and time.
        setText(messageObject.messageText);
    }

    public MessageObject getMessageObject() {
        return messageObject;
    }
}
