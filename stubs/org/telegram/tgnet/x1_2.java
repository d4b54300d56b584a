// Stand-in for the host messenger's file location of a photo size, under its short name.
package org.telegram.tgnet;

public class x1_2 extends FileLocation {
}
