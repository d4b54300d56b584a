// Stand-in for the host messenger's text row; only named as a class here.
package org.telegram.ui.Cells;

import android.content.Context;

public class r6_2 extends a6_2 {
    public r6_2(Context context) {
        super(context);
    }
}
