// Stand-in for the host messenger's list: a RecyclerView whose enabled rows report taps to an item click listener.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListView extends RecyclerView {
    private OnItemClickListener onItemClickListener;
    private OnItemClickListenerExtended onItemClickListenerExtended;
    private OnItemLongClickListener onItemLongClickListener;
    private is1 onItemLongClickListenerExtended;

    public interface OnItemLongClickListener {
        boolean onItemClick(View view, int position);
    }

    public interface IntReturnCallback {
        int run();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** a is the tap with its point; b and c are long press and double tap. */
    public interface OnItemClickListenerExtended {
        void a(View view, int position, float x, float y);

        boolean b(View view, int position);

        void c(View view, int position, float x, float y);
    }

    /** The extended item-click listener under the host's short name. */
    public interface e_2 extends OnItemClickListenerExtended {
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public static class b_2 extends Holder {
        public b_2(View itemView) {
            super(itemView);
        }
    }

    public RecyclerListView(Context context) {
        super(context);
        setItemAnimator(new androidx.recyclerview.widget.q0_2());
    }

    private View emptyView;
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    /** Shows emptyView in place of the list while the adapter has no rows. */
    public void setEmptyView(View view) {
        emptyView = view;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {
            boolean empty = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        checkIfEmpty();
    }

    /** Whether a fast-scroll drag is running; this list has no fast scroll. */
    public boolean G() {
        return false;
    }

    private java.util.function.Consumer<android.graphics.Canvas> selectorTransformer;
    private final android.graphics.Rect selectorRect = new android.graphics.Rect();

    /** Shapes the pressed-row highlight before it is drawn. */
    public void setSelectorTransformer(java.util.function.Consumer<android.graphics.Canvas> transformer) {
        selectorTransformer = transformer;
    }

    /** The pressed row, or null; taps are reported at once here, so none stays pressed. */
    public View getPressedChildView() {
        return null;
    }

    public android.graphics.Rect getSelectorRect() {
        return selectorRect;
    }

    /** Rows kept out of layout, in the recycler's cache and scrap; this list keeps none of its own. */
    public int getHiddenChildCount() {
        return 0;
    }

    public View q0(int index) {
        return null;
    }

    public int getCachedChildCount() {
        return 0;
    }

    public View i0(int index) {
        return null;
    }

    public int getAttachedScrapChildCount() {
        return 0;
    }

    public View h0(int index) {
        return null;
    }

    public void u1(int dx, int dy) {
        smoothScrollBy(dx, dy);
    }

    private boolean animationsLocked;

    /** Holds item animations while another screen takes over. */
    public void setAnimationsLocked(boolean locked) {
        animationsLocked = locked;
    }

    public void stopScrolling() {
        stopScroll();
    }

    public ViewHolder m0(View child) {
        return getChildViewHolder(child);
    }

    /** Taps are reported at once here, so no pending tap is left to cancel. */
    public void cancelClickRunnables(boolean uncheck) {
    }

    /** Redraws every row, as after emoji have loaded. */
    public void R2() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    public ViewHolder Z(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /** Whether the list hides itself when empty; this list stays, the empty view goes over it. */
    public void setHideIfEmpty(boolean hide) {
    }

    /** The colour of the over-scroll glow; the platform's glow is kept. */
    public void setGlowColor(int color) {
    }

    /** Section headers stick to the top in the host; this list scrolls them with the rows. */
    public void b3(boolean sections, int type) {
    }

    /** Scrolls to the row that callback names, as the host does before highlighting it. */
    public void O2(IntReturnCallback callback) {
        int position = callback.run();
        if (position >= 0) {
            scrollToPosition(position);
        }
    }

    /** Redraws every row, as when what they draw over has moved. */
    public void x2(boolean invalidateList) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
        if (invalidateList) {
            invalidate();
        }
    }

    /** The section header pinned at the top; these lists pin none. */
    public View getPinnedHeader() {
        return null;
    }

    /** Where the last touch went down; NaN before any. */
    private float downX = Float.NaN;
    private float downY = Float.NaN;

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent e) {
        if (e.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        }
        return super.onInterceptTouchEvent(e);
    }

    /** Whether a row touched at the point may be tapped; every point may here. */
    protected boolean q2(float x, float y) {
        return true;
    }

    public int k0(View child) {
        return getChildAdapterPosition(child);
    }

    public void setOnItemLongClickListener(is1 listener) {
        onItemLongClickListenerExtended = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        onItemClickListenerExtended = null;
    }

    public void setOnItemClickListener(OnItemClickListenerExtended listener) {
        onItemClickListenerExtended = listener;
        onItemClickListener = null;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        // The host's cells take the full width of a vertical list.
        if (getLayoutManager() != null && getLayoutManager().canScrollVertically() && child.getLayoutParams().width == LayoutParams.WRAP_CONTENT) {
            child.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        }
        ViewHolder holder = getChildViewHolder(child);
        if (getAdapter() instanceof SelectionAdapter && !((SelectionAdapter) getAdapter()).isEnabled(holder)) {
            return;
        }
        child.setOnLongClickListener(view -> {
            int position = getChildAdapterPosition(view);
            if (position == NO_POSITION) {
                return false;
            }
            if (onItemLongClickListenerExtended != null) {
                return onItemLongClickListenerExtended.a(view, position, view.getWidth() / 2f, view.getHeight() / 2f);
            }
            return onItemLongClickListener != null && onItemLongClickListener.onItemClick(view, position);
        });
        child.setOnClickListener(view -> {
            int position = getChildAdapterPosition(view);
            if (position == NO_POSITION || !Float.isNaN(downY) && !q2(downX, downY)) {
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position);
            } else if (onItemClickListenerExtended != null) {
                onItemClickListenerExtended.a(view, position, view.getWidth() / 2f, view.getHeight() / 2f);
            }
        });
    }
}
