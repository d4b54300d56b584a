package app.settings;

import org.telegram.ui.Cells.s0_2;

/**
 * The delegate of the service cells MessageListAdapter creates. A tap or long press on one keeps
 * the cell's default handling.
 */
class KeyboardDelegate implements s0_2 {
    final MessageListAdapter adapter;

    KeyboardDelegate(MessageListAdapter adapter) {
        this.adapter = adapter;
    }
}
