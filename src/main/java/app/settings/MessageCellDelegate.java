package app.settings;

import org.telegram.ui.Cells.d2_2;

/**
 * The delegate of the bubbles MessageListAdapter creates. A tap or long press on a bubble keeps
 * the cell's default handling.
 */
class MessageCellDelegate implements d2_2 {
    final MessageListAdapter adapter;

    MessageCellDelegate(MessageListAdapter adapter) {
        this.adapter = adapter;
    }
}
