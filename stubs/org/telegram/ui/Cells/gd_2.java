// Stand-in for the host messenger's text-and-value row: a text at the start and its value at the end.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class gd_2 extends LinearLayout {
    private final TextView textView;
    private final TextView valueTextView;

    public gd_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(AndroidUtilities.dp(50));
        setPadding(AndroidUtilities.dp(21), 0, AndroidUtilities.dp(21), 0);
        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(0xff222222);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        valueTextView = new TextView(context);
        valueTextView.setTextSize(16);
        valueTextView.setTextColor(0xff3a8cd0);
        addView(valueTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * divider is ignored here; the host row draws a line under itself when it is true.
     */
    public void d(CharSequence text, CharSequence value, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
    }

    /** The text alone, its links tappable. */
    public void setText(CharSequence text) {
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        textView.setText(text);
        valueTextView.setText(null);
    }

    /**
     * animated is ignored: the value changes at once, where the host row can animate it.
     */
    public void e(CharSequence text, CharSequence value, boolean animated, boolean divider) {
        d(text, value, divider);
    }

    /** Host housekeeping before a rebind; this stand-in keeps no state to reset. */
    public void f() {
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getValueTextView() {
        return valueTextView;
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }
}
