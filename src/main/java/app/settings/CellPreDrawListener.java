package app.settings;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.Cells.ChatMessageCell;

/**
 * One-shot pre-draw listener that tells a bubble of MessageListAdapter's list which part of it
 * lies inside the list before it is drawn.
 */
class CellPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final MessageListAdapter adapter;
    final View view;
    final RecyclerView.ViewHolder holder;

    CellPreDrawListener(MessageListAdapter adapter, View view, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (holder.itemView instanceof ChatMessageCell) {
            int listHeight = adapter.fragment.listView.getMeasuredHeight();
            // Pixels of the cell above the list's top edge, and how much of it shows below that.
            int hiddenTop = Math.max(0, -view.getTop());
            int visible = Math.min(view.getMeasuredHeight(), listHeight + hiddenTop) - hiddenTop;
            ((ChatMessageCell) view).setVisiblePart(hiddenTop, visible, listHeight, 0, view.getY(), adapter.fragment.listView.getMeasuredWidth(), listHeight, 0, 0);
        }
        return true;
    }
}
