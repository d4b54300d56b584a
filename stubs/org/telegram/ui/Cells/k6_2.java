// Stand-in for the host messenger's list row; only named as a class here.
package org.telegram.ui.Cells;

import android.content.Context;

public class k6_2 extends gd_2 {
    public k6_2(Context context) {
        super(context);
    }
}
