// Stand-in for the host messenger's row of shared photos under its readable name: the index of its first message in
// the page, and the delegate its photos report to (ma_2 is the row).
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.LinearLayout;

public class MediaCell extends LinearLayout {
    public int firstIndex;
    public MediaCellDelegate delegate;

    public MediaCell(Context context) {
        super(context);
    }

    public void setDelegate(MediaCellDelegate delegate) {
        this.delegate = delegate;
    }
}
