// Stand-in for the host messenger's protocol object base.
package org.telegram.tgnet;

public class TLObject extends TLObjectBase {
}
