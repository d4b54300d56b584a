// Stand-in for the host messenger's sticker set asked for by id, under its short name: a is the id.
package org.telegram.tgnet;

public class x2_2 extends TLRPC.TL_inputStickerSetID {
    public final long a;

    public x2_2(long id) {
        this.id = a = id;
    }
}
