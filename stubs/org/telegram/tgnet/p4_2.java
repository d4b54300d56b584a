// Stand-in for the host messenger's answer of a poll.
package org.telegram.tgnet;

public class p4_2 extends TLObject {
}
