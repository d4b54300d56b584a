// Stand-in for the host messenger's file object: a GIF or sticker by id, with its name.
package org.telegram.tgnet;

public class Document extends TLObject {
    public long id;
    public String file_name;
}
