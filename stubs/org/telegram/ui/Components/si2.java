// Stand-in for the host messenger's delegate of a sticker-set row's button, under its short name: h adds the set, i removes it.
package org.telegram.ui.Components;

import org.telegram.tgnet.e5_2;

public abstract class si2 {
    public abstract void h(e5_2 stickerSet, boolean primary);

    public abstract void i(e5_2 stickerSet);
}
