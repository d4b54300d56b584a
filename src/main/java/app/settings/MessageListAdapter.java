/*
 * Maps ChatFragment.messages onto list rows, with the last list element on the top message row.
 * Extra rows frame the messages while either end flag in a direction is unset. Before each n, o,
 * r, s, u and v override passes the change to the base class, it recomputes the ranges with
 * rebuildRows and logs and swallows any Throwable. A picks a cell per view type, y binds a message
 * and decides whether its bubble joins its neighbours, and D resets highlight state and plays
 * emoji sounds.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Cells.h0_2;
import org.telegram.ui.Cells.l2_2;
import org.telegram.ui.Cells.t0_2;
import org.telegram.ui.Components.kr1;
import org.telegram.ui.a01;

public class MessageListAdapter extends kr1 {
    final ChatFragment fragment;

    /**
     * Stays -1 after rebuildRows. Message rows occupy positions from messagesStart up to, but not
     * including, messagesEnd.
     */
    int extraRow = -1;
    private int messagesEnd;
    private int rowCount;
    int messagesStart;
    private final Context context;

    public MessageListAdapter(final ChatFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * A link starting with @ opens that name without the @. A link starting with # is handed to a
     * new a01 through Og and passed to v2. Any other text is ignored.
     */
    private void openLink(String link) {
        if (link.startsWith("@")) {
            fragment.r1().openByUserName(link.substring(1), fragment, 0);
        } else if (link.startsWith("#")) {
            final a01 fragment = new a01(null);
            fragment.Og(link);
            this.fragment.v2(fragment);
        }
    }

    @Override
    public RecyclerView.ViewHolder A(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 0) {
            // Type 0 reuses a cell from chatMessageCellsCache when one is there, removing it so
            // the same cell is not handed out twice.
            if (fragment.chatMessageCellsCache.isEmpty()) {
                view = new ChatMessageCell(context);
            } else {
                view = (View) fragment.chatMessageCellsCache.get(0);
                fragment.chatMessageCellsCache.remove(0);
            }
            ChatMessageCell cell = (ChatMessageCell) view;
            cell.setDelegate(new MessageCellDelegate(this));
            cell.setAllowAssistant(true);
        } else if (viewType == 1) {
            view = new AccessibleCell(this, context);
            ((AccessibleCell) view).setDelegate(new KeyboardDelegate(this));
        } else if (viewType == 2) {
            view = new l2_2(context, null);
        } else if (viewType == 3) {
            view = new h0_2(context, null);
            ((h0_2) view).setDelegate(link -> openLink(link));
        } else if (viewType == 4) {
            view = new org.telegram.ui.Cells.y0_2(context, fragment.contentView, null);
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new SimpleRecyclerHolder(this, view);
    }

    @Override
    public void D(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        if (view instanceof ChatMessageCell || view instanceof t0_2) {
            view.getViewTreeObserver().addOnPreDrawListener(new CellPreDrawListener(this, view, holder));
        }
        if (holder.itemView instanceof ChatMessageCell) {
            ChatMessageCell cell = (ChatMessageCell) holder.itemView;
            MessageObject message = cell.getMessageObject();
            cell.setBackgroundDrawable(null);
            cell.M4(true, false);
            cell.setHighlighted(false);
            if (message.isAnimatedEmoji()) {
                String emoji = message.getStickerEmoji();
                if (emoji != null) {
                    // U+FE0F is stripped so both forms of an emoji map to one sound entry.
                    MessagesController.EmojiSound sound = fragment.r1().emojiSounds.get(emoji.replace("\uFE0F", ""));
                    if (sound != null) {
                        fragment.p1().playEmojiSound(fragment.c1(), emoji, sound, true);
                    }
                }
            }
        }
    }

    /**
     * Example: 5 messages, with a backward end flag unset and both forward flags set, give a
     * leading row at 0, messagesStart 1, messagesEnd 6 and rowCount 6.
     */
    public void rebuildRows() {
        rowCount = 0;
        extraRow = -1;
        // With no messages the count is 0, the empty view is removed, and progressView keeps its
        // current visibility.
        if (fragment.messages.isEmpty()) {
            messagesStart = -1;
            messagesEnd = -1;
            fragment.listView.setEmptyView(null);
            return;
        }
        fragment.progressView.setVisibility(View.INVISIBLE);
        fragment.listView.setEmptyView(fragment.emptyView);

        // One row goes before the messages unless both endReached flags are set; likewise one row
        // goes after them unless both forwardEndReached flags are set.
        if (!fragment.endReached[0] || !fragment.endReached[1]) {
            rowCount++;
        }

        {
            messagesStart = rowCount;
            rowCount += fragment.messages.size();
            messagesEnd = rowCount;
        }
        if (!fragment.forwardEndReached[0] || !fragment.forwardEndReached[1]) {
            rowCount++;
        }
    }

    @Override
    public int i() {
        return rowCount;
    }

    @Override
    public long j(int position) {
        return -1;
    }

    @Override
    public int k(int position) {
        // Row p maps to index size - (p - messagesStart) - 1. With messagesStart 1 and 5 messages,
        // row 1 shows index 4 and row 5 shows index 0. Rows outside the range, other than
        // extraRow, report type 4.
        if (position >= messagesStart && position < messagesEnd) {
            return ((MessageObject) fragment.messages.get(fragment.messages.size() - (position - messagesStart) - 1)).contentType;
        }
        if (position == extraRow) {
            return 3;
        }
        return 4;
    }

    @Override
    public void n() {
        // Rows are rebuilt first so the base call sees counts that match messages. The other
        // notify overrides below follow the same pattern.
        rebuildRows();
        try {
            super.n();
        } catch (Throwable e) {
            FileLog.e("tmessages", e);
        }
    }

    @Override
    public void o(int position) {
        rebuildRows();
        try {
            super.o(position);
        } catch (Throwable e) {
            FileLog.e("tmessages", e);
        }
    }

    @Override
    public void r(int fromPosition, int toPosition) {
        rebuildRows();
        try {
            super.r(fromPosition, toPosition);
        } catch (Throwable e) {
            FileLog.e("tmessages", e);
        }
    }

    @Override
    public void s(int positionStart, int itemCount) {
        rebuildRows();
        try {
            super.s(positionStart, itemCount);
        } catch (Throwable e) {
            FileLog.e("tmessages", e);
        }
    }

    @Override
    public void u(int positionStart, int itemCount) {
        rebuildRows();
        try {
            super.u(positionStart, itemCount);
        } catch (Throwable e) {
            FileLog.e("tmessages", e);
        }
    }

    @Override
    public void v(int positionStart, int itemCount) {
        rebuildRows();
        try {
            super.v(positionStart, itemCount);
        } catch (Throwable e) {
            FileLog.e("tmessages", e);
        }
    }

    @Override
    public void y(RecyclerView.ViewHolder holder, int position) {
        if (position == extraRow) {
            return;
        }
        if (position >= messagesStart && position < messagesEnd) {
            MessageObject message = (MessageObject) fragment.messages.get(fragment.messages.size() - (position - messagesStart) - 1);
            View view = holder.itemView;
            // A view that is not a ChatMessageCell is bound only when it is a t0_2, which gets the
            // message and full opacity.
            if (!(view instanceof ChatMessageCell)) {
                if (view instanceof t0_2) {
                    t0_2 textCell = (t0_2) view;
                    textCell.setMessageObject(message);
                    textCell.setAlpha(1.0f);
                    return;
                }
                return;
            }
            ChatMessageCell cell = (ChatMessageCell) view;
            cell.R4 = true;
            int nextPosition = position + 1;
            // The row after maps to the list index one lower, and the row before maps to the index
            // one higher.
            int nextType = k(nextPosition);
            int previousType = k(position - 1);
            boolean next;
            // A message with a TL_replyInlineMarkup is never joined to the next one. Otherwise it
            // joins when the out flag and from-chat id match and the dates differ by at most
            // 300.
            if (!(message.messageOwner.q instanceof TLRPC.TL_replyInlineMarkup) && nextType == holder.getItemViewType()) {
                MessageObject nextMessage = (MessageObject) fragment.messages.get(fragment.messages.size() - (nextPosition - messagesStart) - 1);
                next = nextMessage.isOutOwner() == message.isOutOwner()
                        && nextMessage.getFromChatId() == message.getFromChatId()
                        && Math.abs(nextMessage.messageOwner.date - message.messageOwner.date) <= 300;
            } else {
                next = false;
            }
            boolean pinnedTop;
            // pinnedTop applies the same rule to the row before, checking that row's reply markup
            // instead of this one. For example, dates 1000 and 1290 join, but 1000 and 1301 do
            // not.
            if (previousType == holder.getItemViewType()) {
                MessageObject previousMessage = (MessageObject) fragment.messages.get(fragment.messages.size() - (position - messagesStart));
                pinnedTop = !(previousMessage.messageOwner.q instanceof TLRPC.TL_replyInlineMarkup)
                        && previousMessage.isOutOwner() == message.isOutOwner()
                        && previousMessage.getFromChatId() == message.getFromChatId()
                        && Math.abs(previousMessage.messageOwner.date - message.messageOwner.date) <= 300;
            } else {
                pinnedTop = false;
            }
            cell.U4(message, null, next, pinnedTop);
            // After binding, highlight and highlighted text are cleared so a reused cell does not
            // keep them.
            cell.setHighlighted(false);
            cell.setHighlightedText(null);
            return;
        }
    }
}
