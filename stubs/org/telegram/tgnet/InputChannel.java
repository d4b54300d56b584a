// Stand-in for the host messenger's reference to a channel: a is its id.
package org.telegram.tgnet;

public class InputChannel extends TLObject {
    public long a;
}
