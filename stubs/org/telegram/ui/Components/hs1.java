// Stand-in for the host messenger's default answers of the extended long-press listener: nothing on release or move.
package org.telegram.ui.Components;

public class hs1 {
    public static void a(is1 listener) {
    }

    public static void b(is1 listener, float dx, float dy) {
    }
}
