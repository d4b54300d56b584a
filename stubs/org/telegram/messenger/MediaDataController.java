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

    private org.telegram.tgnet.TLRPC.TL_help_premiumPromo premiumPromo;

    /**
     * The premium promotion as the messenger's server sends it: the promo text with its links, e-mail addresses,
     * phone numbers and mentions marked as entities. Here the text is the app's own PremiumPromoText.
     */
    public org.telegram.tgnet.TLRPC.TL_help_premiumPromo getPremiumPromo() {
        if (premiumPromo == null) {
            premiumPromo = new org.telegram.tgnet.TLRPC.TL_help_premiumPromo();
            premiumPromo.text = ApplicationLoader.applicationContext.getString(R.string.PremiumPromoText);
            java.util.regex.Pattern[] patterns = {android.util.Patterns.EMAIL_ADDRESS, android.util.Patterns.WEB_URL, android.util.Patterns.PHONE, java.util.regex.Pattern.compile("@\\w+")};
            boolean[] taken = new boolean[premiumPromo.text.length()];
            for (int i = 0; i < patterns.length; i++) {
                java.util.regex.Matcher matcher = patterns[i].matcher(premiumPromo.text);
                while (matcher.find()) {
                    if (taken[matcher.start()] || taken[matcher.end() - 1]) {
                        continue;
                    }
                    java.util.Arrays.fill(taken, matcher.start(), matcher.end(), true);
                    org.telegram.tgnet.TLRPC.MessageEntity entity = i == 0 ? new org.telegram.tgnet.TLRPC.TL_messageEntityEmail() : i == 1 ? new org.telegram.tgnet.TLRPC.TL_messageEntityUrl() : i == 2 ? new org.telegram.tgnet.TLRPC.TL_messageEntityPhone() : new org.telegram.tgnet.TLRPC.TL_messageEntityMention();
                    entity.offset = matcher.start();
                    entity.length = matcher.end() - matcher.start();
                    premiumPromo.entities.add(entity);
                }
            }
        }
        return premiumPromo;
    }

    /** Marks each entity's part of text with a style run: code in monospace, the rest plain. */
    public static void addTextStyleRuns(java.util.ArrayList<org.telegram.tgnet.TLRPC.MessageEntity> entities, CharSequence text, android.text.Spannable spannable) {
        for (org.telegram.tgnet.TLRPC.MessageEntity entity : entities) {
            org.telegram.ui.Components.TextStyleSpan.TextStyleRun run = new org.telegram.ui.Components.TextStyleSpan.TextStyleRun();
            run.entity = entity;
            run.start = entity.offset;
            run.end = Math.min(entity.offset + entity.length, text.length());
            run.flags = entity instanceof org.telegram.tgnet.TLRPC.TL_messageEntityCode ? 4 : 0;
            spannable.setSpan(new org.telegram.ui.Components.TextStyleSpan(run), run.start, run.end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The sticker sets the user added. */
    public final java.util.ArrayList<org.telegram.tgnet.TLRPC.TL_messages_stickerSet> installedStickerSets = new java.util.ArrayList<>();

    public void installStickerSet(org.telegram.tgnet.TLRPC.TL_messages_stickerSet set) {
        if (!installedStickerSets.contains(set)) {
            installedStickerSets.add(set);
        }
    }

    public boolean isStickerPackInstalled(long id) {
        for (org.telegram.tgnet.TLRPC.TL_messages_stickerSet set : installedStickerSets) {
            if (set.set.id == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the set (type 0) or adds it (type 2), looked up by id among the sets the server knows, and tells the
     * screens that the installed sets changed.
     */
    public void toggleStickerSet(android.content.Context context, org.telegram.tgnet.e5_2 stickerSet, int type, org.telegram.ui.ActionBar.BaseFragment baseFragment, boolean showSettings, boolean showTooltip) {
        if (type == 0) {
            installedStickerSets.removeIf(set -> set.set.id == stickerSet.a.i);
        } else if (type == 2) {
            for (org.telegram.tgnet.TLRPC.TL_messages_stickerSet set : org.telegram.tgnet.ConnectionsManager.getInstance(UserConfig.selectedAccount).stickerSets.values()) {
                if (set.set.id == stickerSet.a.i) {
                    installStickerSet(set);
                }
            }
        }
        NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.stickersDidLoad);
    }

    /** The GIFs sent lately. */
    public final java.util.ArrayList<org.telegram.tgnet.Document> recentGifs = new java.util.ArrayList<>();

    /** The host fetches featured sticker sets from its server, which can't be had here. */
    public void checkFeaturedStickers() {
    }

    public TLRPC$TL_attachMenuBots getAttachMenuBots() {
        return attachMenuBots;
    }
}
