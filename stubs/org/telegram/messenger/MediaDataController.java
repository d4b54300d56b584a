// Stand-in for the host messenger's media data controller: no attach-menu bots are installed.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC$TL_attachMenuBots;

public class MediaDataController {
    private static final MediaDataController[] instances = new MediaDataController[UserConfig.MAX_ACCOUNT_COUNT];

    private final TLRPC$TL_attachMenuBots attachMenuBots = new TLRPC$TL_attachMenuBots();

    public static MediaDataController getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new MediaDataController();
        }
        return instances[account];
    }

    /** The sticker sets the user added. */
    public final java.util.ArrayList<org.telegram.tgnet.TLRPC.TL_messages_stickerSet> installedStickerSets = new java.util.ArrayList<>();

    public void installStickerSet(org.telegram.tgnet.TLRPC.TL_messages_stickerSet set) {
        if (!installedStickerSets.contains(set)) {
            installedStickerSets.add(set);
        }
    }

    /** The host fetches featured sticker sets from its server, which can't be had here. */
    public void checkFeaturedStickers() {
    }

    public TLRPC$TL_attachMenuBots getAttachMenuBots() {
        return attachMenuBots;
    }
}
