// Stand-in for the host messenger's chat full info under its short name.
package org.telegram.tgnet;

public class f5_2 extends TLObject {
}
