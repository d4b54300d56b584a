// Stand-in for the host messenger's forward header of a message: j is a public service announcement's type.
package org.telegram.tgnet;

public class l3_2 extends TLObject {
    public String j;
}
