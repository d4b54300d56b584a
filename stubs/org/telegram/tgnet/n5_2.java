// Stand-in for the host messenger's user under its short name: d is the username.
package org.telegram.tgnet;

public class n5_2 extends TLObject {
    public long id;
    public String d;
}
