// Stand-in for the host messenger's row with an icon, a title and a detail line.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class ac_2 extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;
    private final TextView valueTextView;

    public ac_2(Context context) {
        super(context);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(10), AndroidUtilities.dp(21), AndroidUtilities.dp(10));
        imageView = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(AndroidUtilities.dp(24), AndroidUtilities.dp(24));
        iconParams.rightMargin = AndroidUtilities.dp(24);
        addView(imageView, iconParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(0xff222222);
        texts.addView(textView);
        valueTextView = new TextView(context);
        valueTextView.setTextSize(13);
        valueTextView.setTextColor(0xff8a8a8a);
        texts.addView(valueTextView);
    }

    public void setMultilineDetail(boolean multiline) {
        valueTextView.setSingleLine(!multiline);
    }

    /**
     * The divider flag is ignored here, so no line is drawn under the row, whereas the host's row
     * draws a divider when the flag is true.
     */
    public void setTextAndValueAndIcon(CharSequence text, CharSequence value, int icon, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        imageView.setImageResource(icon);
    }
}
