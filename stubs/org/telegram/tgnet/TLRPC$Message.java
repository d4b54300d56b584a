// Stand-in for the host messenger's message: its text (for a file, the file name), and whether its file is downloaded.
package org.telegram.tgnet;

public class TLRPC$Message extends Message {
    public String message;
    public boolean downloaded;
}
