/*
 * A vertical pair of text lines on white: a 16sp dark title over a 13sp grey value. It is padded
 * 21dp at the sides and 10dp at the top and bottom. setTextAndValue sets both lines together;
 * ArchivedStickersAdapter passes a set's title and its formatted sticker count through it.
 */
package app.cells;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/**
 * A sticker set row: its title and, below, how many stickers it has.
 */
public class SettingsCell extends LinearLayout {
    private final TextView textView;
    private final TextView valueTextView;

    public SettingsCell(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(10), AndroidUtilities.dp(21), AndroidUtilities.dp(10));
        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(0xff222222);
        addView(textView);
        valueTextView = new TextView(context);
        valueTextView.setTextSize(13);
        valueTextView.setTextColor(0xff8a8a8a);
        addView(valueTextView);
    }

    public void setTextAndValue(CharSequence text, CharSequence value) {
        textView.setText(text);
        valueTextView.setText(value);
    }
}
