// Stand-in for the host messenger's list adapter under its short name: the host's names for creating, binding,
// attaching and counting rows (A, y, D, i, k), for stable ids (H, j) and for telling the list what changed: all (n), a
// row (o), rows moved (r), changed (s), inserted (u) or removed (v).
package org.telegram.ui.Components;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class kr1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract RecyclerView.ViewHolder A(ViewGroup parent, int viewType);

    public abstract void y(RecyclerView.ViewHolder holder, int position);

    public abstract int i();

    public void D(RecyclerView.ViewHolder holder) {
    }

    public boolean K(RecyclerView.ViewHolder holder) {
        return false;
    }

    public int k(int position) {
        return 0;
    }

    public void n() {
        notifyDataSetChanged();
    }

    public void o(int position) {
        notifyItemChanged(position);
    }

    public void r(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
    }

    public void s(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }

    public void u(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void v(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    public long j(int position) {
        return RecyclerView.NO_ID;
    }

    @Override
    public long getItemId(int position) {
        return j(position);
    }

    public void H(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return A(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        y(holder, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        D(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return K(holder);
    }

    @Override
    public int getItemCount() {
        return i();
    }

    @Override
    public int getItemViewType(int position) {
        return k(position);
    }
}
