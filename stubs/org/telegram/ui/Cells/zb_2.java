// Stand-in for the host messenger's text row with a value; only named as a class here.
package org.telegram.ui.Cells;

import android.content.Context;

public class zb_2 extends gd_2 {
    public zb_2(Context context) {
        super(context);
    }
}
