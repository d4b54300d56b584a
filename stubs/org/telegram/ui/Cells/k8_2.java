// Stand-in for the host messenger's radio row: a radio mark and a text in its own typeface.
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.RadioButton;

public class k8_2 extends RadioButton {
    public k8_2(Context context) {
        super(context);
        setClickable(true);
    }

    /** Colours of the unchecked and checked mark; the platform mark keeps its own. */
    public void b(int color, int checkedColor) {
    }

    public void e(CharSequence text, boolean checked) {
        setText(text);
        setChecked(checked);
    }

    public void setTypeFace(Typeface typeface) {
        setTypeface(typeface);
    }
}
