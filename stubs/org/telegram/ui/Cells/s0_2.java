// Stand-in for the host messenger's delegate of a service-message cell: e a button of the action, f its photo
// tapped, j a user or chat (negative id) tapped, l a long press; the others have their defaults in r0_2.
package org.telegram.ui.Cells;

import org.telegram.tgnet.TLRPC$TL_chatInviteExported;
import org.telegram.tgnet.TLRPC$TL_premiumGiftOption;
import org.telegram.tgnet.l1_2;
import org.telegram.tgnet.t5_2;
import org.telegram.ui.ActionBar.BaseFragment;

public interface s0_2 {
    long a();

    int c();

    boolean d();

    void e(t0_2 cell, int flags);

    void f(t0_2 cell);

    BaseFragment g();

    void h(TLRPC$TL_chatInviteExported invite);

    void i(t0_2 cell, l1_2 weblinkInfo, t5_2 linkData);

    void j(long did);

    void k(t0_2 cell, TLRPC$TL_premiumGiftOption option, boolean flag);

    boolean l(t0_2 cell, float x, float y);
}
