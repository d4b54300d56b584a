// Stand-in for the host messenger's answer with messages: the ones sent and how many there are in all.
package org.telegram.tgnet;

import java.util.ArrayList;

public class MessagesResponse extends TLObject {
    public final ArrayList<Message> messages = new ArrayList<>();
    public int count;
}
