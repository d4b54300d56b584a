/*
 * Forwards list scroll events to an optional external listener, and asks the adapter for its next
 * page when the user scrolls down close enough to the end.
 */
package app.settings;

import androidx.recyclerview.widget.RecyclerView;

  class PagingScrollListener extends RecyclerView.OnScrollListener {
	final MessageListView owner;
	
	PagingScrollListener(MessageListView owner) {
	  this.owner = owner;
	}
	
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
	  if (owner.externalScrollListener != null) {
		owner.externalScrollListener.onScrollStateChanged(recyclerView, newState);
	  }
	}
	
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
	  if (owner.externalScrollListener != null) {
		// The owner's listView is passed here, not the recyclerView argument.
		owner.externalScrollListener.onScrolled(owner.listView, dx, dy);
	  }
	  // Paging needs downward movement, the owner's own adapter attached, paging enabled, and no
	  // load in progress or finished list.
	  if (dy > 0 && owner.listView.getAdapter() == owner.adapter && owner.loadMoreEnabled) {
		if (!owner.adapter.loading && !owner.adapter.endReached) {
		  // The trigger margin grows with the page count. Page 1 gives 20, so with 100 items
		  // loadMore runs once h2() returns 79 or more.
		  int threshold = (owner.adapter.page + 1) * 10;
		  if (owner.layoutManager.h2() >= owner.adapter.getItemCount() - threshold - 1) {
			owner.adapter.loadMore();
		  }
		}
	  }
	}
  }
