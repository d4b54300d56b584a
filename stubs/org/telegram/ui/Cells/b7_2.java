// Stand-in for the host messenger's switch row with a description under its title.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

public class b7_2 extends ub_2 {
    private final TextView valueTextView;

    public b7_2(Context context) {
        super(context);
        valueTextView = new TextView(context);
        valueTextView.setTextSize(13);
        valueTextView.setTextColor(0xff8a8a8a);
        texts.addView(valueTextView);
    }

    public void e(CharSequence title, CharSequence description, boolean checked, int iconType, boolean multiline, boolean divider) {
        j(title, checked, divider);
        valueTextView.setText(description);
    }
}
