// Stand-in for the host messenger's emoji drawing: the host draws emoji from the chosen pack; this stand-in draws none, so a reload has nothing to drop.
package org.telegram.messenger;

public class Emoji {
    /** Drops the loaded emoji images so they are read again from the chosen pack. */
    public static void rest() {
    }
}
