package app.settings;

import androidx.recyclerview.widget.RecyclerView;

class ListScrollListener extends RecyclerView.OnScrollListener {
    final ChatFragment owner;

    ListScrollListener(ChatFragment owner) {
        this.owner = owner;
    }

    /**
     * Integer.MAX_VALUE means no pending scroll. A drag clears a pending one and reports the
     * cancel once; later drags do nothing.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 1: the user started dragging the list
        if (newState == 1 && owner.pendingScrollPosition != Integer.MAX_VALUE) {
            owner.pendingScrollPosition = Integer.MAX_VALUE;
            owner.onPendingScrollCancelled();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int i = owner.layoutManager.findFirstVisibleItemPosition();
        if (i != -1) {
            Math.abs(owner.layoutManager.findLastVisibleItemPosition() - i);
        }
        // Runs on every scroll step, whether from a drag or from code.
        owner.updateVisibleRows(true);
        owner.onListScrolled();
    }
}
