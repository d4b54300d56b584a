// Stand-in for the host messenger's text row; only created, never bound, here.
package org.telegram.ui.Cells;

import android.content.Context;

public class ac_2 extends gd_2 {
    public ac_2(Context context) {
        super(context);
    }
}
