// Stand-in for the host messenger's message cell: a bubble with the message text.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;

public class k2_2 extends TextView {
    private final MessageObject messageObject;

    public k2_2(Context context, MessageObject messageObject, boolean outgoing) {
        super(context);
        this.messageObject = messageObject;
        setText(messageObject.messageText);
        setTextColor(0xff222222);
        setBackgroundColor(outgoing ? 0xffe1ffc7 : 0xffffffff);
        setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(6), AndroidUtilities.dp(10), AndroidUtilities.dp(6));
    }

    public MessageObject getMessageObject() {
        return messageObject;
    }
}
