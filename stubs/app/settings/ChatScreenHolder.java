// Stand-in for the host messenger's chat adapter under the name its cell pieces give it: the chat's message rows, each
// told before it is drawn which part of it shows inside the list; action cells report to MessageCellDelegate2,
// bubbles to ChatCellDelegate, with the sender they name. fragment and activity are the chat it belongs to.
package app.settings;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Cells.t0_2;
import org.telegram.ui.Components.RecyclerListView;

class ChatScreenHolder extends org.telegram.ui.ChatActivity.ChatActivityAdapter {
    final ChatActivity fragment;
    final ChatScreenFragment activity;
    final RecyclerListView chatList;

    ChatScreenHolder(ChatActivity chat) {
        chat.super();
        fragment = chat;
        activity = chat;
        chatList = chat.chatListView;
    }

    /** Action cells report to MessageCellDelegate2. */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder.itemView instanceof t0_2) {
            ((t0_2) holder.itemView).setDelegate(new MessageCellDelegate2(this));
        } else if (holder.itemView instanceof ChatMessageCell) {
            ((ChatMessageCell) holder.itemView).setDelegate(new ChatCellDelegate(this));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder.itemView instanceof ChatMessageCell) {
            // The sender named on the bubble: a user, or a chat as a negative id.
            ChatMessageCell cell = (ChatMessageCell) holder.itemView;
            long from = cell.getMessageObject().getFromChatId();
            cell.sender = from > 0 ? fragment.getMessagesController().getUser(from) : null;
            cell.senderChat = from < 0 ? fragment.getMessagesController().getChat(-from) : null;
        }
        holder.itemView.getViewTreeObserver().addOnPreDrawListener(new ViewPreDrawListener(this, holder.itemView, holder));
    }
}
