/*
 * Drives long-press drag reordering of the FilterSettingsFragment list through an ItemTouchHelper.
 * Only rows of view type 2 can move, and only vertically. Each accepted move goes to the owner's
 * adapter through moveItem with the two adapter positions. The dragged row is marked pressed from
 * onSelectedChanged until clearView, and pending clicks on the list are cancelled when a drag
 * begins.
 */
package app.settings;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DraftSwipeCallback extends ItemTouchHelper.Callback {
    final FilterSettingsFragment owner;
    public DraftSwipeCallback(FilterSettingsFragment filterSettings) {
        super();
        this.owner = filterSettings;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a drag starts, pending row clicks are cancelled so the long press does not also
        // fire a click.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            this.owner.list.cancelClickRunnables(false);
            viewHolder.itemView.setPressed(true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Swipe flags are always 0 in getMovementFlags, so no swipe is ever delivered here.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the setPressed(true) from onSelectedChanged once the drag or its settle animation
        // has finished.
        viewHolder.itemView.setPressed(false);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // only rows of view type 2 can be dragged up and down
        return viewHolder.getItemViewType() != 2 ? ItemTouchHelper.Callback.makeMovementFlags(0, 0) : ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Dragging starts on long press with no drag handle, which is why onSelectedChanged has to
        // cancel the pending click on that row.
        return true;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // Refuses drops onto a row of another view type, so a draggable row never swaps with a
        // fixed row; returning false leaves the adapter unchanged.
        if (viewHolder.getItemViewType() != viewHolder2.getItemViewType()) {
            return false;
        }
        // Positions are read at move time, so several moves in one drag shift the item one step at
        // a time.
        this.owner.adapter.moveItem(viewHolder.getAdapterPosition(), viewHolder2.getAdapterPosition());
        return true;
    }

}
