/*
 * Turns DraftsFragment's row indices into view types: 0 the new-draft row, 2 the header, 3 a
 * draft, 1 a gap. The fragment owns rowCount and the row markers, so they must be updated before
 * any notify on this adapter. Draft rows read draftList at their position minus draftsStartRow.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.o6_2;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

import cells.DraftCell;

/**
 * Rows of DraftsFragment: "new draft", a gap, then, when there are drafts, a header, one row a
 * draft and a closing gap.
 */
class DraftsAdapter extends SelectionAdapter {
    private final DraftsFragment owner;
    private final Context context;

    DraftsAdapter(DraftsFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        // Only the new-draft row and draft rows take taps; gaps and the header do not.
        int type = holder.getItemViewType();
        return type == 0 || type == 3;
    }

    @Override
    public int getItemCount() {
        return owner.rowCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == owner.newDraftRow) {
            return 0;
        } else if (position == owner.headerRow) {
            return 2;
        } else if (position >= owner.draftsStartRow && position < owner.draftsEndRow) {
            return 3;
        }
        // Any row matching no marker becomes a gap, which covers both gaps without markers of
        // their own.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = new o6_2(context);
        } else if (viewType == 2) {
            view = new a6_2(context);
        } else if (viewType == 3) {
            view = new DraftCell(context);
        } else {
            // Gap cells return here and skip the white background set below.
            return new RecyclerListView.Holder(new f9_2(context));
        }
        view.setBackgroundColor(0xffffffff);
        return new RecyclerListView.Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == 0) {
            ((o6_2) holder.itemView).setTextAndIcon(LocaleController.getString("NewDraft", R.string.NewDraft), R.drawable.msg_edit);
        } else if (type == 2) {
            ((a6_2) holder.itemView).setText(LocaleController.getString("Drafts", R.string.Drafts));
        } else if (type == 3) {
            // Index 0 of draftList is the row at draftsStartRow; items are cast to ItemHolder for
            // their title and image url.
            ItemHolder item = (ItemHolder) owner.draftList.get(position - owner.draftsStartRow);
            ((DraftCell) holder.itemView).setDraft(item.title, item.imageUrl);
        }
    }
}
