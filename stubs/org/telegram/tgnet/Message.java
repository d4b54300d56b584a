// Stand-in for the host messenger's message base: its id, its unread and mention flags, and whether it is a video.
package org.telegram.tgnet;

public class Message extends TLObject {
    public int id;
    public boolean mediaUnread;
    public boolean mentioned;
    /** Its media is a video, which plays in the chat. */
    public boolean video;
}
