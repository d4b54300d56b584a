/*
 * Stacks a title over a smaller grey text, each kept to one line. setDraft replaces both strings
 * on every call.
 */
package cells;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/**
 * A draft row: its title, and its text below on one line.
 */
public class DraftCell extends LinearLayout {
    private final TextView titleTextView;
    private final TextView textTextView;

    public DraftCell(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(10), AndroidUtilities.dp(21), AndroidUtilities.dp(10));
        titleTextView = new TextView(context);
        titleTextView.setTextSize(16);
        titleTextView.setTextColor(0xff222222);
        // setSingleLine keeps the title from wrapping, so every draft row has the same height
        // whatever its length.
        titleTextView.setSingleLine(true);
        addView(titleTextView);
        textTextView = new TextView(context);
        textTextView.setTextSize(14);
        textTextView.setTextColor(0xff8a8a8a);
        textTextView.setSingleLine(true);
        // Long draft text ends with an ellipsis instead of being cut off mid-glyph.
        textTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textTextView);
    }

    public void setDraft(String title, String text) {
        titleTextView.setText(title);
        textTextView.setText(text);
    }
}
