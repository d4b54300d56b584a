// Stand-in for the host messenger's list: a RecyclerView whose enabled rows report taps to an item click listener.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListView extends RecyclerView {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public static class b_2 extends Holder {
        public b_2(View itemView) {
            super(itemView);
        }
    }

    public RecyclerListView(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (getAdapter() instanceof SelectionAdapter && !((SelectionAdapter) getAdapter()).isEnabled(holder)) {
            return;
        }
        child.setOnClickListener(view -> {
            int position = getChildAdapterPosition(view);
            if (onItemClickListener != null && position != NO_POSITION) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }
}
