// Stand-in for the host messenger's grid layout manager of the chat list, over androidx's GridLayoutManager: the
// host's short names for the scroll, layout, padding and scroll-metric calls, each delegating to the androidx form.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class d1_2 extends GridLayoutManager {
    private boolean canScroll = true;

    public d1_2(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public int A1(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return A1(dy, recycler, state);
    }

    public void M2(int position, int offset, boolean bottom) {
        super.scrollToPositionWithOffset(position, offset);
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        M2(position, offset, false);
    }

    public boolean O1() {
        return super.supportsPredictiveItemAnimations();
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return O1();
    }

    public void a1(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        a1(recycler, state);
    }

    /** Extra space kept above the first row; none by default. */
    protected int i0() {
        return 0;
    }

    /** The top padding, as the list has it. */
    public int h0() {
        return super.getPaddingTop();
    }

    public int n0() {
        return h0() + i0();
    }

    @Override
    public int getPaddingTop() {
        return n0();
    }

    /** The height left for rows between the paddings. */
    public int p0() {
        return W() - h0() - e0();
    }

    public int W() {
        return getHeight();
    }

    public int e0() {
        return getPaddingBottom();
    }

    public int u(RecyclerView.State state) {
        return super.computeVerticalScrollExtent(state);
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return u(state);
    }

    public int v(RecyclerView.State state) {
        return super.computeVerticalScrollOffset(state);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return v(state);
    }

    public int w(RecyclerView.State state) {
        return super.computeVerticalScrollRange(state);
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return w(state);
    }

    /** The space above the rows a smooth scroll keeps free. */
    public int x2() {
        return 0;
    }

    /** Whether the row at the position is laid from the other side of its group; never by default. */
    protected boolean x3(int adapterPosition) {
        return false;
    }

    /** Whether the view belongs to the other side; never by default. */
    public boolean z3(View view) {
        return false;
    }

    /** Lets the list scroll, or holds it still while a popup shows. */
    public void y3(boolean value) {
        canScroll = value;
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }
}
