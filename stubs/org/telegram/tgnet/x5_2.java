// Stand-in for the host messenger's web page preview: r is its instant-view page, if any.
package org.telegram.tgnet;

public class x5_2 extends TLObject {
    public Object r;
}
