// Stand-in for the host messenger's shared resources of a chat's media cells: columns (e0), cell height (f0), theme
// (g0) and its colours (j0).
package org.telegram.ui.Cells;

import org.telegram.ui.ActionBar.Theme;

public abstract class xc_2 {
    public int e0() {
        return 3;
    }

    public int f0() {
        return 0;
    }

    protected Theme.d_2 g0() {
        return null;
    }

    protected int j0(int key) {
        return Theme.getColor(key);
    }
}
