// Stand-in for the host messenger's message base: its id, its unread and mention flags, and whether it is a video, whether it is outgoing and its album.
package org.telegram.tgnet;

public class Message extends TLObject {
    public int id;
    /** The chat it is in. */
    public long dialog_id;
    /** A service message's action; null for a plain one. */
    public MessageAction e;
    /** Who sent it: a user, or a chat as a negative id. */
    public long from_id;
    /** Forwarded from: its header, with a public service announcement's type. */
    public l3_2 B;
    /** Its media: a link's web page preview. */
    public m3_2 i;
    /** The chat it went to: a user, or a chat as a negative id. */
    public long b;
    /** While it is being sent, the sending request's id; 0 once sent. */
    public int L;
    /** Where its media file was saved on this device; null when it wasn't. */
    public String N;
    /** The bot it was sent through, by username; null when none. */
    public String via_bot_name;
    /** The reaction this account chose; null when none. */
    public String reaction;
    /** When it was sent, in seconds. */
    public int date;
    public boolean mediaUnread;
    public boolean mentioned;
    /** Its media is a video, which plays in the chat. */
    public boolean video;
    /** A voice message, a round video, a music file. */
    public boolean voice;
    public boolean round;
    public boolean music;
    /** Sent by this account. */
    public boolean out;
    /** The buttons under it (a TLRPC.TL_replyInlineMarkup for inline ones); null when none. */
    public TLObject q;
    /** The album it belongs to; 0 when none. */
    public long grouped_id;
}
