/*
 * Backs a list with exactly one ChatMessageCell: i returns 1 and k returns 0. A builds that cell
 * from chat.previewMessage, so y has nothing to bind. D resets the cell's selection and display
 * flags and plays an emoji sound for animated emoji. Every n call goes through
 * notifyDataSetChangedSafely, which removes the list's item animator and logs failures instead of
 * throwing.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.kr1;

public class MediaGridAdapter extends kr1 {

    final ConversationActivity chat;

    int emptyType = 0;
    int messageType = 1;

    Context context;

    public MediaGridAdapter(final ConversationActivity chat, Context context) {
        this.chat = chat;
        this.context = context;
        H(true);
    }

    @Override
    public RecyclerView.ViewHolder A(ViewGroup parent, int viewType) {
        // The cell is built with the chat's shared resources and theme delegate and given the
        // preview message at once, which is why y stays empty.
        ChatMessageCell cell = new ChatMessageCell(context, true, chat.sharedResources, chat.themeDelegate);
        cell.U4(chat.previewMessage, cell.getCurrentMessagesGroup(), cell.j4(), cell.k4());
        cell.setDelegate(new MessageCellCallbacks(this));
        cell.setAllowAssistant(true);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerListView.b_2(cell);
    }

    @Override
    public void D(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        if (view instanceof ChatMessageCell) {
            view.getViewTreeObserver().addOnPreDrawListener(new CellLayoutListener(this, view, holder));
        }
        if (holder.itemView instanceof ChatMessageCell) {
            ChatMessageCell cell = (ChatMessageCell) holder.itemView;
            MessageObject message = cell.getMessageObject();
            // Every cell is first reset with f5(true, false, -1). Only the cell whose message
            // equals chat.selectedMessage gets f5 again with chat.selectedPosition.
            cell.f5(true, false, -1);
            if (chat.selectedMessage != null) {
                if (chat.selectedMessage.equals(message)) {
                    cell.f5(false, false, chat.selectedPosition);
                }
            }
            if (message.isAnimatedEmoji()) {
                String emoji = message.getStickerEmoji();
                if (emoji != null) {
                    // Sounds are looked up with U+FE0F removed, so an emoji with or without that
                    // variation selector finds the same entry.
                    MessagesController.EmojiSound sound = chat.r1().emojiSounds.get(emoji.replace("\uFE0F", ""));
                    if (sound != null) {
                        chat.p1().playEmojiSound(chat.c1(), emoji, sound, true);
                    }
                }
            }
            cell.setDrawSelectionBackground(false);
            cell.N4(false, false, false);
            cell.L4(false, false);
            cell.M4(true, false);
        }
    }

    @Override
    public boolean K(RecyclerView.ViewHolder holder) {
        return false;
    }


    /**
     * The item animator is cleared before super.n runs. An exception from super.n is logged to
     * FileLog and not rethrown.
     */
    public void notifyDataSetChangedSafely(boolean animatedSticker) {
        chat.chatListView.setItemAnimator(null);
        try {
            super.n();
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    @Override
    public int i() {
        return 1;
    }

    @Override
    public int k(int position) {
        return 0;
    }

    @Override
    public void n() {
        notifyDataSetChangedSafely(false);
    }

    @Override
    public void y(RecyclerView.ViewHolder holder, int position) {}
}
