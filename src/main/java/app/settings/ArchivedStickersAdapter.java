/*
 * Maps list positions to four view types through the row indices kept by ArchivedStickersFragment:
 * 0 is the header, 1 a sticker set, 2 the loading row, and any other position 3. The count and the
 * indices are read from the fragment on each call, so they always follow its current state. Only
 * sticker rows accept taps. Binding the loading row calls loadNextPage, so scrolling that row into
 * view requests the next page.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Cells.LoadingCell;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

import app.cells.SettingsCell;

/**
 * Rows of ArchivedStickersFragment: a header, one row a sticker set with its title and size, then
 * a loading row that asks for the next page, or a closing gap at the end.
 */
class ArchivedStickersAdapter extends SelectionAdapter {
    private final ArchivedStickersFragment owner;
    private final Context context;

    ArchivedStickersAdapter(ArchivedStickersFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        return holder.getItemViewType() == 1;
    }

    @Override
    public int getItemCount() {
        return owner.rowCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == owner.headerRow) {
            return 0;
        } else if (position >= owner.firstStickerRow && position < owner.lastStickerRow) {
            return 1;
        } else if (position == owner.loadingRow) {
            return 2;
        }
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = new a6_2(context);
            // The header gets a white background here, at creation.
            view.setBackgroundColor(0xffffffff);
        } else if (viewType == 1) {
            view = new SettingsCell(context);
        } else if (viewType == 2) {
            view = new LoadingCell(context);
        } else {
            view = new f9_2(context);
        }
        return new RecyclerListView.Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == 0) {
            ((a6_2) holder.itemView).setText(LocaleController.getString("StickersCategory", R.string.StickersCategory));
        } else if (type == 1) {
            // Position minus firstStickerRow indexes stickerSets: with firstStickerRow 1, position
            // 3 binds the entry at index 2. The cast requires each entry to be a
            // StickerSetCovered.
            TLRPC.StickerSetCovered set = (TLRPC.StickerSetCovered) owner.stickerSets.get(position - owner.firstStickerRow);
            ((SettingsCell) holder.itemView).setTextAndValue(set.set.title, LocaleController.formatString("StickerCount", R.string.StickerCount, set.b.size()));
        } else if (type == 2) {
            // Runs on every bind of this row, so loadNextPage can be called again whenever the row
            // is rebound.
            owner.loadNextPage();
        }
    }
}
