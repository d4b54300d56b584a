// Stand-in for the host messenger's radio row; e sets the text and mark, c the mark.
package org.telegram.ui.Cells;

import android.content.Context;

public class j8_2 extends k8_2 {
    public j8_2(Context context) {
        super(context);
    }

    public void e(CharSequence text, boolean checked, boolean divider) {
        e(text, checked);
    }

    public void c(boolean checked, boolean animated) {
        setChecked(checked);
    }
}
