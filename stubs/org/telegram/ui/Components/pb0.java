// Stand-in for the host messenger's popup menu layout under its short name: its items one under another.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.LinearLayout;

public class pb0 extends LinearLayout {
    public pb0(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
    }
}
