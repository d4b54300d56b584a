// Stand-in for the host messenger's section header cell.
package org.telegram.ui.Cells;

import android.content.Context;

public class HeaderCell extends a6_2 {
    public HeaderCell(Context context) {
        super(context);
    }

    public HeaderCell(Context context, int padding, int backgroundColor) {
        super(context, padding);
        setBackgroundColor(backgroundColor);
    }
}
