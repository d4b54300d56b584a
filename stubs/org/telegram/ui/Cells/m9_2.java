// Stand-in for the host messenger's audio row of shared media: a play button and the message's text; the button asks
// h to play it.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;

public class m9_2 extends LinearLayout {
    private final TextView titleView;
    private MessageObject messageObject;

    public m9_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
        TextView playButton = new TextView(context);
        playButton.setText("▶");
        playButton.setTextSize(20);
        playButton.setTextColor(0xff3a8cd0);
        playButton.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(4), AndroidUtilities.dp(12), AndroidUtilities.dp(4));
        playButton.setOnClickListener(v -> h(messageObject));
        addView(playButton);
        titleView = new TextView(context);
        titleView.setTextColor(0xff222222);
        addView(titleView);
    }

    public void setMessageObject(MessageObject messageObject) {
        this.messageObject = messageObject;
        titleView.setText(messageObject.messageText);
    }

    /** Starts playing the message; false when it can't be played. */
    public boolean h(MessageObject messageObject) {
        return false;
    }
}
