// Stand-in for the host messenger's row with an icon and a text.
package org.telegram.ui.Cells;

import android.content.Context;

public class o6_2 extends e4_2 {
    public o6_2(Context context) {
        super(context);
        textView.setTextColor(0xff3a8cd0);
    }
}
