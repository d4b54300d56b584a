// Stand-in for the host messenger's extended long-press listener of a list: a is the long press with its point, b
// the release, c a move while held.
package org.telegram.ui.Components;

import android.view.View;

public interface is1 {
    boolean a(View view, int position, float x, float y);

    void b();

    void c(float dx, float dy);
}
