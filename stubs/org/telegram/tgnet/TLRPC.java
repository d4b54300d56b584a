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
}
