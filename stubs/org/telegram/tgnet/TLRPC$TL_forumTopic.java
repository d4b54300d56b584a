// Stand-in for the host messenger's topic of a forum chat.
package org.telegram.tgnet;

public class TLRPC$TL_forumTopic extends TLObject {
}
