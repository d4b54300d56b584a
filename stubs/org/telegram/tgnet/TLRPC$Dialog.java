// Stand-in for the host messenger's dialog (a chat in the chat list): what kind of chat it is and the user's role in it.
package org.telegram.tgnet;

public class TLRPC$Dialog {
    public long id;
    public int folder_id;
    public boolean user;
    public boolean bot;
    public boolean secret;
    public boolean channel;
    public boolean group;
    public boolean creator;
    public boolean admin;
}
