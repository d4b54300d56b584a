// Stand-in for the host messenger's default bodies of the input panel's callbacks, under their short name: the
// host's own extras (bot menus, send-as identities, group info) that this stand-in has none of.
package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC$TL_channels_sendAsPeers;
import org.telegram.tgnet.f5_2;

public class zv {
    public static void h(ChatActivityEnterView.a_2 delegate) {
    }

    public static void i(ChatActivityEnterView.a_2 delegate) {
    }

    public static void j(ChatActivityEnterView.a_2 delegate) {
    }

    public static void k(ChatActivityEnterView.a_2 delegate) {
    }

    public static f5_2 c(ChatActivityEnterView.a_2 delegate) {
        return null;
    }

    public static TLRPC$TL_channels_sendAsPeers d(ChatActivityEnterView.a_2 delegate) {
        return null;
    }
}
