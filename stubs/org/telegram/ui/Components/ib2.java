// Stand-in for the host messenger's sticker-set install callback: a installed, b removed.
package org.telegram.ui.Components;

public interface ib2 {
    void a();

    void b();
}
