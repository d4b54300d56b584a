// Stand-in for the host messenger's settings row with an icon, a title and a value.
package org.telegram.ui.Cells;

import android.content.Context;

public class TextDetailSettingsCell extends ac_2 {
    public TextDetailSettingsCell(Context context) {
        super(context);
    }

    /** Keeps the title whole when it and the value compete for room; they have a line each here. */
    public void setPrioritizeTitleOverValue(boolean prioritize) {
    }
}
