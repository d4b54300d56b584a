/*
 * Binds the owner's items list into EmojiSetCell rows, one per item, all of a single view type.
 * For each row, y builds a status label from the item's size. It then overrides that label when a
 * file named by shortName exists under the cache's emoji folder, comparing the stored pack version
 * with the item's version. Binding also writes each item's downloaded flag, and a row is shown
 * selected when its shortName matches AppSettings.getEmojiPack().
 */
package app.settings;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

import app.cells.EmojiSetCell;

import app.adconfig.AppSettings;

class EmojiListAdapter extends SelectionAdapter {

    final Context context;
    final EmojiSetSheet owner;

    EmojiListAdapter(final EmojiSetSheet owner, final Context context) {
        super();
        this.owner = owner;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder A(final ViewGroup viewGroup, final int viewType) {
        // Every view type gets the same cell, built with true as its second argument.
        return new RecyclerListView.b_2(new EmojiSetCell(this.context, true));
    }

    @Override
    public int i() {
        return this.owner.items.size();
    }

    @Override
    public int k(final int position) {
        // Only type 1 exists, so the check in y always passes.
        return 1;
    }

    @Override
    public void y(final RecyclerView.ViewHolder holder, final int position) {
        if (this.k(position) == 1) {
            String s;
            // size is a decimal string. "0" gives the Default label, and any other value gives
            // Download plus the formatted size. A non-numeric value throws NumberFormatException.
            if (Long.parseLong(((EmojiSetItem) this.owner.items.get(position)).size) == 0L) {
                s = LocaleController.getString("Default", R.string.Default);
            } else {
                s = LocaleController.getString("AccActionDownload", R.string.AccActionDownload);
                s += " " + AndroidUtilities.formatFileSize(Long.parseLong(((EmojiSetItem) this.owner.items.get(position)).size));
            }
            // A cached file takes priority over the size label. A matching stored version shows
            // Downloaded and sets downloaded to true, while a mismatch shows Update and sets it to
            // false. With no file, the flag keeps its previous value.
            if (new File(ApplicationLoader.applicationContext.getCacheDir().getAbsolutePath() + "/emoji", ((EmojiSetItem) this.owner.items.get(position)).shortName).exists()) {
                if (AppSettings.getEmojiPackVersion(((EmojiSetItem) this.owner.items.get(position)).shortName) == ((EmojiSetItem) this.owner.items.get(position)).version) {
                    s = LocaleController.getString("Downloaded", R.string.Downloaded);
                    ((EmojiSetItem) this.owner.items.get(position)).downloaded = true;
                } else {
                    s = LocaleController.getString("Update", R.string.Update);
                    ((EmojiSetItem) this.owner.items.get(position)).downloaded = false;
                }
            }
            final EmojiSetCell cell = (EmojiSetCell) holder.itemView;
            final String title = ((EmojiSetItem) this.owner.items.get(position)).name;
            final String text = s;
            final String preview = ((EmojiSetItem) this.owner.items.get(position)).icon;
            boolean selected;
            // A row is selected when its shortName equals the current pack. A null stored pack
            // would throw here.
            if (!AppSettings.getEmojiPack().equals(((EmojiSetItem) this.owner.items.get(position)).shortName)) {
                selected = false;
            } else {
                selected = true;
            }
            cell.bind(title, text, preview, selected);
        }
    }
}
