// Stand-in for the host messenger's list adapter base: says which rows take taps (isEnabled, or K under its short name).
package org.telegram.ui.Components;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The host's adapter calls under their short names too: A creates, y binds, i counts, k types, n reloads. */
public abstract class SelectionAdapter extends RecyclerView.Adapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return A(parent, viewType);
    }

    public RecyclerView.ViewHolder A(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        y(holder, position);
    }

    public void y(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return i();
    }

    public int i() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return k(position);
    }

    public int k(int position) {
        return 0;
    }

    public void r(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
    }

    public void o(int position) {
        notifyItemChanged(position);
    }

    public void p(int position, Object payload) {
        notifyItemChanged(position, payload);
    }

    public void u(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void v(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    public void n() {
        notifyDataSetChanged();
    }

    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        return K(holder);
    }

    public boolean K(RecyclerView.ViewHolder holder) {
        return true;
    }
}
