// Stand-in for the host messenger's service action "auto-delete timer set", with its period in seconds.
package org.telegram.tgnet;

public class TLRPC$TL_messageActionSetMessagesTTL extends MessageAction {
    public int period;
}
