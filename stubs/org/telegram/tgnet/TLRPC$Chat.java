// Stand-in for the host messenger's group or channel: whether its members may send link previews, and whether
// its messages may be forwarded.
package org.telegram.tgnet;

public class TLRPC$Chat extends TLObject {
    public long id;
    public boolean embedLinksBanned;
    public boolean noforwards;
    /** A channel, where only admins post. */
    public boolean broadcast;
}
