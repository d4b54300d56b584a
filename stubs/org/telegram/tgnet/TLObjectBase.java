// Stand-in for the host messenger's base of every protocol object.
package org.telegram.tgnet;

public class TLObjectBase {
}
