// Stand-in for the host messenger's answer of a poll: its text.
package org.telegram.tgnet;

public class p4_2 extends TLObject {
    public String text;
}
