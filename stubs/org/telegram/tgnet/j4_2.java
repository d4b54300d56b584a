// Stand-in for the host messenger's photo size: its file (b) and its width and height.
package org.telegram.tgnet;

public class j4_2 extends TLObject {
    public FileLocation b;
    public int w;
    public int h;
}
