// Stand-in for the host messenger's delegate of a message bubble: what the chat does when a part of the bubble is
// tapped or held (share, forward, poll, media, links, users, keyboard buttons). Defaults for the rest are in c2_2.
package org.telegram.ui.Cells;

import android.os.Bundle;
import android.text.style.CharacterStyle;

import java.util.ArrayList;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.e3_2;
import org.telegram.tgnet.n5_2;
import org.telegram.tgnet.p4_2;
import org.telegram.tgnet.x0_2;
import org.telegram.ui.Components.s7_2;
import org.telegram.ui.u03;

public interface d2_2 {
    boolean K();

    boolean L(ChatMessageCell chatMessageCell, int i);

    void M(ChatMessageCell chatMessageCell, float f, float f2);

    boolean N();

    void O(MessageObject messageObject);

    CharacterStyle P(ChatMessageCell chatMessageCell);

    void Q(MessageObject messageObject, String str, String str2, String str3, String str4, int i, int i2);

    boolean R(ChatMessageCell chatMessageCell, n5_2 user, float f, float f2);

    u03 S();

    boolean T(ChatMessageCell chatMessageCell, s7_2 part);

    void U(ChatMessageCell chatMessageCell, p4_2 item, boolean z);

    void V(ChatMessageCell chatMessageCell, long j);

    boolean W(ChatMessageCell chatMessageCell, x0_2 chat, int i, float f, float f2);

    void X();

    void Y(ChatMessageCell chatMessageCell, e3_2 keyboard);

    xc_2 Z();

    boolean d();

    void e();

    void E(ChatMessageCell chatMessageCell, float f, float f2);

    void H(ChatMessageCell chatMessageCell, x0_2 chat, int i, float f, float f2);

    void J(ChatMessageCell chatMessageCell);

    void k();

    String m(long j);

    void o(ChatMessageCell chatMessageCell, String str);

    void p(ChatMessageCell chatMessageCell, int i);

    void r(ChatMessageCell chatMessageCell);

    boolean q(MessageObject messageObject, boolean profile);

    void j(ChatMessageCell chatMessageCell);

    boolean a();

    void F(ChatMessageCell chatMessageCell, int i);

    void I(ChatMessageCell chatMessageCell, int i);

    void G(ChatMessageCell chatMessageCell, CharacterStyle characterStyle, boolean z);

    void B(ChatMessageCell chatMessageCell, n5_2 user, float f, float f2);

    boolean C(MessageObject messageObject);

    void z(ChatMessageCell chatMessageCell);

    void l(ChatMessageCell chatMessageCell);

    void v(ChatMessageCell chatMessageCell, e3_2 button);

    boolean h(int viewType, Bundle args);

    void g(ChatMessageCell chatMessageCell, ArrayList selectedEntities, int x, int y, int maxWidth);

    void n(ChatMessageCell chatMessageCell, e3_2 button);

    void A(ChatMessageCell chatMessageCell, float f, float f2);

    void i(ChatMessageCell chatMessageCell);

    String f(ChatMessageCell chatMessageCell);

    void D();

    boolean w(ChatMessageCell chatMessageCell);

    boolean x();

    boolean t();

    void s(MessageObject messageObject);

    boolean u();

    void y(int group_id);
}
