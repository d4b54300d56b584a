// Stand-in for the host messenger's grey explanatory text under a section.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class cc_2 extends FrameLayout {
    private final TextView textView;

    public cc_2(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(14);
        // The grey is fixed here, whereas the host's cell takes its text colour from the theme.
        textView.setTextColor(0xff8a8a8a);
        textView.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(10), AndroidUtilities.dp(21), AndroidUtilities.dp(14));
        addView(textView);
    }

    public void setBottomPadding(int bottomPadding) {
        textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), AndroidUtilities.dp(bottomPadding));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
