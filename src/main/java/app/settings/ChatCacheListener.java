package app.settings;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.ib2;

/**
 * a() stores chatHolder in owner.setsById under its set id. b() does nothing.
 */
class ChatCacheListener implements ib2 {
    final ArchivedStickersFragment owner;
    final TLRPC.StickerSetCovered chatHolder;

    ChatCacheListener(ArchivedStickersFragment owner, TLRPC.StickerSetCovered chatHolder) {
        this.owner = owner;
        this.chatHolder = chatHolder;
    }

    @Override
    public void a() {
        owner.setsById.put(chatHolder.set.id, chatHolder);
    }

    @Override
    public void b() { }
}
