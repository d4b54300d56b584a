// Stand-in for the host messenger's message input panel: a text field with an attach button and an emoji button that
// opens or closes its emoji panel, which the chat screen places under it.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class ChatActivityEnterView extends LinearLayout {
    public final EditText messageEditText;
    public final TextView attachButton;
    public final TextView emojiButton;
    public final View emojiPanel;

    public ChatActivityEnterView(Context context) {
        super(context);
        setBackgroundColor(0xffffffff);
        setMinimumHeight(AndroidUtilities.dp(48));
        emojiButton = button(context, "☺");
        addView(emojiButton);
        messageEditText = new EditText(context);
        addView(messageEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        attachButton = button(context, "+");
        addView(attachButton);
        emojiPanel = new View(context);
        emojiPanel.setBackgroundColor(0xfff0f0f0);
        emojiPanel.setVisibility(GONE);
    }

    /** Opens or closes the emoji panel. */
    public void toggleEmojiPanel() {
        emojiPanel.setVisibility(isPopupShowing() ? GONE : VISIBLE);
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(22);
        button.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8));
        return button;
    }

    public boolean isPopupShowing() {
        return emojiPanel.getVisibility() == VISIBLE;
    }

    /** The emoji panel open in its full height. */
    public boolean isPanelExpanded() {
        return isPopupShowing();
    }

    /** The height the open emoji panel takes under the field. */
    public int getEmojiPadding() {
        return isPopupShowing() ? AndroidUtilities.dp(250) : 0;
    }
}
