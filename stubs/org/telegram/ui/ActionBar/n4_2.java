// Stand-in for the host messenger's text button in a dialog.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class n4_2 extends TextView {
    public n4_2(Context context, int type) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void d(CharSequence text, int icon) {
        setText(text);
    }
}
