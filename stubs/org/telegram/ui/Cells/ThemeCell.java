// Stand-in for the host messenger's theme row; only named as a class here.
package org.telegram.ui.Cells;

import android.content.Context;

public class ThemeCell extends gd_2 {
    public ThemeCell(Context context) {
        super(context);
    }
}
