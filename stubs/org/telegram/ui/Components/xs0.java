// Stand-in for the host messenger's empty-list text.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class xs0 extends TextView {
    public xs0(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xff8a8a8a);
        setTextSize(16);
    }
}
