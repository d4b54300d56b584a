// Stand-in for the host messenger's delegate of a row of shared photos: a photo tapped or held, with its message's
// index in the page, the message and its slot in the row.
package org.telegram.ui.Cells;

import org.telegram.messenger.MessageObject;

public interface MediaCellDelegate {
    void onCellClick(MediaCell cell, int position, MessageObject message, int slot);

    boolean onCellLongClick(MediaCell cell, int position, MessageObject message, int slot);
}
