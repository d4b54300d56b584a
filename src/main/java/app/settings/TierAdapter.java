/*
 * Lists sheet.gateways and reads both that list and selectedIndex from the sheet on every call, so
 * after the sheet changes either one, a notify on this adapter redraws the mark. Each entry is
 * cast to donate.Tier.
 */
package app.settings;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

import donate.Tier;
import donate.TierView;

/**
 * The donation tiers of the sheet, the chosen one marked.
 */
class TierAdapter extends SelectionAdapter {
    final DonateView parent;
    private final DonateSheet sheet;
    private final Context context;

    TierAdapter(DonateView parent, DonateSheet sheet, Context context) {
        this.parent = parent;
        this.sheet = sheet;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return sheet.gateways.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerListView.Holder(new TierView(context));
    }

    /**
     * Only the row whose position equals sheet.selectedIndex is marked, so an index of -1 or past
     * the end marks no row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TierView) holder.itemView).bind((Tier) sheet.gateways.get(position), position == sheet.selectedIndex);
    }
}
