// Stand-in for the host messenger's row of a shared file: its thumbnail and its name.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.Components.td_2;

public class o9_2 extends LinearLayout {
    private final td_2 imageView;
    private final TextView nameView;
    private MessageObject message;

    public o9_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8));
        imageView = new td_2(context);
        addView(imageView, new LayoutParams(AndroidUtilities.dp(40), AndroidUtilities.dp(40)));
        nameView = new TextView(context);
        nameView.setTextColor(0xff222222);
        nameView.setPadding(AndroidUtilities.dp(12), 0, 0, 0);
        addView(nameView);
    }

    /**
     * Shows the message text and loads no thumbnail; the host row shows the file name, size and
     * preview.
     */
    public void setDocument(MessageObject message) {
        this.message = message;
        nameView.setText(message.messageText);
    }

    public MessageObject getMessage() {
        return message;
    }

    public td_2 getImageView() {
        return imageView;
    }
}
