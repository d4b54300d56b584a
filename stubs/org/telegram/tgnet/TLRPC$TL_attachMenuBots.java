// Stand-in for the host messenger's list of attach-menu bots.
package org.telegram.tgnet;

import java.util.ArrayList;

public class TLRPC$TL_attachMenuBots {
    public ArrayList<TLRPC$TL_attachMenuBot> b = new ArrayList<>();
}
