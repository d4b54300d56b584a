/*
 * Forwards list scroll events to the owning fragment. A user drag cancels any pending scroll,
 * where Integer.MAX_VALUE means none is pending. Every change in scroll offset refreshes the
 * visible rows and then calls onListScrolled.
 */
package app.settings;

import androidx.recyclerview.widget.RecyclerView;

class ListScrollListener extends RecyclerView.OnScrollListener {
    final ChatFragment owner;

    ListScrollListener(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Resetting to MAX_VALUE makes the cancel callback fire only once for each pending scroll.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && owner.pendingScrollPosition != Integer.MAX_VALUE) {
            owner.pendingScrollPosition = Integer.MAX_VALUE;
            owner.onPendingScrollCancelled();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        owner.updateVisibleRows(true);
        owner.onListScrolled();
    }
}
