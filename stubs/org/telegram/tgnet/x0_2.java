// Stand-in for the host messenger's group or channel under its short name: N is the supergroup a group moved to.
package org.telegram.tgnet;

public class x0_2 extends TLRPC$Chat {
    public InputChannel N;
}
