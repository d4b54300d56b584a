// Stand-in: the host messenger's fill-last grid layout under its short name, with the host's names for the children on
// screen (K, J), the view of a position (D) and the last visible row (h2); scrolling (A1) and predictive animations
// (O1) are the grid's (d1_2).
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ct0 extends FillLastGridLayoutManager {
    public ct0(Context context, int spanCount, int additionalHeight, RecyclerView listView) {
        super(context, spanCount, additionalHeight, listView);
    }

    /** Whether the last row is stretched to fill the list; this plain grid stretches none. */
    protected boolean A3() {
        return false;
    }

    public int K() {
        return getChildCount();
    }

    public View J(int index) {
        return getChildAt(index);
    }

    public View D(int position) {
        return findViewByPosition(position);
    }

    public int h2() {
        return findLastVisibleItemPosition();
    }
}
