// Stand-in for the host messenger's service action of a message: h is the photo it set (a chat's new photo), if any.
package org.telegram.tgnet;

public class MessageAction extends TLObject {
    public Photo h;
}
