package app.settings;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.Components.ct0;

class ChatLayoutManager2 extends ct0 {
    final MessageListView owner;

    ChatLayoutManager2(MessageListView messageListView, Context context, int spanCount, int additionalHeight, RecyclerView recyclerView) {
        super(context, spanCount, additionalHeight, recyclerView);
        this.owner = messageListView;
    }

    @Override
    public int A1(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With skipSnap set, the scroll goes through unchanged.
        if (this.owner.skipSnap) {
            return super.A1(dy, recycler, state);
        }
        int index = 0;
        // While an animator is running, scrolling consumes nothing.
        if (this.owner.animator != null) {
            return 0;
        }
        // The loop looks for an attached child at adapter position 0. Position 1 or more keeps
        // scanning; none found, or a negative position, leaves dy unchanged.
        if (this.owner.snapping) {
            // While snapping, the first item is aligned to 58dp from the top
            while (true) {
                int childCount = K();
                int position = 1;
                if (index < childCount) {
                    position = this.owner.recyclerView.k0(J(index));
                    if (position >= 1) {
                        index++;
                        continue;
                    }
                }
                if (position == 0) {
                    View view = this.owner.layoutManager.D(position);
                    // The scroll is capped so item 0 stops 58dp from the top. For example, at
                    // density 3 (174px), top 100 and dy -200 give a new top of 300, so dy becomes
                    // -74.
                    if (view != null && view.getTop() - dy > AndroidUtilities.dp(58.0f)) {
                        dy = view.getTop() - AndroidUtilities.dp(58.0f);
                    }
                }
                break;
            }
        }
        return super.A1(dy, recycler, state);
    }

    @Override
    protected boolean isLayoutRTL() {
        return LocaleController.isRTL;
    }

    @Override
    protected boolean A3() {
        // True only while the list shows the owner's own adapter.
        return this.owner.recyclerView.getAdapter() == this.owner.adapter;
    }

    @Override
    public boolean O1() {
        return false;
    }
}
