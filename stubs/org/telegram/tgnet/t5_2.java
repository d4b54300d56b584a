// Stand-in for the host messenger's link data of a service message.
package org.telegram.tgnet;

public class t5_2 extends TLObject {
}
