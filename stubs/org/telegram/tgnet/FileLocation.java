// Stand-in for the host messenger's place of a file on its servers.
package org.telegram.tgnet;

public class FileLocation extends TLObject {
}
