// Stand-in for the host messenger's message: its id and text (for a file, the file name), and whether its file is downloaded.
package org.telegram.tgnet;

public class TLRPC$Message {
    public int id;
    public String message;
    public boolean downloaded;
}
