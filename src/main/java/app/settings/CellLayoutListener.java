/*
 * One-shot pre-draw hook for a chat list item. It measures how much of the view is hidden above
 * the list and caps its height to the list. It then works out the space available above the input
 * area and the keyboard height, and passes these with the chat's background geometry to a
 * ChatMessageCell before it draws.
 */
package app.settings;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Cells.ChatMessageCell;

class CellLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final View view;
    final MediaGridAdapter parent;
    final RecyclerView.ViewHolder holder;

    CellLayoutListener(MediaGridAdapter mediaGridAdapter, View view, RecyclerView.ViewHolder holder) {
        this.parent = mediaGridAdapter;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the listener runs once per registration rather than on every frame.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        int listHeight = this.parent.chat.chatListView.getMeasuredHeight();
        int top = this.view.getTop();
        int hiddenTop = 0;
        // hiddenTop is how many pixels of the view sit above the list's top edge; 0 when fully
        // below it.
        if (top < 0) {
            hiddenTop = -top;
        }
        int height = this.view.getMeasuredHeight();
        // Example: top -30, height 500, list 400 gives hiddenTop 30, height capped to 430,
        // visibleHeight 400.
        if (height > listHeight) {
            height = listHeight + hiddenTop;
        }
        // Height of the layout including the keyboard, minus 48dp unless the chat is full screen,
        // minus the list's top offset.
        int heightWithKeyboard = (this.parent.chat.sizeNotifierLayout.getHeightWithKeyboard() - (this.parent.chat.isFullScreen ? 0 : AndroidUtilities.dp(48.0f))) - this.parent.chat.chatListView.getTop();
        int keyboardHeight = this.parent.chat.sizeNotifierLayout.getKeyboardHeight();
        int visibleHeight = height - hiddenTop;
        // Fall back to the input view's emoji padding as the keyboard height
        if (keyboardHeight < AndroidUtilities.dp(20.0f) && this.parent.chat.enterView.J5() || this.parent.chat.enterView.H7()) {
            keyboardHeight = this.parent.chat.enterView.getEmojiPadding();
        }
        // Views that are not message cells get no update, and returning true lets drawing go on
        // unchanged.
        if (!(this.holder.itemView instanceof ChatMessageCell)) {
            return true;
        }
        ChatMessageCell chatMessageCell = (ChatMessageCell) this.view;
        // The fifth argument is the view's Y plus either the list top or the content height,
        // depending on shouldUseChatTop, minus the background's current translation.
        chatMessageCell.Y4(hiddenTop, visibleHeight, heightWithKeyboard, keyboardHeight, (this.view.getY() + (this.parent.chat.shouldUseChatTop() ? this.parent.chat.chatListView.getTop() : this.parent.chat.contentView.getMeasuredHeight())) - this.parent.chat.sizeNotifierLayout.getBackgroundTranslationY(), this.parent.chat.sizeNotifierLayout.getMeasuredWidth(), this.parent.chat.sizeNotifierLayout.getBackgroundSizeY(), this.parent.chat.backgroundTop, this.parent.chat.backgroundBottom);
        return true;
    }
}
