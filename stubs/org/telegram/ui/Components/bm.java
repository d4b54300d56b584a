// Stand-in for the host messenger's floating bulletin under its short name: x() is the one showing, none here.
package org.telegram.ui.Components;

public class bm {
    public static bm x() {
        return null;
    }

    public boolean G() {
        return false;
    }

    public void y() {
    }
}
