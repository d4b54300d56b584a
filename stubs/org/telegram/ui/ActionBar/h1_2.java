// Stand-in: the host messenger's action-bar item under its short name, with its search callback.
package org.telegram.ui.ActionBar;

public class h1_2 {
    public static class b_2 extends ActionBarMenuItem.SearchListener {
    }
}
