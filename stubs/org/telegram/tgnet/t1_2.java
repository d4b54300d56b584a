// Stand-in for the host messenger's secret chat under its short name.
package org.telegram.tgnet;

public class t1_2 extends TLObject {
    public int id;
}
