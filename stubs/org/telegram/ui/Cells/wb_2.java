// Stand-in for the host messenger's text row with an icon; only created, never bound, here.
package org.telegram.ui.Cells;

import android.content.Context;

public class wb_2 extends gd_2 {
    public wb_2(Context context) {
        super(context);
    }
}
