/*
 * Lays out the chat list of a ChatActivity, reading its listPaddingTop, chatAdapter rows and
 * messages. A1 limits a scroll so the last adapter item's top never moves below listPaddingTop,
 * and M2 shifts offsets by that padding. u, v and w set measuring around their superclass calls so
 * that i0, n0 and p0 report padding-based values only for that span. x3 and z3 answer per-view
 * questions from grouped message positions and outgoing state. Outside private debug builds, a
 * failure inside a1 is logged and followed by chatAdapter.refresh(false) on the UI thread instead
 * of propagating.
 */
package app.settings;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a2_2;
import androidx.recyclerview.widget.d1_2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BuildVars;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.Cells.k2_2;

class ChatLayoutManager extends d1_2 {
    // Set while scroll metrics are computed, so the paddings include the list's top offset
    boolean measuring;
    final ChatActivity fragment;


    ChatLayoutManager(ChatActivity chatActivity, Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.fragment = chatActivity;
    }

    private void cancelPending() {
        // Run after a failed a1 call; it only calls refresh(false) on the chat adapter.
        this.fragment.chatAdapter.refresh(false);
    }

    @Override
    public int A1(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int childCount = this.fragment.chatListView.getChildCount();
        boolean clamped = false;
        int scrolled = 0;
        for (int index = 0; index < childCount; index++) {
            View child = this.fragment.chatListView.getChildAt(index);
            float paddingTop = this.fragment.listPaddingTop;
            // Each attached child is checked; only the one bound to the last adapter position (i()
            // - 1) triggers the clamp and ends the loop.
            if (this.fragment.chatListView.k0(child) == this.fragment.chatAdapter.i() - 1) {
                // The last item must not be scrolled below the top padding
                int top = child.getTop() - dy;
                int scrollBy = dy;
                // E.g. top 90, padding 100, dy -30: the top would become 120 > 100, so only -10 is
                // passed on and the item stops at 100.
                if (top > paddingTop) {
                    scrollBy = (int) (child.getTop() - paddingTop);
                }
                scrolled = super.A1(scrollBy, recycler, state);
                clamped = true;
                break;
            }
        }
        // When the last item is not attached, dy passes through unchanged.
        if (!clamped) {
            return super.A1(dy, recycler, state);
        }
        return scrolled;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // scrollPending is cleared before the new scroll starts.
        this.fragment.scrollPending = false;
        RecyclerView.SmoothScroller scroller = new a2_2(recyclerView.getContext(), 0);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }


    @Override
    public void M2(int position, int offset, boolean bottom) {
        // Only when bottom is false is the offset shifted by the top padding, e.g. offset 50, h0()
        // 10 and padding 100 give 140; the float sum is truncated to int.
        if (!bottom) {
            offset = (int) (offset - h0() + this.fragment.listPaddingTop);
        }
        super.M2(position, offset, bottom);
    }

    @Override
    public boolean O1() {
        return true;
    }

    @Override
    public void a1(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // In private debug builds exceptions from the superclass propagate instead of being
        // caught.
        if (BuildVars.DEBUG_PRIVATE_VERSION) {
            super.a1(recycler, state);
            return;
        }
        try {
            super.a1(recycler, state);
        } catch (Exception e) {
            FileLog.e(e);
            // The refresh is handed to runOnUIThread rather than run inside the failing call.
            AndroidUtilities.runOnUIThread(this::cancelPending);
        }
    }


    @Override
    protected int i0() {
        // Outside the measuring span this returns 0 rather than the superclass value, unlike n0
        // and p0.
        if (this.measuring) {
            return (int) fragment.listPaddingTop;
        }
        return 0;
    }

    @Override
    public int n0() {
        if (this.measuring) {
            return (int) fragment.listPaddingTop;
        }
        return super.n0();
    }

    @Override
    public int p0() {
        if (this.measuring) {
            // E.g. W() 1000, padding 100 and e0() 20 give 880; the float result is truncated.
            return (int) (W() - fragment.listPaddingTop - e0());
        }
        return super.p0();
    }

    @Override
    public int u(RecyclerView.State state) {
        // measuring is true only for the duration of the superclass call; v and w do the same.
        this.measuring = true;
        int result = super.u(state);
        this.measuring = false;
        return result;
    }

    @Override
    public int v(RecyclerView.State state) {
        this.measuring = true;
        int result = super.v(state);
        this.measuring = false;
        return result;
    }

    @Override
    public int w(RecyclerView.State state) {
        this.measuring = true;
        int result = super.w(state);
        this.measuring = false;
        return result;
    }

    @Override
    public int x2() {
        // Always the top padding truncated to int, e.g. 100.7 gives 100.
        return (int) fragment.listPaddingTop;
    }

    @Override
    protected boolean x3(int adapterPosition) {
        // Returns true only for a message inside the message rows that belongs to a group, spans
        // several columns (minX != maxX), fills a single row other than row 0, and shares that row
        // with another position of the group.
        if (adapterPosition < this.fragment.chatAdapter.messagesStartRow || adapterPosition >= this.fragment.chatAdapter.messagesEndRow) {
            return false;
        }
        int messageIndex = adapterPosition - this.fragment.chatAdapter.messagesStartRow;
        if (messageIndex < 0 || messageIndex >= this.fragment.messages.size()) {
            return false;
        }
        MessageObject messageObject = (MessageObject) this.fragment.messages.get(messageIndex);
        MessageObject.GroupedMessages group = this.fragment.getGroup(messageObject);
        if (group == null) {
            return false;
        }
        MessageObject.GroupedMessagePosition groupedMessagePosition = group.positions.get(messageObject);
        if (groupedMessagePosition.minX != groupedMessagePosition.maxX) {
            byte minY = groupedMessagePosition.minY;
            if (minY == groupedMessagePosition.maxY && minY != 0) {
                int size = group.posArray.size();
                for (int i = 0; i < size; i++) {
                    MessageObject.GroupedMessagePosition otherPosition = group.posArray.get(i);
                    if (otherPosition != groupedMessagePosition) {
                        // E.g. minY = maxY = 1, and another position with minY 0 and maxY 1 covers
                        // row 1, so the result is true.
                        if (otherPosition.minY <= minY && otherPosition.maxY >= minY) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean z3(View view) {
        // Only k2_2 cells count: true when their message is not outgoing (isOutOwner false), false
        // for every other view.
        if (view instanceof k2_2) {
            return !((k2_2) view).getMessageObject().isOutOwner();
        }
        return false;
    }
}
