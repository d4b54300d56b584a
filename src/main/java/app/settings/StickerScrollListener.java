/*
 * Keeps a ChatListHost's header in step with its list. During a scroll it redraws the host's
 * shadowView and header. When the scroll stops, it passes an offset to the list's u1, chosen by
 * the host's scrollProgress.
 */
package app.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;

class StickerScrollListener extends RecyclerView.OnScrollListener {

	final ChatListHost host;

	StickerScrollListener(ChatListHost host) {
		this.host = host;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);

		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			View firstChild = null;

			// The header's bottom edge plus AndroidUtilities.dp(16), subtracted from scrollOffset
			// in the branch below.
			int shadowHeight = this.host.headerView.getBottom()
					+ AndroidUtilities.dp(16);

			// Above half progress, the value passed is scrollOffset minus that height. Otherwise,
			// only a first child cut off at the top passes its negative top, and a child at or
			// below 0 passes nothing.
			if (this.host.scrollProgress > 0.5f) {
				this.host.recyclerView
						.u1(0, this.host.scrollOffset - shadowHeight);
			} else {
				if (this.host.recyclerView.getLayoutManager() != null) {
					firstChild =
							this.host.recyclerView.getLayoutManager().getChildAt(0);
				}

				if (firstChild != null && firstChild.getTop() < 0) {
					host.recyclerView.u1(0, firstChild.getTop());
				}
			}
		}

		// This runs on every state change, not only when the scroll stops.
		host.updateHeader();
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		host.shadowView.invalidate();
		host.updateHeader();
	}
}
