/*
 * Forwards list long presses to DownloadsActivity.onCellLongClick and returns true, but returns
 * false without forwarding when listView.G() is true.
 */
package app.settings;

import android.view.View;

import org.telegram.ui.Components.RecyclerListView;

class ItemLongClickListener implements RecyclerListView.OnItemLongClickListener {
    final DownloadsActivity fragment;
    
    ItemLongClickListener(DownloadsActivity fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean onItemClick(View view, int position) {
        if (fragment.listView.G()) return false;
        fragment.onCellLongClick(view);
        return true;
    }
}
