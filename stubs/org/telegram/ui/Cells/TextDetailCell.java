// Stand-in for the host messenger's row with a title and its value below.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

public class TextDetailCell extends ub_2 {
    public TextDetailCell(Context context) {
        super(context);
        getChildAt(1).setVisibility(GONE);
    }

    public void setMultilineDetail(boolean multiline) {
        valueTextView.setSingleLine(!multiline);
    }

    public void setTextAndValue(CharSequence text, CharSequence value, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        valueTextView.setVisibility(VISIBLE);
    }
}
