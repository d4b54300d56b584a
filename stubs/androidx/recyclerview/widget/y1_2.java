// Stand-in for the host messenger's linear layout manager under its short name: androidx's LinearLayoutManager, with
// the host's names for the visible rows (d2, h2) and for scrolling a row to an offset (L2, M2).
package androidx.recyclerview.widget;

import android.content.Context;

public class y1_2 extends LinearLayoutManager {
    public y1_2(Context context) {
        super(context);
    }

    public int d2() {
        return findFirstVisibleItemPosition();
    }

    public int h2() {
        return findLastVisibleItemPosition();
    }

    public void L2(int position, int offset) {
        scrollToPositionWithOffset(position, offset);
    }

    /** Scrolls the row to the offset, or when bottom is set just into view at the list's bottom. */
    public void M2(int position, int offset, boolean bottom) {
        if (bottom) {
            scrollToPosition(position);
        } else {
            scrollToPositionWithOffset(position, offset);
        }
    }
}
