/*
 * Routes taps on media cells to the owning fragment. While the action bar is in action mode, a
 * long press is handled as a plain click and reported as consumed, so the fragment's long-press
 * handler is skipped.
 */
package app.settings;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.Cells.MediaCellDelegate;
import org.telegram.ui.Cells.MediaCell;

class MessageCellListener implements MediaCellDelegate {

        final ChatScreenFragment owner;

        MessageCellListener(ChatScreenFragment owner) {
            this.owner = owner;
        }

        @Override
        public boolean onCellLongClick(MediaCell cell, int position, MessageObject message, int link) {
            if (owner.fragment.actionBar.isActionModeShowed()) {
                onCellClick(cell, position, message, link);
                return true;
            }
            return owner.fragment.onItemLongClick(message, cell, link);
        }

        @Override
        public void onCellClick(MediaCell cell, int position, MessageObject message, int usePopupView) {
            // usePopupView is passed through as is, and the last argument is fixed at 0.
            owner.fragment.onItemClick(position, cell, message, usePopupView, 0);
        }
    }
