// Stand-in for the host messenger's list of identities a user may send as in a channel.
package org.telegram.tgnet;

public class TLRPC$TL_channels_sendAsPeers extends TLObject {
}
