/*
 * Sticker-set callbacks for MessageListView. Both callbacks call q1().toggleStickerSet with the
 * view's activity and the view itself: h passes action 2 and ignores its boolean flag, and i
 * passes action 0.
 */
package app.settings;

import org.telegram.tgnet.e5_2;
import org.telegram.ui.Components.si2;

class StickerSetActionListener extends si2 {
    final MessageListView owner;

    StickerSetActionListener(MessageListView owner) {
        this.owner = owner;
    }

    @Override
    public void h(e5_2 stickerSet, boolean flag) {
        owner.q1().toggleStickerSet(owner.getParentActivity(), stickerSet, 2, owner, false, false);
    }

    @Override
    public void i(e5_2 stickerSet) {
        owner.q1().toggleStickerSet(owner.getParentActivity(), stickerSet, 0, owner, false, false);
    }
}
