// Stand-in: the host messenger's text-and-switch row under another of its names.
package org.telegram.ui.Cells;

import android.content.Context;

public class SimpleCheckCell extends ub_2 {
    public SimpleCheckCell(Context context) {
        super(context);
    }

    public void setTextAndCheck(CharSequence text, boolean checked, boolean divider) {
        j(text, checked, divider);
    }
}
