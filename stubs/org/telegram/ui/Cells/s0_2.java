// Stand-in for the host messenger's delegate of a service-message cell: e a button of the action, f its photo
// tapped, j a user or chat (negative id) tapped, l a long press. Each does nothing and returns
// nothing until a delegate overrides it; r0_2 holds the defaults under the host's static names.
package org.telegram.ui.Cells;

import org.telegram.tgnet.TLRPC$TL_chatInviteExported;
import org.telegram.tgnet.TLRPC$TL_premiumGiftOption;
import org.telegram.tgnet.l1_2;
import org.telegram.tgnet.t5_2;
import org.telegram.ui.ActionBar.BaseFragment;

public interface s0_2 {
    default long a() {
        return 0;
    }

    default int c() {
        return 0;
    }

    default boolean d() {
        return false;
    }

    default void e(t0_2 cell, int flags) {
    }

    default void f(t0_2 cell) {
    }

    default BaseFragment g() {
        return null;
    }

    default void h(TLRPC$TL_chatInviteExported invite) {
    }

    default void i(t0_2 cell, l1_2 weblinkInfo, t5_2 linkData) {
    }

    default void j(long did) {
    }

    default void k(t0_2 cell, TLRPC$TL_premiumGiftOption option, boolean flag) {
    }

    default boolean l(t0_2 cell, float x, float y) {
        return false;
    }
}
