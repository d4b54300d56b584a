// Stand-in for the host messenger's section header cell: blue bold text.
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class a6_2 extends FrameLayout {
    protected final TextView textView;

    public a6_2(Context context) {
        this(context, 21);
    }

    public a6_2(Context context, int padding) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(15);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // The colour is fixed here, whereas the host's header takes its text colour from the
        // current theme.
        textView.setTextColor(0xff3a8cd0);
        textView.setPadding(AndroidUtilities.dp(padding), AndroidUtilities.dp(15), AndroidUtilities.dp(padding), AndroidUtilities.dp(8));
        addView(textView);
    }

    public android.widget.TextView getTextView() {
        return textView;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
