// Stand-in for the host messenger's protocol objects used for sticker sets.
package org.telegram.tgnet;

import java.util.ArrayList;

public class TLRPC {
    public static class TL_error {
        public int code;
        public String text;

        public TL_error(int code, String text) {
            this.code = code;
            this.text = text;
        }
    }

    public static class StickerSet extends TLObject {
        public long id;
        public long access_hash;
        public String title;
        public String short_name;
    }

    public static class TL_messages_stickerSet extends TLObject {
        public StickerSet set;
        public ArrayList<Object> documents = new ArrayList<>();
    }

    public static class StickerSetCovered extends TLObject {
        public StickerSet set;
        /** The set's stickers. */
        public ArrayList<Object> b = new ArrayList<>();
    }

    public static class TL_stickerSetCovered extends StickerSetCovered {
    }

    public static class InputStickerSet extends TLObject {
        public long id;
        public long access_hash;
    }

    public static class TL_inputStickerSetShortName extends InputStickerSet {
        public String short_name;
    }

    public static class TL_inputStickerSetID extends InputStickerSet {
    }

    public static class TL_messages_getStickerSet extends TLObject {
        public InputStickerSet stickerset;
    }

    /** A marked part of a message text: where it starts and how long it is. */
    public static class MessageEntity extends TLObject {
        public int offset;
        public int length;
        public String url;
    }

    public static class TL_messageEntityBotCommand extends MessageEntity {
    }

    public static class TL_messageEntityHashtag extends MessageEntity {
    }

    public static class TL_messageEntityMention extends MessageEntity {
    }

    public static class TL_messageEntityCashtag extends MessageEntity {
    }

    public static class TL_messageEntityEmail extends MessageEntity {
    }

    public static class TL_messageEntityUrl extends MessageEntity {
    }

    public static class TL_messageEntityBankCard extends MessageEntity {
    }

    public static class TL_messageEntityPhone extends MessageEntity {
    }

    public static class TL_messageEntityTextUrl extends MessageEntity {
    }

    public static class TL_messageEntityCode extends MessageEntity {
    }

    public static class TL_messageEntityMentionName extends MessageEntity {
        public long userId;
    }

    public static class InputUser extends TLObject {
        public long userId;
    }

    public static class TL_inputMessageEntityMentionName extends MessageEntity {
        public InputUser user;
    }

    public static class InputPeer extends TLObject {
        public long id;
    }

    /** Asks for unread mentions of a chat: limit of them, skipping addOffset of the newest; topMessageId with flags bit 1. */
    public static class TL_messages_getUnreadMentions extends TLObject {
        public int flags;
        public InputPeer peer;
        public int topMessageId;
        public int addOffset;
        public int limit;
    }

    /** Buttons shown under a message. */
    public static class TL_replyInlineMarkup extends TLObject {
    }

    /** Asks for the featured sticker sets: limit of them after the first offset. */
    public static class TL_messages_getFeaturedStickers extends TLObject {
        public int offset;
        public int limit;
    }

    /** A page of featured sticker sets, and how many there are in all. */
    public static class TL_messages_featuredStickers extends TLObject {
        public ArrayList<TL_messages_stickerSet> sets = new ArrayList<>();
        public int count;
    }

    /** The premium promotion: its text with marked parts. */
    public static class TL_help_premiumPromo extends TLObject {
        public String text;
        public ArrayList<MessageEntity> entities = new ArrayList<>();
    }
}
