// Stand-in for the host messenger's button of a bot keyboard under a message.
package org.telegram.tgnet;

public class e3_2 extends TLObject {
}
