// Stand-in for the host messenger's premium gift option.
package org.telegram.tgnet;

public class TLRPC$TL_premiumGiftOption extends TLObject {
}
