/*
 * Bare RecyclerView holder that wraps the given item view. The adapter argument is not kept.
 */
package app.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class SimpleRecyclerHolder extends RecyclerView.ViewHolder {

    public SimpleRecyclerHolder(MessageListAdapter adapter, View itemView) {
        super(itemView);
    }
}
