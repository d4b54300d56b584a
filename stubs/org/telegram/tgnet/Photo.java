// Stand-in for the host messenger's photo: its sizes.
package org.telegram.tgnet;

import java.util.ArrayList;

public class Photo extends TLObject {
    public final ArrayList<j4_2> sizes = new ArrayList<>();
}
