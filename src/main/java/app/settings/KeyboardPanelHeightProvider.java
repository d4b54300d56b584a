/*
 * Computes the bottom offset for a chat screen by measuring the space the input area takes. It
 * starts from the input view's height, adding emoji padding when a popup shows while the keyboard
 * is under 20dp or a panel is expanded, or uses 51dp if the input view is missing or hidden. It
 * then adds the expanded panel and bottomPanelOffset and subtracts 1.5dp.
 */
package app.settings;

import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.BottomOffsetDelegate;

class KeyboardPanelHeightProvider implements BottomOffsetDelegate {
    final ChatActivity chat;

    KeyboardPanelHeightProvider(ChatActivity chat) {
        this.chat = chat;
    }

    @Override
    public int getBottomOffset(int lastKnownKeyboardHeight) {
        int keyboardContainerHeight;

        // A keyboard height of exactly 1 returns 0 at once, so the 1.5dp subtraction is skipped.
        if (lastKnownKeyboardHeight == 1) {
            return 0;
        } else {
            if (chat.chatInputView != null && chat.chatInputView.getVisibility() == View.VISIBLE) {
                if ((chat.sizeNotifierLayout.getKeyboardHeight() < AndroidUtilities.dp(20) && chat.chatInputView.isPopupShowing()) || chat.chatInputView.isPanelExpanded()) {
                    keyboardContainerHeight = chat.chatInputView.getHeight() + chat.chatInputView.getEmojiPadding();
                } else {
                    keyboardContainerHeight = chat.chatInputView.getHeight();
                }
            } else {
                keyboardContainerHeight = AndroidUtilities.dp(51);
            }

            // If a panel is open, the available container height should be adjusted
            if (chat.chatInputView != null && chat.chatInputView.isPanelExpanded()) {
                // With a panel expanded the emoji padding is swapped for the panel height: height
                // 50 plus padding 300 is 350, then 350 + (400 - 300) gives 450.
                keyboardContainerHeight = (int) (keyboardContainerHeight + (chat.expandedPanelHeight - chat.chatInputView.getEmojiPadding()));
            }

            keyboardContainerHeight = (int) (keyboardContainerHeight + chat.bottomPanelOffset);

        }
        return keyboardContainerHeight - AndroidUtilities.dp(1.5f);
    }
}
