// Stand-in for the host messenger's message: its text, laid out again when the font changes, and its album's grid.
package org.telegram.messenger;

public class MessageObject {
    public final CharSequence messageText;
    public org.telegram.tgnet.TLRPC$Message messageOwner;
    public boolean layoutValid = true;
    /** Deleted while on screen. */
    public boolean deleted;

    /** How a GIF is sent: nothing beyond the GIF here. */
    public static class SendAnimationData {
    }

    public MessageObject(CharSequence text) {
        messageText = text;
    }

    /** The sizes of the photo a service message set; null otherwise. */
    public java.util.ArrayList<org.telegram.tgnet.j4_2> photoThumbs;

    /** How a list shows it: 0 a bubble, 1 a service cell. */
    public int contentType;

    public MessageObject(int account, org.telegram.tgnet.TLRPC$Message message) {
        this(message.message);
        messageOwner = message;
        contentType = message.e != null ? 1 : 0;
        if (message.e != null && message.e.h != null) {
            photoThumbs = message.e.h.sizes;
        }
    }

    public long getFromChatId() {
        return messageOwner != null ? messageOwner.from_id : 0;
    }

    public int getId() {
        return messageOwner != null ? messageOwner.id : 0;
    }

    public void resetLayout() {
        layoutValid = false;
    }

    /** An ad placed in a channel, the post it opens and the bot start it passes. */
    public boolean sponsored;
    public int sponsoredChannelPost;
    public String botStartParam;

    public boolean isSponsored() {
        return sponsored;
    }

    /** A user's id, or a chat's as a negative one. */
    public static long getPeerId(long peer) {
        return peer;
    }

    /** Marks the web addresses, e-mails and phone numbers in the text as links. */
    public static void addLinks(boolean isOut, CharSequence text) {
        if (text instanceof android.text.Spannable) {
            android.text.util.Linkify.addLinks((android.text.Spannable) text, android.text.util.Linkify.WEB_URLS | android.text.util.Linkify.EMAIL_ADDRESSES | android.text.util.Linkify.PHONE_NUMBERS);
        }
    }

    /** The kind of its content: 0 text, 1 photo, 3 video; and whether an opened file goes to the downloads. */
    public int type;
    public boolean putInDownloadsStore;

    public boolean isVideo() {
        return messageOwner != null && messageOwner.video;
    }

    /** Sending failed, or is going on. */
    public boolean isSendError() {
        return false;
    }

    public boolean isSending() {
        return messageOwner != null && messageOwner.L != 0;
    }

    /** A file sent as a web page's document, a GIF, an animated emoji: none of these here. */
    public boolean isWebpageDocument() {
        return false;
    }

    public boolean isGif() {
        return false;
    }

    public boolean isAnimatedEmoji() {
        return false;
    }

    public String getStickerEmoji() {
        return null;
    }

    public boolean isVoice() {
        return messageOwner != null && messageOwner.voice;
    }

    public boolean isRoundVideo() {
        return messageOwner != null && messageOwner.round;
    }

    public boolean isMusic() {
        return messageOwner != null && messageOwner.music;
    }

    public boolean isOutOwner() {
        return messageOwner != null && messageOwner.out;
    }

    public long getDialogId() {
        return messageOwner != null ? messageOwner.dialog_id : 0;
    }

    public long getGroupId() {
        return messageOwner != null ? messageOwner.grouped_id : 0;
    }

    /** A message's cell in its album's grid: columns minX..maxX, rows minY..maxY, and its share of 1000 spans. */
    public static class GroupedMessagePosition {
        public byte minX;
        public byte maxX;
        public byte minY;
        public byte maxY;
        public int spanSize;
        /** Its height as a share of half the screen's longer side, and the heights of the rows it spans when it spans
         *  more than one (null otherwise; every cell takes one row here). */
        public float ph = 0.5f;
        /** Which sides of the album it touches; 1 is the top. */
        public int flags;
        public float[] siblingHeights;
    }

    /** The messages of one album, laid two to a row; a last one alone takes the whole row. */
    public static class GroupedMessages {
        /** The album's bubble is changing its bounds in an animation; never here. */
        public static class TransitionParams {
            public boolean backgroundChangeBounds;
        }

        public final TransitionParams transitionParams = new TransitionParams();
        public final java.util.ArrayList<MessageObject> messages = new java.util.ArrayList<>();
        public final java.util.ArrayList<GroupedMessagePosition> posArray = new java.util.ArrayList<>();
        public final java.util.HashMap<MessageObject, GroupedMessagePosition> positions = new java.util.HashMap<>();

        public void calculate() {
            posArray.clear();
            positions.clear();
            for (int i = 0; i < messages.size(); i++) {
                GroupedMessagePosition position = new GroupedMessagePosition();
                boolean alone = i % 2 == 0 && i == messages.size() - 1;
                position.minX = (byte) (alone ? 0 : i % 2);
                position.maxX = (byte) (alone ? 1 : i % 2);
                position.minY = position.maxY = (byte) (i / 2);
                position.spanSize = alone ? 1000 : 500;
                posArray.add(position);
                positions.put(messages.get(i), position);
            }
        }
    }
}
