/*
 * Adapts the static ChatListHost.tiers list into TierCell rows, with the selected row taken from
 * ChatListHost.selectedIndex. Each cell gets a circle paint provider that reconfigures parent.r.u0
 * for that cell and returns its e field. Disabled tiers are reported as not enabled through K.
 */
package app.settings;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ps1;

import app.tiers.TierCell;

class TierListAdapter extends ps1 {

    final InterceptLayout parent;

    final Context context;

    TierListAdapter(InterceptLayout layout, ChatListHost host, Context context) {
        parent = layout;
        this.context = context;
    }

    /**
     * Calls u0.c with the cell's measured width, parent.r.Z and the tier's e negated, then returns
     * u0.e. This happens on every call, so the paint reflects the last cell asked.
     */
    private Paint provideCirclePaint(TierCell it, Void v) {
        parent.r.u0.c(0, 0, it.getMeasuredWidth(), parent.r.Z, 0f, -it.getTier().e);
        return parent.r.u0.e;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        var result = new TierCell(context);
        result.setCirclePaintProvider(it -> provideCirclePaint(result, it));
        return new RecyclerListView.Holder(result);
    }

    @Override
    public boolean K(RecyclerView.ViewHolder holder) {
        // K is false for tiers whose disabled flag is set.
        return !((Tier) ChatListHost.tiers.get(holder.getAdapterPosition())).disabled;
    }

    @Override
    public int getItemCount() {
        return ChatListHost.tiers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TierCell it = (TierCell) holder.itemView;
        it.a(!parent.r.h0);
        // Every row except the last passes true. For example, with 3 tiers positions 0 and 1 pass
        // true and position 2 passes false.
        it.b((Tier) ChatListHost.tiers.get(position), position != getItemCount() - 1);
        // Marks only the row at ChatListHost.selectedIndex, passing false as the second argument.
        it.d(ChatListHost.selectedIndex == position, false);
    }
}
