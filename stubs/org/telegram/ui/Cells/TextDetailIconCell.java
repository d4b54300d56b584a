// Stand-in for the host messenger's row with an icon, a title and a detail line.
package org.telegram.ui.Cells;

import android.content.Context;

public class TextDetailIconCell extends ac_2 {
    public TextDetailIconCell(Context context) {
        super(context);
    }
}
