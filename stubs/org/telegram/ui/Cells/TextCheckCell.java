// Stand-in for the host messenger's switch row with a description, under its readable name.
package org.telegram.ui.Cells;

import android.content.Context;

public class TextCheckCell extends b7_2 {
    public TextCheckCell(Context context) {
        super(context);
    }

    public void setTextAndValueAndCheck(CharSequence text, CharSequence value, boolean checked, int iconType, boolean multiline, boolean divider) {
        e(text, value, checked, iconType, multiline, divider);
    }
}
