package app.settings;

import org.telegram.tgnet.e5_2;
import org.telegram.ui.Components.ib2;

/**
 * a() stores chatHolder in owner.setsById under key chatHolder.a.i. b() does nothing.
 */
class ChatCacheListener implements ib2 {
    final ArchivedStickersFragment owner;
    final e5_2 chatHolder;

    ChatCacheListener(ArchivedStickersFragment owner, e5_2 chatHolder) {
        this.owner = owner;
        this.chatHolder = chatHolder;
    }

    @Override
    public void a() {
        owner.setsById.put(chatHolder.a.i, chatHolder);
    }

    @Override
    public void b() { }
}
