// Stand-in for the host messenger's attach-menu bot.
package org.telegram.tgnet;

public class TLRPC$TL_attachMenuBot {
    /** Shown in the side menu. */
    public boolean f;
    public String short_name;
}
