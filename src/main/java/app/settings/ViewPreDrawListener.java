/*
 * One-shot pre-draw hook that tells a chat cell which part of it is visible once it has been laid
 * out. It first unregisters itself, then works out the visible span from the view's top and the
 * list's height. It passes that span, with background offsets, to message cells or action cells.
 */
package app.settings;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Cells.ChatActionCell;

class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
            final ChatScreenHolder screen;
            final View view;
            final RecyclerView.ViewHolder holder;

            ViewPreDrawListener(ChatScreenHolder screen, View view, RecyclerView.ViewHolder holder) {
                this.screen = screen;
                this.view = view;
                this.holder = holder;
            }

            @Override
            public boolean onPreDraw() {
                // Removed before doing any work, so the calculation runs for only one frame.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                int height = screen.fragment.chatListView.getMeasuredHeight();
                int top = view.getTop();
                int listviewTop = 0;
                // A negative top means the cell starts above the list's visible area. For example,
                // top -30 gives listviewTop 30.
                if (top < 0) {
                    listviewTop = -top;
                }
                int additionalHeight = view.getMeasuredHeight();
                // A cell taller than the list is capped at listviewTop + height. With top -30,
                // list height 800 and cell height 1200, additionalHeight becomes 830, so the
                // visible length passed on is 800.
                if (additionalHeight > height) {
                    additionalHeight = listviewTop + height;
                }
                if (holder.itemView instanceof ChatMessageCell) {
                    ChatMessageCell messageCell = (ChatMessageCell) view;

                    // The third argument is the content height including the keyboard, minus 48dp
                    // and the list's top. The y value is shifted by the header height and the
                    // background's translation.
                    messageCell.setVisiblePart(listviewTop, additionalHeight - listviewTop, screen.fragment.contentView.getHeightWithKeyboard() - AndroidUtilities.dp(48) - screen.fragment.chatListView.getTop(), 0,
                            view.getY() + screen.fragment.headerView.getMeasuredHeight() - screen.fragment.contentView.getBackgroundTranslationY(), screen.fragment.contentView.getMeasuredWidth(), screen.fragment.contentView.getBackgroundSizeY(), screen.fragment.blurTopOffset, screen.fragment.blurBottomOffset);
                } else if (holder.itemView instanceof ChatActionCell && screen.fragment.headerView != null && screen.fragment.contentView != null) {
                    ((ChatActionCell) view).setVisiblePart(
                            view.getY() + screen.fragment.headerView.getMeasuredHeight() - screen.fragment.contentView.getBackgroundTranslationY(),
                            screen.fragment.contentView.getBackgroundSizeY());
                }

                // Returning true lets the current frame draw as planned.
                return true;
            }
        }
