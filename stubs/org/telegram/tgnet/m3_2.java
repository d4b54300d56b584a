// Stand-in for the host messenger's media of a message: its web page preview.
package org.telegram.tgnet;

public class m3_2 extends TLObject {
    public x5_2 webpage;
}
