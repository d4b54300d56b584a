/*
 * Routes taps on the downloads list. While action mode is showing, a tap passes the cell to
 * selectCell; otherwise the tap runs the same handler as a long press.
 */
package app.settings;

import android.view.View;

import org.telegram.ui.Components.RecyclerListView;

class ItemClickListener implements RecyclerListView.OnItemClickListener {
    final DownloadsActivity owner;

    ItemClickListener(DownloadsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (owner.actionBar.isActionModeShowed()) {
            owner.selectCell(view);
        } else {
            owner.onCellLongClick(view);
        }
    }
}
