// Stand-in for the host messenger's delegate of a shared-link row: whether links respond, a link tapped or held, and a
// held page preview.
package org.telegram.ui.Cells;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.WebPage;

public interface LinkCellDelegate {
    boolean isLinkEnabled();

    void onLinkClicked(String link, boolean longPress);

    void onLinkLongClicked(WebPage webPage, MessageObject messageObject);
}
