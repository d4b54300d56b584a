// Stand-in for the host messenger's linear layout manager under its short name: androidx's LinearLayoutManager, with
// the host's names for the visible rows (d2, h2), for scrolling a row to an offset (L2, M2), for a smooth scroll to a
// row (K1) with its scroller (L1) and for predictive animations (O1).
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

    public void K1(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        K1(recyclerView, state, position);
    }

    public void L1(RecyclerView.SmoothScroller smoothScroller) {
        startSmoothScroll(smoothScroller);
    }

    public boolean O1() {
        return super.supportsPredictiveItemAnimations();
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return O1();
    }
}
