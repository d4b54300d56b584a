// Stand-in for the host messenger's section title in the settings search.
package org.telegram.ui.Cells;

import android.content.Context;

public class d5_2 extends a6_2 {
    public d5_2(Context context) {
        super(context);
    }
}
