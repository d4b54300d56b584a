// Stand-in: the host messenger's back arrow under its short name.
package org.telegram.ui.ActionBar;

public class n3_2 extends BackDrawable {
    public n3_2(boolean close) {
        super(close);
    }
}
