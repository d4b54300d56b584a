// Stand-in for the host messenger's web link info of a service message.
package org.telegram.tgnet;

public class l1_2 extends TLObject {
}
