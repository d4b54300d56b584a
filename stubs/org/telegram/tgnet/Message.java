// Stand-in for the host messenger's message base: its id and its unread and mention flags.
package org.telegram.tgnet;

public class Message extends TLObject {
    public int id;
    public boolean mediaUnread;
    public boolean mentioned;
}
