// Stand-in: the host messenger's fill-last grid layout under its short name, with the host's names for scrolling (A1),
// the children on screen (K, J), the view of a position (D), the last visible row (h2) and predictive animations (O1).
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ct0 extends FillLastGridLayoutManager {
    public ct0(Context context, int spanCount, int additionalHeight, RecyclerView listView) {
        super(context, spanCount, additionalHeight, listView);
    }

    public int A1(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return A1(dy, recycler, state);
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

    public boolean O1() {
        return super.supportsPredictiveItemAnimations();
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return O1();
    }
}
