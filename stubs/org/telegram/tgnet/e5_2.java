// Stand-in for the host messenger's covered sticker set under its short name: a is the set, i its id and k its title.
package org.telegram.tgnet;

public class e5_2 extends TLObject {
    public final a_2 a = new a_2();

    public static class a_2 {
        public long i;
        public String k;
    }
}
