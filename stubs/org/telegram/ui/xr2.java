// Stand-in for the host messenger's photo-picker callback under its short name: a() opens the system gallery.
package org.telegram.ui;

import java.util.ArrayList;

public interface xr2 {
    void a();

    void f(ArrayList list, boolean flag, int value);
}
