// Stand-in for the host messenger's chat adapter under the name its cell pieces give it: the chat's message rows, each
// told before it is drawn which part of it shows inside the list; action cells report to MessageCellDelegate2. fragment and activity are the chat it belongs to.
package app.settings;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.Cells.t0_2;
import org.telegram.ui.Components.RecyclerListView;

class ChatScreenHolder extends org.telegram.ui.ChatActivity.ChatActivityAdapter {
    final ChatActivity fragment;
    final ChatActivity activity;
    final RecyclerListView chatList;

    ChatScreenHolder(ChatActivity chat) {
        chat.super();
        fragment = activity = chat;
        chatList = chat.chatListView;
    }

    /** Action cells report to MessageCellDelegate2. */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder.itemView instanceof t0_2) {
            ((t0_2) holder.itemView).setDelegate(new MessageCellDelegate2(this));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.getViewTreeObserver().addOnPreDrawListener(new ViewPreDrawListener(this, holder.itemView, holder));
    }
}
