// Stand-in for the host messenger's default answers of the service-cell delegate: no topic, no index, nothing
// shown for invites, links or gifts.
package org.telegram.ui.Cells;

import org.telegram.tgnet.TLRPC$TL_chatInviteExported;
import org.telegram.tgnet.TLRPC$TL_premiumGiftOption;
import org.telegram.tgnet.l1_2;
import org.telegram.tgnet.t5_2;
import org.telegram.ui.ActionBar.BaseFragment;

public class r0_2 {
    public static long g(s0_2 delegate) {
        return 0;
    }

    public static int h(s0_2 delegate) {
        return 0;
    }

    public static boolean a(s0_2 delegate) {
        return false;
    }

    public static BaseFragment f(s0_2 delegate) {
        return null;
    }

    public static void i(s0_2 delegate, TLRPC$TL_chatInviteExported invite) {
    }

    public static void k(s0_2 delegate, t0_2 cell, l1_2 weblinkInfo, t5_2 linkData) {
    }

    public static void d(s0_2 delegate, t0_2 cell, TLRPC$TL_premiumGiftOption option, boolean flag) {
    }
}
