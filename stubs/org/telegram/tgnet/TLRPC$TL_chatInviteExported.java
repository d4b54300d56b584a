// Stand-in for the host messenger's exported chat invite.
package org.telegram.tgnet;

public class TLRPC$TL_chatInviteExported extends TLObject {
}
