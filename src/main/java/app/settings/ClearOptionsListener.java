/*
 * Routes the download manager's action-bar taps: -1 goes through DownloadsActivity.closeWithAd,
 * and CLEAR_ITEM opens a two-item list whose pick is handed to a listener built from this object,
 * ClearListListener for index 0 and DeleteMessagesListener for the other.
 */
package app.settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.AlertDialog;

/**
 * The downloads screen's bar: back leaves it, the clear item offers to clear the whole queue or
 * to remove the finished downloads.
 */
class ClearOptionsListener extends ActionBar.ActionBarMenuOnItemClick {
    final DownloadsActivity fragment;

    ClearOptionsListener(DownloadsActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            // Back goes through closeWithAd rather than finishing at once, so a loaded
            // interstitial can show first.
            fragment.closeWithAd();
        } else if (id == DownloadsActivity.CLEAR_ITEM) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
            builder.setTitle(LocaleController.getString("DownloadManager", R.string.DownloadManager));
            builder.setItems(new CharSequence[]{LocaleController.getString("ClearDownloadList", R.string.ClearDownloadList),
                    LocaleController.getString("RemoveCompletedDownloads", R.string.RemoveCompletedDownloads)}, (dialog, which) -> {
                // which is the index into the two items above: 0 is the clear-list entry, 1 the
                // remove-completed entry.
                if (which == 0) {
                    new ClearListListener(this).onClick(dialog, which);
                } else {
                    new DeleteMessagesListener(this).onClick(dialog, which);
                }
            });
            fragment.showDialog(builder.create());
        }
    }
}
