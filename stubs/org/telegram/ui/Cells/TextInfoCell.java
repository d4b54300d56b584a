// Stand-in for the host messenger's header text of a list.
package org.telegram.ui.Cells;

import android.content.Context;

public class TextInfoCell extends a6_2 {
    public TextInfoCell(Context context) {
        super(context);
    }
}
