// Stand-in for the host messenger's one-line text view; m sets the text.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.TextView;

public class SimpleTextView extends TextView {
    public SimpleTextView(Context context) {
        super(context);
        setSingleLine(true);
        setTextColor(0xff222222);
    }

    public boolean m(CharSequence text) {
        setText(text);
        return true;
    }
}
