// Stand-in for the host messenger's chat in a list of chats: q is its dialog id.
package org.telegram.tgnet;

public class i1_2 extends TLObject {
    public long q;
}
