// Stand-in for the host messenger's switch row with a description under its title.
package org.telegram.ui.Cells;

import android.content.Context;

public class b7_2 extends ub_2 {
    public b7_2(Context context) {
        super(context);
    }

    public void e(CharSequence title, CharSequence description, boolean checked, int iconType, boolean multiline, boolean divider) {
        j(title, checked, divider);
        valueTextView.setText(description);
        valueTextView.setVisibility(VISIBLE);
    }
}
