// Stand-in for the host messenger's text-and-value row under its readable name.
package org.telegram.ui.Cells;

import android.content.Context;

public class TextSettingsCell extends gd_2 {
    public TextSettingsCell(Context context) {
        super(context);
    }
}
